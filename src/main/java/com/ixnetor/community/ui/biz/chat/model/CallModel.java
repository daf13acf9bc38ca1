/*
 * Implements the call contract's model by passing each request straight to HttpUtils and returning
 * its ObservableWrapper unchanged, which leaves threading, subscription and error handling to the
 * presenter.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespAnswerCallBean;
import com.ixnetor.community.entity.net.RespEndCallBean;
import com.ixnetor.community.entity.net.RespRecevierEndCallBean;
import com.ixnetor.community.entity.net.RespSenderEndCallBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.contract.CallContract;

public class CallModel implements CallContract.Model {



    /**
     * The five arguments go to HttpUtils.endCall in the same order; the sender is the current
     * user.
     */
    @Override
    public ObservableWrapper<RespEndCallBean> endCall(long callId, long offerType, int hangUpType, int line, String
            tip) {
        return HttpUtils.endCall(callId, offerType, hangUpType, line, tip, StringUtils.toLong(AccountInfoUtils.getCurrentUid()));
    }

    @Override
    public ObservableWrapper<RespAnswerCallBean> answerCall(String callId) {
        return HttpUtils.answerCall(callId);
    }

    @Override
    public ObservableWrapper<RespSenderEndCallBean> senderEndCall(long callid, String tips) {
        return HttpUtils.senderEndCall(callid, tips);
    }

    @Override
    public ObservableWrapper<RespRecevierEndCallBean> recevierEndCall(long callId, String tips) {
        return HttpUtils.recevierEndCall(callId, tips);
    }

    /**
     * Caring about a room is carried out as HttpUtils.followRoom with the given room id.
     */
    @Override
    public ObservableWrapper<BaseBean> careAbout(int roomId) {
        return HttpUtils.followRoom(roomId);
    }

    @Override
    public ObservableWrapper<BaseBean> reportCallNotice(String failNotice) {
        return HttpUtils.requestReportCallNotice(failNotice);
    }

}
