/*
 * One friend search result row, built in code: avatar, nickname and level laid out horizontally.
 * setData binds a SearchFriendListBean.DataBean. It also sets a click that opens that user's zone
 * page through BusinessHelper, using the BaseView kept from construction. Any other object, null
 * included, is ignored, and the previous content and click listener stay in place.
 */
package com.ixnetor.community.ui.widget;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.util.BusinessHelper;

/**
 * 搜索好友结果的一行：头像、昵称、等级，点击进入对方主页
 */
public class SearchFriendItemView extends LinearLayout {
    private final BaseView baseView;
    private final YzImageView ivFace;
    private final TextView tvName;
    private final TextView tvLevel;

    public SearchFriendItemView(BaseView baseView) {
        super(baseView.getContext());
        this.baseView = baseView;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 12dp in pixels. Example at density 3: 36px on the sides, 18px top and bottom,
        // and a 44dp avatar of 132px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        setPadding(padding, padding / 2, padding, padding / 2);
        ivFace = new YzImageView(getContext());
        tvName = new TextView(getContext());
        tvName.setTextColor(0xFF333333);
        tvName.setTextSize(15);
        tvName.setPadding(padding, 0, 0, 0);
        tvLevel = new TextView(getContext());
        tvLevel.setTextColor(0xFFFF4D8D);
        tvLevel.setTextSize(11);
        tvLevel.setPadding(padding / 2, 0, 0, 0);
        int size = (int) (44 * density);
        addView(ivFace, new LayoutParams(size, size));
        addView(tvName);
        addView(tvLevel);
    }

    public void setData(Object data) {
        // instanceof is false for null, so null data returns here too.
        if (!(data instanceof SearchFriendListBean.DataBean)) {
            return;
        }
        SearchFriendListBean.DataBean bean = (SearchFriendListBean.DataBean) data;
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(bean.getFaceimg()), ivFace, R.mipmap.avatar_circle_holder);
        tvName.setText(bean.getNickname());
        tvLevel.setText("Lv." + bean.getLevel());
        // The listener is replaced on each bind, so a reused row opens the most recently bound
        // uid, converted to text with String.valueOf.
        setOnClickListener(v -> BusinessHelper.getInstance().goZonePage(baseView, String.valueOf(bean.getUid())));
    }
}
