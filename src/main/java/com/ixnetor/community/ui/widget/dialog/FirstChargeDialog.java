/*
 * Shows a first-recharge promotion dialog over a BaseView and, on confirm, hands off to
 * FirstChargeHelper to request a charge order. newInstance builds it from the view's context, and
 * onCreate binds the background image and the two buttons. showDialog must be called next: it asks
 * the BaseView to display the dialog under DialogID.FIRST_CHARGE and wires both buttons. Both
 * buttons close it through baseView.cancelDialog with that same ID rather than dismiss, so the
 * BaseView controls its lifecycle.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtevo.constants.DialogID;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixnetor.community.pay.googlepay.GooglePayImpl;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;

public class FirstChargeDialog extends CustomDialog {

    YzImageView mImageBg;
    YzTextView mConfirmBtn;
    YzImageView mCancelBtn;

    public static FirstChargeDialog newInstance(BaseView baseView) {
        return new FirstChargeDialog(R.layout.dialog_first_charge_tips_1, baseView.getContext());
    }

    public FirstChargeDialog(int layoutId, Context context) {
        super(layoutId, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageBg = (YzImageView) findViewById(R.id.img_bg);
        mConfirmBtn = (YzTextView) findViewById(R.id.tv_sure);
        mCancelBtn = (YzImageView) findViewById(R.id.tv_cancel);

    }

    /**
     * The buttons are bound only in onCreate, so they must exist by the time the listeners below
     * are attached; the dialog is handed to the BaseView first for that reason.
     */
    public void showDialog(FirstChargeBean bean, String goodsId, final BaseView baseView, FirstChargeConfirmListener listener) {
        baseView.showDialog(this, DialogID.FIRST_CHARGE);
        mConfirmBtn.setOnClickListener(v -> {
            if (listener != null)
                listener.onclickConfirmBtn();
            baseView.cancelDialog(DialogID.FIRST_CHARGE);
            // The confirm path closes the dialog before requesting the order. The success callback
            // casts baseView to BaseLiveContract.BaseLiveView, so confirming only works when the
            // host view implements that interface.
            FirstChargeHelper.newInstance().getFirstChargeOrder(bean,goodsId, baseView,new GooglePayImpl.AuthenOrderListener() {
                @Override
                public void authenSuc() {
                    ((BaseLiveContract.BaseLiveView) baseView).initRoomActivity();
                    LogUtils.debug("首充成功----");
                }
            });
        });
        // The background is loaded only when the bean carries an image URL, fitted to 270 by 378
        // dp converted to pixels; otherwise the layout's own background stays.
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(bean.getImageUrl()), mImageBg, DensityUtil.dip2px(270f), DensityUtil.dip2px(378f), -1);
        }
        mCancelBtn.setOnClickListener(v -> {
            baseView.cancelDialog(DialogID.FIRST_CHARGE);
        });
    }

    public interface FirstChargeConfirmListener {
        void onclickConfirmBtn();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
