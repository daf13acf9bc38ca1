/*
 * Camera anchor view that adds PK support to the base view. It opens the PK type, matching,
 * invitation and refusal dialogs against the presenter, and moves the local camera surface and the
 * remote surface into the PK view's frames. getDisplayView must run before getLocalSurfaceView,
 * because it creates the camera surface that getLocalSurfaceView resizes and returns.
 */
package com.ixnetor.community.ui.biz.live.view;

import android.opengl.GLSurfaceView;
import android.view.SurfaceView;
import android.view.View;

import com.ixtevo.constants.DialogID;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.biz.ui.UiPkSomeoneRefuseBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.biz.ui.UiReceivedInvitationBean;
import com.ixnetor.community.helper.live.streamer.CameraPreviewFrameView;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.ui.biz.live.fragment.AnchorBaseFragment;
import com.ixnetor.community.ui.biz.live.widget.pk.PkRandomOrActDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkReceivedSomeonePkInvitationDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkSomeoneRefuseYourInvitationDialog;
import com.ixnetor.community.ui.biz.live.widget.pk.PkTypeSelectorDialog;

public class AnchorViewImpl extends AnchorBaseViewImpl {
    private SurfaceView remoteView;
    /**
     * This class's own camera surface, separate from the base class's private one; the first
     * getDisplayView call creates it.
     */
    private CameraPreviewFrameView cameraGLSurfaceView;

    public AnchorViewImpl(BaseView mView, AnchorBaseFragment baseFragment) {
        super(mView, baseFragment);
    }

    @Override
    public void showPkDialog(UiPkTypeBean bean) {//选择PK类型
        PkTypeSelectorDialog pk_dialog = new PkTypeSelectorDialog((AnchorContract.AnchorPresent) getRealPresent(), bean);
        pk_dialog.startDialog(pk_dialog);
    }

    @Override
    public void showInfoOrMatchingDialog(UiPkInfoOrMatchingBean bean) {//完善信息匹配/活动dialog
        PkRandomOrActDialog actDialog = new PkRandomOrActDialog(bean, (AnchorContract.AnchorPresent) getRealPresent());
        actDialog.startDialog(actDialog);
    }

    @Override
    public void showSomeonePkInvitationDialog(UiReceivedInvitationBean bean) {//有人发了pk邀请
        //如果主播还没开始pk.或者是一轮qpk的时候。再收到一个一局再来
        if (getRealPresent().getPkState() == -1
                || (StringUtils.equals(bean.uid, getRealPresent().getPkId()) && bean.oneMore && getPkView() != null)) {
            PkReceivedSomeonePkInvitationDialog acceptMissionDialog =
                    new PkReceivedSomeonePkInvitationDialog((AnchorContract.AnchorPresent) getRealPresent(), bean);
            showDialog(acceptMissionDialog, DialogID.PK_DIALOG);
        }
    }

    @Override
    public void setRemoteView(SurfaceView remoteView) {

        // Stored even when the PK view is missing, so getRemoteView still returns it; it is placed
        // in the remote frame only once the binding exists.
        this.remoteView = remoteView;
        if (pkView != null && pkView.binding != null) {
            addPkSurfaceToTarget(remoteView, pkView.binding.flPkVideoAnchorRemote);
        }
    }

    @Override
    public SurfaceView getRemoteView() {
        return remoteView;
    }

    @Override
    public void showSomeoneRefuseYourInvitationDialog(UiPkSomeoneRefuseBean bean) {//有人拒绝你的邀请
        PkSomeoneRefuseYourInvitationDialog invitationDialog = new PkSomeoneRefuseYourInvitationDialog((AnchorContract.AnchorPresent) getRealPresent(), bean);
        showDialog(invitationDialog, DialogID.PK_DIALOG);
    }


    @Override
    public GLSurfaceView getLocalSurfaceView() {

        // While the PK view is visible, the camera content is sized to the local frame and the
        // surface is moved into it; otherwise the surface is returned unchanged.
        if (pkView != null && pkView.getVisibility() == View.VISIBLE) {
            cameraGLSurfaceView.setmContentWidthAndHeight(pkView.binding.flPkVideoAnchorLocal.getWidth(),
                    pkView.binding.flPkVideoAnchorLocal.getHeight());
            addPkSurfaceToTarget(cameraGLSurfaceView, pkView.binding.flPkVideoAnchorLocal);
        }
        return cameraGLSurfaceView;
    }

    @Override
    public View getDisplayView() {
        // The first call creates the surface; later calls reset its content size to full screen,
        // undoing the PK frame size set by getLocalSurfaceView.
        if (cameraGLSurfaceView == null)
            cameraGLSurfaceView = new CameraPreviewFrameView(getContext());
        else
            cameraGLSurfaceView.setmContentWidthAndHeight(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()));
        return cameraGLSurfaceView;
    }


}
