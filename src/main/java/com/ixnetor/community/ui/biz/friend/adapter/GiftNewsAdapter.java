/*
 * Shows a list of gift news rows, each with a nickname, subtitle, send time, level circle, avatar
 * and a level-based background. A click on a row opens that sender's zone. The adapter keeps the
 * list passed in rather than a copy, so the caller's later changes appear once it calls notify.
 */
package com.ixnetor.community.ui.biz.friend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GiftNewsBean;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftNewsAdapter extends RecyclerView.Adapter<GiftNewsAdapter.MyViewHolder> {
    private Context context;
    private List<GiftNewsBean.ListEntity> list = new ArrayList<>();

    public GiftNewsAdapter(Context context, List<GiftNewsBean.ListEntity> list) {
        this.context = context;
        // This replaces the initial empty list, so a null argument leaves the list null;
        // getItemCount treats that as zero rows.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_zhaixin_gift_news_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GiftNewsBean.ListEntity bean = list.get(position);
        holder.tvNickName.setText(bean.nickname);
        // bean.level drives the nickname color and the background icon, while bean.lev is only
        // shown as text in the circle.
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateLevelUiColor(bean.level, holder.tvNickName, true);
        holder.tvSubtitle.setText(bean.getSubTitleText());
        holder.tvTime.setText(bean.sendTime);
        holder.cir_lev.setTextContent("" + bean.lev);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.face), holder.yivUserFace,R.mipmap.square_holder2_640);
        // Only the last row swaps the short divider for the long one. In a 3-row list, position 2
        // is the one that gets the long line.
        if(position == list.size()-1){
            holder.vshortLine.setVisibility(View.INVISIBLE);
            holder.vLongLine.setVisibility(View.VISIBLE);
        }else{
            holder.vshortLine.setVisibility(View.VISIBLE);
            holder.vLongLine.setVisibility(View.INVISIBLE);
        }
        holder.rich_bg_with_icon.setFaceBgAndLevelIconByLevel(bean.level);
        // The uid is copied into a local so the click lambda keeps this row's value even after the
        // holder is rebound.
        int uid = bean.uid;
        holder.itemView.setOnClickListener((View v) -> {
            BusinessHelper.getInstance().goOtherZone((BaseView) context, uid+"");
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Looks up every child view once per holder, so binding does no view searches.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickName;
        TextView tvSubtitle;
        TextView tvTime;
        YzImageView yivUserFace;
        CircleTextView cir_lev;
        RichBgWithIconView rich_bg_with_icon;
        View vshortLine;
        View vLongLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_title);
            tvSubtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            yivUserFace = (YzImageView) itemView.findViewById(R.id.yiv_head_view);
            cir_lev = (CircleTextView) itemView.findViewById(R.id.cir_lev);
            rich_bg_with_icon = (RichBgWithIconView) itemView.findViewById(R.id.rich_bg_with_icon);
            vshortLine = itemView.findViewById(R.id.v_short_line);
            vLongLine = itemView.findViewById(R.id.v_long_line);

        }
    }

}
