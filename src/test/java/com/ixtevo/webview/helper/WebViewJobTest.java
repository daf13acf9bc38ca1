package com.ixtevo.webview.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.JobTestBase;
import com.ixnetor.community.StandIns;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.entity.WebViewBeanShowZuojiaFlash;
import com.ixtevo.webview.WebViewProvider;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/** H5 pages on the web host of the host list, and the page's close commands through WebViewRPC (link and JS bridge). */
public class WebViewJobTest extends JobTestBase {
    private int closed;

    @Test
    public void pagesComeFromTheWebHostAndCloseOnTheirCommand() {
        String url = new WebViewProvider().getWebUrl(WebUrl.URL_HELP);
        assertEquals(StandIns.start().api.getBaseUrl() + WebUrl.URL_HELP, url);

        BaseView page = (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BaseView.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        WebViewRPC rpc = new WebViewRPC(new WebView(RuntimeEnvironment.getApplication()), page);
        rpc.setWebViewRPCListener(new WebViewRPC.WebViewRPCListener() {
            public void onCloseVoice(int jumpType) { }
            public void closeWebPage() { closed++; }
            public void onShareOrHelp(WebViewBeanShareOrHelp bean) { }
            public void onTitleReceived(String title) { }
            public void showWebpAnimation(WebViewBeanShowZuojiaFlash bean) { }
        });
        assertFalse(rpc.handleWebRequest(url));
        assertTrue(rpc.handleWebRequest(url + "?to=_closeweb"));
        rpc.appCollaboration("{\"cid\":14,\"reqCode\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, closed);
    }
}
