/*
 * Bridges a WebView page to native app screens in both directions. handleWebRequest looks at each
 * URL the WebView is about to load. By prefix or suffix it either consumes the URL by opening a
 * native screen, another app or a binding flow, or returns false so loading goes on.
 * appCollaboration is the JavaScript-exposed entry: the page sends a JSON command, and its cid
 * picks the action. callJs and requestJsFunction push results and scripts back into the page on
 * the WebView's thread. Closing, sharing and animation requests go to the optional
 * WebViewRPCListener that the host sets, and a time-and-content check drops repeated identical
 * commands.
 */
package com.ixtevo.webview.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.ThirdUserInfoBean;
import com.ixtevo.entity.WebViewBeanCustomerService;
import com.ixtevo.entity.WebViewBeanGoWebView;
import com.ixtevo.entity.WebViewBeanHSCloseVoice;
import com.ixtevo.entity.WebViewBeanIntentToBrowser;
import com.ixtevo.entity.WebViewBeanJudgeApp;
import com.ixtevo.entity.WebViewBeanOpenGuardDialog;
import com.ixtevo.entity.WebViewBeanShareTo;
import com.ixtevo.entity.WebViewBeanShowZuojiaFlash;
import com.ixtevo.entity.WebViewBeanTransferGoldenFirefly;
import com.ixtevo.entity.WebViewBeanVipOderList;
import com.ixtevo.entity.eventbus.OpenRoomGiftDialogEvent;
import com.ixtevo.entity.eventbus.ShowBuyGuardDialogEvent;
import com.ixtevo.entity.eventbus.ShowBuyVipDialogEvent;
import com.ixtevo.entity.eventbus.WebViewCallbackEvent;
import com.ixtevo.entity.webview.WebViewBeanAllIntent;
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.facebook.FaceBookLoginHelper;
import com.ixtevo.login.ThirdBindHelper;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.share.ShareCallback;
import com.ixtevo.utils.CheckExistUtils;
import com.ixtevo.utils.JsonUtils;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.webview.R;
import com.ixtevo.widget.SharePopupWindow;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.medal.entity.WebViewBeanMultipleWebView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.lib_event_bus.EventBus;

import org.json.JSONObject;
import com.ixtevo.constants.IntentConstants;

public final class WebViewRPC {

	/**
	 * URL suffix and prefix markers that handleWebRequest matches. Suffixes are tested with
	 * endsWith, so a marker only counts at the very end of the URL, after any query string.
	 */
	public static final String HANDLE_URL_APK_FLAG = ".apk";
	private static final String HANDLE_URL_ZONE_FLAG = "_zone";
	private static final String HANDLE_URL_ROOM_FLAG = "_room";
	private static final String HANDLE_URL_OPEN_WECHAT = "_weixin";
	private static final String HANDLE_URL_WECHAT_FLAG = "_lockWx";
	private static final String HANDLE_URL_RECHARGE_FLAG = "_recharge";
	private static final String HANDLE_URL_CUSTOMER_SERVICE = "_customer_service";
	private static final String HANDLE_URL_CLOSE_WEBVIEW = "_closeweb";
	private static final String HANDLE_URL_STORE_CAR = "_store_car";
	/**
	 * Matched with startsWith, so any URL beginning with this page address, query included, is
	 * redirected to the native replacement flow.
	 */
	private static final String FACEBOOK_REPLACE_PAGE = "https://sample.facebook_count_replace.example";
	private static final String HANDLE_URL_WEIXIN_PAY = "weixin://";
	/**
	 * Name of the page-side global function that callJs invokes with a JSON argument.
	 */
	public static final String JS_METHOD_NAME = "appCallback";
	private static final int CODE_RECHARGE = 4;
	private BaseView baseView;
	private WebView webView;
	/**
	 * Kept so dismissWindow can close the share popup opened by command cid 3.
	 */
	private SharePopupWindow sharePopupWindow;
	/**
	 * May stay null; every use below checks for null first, so requests that need it are silently
	 * ignored until setWebViewRPCListener is called.
	 */
	private WebViewRPCListener mWebViewRPCListener;

	public WebViewRPC(WebView webView, BaseView baseView) {
		this.baseView = baseView;
		this.webView = webView;
	}

	public boolean handleWebRequest(String url) {

		// Returning true means the URL was consumed here. Returning false leaves it to the
		// WebView's normal loading.
		if (url == null) return false;
		// Payment-app URLs are checked first, so they are consumed even if they also end with one
		// of the suffixes below.
		if (goAlipays(url)) return true;
		try {

			if (url.endsWith(HANDLE_URL_WECHAT_FLAG)) {
				// Stopping the load keeps the marker URL from being requested as a real page;
				// channel 2 is the same binding channel that command cid 8 uses.
				webView.stopLoading();
				bindThirdAccount(2);
				return true;
			}
			else if (url.endsWith(HANDLE_URL_ZONE_FLAG)) {
				webView.stopLoading();
				int start = url.indexOf("_");
				int last = url.lastIndexOf("_");
				if (start != -1 && last != -1) {
					String uid = url.substring(start + 1, last);
					LogUtils.i("截取到zone的uid是" + uid);
					if (!StringUtils.isEmpty(uid))
						SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView,
								IntentConstants.INTENT_TYPE_OTHER_ZONE, uid);
				}
				return true;
			}
			else if (url.endsWith(HANDLE_URL_ROOM_FLAG)) {
				webView.stopLoading();
				// While something is already being watched, the room request is consumed but
				// ignored.
				if (SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).hasWatching()) {
					return true;
				}

				int start = url.indexOf("_");
				int last = url.lastIndexOf("_");
				if (start != -1 && last != -1) {
					String uid = url.substring(start + 1, last);
					LogUtils.i("截取到的room的uid是" + uid);
					if (!StringUtils.isEmpty(uid))
						SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView,
								IntentConstants.INTENT_TYPE_ROOM, uid);
				}
				return true;
			}
			else if (url.endsWith(HANDLE_URL_STORE_CAR)) {
				// Unlike the other branches, this one does not stop the current load before
				// opening the store page.
				new GoWebHelper().goWeb(baseView, "/share/store.html", 0, false, true, null);
				return true;
			}
			else if (url.endsWith(HANDLE_URL_RECHARGE_FLAG)) {
				webView.stopLoading();
				SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView,
						IntentConstants.INTENT_TYPE_RECHARGE, null);
				return true;
			}
			else if (url.endsWith(HANDLE_URL_OPEN_WECHAT)) {

				webView.stopLoading();
				SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).pullWeChat();
				return true;
			}
			else if (url.endsWith(HANDLE_URL_CUSTOMER_SERVICE)) {

				webView.stopLoading();
				SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView, IntentConstants.INTENT_TYPE_KEFU, null);
				return true;
			}
			else if (url.startsWith(FACEBOOK_REPLACE_PAGE)) {
				// The replacement page needs the stored open id as a query parameter. Without one,
				// the user is asked to log in instead, and the URL is still consumed.
				String openId = SharedPrefUtils.readString(FaceBookLoginHelper.FACEBOOK_OPENID, "");
				if (StringUtils.isNotEmpty(openId)) {
					Uri parse = Uri.parse(WebUrlHelper.getInstance().getUrl(WebUrl.URL_FACEBOOK_REPLACE) +
							"?OpenId=" + openId);
					Intent intent = new Intent(Intent.ACTION_VIEW, parse);
					startActivity(intent);
				} else {
					ToastUtils.show(R.string.please_login_with_facebook);
				}
				return true;

			}
			else if (!url.startsWith("http")) {
				Uri parse = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, parse);
				startActivity(intent);
				return true;
			}
			else if (url.endsWith(HANDLE_URL_CLOSE_WEBVIEW)) {
				// Posted to the common handler rather than run on the calling thread; the null
				// check runs when the task executes.
				BaseApplication.commonHandler.post(() -> {
					if (mWebViewRPCListener != null) {
						mWebViewRPCListener.closeWebPage();
					}
				});
				return true;
			}
			else return false;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void finishWebViewFragment() {
		baseView.finish();
	}

	private void startActivity(Intent intent) {
		baseView.startActivity(intent);
	}

	/**
	 * On success the page is reloaded so it can show the new binding state. On failure only the
	 * returned message is shown.
	 */
	private void bindThirdAccount(int channel) {
		ThirdBindHelper.getInstance().bindThirdLoginAccount(channel, baseView.getFragment(), new ThirdBindHelper.ThirdBindCallBack() {
			@Override
			public void onBindSuccess(ThirdUserInfoBean userInfoBean) {
				ToastUtils.show(R.string.binding_third_succeed);
				webView.reload();
			}

			@Override
			public void onBindFailed(String message) {
				ToastUtils.show(message);

			}
		});
	}

	/**
	 * Returns true for every URL with these prefixes, even when launching fails. In that case a
	 * dialog offers to open a download page, so the WebView never tries to load the scheme itself.
	 */
	private boolean goAlipays(String url) {

		final Activity context = baseView.getBaseActivity();

		if (url.startsWith("alipays:") || url.startsWith("alipay")) {

			try {
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
			} catch (Exception e) {
				new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Uri alipayUrl = Uri.parse("https://d.alipay.com");
						context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
					}
				}).setNegativeButton("取消", null).show();
			}
			return true;

		} else {
			return false;
		}
	}

	/**
	 * The JSON text is pasted unescaped as the argument of appCallback, so it must be a valid
	 * JavaScript expression. For example, {"reqCode":3,"result":true} becomes
	 * javascript:appCallback({"reqCode":3,"result":true}).
	 */
	public void callJs(final String jsonStr) {
		final int apiVersion = Build.VERSION.SDK_INT;
		LogUtils.debug("webrpc ---->jsonStr:" + jsonStr);
		// Posted to the WebView because callers such as appCollaboration run on the JavaScript
		// bridge thread, not the thread that owns the view.
		webView.post(() -> {
			// evaluateJavascript exists only from API 19, so older devices run the script through
			// loadUrl and get no result back.
			if (apiVersion <= 18) {
				String jsMethodName = "javascript:" + JS_METHOD_NAME + "(" + jsonStr + ")";
				webView.loadUrl(jsMethodName);
			} else {
				String methodName = "javascript:" + JS_METHOD_NAME + "(" + jsonStr + ")";
				webView.evaluateJavascript(methodName, new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String s) {
						LogUtils.debug(s);
					}
				});
			}
		});
	}

	/** Told what the page's function returned. */
	public interface FunctionCallback {
		void callBack(String value);
	}

	/** Runs the script in the page and hands its value, tagged reqCode in the log, to the callback. */
	public void requestJsFunction(final int reqCode, final FunctionCallback callback, final String js) {
		// Posted for the same thread reason as callJs. The callback receives the script's result
		// as a JSON-encoded string.
		webView.post(() -> webView.evaluateJavascript(js, value -> {
			LogUtils.debug("webrpc ---->reqCode:" + reqCode + " value:" + value);
			callback.callBack(value);
		}));
	}

	/**
	 * Shared by isQuickOnclick and appCollaboration across calls; they hold the time of the last
	 * accepted call and the last command text received.
	 */
	long currentTime = -1;
	long lastClickTime = -1;
	private String lastJsonStr;

	// Treats calls within 300 ms of the last accepted one as repeated clicks
	private boolean isQuickOnclick() {
		currentTime = System.currentTimeMillis();
		if (lastClickTime == -1) {
			lastClickTime = currentTime;
			return false;
		}
		// lastClickTime only moves when a call is accepted, so a steady stream keeps counting from
		// the first one. Calls at 1000, 1200 and 1350 ms give false, true, false, and the last one
		// becomes the new reference.
		if (currentTime - lastClickTime > 300) {
			lastClickTime = currentTime;
			return false;
		}
		return true;
	}

	/**
	 * Called by page JavaScript on the bridge thread. The JSON must carry integer "cid" and
	 * "reqCode" fields, or the parse throws and the command is dropped in the catch.
	 */
	@JavascriptInterface
	public void appCollaboration(final String jsonStr){
		boolean quick = isQuickOnclick();
		// A command is dropped only when it is both quick and identical to the previous text, so
		// different commands sent in quick succession all run.
		if (quick && jsonStr != null && jsonStr.equals(lastJsonStr)) return;
		// Stored before parsing, so even a malformed command becomes the reference for the next
		// duplicate check.
		lastJsonStr = jsonStr;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int cid = jsonObject.getInt("cid");
			// Read as an int and widened to long. It is only used when echoing a reply in cid 10.
			long reqCode = jsonObject.getInt("reqCode");
			switch (cid) {
				case 2:
					WebViewBeanGoWebView webViewBeanGoWebView = JsonUtils.getBean(WebViewBeanGoWebView.class, jsonStr);
					new GoWebHelper().goWebDefault(baseView, webViewBeanGoWebView.data.url, false);
					break;
				case 3:
					// The share bean is parsed only after storage permission is granted.
					// whichShare 0 or 1 turns on the popup's boolean option; any other value turns
					// it off.
					PermissionMananger.getInstances().requestReadAndWriteExternalStorage(new PermissionMananger.PermissionGrantedListener() {
						@Override
						public void granted(boolean isAllgranted) {
							if (isAllgranted) {
								WebViewBeanShareTo webViewBeanShareTo = JsonUtils.getBean(WebViewBeanShareTo.class, jsonStr);
								sharePopupWindow = new SharePopupWindow(baseView.getFragment(), webViewBeanShareTo.data.shareContent.whichShare == 0 || webViewBeanShareTo.data.shareContent.whichShare == 1, new ShareCallback() {
									@Override
									public void showLoadingDialog() {
										baseView.showLoading();
									}

									@Override
									public void hideLoadingDialog() {
										baseView.hideLoading();
									}
								});
								sharePopupWindow.showWithCustomShareType(webViewBeanShareTo.data.shareContent.pic,
										webViewBeanShareTo.data.shareContent.webpage,
										webViewBeanShareTo.data.shareContent.title,
										webViewBeanShareTo.data.shareContent.text,
										webViewBeanShareTo.data.shareType.facebook,
										webViewBeanShareTo.data.shareType.twitter,
										webViewBeanShareTo.data.shareType.wechat,
										webViewBeanShareTo.data.shareType.wechat_moment,
										webViewBeanShareTo.data.shareType.whatsApp,
										webViewBeanShareTo.data.shareType.line,
										webViewBeanShareTo.data.shareType.link);
							} else {
								ToastUtils.show(R.string.accept_permission_before_use_function);
							}
						}
					}, baseView.getBaseActivity());
					break;
				case 4:
					WebViewBeanCustomerService webViewBeanCustomerService = JsonUtils.getBean(WebViewBeanCustomerService.class, jsonStr);
					SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).goCustomService(baseView, webViewBeanCustomerService.data.uid, webViewBeanCustomerService.data.nickname, webViewBeanCustomerService.data.face,webViewBeanCustomerService.data.msg);
					break;
				case 5:
					WebViewBeanIntentToBrowser bean = JsonUtils.getBean(WebViewBeanIntentToBrowser.class, jsonStr);
					Uri parse = Uri.parse(bean.data.url);
					Intent intent = new Intent(Intent.ACTION_VIEW, parse);
					startActivity(intent);
					break;
				case 6:
					SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView, IntentConstants.INTENT_TYPE_EXCHANGE_GEMSTONE, null);
					break;
				case 7:
					SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView, IntentConstants.INTENT_TYPE_PHONE_BIND, null);
					break;
				case 8:

					// Both early exits return from the whole method, not just the switch, and the
					// fast-double-click check adds a second debounce on top of isQuickOnclick.
					if (!CheckExistUtils.isAvilible(BaseApplication.getAppContext(), CheckExistUtils.WECHAT_PAGENMAE)) {
						ToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
						return;
					}
					if (ClickUtil.isFastDoubleClick()) {
						return;
					}
					ToastUtils.show(ResourceUtils.getString(R.string.bein_binding_third));
					bindThirdAccount(2);

					break;
				case 9:
					WebViewBeanShareOrHelp shareOrHelpBean = JsonUtils.getBean(WebViewBeanShareOrHelp.class, jsonStr);
					if (mWebViewRPCListener != null) {
						mWebViewRPCListener.onShareOrHelp(shareOrHelpBean);
					}
					break;
				case 10:
					// The only command that answers the page: it sends back the same reqCode with
					// the app-existence result through callJs.
					WebViewBeanJudgeApp webViewBeanJudgeApp = JsonUtils.getBean(WebViewBeanJudgeApp.class, jsonStr);
					if (webViewBeanJudgeApp != null) {
						JSONObject object = new JSONObject();
						object.put("reqCode", reqCode);
						object.put("result", WebViewHelper.getInstance().checkAppIsExits(webViewBeanJudgeApp, baseView.getContext()));
						callJs(object.toString());
					}
					break;
				case 12:
					WebViewBeanAllIntent webViewBeanAllIntent = JsonUtils.getBean(WebViewBeanAllIntent.class, jsonStr);
					// isBox chooses between the gem box dialog, which gets the whole bean, and a
					// generic navigation driven by the bean's jumptype and url.
					if(webViewBeanAllIntent.data.isBox){
						SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).goGemBoxSecondDialogFragment(baseView,webViewBeanAllIntent);
					}else {
						SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView, webViewBeanAllIntent.data.jumptype, webViewBeanAllIntent.data.url);
					}
					break;

				case 13:
					WebViewBeanHSCloseVoice beanHSCloseVoice = JsonUtils.getBean(WebViewBeanHSCloseVoice.class, jsonStr);
					if (mWebViewRPCListener != null) {
						mWebViewRPCListener.onCloseVoice(beanHSCloseVoice.data.jumptype);
					}
					break;

				case 14:
					// Close requests are posted to the common handler, as in handleWebRequest,
					// rather than run on the bridge thread.
					BaseApplication.commonHandler.post(() -> {
						if (mWebViewRPCListener != null) {
							mWebViewRPCListener.closeWebPage();
						}
					});
					break;

				case 15:
					WebViewBeanMultipleWebView webViewPropertyBean = JsonUtils.getBean(WebViewBeanMultipleWebView.class, jsonStr);
					SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(baseView, IntentConstants.INTENT_MULTIPLE_WEB_VIEW, webViewPropertyBean);
					break;

				case 16:
					WebViewBeanTransferGoldenFirefly webViewBeanTransferGoldenFirefly = JsonUtils.getBean(WebViewBeanTransferGoldenFirefly.class, jsonStr);
					// Cids 16 to 19 share one pattern: post an event, or pass data on through
					// EventBus, for native code to act on, then close the web page.
					EventBus.get().post(new WebViewCallbackEvent(1, webViewBeanTransferGoldenFirefly));
					BaseApplication.commonHandler.post(() -> {
						if (mWebViewRPCListener != null) mWebViewRPCListener.closeWebPage();
					});
					break;

				case 17:
					EventBus.get().post(new OpenRoomGiftDialogEvent());
					BaseApplication.commonHandler.post(() -> {
						if (mWebViewRPCListener != null) {
							mWebViewRPCListener.closeWebPage();
						}
					});
					break;

				case 18:
					WebViewBeanVipOderList webViewBeanVipOderList = JsonUtils.getBean(WebViewBeanVipOderList.class, jsonStr);
					EventBus.get().post(new ShowBuyVipDialogEvent(0, webViewBeanVipOderList));
					BaseApplication.commonHandler.post(() -> {
						if (mWebViewRPCListener != null) {
							mWebViewRPCListener.closeWebPage();
						}
					});
					break;
				case 19:
					WebViewBeanOpenGuardDialog beanOpenGuardDialog = JsonUtils.getBean(WebViewBeanOpenGuardDialog.class, jsonStr);
					EventBus.get().post(new ShowBuyGuardDialogEvent(0, beanOpenGuardDialog));
					BaseApplication.commonHandler.post(() -> {
						if (mWebViewRPCListener != null) {
							mWebViewRPCListener.closeWebPage();
						}
					});
					break;
				case 20:
					WebViewBeanShowZuojiaFlash webViewBeanShowZuojiaFlash = JsonUtils.getBean(WebViewBeanShowZuojiaFlash.class, jsonStr);
					if (mWebViewRPCListener != null) {
						mWebViewRPCListener.showWebpAnimation(webViewBeanShowZuojiaFlash);
					}
					break;
				// Unknown cids, including 1 and 11, are ignored without any reply to the page.
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Safe to call before any share was opened; it only closes the popup created by the most
	 * recent cid 3 command.
	 */
	public void dismissWindow() {
		if (sharePopupWindow != null) {
			sharePopupWindow.dismiss();
		}
	}

	/**
	 * Replacing or clearing the listener affects tasks already posted, because they read the field
	 * when they run.
	 */
	public void setWebViewRPCListener(WebViewRPCListener webViewRPCListener) {
		this.mWebViewRPCListener = webViewRPCListener;
	}

	/**
	 * Host-side callbacks that receive page actions needing the surrounding screen, such as
	 * closing it or showing a share, help or animation view.
	 */
	public interface WebViewRPCListener {
		void onCloseVoice(int jumpType);

		void closeWebPage();

		void onShareOrHelp(WebViewBeanShareOrHelp bean);

		void onTitleReceived(String title);

		void showWebpAnimation(WebViewBeanShowZuojiaFlash beanShowZuojiaFlash);
	}

}
