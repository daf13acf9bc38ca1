/*
 * Full-screen dialog that shows the host's end-of-live summary. setEndLive must provide the stats
 * before the dialog first builds its content, because onCreate is the only place the summary view
 * is created and it is created only when stats are present. Tapping the summary asks the owning
 * BaseView to cancel this dialog by its id.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.im.room.EndLive;

public class CancelLiveDialog extends CustomDialog {

    public static CancelLiveDialog getInstance(BaseView baseview) {
        return new CancelLiveDialog(R.layout.cancel_live_dialog,R.style.style_dialog_fullscreen,baseview);
    }

    public CancelLiveDialog(int layoutId, int themeId, BaseView baseView) {
        super(layoutId, baseView.getContext(), themeId);
        mBaseView = baseView;
    }

    private BaseView mBaseView;
    private EndLive mEndLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        // Without stats the layout stays empty, and stats set after creation are not shown.
        if (mEndLive != null) {
            // Built on the application context and filled with the current user's name and avatar
            // plus the live stats.
            OverBroadcastLiveMasterView masterView = new OverBroadcastLiveMasterView(BaseApplication.getAppContext());
            masterView.setRoomNameAndRoomFace(AccountInfoUtils.getCurrentUser().nickname, AccountInfoUtils.getCurrentUser().face);
            masterView.setAddAttention(mEndLive.likenum);
            masterView.setCircuseeNum(mEndLive.looknum);
            masterView.setAddDew(mEndLive.chipnum);
            masterView.setAddZhaiTicket(mEndLive.bonds);
            masterView.setBroadcastLiveDuration(mEndLive.times);

            masterView.setViewOnClickListener(() -> mBaseView.cancelDialog(DialogID.CANCEL_LIVE_DIALOG));
            ((RelativeLayout) findViewById(R.id.relative_root_layout)).addView(masterView);
        }
    }

    public void setEndLive(EndLive endLive) {
        mEndLive = endLive;
    }
}
