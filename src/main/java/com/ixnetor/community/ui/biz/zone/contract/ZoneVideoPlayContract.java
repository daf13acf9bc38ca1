package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Playing a zone video from the network: the file is downloaded once and then played from the
 * local copy.
 */
public interface ZoneVideoPlayContract {

    /**
     * The player view (not a page) that waits for the local file.
     */
    interface View {
        /**
         * @param isDownload false when a copy downloaded earlier is used
         */
        void downLoadVideoSuc(String netVideoFilePath, boolean isDownload);

        void downLoadVideoFail();
    }

    abstract class ZoneVideoPlayPresenter extends BasePresenter<BaseModel, BaseView> {
        /**
         * Gets a local file of mediaUrl (downloading it with a progress dialog on view when it isn't
         * there yet) and hands it to the player view.
         */
        public abstract void playNetVideo(BaseView view, String mediaUrl);
    }
}
