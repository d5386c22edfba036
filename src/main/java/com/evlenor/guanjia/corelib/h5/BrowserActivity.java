/*
 * Shows a web page in a BrowserFragment under a toolbar that the page can reconfigure through the
 * BrowserDialogView methods: title, right menu, left button, colors and a custom back action.
 * onCreate reads the intent extras before initView. initView reuses a fragment that the
 * FragmentManager restored after recreation instead of adding a second one. Back from the toolbar
 * icon or the system button tries the page's history first when goback is set, then the page's
 * listener, and only then closes the screen. onCreate and onDestroy pair BrowserManager's
 * cancelKillProcess and scheduleKillProcess calls.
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
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseShowSceneActivity;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;
import com.evlenor.guanjia.corelib.h5.bridge.JsBridge;
import com.evlenor.guanjia.corelib.h5.message.H5StringHolder;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonToolbarWhiteBinding;
import com.evlenor.lib.core.databinding.CoreH5BrowserActivityBinding;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/common/h5")
public class BrowserActivity extends BaseShowSceneActivity implements BrowserDialogView {
    /**
     * Intent extra keys; startWithOptions writes all four, and readIntentExtras reads them back
     * with the same defaults as the fields.
     */
    public static final String BUNDLE_EXTRA_GOBACK = "goback";
    public static final String BUNDLE_EXTRA_HIDE_TOOLBAR = "hideToolBar";
    public static final String BUNDLE_EXTRA_TITLE = "title";
    public static final String BUNDLE_EXTRA_URL = "url";

    /**
     * When false, back skips the page's history and goes straight to the listener or finish().
     */
    private boolean goback = true;
    private String title;
    private String url;
    private CoreH5BrowserActivityBinding binding;
    private BrowserFragment browserFragment;
    /**
     * Supplied by the page through setBackPressedListener; when set, it replaces closing the
     * screen as the last step of both back paths.
     */
    private View.OnClickListener backPressedClickListener;
    private boolean hideToolBar;

    /**
     * Needs binding and the intent fields, so onCreate calls it after setContentView and
     * readIntentExtras.
     */
    private void initView() {
        if (hideToolBar){
            binding.toolbar.getRoot().setVisibility(View.GONE);
        }else {
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        }

        binding.toolbar.titleText.setText(title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The short-circuit order matters: goBackIfPossible runs only when goback is on
                // and a fragment exists, and a true result means the page navigated back and the
                // screen stays open.
                if (!goback || browserFragment == null || !browserFragment.goBackIfPossible()) {
                    if (backPressedClickListener != null) {
                        backPressedClickListener.onClick(null);
                    } else {
                        finish();
                    }
                }
            }
        });

        // The close icon always finishes, regardless of web history or a back listener.
        binding.toolbar.closeIcon.setVisibility(View.VISIBLE);
        binding.toolbar.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = null;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }
        // After recreation, the restored fragment must be rewired to this new activity through
        // setTitleBar; adding another fragment would stack a second page in the container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (restored instanceof BrowserFragment) {
            browserFragment = (BrowserFragment) restored;
            browserFragment.setTitleBar(this);
            return;
        }
        // The fragment gets all intent extras plus the url read from them.
        browserFragment = BrowserFragment.newInstance(bundle, url);
        browserFragment.setTitleBar(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, browserFragment);
        fragmentTransaction.commit();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent, the fields keep their defaults: goback true, toolbar shown, title and
        // url null.
        if (intent == null) {
            return;
        }

        this.goback = intent.getBooleanExtra(BUNDLE_EXTRA_GOBACK, true);
        this.title = intent.getStringExtra(BUNDLE_EXTRA_TITLE);
        this.url = intent.getStringExtra(BUNDLE_EXTRA_URL);
        this.hideToolBar = intent.getBooleanExtra(BUNDLE_EXTRA_HIDE_TOOLBAR,false);
    }

    /**
     * Opens with back going through web history and with the toolbar shown.
     */
    public static void start(@NonNull Context context, @NonNull String title, @NonNull String url) {
        startWithOptions(context, title, url, true,false);
    }

    public static void startWithOptions(@NonNull Context context, @NonNull String title, @NonNull String url, @NonNull boolean goback,@NonNull boolean hideToolbar) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(BUNDLE_EXTRA_TITLE, title);
        intent.putExtra(BUNDLE_EXTRA_URL, url);
        intent.putExtra(BUNDLE_EXTRA_GOBACK, goback);
        intent.putExtra(BUNDLE_EXTRA_HIDE_TOOLBAR, hideToolbar);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initJsBridge() {
        new JsBridge(browserFragment);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Called on every creation, including recreation, so a scheduleKillProcess from an earlier
        // instance's onDestroy is followed by a cancel when a new instance starts.
        BrowserManager.getInstance(getApplicationContext()).cancelKillProcess();
        binding = DataBindingUtil.setContentView(this, R.layout.core_h5_browser_activity);
        readIntentExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BrowserManager.getInstance(getApplicationContext()).scheduleKillProcess();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item closes the screen directly, unlike the toolbar back icon, which
        // first tries web history.
        switch (item.getItemId()) {
            // 返回上一页并关闭
            case android.R.id.home:
                finish();
                return true;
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

    /**
     * Writes the toolbar's text view only; the window title is not changed.
     */
    @Override
    public void setTitle(String title) {
        binding.toolbar.titleText.setText(title);
    }

    @Override
    public void showMenu(H5MenuData menuData, View.OnClickListener listener) {
        final CoreCommonToolbarWhiteBinding toolbar = binding.toolbar;
        final ImageView menuIcon = toolbar.menuIcon;
        final TextView menuTextView = toolbar.menuText;

        // An icon URL takes precedence over text: with both set, only the icon shows; with
        // neither, both views are hidden and lose the listener, so the menu disappears.
        String url = menuData.getIcon();
        if (!TextUtils.isEmpty(url)) {
            menuTextView.setVisibility(View.GONE);
            menuTextView.setText(null);
            menuTextView.setOnClickListener(null);

            // The icon is given the toolbar's 48dp height and a width that wraps the loaded image.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) menuIcon.getLayoutParams();
            lp.height = SizeUtils.dp2px(48.0F);
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            menuIcon.setLayoutParams(lp);
            menuIcon.setVisibility(View.VISIBLE);
            // Glide loads asynchronously and is bound to this activity's lifecycle.
            Glide.with(BrowserActivity.this).load(url).into(menuIcon);
            menuIcon.setOnClickListener(listener);
            return;
        }


        menuIcon.setVisibility(View.GONE);
        menuIcon.setImageDrawable(null);
        menuIcon.setOnClickListener(null);

        String text = menuData.getText();
        if (!TextUtils.isEmpty(text)) {
            menuTextView.setVisibility(View.VISIBLE);
            menuTextView.setText(text);
            menuTextView.setOnClickListener(listener);
        } else {
            menuTextView.setVisibility(View.GONE);
            menuTextView.setText(null);
            menuTextView.setOnClickListener(null);
        }
    }

    @Override
    public void showSelectMenu(H5SelectMenuData menuData, View.OnClickListener listener) {

    }

    @Override
    public void showLeftButton(H5TitleLeftButtonData leftButtonData, View.OnClickListener listener) {

        final CoreCommonToolbarWhiteBinding toolbar = binding.toolbar;
        final ImageView leftIcon = toolbar.leftIcon;
        final TextView leftTextView = toolbar.cancelText;
        // Becomes true when the page supplied an icon or text; the custom left button then
        // replaces the back and close icons, and an empty one restores them.
        boolean leftEnable = false;
        String url = leftButtonData.getIcon();
        if (!TextUtils.isEmpty(url)) {
            leftEnable = true;
            leftTextView.setVisibility(View.GONE);
            leftTextView.setText(null);
            leftTextView.setOnClickListener(null);
            leftIcon.setVisibility(View.VISIBLE);
            Glide.with(BrowserActivity.this).load(url).into(leftIcon);
            leftIcon.setOnClickListener(listener);
        } else {
            leftIcon.setVisibility(View.GONE);
            leftIcon.setImageDrawable(null);
            leftIcon.setOnClickListener(null);

            String text = leftButtonData.getText();
            if (!TextUtils.isEmpty(text)) {
                leftEnable = true;
                leftTextView.setVisibility(View.VISIBLE);
                leftTextView.setText(text);
                leftTextView.setOnClickListener(listener);
            } else {
                leftTextView.setVisibility(View.GONE);
                leftTextView.setText(null);
                leftTextView.setOnClickListener(null);
            }
        }

        if (leftEnable) {
            binding.toolbar.backIcon.setVisibility(View.GONE);
            binding.toolbar.closeIcon.setVisibility(View.GONE);
        } else {
            binding.toolbar.backIcon.setVisibility(View.VISIBLE);
            binding.toolbar.closeIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setToolbarColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, which is not caught here.
        binding.toolbar.getRoot().setBackgroundColor(Color.parseColor(color));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setStatusBarColor(String color) {
        try{
            Window window = getWindow();
            // The translucent flag must be cleared and system bar backgrounds enabled for
            // setStatusBarColor to take effect; a bad color string here is only printed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setThemeColor(String color) {
        // The toolbar is set first, so an unparseable color throws there before the status bar is
        // touched.
        setToolbarColor(color);
        setStatusBarColor(color);
    }

    /**
     * Any H5StringHolder event closes this screen on the main thread; the event's content is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBrowserFinishEvent(H5StringHolder event) {
        finish();
    }

    @Override
    public void setBackPressedListener(View.OnClickListener listener) {
        // The listener receives null as its view when it is invoked from either back path.
        this.backPressedClickListener = listener;
    }

    @Override
    public void onBackPressed() {
        // Same order as the toolbar back icon; the empty branch means the web page consumed the
        // back press.
        if (goback && browserFragment != null && browserFragment.goBackIfPossible()) {
            // the web page went back in its own history
        } else if (backPressedClickListener != null) {
            backPressedClickListener.onClick(null);
        } else {
            super.onBackPressed();
        }
    }
}
