/*
 * Holds typed references to every view in the settings screen layout, so callers reach them as
 * fields instead of looking each one up by ID. It also provides the static entry points that
 * create or attach such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_setting, and bind ends in ViewDataBinding.bind with the same ID. The
 * concrete binding the runtime returns fills these fields through the protected constructor. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts.
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.SettingItem;
import com.ixnetor.community.R;

/**
 * Declares no bindable variable, so a binding of this type carries view references only;
 * invalidation and rebinding are left to the concrete subclass.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingItem changeLanguage;

  @NonNull
  public final SettingItem gfCertification;

  @NonNull
  public final SettingItem liveSettings;

  @NonNull
  public final LinearLayout llFacebookHead;

  @NonNull
  public final LinearLayout llIdHead;

  @NonNull
  public final LinearLayout llLineHead;

  @NonNull
  public final LinearLayout llTwitterHead;

  @NonNull
  public final LinearLayout llWeixinHead;

  @NonNull
  public final SettingItem privacySetting;

  @NonNull
  public final ProgressBar progressClearCache;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingItem strangerMessageSwitch;

  @NonNull
  public final SettingItem videoLiveItemSwitch;

  @NonNull
  public final SettingItem videoLivePrice;

  @NonNull
  public final SettingItem viewCheckVersionUpdate;

  @NonNull
  public final SettingItem viewClearCache;

  @NonNull
  public final SettingItem viewDriftBottle;

  @NonNull
  public final YzTextView viewExitLogin;

  @NonNull
  public final SettingItem viewInvisibleSet;

  @NonNull
  public final SettingItem viewLanguage;

  @NonNull
  public final SettingItem viewLaunchSound;

  @NonNull
  public final SettingItem viewModifyPwd;

  @NonNull
  public final SettingItem viewNetworkDetect;

  @NonNull
  public final SettingItem viewPhoneItem;

  @NonNull
  public final SettingItem viewShakeTips;

  @NonNull
  public final SettingItem viewSoundTips;

  @NonNull
  public final SettingItem viewToHelp;

  @NonNull
  public final SettingItem viewToOfficialWebsite;

  @NonNull
  public final SettingItem viewToScore;

  @NonNull
  public final SettingItem voiceLivePrice;

  @NonNull
  public final YzImageView yzivFacebookIcon;

  @NonNull
  public final YzImageView yzivIdIcon;

  @NonNull
  public final YzImageView yzivLineIcon;

  @NonNull
  public final YzImageView yzivTwitterIcon;

  @NonNull
  public final YzImageView yzivWeixinIcon;

  /**
   * Stores each passed view in the field of the same name, in parameter order. Twenty-two
   * parameters share the SettingItem type, so an argument out of place would still compile but
   * point a field at the wrong row.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItem changeLanguage, SettingItem gfCertification, SettingItem liveSettings,
      LinearLayout llFacebookHead, LinearLayout llIdHead, LinearLayout llLineHead,
      LinearLayout llTwitterHead, LinearLayout llWeixinHead, SettingItem privacySetting,
      ProgressBar progressClearCache, ScrollView scrollView, SettingItem strangerMessageSwitch,
      SettingItem videoLiveItemSwitch, SettingItem videoLivePrice,
      SettingItem viewCheckVersionUpdate, SettingItem viewClearCache, SettingItem viewDriftBottle,
      YzTextView viewExitLogin, SettingItem viewInvisibleSet, SettingItem viewLanguage,
      SettingItem viewLaunchSound, SettingItem viewModifyPwd, SettingItem viewNetworkDetect,
      SettingItem viewPhoneItem, SettingItem viewShakeTips, SettingItem viewSoundTips,
      SettingItem viewToHelp, SettingItem viewToOfficialWebsite, SettingItem viewToScore,
      SettingItem voiceLivePrice, YzImageView yzivFacebookIcon, YzImageView yzivIdIcon,
      YzImageView yzivLineIcon, YzImageView yzivTwitterIcon, YzImageView yzivWeixinIcon) {
    // _localFieldCount sizes the base class's table of observed local fields; the settings
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLanguage = changeLanguage;
    this.gfCertification = gfCertification;
    this.liveSettings = liveSettings;
    this.llFacebookHead = llFacebookHead;
    this.llIdHead = llIdHead;
    this.llLineHead = llLineHead;
    this.llTwitterHead = llTwitterHead;
    this.llWeixinHead = llWeixinHead;
    this.privacySetting = privacySetting;
    this.progressClearCache = progressClearCache;
    this.scrollView = scrollView;
    this.strangerMessageSwitch = strangerMessageSwitch;
    this.videoLiveItemSwitch = videoLiveItemSwitch;
    this.videoLivePrice = videoLivePrice;
    this.viewCheckVersionUpdate = viewCheckVersionUpdate;
    this.viewClearCache = viewClearCache;
    this.viewDriftBottle = viewDriftBottle;
    this.viewExitLogin = viewExitLogin;
    this.viewInvisibleSet = viewInvisibleSet;
    this.viewLanguage = viewLanguage;
    this.viewLaunchSound = viewLaunchSound;
    this.viewModifyPwd = viewModifyPwd;
    this.viewNetworkDetect = viewNetworkDetect;
    this.viewPhoneItem = viewPhoneItem;
    this.viewShakeTips = viewShakeTips;
    this.viewSoundTips = viewSoundTips;
    this.viewToHelp = viewToHelp;
    this.viewToOfficialWebsite = viewToOfficialWebsite;
    this.viewToScore = viewToScore;
    this.voiceLivePrice = voiceLivePrice;
    this.yzivFacebookIcon = yzivFacebookIcon;
    this.yzivIdIcon = yzivIdIcon;
    this.yzivLineIcon = yzivLineIcon;
    this.yzivTwitterIcon = yzivTwitterIcon;
    this.yzivWeixinIcon = yzivWeixinIcon;
  }

  /**
   * Supplies the default component, so a DataBindingComponent set globally through DataBindingUtil
   * applies here as well.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each overload and bind name R.layout.fragment_setting themselves, so the layout ID must be
    // changed in all three places together. Per LayoutInflater rules, root supplies layout
    // parameters even when attachToRoot is false.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent; see the overload below for what that means for the
   * caller.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root view comes back detached and without parent
    // layout parameters, and the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_setting, rather than inflating a new
   * one.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the runtime which binding class to build for the view; the cast narrows
    // the base result to this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
