/*
 * Bottom-anchored gift picker dialog that pages gift grids through a GridViewPager with category
 * tabs, tracks the focused gift, the send quantity and the viewer's balance, and passes each send
 * to an OnSendGiftListener after a chip balance check. show() runs onCreate on first display,
 * which binds the shared views, and then registers the dialog on the EventBus. updateUi needs
 * vpChat from onCreate and the gift data from setGiftData or setGiftDataByCategory. Selection
 * paths (item click, tab change, page swipe) all write currentGift and lastFocusGift, and these
 * feed the balance text, the quantity handling, the description placeholders and the level
 * progress preview. Several views such as ll_category, gift_title_container, ytv_gift_send_number,
 * container_gift_send_number and levelProgressView are read here but not assigned in this class,
 * so subclasses provide them along with onItemSelected.
 */
package com.ixnetor.community.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.hotdata.entity.LevelHotData;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.resource.entity.BagGiftBean;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.GiftResourceDownloadEvent;
import com.ixtevo.resource.entity.GiftWebpResource;
import com.ixtevo.resource.entity.RespGiftList;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.YzDialogInterface;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.CustomDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.SycnAccountEvent;
import com.ixnetor.community.entity.net.pay.FirstChargeBean;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.helper.FirstChargeHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.live.room.FirstChargeAnimaPlayHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.adapter.ChatGiftAdapter;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.RadarLayout;
import com.ixnetor.community.ui.biz.live.widget.RadarView;
import com.ixnetor.community.ui.biz.live.widget.SendGiftNumPopupWindow;
import com.ixnetor.community.ui.widget.dialog.FirstChargeDialog;
import com.ixnetor.community.ui.widget.giftLevelProgress.LevelProgressView;
import com.ixnetor.community.ui.widget.gridviewpager.AdapterCreator;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewGroup;
import com.ixnetor.community.ui.widget.gridviewpager.GridViewPager;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：大 礼物框
 */
public abstract class ChatGiftRechargeBaseDialog extends Dialog implements View.OnClickListener, SendGiftNumPopupWindow.GiftNumCallback, YzDialogInterface {

    protected BaseView baseview;
    protected com.ixnetor.common.ui.widget.YzTextView tvGiftContext;
    protected long testIndex = System.currentTimeMillis();
    protected int from = -1;
    /**
     * Placeholder tokens inside a gift's description; setGiftRichDescrides swaps GIFT_NAME for the
     * gift name, and HOT_VALUE and YINGHUO for the hot number and give price multiplied by the
     * chosen quantity.
     */
    public static final String GIFT_NAME = "{giftname}";
    public static final String HOT_VALUE = "{hotnum}";
    public static final String YINGHUO = "{bonds}";
    /**
     * Reset to false in onDetachedFromWindow.
     */
    protected boolean isFirstRecharge;
    protected YzImageView gift_right;
    /**
     * One entry per category tab; tabClick skips auto-focusing a gift when the chosen tab index
     * equals the last index of this list.
     */
    protected List<List<GiftBean>> mCategoryLists = new ArrayList<>();
    protected List<GiftBean> lastTabLastList = new ArrayList<>();
    protected LinearLayout ll_category;
    protected HorizontalScrollView hsv_category;
    /**
     * Index of the highlighted tab in ll_category; tab views carry their index as an Integer tag,
     * which tabClick compares against this value.
     */
    protected int mCurCategoryIndex = 0;
    /**
     * Pager page seen on the previous onPageSelected call, compared with the new page to tell a
     * forward swipe from a backward one.
     */
    protected int lastPosition = 0;
    protected boolean isAnchor = false;
    protected List<GiftBean> list_upDateGiftData = new ArrayList<>();
    /**
     * -1 means no send has been recorded; setLastGiftData() restores this count only when the
     * recorded gift has the same gid as the focused one.
     */
    protected int lastSendGiftNum = -1;
    /**
     * In-page index of the last selected gift; setChooseGift resets it to 0 when a tab change
     * focuses the first item.
     */
    protected int mLastGiftPosition = -1;
    /**
     * Its categorydata size locates the special tab at index categorydata.size() + 1, which
     * tabClick treats as the lock tab.
     */
    protected RespGiftList mRespGiftList;
    protected OvalIndicator oval_indicator;
    protected TextView mDiamondCountTv;
    protected ImageView mDiamondCountIv;
    protected ImageView mCoinCountIv;
    protected GiftTarget giftTarget;
    protected RadarLayout mBtnContinousSend;
    protected RespJoinRoom respJoinRoom;
    protected GridViewPager<GiftBean> vpChat;
    protected OnSendGiftListener onSendGiftListener;
    protected int currentBagGiftNum;
    protected View emptyBagGiftBg;
    protected GiftBean giftBean;
    protected View maskView;
    protected RelativeLayout rl_gift_number_input, gift_container, bottom_container;
    protected ViewGroup ll_content;
    protected LinearLayout ll_one, gift_title_container;
    protected YzEditText yet_gift_num;
    protected View container_gift_send_number, fillView, container_charge;
    protected TextView tvCharge;
    protected TextView tvGive;
    protected YzTextView ytv_gift_send_number;
    protected RelativeLayout rlBottomContainer;
    protected Button btn_confirm_num;
    protected View view_full_dark;
    protected RoomHomepageBroadcastView broadcastView;
    protected FirstChargeAnimaPlayHelper mFirstChargeAnimPlayHelper;
    protected SimpleDraweeView mSimpleDraweeView;
    protected CirclePageIndicator pageIndicator;
    protected RxManage mRxManage;
    /**
     * Score thresholds taken from level hot data, keeping only entries whose level is 0 or more;
     * the entry at the user's level is the score needed to pass that level, and the entry before
     * it is the score that level started at.
     */
    private List<Long> mLevelSocrelist = new ArrayList<>();
    /**
     * Set by hide(); nothing in this class sets it back to false, so the HideDialogListener path
     * in hide() runs at most once unless outside code clears the flag.
     */
    public boolean isHide = false;
    /**
     * Gift to restore on the next updateUi instead of focusing the first grid item.
     */
    protected GiftBean lastFocusGift;
    protected CustomDialog mFirstChargeDialog;
    /**
     * Gift the quantity, balance and description refer to; null when nothing is focused, for
     * example after switching to the lock tab.
     */
    protected GiftBean currentGift;
    /**
     * Gift context kinds; GIFT_ROOM is also passed as the gift type when refreshing a cell whose
     * resource is not a bag gift.
     */
    public static final int GIFT_ROOM = 0;
    public static final int GIFT_SINGLE_CHAT = 1;
    public static final int GIFT_SINGLE_LIVE = 2;
    public static final int GIFT_BAG = 3;
    /**
     * Currency kinds; the balance and send checks compare getCurrency() with the literal 5, the
     * same value as CHIP_GITF_TYPE.
     */
    public static final int DIAMOND_GITF_TYPE = 3;
    public static final int CHIP_GITF_TYPE = 5;
    private GiftBean lastSendGift;
    protected int position;
    protected LevelProgressView levelProgressView;
    protected LinearLayout giftTabContainer;
    protected List<GiftBean> dataList;
    private boolean dismissFromHidden;
    /**
     * When true, the continuous-send radar finishing its sweep hides the whole dialog; a tap on
     * fill_view sets it back to false.
     */
    public boolean autoDismissContinueSendButton;
    private HideDialogListener hideDialogListener;
    /**
     * Dialog keeps a single dismiss listener, so listeners are collected here and one real
     * listener installed in onCreate calls each of them in insertion order.
     */
    private List<OnDismissListener> onDismissListeners = new ArrayList<>();
    /**
     * Attached in show() and detached in dismiss(), so a sweep that completes after dismissal no
     * longer reaches hide().
     */
    private RadarView.OnSweepCompleteListener mOnSweepCompleteListener = new RadarView.OnSweepCompleteListener() {
        @Override
        public void onSweepComplete() {
            if (autoDismissContinueSendButton) {
                hide();
            }
        }
    };

    public void setRespJoinRoom(RespJoinRoom respJoinRoom) {
        this.respJoinRoom = respJoinRoom;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Duplicates are ignored through List.contains, which uses equals, and there is no
        // removal, so every registered listener fires on each dismissal, including ones added
        // before onCreate installed the real listener.
        if (!onDismissListeners.contains(listener)) {
            onDismissListeners.add(listener);
        }
    }

    /**
     * Bound to the main looper so posted runnables touch views on the UI thread; showSendButton,
     * showInputGiftNumView and onDetachedFromWindow clear all of its pending callbacks.
     */
    protected Handler handler;

    /**
     * Picks which balance to show: if the focused gift's currency is 5 the chip count is shown,
     * otherwise diamonds; with no gift focused, anchors see chips and everyone else sees diamonds.
     */
    private void getData() {
        if (null != currentGift) {
            mDiamondCountTv.setText((currentGift.getCurrency() == 5) ? AccountInfoUtils.getCurrentUser().chip + "" : AccountInfoUtils.getCurrentUser().diamond + "");
        } else {
            if (isAnchor) {
                mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().chip + "");
            } else {
                mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond + "");
            }
        }

    }

    /**
     * Stores the host view, the source context code and the anchor flag; the views themselves are
     * not bound until onCreate runs.
     */
    public ChatGiftRechargeBaseDialog(BaseView baseview, int from, boolean isAnchor) {
        super(baseview.getContext(), R.style.animation_from_bottom_dialog);
        this.baseview = baseview;
        this.from = from;
        this.isAnchor = isAnchor;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setGiftTarget(GiftTarget giftTarget) {
        this.giftTarget = giftTarget;
    }

    @Override
    protected void onCreate(Bundle onCreateBundle) {
        super.onCreate(onCreateBundle);
        setContentView(R.layout.layout_chat_gift_recharge);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog spans the full screen width and sits at the bottom edge.
        attributes.width = ScreenUtils.getScreenWidth(baseview.getContext());
        attributes.gravity = Gravity.BOTTOM;
        // Collects Rx subscriptions made from this dialog, such as the first-charge lookup; they
        // are cancelled in onDetachedFromWindow.
        mRxManage = new RxManage();
        fillView = findViewById(R.id.fill_view);
        vpChat = (GridViewPager) findViewById(R.id.vp_chat);
        oval_indicator = (OvalIndicator) findViewById(R.id.oval_indicator);
        mDiamondCountTv = (TextView) findViewById(R.id.diamond_count_tv);
        mDiamondCountIv = (ImageView) findViewById(R.id.diamond_count_iv);
        mCoinCountIv = (ImageView) findViewById(R.id.coin_count_iv);
        mBtnContinousSend = (RadarLayout) findViewById(R.id.btn_continuous);
        tvCharge = (TextView) findViewById(R.id.tv_charge);
        tvGive = (TextView) findViewById(com.footseen.live.R.id.tv_chat_give);
        hsv_category = (HorizontalScrollView) findViewById(R.id.hsv_category);
        maskView = findViewById(R.id.mask_view);
        container_charge = findViewById(R.id.container_charge);
        giftTabContainer = (LinearLayout) findViewById(R.id.gift_tab_container);
        broadcastView = (RoomHomepageBroadcastView) findViewById(R.id.broadcast_view);
        tvGiftContext = findViewById(R.id.tv_gift_context);
        gift_right = findViewById(R.id.gift_right);
        // Of the views given this listener, only fill_view has a case in this class's onClick;
        // clicks on the others fall to default unless a subclass overrides onClick.
        container_charge.setOnClickListener(this);
        fillView.setOnClickListener(this);
        mCoinCountIv.setOnClickListener(this);
        mDiamondCountTv.setOnClickListener(this);
        mDiamondCountIv.setOnClickListener(this);
        mBtnContinousSend.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        tvGive.setOnClickListener(this);

        // Calls the superclass directly because the overridden setOnDismissListener only appends
        // to onDismissListeners.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                for (OnDismissListener listener : onDismissListeners) {
                    listener.onDismiss(ChatGiftRechargeBaseDialog.this);
                }
            }
        });
        // Keeps the page indicator and the category tabs in step with swipes across category
        // boundaries.
        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // pages holds each category's page count, so the running sum currentTemp is the
                // first page index of the next category. With pages [3,2,4], a forward swipe from
                // page 2 to 3 hits currentTemp 3, shows 2 dots, selects dot 0 and switches to tab
                // 1.
                List<Integer> pages = vpChat.getPages();
                int currentTemp = 0;
                for (int i = 0; i < pages.size(); i++) {
                    currentTemp += pages.get(i);
                    if (lastPosition < position) {
                        if (position == currentTemp) {
                            oval_indicator.indicate(pages.get(i + 1));
                            oval_indicator.onPageSelected(0);
                            // tabClick is called with isPageChange false, so a swipe into a new
                            // category (other than the last one) also focuses the first gift of
                            // the page.
                            tabClick(ll_category.getChildAt(i + 1), false);
                            // 往后滑动
                            break;
                        }
                    } else if (lastPosition > position) {
                        // Backward case: with pages [3,2,4], moving from page 3 to 2 matches
                        // currentTemp - 1 = 2, so the indicator shows category 0's 3 dots with the
                        // last one (index 2) selected, and tab 0 is highlighted.
                        if (position == currentTemp - 1) {
                            oval_indicator.indicate(pages.get(i));
                            oval_indicator.onPageSelected(pages.get(i) - 1);
                            tabClick(ll_category.getChildAt(i), false);
                            // 往前滑动
                            break;
                        }
                    }

                    // Within a category, the dot index is the page minus that category's first
                    // page; for pages [3,2,4] and page 4 the loop reaches currentTemp 5 and
                    // selects dot 4 - (5 - 2) = 1.
                    if (position < currentTemp) {
                        oval_indicator.onPageSelected(position - (currentTemp - pages.get(i)));
                        break;
                    }
                }
                // Updated after the loop so the next call compares against this page.
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Image loading is paused while the pager moves and resumed once it settles.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // resume
                    ImageLoaderHelper.getInstance().resume(baseview.getContext());
                } else {
                    ImageLoaderHelper.getInstance().pause(baseview.getContext());
                }
            }
        });
    }




    public void setGiftNum(int num) {
        // Does nothing until a subclass has bound the quantity text view.
        if (this.ytv_gift_send_number != null) {
            this.ytv_gift_send_number.setText(String.valueOf(num));
        }
    }

    /**
     * Falls back to 1 when the quantity selector is hidden, its text is empty, or it reads 0;
     * non-numeric text makes Integer.valueOf throw NumberFormatException.
     */
    public int getGiftNum() {
        int giftNum = 1;
        if (container_gift_send_number.getVisibility() == View.VISIBLE) {
            String num = ytv_gift_send_number.getText().toString().trim();
            if (!TextUtils.isEmpty(num)) {
                int tempNum = Integer.valueOf(num);
                if (0 != tempNum) {
                    giftNum = tempNum;
                }
            }
        }

        return giftNum;
    }

    public GiftBean getCurrentGift() {
        return currentGift;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (vpChat != null) {
            showSendButton();
        }
        getData();
    }

    /**
     * Keeps the whole response because tabClick needs categorydata to locate the lock tab.
     */
    public void setGiftDataByCategory(RespGiftList gftList) {
        mRespGiftList = gftList;
        dataList = gftList.data;
    }

    public void setGiftData(List<GiftBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Must run after onCreate because it uses vpChat; it installs how each page's grid adapter is
     * built, refreshed and clicked, then chooses the focused gift.
     */
    public void updateUi() {
        vpChat.setAdapterCreator(new AdapterCreator<GiftBean>() {
            @Override
            public FocusableAdapter createAdapter(GridView gridView, List<GiftBean> dataToSetDataToAdapter) {
                ChatGiftAdapter adapter = new ChatGiftAdapter(baseview.getContext(), gridView, from);
                adapter.setData(dataToSetDataToAdapter);
                return adapter;
            }

            @Override
            public AdapterView.OnItemClickListener createOnItemClickListener() {
                return new OnGiftItemClickListener();
            }

            @Override
            public void notifyAdapterData(FocusableAdapter adapter, List<GiftBean> dataToSetDataToAdapter) {
                ChatGiftAdapter ad = (ChatGiftAdapter) adapter;
                ad.setData(dataToSetDataToAdapter);
                ad.notifyDataSetChanged();
            }

        });

        // On first use the first item of the current page gets focus and the indicator is reset;
        // afterwards the remembered gift becomes current again without moving grid focus.
        if (lastFocusGift == null) {
            vpChat.setFocusedItem(0);
            oval_indicator.indicate(0);
            oval_indicator.onPageSelected(0);
            currentGift = vpChat.getItemInCurrentPage(0);
        } else {
            currentGift = lastFocusGift;
        }

        // Passes false because this selection comes from setup, not from the user.
        onItemSelected(false);
        // After the account sync returns, the balance text is refreshed with the same
        // chip-or-diamond rule as getData.
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe obj) {
                if (null != currentGift) {
                    mDiamondCountTv.setText((currentGift.getCurrency() == 5) ? AccountInfoUtils.getCurrentUser().chip + "" : AccountInfoUtils.getCurrentUser().diamond + "");
                } else {
                    if (isAnchor) {
                        mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().chip + "");
                    } else {
                        mDiamondCountTv.setText(AccountInfoUtils.getCurrentUser().diamond + "");
                    }
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        });

    }


    /**
     * super.show() goes first so onCreate has run and mBtnContinousSend exists before the sweep
     * listener is attached.
     */
    @Override
    public void show() {
        super.show();
        // Registered on every show; unregistration happens only in onDetachedFromWindow.
        EventBus.get().register(this);
        LogUtils.i("Event 礼物 EventBus.get().register(this)");
        mBtnContinousSend.setOnSweepCompleteListener(mOnSweepCompleteListener);
        if (levelProgressView != null) {
            if (levelProgressView.getVisibility() == View.VISIBLE) {
                // Level data is only rebuilt while the progress view is visible.
                checkLevelData();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaching the sweep listener keeps a late radar completion from calling hide() on a
        // dismissed dialog.
        mBtnContinousSend.setOnSweepCompleteListener(null);
    }

    /**
     * 隐藏
     */
    public void hide() {
        // The outside listener is told only on the first hide; the send button is restored at the
        // same time, then the listener is dropped so later hides just dismiss.
        if (hideDialogListener != null && !isHide()) {
            hideDialogListener.hideDialog();
            showSendButton();
        }
        hideDialogListener = null;
        isHide = true;
        dismiss();
    }

    public boolean isHide() {
        return isHide;
    }

    public void setDismissFromHidden(boolean dismissFromHidden) {
        this.dismissFromHidden = dismissFromHidden;
    }

    @Override
    public boolean getDismissFromHidden() {
        return dismissFromHidden;
    }

    public abstract void onItemSelected(boolean fromUserSelected);

    /**
     * Sends with an explicit count only when the quantity selector is visible and its text is
     * neither empty nor "1"; every other case sends a single gift.
     */
    protected void sendGiftState(String giftNumString) {
        if (container_gift_send_number.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(giftNumString) && !giftNumString.equals("1")) {
                sendGift(giftTarget, Integer.valueOf(giftNumString));
            } else {
                sendGift(giftTarget);
            }
        } else {
            sendGift(giftTarget);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sd_first_charge:
                // The first-charge dialog opens only when the fetched bean reports that the first
                // charge is still available.
                FirstChargeHelper.newInstance().showFirstChargeDialog(mRxManage, firstChargeBean -> {
                    if (firstChargeBean.isFirstCharge()) {
                        showFirstChargeDialog(firstChargeBean);
                    }
                });
                break;
            case R.id.btn_confirm_num:
                String num = yet_gift_num.getText().toString().trim();
                if (!TextUtils.isEmpty(num)) {
                    // Input longer than 7 characters is clamped to 9999999, for example "12345678"
                    // becomes 9999999, which keeps the later Integer.parseInt within int range.
                    if( num.length()>7){
                        setGiftNumView("9999999");
                    }else{
                        setGiftNumView(num);
                    }
                    // Clears the field, closes the input panel and hides the keyboard once a count
                    // has been accepted; empty input leaves the panel open.
                    yet_gift_num.setText("");
                    rl_gift_number_input.setVisibility(View.GONE);
                    KeyboardUtil.hideKeyboard(yet_gift_num);
                }
                break;
            case R.id.container_gift_send_number:
            case R.id.ytv_gift_send_number:
                view_full_dark.setVisibility(View.VISIBLE);
                SendGiftNumPopupWindow sendGiftNumPopupWindow = new SendGiftNumPopupWindow(baseview.getContext(), 1);
                // When setGiftNumbers returns false for this gift's batchs, the whole quantity
                // selector is hidden, so getGiftNum and sendGiftState fall back to 1.
                if (sendGiftNumPopupWindow.setGiftNumbers(currentGift.batchs)) {
                    sendGiftNumPopupWindow.setCallback(ChatGiftRechargeBaseDialog.this);
                    sendGiftNumPopupWindow.setOnDismissListener(() -> view_full_dark.setVisibility(View.GONE));
                    sendGiftNumPopupWindow.showAbove(ytv_gift_send_number, DensityUtil.dip2px(BaseApplication.getAppContext(), 0));
                } else {
                    view_full_dark.setVisibility(View.GONE);
                    container_gift_send_number.setVisibility(View.GONE);
                }
                break;

            case R.id.fill_view:
                // 由外部监听者在此处进行隐藏更改
                hide();
                autoDismissContinueSendButton = false;
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(GiftResourceDownloadEvent event) {
        LogUtils.i("Event 礼物 onEvent");
        notifySetDataChangeGridView(event.giftBean);
    }

    /***
     * 检查刷新所有gridview
     * @param giftBean
     */
    protected void notifySetDataChangeGridView(GiftWebpResource giftBean) {
        // Only pages currently held as children of the ViewPager are scanned; within them each
        // cell whose ViewHolder resourceID equals the resource key is refreshed, bag gifts with
        // their own type and total, other gifts as GIFT_ROOM with a count of 0.
        if (giftBean == null) {
            return;
        }
        ViewPager viewPager = vpChat.getViewPager();
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewPager.getChildAt(i);
            if (child instanceof GridViewGroup) {
                GridView gridView = ((GridViewGroup) child).getGridView();
                int gridSubView = gridView.getChildCount();
                for (int j = 0; j < gridSubView; j++) {
                    View subView = gridView.getChildAt(j);
                    Object tag = subView.getTag();
                    if (tag instanceof ChatGiftAdapter.ViewHolder) {
                        ChatGiftAdapter.ViewHolder viewHolder = (ChatGiftAdapter.ViewHolder) tag;
                        if (giftBean.getResourceKey().equals(viewHolder.resourceID)) {
                            if (giftBean instanceof BagGiftBean) {
                                BagGiftBean bagGiftBean = (BagGiftBean) giftBean;
                                viewHolder.updateUi(bagGiftBean, bagGiftBean.gifttype, bagGiftBean.total, 1);
                            } else {
                                viewHolder.updateUi(giftBean, GIFT_ROOM, 0, 1);
                            }

                        }
                    }
                }
            }
        }
    }

    /***
     * 检查刷新本地指定gridview
     * @param giftBean
     */
    protected void notifySetLocatGiftDataChangeGridView(GiftBean giftBean, int pageIndex, int gridIndex) {
        // Refreshes the one cell at gridIndex among the visible children of page pageIndex; if
        // that cell shows a different resource, every held page is scanned instead, and nothing
        // happens when the cell's tag is not a ViewHolder.
        View data = upDateLocationGift(pageIndex, gridIndex);
        Object tag = data.getTag();
        if (tag instanceof ChatGiftAdapter.ViewHolder) {
            ChatGiftAdapter.ViewHolder viewHolder = (ChatGiftAdapter.ViewHolder) tag;
            if (giftBean.getResourceKey() != null && giftBean.getResourceKey().equals(viewHolder.resourceID)) {
                if (giftBean instanceof BagGiftBean) {
                    BagGiftBean bagGiftBean = (BagGiftBean) giftBean;
                    viewHolder.updateUi(giftBean, bagGiftBean.gifttype, bagGiftBean.total, 1);
                } else {
                    viewHolder.updateUi(giftBean, GIFT_ROOM, 0, 1);
                }

            } else {
                //刷新所有gridView
                notifySetDataChangeGridView(giftBean);
            }
        }
    }

    protected void sendGift(GiftTarget giftTarget) {
        sendGift(giftTarget, 1);
    }

    protected void sendGift(GiftTarget giftTarget, int num) {
        // On success the listener receives the current gift and count; without a listener the send
        // is dropped silently.
        if (checkCountEnoughToSendGift(num)) {
            if (onSendGiftListener != null) {
                onSendGiftListener.onSendGift(giftTarget, currentGift, num);
            }
        } else {
            // When chips are short, a two-button dialog offers an exchange page; its confirm
            // action cancels that dialog by its id, opens the page through GoWebHelper and
            // dismisses this gift dialog.
            CustomDialog dialog = CustomDialogUtils.showTitleVisibleTwoBtnDialog(baseview.getContext(), true, ResourceUtils.getString(R.string.chip_no_enough), ResourceUtils.getString(R.string.chip_not_enough_tips), null, ResourceUtils.getString(R.string.go_to_exchange),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseview.cancelDialog(DialogID.CHIP_NOT_ENOUGH_TO_SEND);
                            GoWebHelper.getInstance().goWebDefault(baseview, WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/exchangeDew.html"), true);
                            dismiss();
                        }
                    });
            baseview.showDialog(dialog, DialogID.CHIP_NOT_ENOUGH_TO_SEND);
        }
    }

    /**
     * 判断是否余额是否足够发送礼物
     * @param num
     * @return false不足，true足够
     */
    private boolean checkCountEnoughToSendGift(int num) {
        // Only chip gifts (currency 5) are checked here; any other currency always passes. A chip
        // gift priced 20 sent 5 times needs at least 100 chips.
        return (currentGift.getCurrency() != 5 || AccountInfoUtils.getCurrentUser().chip >= currentGift.getPrice() * num);
    }

    public void refreshDiamondAndCoin(long diamond, long coin) {
        LogUtils.i("mDiamondCountTv.setText:" + diamond);
        // Chip gifts show the coin value, others the diamond value. With no gift focused, anchors
        // see coin and everyone else sees diamond.
        if (currentGift != null ? currentGift.getCurrency() == 5 : isAnchor) {
            mDiamondCountTv.setText(coin + "");
        } else {
            mDiamondCountTv.setText(diamond + "");
        }
    }

    public void setOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        this.onSendGiftListener = onSendGiftListener;
    }


    public interface OnSendGiftListener {
        void onSendGift(final GiftTarget giftTarget, GiftBean resBean, int num);
    }


    /**
     * Also drops every pending handler callback, including a keyboard request queued by
     * showInputGiftNumView.
     */
    public void showSendButton() {
        mBtnContinousSend.setVisibility(View.GONE);
        tvGive.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * The mask covers the panel while the radar button plays.
     */
    public void showContinousSendButton() {
        LogUtils.debug("play showContinousSendButton");
        tvGive.setVisibility(View.GONE);
        maskView.setVisibility(View.VISIBLE);
        mBtnContinousSend.playWithSetVisible();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the register made in show(), and cancels pending handler work and Rx
        // subscriptions started by this dialog.
        EventBus.get().unregister(this);
        LogUtils.i("Event 礼物 EventBus.get().unregister(this)");
        handler.removeCallbacksAndMessages(null);
        isFirstRecharge = false;
        if (mRxManage != null) {
            mRxManage.unsubscribe();
        }
    }

    @Override
    public void showInputGiftNumView() {
        long time = System.currentTimeMillis();
        // Swaps the gift content for the number input panel.
        ll_content.setVisibility(View.GONE);
        rl_gift_number_input.setVisibility(View.VISIBLE);
        if (baseview instanceof BaseLiveContract.BaseLiveView) {
            ((BaseLiveContract.BaseLiveView) baseview).setViewMode(7);
        }
        // The keyboard request is queued 50 ms later, after the visibility change has been posted,
        // and replaces any request still pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(yet_gift_num);
            }
        }, 50);
        LogUtils.debug("dev1, number cost " + (System.currentTimeMillis() - time));
    }

    @Override
    public void setGiftNumber(String num) {
        setGiftNumView(num);
    }

    /**
     * Text is written before parsing so setFocusGiftData reads the new count; for counts above 1
     * the preview and description are refreshed with the gift's rich number, treating null as 0. A
     * count of "1" only updates the text.
     */
    private void setGiftNumView(String num) {
        this.ytv_gift_send_number.setText(String.valueOf(num));
        if (num != null) {
            int getNum = Integer.parseInt(num);
            if (getNum > 1 && currentGift != null) {
                setFocusGiftData(currentGift.getRichnum() == null ? 0 : currentGift.getRichnum(), currentGift.getRichnum() != null && currentGift.getRichnum() > 0);
            }
        }
    }

    public void setLastGiftData(GiftBean gift, int giftNum) {
        this.lastSendGift = gift;
        this.lastSendGiftNum = giftNum;
    }

    protected void setLastGiftData() {
        // Restores the last count only when the last sent gift has the same gid as the focused one
        // and a count was recorded; otherwise resets to 1.
        if (lastSendGift != null && currentGift != null && lastSendGift.getGid() == currentGift.getGid() && lastSendGiftNum != -1) {
            setGiftNumView(lastSendGiftNum + "");
        } else {
            setGiftNumView("1");
        }
    }

    protected void tabClick(View v, boolean isPageChange) {
        // Tab views must carry an Integer tag; tapping the tab that is already current does
        // nothing.
        int index = (Integer) v.getTag();
        if (index != mCurCategoryIndex) {
            LogUtils.debug("dev1, tabClick " + index + "-" + v.getVisibility() + "-" + hsv_category.getMeasuredWidth() + "-" + v.getMeasuredWidth());
            int[] pointTabGiftPosition = new int[2];
            int[] pointGiftTitleLocation = new int[2];
            hsv_category.getLocationOnScreen(pointGiftTitleLocation);
            v.getLocationOnScreen(pointTabGiftPosition);
            LogUtils.debug("dev2, tabClick " + index + "-" + pointGiftTitleLocation[0] + "-" + pointTabGiftPosition[0]);
            // Scrolls the tab strip so the new tab comes into view before the highlight moves.
            setGiftTitlePosition(pointTabGiftPosition, pointGiftTitleLocation, v);
            View lastVM = ll_category.getChildAt(mCurCategoryIndex);
            TextView tv_last = (TextView) lastVM.findViewById(R.id.tv_category_name);
            tv_last.setTextColor(ResourceUtils.getColor(R.color.gray_858585));
            tv_last.getPaint().setFakeBoldText(false);
            ImageView lastIv = (ImageView) lastVM.findViewById(R.id.iv_light_point);
            lastIv.setVisibility(View.INVISIBLE);
            // Leaving the lock tab (index categorydata.size() + 1, never 0) turns off the
            // highlight in gift_title_container.
            if (mCurCategoryIndex != 0 && mRespGiftList.categorydata.size() + 1 == mCurCategoryIndex) {
                setLockItem(false);
            }
            TextView tv_select = (TextView) ll_category.getChildAt(index).findViewById(R.id.tv_category_name);
            tv_select.setTextColor(ResourceUtils.getColor(R.color.footseen_pink8));
            tv_select.getPaint().setFakeBoldText(true);
            // With categorydata of size 3 the lock tab is index 4; entering it clears currentGift
            // and lights the static entry instead of a grid gift.
            if (index != 0 && mRespGiftList.categorydata.size() + 1 == index) { // 全部礼物不需要
                currentGift = null; // 选中 小丝带
                setLockItem(true);
            }
            mCurCategoryIndex = index;

            // The first gift is auto-focused except for the last category tab and for calls made
            // with isPageChange true.
            if (index != mCategoryLists.size() - 1 && !isPageChange) {
                setChooseGift();
            }

        }
    }

    private void setChooseGift() {
        // Focuses the first gift of the current page; if the page has none, currentGift stays null
        // and the description text is cleared.
        currentGift = vpChat.getItemInCurrentPage(0);
        lastFocusGift = currentGift;
        mLastGiftPosition = 0;
        if (currentGift != null) {
            vpChat.setFocusedItem(0);
        }
        onItemSelected(false);
        if (currentGift != null) {
            setFocusGiftData(currentGift.getRichnum() == null ? 0 : currentGift.getRichnum(), currentGift.getRichnum() == null ? false : currentGift.getRichnum() > 0 ? true : false);
        } else {
            tvGiftContext.setText("");
        }
    }

    private void setLockItem(boolean fousTablock) {
        // Styles the first child of gift_title_container as selected or not; nothing happens while
        // that container is hidden or empty.
        if (gift_title_container.getVisibility() == View.VISIBLE) {
            if (gift_title_container.getChildCount() > 0) {
                View viewLock = gift_title_container.getChildAt(0);
                TextView tv_gift_name = (TextView) viewLock.findViewById(R.id.tv_category_name);
                ImageView iv_light_point = (ImageView) viewLock.findViewById(R.id.iv_light_point);
                if (fousTablock) {
                    iv_light_point.setVisibility(View.VISIBLE);
                    tv_gift_name.setTextColor(ResourceUtils.getColor(R.color.footseen_pink9));
                } else {
                    iv_light_point.setVisibility(View.INVISIBLE);
                    tv_gift_name.setTextColor(ResourceUtils.getColor(R.color.gray_858585));
                }
            }
        }
    }

    protected void selectItem(final int position, boolean fromUser) {
        // Any exception during selection is printed and the grid adapter is refreshed so the pages
        // are rebuilt.
        try {
            mLastGiftPosition = position;
            currentGift = vpChat.getItemInCurrentPage(position);
            if (currentGift == null) {
                return;
            }
            lastFocusGift = currentGift;
            onItemSelected(fromUser);
            // Without a recipient the gift still becomes current, but a toast asks the user to
            // pick someone and the grid cell is not focused.
            if (giftTarget != null) {
                vpChat.setFocusedItem(position);
            } else {
                YzToastUtils.show(baseview.getResString(R.string.please_gift_send_other_people));
            }
            setFocusGiftData(currentGift.getRichnum(), currentGift.getRichnum() > 0 ? true : false);
        } catch (Exception e) {
            e.printStackTrace();
            vpChat.getAdapter().notifyDataSetChanged();
        }

    }

    private View upDateLocationGift(int pageIndex, int gridIndex) {
        // gridIndex counts the grid's child views, so it only finds cells that are currently laid
        // out.
        return vpChat.getAdapter().getGridViewGroup(pageIndex).getGridView().getChildAt(gridIndex);
    }


    /**
     * Every grid tap is treated as a user selection.
     */
    private class OnGiftItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position, true);
        }
    }


    private void showFirstChargeDialog(FirstChargeBean firstChargeBean) {
        // The first-charge dialog is given the recipient uid; confirming it hides this dialog.
        FirstChargeDialog.newInstance(baseview).showDialog(firstChargeBean, giftTarget.uid + "", baseview, new FirstChargeDialog.FirstChargeConfirmListener() {
            @Override
            public void onclickConfirmBtn() {
                hide();
            }
        });
    }


    /***
     * hsv_category 标签全称 gift_title_container 静态标签(全部礼物...)  ll_category 动态标签(A...)
     * 点击tab标签时横向滑动
     * @param pointTabGiftPosition
     * @param pointGiftTitleLocation
     * @param view
     */
    private void setGiftTitlePosition(int[] pointTabGiftPosition, int[] pointGiftTitleLocation, View view) {
        // If the tab starts left of the strip, the strip scrolls by the negative gap, for example
        // a tab at x = -40 with the strip at x = 0 scrolls by -40. If its right edge passes the
        // strip's right edge minus the static title container and the drawee widths, the strip
        // scrolls by the tab's on-screen x.
        if (hsv_category == null || gift_title_container == null) return;
        if (pointTabGiftPosition[0] < pointGiftTitleLocation[0]) { //点击第一个往左滑动
            int moveDis = pointTabGiftPosition[0] - pointGiftTitleLocation[0];
            hsv_category.smoothScrollBy(moveDis, 0);
        } else if (pointTabGiftPosition[0] + view.getMeasuredWidth() > pointGiftTitleLocation[0] + hsv_category.getMeasuredWidth() - gift_title_container.getMeasuredWidth() - mSimpleDraweeView.getMeasuredWidth()) {
            hsv_category.smoothScrollBy(pointTabGiftPosition[0], 0);
        }
    }


    /**
     * 主播金币变更推送
     *
     * @param event
     */
    @Subscribe
    public void onEvent(SycnAccountEvent event) {
        // Re-reads the stored account values and applies the currency rule in
        // refreshDiamondAndCoin.
        refreshDiamondAndCoin(AccountInfoUtils.getCurrentUser().diamond, AccountInfoUtils.getCurrentUser().chip);
    }


    /**
     * Told when the dialog is hidden the first time through hide().
     */
    public interface HideDialogListener {
        void hideDialog();
    }

    public void setHideDialogListener(HideDialogListener hideDialogListener) {
        this.hideDialogListener = hideDialogListener;
    }


    /**
     * 说明：目标用户
     */
    public static class GiftTarget {
        private long senderGuardian;
        private String nickname, preId, giftKey, exMd5;
        private int sex;
        private long uid;

        public GiftTarget(long uid, String preId, String nickname, int sex, long senderGuardian, String giftKey, String exMd5) {
            this.uid = uid;
            this.exMd5 = exMd5;
            this.giftKey = giftKey;
            this.senderGuardian = senderGuardian;
            this.nickname = nickname;
            this.sex = sex;
            this.preId = preId;
        }

        public String getGiftKey() {
            return giftKey;
        }

        public String getExMd5() {
            return exMd5;
        }

        public void setExMd5(String exMd5) {
            this.exMd5 = exMd5;
        }

        public long getSenderGuardian() {
            return senderGuardian;
        }

        public void setSenderGuardian(long senderGuardian) {
            this.senderGuardian = senderGuardian;
        }

        public String getPreId() {
            return preId;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    /**
     * Reads level thresholds from the locally stored hot data and renders them.
     */
    protected void checkLevelData() {
        LevelHotData hotbean = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA);
        setLevelData(hotbean);
    }

    private void setLevelData(LevelHotData data) {
        // Nothing is rebuilt while the progress view is GONE.
        if (levelProgressView != null) {
            if (levelProgressView.getVisibility() == View.GONE) {
                return;
            }
        }
        mLevelSocrelist.clear();
        // Empty data, or a first score of -1, hides the progress view, deletes the stored level
        // data and requests a fresh copy whose result comes back through levelCallback.
        if (data == null || data.getData() == null || data.getData().size() <= 0) {
            if (levelProgressView != null) {
                levelProgressView.setVisibility(View.GONE);
            }
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).deleteOldData("hot_data_level_version2");
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateHotDataByType(LevelHotData.class, levelCallback, HotDataType.LEVEL_DATA);
            return;
        }
        if (data.getData().get(0).getScore() == -1) { //有些地区没数据返回
            if (levelProgressView != null) {
                levelProgressView.setVisibility(View.GONE);
            }
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).deleteOldData("hot_data_level_version2");
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateHotDataByType(LevelHotData.class, levelCallback, HotDataType.LEVEL_DATA);
            return;
        }
        // Entries with a negative level are dropped, so list index n matches level n.
        for (int i = 0; i < data.getData().size(); i++) {
            if (data.getData().get(i).getLevel() >= 0) { //有些地区level会从-1开始
                mLevelSocrelist.add(data.getData().get(i).getScore());
            }
        }
        if (levelProgressView != null) {
            levelProgressView.setVisibility(View.VISIBLE);
        }
        // The focused gift's rich value is previewed on the bar before the bar's own data is set.
        if (currentGift != null) {
            setFocusGiftData(currentGift.getRichnum() == null ? 0 : currentGift.getRichnum(), currentGift.getRichnum() == null ? false : currentGift.getRichnum() > 0 ? true : false);
        }


        // Users at the last threshold or beyond just see the maximum level.
        if (checkLevelTop()) {
            levelProgressView.setMaxLevel(mLevelSocrelist.size());
        } else {
            long currentLevel = AccountInfoUtils.getCurrentUser().rich;
            long nextLevelRichNum = mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level);
            LogUtils.e("setLevelData--->" + currentLevel + "::" + nextLevelRichNum + "::" + mLevelSocrelist.size() + "::" + AccountInfoUtils.getCurrentUser().level);
            // Example: thresholds [100, 300, 600], level 1, rich 150 gives setData(150, 300, 100,
            // 2): current score, target, start of level and the level shown.
            if (currentLevel < nextLevelRichNum) {
                levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich,
                        mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level),
                        (AccountInfoUtils.getCurrentUser().level == 0 ? 0 : mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level - 1)),
                        AccountInfoUtils.getCurrentUser().level + 1);
            } else {

                // When the stored level lags behind the score, the real level is searched:
                // thresholds [100, 300, 600, 1000], level 0, rich 350 gives showLevel 2 and
                // setData(350, 600, 300, 3).
                int showLevel = checkRealLevel(currentLevel, AccountInfoUtils.getCurrentUser().level);
                levelProgressView.setData(AccountInfoUtils.getCurrentUser().rich, mLevelSocrelist.get(showLevel), mLevelSocrelist.get(showLevel - 1),
                        showLevel + 1);
            }
        }
    }

    /**
     * A failed fetch requests the data again straight away; a successful one is stored under the
     * key for LEVEL_DATA and rendered.
     */
    private HotDataCallback levelCallback = new HotDataCallback<LevelHotData>() {
        @Override
        public void fail() {
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateHotDataByType(LevelHotData.class, levelCallback, HotDataType.LEVEL_DATA);
        }

        @Override
        public void success(LevelHotData bean) {
            String levelDataFileName = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getDataKeyByType(HotDataType.LEVEL_DATA);
            SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).saveHotDataBean(bean, levelDataFileName);
            setLevelData(bean);
            LogUtils.debug("dev2 ---->:" + SharedPrefUtils.readString("hot_data_level_version2"));
        }
    };


    private boolean checkLevelTop() {
        LogUtils.debug("dev2 --->level:" + AccountInfoUtils.getCurrentUser().level + "    size:" + mLevelSocrelist.size());
        // False while no thresholds are loaded; with 4 thresholds, level 3 or higher counts as the
        // top.
        return mLevelSocrelist.size() > 0 && AccountInfoUtils.getCurrentUser().level >= mLevelSocrelist.size() - 1;
    }

    /**
     * 遍历求真实等级
     * @param currentLevel
     */
    private int checkRealLevel(long currentLevel, int level) {
        // Steps up from the given level to the first threshold above the score and returns that
        // index, capped at the last index when none is higher.
        while (true) {
            level++;
            if (level >= mLevelSocrelist.size()) {
                return mLevelSocrelist.size() - 1;
            }

            if (mLevelSocrelist.get(level) > currentLevel) {
                return level;
            }
        }

    }

    /**
     * 根据礼物数量，礼物是否需要进度条，设置进度条，同时设置描述
     * @param value
     * @param richGift
     */
    protected void setFocusGiftData(int value, boolean richGift) {
        String giftNum = null;
        if (ytv_gift_send_number != null) {
            giftNum = ytv_gift_send_number.getText().toString();
        } else {
            giftNum = "1";
        }
        // The bar is updated only while visible; the description is refreshed in every case.
        if (levelProgressView != null && levelProgressView.getVisibility() == View.VISIBLE) {
            if (richGift) {
                // The preview is the gift's rich number times the quantity, so a value of 10 sent
                // 5 times previews 50.
                if (giftNum != null && Integer.parseInt(giftNum) > 1) {
                    value = value * Integer.parseInt(giftNum);
                }
                // At the top level the gain is added onto the maximum display; otherwise the bar
                // gets the current score, the level's target and start, and the gain.
                if (checkLevelTop()) {
                    setLevelProgressShow(value);
                    levelProgressView.setMaxLevel(mLevelSocrelist.size());
                } else {
                    levelProgressView.setFocusGiftData(AccountInfoUtils.getCurrentUser().rich,
                            mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level),
                            (AccountInfoUtils.getCurrentUser().level == 0 ? 0 : mLevelSocrelist.get(AccountInfoUtils.getCurrentUser().level - 1)), value);
                }
            } else {
                // Gifts without a rich value add nothing to the bar.
                setLevelProgressShow(0);
            }
        }

        setGiftRichDescrides(giftNum);
    }

    /**
     * 设置礼物描述
     * @param giftNum
     */
    private void setGiftRichDescrides(String giftNum) {
        // Runs only when a gift is focused, it has a description and the text view exists.
        if (null != currentGift && null != currentGift.getGiftdesc() && null != tvGiftContext) {
            tvGiftContext.setText("");
            String giftdescribe = currentGift.getGiftdesc();
            if (giftdescribe.contains(GIFT_NAME)) {
                giftdescribe = giftdescribe.replace(GIFT_NAME, currentGift.getName());
            }
            if (giftdescribe.contains(YINGHUO)) {
                // Amounts are multiplied only for counts above 1: a give price of 10 with a count
                // of 3 fills in 30.
                giftdescribe = giftdescribe.replace(YINGHUO,
                        ((giftNum != null && Integer.parseInt(giftNum) > 1) ?
                                "" + currentGift.getGiveprice() * Integer.parseInt(giftNum) : "" + currentGift.getGiveprice()));
            }
            if (giftdescribe.contains(HOT_VALUE)) {
                giftdescribe = giftdescribe.replace(HOT_VALUE, ((giftNum != null && Integer.parseInt(giftNum) > 1) ? "" + currentGift.getHotnum() * Integer.parseInt(giftNum) : "" + currentGift.getHotnum()));
            }
            // The offset handed to setNumColor is the gift name's length when the description
            // starts from a GIFT_NAME placeholder, otherwise 0; with the name "Rose"
            // changeGiftDescNumColor passes 3.
            tvGiftContext.setText(changeGiftDescNumColor(giftdescribe, null == currentGift.getGiftdesc() ? 0 : (currentGift.getGiftdesc().contains(GIFT_NAME) == true ? currentGift.getName().length() : 0)));
        }
    }

    private SpannableStringBuilder changeGiftDescNumColor(String giftdescribe, int position) {
        if (position > 0) {
            return StringUtils.setNumColor(giftdescribe, ResourceUtils.getColor(R.color.firefly_text_color), position - 1);
        } else {
            return StringUtils.setNumColor(giftdescribe, ResourceUtils.getColor(R.color.firefly_text_color), 0);
        }
    }

    protected void setLevelProgressShow(int pressGiftValue) {
        // Adds the previewed gain to the bar; 0 clears any gain shown before.
        if (levelProgressView != null) {
            levelProgressView.setAddLevelNum(pressGiftValue);
        }
    }

    public void changeLevelprogress() {
        // Sets preRichNum to -1 on the bar before the level data is rebuilt.
        levelProgressView.preRichNum = -1;
        checkLevelData();
    }


}
