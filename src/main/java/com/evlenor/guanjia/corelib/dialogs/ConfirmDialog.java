/*
 * The constructor inflates core_dialog_confirm, wraps it in Views and sets it as the content. All
 * four views are therefore ready as soon as the dialog is constructed, and callers fill their
 * texts and listeners through binding.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evlenor.lib.core.R;

/**
 * A confirmation dialog: a title, a content text and two buttons, all set by the caller through
 * binding (the views of core_dialog_confirm).
 */
public class ConfirmDialog extends BaseDialog {

    public final Views binding;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        // A window feature has to be requested before setContentView, so this comes first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.core_dialog_confirm, null, false);
        binding = new Views(root);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, leaving the
            // layout's own background visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The dialog's views. */
    public static class Views {
        public final View root;
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView btnLeft;
        public final TextView btnRight;

        /**
         * findViewById returns null for an id the layout lacks, so each field depends on
         * core_dialog_confirm keeping these four ids.
         */
        Views(View root) {
            this.root = root;
            this.tvTitle = root.findViewById(R.id.tvTitle);
            this.tvContent = root.findViewById(R.id.tvContent);
            this.btnLeft = root.findViewById(R.id.btnLeft);
            this.btnRight = root.findViewById(R.id.btnRight);
        }

        public View getRoot() {
            return root;
        }
    }
}
