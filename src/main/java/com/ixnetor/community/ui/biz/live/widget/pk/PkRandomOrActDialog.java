/*
 * Shows one PK status described by a UiPkInfoOrMatchingBean. Only uiType 0 and 1 show the action
 * button and play the matching animation. That button cancels matching through the presenter for
 * 0, or cancels the invite through the model for 1. The details control opens PK settings through
 * startDialog, and back simply dismisses.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.os.Bundle;
import android.view.View;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogRandomOrActPkBinding;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;

/**
 * PK 进行中的状态弹窗：uiType 0 随机匹配中（可取消匹配），1 正在邀请某人（可取消邀请），
 * 其它是 PK 中、惩罚中等只读信息。
 */
public class PkRandomOrActDialog extends BasePkDialog<DialogRandomOrActPkBinding> {
    private final UiPkInfoOrMatchingBean bean;

    public PkRandomOrActDialog(UiPkInfoOrMatchingBean bean, AnchorContract.AnchorPresent present) {
        super(R.layout.dialog_random_or_act_pk, present);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setBean(bean);
        binding.tvPkRecorders.setVisibility(View.GONE);
        // Only types 0 and 1 count as waiting. Every other type hides the button, so its click
        // branch never runs for them.
        boolean waiting = bean.getUiType() == 0 || bean.getUiType() == 1;
        binding.yztvStartpk.setVisibility(waiting ? View.VISIBLE : View.GONE);
        if (waiting) {
            // The matching animation is set only while waiting. Other states keep the layout's
            // default.
            binding.pkCircleAnim.setAssetName("pk_matching");
        }
    }

    @Override
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            dismiss();
        } else if (id == R.id.see_tails) {
            // startDialog closes this dialog before the settings dialog appears.
            startDialog(new PkSettingsDialog(present));
        } else if (id == R.id.yztv_startpk) {
            if (bean.getUiType() == 0) {
                present.cancelMatching();
            } else if (bean.getUiType() == 1) {
                cancelInvite();
            }
        }
    }

    private void cancelInvite() {
        // Cancels using the invitee uid and PK mode stored in the bean.
        model().respCancelPkInvite(bean.rightUid, bean.curType, 0).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkInvite>() {
            @Override
            public void onSuccess(RespPkInvite resp) {
                if (resp.httpRequestSuccess()) {
                    // On success the presenter's PK state is set and every PK dialog closes, this
                    // one included. On failure the detail is toasted and the dialog stays open.
                    present.setPkState(-1, 0, 0);
                    dismissAll();
                } else {
                    resp.toastDetail(getContext());
                }
            }
        });
    }
}
