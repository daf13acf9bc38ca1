package com.ixtevo.line;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtevo.share.R;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;

/**
 * line图文转发
 */
public final class LineShareHelper {

    /**
     * 文本
     */
    public static final String SHARE_TYPE_TEXT = "text";
    /**
     * 图片
     */
    public static final String SHARE_TYPE_IMAGE = "image";
    public static final String BASE_SHARE = "line://msg/%s/%s";

    private LineShareHelper() {
    }

    /**
     * 单例
     *
     * @return
     */
    public static LineShareHelper getInstanse() {
        return Holder.HELPER;
    }

    /**
     * line转发
     *
     * @param context
     * @param type    {@link #SHARE_TYPE_IMAGE} {@link #SHARE_TYPE_TEXT}
     * @param content 图片地址,文字
     */
    public final void share(Context context, String type, String content) {
        // Empty type or content returns silently, with no toast.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        //判断是否安装该软件
        boolean isAppInstalled = SystemTool.isAppInstalled(context, Constant.PACKAGE_NAME);
        if (!isAppInstalled) {
            Toast.makeText(context, R.string.line_please_install, Toast.LENGTH_SHORT).show();
            return;
        }
        //清理url
        if (content.contains("http")) {
            int startPos = content.lastIndexOf("http");
            content = StringUtils.cutString(content, startPos, content.length());
        }

        // Only text is URI-encoded so it fits in one path segment, e.g. "a b" becomes "a%20b";
        // image content goes in unchanged.
        String value = SHARE_TYPE_TEXT.equals(type) ? Uri.encode(content) : content;
        Uri uri = Uri.parse(String.format(BASE_SHARE, type, value));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private static class Holder {
        private static final LineShareHelper HELPER = new LineShareHelper();
    }
}
