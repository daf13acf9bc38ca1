/*
 * Shows a zone's photos in a three-column grid, with a full-size view on tap. getZonePhotoAlbum
 * packs URLs and flags into a FragmentIntent, and initExtra unpacks them. onViewCreated copies the
 * start list into presenter.photos, the list the adapter and every later change work on. On one's
 * own zone the title bar's right view starts an upload through UploadImageAndVideoHelper, which
 * gets this fragment as its callback. A long press opens a bottom dialog that asks the presenter
 * to set the photo as header or delete it, and the contract callbacks report the outcome.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.DialogID;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.eventbus.AddPhotoEvent;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.zone.contract.AlbumZoneContract;
import com.ixnetor.community.ui.biz.zone.helper.UploadImageAndVideoHelper;
import com.ixnetor.community.ui.biz.zone.model.AlbumZoneModel;
import com.ixnetor.community.ui.biz.zone.presenter.AlbumZonePresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A zone's photo album in a grid. A tap shows the photo large; on one's own zone photos can be
 * added (camera or album) and each can be deleted or made the zone's header picture.
 */
public class ZonePhotoFragment extends YzBaseFragment<ViewDataBinding, AlbumZoneModel, AlbumZonePresenter>
        implements AlbumZoneContract.View, UploadImageAndVideoHelper.UploadCallback {
    /**
     * Used twice: as the key of the bundle inside the intent and as the key of the list inside
     * that bundle.
     */
    private static final String PHOTOS = "photos";
    private static final String IS_MY_ZONE = "isMyZone";
    private static final String IS_OPEN = "isOpen";
    private static final String IS_ADD = "isAdd";
    private static final String POSITION = "position";
    private final UploadImageAndVideoHelper uploadHelper = new UploadImageAndVideoHelper();
    /**
     * Stays empty when the intent has no list, giving an empty grid.
     */
    private ArrayList<String> startPhotos = new ArrayList<>();
    private boolean isMyZone;
    private boolean isOpen;
    private boolean isAdd;
    /**
     * Index of the photo to open large when isOpen is set.
     */
    private int position;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Full-size overlay above the grid, hidden by a tap on it.
     */
    private YzImageView bigPhoto;

    /**
     * @param isOpen opens at the photo at position, shown large
     * @param isAdd  starts adding a photo at once
     */
    public static void getZonePhotoAlbum(BaseView baseView, List<String> photos, boolean isMyZone, boolean isOpen, boolean isAdd, int position) {
        FragmentIntent intent = new FragmentIntent(ZonePhotoFragment.class);
        Bundle bundle = new Bundle();
        // Copies the caller's list, so later changes to it do not reach the bundle; null becomes
        // an empty list.
        bundle.putStringArrayList(PHOTOS, photos == null ? new ArrayList<>() : new ArrayList<>(photos));
        intent.putBundle(PHOTOS, bundle);
        intent.putBoolean(IS_MY_ZONE, isMyZone);
        intent.putBoolean(IS_OPEN, isOpen);
        intent.putBoolean(IS_ADD, isAdd);
        intent.putInt(POSITION, position);
        baseView.startFragment(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_photo_layout;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getBundle(PHOTOS);
        // The default is replaced only when both the bundle and its list are present.
        if (bundle != null && bundle.getStringArrayList(PHOTOS) != null) {
            startPhotos = bundle.getStringArrayList(PHOTOS);
        }
        isMyZone = intent.getBoolean(IS_MY_ZONE, false);
        isOpen = intent.getBoolean(IS_OPEN, false);
        isAdd = intent.getBoolean(IS_ADD, false);
        position = intent.getInt(POSITION, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that re-creating the view does not append the start list a second time.
        presenter.photos.clear();
        presenter.photos.addAll(startPhotos);
        YZTitleBar titleBar = view.findViewById(R.id.zone_photo_title_bar);
        titleBar.setHost(this);
        View add = titleBar.getRightView();
        // The add button shows only on one's own zone. The listener is set regardless, but a
        // hidden view gets no clicks.
        add.setVisibility(isMyZone ? View.VISIBLE : View.GONE);
        add.setOnClickListener(v -> uploadHelper.clickUploadPhoto(this));
        bigPhoto = view.findViewById(R.id.iv_photo);
        bigPhoto.setOnClickListener(v -> bigPhoto.setVisibility(View.GONE));
        RecyclerView recyclerView = view.findViewById(R.id.rcv_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter = new PhotoAdapter());
        view.findViewById(R.id.tv_no).setVisibility(presenter.photos.isEmpty() ? View.VISIBLE : View.GONE);
        // With 3 photos, position 2 opens the third one, while 3 or more opens nothing.
        if (isOpen && position < presenter.photos.size()) {
            showBig(presenter.photos.get(position));
        }
        // Set up after the grid exists, so an upload that finishes can be shown in it.
        if (isAdd) {
            uploadHelper.clickUploadPhoto(this);
        }
    }

    private void showBig(String url) {
        ImageLoaderHelper.getInstance().showBigImage(UiTool.getSrcPic(url), bigPhoto, R.mipmap.square_holder2_640);
        bigPhoto.setVisibility(View.VISIBLE);
    }

    private void showOperateDialog(String url) {
        // The three choices are set header, delete and cancel. Each first closes the dialog by its
        // id and then acts.
        CustomDialog dialog = CustomDialogUtils.showVerticalTextThreeDialog(getActivity(),
                ResourceUtils.getString(R.string.zone_photo_set_header),
                ResourceUtils.getString(R.string.delete_photo),
                ResourceUtils.getString(R.string.cancel),
                v -> {
                    cancelDialog(DialogID.ZONE_OPERATE_MORE);
                    // The presenter gets the URL and this view, and reports back through
                    // setHeaderSuc or setHeaderFail.
                    presenter.operatePhoto(AlbumZonePresenter.TYPE_SET_HEADER, url, this);
                },
                v -> {
                    cancelDialog(DialogID.ZONE_OPERATE_MORE);
                    presenter.operatePhoto(AlbumZonePresenter.TYPE_DELETE, url, this);
                },
                v -> cancelDialog(DialogID.ZONE_OPERATE_MORE));
        // getWindow() can be null, hence the check before pinning the dialog to the bottom.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // Registered under ZONE_OPERATE_MORE, the same id the buttons pass to cancelDialog.
        showDialog(dialog, DialogID.ZONE_OPERATE_MORE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the helper, with this fragment as both host and upload
        // callback.
        uploadHelper.onUploadPhotoActivityResult(requestCode, resultCode, data, this, this);
    }

    @Override
    public void uploadSuccess(String path) {
        // Updates this grid and posts an AddPhotoEvent with the same path for other listeners.
        upLoadPhotoSuc(path);
        EventBus.get().post(new AddPhotoEvent(path));
    }

    @Override
    public void upLoadPhotoSuc(String path) {
        // Inserted at index 0, so the newest photo comes first.
        presenter.photos.add(0, path);
        adapter.notifyDataSetChanged();
        // The list now holds at least one photo, so the empty text is hidden.
        getView().findViewById(R.id.tv_no).setVisibility(View.GONE);
    }

    @Override
    public void deleteSuc(int position) {
        YzToastUtils.show(ResourceUtils.getString(R.string.photo_delete_suc));
        // A negative position, e.g. -1, leaves the list alone and only shows the toast.
        if (position >= 0) {
            presenter.photos.remove(position);
            adapter.notifyDataSetChanged();
            // Removing the last photo brings the empty text back.
            getView().findViewById(R.id.tv_no).setVisibility(presenter.photos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void deleteFail() {
        YzToastUtils.show(ResourceUtils.getString(R.string.photo_delete_fail));
    }

    @Override
    public void setHeaderSuc(int position) {
        // Only a toast; the grid stays as it is.
        YzToastUtils.show(ResourceUtils.getString(R.string.zone_photo_set_header_suc));
    }

    @Override
    public void setHeaderFail() {
        YzToastUtils.show(ResourceUtils.getString(R.string.set_header_fail));
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_photo, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String url = presenter.photos.get(position);
            // The item layout comes with a delete button, hidden here because deleting goes
            // through the long-press dialog.
            holder.itemView.findViewById(R.id.delete_btn).setVisibility(View.GONE);
            ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(url), (YzImageView) holder.itemView.findViewById(R.id.iv_photo), R.mipmap.square_holder2_640);
            // The URL is captured at bind, and rebinding the row renews it.
            holder.itemView.setOnClickListener(v -> showBig(url));
            holder.itemView.setOnLongClickListener(v -> {
                if (isMyZone) {
                    showOperateDialog(url);
                }
                // The long press counts as handled only on one's own zone.
                return isMyZone;
            });
        }

        @Override
        public int getItemCount() {
            return presenter.photos.size();
        }
    }
}
