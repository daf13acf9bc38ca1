/*
 * Starts a live stream in one of two ways. For a normal stream, the static helper asks for camera
 * and audio-record permission. Once they are granted, it starts the live session through
 * LiveManager, and first shows a BusinessHelper dialog when CallService reports state 1. For a
 * private stream, the other helper puts the type, target and room key into a FragmentIntent and
 * opens this fragment, whose initExtra reads them back under the same keys.
 */
package com.ixnetor.community.ui.biz.startlive.createlive;

import android.Manifest;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentStartLivingBinding;
import com.ixnetor.community.helper.live.LiveManager;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public class StartStreamFragment extends YzBaseFragment<FragmentStartLivingBinding, NullModel, NullPresenter> {


    /**
     * These extra keys are shared by startPrivateStreaming, which writes them, and initExtra,
     * which reads them, so both sides must change together or the fields stay unfilled.
     */
    public static final String EXTRA_LIVING_TYPE = "EXTRA_LIVING_TYPE";
    public static final String EXTRA_PRIVATE_TARGET_ID = "EXTRA_PRIVATE_TARGET_ID";
    public static final String EXTRA_PRIVATE_TARGET_NAME = "EXTRA_PRIVATE_TARGET_NAME";
    public static final String EXTRA_ROOM_KEY = "EXTRA_ROOM_KEY";
    private int livingType;
    private int privateTargetId;
    private String privateTargetName;
    private String roomkey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_living;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // These values come from the extras put by startPrivateStreaming, which always sets the
        // type to 1.
        livingType = intent.getInt(EXTRA_LIVING_TYPE);
        privateTargetId = intent.getInt(EXTRA_PRIVATE_TARGET_ID);
        privateTargetName = intent.getString(EXTRA_PRIVATE_TARGET_NAME);
        roomkey=intent.getString(EXTRA_ROOM_KEY);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    /**
     * This does not open the fragment. Once both permissions are granted, it starts the live
     * session directly through LiveManager with the given view.
     */
    public static void startNormalStreaming(BaseView baseView) {
        PermissionMananger.getInstances().requestCameraAndRecordAudio(granted -> {
                    if (granted) {
                        // The two self-checks are only logged and do not steer the flow; the
                        // granted flag alone picks the branch.
                        LogUtils.debug("PermissionChecker.checkSelfPermission-CAMERA = " + PermissionChecker
                                .checkSelfPermission(baseView.getBaseActivity(), Manifest.permission
                                        .CAMERA));
                        LogUtils.debug("PermissionChecker.checkSelfPermission-Audio_Record = " + PermissionChecker
                                .checkSelfPermission(baseView.getBaseActivity(), Manifest.permission
                                        .RECORD_AUDIO));
                        // In state 1 the start is deferred to the listener given to
                        // showCallingDialog, so it runs only from that dialog; any other state
                        // starts at once.
                        if (CallService.getServiceState() == 1) {
                            BusinessHelper.getInstance().showCallingDialog(baseView, v -> LiveManager.getInstance().startLive(baseView));
                        } else {
                            LiveManager.getInstance().startLive(baseView);
                        }
                    } else {
                        // When permission is refused, the user gets a toast and no live session is
                        // started.
                        YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                    }
                }
                , baseView.getBaseActivity());
    }

    /**
     * Builds the intent for this fragment and starts it on the given view, so the values arrive
     * later through initExtra rather than through this call.
     */
    public static void startPrivateStreaming(BaseView baseView, int targetId, String nickName, String roomKey) {
        FragmentIntent intent = new FragmentIntent(StartStreamFragment.class);
        intent.putInt(EXTRA_LIVING_TYPE, 1);
        intent.putString(EXTRA_PRIVATE_TARGET_NAME, nickName);
        intent.putInt(EXTRA_PRIVATE_TARGET_ID, targetId);
        intent.putString(EXTRA_ROOM_KEY, roomKey);
        baseView.startFragment(intent);
    }
}
