/*
 * Lets a conversation-list host show and hide its loading dialog.
 */
package io.rong.imkit.fragment;

public interface IConversationListContainer {
    void showLoadingDialog();
    void hideLoadingDialog();
}
