/*
 * Holds one shared constant, the feedback default code of zero.
 */
package com.evlenor.guanjia.feedback;

public class FeedbackDefaults {

    public static final int DEFAULT_CODE = 0;
}
