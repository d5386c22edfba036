/*
 * Positioned dialog for speech input whose content is a data-bound layout holding a finish button
 * and a VoiceView level meter. The cancel listener is kept in a field and applied both when the
 * content view is built and when the listener is set. setVolume passes a level straight to the
 * meter.
 */
package com.evlenor.guanjia.corelib.xunfei;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.corelib.dialogs.BasePositionDialog;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreXunfeiSpeechRecognizerDialogBinding;

public class SpeechRecognizerDialog extends BasePositionDialog {
    private CoreXunfeiSpeechRecognizerDialogBinding binding;

    private View.OnClickListener cancelClickListener;

    public SpeechRecognizerDialog(Activity context) {
        super(context);
    }

    @Override
    protected View createContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.core_xunfei_speech_recognizer_dialog, null, false);
        // Applies a listener stored before the view was built; if none was stored, this passes
        // null.
        binding.finishText.setOnClickListener(cancelClickListener);
        return binding.getRoot();
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        // Uses binding directly, so createContentView must already have run.
        binding.finishText.setOnClickListener(cancelClickListener);
        this.cancelClickListener = cancelClickListener;
    }

    public void setVolume(float value){
        binding.voiceView.setAmplitude(value);
    }
}
