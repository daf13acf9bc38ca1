package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.SexAgeView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespUserInformationCard;
import com.ixnetor.community.ui.biz.live.widget.UserInformationCardView;
import com.ixtevo.image.widget.FrescoImageView;

/**
 * Typed access to the views and variables of R.layout.view_user_infomation_card, the user card of the room. The binding pass is in ViewUserInfomationCardBindingImpl.
 */
public abstract class ViewUserInfomationCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView creditTitle;

  @NonNull
  public final View extMenu1;

  @NonNull
  public final View extMenu2;

  @NonNull
  public final FrescoImageView fivAvatar;

  @NonNull
  public final FrescoImageView fivLevel;

  @NonNull
  public final ImageView followAnimation;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final FrescoImageView ivMedal1;

  @NonNull
  public final FrescoImageView ivMedal2;

  @NonNull
  public final FrescoImageView ivMedal3;

  @NonNull
  public final ImageView ivZone;

  @NonNull
  public final View line;

  @NonNull
  public final YzTextView reportBtn;

  @NonNull
  public final SexAgeView sexAgeViewRoom;

  @NonNull
  public final CustomStarBar star;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvCulture;

  @NonNull
  public final ImageView tvDimonds;

  @NonNull
  public final YzTextView tvDimondsNum;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final YzTextView tvFansNum;

  @NonNull
  public final TextView tvFireflyId;

  @NonNull
  public final ImageView tvFires;

  @NonNull
  public final YzTextView tvFiresNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final YzTextView tvFollowNum;

  @NonNull
  public final TextView tvGag;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvKitOut;

  @NonNull
  public final TextView tvLiveManager;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTimeLevel;

  @NonNull
  public final TextView tvWeight;

  @Bindable
  protected UserInformationCardView mView;

  @Bindable
  protected RespUserInformationCard mBean;

  protected ViewUserInfomationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bg,
      TextView creditTitle,
      View extMenu1,
      View extMenu2,
      FrescoImageView fivAvatar,
      FrescoImageView fivLevel,
      ImageView followAnimation,
      ImageView ivAt,
      ImageView ivChat,
      ImageView ivFollow,
      FrescoImageView ivMedal1,
      FrescoImageView ivMedal2,
      FrescoImageView ivMedal3,
      ImageView ivZone,
      View line,
      YzTextView reportBtn,
      SexAgeView sexAgeViewRoom,
      CustomStarBar star,
      TextView tvConstellation,
      TextView tvCulture,
      ImageView tvDimonds,
      YzTextView tvDimondsNum,
      TextView tvFans,
      YzTextView tvFansNum,
      TextView tvFireflyId,
      ImageView tvFires,
      YzTextView tvFiresNum,
      TextView tvFollow,
      YzTextView tvFollowNum,
      TextView tvGag,
      TextView tvHeight,
      TextView tvKitOut,
      TextView tvLiveManager,
      TextView tvMark,
      TextView tvNickname,
      TextView tvOccupation,
      TextView tvSign,
      TextView tvTimeLevel,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.creditTitle = creditTitle;
    this.extMenu1 = extMenu1;
    this.extMenu2 = extMenu2;
    this.fivAvatar = fivAvatar;
    this.fivLevel = fivLevel;
    this.followAnimation = followAnimation;
    this.ivAt = ivAt;
    this.ivChat = ivChat;
    this.ivFollow = ivFollow;
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
    this.ivZone = ivZone;
    this.line = line;
    this.reportBtn = reportBtn;
    this.sexAgeViewRoom = sexAgeViewRoom;
    this.star = star;
    this.tvConstellation = tvConstellation;
    this.tvCulture = tvCulture;
    this.tvDimonds = tvDimonds;
    this.tvDimondsNum = tvDimondsNum;
    this.tvFans = tvFans;
    this.tvFansNum = tvFansNum;
    this.tvFireflyId = tvFireflyId;
    this.tvFires = tvFires;
    this.tvFiresNum = tvFiresNum;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvGag = tvGag;
    this.tvHeight = tvHeight;
    this.tvKitOut = tvKitOut;
    this.tvLiveManager = tvLiveManager;
    this.tvMark = tvMark;
    this.tvNickname = tvNickname;
    this.tvOccupation = tvOccupation;
    this.tvSign = tvSign;
    this.tvTimeLevel = tvTimeLevel;
    this.tvWeight = tvWeight;
  }

  public abstract void setView(@Nullable UserInformationCardView view);

  @Nullable
  public UserInformationCardView getView() {
    return mView;
  }

  public abstract void setBean(@Nullable RespUserInformationCard bean);

  @Nullable
  public RespUserInformationCard getBean() {
    return mBean;
  }

  @NonNull
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfomationCardBinding>inflateInternal(inflater, R.layout.view_user_infomation_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfomationCardBinding>inflateInternal(inflater, R.layout.view_user_infomation_card, null, false, component);
  }

  public static ViewUserInfomationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserInfomationCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUserInfomationCardBinding)bind(component, view, R.layout.view_user_infomation_card);
  }
}
