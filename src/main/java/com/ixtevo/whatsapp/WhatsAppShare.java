/*
 * Shares through WhatsApp by sending an ACTION_SEND intent addressed to its package. share drops
 * empty input without any message and shows a toast when the app is not installed. Otherwise it
 * builds either an image intent carrying a content URI from UriSupportHelper or a plain-text
 * intent. The intent starts in a new task, and a toast appears if starting fails.
 */
package com.ixtevo.whatsapp;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixnetor.common.helper.UriSupportHelper;
import com.ixtevo.share.R;
import com.ixtevo.utils.SystemTool;

/** Hands a text, or a local image ("binary"), to WhatsApp. */
public final class WhatsAppShare {
    public static final String PACKAGE_NAME = "com.whatsapp";
    public static final String SHARE_TYPE_TEXT = "text";
    public static final String SHARE_TYPE_BINARY = "binary";
    private static final WhatsAppShare INSTANCE = new WhatsAppShare();

    public static WhatsAppShare getInstance() {
        return INSTANCE;
    }

    /** content is the text, or the image file's path for SHARE_TYPE_BINARY. */
    public void share(Context context, String type, String content) {
        // A null type, null content or empty content does nothing, and no toast is shown.
        if (type == null || content == null || content.isEmpty()) {
            return;
        }
        if (!SystemTool.isAppInstalled(context, PACKAGE_NAME)) {
            Toast.makeText(context, R.string.whatsapp_please_install, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(PACKAGE_NAME);
        // Any type other than SHARE_TYPE_BINARY, unknown values included, is sent as text.
        if (SHARE_TYPE_BINARY.equals(type)) {
            // The file path becomes a shareable URI, and the read-grant flag lets WhatsApp open
            // the file.
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, UriSupportHelper.getUriForFile(context, content))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
        }
        // NEW_TASK lets a non-activity Context, such as the application, start the share.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, R.string.share_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
