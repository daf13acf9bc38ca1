/*
 * A row with a left label, right-hand text and up to three small avatars. The attribute
 * constructor reads the label's icon and text from XML, and the one-argument constructor skips
 * that step. initHeaders and setRightContent then fill the rest at runtime.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.ZoneDataEntity;

import java.util.ArrayList;
import java.util.List;

public class ZoneInfoRankItem extends RelativeLayout {
    private TextView mLeftContent;
    private TextView mRightContent;
    private YzImageView header1;
    private YzImageView header2;
    private YzImageView header3;
    /**
     * Slots in order header_1, header_2, header_3; user i goes into slot i.
     */
    private List<YzImageView> mHeaderViews = new ArrayList<>();
    private final int MAX_HEADER_COUNT = 3;

    public ZoneInfoRankItem(Context context) {
        // This constructor inflates the child views without parsing any attributes.
        super(context, null);
        initView(context);
    }

    public ZoneInfoRankItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        parseAttr(context, attrs);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_zone_info_rank_item_layout, this, true);
        // The layout must declare these as YzTextView, or the cast fails while inflating.
        mLeftContent = (YzTextView) view.findViewById(R.id.left_text_content);
        mRightContent = (YzTextView) view.findViewById(R.id.right_content_text);
        header1 = (YzImageView) view.findViewById(R.id.header_1);
        mHeaderViews.add(header1);
        header2 = (YzImageView) view.findViewById(R.id.header_2);
        mHeaderViews.add(header2);
        header3 = (YzImageView) view.findViewById(R.id.header_3);
        mHeaderViews.add(header3);
    }

    private void parseAttr(Context context, AttributeSet attrs) {
        // Recycled at the end of this method once every index has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZoneInfoRankItem);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // Matches the raw styleable index, so 0 and 1 follow the order of the attributes
            // declared for ZoneInfoRankItem.
            switch (attr) {
                // 左侧图标
                case 0:
                    int resourceId = typedArray.getResourceId(attr, 0);
                    // A resource id of 0 means the attribute gave no usable drawable, so no icon
                    // is set.
                    if (resourceId != 0) {
                        ViewUtils.setDrawableLeft(mLeftContent, resourceId);
                    }
                    break;
                // 左侧文字
                case 1:
                    String text = typedArray.getString(attr);
                    // Empty text keeps whatever the layout already shows.
                    if (StringUtils.isNotEmpty(text)) {
                        mLeftContent.setText(text);
                    }
                    break;
            }
        }

        typedArray.recycle();
    }

    public void initHeaders(List<ZoneDataEntity.ZoneUserVo> zoneUserVos) {

        // A null or empty list leaves all avatars unchanged.
        if (null == zoneUserVos || zoneUserVos.size() == 0) {
            return;
        }

        // Stops at whichever bound comes first: five users fill three slots, while two users fill
        // two and leave the third with its previous image.
        for (int i = 0; i < zoneUserVos.size() && i < MAX_HEADER_COUNT; i++) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(zoneUserVos.get(i).getFace()), mHeaderViews.get(i));
        }
    }

    public void setRightContent(String text) {
        // Empty text is ignored, so this method cannot clear the right-hand text.
        if (StringUtils.isNotEmpty(text)) {
            mRightContent.setText(text);
        }
    }
}
