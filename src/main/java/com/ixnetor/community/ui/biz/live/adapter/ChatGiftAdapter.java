/*
 * Backs a paged gift-picker grid: setData supplies the gift list, getView fills each cell with its
 * animated icon, badge, price, currency icon and name, and cells past the end of the list stay
 * invisible. The adapter tracks a single highlighted cell through the inherited focusedId, and
 * getView, focused and setFocusedId all read it. A focused cell gets a fully opaque background and
 * a running icon animation, while every other cell gets a transparent background and a stopped
 * animation. setFocusedId changes the highlight by reaching into the grid's existing child views
 * instead of rebinding them.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.resource.entity.GiftBean;
import com.ixtevo.resource.entity.WebpResource;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.widget.gridviewpager.CustomGridView;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;

import java.util.List;

public class ChatGiftAdapter extends FocusableAdapter{
	private Context context;
	private List<GiftBean> data;
	/**
	 * Only 2 and 3 are checked below (loading overlay, container background); it stays 0 with the
	 * two-argument constructor.
	 */
	private int giftFrom;
	/**
	 * Needed by setFocusedId to map adapter positions onto the grid's on-screen children.
	 */
	private GridView gridView;
	public ChatGiftAdapter(Context context,GridView gridView){
		this.context=context;
		this.gridView=gridView;
	}
	public ChatGiftAdapter(Context context,GridView gridView,int giftFrom){
		this.context=context;
		this.gridView=gridView;
		this.giftFrom = giftFrom;
	}

	/**
	 * Pads short lists so the page keeps a full layout: 3 gifts give 8 cells (5 invisible), an
	 * empty non-null list gives 8 invisible cells, and 5 or more give exactly data.size(); a null
	 * list gives 0.
	 */
	@Override
	public int getCount() {
		try {
			return data == null ? 0 : (data.size()< 5 ? 8 : data.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 8;
	}

	@Override
	public Object getItem(int position) {
		return data != null && position < data.size() ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setData(List<GiftBean> data){
		this.data=data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// The holder is created once per inflated view and then reused, so per-gift state must
			// be fully reset on every bind below.
			convertView = LayoutInflater.from(context).inflate(R.layout.view_gift_recharge, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.iconView = (SimpleDraweeView) convertView.findViewById(R.id.iv_icon);
			GenericDraweeHierarchy draweeHierarchy = (GenericDraweeHierarchy) holder.iconView.getHierarchy();
			// A zero fade makes a recycled cell's new icon appear at once instead of crossfading
			// from the previous gift.
			draweeHierarchy.setFadeDuration(0);
			holder.gift_root = convertView.findViewById(R.id.gift_root);
			holder.iv_gift_loading = (ImageView) convertView.findViewById(R.id.iv_gift_loading);
			holder.subimgView = (YzImageView) convertView.findViewById(R.id.iv_subimg);
			holder.giftNum = (YzTextView) convertView.findViewById(R.id.iv_gift_num);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			// These are captured from the inflated layout so a recycled cell can be restored after
			// it has shown a special-currency color.
			holder.defaultPriceColors = holder.priceView.getTextColors();
			holder.container=(FrameLayout) convertView.findViewById(R.id.container);
			holder.ytv_gift_name=(YzTextView) convertView.findViewById(R.id.ytv_gift_name);
			if(giftFrom==3 && !CallHelper.getInstance().getCallerState()){
				holder.container.setBackground(null);
			}
			holder.ivCurrency = (ImageView) convertView.findViewById(R.id.iv_currency);
		} else
			holder = (ViewHolder) convertView.getTag();
		// While the custom grid is only measuring, the cell is returned unbound so measure passes
		// start no image loads.
		if (parent instanceof GridView) {
			if (((CustomGridView) parent).isOnMeasure)
				return convertView;
		}
		try {
			// Positions from data.size() up to the padded count from getCount become invisible
			// placeholder cells.
			if (position < data.size()) {
				convertView.setVisibility(View.VISIBLE);
				final GiftBean bean = data.get(position);
				holder.resourceID = bean.getResourceKey();
				holder.iconView.setTag(bean.getResource());
				PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
				builder.setUri(UiTool.getSrcPic(bean.getResource()));
				// Only the focused cell auto-plays. Other cells start or stop later through
				// focused or setFocusedId.
				if (focusedId == position)
					builder.setAutoPlayAnimations(true);
				AbstractDraweeController controller = builder.build();
				holder.iconView.setController(controller);
				GenericDraweeHierarchy draweeHierarchy = (GenericDraweeHierarchy) holder.iconView.getHierarchy();
				draweeHierarchy.setPlaceholderImage(R.mipmap.icon_gift_placehold);// 控制占位图
				if(!TextUtils.isEmpty(bean.getSubimg())){
					holder.subimgView.setVisibility(View.VISIBLE);
					ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(bean.getSubimg()),holder.subimgView, -1);
				}else{
					holder.subimgView.setVisibility(View.GONE);
				}
				// Runs after the sub-image handling, so a counted gift can still hide the
				// sub-image that was just shown.
				holder.updateUi(bean,bean.gifttype,bean.total,giftFrom);
				// Both branches set a color because the view may be recycled from a gift with a
				// different currency.
				if(bean.getCurrency() == 5){
					holder.priceView.setTextColor(ResourceUtils.getColor(R.color.chip_gift_price));
				}else{
					holder.priceView.setTextColor(holder.defaultPriceColors);
				}
				holder.priceView.setText(UnitUtils.formatFloat(bean.getPrice()));
				holder.ivCurrency.setBackgroundResource(bean.currencyDrawable());
				// Applies the highlight state on every bind, so a recycled view never keeps the
				// alpha or animation state of its previous position.
				focused(convertView, holder, position == focusedId ? true : false);
				holder.ytv_gift_name.setText(bean.getName());
			} else {
				convertView.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	private void focused(View view, ViewHolder holder, boolean selected) {
		DraweeController controller;
		if (selected) {
			if (view.getBackground() != null) {
				view.getBackground().mutate().setAlpha(255);
			}
			controller = holder.iconView.getController();
			if (controller != null && controller.getAnimatable() != null) {
				controller.getAnimatable().start();
			}
		} else {
			if (view.getBackground() != null) {
				view.getBackground().mutate().setAlpha(0);
			}
			controller = holder.iconView.getController();
			if (controller != null && controller.getAnimatable() != null) {
				controller.getAnimatable().stop();
			}
		}
	}
	/**
	 * Before the grid has children there is nothing to repaint, so only the id is stored and the
	 * next getView applies it. Otherwise the old cell is dimmed and the new one highlighted in
	 * place.
	 */
	@Override
	public void setFocusedId(int id) {
		if (gridView.getChildCount() == 0) {
			focusedId = id;
			return;
		}
		if (focusedId != id) {
			if (focusedId != -1) {
				// The child index is relative to the first visible row. For example, with first
				// visible position 4 and focusedId 6, the cell is child 2.
				View view = gridView.getChildAt(focusedId - gridView.getFirstVisiblePosition());
				focused(view, (ViewHolder) view.getTag(), false);
			}
			if (id != -1) {
				View view = gridView.getChildAt(id - gridView.getFirstVisiblePosition());
				focused(view, (ViewHolder) view.getTag(), true);
			}
		}
		focusedId = id;
	}
	/**
	 * Stores the id without touching any views, so the change shows only when cells are next
	 * bound.
	 */
	public void focusedIdisNull(int id){
		focusedId = id;
	}
	private class MyRequest implements RequestListener<String, GlideDrawable>{
		private String url;
		private ImageView imageView;
		private int position;
		public MyRequest(String url,ImageView imageView,int position){
			this.url = url;
			this.imageView = imageView;
			this.position = position;
		}
		@Override
		public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
			return false;
		}
		@Override
		public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
			if (imageView.getTag().equals(url)) {
				if (resource instanceof GifDrawable) {
					try {
						GifDrawable drawable = (GifDrawable) resource;
						drawable.setLoopCount(-1);
						imageView.setImageDrawable(drawable);
						if (ChatGiftAdapter.this.focusedId == position) {
							if (!drawable.isRunning())
								drawable.start();
						} else {
							if (drawable.isRunning()) {
								drawable.stop();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.e("ChatGiftAdapter " + e);
					}
				} else {
					imageView.setImageDrawable(resource);
				}
			}
			return true;
		};
		
	}
	public static class ViewHolder {
		private SimpleDraweeView iconView;
		private YzImageView subimgView;
		public String resourceID;
		private TextView priceView;
		private ColorStateList defaultPriceColors;
		private YzTextView giftNum;
		private FrameLayout container;
		private YzTextView ytv_gift_name;
		private ImageView ivCurrency;
		private View gift_root;
		private ImageView iv_gift_loading;
		/**
		 * The loading spinner and dimmed root appear only for a webp gift whose resource has not
		 * finished downloading, and never when giftFrom is 2. In every other case the root is
		 * fully opaque and the spinner is stopped. The spinner view's drawable must be an
		 * AnimationDrawable for the casts to succeed.
		 */
		public void updateUi(WebpResource bean,int gifttype,int number,int giftFrom){
			if(!bean.isHasSuccessDownloadResource() && bean.isWebpGift() && giftFrom != 2){
				iv_gift_loading.setVisibility(View.VISIBLE);
				gift_root.setAlpha(0.6f);
				((AnimationDrawable)iv_gift_loading.getDrawable()).start();
			}else{
				gift_root.setAlpha(1f);
				iv_gift_loading.setVisibility(View.GONE);
				((AnimationDrawable)iv_gift_loading.getDrawable()).stop();
			}
			// A type-3 gift with a positive total shows a count badge instead of the sub-image, so
			// a total of 3 reads "x3". A zero total hides the badge.
			if(gifttype == 3 && number > 0 ){
					subimgView.setVisibility(View.GONE);
					giftNum.setVisibility(View.VISIBLE);
					giftNum.setText("x"+number);
			}else{
				giftNum.setVisibility(View.GONE);
			}
		}
	}
}
