/*
 * Requests the task list, keeping at most one request in flight, and passes the result to the
 * view. The public requesting flag drops any call made while a request is still running.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.ui.biz.myinfo.contract.TaskContract;

public class TaskPresenter extends TaskContract.Presenter {
    public boolean requesting;


    @Override
    public void requestTaskData() {
        if (requesting) {
            return;
        }
        requesting = true;
        model.requestTaskList().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TaskListBean>() {
            @Override
            public void onSuccess(TaskListBean bean) {
                // A response without data is reported as getDataSuc(null), so the view sees empty
                // and failed loads the same way.
                if (bean.httpRequestHasData()) {
                    view.getDataSuc(bean);
                } else {
                    view.getDataSuc(null);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // The flag is cleared here as well as in onComplete, so a failed request does not
                // block later calls.
                requesting = false;
                view.getDataSuc(null);
            }

            @Override
            public void onComplete() {
                requesting = false;
            }
        });
    }

}
