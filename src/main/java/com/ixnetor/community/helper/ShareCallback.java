package com.ixnetor.community.helper;

import com.ixnetor.common.base.BaseView;

/**
 * Shows the page's loading indicator while the share popup prepares a share.
 */
public class ShareCallback implements com.ixtevo.share.ShareCallback {
    private final BaseView baseView;

    public ShareCallback(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void showLoadingDialog() {
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }
}
