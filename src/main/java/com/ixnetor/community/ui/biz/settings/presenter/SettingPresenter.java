/*
 * Presenter behind a settings screen: it loads the private-live price list and the account config
 * when created, then handles each settings action by sending a request through model or HttpUtils
 * and reporting the outcome to view. Several results are stored as state that later calls depend
 * on. The price list fills mPriceBean and mPricIds, which the price dialog and getPriceId read.
 * The price field carries the chosen value from the dialog to the request's success callback.
 * Video recording, picking and compressing all end in UpVideoHelp, which reports back through this
 * class's upload callbacks.
 */
package com.ixnetor.community.ui.biz.settings.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.entity.main.RespSingleLiveSettingBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.login.ThirdBindHelper;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.widget.CustomDialog;
import com.iceteck.silicompressorr.SiliCompressor;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.util.CleanCacheUtil;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.SetUserHideBean;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.entity.net.settings.RespMineConfig;
import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.myinfo.inter.VideoPriceSetHelper;
import com.ixnetor.community.ui.biz.settings.contract.SettingContract;
import com.ixnetor.community.ui.biz.zone.activity.ZoneVideoRecorderActivity;
import com.ixnetor.community.ui.biz.zone.fragment.ChooseVideoFromLocalFragment;
import com.ixnetor.community.ui.widget.dialog.SingleLivePriceChooserDialog;
import com.ixnetor.community.ui.widget.dialog.listener.OnChoosedCompleteLisenter2;
import com.ixnetor.community.util.FileDirManager;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.UpVideoHelp;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Implements the upload callback itself, so UpVideoHelp results arrive in videoUpLoadSuc and
 * videoUpLoadFail and are forwarded to view.
 */
public class SettingPresenter extends SettingContract.Presenter
        implements UpVideoHelp.IUpVideoCallBack {

    /**
     * Created at the end of onCreate; upLoadVideo, updataMedia and compressVideo all go through
     * it, so they need onCreate to have run first.
     */
    UpVideoHelp upVideoHelp;
    /**
     * Held as a field so every callback in getSetData can dismiss the same loading dialog.
     */
    private CustomDialog customDialog;
    private SingleLivePriceChooserDialog chooserDialog;
    /**
     * Last value picked in the price dialog; setSingleLivePrice's success reads it, so the view
     * gets the price rather than the id that was sent.
     */
    private int price;
    /**
     * Null until the price-list request succeeds; videoLivePriceSet hands it to
     * VideoPriceSetHelper as it stands.
     */
    private RespPrivateLivePricesEntity mPriceBean;           // 数据源

    //用于保存加载后的价格和id的对应关系
    private SparseArray<Integer> mPricIds = new SparseArray<>();
    /**
     * These two codes are the only setUserHide failures passed to the view instead of toasted.
     */
    public static final int LEVEL_NO_ENOUGH_ERROR_CODE = -40003;                // 不够等级
    public static final int NO_HIDE_VIP_ERROR_CODE = -40006;                    //不是隐身会员

    /**
     * Sent by setUserHide and compared against hideStatus in syncConfigStatus, so 2 means hidden
     * in both directions.
     */
    public static final int OPEN_HIDE_SETTING = 2;                            //开启
    public static final int CLOSE_HIDE_SETTING = 1;                             //关闭

    /**
     * The add-video chooser, shown under DialogID.ADD_VIDEO so its click listeners can cancel it
     * by that id.
     */
    private CustomDialog mCustomDialog;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; only files strictly larger are compressed, so a file of
     * exactly this size is uploaded as is.
     */
    private final int MAX_LENGHT = 20 * 1024 * 1024;                            //设置视频压缩阈值

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
        // On a successful response the bean is stored and the price map filled. A failed response,
        // an exception and the error consumer each show the generic fail toast; only onFailed
        // shows the server's own message.
        model.getPriceList().subscribe(new RxCallbackSubscriber<RespPrivateLivePricesEntity>() {
            @Override
            public void onSuccess(final RespPrivateLivePricesEntity data) {
                if (data.httpRequestSuccess()) {
                    mPriceBean = data;
                    initPriceIds(data);
                } else {
                    YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                YzToastUtils.show(msg);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(final String errorInfo) {
                YzToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
            }
        });
        syncConfigStatus();
        // Created after both requests are started, so upload helpers are available as soon as
        // onCreate returns.
        upVideoHelp = new UpVideoHelp();
    }


    /**
     * 初始化价格和id的关系表
     *
     * @param priceBean
     */
    private void initPriceIds(final RespPrivateLivePricesEntity priceBean) {
        // Puts one entry per list item; if two items share a price, the later pid replaces the
        // earlier one, and an empty list leaves the map as it was.
        List<RespPrivateLivePricesEntity.VideolistBean> videolist = priceBean.getVideolist();
        int size = videolist.size();
        for (int i = 0; i < size; i++) {
            final RespPrivateLivePricesEntity.VideolistBean videolistBean = videolist.get(i);
            mPricIds.put(videolistBean.getPrice(), videolistBean.getPid());
        }
    }

    /**
     * 绑定第三方账号，使用第三方登录
     *
     * @param loginType
     */
    @Override
    public void bindThirdInfo(final int loginType, BaseView activity) {
        // Repeated taps inside ClickUtil's window return before any toast or bind attempt.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        YzToastUtils.show(ResourceUtils.getString(R.string.bein_binding_third));
        ThirdBindHelper.ThirdBindCallBack thirdLoginCallBack = new ThirdBindHelper.ThirdBindCallBack() {
            @Override
            public void onBindSuccess(ThirdUserInfoBean thirdUserInfo) {
                YzToastUtils.show(ResourceUtils.getString(R.string.binding_third_succeed));
                // loginType is passed back so the view updates the row of the platform that was
                // just bound.
                view.showBindingThird(loginType, thirdUserInfo.getNetUrlFace(), thirdUserInfo.getNickName());
            }

            @Override
            public void onBindFailed(String errorMsg) {
                YzToastUtils.show(errorMsg);
            }
        };
        // The model runs the third-party flow and ends in exactly one of the two callbacks above.
        model.loadBindThirdInfo(loginType, activity, thirdLoginCallBack);
    }


    private void syncConfigStatus() {
        // Both switches treat 0 as on: virtualState 0 shows the chat bottle as on, strangerState 1
        // shows stranger messages as off. Hidden mode is on only when hideStatus equals
        // OPEN_HIDE_SETTING (2), and the level is passed as 0.
        model.requestConfigStatus().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespMineConfig>() {
            @Override
            public void onSuccess(RespMineConfig configEntity) {
                if (configEntity.httpRequestHasData()) {
                    view.showChatBottleSwitch(configEntity.virtualState == 0);
                    view.showStrangerMessageSwitch(configEntity.strangerState == 0);
                    view.showHideSetState(configEntity.hideStatus == OPEN_HIDE_SETTING, configEntity.msg, configEntity.code, 0);
                } else {
                    // Without data the switches are left untouched and the response detail is
                    // toasted.
                    configEntity.toastDetail(getContext());
                }
            }
        });
    }

    /**
     * 获取第三方绑定情况
     */
    @Override
    public void getBindThirdAccountInfo() {
        HttpUtils.getBindThirdAccountInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ThirdAccountBindBean>() {
            @Override
            public void onSuccess(ThirdAccountBindBean data) {
                // The view gets one showBindingThird call per bound account, keyed by its
                // openType; when there is no data or the list is empty, nothing is shown.
                if (data.httpRequestHasData() && CollectionUtils.isNotEmpty(data.getAccount())) {
                    for (ThirdAccountBindBean.AccountBean accountBean : data.getAccount()) {
                        view.showBindingThird(accountBean.getOpenType(), accountBean.getFacePath(), accountBean.getNickname());
                    }
                }
            }
        });
    }


    @Override
    public void startClearCache() {
        // A null total size is treated as no cache, which only shows a toast.
        if (CleanCacheUtil.getAllCashSize() != null) {
            view.showClearCacheProgress();
            CleanCacheUtil.deleteCache();
            // The progress stays up for a fixed 2000 ms on commonHandler after deleteCache has
            // returned, then is hidden and the cleared toast shown.
            BaseApplication.commonHandler.postDelayed(() -> {
                view.hideClearCacheProgress();
                ToastUtils.show(ResourceUtils.getString(R.string.cache_already_clear));
            }, 2000);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.not_available_cache));
        }
    }

    @Override
    public void videoLivePriceSet(BaseFragment fragment, int currentPrice) {
        // A new dialog is built on each call from the current mPriceBean, with currentPrice
        // preselected.
        chooserDialog = SingleLivePriceChooserDialog.newInstance(fragment.getContext(), new VideoPriceSetHelper(mPriceBean));
        chooserDialog.setPriceValue(currentPrice);
        chooserDialog.setOnChoosedCompleteListener(new OnChoosedCompleteLisenter2() {
            @Override
            public void onChoosedCompleteWithValue(final int value) {
                // Negative values are rejected with a toast, and no request is sent.
                if (value < 0) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.privatelive_privces_setting_limit));
                    return;
                }
                // The price is stored before the request so the success callback can report it;
                // the value is turned into its pid, for example 30 → 5, before sending.
                price = value;
                //先取得price对应的id,再用id发送设置请求
                setSingleLivePrice(getPriceId(value));
            }
        });
        chooserDialog.show();
    }

    /**
     * 获取设置数据
     */

    @Override
    public void getSetData(Activity activity) {
        // Built on the application context and made non-cancelable; it is dismissed in onSuccess,
        // onComplete and the error consumer.
        customDialog = CustomDialogUtils.showCommonLoadingDialog(activity.getApplication(), ResourceUtils.getString(R.string.getting_data));
        customDialog.setCancelable(false);
        customDialog.show();
        model.getSingleLiveSetting().compose(RxSchedulers.io_main()).subscribe(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                customDialog.dismiss();
            }

            @Override
            public void onSuccess(RespSingleLiveSettingBean data) {
                // The bean goes to the view without a httpRequestSuccess check, unlike the other
                // handlers in this class.
                view.getSetDataSuc(data);
                customDialog.dismiss();
            }

            @Override
            public void onException(Throwable e) {
                // The exception path reports a fixed fail string, while onFailed passes the server
                // message through.
                view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                view.getSetDataFail(msg);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorInfo) {
                customDialog.dismiss();
                view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
            }
        });
    }

    /**
     * 设置情况开关
     *
     * @param singleLiveSwitch
     */
    @Override
    public void setSingleLiveSwitch(final int singleLiveSwitch) {
        // On success the view is told the same value that was requested; both failure paths pass
        // on the message they receive.
        HttpUtils.setSingleLiveSwitch(singleLiveSwitch).compose(RxSchedulers.io_main()).subscribe(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.setSingleLiveSwitchSuccess(singleLiveSwitch);
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                super.onFailed(statusCode, msg);
                view.setSingleLiveSwitchFailed(msg);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorInfo) {
                view.setSingleLiveSwitchFailed(errorInfo);
            }
        });
    }

    /**
     * set 设置价格
     *
     * @param des
     */
    @Override
    public void setSingleLivePrice(final int des) {
        // des is the pid, not the price; on success the view gets the price field set by the
        // dialog listener, a failed response toasts its detail, and a transport failure reports an
        // empty message.
        HttpUtils.setSingleLivePrice(des).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data.httpRequestSuccess()) {
                    view.setSingleLivePriceSuccess(price);
                } else {
                    data.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                view.setSingleLivePriceFailed("");
            }
        });
    }


    /**
     * 请求认证
     *
     * @param certificationId 证书的id
     * @param isCallBack      是否是回调认证
     */
    @Override
    public void onRequestCertification(int certificationId, boolean isCallBack) {
        // Loading is shown before the request and hidden in onComplete.
        view.showLoading();
        HttpUtils.checkOfficialCheck(certificationId).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean data) {
                if (data.httpRequestSuccess()) {
                    // A successful check notifies the view only when isCallBack is true; otherwise
                    // only the loading indicator is hidden.
                    if (isCallBack) {
                        view.onRequestCertificationSuccess();
                    }
                } else {
                    view.onRequestCertificationFailed();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Transport failures show the network-error toast and do not call
                // onRequestCertificationFailed.
                YzToastUtils.showNetWorkError();
            }
        });
    }

    @Override
    public void selectVideo(final BaseFragment baseFragment) {
        View.OnClickListener takeVideoClickListener = v -> {
            // Recording is refused during a call before any permission is requested.
            if (MessageRecevieUtil.getInstance().isCalling()) {
                YzToastUtils.show(ResourceUtils.getString(R.string.calling_not_to_use_camera));
                return;
            }
            PermissionMananger.getInstances()
                    .requestCameraAndRecordAudio(isGrant -> {
                        if (isGrant) {
                            //调用相机
                            goRecorderVideoActivity(baseFragment);
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, view.getBaseActivity());
            // The chooser is cancelled right after the permission request is issued, not after its
            // result arrives.
            view.cancelDialog(DialogID.ADD_VIDEO);
        };
        View.OnClickListener takePhotoClickListener = v -> {
            PermissionMananger.getInstances()
                    .requestReadExternalStorage(isGrant -> {
                        if (isGrant) {
                            //选择本地视频
                            baseFragment.startFragmentForResult(new FragmentIntent(ChooseVideoFromLocalFragment.class), 20);
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function));
                        }
                    }, view.getBaseActivity());
            view.cancelDialog(DialogID.ADD_VIDEO);
        };
        // Both listeners are bound into one dialog and shown under ADD_VIDEO, the id both
        // listeners cancel.
        mCustomDialog = CustomDialogUtils.addPhotoAndVideoDialog(baseFragment.getActivity(), ResourceUtils.getString(R.string.take_video), ResourceUtils.getString(R.string.choose_photo_from_album), takeVideoClickListener, takePhotoClickListener);
        baseFragment.showDialog(mCustomDialog, DialogID.ADD_VIDEO);
    }

    /**
     * 上传视频
     **/
    @Override
    public void upLoadVideo(BaseFragment baseFragment, String fileLocalPath, boolean hasVideoPath, boolean isHDFile) {
        // Passes this presenter as the callback, so the outcome returns through videoUpLoadSuc or
        // videoUpLoadFail.
        upVideoHelp.upLoadVideo(baseFragment, fileLocalPath, hasVideoPath, isHDFile, this);
    }

    @Override
    public void videoUpLoadSuc(RespVideoUpLoadEntity entity) {
        // The success toast is shown before the view handles the uploaded entity.
        YzToastUtils.show(ResourceUtils.getResource().getString(R.string.video_upload_suc));
        view.videoUpLoadSuc(entity);
    }

    @Override
    public void videoUpLoadFail(String des) {
        view.videoUpLoadFail(des);
    }



    @Override
    public void updataMedia(Context context, String file) {
        upVideoHelp.updataMedia(context, file);
    }



    @Override
    public void compressVideo(BaseFragment baseFragment, String path) {
        // Shown under ZONE_VIDEO_COMPRESS and dismissed in onNext, onError and onComplete,
        // whichever comes first.
        CustomDialog dialog = CustomDialogUtils.showCommonLoadingDialog(baseFragment.getActivity(), ResourceUtils.getString(R.string.video_compressing));
        baseFragment.showDialog(dialog, DialogID.ZONE_VIDEO_COMPRESS);

        ObservableWrapper.<String>create(emitter -> {
            try {
                File file = new File(path);
                if (file.exists()) {
                    String videoCompressPath = path;
                    // For example, a 30 MB file exceeds 20,971,520 bytes and is compressed with
                    // SiliCompressor into the public no-media video directory, and that new path
                    // is emitted; a 5 MB file's own path is emitted unchanged.
                    if (file.length() > MAX_LENGHT) {
                        videoCompressPath = SiliCompressor.with(baseFragment.getContext()).compressVideo(path, FileDirManager.getPublicDir(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO_NO_MEDIA));
                    }
                    emitter.onNext(videoCompressPath);
                } else {
                    // A missing file reaches onError with an IOException, which shows the
                    // compress-fail toast and uploads nothing.
                    emitter.onError(new IOException("file not found!"));
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                emitter.onError(e);
            } finally {
                emitter.onComplete();
            }
        }).compose(RxSchedulers.<String>io_main())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        dialog.dismiss();
                        // isHDFile is true exactly when the emitted path differs from the input,
                        // that is when the file was compressed; hasVideoPath is always false here.
                        upLoadVideo(baseFragment, s, false, !s.equals(path));
                    }

                    @Override
                    public void onError(Throwable e) {
                        YzToastUtils.show(ResourceUtils.getString(R.string.video_copress_fail));
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * 跳转录制视频的界面
     *
     * @param baseFragment
     */
    public void goRecorderVideoActivity(BaseFragment baseFragment) {
        // State 1 and state 2 block recording, each with its own toast, as the string names show,
        // for watching a live and for hosting one; any other state opens the recorder with request
        // code 20.
        switch (BaseLivePresentImpl.getLiveState()) {
            case 1:
                YzToastUtils.show(getContext().getString(R.string.is_watching_living_cant_not_recorder_video));
                return;
            case 2:
                YzToastUtils.show(getContext().getString(R.string.is_living_now_cant_not_recorder_video));
                return;
            default:
                //可以跳转到录制视频的界面
                ZoneVideoRecorderActivity.startActivityForResult(baseFragment, baseFragment.getContext(), 20);
                return;
        }
    }

    /**
     * key must be a price loaded by initPriceIds, and the map is filled only after onCreate's
     * price request succeeds.
     */
    public int getPriceId(final int key) {
        return mPricIds.get(key);
    }

    /**
     * 聊天漂流瓶的开关
     *
     * @param isChatBottleOn
     */
    @Override
    public void setChatBottle(final boolean isChatBottleOn) {
        view.showLoading();
        // On is sent as 0 and off as 1, matching virtualState == 0 in syncConfigStatus. The switch
        // is updated only on a successful response, and loading is hidden in onComplete.
        model.requestSetChatBottle(isChatBottleOn ? 0 : 1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.showChatBottleSwitch(isChatBottleOn);
                } else {
                    baseBean.toastDetail(getContext());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        });
    }

    /**
     * 更新接收陌生人消息的开关
     *
     * @param isChecked
     */
    @Override
    public void setStrangerMessageSwitch(final boolean isChecked) {
        // Uses the same mapping as the chat bottle, 0 for on and 1 for off, and updates the switch
        // only when the request succeeds.
        model.requestSetStrangerMessage(isChecked ? 0 : 1).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.showStrangerMessageSwitch(isChecked);
                } else {
                    baseBean.toastDetail(getContext());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        });
    }

    /**
     * 设置是否隐身
     *
     * @param status
     */
    @Override
    public void setUserHide(final boolean status) {
        // true is sent as OPEN_HIDE_SETTING (2) and false as CLOSE_HIDE_SETTING (1), and the
        // subscription is added to manage.
        manage.add(model.setUserHide(status ? OPEN_HIDE_SETTING : CLOSE_HIDE_SETTING)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<SetUserHideBean>() {
                    @Override
                    public void onSuccess(SetUserHideBean data) {
                        if (data.httpRequestSuccess()) {
                            // On success the message is empty and the server's hide level is
                            // passed on.
                            view.showHideSetState(status, "", data.code, data.getHideLevel());
                        } else {
                            // For the not-hide-VIP and not-enough-level codes the view gets the
                            // server message, code and level so it can show the requirement; any
                            // other failure is only toasted.
                            if (data.code == NO_HIDE_VIP_ERROR_CODE || data.code == LEVEL_NO_ENOUGH_ERROR_CODE) {
                                view.showHideSetState(status, data.msg, data.code, data.getHideLevel());
                                return;
                            }
                            data.toastDetail(getContext());
                        }
                    }
                }));
    }
}
