/*
 * Shows the header of the user's own profile page: avatar, nickname, ID, level icon and the
 * friend, follow and fan counts. Taps go to the current user's zone page or to the friend, follow
 * and fan lists. initUI fills everything from a MyZoneHomePageDataEntity. Afterwards
 * setChangeFansFollowNum and setFansFollowUnReadNum adjust the fan count and the unread badge
 * without a reload; the fan count is kept in a field, so each change adds to the value last shown.
 */
package com.ixnetor.community.ui.biz.myinfo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewMyinfoHeaderLayoutBinding;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.ui.biz.myinfo.fragment.FriendFragment;
import com.ixnetor.community.ui.biz.zone.fragment.TakeCareContainerFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

public class MyInfoHeaderView extends RelativeLayout implements View.OnClickListener {
    private MyZoneHomePageDataEntity entity;
    private ViewMyinfoHeaderLayoutBinding mBinding;
    /**
     * Only the constructor that takes a BaseView sets this; the navigation cases in onClick go
     * through it.
     */
    private BaseView mBaseView;
    /**
     * Running fan total: initUI sets it from the server data, and setChangeFansFollowNum adds
     * deltas to it.
     */
    private int fansCount;

    public MyInfoHeaderView(Context context, BaseView baseView) {
        super(context);
        initView();
        mBaseView = baseView;
    }

    public MyInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_myinfo_header_layout, this, true);
        mBinding.setVariable(com.ixnetor.community.BR.myInfoHeaderView, this);
        mBinding.executePendingBindings();
    }

    public void setFace(String face) {
        // The avatar is loaded at a fixed 70dp square, with avatar_circle_holder as the
        // placeholder.
        ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(face),
                mBinding.headerAvatar, DensityUtil.dip2px(70), DensityUtil.dip2px(70), R.mipmap.avatar_circle_holder);
    }

    public void setFansFollowUnReadNum(String num) {
        mBinding.yzFansFollowUnreadNum.setText(num);
    }

    public void setChangeFansFollowNum(int change) {
        // The total is clamped at zero: 2 fans with a change of -5 shows 0 instead of -3.
        fansCount += change;
        if (fansCount < 0) fansCount = 0;
        mBinding.fansCount.setText(fansCount + "");
    }

    public void setName(String name) {
        mBinding.nickNameTv.setText(name);
    }

    public void initUI(MyZoneHomePageDataEntity entity) {
        // Returns without changes when the entity or its data is missing, so the earlier values
        // stay on screen.
        if (entity == null || entity.getData() == null) return;
        this.entity = entity;
        setFace(entity.getZoneInfo().getFace());
        setName(entity.getZoneInfo().getNickname());
        // The ID text carries the "ID:" prefix, and the copy button copies that whole text, prefix
        // included.
        mBinding.firflyNumberTv.setText("ID:" + entity.getZoneInfo().getUid());
        mBinding.friendCount.setText(entity.getData().getMyfriends() + "");
        mBinding.careCount.setText(entity.getData().getMyfollow() + "");
        // Seeds the running fan total so later calls to setChangeFansFollowNum start from the
        // loaded value.
        fansCount = entity.getData().getFollowme();
        mBinding.fansCount.setText(fansCount + "");
        mBinding.firflyNumberTvCopy.setOnClickListener(this);
        // The level icon is drawn by the IProviderHotData service from the zone info's level.
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).updateLevelUiIcon(entity.getZoneInfo().getLevel(), mBinding.levelIcon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firfly_number_tv_copy:
                // Copies only when the ID text is non-empty; the toast is shown before the
                // clipboard write.
                if (!StringUtils.isEmpty(mBinding.firflyNumberTv.getText().toString())) {
                    YzToastUtils.show(ResourceUtils.getString(R.string.copy_success));
                    SystemTool.copyToClipboard(getContext(), mBinding.firflyNumberTv.getText().toString());
                }
                break;
            case R.id.right_icon_to_zone:
                // The arrow and the avatar both open the current user's zone page, but each logs a
                // different analytics event.
                BusinessHelper.getInstance().goZonePage(mBaseView, "" + AccountInfoUtils.getCurrentUid());
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_userhomepage");
                break;
            case R.id.header_avatar:
                BusinessHelper.getInstance().goZonePage(mBaseView, AccountInfoUtils.getCurrentUid());
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_headpic_userhomepage");
                break;
            case R.id.friend_layout:
                mBaseView.startFragment(FriendFragment.class);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_friends");
                break;
            case R.id.care_layout://关注
                FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
                // The follow list and the fan list both get the current uid as a String extra. The
                // follow list reads it under TakeCareContainerFragment.USER_ID, and the fan list
                // under the literal key user_id.
                intent.putString(TakeCareContainerFragment.USER_ID, AccountInfoUtils.getCurrentUid() + "");
                mBaseView.startFragment(intent);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_follow");
                break;
            case R.id.fans_layout:
                FragmentIntent fansFansIntent = new FragmentIntent(ZoneFenSiListFragment.class);
                fansFansIntent.putString("user_id", AccountInfoUtils.getCurrentUid() + "");
                mBaseView.startFragment(fansFansIntent);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_fans");
                break;
        }
    }

}
