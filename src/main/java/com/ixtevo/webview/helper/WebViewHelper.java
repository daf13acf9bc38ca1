package com.ixtevo.webview.helper;

import android.content.Context;
import android.view.View;

import com.ixtevo.entity.WebViewBeanJudgeApp;
import com.ixtevo.entity.webview.WebViewBeanShareOrHelp;
import com.ixtevo.utils.SystemTool;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a page asks of the title bar's right side. A page's drawType: DRAW_HELP shows the help
 * button, DRAW_SHARE the share button, DRAW_HELP_AND_SHARE both (1 is the record icon, handled by
 * the fragment).
 */
public class WebViewHelper {
    public static final int DRAW_HELP = 2;
    public static final int DRAW_SHARE = 3;
    public static final int DRAW_HELP_AND_SHARE = 4;

    private static final WebViewHelper INSTANCE = new WebViewHelper();

    public enum RightClickType {
        HELP, SHARE
    }

    public static WebViewHelper getInstance() {
        return INSTANCE;
    }

    public boolean isShowShareOrHelpView(WebViewBeanShareOrHelp bean) {
        return bean != null && bean.data != null
                && bean.data.drawType >= DRAW_HELP && bean.data.drawType <= DRAW_HELP_AND_SHARE;
    }

    /** "help" and/or "share" as the page asks. */
    public Map<String, RightClickType> getRightClickType(WebViewBeanShareOrHelp bean) {
        Map<String, RightClickType> types = new LinkedHashMap<>();
        int drawType = bean.data.drawType;
        if (drawType == DRAW_HELP || drawType == DRAW_HELP_AND_SHARE) {
            types.put("help", RightClickType.HELP);
        }
        if (drawType == DRAW_SHARE || drawType == DRAW_HELP_AND_SHARE) {
            types.put("share", RightClickType.SHARE);
        }
        return types;
    }

    /**
     * With one entry the one button (shareOrHelp) does it; with both, help gets its own button and
     * the other shares.
     */
    public void setRightClickViewState(Map<String, RightClickType> types, View help, View shareOrHelp) {
        shareOrHelp.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
        help.setVisibility(types.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** Whether the app the page asks about is installed. */
    public boolean checkAppIsExits(WebViewBeanJudgeApp bean, Context context) {
        return bean.data != null && bean.data.packageName != null
                && SystemTool.isAppInstalled(context, bean.data.packageName);
    }
}
