/*
 * Builds navigation requests that open WebViewFragment and picks the web page addresses to load in
 * it. Each go method fills a FragmentIntent with string-keyed extras (URL, auth flag, and optional
 * share, share-type, dew-record, kefu or parameter values) and hands it to the given BaseView to
 * start. getWebShiUrl maps an integer page code to a path resolved through the WebUrlHelper
 * singleton. For payment codes it rewrites the shared phone-pay URL with replaceUrl. No state is
 * shared between calls, so the methods can be called in any order.
 */
package com.ixtevo.webview.helper;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.webview.fragment.WebViewFragment;
import com.ixnetor.common.base.BaseView;

import java.util.HashMap;

public class GoWebHelper {
    /**
     * Pay-type names that getWebShiUrl writes into the phone-pay URL in place of PAYTYPE. They are
     * protected, so subclasses and classes in this package can reuse them.
     */
    protected static final String WECHATPAY = "WECHATPAY";
    protected static final String ENVIRONMENT = "environment";
    protected static final String ALIPAY = "ALIPAY";
    protected static final String GASHP99PAY = "GASHP99PAY";
    protected static final String PAYPALPAY = "PAYPALPAY";
    protected static final String MOLPAY = "MOLPAY";
    protected static final String USERID = "userid";
    /**
     * The placeholder text searched for in the phone-pay URL; every occurrence is replaced, not
     * just the first.
     */
    protected static final String PAYTYPE = "paytype";
    protected static final String METHODVALUE = "methodvalue";

    /**
     * The fullest variant, setting every shared extra plus the caller's parameter map. The map is
     * stored as a Serializable extra, which a HashMap of strings satisfies.
     */
    public void goWeb(BaseView baseView, String url, int shareType, boolean isShare, boolean isNeedAuth, HashMap<String, String> param) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        // The extra keys are string literals repeated in every method here, so renaming one means
        // changing each copy.
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_share", isShare);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        fragmentIntent.putInt("extra_share_type", shareType);
        fragmentIntent.putSerializable("extra_param", param);
        baseView.startFragment(fragmentIntent);
    }

    /**
     * Goes through getDefaultWebViewIntent, so this call and any caller that starts that intent
     * itself build the same extras.
     */
    public void goWebDefault(BaseView baseView, String url, boolean isNeedAuth) {
        baseView.startFragment(getDefaultWebViewIntent(url, isNeedAuth));
    }

    /**
     * Stores the share type but always sets extra_share to false; use goWebShare with a share type
     * to control both.
     */
    public void goWebWithShare(BaseView baseView, String url, int shareType, boolean isNeedAuth) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_share", false);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        fragmentIntent.putInt("extra_share_type", shareType);
        baseView.startFragment(fragmentIntent);
    }

    /**
     * Sets no share extras, only the URL, auth flag and the caller's dew-record value.
     */
    public void goWebWithDewRecord(BaseView baseView, String url, boolean isNeedAuth, int dewRecord) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        fragmentIntent.putInt("extra_dew_record", dewRecord);
        baseView.startFragment(fragmentIntent);
    }

    /**
     * Overload that sets no share type; the five-argument version below adds it.
     */
    public void goWebShare(BaseView baseView, String url, boolean isNeedAuth, boolean isShare) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_share", isShare);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        baseView.startFragment(fragmentIntent);
    }

    public void goWebShare(BaseView baseView, String url, boolean isNeedAuth, boolean isShare, int shareType) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_share", isShare);
        fragmentIntent.putInt("extra_share_type", shareType);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        baseView.startFragment(fragmentIntent);
    }

    /**
     * Returns the intent without starting it, so a caller can add more extras before passing it to
     * startFragment.
     */
    public FragmentIntent getDefaultWebViewIntent(String url, boolean isNeedAuth) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        return fragmentIntent;
    }

    /**
     * Unlike goWebWithDewRecord, the dew-record extra is fixed at 1 here rather than taken from
     * the caller.
     */
    public void goWebWithKefu(BaseView baseView, String url, boolean isNeedAuth, boolean isKefu) {
        FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
        fragmentIntent.putBoolean("extra_kefu", isKefu);
        fragmentIntent.putString("extra_url", url);
        fragmentIntent.putBoolean("extra_need_auth", isNeedAuth);
        fragmentIntent.putInt("extra_dew_record", 1);
        baseView.startFragment(fragmentIntent);
    }

    /**
     * Returns null for any code without a case, such as 2 to 5, negative values or anything above
     * 22. The caller should check for null before loading the result.
     */
    public String getWebShiUrl(int type) {
        String url = null;
        switch (type) {
            // 0=消费记录；1=充值记录;
            // 6=paypalPay, 7=99Pay, 8=alipay,9 =weichatpay,10 = molpay , 11=fh里面头标题dew的消费记录,12=fh里面头标题dew的充值记录,13=fh的消费记录,14=fh的充值记录,
            // 15 = fh逻辑,头标题dew的dew兑换gold币、16=fh逻辑,头标题dew的gold兑换dew币、17=guardian模块，guardme列表、18=guardian模块，mymyguard列表
            //  19=guardian模块，this month list、20=guardian模块，last month list、21=fh逻辑,backpack的收入页面、22=fh逻辑,backpack的消费页面

            case 0: {
                // Record pages are relative paths that WebUrlHelper turns into full URLs; only
                // codes 6 to 10 go through replaceUrl.
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/recording/consum.html");
            }
            break;
            case 1: {
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/recording/money.html");
            }
            break;
            case 6: {
                // Codes 6 to 10 share one base URL and differ only in the pay type written into
                // it. For example, code 8 turns each "paytype" in the phone-pay URL into "ALIPAY".
                url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_PHONEPAY), PAYTYPE, PAYPALPAY);
            }
            break;
            case 7: {
                url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_PHONEPAY), PAYTYPE, GASHP99PAY);
            }
            break;
            case 8: {
                url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_PHONEPAY), PAYTYPE, ALIPAY);
            }
            break;
            case 9: {
                url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_PHONEPAY), PAYTYPE, WECHATPAY);
            }
            break;
            case 10: {
                url = replaceUrl(WebUrlHelper.getInstance().getUrl(WebUrl.URL_PHONEPAY), PAYTYPE, MOLPAY);
            }
            break;
            case 11: {
                //fh里面头标题dew的消费记录
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/dewConsum.html");
            }
            break;
            case 12: {
                //fh里面头标题dew的充值记录
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/devMoney.html");
            }
            break;
            case 13: {
                //fh的消费记录
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/consum.html");
            }
            break;
            case 14: {
                //fh的充值记录
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/money.html");
            }
            break;
            case 15: {
                //fh里面头标题dew的dew兑换gold币
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/exchangeDew.html");
            }
            break;
            case 16: {
                //fh里面头标题dew的gold兑换dew币
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/dew/exchange.html");
            }
            break;
            case 17: {
                //guardian模块，guardme列表
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/guard/guardingMe.html");
            }
            break;
            case 18: {
                //guardian模块，mymyguard列表
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/guard/myGuardian.html");
            }
            break;
            case 19: {
                //guardian模块，this month list
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/guard/monthList.html");
            }
            break;
            case 20: {
                //guardian模块，last month list
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/guard/lastMonthList.html");
            }
            break;
            case 21: {
                //fh逻辑,backpack的收入页面
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/backpack/receiver.html");
            }
            break;
            case 22: {
                //fh逻辑,backpack的消费页面
                url = WebUrlHelper.getInstance().getUrl("/footseen/Nesting/backpack/consume.html");
            }
            break;
        }
        return url;
    }

    /**
     * Delegates to String.replace, which swaps every literal (non-regex) match. A URL without the
     * target comes back unchanged, and a null url throws NullPointerException.
     */
    public String replaceUrl(String url, String target, String replaceTarget) {
        return url.replace(target, replaceTarget);
    }

    /**
     * Public key and value pair kept alongside the helper; they are not referenced by any method
     * in this class.
     */
    public static final String H5_ENTER_TYPE = "h5EnterType";
    public static final String H5_ENTER_TYPE_1 = "1";
}
