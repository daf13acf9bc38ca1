/*
 * Gives typed access to a user information card: thirty-nine view fields and two variables, a
 * UserInformationCardView and a RespUserInformationCard. The static factories inflate or bind
 * view_user_infomation_card through ViewDataBinding, whose concrete binding passes every view to
 * the protected constructor, which stores each in a final field. setView and setBean are left to
 * that binding, while getView and getBean read mView and mBean and return null until values are
 * stored.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Holds the views of view_user_infomation_card that have ids, and its variables view and bean.
 */
public abstract class ViewUserInfomationCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bg;

  @NonNull
  public final android.widget.TextView creditTitle;

  /**
   * extMenu1, extMenu2 and line are typed only as View, so using them beyond the View API needs a
   * cast.
   */
  @NonNull
  public final android.view.View extMenu1;

  @NonNull
  public final android.view.View extMenu2;

  /**
   * fivAvatar, fivLevel and the three medal fields are FrescoImageView; every other image field is
   * a plain ImageView.
   */
  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView fivAvatar;

  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView fivLevel;

  @NonNull
  public final android.widget.ImageView followAnimation;

  @NonNull
  public final android.widget.ImageView ivAt;

  @NonNull
  public final android.widget.ImageView ivChat;

  @NonNull
  public final android.widget.ImageView ivFollow;

  /**
   * The medals are three separate fields rather than an array, so code filling them from a list
   * maps index 0, 1 and 2 to ivMedal1, ivMedal2 and ivMedal3 itself and must decide what the
   * unused slots show when fewer than three exist.
   */
  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView ivMedal1;

  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView ivMedal2;

  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView ivMedal3;

  @NonNull
  public final android.widget.ImageView ivZone;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView reportBtn;

  @NonNull
  public final com.ixnetor.common.ui.widget.SexAgeView sexAgeViewRoom;

  @NonNull
  public final com.ixnetor.common.ui.widget.CustomStarBar star;

  @NonNull
  public final android.widget.TextView tvConstellation;

  @NonNull
  public final android.widget.TextView tvCulture;

  /**
   * Despite the tv prefix, tvDimonds is an ImageView; the count beside it is held in tvDimondsNum,
   * a YzTextView.
   */
  @NonNull
  public final android.widget.ImageView tvDimonds;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvDimondsNum;

  @NonNull
  public final android.widget.TextView tvFans;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvFansNum;

  @NonNull
  public final android.widget.TextView tvFireflyId;

  /**
   * tvFires is likewise an ImageView, with its count in tvFiresNum; tvFans and tvFollow are
   * TextViews whose counts are in tvFansNum and tvFollowNum.
   */
  @NonNull
  public final android.widget.ImageView tvFires;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvFiresNum;

  @NonNull
  public final android.widget.TextView tvFollow;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvFollowNum;

  @NonNull
  public final android.widget.TextView tvGag;

  @NonNull
  public final android.widget.TextView tvHeight;

  @NonNull
  public final android.widget.TextView tvKitOut;

  @NonNull
  public final android.widget.TextView tvLiveManager;

  @NonNull
  public final android.widget.TextView tvMark;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvOccupation;

  @NonNull
  public final android.widget.TextView tvSign;

  @NonNull
  public final android.widget.TextView tvTimeLevel;

  @NonNull
  public final android.widget.TextView tvWeight;

  @Bindable
  protected com.ixnetor.community.ui.biz.live.widget.UserInformationCardView mView;

  /**
   * Holds the RespUserInformationCard independently of mView, so each getter returns null until
   * its own value is stored, whatever order the two are set in.
   */
  @Bindable
  protected com.ixnetor.community.entity.net.room.RespUserInformationCard mBean;

  /**
   * All thirty-nine views arrive by position in field order; sixteen are plain TextView and five
   * are YzTextView, so two same-typed arguments swapped in a call still compile and wire text to
   * the wrong view.
   */
  protected ViewUserInfomationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bg,
      android.widget.TextView creditTitle,
      android.view.View extMenu1,
      android.view.View extMenu2,
      com.ixtevo.image.widget.FrescoImageView fivAvatar,
      com.ixtevo.image.widget.FrescoImageView fivLevel,
      android.widget.ImageView followAnimation,
      android.widget.ImageView ivAt,
      android.widget.ImageView ivChat,
      android.widget.ImageView ivFollow,
      com.ixtevo.image.widget.FrescoImageView ivMedal1,
      com.ixtevo.image.widget.FrescoImageView ivMedal2,
      com.ixtevo.image.widget.FrescoImageView ivMedal3,
      android.widget.ImageView ivZone,
      android.view.View line,
      com.ixnetor.common.ui.widget.YzTextView reportBtn,
      com.ixnetor.common.ui.widget.SexAgeView sexAgeViewRoom,
      com.ixnetor.common.ui.widget.CustomStarBar star,
      android.widget.TextView tvConstellation,
      android.widget.TextView tvCulture,
      android.widget.ImageView tvDimonds,
      com.ixnetor.common.ui.widget.YzTextView tvDimondsNum,
      android.widget.TextView tvFans,
      com.ixnetor.common.ui.widget.YzTextView tvFansNum,
      android.widget.TextView tvFireflyId,
      android.widget.ImageView tvFires,
      com.ixnetor.common.ui.widget.YzTextView tvFiresNum,
      android.widget.TextView tvFollow,
      com.ixnetor.common.ui.widget.YzTextView tvFollowNum,
      android.widget.TextView tvGag,
      android.widget.TextView tvHeight,
      android.widget.TextView tvKitOut,
      android.widget.TextView tvLiveManager,
      android.widget.TextView tvMark,
      android.widget.TextView tvNickname,
      android.widget.TextView tvOccupation,
      android.widget.TextView tvSign,
      android.widget.TextView tvTimeLevel,
      android.widget.TextView tvWeight) {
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

  /**
   * Abstract here, so storing the variable and any rebinding are up to the concrete binding; in
   * this class only getView reads mView.
   */
  public abstract void setView(@Nullable com.ixnetor.community.ui.biz.live.widget.UserInformationCardView view);

  @Nullable
  public com.ixnetor.community.ui.biz.live.widget.UserInformationCardView getView() {
    return mView;
  }

  public abstract void setBean(@Nullable com.ixnetor.community.entity.net.room.RespUserInformationCard bean);

  @Nullable
  public com.ixnetor.community.entity.net.room.RespUserInformationCard getBean() {
    return mBean;
  }

  /**
   * Default component from DataBindingUtil, null unless installed; with attachToRoot true the card
   * is added to root.
   */
  @NonNull
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfomationCardBinding>inflateInternal(inflater, R.layout.view_user_infomation_card, root, attachToRoot, component);
  }

  /**
   * Detached inflation with a null parent, so the root's layout_ attributes are not applied and
   * the caller attaches the card.
   */
  @NonNull
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInfomationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUserInfomationCardBinding>inflateInternal(inflater, R.layout.view_user_infomation_card, null, false, component);
  }

  /**
   * Reuses a card that is already inflated instead of inflating again; view must be the root of
   * view_user_infomation_card, since the result is cast to this type.
   */
  @NonNull
  public static ViewUserInfomationCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserInfomationCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUserInfomationCardBinding)bind(component, view, R.layout.view_user_infomation_card);
  }
}
