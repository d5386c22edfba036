/*
 * Shows a full-width privacy consent dialog that cannot be cancelled, with consent text, a
 * tappable check icon, cancel and confirm buttons, and highlighted text that opens the policy
 * page. The constructor sets up the window and then wires every view, so callers can use the
 * listener setters right after construction. Callers decide what cancel and confirm do and read
 * isChecked to learn the check state. They can call shake to draw attention to the content;
 * dismiss stops that shake.
 */
package com.evlenor.guanjia.corelib.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.lib.core.R;

public class PrivacyDialog extends AppCompatDialog {

    private View contentLayout;
    private ImageView checkIcon;
    private View cancelView;
    private View confirmView;

    public PrivacyDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        // The window background is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.core_privacy_dialog);
        // The back key and outside taps cannot close the dialog, and neither button dismisses it
        // on its own, so closing depends on the caller's listeners.
        setCancelable(false);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // This runs after setContentView because every findViewById in initViews needs the
        // inflated layout.
        initViews();
    }

    private void initViews() {
        cancelView = findViewById(R.id.cancel);
        confirmView = findViewById(R.id.confirm);

        TextView contentTextView = findViewById(R.id.content);
        String content = getContext().getString(R.string.core_privacy_dialog_content);
        // The string resource must contain this keyword; otherwise indexOf returns -1 and setSpan
        // throws. The keyword is 12 characters long, brackets included, which is why both spans
        // end at keywordIndex + 12.
        int keywordIndex = content.indexOf("《大管家APP隐私政策》");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPolicy();
            }
        }, keywordIndex, keywordIndex + 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffba23")), keywordIndex, keywordIndex + 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentTextView.setText(spannableString);
        // Without a link movement method, the ClickableSpan never receives touches.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        contentLayout = findViewById(R.id.privacy_layout);

        checkIcon = findViewById(R.id.privacy_check);
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state is the only record of consent, and isChecked reads it back.
                checkIcon.setSelected(!checkIcon.isSelected());
            }
        });

        TextView tipsView = findViewById(R.id.privacy_tips);
        String tips = getContext().getString(R.string.core_privacy_dialog_tips);
        SpannableStringBuilder spannableTips = new SpannableStringBuilder(tips);
        // The fixed offsets 8 to 12 link characters 8 through 11 of the tips, so the tips string
        // must be at least 12 characters long.
        spannableTips.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openPolicy();
            }
        }, 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableTips.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffba23")), 8, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipsView.setText(spannableTips);
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openPolicy() {
        Uri uri = Uri.parse(ApiConfig.PageUrls.getPrivacyPolicyUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // This starts a view intent from the dialog's context; if no app can handle the URL,
        // startActivity throws ActivityNotFoundException.
        getContext().startActivity(intent);
    }

    public boolean isChecked() {
        return this.checkIcon.isSelected();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This stops a shake that is still running when the dialog closes.
        contentLayout.clearAnimation();
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        cancelView.setOnClickListener(cancelListener);
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        confirmView.setOnClickListener(confirmListener);
    }

    public void shake() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.core_privacy_shake);
        // This asks for two repeats after the first run and sets a decelerating interpolator on
        // the loaded animation.
        animation.setRepeatCount(2);
        animation.setInterpolator(new DecelerateInterpolator());
        contentLayout.startAnimation(animation);
    }

}
