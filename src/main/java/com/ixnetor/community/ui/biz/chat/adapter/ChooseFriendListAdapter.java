/*
 * Lists friends for selection, grouped under letter headers, and shows a selection toggle only
 * when more than one friend may be picked. Each row is a map holding the Friend under "friend" and
 * a Boolean under "isSelect". The whole list is replaced through updateListView. A section is the
 * uppercased first character of a friend's sort key. A row shows its header only when it is the
 * first row with that character, found by a scan from the top.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.Friend;

import java.util.List;
import java.util.Map;

public class ChooseFriendListAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    /**
     * Rows are expected in sort-key order; otherwise a letter's header appears only above the
     * first row with that letter.
     */
    private List<Map<String, Object>> mList = null;
    private int maxCount;

    public ChooseFriendListAdapter(Context context, List<Map<String, Object>> list, int maxCount) {
        this.mContext = context;
        this.mList = list;
        this.maxCount = maxCount;
    }

    /**
     * 当 ListView 数据发生变化时,调用此方法来更新 ListView
     *
     * @param list
     */
    public void updateListView(List<Map<String, Object>> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        Map<String, Object> userInfo = mList.get(position);
        Friend friend = (Friend) userInfo.get("friend");
        // Casting to boolean unboxes the value, so every map needs a non-null Boolean under
        // "isSelect".
        boolean isSelect = (boolean) userInfo.get("isSelect");

        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_choose_zhaiyou,
                    null);
            viewHolder.rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            viewHolder.group_title = (TextView) view.findViewById(R.id.group_title);
            viewHolder.friend_name = (TextView) view.findViewById(R.id.tv_user_name);
            viewHolder.friend_face = (YzImageView) view.findViewById(R.id.iv_user_icon);
            viewHolder.friend_to_select = (ImageView) view.findViewById(R.id.iv_toggle_friend);
            viewHolder.group_title.setGravity(Gravity.TOP | Gravity.START);
            viewHolder.group_title.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // With maxCount of 1 or less, the toggle's visibility is left as the layout inflated it.
        if (maxCount > 1) {
            viewHolder.friend_to_select.setVisibility(View.VISIBLE);
            viewHolder.friend_to_select.setSelected(isSelect);
        }

        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // Example: rows keyed "ann", "amy", "bob" give sections 65, 65, 66. Position 1 maps
            // back to row 0, so its header stays hidden. Position 2 is the first 'B' row, so it
            // shows one.
            viewHolder.rl_title.setVisibility(View.VISIBLE);
            viewHolder.group_title.setText(friend.getSortKey());
        }
        else {
            viewHolder.rl_title.setVisibility(View.GONE);
        }

        viewHolder.friend_name.setText(friend.nickname);

        if (friend.face != null) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(friend.face),
                    viewHolder.friend_face);
        }
        else {
            viewHolder.friend_face.setImageDrawable(null);
        }
        return view;
    }

    public static class ViewHolder {
        public RelativeLayout rl_title;
        public TextView group_title;
        public YzImageView friend_face;
        public TextView friend_name;
        public ImageView friend_to_select;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns a character code, not an index. Sort keys must be non-empty, or charAt(0)
        // throws.
        return ((Friend) mList.get(position).get("friend")).getSortKey()
                .toUpperCase()
                .charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section array is given, so lookups depend only on the two position methods.
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans from the top on every call, so each getView costs time linear in the list size.
        // Returns -1 when no row starts with that character.
        for (int i = 0; i < getCount(); i++) {

            Friend friend = (Friend) mList.get(i).get("friend");
            String sortStr = friend.getSortKey();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
