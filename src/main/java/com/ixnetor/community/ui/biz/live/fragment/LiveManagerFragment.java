/*
 * Shows the managers of one room and lets the user remove selected ones. start() passes the room
 * id, initView requests the manager list and shows either the empty view or a list adapter, and
 * the right title button collects the adapter's selection, asks for confirmation in a dialog,
 * sends the cancel request and closes the page.
 */
package com.ixnetor.community.ui.biz.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.databinding.FragmentRoomManagerSettingsBinding;
import com.ixnetor.community.entity.net.room.RespLiveManager;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.adapter.LiveManagerRecyclerAdapter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Uses NullModel and NullPresenter; requests go straight through HttpUtils, and the list
 * subscription is added to manage.
 */
public class LiveManagerFragment extends YzBaseFragment<FragmentRoomManagerSettingsBinding, NullModel, NullPresenter> {

    private LiveManagerRecyclerAdapter adapter;

    private static final String EXTRA_ROOM_ID = "roomId";
    /**
     * Room id taken from the "roomId" extra written by start(); both the list request and the
     * cancel request use it.
     */
    int roomId;

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        roomId = intent.getInt(EXTRA_ROOM_ID);
    }

    public static void start(BaseView baseview, int roomId) {
        FragmentIntent fragmentIntent = new FragmentIntent(LiveManagerFragment.class);
        fragmentIntent.putInt(EXTRA_ROOM_ID, roomId);
        baseview.startFragment(fragmentIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        // The whole content frame stays hidden until a request succeeds, so a network failure
        // leaves it gone.
        binding.flAll.setVisibility(View.GONE);
        binding.emptyView.setEmptyTip(ResourceUtils.getString(R.string.you_have_not_set_room_manager));
        // Starts in the empty state, which also hides the confirm button until the adapter gets
        // it.
        setManagerIsEmpty(true);
        manage.add(HttpUtils.requestRoomManagerList(roomId).subscribeUiHttpRequest(new RxCallbackSubscriber<RespLiveManager>() {
            @Override
            public void onSuccess(RespLiveManager respLiveManager) {
                // A response with a business error shows its detail toast and keeps the empty
                // state; the frame becomes visible only when httpRequestSuccess() is true.
                if (respLiveManager.httpRequestSuccess()) {
                    binding.flAll.setVisibility(View.VISIBLE);
                    if (CollectionUtils.isEmpty(respLiveManager.controls)) {
                        setManagerIsEmpty(true);
                    } else {
                        setManagerIsEmpty(false);
                        adapter = new LiveManagerRecyclerAdapter(respLiveManager.controls, getContext());
                        // The adapter gets the title bar's right button as its confirm view, while
                        // setManagerIsEmpty just before this left that button hidden.
                        adapter.setConfirmView(binding.titleBar.getRightView());
                        binding.recyclerView.setAdapter(adapter);
                    }
                } else {
                    respLiveManager.toastDetail(getContext());
                    setManagerIsEmpty(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // On a failed request the confirm button is hidden and the content frame stays
                // hidden.
                binding.titleBar.getRightView().setVisibility(View.GONE);
                YzToastUtils.showNetWorkError();
            }
        }));

        binding.titleBar.getLeftView().setOnClickListener(v -> finish());
        binding.titleBar.getRightView().setOnClickListener(v -> {
            if (adapter != null) {
                // Null or empty selection only prompts the user to choose; the dialog appears only
                // when at least one manager is selected.
                List list = adapter.commitRemoveManager();
                if (list == null || list.isEmpty()) {
                    ToastUtils.show(getString(R.string.choose_you_want_to_remove_manager));
                } else {
                    showDialog(CustomDialogUtils.showWithOutTitleTwoBtnDialog(getBaseActivity(), v1 -> {
                        cancelDialog(DialogID.REMOVE_MANAGER);
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request is sent, and the dialog closed and the page finished
                            // right away, without waiting for the response; the toast uses the
                            // application context, which stays valid after finish().
                            HttpUtils.requestCancalManager(roomId, list).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    baseBean.toastSuccessOrDetails(YzApplication.getAppContext());
                                }
                            });
                            cancelDialog(DialogID.REMOVE_MANAGER);
                            finish();
                        }
                    }, ResourceUtils.getString(R.string.sure_remove_manager_tips).replace("#1#", list.size()+""), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm)), DialogID.REMOVE_MANAGER);
                }
            }
        });
    }

    private void setManagerIsEmpty(boolean empty) {
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.llContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Every call hides the confirm button, whether the list is empty or not.
        binding.titleBar.getRightView().setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_manager_settings;
    }
}
