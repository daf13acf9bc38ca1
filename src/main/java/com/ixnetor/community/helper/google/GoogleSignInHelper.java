/*
 * Drives Google sign-in for the login flow through a single enum instance. login stores the
 * listener and callback id, builds an auto-managed GoogleApiClient that asks for an ID token and
 * email, and starts the sign-in screen from the fragment with RC_SIGN_IN. The caller must then
 * pass the returned Intent to handleAuthResult. handleAuthResult turns a successful account into a
 * ThirdUserInfoBean, or reports failure, through the stored listener and id. The client, dialog,
 * listener and login id are shared mutable fields, so each new login replaces the previous
 * listener and id. Other helpers check Play services availability and show a dialog that opens the
 * store.
 */
package com.ixnetor.community.helper.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.util.CustomDialogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.YzToastUtils;

/**
 * An enum with one constant, so every caller shares the fields below as process-wide state.
 */
public enum GoogleSignInHelper implements LoginInter<Fragment> {
    INSTANCE;

    /**
     * Holds the client from the most recent intent builder. signOut stops it before a new one is
     * built, and it is cleared on the owning activity's destroy only when getIdTokenSignIntent
     * built it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it.
     */
    private CustomDialog mCustomDialog;
    /**
     * Request code that login passes to startActivityForResult; the sign-in result comes back to
     * the fragment's onActivityResult under this code.
     */
    public final int RC_SIGN_IN = 9001;
    /**
     * Set by login and read by handleAuthResult; while it is still null, handleAuthResult throws
     * instead of reporting.
     */
    private ThirdLoginAuthListener loginCompletedListener;
    /**
     * The callbackId from the latest login, echoed back to the listener so the caller can tell
     * which request finished.
     */
    private int mLoginType = 0;

    /**
     * Asks only for email, with no ID token. No destroy observer is registered here, so the field
     * keeps this client until another intent is built.
     */
    public Intent getSignInIntent(FragmentActivity context, GoogleApiClient.OnConnectionFailedListener mConnectionFailedListener) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage lets an activity auto-manage only one client under the default id, so
        // the previous client is released before the new one is built.
        signOut(context);
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(context, mConnectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        return Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    }

    public Intent getIdTokenSignIntent(FragmentActivity context, GoogleApiClient.OnConnectionFailedListener mConnectionFailedListener) {
        // Requesting an ID token with the server client id string makes the signed-in account
        // carry a token, which handleAuthResult sends as authToken.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.server_client_id))
                .requestEmail()
                .build();
        LogUtils.debug("-----------getIdTokenSignIntent----------- = " + context.getString(R.string.server_client_id));
        signOut(context);
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(context, mConnectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Registered after the field is assigned, so the observer captures the client built just
        // above.
        releaseOnDestroy(context);
        return Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
    }

    /**
     * Captures the current client. On ON_DESTROY the observer removes itself and nulls the field
     * only if it still holds that same client, so one activity's destroy cannot clear a newer
     * client built for another activity.
     */
    private void releaseOnDestroy(FragmentActivity context) {
        final GoogleApiClient client = mGoogleApiClient;
        context.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    if (mGoogleApiClient == client) {
                        mGoogleApiClient = null;
                    }
                }
            }
        });
    }

    /**
     * Stops auto-management of the current client for the given activity; does nothing before any
     * client exists. It does not call the sign-out API, so the account's cached sign-in is left as
     * it is.
     */
    public void signOut(FragmentActivity context) {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.stopAutoManage(context);
        }
    }

    /**
     * True only for SUCCESS; any other status, such as missing or outdated services, gives false.
     */
    public boolean isGooglePlayAvailable(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    /**
     * The activity must be a FragmentActivity because of the cast below.
     */
    public void notSupportGoogleServices(final Activity activity) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
                //启动应用市场，没有则启动浏览器
                Intent startInBrowser = new Intent(Intent.ACTION_VIEW);
                // Tries the store app first, then the store web page when no activity resolves it.
                // If neither resolves, it only logs and the dialog stays dismissed.
                startInBrowser.setData(Uri.parse("market://details?id=com.android.vending"));
                if (startInBrowser.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(startInBrowser);
                } else {
                    startInBrowser.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.android" +
                            ".vending"));
                    if (startInBrowser.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(startInBrowser);
                    } else {
                        LogUtils.debug("您没安装应用市场，连浏览器也没有");
                    }
                }
            }
        };
        mCustomDialog = CustomDialogUtils.showTextSingleButtonDialog((FragmentActivity) activity,
                activity.getString(R.string.not_support_google_services_title),
                activity.getString(R.string.not_support_google_services), true, clickListener);
        // With cancel disabled, the button is the only way to leave the dialog.
        mCustomDialog.setCancelable(false);
        mCustomDialog.show();
    }

    /**
     * The fragment must be attached, since its activity builds and auto-manages the client.
     * Connection failures are only logged; the outcome of sign-in arrives through
     * handleAuthResult.
     */
    @Override
    public void login(Fragment fragment, int callbackId, ThirdLoginAuthListener listener) {
        loginCompletedListener = listener;
        Intent intent = INSTANCE.getIdTokenSignIntent(fragment.getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                LogUtils.debug("----------conntencted failed-------");
            }
        });
        // The id is stored before the activity starts, and the result is delivered later, so
        // handleAuthResult always reads the id of this call or a newer one.
        mLoginType = callbackId;
        fragment.startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    public int getLoginType() {
        // A fixed value, the same one handleAuthResult writes into openType.
        return 4;
    }

    /**
     * Throws if login has not run. On success it fills the bean with the photo URL or an empty
     * string, an empty authSecret, the ID token, the account id and the display name. It saves the
     * bean through AccountInfoUtils, then calls onAuthCompleted. Otherwise it shows a toast and
     * calls onAuthFail with code -1.
     */
    public void handleAuthResult(BaseActivity context, Intent data) throws Exception {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

        if (loginCompletedListener == null) {
            throw new Exception("this method must called after method login!!!");
        }
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();

            LogUtils.debug("-------------acct.getDisplayName()---------- = " + acct.getDisplayName());
            LogUtils.debug("-------------  acct.getId()-------------- = " + acct.getId());
            ThirdUserInfoBean mThirdUserInfoBean = new ThirdUserInfoBean();
            Uri photoUrl = acct.getPhotoUrl();
            mThirdUserInfoBean.netUrlFace = photoUrl != null ? photoUrl.toString() : "";
            mThirdUserInfoBean.authSecret = "";
            mThirdUserInfoBean.authToken = (acct.getIdToken());//这里是googleToken
            mThirdUserInfoBean.openId = (acct.getId());
            LogUtils.debug("*********acct.getEmail()********** = " + acct.getEmail());
            mThirdUserInfoBean.nickName = acct.getDisplayName();
            mThirdUserInfoBean.openType = 4;
            // The bean is stored before the listener runs, so the listener can already read it
            // from AccountInfoUtils.
            AccountInfoUtils.setThirdUserInfo(mThirdUserInfoBean);
            loginCompletedListener.onAuthCompleted(mLoginType, mThirdUserInfoBean);
        } else {
            YzToastUtils.show(context.getString(R.string.googlesign_fail));
            loginCompletedListener.onAuthFail(mLoginType, -1);
        }
    }

}
