// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtension (RongCloud IMKit 2.x-4.x, not
// served): the chat input bar. It holds a text box, a send button and the "+" panel of plugin
// buttons; plugins start activities and ask permissions through it, and results come back to the
// plugin that asked.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final List<IPluginModule> pluginModules = new ArrayList<>();
    private final EditText inputEditText;
    private final Button sendButton;
    private final Button pluginToggle;
    private final LinearLayout pluginPanel;
    private ConversationFragment fragment;

    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputEditText = new EditText(context);
        inputRow.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        pluginToggle = new Button(context);
        pluginToggle.setText("+");
        inputRow.addView(pluginToggle);
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(sendButton);
        addView(inputRow);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel);

        sendButton.setOnClickListener(v -> {
            String text = inputEditText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || fragment == null) {
                return;
            }
            fragment.sendText(text);
            inputEditText.setText("");
        });
        pluginToggle.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.onPluginToggleClick(v, this);
            }
        });
    }

    public void setFragment(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public View getPluginPanel() {
        return pluginPanel;
    }

    public void togglePluginPanel() {
        pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public List<IPluginModule> getPluginModules() {
        return pluginModules;
    }

    public void addPlugin(IPluginModule plugin) {
        if (plugin != null) {
            pluginModules.add(plugin);
            rebuildPanel();
        }
    }

    public void removePlugin(IPluginModule plugin) {
        pluginModules.remove(plugin);
        rebuildPanel();
    }

    private void rebuildPanel() {
        pluginPanel.removeAllViews();
        for (int i = 0; i < pluginModules.size(); i++) {
            final IPluginModule plugin = pluginModules.get(i);
            final int position = i;
            Button button = new Button(getContext());
            button.setText(plugin.obtainTitle(getContext()));
            button.setOnClickListener(v -> {
                if (fragment != null) {
                    fragment.onPluginClicked(plugin, position);
                }
            });
            pluginPanel.addView(button);
        }
    }

    /** Starts the activity for the plugin; its result goes back to plugin.onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        if (plugin instanceof CombineLocationPlugin) {
            // A subclass may start the picker from its own onClick; the result still goes to this chat.
            ((CombineLocationPlugin) plugin).setExtension(this);
        }
        if (fragment != null) {
            fragment.startActivityForPlugin(intent, requestCode, plugin);
        }
    }

    /** Asks the permissions for the plugin; when granted, the plugin is clicked again. */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        if (fragment != null) {
            fragment.requestPermissionsForPlugin(permissions, requestCode, plugin);
        }
    }

    /** Sends a plugin's content in the open chat. */
    public void sendContent(MessageContent content) {
        if (fragment != null) {
            fragment.sendContent(content);
        }
    }
}
