/*
 * Runs a LINE sign-in from a Fragment and turns the result into a ThirdUserInfoBean or a failure
 * code for one listener. login stores the listener and starts the LINE activity; the host then has
 * to pass the returned Intent to handleActivityResult, which decodes it and calls back. The
 * listener is shared state on a single instance and is cleared after its first callback.
 */
package com.ixtevo.line;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.login.LoginInter;
import com.ixtevo.login.ThirdLoginAuthListener;
import com.ixtevo.utils.LogUtils;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

public class LineLoginHelper implements LoginInter<Fragment> {
  /**
   * Passed to startActivityForResult, so the host's result callback receives it back with the LINE
   * login result.
   */
  public static final int REQUEST_CODE = 9002;

  /**
   * Cancellation, including authentication agent errors, reports 0; server, network and internal
   * errors report 1.
   */
  public static final int STATE_CODE_CANCEL = 0;
  public static final int STATE_CODE_ERROR = 1;

  /**
   * Set by each login call, which replaces any earlier listener; after a callback it is null, so
   * later results reach no listener.
   */
  private ThirdLoginAuthListener mThirdLoginAuthListener;

  private LineLoginHelper() {
  }

  public static LineLoginHelper getInstance() {
    return LineHolder.LOGIN_HELPER;
  }

  /**
   * The holder class is initialised on the first getInstance call, and JVM class initialisation
   * makes the single instance be created only once.
   */
  private static class LineHolder {
    private static final LineLoginHelper LOGIN_HELPER = new LineLoginHelper();
  }

  @Override
  public void login(Fragment obj, int openType, ThirdLoginAuthListener listener) {
    // The listener is stored before the activity starts so the later result can reach it; if
    // building or starting the intent throws, the exception is logged and the listener is failed.
    mThirdLoginAuthListener = listener;
    try {
      Context context = obj.getContext();
      Intent loginIntent = LineLoginApi.getLoginIntent(context,
              "YOUR_LINE_CHANNEL_ID");
      obj.startActivityForResult(loginIntent, REQUEST_CODE);
    } catch (Exception e) {
      e.printStackTrace();

      LogUtils.debug(e.toString());
      callAuthFail(STATE_CODE_ERROR);
    }

  }

  public void handleActivityResult(int requestCode, int resultCode, Intent data) {


    LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
    // The profile is read before the switch but used only in the SUCCESS branch.
    LineProfile mLineAccount = result.getLineProfile();

    switch (result.getResponseCode()) {
      case SUCCESS:

        ThirdUserInfoBean.Builder builder = new ThirdUserInfoBean.Builder();

        String authToken = result.getLineCredential().getAccessToken().getAccessToken();
        Uri netUrlFace = mLineAccount.getPictureUrl();
        String nickName = mLineAccount.getDisplayName();
        String openId = mLineAccount.getUserId();

        // The picture Uri goes through getPath, so a missing picture gives a null face URL instead
        // of an exception.
        ThirdUserInfoBean thirdData = builder.authToken(authToken)
                .netUrlFace(getPath(netUrlFace))
                .nickName(nickName)
                .openId(openId)
                .openType(getLoginType())
                .buildThirdInfoBean();



        callAuthCompleted(getLoginType(), thirdData);
        // Login successful
        break;
      case CANCEL:
        callAuthFail(STATE_CODE_CANCEL);
        // Login canceled by user
        break;
      case SERVER_ERROR:
        callAuthFail(STATE_CODE_ERROR);
        // Server error
        break;
      case NETWORK_ERROR:
        callAuthFail(STATE_CODE_ERROR);
        // Network error
        break;
      case INTERNAL_ERROR:
        callAuthFail(STATE_CODE_ERROR);
        // Internal SDK error
        break;
      // An authentication agent error is reported as a cancellation (0), not as an error (1).
      case AUTHENTICATION_AGENT_ERROR:
        callAuthFail(STATE_CODE_CANCEL);
        break;
    }
  }

  /**
   * The null check and reset make a second callback for the same login do nothing.
   */
  private void callAuthFail(int stateCode) {
    if (mThirdLoginAuthListener != null) {
      mThirdLoginAuthListener.onAuthFail(getLoginType(), stateCode);
      mThirdLoginAuthListener = null;
    }
  }


  private void callAuthCompleted(int openType, ThirdUserInfoBean thirdData) {
    if (mThirdLoginAuthListener != null) {
      mThirdLoginAuthListener.onAuthCompleted(openType, thirdData);
      mThirdLoginAuthListener = null;
    }
  }

  private final String getPath(Uri uri) {
    if (uri == null) {
      return null;
    }
    return uri.toString();
  }

  /**
   * A fixed 8, used both as openType in the built bean and as the type passed to both listener
   * callbacks.
   */
  @Override
  public int getLoginType() {
    return 8;
  }

}
