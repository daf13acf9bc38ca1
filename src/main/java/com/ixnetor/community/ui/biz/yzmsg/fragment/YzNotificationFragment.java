/*
 * Reads every stored notification once, when the view is created, and turns each into the
 * GeneralMessage form that YzNotificationAdapter shows. It sets the empty label from the result,
 * then clears the notify unread count. toGeneralMessage is package-visible and builds each message
 * from a map round-tripped through JSON.
 */
package com.ixnetor.community.ui.biz.yzmsg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.utils.JsonUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.YzNotifyMessageManager;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.im.notify.GeneralMessage;
import com.ixnetor.community.entity.biz.im.notify.NotifyMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.ui.biz.yzmsg.adapter.YzNotificationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notification centre: the notices pushed to me (kept locally), the newest first. Opening it
 * clears its unread count in the messages list.
 */
public class YzNotificationFragment extends YzBaseFragment<ViewDataBinding, NullModel, NullPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yz_system_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YZTitleBar titleBar = view.findViewById(R.id.yz_title_bar);
        titleBar.setHost(this);
        titleBar.setTitleText(getResString(R.string.yz_notification_title));
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kept local: nothing here touches the list after this setup.
        YzNotificationAdapter adapter = new YzNotificationAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        List<NotifyMessage> messages = new ArrayList<>();
        for (YzNotifyMessage message : YzNotifyMessageManager.getInstance().getAllMessages()) {
            // Null messages and those without push info are skipped; the time shown is the push
            // info's topTime.
            if (message != null && message.pushInfo != null) {
                messages.add(toGeneralMessage(message.pushInfo.title, message.pushInfo.content, message.pushInfo.topTime));
            }
        }
        // GeneralMessage objects go into a NotifyMessage list, so GeneralMessage is a
        // NotifyMessage subtype.
        adapter.setData(messages);
        view.findViewById(R.id.tv_empty).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        // Cleared on every opening, after the list is built.
        RecentChatManager.getInstance().cleanUnread(RecentChat.SYSTEM_YZ_NOTIFY);
    }

    /**
     * A notice in the form the notification list shows: title, content and time, no rows.
     */
    static GeneralMessage toGeneralMessage(String title, String content, long time) {
        // The keys must match GeneralMessage's JSON field names, since the map goes through JSON
        // before becoming one.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("title", title);
        map.put("content", content);
        map.put("time", time);
        // An empty list rather than a missing key, and no click keys are written.
        map.put("items", new ArrayList<>());
        return JsonUtils.getBean(GeneralMessage.class, JsonUtils.formatToJson(map));
    }
}
