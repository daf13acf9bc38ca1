package com.ixnetor.community.ui.biz.live.widget.pk;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogCurrentPkReceivedInvitationBinding;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 收到别的主播的 PK 邀请：接受、拒绝（可勾选今天不再接收），倒计时结束自动拒绝。
 * 接受后 PK 由服务器推送的匹配成功消息开始。
 */
public class PkReceivedSomeonePkInvitationDialog extends BasePkDialog<DialogCurrentPkReceivedInvitationBinding> {
    // 今天不再接收：拒绝时带上到今天结束的秒数
    private static final int REFUSE_TODAY_SECONDS = 24 * 60 * 60;
    private final UiReceivedInvitationBean bean;
    private final long shownAt = SystemClock.elapsedRealtime();
    private final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            bean.notifyChange();
            if (bean.timeout > 0 && SystemClock.elapsedRealtime() - shownAt >= bean.timeout * 1000L) {
                refuse();
            } else {
                binding.getRoot().postDelayed(this, 1000);
            }
        }
    };

    public PkReceivedSomeonePkInvitationDialog(AnchorContract.AnchorPresent present, UiReceivedInvitationBean bean) {
        super(R.layout.dialog_current_pk_received_invitation, present);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setBean(bean);
        binding.getRoot().postDelayed(countdown, 1000);
    }

    @Override
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_accept) {
            accept();
        } else if (id == R.id.tv_refuse || id == R.id.tv_close) {
            refuse();
        } else if (id == R.id.iv_always_refuse || id == R.id.tv_always_refuse) {
            bean.setRefuseToday(!bean.refuseToday);
        }
    }

    private void accept() {
        model().requestAcceptPk(bean.uid, 0, bean.matchid, false, false).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespReplyPk>() {
            @Override
            public void onSuccess(RespReplyPk resp) {
                if (!resp.httpRequestSuccess()) {
                    resp.toastDetail(getContext());
                }
                dismiss();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }

    private void refuse() {
        int timeoutSecond = bean.refuseToday ? REFUSE_TODAY_SECONDS : 0;
        model().requestRefusePk(bean.uid, 0, bean.matchid, bean.oneMore, false, timeoutSecond).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespReplyPk>() {
            @Override
            public void onSuccess(RespReplyPk resp) {
            }
        });
        dismiss();
    }

    @Override
    public void dismiss() {
        binding.getRoot().removeCallbacks(countdown);
        super.dismiss();
    }
}
