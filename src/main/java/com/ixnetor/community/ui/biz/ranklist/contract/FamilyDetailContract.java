/*
 * Defines the model-view-presenter contract for a family detail screen. The presenter loads data
 * by uid and family id. The model's fetch also takes an isLoginFamily flag that the presenter
 * signature does not carry, so a presenter implementation has to supply it. The fetched
 * FamilyDetailEntity reaches the view through setData.
 */
package com.ixnetor.community.ui.biz.ranklist.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.FamilyDetailEntity;

public interface FamilyDetailContract {

    interface View extends BaseView {
        void setData(FamilyDetailEntity data);

        /**
         * Photo-upload results reach the view through two separate callbacks: a failure with an
         * error string, or a success with the returned bean.
         */
        void upLoadPhotoFail(String error);

        void upLoadPhotoSuccess(BaseBean baseBean);
    }

    interface Model extends BaseModel {
        ObservableWrapper<FamilyDetailEntity> getFamilyDetail(String uid, String familyId, boolean isLoginFamily);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getDataFromNet(String uid, String familyId);

    }


}
