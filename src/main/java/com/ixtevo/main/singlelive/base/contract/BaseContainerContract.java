/*
 * Contract between a container view and its presenter: the view switches to a tab by position, and
 * the presenter must switch an indicator by position.
 */
package com.ixtevo.main.singlelive.base.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface BaseContainerContract {

    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        void switchTab(int position);
    }


    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void switchIndicator(int position);

    }
}
