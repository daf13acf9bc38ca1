package com.ixnetor.community.ui.biz.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.entity.common.AlbumPreviewEntity;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumSelectBinding;
import com.ixnetor.community.entity.biz.LocalAlbumFolderEntity;
import com.ixnetor.community.ui.biz.album.adapter.AlbumImageGridAdapter;
import com.ixnetor.community.ui.biz.album.adapter.AlbumItemAdapter;
import com.ixnetor.community.ui.biz.album.contract.AlbumSelectContract;
import com.ixnetor.community.ui.biz.album.model.AlbumSelectModel;
import com.ixnetor.community.ui.biz.album.presenter.AlbumSelectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to a given number of local photos or videos. The grid shows one folder at a time; the
 * title opens the folder list. The selection goes back to the caller as a Parcelable list under
 * EXTRA_RESULT with RESULT_OK.
 */
public class AlbumSelectActivity extends BaseActivity<FragmentAlbumSelectBinding, AlbumSelectModel, AlbumSelectPresenter>
        implements AlbumSelectContract.View, AlbumImageGridAdapter.OnPhotoSelectChangedListener {

    public static final String EXTRA_RESULT = "extra_result";
    private static final int REQUEST_PREVIEW = 1;

    /**
     * Name of the folder on show, bound to the title bar.
     */
    public ObservableField<String> mTitle = new ObservableField<>();
    /**
     * Visibility of the folder list, bound to the list view.
     */
    public ObservableInt mListViewVisible = new ObservableInt(View.GONE);

    private AlbumImageGridAdapter mPhotosAdapter;
    private final AlbumItemAdapter mListAdapter = new AlbumItemAdapter();
    private List<AlbumMediaEntity> mSelected = new ArrayList<>();
    private boolean isOpenCamera;

    /**
     * @param type         0 photos and videos, 1 photos, 2 videos
     * @param videoSecond  longest video that may be picked, in seconds
     * @param videoSize    largest video that may be picked, in MB
     */
    public static void startFragment(BaseView view, int maxCount, String maxTips, int type, int videoSecond, int videoSize, int requestCode) {
        startFragment(view, maxCount, maxTips, type, videoSecond, videoSize, false, requestCode, false);
    }

    /**
     * @param isGif        gifs are listed too
     * @param isOpenCamera the first tile of a video folder records a new video
     */
    public static void startFragment(BaseView view, int maxCount, String maxTips, int type, int videoSecond, int videoSize,
                                     boolean isGif, int requestCode, boolean isOpenCamera) {
        Intent intent = new Intent(view.getContext(), AlbumSelectActivity.class);
        intent.putExtra("extra_max_count", maxCount);
        intent.putExtra("extra_max_tips", maxTips);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_video_second", videoSecond);
        intent.putExtra("extra_video_size", videoSize);
        intent.putExtra("extra_gif", isGif);
        intent.putExtra("is_open_camera", isOpenCamera);
        view.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        isOpenCamera = intent.getBooleanExtra("is_open_camera", false);
        mPhotosAdapter = new AlbumImageGridAdapter(this, intent.getIntExtra("extra_max_count", 1),
                intent.getStringExtra("extra_max_tips"), intent.getIntExtra("extra_video_second", 0),
                intent.getIntExtra("extra_video_size", 0), this, this);
        binding.recyclePicture.setLayoutManager(new GridLayoutManager(this, 4));
        binding.setFragment(this);
        binding.setPhotosAdapters(mPhotosAdapter);
        binding.setListAdapter(mListAdapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> showFolder(mListAdapter.getItem(position)));
        onPictureSelect(mSelected);
    }

    @Override
    public void onLoadAllAlbumsResult(boolean isSuccess, List<LocalAlbumFolderEntity> folders) {
        mListAdapter.setData(folders);
        if (folders != null && !folders.isEmpty()) {
            showFolder(folders.get(0));
        }
    }

    private void showFolder(LocalAlbumFolderEntity folder) {
        mTitle.set(folder.name);
        mListViewVisible.set(View.GONE);
        mPhotosAdapter.bindImagesData(folder.getImages(), isOpenCamera);
        mPhotosAdapter.upDateSelect(mSelected);
    }

    @Override
    public void onPictureSelect(List<AlbumMediaEntity> images) {
        mSelected = images;
        binding.tvSending.setText(getString(R.string.account_album_send_count, images.size()));
        binding.tvSending.setEnabled(!images.isEmpty());
        binding.tvPreview.setEnabled(!images.isEmpty());
    }

    /**
     * 0 is the back button; the title opens or closes the folder list.
     */
    public void onTitleBarClick(int position) {
        if (position == 0) {
            finish();
        } else if (position == 2) {
            mListViewVisible.set(mListViewVisible.get() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void preview() {
        if (mSelected.isEmpty()) {
            return;
        }
        AlbumPreviewEntity entity = new AlbumPreviewEntity(new ArrayList<>(mSelected), new ArrayList<>(mSelected),
                mPhotosAdapter.maxCount, mPhotosAdapter.maxTips, mPhotosAdapter.videoMaxSize, mPhotosAdapter.videoMaxSecond);
        AlbumPreviewActivity.startFragment(this, entity, 0, AlbumPreviewActivity.NORMAL_TOP_BOTTOM, false, REQUEST_PREVIEW);
    }

    public void send() {
        if (mSelected.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT, new ArrayList<Parcelable>(mSelected));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * The preview hands back its selection; its send button (RESULT_CODE_OK) sends at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW && data != null) {
            List<AlbumMediaEntity> selected = data.getParcelableArrayListExtra(AlbumPreviewActivity.SELECT_RESULT);
            if (selected != null) {
                mPhotosAdapter.upDateSelect(selected);
            }
            if (resultCode == AlbumPreviewActivity.RESULT_CODE_OK) {
                send();
            }
        }
    }
}
