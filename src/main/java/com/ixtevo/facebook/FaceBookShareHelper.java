/*
 * Shares a link or a single photo through the Facebook ShareDialog from a Fragment and reports the
 * outcome to a FaceBookShareListener. One CallbackManager lives for the helper's lifetime, and
 * every dialog registers a FacebookShareCallback on it, so the host must forward activity results
 * to onActivityResult. Photo sharing loads the bitmap on a background thread, from a local file
 * when one exists at the path and otherwise by downloading it. It then switches to the UI thread
 * to show the dialog. Success maps to success(), while cancel and error map to fail with localized
 * messages.
 */
package com.ixtevo.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.image.ImageUtil;
import com.ixtevo.share.IShareContent;
import com.ixtevo.share.R;
import com.ixtevo.utils.FileUtil;
import com.ixtevo.utils.SystemTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FaceBookShareHelper {
    /**
     * Photo sharing checks for this package first; without the app only a toast is shown and the
     * listener is never called.
     */
    private final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    private CallbackManager callbackManager;
    /**
     * Replaced on every share call, so only the latest dialog is kept.
     */
    private ShareDialog mShareDialog;

    /**
     * Adapts SDK share results to FaceBookShareListener; a null listener makes every result a
     * no-op.
     */
    private class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
        private Context context;
        private FaceBookShareListener faceBookShareListener;

        public FacebookShareCallback(Context context, FaceBookShareListener faceBookShareListener) {
            this.context = context;
            this.faceBookShareListener = faceBookShareListener;
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            if (faceBookShareListener != null) {
                faceBookShareListener.success();
            }
        }

        @Override
        public void onCancel() {
            if (faceBookShareListener != null) {
                // Cancel and error use different string resources, so the listener gets a message
                // that tells them apart.
                faceBookShareListener.fail(context.getString(R.string.share_cancel));
            }
        }

        @Override
        public void onError(FacebookException e) {
            if (faceBookShareListener != null) {
                faceBookShareListener.fail(context.getString(R.string.share_fail));
            }
        }
    }

    public FaceBookShareHelper() {
        // Created once, so all dialogs from this helper are fed by the same onActivityResult.
        callbackManager = CallbackManager.Factory.create();
    }

    public void shareLinkContent(IShareContent content, Fragment fragment, String face, FaceBookShareListener listener) {
        Context context = fragment.getContext();
        // A fragment without a context returns here, before any dialog exists and without calling
        // the listener.
        if (context == null) return;
        mShareDialog = new ShareDialog(fragment);

        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(content.getURL() + "?face=" + AccountInfoUtils.getCurrentUser().face))
                .build();
        mShareDialog.show(linkContent);



        // Results come back later through onActivityResult, so registering after show still
        // catches them.
        mShareDialog.registerCallback(callbackManager, new FacebookShareCallback(context, listener));
    }

    public void sharePhotoContent(IShareContent content, Fragment fragment, String imageUrl, FaceBookShareListener faceBookShareListener) {
        Context context = fragment.getContext();
        if (context == null) return;
        mShareDialog = new ShareDialog(fragment);
        // Loading runs off the main thread because urlToBitmap does network I/O, which Android
        // forbids on the UI thread.
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap;
                // imageUrl is tried as a local path first and only fetched over the network when
                // no such file exists.
                if (FileUtil.isFileExist(new File(imageUrl))) {
                    bitmap = ImageUtil.decodeBitmapFromFile(imageUrl);
                } else {
                    bitmap = urlToBitmap(imageUrl);
                }
                final Bitmap finalBitmap = bitmap;
                // The dialog and toasts must be created on the UI thread, hence the hop back from
                // the worker thread.
                Activity activity = fragment.getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.getActivity() == null) return;
                        // A null bitmap, from a failed decode or download, shows the share_fail
                        // toast and does not call the listener.
                        if (finalBitmap != null) {
                            SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(finalBitmap).build();
                            SharePhotoContent photoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();

                            if (SystemTool.isAppInstalled(fragment.getActivity(), FACEBOOK_PACKAGE_NAME)) {
                                mShareDialog.show(photoContent);
                                mShareDialog.registerCallback(callbackManager, new FacebookShareCallback(context, faceBookShareListener));
                            } else {
                                Toast.makeText(fragment.getActivity(), R.string.please_install_facebook_client, Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Toast.makeText(fragment.getActivity(), R.string.share_fail, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null when an IOException occurs; BitmapFactory.decodeStream also yields null when
     * the bytes are not a decodable image.
     */
    public Bitmap urlToBitmap(String url) {
        URL u;
        Bitmap bitmap = null;
        try {
            u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
