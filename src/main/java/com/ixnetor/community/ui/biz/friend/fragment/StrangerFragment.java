/*
 * Shows the stranger chat list in a swipeable list, either as a full page or, when opened from a
 * live room, as a rounded dialog-style panel without the title bar's right button. The adapter is
 * created once and reused; bus events replace its rows from StrangerManager, remove a row when a
 * friend event arrives, or close this fragment when a single chat is closed. Taps open a single
 * chat marked as coming from a stranger, and the delete button hands the row's uid and position to
 * the presenter. The "FROM_LIVE" flag is written by getFragmentIntent and read back in initExtra.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.entity.eventbus.CloseSingleChatEvent;
import com.ixtevo.entity.eventbus.StrangerEvent;
import com.ixtevo.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentStrangerMessageBinding;
import com.ixnetor.community.db.manager.StrangerManager;
import com.ixnetor.community.entity.biz.StrangerChat;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.ui.biz.friend.adapter.StrangerMessageAdapter;
import com.ixnetor.community.ui.biz.friend.contract.StrangerMessageContract;
import com.ixnetor.community.ui.biz.friend.model.StrangerModelImpl;
import com.ixnetor.community.ui.biz.friend.model.StrangerPresenterImpl;

import java.util.List;

public class StrangerFragment extends BaseFragment<FragmentStrangerMessageBinding, StrangerModelImpl, StrangerPresenterImpl> implements StrangerMessageContract.StrangerView, SwipeRecyclerView.LoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {


    /**
     * Created lazily by getStrangerAdapter and used by every event handler below, so those
     * handlers rely on initRecyclerView having run.
     */
    private StrangerMessageAdapter messageAdapter = null;
    private FragmentTransaction fragmentTransaction;
    private BaseView mBaseview;
    private Boolean isFromLive;

    public static FragmentIntent getFragmentIntent(Boolean isFromLive) {
        FragmentIntent fragmentIntent = new FragmentIntent(StrangerFragment.class);
        // The key must match the one read in initExtra, or the live-room styling in initView is
        // never chosen.
        fragmentIntent.putBoolean("FROM_LIVE",isFromLive);
        return fragmentIntent;
    }

    @Override
    protected void initExtra(FragmentIntent fragmentIntent) {
        if (fragmentIntent != null){
            isFromLive = fragmentIntent.getBoolean("FROM_LIVE");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stranger_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.yzTitleBar.setHost(this);
        registerEventBus();
        initRecyclerView();

        // The live-room branch hides the right title button, so the mark-all-read dialog can only
        // be reached from the full-page form.
        if (isFromLive){
            binding.constrainStrangeView.setBackground(ResourceUtils.getDrawable(R.drawable.shape_message_dialog_round_bg));
            binding.yzTitleBar.setRadiusCorner(true);
            binding.yzTitleBar.getRightView().setVisibility(View.GONE);
        }else {
            binding.yzTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSetReadDialog();//设置陌生人消息已读的弹窗
                }
            });
        }





    }
    @Override
    public void cancelAllDialogs() {
        super.cancelAllDialogs();
        Thread.dumpStack();
    }

    @Subscribe
    public void onEvent(StrangerEvent event) {
        // Replaces all rows with the manager's current list and redraws everything, rather than
        // inserting or removing single rows.
        messageAdapter.setData(StrangerManager.getInstance().strangerChats);
        messageAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(FriendEvent event) {
        // Only type 0 removes a row. The loop keeps the last matching index, so if rows 1 and 3
        // both carry the uid, position ends at 3 and just that row is deleted.
        if (event.type == 0) {
            int position = -1;
            for (int i = 0; i < messageAdapter.getItemCount(); i++) {
                StrangerChat item = messageAdapter.getItem(i);
                if (item.getUid().equals(event.uid)) {
                    position = i;
                }
            }
            if (position >= 0) {
                messageAdapter.deleteStrangerMessage(position);
            }
        }
    }


    @Override
    public void loadStrangerMessageResult(List<StrangerChat> data, boolean hasMore, long lastTime) {


        // Rows are appended only when hasMore is true; the insert range starts at the old count,
        // so 5 existing rows plus 3 new ones notify positions 5 to 7.
        if (hasMore) {
            int dataCount = messageAdapter.getItemCount();
            messageAdapter.addData(data);
            messageAdapter.notifyItemRangeInserted(dataCount, data.size());
        } else {
            LogUtils.e("载入陌生人聊天错误");
        }
    }

    @Override
    public void showSetReadDialog() {
        // Both buttons close the dialog through the same DialogID it was shown under. Only the
        // second button asks the presenter to mark the messages read first.
        showDialog(CustomDialogUtils.showTextTwoButtonDialog(getContext(), ResourceUtils.getString(R.string.clear_unread_tips), v -> {
            cancelDialog(DialogID.CLEAR_ALL_UNREAD);
        }, v -> {
            presenter.setRead();
            cancelDialog(DialogID.CLEAR_ALL_UNREAD);
        }), DialogID.CLEAR_ALL_UNREAD);
    }

    @Override
    public RecyclerView.Adapter getStrangerAdapter() {
        // The adapter is registered for both item clicks and delete clicks with this fragment, so
        // onItemClick receives both kinds.
        if(null == messageAdapter){
            messageAdapter = new StrangerMessageAdapter(getContext());
            messageAdapter.setOnItemClickListener(this);
            messageAdapter.setOnDeleteClickListener(this);
        }
        return messageAdapter;
    }

    @Override
    public void goChat(ChatInfo chatInfo) {
        startFragment(SingleChatFragment.getFragmentIntent(chatInfo));
    }

    @Override
    public void onLoadMore() {
    }

    private void initRecyclerView(){
        // Sets the width of the swipe-revealed right area from a dimension resource before the
        // adapter is attached.
        binding.recyclerView.setRightViewWidth(ResourceUtils.getDimensionPixelSize(R.dimen.zhaixin_item_height));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getStrangerAdapter());
    }

    @Override
    public void onItemClick(View caller, int position) {
        // The caller's view id tells a delete-button click apart from a tap on the row itself.
        int calField = caller.getId();


        if (calField == R.id.tv_del) {
            StrangerChat item = messageAdapter.getItem(position);

            presenter.delete(item.getUid(), position);
            // Closes the swiped-open right area after the delete request; the row itself is
            // removed by the presenter's later handling, not here.
            binding.recyclerView.hideRight();
        } else {
            StrangerChat item = messageAdapter.getItem(position);

            // The live flag is copied onto the item each time, so a chat opened from the live
            // panel carries 1 and one opened from the full page carries 0.
            if (isFromLive){
                item.isFromLive = 1;
            }else {
                item.isFromLive = 0;
            }
            item.isStranger = 1;
            startFragment(SingleChatFragment.getFragmentIntent(item.toChatInfo1()));
        }
    }


    @Subscribe
    public void onEvent(CloseSingleChatEvent closeSingleChatEvent) {
        // Any closed single chat also closes this list, whichever chat was closed.
        finish();
    }
}
