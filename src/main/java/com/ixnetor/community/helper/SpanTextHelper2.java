package com.ixnetor.community.helper;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixtevo.span.Html2;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;

/**
 * The texts of room chat lines and barrages: the sender's name in its colour (gold for VIP
 * senders), an "@name" for a message to someone, and the message itself.
 */
public class SpanTextHelper2 {
    private static final int NAME_COLOR = Color.parseColor("#8FD5FF");
    private static final int VIP_NAME_COLOR = Color.parseColor("#FFD24D");
    private static final int AT_COLOR = Color.parseColor("#FF8FB1");

    /** A chat line: "name: @to message". */
    public static CharSequence getLiveMessageSpanned(TextView textView, TextRoomMessage message, Html2.ClickUrlListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, message);
        builder.append(": ");
        appendContent(builder, message);
        return builder;
    }

    /** An ordinary barrage: the message only. */
    public static CharSequence getNormalBarrageText(TextView textView, TextRoomMessage message, Html2.ClickUrlListener listener) {
        return message.msg == null ? "" : message.msg;
    }

    /** A barrage's content; withName 1 puts the sender's name in front, for one-line barrages. */
    public static CharSequence getDanmuContentSpanned(TextView textView, int withName, TextRoomMessage message, Html2.ClickUrlListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (withName == 1) {
            appendName(builder, message);
            builder.append(": ");
        }
        appendContent(builder, message);
        return builder;
    }

    /** A barrage's sender line; the global barrage (103) also names the room it was sent in. */
    public static CharSequence getDanmuNickNameSpanned(TextView textView, TextRoomMessage message, Html2.ClickUrlListener listener, int barrageType) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, message);
        if (barrageType == 103 && !TextUtils.isEmpty(message.toNickName)) {
            builder.append(" → ").append(message.toNickName);
        }
        return builder;
    }

    private static void appendName(SpannableStringBuilder builder, TextRoomMessage message) {
        int start = builder.length();
        builder.append(message.nickname == null ? "" : message.nickname);
        boolean vip = message.privilege != null && message.privilege.richPower > 0;
        builder.setSpan(new ForegroundColorSpan(vip ? VIP_NAME_COLOR : NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void appendContent(SpannableStringBuilder builder, TextRoomMessage message) {
        if (message.toUid != 0 && !TextUtils.isEmpty(message.toNickName) && message.barrageType != 103) {
            int start = builder.length();
            builder.append('@').append(message.toNickName).append(' ');
            builder.setSpan(new ForegroundColorSpan(AT_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(message.msg == null ? "" : message.msg);
    }
}
