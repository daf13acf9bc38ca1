/*
 * Declares the data-binding type for view_zone_page_content_version2. Each view in that layout
 * that has an id is held as a public final field of its exact type. ViewDataBinding builds the
 * concrete binding from the layout id that the inflate and bind factories pass, and that binding
 * hands the views to the long constructor. There are no variables and no setters, so callers fill
 * the views themselves through these fields.
 */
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
 * Holds the views of view_zone_page_content_version2 that have ids.
 */
public abstract class ViewZonePageContentVersion2Binding extends ViewDataBinding {
  /**
   * The constructor parameters follow this field order one for one. A subclass that passes views
   * in another order would store them under the wrong fields.
   */
  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView careaboutCount;

  @NonNull
  public final android.widget.LinearLayout careaboutLayout;

  /**
   * A custom CityView from the common widget package, typed exactly so callers need no cast.
   */
  @NonNull
  public final com.ixnetor.common.ui.widget.CityView cityview;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView constellationTv;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView emptyMedal;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView emptyZuojia;

  /**
   * expandCollapse, expandTextView and expandableText are three separate fields: an ImageButton,
   * an ExpandableTextView and a plain TextView.
   */
  @NonNull
  public final android.widget.ImageButton expandCollapse;

  @NonNull
  public final com.ixnetor.common.ui.widget.ExpandableTextView expandTextView;

  @NonNull
  public final android.widget.TextView expandableText;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView fansCount;

  @NonNull
  public final android.widget.LinearLayout fansLayout;

  /**
   * fireflyIncomeFirst, fireflyIncomeSecond and fireflyIncomeThird share the YzImageView type;
   * callers reach each through its own field, not by index.
   */
  @NonNull
  public final com.ixtevo.image.YzImageView fireflyIncomeFirst;

  @NonNull
  public final com.ixtevo.image.YzImageView fireflyIncomeSecond;

  @NonNull
  public final com.ixtevo.image.YzImageView fireflyIncomeThird;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView fireflyText;

  /**
   * firstLayout, secondLayout and thirdLayout are all RichBgWithIconView from the community widget
   * package.
   */
  @NonNull
  public final com.ixnetor.community.ui.widget.RichBgWithIconView firstLayout;

  @NonNull
  public final android.widget.RelativeLayout firstThreeFireflyIncomeHeaderLayout;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView footseenId;

  @NonNull
  public final android.widget.LinearLayout friendLayout;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView friendsCount;

  @NonNull
  public final android.widget.FrameLayout itemFireflyIncome;

  /**
   * itemFireflyid and itemLiveTime are both ZoneContentItemViewVersion2, while itemFireflyIncome
   * and itemSendDiamond are plain FrameLayouts.
   */
  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2 itemFireflyid;

  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2 itemLiveTime;

  @NonNull
  public final android.widget.FrameLayout itemSendDiamond;

  @NonNull
  public final android.widget.ImageView ivBeGuardian;

  /**
   * ivMedal1 to ivMedal3 and ivZuojia1 are separate YzImageView fields; their digits come from the
   * ids and form no array.
   */
  @NonNull
  public final com.ixtevo.image.YzImageView ivMedal1;

  @NonNull
  public final com.ixtevo.image.YzImageView ivMedal2;

  @NonNull
  public final com.ixtevo.image.YzImageView ivMedal3;

  @NonNull
  public final com.ixtevo.image.YzImageView ivZuojia1;

  @NonNull
  public final com.ixtevo.image.YzImageView levelIcon;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView levelTv;

  @NonNull
  public final android.widget.RelativeLayout linearMedal;

  @NonNull
  public final android.widget.LinearLayout linearZoneItem;

  @NonNull
  public final android.widget.LinearLayout medalRight;

  @NonNull
  public final com.ixnetor.community.ui.widget.NickNameLevelView nicknameLevelView;

  @NonNull
  public final android.widget.RelativeLayout photoLayout;

  /**
   * photoRecyclerView and videoRecyclerView share the MyRecyclerView type from the zone view
   * package. The fields photoLayout and videoLayout are RelativeLayouts, and photoTv and videoTv
   * are YzTextViews.
   */
  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.MyRecyclerView photoRecyclerView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView photoTv;

  @NonNull
  public final android.widget.RelativeLayout prettyBg;

  @NonNull
  public final com.ixnetor.community.ui.widget.RichBgWithIconView secondLayout;

  @NonNull
  public final com.ixnetor.common.ui.widget.SexAgeView sexAgeView;

  @NonNull
  public final com.ixnetor.community.ui.widget.RichBgWithIconView thirdLayout;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView titleZuojia;

  /**
   * tvFires and tvGems are platform TextViews, unlike most text fields here, which are YzTextView.
   */
  @NonNull
  public final android.widget.TextView tvFires;

  @NonNull
  public final android.widget.TextView tvGems;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView tvMedalArrow;

  @NonNull
  public final android.widget.RelativeLayout videoLayout;

  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.MyRecyclerView videoRecyclerView;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView videoTv;

  /**
   * The only ZoneContentEvaluateItemView in the binding.
   */
  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.ZoneContentEvaluateItemView viewSingleLiveCredit;

  @NonNull
  public final com.ixtevo.image.YzImageView zoneBaseSmallHead;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView zoneMedal;

  @NonNull
  public final android.widget.RelativeLayout zoneZuojia;

  @NonNull
  public final com.ixnetor.common.ui.widget.YzTextView zuojiaCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view parameters follow the field order
   * declared above.
   */
  protected ViewZonePageContentVersion2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixnetor.common.ui.widget.YzTextView careaboutCount,
      android.widget.LinearLayout careaboutLayout,
      com.ixnetor.common.ui.widget.CityView cityview,
      com.ixnetor.common.ui.widget.YzTextView constellationTv,
      com.ixnetor.common.ui.widget.YzTextView emptyMedal,
      com.ixnetor.common.ui.widget.YzTextView emptyZuojia,
      android.widget.ImageButton expandCollapse,
      com.ixnetor.common.ui.widget.ExpandableTextView expandTextView,
      android.widget.TextView expandableText,
      com.ixnetor.common.ui.widget.YzTextView fansCount,
      android.widget.LinearLayout fansLayout,
      com.ixtevo.image.YzImageView fireflyIncomeFirst,
      com.ixtevo.image.YzImageView fireflyIncomeSecond,
      com.ixtevo.image.YzImageView fireflyIncomeThird,
      com.ixnetor.common.ui.widget.YzTextView fireflyText,
      com.ixnetor.community.ui.widget.RichBgWithIconView firstLayout,
      android.widget.RelativeLayout firstThreeFireflyIncomeHeaderLayout,
      com.ixnetor.common.ui.widget.YzTextView footseenId,
      android.widget.LinearLayout friendLayout,
      com.ixnetor.common.ui.widget.YzTextView friendsCount,
      android.widget.FrameLayout itemFireflyIncome,
      com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2 itemFireflyid,
      com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2 itemLiveTime,
      android.widget.FrameLayout itemSendDiamond,
      android.widget.ImageView ivBeGuardian,
      com.ixtevo.image.YzImageView ivMedal1,
      com.ixtevo.image.YzImageView ivMedal2,
      com.ixtevo.image.YzImageView ivMedal3,
      com.ixtevo.image.YzImageView ivZuojia1,
      com.ixtevo.image.YzImageView levelIcon,
      com.ixnetor.common.ui.widget.YzTextView levelTv,
      android.widget.RelativeLayout linearMedal,
      android.widget.LinearLayout linearZoneItem,
      android.widget.LinearLayout medalRight,
      com.ixnetor.community.ui.widget.NickNameLevelView nicknameLevelView,
      android.widget.RelativeLayout photoLayout,
      com.ixnetor.community.ui.biz.zone.view.MyRecyclerView photoRecyclerView,
      com.ixnetor.common.ui.widget.YzTextView photoTv,
      android.widget.RelativeLayout prettyBg,
      com.ixnetor.community.ui.widget.RichBgWithIconView secondLayout,
      com.ixnetor.common.ui.widget.SexAgeView sexAgeView,
      com.ixnetor.community.ui.widget.RichBgWithIconView thirdLayout,
      com.ixnetor.common.ui.widget.YzTextView titleZuojia,
      android.widget.TextView tvFires,
      android.widget.TextView tvGems,
      com.ixnetor.common.ui.widget.YzTextView tvMedalArrow,
      android.widget.RelativeLayout videoLayout,
      com.ixnetor.community.ui.biz.zone.view.MyRecyclerView videoRecyclerView,
      com.ixnetor.common.ui.widget.YzTextView videoTv,
      com.ixnetor.community.ui.biz.zone.view.ZoneContentEvaluateItemView viewSingleLiveCredit,
      com.ixtevo.image.YzImageView zoneBaseSmallHead,
      com.ixnetor.common.ui.widget.YzTextView zoneMedal,
      android.widget.RelativeLayout zoneZuojia,
      com.ixnetor.common.ui.widget.YzTextView zuojiaCount) {
    // Each assignment only stores the reference. Nothing is configured here, so view state comes
    // from inflation or from the caller afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.careaboutCount = careaboutCount;
    this.careaboutLayout = careaboutLayout;
    this.cityview = cityview;
    this.constellationTv = constellationTv;
    this.emptyMedal = emptyMedal;
    this.emptyZuojia = emptyZuojia;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.fansCount = fansCount;
    this.fansLayout = fansLayout;
    this.fireflyIncomeFirst = fireflyIncomeFirst;
    this.fireflyIncomeSecond = fireflyIncomeSecond;
    this.fireflyIncomeThird = fireflyIncomeThird;
    this.fireflyText = fireflyText;
    this.firstLayout = firstLayout;
    this.firstThreeFireflyIncomeHeaderLayout = firstThreeFireflyIncomeHeaderLayout;
    this.footseenId = footseenId;
    this.friendLayout = friendLayout;
    this.friendsCount = friendsCount;
    this.itemFireflyIncome = itemFireflyIncome;
    this.itemFireflyid = itemFireflyid;
    this.itemLiveTime = itemLiveTime;
    this.itemSendDiamond = itemSendDiamond;
    this.ivBeGuardian = ivBeGuardian;
    this.ivMedal1 = ivMedal1;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
    this.ivZuojia1 = ivZuojia1;
    this.levelIcon = levelIcon;
    this.levelTv = levelTv;
    this.linearMedal = linearMedal;
    this.linearZoneItem = linearZoneItem;
    this.medalRight = medalRight;
    this.nicknameLevelView = nicknameLevelView;
    this.photoLayout = photoLayout;
    this.photoRecyclerView = photoRecyclerView;
    this.photoTv = photoTv;
    this.prettyBg = prettyBg;
    this.secondLayout = secondLayout;
    this.sexAgeView = sexAgeView;
    this.thirdLayout = thirdLayout;
    this.titleZuojia = titleZuojia;
    this.tvFires = tvFires;
    this.tvGems = tvGems;
    this.tvMedalArrow = tvMedalArrow;
    this.videoLayout = videoLayout;
    this.videoRecyclerView = videoRecyclerView;
    this.videoTv = videoTv;
    this.viewSingleLiveCredit = viewSingleLiveCredit;
    this.zoneBaseSmallHead = zoneBaseSmallHead;
    this.zoneMedal = zoneMedal;
    this.zoneZuojia = zoneZuojia;
    this.zuojiaCount = zuojiaCount;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the view is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static ViewZonePageContentVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewZonePageContentVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to inflateInternal, which inflates the layout and returns its binding
    // typed as this class.
    return ViewDataBinding.<ViewZonePageContentVersion2Binding>inflateInternal(inflater, R.layout.view_zone_page_content_version2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewZonePageContentVersion2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewZonePageContentVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewZonePageContentVersion2Binding>inflateInternal(inflater, R.layout.view_zone_page_content_version2, null, false, component);
  }

  @NonNull
  public static ViewZonePageContentVersion2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewZonePageContentVersion2Binding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is asked for this layout's id, which is what the cast to this type relies
    // on.
    return (ViewZonePageContentVersion2Binding)bind(component, view, R.layout.view_zone_page_content_version2);
  }
}
