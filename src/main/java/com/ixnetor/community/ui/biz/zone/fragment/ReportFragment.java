/*
 * Builds a report from a chosen reason type, free text and up to six photos, and hands it to the
 * presenter. The photo list is shared with ReportPhotoAdaper and always ends with the add tile
 * until it is full. Tapping the tile asks the presenter to add a photo. Tapping a photo opens
 * PreviewPhotoFragment, whose delete result goes through removePhoto. Camera and album results
 * with this fragment's request codes are passed to the presenter, which calls addPhoto back.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.entity.RespReportTypeBean;
import com.ixtevo.http.connection.HotDataGetterCallback;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.CommonHotDataGetter;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentReportLayoutBinding;
import com.ixnetor.community.entity.biz.ReportPhotoBean;
import com.ixnetor.community.ui.biz.zone.adapter.ReportPhotoAdaper;
import com.ixnetor.community.ui.biz.zone.adapter.ReportTypeAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ReportContract;
import com.ixnetor.community.ui.biz.zone.presenter.ReportPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a user or a room: the reason type, what happened, and up to six photos from the camera
 * or the album.
 */
public class ReportFragment extends YzBaseFragment<FragmentReportLayoutBinding, NullModel, ReportPresenter> implements ReportContract.View {
    /**
     * Photos are capped at six; the add tile is dropped when the seventh entry pushes it out.
     */
    private static final int MAX_PHOTO_COUNT = 6;
    private static final int REQUEST_CODE_TAKE_PHOTO = 16;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 17;
    private static final int REQUEST_CODE_PREVIEW = 18;
    private String title = "";
    private String userId = "";
    /**
     * Empty until a type is tapped; submit then omits the type prefix.
     */
    private String typeName = "";
    /**
     * The same list object the photo adapter shows, so changes here need only a notify.
     */
    private final List<ReportPhotoBean> photos = new ArrayList<>();
    private final List<RespReportTypeBean.ReportTypeBean> types = new ArrayList<>();
    private ReportPhotoAdaper photoAdapter;
    private ReportTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_layout;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            title = intent.getString("title", "");
            userId = intent.getString("user_id", "");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.reportTitleBar.setHost(this);
        binding.reportTitleBar.setTitleText(title);
        binding.reportTitleBar.getRightView().setOnClickListener(v -> submit());
        typeAdapter = new ReportTypeAdapter(types);
        // Finds the type with the tapped pid; kotlin.Unit is returned because the listener is a
        // Kotlin function type.
        typeAdapter.setOnItemClickListener(pid -> {
            for (RespReportTypeBean.ReportTypeBean type : types) {
                if (type.getPid().equals(pid)) {
                    typeName = type.getName();
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        binding.recycleReportType.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleReportType.setAdapter(typeAdapter);
        // addTag 1 marks the add tile, the only entry at the start.
        ReportPhotoBean addTile = new ReportPhotoBean(null, null);
        addTile.addTag = 1;
        photos.add(addTile);
        photoAdapter = new ReportPhotoAdaper(getContext(), photos);
        // Four photos per row.
        binding.photoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.photoRecyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((position, item) -> {
            // The type is read at the tapped position, so the tile starts the add flow and a photo
            // opens its preview.
            if (photoAdapter.getItemViewType(position) == ReportPhotoAdaper.TYPE_ADD) {
                presenter.addPhoto(this);
            } else {
                PreviewPhotoFragment.launchForResult(this, position, item, REQUEST_CODE_PREVIEW);
            }
        });
        photoAdapter.setOnItemDeleteListener(this::removePhoto);
        loadTypes();
    }

    private void loadTypes() {
        // Loads the reason types; success replaces the list and shows the hint only when types
        // exist, and failure hides the hint.
        CommonHotDataGetter.getInstance().get(YzNetUtils.submitRequest(NetParamHelper.getInstance().getBasicNetParam(0, "/user/inform/getOptions"),
                RespReportTypeBean.class), new HotDataGetterCallback<RespReportTypeBean>() {
            @Override
            public String getVerifyKey() {
                return "";
            }

            @Override
            public boolean isOldData(RespReportTypeBean data) {
                return false;
            }

            @Override
            public void getting() {
            }

            @Override
            public void success(RespReportTypeBean data) {
                types.clear();
                types.addAll(data.getList());
                typeAdapter.notifyDataSetChanged();
                binding.tvTypeHint.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(String msg) {
                binding.tvTypeHint.setVisibility(View.GONE);
            }
        }, RespReportTypeBean.class, true, YzSharedPreferenceHelper.buildCommonDefault(getContext()).getSharePreference());
    }

    private void submit() {
        String reason = binding.roomReportReasonEt.getText().toString().trim();
        // A chosen type goes in front: "Spam" with text "ads" gives "Spam: ads", and empty text
        // gives just "Spam".
        if (StringUtils.isNotEmpty(typeName)) {
            reason = StringUtils.isEmpty(reason) ? typeName : typeName + ": " + reason;
        }
        List<String> paths = new ArrayList<>();
        // Skips the add tile and sends the original paths.
        for (ReportPhotoBean photo : photos) {
            if (photo.addTag != 1) {
                paths.add(photo.oriUrl);
            }
        }
        // No photos are sent as null rather than an empty array.
        presenter.reportBar(userId, this, paths.isEmpty() ? null : paths.toArray(new String[0]), reason);
    }

    @Override
    public void addPhoto(int type, ReportPhotoBean reportPhotoBean) {
        // type is used as the insertion index. With five photos and the tile, inserting gives
        // seven entries, and removing the last one (the tile) leaves six photos.
        photos.add(type, reportPhotoBean);
        if (photos.size() > MAX_PHOTO_COUNT) {
            photos.remove(photos.size() - 1);
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void removePhoto(int position) {
        photos.remove(position);
        // Puts the tile back when the last entry is a photo, for example when removing one of six
        // photos leaves five with no tile.
        if (photos.get(photos.size() - 1).addTag != 1) {
            ReportPhotoBean addTile = new ReportPhotoBean(null, null);
            addTile.addTag = 1;
            photos.add(addTile);
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a delete from the preview changes the list; the position is the one it was opened
        // with.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == PreviewPhotoFragment.RESULT_DELETE && data != null) {
            removePhoto(data.getInt(PreviewPhotoFragment.POSITION));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty data are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            presenter.fromCamera(data);
        } else if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Passes 80 dp converted to pixels along with the album data.
            presenter.fromPhotoAlbum(this, data, DensityUtil.dip2px(80));
        }
    }
}
