/*
 * Shows a paged list of users who were muted or kicked in one live room, chosen by the
 * manager-type extra, and lets the user lift that restriction for several users at once. initExtra
 * reads the room id and type. initView then picks the matching title, hint and empty texts and
 * wires the adapter to the title bar's right view. A pull-to-refresh controller fetches each page
 * from the endpoint that matches the type. Clicking the right view takes the selected ids from the
 * adapter, asks for confirmation, then sends the cancel request and closes the fragment.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.PullToRefreshDataController;
import com.ixnetor.common.ui.widget.CommonEmptyView;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentRoomRemoveManageBinding;
import com.ixnetor.community.entity.net.room.RespLiveRemoveBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.LiveRemoveManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveRemoveGagOrKickFragment
		extends YzBaseFragment<FragmentRoomRemoveManageBinding, NullModel, NullPresenter> {

	public static final String GAG_USER_MANAGER_TYPE = "gag_user_manager_type";
	public static final String REMOVE_USER_MANAGER_TYPE = "remove_user_manager_type";
	private static final String EXTRA_ROOM_ID = "roomId";
	public static final String EXTRA_MANAGER_TYPE = "manager_type";
	protected int roomId;
	protected LiveRemoveManageAdapter mAdapter;
	/**
	 * Backing list handed to the adapter; it is filled through the adapter by the refresh
	 * controller.
	 */
	private List<RespLiveRemoveBean.LiveManagerBean> mList = new ArrayList<>();
	private String manageType;

	@Override protected int getLayoutId() {
		return R.layout.fragment_room_remove_manage;
	}

	@Override protected void initExtra(FragmentIntent intent) {
		super.initExtra(intent);
		roomId = intent.getInt(EXTRA_ROOM_ID);
		// The manager type must be present: initView, the page loader and the click handler all
		// call equals on it directly.
		manageType = intent.getString(EXTRA_MANAGER_TYPE);
	}

	@Override protected void initView(Bundle savedInstanceState) {
		/**
		 * 设置管理列表是否为空
		 */
		setManagerIsEmpty(true);

		String title = getResString(R.string.gag_user_manager);
		String emptyTip  = getString(R.string.empty_gag_user_tips);
		String removeIntroduce = getResString(R.string.choose_you_want_to_remove_gaguser);
		//如果是踢人
		if (manageType.equals(REMOVE_USER_MANAGER_TYPE)) {
			 title = getResString(R.string.remove_user_manager);
			 removeIntroduce = getResString(R.string.choose_you_want_to_remove_removeduser);
			 emptyTip = getString(R.string.empty_kick_user_tips);
		}
		binding.titleBar.setTitleText(title);
		binding.tvRemoveIntroduce.setText(removeIntroduce);

		CommonEmptyView emptyView = new CommonEmptyView(getContext());
		emptyView.setEmptyTip(emptyTip);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mAdapter = new LiveRemoveManageAdapter(getContext(), mList);
		// The same right view is the confirm button; its click handler is set at the end of this
		// method.
		mAdapter.setConfirmView(binding.titleBar.getRightView());
		binding.recyclerView.setAdapter(mAdapter);

		// initData starts the first load; getObserver supplies the request for each page number,
		// and onLoadComplete receives each parsed page.
		new PullToRefreshDataController<RespLiveRemoveBean>(mAdapter, this,
				binding.tlRefreshLayout, true, true, emptyView) {
			@Override protected ObservableWrapper<RespLiveRemoveBean> getObserver(int pageNumber) {
				// Any type other than the mute type loads the kicked-user list.
				if (manageType.equals(GAG_USER_MANAGER_TYPE)) {//查看被禁言用户
					return HttpUtils.getForbidSpeakList1(roomId, pageNumber);
				} else {//查看被踢人员
					return HttpUtils.getKickUserList(roomId, pageNumber);
				}
			}

			//获取数据回调
			@Override protected void onLoadComplete(RespLiveRemoveBean bean, Boolean isEmpty, boolean append) {
				// The intro text's visibility is only changed when append is true: it shows if the
				// page has data and hides when the page is null or empty.
				if (append) {
					if (bean.getPageData() != null && !bean.getPageData().isEmpty()) {
						binding.tvRemoveIntroduce.setVisibility(View.VISIBLE);
					} else {
						binding.tvRemoveIntroduce.setVisibility(View.GONE);
					}

				}
			}
		}.initData();
		binding.titleBar.getRightView().setOnClickListener(v -> {
			if (mAdapter != null) {
				List<Integer> removeManageList = mAdapter.commitRemoveManager();
				if (removeManageList != null && !removeManageList.isEmpty()) {
					// The confirm text's "#1#" placeholder takes the selection size; for example,
					// three selected ids turn it into "3".
					showDialog(CustomDialogUtils
									.showTextTwoButtonDialog(getBaseActivity(),
											(getRemoveTips()).replace("#1#", removeManageList.size() + ""), v1 -> {
												cancelDialog(DialogID.REMOVE_MANAGER);
											},
											v1 -> {
												// The request is sent, then the dialog is cancelled
												// and the fragment finished at once without waiting
												// for the reply. The success toast therefore uses
												// the application context, which still exists after
												// finish().
												requestRemove(removeManageList).
														subscribeUiHttpRequest
																(new HttpRxCallbackSubscriber<BaseBean>() {
																	@Override
																	public void onSuccess(BaseBean bean) {
																		bean.toastSuccessOrDetails(
																				YzApplication
																						.getAppContext());
																	}
																});
												cancelDialog(DialogID.REMOVE_MANAGER);
												finish();
											}), DialogID.REMOVE_MANAGER);
				} else {
					// With nothing selected, no dialog opens; a toast repeats the hint for the
					// current type.
					if (manageType.equals(GAG_USER_MANAGER_TYPE)) {
						ToastUtils.show(getString(R.string.choose_you_want_to_remove_gaguser));
					} else {
						ToastUtils.show(getString(R.string.choose_you_want_to_remove_removeduser));
					}
				}
			}
		});
	}

	/**
	 * Maps the type to its cancel endpoint, either un-kick or un-mute; any other type yields null.
	 */
	private ObservableWrapper<BaseBean> requestRemove(List<Integer> removeManageList) {
		if (REMOVE_USER_MANAGER_TYPE.equals(manageType)) {
			return HttpUtils.cancelKickUser(roomId, removeManageList);
		} else if (GAG_USER_MANAGER_TYPE.equals(manageType)) {
			return HttpUtils.cancelForbidSpeak(roomId, removeManageList);
		}
		return null;
	}

	/**
	 * Returns the confirm template for the current type, or an empty string for any other type.
	 */
	private String getRemoveTips() {
		String tips = "";
		if (REMOVE_USER_MANAGER_TYPE.equals(manageType)) {
			tips = ResourceUtils.getString(R.string.sure_remove_removeduser_tips);
		} else if (GAG_USER_MANAGER_TYPE.equals(manageType)) {
			tips = ResourceUtils.getString(R.string.sure_remove_gaguser_tips);
		}
		return tips;
	}

	/**
	 * 隐藏标题栏右侧按钮
	 *
	 * @param isEmpty
	 */
	protected void setManagerIsEmpty(boolean isEmpty) {
		binding.titleBar.getRightView().setVisibility(View.GONE);
	}

}
