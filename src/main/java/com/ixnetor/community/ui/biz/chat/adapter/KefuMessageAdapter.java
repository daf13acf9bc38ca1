/*
 * Shows a customer-service chat as a binding list whose view type packs the message type and
 * direction into one number. getItemViewType encodes each message, and getItemLayoutId decodes the
 * number to a layout. onViewBindingCreated binds the shared view model to each created view, and
 * onBindView binds the message and its position. Messages live in a synchronized list: addMessages
 * appends, addMessage prepends, and neither notifies the adapter.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixnetor.common.base.BaseBindingAdapter;

/**
 * @ClassName: KefuMessageAdapter
 */

public class KefuMessageAdapter extends BaseBindingAdapter {

    /**
     * Each add locks on the list itself, so the contains-then-add in addMessage cannot interleave
     * with another add.
     */
    private List<BaseSingleMessage> mMessages = Collections.synchronizedList(new ArrayList<>());

    private KefuMessageAdapterViewModel viewModel;

    private BaseView baseView;

    private Friend friend;

    public KefuMessageAdapter(BaseView baseView) {
        this.friend = friend;
        this.baseView = baseView;
        viewModel = new KefuMessageAdapterViewModel(baseView);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // viewType is 100 times msgType, plus 0 for messages from the user and 1 otherwise;
        // dividing by 100 recovers msgType. Example: a received picture gives 201, which is type 2
        // with remainder 1, so it gets the picture_to layout.
        int type = viewType / 100;
        // Type 3 uses the same layout in both directions.
        if (type == 3) {
            return R.layout.item_singlechat_message_black;
        }
        else if (viewType % 100 == 0) {
            switch (type) {
                case 1:
                    return R.layout.item_singlechat_message_kefu_text_from;
                case 2:
                    return R.layout.item_singlechat_message_kefu_picture_from;
                // For type 17, a message from the user takes the private_live_to layout and a
                // received one takes private_live_from.
                case 17:
                    return R.layout.item_singlechat_message_private_live_to;
            }
        }
        else {
            switch (type) {
                case 1:
                    return R.layout.item_singlechat_message_kefu_text_to;

                case 2:
                    return R.layout.item_singlechat_message_kefu_picture_to;
                case 17:
                    return R.layout.item_singlechat_message_private_live_from;
            }
        }
        // Any type with no case above falls back to the text_to layout.
        return R.layout.item_singlechat_message_kefu_text_to;
    }

    // The numbers passed to setVariable are data binding variable ids
    @Override
    public void onViewBindingCreated(ViewDataBinding binding, int viewType) {
        binding.setVariable(23, viewModel);
        int msgType = viewType / 100;
        // Only picture rows get the adapter itself as a variable, so only picture layouts can
        // reach it.
        if (msgType == 2) {
            binding.setVariable(45, this);
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        BaseSingleMessage message = mMessages.get(position);

        // Each cast relies on msgType matching the message subclass. Types other than 1, 2, 3 and
        // 17 bind nothing here.
        switch (message.msgType) {
            case 1:
                bindTextView(binding, (SingleTextMessage) message, position);
                break;
            case 2:
                bindPictureView(binding, (SinglePictureMessage) message, position);
                break;
            case 17:
                bindPrivateLive(binding, (SinglePrivateLiveMessage) message, position);
                break;
            case 3:
                bindNoticeView(binding, (SingleNoticeMessage) message, position);
                break;
        }
    }

    /**
     * 发送的文字
     *
     * @param binding
     * @param message
     * @param position
     */
    private void bindTextView(ViewDataBinding binding, SingleTextMessage message, int position) {
        binding.setVariable(77, message);
        binding.setVariable(7, position);
    }

    /**
     * 发送的图片
     */
    private void bindPictureView(ViewDataBinding binding, SinglePictureMessage message, int position) {

        binding.setVariable(77, message);
        binding.setVariable(7, position);
    }

    /**
     * 公告
     */
    private void bindNoticeView(ViewDataBinding binding, SingleNoticeMessage message, int position) {
        binding.setVariable(77, message);
        binding.setVariable(7, position);
        // friend and the view are bound only for notice rows.
        binding.setVariable(58, friend);
        binding.setVariable(79, baseView);
    }

    /**
     * 私信直播
     */
    private void bindPrivateLive(ViewDataBinding binding, SinglePrivateLiveMessage message, int position) {
        binding.setVariable(77, message);
        binding.setVariable(7, position);
    }


    @Override
    public int getItemViewType(int position) {
        if (mMessages == null) {
            return 0;
        }
        if (mMessages.get(position).isFromMe()) {
            return getViewTypeFrom(mMessages.get(position));
        }
        else {
            return getViewTypeTo(mMessages.get(position));
        }
    }

    public void addMessages(List<BaseSingleMessage> messages) {
        synchronized (mMessages) {
            // Appends after the existing messages, with no duplicate check.
            mMessages.addAll(messages);
        }
    }

    public void addMessage(final BaseSingleMessage message) {
        synchronized (mMessages) {
            // contains uses equals, so a message already present is not added twice. New messages
            // go to index 0, the start of the list.
            if (!mMessages.contains(message)) {
                mMessages.add(0, message);
            }
        }
    }

    private int getViewTypeFrom(BaseSingleMessage message) {
        //偶数 是发送 奇数是接收
        return 100 * message.msgType;
    }

    private int getViewTypeTo(BaseSingleMessage message) {
        return 100 * message.msgType + 1;
    }

    @Override
    public int getItemCount() {
        return mMessages == null ? 0 : mMessages.size();
    }
}
