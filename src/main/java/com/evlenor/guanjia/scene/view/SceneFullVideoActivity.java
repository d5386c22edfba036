/*
 * Full-screen video guide that plays one URL from the intent, with a skip button that closes it
 * through exit(). onCreate parses the extras and sets up the player, which starts playback at the
 * end of initView. onPause and onResume follow the screen, and onDestroy releases the player
 * library's videos.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.scene.R;
import com.evlenor.guanjia.scene.databinding.SceneFullVideoActivityBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * 全屏视频
 *
 */
@Route(path = "/scene/video_full")
public class SceneFullVideoActivity extends SceneBaseActivity {
    private static final String KEY_VIDEO = "videoUrl";

    private SceneFullVideoActivityBinding binding;

    /**
     * 视频地址
     */
    private String videoUrl;

    private void initView() {
        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        // Caching is on and the title is left empty, because the title view is hidden below.
        binding.videoPlayer.setUp(videoUrl, true, "");
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        binding.videoPlayer.setThumbImageView(imageView);
        // The player's title, back and fullscreen controls are hidden, so skip is the way to
        // leave.
        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        binding.videoPlayer.setIsTouchWiget(true);
        //关闭自动旋转
        binding.videoPlayer.setNeedOrientationUtils(false);
        //最后启动
        binding.videoPlayer.startPlayLogic();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        // A missing extra leaves videoUrl null, and it is passed to the player as is.
        videoUrl = intent.getStringExtra(KEY_VIDEO);
        launchTag = intent.getStringExtra(KEY_LAUNCH_TAG);
    }

    public static void launch(Context context, String videoUrl, String launchTag) {
        Intent intent = new Intent(context, SceneFullVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_VIDEO, videoUrl);
        intent.putExtra(KEY_LAUNCH_TAG, launchTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.scene_full_video_activity);
        parseIntent();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video the player library holds, after the base class has disabled the
        // manager.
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
