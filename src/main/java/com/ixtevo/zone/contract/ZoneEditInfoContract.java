/*
 * Contracts for the profile-editing page. Each model request returns an ObservableWrapper. The
 * view shows results and exposes the values being edited. The presenter runs the page: loading,
 * picker dialogs, avatar handling and saving. Each picker takes the current value where it has one
 * and returns the chosen value as a String through a Kotlin callback. Saving sends the changed
 * fields as one string-to-string map.
 */
package com.ixtevo.zone.contract;

import android.content.Intent;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.zone.CultureConfBean;
import com.ixtevo.entity.zone.InfoChangedBean;
import com.ixtevo.entity.zone.SexConfBean;
import com.ixtevo.entity.zone.VerifyStatusBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.zone.bean.EditUserInfoBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Editing my profile (the new page): avatar, nickname, sex, birthday, height, weight, work,
 * education and signature.
 */
public interface ZoneEditInfoContract {

    interface Model extends BaseModel {
        ObservableWrapper<InfoChangedBean> requestInfoChanged();

        ObservableWrapper<SexConfBean> requestGenderList();

        /**
         * The avatar upload sends the image's width and height along with its face string.
         */
        ObservableWrapper<BaseBean> requestUploadAvatar(String face, int width, int height);

        /**
         * All changed fields go as string keys and values in a single request.
         */
        ObservableWrapper<BaseBean> requestSaveAllChangedInfo(HashMap<String, String> param);

        ObservableWrapper<CultureConfBean> requestCultureList();

        ObservableWrapper<VerifyStatusBean> requestVerifyStatus();
    }

    interface View extends BaseView {
        void updateInfoChanged(InfoChangedBean infoChangedBean);

        void showCurrentFace(String filePath);

        /**
         * The values being edited on the page.
         */
        EditUserInfoBean getEditBean();

        void setVerifyStatus(VerifyStatusBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestInfoChanged();

        public abstract void requestVerify();

        public abstract void requestSaveChangedInfo();

        /**
         * The answer depends on what the presenter holds; the view's current values come from
         * getEditBean.
         */
        public abstract boolean isChange();

        public abstract String getFaceImage();

        /**
         * Function1<String, Unit> is the Java form of a Kotlin (String) -> Unit lambda. Only the
         * sex picker takes no current value.
         */
        public abstract void showSexSelectDialog(Function1<String, Unit> callBack);

        public abstract void showBirthdaySelectDialog(String currentBirthday, Function1<String, Unit> callBack);

        public abstract void showHeightSelectDialog(String currentHeight, Function1<String, Unit> callBack);

        public abstract void showWeightSelectDialog(String currentWeight, Function1<String, Unit> callBack);

        public abstract void showEducationSelectDialog(String currentEducation, Function1<String, Unit> callBack);

        public abstract String getCultureValueByName(String cultureName);

        /**
         * getSexInt and getSex convert between a String and an int sex value, in opposite
         * directions.
         */
        public abstract int getSexInt(String sexStr);

        public abstract String getSex(int sex);

        public abstract void showEditAvatarDialog();

        /**
         * The page forwards its activity results here.
         */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Checks the cropped avatar; returns its path, or null when it can't be used.
         */
        public abstract String onClippingFace(Intent data);

        /**
         * True when the back press is consumed (unsaved changes are asked about).
         */
        public abstract boolean onBack();
    }
}
