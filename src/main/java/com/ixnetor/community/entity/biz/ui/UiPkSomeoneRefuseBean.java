/*
 * Holds who refused a PK invitation and whether the refused invitation was a rematch, and builds
 * the refusal message with the refuser's name colored.
 */
package com.ixnetor.community.entity.biz.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.BaseObservable;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/**
 * 对方拒绝了你的 PK 邀请（oncemore 为再来一局被拒）
 */
public class UiPkSomeoneRefuseBean extends BaseObservable {
    public boolean isFriend;
    public String nickname;
    public boolean oncemore;

    public UiPkSomeoneRefuseBean(boolean isFriend, String nickname, boolean oncemore) {
        this.isFriend = isFriend;
        this.nickname = nickname;
        this.oncemore = oncemore;
    }

    public String getResultText() {
        return ResourceUtils.getString(R.string.pk_refused);
    }

    /**
     * 提示文字，对方昵称高亮
     */
    public SpannableString pkTips() {
        // A null nickname becomes an empty string, so the format and indexOf below always have a
        // string to work with.
        String name = nickname == null ? "" : nickname;
        String text = String.format(ResourceUtils.getString(oncemore ? R.string.pk_refuse_once_more_tips : R.string.pk_refuse_tips), name);
        SpannableString spannable = new SpannableString(text);
        // Finds the first occurrence of the name in the finished text. If the template's own
        // wording contains the same characters earlier, that earlier part is the one colored.
        int start = text.indexOf(name);
        // An empty name is skipped, since indexOf finds it at 0 and the span would cover nothing.
        if (start >= 0 && name.length() > 0) {
            spannable.setSpan(new ForegroundColorSpan(0xFFFF4D7A), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
