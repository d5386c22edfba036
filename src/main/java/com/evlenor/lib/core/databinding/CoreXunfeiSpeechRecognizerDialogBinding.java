/*
 * Gives typed access to the speech recognizer dialog layout through two final fields, finishText
 * and voiceView, which the subclass fills from mapped view slots. The static inflate and bind
 * overloads build the binding either by inflating the layout or by attaching to an existing view.
 * They use the default component when none is given.
 */
package com.evlenor.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlenor.guanjia.corelib.xunfei.VoiceView;
import com.evlenor.lib.core.R;

public abstract class CoreXunfeiSpeechRecognizerDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView finishText;

  @NonNull
  public final VoiceView voiceView;

  /**
   * The fields are set once here and never change, so each binding points at one view hierarchy.
   */
  protected CoreXunfeiSpeechRecognizerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView finishText, VoiceView voiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishText = finishText;
    this.voiceView = voiceView;
  }

  @NonNull
  public static CoreXunfeiSpeechRecognizerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument inflate with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreXunfeiSpeechRecognizerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreXunfeiSpeechRecognizerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CoreXunfeiSpeechRecognizerDialogBinding>inflateInternal(inflater, R.layout.core_xunfei_speech_recognizer_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoreXunfeiSpeechRecognizerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreXunfeiSpeechRecognizerDialogBinding>inflateInternal(inflater, R.layout.core_xunfei_speech_recognizer_dialog, null, false, component);
  }

  public static CoreXunfeiSpeechRecognizerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreXunfeiSpeechRecognizerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (CoreXunfeiSpeechRecognizerDialogBinding)bind(component, view, R.layout.core_xunfei_speech_recognizer_dialog);
  }
}
