/*
 * Shows a YzTextView as a circle whose diameter is 1.7 times the text size, with optional
 * background color and text size read from XML attributes.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

/**
 * 圆形view，可控制颜色，可控制显示文字
 */
public class CircleTextView extends LinearLayout {

	private YzTextView yzTextView;

	public CircleTextView(Context context) {
		this(context, null);
	}

	public CircleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
		// -1 marks an unset attribute; opaque white has the same int value, so it also leaves the
		// background as inflated.
		int backColor = typedArray.getColor(0, -1);
		int textSize = typedArray.getDimensionPixelSize(1, -1);
		typedArray.recycle();
		LayoutInflater.from(getContext()).inflate(R.layout.view_circle_textview, this, true);
		yzTextView = (YzTextView) findViewById(R.id.circle_text_view);
		TextPaint paint = yzTextView.getPaint();
		float textSizePix = paint.getTextSize();
		if (textSize != -1) {
			textSizePix = textSize;
			yzTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePix);
		}
		paint.setFakeBoldText(true);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) yzTextView.getLayoutParams();
		// For example, a 20 px text size gives a 34 px wide and high circle.
		layoutParams.width = layoutParams.height = (int) (textSizePix * 1.7);
		if (backColor != -1) {
			setBackColor(backColor);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public void setBackColor(int backColor) {
		// The background must be a GradientDrawable or the cast fails; mutate keeps the color
		// change from reaching other users of the same drawable resource.
		GradientDrawable drawable = (GradientDrawable) yzTextView.getBackground();
		if (drawable == null) {
			return;
		}
		drawable.mutate();
		drawable.setColor(backColor);
	}

	public void setTextContent(String content) {
		if (yzTextView != null) {
			// Concatenating with an empty string shows null content as the text null.
			yzTextView.setText("" + content);
		}
	}

}
