/*
 * Full-width overlay that loads a VIP privilege page in a web view, with the order number appended
 * as an order query parameter. It removes itself from its parent when the backdrop or close button
 * is tapped or when the page asks to close. The constructor stores its arguments, then initView
 * inflates and sizes the layout, then setWebView loads the page, which needs the binding initView
 * created.
 */
package com.ixnetor.community.ui.biz.vip.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.webview.fragment.YzWebView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.WebViewListener;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewVipPowerDescBinding;

public class VipPowerView extends FrameLayout {
    private ViewVipPowerDescBinding binding;
    private BaseView mBaseView;
    private String mUrl;
    private int mOrder;
    private YzWebView powerWebView;// 加载webview界面

    public VipPowerView(Context context, BaseView baseView, String url, int orderNum) {
        super(context);
        mBaseView = baseView;
        mUrl = url;
        mOrder = orderNum;
        initView();
        setWebView();
    }

    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_vip_power_desc, this, true);
        RelativeLayout rlParent = binding.rlParent;
        // The cast assumes rlParent sits in a RelativeLayout in view_vip_power_desc.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlParent.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        // Height follows width at a fixed ratio. A 1080 px wide screen gives 1080 / 0.665 ≈
        // 1624.06, cast down to 1624.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(getContext()) / 0.665);
        rlParent.setLayoutParams(layoutParams);
        binding.rootLayout.setOnClickListener(v -> finishPage());
        binding.vipPowerDescClose.setOnClickListener(v -> finishPage());
        binding.webViewVipPower.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
        // The web view's background is given a transparent colour with alpha 0, so what lies
        // behind the web view shows through.
        binding.webViewVipPower.getBackground().setAlpha(0);
    }


    private void setWebView() {
        powerWebView = binding.webViewVipPower;
        // mUrl is replaced by the URL with the order parameter added, so the stored URL and the
        // loaded one match.
        mUrl = YzWebView.addParam("order", String.valueOf(mOrder), mUrl);//拼接特权层级参数
        // Only the two close callbacks act, and both remove the view the same way the close button
        // does.
        powerWebView.initData(mBaseView, mUrl, new WebViewListener() {
            @Override
            public void onPageError(int errorCode) {

            }

            @Override
            public void onPageFinish() {

            }

            @Override
            public void onShareOrHelp(WebViewBeanShareOrHelp webViewBeanShareOrHelp) {

            }

            @Override
            public void onTitleReceived(String title, boolean isShare) {

            }

            @Override
            public void onCloseWebPage() {
                finishPage();
            }

            @Override
            public void onCloseVoice(int roomid) {
                finishPage();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        }, true, true);
    }

    /**
     * Must run while the view is attached. Otherwise getParent returns null and the cast or call
     * fails.
     */
    public void finishPage() {
        ((ViewGroup) getParent()).removeView(this);
    }
}
