/*
 * A PhotoDraweeView subclass whose loadImage parses a URL string and passes the result to
 * setPhotoUri; a null URL leaves the current image in place.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 可以双指缩放、拖动查看的大图
 */
public class PhotoPreview extends PhotoDraweeView {
    public PhotoPreview(Context context) {
        super(context);
    }

    public PhotoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url) {
        if (url != null) {
            setPhotoUri(Uri.parse(url));
        }
    }
}
