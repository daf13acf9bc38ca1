/*
 * Image view for a user's face whose size can be forced by a layout attribute. The value read at
 * inflation is checked on every measure, and size 1 sets both layout dimensions to 60dp before
 * normal measuring runs.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class FaceImageView extends YzImageView {

	/**
	 * Read from index 0 of the FaceImageView styleable, with -1 as the default; it stays 0 when
	 * the view is built with the code-only constructor, which skips init.
	 */
	private int faceSize;

	public FaceImageView(Context context) {
		super(context);
	}

	public FaceImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	private void init(AttributeSet attrs) {
		TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FaceImageView);
		faceSize = array.getInt(0, -1);
        array.recycle();
	}

	@Override
	public void setImageURI(Uri uri) {
        super.setImageURI(uri);
	}

	public void setSex(int sex) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams params = this.getLayoutParams();
		if (params == null) {
			LogUtils.i("layoutParams == null");
			return;
		}
		// Only 1 changes anything; 0, -1 and every other value reach break and keep the layout's
		// own size.
		switch (faceSize) {
		default:
		case 0:
			break;
		case 1:
			params.height = DensityUtil.dip2px(getContext(), 60f);
			params.width = DensityUtil.dip2px(getContext(), 60f);
			break;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
