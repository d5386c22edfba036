/*
 * Lets a conversation host show and hide its loading dialog.
 */
package io.rong.imkit.fragment;

public interface IConversationContainer {
    void showLoadingDialog();
    void hideLoadingDialog();
}
