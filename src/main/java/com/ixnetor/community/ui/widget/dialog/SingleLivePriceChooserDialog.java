/*
 * Bottom sheet with one wheel for picking a private live price, which reports the chosen value to
 * a listener on confirm. newInstance stores the PrivateLivePriceSetHelperInter in a static field,
 * and onCreate passes it to the SingleLivePriceChooserController it builds. Calling setPriceValue
 * before showing preselects a value. onStart anchors the window to the bottom with the slide
 * animation.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SingleLivePriceChooserController;
import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;

import kankan.wheel.widget.WheelView;

public class SingleLivePriceChooserDialog extends CustomDialog implements View.OnClickListener {

    /**
     * Static, so any instance's onCreate uses the helper from the latest newInstance call when it
     * first builds its controller.
     */
    private static PrivateLivePriceSetHelperInter sPricesSetHelper;
    private SingleLivePriceChooserController priceChooserController;
    private OnChoosedCompleteLisenter2 onChoosedCompleteListener;

    /**
     * Zero means no preselection: onCreate passes the value to the controller only when it is
     * non-zero, which leaves the wheel wherever init puts it.
     */
    private int priceValue;
    private YzTextView btnCancel;
    private YzTextView btnConfirm;

    public static SingleLivePriceChooserDialog newInstance(Context mContext,PrivateLivePriceSetHelperInter mPricesSetHelper) {
        SingleLivePriceChooserDialog rcd = new SingleLivePriceChooserDialog(mContext, R.layout.view_voicelive_price_chooser_layout);
        sPricesSetHelper = mPricesSetHelper;
        rcd.mContext = mContext;
        rcd.setWidth(ScreenUtils.getScreenWidth(mContext));
        return rcd;
    }

    public SingleLivePriceChooserDialog(Context context, int layoutId) {
        super(layoutId, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getContentView();
        if (priceChooserController == null) {
            WheelView wv = (WheelView) contentView.findViewById(R.id.wv_height);
            // Shows five rows on the wheel.
            wv.setVisibleItems(5);
            priceChooserController = SingleLivePriceChooserController.newInstance(mContext, wv,sPricesSetHelper);
        }

        // init runs every time onCreate does, before the preselected price is applied, so the
        // value lands on the freshly initialised wheel.
        priceChooserController.init();
        if (priceValue!=0){
            priceChooserController.setPriceValue(priceValue);
        }
        btnCancel = (YzTextView) contentView.findViewById(R.id.bt_cancel);
        btnConfirm = (YzTextView) contentView.findViewById(R.id.bt_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onStart() {

        super.onStart();
        // 窗口贴底显示，并使用底部弹出动画
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.bottom_dialog_anim_style);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // Dismisses first, then reads the current wheel value from the controller. The
                // value is reported only when a listener is set, but confirm closes the sheet
                // either way.
                dismiss();
                if (onChoosedCompleteListener != null)
                    onChoosedCompleteListener.onChoosedCompleteWithValue(priceChooserController.getPriceValue());
                break;
            default:
                break;

        }
    }

    public void setPriceValue(int i) {
        this.priceValue = i;
    }

    public void setOnChoosedCompleteListener(OnChoosedCompleteLisenter2 onChoosedCompleteListener) {
        this.onChoosedCompleteListener = onChoosedCompleteListener;
    }
}
