/*
 * Binds contacts under sticky first-letter headers in one of two modes: single mode shows an
 * action label on each row, and multi mode shows a checkbox instead. During binding, each row's
 * position is stored as a tag on its label and checkbox, and one shared click listener reads it
 * back. A label click starts an SMS invite or opens the friend-verify screen; a checkbox click
 * updates the selection. The selection is kept in two structures, a position-keyed check map read
 * during binding and a list of chosen entities for callers. Both check() and checkbox clicks keep
 * them in step and notify the optional checked-change listener.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ContactEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.fragment.AddFriendVerifyInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends BaseRecyclerAdapter<ContactEntity> implements StickyRecyclerHeadersAdapter<BaseRecyclerAdapter.ViewHolder> {
    public static final int STATE_SINGLE = 0;
    public static final int STATE_MULTI = 1;
    private int state = STATE_SINGLE;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Checked flags keyed by adapter position, where a missing key reads as unchecked. setState
     * never clears it, so checks survive a switch to single mode and back.
     */
    private SparseArray<Boolean> mCheckMap = new SparseArray<>();
    /**
     * Entities in the order they were checked; getChoosedContacts returns this same list, not a
     * copy, so callers see later changes.
     */
    private List<ContactEntity> mChoosedContacts = new ArrayList<ContactEntity>();

    public ContactAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose first letters are equal get the same id, so consecutive rows starting with
        // the same letter share one header, for example every "A" contact under one "A" title.
        return getItem(position).getFirstLetter().hashCode();
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int position) {
        ((YzTextView) holder.get(R.id.tv_title)).setText(getItem(position).getFirstLetter());
    }

    @Override
    public void onViewHolderCreated(ViewHolder holder, int viewType) {
        // Runs once per holder, not per bind: the time view is always hidden, and the label and
        // checkbox get the shared listener, which depends on the position tags set in
        // onBindViewHolder.
        holder.get(R.id.tv_subtitle).setVisibility(View.VISIBLE);
        holder.get(R.id.tv_time).setVisibility(View.GONE);
        ((YzTextView) holder.get(R.id.tv_subtitle)).setTextColor(ResourceUtils.getColor(R.color.gray11_color));
        holder.get(R.id.label_view).setVisibility(View.VISIBLE);
        holder.get(R.id.label_view).setOnClickListener(mOnClickListener);
        holder.get(R.id.checkbox).setOnClickListener(mOnClickListener);
    }
    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_contacts;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ContactEntity entity, int position) {
        TextView titleView = (TextView) holder.get(R.id.tv_title);
        TextView subtitleView = (TextView) holder.get(R.id.tv_subtitle);
        TextView addFriend = (TextView) holder.get(R.id.label_view);
        CheckBox checkBox = (CheckBox) holder.get(R.id.checkbox);
        // The shared click listener casts these tags to int, so they must be set on every bind,
        // before any click can arrive.
        addFriend.setTag(position);
        addFriend.setVisibility(View.VISIBLE);
        checkBox.setTag(position);
        // State 0 shows the bare name with an invite label. Any other state appends the uid, for
        // example "Name(ID:42)", and the label reads invite for state 1 and add-friend for the
        // rest.
        if (entity.getState() == 0) {
            addFriend.setText(ResourceUtils.getString(R.string.invite));
            titleView.setText(entity.getDisplayName());
        } else {
            // The name is shortened by getLimitString against the title's own paint before the uid
            // suffix is added.
            titleView.setText(StringUtils.getLimitString(100, entity.getDisplayName(),titleView.getPaint(), getContext())+"(ID:" + entity.getUid() + ")");
            if (entity.getState() == 1) {
                addFriend.setText(ResourceUtils.getString(R.string.invite));
            } else {
                addFriend.setText(ResourceUtils.getString(R.string.add_friend));
            }
        }
        if (StringUtils.isEmpty(entity.getConstellation())) {
            subtitleView.setText(entity.getPhone());
        } else {
            subtitleView.setText(entity.getPhone());
        }
        // In single mode, state 1 rows hide the label. In multi mode the label is always hidden,
        // and every row except state 1 shows a checkbox.
        if (state == STATE_SINGLE) {
            if (entity.getState() == 1) {
                addFriend.setVisibility(View.GONE);
            } else {
                addFriend.setVisibility(View.VISIBLE);
            }
            checkBox.setVisibility(View.GONE);
        } else {
            if(entity.getState()!=1) {
                checkBox.setVisibility(View.VISIBLE);
            }else{
                checkBox.setVisibility(View.GONE);
            }
            addFriend.setVisibility(View.GONE);
            // Recycled rows keep the previous row's checked state, so it is reset from the map.
            // setChecked does not fire the click listener, so this does not change the selection.
            checkBox.setChecked(mCheckMap.get(position, false));
        }
    }

    public void setState(int state) {
        // Rebinding all rows only when the mode actually changes avoids needless full refreshes.
        if (this.state != state) {
            this.state = state;
            notifyDataSetChanged();
        }
    }

    public int getState() {
        return state;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public List<ContactEntity> getChoosedContacts() {
        return mChoosedContacts;
    }

    /**
     * Toggles the flag for the position, then adds or removes the entity to match. The map entry
     * was just written, so the get below never returns null.
     */
    public void check(int position) {
        if (mCheckMap.get(position, false)) {
            mCheckMap.put(position, false);
        } else {
            mCheckMap.put(position, true);
        }
        if (mCheckMap.get(position)) {
            mChoosedContacts.add(getItem(position));
        } else {
            mChoosedContacts.remove(getItem(position));
        }
        if (onCheckedChangeListener != null) {
            // There is no button to pass when the toggle comes from code, so the listener receives
            // null as the view.
            onCheckedChangeListener.onCheckedChanged(null, mCheckMap.get(position));
        }
        // Rebinding the row makes its checkbox show the new flag.
        notifyItemChanged(position);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The position comes from the tag, and the view id picks the action.
            int tag = (int) v.getTag();
            switch (v.getId()) {
                case R.id.label_view:
                    onLabelViewClick(tag);
                    break;
                case R.id.checkbox:
                    onChooseChanged((CheckBox) v, tag);
                    break;
            }
        }
    };

    private void onLabelViewClick(int position) {
        final ContactEntity entity = getItem(position);
        // State 0 opens an SMS to the contact's phone with the invite text, then reports the send
        // to the server; both the success and failure results are only logged.
        if (entity.getState() == 0) {
            SystemTool.sendSMS(mContext, entity.getPhone(), mContext.getResources().getString(R.string.sms_invite_friend) + "http://www.invite-link.example");
            HttpUtils.requestFriendUpSms(entity.getPhone(), 0).subscribe(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    LogUtils.debug("短信上报成功");
                }

                @Override
                public void onException(Throwable e) {
                    LogUtils.debug("短信上报失败");
                }
            }, new ErrorConsumer<Throwable>() {
                @Override
                public void errorDetail(String errorDetails) {
                    LogUtils.debug("短信上报失败");
                }
            });

        } else if (entity.getState() == 2) {
            // State 2 opens the verify-info screen for the uid, which needs the adapter's context
            // to be a BaseView. Clicks on rows in other states do nothing.
            AddFriendVerifyInfoFragment.start((BaseView) mContext, entity.getUid());
        }
    }

    private void onChooseChanged(CheckBox child, int position) {
        // By the time of the click, the checkbox has already toggled itself, so its state is
        // copied into the map and list with no rebind. The listener gets the real checkbox.
        mCheckMap.put(position, child.isChecked());
        if (child.isChecked()) {
            mChoosedContacts.add(getItem(position));
        } else {
            mChoosedContacts.remove(getItem(position));
        }
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(child, child.isChecked());
    }
}
