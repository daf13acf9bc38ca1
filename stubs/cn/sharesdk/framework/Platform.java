/*
 * Stand-in for a ShareSDK platform (WeChat, WeChat Moments). Sign-in and share go through the
 * platform's own app, which this host does not have: isClientValid looks for that app, and each
 * action answers on the main thread through the registered listener, with an error when the app
 * is not installed, and otherwise as a user who backs out (cancel). No one is ever signed in.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;

    /** What to share: type, text, title, images, links. */
    public static class ShareParams {
        private int shareType;
        private String text;
        private String title;
        private String imagePath;
        private String imageUrl;
        private String url;
        private String musicUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso;

    public abstract String getName();

    /** Package name of the platform's own app. */
    protected abstract String getClientPackage();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean sso) {
        this.sso = sso;
    }

    /** Whether a user is signed in on this platform: never here. */
    public boolean isValid() {
        return false;
    }

    /** Forgets the signed-in user; there is none here. */
    public void removeAccount(boolean removeCookie) {
    }

    public boolean isClientValid() {
        Context context = ShareSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE);
    }

    private void answer(final int action) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        final boolean installed = isClientValid();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (installed) {
                    target.onCancel(Platform.this, action);
                } else {
                    target.onError(Platform.this, action, new IllegalStateException(getName() + " client is not installed"));
                }
            }
        });
    }
}
