/*
 * Exposes nine views of fragment_real_verified as final fields. These include a CameraPreviewView
 * inside the ConstraintLayout verifiedCamera, two FrescoImageView fields, three YzTextView lines,
 * the confirm Button and the title bar. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or map an existing root through the protected static bind, both
 * keyed by R.layout.fragment_real_verified. The concrete binding those calls return passes its
 * looked-up views into the protected constructor.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.beauty.CameraPreviewView;
import com.ixtevo.image.widget.FrescoImageView;

/**
 * Base binding for fragment_real_verified, shared by both verification steps: the title bar,
 * the three description lines, the avatar, the camera preview with its mask, and the confirm
 * button. No variables.
 */
public abstract class FragmentRealVerifiedBinding extends ViewDataBinding {
  @NonNull
  public final FrescoImageView commonFace;

  @NonNull
  public final Button confirmToNext;

  @NonNull
  public final YzTextView descOne;

  @NonNull
  public final YzTextView descThree;

  @NonNull
  public final YzTextView descTwo;

  @NonNull
  public final CameraPreviewView realCameraView;

  @NonNull
  public final ConstraintLayout verifiedCamera;

  @NonNull
  public final FrescoImageView verifiedMask;

  @NonNull
  public final YZTitleBar verifiedTitle;

  /**
   * Parameter order matters. commonFace and verifiedMask are both FrescoImageView, and descOne,
   * descThree and descTwo are all YzTextView, so a subclass passing them in another order would
   * still compile but fill the wrong fields.
   */
  protected FragmentRealVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount, FrescoImageView commonFace, Button confirmToNext, YzTextView descOne, YzTextView descThree, YzTextView descTwo, CameraPreviewView realCameraView, ConstraintLayout verifiedCamera, FrescoImageView verifiedMask, YZTitleBar verifiedTitle) {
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
    // Delegates with the default component, null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; with true, the inflated tree is added to
    // root.
    return ViewDataBinding.<FragmentRealVerifiedBinding>inflateInternal(inflater, R.layout.fragment_real_verified, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRealVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view gets layout parameters only when the caller later
    // adds it to a container.
    return ViewDataBinding.<FragmentRealVerifiedBinding>inflateInternal(inflater, R.layout.fragment_real_verified, null, false, component);
  }

  public static FragmentRealVerifiedBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRealVerifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_real_verified, because the mapper
    // resolves the binding by that layout id.
    return (FragmentRealVerifiedBinding)bind(component, view, R.layout.fragment_real_verified);
  }
}
