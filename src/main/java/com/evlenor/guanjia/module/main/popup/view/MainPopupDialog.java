/*
 * Shows a full-width, non-cancelable dialog built from a PopupEntity. The constructor sets up the
 * window and looks up the views, bindPopup fills them, and the two setters attach click listeners.
 * The listeners are still null when initViews runs inside the constructor, so each setter also
 * applies its listener to the view it already holds, and a setter works whether it is called
 * before or after bindPopup. The action button carries the displayed BtnInfoEntity as its tag, so
 * the action listener can read it from the clicked view.
 */
package com.evlenor.guanjia.module.main.popup.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.main.popup.data.PopupEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MainPopupDialog extends AppCompatDialog {
    private View.OnClickListener closeListener;
    private View.OnClickListener actionListener;
    private PopupEntity popupEntity;
    private RequestOptions requestOptions;
    private TextView titleView;
    private View closeView;
    private View contentLayout;
    private ImageView contentImage;
    private TextView contentTitle;
    private TextView contentText;
    private View actionLayout;
    private TextView actionButton;

    public MainPopupDialog(Context context) {
        super(context);
        // Glide caches both the source and the transformed image on disk and shows the default
        // banner drawable until the popup image arrives.
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.main_banner_default);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // The transparent background keeps the default dialog window background from showing
        // behind the inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_main_dialog);
        // Back presses and outside touches do not dismiss the dialog, so closing it depends on the
        // close listener.
        setCancelable(false);
        // These attributes are applied after setContentView so that the window spans the screen
        // width and only wraps its content vertically.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.title);

        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(closeListener);

        contentLayout = findViewById(R.id.content_layout);
        contentImage = findViewById(R.id.content_img);
        contentTitle = findViewById(R.id.content_title);
        contentText = findViewById(R.id.content_text);

        actionLayout = findViewById(R.id.action_layout);
        actionButton = findViewById(R.id.action_button);
        actionButton.setOnClickListener(actionListener);
    }

    /**
     * Fills the views from the popup. A null body hides the whole content block, and an empty or
     * null image URL hides only the image. Calling it again on the same dialog overwrites the
     * earlier values.
     */
    public void bindPopup(@NonNull PopupEntity popup) {
        this.popupEntity = popup;

        titleView.setText(popup.getPopupTitle());

        PopupEntity.PopupBodyEntity popupBody = popup.getPopupBody();
        if (popupBody != null) {
            contentLayout.setVisibility(View.VISIBLE);
            contentTitle.setText(popupBody.getTitle());
            contentText.setText(popupBody.getContent());
            String image = popupBody.getImage();
            if (TextUtils.isEmpty(image)) {
                contentImage.setVisibility(View.GONE);
            } else {
                // The load is tied to the dialog's context and uses the cache and placeholder
                // options built in the constructor.
                Glide.with(getContext())
                        .load(image)
                        .apply(requestOptions)
                        .into(contentImage);
                contentImage.setVisibility(View.VISIBLE);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }

        // Only the first button entry is shown
        List<PopupEntity.BtnInfoEntity> btnInfo = popup.getBtnInfo();
        // With a null or empty list, the action area is hidden and the tag is cleared, so a button
        // entry from an earlier bind cannot reach the listener.
        if (btnInfo != null && !btnInfo.isEmpty()) {
            PopupEntity.BtnInfoEntity btnInfoEntity = btnInfo.get(0);
            actionButton.setText(btnInfoEntity.getBtnText());
            actionButton.setTag(btnInfoEntity);
            actionButton.setOnClickListener(actionListener);
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            actionButton.setTag(null);
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the listener and, because the views already exist after construction, attaches it at
     * once.
     */
    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
        if (actionButton != null) {
            actionButton.setOnClickListener(actionListener);
        }
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        if (closeView != null) {
            closeView.setOnClickListener(closeListener);
        }
    }
}
