/*
 * Declares the model, view and presenter roles for the personal home screen. The model exposes the
 * user's own home-page data, plus another user's personal info looked up by uid, as
 * ObservableWrapper streams. The presenter drives these loads and the fans/follow unread count,
 * and reports back through the View callbacks for success, failure and the count text.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;

public interface MyInfoContract {


    interface Model extends BaseModel {
        ObservableWrapper<MyZoneHomePageDataEntity> getMyInfoPageData();

        ObservableWrapper<RespZonePersonalInfoEntityV1> getZoneOtherData(String otherUid);
    }

    interface View extends BaseView {
        void getDataSuc(MyZoneHomePageDataEntity myZoneHomePageDataEntity);

        void getDataFail(String string);

        /**
         * The unread count reaches the view already formatted as a string, while the presenter
         * receives it as an int.
         */
        void setFansFollowUnReadNum(String string);

        void getOtherDataSuc(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMyInfoData();

        public abstract void getOtherInfoData(String currentId);

        public abstract void setFansFollowUnReadNum(int fansFollowUnReadNum);

        public abstract void getFansFollowUnReadNum();
    }

}
