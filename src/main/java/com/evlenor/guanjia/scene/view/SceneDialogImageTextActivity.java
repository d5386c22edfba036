/*
 * Dialog-style screen with a title bar and an embedded BrowserFragment that loads the URL from the
 * intent. The screen acts as the fragment's title bar: the fragment calls back into it, and only
 * setTitle has an effect, replacing the intent's title with the page's. A close button leaves
 * through exit(), since the base class swallows back presses.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.h5.BrowserDialogView;
import com.evlenor.guanjia.corelib.h5.BrowserFragment;
import com.evlenor.guanjia.corelib.h5.bean.H5MenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5SelectMenuData;
import com.evlenor.guanjia.corelib.h5.bean.H5TitleLeftButtonData;
import com.evlenor.guanjia.scene.R;
import com.evlenor.guanjia.scene.databinding.SceneDialogImageTextActivityBinding;

/**
 * 图文弹窗引导类
 *
 */
@Route(path = "/scene/image_text_dialog")
public class SceneDialogImageTextActivity extends SceneBaseActivity implements BrowserDialogView {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    private SceneDialogImageTextActivityBinding binding;

    private String title;
    private String url;

    private void initView() {
        // The intent's title shows until the page reports its own through setTitle.
        binding.title.setText(title);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BrowserFragment) {
            // A recreated screen gets its page back from the fragment manager; it is not added twice.
            ((BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).setTitleBar(this);
        } else {
            // The first argument is left null; only the URL is handed to the page.
            BrowserFragment fragment = BrowserFragment.newInstance(null, url);
            // The screen is registered before the commit so the page's title callbacks reach
            // binding.title.
            fragment.setTitleBar(this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }


        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        // Either extra may be missing, which leaves the field null; a null URL is handed to the
        // fragment as is.
        title = intent.getStringExtra(KEY_TITLE);
        url = intent.getStringExtra(KEY_URL);

        launchTag = intent.getStringExtra(KEY_LAUNCH_TAG);
    }

    public static void launch(Context context, String title, String url, String launchTag) {
        Intent intent = new Intent(context, SceneDialogImageTextActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_LAUNCH_TAG, launchTag);
        // NEW_TASK allows starting this screen from a non-Activity context.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.scene_dialog_image_text_activity);
        parseIntent();
        initView();
    }

    @Override
    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The page's menu, button, color and back-listener requests have no effect in this dialog.
     */
    @Override
    public void showMenu(H5MenuData menuData, View.OnClickListener listener) {

    }

    @Override
    public void showSelectMenu(H5SelectMenuData menuData, View.OnClickListener listener) {

    }

    @Override
    public void showLeftButton(H5TitleLeftButtonData buttonData, View.OnClickListener listener) {

    }

    @Override
    public void setToolbarColor(String color) {

    }

    @Override
    public void setStatusBarColor(String color) {

    }

    @Override
    public void setThemeColor(String color) {

    }

    @Override
    public void setBackPressedListener(View.OnClickListener listener) {

    }
}
