/*
 * Shows the recent-chat list with a no-network banner as its header, a pull-to-refresh that
 * reloads through the presenter, and swipe-to-delete rows. Live-room arguments are read in
 * onCreate and handed to the presenter in initPresenter, so onCreate must have run first. A tap
 * dispatches on the row's chatType to the matching page, and rows with an unhandled type do
 * nothing. Network bus events and every load result recompute whether the banner is visible. In
 * the live-room form, the empty view is shown whenever the list ends up empty.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.entity.eventbus.NetworkEvent;
import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.resource.entity.RespGiftHotData;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.SystemTool;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZhaiXinBinding;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaixinAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaixinContract;
import com.ixnetor.community.ui.biz.friend.model.ZhaixinModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaixinPresenter;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YbSingleLiveCallRecordFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzGuanFangFragment;
import com.ixnetor.community.ui.biz.yzmsg.fragment.YzNotificationFragment;
import com.ixnetor.community.ui.widget.ZhaixinCustomerHeadView;
import com.ixnetor.community.ui.widget.decoration.DividerItemDecoration;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class ZhaixinFragment extends YzBaseFragment<FragmentZhaiXinBinding, ZhaixinModel, ZhaixinPresenter> implements ZhaixinContract.View {
    /**
     * Argument keys read in onCreate; callers building this fragment's arguments must use these
     * same strings.
     */
    public static final String EXTRA_IS_FROM_LIVE = "isFromLiveRoom";
    public static final String EXTRA_ANCHOR_FACE = "anchor_face";
    public static final String EXTRA_ANCHOR_UID = "anchor_uid";
    public static final String EXTRA_ANCHOR_NICKNAME  = "anchor_nickname";

    private boolean isFromLiveRoom;
    private String face;
    private String anchorUid;
    private String nickname;


    private ZhaixinAdapter mAdapter;
    private ViewGroup mHeadView;
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Passes the live-room fields to the presenter; if the arguments were absent they are
        // false and null.
        presenter.setFromLiveInfo(isFromLiveRoom, face, anchorUid, nickname);
    }

    /**
     * 清除未读消息时调用
     */
    public void clearUnread(){
        presenter.clearUnread();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhai_xin;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFromLiveRoom = getArguments().getBoolean(EXTRA_IS_FROM_LIVE);
            face = getArguments().getString(EXTRA_ANCHOR_FACE);
            anchorUid = getArguments().getString(EXTRA_ANCHOR_UID);
            nickname = getArguments().getString(EXTRA_ANCHOR_NICKNAME);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with unregisterEventBus in onDestroy; onEventNetworkEvent reads mHeadView, which
        // is only assigned a few lines later.
        registerEventBus();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));




        // The header holds the banner as its child at index 0, which is the index
        // onEventNetworkEvent toggles.
        mHeadView = constructHeaderView();
        binding.recyclerView.setHeadView(mHeadView);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setEnableDrag(true);

        mAdapter = new ZhaixinAdapter(activity, binding.recyclerView, isFromLiveRoom,anchorUid);

        // Tapping a row's add-anchor control opens the friend verification page for that row's
        // targetId.
        mAdapter.setOnAddAnchorClickListener(((caller, position) -> {
            RecentChat recentChat = (RecentChat) mAdapter.getItem(position);
             AddFriendVerifyInfoFragment.start(this,recentChat.targetId,true);
        }));
        binding.recyclerView.setAdapter(mAdapter);

        binding.emptyView.setEmptyTip(this.getString(R.string.room_my_msg_empty_text));
        binding.emptyView.setEmptyImage(R.mipmap.icon_room_my_msg_empty);
        binding.emptyView.setYzPigVisiable(true);

        binding.tkRefresh.setHeaderView(new YzHeaderView(activity));
        binding.tkRefresh.setEnableLoadmore(false);
        binding.tkRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                ((ZhaixinPresenter)presenter).loadData(isFromLiveRoom);
                binding.tkRefresh.finishRefreshing(true);
            }

        });
        initItemDecoration();
        initEvent();
        // Seeds the banner before any network event arrives: 1 when the network is available hides
        // it, 3 shows it.
        onEventNetworkEvent(new NetworkEvent(SystemTool.isNetAvailable(getContext())? 1 : 3));
        // Requests the gift hot data on each view setup. Success is only logged and failure is
        // ignored, so the list does not depend on it.
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getHotDataObjByType(RespGiftHotData.class, HotDataType.GIFT_DATA, new HotDataCallback<RespGiftHotData>() {
            @Override
            public void success(RespGiftHotData data) {
                LogUtils.debug("礼物热数据更新成功");
            }

            @Override
            public void fail() {

            }
        });
    }

    private void initEvent(){
        mAdapter.setOnItemClickListener(((caller, position) -> {
            RecentChat recentChat = mAdapter.getItem(position);
            // Each chatType opens a different page. Types 0 and 61441 carry extra state: 0 logs an
            // analytics event and sets isFromRoom to 0 before opening the single chat, and 61441
            // passes the live-room flag on to the stranger list.
            switch (recentChat.chatType) {
                case 10:
                    startFragment(ZhaiyouApplyFragment.class);
                    break;
                case 21:
                    KeFuFragment.start(
                            this,
                            recentChat.targetId,
                            recentChat.title,
                            recentChat.face,null);
                    break;
                case 20:
                    startFragment(YzNotificationFragment.class);
                    break;
                case 0:
                    // 统计发送数据
                    TalkingDataHelper.getINSTANCE().onEvent(getContext(),"message_chatpage");
                    recentChat.isFromRoom = 0;
                    startFragment(SingleChatFragment.getFragmentIntent(recentChat.toChatInfo()));

                    break;
                case 22://播主模式 视频通话记录
                    startFragment(YbSingleLiveCallRecordFragment.class);
                    break;
                case 14:
                    YzGuanFangFragment.start(this,14);
                    break;
                case 61441:
                    startFragment(StrangerFragment.getFragmentIntent(isFromLiveRoom));
                    break;
            }
        }));

        mAdapter.setOnDeleteClickListener(((caller, position) -> {
            // The swipe area is closed before the presenter removes the row, so it is not left
            // open on a shifted row.
            binding.recyclerView.hideRight();
            presenter.deleteRecent(position);
            // This checks the count right after the delete request; the empty view is forced
            // visible only in the live-room form.
            if (mAdapter.getItemCount() == 0 && isFromLiveRoom){
                binding.emptyView.setVisibility(View.VISIBLE);
            }

        }));


    }

    private void initItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(), 1);
        dividerItemDecoration.setColor(ResourceUtils.getColor(R.color.transparent));
        dividerItemDecoration.setItemSize(DensityUtil.dip2px(getContext(), 1.0F));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onLoadDataResult(boolean isSuccess, List<RecentChat> data) {
        // On a successful non-empty load the empty view is hidden, and any open swipe area is
        // collapsed without scrolling before the rows are replaced.
        if (isSuccess && CollectionUtils.isNotEmpty(data)){
            LogUtils.debug("寨信取得数据..");
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.hideRightWithoutScroll();
            if (data != null){
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        }else{
            // On failure or an empty list the empty view appears only in the live-room form. A
            // non-null list still replaces the rows, so an empty result clears the adapter.
            if (isFromLiveRoom){
                binding.emptyView.setVisibility(View.VISIBLE);
            }
            if (data != null){
                mAdapter.setData(data);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Reloading data also re-checks connectivity, so the banner follows the network state at
        // the time of each load.
        onEventNetworkEvent(new NetworkEvent(SystemTool.isNetAvailable(getContext())? 1 : 3));
    }

    @Override
    public void onDeleteRecentResult(boolean isSuccess, int position) {
        if (isSuccess){
            // Redraws the whole list only on success; on failure the adapter is left as it was.
            mAdapter.notifyDataSetChanged();
        }
    }

    // 无网络tips
    private LinearLayout constructHeaderView() {
        LinearLayout head = new LinearLayout(activity);
        head.setOrientation(LinearLayout.VERTICAL);
        head.setGravity(Gravity.CENTER);
        head.addView(constructHeaderSecondChildView());
        return head;
    }

    private View constructCustomerHeaderView(){
        ZhaixinCustomerHeadView customerHeadView = new ZhaixinCustomerHeadView(getContext(),this);
        customerHeadView.setVisibility(View.GONE);
        return customerHeadView;
    }


    //无网络时的线
    private View constructHeaderFirstChildView() {
        // Builds a full-width line one pixel high, coloured with the line colour resource, inside
        // a vertical container.
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(activity);
        textView.setBackgroundColor(getResources().getColor(R.color.line_color));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        layout.addView(textView);
        return layout;
    }
    //无网络提示
    private View constructHeaderSecondChildView() {
        TextView textView = new TextView(activity);
        // The banner spans the screen width and is 40dp high, with 10dp side padding and its text
        // centred.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), DensityUtil.dip2px(activity, 40.0F)));
        textView.setPadding(DensityUtil.dip2px(activity, 10.0F),
                0, DensityUtil.dip2px(activity, 10.0F), 0);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setBackgroundColor(Color.parseColor("#fbeeb9"));
        textView.setText(R.string.no_network);
        return textView;
    }

    /**
     * 监听网络改变
     */
    @Subscribe
    public void onEventNetworkEvent(NetworkEvent networkEvent) {
        // Only networkType 3 shows the banner; every other value hides it.
        if (networkEvent.networkType == 3) {
            mHeadView.getChildAt(0).setVisibility(View.VISIBLE);
        } else {
            mHeadView.getChildAt(0).setVisibility(View.GONE);
        }
    }

    @Override
    public void setCustomerHeadViewData(boolean isNetworkAvailable ,RecentChat recentChat){
    }

}
