/*
 * Model for the live-list screen; its one request passes the user id to
 * HttpUtils.requestAgentIfnfo and returns the wrapped agent-info result as is.
 */
package com.ixtevo.main.livelist.model;

import com.ixtevo.entity.main.AgentInfoBean;
import com.ixtevo.main.livelist.contract.LiveListContract;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.helper.HttpUtils;

/**
 * 直播列表Model
 */

public class LiveListModel implements LiveListContract.Model{


    @Override
    public ObservableWrapper<AgentInfoBean> requestAgentIfnfo(String uid) {
        return HttpUtils.requestAgentIfnfo(uid);
    }
}
