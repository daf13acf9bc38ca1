package com.ixtevo.share;

/** Lets the share popup show and hide its host's loading indicator while it prepares a share. */
public interface ShareCallback {
    void showLoadingDialog();

    void hideLoadingDialog();
}
