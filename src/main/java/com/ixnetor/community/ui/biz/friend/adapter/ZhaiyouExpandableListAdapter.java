/*
 * Shows sets as expandable groups of friends. For the one friend whose id equals focusedId, it
 * lists the other sets as tappable choices under that friend's row. The adapter only reports taps:
 * remark, move, delete and a chosen set go to the listener, and move passes the id to focus next,
 * or -1 to close. The choices shown change only when setFocusedId is called. Data comes in through
 * setSetFriends, and each row's id is its friend's uid read as a long.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.ui.widget.StickyExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends grouped by set. Each friend row offers a remark, a move to another set and a
 * delete; "move" opens (focuses) the row's list of the other sets.
 */
public class ZhaiyouExpandableListAdapter extends BaseExpandableListAdapter {
    private final BaseView baseView;
    private final StickyExpandableListView listView;
    private List<SetFriend> setFriends = new ArrayList<>();
    /**
     * -1 means no row shows its set choices.
     */
    private Long focusedId = -1L;
    private OnChildClickListener onChildClickListener;

    public interface OnChildClickListener {
        void onSwipeLeftClick(Friend friend);

        void onSwipeCentreClick(Long focusedId);

        void onSwipeRightClick(Friend friend);

        void onLayoutActionClick(String toSet, Friend friend);
    }

    public ZhaiyouExpandableListAdapter(BaseView baseView, StickyExpandableListView listView) {
        this.baseView = baseView;
        this.listView = listView;
    }

    public void setSetFriends(List<SetFriend> setFriends) {
        // A null list becomes an empty one, so the group count is zero. This call does not redraw
        // the list by itself.
        this.setFriends = setFriends == null ? new ArrayList<>() : setFriends;
    }

    public void setFocusedId(Long focusedId) {
        // Redraws all rows, so the previously focused row hides its choices and the new one shows
        // them.
        this.focusedId = focusedId;
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public int getGroupCount() {
        return setFriends.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Friend> friends = setFriends.get(groupPosition).friends;
        // A set with null friends counts as having no children.
        return friends == null ? 0 : friends.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return setFriends.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return setFriends.get(groupPosition).friends.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the friend's uid converted to a long, and it is the value that focusedId
        // is compared with.
        return StringUtils.toLong(((Friend) getChild(groupPosition, childPosition)).uid);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are reported as unstable, so the list does not rely on them across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhaiyou_group, parent, false);
        }
        SetFriend setFriend = setFriends.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.group_title)).setText(setFriend.setName);
        ((TextView) convertView.findViewById(R.id.tv_group_count)).setText(String.valueOf(getChildrenCount(groupPosition)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhaiyou_child, parent, false);
        }
        final Friend friend = (Friend) getChild(groupPosition, childPosition);
        // The id is boxed as a Long, so the code compares it with equals, which compares values;
        // == on Long objects would compare references.
        final Long id = getChildId(groupPosition, childPosition);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(friend.face), (YzImageView) convertView.findViewById(R.id.iv_user_icon));
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(friend.getDisplayName());
        // Listeners are set again on every bind, because a reused convertView may now show a
        // different friend and must capture the current one.
        convertView.findViewById(R.id.tv_remark).setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onSwipeLeftClick(friend);
            }
        });
        convertView.findViewById(R.id.tv_move).setOnClickListener(v -> {
            if (onChildClickListener != null) {
                // Move on the focused row asks for -1, which closes its choices; move on any other
                // row asks for that row's id. For example, with focusedId 42, tapping row 42
                // passes -1 and tapping row 7 passes 7.
                onChildClickListener.onSwipeCentreClick(id.equals(focusedId) ? -1L : id);
            }
        });
        convertView.findViewById(R.id.tv_del).setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onSwipeRightClick(friend);
            }
        });
        LinearLayout moveContainer = convertView.findViewById(R.id.ll_move_container);
        // Removes choices left over from an earlier bind of this recycled view before deciding
        // whether to show new ones.
        moveContainer.removeAllViews();
        if (id.equals(focusedId)) {
            moveContainer.setVisibility(View.VISIBLE);
            for (SetFriend set : setFriends) {
                // Skips the friend's own set, matched by setId, so only the other sets are
                // offered.
                if (StringUtils.equals(set.setId, friend.setId)) {
                    continue;
                }
                TextView setView = new TextView(parent.getContext());
                setView.setText(set.setName);
                setView.setTextColor(0xFF4A90E2);
                setView.setPadding(DensityUtil.dip2px(8), 0, DensityUtil.dip2px(8), 0);
                setView.setOnClickListener(v -> {
                    if (onChildClickListener != null) {
                        // Reports the chosen set by its name rather than its id.
                        onChildClickListener.onLayoutActionClick(set.setName, friend);
                    }
                });
                moveContainer.addView(setView);
            }
        } else {
            moveContainer.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Making children selectable lets the list deliver child click events.
        return true;
    }
}
