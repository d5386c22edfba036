/*
 * Shows a web page in a dialog-style activity that slides in from the bottom, with a toolbar above
 * a BrowserFragment. Callers start it through launch or launchWithOptions, whose intent extras
 * onCreate reads into fields before initView builds the toolbar and attaches the fragment. The
 * fragment receives this activity as its BrowserDialogView through setTitleBar, so the page can
 * change the title, menu, left button, colours and back handling. Back actions first go back in
 * the page history, then call a page-supplied listener, then finish. onCreate and onDestroy cancel
 * and schedule BrowserManager's delayed process kill.
 */
package com.evlenor.guanjia.corelib.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;
import com.evlenor.guanjia.corelib.h5.bridge.JsBridge;
import com.evlenor.guanjia.corelib.h5.message.H5StringHolder;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.evlenor.lib.core.databinding.CoreH5BrowserDialogActivityBinding;
import com.blankj.utilcode.util.SizeUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so it can be opened by route; launch starts it directly
 * by class.
 */
@Route(path = "/common/h5Dialog")
public class BrowserDialogActivity extends BaseActivity implements BrowserDialogView {
    /**
     * Intent extra keys. launchWithOptions writes all four, readIntentExtras reads them, and the
     * whole extras bundle is also passed on to BrowserFragment.newInstance.
     */
    public static final String BUNDLE_EXTRA_TITLE = "title";
    public static final String BUNDLE_EXTRA_URL = "url";
    public static final String BUNDLE_EXTRA_GOBACK = "goback";
    public static final String BUNDLE_EXTRA_HIDE_TOOLBAR = "hideToolBar";
    private CoreH5BrowserDialogActivityBinding binding;

    /**
     * Set in initView, either to a new fragment or to the one the FragmentManager restored.
     */
    private BrowserFragment browserFragment;
    /**
     * When true, back actions first try to step back in the page history. It is true by default
     * both here and when the extra is absent.
     */
    private boolean goback = true;
    private String title;
    private String url;
    private boolean hideToolBar;
    /**
     * Set by the page through setBackPressedListener. When it is non-null, it is called with a
     * null view in place of finishing for any back action the page history did not consume.
     */
    private View.OnClickListener backPressedClickListener;


    /**
     * Must run after readIntentExtras, because it reads hideToolBar, title, url and goback from
     * the fields.
     */
    private void initView() {
        if (hideToolBar) {
            binding.toolbar.getRoot().setVisibility(View.GONE);
        } else {
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        }
        binding.toolbar.titleText.setText(title);
        // Follows the same order as onBackPressed, except that the last step is finish() rather
        // than super.onBackPressed().
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goback && browserFragment != null && browserFragment.goBackIfPossible()) {
                    return;
                }
                if (backPressedClickListener != null) {
                    backPressedClickListener.onClick(null);
                } else {
                    finish();
                }
            }
        });
        // The close icon always finishes, whatever the page history holds; showLeftButton may hide
        // it later.
        binding.toolbar.closeIcon.setVisibility(View.VISIBLE);
        binding.toolbar.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = null;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change or a process restore, the FragmentManager brings back the
        // old fragment. Reusing it avoids adding a second browser on top of the first.
        Fragment existing = fragmentManager.findFragmentById(R.id.fragment_container);
        if (existing instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) existing;
            // The restored fragment still refers to the previous activity instance, so it has to
            // be bound to this one again.
            browserFragment.setTitleBar(this);
            return;
        }

        browserFragment = BrowserFragment.newInstance(bundle, url);
        browserFragment.setTitleBar(this);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, browserFragment);
        transaction.commit();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing goback extra means back navigation is allowed, and a missing hideToolBar extra
        // means the toolbar is shown.
        goback = intent.getBooleanExtra(BUNDLE_EXTRA_GOBACK, true);
        title = intent.getStringExtra(BUNDLE_EXTRA_TITLE);
        url = intent.getStringExtra(BUNDLE_EXTRA_URL);
        hideToolBar = intent.getBooleanExtra(BUNDLE_EXTRA_HIDE_TOOLBAR, false);
    }

    /**
     * Opens the page with back navigation allowed and the toolbar visible.
     */
    public static void launch(@NonNull Context context, @NonNull String title, @NonNull String url) {
        launchWithOptions(context, title, url, true, false);
    }

    public static void launchWithOptions(@NonNull Context context, @NonNull String title, @NonNull String url, @NonNull boolean allowBack, @NonNull boolean hideToolBar) {
        Intent intent = new Intent(context, BrowserDialogActivity.class);
        intent.putExtra(BUNDLE_EXTRA_TITLE, title);
        intent.putExtra(BUNDLE_EXTRA_URL, url);
        intent.putExtra(BUNDLE_EXTRA_GOBACK, allowBack);
        intent.putExtra(BUNDLE_EXTRA_HIDE_TOOLBAR, hideToolBar);
        // NEW_TASK lets non-Activity contexts, such as the application context, start this
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initHelper() {
        new JsBridge(browserFragment);
    }

    @Override
    public void showMenu(H5MenuData data, View.OnClickListener listener) {
        CoreCommonToolbarWhiteBinding binding = this.binding.toolbar;
        ImageView iconView = binding.menuIcon;
        TextView textView = binding.menuText;

        String icon = data.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            textView.setVisibility(View.GONE);
            textView.setText(null);
            textView.setOnClickListener(null);
            // The cast needs the icon's parent to be a LinearLayout. The icon gets a fixed height
            // of 48dp, converted to pixels, and a width that follows the loaded image.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(48.0F);
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            iconView.setLayoutParams(layoutParams);
            iconView.setVisibility(View.VISIBLE);
            // The icon string is loaded by Glide, which is bound to this activity's lifecycle.
            com.bumptech.glide.Glide.with(BrowserDialogActivity.this).load(icon).into(iconView);
            iconView.setOnClickListener(listener);
        } else {
            iconView.setVisibility(View.GONE);
            iconView.setImageDrawable(null);
            iconView.setOnClickListener(null);
            String text = data.getText();
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
                textView.setText(null);
                textView.setOnClickListener(null);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
                textView.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void showSelectMenu(H5SelectMenuData data, View.OnClickListener listener) {

    }

    @Override
    public void showLeftButton(H5TitleLeftButtonData data, View.OnClickListener listener) {
        CoreCommonToolbarWhiteBinding binding = this.binding.toolbar;
        ImageView iconView = binding.leftIcon;
        TextView textView = binding.cancelText;

        String icon = data.getIcon();
        boolean showedLeftCloseBtn = false;
        if (!TextUtils.isEmpty(icon)) {
            textView.setVisibility(View.GONE);
            textView.setText(null);
            textView.setOnClickListener(null);
            iconView.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(BrowserDialogActivity.this).load(icon).into(iconView);
            iconView.setOnClickListener(listener);
            showedLeftCloseBtn = true;
        } else {
            iconView.setVisibility(View.GONE);
            iconView.setImageDrawable(null);
            iconView.setOnClickListener(null);
            String text = data.getText();
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
                textView.setText(null);
                textView.setOnClickListener(null);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
                textView.setOnClickListener(listener);
                showedLeftCloseBtn = true;
            }
        }

        // A page-supplied left button replaces the built-in back and close icons, and clearing it
        // brings them back.
        if (showedLeftCloseBtn) {
            this.binding.toolbar.backIcon.setVisibility(View.GONE);
            this.binding.toolbar.closeIcon.setVisibility(View.GONE);
        } else {
            this.binding.toolbar.backIcon.setVisibility(View.VISIBLE);
            this.binding.toolbar.closeIcon.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setToolbarColor(String color) {
        CoreCommonToolbarWhiteBinding binding = this.binding.toolbar;
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse, and this method lets that exception reach the caller.
        binding.getRoot().setBackgroundColor(Color.parseColor(color));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setStatusBarColor(String color) {
        try {
            Window window = getWindow();
            // The window must drop translucent-status mode and draw system bar backgrounds before
            // setStatusBarColor takes effect. Any failure, such as an unparseable colour, is
            // printed and ignored.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setThemeColor(String color) {
        // The toolbar is coloured first, so an unparseable colour throws there before the status
        // bar is changed.
        setToolbarColor(color);
        setStatusBarColor(color);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBrowserFinishEvent(H5StringHolder event) {
        finish();
    }

    @Override
    public void setBackPressedListener(View.OnClickListener listener) {
        this.backPressedClickListener = listener;
    }

    @Override
    public void onBackPressed() {
        // With goback false, the page history is skipped and back goes straight to the listener or
        // the default behaviour.
        if (goback && browserFragment != null && browserFragment.goBackIfPossible()) {
            return;
        }

        if (backPressedClickListener != null) {
            backPressedClickListener.onClick(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancels any pending process kill that an earlier browser screen scheduled on exit, so
        // opening this screen within the delay keeps the process alive.
        BrowserManager.getInstance(getApplicationContext()).cancelKillProcess();
        binding = DataBindingUtil.setContentView(this, R.layout.core_h5_browser_dialog_activity);
        // Overrides the enter animation with a slide in from the bottom, with no exit animation
        // for the previous screen.
        overridePendingTransition(R.anim.core_activity_bottom_in, 0);
        readIntentExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks BrowserManager to kill the process later if no activities remain by then.
        BrowserManager.getInstance(getApplicationContext()).scheduleKillProcess();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home item finishes the activity; other items return false without
            // calling super.
            case android.R.id.home: {
                finish();
                return true;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.titleText.setText(title);
    }
}
