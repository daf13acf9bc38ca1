/*
 * Shows the user's friends grouped into sets in a pull-to-refresh sticky expandable list, where
 * each friend row has swipe buttons to edit its remark, focus it, delete it, or move it to another
 * set. initView sets up the list, adapter, listeners and remark popup, then asks the presenter to
 * load data. The presenter answers through onLoadAllSetFriendsResult, which ends the refresh and
 * hands the sets to the adapter. A badge holds the friend-application unread count from
 * RecentChatManager and is updated on every RecentEvent. Remark saves go through the presenter,
 * and onChangeRemarkResult closes the loading dialog and the popup.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.eventbus.RecentEvent;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.BadgeView;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentZhaiyouBinding;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.ui.biz.friend.adapter.ZhaiyouExpandableListAdapter;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouContract;
import com.ixnetor.community.ui.biz.friend.model.ZhaiyouModel;
import com.ixnetor.community.ui.biz.friend.presenter.ZhaiyouPresenter;
import com.ixnetor.community.ui.widget.StickyExpandableListView;
import com.ixnetor.community.ui.widget.popupwindow.RemarkPopupWindow;

import java.util.List;

public class ZhaiyouFragment extends YzBaseFragment<FragmentZhaiyouBinding, ZhaiyouModel, ZhaiyouPresenter> implements
        ZhaiyouContract.View, View.OnClickListener {
    /**
     * Argument key read in initView: when true, the list keeps its layout margin; when false or
     * absent, a 52dp bottom margin is added.
     */
    public static String       isFromMyInfoKey = "isFromMyInfo";
    private StickyExpandableListView   mListView;
    private BadgeView          mZhaiXinBadgeView;
    private RemarkPopupWindow  mRemarkPopup; //修改备注的popwindow
    private List<SetFriend>    mSetFriends;
    private ZhaiyouExpandableListAdapter     mAdapter;
    private ProgressDialog                   dialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered first so that onEventMainThread can receive RecentEvent for as long as the
        // fragment lives.
        registerEventBus();
        // Only pulling down from the top starts a refresh, which calls presenter.refreshData.
        binding.lvFriends.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = binding.lvFriends.getRefreshableView();
        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The child divider bitmap is drawn in the line color across the full screen width; the
        // other numbers are passed to UiTool.getDividerBitmap unchanged.
        mListView.setChildDivider(UiTool.getDividerBitmap(getContext(),
                getResources().getColor(R.color.line_color),
                -1,
                ScreenUtils.getScreenWidth(getContext()),
                1, 72));
        mListView.setDividerHeight(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);

        // The adapter must exist before bindListeners, which registers the swipe callbacks on it.
        mAdapter = new ZhaiyouExpandableListAdapter(this, mListView);
        mListView.setAdapter(mAdapter);
        mListView.setHeaderViewDragable(false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initRemarkPopupWindow must run before any left swipe button is tapped, because
        // showRemarkPopupWindow uses mRemarkPopup without a null check.
        bindListeners();
        initRemarkPopupWindow();

        // Loading is asynchronous, and the result arrives later in onLoadAllSetFriendsResult.
        presenter.loadData();

        // Seeds the badge with the current count; onEventMainThread keeps it current after that.
        setZhaiXinUnread(RecentChatManager.getInstance().getFriendApplicationUnreadCount());
        LogUtils.i("----------ZhaiyouFragment-----------");
        
        // Missing arguments are treated like isFromMyInfo false, so the bottom margin is applied.
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean isFromMyInfo = arguments.getBoolean(isFromMyInfoKey, false);
            setLayoutMarginBottom(isFromMyInfo);
        }else{
            setLayoutMarginBottom(false);
        }
    }

    // 非从我的主页进入时，调整列表的bottomMargin
    private void setLayoutMarginBottom(boolean isFromMyInfo){
        if(isFromMyInfo){
            return;
        }
        // The cast assumes lvFriends sits in a RelativeLayout; the 52dp value is converted to
        // pixels for the current screen density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lvFriends.getLayoutParams();
        params.bottomMargin= DensityUtil.dip2px(getContext(), 52);
        binding.lvFriends.setLayoutParams(params);

    }
    private void bindListeners() {
        // Collapsing or expanding any group resets the adapter's focused id to -1L, so focus never
        // carries over to a group whose rows have moved.
        mListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                LogUtils.i("ZhaiyouFragment------->onGroupCollapse-----isGroupExpanded()--->" + mListView.isGroupExpanded
                        (groupPosition));
                mAdapter.setFocusedId(-1L);
            }
        });

        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                boolean groupExpanded = mListView.isGroupExpanded(groupPosition);
                mAdapter.setFocusedId(-1L);
                LogUtils.i("ZhaiyouFragment------->onGroupExpand-----isGroupExpanded()--->" + groupExpanded);
            }
        });

        // Callbacks for the swipe buttons and layout actions on a friend row.
        mAdapter.setOnChildClickListener(new ZhaiyouExpandableListAdapter.OnChildClickListener() {
            @Override
            public void onSwipeLeftClick(Friend friend) {
                // The left button opens the remark editor, pre-filled with the friend's current
                // remark.
                showRemarkPopupWindow(friend.uid, friend.remarkName);
            }

            @Override
            public void onSwipeCentreClick(Long focusedId) {
                // The centre button first closes any open swipe row, then records this row's id as
                // focused.
                mListView.hiddenRight();
                mAdapter.setFocusedId(focusedId);
            }

            @Override
            public void onSwipeRightClick(final Friend friend) {
                // The right button only opens a confirmation dialog; the friend is deleted only
                // through the confirm listener, which also closes the swipe row, while cancel just
                // dismisses the dialog.
                View.OnClickListener deleteAffirmListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
                        mListView.hiddenRight();
                        presenter.deleteFriend(friend.uid);
                    }
                };
                View.OnClickListener deleteAffirmCancelListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
                    }
                };

                // The #Name# placeholder takes the remark name when it is not empty and the
                // nickname otherwise; for example, an empty remark and the nickname Tom give Tom.
                String content = getResString(R.string.friend_delete_content).replace("#Name#", StringUtils
                        .isNotEmpty(friend.remarkName) ? friend.remarkName : friend.nickname);
                // The dialog is registered under DELETE_FRIEND_AFFIRM_DIALOG so that both
                // listeners can cancel it by the same id.
                showDialog(CustomDialogUtils.showTextTwoButtonDialog(getContext(),
                        getResString(R.string.friend_delete_title),
                        content,
                        getResString(R.string.cancel),
                        getResString(R.string.delete),
                        deleteAffirmCancelListener,
                        deleteAffirmListener,
                        getResColor(R.color.blue_text_color),
                        getResColor(R.color.blue_text_color), -1), DialogID.DELETE_FRIEND_AFFIRM_DIALOG);
            }

            @Override
            public void onLayoutActionClick(String toSet, Friend friend) {
                // Moves the friend to the set named toSet; the outcome only reaches
                // onChangeFriendSetResult, which logs it.
                presenter.changeFriendSet(friend, toSet);
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                // A tap on a friend row opens a single chat with that friend; returning true marks
                // the click as handled.
                Friend friend = (Friend) mAdapter.getChild(groupPosition, childPosition);
                presenter.goToSingleChat(friend.toChatInfo());
                return true;
            }
        });

        binding.lvFriends.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StickyExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<StickyExpandableListView> refreshView) {
                presenter.refreshData();
            }
        });
    }

    private void setZhaiXinUnread(int unread) {
        // The badge is created on the first call only; later calls just update the count.
        if (mZhaiXinBadgeView == null) {
            mZhaiXinBadgeView = new BadgeView(getContext());
            mZhaiXinBadgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
            mZhaiXinBadgeView.setBadgeMargin(0, 8, 34, 0);
        }
        mZhaiXinBadgeView.setBadgeCount(unread);
    }

    @Subscribe
    public void onEventMainThread(RecentEvent recentEvent) {
        setZhaiXinUnread(RecentChatManager.getInstance().getFriendApplicationUnreadCount());

    }

    private void showRemarkPopupWindow(String uid, String remarkName) {
        // The uid, the text and the selection are set before showing; the popup is placed at the
        // top, offset by the status bar height.
        mRemarkPopup.setUid(uid);
        mRemarkPopup.setRemark(remarkName);
        mRemarkPopup.setRemarkSelection();
        mRemarkPopup.showAtLocation(binding.getRoot(), Gravity.TOP, 0, SystemTool.getStatusBarHeight(activity));
    }

    private void initRemarkPopupWindow() {
        mRemarkPopup = new RemarkPopupWindow(activity);
        // On save, the swipe row is closed and the change is sent; the popup stays open until
        // onChangeRemarkResult dismisses it.
        mRemarkPopup.setRemarkEventListener(new RemarkPopupWindow.RemarkEventListener() {
            @Override
            public void onSave(String uid, String remark) {
                mListView.hiddenRight();
                presenter.changeRemark(uid, remark);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhaiyou;
    }

    @Override
    public void onLoadAllSetFriendsResult(boolean isSuccess, List<SetFriend> setFriends) {
        LogUtils.debug("onLoadAllSetFriendsResult..");
        // Ends the refresh whatever isSuccess is; the list that arrives replaces the adapter data,
        // and focus is cleared before the redraw.
        binding.lvFriends.onRefreshComplete();
        this.mSetFriends = setFriends;
        mAdapter.setSetFriends(setFriends);
        mAdapter.setFocusedId(-1L);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeFriendSetResult(boolean result) {
        if (result) {
            LogUtils.debug("切换分组成功");
        } else {
            LogUtils.debug("切换分组失败");
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onChangeRemarkResult(boolean result) {
        // Both outcomes dismiss the loading dialog and the popup, so a failed save also closes the
        // editor.
        if (result) {
            LogUtils.debug("修改备注成功");
        } else {
            LogUtils.debug("修改备注失败");
        }
        dismissBtnDialog();
        mRemarkPopup.dismiss();
    }

    @Override
    public void showBtnLoading() {

    }

    @Override
    public void showBtnLoading(TextView textView) {
        // The loading dialog is created once, then reused and shown against the given text view.
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(activity);
        }
        btnDialog.show(textView);
    }
}
