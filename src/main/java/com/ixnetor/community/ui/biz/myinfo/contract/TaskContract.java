/*
 * Defines the model, view and presenter roles for the task list. The presenter's requestTaskData
 * is expected to obtain a TaskListBean through requestTaskList and deliver it to the view's
 * getDataSuc.
 */
package com.ixnetor.community.ui.biz.myinfo.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.TaskListBean;

public interface TaskContract {


    interface Model extends BaseModel {

        public ObservableWrapper<TaskListBean> requestTaskList();
    }

    interface View extends BaseView {

        void getDataSuc(TaskListBean taskListBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void requestTaskData();
    }

}
