/*
 * Fetches the task center's list of task groups as one request on the basic API parameters, with
 * the reply parsed into TaskListBean.
 */
package com.ixnetor.community.ui.biz.myinfo.model;

import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.TaskListBean;
import com.ixnetor.community.ui.biz.myinfo.contract.TaskContract;

/**
 * The task center's list of task groups.
 */
public class TaskModel implements TaskContract.Model {

    @Override
    public ObservableWrapper<TaskListBean> requestTaskList() {
        // Only the basic API parameters are sent, with no paging fields added.
        return YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_TASK_GETLISTS), TaskListBean.class);
    }
}
