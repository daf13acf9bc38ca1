/*
 * Shows the update title and notes from a VersionUpdateRequest bound into the layout alongside the
 * dialog itself, and handles the update action. On WiFi it starts the download service at once;
 * otherwise it asks first through a confirm dialog. When the result's enforce flag is 1, the
 * dialog cannot be cancelled, its close control is hidden, and it stays open after the download
 * starts.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.ixtevo.constants.DialogID;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogUpdateVersionBinding;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 新版本提示：显示更新标题和内容，点更新时在 WiFi 下直接后台下载，否则先确认是否用流量下载。
 * 强制更新的版本不能关闭。
 */
public class UpdateVersionDialog extends CustomDialog<DialogUpdateVersionBinding> {

    /**
     * Called after a download is started, from either the WiFi path or the confirm path.
     */
    public interface OnClickButtonListener {
        void onClickButton();
    }

    private final BaseView baseView;
    private final VersionUpdateRequest updateBean;
    private OnClickButtonListener onClickButtonListener;

    public UpdateVersionDialog(BaseView baseView, Context context, VersionUpdateRequest updateBean) {
        super(R.layout.dialog_update_version, context);
        this.baseView = baseView;
        this.updateBean = updateBean;
    }

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        this.onClickButtonListener = listener;
    }

    /**
     * Missing update data counts as an optional update.
     */
    private boolean isEnforce() {
        return updateBean != null && updateBean.result != null && updateBean.result.enforce == 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setDialog(this);
        binding.setUpdateBean(updateBean);
        // Back press and outside touch cancel the dialog only for optional updates.
        setCancelable(!isEnforce());
        // the close image and the word over it
        ((android.view.View) binding.ivUpdateVersionClose.getParent()).setVisibility(isEnforce() ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /**
     * 点击更新：WiFi 下直接下载，移动网络下先确认
     */
    public void checkWifiState() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no manager or no active network, info is null and the user is asked before
        // downloading, the same as on mobile data.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            download();
            return;
        }
        // In the two-button confirm, cancel just closes it, while confirm closes it and then
        // downloads; both close by the CONFIRM_DIALOG id.
        baseView.showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(baseView.getBaseActivity(),
                v -> baseView.cancelDialog(DialogID.CONFIRM_DIALOG),
                v -> {
                    baseView.cancelDialog(DialogID.CONFIRM_DIALOG);
                    download();
                }, ResourceUtils.getString(R.string.update_with_mobile_data),
                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm)), DialogID.CONFIRM_DIALOG);
    }

    private void download() {
        Intent intent = new Intent(getContext(), YzService.class);
        intent.setAction(YzService.ACTION_DOWNLOAD_NEW_VERSION);
        // Precondition: updateBean and its result must be non-null when this runs.
        intent.putExtra(YzService.EXTRA_DOWNLOAD_URL, updateBean.result.downurl);
        getContext().startService(intent);
        YzToastUtils.show(ResourceUtils.getString(R.string.update_downloading));
        // The listener runs before any dismiss.
        if (onClickButtonListener != null) {
            onClickButtonListener.onClickButton();
        }
        // Forced updates keep the dialog on screen after the download starts.
        if (!isEnforce()) {
            dismiss();
        }
    }

    public void closeDialog() {
        // cancel works even for forced updates, because setCancelable only governs back press and
        // outside touch.
        cancel();
    }
}
