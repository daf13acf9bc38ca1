/*
 * Drives the main screen. On creation it checks the daily sign-in list and fetches the
 * opening-screen data. It also keeps the selected bottom tab across state saves, counts calls per
 * day to decide when to show the start-live tip, and builds the nickname, app-rating and
 * resume-live dialogs. Network calls are added to manage, and their results reach the screen
 * through view. App and room features come from providers that are looked up once in the
 * constructor.
 */
package com.ixtevo.main.homepage.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.entity.hotdata.entity.SyncCommonInfoEntity;
import com.ixtevo.entity.main.RespOpenScreen;
import com.ixtevo.entity.main.TipsTime;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.main.R;
import com.ixtevo.main.homepage.contract.MainContract;
import com.ixtevo.main.homepage.widget.AppAppraiseDialog;
import com.ixtevo.main.homepage.widget.ModifyAvatorNickNameDialog;
import com.ixtevo.main.http.MainHttpUtils;
import com.ixtevo.rx.NetRxCallback;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.HttpUtils;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.provider.IProviderRoom;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;

public class MainPresenter extends MainContract.Presenter {

    /**
     * Normal and selected icons of the three bottom tabs. This class never assigns them;
     * isAllBtnIconBitmapGet reports whether all six are set.
     */
    public Bitmap chatDefBitmap, chatSelBitmap, liveDefBitmap, liveSelBitmap, zoneDefBitmap, zoneSelBitmap;
    private static final String KEY_INDEX = "MainPresenter_index";
    private static final String KEY_START_LIVE_TIPS = "key_start_live_tips";
    /**
     * Currently selected tab; -1 means none yet, so the first switchTab call always goes through.
     */
    private int mIndex = -1;
    /**
     * Holds the last resume-live dialog built by showAgainLiveDialog.
     */
    CustomDialog mAgainLiveDialog;
    private IProviderApp iProviderApp;
    private IProviderRoom iProviderRoom;


    /**
     * Either provider may come back null; every method here that uses one checks it for null
     * first.
     */
    public MainPresenter() {
        iProviderApp = SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class);
        iProviderRoom = SingletonServiceHelper.getInstance().getSingleton(IProviderRoom.class);
    }

    @Override
    public void onCreate(Bundle savedInstance, Bundle extras) {
        // Both requests run asynchronously; the sign-in check starts before the opening-screen
        // fetch, but the replies may arrive in either order.
        requestSignList(view);
        showOpenScreenDialog();
    }

    private void showOpenScreenDialog() {
        manage.add(model.respOpenScreen().subscribeUiHttpRequest(new NetRxCallback<RespOpenScreen>() {
            @Override
            public void accept(RespOpenScreen respOpenScreen) {
                // Nothing is shown for a failed reply, a missing result or an empty image list.
                if(!respOpenScreen.httpRequestSuccess()||respOpenScreen.result==null||CollectionsUtils.isEmpty(respOpenScreen.result.imgs)){
                    return;
                }
                // The dialog is posted 1000 ms later, and the context is checked again at that
                // point, so nothing is shown if it is gone by then.
                BaseApplication.commonHandler.postDelayed(()->{
                    ToastUtils.debugApp("show----");
                    if(getContext()==null){
                        return;
                    }
                    view.showOpenScreenDialog(respOpenScreen);
                } ,1000);
            }
        }));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving mIndex lets onRestoreInstance reselect the same tab; -1 is saved when no tab has
        // been chosen.
        outState.putInt(KEY_INDEX, mIndex);
    }

    @Override
    public void onRestoreInstance(Bundle savedInstance) {
        super.onRestoreInstance(savedInstance);
        // The -1 default and the check below skip the switch when no tab was saved. The view is
        // switched directly because mIndex already holds the restored value.
        mIndex = savedInstance.getInt(KEY_INDEX, -1);
        if (mIndex != -1) {
            view.switchTab(mIndex);
        }
    }


    @Override
    public void switchTab(int index) {
        // A new index is recorded and shown. Repeating the current index is ignored, except for
        // tab 0, which is switched to again every time.
        if (index != mIndex) {
            mIndex = index;
            view.switchTab(index);
        } else {
            if (index == 0)
                view.switchTab(index);
        }
    }

    @Override
    public void checkShowTipsStartLive() {
        // When a provider is present, the tip logic runs only if newertipsIsRegister() is true;
        // with no provider it runs anyway.
        if (iProviderApp != null && !iProviderApp.newertipsIsRegister())
            return;
        // The state is a JSON TipsTime in user preferences: time marks the day being counted, num
        // counts the calls that day, and showNums counts how often the tip has appeared.
        String timeStr = YzSharedPreferenceHelper.buildUserDefault(getContext()).getString(KEY_START_LIVE_TIPS);
        if (!TextUtils.isEmpty(timeStr)) {
            TipsTime tipsTime = JsonUtils.getBean(TipsTime.class, timeStr);
            // A new day restarts the count at 1 and keeps showNums as it is.
            if (!DateUtils.isToday(tipsTime.getTime())) {
                tipsTime.setNum(1);
                tipsTime.setTime(System.currentTimeMillis());
            } else {
                int num = tipsTime.getNum();
                // Example within one day: the first call stores 1 and the second raises it to 2.
                // The third call finds 2, shows the tip if showNums is below 3, and stores 3.
                // Later calls only count up. Because showNums is never reset here, the tip stops
                // for good once showNums reaches 3.
                if (num >= 2)
                    if (num == 2) {
                        if (tipsTime.getShowNums() < 3) {
                            view.showTipsStartLive();
                            tipsTime.setShowNums(tipsTime.getShowNums() + 1);
                        }
                        tipsTime.setNum(num + 1);
                    } else {
                        tipsTime.setNum(num + 1);
                    }
                else {
                    tipsTime.setNum(num + 1);
                }
            }
            // Written back after each counted call, so the next call sees the updated count.
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_START_LIVE_TIPS, JsonUtils.formatToJson(tipsTime));
        } else {
            // First call ever: today's count starts at 1 and the tip is not shown.
            TipsTime tipsTime = new TipsTime();
            tipsTime.setTime(System.currentTimeMillis());
            tipsTime.setNum(1);
            YzSharedPreferenceHelper.buildUserDefault(getContext()).write(KEY_START_LIVE_TIPS, JsonUtils.formatToJson(tipsTime));
        }

    }

    /**
     * 判断底部图标是否已经加载完成
     */
    @Override
    public boolean isAllBtnIconBitmapGet() {
        // True only when all six tab icons are set; any single null icon gives false.
        if (chatDefBitmap != null && chatSelBitmap != null && liveSelBitmap != null &&
                liveDefBitmap != null && zoneDefBitmap != null && zoneSelBitmap != null) {
            return true;
        } else {
            return false;
        }
    }

    public void showModifyNickNameDialog(BaseView view) {
        // Uses the view passed in, not the presenter's own view, and makes the dialog
        // non-cancelable, so the back key does not dismiss it.
        ModifyAvatorNickNameDialog dialog = ModifyAvatorNickNameDialog.newInstance(view);
        dialog.setCancelable(false);
        view.showDialog(dialog, DialogID.MODIFY_NICKNAME_DIALOG);
    }

    /**
     * 展示应用评价的引导弹框
     */
    public void showAppAppraiseDialog(BaseFragment fragment) {
        AppAppraiseDialog appAppraiseDialog = AppAppraiseDialog.newInstance(fragment);
        // If newInstance returns null, nothing is shown and setmFilterDialog is not called.
        if (appAppraiseDialog != null) {
            appAppraiseDialog.setCancelable(false);
            fragment.showDialog(appAppraiseDialog, DialogID.APP_APPRAISE_DIALOG);
            fragment.setmFilterDialog(true);
        }
    }

    /**
     * The first listener closes the dialog and exits the room with syncCommonInfoEntity; the
     * second closes it and resumes the live according to its liveWay.
     */
    public void showAgainLiveDialog(SyncCommonInfoEntity syncCommonInfoEntity) {
        mAgainLiveDialog = CustomDialogUtils.sureAndCancleCommonDialog(getContext(), ResourceUtils.getString(R.string.again_live_tips),
                ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), v -> {
                    view.cancelDialog(DialogID.AGAIN_LIVE);
                    if (iProviderRoom != null)
                        iProviderRoom.exitRoom(view, manage, syncCommonInfoEntity);
                }, v -> {
                    view.cancelDialog(DialogID.AGAIN_LIVE);
                    // A normal live resumes with the saved livedata and an OBS live restarts
                    // through the OBS call; any other liveWay only closes the dialog.
                    if (syncCommonInfoEntity.livedata.liveWay == IProviderRoom.LIVE_WAY_NORMAL) {
                        if (iProviderRoom != null) {
                            iProviderRoom.startLiveWithContinue(view, syncCommonInfoEntity.livedata);
                        }
                    } else if (syncCommonInfoEntity.livedata.liveWay == IProviderRoom.LIVE_WAY_OBS) {
                        if (iProviderRoom != null) {
                            iProviderRoom.startLiveWithOBS(view);
                        }
                    }
                }, -1);
        // Not cancelable, so the back key cannot dismiss it and one of the two buttons has to be
        // used.
        mAgainLiveDialog.setCancelable(false);
        view.showDialog(mAgainLiveDialog, DialogID.AGAIN_LIVE);
    }

    /**
     * 请求签到列表，今日未签到时弹出每日签到框
     */
    public void requestSignList(BaseView baseView) {
        manage.add(HttpUtils.requestSignList(0)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DailySignEntity>() {
                    @Override
                    public void onSuccess(DailySignEntity dailySignEntity) {
                        // The daily dialog appears only when the reply has data, the list and its
                        // results are non-empty, and today's state is 0. In that case the sign
                        // request below is sent even when there is no provider.
                        if (dailySignEntity.httpRequestHasData() && dailySignEntity.getList() != null && CollectionsUtils.isNotEmpty(dailySignEntity.getList().getResultList()) && dailySignEntity.getList().getToDayState() == 0) {
                            if (iProviderApp != null)
                                iProviderApp.showDailyDialog(baseView, dailySignEntity.getList());
                            requestSignState();
                        }
                    }
                }));
    }

    /**
     * 签到
     */
    private void requestSignState() {
        // Sends the sign request; its reply is received but not inspected.
        manage.add(MainHttpUtils.requestSignState()
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                    }
                }));
    }

}
