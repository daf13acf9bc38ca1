/*
 * Splits the after-registration step into roles. The view supplies the typed nickname and receives
 * upload results. The model uploads photos through a listener and sends the nickname and face
 * image. The presenter checks picture size, starts the upload, saves the profile or skips ahead.
 */
package com.ixnetor.community.ui.biz.login.contract;

import androidx.fragment.app.FragmentActivity;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;

/**
 * Contract of the step after registration: an avatar and a nickname, then the main screen.
 */
public interface AfterRegisterContract {

    interface Model extends BaseModel {
        /**
         * Upload results come back through the listener rather than through a returned stream,
         * unlike requestModifyInfo.
         */
        void requestEditUploadPhoto(String[] photos, ZoneInfoEditModel.OnUpLoadListener listener);

        ObservableWrapper<BaseBean> requestModifyInfo(String nickName, String faceImg);
    }

    interface View extends BaseView {
        String getEtNickName();

        void upLoadPhotoSuccess(UploadPhotoBean bean);

        void upLoadPhotoFail(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract boolean isPicSizeOk(String path);

        public abstract void upLoadPhoto(String faceimg, FragmentActivity activity);

        public abstract void modifyInfo(String nickName, String faceImg);

        public abstract void goAnchorRecommendFragment();
    }
}
