/*
 * Declares the settings hub's model, view and presenter roles. Model methods return
 * ObservableWrapper requests for the caller to subscribe to; loadBindThirdInfo differs and reports
 * through a callback instead. The presenter turns those results into the View's paired success and
 * failed calls. The switch setters on Model take integer codes whose meaning differs per request
 * (0 on / 1 off, but 2 hidden / 1 shown), while the Presenter's setters take booleans. An
 * implementation therefore has to map each boolean to the right code.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import android.app.Activity;
import android.content.Context;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.login.ThirdBindHelper;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.SetUserHideBean;
import com.ixnetor.community.entity.net.settings.RespMineConfig;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;

/**
 * Contract of the settings hub: bound accounts, switches (chat bottle, stranger messages, hide),
 * one-to-one live price and switch, official video certification and the cache.
 */
public interface SettingContract {

    interface Model extends BaseModel {
        ObservableWrapper<RespPrivateLivePricesEntity> getPriceList();

        /**
         * Returns nothing: the result arrives through callBack. The view is passed so that its
         * fragment can be handed to the binder, as SettingModel does with view.getFragment().
         */
        void loadBindThirdInfo(int loginType, BaseView view, ThirdBindHelper.ThirdBindCallBack callBack);

        /**
         * One response carries the state of all three privacy switches. PrivacySettingFragment
         * reads strangerState, virtualState and hideStatus from it.
         */
        ObservableWrapper<RespMineConfig> requestConfigStatus();

        ObservableWrapper<RespSingleLiveSettingBean> getSingleLiveSetting();

        /**
         * @param state 0 on, 1 off
         */
        ObservableWrapper<BaseBean> requestSetChatBottle(int state);

        /**
         * @param state 0 on, 1 off
         */
        ObservableWrapper<BaseBean> requestSetStrangerMessage(int state);

        /**
         * @param status 2 hidden, 1 shown
         */
        ObservableWrapper<SetUserHideBean> setUserHide(int status);
    }

    /**
     * Most results come in success and failed pairs, with the failed side usually given a message
     * to show.
     */
    interface View extends BaseView {
        void showBindingThird(int type, String userName, String headImg);

        void showPhoneNumber(String phoneNumber);

        void setBindedPhone();

        void showClearCacheProgress();

        void hideClearCacheProgress();

        void showChatBottleSwitch(boolean selected);

        void showStrangerMessageSwitch(boolean selected);

        /**
         * Besides the boolean, the view gets the raw status code and the VIP level, so it can show
         * both the state and the level involved.
         */
        void showHideSetState(boolean selected, String message, int status, int vipLevel);

        void getSetDataSuc(RespSingleLiveSettingBean result);

        void getSetDataFail(String msg);

        void setSingleLiveSwitchSuccess(int videoSwitch);

        void setSingleLiveSwitchFailed(String msg);

        void setSingleLivePriceSuccess(int price);

        void setSingleLivePriceFailed(String msg);

        void onRequestCertificationSuccess();

        void onRequestCertificationFailed();

        void videoUpLoadSuc(RespVideoUpLoadEntity respVideoUpLoadEntity);

        void videoUpLoadFail(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void bindThirdInfo(int loginType, BaseView activity);

        public abstract void getBindThirdAccountInfo();

        public abstract void startClearCache();

        public abstract void videoLivePriceSet(BaseFragment fragment, int currentPrice);

        public abstract void getSetData(Activity activity);

        public abstract void setSingleLiveSwitch(int singleLiveSwitch);

        public abstract void setSingleLivePrice(int des);

        public abstract void onRequestCertification(int certificationId, boolean isCallBack);

        public abstract void selectVideo(BaseFragment baseFragment);

        public abstract void upLoadVideo(BaseFragment baseFragment, String fileLocalPath, boolean hasVideoPath, boolean isHDFile);

        public abstract void updataMedia(Context context, String file);

        public abstract void compressVideo(BaseFragment baseFragment, String path);

        /**
         * Takes a boolean, while Model.requestSetChatBottle expects 0 for on and 1 for off, so
         * true must become 0. PrivacySettingFragment maps it as on ? 0 : 1.
         */
        public abstract void setChatBottle(boolean isChatBottleOn);

        /**
         * Same mapping as the chat bottle: a checked switch must be sent as 0.
         */
        public abstract void setStrangerMessageSwitch(boolean isChecked);

        /**
         * Model.setUserHide expects 2 for hidden and 1 for shown, so true must become 2.
         */
        public abstract void setUserHide(boolean status);
    }
}
