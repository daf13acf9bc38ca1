/*
 * Decides whether to prompt the current user to bind an account: a server request lists the
 * account's third-party bindings, and the BindingAccountDialog is shown only when none of them has
 * open type 7 and no prompt has yet been shown today. The daily gate stores the time of the last
 * prompt in shared preferences under the current uid. The flow runs showBindingAccountDialog, then
 * getBindThirdAccountInfo, then isShowDialog, then showDialog with a null callback.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.widget.BindingAccountDialog;
import com.ixnetor.community.util.YzToastUtils;

import org.apache.commons.collections.CollectionUtils;

public class BindingAccountHelper {

    /**
     * Used only as the dialog's context, so it must stay valid for as long as this helper can show
     * the dialog.
     */
    private Context       mContext;
    private static final int OPENTYPE_FACEBOOK = 7;
    private BindingAccountDialog mDialog;

    private BindingAccountHelper(Context mContext) {
        this.mContext=mContext;
    }

    public static BindingAccountHelper newInstance(Context context) {
        return new BindingAccountHelper(context);
    }

    public void showBindingAccountDialog(){
        getBindThirdAccountInfo();
    }

    /**
     * 检查第三方登录的账户是否绑定了其他账户
     */
    public void getBindThirdAccountInfo(){
        HttpUtils.getBindThirdAccountInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<ThirdAccountBindBean>() {
            @Override
            public void onSuccess(ThirdAccountBindBean response) {
                // With no data or an empty account list the method returns early and shows no
                // prompt.
                if(!response.httpRequestHasData()||
                        CollectionUtils.isEmpty(response.getAccount())) return;
                boolean isFacebookLogin=false;
                for (ThirdAccountBindBean.AccountBean accountBean : response.getAccount()) {
                        int openType=accountBean.getOpenType();
                    if(openType==OPENTYPE_FACEBOOK){
                        isFacebookLogin=true;
                    }
                }
                if(isFacebookLogin)return;//如果绑定过第三方账户,则返回
                // isShowDialog also records the current time when it returns true, so at most one
                // prompt per day gets past this check.
                if(!isShowDialog())return;//如果今天已经弹过窗，本次不弹
                showDialog(null);
            }

            @Override
            public void onFailed(Throwable e) {
                // Both network failure paths only toast a generic network error and show no
                // dialog.
                YzToastUtils.showNetWorkError();
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void errorDetail(String errorMsg) {
                YzToastUtils.showNetWorkError();

            }
        });
    }

    /**
     * 显示绑定账户的弹窗,BindingAccountDialog
     * @param bindingSuccessCallBack
     */
    public void showDialog(BindingAccountDialog.BindingSuccessCallBack bindingSuccessCallBack) {
        mDialog = null;
        // The callback may be null, as it is on the automatic path from getBindThirdAccountInfo.
        mDialog = new BindingAccountDialog(mContext, bindingSuccessCallBack);
        mDialog.show();
    }


    public boolean isShowDialog() {
        // The key is the current uid, so each account on the device has its own daily record; the
        // value 0 is treated as never prompted.
        long oldTime = SharedPrefUtils.readLong(AccountInfoUtils.getCurrentUid());

        if (oldTime == 0) {//当天首次进入可以弹窗
            insertTime();
            return true;
        }

        // For example, a stored time from earlier today returns false without rewriting it, while
        // one from yesterday falls through, is overwritten with now and returns true.
        if (DateUtils.isToday(oldTime)) {//当天已弹过，不需要弹窗
            return false;
        }

        insertTime();//不是当天，操作弹窗，并且刷新时间

        return true;
    }

    public void insertTime() {
        SharedPrefUtils.write(AccountInfoUtils.getCurrentUid(), System.currentTimeMillis());
    }

}
