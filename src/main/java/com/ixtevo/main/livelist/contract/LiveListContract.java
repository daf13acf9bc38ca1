/*
 * Declares the live-list screen contract. The model fetches agent info for a sex. The view shows
 * the agent dialog, starts the friend search and toggles the share-invite button. The presenter
 * handles the share-invite click, opens its web page and runs a delayed check.
 */
package com.ixtevo.main.livelist.contract;

import com.ixtevo.entity.main.AgentInfoBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Description: 直播列表
 */
public interface LiveListContract {

    interface Model extends BaseModel {
        ObservableWrapper<AgentInfoBean>  requestAgentIfnfo(String sex);
    }

    interface View extends BaseView {


        void displayAgentDialog();
        void searchFriend();
        void showShareInviteBtn(boolean isDisplay);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

      public abstract void shareInviteOnclick();
      public abstract void  goShareInviteWebUrl();

      public abstract void  delayCheck();
    }
}
