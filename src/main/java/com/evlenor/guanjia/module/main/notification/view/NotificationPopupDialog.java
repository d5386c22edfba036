/*
 * Shows a full-width, untitled popup with a transparent window background, an image loaded through
 * Glide, and close and open buttons whose click handling the caller supplies after construction.
 * The constructor sets up the window, inflates the layout and looks up the views, so the listener
 * setters work as soon as the dialog exists.
 */
package com.evlenor.guanjia.module.main.notification.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.evlenor.guanjia.R;
import com.bumptech.glide.Glide;

public class NotificationPopupDialog extends AppCompatDialog {

    private View closeButton;
    private View openButton;
    private View.OnClickListener closeListener;
    private View.OnClickListener openListener;

    public NotificationPopupDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_notification_dialog);
        // The back key and outside touches can't dismiss it, and nothing in this class calls
        // dismiss, so closing it is left to the caller.
        setCancelable(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initViews();
    }

    private void initViews() {
        closeButton = findViewById(R.id.close_button);
        openButton = findViewById(R.id.open_button);
        ImageView img = findViewById(R.id.img);
        Glide.with(getContext()).load(R.drawable.popup_notification_img).into(img);
    }

    public void setOnCloseClickListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        if (closeButton != null) {
            closeButton.setOnClickListener(closeListener);
        }
    }

    public void setOnOpenClickListener(View.OnClickListener openListener) {
        this.openListener = openListener;
        if (openButton != null) {
            openButton.setOnClickListener(openListener);
        }
    }

}
