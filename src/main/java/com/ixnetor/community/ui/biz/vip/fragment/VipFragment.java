/*
 * Runs the VIP screen: a deadline line plus a list of purchase options, both filled in by
 * VipPresenter callbacks. initView wires the views and listeners, then asks the presenter for the
 * VIP status and the price list. The presenter answers through getVipinfoResult or neverOpenVip,
 * and through getPriceResult. Tapping a price row either cancels the monthly renewal or starts a
 * purchase. Leaving by the title bar or the back key first sets a result carrying the user id
 * passed to start.
 */
package com.ixnetor.community.ui.biz.vip.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.image.YzImageView;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.TimeUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentVipLayoutBinding;
import com.ixnetor.community.entity.vip.VipInfoEntity;
import com.ixnetor.community.entity.vip.VipInitEntity;
import com.ixnetor.community.entity.vip.VipPriceEntity;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.ui.biz.live.fragment.BaseLiveFragment;
import com.ixnetor.community.ui.biz.vip.adapter.VipPriceAdapter;
import com.ixnetor.community.ui.biz.vip.contract.VipContract;
import com.ixnetor.community.ui.biz.vip.model.VipModel;
import com.ixnetor.community.ui.biz.vip.presenter.VipPresenter;

public class VipFragment extends YzBaseFragment<FragmentVipLayoutBinding, VipModel, VipPresenter>
		implements BaseRecyclerAdapter.OnItemClickListener, VipContract.View, View.OnClickListener {

	/**
	 * When the price response's getCancelMonthly() equals this, row 0 is handled as a cancel of
	 * the monthly plan rather than a purchase (see onItemClick).
	 */
	public final static int CANCELMONTHLY = 1;

	private VipPriceAdapter adapter;

	private RecyclerView mRecycleView;

	private YzTextView mVipTim;

	public YzImageView helpLei;

	private YzTextView mDeadLineTitle;

	/**
	 * User id handed in by start and read in initExtra; initResult returns it to the caller
	 * unchanged.
	 */
	private String uid;

	/**
	 * Opens this screen for a result, and does nothing for a null view. The id goes under the
	 * "user_id" extra, the same key initExtra reads.
	 */
	public static void start(BaseView view, int requestCode, String userId) {
		if (view == null)
			return;
		FragmentIntent intent = new FragmentIntent(VipFragment.class);
		intent.putString("user_id", userId);
		view.startFragmentForResult(intent, requestCode);
	}

	@Override
	protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		uid = intent.getString("user_id");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_vip_layout;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		mVipTim = binding.tvVipTime;
		mRecycleView = binding.recyclerView;
		mDeadLineTitle = binding.deadlineTitle;
		binding.imgHelp.setOnClickListener(this);
		// The help icon is hidden in right-to-left layouts, so onClick only reaches the
		// explanation page in left-to-right locales.
		if (UiTool.isRTL(getContext())) {
			binding.imgHelp.setVisibility(View.GONE);
		}
		mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new VipPriceAdapter(getContext(), this);
		mRecycleView.setAdapter(adapter);
		// The adapter and listeners exist before the two requests go out, because getPriceResult
		// writes into adapter.
		iniEvent();
		presenter.getVipinfo();
		presenter.getPrice();
		// Back through the title bar stores the result first, so the caller gets the user id
		// however the screen then closes.
		binding.yzTitleBar.setOnBackClickListener(new YZTitleBar.OnBackPressListener() {
			@Override
			public boolean onBackClick() {
				initResult();
				return false;
			}
		});
	}

	@Override
	public void onItemClick(View view, int position) {
		// Row 0 with cancelMonthly equal to CANCELMONTHLY opens the cancel dialog. Every other
		// tap, including row 0 with another flag value, goes to the purchase dialog with the row's
		// item and index. mPriceEntity is set only by getPriceResult.
		if (position == 0 && mPriceEntity.getCancelMonthly() == CANCELMONTHLY) {
			presenter.getCancleMonth();
			return;
		}
		presenter.getBuyVip(adapter.getItem(position), position);

	}

	public VipPriceEntity mPriceEntity;

	/**
	 * Keeps the whole response so onItemClick can read its cancel flag, then replaces the adapter
	 * rows with its order list.
	 */
	public void getPriceResult(VipPriceEntity entity) {
		mPriceEntity = entity;
		adapter.setData(entity.getVipOrderList());
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reached only when the presenter sees a non-zero isVip. Shows the deadline label and the
	 * failure time formatted as year-month-day.
	 */
	public void getVipinfoResult(VipInfoEntity entity) {
		mDeadLineTitle.setText(ResourceUtils.getString(R.string.vip_deadline));
		mVipTim.setText(TimeUtils.timeParseYearMonthDay(entity.getVipInfo().getFailureTime()));
	}

	/**
	 * Shown for an isVip of 0; it also clears any date shown earlier.
	 */
	public void neverOpenVip() {
		mDeadLineTitle.setText(ResourceUtils.getString(R.string.not_vip_tips));
		mVipTim.setText("");
	}

	private void iniEvent() {
		adapter.setOnItemClickListener(this);
		// The title bar's right view opens the VIP purchase record page.
		binding.yzTitleBar.getRightView().setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(VipFragment.this, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/vipBuyRecord/"), true));
	}

	/**
	 * Required by VipContract.View; this screen does nothing with the card data.
	 */
	@Override
	public void getCardItem(VipInitEntity resultBody) {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_help) {
			GoWebHelper.getInstance().goWebDefault(this, WebUrlHelper.getInstance().getUrl(WebUrl.URL_VIP_EXPLAIN), false);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down sets the result and closes. The method returns true for every key code,
		// back or not.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			initResult();
			finish();
		}
		return true;
	}

	/**
	 * Result code 17, with an intent for BaseLiveFragment carrying the same user id; both back
	 * paths call this before leaving.
	 */
	private void initResult() {
		FragmentIntent fraIntent = new FragmentIntent(BaseLiveFragment.class);
		fraIntent.putString("user_id", uid);
		setResult(17, fraIntent);
	}

	/**
	 * Contract callback with no action on this screen.
	 */
	@Override
	public void getPriceFail() {
	}
}
