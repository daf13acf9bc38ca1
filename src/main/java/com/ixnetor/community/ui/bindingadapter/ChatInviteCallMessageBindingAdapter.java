package com.ixnetor.community.ui.bindingadapter;

import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.ui.biz.settings.fragment.SettingFragment;

/**
 * The invitation to set up paid calls (type 4: video calls, others: voice calls); a tap opens the
 * settings where the call prices are set.
 */
public class ChatInviteCallMessageBindingAdapter {

    public static void setInviteCallMessage(TextView textView, SingleInviteCallMessage message, BaseView baseView) {
        if (message == null) {
            return;
        }
        textView.setText(ResourceUtils.getString(message.type == 4 ? R.string.invite_setup_video_call : R.string.invite_setup_voice_call));
        textView.setOnClickListener(v -> {
            if (baseView != null) {
                baseView.startFragment(SettingFragment.class);
            }
        });
    }
}
