/*
 * Binds an empty View and an empty Model to a Presenter through the common base types, and none of
 * the three adds any members.
 */
package com.ixtevo.main.homepage.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface HomePageRoomMainContract {

    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
