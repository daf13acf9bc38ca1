/*
 * Builds the top of a user's zone page: a rotating photo banner, up to three charm-user avatars
 * and a status button for a live room or a video call. initView inflates the data-bound layout and
 * collects the three avatar slots. initUI fills those slots from the zone data and places the
 * status button. setFace builds the banner from the face plus profile photos and must follow
 * initHeadView, which stores those photos. Taps on the avatar strip open a rank fragment through
 * the fragment given to initUI, and taps on the status button go to a UserStateListener chosen by
 * the button's current status.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.entity.zone.RespZonePersonalInfoEntityV1;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.helper.UserStateHelper;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewZonePageHeaderVersion2Binding;
import com.ixnetor.community.entity.net.ZoneDataEntityV1;
import com.ixnetor.community.entity.net.ZoneHomeDataEntity;
import com.ixnetor.community.entity.net.ZoneInfoEntityV1;
import com.ixnetor.community.ui.biz.ranklist.fragment.ZoneYingHuoRankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间页头，第二版
 *
 */

public class ZoneHeaderViewVersion2 extends LinearLayout implements View.OnClickListener {
    /**
     * Avatar slots in rank order; charm user at index i is drawn into slot i.
     */
    private List<YzImageView> mFireFlyIncomeHeaders = new ArrayList<>();
    /**
     * Must be set through initHeadView before setFace runs, since setFace reads its photo list
     * without a null check on this object.
     */
    private RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1;
    /**
     * Navigation host for the rank fragment; assigned even when initUI returns early on incomplete
     * data.
     */
    private BaseFragment mBaseView;
    private ZoneInfoEntityV1 mZoneInfoEntity;
    private ZoneDataEntityV1 mZoneDataEntity;
ViewZonePageHeaderVersion2Binding mBinding;
    /**
     * Caps the avatars drawn, matching the three slots filled in initView.
     */
    private final int MAX_FIREFLY_INCOME_COUNT = 3;

    private AnimationDrawable mAnimationDrawable;


    /**
     * Receives status-button taps routed by onClick; while null, those taps do nothing.
     */
    private UserStateListener userStateListener;

    public ZoneHeaderViewVersion2(Context context) {
        super(context);
        initView();
    }

    public ZoneHeaderViewVersion2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and are
        // reached through mBinding.
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_zone_page_header_version2,this,true);
        mBinding.firstLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_first);
        mBinding.secondLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_sencond);
        mBinding.thirdLayout.setIconRes(R.mipmap.zone_firefly_corner_mark_third);


        mFireFlyIncomeHeaders.add(mBinding.fireflyIncomeFirst);
        mFireFlyIncomeHeaders.add(mBinding.fireflyIncomeSecond);
        mFireFlyIncomeHeaders.add(mBinding.fireflyIncomeThird);

    }

    /*顶部初始化*/
    public void initUI(ZoneHomeDataEntity zoneDataEntity, BaseFragment fragment) {
        mBaseView = fragment;

        // Any missing part leaves the header untouched and registers no click listeners, so taps
        // cannot reach onClick with a null zone info.
        if (null == zoneDataEntity || null == zoneDataEntity.getData() || null == zoneDataEntity.getZoneInfo()) {
            return;
        }
        mZoneInfoEntity = zoneDataEntity.getZoneInfo();
        mZoneDataEntity = zoneDataEntity.getData();

        // The numeric uid is turned into a string so it can be compared with the current account's
        // id; on one's own zone the status button is hidden instead.
        String userUid = "" + mZoneInfoEntity.getUid();
        if (!userUid.equals(AccountInfoUtils.getCurrentUid())) {
            setViewPositionAndShowUserStatus(mZoneDataEntity.getLiveState(), mZoneDataEntity.getVideoState(), mZoneDataEntity.getChatWith().getVideoSwitch());
        } else {
//            自己的空间不显示视频聊天和直播间
            mBinding.liveAnimView.setVisibility(GONE);
        }

        // Draws min(size, 3) avatars: five charm users fill all three slots, two users fill the
        // first two and leave the third as it was.
        int loopCount = mZoneDataEntity.getCharmUsers().size() > MAX_FIREFLY_INCOME_COUNT ? MAX_FIREFLY_INCOME_COUNT : mZoneDataEntity.getCharmUsers().size();
        for (int i = 0; i < loopCount; i++) {
            ZoneDataEntityV1.ZoneUserVo zoneUserVo = mZoneDataEntity.getCharmUsers().get(i);
            ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(zoneUserVo.getFace()), mFireFlyIncomeHeaders.get(i));
        }

       mBinding.firstThreeFireflyIncomeHeaderLayout.setOnClickListener(this);
       mBinding. liveAnimView.setOnClickListener(this);
    }

    public void initHeadView(RespZonePersonalInfoEntityV1 respZonePersonalInfoEntityV1) {
        this.respZonePersonalInfoEntityV1 = respZonePersonalInfoEntityV1;
    }

    public void setFace(String face) {
        // The face is always page 0, followed by at most three photos, so the banner has one to
        // four pages; with six photos it shows the face and photos 0 to 2.
        List<String> lists = new ArrayList<>();
        lists.add(face);
        if (null != respZonePersonalInfoEntityV1.getPhotos() && !respZonePersonalInfoEntityV1.getPhotos().isEmpty()) {
            if (respZonePersonalInfoEntityV1.getPhotos().size() > 3) {
                lists.addAll(respZonePersonalInfoEntityV1.getPhotos().subList(0, 3));
            } else {
                lists.addAll(respZonePersonalInfoEntityV1.getPhotos());
            }
        }
        mBinding.bannerZoneHead.setPages(new CBViewHolderCreator<Holder<String>>() {
            @Override
            public Holder<String> createHolder() {
                return new Holder<String>() {
                    private YzImageView imageView;

                    @Override
                    public View createView(Context context) {
                        // Each holder makes its own image view, which UpdateUI later loads into.
                        imageView = new YzImageView(context);
                        imageView.setActualImageScaleType(1);
                        imageView.setPlaceholderImage(R.mipmap.square_holder2_640);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String data) {
                        // When page 0 holds a default avatar nothing is loaded, so the placeholder
                        // stays visible.
                        if (position == 0 && ImageLoaderHelper.getInstance().isDefaultAvatar(data)) {
                            LogUtils.e("沒有添加相冊");
                        } else {
                            // Loaded at full screen width and 350 dp tall, with the same
                            // placeholder while loading.
                            ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(data), imageView, ScreenUtils.getScreenWidth(context), DensityUtil.dip2px(350.0F), R.mipmap.square_holder2_640);

                        }
                    }

                };
            }
        }, lists);
        // Pages turn every 2000 ms.
        mBinding.bannerZoneHead.startTurning(2000);
        // The indicator is only attached when there is more than one page to show.
        if (lists.size() > 1) {
            mBinding.pagerIndicator.setPageIndicator(mBinding.bannerZoneHead, lists);
        }

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_three_firefly_income_header_layout:
                // The uid comes from the zone info stored by initUI, which is also the only place
                // this listener is registered.
                ZoneYingHuoRankFragment.go2ZoneYingHuoRankFragment(mBaseView, mZoneInfoEntity.getUid() + "");
                break;
            case R.id.live_anim_view:
                // Status 0 opens the live room and status 1 starts a single call; any other status
                // ignores the tap.
                switch (mBinding.liveAnimView.getUserStatus()) {
                    case 0:
                        if (null != userStateListener) {
                            userStateListener.goToLiveRoom();
                        }
                        break;
                    case 1:
                        if (null != userStateListener) {
                            userStateListener.goToSingleCall();
                        }
                        break;
                }
                break;
        }
    }

    /*直播间按钮点击事件*/
    public void setGoRoomClickListener(View.OnClickListener onClickListener) {
        if (null != mBinding.liveAnimView) {
            // Replaces the routing onClick set by initUI, so whichever of the two calls runs last
            // decides what a tap does.
            mBinding.liveAnimView.setOnClickListener(onClickListener);
        }
    }

    /*顶部用户状态接口*/
    public interface UserStateListener {
        /*点击去聊天按钮*/
        void goToSingleCall();

        /*点击去直播间*/
        void goToLiveRoom();
    }

    public void setUserStateListener(UserStateListener userStateListener) {
        this.userStateListener = userStateListener;
    }

    /*改变底部聊天按钮位置*/
    private void setViewPositionAndShowUserStatus(int liveState, int videoState, int videoSwitch) {
        // The cast requires the button's parent in the layout to be a RelativeLayout; the margins
        // below are written into this existing params object.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.liveAnimView.getLayoutParams();
        // States 0 and 2 lift the button 11 dp and state 1 sets the margin to 0; state 3, and any
        // other value, shows animation state 3 and leaves the margin as it was.
        switch (UserStateHelper.instance().getUserState(liveState, videoState, videoSwitch)) {
            case 0:
                mBinding.liveAnimView.setAnimState(0);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 11.0F);
                break;
            case 2:
                mBinding.liveAnimView.setAnimState(2);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 11.0F);
                break;
            case 1:
                mBinding.liveAnimView.setAnimState(1);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 0.0F);
                break;
            case 3:
                mBinding.liveAnimView.setAnimState(3);
                break;
            default:
                mBinding.liveAnimView.setAnimState(3);
                break;
        }
    }


}
