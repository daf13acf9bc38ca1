package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binding of the real-name verification steps: title, hints, the avatar or the camera, and the
 * confirm button.
 */
public abstract class FragmentRealVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView commonFace;

  @NonNull
  public final android.widget.Button confirmToNext;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView descOne;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView descThree;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView descTwo;

  @NonNull
  public final com.ixnetor.community.helper.beauty.CameraPreviewView realCameraView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout verifiedCamera;

  @NonNull
  public final com.ixtevo.image.widget.FrescoImageView verifiedMask;

  @NonNull
  public final com.ixnetor.common.ui.widget.YZTitleBar verifiedTitle;

  protected FragmentRealVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixtevo.image.widget.FrescoImageView commonFace,
      android.widget.Button confirmToNext,
      com.ixnetor.common.ui.widget.YzTextView descOne,
      com.ixnetor.common.ui.widget.YzTextView descThree,
      com.ixnetor.common.ui.widget.YzTextView descTwo,
      com.ixnetor.community.helper.beauty.CameraPreviewView realCameraView,
      androidx.constraintlayout.widget.ConstraintLayout verifiedCamera,
      com.ixtevo.image.widget.FrescoImageView verifiedMask,
      com.ixnetor.common.ui.widget.YZTitleBar verifiedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonFace = commonFace;
    this.confirmToNext = confirmToNext;
    this.descOne = descOne;
    this.descThree = descThree;
    this.descTwo = descTwo;
    this.realCameraView = realCameraView;
    this.verifiedCamera = verifiedCamera;
    this.verifiedMask = verifiedMask;
    this.verifiedTitle = verifiedTitle;
  }

  @NonNull
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRealVerifiedBinding>inflateInternal(inflater, R.layout.fragment_real_verified, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRealVerifiedBinding>inflateInternal(inflater, R.layout.fragment_real_verified, null, false, component);
  }

  @NonNull
  public static FragmentRealVerifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRealVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRealVerifiedBinding)bind(component, view, R.layout.fragment_real_verified);
  }
}
