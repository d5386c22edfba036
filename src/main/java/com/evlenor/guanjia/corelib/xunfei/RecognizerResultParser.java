package com.evlenor.guanjia.corelib.xunfei;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the text out of a dictation result, which the recognizer gives as JSON (result_type
 * "json"): a "ws" array of words, each with a "cw" array of candidates whose "w" is the text. The
 * first candidate of every word is taken, in order.
 */
public class RecognizerResultParser {

    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        if (TextUtils.isEmpty(json)) {
            return text.toString();
        }
        try {
            JSONObject result = new JSONObject(json);
            JSONArray words = result.optJSONArray("ws");
            if (words == null) {
                return text.toString();
            }
            for (int i = 0; i < words.length(); i++) {
                JSONObject word = words.optJSONObject(i);
                JSONArray candidates = word != null ? word.optJSONArray("cw") : null;
                if (candidates == null || candidates.length() == 0) {
                    continue;
                }
                JSONObject first = candidates.optJSONObject(0);
                if (first != null) {
                    text.append(first.optString("w"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
