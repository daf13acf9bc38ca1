/*
 * Handles one load per call: loading is shown first and is hidden only when the list arrives for a
 * view that is still alive.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetor.community.helper.LocalAlbumHelper;
import com.ixnetor.community.ui.biz.zone.contract.ChooseLocalVideoContract;

/**
 * Reads the phone's videos off the main thread and hands them to the page.
 */
public class ChooseVideoFromLocalPresenter extends ChooseLocalVideoContract.Presenter {
    private static final int TYPE_VIDEO = 2;

    @Override
    public void loadLocalVideo(AppCompatActivity activity) {
        view.showLoading();
        new LocalAlbumHelper(TYPE_VIDEO, false, activity).loadAllMedia(list -> {
            // The page may be gone when the list arrives; in that case the list is dropped and
            // loading is not hidden.
            if (view == null || view.isDestroy()) {
                return;
            }
            view.hideLoading();
            view.loadLocalVideoSuc(list);
        });
    }
}
