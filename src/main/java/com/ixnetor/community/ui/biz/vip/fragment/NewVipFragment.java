/*
 * Shows the user's VIP state line and wires the page's buttons to the buy dialog, the privilege
 * view and web pages. The state line is filled by the presenter's getVipinfo reply through
 * getVipinfoResult or neverOpenVip. It is requested on create and again whenever a
 * VipInfoRefreshEvent arrives on the bus, which the fragment joins in onViewCreated and leaves in
 * onDestroy. Both the back arrow and the hardware back key set the result through initResult
 * before the page goes.
 */
package com.ixnetor.community.ui.biz.vip.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.eventbus.VipInfoRefreshEvent;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipInitEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;
import com.ixnetor.community.ui.biz.vip.dialog.BuyVipDialog;
import com.ixnetor.community.ui.biz.vip.dialog.VipPowerView;
import com.ixnetor.community.ui.biz.vip.model.VipModel;
import com.ixnetor.community.ui.biz.vip.presenter.VipPresenter;

/**
 * The VIP page: the user's VIP state, the privileges of a VIP level, and buying or renewing in the
 * buy dialog. Opened with a "level", it shows that level's privileges at once. Leaving it hands
 * result code 17 with the user id it was started with, as VipFragment does.
 */
public class NewVipFragment extends YzBaseFragment<ViewDataBinding, VipModel, VipPresenter> implements VipContract.View {

    private String uid;
    private int level;
    private TextView tvVipState;

    /**
     * Puts only the user id in the intent, so a page opened this way keeps level 0 and shows no
     * privileges on entry; a null view starts nothing.
     */
    public static void start(BaseView view, int requestCode, String userId) {
        if (view == null)
            return;
        FragmentIntent intent = new FragmentIntent(NewVipFragment.class);
        intent.putString("user_id", userId);
        view.startFragmentForResult(intent, requestCode);
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        uid = intent.getString("user_id");
        // Defaults to 0 when absent; any value above 0 makes onViewCreated open that level's
        // privileges straight away.
        level = intent.getInt("level", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_vip_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_vip);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> {
            initResult();
            finish();
        });
        TextView records = view.findViewById(R.id.tv_account_right);
        records.setVisibility(View.VISIBLE);
        records.setText(R.string.account_vip_buy_records);
        records.setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/vipBuyRecord/"), true));
        tvVipState = view.findViewById(R.id.tv_vip_state);
        // Math.max makes the button open level 1 when no level was given: level 0 gives 1, level 3
        // gives 3.
        view.findViewById(R.id.tv_vip_power).setOnClickListener(v -> showPower(Math.max(level, 1)));
        view.findViewById(R.id.tv_vip_explain).setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_NEW_VIP_EXPLAN), true));
        view.findViewById(R.id.btn_open_vip).setOnClickListener(v -> BuyVipDialog.newInstance(this, 0).showDialog(this));
        // The reply lands in getVipinfoResult or neverOpenVip, which both write tvVipState, so
        // that field has to be found before this request is made.
        presenter.getVipinfo();
        if (level > 0) {
            showPower(level);
        }
    }

    /**
     * The privileges of one VIP level, over the page.
     */
    private void showPower(int order) {
        ((ViewGroup) getView()).addView(new VipPowerView(getContext(), this, WebUrlHelper.getInstance().getUrl(HttpUrls.URL_VIP_POWER_DESC), order));
    }

    @Subscribe
    public void onEvent(VipInfoRefreshEvent event) {
        // Re-requests the state so the deadline line follows any refresh event posted on the bus.
        presenter.getVipinfo();
    }

    @Override
    public void getVipinfoResult(VipInfoEntity data) {
        // The deadline is the VIP info's failure time, formatted as year, month and day after the
        // deadline label; data and its VIP info are dereferenced, so neither may be null here.
        tvVipState.setText(ResourceUtils.getString(R.string.vip_deadline) + " " + TimeUtils.timeParseYearMonthDay(data.getVipInfo().getFailureTime()));
    }

    @Override
    public void neverOpenVip() {
        tvVipState.setText(ResourceUtils.getString(R.string.not_vip_tips));
    }

    @Override
    public void getCardItem(VipInitEntity vipInitEntity) {
    }

    @Override
    public void getPriceResult(VipPriceEntity data) {
    }

    @Override
    public void getPriceFail() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN sets the result once per press; the key is still passed to the base
        // class, so it is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            initResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initResult() {
        // The result intent names BaseLiveFragment and carries the uid this page was opened with.
        FragmentIntent fraIntent = new FragmentIntent(BaseLiveFragment.class);
        fraIntent.putString("user_id", uid);
        setResult(17, fraIntent);
    }

    @Override
    public void onDestroy() {
        // Leaves the bus joined in onViewCreated before the base teardown runs.
        unregisterEventBus();
        super.onDestroy();
    }
}
