/*
 * Abstract binding for an item_zone_fensi_layout row. It holds a grade circle text, a head image,
 * a name view and a sex-and-age view, plus bindable user, position and presenter values whose
 * setters a subclass implements. The static inflate and bind methods create the binding from that
 * layout, using either the default component or one passed in.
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

import com.ixtevo.entity.common.UserEntity;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.contract.FenSiContract;

public abstract class ItemZoneFensiLayoutBinding extends ViewDataBinding {

  @NonNull
  public final com.ixnetor.community.ui.widget.CircleTextView circleTvUserGrade;


  @NonNull
  public final com.ixtevo.image.YzImageView friendHead;


  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView friendName;


  @NonNull
  public final com.ixnetor.common.ui.widget.SexAgeView sexAndAgeView;

  /**
   * The bindable fields hold the last values the subclass setters stored, and the getters return
   * them unchanged, including null.
   */
  @Bindable
  protected UserEntity mUser;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected FenSiContract.Presenter mPresenter;

  /**
   * The four views arrive already resolved, and _localFieldCount sets how many observable fields
   * the base class tracks.
   */
  protected ItemZoneFensiLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                       int _localFieldCount,
                                       @NonNull com.ixnetor.community.ui.widget.CircleTextView circleTvUserGrade,
                                       @NonNull com.ixtevo.image.YzImageView friendHead,
                                       @NonNull com.ixnetor.common.ui.widget.YzTextView friendName,
                                       @NonNull com.ixnetor.common.ui.widget.SexAgeView sexAndAgeView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.circleTvUserGrade = circleTvUserGrade;
    this.friendHead = friendHead;
    this.friendName = friendName;
    this.sexAndAgeView = sexAndAgeView;
  }

  public abstract void setUser(@Nullable UserEntity User);

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable FenSiContract.Presenter Presenter);

  @Nullable
  public FenSiContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemZoneFensiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // The inflate methods without a component argument use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemZoneFensiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_zone_fensi_layout under root. Whether it is attached
    // depends on attachToRoot.
    return (ItemZoneFensiLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_zone_fensi_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemZoneFensiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemZoneFensiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the returned view is detached and gets no parent layout
    // params.
    return (ItemZoneFensiLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_zone_fensi_layout, null, false, bindingComponent);
  }

  @NonNull
  public static ItemZoneFensiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemZoneFensiLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that already holds this layout, and the cast relies on that layout yielding
    // this binding type.
    return (ItemZoneFensiLayoutBinding)bind(bindingComponent, view, R.layout.item_zone_fensi_layout);
  }
}
