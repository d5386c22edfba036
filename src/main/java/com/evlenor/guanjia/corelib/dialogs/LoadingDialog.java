/*
 * Non-cancelable loading indicator on a transparent window. It plays two frame animations, a
 * spinner and a tips image, from construction until dismiss stops them. The content can be rotated
 * by a given number of degrees, and the cancelable flag only decides whether the background is
 * dimmed.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreDialogLoadingBinding;

public class LoadingDialog extends AppCompatDialog {

    private AnimationDrawable loadingAnim;
    private AnimationDrawable tipsAnim;
    private CoreDialogLoadingBinding binding;

    public LoadingDialog(Context context) {
        this(context, true, 0);
    }
    @Override
    public  void dismiss(){
        // The animations are stopped after the window is dismissed. Any Exception from either step
        // is printed and swallowed, so none reaches the caller.
        try {
            super.dismiss();
            if (this.loadingAnim != null){
                this.loadingAnim.stop();
            }
            if (this.tipsAnim != null){
                this.tipsAnim.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public LoadingDialog(Context context, boolean cancelable, int rotate) {
        super(context);

        // Must come before setContentView, since requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.core_dialog_loading, null, false);
        setContentView(binding.getRoot());
        // rotate is in degrees about the view's centre; for example, 90 turns the layout a quarter
        // turn clockwise, and 0 leaves it upright.
        binding.getRoot().setRotation(rotate);

        //不使背景变暗
        if(cancelable) {
            // A dimAmount of 0 leaves the screen behind the dialog undimmed. When cancelable is
            // false, the theme's default dimming stays.
            getWindow().getAttributes().dimAmount = 0;
        }
        // Applied to every instance whatever cancelable says, so neither back press nor an outside
        // touch closes it; only dismiss does.
        setCancelable(false);

        ImageView iv = findViewById(R.id.iv);
        iv.setImageResource(R.drawable.core_anim_loading);
        // The cast requires the drawable resource to be an animation list. Starting it here runs
        // the animation from construction, not from show.
        loadingAnim = (AnimationDrawable) iv.getDrawable();
        loadingAnim.start();

        ImageView ivTips = findViewById(R.id.iv_tips);
        ivTips.setImageResource(R.drawable.core_anim_loading_tips);
        tipsAnim = (AnimationDrawable) ivTips.getDrawable();
        tipsAnim.start();
    }
}
