/*
 * Contract for the main screen. The Presenter switches tabs, checks whether to show a start-live
 * tip, and reports whether every tab button icon bitmap has been loaded. The Model fetches
 * open-screen data, which the View can show in a dialog, and logs it by an id string.
 */
package com.ixtevo.main.homepage.contract;

import com.ixtevo.base.BaseBean;
import com.ixtevo.entity.main.RespOpenScreen;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface MainContract {

    interface View extends BaseView {
        void switchTab(int tabIndex);

        void switchZhaiyou();

        void switchZhaixin();

        void showTipsStartLive();

        void hideTipsStartLive();

        void showOpenScreenDialog(RespOpenScreen respOpenScreenEntity);
    }

    interface Model extends BaseModel {
        ObservableWrapper<RespOpenScreen> respOpenScreen();

        ObservableWrapper<BaseBean> respLogOpenScreen(String idString);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void checkShowTipsStartLive();

        public abstract boolean isAllBtnIconBitmapGet();

        public abstract void switchTab(int tabIndex);
    }
}
