package com.ixnetor.community.helper;

import com.ixtevo.resource.list.requestor.ResourceDownloadListRequestor;
import com.ixtevo.utils.SharedPrefUtils;

/**
 * Downloads the gift animation resources after login, and again when an hour has passed since the
 * last download.
 */
public class GiftDownLoadTimeUtils {
    private static final String KEY_LAST_DOWNLOAD = "gift_resource_last_download";
    private static final long INTERVAL_MS = 60 * 60 * 1000L;
    private static final GiftDownLoadTimeUtils INSTANCE = new GiftDownLoadTimeUtils();

    public static GiftDownLoadTimeUtils instance() {
        return INSTANCE;
    }

    /** Fetches the gift resource list; new or changed resources are downloaded. */
    public void downLoadGift() {
        SharedPrefUtils.write(KEY_LAST_DOWNLOAD, System.currentTimeMillis());
        ResourceDownloadListRequestor.INSTANCE.startSyncFromNetJavaDefault(null);
    }

    public void checkNeedToDownLoadGift() {
        if (System.currentTimeMillis() - SharedPrefUtils.readLong(KEY_LAST_DOWNLOAD) > INTERVAL_MS) {
            downLoadGift();
        }
    }
}
