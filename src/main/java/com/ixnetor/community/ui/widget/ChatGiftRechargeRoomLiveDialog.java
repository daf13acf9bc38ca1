/*
 * Builds and runs the gift panel for a live room. It turns the gift-list response into category
 * tabs, and each tab is backed by one list in mCategoryLists that the gift pager shows. The send
 * button, count selector, currency balance and chip broadcast strip are kept in step with the
 * focused gift. Viewers get an all-gifts tab at index 0, one tab per server category and the bag
 * list last; anchors get a single tab holding category 1 gifts. onCreate binds views, then onStart
 * rebuilds tabs through updateUi and reselects a tab. Sends pass guardian, bag-stock and download
 * checks before sendGiftState, and bag stock is patched after each send through updataBagGiftData.
 */
package com.ixnetor.community.ui.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.resource.entity.BaseRespGiftList;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.GiftResourceDownloadEvent;
import com.ixtevo.resource.entity.RespExclusiveGiftList;
import com.ixtevo.resource.entity.UnionRespLiveGift;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.FirstRechargeVisibleStateListener;
import com.ixnetor.community.helper.LoopChipGiftBroadcastHelper;
import com.ixnetor.community.helper.live.room.FirstChargeAnimaPlayHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardEvent;
import com.ixnetor.community.ui.biz.dew.fragment.DewAndGoldFireflyFragment;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.guardian.BeGuardianInfoDialog;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;
import com.ixnetor.community.ui.widget.giftLevelProgress.LevelProgressView;
import com.ixnetor.community.util.VersionUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 房间礼物弹框
 */

public class ChatGiftRechargeRoomLiveDialog extends ChatGiftRechargeBaseDialog {

    /**
     * Last category tab the user tapped. onStart reads its tag to restore that tab when the dialog
     * is shown again, and falls back to tab 0 while it is null.
     */
    private View mLastTabClickView;
    private FirstRechargeVisibleStateListener firstRechargeVisibleStateListener;
    /**
     * -1 means the broadcast data has never been fetched, so the first chip-tab selection always
     * triggers a fetch.
     */
    private long lastClickChipGiftTab = -1;// 上一次点击的时间
    /**
     * Time of the latest chip-tab selection, compared against lastClickChipGiftTab to decide
     * whether to fetch again.
     */
    private long currectClickChipGiftTab;// 当前点击的时间
    /**
     * Throttle window of 3000 ms: selections within it of the last fetch reuse the already-fetched
     * broadcast data.
     */
    private int MAX_CLICK_TAB_TIME = 3 * 1000;//单位-毫秒  3秒

    /**
     * Shared by every tab view built in initCategoryItem. The view's tag is its index into both
     * mCategoryLists and vpChat.getPages(), so tags must stay aligned with the order the lists
     * were added.
     */
    private View.OnClickListener onCategoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mLastTabClickView = v;
            int index = (int) v.getTag();
            vpChat.categoryClick(index);
            // The index must be within the pages list, which holds one page count per category
            // list.
            int pageCount = vpChat.getPages().get(index);//该类别下vp的总页数
            // With several pages, the dot indicator is rebuilt and reset to the first dot because
            // a category switch starts at page 0. With a single page only the count is passed, so
            // the indicator decides for itself whether to show.
            if (pageCount > 1) {
                oval_indicator.indicate(pageCount);
                oval_indicator.onPageSelected(0);
            } else {
                oval_indicator.indicate(pageCount);
            }
            // false is passed here; onStart passes true when it restores a tab programmatically.
            tabClick(v, false);
        }
    };


    public ChatGiftRechargeRoomLiveDialog(BaseView baseView, int chooseGiftId, boolean customTabClick) {
        super(baseView, chooseGiftId, customTabClick);
    }

    /**
     * Tabs are rebuilt on every start because updateUi clears and re-adds them. A pending
     * switchCategory takes precedence for viewers; otherwise the last tapped tab and its page
     * (lastPosition) are restored, or tab 0 on first show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        updateUi();
        if (switchCategory != 0 && !isAnchor) {
            switchTabView();
        } else {
            if (mLastTabClickView != null) {
                tabClick(mLastTabClickView, true);
                // Restores the pager page and the focused gift inside that tab, then the balance
                // is refreshed for the restored gift's currency.
                onclickTab((int) mLastTabClickView.getTag(), lastPosition);
                if (currentGift != null) {
                    setCountType(currentGift.getCurrency());
                }
            } else {
                onclickTab(0, lastPosition);
            }
        }

    }

    /**
     * 统一切换到筛选分类礼物
     */
    private int switchCategory;// 标记是否需要切换categoryIndex

    /**
     * Finds the tab whose category gcid equals switchCategory and clicks it, so it runs exactly
     * the path of a user tap. For viewers the tab index is i + 1 because tab 0 is all gifts. For
     * example, gcids [1, 4, 7] with switchCategory 4 match at i = 1 and give tab 2. If no gcid
     * matches, index stays 0 and the first tab is chosen. With empty categorydata nothing happens
     * and switchCategory stays set for the next start.
     */
    public void switchTabView() {
        if (CollectionsUtils.isNotEmpty(mRespGiftList.categorydata)) {
            int index = 0;
            for (int i = 0; i < mRespGiftList.categorydata.size(); i++) {
                if (switchCategory != mRespGiftList.categorydata.get(i).gcid) {
                    continue;
                } else {
                    if (!isAnchor) {// 第0个为“所有礼物”tab
                        index = i + 1;
                    } else {
                        index = i;
                    }
                    break;
                }
            }
            View v = ll_category.getChildAt(index);
            v.performClick();// 定位到对应分类tab
            // Cleared after use so the next onStart restores the last tapped tab instead of
            // jumping again.
            switchCategory = 0;
            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hosting live view gets the first chance at key events. When it reports the event as
        // consumed, the dialog's own handling is skipped.
        if (baseview instanceof BaseLiveContract.BaseLiveView) {
            if (((BaseLiveContract.BaseLiveView) baseview).onKeyDown(keyCode, event)) {
                LogUtils.i("onkeydown，BaseLiveView 消耗");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here before anything else touches them. ll_category is assigned at the
        // end of this method, and it must be set before onStart calls updateUi.
        super.onCreate(savedInstanceState);
        levelProgressView = (LevelProgressView) findViewById(R.id.level_progress_view);
        ytv_gift_send_number = (YzTextView) findViewById(R.id.ytv_gift_send_number);
        ytv_gift_send_number.setOnClickListener(this);
        rl_gift_number_input = (RelativeLayout) findViewById(R.id.rl_gift_number_input);
        btn_confirm_num = (Button) findViewById(R.id.btn_confirm_num);
        btn_confirm_num.setOnClickListener(this);
        yet_gift_num = (YzEditText) findViewById(R.id.yet_gift_num);
        ll_content = (ViewGroup) findViewById(R.id.ll_content);
        view_full_dark = findViewById(R.id.view_full_dark);
        container_gift_send_number = findViewById(R.id.container_gift_send_number);
        container_gift_send_number.setVisibility(View.VISIBLE);
        gift_title_container = (LinearLayout) findViewById(R.id.gift_title_container);
        mSimpleDraweeView = (SimpleDraweeView) findViewById(R.id.sd_first_charge);
        mSimpleDraweeView.setOnClickListener(this);
        // The interval is set to 0 for the first-recharge badge animation.
        mFirstChargeAnimPlayHelper = new FirstChargeAnimaPlayHelper(mSimpleDraweeView).intervalTime(0);
        gift_container = (RelativeLayout) findViewById(R.id.gift_container);
        container_gift_send_number.setOnClickListener(this);
        // The config may arrive asynchronously. liveRichSwitch equal to 1 shows the level
        // progress, while null or any other value hides it. If the config cannot be loaded, the
        // progress view is shown.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig userConfig) {
                if (userConfig.liveRichSwitch!=null && userConfig.liveRichSwitch == 1) {
                    levelProgressView.setVisibility(View.VISIBLE);
                }else{
                    levelProgressView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                levelProgressView.setVisibility(View.VISIBLE);
            }
        });

        tvGiftContext.setVisibility(View.VISIBLE);

        yet_gift_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only the exact text "0" is wiped, so a zero count cannot be entered as typed. Text
            // such as "05" is left unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("0")) {
                    yet_gift_num.setText("");
                }
            }
        });
        showAnima();
        ll_category = (LinearLayout) findViewById(R.id.ll_category);
        // Runs checkLevelData on the shared application handler 300 ms later, after onCreate has
        // returned.
        BaseApplication.commonHandler.postDelayed(() -> checkLevelData(), 300);

    }

    /**
     * The outside first-recharge entry is hidden while this dialog is up and made visible again by
     * hide and onDetachedFromWindow. Without a selected gift, anchors default to currency 5 and
     * viewers to 3. setCountType only distinguishes 5, so 3 shows the diamond balance.
     */
    @Override
    public void show() {
        super.show();
        if (firstRechargeVisibleStateListener != null) {
            firstRechargeVisibleStateListener.setVisibleState(View.GONE);
        }
        if (currentGift != null) {
            setCountType(currentGift.getCurrency());
        } else {
            if (isAnchor) {
                setCountType(5);
            } else {
                setCountType(3);
            }
        }
        if (currentGift != null && currentGift.gifttype == 3) {
            getBagGiftData();
        }
        // An attached empty-bag background means the bag tab is empty, so the send button and mask
        // stay hidden instead of showing the send button.
        if (emptyBagGiftBg != null && emptyBagGiftBg.getParent() != null) {
            tvGive.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        } else {
            showSendButton();
        }
        // The continuous-send button and the mask always start hidden on each show, whichever
        // branch ran above.
        mBtnContinousSend.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
    }

    /**
     * With no gift, sending is disabled and the count selector is hidden. With a gift, the
     * selector appears only when the gift has batch options. It shows the last sent count, or 1
     * when lastSendGiftNum is -1 (nothing sent yet). The balance display then follows the gift's
     * currency.
     */
    @Override
    public void onItemSelected(boolean isBulletScreen) {
        if (currentGift == null) {
            tvGive.setEnabled(false);
            if (container_gift_send_number != null) {
                container_gift_send_number.setVisibility(View.GONE);
            }
        } else {
            tvGive.setEnabled(true);
            tvGive.setVisibility(View.VISIBLE);
            if (currentGift.batchs != null && !currentGift.batchs.isEmpty() && tvGive.getVisibility() == View.VISIBLE) {
                ytv_gift_send_number.setText(lastSendGiftNum != -1 ? "" + lastSendGiftNum : "" + 1);
                container_gift_send_number.setVisibility(View.VISIBLE);
            } else {
                container_gift_send_number.setVisibility(View.GONE);
            }
            setCountType(currentGift.getCurrency());
        }
        updateGuardGift(isBulletScreen);
        setLastGiftData();
    }


    /**
     * 给贵族送礼物时更改按钮背景颜色
     */
    private void updateGuardGift(boolean isBulletScreen) {
        // A guardian-only gift (guard == 1) with a sender guardian value below 0 gets the disabled
        // look. The button still takes clicks, and onClick answers with the become-guardian
        // prompt.
        if (currentGift != null && currentGift.guard == 1 && giftTarget.getSenderGuardian() < 0) {
            //此时送贵族专属礼物，还不是贵族，置灰按钮
            tvGive.setBackgroundResource(R.drawable.layer_blue_btn_disable_status);
        } else {
            tvGive.setBackgroundResource(R.drawable.selector_firefly_btn_style);
        }

    }

    @Override
    public void updateUi() {
        // Anchors get only the category 1 tab, and the broadcast is requested only if that tab was
        // actually added. Viewers get the full tab set after the chip category is dropped when
        // isShowDewGift is false.
        if (isAnchor) {
            updateCategoryByAnchor();
            if (ll_category.getChildCount() > 0) {
                requestChipBoardCastData();
            }
        } else {
            if (!isAnchor && !isShowDewGift()) {
                // The loop iterates a copy so that removing from mRespGiftList.categorydata does
                // not shift the indexes being walked. The removal changes the response object
                // itself, so gcid 1 stays gone for later rebuilds from the same response.
                List<BaseRespGiftList.CategorydataBean> categorydataCopy = new ArrayList<>();
                categorydataCopy.addAll(mRespGiftList.categorydata);
                for (int i = 0; i < categorydataCopy.size(); i++) {
                    BaseRespGiftList.CategorydataBean temp = categorydataCopy.get(i);
                    if (temp.gcid == 1) {//移除筹码礼物
                        mRespGiftList.categorydata.remove(temp);
                    }
                }
            }
            updateCategory();
        }
        // The pager receives the lists just rebuilt before the base class refreshes the rest of
        // the UI.
        vpChat.setDataList(mCategoryLists);
        super.updateUi();
    }

    // 判断是否展示 筹码礼物
    public boolean isShowDewGift() {
        // Returns false while the user config is not loaded yet, so currency-5 gifts and the chip
        // category are hidden until it arrives. Otherwise only chipShowSwitch == 1 enables them.
        if (UserConfigHelper.getInstance().getConfig() == null) {
            return false;
        }
        return UserConfigHelper.getInstance().getConfig().chipShowSwitch == 1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // When the number input panel is open, all pending messages on the dialog's handler are
        // removed (a null token removes every callback and message). The gift content is restored,
        // and a keyboard-hidden event is posted so listeners close the keyboard state.
        if (rl_gift_number_input.getVisibility() != View.GONE) {
            handler.removeCallbacksAndMessages(null);
            ll_content.setVisibility(View.VISIBLE);
            rl_gift_number_input.setVisibility(View.GONE);
            EventBus.get().post(new KeyboardEvent(false));
        }
    }

    @Override
    public void hide() {
        // Same cleanup as dismiss, plus the outside first-recharge entry is made visible again.
        super.hide();
        if (rl_gift_number_input.getVisibility() != View.GONE) {
            handler.removeCallbacksAndMessages(null);
            ll_content.setVisibility(View.VISIBLE);
            rl_gift_number_input.setVisibility(View.GONE);
            EventBus.get().post(new KeyboardEvent(false));
        }
        if (firstRechargeVisibleStateListener != null) {
            firstRechargeVisibleStateListener.setVisibleState(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.container_charge:
            case R.id.tv_charge:
                CustomDialogUtils.setIsJump(true);
                // The gem purchase page opens only for a selected gift whose currency is not 5.
                // Both a currency-5 gift and no selected gift open the exchange page. The dialog
                // is dismissed in both cases.
                if (currentGift != null && currentGift.getCurrency() != 5) {
                    //钻石
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_gift_recharge");
                    BuyGemStoneFragment.start(baseview); // 充值钻石
                } else {
                    baseview.startFragment(DewAndGoldFireflyFragment.class);//打开露珠兑换页面
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_gift_dew_dewexchange");
                }
                dismiss();
                break;

            case R.id.btn_continuous:
                //	--------------------------talkData 数据点---------------------------------
                TalkingDataHelper.getINSTANCE().onEvent(
                        getContext(), "room_gift_even_send");
                //	--------------------------talkData 数据点---------------------------------
                if (currentGift == null) {
                    YzToastUtils.show(baseview.getResString(R.string.please_select_give_gift));
                    return;
                }
                if (giftTarget == null) {
                    YzToastUtils.show(baseview.getResString(R.string.please_select_send_people));
                    return;
                }
                //播放按钮动画
                mBtnContinousSend.playAnimatorOnClick();
                // Bag gifts take the count from the count label and are sent only if the bag holds
                // enough. The label must hold a decimal integer for Integer.valueOf. The bag
                // analytics event fires whether or not the send went ahead.
                if (currentGift.gifttype == 3) {//每次发送背包礼物数量获取
                    String sendNum = ytv_gift_send_number.getText().toString().trim();
                    if (checkBagGiftNum(Integer.valueOf(sendNum), currentGift)) {
                        sendGiftState(sendNum);
                    }
                    sendGiftTalkDataPoint(false);
                    return;
                }
                // Gifts outside the bag are sent with the label text as-is, and the stock check is
                // skipped.
                sendGiftState(ytv_gift_send_number.getText().toString().trim());
                sendGiftTalkDataPoint(true);
                break;
            case R.id.diamond_count_tv:
            case R.id.diamond_count_iv:
            case R.id.coin_count_iv:
                // Unlike the charge button, no selected gift leads to the gem purchase page here,
                // because only a selected currency-5 gift opens the exchange page.
                if (currentGift != null && currentGift.getCurrency() == 5) {
                    baseview.startFragment(DewAndGoldFireflyFragment.class);//打开露珠兑换页面
                } else {
                    //	--------------------------talkData 数据点---------------------------------
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_gift_recharge");
                    //	--------------------------talkData 数据点---------------------------------
                    BuyGemStoneFragment.start(baseview); // 充值钻石
                }
                break;
            case com.footseen.live.R.id.tv_chat_give:
                // Requires a selected gift and a target. A guardian-only gift sent by a
                // non-guardian shows a two-button prompt instead of sending. Cancel closes the
                // prompt; the second button closes it and opens the guardian info dialog for the
                // target's uid.
                if (currentGift.guard == 1 && giftTarget.getSenderGuardian() < 0) {
                    //出提示窗
                    CustomDialog dialog = CustomDialogUtils.showTextTwoButtonDialog(getContext(), ResourceUtils.getString(R.string.send_guardian_gift_without_guard),
                            ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.be_guardian_),
                            v1 -> {
                                baseview.cancelDialog(DialogID.CONFIRM_DIALOG);
                            },
                            v1 -> {
                                baseview.cancelDialog(DialogID.CONFIRM_DIALOG);
                                BeGuardianInfoDialog guardianInfoDialog = new BeGuardianInfoDialog(baseview, giftTarget.getUid() + "");
                                baseview.showDialog(guardianInfoDialog, DialogID.BE_GUARDIAN_DIALOG);
                            }
                    );
                    baseview.showDialog(dialog, DialogID.CONFIRM_DIALOG);
                    return;
                }
                //	--------------------------talkData 数据点---------------------------------
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_gift_send");
                //	--------------------------talkData 数据点---------------------------------
                if (currentGift.gifttype == 3) {//每次发送背包礼物数量获取
                    String sendNum = ytv_gift_send_number.getText().toString().trim();
                    if (checkBagGiftNum(Integer.valueOf(sendNum), currentGift)) {
                        sendGiftState(sendNum);
                    }
                    sendGiftTalkDataPoint(false);
                    return;
                }
                // A WebP gift whose resource has not finished downloading is not sent, and a toast
                // is shown instead. The normal-gift analytics event below is still logged in that
                // case.
                boolean isResourceDownLoading = !currentGift.isHasSuccessDownloadResource()
                        && currentGift.isWebpGift();
                if (isResourceDownLoading) {
                    YzToastUtils.show(R.string.tips_gift_resource_downloading);
                } else {
                    sendGiftState(ytv_gift_send_number.getText().toString().trim());
                }
                sendGiftTalkDataPoint(true);
                break;
        }
    }

    /**
     * 礼物下载或校验完成之后收到的广播，更新data数据
     */
    @Override
    @Subscribe
    public void onEvent(GiftResourceDownloadEvent giftDownloadEvent) {
        LogUtils.i("Event 礼物 onEvent" + giftDownloadEvent.giftBean);
        notifySetDataChangeGridView(giftDownloadEvent.giftBean);
    }


    @Override
    public void onDetachedFromWindow() {
        // Releases the badge animation, restores the outside first-recharge entry and stops
        // broadcast reception when the window goes away.
        super.onDetachedFromWindow();
        if (mFirstChargeAnimPlayHelper != null) {
            mFirstChargeAnimPlayHelper.release();
        }
        if (firstRechargeVisibleStateListener != null) {
            firstRechargeVisibleStateListener.setVisibleState(View.VISIBLE);
        }
        broadcastView.stopReceiveRadio();
    }

    @Subscribe
    public void onEvent(KeyboardEvent keyboardEvent) {
        // Closing the keyboard also closes the number input panel and brings back the gift
        // content; a keyboard-shown event changes nothing here.
        if (!keyboardEvent.keyboardShowing) {
            ll_content.setVisibility(View.VISIBLE);
            rl_gift_number_input.setVisibility(View.GONE);
        }
    }

    /**
     * The position is stored as the view tag and read back by onCategoryClickListener as the list
     * index. Position 0 gets the highlight colour and no divider. Position categorydata.size() +
     * 1, which is the bag slot in the viewer layout, gets a divider and right-to-left direction on
     * RTL locales.
     */
    private View initCategoryItem(int position, String categoryName) {
        LogUtils.debug("yaoshi -----> position" + position);
        View category_item_view = View.inflate(getContext(), R.layout.view_chat_gift_category_item, null);
        category_item_view.setTag(position);
        TextView tv_category_name = (TextView) category_item_view.findViewById(R.id.tv_category_name);
        View line = category_item_view.findViewById(R.id.line);
        tv_category_name.setText(categoryName);

        if (position == 0) {
            tv_category_name.setTextColor(ResourceUtils.getColor(R.color.footseen_pink9));//第一个标签的颜色不同
            line.setVisibility(View.GONE);
        } else if (position == mRespGiftList.categorydata.size() + 1) {

            line.setVisibility(View.VISIBLE);
            //设置“背包”行首风格
            if (UiTool.isRTL(getContext())) {
                tv_category_name.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        category_item_view.setOnClickListener(onCategoryClickListener);
        return category_item_view;
    }

    private void setGiftDatalist(List<GiftBean> datalist) {
        // Replaces the last category list, which is the bag slot in the viewer layout.
        mCategoryLists.set(mCategoryLists.size() - 1, datalist);
    }

    /**
     * 这里判断了礼物 专属礼物的位置,并按照礼物分类分组
     */
    private SparseArray<List<GiftBean>> findGiftCategoryGroup(List<GiftBean> baseDatas, List<GiftBean> exGiftDatas) {
        // Groups gifts by their category value, creating one list per category seen in the base
        // data. Exclusive gifts in the base list still create their category's group but are not
        // added to it. Exclusive gifts from the separate list are inserted afterwards; a gift
        // whose category has no group is dropped.
        SparseArray<List<GiftBean>> group = new SparseArray<>();
        for (int i = 0; i < baseDatas.size(); i++) {
            GiftBean gift = baseDatas.get(i);
            List<GiftBean> category = group.get(gift.category);
            if (category == null) {
                category = new ArrayList<>();
                group.put(gift.category, category);
                LogUtils.debug("chenhj, GiftCategory bean.category -> " + gift.category);
            }
            if (!gift.isExGift) {
                category.add(gift);
            }
        }
        // 专属礼物按position插入：position<list.size，用该位置；否则，放在list末尾；position<0，放在头部。
        if (exGiftDatas != null) {
            for (GiftBean gift : exGiftDatas) {
                List<GiftBean> category = group.get(gift.category);
                if (category == null) {
                    continue;
                }
                // Positions are clamped to [0, size] and inserted in list order, so each insert
                // shifts later ones. With 4 gifts in a category, position 2 inserts at 2, position
                // 9 appends at 4, and position -3 inserts at 0.
                int index = gift.position < category.size() ? gift.position : category.size();
                index = index < 0 ? 0 : index;
                category.add(index, gift);
            }
        }
        return group;
    }

    private void setChooseGift() {
        // For a bag gift, the last focus position is kept unless getItemIsRight reports it, in
        // which case it resets to 0; -1 also maps to 0. Other gifts always refocus the first item
        // of the current page.
        if (lastFocusGift != null && lastFocusGift.gifttype == 3) {//背包礼物
            if (vpChat.getItemIsRight(mLastGiftPosition)) {
                mLastGiftPosition = 0;
                vpChat.focusItemIsNull(mLastGiftPosition);
            }
            vpChat.setFocusedItem(mLastGiftPosition == -1 ? 0 : mLastGiftPosition);
            currentGift = vpChat.getItemInCurrentPage(mLastGiftPosition == -1 ? 0 : mLastGiftPosition);
        } else {
            currentGift = vpChat.getItemInCurrentPage(0);//记录当前礼物对象
            vpChat.setFocusedItem(0);//聚焦第一个item
            mLastGiftPosition = 0;
            onItemSelected(false);//显示发送按钮等,此处调用可能会影响筹码类礼物
        }
        if (null != currentGift) {
            // The second argument is true only when richnum is non-null and greater than 0.
            setFocusGiftData(currentGift.getRichnum(), currentGift.getRichnum() != null && currentGift.getRichnum() > 0 ? true : false);
        }
    }

    /**
     * 背包礼物 隐藏,显示 钻石所有UI
     */

    private void setBagGiftUI(int status) {
        // 除了背包下 所有使用钻石UI都需要由原来的隐藏 显示
        mDiamondCountIv.setVisibility(status);
        // status is a View visibility constant: tabClick passes GONE for the bag tab and VISIBLE
        // for the others, so the balance UI is hidden only in the bag.
        mDiamondCountTv.setVisibility(status);
        // 没有封装的需要显示
        if (container_charge != null) {
            container_charge.setVisibility(status);
        }
    }

    /**
     * 背包礼物为空的时候,处理
     */

    private void initEmptyBagGiftBg() {
        // The background view is inflated once and centred. On later calls it is detached from any
        // current parent first, because a view can have only one parent. It then becomes the
        // pager's overlay while selection, description and level progress are cleared.
        if (emptyBagGiftBg == null) {
            emptyBagGiftBg = View.inflate(getContext(), R.layout.view_chat_bag_gift_category_item_null_bg, null);
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            emptyBagGiftBg.setLayoutParams(mLayoutParams);
        }
        if (emptyBagGiftBg.getParent() != null) {
            ((ViewGroup) emptyBagGiftBg.getParent()).removeView(emptyBagGiftBg);
        }
        gift_container.addView(emptyBagGiftBg);
        tvGive.setVisibility(View.GONE);
        container_gift_send_number.setVisibility(View.GONE);
        lastFocusGift = null;//清除最终聚焦礼物
        currentGift = null;//清楚当前选择的礼物
        if (tvGiftContext != null) {//描述详情 置空
            tvGiftContext.setText("");
        }
        // The level progress is reset to 0 because no gift is selected any more.
        setLevelProgressShow(0);
    }
    private void removeEmptyBagGiftBg() {
        // Removing a view that is not a child leaves the container unchanged, so this is harmless
        // when the background was never added.
        if (emptyBagGiftBg != null) {
            gift_container.removeView(emptyBagGiftBg);
        }
        tvGive.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when the stock covers the request. Zero stock shows a toast, hides the dialog
     * and returns false. Otherwise a dialog offers to send the whole remaining stock; for example,
     * total 3 with a request of 5 offers 3, and confirming sends 3 to giftTarget. The parameter
     * shadows the currentGift field, so the dialog uses the gift passed in.
     */
    private boolean checkBagGiftNum(int giftNum, GiftBean currentGift) {
        if (currentGift.total >= giftNum) {
            return true;
        }
        if (currentGift.total == 0) {
            YzToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
            hide();
            return false;
        }
        CustomDialog giftNotEnoughTipDialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(baseview.getContext(),
                false, "", ResourceUtils.getString(R.string.bag_gift_not_enough) + currentGift.total, null,
                ResourceUtils.getString(R.string.all_send), view1 -> {
                    baseview.cancelDialog(DialogID.BAG_GIFT_NOT_ENOUGH);
                    sendGift(giftTarget, currentGift.total);
                });
        baseview.showDialog(giftNotEnoughTipDialog, DialogID.BAG_GIFT_NOT_ENOUGH);
        return false;
    }

    /**
     * Applied after a bag send with the gift id and its remaining count. An id of -1 or a count of
     * 0 means the bag is out, so a toast is shown and the dialog hides. Otherwise the entry's
     * total is updated in place, or the entry is removed when the count is negative. The list size
     * taken before the loop tells whether a removal happened. A currentGift is required.
     */
    public void updataBagGiftData(int sendGiftId, int bagTotalGiftNum) {
        if (sendGiftId == -1 || bagTotalGiftNum == 0) {//逻辑处理
            YzToastUtils.show(ResourceUtils.getString(R.string.bag_gift_send_empty));
            hide();
            return;
        }
        currentBagGiftNum = lastTabLastList.size();// 发送前的礼物数量 作为 lastTabLastList 如果减少 那么礼物数量的减数
        if (currentGift.getGid() == sendGiftId) {
            currentGift.total = bagTotalGiftNum;//单个礼物身上数量 刷新UI
        }
        // 集合中存在这个礼物 那么确定是否清空
        for (int i = 0; i < lastTabLastList.size(); i++) {
            giftBean = lastTabLastList.get(i);
            if (giftBean.getGid() != sendGiftId) {//不是发送的礼物
                continue;
            }
            // The position field keeps the index of the sent gift. If the id is not in the list,
            // it keeps its previous value.
            position = i;
            if (bagTotalGiftNum > 0) {
                giftBean.total = bagTotalGiftNum;
                lastTabLastList.set(i, giftBean);
            } else {
                lastTabLastList.remove(giftBean);
                ytv_gift_send_number.setText(String.valueOf(1));//重置清空后的数据
            }
            break;
        }
        if (currentBagGiftNum > lastTabLastList.size()) {// 小于了证明 礼物数量会少 等同于刷新礼物
            LogUtils.debug("yaoshi ---->updataBagGiftData" + currentBagGiftNum);
            // When the last bag item was removed, the affected page is rebuilt and the empty-bag
            // background is shown.
            if (CollectionsUtils.isEmpty(lastTabLastList)) {//集合已空 重新重置绘制
                list_upDateGiftData = upDataGiftData(position);
                int _pager = getGiftPosition(list_upDateGiftData, sendGiftId);
                vpChat.getAdapter().replaceFragmentData(getGiftPosition(position), list_upDateGiftData, _pager);
                initEmptyBagGiftBg();//没有礼物了
            }
            // Any removal hides the dialog and turns off auto-dismissal of the continuous-send
            // button.
            hide();//防止出现清空礼物数据刷新显示详情
            autoDismissContinueSendButton = false;
        } else {
            // Without a removal only one cell is redrawn, at the index within its page. With 8
            // items per page, position 10 is cell 2.
            notifySetLocatGiftDataChangeGridView(currentGift, getChangeGiftInVpPage(position), position % vpChat.getItemsPerPage());//刷新第position下标数据
        }
    }

    /**
     * Returns the index of the gift id in the given list, or 0 when it is absent.
     */
    private int getGiftPosition(List<GiftBean> _intUpdateData, int giftId) {
        for (int i = 0; i < _intUpdateData.size(); i++) {
            if (giftId == _intUpdateData.get(i).getGid()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Counts pages from the end of the pager. With 8 per page, 20 bag items and position 10,
     * getGiftPosition gives 20/8 - 10/8 = 1, so a pager of 5 pages yields 5 - 1 - 1 = 3.
     */
    private int getChangeGiftInVpPage(int position) {
        return vpChat.getVpPageTotol() - getGiftPosition(position) - 1;
    }

    /**
     * Refills the shared list_upDateGiftData with the slice of the bag on position's page and
     * returns that same list. With 8 per page and position 10, page 1 covers items 8 to 15 when
     * the bag has 20 items, or 8 to 11 when it has 12 (b = 4). From updataBagGiftData it runs on
     * an empty bag, so b is 0 or below and the list comes back empty.
     */
    private List<GiftBean> upDataGiftData(int position) {
        list_upDateGiftData.clear();
        int _position = position / vpChat.getItemsPerPage();
        if (lastTabLastList.size() >= (_position + 1) * vpChat.getItemsPerPage()) {
            for (int i = _position * vpChat.getItemsPerPage(); i < (_position + 1) * vpChat.getItemsPerPage(); i++) {
                list_upDateGiftData.add(lastTabLastList.get(i));
            }
        } else {
            int b = lastTabLastList.size() - vpChat.getItemsPerPage() * _position;
            for (int i = vpChat.getItemsPerPage() * _position; i < vpChat.getItemsPerPage() * _position + b; i++) {
                list_upDateGiftData.add(lastTabLastList.get(i));
            }
        }
        return list_upDateGiftData;
    }

    /**
     * Integer division gives the bag's page count minus position's page. With 20 items, 8 per page
     * and position 10, that is 2 - 1 = 1.
     */
    private int getGiftPosition(int position) {
        int _position = position / vpChat.getItemsPerPage();
        return lastTabLastList.size() / vpChat.getItemsPerPage() - _position;
    }

    /**
     * Updates the flag and reruns the badge. Before onCreate the animation helper is null, so
     * showAnima returns early and the flag is applied when onCreate calls it.
     */
    public void setFirstCharge(boolean isFirstCharge) {
        isFirstRecharge = isFirstCharge;
        showAnima();
    }

    /**
     * Consumed by the next onStart for viewers, which jumps to this category's tab and then resets
     * it to 0.
     */
    public void setSwitchCategory(int switchCategory) {
        this.switchCategory = switchCategory;
    }

    private void showAnima() {
        if (mFirstChargeAnimPlayHelper == null || mSimpleDraweeView == null) {
            return;
        }
        // The badge shows and plays from the "first_charge/" asset folder only while the user is a
        // first-recharge candidate; otherwise it is hidden.
        if (isFirstRecharge) {
            mSimpleDraweeView.setVisibility(View.VISIBLE);
            mFirstChargeAnimPlayHelper.playAnim("first_charge/",
                    getContext().getString(R.string.anima_name_first_charage_gift));
        } else {
            mSimpleDraweeView.setVisibility(View.GONE);
        }
    }

    private void sendGiftTalkDataPoint(boolean isComboGift) {
        //	--------------------------talkData 数据点---------------------------------
        Map<String, String> map = new HashMap<>();
        // true is logged as a normal gift and false as a bag gift, under the same send event.
        if (isComboGift) {//普通礼物
            map.put("giftType", "normal");
        } else {//背包礼物
            map.put("giftType", "baggage");
        }
        TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(), "room_gift_send", map);
    }

    @Override
    protected void tabClick(View view, boolean pageFollowTabClick) {
        super.tabClick(view, pageFollowTabClick);
        // The tab's tag is its index in mCategoryLists. Work here runs only when that index equals
        // mCurCategoryIndex after super.tabClick has run. The last list is the bag: its data is
        // requested and the balance UI hidden. Other tabs show the balance UI and drop the
        // empty-bag background.
        final int _index = (int) view.getTag();//使用视图tag存储此tab对应的vp页索引值
        if (_index == mCurCategoryIndex) {
            if (_index == mCategoryLists.size() - 1) {
                getBagGiftData();
                setBagGiftUI(View.GONE);
                setRoomLiveTalkDataPoint(false);
            } else {
                setBagGiftUI(View.VISIBLE);
                removeEmptyBagGiftBg();
                setRoomLiveTalkDataPoint(true);
            }
            showChipGiftBoardCastState(_index);
        }
    }

    /**
     * 根据切换的tab数据Index下标，判定是否显示为筹码礼物样式
     *
     * @param _index 当前点击的tab真实下标值
     */
    private void showChipGiftBoardCastState(int _index) {
        // The strip starts hidden. For anchors, reception continues only for a selected currency-5
        // gift. For viewers, it also requires a server category tab whose category has gcid 1;
        // index - 1 is used because tab 0 is all gifts. For example, gcids [1, 4] make tab 1 the
        // chip tab. Every other case stops reception.
        broadcastView.setVisibility(View.GONE);//默认隐藏
        if (isAnchor) {
            if (currentGift == null || currentGift.getCurrency() != 5) {
                broadcastView.stopReceiveRadio();
                return;
            }
            //主播 接收筹码礼物广播 消息
            requestChipBoardCastData();
        } else {
            if (currentGift == null ||
                    _index == 0 || _index == mCategoryLists.size() - 1 ||
                    mRespGiftList.categorydata.get(_index - 1).gcid != 1 ||
                    currentGift.getCurrency() != 5) {//1代表筹码类别， 所有礼物，背包 非筹码货币列表 清除一次广播
                broadcastView.stopReceiveRadio();
                return;
            }
            if (currentGift.getCurrency() == 5) {
                requestChipBoardCastData();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "room_gift_dew");
            }
        }
    }

    private void requestChipBoardCastData() {
        // Fetches at most once per window measured from the last fetch. After a fetch at time T, a
        // selection at T+2000 reuses the data, while one at T+3500 fetches again and becomes the
        // new T. Reception is started in every case.
        currectClickChipGiftTab = System.currentTimeMillis();
        if (lastClickChipGiftTab != -1 && (currectClickChipGiftTab - lastClickChipGiftTab) <= MAX_CLICK_TAB_TIME) {
            // 时间差不超过 MAX_CLICK_TAB_TIME 时不重新拉取数据
            broadcastView.setVisibility(broadcastView.getVisibility());
        } else {
            //	拉取数据，并缓存 数据
            lastClickChipGiftTab = currectClickChipGiftTab;
            getGiftRadioData();
        }
        broadcastView.startReceiveRadio();
    }

    /**
     * 筹码礼物广播--数据获取
     */
    private void getGiftRadioData() {
        // The fetch goes through the shared singleton helper; nothing is returned to this dialog
        // here.
        LoopChipGiftBroadcastHelper.getInstance().getLoopChipGiftBroadcast();
    }

    /**
     * 供用户调用
     */
    private void updateCategory() {
        // Rebuilds the viewer tabs from scratch. The category index resets to 0, and tabs and
        // lists are cleared before the all-gifts list is built.
        mCurCategoryIndex = 0;
        ll_category.removeAllViews();
        mCategoryLists.clear();
        View category_ALL_item_view = initCategoryItem(0, ResourceUtils.getString(R.string.item_gift));
        List<GiftBean> _gifts = new ArrayList<>();
        int currentVersionCode = VersionUtils.getVersionCode(BaseApplication.getAppContext());
        LogUtils.debug("chenhj, GiftVersion appVersion: " + currentVersionCode);
        if (mRespGiftList.data != null) {
            for (int i = 0; i < mRespGiftList.data.size(); i++) {
                GiftBean gift01 = mRespGiftList.data.get(i);
                LogUtils.debug("chenhj, GiftVersion -> gid:" + gift01.getGid()
                        + " name:" + gift01.name + " version:" + gift01.version);
                // A gift is kept only when its version is not above the app's versionCode. For
                // example, app 120 keeps version 120 and skips 130. It must also not be on the
                // room blacklist, and currency-5 gifts also need the chip switch.
                if (currentVersionCode >= gift01.version) {//版本控制
                    if (!isOnBanList(gift01.getGid())
                            && !(gift01.getCurrency() == 5 && !isShowDewGift())) {// 露珠货币礼物需开关开启才展示
                        _gifts.add(gift01);
                    }
                }
            }
        }
        // The all-gifts list goes in at index 0 to match the tab tagged 0.
        mCategoryLists.add(_gifts);
        ll_category.addView(category_ALL_item_view);
        List<GiftBean> exclusiveGifts = null;
        if (mRespGiftList instanceof UnionRespLiveGift) {
            RespExclusiveGiftList exclusiveGiftList = ((UnionRespLiveGift) mRespGiftList).getExGiftList();
            if (exclusiveGiftList != null) {
                exclusiveGifts = exclusiveGiftList.getGiftData();
            }
        }
        // Grouping uses the filtered gifts, so the version, blacklist and chip filters also apply
        // inside each category.
        SparseArray<List<GiftBean>> temp = findGiftCategoryGroup(_gifts, exclusiveGifts);
        if (mRespGiftList.categorydata != null) {
            for (int i = 0; i < mRespGiftList.categorydata.size(); i++) {
                List<GiftBean> _temp = temp.get(mRespGiftList.categorydata.get(i).gcid);
                // Categories without gifts get an empty list, so the tab tagged i + 1 always finds
                // its list at index i + 1.
                if (_temp == null) {
                    _temp = new ArrayList<>();
                }
                mCategoryLists.add(_temp);
                View category_item_view = initCategoryItem(i + 1, mRespGiftList.categorydata.get(i).gcname);
                ll_category.addView(category_item_view);
            }
        }
        //背包的数据集 也是最后一个 "背包"tab
        mCategoryLists.add(lastTabLastList);
        ll_category.addView(initCategoryItem(mCategoryLists.size() - 1, ResourceUtils.getString(R.string.bag_gift)));
        lockLastItem();
    }

    /**
     * Returns true when the gid appears in the room's gift blacklist. With no room data or an
     * empty list, nothing is banned.
     */
    private boolean isOnBanList(int gid) {
        if (respJoinRoom != null && CollectionsUtils.isNotEmpty(respJoinRoom.giftBlackList)) {
            for (Integer i : respJoinRoom.giftBlackList) {
                if (i == gid) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updateCategoryByAnchor() {
        // Anchors filter by version only, with no blacklist or chip switch, and get a single list
        // holding category 1 gifts under a tab tagged 0. There is no all-gifts list or bag list.
        // Without categorydata, neither a list nor a tab is added, so updateUi skips the broadcast
        // request. If no category has gcid 1, the list is added without a tab.
        mCurCategoryIndex = 0;
        ll_category.removeAllViews();
        mCategoryLists.clear();
        List<GiftBean> _gifts = new ArrayList<>();
        int currentVersionCode = VersionUtils.getVersionCode(BaseApplication.getAppContext());
        LogUtils.debug("chenhj, GiftVersion appVersion: " + currentVersionCode);
        if (mRespGiftList.data != null) {
            for (int i = 0; i < mRespGiftList.data.size(); i++) {
                GiftBean gift01 = mRespGiftList.data.get(i);
                LogUtils.debug("chenhj, GiftVersion -> gid:" + gift01.getGid()
                        + " name:" + gift01.name + " version:" + gift01.version);
                if (currentVersionCode >= gift01.version) {//版本控制
                    _gifts.add(gift01);
                }
            }
        }
        List<GiftBean> exclusiveGifts = null;
        if (mRespGiftList instanceof UnionRespLiveGift) {
            RespExclusiveGiftList exclusiveGiftList = ((UnionRespLiveGift) mRespGiftList).getExGiftList();
            if (exclusiveGiftList != null) {
                exclusiveGifts = exclusiveGiftList.getGiftData();
            }
        }
        SparseArray<List<GiftBean>> temp = findGiftCategoryGroup(_gifts, exclusiveGifts);
        if (mRespGiftList.categorydata != null) {
            List<GiftBean> _temp = temp.get(1);
            if (_temp == null) {
                _temp = new ArrayList<>();
            }
            //只添加筹码类别(gcid 1)的礼物
            mCategoryLists.add(_temp);

            for (int i = 0; i < mRespGiftList.categorydata.size(); i++) {
                if (mRespGiftList.categorydata.get(i).gcid == 1) {
                    View category_item_view = initCategoryItem(0, mRespGiftList.categorydata.get(i).gcname);
                    ll_category.addView(category_item_view);
                    break;
                }
            }
        }
    }

    private void lockLastItem() {
        // (1 << 30) - 1 is the largest size a MeasureSpec can carry, so AT_MOST measures the row
        // at its natural content width. The height is fixed at 50 dp.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(50), View.MeasureSpec.EXACTLY);
        ll_category.measure(childWidthSpec, childHeightSpec);
        //分类超出屏幕宽度时 "背包"tab单独放到标题容器中

        int firstRechargePadding = isFirstRecharge ? DensityUtil.dip2px
                (baseview.getContext(), 94) : 0;
        // When the row is wider than the screen, less 94 dp while the first-recharge badge shows,
        // a copy of the bag tab goes into the title container and the row's last tab is hidden.
        // The copy's tag, categorydata.size() + 1, equals the bag's list index; 3 categories give
        // tag 4.
        if (ll_category.getMeasuredWidth() > ScreenUtils.getScreenWidth(baseview.getContext()) - firstRechargePadding) {
            View category_item_view = initCategoryItem(mRespGiftList.categorydata.size() + 1, ResourceUtils.getString(R.string.bag_gift));
            gift_title_container.removeAllViews();
            gift_title_container.setVisibility(View.VISIBLE);
            gift_title_container.addView(category_item_view);
            if (ll_category.getChildAt(ll_category.getChildCount() - 1) != null) {
                ll_category.getChildAt(ll_category.getChildCount() - 1).setVisibility(View.GONE);
            }
            LogUtils.debug("yaoshi  -------> ChatGiftRechargeDialog" + ll_category.getMeasuredWidth() + ">" + ScreenUtils.getScreenWidth(baseview.getContext()));
        } else {
            gift_title_container.removeAllViews();
            gift_title_container.setVisibility(View.GONE);
            LogUtils.debug("yaoshi  -------> ChatGiftRechargeDialog" + ll_category.getMeasuredWidth() + "<" + ScreenUtils.getScreenWidth(baseview.getContext()));
        }
    }

    /***
     * @param position   分类下标
     * @param tabPostion vp页面位置
     */

    private void onclickTab(int position, int tabPostion) {
        LogUtils.debug("yaoshi ------>position:" + position + "     pagePosition:" + tabPostion + "   mLastGiftPosition:" + mLastGiftPosition);
        // The pager moves to the saved page first. When page counts exist, the indicator keeps its
        // last selected dot (or 0 when it is -1), and the gift at mLastGiftPosition (or 0 when it
        // is -1) is refocused and selected. The chip strip is then updated. With no page counts at
        // all, the empty-bag background is shown instead.
        vpChat.setCurrentPage(tabPostion);//跳转到对应的vp页面
        List<Integer> pages = vpChat.getPages();
        if (pages != null && !pages.isEmpty()) {
            final int pageCount = pages.get(position);//根据当前及第几个类别的下标（position）获取该类别下vp的总页数
            if (pageCount > 1) {
                oval_indicator.indicate(pageCount);//指示器判断是否需要显示
                oval_indicator.onPageSelected(oval_indicator.getmLastSelected() == -1 ? 0 : oval_indicator.getmLastSelected());
            } else {
                oval_indicator.indicate(pageCount);
            }
            vpChat.setFocusedItem(mLastGiftPosition == -1 ? 0 : mLastGiftPosition);
            currentGift = vpChat.getItemInCurrentPage(mLastGiftPosition == -1 ? 0 : mLastGiftPosition);// 保存一下当前礼物对象
            onItemSelected(false);//显示发送按钮等,此处调用可能会影响筹码类礼物
            showChipGiftBoardCastState(position);//筹码礼物默认消息显示
            return;
        }
        //显示背包空空如也
        initEmptyBagGiftBg();
    }

    /**
     * 房间礼物tab切换的TalkingData数据点
     */
    private void setRoomLiveTalkDataPoint(boolean isComboGift) {
        // true logs the normal-gift tab event and false the bag tab event.
        if (isComboGift) {
            //房间礼物---普通礼物统计
            TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(), "room_gift_normal");
        } else {
            //房间礼物---背包礼物统计
            TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(), "room_gift_baggage");
        }
    }


    /**
     * The listener is told GONE when the dialog shows and VISIBLE on hide and on detach.
     */
    public void setFirstChargeListener(FirstRechargeVisibleStateListener firstRechargeVisibleStateListener) {
        this.firstRechargeVisibleStateListener = firstRechargeVisibleStateListener;
    }

    /**
     * Only currency 5 is treated differently: it shows the dew icon, the current user's chip
     * balance and the exchange label. Every other value shows the gem icon, the diamond balance
     * and the pay label.
     */
    private void setCountType(int currency) {
        if (currency != 5) {//钻石
            mDiamondCountIv.setImageResource(R.mipmap.icon_gem_45);
            mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond + "");
            tvCharge.setText(ResourceUtils.getString(R.string.pay));
        } else {//露珠
            mDiamondCountIv.setImageResource(R.mipmap.icon_dew_45);
            mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().chip + "");
            tvCharge.setText(ResourceUtils.getString(R.string.exchange));
        }
    }

    private void getBagGiftData() {
    }
}
