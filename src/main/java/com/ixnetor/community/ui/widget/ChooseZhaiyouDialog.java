/*
 * Builds a one-off alert dialog through chained calls. builder() inflates the layout, hides every
 * optional view and creates the Dialog. The setters fill in texts, icon and buttons and flag which
 * parts were used. show() turns those flags into visibility and button backgrounds, then displays
 * the dialog. builder() must run first, because every setter writes to the views and Dialog it
 * creates.
 */
package com.ixnetor.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;

public class ChooseZhaiyouDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView recevier_name;
	private TextView tv_friend_name;
	private Display display;
	private Button btn_neg,btn_pos;
	private YzImageView img_recevier_face_icon;
	private ImageView img_line;
	/**
	 * Set by the setters and read only by setLayout; none is ever reset, so a part once set stays
	 * shown on later show calls.
	 */
	private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private boolean showFaceIcon = false;
    private boolean showName = false;
	private String mUid;

	public ChooseZhaiyouDialog(Context context,String uid) {
		this.context = context;
		this.mUid = uid;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * All optional views start GONE here so setLayout can reveal exactly the parts whose setter
	 * ran.
	 */
	public ChooseZhaiyouDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_alertdialog, null);

		// 获取自定义Dialog布局中的控件
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_title.setVisibility(View.GONE);
		recevier_name = (TextView)view.findViewById(R.id.tv_recevier_name);
		img_recevier_face_icon = (YzImageView)view.findViewById(R.id.recevier_face_icon);
		img_recevier_face_icon.setVisibility(View.GONE);
		recevier_name.setVisibility(View.GONE);
		tv_friend_name = (TextView)view.findViewById(R.id.tv_friend_name);
		tv_friend_name.setVisibility(View.GONE);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_neg.setVisibility(View.GONE);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		btn_pos.setVisibility(View.GONE);
		img_line = (ImageView)view.findViewById(R.id.img_line);
		img_line.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		// The panel width below is 85% of the display width, truncated to int, e.g. 918 px on a
		// 1080 px wide display, with height wrapping the content.
		dialog.setContentView(view);

		// 调整dialog背景大小
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	public ChooseZhaiyouDialog setTitle(String title) {
		showTitle = true;
		// An empty title falls back to the literal text dialog; the other text setters follow the
		// same empty-string fallback pattern.
		if ("".equals(title)) {
			txt_title.setText("dialog");
		} else {
			txt_title.setText(title);
		}
		return this;
	}

	public ChooseZhaiyouDialog setRecevierName(String recevier_name) {
		showMsg = true;
		if ("".equals(recevier_name)) {
			this.recevier_name.setText("Massage");

		} else {
			this.recevier_name.setText(recevier_name);
		}
		return this;
	}

	public ChooseZhaiyouDialog setFriendname(String recevier_name){
		showName = true;
		if ("".equals(recevier_name)){
			tv_friend_name.setText("Massage");
		}else{
			// A non-empty name is shown after a bracketed label from the item_card_text string
			// resource.
			tv_friend_name.setText("["+ ResourceUtils.getString(R.string.item_card_text)+"]"+recevier_name);
		}
		return this;
	}

	public ChooseZhaiyouDialog setImageIcon(String icon_url){
		showFaceIcon = true;
		// A null or empty URL still marks the icon view for display but loads nothing into it.
		if (icon_url != null && !"".equals(icon_url)){
			ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(icon_url), img_recevier_face_icon);
		}
		return this;
	}

	public ChooseZhaiyouDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ChooseZhaiyouDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
		if ("".equals(text)) {
			btn_pos.setText(R.string.confirm);
		} else {
			btn_pos.setText(text);
			btn_pos.setAllCaps(false);
		}
		// The listener runs before the dialog is dismissed, so it must be non-null, and every tap
		// on this button closes the dialog.
		btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
		return this;
	}

	public ChooseZhaiyouDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
		if ("".equals(text)) {
			btn_neg.setText(R.string.cancel);
		} else {
			btn_neg.setText(text);
			btn_neg.setAllCaps(false);
		}
		btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
		return this;

	}

	private void setLayout() {
		// With neither title nor message set, the title view is shown holding the empty string
		// resource.
		if (!showTitle && !showMsg) {
			txt_title.setText(R.string.empty);
			txt_title.setVisibility(View.VISIBLE);
		}

		if (showTitle) {
			txt_title.setVisibility(View.VISIBLE);
		}
		if (showMsg){
			recevier_name.setVisibility(View.VISIBLE);
		}
		if (showName){
			tv_friend_name.setVisibility(View.VISIBLE);
		}
		if (showFaceIcon){
			img_recevier_face_icon.setVisibility(View.VISIBLE);
		}

		// With no button set, the positive button becomes a single close button labelled with
		// R.string.no that only dismisses.
		if (!showPosBtn && !showNegBtn) {
            btn_pos.setText(R.string.no);
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
			btn_pos.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		// Two buttons get left and right backgrounds plus the divider image; a lone button of
		// either kind gets the single-button background.
		if (showPosBtn && showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_left_selector);
			img_line.setVisibility(View.VISIBLE);
		}

		if (showPosBtn && !showNegBtn) {
			btn_pos.setVisibility(View.VISIBLE);
			btn_pos.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		if (!showPosBtn && showNegBtn) {
			btn_neg.setVisibility(View.VISIBLE);
			btn_neg.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	/**
	 * setLayout runs on each call, so visibility from setters called after a show appears only on
	 * the next show.
	 */
	public void show() {
		setLayout();
		dialog.show();
	}

}
