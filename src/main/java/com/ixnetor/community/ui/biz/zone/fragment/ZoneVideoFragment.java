/*
 * Shows one user's videos in a three-column grid and keeps the grid in step with the server.
 * Launch flags travel in a FragmentIntent from go2VideoFragment to initExtra, and onViewCreated
 * then builds the grid and requests the media. Each successful load refills the shared videos
 * list, and each upload, delete or return from the player starts a fresh load. isOpen opens the
 * player once, after the first load that holds the wanted position.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneVideoAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract;
import com.ixnetor.community.ui.biz.zone.helper.UploadImageAndVideoHelper;
import com.ixnetor.community.ui.biz.zone.model.ZoneVideoModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneVideoPresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;

/**
 * A zone's videos in a grid; a tap plays them from that one. On one's own zone the first cell
 * publishes a new video (recorded or from the album) and a long press deletes one.
 */
public class ZoneVideoFragment extends YzBaseFragment<ViewDataBinding, ZoneVideoModel, ZoneVideoPresenter>
        implements ZoneVideoContract.View, ZoneVideoAdapter.VideoItemCliclListener {
    /**
     * Keys of the launch extras; go2VideoFragment writes them and initExtra reads them back, so
     * both must use the same names.
     */
    private static final String IS_MY_ZONE = "isMyZone";
    private static final String USER_ID = "userId";
    private static final String IS_OPEN = "isOpen";
    private static final String IS_PUBLISH = "isPublish";
    private static final String POSITION = "position";
    private static final int REQUEST_PLAY = 18;
    private final UploadImageAndVideoHelper uploadHelper = new UploadImageAndVideoHelper();
    /**
     * The adapter is given this very list, and each load clears and refills it, so it holds only
     * real videos and never the publish cell.
     */
    private final ArrayList<RespZonePersonalInfoEntityV1.VideosBean> videos = new ArrayList<>();
    private boolean isMyZone;
    private String userId = "";
    private boolean isOpen;
    private boolean isPublish;
    /**
     * The position to open when isOpen is set; it is 0 when the extra is absent.
     */
    private int position;
    private ZoneVideoAdapter adapter;
    private View emptyView;

    /**
     * @param isOpen    plays the video at position at once
     * @param isPublish starts publishing a video at once
     */
    public static void go2VideoFragment(BaseView baseView, boolean isMyZone, String userId, boolean isOpen, boolean isPublish, int position) {
        FragmentIntent intent = new FragmentIntent(ZoneVideoFragment.class);
        intent.putBoolean(IS_MY_ZONE, isMyZone);
        intent.putString(USER_ID, userId);
        intent.putBoolean(IS_OPEN, isOpen);
        intent.putBoolean(IS_PUBLISH, isPublish);
        intent.putInt(POSITION, position);
        baseView.startFragment(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_video_layout;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            isMyZone = intent.getBoolean(IS_MY_ZONE, false);
            userId = intent.getString(USER_ID, "");
            isOpen = intent.getBoolean(IS_OPEN, false);
            isPublish = intent.getBoolean(IS_PUBLISH, false);
            position = intent.getInt(POSITION, 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((YZTitleBar) view.findViewById(R.id.zone_video_title_bar)).setHost(this);
        emptyView = view.findViewById(R.id.tv_no);
        RecyclerView recyclerView = view.findViewById(R.id.rcv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter also gets isMyZone; a click whose bean is null is taken as the publish cell.
        adapter = new ZoneVideoAdapter(videos, isMyZone);
        adapter.setmItemCliclListener(this);
        recyclerView.setAdapter(adapter);
        if (isPublish) {
            uploadHelper.clickUploadShortVideo(this);
        }
        showLoading();
        presenter.requestVideoAndAudio(userId);
    }

    @Override
    public void videoItemOnClick(int position, RespZonePersonalInfoEntityV1.VideosBean videosBean) {
        if (videosBean == null) {
            uploadHelper.clickUploadShortVideo(this);
            return;
        }
        // The player gets a fresh list. On one's own zone a null goes first, so position, which
        // counts the publish cell, indexes the same video. For example, position 3 on one's own
        // zone gives list.get(3), which is videos.get(2).
        ArrayList<RespZonePersonalInfoEntityV1.VideosBean> list = new ArrayList<>();
        if (isMyZone) {
            list.add(null);
        }
        list.addAll(videos);
        presenter.go2PlayVideo(list, isMyZone, position, this, isMyZone);
    }

    @Override
    public void requestMediaDataSuc(RespZonePersonalInfoEntityV1 entity) {
        videos.clear();
        if (entity.getVideos() != null) {
            // Another user's videos pass through the adapter's filterVideo; on one's own zone
            // every video is kept.
            videos.addAll(isMyZone ? entity.getVideos() : adapter.filterVideo(entity.getVideos()));
        }
        adapter.refreshData(videos);
        emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        // position counts the publish cell of one's own zone, as in the zone page's strip.
        int index = isMyZone ? position - 1 : position;
        // An out-of-range index opens nothing and leaves isOpen set. On one's own zone, position 0
        // gives index -1, which is the publish cell, so no video opens.
        if (isOpen && index >= 0 && index < videos.size()) {
            // Cleared before the call, so the player opens only once even though later reloads run
            // this method again.
            isOpen = false;
            videoItemOnClick(position, videos.get(index));
        }
    }

    @Override
    public void requestMediaDataFail(String error) {
        // An empty message falls back to the generic network error toast.
        if (StringUtils.isEmpty(error)) {
            YzToastUtils.showNetWorkError();
        } else {
            YzToastUtils.show(error);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        hideLoading();
    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity result) {
        // A finished upload reloads the grid from the server rather than inserting the new video
        // locally.
        presenter.requestVideoAndAudio(userId);
    }

    @Override
    public void videoUpLoadFail(String s) {
        YzToastUtils.show(s);
    }

    @Override
    public void deleteVideoSuc() {
        presenter.requestVideoAndAudio(userId);
    }

    @Override
    public void deleteVideoFail() {
        YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_fail));
    }

    @Override
    public void deleteVideoSuc(int position) {
        // Shows the toast, then reloads through the no-argument overload; position itself is not
        // used.
        YzToastUtils.show(ResourceUtils.getString(R.string.video_delete_suc));
        deleteVideoSuc();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Every fragment result is handed to the upload helper, together with this page and the
        // presenter, without filtering here.
        uploadHelper.onUploadVideoFragmentResult(requestCode, resultCode, data, this, presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the player's request code is handled here; every other code goes on to the upload
        // helper.
        if (requestCode == REQUEST_PLAY) {
            presenter.requestVideoAndAudio(userId);
            return;
        }
        uploadHelper.onUploadVideoActivityResult(requestCode, resultCode, data, this, presenter);
    }
}
