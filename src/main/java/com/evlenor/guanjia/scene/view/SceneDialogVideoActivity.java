/*
 * Dialog-style screen that plays one video from the intent under a title and an optional
 * description, with a know button that closes it through exit(). onCreate parses the extras, then
 * sets up and starts the player. onPause and onResume pause and resume playback with the screen,
 * and onDestroy releases the player library's videos.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.scene.R;
import com.evlenor.guanjia.scene.databinding.SceneDialogVideoActivityBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 视频弹窗引导类
 *
 */
@Route(path = "/scene/video_dialog")
public class SceneDialogVideoActivity extends SceneBaseActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_VIDEO = "videoUrl";

    private SceneDialogVideoActivityBinding binding;


    private String title;
    private String desc;
    private String videoUrl;

    /**
     * The title view shows title and the desc view shows desc. When desc is empty, its view turns
     * INVISIBLE to keep its space and the divider shows instead.
     */
    private void initView() {
        binding.title.setText(title);
        binding.desc.setText(desc);
        if (TextUtils.isEmpty(desc)) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.desc.setVisibility(View.INVISIBLE);
        }else {
            binding.divider.setVisibility(View.INVISIBLE);
            binding.desc.setVisibility(View.VISIBLE);
        }

        // The player is set up with caching on and an empty title, because its own title view is
        // hidden below.
        binding.videoPlayer.setUp(videoUrl, true, "");
        // A blank, center-cropped image view is the cover shown before the first frame.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        binding.videoPlayer.setThumbImageView(imageView);
        // The player's own title, back and fullscreen controls are hidden, so the know button is
        // the only way out.
        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Enables the player's touch gestures in this non-fullscreen view.
        binding.videoPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        binding.videoPlayer.setNeedOrientationUtils(false);
        //最后启动
        binding.videoPlayer.startPlayLogic();

        binding.know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        title = intent.getStringExtra(KEY_TITLE);
        desc = intent.getStringExtra(KEY_DESC);
        // Missing extras leave the fields null; a null desc counts as empty and shows the divider.
        videoUrl = intent.getStringExtra(KEY_VIDEO);

        launchTag = intent.getStringExtra(KEY_LAUNCH_TAG);
    }

    public static void launch(Context context, String title, String desc, String videoUrl, String launchTag) {
        Intent intent = new Intent(context, SceneDialogVideoActivity.class);
        // NEW_TASK allows starting this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_DESC, desc);
        intent.putExtra(KEY_VIDEO, videoUrl);
        intent.putExtra(KEY_LAUNCH_TAG, launchTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.scene_dialog_video_activity);
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video the player library holds, not just this screen's, after the base
        // class has disabled the manager.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground; onResume picks it up again.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }
}
