/*
 * Shows a live-room image dialog with an optional jump URL. setDialogBitmap stores the bitmap, URL
 * and type and re-runs initView once the binding exists, so content can be set before or after
 * creation. For type 1, initView posts a runnable on the shared application handler that cancels
 * the dialog through the owning BaseView after five seconds. Each initView, and detaching the
 * window, removes any pending runnable first.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtevo.constants.DialogID;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.databinding.DialogLiveHardBinding;
import com.ixnetor.community.helper.GoWebHelper;

/**
 * 类描述：直播间提示Dialog，mType为1时5秒后自动关掉
 */
public class LiveRoomDialog extends CustomDialog<DialogLiveHardBinding> {

    private BaseView
            mBaseView;

    private Bitmap
            mBitmap;

    private String
            mjumpUrl;

    private int
            mType;

    public LiveRoomDialog(int dialogId, BaseView context, int mType) {
        super(dialogId, context.getContext());
        LogUtils.i("LiveRoomDialog-》" +context.getContext());
        this.mBaseView = context;
        this.mType = mType;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside do not close the dialog, and the background is not dimmed.
        setCanceledOnTouchOutside(false);
        binding.setDialog(this);
        setDimAmount(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void initView() {
        super.initView();
        // Clearing the old timer first means re-running initView with a type other than 1 leaves
        // no auto-close pending.
        BaseApplication.commonHandler.removeCallbacks(delayDismissRunnable);
        binding.src.setImageBitmap(mBitmap);
        if (mType == 1) {
            dismissDelay();
        }
    }

    public void intent() {
        // An empty or null URL does nothing, and the dialog stays open.
        if (!TextUtils.isEmpty(mjumpUrl)) {
            GoWebHelper.getInstance().goWeb(mBaseView, mjumpUrl, 0, true, true, null);
            mBaseView.cancelDialog(DialogID.LIVE_ROOM_DIALOG);
        }
    }

    public void cancelDialog() {
        mBaseView.cancelDialog(DialogID.LIVE_ROOM_DIALOG);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending auto-close so it cannot fire after the dialog has left the window.
        BaseApplication.commonHandler.removeCallbacks(delayDismissRunnable);
    }

    private Runnable delayDismissRunnable = new Runnable() {

        @Override
        public void run() {
            mBaseView.cancelDialog(DialogID.LIVE_ROOM_DIALOG);
        }
    };

    public void setDialogBitmap(Bitmap mBitmap, String mjumpUrl, int mType) {
        this.mBitmap = mBitmap;
        this.mjumpUrl = mjumpUrl;
        this.mType = mType;
        // Before onCreate the binding is null, so the values are only stored and shown when
        // initView runs during creation.
        if (binding != null) {
            initView();
        }
    }

    private void dismissDelay() {
        // Removing before posting keeps a single five-second timer, restarted from now.
        BaseApplication.commonHandler.removeCallbacks(delayDismissRunnable);
        BaseApplication.commonHandler.postDelayed(delayDismissRunnable, 5 * 1000);
    }
}
