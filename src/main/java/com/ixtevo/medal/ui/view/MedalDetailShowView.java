/*
 * Shows one medal's details from a RespMedalInfoBean: its image, title, condition, level, date
 * obtained and validity. The two-argument constructor inflates liner_medal_detail into this layout
 * and caches its views, and setMedalData then fills them.
 */
package com.ixtevo.medal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixnetor.common.entity.medal.entity.RespMedalInfoBean;
import com.ixnetor.common.util.DateUtils;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.medal.mvp.R;

public class MedalDetailShowView extends LinearLayout {
    private Context mContext;

    public MedalDetailShowView(Context context) {
        super(context);


    }

    private YzImageView mIvMedal;
    private TextView mTvMedalName;
    private TextView mTvMedalFetCondition;
    private TextView mTvDetailExpired;
    private TextView mTvMedalLevel;
    private TextView mTvMedalGetData;

    public MedalDetailShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.liner_medal_detail, MedalDetailShowView.this);
        mIvMedal = findViewById(R.id.iv_medal_pic);
        mTvMedalName = findViewById(R.id.tv_medal_name);
        mTvMedalFetCondition = findViewById(R.id.tv_medal_get_condition);
        mTvDetailExpired = findViewById(R.id.tv_details_expired);
        mTvMedalLevel = findViewById(R.id.tv_medal_level);
        mTvMedalGetData = findViewById(R.id.tv_medal_get_date);

    }


    /**
     * A null bean leaves the views as they were. Fields with no value are skipped rather than
     * cleared, so level and obtained date keep any earlier text or visibility when the view is
     * filled again.
     */
    public void setMedalData(RespMedalInfoBean medalInfoBean) {
        if (medalInfoBean==null){
            return;
        }
        // The icon is loaded at a fixed 172 dp square, with ic_medal_big_placehold as placeholder.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(medalInfoBean.icon), mIvMedal, DensityUtil.dip2px(172) ,DensityUtil.dip2px(172) , R.mipmap.ic_medal_big_placehold);
        mTvMedalName.setText(medalInfoBean.title);
        mTvMedalFetCondition.setText(medalInfoBean.content);
        // Level is shown only when positive; otherwise its visibility is left as the layout or an
        // earlier call set it.
        if (medalInfoBean.level > 0) {
            mTvMedalLevel.setVisibility(View.VISIBLE);
            mTvMedalLevel.setText(medalInfoBean.level + "");
        }

        if (medalInfoBean.obtainTime > 0) {
            mTvMedalGetData.setText(DateUtils.formatDateTime5(medalInfoBean.obtainTime)+" "+ResourceUtils.getString(R.string.medal_get));
        }

        // The validity text is chosen by expireTime. Zero or less shows the valid day count from
        // purview, a past time shows the stale label, and a future time shows the expiry date. A
        // time exactly equal to the current time matches none of these and leaves the text empty.
        String detailExpired = "";
        if (medalInfoBean.expireTime <= 0) {//没有过期时间 显示有效天数
            detailExpired = ResourceUtils.getString(R.string.medal_validaty_date) + medalInfoBean.purview +ResourceUtils.getString(R.string.day_single);
        } else if (medalInfoBean.expireTime < System.currentTimeMillis()) {//时间不为负数并且比当前时间小(过期)
            detailExpired = ResourceUtils.getString(R.string.medal_validaty) + ResourceUtils.getString(R.string.medal_stale);
        } else if (medalInfoBean.expireTime > System.currentTimeMillis()) {//时间比当前时间大
            detailExpired = ResourceUtils.getString(R.string.medal_validaty) + DateUtils.formatDateTime5(medalInfoBean.expireTime);
        }
        mTvDetailExpired.setText(detailExpired);

    }

}
