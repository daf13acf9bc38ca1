/*
 * Shows album media in a swipeable pager, lets the user check items into a selection under count,
 * type, size and duration limits, and hands the result back to the caller as a Parcelable list.
 * initView reads the launch extras, builds the adapter and picks a ViewMode from the entry type.
 * Page changes go through onPageSelected and turnToPager, which keep currentPosition, the "n/size"
 * counter and the check icon in step. The entity's images and selectImages lists are shared state
 * that selection and deletion change in place. A "more" dialog saves the current image or sets it
 * as avatar: it downloads to downloadFacePath, crops with request code 257, and onActivityResult
 * uploads according to the verify status fetched at startup.
 */
package com.ixnetor.community.ui.biz.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.common.AlbumMediaEntity;
import com.ixtevo.entity.common.AlbumPreviewEntity;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.entity.zone.VerifyStatusBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.utils.AnimationUtil;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.zone.dialog.ZoneOperateMediaDialog;
import com.ixtevo.zone.helper.OperateMediaHelper;
import com.ixtevo.zone.net.HttpUtils;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.FileDirManager;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAlbumPreviewBinding;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.album.adapter.AlbumPreviewAdapter;
import com.ixnetor.community.ui.widget.ViewPagerFixedView;
import com.ixnetor.community.util.PictureMimeTypeUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.apache.commons.collections.CollectionUtils;

import android.net.Uri;

/**
 * 图片预览activty
 */
public class AlbumPreviewActivity extends BaseActivity<FragmentAlbumPreviewBinding, NullModel, NullPresenter> {

    public List<AlbumMediaEntity> mSelectImages = new ArrayList<AlbumMediaEntity>();//被选中的图片
    /**
     * Replaced in initView by the list from getImages(); only its first element is read, to choose
     * the title-bar style.
     */
    public List<AlbumMediaEntity> mShowImages = new ArrayList<AlbumMediaEntity>();//数据源
    /**
     * Counter text with a 1-based position, e.g. index 0 of 5 images gives "1/5".
     */
    public ObservableField<String> mTitle = new ObservableField<>();

    private ImageView mIvRight;
    public ViewPagerFixedView mViewPager;
    public static final String IS_FULL_SCREEN = "is_full_screen";
    public static final String IS_MY_MOMENT = "is_my_moment";
    /**
     * Request code used by previewSinglePicture; startFragment takes its request code from the
     * caller.
     */
    public static final int REQUEST_CODE = 1;
    public static final String PREVIEW_IMAGE = "preview_image";
    public static final String preview_position = "preview_position";
    public static final String SELECT_RESULT = "select_result";
    public static final String EXTRA_FROM_ZONE = "isFromZone";
    /**
     * Result codes passed through returnPhotos for every entry type except MOMENT_ONLY_BACK, which
     * always answers RESULT_OK.
     */
    public static final int RESULT_CODE_OK = 152;
    public static final int RESULT_CODE_CANCEL = 153;
    /**
     * Entry types read from the IS_FULL_SCREEN extra and mapped to a ViewMode in initView; any
     * other value, including NORMAL_TOP_BOTTOM, gives MODE_HAS_TITLE.
     */
    public static final int NORMAL_TOP_BOTTOM = 0;
    public static final int FULL_SCREEN = 1;
    public static final int MOMENT_ONLY_TOP = 2;
    public static final int MOMENT_ONLY_BACK = 3;

    public AlbumPreviewAdapter mAdapter;
    public AlbumPreviewEntity mAlbumPreviewEntity;
    /**
     * Index into getImages() for the page on screen; delete, check, save and avatar all act on
     * this index, so it must be kept valid.
     */
    public int currentPosition;
    /**
     * When true, onTitleBarClick applies the extra mixed-type selection rules before the general
     * count cap.
     */
    private boolean isFromZone;
    private int enterType;
    private boolean isMyMoment;
    private ViewMode viewMode;
    OperateMediaHelper operateMediaHelper;
    /**
     * Starts as a fresh bean and is replaced only when requestVerify gets a successful response;
     * the avatar branches read getAuthStatus() from whichever bean is current.
     */
    VerifyStatusBean verifyStatusBean;
    /**
     * Built once per instance from the temp picture directory and
     * SystemClock.currentThreadTimeMillis(), which is thread CPU time, not wall time; the same
     * path is used for the download, the crop input and the later delete.
     */
    String downloadFacePath = FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_PIC_TEMP) + File.separator + SystemClock.currentThreadTimeMillis() + ".jpg";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album_preview;
    }

    @Override
    protected int getContainerId() {
        return R.id.fragment_id;
    }


    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        Intent intent = getIntent();
        // The entity must be present with at least one image, since later lines index into its
        // list without checks.
        mAlbumPreviewEntity = intent.getParcelableExtra(PREVIEW_IMAGE);
        currentPosition = intent.getIntExtra(preview_position, 0);
        isFromZone = intent.getBooleanExtra(EXTRA_FROM_ZONE, false);
        enterType = intent.getIntExtra(IS_FULL_SCREEN, 0);
        isMyMoment = intent.getBooleanExtra(IS_MY_MOMENT, false);
        mShowImages = mAlbumPreviewEntity.getImages();
        binding.setFragment(this);
        // The title bar's right view is the check toggle; its selected state mirrors whether the
        // current item is checked.
        mIvRight = (ImageView) binding.yzTitleBar.getRightView();
        mIvRight.getLayoutParams().width = DensityUtil.dip2px(40);
        mIvRight.getLayoutParams().height = DensityUtil.dip2px(40);
        setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(), currentPosition);
        mViewPager = binding.viewPager;
        // Each tap on a page is dispatched on the result of PictureMimeTypeUtils.isPictureType for
        // that item's picture type.
        mAdapter = new AlbumPreviewAdapter(getContext(), mAlbumPreviewEntity.getImages(), media -> {
            switch (PictureMimeTypeUtils.isPictureType(media.getPictureType())) {
                case 1:
                    // Toggles the mode and then finishes at once without setResult, so the caller
                    // gets the default RESULT_CANCELED.
                    setMode(getViewMode() == ViewMode.MODE_FULL_SCREEN ? ViewMode.MODE_HAS_TITLE : ViewMode.MODE_FULL_SCREEN);
                    finish();
                    break;
                case 2:
                    // Hides the more button, and brings the bars back only if they were hidden by
                    // full-screen mode.
                    binding.iconMore.setVisibility(View.GONE);
                    showTitle();
                    break;
                case 3:
                    showTitle();
                    break;
            }
        });
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentPosition);
        // turnToPager is called directly so the counter, check icon and confirm button match the
        // starting page.
        updateView();
        turnToPager(currentPosition);
        // Only the first item decides the look: mime type 2 gives a transparent title bar without
        // title or line and a semi-transparent bottom bar.
        if (mShowImages.get(0).getMimeType() == 2) {
            binding.yzTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.yzTitleBar.getTitleView().setVisibility(View.GONE);
            binding.yzTitleBar.setLineViewVisibility(View.GONE);
            binding.bottomView.setBackgroundColor(getResColor(R.color.transparent_45));
        }

        //初始化入口类型后，显示动画
        if (enterType == MOMENT_ONLY_TOP) {
            setMode(ViewMode.MODE_ONLY_TOP);
        } else if (enterType == FULL_SCREEN) {
            setMode(ViewMode.MODE_FULL_SCREEN);
        } else if (enterType == MOMENT_ONLY_BACK) {
            setMode(ViewMode.MODE_ONLY_BACK);
        } else {
            setMode(ViewMode.MODE_HAS_TITLE);
        }

        // The verify request is asynchronous, so until it returns the avatar menu sees the default
        // bean's status.
        operateMediaHelper = new OperateMediaHelper();
        verifyStatusBean = new VerifyStatusBean();
        requestVerify();
        binding.iconMore.setOnClickListener(view -> showOperateDialog());
        binding.momentClose.setOnClickListener(view -> returnPhotos(RESULT_CODE_CANCEL));
        binding.iconDelete.setOnClickListener(view -> {//删除
            // Removes the page at currentPosition from the shown list, then re-attaches the
            // adapter so the pager rebuilds its pages from the shorter list before the counter is
            // redrawn with the new size.
            mAlbumPreviewEntity.getImages().remove(currentPosition);
            mAdapter.notifyDataSetChanged();
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(currentPosition);
            setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(), currentPosition);
            // Once every page is deleted, the preview closes and returns the selection with
            // RESULT_CODE_CANCEL.
            if (mAlbumPreviewEntity.getImages().size() == 0) {
                returnPhotos(RESULT_CODE_CANCEL);
            }
        });
    }

    /**
     * Builds the operation dialog for the current page: the save callback resolves the item's
     * original path through ResourceUrlGetter.getResourceUrl and saves it to the gallery; the
     * avatar callback branches on the cached auth status.
     */
    private void showOperateDialog() {
        ZoneOperateMediaDialog operateMediaDialog = new ZoneOperateMediaDialog(this, context, 3, 0, isMyMoment);
        operateMediaDialog.setTvSaveCallBack(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                //保存照片
                operateMediaHelper.saveImageToPhoto(
                        ResourceUrlGetter.getResourceUrl(mAlbumPreviewEntity.getImages().get(currentPosition).getOriginalPath())
                        , context, getBaseActivity());
                return null;
            }
        });
        operateMediaDialog.setTvSetAvatarCallBack(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                //设置为头像
                if (verifyStatusBean.getAuthStatus() == 0) {// realNameAuth  未实名
                    //先下载图片，然后去截取
                    operateMediaHelper.downloadCurrentPhoto(downloadFacePath
                            , ResourceUrlGetter.getResourceUrl(mAlbumPreviewEntity.getImages().get(currentPosition).getOriginalPath())
                            , getBaseActivity(), () -> {
                                // Runs only after the download finishes, so the crop screen gets a
                                // file that exists; request code 257 routes its result back to
                                // onActivityResult.
                                Uri destUri = Uri.parse(downloadFacePath);
                                SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).goToCropAct(destUri,downloadFacePath, true, getBaseActivity(), 257);
                                return null;
                            });
                } else if (verifyStatusBean.getAuthStatus() == 1) {//realNameAuth  认证通过
                    ToastUtils.show(R.string.cannot_verify_again);
                } else if (verifyStatusBean.getAuthStatus() == 2) {// realNameAuth  认证未通过
                    // For a failed verification the user must confirm first; the confirm path
                    // downloads via getSrcPic instead of getResourceUrl, starts the same crop and
                    // closes the dialog.
                    showDialog(CustomDialogUtils.showTextTwoButtonDialog(context, null, ResourceUtils.getString(R.string.ask_to_reverify),
                            ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.reverify), view -> {
                                cancelDialog(DialogID.ASK_TO_REVERIFY);//取消

                            }, view -> {
                                //认证
                                operateMediaHelper.downloadCurrentPhoto(downloadFacePath
                                        , ResourceUrlGetter.getSrcPic(mAlbumPreviewEntity.getImages().get(currentPosition).getOriginalPath())
                                        , getBaseActivity(), () -> {
                                            Uri destUri = Uri.parse(downloadFacePath);
                                            SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).goToCropAct(destUri,downloadFacePath, true, getBaseActivity(), 257);
                                            cancelDialog(DialogID.ASK_TO_REVERIFY);
                                            return null;
                                        });
                            }, ResourceUtils.getColor(R.color.dialog_back_ok), ResourceUtils.getColor(R.color.dialog_back_ok), -1), DialogID.ASK_TO_REVERIFY);
                }
                // Status values other than 0, 1 and 2 do nothing; Function0 callbacks return null
                // in place of Unit.
                return null;
            }
        });
        showDialog(operateMediaDialog, DialogID.ZONE_OPERATE_MEDIA_DIALOG);
    }

    private void requestVerify() {
        // Results arrive through subscribeUiHttpRequest; a response whose httpRequestSuccess() is
        // false leaves the previous bean in place. Also called again after a reverify avatar
        // upload to refresh the status.
        HttpUtils.INSTANCE.getVerifyStatus().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VerifyStatusBean>() {
            @Override
            public void onSuccess(VerifyStatusBean verifyStatusBean) {
                if (verifyStatusBean.httpRequestSuccess()) {
                    AlbumPreviewActivity.this.verifyStatusBean = verifyStatusBean;
                }
            }
        });
    }

    //认证结果返回后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 18 with result 19 is forwarded to the caller with the same data and closes the
        // preview; any request code other than 18 and 257 is ignored, while request 18 with
        // another result falls through to the RESULT_OK handling below.
        if (requestCode == 18 && resultCode == 19) {//认证回调
            setResult(19, data);
            finish();
        } else if (requestCode != 18 && requestCode != 257) {
            return;
        }
        if (Activity.RESULT_OK == resultCode) {
            // The downloaded source is deleted once cropping succeeds; the upload uses the cropped
            // file named by the "crop_image_path" extra, at 1000 by 1000.
            FileUtil.deleteFileIfExists(downloadFacePath);
            String path = data.getStringExtra("crop_image_path");
            //截取后成功
            if (verifyStatusBean.getAuthStatus() == 0) {// realNameAuth  未实名
                operateMediaHelper.uploadAvatarToOss(context, this, path,1000,1000, () -> {
                    ToastUtils.show(ResourceUtils.getString(R.string.set_header_suc));
                    // Posts EditInfoEvent(19) after a successful upload as avatar.
                    EventBus.get().post(new EditInfoEvent(19));
                    return null;
                });
            } else if (verifyStatusBean.getAuthStatus() == 2) {//实名认证
                // With a failed verification and isNewAuth equal to 1 the crop is uploaded and the
                // status re-fetched; otherwise the crop path is handed to
                // startRealVerifiedFirstFragment.
                if (verifyStatusBean.isNewAuth().intValue() == 1) {
                    operateMediaHelper.uploadAvatarToOss(context, this, path,1000,1000, () ->{
                        requestVerify();
                        return null;
                    });
                } else {
                    SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).startRealVerifiedFirstFragment(this, path, 3);
                }
            }
        }
    }

    void setCurrenPositiontState(int size, int currentPosition) {
        // Writes the same 1-based counter to both the bound title and the photoList text.
        mTitle.set((currentPosition + 1) + "/" + size);
        binding.photoList.setText((currentPosition + 1) + "/" + size);
    }

    /**
     * Which bars are visible: none, title and bottom bar, only the moment top bar, or the moment
     * top bar with counter and no more button.
     */
    public enum ViewMode {
        MODE_FULL_SCREEN, MODE_HAS_TITLE, MODE_ONLY_TOP, MODE_ONLY_BACK
    }


    /**
     * The mode is stored before the animations start, so getViewMode reports the target mode while
     * views are still moving.
     */
    private void setMode(ViewMode _mode) {
        viewMode = _mode;
        switch (viewMode) {
            case MODE_ONLY_TOP:
                startTranslateAnimation(binding.momentPreview, R.anim.translate_down_current, View.VISIBLE);
                // Only this mode also slides the delete icon out.
                startTranslateAnimation(binding.iconDelete, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
                break;
            case MODE_HAS_TITLE:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_down_current, View.VISIBLE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_up_current, View.VISIBLE);
                startTranslateAnimation(binding.momentPreview, R.anim.translate_down_current, View.GONE);
                break;
            case MODE_FULL_SCREEN:
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
                startTranslateAnimation(binding.momentPreview, R.anim.translate_up, View.GONE);
                break;
            case MODE_ONLY_BACK:
                startTranslateAnimation(binding.momentPreview, R.anim.translate_down_current, View.VISIBLE);
                startTranslateAnimation(binding.photoList, R.anim.translate_down_current, View.VISIBLE);
                // This mode shows the counter but hides the more button.
                startTranslateAnimation(binding.iconMore, R.anim.translate_down_current, View.GONE);
                startTranslateAnimation(binding.yzTitleBar, R.anim.translate_up, View.GONE);
                startTranslateAnimation(binding.bottomView, R.anim.translate_down, View.GONE);
                break;
        }
    }

    private ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * fillAfter keeps each view at its final offset, and visibility is applied only when the
     * animation ends, so a hiding view stays visible while it slides out.
     */
    private void startTranslateAnimation(View _view, int anim, int visibility) {
        new AnimationUtil(BaseApplication.getAppContext(), anim)
                .setOnAnimationEndLinstener(new AnimationUtil.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation _animation) {
                        _view.setVisibility(visibility);
                    }
                })
                .setInterpolator(new LinearInterpolator())
                .setFillAfter(true)
                .startAnimation(_view);
    }

    /**
     * Tapping a page restores the bars only from full screen; in other modes it leaves them as
     * they are.
     */
    private void showTitle() {
        if (getViewMode() == ViewMode.MODE_FULL_SCREEN) {
            setMode(ViewMode.MODE_HAS_TITLE);
        }
    }

    @Override
    public void onBackPressed() {
        returnPhotos(RESULT_CODE_CANCEL);
    }

    /**
     * Reuses the launching intent as the result. MOMENT_ONLY_BACK returns every remaining image
     * with RESULT_OK whatever flag is passed; other entry types return the checked items with the
     * given flag. Both are copied into a new ArrayList for putParcelableArrayListExtra.
     */
    private void returnPhotos(int flag) {
        Intent intent = getIntent();
        if (enterType == MOMENT_ONLY_BACK) {//预览的是拾取的所有图片
            intent.putParcelableArrayListExtra(SELECT_RESULT, (ArrayList<? extends Parcelable>) new ArrayList<>(mAlbumPreviewEntity.getImages()));
            setResult(Activity.RESULT_OK, intent);
        } else {//预览的是选择的图片
            intent.putParcelableArrayListExtra(SELECT_RESULT, (ArrayList<? extends Parcelable>) new ArrayList<>(mAlbumPreviewEntity.getSelectImages()));
            setResult(flag, intent);
        }
        finish();
    }

    /**
     * Launches the preview for a result with the caller's request code; EXTRA_FROM_ZONE is written
     * as the int 0.
     */
    public static void startFragment(BaseView baseView, AlbumPreviewEntity picturePreviewEntity, int position, int enterType, boolean isMoment, int requestCode) {
        Intent intent = new Intent(baseView.getContext(), AlbumPreviewActivity.class);
        intent.putExtra(PREVIEW_IMAGE, picturePreviewEntity);
        intent.putExtra(preview_position, position);
        intent.putExtra(EXTRA_FROM_ZONE, 0);
        intent.putExtra(IS_FULL_SCREEN, enterType);
        intent.putExtra(IS_MY_MOMENT, isMoment);
        baseView.startActivityForResult(intent, requestCode);
    }

    /**
     * Wraps one path in an entity whose shown and selected lists each hold that single item, and
     * opens it at position 0 with REQUEST_CODE.
     */
    public static void previewSinglePicture(BaseView baseView, String originalPath, int enterType) {
        AlbumMediaEntity albumMediaEntity = new AlbumMediaEntity();
        albumMediaEntity.setOriginalPath(originalPath);
        List<AlbumMediaEntity> templates = new ArrayList<>();
        templates.add(albumMediaEntity);
        AlbumPreviewEntity albumPreviewEntity = new AlbumPreviewEntity(new ArrayList<AlbumMediaEntity>(templates), new ArrayList<AlbumMediaEntity>(templates), 1, "1" ,1024 * 10000, 15 * 60);
        Intent intent = new Intent(baseView.getContext(), AlbumPreviewActivity.class);
        intent.putExtra(PREVIEW_IMAGE, albumPreviewEntity);
        intent.putExtra(preview_position, 0);
        intent.putExtra(EXTRA_FROM_ZONE, 0);
        intent.putExtra(IS_FULL_SCREEN, enterType);
        intent.putExtra(IS_MY_MOMENT, false);
        baseView.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Type 0 returns with RESULT_CODE_CANCEL; type 3 toggles the check on the current item.
     */
    public void onTitleBarClick(View view, int type) {
        switch (type) {
            case 0://返回
                returnPhotos(RESULT_CODE_CANCEL);
                break;
            case 3://照片选中
                AlbumMediaEntity media = mAlbumPreviewEntity.getImages().get(currentPosition);
                if (isFromZone) {
                    // If the first checked item has a mime type other than 1, any existing
                    // selection blocks checking another item; unchecking is never blocked by these
                    // rules.
                    if (!mAlbumPreviewEntity.getSelectImages().isEmpty() && mAlbumPreviewEntity.getSelectImages().get(0).getMimeType() != 1 &&
                            !mIvRight.isSelected() && mAlbumPreviewEntity.getSelectImages().size() >= 1) {
                        YzToastUtils.show(mAlbumPreviewEntity.getMaxTips());
                        return;
                    }
                    // If the first checked item has mime type 1, checking stops at getMaxCount().
                    if (!mAlbumPreviewEntity.getSelectImages().isEmpty() && mAlbumPreviewEntity.getSelectImages().get(0).getMimeType() == 1 &&
                            !mIvRight.isSelected() && mAlbumPreviewEntity.getSelectImages().size() >= mAlbumPreviewEntity.getMaxCount()) {
                        YzToastUtils.show(mAlbumPreviewEntity.getMaxTips());
                        return;
                    }

                    // If the first checked item has mime type 1, an item of another mime type
                    // cannot be added to the selection.
                    if (CollectionUtils.isNotEmpty(mAlbumPreviewEntity.getSelectImages()) && mAlbumPreviewEntity.getSelectImages().get(0).getMimeType() == 1 &&
                            !mIvRight.isSelected() && mAlbumPreviewEntity.getImages().get(currentPosition).getMimeType() != 1) {
                        ToastUtils.show(mAlbumPreviewEntity.getMaxTips());
                        return;
                    }
                }

                // General cap for all callers: checking is refused once the selection reaches
                // getMaxCount(); unchecking is always allowed.
                if (!mIvRight.isSelected() && mAlbumPreviewEntity.getSelectImages().size() >= mAlbumPreviewEntity.getMaxCount()) {
                    YzToastUtils.show(mAlbumPreviewEntity.getMaxTips());
                    return;
                }

                // Video limits run on both check and uncheck. Size is compared in bytes, e.g.
                // videoMaxSize 10 gives 10 * 1000 * 1024 = 10,240,000. Duration is in milliseconds
                // and integer-divided, so 15,999 ms counts as 15 s and passes a 15-second limit.
                if(media.getPictureType().contains("video")) {
                    //判断视频大小及时长
                    File file = new File(media.getOriginalPath());
                    if (file.length() > (mAlbumPreviewEntity.videoMaxSize * 1000 * 1024)) {
                        YzToastUtils.show(getContext().getString(R.string.video_maxsize_tips).replace("#NUM#", mAlbumPreviewEntity.videoMaxSize + ""));
                        return;
                    }
                    if(media.getDuration() / 1000 > mAlbumPreviewEntity.videoMaxSecond){//ms/1000=unit s
                        YzToastUtils.show(getContext().getString(R.string.select_length_less_video).replace("#SECOND#", mAlbumPreviewEntity.videoMaxSecond + ""));
                        return;
                    }
                }

                // Toggles the icon first, then appends the item to the selection or removes it by
                // path, so the icon and the list stay matched; the case then falls through to
                // default, which only breaks.
                mIvRight.setSelected(!mIvRight.isSelected());
                if (mIvRight.isSelected()) {
                    mAlbumPreviewEntity.getImages().get(currentPosition).setChecked(true);
                    mAlbumPreviewEntity.getSelectImages().add(mAlbumPreviewEntity.getSelectImages().size(), mAlbumPreviewEntity.getImages().get(currentPosition));
                } else {
                    mAlbumPreviewEntity.getImages().get(currentPosition).setChecked(false);
                    removeImage(currentPosition);
                }
                updateView();
            default:
                break;
        }
    }

    /**
     * Restores the check icon from the item's own isChecked flag, so the icon follows the page
     * rather than the last tap.
     */
    private void turnToPager(int position) {
        currentPosition = position;
        setCurrenPositiontState(mAlbumPreviewEntity.getImages().size(), currentPosition);
        mIvRight.setSelected(mAlbumPreviewEntity.getImages().get(currentPosition).isChecked());
        updateView();
    }

    /**
     * Entry point for page changes; all per-page state is refreshed through turnToPager.
     */
    public void onPageSelected(int position) {
        turnToPager(position);
    }

    /**
     * The confirm button is disabled with an empty selection; otherwise the count is prefixed,
     * e.g. three items give "(3)" before the confirm text.
     */
    private void updateView() {
        boolean empty = mAlbumPreviewEntity.getSelectImages().isEmpty();
        binding.tvSending.setEnabled(!empty);
        if (empty) {
            binding.tvSending.setText(getResources().getString(R.string.confirm));
            binding.tvSending.setSelected(false);
        } else {
            binding.tvSending.setText(
                    "(" + mAlbumPreviewEntity.getSelectImages().size() + ")" + getResources().getString(R.string.confirm));
            binding.tvSending.setSelected(true);
        }
    }

    /**
     * Returns only when something is checked, so an empty confirm does nothing.
     */
    public void send() {
        if (mAlbumPreviewEntity.getSelectImages().size() > 0) {
            returnPhotos(RESULT_CODE_OK);
        }
    }

    /**
     * Matches by original path, not by object, and removes only the first match; nothing is done
     * when the selection is empty.
     */
    private void removeImage(int index) {
        if (mAlbumPreviewEntity.getSelectImages().size() == 0) {
            return;
        }
        for (int i = 0, m = mAlbumPreviewEntity.getSelectImages().size(); i < m; i++) {
            if (mAlbumPreviewEntity.getSelectImages().get(i).getOriginalPath().equals(mAlbumPreviewEntity.getImages().get(index).getOriginalPath())) {
                mAlbumPreviewEntity.getSelectImages().remove(i);
                break;
            }
        }
    }

    /**
     * The adapter's media player is released when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug("-------AlbumPreviewActivity--onDestroy-------");
        if (mAdapter != null) {
            mAdapter.releaseMediaplayer();
        }
    }
}
