/*
 * A dialog that shows a push address with a copy action, a link to the web guide page, and a close
 * button. The address is kept in pushUrl, so setPushUrl works before or after the views exist.
 * initView reads the stored value, and later calls update the text directly.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtevo.constants.WebUrl;
import com.ixtevo.widget.CustomDialog;
import com.ixtevo.utils.SystemTool;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.GoWebHelper;

/**
 * OBS推流指引: 主播用 OBS 开播时显示推流地址 (创建房间返回的 RespCreateRoom.url), 可以复制,
 * 也可以打开 H5 的 OBS 设置教程 (WebUrl.URL_OBS_GUIDANCE)。LiveContentTopView 建一次后复用,
 * 每次显示前用 setPushUrl 换地址。
 */
public class OBSLiveGuidanceDialog extends CustomDialog<ViewDataBinding> implements View.OnClickListener {
    private final BaseView baseView;
    private String pushUrl;
    private TextView tvPushUrl;

    private OBSLiveGuidanceDialog(BaseView baseView) {
        super(R.layout.fragment_obs_live_guidance, baseView.getContext(), R.style.transparent_dialog);
        this.baseView = baseView;
    }

    /**
     * Builds a new dialog on every call; nothing is cached here.
     */
    public static OBSLiveGuidanceDialog getInstance(BaseView baseView) {
        return new OBSLiveGuidanceDialog(baseView);
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
        if (tvPushUrl != null) {
            tvPushUrl.setText(pushUrl);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvPushUrl = findViewById(R.id.tv_obs_push_url);
        tvPushUrl.setText(pushUrl);
        findViewById(R.id.tv_obs_copy_url).setOnClickListener(this);
        findViewById(R.id.tv_obs_guide).setOnClickListener(this);
        findViewById(R.id.iv_obs_close).setOnClickListener(this);
        // The width is four fifths of the screen, for example 864 px on a 1080 px wide screen.
        setWidth(getScreenWidth(getContext()) * 4 / 5);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_obs_copy_url) {
            // With no address set, a tap on copy does nothing and shows no toast.
            if (pushUrl != null) {
                SystemTool.copyToClipboard(getContext(), pushUrl);
                ToastUtils.show(R.string.copy_success);
            }
        } else if (id == R.id.tv_obs_guide) {
            // baseView, kept from construction, hosts the opened web page.
            GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_OBS_GUIDANCE), true);
        } else if (id == R.id.iv_obs_close) {
            dismiss();
        }
    }
}
