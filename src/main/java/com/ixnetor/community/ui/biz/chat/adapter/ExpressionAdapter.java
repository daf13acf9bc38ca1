/*
 * Grid of expression icons loaded from app assets, each drawn as a fixed 30dp square. The list is
 * supplied through setData.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.AndroidUrlUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ExpressionEntity;

import java.util.List;

public class ExpressionAdapter extends BaseAdapter {
    private List<ExpressionEntity> data;
    private Context context;

    public ExpressionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ExpressionEntity> data) {
        // Does not call notifyDataSetChanged, so callers must refresh the view themselves after
        // setting data.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when no data is set. getCount is then 0, so no rows are requested from
        // getView.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expression, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
            // The icon id comes from com.ixtevo.post.R, so R.layout.view_expression must contain
            // a view with that id.
            viewHolder.ivIcon = (YzImageView) convertView.findViewById(com.ixtevo.post.R.id.iv_icon);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String path = data.get(position).getPath();
        LogUtils.debug("yaoshi ----->" + path);
        // The path becomes an asset URL and is loaded at 30dp by 30dp converted to pixels, so
        // every cell has the same size whatever the source image.
        ImageLoaderHelper.getInstance().showFixImage(AndroidUrlUtils.getAssetFileUrl(path), viewHolder.ivIcon, DensityUtil.dip2px(30), DensityUtil.dip2px(30));
        return convertView;
    }

    private static class ViewHolder {
        private YzImageView ivIcon;
    }
}
