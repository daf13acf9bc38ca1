/*
 * Checks the server for a newer app version, keeps the answer in a singleton and later uses it to
 * decide whether to show an update dialog or resume an interrupted download.
 * startCheckVersionUpdateRequest stores the listener and runs checkVersion, which retries failed
 * requests and always ends by calling the listener's userContinue. A successful check with code 1
 * fills versionUpdateRequest and sourceFrom, which the two static methods read along with
 * downLoadState. Until such a check has succeeded, both static methods do nothing.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;

import com.ixtevo.constants.DialogID;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.main.helper.HomeRoomJumpHelper;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.callback.CheckIfNeedJumpRoomCallBack;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.net.VersionUpdateRequest;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.ui.widget.dialog.UpdateVersionDialog;
import com.ixnetor.community.util.YzToastUtils;

public class UpdateHelper {
    /**
     * Created lazily by getInstance and shared by the static methods, which always read state
     * through it.
     */
    private static UpdateHelper instance;
    /**
     * Replaced on every startCheckVersionUpdateRequest call, so retries report to whichever
     * listener is current when they finish.
     */
    private CheckVersionListener listener;

    public static UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    /**
     * Set only when the server answers with code 1; while null, no dialog is shown and no download
     * is resumed.
     */
    public VersionUpdateRequest versionUpdateRequest;
    /**
     * Preference key holding the millisecond time when the dialog was last shown under the
     * once-per-day rule.
     */
    public static final String UPDATE_VERSION_TIME_KEY = "update_version_time_key";//更新APP时间判断

    public static final int SOURCE_UPDATE_FROM_SETTING = 1;//设置页面检测更新
    /**
     * Source of the last stored check; SOURCE_UPDATE_FROM_SETTING lifts the once-per-day rule in
     * checkIfNeedShowUpdateVersionDialog.
     */
    private int sourceFrom;//来源
    /**
     * Only DOWN_BREAK is tested here: it enables retryContinueDownloadApk and suppresses the
     * dialog when enforce is 1.
     */
    public int downLoadState = DOWN_DEFAULT;
    public static final int DOWN_DEFAULT = 0;// 默认
    public static final int DOWNLOADING = 1;// 下载中
    public static final int DOWN_SUCCESS = 2;// 下载成功
    public static final int DOWN_BREAK = 3;// 下载中断
    /**
     * Counts checkVersion calls in the current check: failures retry while it is at most 3, so a
     * check whose requests all fail sends four requests (retry 1 to 4) before giving up.
     */
    private int retry = 0;

    public void startCheckVersionUpdateRequest(CheckVersionListener listener, boolean needShowToast, int source) {
        this.listener = listener;
        retry = 0;
        checkVersion(needShowToast, source);
    }

    private void checkVersion(final boolean needShowToast, final int source) {
        retry++;
        HttpUtils.versionUpdate(source).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<VersionUpdateRequest>() {

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
                if (retry <= 3) {
                    // Retries pass false, so a check that only succeeds on a retry shows no toast.
                    checkVersion(false, source);
                } else {
                    if (listener != null) {
                        // After the last failure the caller still proceeds, but no version data is
                        // stored.
                        listener.userContinue();
                    }
                }
            }

            @Override
            public void onSuccess(VersionUpdateRequest bean) {
                switch (bean.code) {
                    case 1:
                        // Only this branch stores the response and source; other codes keep any
                        // response stored earlier.
                        versionUpdateRequest = bean;
                        sourceFrom = source;
                        if (listener != null) {
                            listener.userContinue();
                        }
                        break;
                    // Reports completion and, when the caller asked for toasts, shows the
                    // current_latest_versions string.
                    case -21:
                        if (listener != null) {
                            listener.userContinue();
                        }
                        if (needShowToast) {
                            YzToastUtils.show(ResourceUtils.getString(R.string.current_latest_versions));
                        }
                        break;
                    // Every other code shows the check_version_update_faile string instead, again
                    // only when toasts were requested.
                    default:
                        if (listener != null) {
                            listener.userContinue();
                        }
                        if (needShowToast) {
                            YzToastUtils.show(ResourceUtils.getString(R.string.check_version_update_faile));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 重试 断点续传
     */
    public static void retryContinueDownloadApk(final Context context) {
        // The state is read when the 2000 ms delay ends, not at call time, so a change within
        // those two seconds decides whether the download restarts.
        YzApplication.commonHandler.postDelayed(() -> {
            if (getInstance().versionUpdateRequest != null && getInstance().downLoadState == UpdateHelper.DOWN_BREAK) {
                Intent intent = new Intent(context, YzService.class);
                // YzService gets the stored result.downurl under the extra_download_url key.
                intent.setAction("com.ixnetor.community.service.DOWNLOAD_NEW_VERSION");
                intent.putExtra("extra_download_url", UpdateHelper.getInstance().versionUpdateRequest.result.downurl);
                context.startService(intent);
            }
        }, 2000);
    }

    /**
     * 检测是否需要显示更新Dailog弹窗,如果需要更新,默认弹窗,如果已经发生变化,则需要跳房 并重置
     *
     * @param jumpRoomCallBack 跳房回调
     * @return false :不显示更行version弹窗 true :显示
     */
    public static boolean checkIfNeedShowUpdateVersionDialog(final BaseView baseView,
                                                             final Context context, final boolean needTimeJuge, final CheckIfNeedJumpRoomCallBack jumpRoomCallBack) {
        // enforce 0: shown unless needTimeJuge is set and the check did not come from settings, in
        // which case it shows at most once per formatted date. enforce 1: shown unless
        // downLoadState is DOWN_BREAK. Any other value, or no stored result, returns false.
        boolean isNeed = false;
        if (getInstance().versionUpdateRequest != null && getInstance().versionUpdateRequest.result != null) {
            if (getInstance().versionUpdateRequest.result.enforce == 0) {
                if (needTimeJuge && getInstance().sourceFrom != SOURCE_UPDATE_FROM_SETTING) {
                    long time = YzSharedPreferenceHelper.buildCommonDefault(BaseApplication.getAppContext()).getLong(UPDATE_VERSION_TIME_KEY, 0);
                    // Stored 0 means never shown; otherwise both times are formatted with
                    // formatDateTime2 and equal strings mean the dialog already appeared, so it
                    // returns false.
                    if (time == 0 || !DateUtils.formatDateTime2(time).equals(DateUtils.formatDateTime2(System.currentTimeMillis()))) {
                        // The time is written as soon as the dialog is chosen, before it is built
                        // or shown.
                        YzSharedPreferenceHelper.buildCommonDefault(BaseApplication.getAppContext()).write(UPDATE_VERSION_TIME_KEY, System.currentTimeMillis());
                        isNeed = true;
                    } else {
                        isNeed = false;
                    }
                } else {
                    isNeed = true;
                }
            } else if (getInstance().versionUpdateRequest.result.enforce == 1 && getInstance().downLoadState != DOWN_BREAK) {
                isNeed = true;
            }
        }
        if (isNeed) {
            // The flag goes back to 0 only in the button listener when a callback exists; the
            // cancel path calls needJumpRoom but leaves it at 1.
            HomeRoomJumpHelper.INSTANCE.setNeedUpdateVersionFlag(1);
            final UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(baseView,
                    context, getInstance().versionUpdateRequest);
            updateVersionDialog.setOnClickButtonListener(() -> {
                if (jumpRoomCallBack != null) {
                    jumpRoomCallBack.needJumpRoom();
                    HomeRoomJumpHelper.INSTANCE.setNeedUpdateVersionFlag(0);
                }
            });
            updateVersionDialog.setOnCancelListener(dialog -> {
                LogUtils.i("UpdateHelper---->onCancelDialog");
                if (jumpRoomCallBack != null) {
                    jumpRoomCallBack.needJumpRoom();
                }
            });
            baseView.showDialog(updateVersionDialog, DialogID.UPDATE_VERSION_DIALOG);
        }
        return isNeed;
    }

    /**
     * Called once each time a check ends, on any success code or after the last failed retry.
     */
    public interface CheckVersionListener {
        void userContinue();

    }
}
