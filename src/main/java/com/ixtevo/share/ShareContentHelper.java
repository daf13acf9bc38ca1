package com.ixtevo.share;

import android.net.Uri;
import android.text.TextUtils;

import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;

/** Builds the links the app shares: a web page, and a live room for its anchor or a viewer. */
public class ShareContentHelper {

    public static ShareContentWebpage getShareActivityWebpage(String url, String content, String title) {
        return new ShareContentWebpage(title, content, url);
    }

    /** The anchor's own room: the configured text, the link to the room of the logged-in user. */
    public static ShareContentWebpage getAnchorShareContent(RespUserConfig.LiveshareEntity share) {
        return new ShareContentWebpage(share.title, share.content, roomUrl(share.href, AccountInfoUtils.getCurrentUid()),
                null, share.img);
    }

    /** A viewer's share of the room roomId (anchor nickname), with the room's picture. */
    public static ShareContentWebpage getViewerShareContent(RespUserConfig.LiveshareEntity share, String picUrl,
                                                            String roomId, String nickname) {
        String title = TextUtils.isEmpty(share.title) ? nickname : share.title;
        return new ShareContentWebpage(title, share.content, roomUrl(share.href, roomId), null,
                TextUtils.isEmpty(picUrl) ? share.img : picUrl);
    }

    private static String roomUrl(String url, String roomId) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(roomId)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("roomid", roomId).build().toString();
    }
}
