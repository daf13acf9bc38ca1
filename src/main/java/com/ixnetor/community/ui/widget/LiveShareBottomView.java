/*
 * Bottom panel of a live-share screen. init inflates the layout and builds the tips text once, and
 * setData fills in the spread count, level icon and avatar. The other methods toggle a loading
 * spinner or put a network-error message in the count field.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.biz_rank_list.entity.ShareSpreadDialogBean;

public class LiveShareBottomView extends FrameLayout {

    private RichBgWithIconView richBgWithIconView;
    private TextView tv_spread_degree, tv_tips;
    private YzImageView yiv_user;
    private ImageView iv_Progress;
    private String roomId;

    public LiveShareBottomView(Context context) {
        this(context, null);
    }

    public LiveShareBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_share_bottom, this);
        richBgWithIconView = findViewById(R.id.rich_bg_with_icon);
        tv_spread_degree = findViewById(R.id.tv_spread_degree);
        yiv_user = findViewById(R.id.yiv_user);
        tv_tips = findViewById(R.id.tv_tips);
        iv_Progress = findViewById(R.id.iv_Progress);
        // Passes the tips string, the black colour and the back_yabo string to
        // StringUtils.processColor and shows the spannable it returns.
        SpannableString spannableString = StringUtils.processColor(getResources().getString(R.string.share_botgratom_tips),
                ContextCompat.getColor(getContext(), R.color.black), new String[]{ResourceUtils.getString(R.string.back_yabo)});
        tv_tips.setText(spannableString);
    }

    public void setData(ShareSpreadDialogBean dialogBean) {
        // A null bean leaves the previous values on screen.
        if (dialogBean == null) return;
        tv_spread_degree.setText(dialogBean.num + "");
        richBgWithIconView.setLevelIconByLevel(dialogBean.level);
        // Passes the circular avatar placeholder resource to the image loader along with the face
        // URL.
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(dialogBean.face), yiv_user,R.mipmap.avatar_circle_holder);
    }

    public void showLoadingProgress(boolean isShow) {
        // Hiding uses INVISIBLE so the spinner keeps its space; the animation is started only when
        // showing and is not stopped when hiding.
        iv_Progress.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (isShow && iv_Progress.getDrawable() != null) {
            // The progress image's drawable must be an AnimationDrawable, or this cast throws.
            AnimationDrawable animation = (AnimationDrawable) iv_Progress.getDrawable();
            animation.start();
        }
    }

    public void showNetworkErrorTip() {
        // Replaces the spread count text, so the count stays hidden until setData runs again.
        tv_spread_degree.setText(getResources() == null ? "" : getResources().getString(R.string.share_bottom_network_error));
    }

}
