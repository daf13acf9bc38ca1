/*
 * Drives the profile step shown after registration: it checks a picked photo's dimensions, uploads
 * the photo if one was chosen, then saves the nickname with the resulting face path and moves on
 * to the main screen. The presenter registers itself as the upload listener, so the model's upload
 * result comes back into onUploadSuccess, onUploadFailed or onUploadException. The faceimg field
 * keeps the local photo path between upLoadPhoto and those later callbacks. The file at that path
 * is deleted as a temporary file once the profile is saved or the server reports an upload
 * failure.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderMain;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.ui.biz.login.contract.AfterRegisterContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;
import com.ixnetor.community.util.DeleteFileUtils;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AfterRegisterPresenter extends AfterRegisterContract.Presenter implements ZoneInfoEditModel.OnUpLoadListener {


    /**
     * 图片最小尺寸
     */
    private final int PHOTO_SIZE = 800;


    /**
     * 图片尺寸
     *
     * @param path 图片路径
     * @return true: 宽高都不小于最小尺寸
     */
    @Override
    public boolean isPicSizeOk(String path) {
        // Only the image header is read (inJustDecodeBounds), so no pixel memory is allocated;
        // outWidth and outHeight are filled in from the file.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;

        // Both sides must reach 800 pixels, e.g. 1080x800 passes while 1080x799 fails. Android
        // sets the outputs to -1 when the file cannot be decoded, so an unreadable file also
        // fails.
        return width >= PHOTO_SIZE && height >= PHOTO_SIZE;
    }

    private String faceimg;


    @Override
    public void upLoadPhoto(String faceimg, FragmentActivity activity) {
        this.faceimg = faceimg;
        view.showLoading();
        // With no photo chosen, the upload is skipped and the nickname is saved straight away with
        // the same empty face value. Otherwise saving waits for the upload callback.
        if (TextUtils.isEmpty(this.faceimg)) {
            modifyInfo(view.getEtNickName(), this.faceimg);
        } else {
            model.requestEditUploadPhoto(new String[]{this.faceimg}, this);
        }
    }

    @Override
    public void onUploadSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> progress) {
        if (progress.getData() != null) {
            if (progress.getData().httpRequestSuccess()) {
                view.upLoadPhotoSuccess(progress.getData());
                String face = progress.getData().path;
                // A returned path starting with comm/ has that text swapped for a slash, e.g.
                // comm/a/b.jpg becomes /a/b.jpg. String.replace changes every occurrence, not only
                // the leading one.
                if (face.startsWith("comm/")) {
                    face = face.replace("comm/", "/");
                }
                // The local account record is updated and persisted before the profile request, so
                // the new face is kept locally even if that request fails.
                AccountInfoUtils.getCurrentUser().face = face;
                AccountInfoUtils.saveChange();
                modifyInfo(view.getEtNickName(), face);
            } else {
                progress.getData().toastDetail(getContext());
                view.hideLoading();
            }
        }
    }

    @Override
    public void onUploadFailed() {
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        view.hideLoading();
        // Removes the local temporary photo after the server reports an upload failure.
        DeleteFileUtils.deleteTempFile(faceimg);
    }

    @Override
    public void onUploadException(String message) {
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        view.hideLoading();
    }

    @Override
    public void modifyInfo(String nickName, String faceImg) {
        // The subscription is added to manage so it can be disposed of together with the
        // presenter. doFinally hides the loading indicator on success, error or disposal alike.
        manage.add(model.requestModifyInfo(nickName, faceImg).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoading();
            }
        }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                // The temp photo is deleted and navigation happens only when the server accepts
                // the change. A rejected change shows the server message and leaves the user on
                // this screen.
                if (baseBean.httpRequestSuccess()) {
                    DeleteFileUtils.deleteTempFile(faceimg);
                    goAnchorRecommendFragment();
                } else {
                    ToastUtils.show(baseBean.msg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                YzToastUtils.showNetWorkError();
            }
        }));

    }

    @Override
    public void goAnchorRecommendFragment() {
        // Looks up the main-screen fragment intent through the singleton service helper, then
        // starts it with the launch flag set.
        IProviderMain singleton = SingletonServiceHelper.getInstance().getSingleton(IProviderMain.class);
        FragmentIntent mainFragmentIntent = singleton.getMainFragmentIntent();
        mainFragmentIntent.setLaunchFlag(34);
        view.startFragment(mainFragmentIntent);
    }
}
