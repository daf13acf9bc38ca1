/*
 * Edits the signed-in user's profile: sex, birthday, region and face image. Choices made in the
 * pickers are written into mEditUserInfoBean, which is fetched lazily from the view. pushUserInfo
 * compares that bean with the cached account user. When the face image changed, it uploads the
 * image first, and onUploadSuccess stores the server path and then calls pushUserInfoToServer.
 * Otherwise it sends the edits directly. Once the server accepts them, the bean and account are
 * saved, an edit event is posted and the screen closes. The cached user is refreshed in onResume,
 * setUserSex and setAddress, because several steps compare against or fall back to it.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.RespSyncMe;
import com.ixtevo.entity.eventbus.EditInfoEvent;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxProgressSubscriber;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixtevo.widget.ListPopupWindow;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.InfoChangedBean;
import com.ixnetor.community.entity.biz.SexConfBean;
import com.ixnetor.community.entity.zone.EditUserInfoBean;
import com.ixnetor.community.entity.zone.UploadPhotoBean;
import com.ixnetor.community.helper.AccountManager;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.ui.biz.live.widget.BottomPopWindow;
import com.ixnetor.community.ui.biz.zone.adapter.ChooseSexPopAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneInfoEditContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneInfoEditModel;
import com.ixnetor.community.ui.widget.dialog.DateChooserDialog;
import com.ixnetor.community.ui.widget.dialog.RegionChooserDialog;
import com.ixnetor.community.util.DeleteFileUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneInfoEditPresenter extends ZoneInfoEditContract.ZoneInfoEditPresenter implements
        AdapterView.OnItemClickListener, ZoneInfoEditModel.OnUpLoadListener {

    private CustomDialog dialog;
    private BottomPopWindow setSexPopWindow;
    private ListPopupWindow changeSexPopupWindow;
    private DateChooserDialog dateChooserDialog;
    private RegionChooserDialog regionChooserDialog;
    private ChooseSexPopAdapter changeSexAdapter;
    /**
     * Cached account snapshot, used as the baseline for isChange and as the value restored when
     * "cancel" is picked.
     */
    private RespSyncMe.UserEntity user;
    /**
     * The last sex picked in the popup; it starts at -1, the same value as SEX_PRIVATE.
     */
    private int sex = -1;
    private static final int SEX_PRIVATE = -1;
    private static final int SEX_BOY = 1;
    private static final int SEX_GIRL = 0;
    // 头像大小800x800，编辑资料时修改头像，需要检测图片大小
    private final int PHOTO_SIZE = 800;
    public static final String USER_IS_CHANGE_SEX = "userIsChangeSex";
    private List<String> itemTextList;
    /**
     * Local path of the face image being uploaded, kept so the temporary file can be deleted after
     * the upload finishes.
     */
    private String faceimg;
    private EditUserInfoBean mEditUserInfoBean;
    /**
     * Labels shown in the sex popup, with "cancel" always last; onItemClick maps a row index back
     * through this list.
     */
    private ArrayList<String> sexConfList = new ArrayList<>();


    /**
     * Refreshes the baseline user each time the screen resumes, so change detection sees edits
     * made elsewhere.
     */
    public void onResume() {
        user = AccountInfoUtils.getCurrentUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    /**
     * Reads only the image header, so no pixel memory is allocated; both sides must be at least
     * 800, so 1024x768 fails and 800x800 passes.
     */
    @Override
    public boolean isPicSizeOk(String picPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;    //如果设置true忽略对象的构建但是却可以获取到一些参数
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(picPath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        // A file that cannot be decoded leaves both dimensions at -1, which fails this check.
        if (width >= PHOTO_SIZE && height >= PHOTO_SIZE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void upLoadPhoto(String originalImgPath, FragmentActivity activity) {
        // The result arrives through this presenter's OnUpLoadListener methods.
        model.requestEditUploadPhoto(new String[]{originalImgPath}, this);
    }

    @Override
    public void getSexConf() {
        model.requestSexConf(AccountManager.getInstance().getMyUid()).compose
                (RxSchedulers.io_main()).subscribe(new RxCallbackSubscriber<SexConfBean>() {
            @Override
            public void onException(Throwable e) {
                initDefaultSexConf();
            }

            @Override
            public void onSuccess(SexConfBean sexConfBean) {
                sexConfList.clear();
                for (SexConfBean.ListBean bean : sexConfBean.getList()) {
                    if (SEX_BOY == bean.getValue()) {
                        sexConfList.add(ResourceUtils.getString(R.string.sex_boy));
                    } else if (bean.getValue() == SEX_GIRL) {
                        sexConfList.add(ResourceUtils.getString(R.string.sex_girl));
                    } else if (SEX_PRIVATE == bean.getValue()) {
                        sexConfList.add(ResourceUtils.getString(R.string.sex_xx));
                    }
                }
                sexConfList.add(ResourceUtils.getString(R.string.cancel));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                initDefaultSexConf();
            }
        });
    }

    /**
     * Fallback used when the config request fails or has not filled the list; it has no private
     * option.
     */
    private void initDefaultSexConf() {
        sexConfList.clear();
        sexConfList.add(ResourceUtils.getString(R.string.sex_boy));
        sexConfList.add(ResourceUtils.getString(R.string.sex_girl));
        sexConfList.add(ResourceUtils.getString(R.string.cancel));
    }

    @Override
    public void setUserSex(Fragment baseFragment) {
        user = AccountInfoUtils.getCurrentUser();
        if (sexConfList.size() == 0) {
            initDefaultSexConf();
        }
        // The popup is created only once and keeps a reference to sexConfList, so later changes to
        // the list show up in it.
        if (setSexPopWindow == null) {
            setSexPopWindow = new BottomPopWindow(getContext(), sexConfList, this);
        }
        setSexPopWindow.show();

    }

    @Override
    public void setBirthDay(Fragment baseFragment, String birthDay) {
        dateChooserDialog = DateChooserDialog.newInstance(baseFragment.getContext());
        // The "unknown" label leaves the picker unset. Otherwise a three-part "y-m-d" value such
        // as "1990-5-12" presets 1990, 5, 12, or 12, 5, 1990 in right-to-left layouts, and each
        // part is parsed as an integer.
        if (!ResourceUtils.getString(R.string.unknow).equals(birthDay)) {
            String[] ymd = birthDay.split("-");
            if (ymd.length == 3) {
                if (UiTool.isRTL(getContext())) {
                    dateChooserDialog.setRTLTime(Integer.parseInt(ymd[2]), Integer.parseInt(ymd[1]), Integer
                            .parseInt(ymd[0]));
                } else {
                    dateChooserDialog.setTime(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt
                            (ymd[2]));
                }
            } else {
                // Any other number of parts presets the picker to 6 June 1996.
                if (UiTool.isRTL(getContext())) {
                    dateChooserDialog.setRTLTime(6, 6, 1996);
                } else {
                    dateChooserDialog.setTime(1996, 6, 6);
                }
            }

        }
        dateChooserDialog.setOnChoosedCompleteListener((s) -> {
            // The bean is taken from the view only once, so later picker results build on the same
            // object.
            if (mEditUserInfoBean == null) {
                mEditUserInfoBean = view.getCurrentData();
            }
            mEditUserInfoBean.birth = s;
            view.setBirthDaySuc(s);
        });
        dateChooserDialog.show();
    }

    @Override
    public void setAddress(Fragment baseFragment, String addr) {
        user = AccountInfoUtils.getCurrentUser();
        regionChooserDialog = RegionChooserDialog.newInstance(baseFragment.getActivity());
        // The displayed address is only checked against the "not set" label; the preset comes from
        // the cached user's address split on spaces.
        if (!getContext().getString(R.string.city_not_set).equals(addr)) {
            String[] arr = user.addr.split(" ");
            // One part presets both levels to that part, and two parts preset the two levels in
            // order; three or more leave the picker unset.
            if (arr.length == 1) {
                regionChooserDialog.setRegion(arr[0], arr[0]);
            } else if (arr.length == 2) {
                regionChooserDialog.setRegion(arr[0], arr[1]);
            }
        }
        regionChooserDialog.setOnRegionChoosedCompleteListener((s1) -> {
            // Refreshes the baseline user before posting the event, so change detection compares
            // against the latest region.
            user = AccountInfoUtils.getCurrentUser();
            // 城市修改事件
            EventBus.get().post(new EditInfoEvent(5));
        });
        regionChooserDialog.show();
    }

    @Override
    public boolean isChange() {
        // Reloads the bean from the view on every call, replacing edits held only in the field,
        // then compares it with the cached user.
        mEditUserInfoBean = view.getCurrentData();
        return mEditUserInfoBean.isChange(user);
    }

    @Override
    public void pushUserInfo() {
        BaseActivity baseActivity = view.getBaseActivity();
        // With no changes, nothing is sent and no dialog appears.
        if (isChange()) {
            dialog = CustomDialogUtils.showCommonLoadingDialog(baseActivity, ResourceUtils.getString(R.string.plz_wait));
            dialog.show();
            // A changed face must be uploaded first, because the server path is needed in the
            // request parameters.
            if (mEditUserInfoBean.isChangeFace) {
                faceimg = mEditUserInfoBean.faceimg;
                upLoadPhoto(mEditUserInfoBean.faceimg, view.getBaseActivity());
            } else {
                pushUserInfoToServer();
            }
        }
    }

    private void pushUserInfoToServer() {
        // The subscription is added to manage, which then owns it.
        manage.add(model.pushUserInfo(mEditUserInfoBean.getParametrs()).compose(RxSchedulers.io_main
                ()).subscribe(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onComplete() {
                dialog.dismiss();
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                LogUtils.e(e.toString());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Local state is saved only after the server accepts the edits; then the event is
                // posted and the screen is finished.
                mEditUserInfoBean.save();
                // 编辑成功后保存当前账户信息的修改
                AccountInfoUtils.saveChange();
                sendEvent();
                view.finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                view.onEditUserInfoFailed(errCode, errMsg);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorDetail) {
                LogUtils.debug(errorDetail);
            }
        }));
    }

    private void sendEvent() {
        // 资料编辑成功事件
        EventBus.get().post(new EditInfoEvent(19));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long l) {
        // The label of the tapped row decides the value, so this works with both the server list
        // and the default list.
        String text = sexConfList.get(i);
        if (text.equals(ResourceUtils.getString(R.string.sex_boy))) {
            sex = SEX_BOY;
        } else if (text.equals(ResourceUtils.getString(R.string.sex_girl))) {
            sex = SEX_GIRL;
        } else if (text.equals(ResourceUtils.getString(R.string.sex_xx))) {
            sex = SEX_PRIVATE;
        } else if (text.equals(ResourceUtils.getString(R.string.cancel))) {
            // "cancel" restores the cached user's sex, and the result is still written to the bean
            // and shown.
            sex = user.sex;
        }
        if (mEditUserInfoBean == null) {
            mEditUserInfoBean = view.getCurrentData();
        }
        mEditUserInfoBean.sex = sex;
        view.setSexSuc(sex);
        setSexPopWindow.dismiss();
    }

    @Override
    public void onUploadSuccess(RxProgressSubscriber.Progress<UploadPhotoBean> bean) {
        // A null payload only closes the dialog; the temporary face file is deleted only when a
        // payload exists.
        if (bean.getData() != null) {
            if (bean.getData().httpRequestSuccess()) {
                view.upLoadPhotoSuccess(bean.getData());
                // 服务器资源路径从UploadPhotoBean中获取
                mEditUserInfoBean.faceimg = bean.getData().path;
                mEditUserInfoBean.getParametrs().put("faceimg", mEditUserInfoBean.faceimg);
                pushUserInfoToServer();
            } else {
                // A rejected upload shows the server's detail toast and stops there, without
                // pushing the profile.
                bean.getData().toastDetail(getContext());
                dialog.dismiss();
            }
            DeleteFileUtils.deleteTempFile(faceimg);
        } else {
            dialog.dismiss();
        }
    }

    @Override
    public void onUploadFailed() {
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        dialog.dismiss();
        DeleteFileUtils.deleteTempFile(faceimg);
    }

    @Override
    public void onUploadException(String errorString) {
        view.upLoadPhotoFail(ResourceUtils.getString(R.string.upload_pic_fail));
        dialog.dismiss();
    }

    @Override
    public void getInfoChanged() {
        // The subscription is added to manage; only a response flagged as successful is passed on
        // to the view.
        manage.add(model.getInfoChanged().subscribeUiHttpRequest(new
                RxCallbackSubscriber<InfoChangedBean>() {
            @Override
            public void onSuccess(InfoChangedBean infoChangedBean) {
                if (infoChangedBean.httpRequestSuccess()) {
                    view.showInfoChanged(infoChangedBean.getInfoChanged());
                }
            }
        }));
    }

    /**
     * Closes whichever pickers were created; ones that were never opened are null and are skipped.
     */
    public void dimissDialog() {
        if (dateChooserDialog != null)
            dateChooserDialog.dismiss();
        if (changeSexPopupWindow != null)
            changeSexPopupWindow.dismiss();
        if (regionChooserDialog != null)
            regionChooserDialog.dismiss();
    }
}
