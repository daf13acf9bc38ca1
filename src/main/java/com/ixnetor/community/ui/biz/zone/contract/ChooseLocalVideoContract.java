package com.ixnetor.community.ui.biz.zone.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;

import java.util.List;

/**
 * Choosing one of the phone's videos to put in one's zone.
 */
public interface ChooseLocalVideoContract {
    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        /**
         * The phone's videos as folders, the first one holding all of them.
         */
        void loadLocalVideoSuc(List<LocalAlbumFolderEntity> videoFolder);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadLocalVideo(AppCompatActivity activity);
    }
}
