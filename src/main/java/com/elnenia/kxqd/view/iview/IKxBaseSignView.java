package com.elnenia.kxqd.view.iview;

/**
 * Callbacks every screen answers for its presenter: the loading dialog, error text and a token
 * the server no longer accepts.
 */
public interface IKxBaseSignView {
    void showDialog();

    void hiddenDialog();

    void showError(String errorMsg);

    void onTokenInvalid();
}
