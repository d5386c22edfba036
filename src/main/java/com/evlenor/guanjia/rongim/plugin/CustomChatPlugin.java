package com.evlenor.guanjia.rongim.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.evlenor.guanjia.rongim.assistant.AssistantActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

/**
 * The always-present "+" panel entry that opens the quick-reply assistant for the open chat.
 */
public class CustomChatPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFFFF8F00);
    }

    @Override
    public String obtainTitle(Context context) {
        return "快捷语";
    }

    /**
     * The assistant gets the chat target under "targetId"; without a chat fragment nothing opens.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (!(currentFragment instanceof ConversationFragment) || currentFragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(currentFragment.getActivity(), AssistantActivity.class);
        intent.putExtra("targetId", ((ConversationFragment) currentFragment).getTargetId());
        currentFragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
