/*
 * Maps this module's layout resources to their binding classes so the data binding library can
 * build a ViewDataBinding for an inflated view. A layout resource id is first turned into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that code then checks the root view's
 * tag against the expected "layout/<name>_0" string and constructs the matching binding.
 * getLayoutId does the reverse, from tag string to resource id, and convertBrIdToString turns a BR
 * id into a property name. collectDependencies returns the mappers of the modules this one depends
 * on, so the library can also consult them for layouts not listed here.
 */
package com.ixtevo.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.main.databinding.FragmentDynamicMessageHintBindingImpl;
import com.ixtevo.main.databinding.FragmentDynamicSquareBindingImpl;
import com.ixtevo.main.databinding.FragmentHomepageAllBindingImpl;
import com.ixtevo.main.databinding.FragmentHomepageCommonListBindingImpl;
import com.ixtevo.main.databinding.FragmentHomepageFollowBindingImpl;
import com.ixtevo.main.databinding.FragmentHomepageSharesBindingImpl;
import com.ixtevo.main.databinding.FragmentLiveBindingImpl;
import com.ixtevo.main.databinding.FragmentMain2BindingImpl;
import com.ixtevo.main.databinding.FragmentShareContainerBindingImpl;
import com.ixtevo.main.databinding.FragmentZhaiRelatedMainBindingImpl;
import com.ixtevo.main.databinding.ItemFollowAdapterHeadBindingImpl;
import com.ixtevo.main.databinding.ItemHomeLabelBindingImpl;
import com.ixtevo.main.databinding.ItemRecycleDynamicHintBindingImpl;
import com.ixtevo.main.databinding.ItemVchatBindingImpl;
import com.ixtevo.main.databinding.LayoutBannerBindingImpl;
import com.ixtevo.main.databinding.LayoutMomentCommonBindingImpl;
import com.ixtevo.main.databinding.RecycleItemDynamicEmptyHolderBindingImpl;
import com.ixtevo.main.databinding.RecycleItemDynamicListMuiltiBindingImpl;
import com.ixtevo.main.databinding.RecycleItemDynamicMessageBindingImpl;
import com.ixtevo.main.databinding.ItemBannerBindingImpl;
import com.ixtevo.main.databinding.ItemFollowBindingImpl;
import com.ixtevo.main.databinding.ItemLiveBindingImpl;
import com.ixtevo.main.databinding.ItemMomentsHtmlBindingImpl;
import com.ixtevo.main.databinding.ItemMomentsPictureBindingImpl;
import com.ixtevo.main.databinding.ItemMomentsVideoBindingImpl;
import com.ixtevo.main.databinding.ItemMomentMoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static, filled once when its class is initialised, and
 * only read afterwards. Any instance therefore answers lookups identically, and creating several
 * instances costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local layout codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder relies on that by treating 0 as "not a layout of this module". The codes
   * must stay unique, since each one is also a switch case label in both getDataBinder overloads.
   */
  private static final int LAYOUT_FRAGMENTDYNAMICMESSAGEHINT = 2;

  private static final int LAYOUT_FRAGMENTDYNAMICSQUARE = 3;

  private static final int LAYOUT_FRAGMENTHOMEPAGEALL = 4;

  private static final int LAYOUT_FRAGMENTHOMEPAGECOMMONLIST = 5;

  private static final int LAYOUT_FRAGMENTHOMEPAGEFOLLOW = 6;

  private static final int LAYOUT_FRAGMENTHOMEPAGESHARES = 7;

  private static final int LAYOUT_FRAGMENTLIVE = 8;

  private static final int LAYOUT_FRAGMENTMAIN2 = 9;

  private static final int LAYOUT_FRAGMENTSHARECONTAINER = 10;

  private static final int LAYOUT_FRAGMENTZHAIRELATEDMAIN = 11;

  private static final int LAYOUT_ITEMFOLLOWADAPTERHEAD = 16;

  private static final int LAYOUT_ITEMHOMELABEL = 17;

  private static final int LAYOUT_ITEMRECYCLEDYNAMICHINT = 23;

  private static final int LAYOUT_ITEMVCHAT = 25;

  private static final int LAYOUT_LAYOUTBANNER = 26;

  private static final int LAYOUT_LAYOUTMOMENTCOMMON = 27;

  private static final int LAYOUT_RECYCLEITEMDYNAMICEMPTYHOLDER = 28;

  private static final int LAYOUT_RECYCLEITEMDYNAMICLISTMUILTI = 29;

  private static final int LAYOUT_RECYCLEITEMDYNAMICMESSAGE = 30;

  private static final int LAYOUT_ITEMBANNER = 12;

  private static final int LAYOUT_ITEMFOLLOW = 15;

  private static final int LAYOUT_ITEMLIVE = 18;

  private static final int LAYOUT_ITEMMOMENTMORE = 19;

  private static final int LAYOUT_ITEMMOMENTSHTML = 20;

  private static final int LAYOUT_ITEMMOMENTSPICTURE = 21;

  private static final int LAYOUT_ITEMMOMENTSVIDEO = 22;
  private static final int LAYOUT_FRAGMENTCAREABOUTLIVECONTAINERLAYOUT = 101;
  private static final int LAYOUT_FRAGMENTCOUNTRYANCHORLIST = 102;
  private static final int LAYOUT_FRAGMENTCOUNTRYFILTER = 103;
  private static final int LAYOUT_FRAGMENTHOTLIVECONTAINER = 104;
  private static final int LAYOUT_FRAGMENTLIVELISTITEMPAGE = 105;
  private static final int LAYOUT_FRAGMENTMAIN = 106;
  private static final int LAYOUT_FRAGMENTSINGLELIVEBASECONTAINERLAYOUT = 107;
  private static final int LAYOUT_FRAGMENTSINGLELIVEBASELAYOUT = 108;
  private static final int LAYOUT_FRAGMENTTHEMELIVE = 109;
  private static final int LAYOUT_HOMELABELSELECT = 110;
  private static final int LAYOUT_ITEMCARELIVERECYCLERVIEW = 111;
  private static final int LAYOUT_ITEMCAREPRIVATELIVELAYOUTONLINE = 112;
  private static final int LAYOUT_ITEMCARESINGLELIVELINEOFFLAYOUT = 113;
  private static final int LAYOUT_ITEMHOTLIVERECYCLERVIEWFOREIGN = 114;
  private static final int LAYOUT_ITEMHOTPRIVATELIVELAYOUTFOREIGN = 115;
  private static final int LAYOUT_ITEMHOTPRIVATELIVELAYOUTFOREIGNMULTICOLUMN = 116;
  private static final int LAYOUT_ITEMNEWSHOWLIVERECYCLERVIEW = 117;
  private static final int LAYOUT_ITEMNEWESTLIVERECYCLERVIEW = 118;
  private static final int LAYOUT_ITEMRECYCLERCOUNTRYANCHOR = 119;
  private static final int LAYOUT_ITEMRECYCLERCOUNTRYANCHORNOMAL = 120;
  private static final int LAYOUT_ITEMSAMECITYVOICELIVELAYOUT = 121;
  private static final int LAYOUT_ITEMTHEMELIVERECYCLERVIEW = 122;
  private static final int LAYOUT_POPUPLABELFILTER = 123;
  private static final int LAYOUT_RECYCLEHOMECOUNTRYFILTER = 124;
  private static final int LAYOUT_RECYCLEHOMELABELFILTER = 125;

  /**
   * Translates R.layout ids, which are large resource integers, into the compact codes 2..30 used
   * as switch cases. The initial capacity of 23 equals the number of entries put in below, so the
   * array does not need to grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // A resource id that is never put into this table comes back as 0 from get, which both
    // getDataBinder overloads turn into a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_message_hint, LAYOUT_FRAGMENTDYNAMICMESSAGEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_square, LAYOUT_FRAGMENTDYNAMICSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_all, LAYOUT_FRAGMENTHOMEPAGEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_common_list, LAYOUT_FRAGMENTHOMEPAGECOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_follow, LAYOUT_FRAGMENTHOMEPAGEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_shares, LAYOUT_FRAGMENTHOMEPAGESHARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_container, LAYOUT_FRAGMENTSHARECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zhai_related_main, LAYOUT_FRAGMENTZHAIRELATEDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_adapter_head, LAYOUT_ITEMFOLLOWADAPTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_label, LAYOUT_ITEMHOMELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_dynamic_hint, LAYOUT_ITEMRECYCLEDYNAMICHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vchat, LAYOUT_ITEMVCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_common, LAYOUT_LAYOUTMOMENTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_dynamic_empty_holder, LAYOUT_RECYCLEITEMDYNAMICEMPTYHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_dynamic_list_muilti, LAYOUT_RECYCLEITEMDYNAMICLISTMUILTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_dynamic_message, LAYOUT_RECYCLEITEMDYNAMICMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_more, LAYOUT_ITEMMOMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments_html, LAYOUT_ITEMMOMENTSHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments_picture, LAYOUT_ITEMMOMENTSPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments_video, LAYOUT_ITEMMOMENTSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_careabout_live_container_layout, LAYOUT_FRAGMENTCAREABOUTLIVECONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_anchor_list, LAYOUT_FRAGMENTCOUNTRYANCHORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_filter, LAYOUT_FRAGMENTCOUNTRYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_live_container, LAYOUT_FRAGMENTHOTLIVECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_livelist_item_page, LAYOUT_FRAGMENTLIVELISTITEMPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_live_base_container_layout, LAYOUT_FRAGMENTSINGLELIVEBASECONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_live_base_layout, LAYOUT_FRAGMENTSINGLELIVEBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_live, LAYOUT_FRAGMENTTHEMELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_label_select, LAYOUT_HOMELABELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_live_recyclerview, LAYOUT_ITEMCARELIVERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_private_live_layout_online, LAYOUT_ITEMCAREPRIVATELIVELAYOUTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_care_single_live_line_off_layout, LAYOUT_ITEMCARESINGLELIVELINEOFFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_live_recyclerview_foreign, LAYOUT_ITEMHOTLIVERECYCLERVIEWFOREIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_private_live_layout_foreign, LAYOUT_ITEMHOTPRIVATELIVELAYOUTFOREIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_private_live_layout_foreign_multi_column, LAYOUT_ITEMHOTPRIVATELIVELAYOUTFOREIGNMULTICOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_show_live_recyclerview, LAYOUT_ITEMNEWSHOWLIVERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newest_live_recyclerview, LAYOUT_ITEMNEWESTLIVERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_country_anchor, LAYOUT_ITEMRECYCLERCOUNTRYANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_country_anchor_nomal, LAYOUT_ITEMRECYCLERCOUNTRYANCHORNOMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_samecity_voice_live_layout, LAYOUT_ITEMSAMECITYVOICELIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_live_recyclerview, LAYOUT_ITEMTHEMELIVERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_label_filter, LAYOUT_POPUPLABELFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_home_country_filter, LAYOUT_RECYCLEHOMECOUNTRYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_home_label_filter, LAYOUT_RECYCLEHOMELABELFILTER);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null for layout ids not in the
   * table, leaving the caller free to ask another mapper. It throws RuntimeException when the root
   * view has no tag, and IllegalArgumentException when the tag differs from the string expected
   * for layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A lookup of an unknown id yields 0 rather than throwing, so ids belonging to other modules
    // pass through harmlessly.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id has matched, so views of layouts outside this table are
      // never required to carry a tag for this method.
      final Object tag = view.getTag();
      // A matched layout whose root has no tag cannot be verified, so the call fails here instead
      // of building a binding against an unknown view tree.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDYNAMICMESSAGEHINT: {
          // Each case compares the tag with a fixed string that is also a key of
          // InnerLayoutIdLookup. Calling equals on the literal lets any tag object be passed
          // without a cast or a null risk. A mismatch means the view did not come from the layout
          // that layoutId names, and the call throws rather than binding the wrong fields.
          if ("layout/fragment_dynamic_message_hint_0".equals(tag)) {
            return new FragmentDynamicMessageHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_message_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDYNAMICSQUARE: {
          if ("layout/fragment_dynamic_square_0".equals(tag)) {
            return new FragmentDynamicSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dynamic_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEALL: {
          if ("layout/fragment_homepage_all_0".equals(tag)) {
            return new FragmentHomepageAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGECOMMONLIST: {
          if ("layout/fragment_homepage_common_list_0".equals(tag)) {
            return new FragmentHomepageCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEFOLLOW: {
          if ("layout/fragment_homepage_follow_0".equals(tag)) {
            return new FragmentHomepageFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGESHARES: {
          if ("layout/fragment_homepage_shares_0".equals(tag)) {
            return new FragmentHomepageSharesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_shares is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN2: {
          if ("layout/fragment_main2_0".equals(tag)) {
            return new FragmentMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARECONTAINER: {
          if ("layout/fragment_share_container_0".equals(tag)) {
            return new FragmentShareContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZHAIRELATEDMAIN: {
          if ("layout/fragment_zhai_related_main_0".equals(tag)) {
            return new FragmentZhaiRelatedMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zhai_related_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWADAPTERHEAD: {
          if ("layout/item_follow_adapter_head_0".equals(tag)) {
            return new ItemFollowAdapterHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_adapter_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELABEL: {
          if ("layout/item_home_label_0".equals(tag)) {
            return new ItemHomeLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEDYNAMICHINT: {
          if ("layout/item_recycle_dynamic_hint_0".equals(tag)) {
            return new ItemRecycleDynamicHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_dynamic_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVCHAT: {
          if ("layout/item_vchat_0".equals(tag)) {
            return new ItemVchatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vchat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          if ("layout/layout_banner_0".equals(tag)) {
            return new LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMOMENTCOMMON: {
          if ("layout/layout_moment_common_0".equals(tag)) {
            // This layout's binding constructor takes an array of root views, so the single view
            // is wrapped in a one-element array. The View[] overload below passes its whole array
            // through instead.
            return new LayoutMomentCommonBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_moment_common is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMDYNAMICEMPTYHOLDER: {
          if ("layout/recycle_item_dynamic_empty_holder_0".equals(tag)) {
            return new RecycleItemDynamicEmptyHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_dynamic_empty_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMDYNAMICLISTMUILTI: {
          if ("layout/recycle_item_dynamic_list_muilti_0".equals(tag)) {
            return new RecycleItemDynamicListMuiltiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_dynamic_list_muilti is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMDYNAMICMESSAGE: {
          if ("layout/recycle_item_dynamic_message_0".equals(tag)) {
            return new RecycleItemDynamicMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_dynamic_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVE: {
          if ("layout/item_live_0".equals(tag)) {
            return new ItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTMORE: {
          if ("layout/item_moment_more_0".equals(tag)) {
            return new ItemMomentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSHTML: {
          if ("layout/item_moments_html_0".equals(tag)) {
            return new ItemMomentsHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSPICTURE: {
          if ("layout/item_moments_picture_0".equals(tag)) {
            return new ItemMomentsPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOMENTSVIDEO: {
          if ("layout/item_moments_video_0".equals(tag)) {
            return new ItemMomentsVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_moments_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREABOUTLIVECONTAINERLAYOUT: {
          if ("layout/fragment_careabout_live_container_layout_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentCareaboutLiveContainerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_careabout_live_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYANCHORLIST: {
          if ("layout/fragment_country_anchor_list_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentCountryAnchorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_anchor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYFILTER: {
          if ("layout/fragment_country_filter_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentCountryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTLIVECONTAINER: {
          if ("layout/fragment_hot_live_container_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentHotLiveContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_live_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVELISTITEMPAGE: {
          if ("layout/fragment_livelist_item_page_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentLivelistItemPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_livelist_item_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLELIVEBASECONTAINERLAYOUT: {
          if ("layout/fragment_single_live_base_container_layout_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentSingleLiveBaseContainerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_live_base_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLELIVEBASELAYOUT: {
          if ("layout/fragment_single_live_base_layout_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentSingleLiveBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_live_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMELIVE: {
          if ("layout/fragment_theme_live_0".equals(tag)) {
            return new com.ixtevo.main.databinding.FragmentThemeLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_live is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELABELSELECT: {
          if ("layout/home_label_select_0".equals(tag)) {
            return new com.ixtevo.main.databinding.HomeLabelSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_label_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARELIVERECYCLERVIEW: {
          if ("layout/item_care_live_recyclerview_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemCareLiveRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_care_live_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAREPRIVATELIVELAYOUTONLINE: {
          if ("layout/item_care_private_live_layout_online_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemCarePrivateLiveLayoutOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_care_private_live_layout_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARESINGLELIVELINEOFFLAYOUT: {
          if ("layout/item_care_single_live_line_off_layout_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemCareSingleLiveLineOffLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_care_single_live_line_off_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTLIVERECYCLERVIEWFOREIGN: {
          if ("layout/item_hot_live_recyclerview_foreign_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemHotLiveRecyclerviewForeignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_live_recyclerview_foreign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTPRIVATELIVELAYOUTFOREIGN: {
          if ("layout/item_hot_private_live_layout_foreign_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_private_live_layout_foreign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTPRIVATELIVELAYOUTFOREIGNMULTICOLUMN: {
          if ("layout/item_hot_private_live_layout_foreign_multi_column_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemHotPrivateLiveLayoutForeignMultiColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_private_live_layout_foreign_multi_column is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSHOWLIVERECYCLERVIEW: {
          if ("layout/item_new_show_live_recyclerview_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemNewShowLiveRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_show_live_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWESTLIVERECYCLERVIEW: {
          if ("layout/item_newest_live_recyclerview_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemNewestLiveRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newest_live_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERCOUNTRYANCHOR: {
          if ("layout/item_recycler_country_anchor_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemRecyclerCountryAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_country_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERCOUNTRYANCHORNOMAL: {
          if ("layout/item_recycler_country_anchor_nomal_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemRecyclerCountryAnchorNomalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_country_anchor_nomal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMECITYVOICELIVELAYOUT: {
          if ("layout/item_samecity_voice_live_layout_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemSamecityVoiceLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_samecity_voice_live_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEMELIVERECYCLERVIEW: {
          if ("layout/item_theme_live_recyclerview_0".equals(tag)) {
            return new com.ixtevo.main.databinding.ItemThemeLiveRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_live_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPLABELFILTER: {
          if ("layout/popup_label_filter_0".equals(tag)) {
            return new com.ixtevo.main.databinding.PopupLabelFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_label_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEHOMECOUNTRYFILTER: {
          if ("layout/recycle_home_country_filter_0".equals(tag)) {
            return new com.ixtevo.main.databinding.RecycleHomeCountryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_home_country_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEHOMELABELFILTER: {
          if ("layout/recycle_home_label_filter_0".equals(tag)) {
            return new com.ixtevo.main.databinding.RecycleHomeLabelFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_home_label_filter is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not one of this module's layouts. A code that is in the lookup
    // table but has no switch case would also land here, so adding a layout constant without a
    // matching case yields null rather than an error.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. Only layout_moment_common and
   * view_dynamic_column are handled. Every other layout in the table falls through the switch and
   * returns null even though its id matched. The tag is taken from the first view only; the
   * remaining views are handed to the binding unchecked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] from throwing
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is required to carry the tag. A null tag there throws just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMOMENTCOMMON: {
          if ("layout/layout_moment_common_0".equals(tag)) {
            return new LayoutMomentCommonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_moment_common is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Null tags and unknown strings
   * both give 0. For example, "layout/item_vchat_0" gives R.layout.item_vchat, while
   * "layout/item_vchat_1" gives 0 because only the _0 keys are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The unboxing to int happens only after the null check on the map result, so a missing key
    // cannot cause a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a BR id in InnerBrLookup. It returns null when the id has
   * no entry, which is SparseArray.get's default. For example, 8 gives "bean" and 10 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds new mapper instances of the modules this one depends on, so no list is shared
   * between callers. The capacity of 6 equals the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper comes from the data binding library itself; the others belong to
    // the modules this one is built with.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtevo.hot.data.DataBinderMapperImpl());
    result.add(new com.ixtevo.lib.ui.DataBinderMapperImpl());
    result.add(new com.ixtevo.log.DataBinderMapperImpl());
    result.add(new com.kelin.mvvmlight.DataBinderMapperImpl());
    result.add(new com.ixnetor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id to name table in its own nested class. The JVM initialises a nested class only
   * on first use, so the table is filled the first time convertBrIdToString reads it rather than
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 names "_all", the entry that stands for every bindable property at once. Ids 1 to 9
      // each name one property, and ids outside 0..9 have no name.
      sKeys.put(0, "_all");
      sKeys.put(1, "isMulti");
      sKeys.put(2, "cover");
      sKeys.put(3, "view");
      sKeys.put(4, "homepageListView");
      sKeys.put(5, "presenter");
      sKeys.put(6, "peopleCount");
      sKeys.put(7, "position");
      sKeys.put(8, "bean");
      sKeys.put(9, "room");
    }
  }

  /**
   * Tag string to R.layout id table used by getLayoutId. Its keys are the same literals that the
   * getDataBinder switches compare against, so a renamed layout must be changed in both places or
   * lookups in one direction will fail. As a nested class, it is filled only on the first
   * getLayoutId call that gets past the null check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Every key follows the pattern "layout/<resource name>_0" and maps to that resource's
      // R.layout id, with one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/fragment_dynamic_message_hint_0", R.layout.fragment_dynamic_message_hint);
      sKeys.put("layout/fragment_dynamic_square_0", R.layout.fragment_dynamic_square);
      sKeys.put("layout/fragment_homepage_all_0", R.layout.fragment_homepage_all);
      sKeys.put("layout/fragment_homepage_common_list_0", R.layout.fragment_homepage_common_list);
      sKeys.put("layout/fragment_homepage_follow_0", R.layout.fragment_homepage_follow);
      sKeys.put("layout/fragment_homepage_shares_0", R.layout.fragment_homepage_shares);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_main2_0", R.layout.fragment_main2);
      sKeys.put("layout/fragment_share_container_0", R.layout.fragment_share_container);
      sKeys.put("layout/fragment_zhai_related_main_0", R.layout.fragment_zhai_related_main);
      sKeys.put("layout/item_follow_adapter_head_0", R.layout.item_follow_adapter_head);
      sKeys.put("layout/item_home_label_0", R.layout.item_home_label);
      sKeys.put("layout/item_recycle_dynamic_hint_0", R.layout.item_recycle_dynamic_hint);
      sKeys.put("layout/item_vchat_0", R.layout.item_vchat);
      sKeys.put("layout/layout_banner_0", R.layout.layout_banner);
      sKeys.put("layout/layout_moment_common_0", R.layout.layout_moment_common);
      sKeys.put("layout/recycle_item_dynamic_empty_holder_0", R.layout.recycle_item_dynamic_empty_holder);
      sKeys.put("layout/recycle_item_dynamic_list_muilti_0", R.layout.recycle_item_dynamic_list_muilti);
      sKeys.put("layout/recycle_item_dynamic_message_0", R.layout.recycle_item_dynamic_message);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_live_0", R.layout.item_live);
      sKeys.put("layout/item_moment_more_0", R.layout.item_moment_more);
      sKeys.put("layout/item_moments_html_0", R.layout.item_moments_html);
      sKeys.put("layout/item_moments_picture_0", R.layout.item_moments_picture);
      sKeys.put("layout/item_moments_video_0", R.layout.item_moments_video);
      sKeys.put("layout/fragment_careabout_live_container_layout_0", R.layout.fragment_careabout_live_container_layout);
      sKeys.put("layout/fragment_country_anchor_list_0", R.layout.fragment_country_anchor_list);
      sKeys.put("layout/fragment_country_filter_0", R.layout.fragment_country_filter);
      sKeys.put("layout/fragment_hot_live_container_0", R.layout.fragment_hot_live_container);
      sKeys.put("layout/fragment_livelist_item_page_0", R.layout.fragment_livelist_item_page);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_single_live_base_container_layout_0", R.layout.fragment_single_live_base_container_layout);
      sKeys.put("layout/fragment_single_live_base_layout_0", R.layout.fragment_single_live_base_layout);
      sKeys.put("layout/fragment_theme_live_0", R.layout.fragment_theme_live);
      sKeys.put("layout/home_label_select_0", R.layout.home_label_select);
      sKeys.put("layout/item_care_live_recyclerview_0", R.layout.item_care_live_recyclerview);
      sKeys.put("layout/item_care_private_live_layout_online_0", R.layout.item_care_private_live_layout_online);
      sKeys.put("layout/item_care_single_live_line_off_layout_0", R.layout.item_care_single_live_line_off_layout);
      sKeys.put("layout/item_hot_live_recyclerview_foreign_0", R.layout.item_hot_live_recyclerview_foreign);
      sKeys.put("layout/item_hot_private_live_layout_foreign_0", R.layout.item_hot_private_live_layout_foreign);
      sKeys.put("layout/item_hot_private_live_layout_foreign_multi_column_0", R.layout.item_hot_private_live_layout_foreign_multi_column);
      sKeys.put("layout/item_new_show_live_recyclerview_0", R.layout.item_new_show_live_recyclerview);
      sKeys.put("layout/item_newest_live_recyclerview_0", R.layout.item_newest_live_recyclerview);
      sKeys.put("layout/item_recycler_country_anchor_0", R.layout.item_recycler_country_anchor);
      sKeys.put("layout/item_recycler_country_anchor_nomal_0", R.layout.item_recycler_country_anchor_nomal);
      sKeys.put("layout/item_samecity_voice_live_layout_0", R.layout.item_samecity_voice_live_layout);
      sKeys.put("layout/item_theme_live_recyclerview_0", R.layout.item_theme_live_recyclerview);
      sKeys.put("layout/popup_label_filter_0", R.layout.popup_label_filter);
      sKeys.put("layout/recycle_home_country_filter_0", R.layout.recycle_home_country_filter);
      sKeys.put("layout/recycle_home_label_filter_0", R.layout.recycle_home_label_filter);
    }
  }
}
