package com.ixtevo.main.homepage.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * The messages page (chats and friends tabs): its pages come from the friend provider, so the
 * contract adds nothing to the base view, model and presenter.
 */
public interface ZhaiRelatedMainContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
