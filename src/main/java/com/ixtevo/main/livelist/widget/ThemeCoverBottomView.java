/*
 * Shows a room count next to a row of overlapping circular avatars. The constructor reads the face
 * count, border width and head diameter from XML attributes, falling back to the static defaults.
 * It then inflates the layout into itself and creates one avatar view per allowed face.
 * setThemeInfo later fills or hides those fixed views instead of creating new ones.
 */
package com.ixtevo.main.livelist.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtevo.entity.main.ThemeInfo;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.R;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;

/**
 * <p>热门主题封面底部"主题标题"的信息展示view
 * 包括直播间数量， 和直播间麦上用户头像
 */
public class ThemeCoverBottomView extends LinearLayout {

    /**最多展示的头像个数*/
    private static final int MAX_FACE_NUM = 3;

    /**头像边框的宽度*/
    private static final int BORDER_WIDTH = DensityUtil.dip2px(1.0f);

    /**头像的直径*/
    private static final int HEAD_DIAMETER = DensityUtil.dip2px(20.0f);

    /**最大可展示的头像个数*/
    private int mMaxFaceNum;

    /**头像边框的宽度*/
    private int mBorderWidth;

    /**头像的直径*/
    private int mHeadDiameter;

    /**
     * Parent of the avatar views created in initView.
     */
    private RelativeLayout faceContainerRl;

    /**
     * 展示直播间麦上用户头像的容器
     * */
    private YzImageView[] mRoomFaces;

    /**
     * 展示直播间数量的控件
     * */
    private YzTextView mRoomCountTv;

    private Context mContext;
    public ThemeCoverBottomView (Context context){
       this(context, null);
    }

    public ThemeCoverBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemeCoverBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        // Attributes missing from XML take the static defaults, which are converted from dp to
        // pixels when the class loads.
        final TypedArray a = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ThemeCoverBottomView, 0, 0);

         mMaxFaceNum =  a.getInt(R.styleable.ThemeCoverBottomView_max_face_num, MAX_FACE_NUM);
         mBorderWidth =  (int)a.getDimension(R.styleable.ThemeCoverBottomView_border_width, BORDER_WIDTH);

         mHeadDiameter = (int)a.getDimension(R.styleable.ThemeCoverBottomView_head_diameter, HEAD_DIAMETER);
         // The TypedArray is recycled right after the last read, since it must not be used after
         // recycle.
         a.recycle();
         // Sized from the attribute value, so setThemeInfo can index it from 0 to mMaxFaceNum - 1.
         mRoomFaces = new YzImageView[mMaxFaceNum];

        // Passing this as the root attaches the inflated layout directly to this view, so the
        // lookups below search inside it.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_theme_live_bottom_layout, this);
        mRoomCountTv = (YzTextView) rootView.findViewById(R.id.yztv_room_count);
        faceContainerRl = (RelativeLayout) rootView.findViewById(R.id.rl_face_container);
        for (int i = 0; i < mMaxFaceNum; i++){
            YzImageView faceView = new YzImageView(mContext);
            faceView.setAsCircle(true);
            // The padding exposes the background shape as a ring of width mBorderWidth around the
            // circular image.
            faceView.setPadding(mBorderWidth,mBorderWidth,mBorderWidth,mBorderWidth);
            faceView.setBackgroundResource(R.drawable.shape_hot_theme_cover_face_round_bg);
            // Left margins grow as 8, 24 and 40 dp for i = 0, 1 and 2. With the default 20 dp
            // diameter, each avatar therefore overlaps the previous one by 4 dp.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mHeadDiameter, mHeadDiameter);
            // 头像之间依次错开
            lp.setMargins(DensityUtil.dip2px(8.0f) * (i * 2 + 1), 0, 0, 0);
            faceView.setLayoutParams(lp);
            mRoomFaces[i] = faceView;
            faceContainerRl.addView(faceView);
        }
    }

    /**
     * 更新数据
     * */
    public void setThemeInfo(ThemeInfo themeInfo){
        // A null theme leaves the previous avatars and count on screen.
        if (themeInfo != null){
            for (int i = 0; i < mMaxFaceNum; i ++){
                // Faces beyond mMaxFaceNum are ignored, and slots without a face are set to GONE.
                // Example: two faces with three slots show slots 0 and 1 and hide slot 2.
                if (i < themeInfo.getLiveFaces().size()) {
                    String face = themeInfo.getLiveFaces().get(i);
                    mRoomFaces[i].setVisibility(View.VISIBLE);
                    // Loaded at the head diameter on both sides, with the square placeholder
                    // resource given to the loader.
                    ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face), mRoomFaces[i], mHeadDiameter, mHeadDiameter, R.mipmap.square_holder2_640);
                }else {
                    mRoomFaces[i].setVisibility(View.GONE);
                }
            }
            // The live count is inserted into the localized hot_theme_count format string.
            mRoomCountTv.setText(String.format(ResourceUtils.getString(R.string.hot_theme_count), themeInfo.getLiveCount()));
        }
    }
}
