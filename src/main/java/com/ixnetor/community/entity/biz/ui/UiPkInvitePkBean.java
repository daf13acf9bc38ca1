/*
 * Model for the invite-PK dialog: a title and a list of anchors who can be invited. Each anchor is
 * an observable row whose state switches its button between invite and invited. Changing the users
 * list notifies nothing; only a row's setState does.
 */
package com.ixnetor.community.entity.biz.ui;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请 PK 的弹窗：可邀请的主播列表
 */
public class UiPkInvitePkBean extends BaseObservable {
    private String title;
    /**
     * Public and mutable; it starts empty, is never null at construction, and rows are added to it
     * directly.
     */
    public List<UiInvitePkUserBean> users = new ArrayList<>();

    public UiPkInvitePkBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 一个可邀请的主播。state：0 可邀请，1 已邀请（等待回应）
     */
    public static class UiInvitePkUserBean extends BaseObservable {
        public String uid;
        private String avatarUrl;
        private String name;
        private String subText1;
        private String subText2;
        /**
         * Starts at 0, so every new row shows the invite text and background.
         */
        private int state;

        public UiInvitePkUserBean(String uid, String avatarUrl, String name, String subText1, String subText2) {
            this.uid = uid;
            this.avatarUrl = avatarUrl;
            this.name = name;
            this.subText1 = subText1;
            this.subText2 = subText2;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }

        public String getSubText1() {
            return subText1;
        }

        public String getSubText2() {
            return subText2;
        }

        public int getSubTextVisibility() {
            // Hidden only when both lines are null or empty; a single non-empty line keeps the
            // area visible.
            return TextUtils.isEmpty(subText1) && TextUtils.isEmpty(subText2) ? View.GONE : View.VISIBLE;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
            // notifyChange refreshes every binding of this row, which covers both the invite text
            // and the invite background.
            notifyChange();
        }

        public String getInviteText() {
            return ResourceUtils.getString(state == 0 ? R.string.pk_invite : R.string.pk_invited);
        }

        public Drawable getInviteBackground() {
            // Any state other than 0 counts as invited; the button background reuses the
            // punishment shapes.
            return ResourceUtils.getDrawable(state == 0 ? R.drawable.shape_pk_punish_text_bg : R.drawable.shape_pk_punish_bg);
        }
    }
}
