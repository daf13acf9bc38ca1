/*
 * A bottom-anchored, full-width dialog for sending a friend request with a gift. It shows up to
 * three gift slots, the user's diamond balance, a recharge link and an apply button. onCreate
 * builds the slot list and selects the first gift; setData then fills the slots, and clicks move
 * the selection. Apply checks the balance against the selected gift's price, and either shows the
 * not-enough-diamonds dialog or opens the friend verification screen with the target id and gift
 * id.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.widget.ZhaiYouApplyGiftItemView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhaiyouApplyGiftDialog extends Dialog implements View.OnClickListener {

	private BaseView baseView;
	private ZhaiYouApplyGiftItemView selectGift;
	private ZhaiYouApplyGiftItemView gift1;
	private ZhaiYouApplyGiftItemView gift2;
	private ZhaiYouApplyGiftItemView gift3;
	private YzTextView yztv_my_diamond_count;
	private YzTextView yztv_go_recharge;
	private YzTextView yztv_friend_apply;

	/**
	 * Ordered slots, filled by index in setData; built in init, so it is null until onCreate has
	 * run.
	 */
	private List<ZhaiYouApplyGiftItemView> giftItems;

	private String fid;

	/**
	 * Must be called after onCreate. Each entry is bound to the slot with the same index, so more
	 * than three entries runs past the list. Slots without an entry keep the visibility set by the
	 * layout.
	 */
	public void setData(final List<GiftBean> datas,String fid){
		this.fid = fid;
		for (int i = 0; i < datas.size(); i++) {
			giftItems.get(i).setVisibility(View.VISIBLE);
			giftItems.get(i).setData(datas.get(i));
		}
	}

	public ZhaiyouApplyGiftDialog(BaseView baseView, int themeResId) {
		super(baseView.getContext(), themeResId);
		this.baseView = baseView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_zhaiyou_apply_gift);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.width = ScreenUtils.getScreenWidth(getContext());
		init();
	}

	private void init() {
		giftItems = new ArrayList<>();
		gift1 = (ZhaiYouApplyGiftItemView) findViewById(R.id.gift1);
		giftItems.add(gift1);
		gift2 = (ZhaiYouApplyGiftItemView) findViewById(R.id.gift2);
		giftItems.add(gift2);
		gift3 = (ZhaiYouApplyGiftItemView) findViewById(R.id.gift3);
		giftItems.add(gift3);
		yztv_my_diamond_count = (YzTextView) findViewById(R.id.yztv_my_diamond_count);
		// The balance is read once when the dialog is created and is not refreshed afterwards.
		yztv_my_diamond_count.setText(AccountInfoUtils.getCurrentUser().diamond + "");
		yztv_go_recharge = (YzTextView) findViewById(R.id.yztv_go_recharge);
		yztv_friend_apply = (YzTextView) findViewById(R.id.yztv_friend_apply);
		//默认选中第一个礼物
		selectGift = gift1;
		selectGift.setFocus(true);
		initEvent();
	}

	private void initEvent() {
		gift1.setOnClickListener(this);
		gift2.setOnClickListener(this);
		gift3.setOnClickListener(this);
		yztv_go_recharge.setOnClickListener(this);
		yztv_friend_apply.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gift1:
		case R.id.gift2:
		case R.id.gift3:
			if (v instanceof ZhaiYouApplyGiftItemView) {
				// Clicking the already selected gift does nothing; otherwise focus moves from the
				// old gift to the new one.
				if (v.equals(selectGift)) {
					return;
				}
				ZhaiYouApplyGiftItemView giftItem = (ZhaiYouApplyGiftItemView) v;
				giftItem.setFocus(true);
				selectGift.setFocus(false);
				selectGift = giftItem;
			}
			break;
		case R.id.yztv_go_recharge:
			dismiss();
			BuyGemStoneFragment.start(baseView);
			break;
		case R.id.yztv_friend_apply:
			dismiss();
			// If the balance string cannot be parsed, currentGem stays at Integer.MAX_VALUE, so
			// the price check passes and the request proceeds.
			int currentGem = Integer.MAX_VALUE;
			try {
				currentGem = Integer.valueOf(AccountInfoUtils.getCurrentDiamondCount());
			} catch (Exception e) {
				LogUtils.i("加好友送礼转换橙钻异常");
			}

			if(selectGift !=null){
				GiftBean data = selectGift.getData();
				// With a balance of 50 and a price of 100, the difference is -50, so the
				// not-enough dialog is shown instead of the verification screen.
				if(data != null && currentGem - data.getPrice() < 0){
					baseView.getBaseActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {

							// An earlier dialog with the same ID is cancelled first so two copies
							// do not stack. Both the cancel and the recharge button only close the
							// dialog.
							baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
							baseView.getBaseActivity().showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(baseView.getBaseActivity(),

									(View cancelDialog)->//点击取消
											baseView.getBaseActivity().cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),

									(View confirmDialog)->//点击充值
											baseView.getBaseActivity().cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),baseView.getResString(R.string.diamond_insufficient_cannot_gift))

									, DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
						}
					});
					return;
				}

				if(data !=null){
					AddFriendVerifyInfoFragment.start(baseView,fid,data.getGid()+"");
				}else{
					// A selected slot that was never given data leads to the "select a gift"
					// toast.
					YzToastUtils.show(ResourceUtils.getString(R.string.friend_apply_select_gift_empty));
				}
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void show() {
		super.show();
	}

}
