/*
 * Contract with an empty Model. Its Presenter loads data and syncs it with the server, and the
 * View gets back a success flag and a message.
 */
package com.ixtevo.main.homepage.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface MenuContract {

    interface View extends BaseView {

        void onLoadDataResult(boolean result, String msg);//远程加载本地数据结果
    }

    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadData();

        public abstract void syncFromServer();//与服务器同步数据

    }
}
