/*
 * Loads the user's one-to-one call records from the server once, when the view is created, and
 * shows them in a list, with an empty label when there are none. The request's reply fills
 * CallRecordAdapter, which turns each record into a row: avatar, name, call kind with a duration
 * or a missed label, and time. Opening the page also clears the call-record unread count in the
 * recent-chat store before the request is sent.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.entity.ChatInfo;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.ui.biz.chat.fragment.SingleChatFragment;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * My one-to-one call history from the server: who, video or voice, how long or missed, and when.
 * Tapping a call opens the chat with that person. Opening it clears the missed-call count.
 */
public class YbSingleLiveCallRecordFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * Set in onViewCreated and read by the click listener and the request callbacks, which all run
     * after it exists.
     */
    private CallRecordAdapter adapter;
    private View emptyView;

    /**
     * The server's answer: the calls, the newest first.
     */
    public static class RespCallRecord extends BaseBean {
        public List<CallRecord> list;
    }

    /**
     * One call; uid, nickname and face also build the ChatInfo for the chat opened on tap.
     */
    public static class CallRecord {
        public String uid;
        public String nickname;
        public String face;
        /**
         * 1 voice, 2 video.
         */
        public int callType;
        /**
         * Seconds talked; 0 for a call not answered.
         */
        public int duration;
        /**
         * Passed as is to DateUtils.formatDateTime3 for the time column.
         */
        public long time;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yb_single_live_call_record;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.yz_title_bar);
        titleBar.setHost(this);
        titleBar.setTitleText(getResString(R.string.single_live_call_record_title));
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CallRecordAdapter(getContext());
        adapter.setOnItemClickListener((v, position) -> {
            // The position comes from the list, so the record is the one shown in the tapped row.
            CallRecord record = adapter.getItem(position);
            startFragment(SingleChatFragment.getFragmentIntent(ChatInfo.build(record.uid, record.nickname, record.face)));
        });
        recyclerView.setAdapter(adapter);
        // Cleared on every opening, before the records arrive and whatever the request's outcome.
        RecentChatManager.getInstance().cleanUnread(RecentChat.SINGLE_LIVE_CALL_RECORD);
        loadRecords();
    }

    private void loadRecords() {
        // The subscription is kept in manage together with the fragment's other subscriptions.
        manage.add(YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API,
                HttpUrls.URL_SINGLE_LIVE_CALL_RECORD_RANK_LIST), RespCallRecord.class)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCallRecord>() {
                    @Override
                    public void onSuccess(RespCallRecord resp) {
                        // A reply the server marks as failed shows its own message and leaves the
                        // list as it was.
                        if (resp.httpRequestSuccess()) {
                            adapter.setData(resp.list);
                        } else {
                            resp.toastDetail(getContext());
                        }
                        // Checked after every outcome: the label shows only while the adapter
                        // holds no rows, so an empty or failed first load shows it.
                        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // A transport failure shows the generic network-error toast after the base
                        // handling.
                        YzToastUtils.showNetWorkError();
                        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                }));
    }

    private static class CallRecordAdapter extends BaseRecyclerAdapter<CallRecord> {

        CallRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.item_single_live_call_record;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, CallRecord item, int position) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(item.face), (YzImageView) holder.get(R.id.head_view));
            ((TextView) holder.get(R.id.tv_title)).setText(item.nickname);
            TextView subtitle = (TextView) holder.get(R.id.tv_subtitle);
            // Only 2 shows as video; 1 and any other value show as voice.
            String type = ResourceUtils.getString(item.callType == 2 ? R.string.video : R.string.voice_system);
            // A duration above 0 is an answered call shown as minutes and seconds: 125 gives
            // 02:05, and 3725 gives 62:05 because there is no hours field. 0 or less shows the
            // missed label.
            if (item.duration > 0) {
                // Text colour is set in both branches because a recycled row may still carry the
                // other branch's colour.
                subtitle.setTextColor(0xFF999999);
                subtitle.setText(type + "  " + String.format(ResourceUtils.getString(R.string.call_record_duration),
                        String.format("%02d:%02d", item.duration / 60, item.duration % 60)));
            } else {
                subtitle.setTextColor(0xFFFF4D6A);
                subtitle.setText(type + "  " + ResourceUtils.getString(R.string.call_record_missed));
            }
            ((TextView) holder.get(R.id.tv_time)).setText(DateUtils.formatDateTime3(item.time));
        }
    }
}
