/*
 * Returns a local file path for a voice URL, downloading it only when not already cached. Files
 * are named by MD5Utils.getMD5Str16byte of the URL inside the zonevoice video directory. An
 * existing file is reported at once; otherwise the file is fetched from the host's photo base plus
 * the URL. clearCacheVoice empties that directory.
 */
package com.ixnetor.community.helper;

import com.ixtevo.http.connection.RxCallbackSubscriber;
import com.ixtevo.http.connection.hostmanager.HostManager;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.MD5Utils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.FileDirManager;

import java.io.File;

public class VoiceLoadHelper {

    /**
     * Same directory that load writes into, so clearing it drops every cached voice.
     */
    public static final String oldPicPath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO,
            "zonevoice");

    public static void load(String url, OnLoadVoiceListener listener) {
        // For a null URL the listener is never called.
        if (url == null) {
            return;
        }
        String fileNameByUrl = MD5Utils.getMD5Str16byte(url);
        String savePath = FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_TYPE_VIDEO,
                "zonevoice/" + fileNameByUrl);
        // A cache hit calls onSuccess synchronously, before load returns; the listener must be
        // non-null.
        if (FileUtil.isFileExist(savePath)) {
            listener.onSuccess(savePath);
            return;
        }
        // The URL is treated as relative to the photo host base returned by HostManager.
        HttpUtils.downLoadFile(HostManager.getInstance().get().getPhoto() + url, savePath)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<File>() {
                    @Override
                    public void onSuccess(File response) {
                        // A null file is reported as failure instead of passing a path.
                        if (response == null) {
                            listener.onFailure();
                        } else {
                            listener.onSuccess(response.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        listener.onFailure();
                    }
                });
    }

    /**
     * 清除语音缓存
     *
     */
    public static void clearCacheVoice() {
        FileUtil.deleteFilesByDirectory(new File(oldPicPath));
    }

    public interface OnLoadVoiceListener {
        void onSuccess(String savePath);

        void onFailure();
    }
}
