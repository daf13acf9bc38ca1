/*
 * The model returns one observable per medal request. The presenter has a void method of the same
 * name for each request, and the view has one update method per result type. Results therefore
 * reach the screen only through the View's upDate calls.
 */
package com.ixtevo.medal.ui.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.medal.entity.RespAlreadyHaveMedalBean;
import com.ixnetor.common.entity.medal.entity.RespCancelWealMedalBean;
import com.ixnetor.common.entity.medal.entity.RespWealMedalBean;

/**
 * Choosing the medals to wear: the worn slots, the owned medals, wearing and taking one off.
 */
public interface MedalWearContract {
    /**
     * The worn list and the owned list share one response type.
     */
    interface Model extends BaseModel {
        ObservableWrapper<RespAlreadyHaveMedalBean> getAlreadyWornList();

        ObservableWrapper<RespAlreadyHaveMedalBean> getAlreadyHaveList();

        /**
         * @param adornJson the slots to fill, as MedalDataUtil writes them
         */
        ObservableWrapper<RespWealMedalBean> wearMedal(String adornJson);

        /**
         * The medal to take off is named by its mid, passed here as a string.
         */
        ObservableWrapper<RespCancelWealMedalBean> cancelWear(String mid);
    }

    interface View extends BaseView {
        void upDateAlreadyWornList(RespAlreadyHaveMedalBean bean);

        void upDateAlreadyHaveList(RespAlreadyHaveMedalBean bean);

        void upDateWearMedal(RespWealMedalBean bean);

        void upDateCancelWearMedal(RespCancelWealMedalBean bean);
    }

    /**
     * Presenter methods return nothing; the view learns each outcome through its matching upDate
     * method.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getAlreadyWornList();

        public abstract void getAlreadyHaveList();

        public abstract void wearMedal(String adornJson);

        public abstract void cancelWear(String mid);
    }
}
