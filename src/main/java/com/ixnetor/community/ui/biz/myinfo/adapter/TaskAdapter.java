/*
 * Renders each TasDataBean as one row by emptying the row's ll_task_container and adding a newly
 * built vertical, task_bg-backed container. Type 2 fills that container with one
 * ViewInviteTaskItem per subtask. Types 1, 3 and 4 add a TaskNumView header followed by one
 * ViewTaskItem per subtask. Any other type leaves the row empty. The BaseView from the constructor
 * is handed to every child view that is created.
 */
package com.ixnetor.community.ui.biz.myinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.ui.biz.myinfo.view.TaskNumView;
import com.ixnetor.community.ui.widget.ViewInviteTaskItem;
import com.ixnetor.community.ui.widget.ViewTaskItem;

public class TaskAdapter extends BaseRecyclerAdapter<TasDataBean> {

    private BaseView baseView;

    public TaskAdapter(Context context, BaseView baseView) {
        super(context);
        this.baseView = baseView;
    }


    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so every row shares a single type.
        return R.layout.item_task_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, TasDataBean tasDataBean, int position) {
        LinearLayout ll_task_container = (LinearLayout) holder.get(R.id.ll_task_container);
        // Holders are recycled, so earlier children must be removed first. Without this, views
        // from a previous bind would pile up under the new ones.
        ll_task_container.removeAllViews();
        if (tasDataBean.type == 1) {
            showRookiesItem(tasDataBean, ll_task_container);
        } else if (tasDataBean.type == 2) { //邀请
            showInviteTaskItem(tasDataBean, ll_task_container);
        } else if (tasDataBean.type == 3) {
            showRookiesItem(tasDataBean, ll_task_container);
        } else if (tasDataBean.type == 4) {
            showRookiesItem(tasDataBean, ll_task_container);
        }
    }

    private void showRookiesItem(TasDataBean tasDataBean, LinearLayout ll_task_container) {
        LinearLayout container = createTaskContainer();
        TaskNumView taskNumView = new TaskNumView(getContext(), baseView);
        // parent 为 null 或 0 时隐藏完成数/全部数，否则显示
        if (tasDataBean.parent == null || tasDataBean.parent == 0) {
            taskNumView.setLayoutContentVisible(View.GONE);
        } else {
            taskNumView.setLayoutContentVisible(View.VISIBLE);
            taskNumView.setTaskNum(tasDataBean.succnum, tasDataBean.num);
        }
        // The header receives the whole bean whether or not its counts are visible.
        taskNumView.setTaskData(tasDataBean);
        container.addView(taskNumView);
        // tasklist must be non-null here. An empty list yields a container holding only the
        // TaskNumView header.
        if (tasDataBean.tasklist.size() > 0) {
            for (int j = 0; j < tasDataBean.tasklist.size(); j++) {
                ViewTaskItem viewTaskItem = new ViewTaskItem(getContext(), baseView);
                // The group's type is passed along with each subtask, so types 1, 3 and 4 can be
                // told apart inside ViewTaskItem.
                viewTaskItem.setData(tasDataBean.tasklist.get(j), tasDataBean.type);
                container.addView(viewTaskItem);
            }
        }
        ll_task_container.addView(container);
    }


    private void showInviteTaskItem(TasDataBean tasDataBean, LinearLayout ll_task_container) {
        LinearLayout container = createTaskContainer();
        if (tasDataBean.tasklist.size() > 0) {
            for (int j = 0; j < tasDataBean.tasklist.size(); j++) {
                // Every invite item repeats the group-level title, success count, remarks and url,
                // and only the subtask entry differs between items.
                ViewInviteTaskItem viewInviteTaskItem = new ViewInviteTaskItem(getContext(), baseView);
                viewInviteTaskItem.setTaskTitle(tasDataBean.name);
                // Appending an empty string turns the number into its decimal text, for example 3
                // becomes "3".
                viewInviteTaskItem.setInviteNum(tasDataBean.succnum + "");
                viewInviteTaskItem.setTaskTips(tasDataBean.remarks);
                viewInviteTaskItem.setData(tasDataBean.tasklist.get(j), tasDataBean.url);
                container.addView(viewInviteTaskItem);
            }
        }
        ll_task_container.addView(container);
    }

    /**
     * The container fills the row's width, wraps its height, and stacks its children vertically
     * over the task_bg drawable.
     */
    private LinearLayout createTaskContainer() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setBackgroundResource(R.drawable.task_bg);
        return container;

    }
}
