/*
 * Holds one incoming PK invitation for data-binding views. The constructor fills the public fields
 * and stamps createTime once. getRefuseBtnStr derives the remaining seconds from that stamp on
 * every call, so the label only changes when the view reads it again. setRefuseToday calls
 * notifyChange, which makes bound views re-read getToggleResource. pkTips formats the prompt and
 * colours the nickname inside it.
 */
package com.ixnetor.community.entity.biz.ui;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.BaseObservable;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/**
 * 收到别人的 PK 邀请。uid 为对方主播 id；refuseToday 为“今天不再接受”的勾选状态
 */
public class UiReceivedInvitationBean extends BaseObservable {
    public String avatarUrl;
    public String nickname;
    public int level;
    public String uid;
    public boolean refuseToday;
    public int timeout;
    public boolean isFriend;
    public String matchid;
    public boolean oneMore;
    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
     * countdown cannot jump when the user changes the time.
     */
    private final long createTime = SystemClock.elapsedRealtime();

    public UiReceivedInvitationBean(String avatarUrl, String nickname, int level, String uid, boolean refuseToday,
                                    int timeout, boolean isFriend, String matchid, boolean oneMore) {
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.level = level;
        this.uid = uid;
        this.refuseToday = refuseToday;
        this.timeout = timeout;
        this.isFriend = isFriend;
        this.matchid = matchid;
        this.oneMore = oneMore;
    }

    public void setRefuseToday(boolean refuseToday) {
        this.refuseToday = refuseToday;
        // notifyChange invalidates every binding on this object, not one property.
        notifyChange();
    }

    public int getToggleResource() {
        return refuseToday ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background;
    }

    /**
     * 拒绝按钮带上剩余秒数，超时自动拒绝
     */
    public String getRefuseBtnStr() {
        // Example: timeout 15, created 4.7 s ago; integer division gives 4 elapsed seconds, so the
        // button shows 11. Past the timeout, Math.max clamps the result to 0 so it never goes
        // negative.
        int remaining = Math.max(0, timeout - (int) ((SystemClock.elapsedRealtime() - createTime) / 1000));
        return String.format(ResourceUtils.getString(R.string.pk_refuse_countdown), remaining);
    }

    public Spannable pkTips() {
        // A null nickname becomes "", so the text never contains the word null.
        String name = nickname == null ? "" : nickname;
        String text = String.format(ResourceUtils.getString(oneMore ? R.string.pk_invite_once_more_tips : R.string.pk_invite_tips), name);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(name);
        // The empty-name check matters because indexOf("") returns 0 and would add a zero-length
        // span. Only the first occurrence of the name is coloured.
        if (start >= 0 && name.length() > 0) {
            spannable.setSpan(new ForegroundColorSpan(0xFFFF4D7A), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
