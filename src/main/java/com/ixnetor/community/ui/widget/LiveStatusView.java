/*
 * Status badge that shows a frame-animated icon and a label for a user who is live, in a call,
 * online or offline. setAnimState chooses the state. The online case waits on an asynchronous
 * user-config lookup, so a request counter lets only the reply to the latest call change the view.
 * userStatus records the last state set, and running animations are stopped when the view is
 * detached.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewLiveAnimationStatusLayoutBinding;

public class LiveStatusView extends LinearLayout {
    private ViewLiveAnimationStatusLayoutBinding mBinding;
    private AnimationDrawable mAnimationDrawable;
    private AnimationDrawable mCallAnimationDrawable;
    private int userStatus;
    /**
     * Incremented by each setAnimState call; config callbacks that carry an older number return
     * without touching the view.
     */
    private int mAnimRequest;

    public LiveStatusView(Context context) {
        this(context, null);
    }

    public LiveStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_live_animation_status_layout, this, true);
    }

    public void setAnimState(int animationType) {
        // Example: setAnimState(1) takes request 5, then setAnimState(0) takes 6 before the config
        // returns; the late callback sees 5 != 6 and leaves the live badge in place.
        final int request = ++mAnimRequest;
        switch (animationType) {
            case 0:
                setUserStatus(0);
                mBinding.liveAniIcon.setImageResource(R.drawable.anim_live_status);
                mBinding.tvState.setText(ResourceUtils.getString(R.string.live_text));
                setVisibility(VISIBLE);
                mBinding.tvContainer.setVisibility(VISIBLE);
                startLiveAnim();
                stopCallAnim();
                setEnabled(true);
                break;
            case 2:
                setUserStatus(2);
                mBinding.liveAniIcon.setImageResource(R.drawable.anim_calling_status);
                mBinding.tvState.setText(ResourceUtils.getString(R.string.calling_text));
                setVisibility(VISIBLE);
                mBinding.tvContainer.setVisibility(VISIBLE);
                // The calling state also uses startLiveAnim, which animates whatever drawable the
                // icon holds, here the calling animation.
                startLiveAnim();
                stopCallAnim();
                // Disabled while calling, unlike the live and online states.
                setEnabled(false);
                break;
            case 1:
                // 根据用户配置决定是否显示在线状态
                UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
                    @Override
                    public void onSuccess(RespUserConfig data) {
                        if (request != mAnimRequest) {
                            return;
                        }
                        // showMedia 0 hides the badge without calling setUserStatus, so
                        // getUserStatus keeps returning the previous state.
                        if (data.showMedia == 0) {
                            setVisibility(GONE);
                        } else {
                            setUserStatus(1);
                            setVisibility(VISIBLE);
                            mBinding.tvContainer.setVisibility(VISIBLE);
                            mBinding.liveAniIcon.setImageResource(R.drawable.anim_online_status);
                            mBinding.tvState.setText(ResourceUtils.getString(R.string.single_live_online));
                            startLiveAnim();
                            setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail() {
                        if (request != mAnimRequest) {
                            return;
                        }
                        // If the config cannot be fetched, the badge falls back to the online
                        // state, the same as a non-zero showMedia.
                        setUserStatus(1);
                        setVisibility(VISIBLE);
                        mBinding.tvContainer.setVisibility(VISIBLE);
                        mBinding.liveAniIcon.setImageResource(R.drawable.anim_online_status);
                        mBinding.tvState.setText(ResourceUtils.getString(R.string.single_live_online));
                        startLiveAnim();
                        setEnabled(true);
                    }
                });
                break;
            case 3:
                setUserStatus(3);
                // Offline hides the badge; the default branch also records 3 and stops animations
                // but leaves visibility as it was.
                setVisibility(GONE);
                stopCallAnim();
                stopLiveAnim();
                break;
            default:
                setUserStatus(3);
                stopCallAnim();
                stopLiveAnim();
                break;
        }
    }

    public void startLiveAnim() {
        // The icon drawable must be an AnimationDrawable for this cast; the reference is kept so
        // stopLiveAnim and onDetachedFromWindow can stop it.
        mAnimationDrawable = (AnimationDrawable) mBinding.liveAniIcon.getDrawable();
        if (mAnimationDrawable != null)
            mAnimationDrawable.start();
    }

    public void stopLiveAnim() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            // Clearing the reference makes repeated stop calls do nothing.
            mAnimationDrawable = null;
        }
    }

    public void startCallAnim() {
        if (mCallAnimationDrawable != null)
            mCallAnimationDrawable.start();
    }

    public void stopCallAnim() {
        if (mCallAnimationDrawable != null) {
            mCallAnimationDrawable.stop();
            mCallAnimationDrawable = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopped here so the frame animations do not keep running after the badge leaves the
        // window.
        stopLiveAnim();
        stopCallAnim();
    }

    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Only records the value; setAnimState is what changes the view itself.
     */
    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
