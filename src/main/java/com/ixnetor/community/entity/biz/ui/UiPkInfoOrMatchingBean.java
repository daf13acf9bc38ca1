/*
 * Observable model for the PK dialog shown while matching, while inviting, or when explaining the
 * current state. buildInfo fills every field at once and there are no setters, so new content
 * needs a new instance. The visibility getters hide the nickname and tips rows when their text is
 * empty, and the button text depends only on uiType.
 */
package com.ixnetor.community.entity.biz.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

/**
 * PK 匹配中、邀请中或 PK 进行中的信息弹窗。uiType：0 随机匹配中，1 邀请中，3 当前状态说明
 */
public class UiPkInfoOrMatchingBean extends BaseObservable {
    private String title;
    private String tips;
    private int uiType;
    private int countdown;
    private String userName;
    private String avatar;
    public int curType;
    public String pkid;
    public String face;
    public String matchid;
    public String rightUid;

    /**
     * countdown is stored exactly as given; nothing in this class counts it down.
     */
    public static UiPkInfoOrMatchingBean buildInfo(String title, String tips, int uiType, int countdown, String userName,
                                                   String avatar, int curType, String pkid, String face, String matchid,
                                                   String rightUid) {
        UiPkInfoOrMatchingBean bean = new UiPkInfoOrMatchingBean();
        bean.title = title;
        bean.tips = tips;
        bean.uiType = uiType;
        bean.countdown = countdown;
        bean.userName = userName;
        bean.avatar = avatar;
        bean.curType = curType;
        bean.pkid = pkid;
        bean.face = face;
        bean.matchid = matchid;
        bean.rightUid = rightUid;
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public int getUiType() {
        return uiType;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNickNameVisibility() {
        // A null name and an empty name both hide the row, because TextUtils.isEmpty accepts null.
        return TextUtils.isEmpty(userName) ? View.GONE : View.VISIBLE;
    }

    public int getActDetailVisibility() {
        return TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE;
    }

    /**
     * 匹配或邀请中可以取消，其他状态只能确认
     */
    public String getBottomButtonText() {
        // uiType 0 and 1 show cancel, while 3 or any other value shows confirm.
        return ResourceUtils.getString(uiType == 0 || uiType == 1 ? R.string.cancel : R.string.confirm);
    }
}
