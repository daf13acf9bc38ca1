/*
 * A RecyclerView for the live chat list that fades its top edge to transparent, resizes itself for
 * normal, anchor and PK modes, and steers touch handling. Mode setters compute a height, end
 * margin and bottom margin and apply them through setHeightAndEndtMargin, which triggers a
 * relayout. onSizeChanged builds the fade gradient from the new size, and draw uses it to mask the
 * drawn children in an offscreen layer. While the keyboard is shown, the list intercepts touches
 * for itself; otherwise mIntercept decides whether ancestors may intercept the gesture.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.pk.AgoraEngineHelper;
import com.ixnetor.community.ui.biz.live.adapter.LiveChatRecyclerAdapter;
import com.ixnetor.community.ui.widget.YzRecyclerView;

public class YzLiveChatRecyclerView extends YzRecyclerView {
	private static final String TAG = "FadingRecyclerView";
	private Paint paint;
	/**
	 * Height in pixels of the top fade band; it is read only when the gradient is rebuilt in
	 * onSizeChanged.
	 */
	private int spanPixel = 100;
	private int height, width;
	private LiveChatRecyclerAdapter recyclerAdapter;
	private boolean anchorMode;
	private ViewGroup.MarginLayoutParams layoutParams;
	private int normalModeHeight;
	private int anchorModeHeight;
	private int normalEndMargin;
	private int anchorEndMargin;
	private boolean keyboardShow;
	/**
	 * True keeps the grandparent from intercepting a gesture that starts here; anchor mode clears
	 * it and normal mode sets it.
	 */
	private boolean mIntercept = true;
	private boolean pkMode;
	private int pkModeHeight;
	private int anchorBottomMargin;
	private int normalBottomMargin;

	public YzLiveChatRecyclerView(Context context) {
		super(context);
		init();
	}

	public YzLiveChatRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * A height of zero or less keeps the last PK height, so a later call can toggle PK mode
	 * without passing the height again.
	 */
	public void setPkMode(boolean pkMode, int height) {
		AgoraEngineHelper.log("pkMode->"+pkMode + " height:"+height);
		if(height>0){
			this.pkModeHeight = height;
		}

		this.pkMode = pkMode;
		int margin = anchorMode?0:normalEndMargin;
		int realHeight = 0;
		if(pkMode){
			// In anchor mode the bottom bar height is added, then the sum is capped at half the
			// screen, e.g. 800 + 150 = 950 on a 1920 px screen stays 950, while 1100 would become
			// 960.
			realHeight = pkModeHeight+(anchorMode?ResourceUtils.getDimensionPixelSize(R.dimen.live_bottom_view_height):0);
			if(realHeight > ScreenUtils.getScreenHeight(getContext())/2){
				realHeight = ScreenUtils.getScreenHeight(getContext())/2;
			}
		}else{
			realHeight = anchorMode?anchorModeHeight:normalModeHeight;
		}
		setHeightAndEndtMargin(realHeight,margin);
	}

	public void setKeyboardShow(boolean show){
		this.keyboardShow = show;
		LogUtils.i("setKeyboardShow："+show);
	}

	private void init() {
		normalModeHeight = getResources().getDimensionPixelSize(R.dimen.live_chat_list_height);
		anchorModeHeight = (int) (ScreenUtils.getScreenHeight(getContext())*0.5f);
		normalEndMargin = getResources().getDimensionPixelSize(R.dimen.live_chat_list_right_margin);
		anchorEndMargin = 0;
		normalBottomMargin = 0;
		anchorBottomMargin = DensityUtil.dip2px(getContext(), 29);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

	}

	/**
	 * Requires a LiveChatRecyclerAdapter to have been set through setAdapter first, since
	 * recyclerAdapter is dereferenced. Repeated calls with the same value return before touching
	 * the layout.
	 */
	public void setAnchorMode(boolean anchorMode) {
		if(this.anchorMode == anchorMode){
			return;
		}
		this.anchorMode = anchorMode;

		recyclerAdapter.setAnchorMode(anchorMode);

		int realHeight ;
		int margin;
		int space;
		if(anchorMode){
			space = ResourceUtils.getDimensionPixelSize(R.dimen.live_bottom_view_height)-DensityUtil.dip2px(12);
			realHeight = anchorModeHeight;
			margin = anchorEndMargin;
			mIntercept = false;

		}else{
			space = ResourceUtils.getDimensionPixelSize(R.dimen.live_bottom_view_height)-DensityUtil.dip2px(20);
			realHeight = normalModeHeight;
			margin = normalEndMargin;
			mIntercept = true;
		}
		// In PK mode the height becomes the PK height plus the bottom-bar space chosen above, with
		// no half-screen cap.
		if(pkMode){
			realHeight = pkModeHeight+space;
		}
		setHeightAndEndtMargin(realHeight,margin);
	}

	/**
	 * The parent must give this view MarginLayoutParams; they are fetched once, and each later
	 * call edits the same object.
	 */
	private void setHeightAndEndtMargin(int height,int margin) {
		if(layoutParams==null){
			layoutParams = (MarginLayoutParams) getLayoutParams();
		}
		layoutParams.height = height;
		layoutParams.setMarginEnd(margin);

		layoutParams.bottomMargin = anchorMode?anchorBottomMargin:normalBottomMargin;
		requestLayout();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		LogUtils.i("当前是键盘"+(keyboardShow?"展开状态":"关闭状态"));
		// With the keyboard open, every touch is intercepted, so no child item receives it.
		if(!keyboardShow){
			return super.onInterceptTouchEvent(e);
		}
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		LogUtils.i("YzLiveChatRecyclerView ---->onLayout");
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		super.setAdapter(adapter);
		LogUtils.i("YzLiveChatRecyclerView:setAdapter");
		if(adapter instanceof LiveChatRecyclerAdapter){
			this.recyclerAdapter =(LiveChatRecyclerAdapter) adapter;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// From DOWN until UP or CANCEL, the grandparent may not intercept, so the list keeps
		// vertical scrolls.
		if(mIntercept){
			int action = ev.getAction();
			switch (action){
			case MotionEvent.ACTION_DOWN:
				getParent().getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				getParent().getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}
		}else{
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		return super.dispatchTouchEvent(ev);
	}



	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.height = h;
		this.width = w;

		// 在布局改变之后设置渐变色
		LinearGradient linearGradient = new LinearGradient(0, 0, 0, height / 2, new int[] { Color.TRANSPARENT, Color.BLACK, Color.BLACK, },
				new float[] { 0f, spanPixel / (this.height / 2f), 1f }, Shader.TileMode.CLAMP);
		paint.setShader(linearGradient);

	}

	@Override
	public void draw(Canvas canvas) {

		// 使用离屏缓冲
		int saveLayer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

		// 未设置渐变色的View（直接绘制到缓冲上）
		super.draw(canvas);

		// 绘制渐变遮罩（绘制到缓冲上）
		canvas.drawRect(0, 0, width, height, paint);

		// 绘制到屏幕上
		canvas.restoreToCount(saveLayer);

	}

	/**
	 * The change takes effect only when the next size change rebuilds the gradient.
	 */
	public void setSpanPixel(int spanPixel) {
		this.spanPixel = spanPixel;
	}

	public void setIntercept(boolean intercept) {
		mIntercept = intercept;
	}
}
