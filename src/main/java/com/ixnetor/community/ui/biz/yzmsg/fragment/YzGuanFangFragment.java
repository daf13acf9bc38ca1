/*
 * Lists the locally stored official messages of one message type, converted into the notification
 * adapter's GeneralMessage form, and keeps the list live while the page is open. onViewCreated
 * reads every stored message, keeps those of msgType, clears that type's unread count and only
 * then joins the bus. onEvent then puts each matching pushed message at index 0. Both paths
 * convert through toGeneralMessage, which builds a map and round-trips it through JSON.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.YzGfMessageManager;
import com.ixnetor.community.entity.biz.im.notify.GeneralMessage;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YzNotificationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The official messages of one type (14: the system notices), the newest first; a message with a
 * link opens it. New ones pushed while it is open come in at the top. Opening it clears the
 * type's unread count.
 */
public class YzGuanFangFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {
    /**
     * The intent key read by initExtra; the type it carries picks the stored and pushed messages
     * shown and the unread count that is cleared.
     */
    public static final String EXTRA_MSG_TYPE = "msg_type";
    /**
     * Stays 14 until initExtra reads the intent, and also when the intent lacks the key.
     */
    private int msgType = 14;
    private YzNotificationAdapter adapter;
    private View emptyView;

    public static FragmentIntent getYzGuanfangFragmentIntent(int msgType) {
        FragmentIntent fragmentIntent = new FragmentIntent(YzGuanFangFragment.class);
        fragmentIntent.putInt(EXTRA_MSG_TYPE, msgType);
        return fragmentIntent;
    }

    /**
     * baseView is dereferenced, so it must not be null here.
     */
    public static void start(BaseView baseView, int msgType) {
        baseView.startFragment(getYzGuanfangFragmentIntent(msgType));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yz_system_message;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        // A null intent keeps the default type 14.
        if (intent != null) {
            msgType = intent.getInt(EXTRA_MSG_TYPE, 14);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.yz_title_bar);
        titleBar.setHost(this);
        titleBar.setTitleText(getResString(R.string.yz_guanfang_title));
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new YzNotificationAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        List<GeneralMessage> messages = new ArrayList<>();
        for (YzGfMessage message : YzGfMessageManager.getInstance().getAllMessages()) {
            // Null entries and messages without push info are skipped; order follows the manager's
            // list.
            if (message != null && message.msgType == msgType && message.pushInfo != null) {
                messages.add(toGeneralMessage(message.pushInfo));
            }
        }
        // The adapter gets its own copy, so messages below still reflects only what was read from
        // storage.
        adapter.setData(new ArrayList<>(messages));
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        RecentChatManager.getInstance().cleanUnread(msgType);
        // Joining the bus last means no pushed message reaches onEvent before the adapter and the
        // empty label exist.
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Delivered on the main thread because the handler changes views; only posts tagged
     * yz_gf_message reach it.
     */
    @Subscribe(tags = @Tag(value = "yz_gf_message"), thread = EventThread.MAIN_THREAD)
    public void onEvent(YzGfMessage message) {
        if (adapter != null && message.msgType == msgType && message.pushInfo != null) {
            // Index 0 puts the new message at the top, above those read from storage.
            adapter.addData(0, toGeneralMessage(message.pushInfo));
            emptyView.setVisibility(View.GONE);
            // Cleared again because this message counted as unread even though the page is open.
            RecentChatManager.getInstance().cleanUnread(msgType);
        }
    }

    /**
     * An official message in the form the notification list shows; its link, if any, opens as a
     * web page (click type 1).
     */
    private static GeneralMessage toGeneralMessage(YzGfMessage.PushInfoEntity pushInfo) {
        // Each push item becomes a row map: its name is the title, and its icon and cont go into a
        // nested content map. With null items the list is empty.
        List<Map<String, Object>> items = new ArrayList<>();
        if (pushInfo.items != null) {
            for (YzGfMessage.PushInfoEntity.ItemsEntity item : pushInfo.items) {
                Map<String, Object> content = new HashMap<>();
                content.put("icon", item.icon);
                content.put("content", item.cont);
                Map<String, Object> row = new HashMap<>();
                row.put("title", item.name);
                row.put("content", content);
                items.add(row);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("title", pushInfo.title);
        map.put("content", pushInfo.content);
        map.put("time", pushInfo.MsgTime);
        map.put("items", items);
        // Without a url neither click key is written, so the JSON carries no click data for this
        // message.
        if (StringUtils.isNotEmpty(pushInfo.url)) {
            map.put("clicktype", 1);
            map.put("clickdata", pushInfo.url);
        }
        // The map is turned into JSON and parsed back, so its keys must match GeneralMessage's
        // JSON field names for the values to arrive.
        return JsonUtils.getBean(GeneralMessage.class, JsonUtils.formatToJson(map));
    }
}
