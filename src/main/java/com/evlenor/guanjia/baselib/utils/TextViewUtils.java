/*
 * Null-tolerant readers that return a TextView's or EditText's current text as a plain String,
 * giving null when the view or its text is null.
 */
package com.evlenor.guanjia.baselib.utils;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

public class TextViewUtils {
    // Get the string from an EditText.
    public static String getEditTextString(EditText editText) {
        if (editText == null) {
            return null;
        }
        Editable text = editText.getText();
        return text != null ? text.toString() : null;
    }


    // Get the string from a TextView.
    public static String getTextViewString(TextView textView) {
        if (textView == null) {
            return null;
        }
        CharSequence text = textView.getText();
        // toString drops any spans and keeps only the characters.
        return text != null ? text.toString() : null;
    }

}
