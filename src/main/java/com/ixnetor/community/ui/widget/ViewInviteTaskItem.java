/*
 * Invite task card, inflated from view_invite_task_item into this LinearLayout. Separate setters
 * fill the title, invite count and tips. setData fills the reward and wires the go button to open
 * the given url in a web page through GoWebHelper, using the BaseView from the constructor.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.helper.GoWebHelper;

/**
 * 任务页的邀请任务：任务名、已邀请人数、说明和奖励，点"去邀请"打开邀请页
 */
public class ViewInviteTaskItem extends LinearLayout {
    private final BaseView baseView;
    private final TextView tvTitle;
    private final TextView tvInviteNum;
    private final TextView tvTips;
    private final TextView tvAward;
    private final TextView tvGo;

    public ViewInviteTaskItem(Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
        // Inflating with this as root attaches the layout's views as children, so the lookups
        // below search inside this view.
        inflate(context, R.layout.view_invite_task_item, this);
        setOrientation(VERTICAL);
        tvTitle = findViewById(R.id.tv_invite_task_title);
        tvInviteNum = findViewById(R.id.tv_invite_task_num);
        tvTips = findViewById(R.id.tv_invite_task_tips);
        tvAward = findViewById(R.id.tv_invite_task_award);
        tvGo = findViewById(R.id.tv_invite_task_go);
    }

    public void setTaskTitle(String title) {
        tvTitle.setText(title);
    }

    public void setInviteNum(String num) {
        tvInviteNum.setText(num);
    }

    public void setTaskTips(String tips) {
        tvTips.setText(tips);
        // The text is still set, but the tips view is hidden when tips is null or empty.
        tvTips.setVisibility(TextUtils.isEmpty(tips) ? GONE : VISIBLE);
    }

    /**
     * @param url 邀请页地址
     */
    public void setData(TasDataBean.TaskBean task, String url) {
        tvAward.setText(task.award);
        // With a null or empty url the button is disabled. A disabled view does not perform
        // clicks, so the listener below does not run.
        tvGo.setEnabled(!TextUtils.isEmpty(url));
        // The lambda captures this call's url; each call replaces the listener.
        tvGo.setOnClickListener(v -> GoWebHelper.getInstance().goWebDefault(baseView, url, true));
    }
}
