/*
 * Binds the zone page content layout to typed view fields. A static table gives 53 view ids the
 * slots 1 to 53 of a 54-slot array, and mapBindings fills that array from the inflated tree, with
 * the root at slot 0. The private constructor then casts each slot and passes it to the superclass
 * in that constructor's parameter order. Nothing here stores a variable or evaluates an
 * expression, so mDirtyFlags is the only state: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it under the same lock without
 * touching any view.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class ViewZonePageContentVersion2BindingImpl extends ViewZonePageContentVersion2Binding  {

    /**
     * Null because no other layout is included, so mapBindings creates no nested bindings and
     * hasPendingBindings only has to check this binding's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. A view in the tree whose id is
     * listed here is stored at that slot, while a listed id with no matching view leaves its slot
     * null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Worked example: cityview maps to 1, so bindings[1] is the view that the private
        // constructor casts to CityView. Slot numbers here must agree with those casts.
        sViewsWithIds.put(R.id.cityview, 1);
        sViewsWithIds.put(R.id.nickname_level_view, 2);
        sViewsWithIds.put(R.id.iv_be_guardian, 3);
        sViewsWithIds.put(R.id.item_fireflyid, 4);
        sViewsWithIds.put(R.id.pretty_bg, 5);
        sViewsWithIds.put(R.id.footseen_id, 6);
        sViewsWithIds.put(R.id.level_icon, 7);
        sViewsWithIds.put(R.id.sex_age_view, 8);
        sViewsWithIds.put(R.id.level_tv, 9);
        sViewsWithIds.put(R.id.constellation_tv, 10);
        sViewsWithIds.put(R.id.expand_text_view, 11);
        sViewsWithIds.put(R.id.expandable_text, 12);
        sViewsWithIds.put(R.id.expand_collapse, 13);
        sViewsWithIds.put(R.id.friend_layout, 14);
        sViewsWithIds.put(R.id.friends_count, 15);
        sViewsWithIds.put(R.id.careabout_layout, 16);
        sViewsWithIds.put(R.id.careabout_count, 17);
        sViewsWithIds.put(R.id.fans_layout, 18);
        sViewsWithIds.put(R.id.fans_count, 19);
        sViewsWithIds.put(R.id.zone_base_small_head, 20);
        sViewsWithIds.put(R.id.photo_layout, 21);
        sViewsWithIds.put(R.id.photo_tv, 22);
        sViewsWithIds.put(R.id.photo_recyclerView, 23);
        sViewsWithIds.put(R.id.video_layout, 24);
        sViewsWithIds.put(R.id.video_tv, 25);
        sViewsWithIds.put(R.id.video_recyclerView, 26);
        sViewsWithIds.put(R.id.first_three_firefly_income_header_layout, 27);
        sViewsWithIds.put(R.id.firefly_text, 28);
        sViewsWithIds.put(R.id.first_layout, 29);
        sViewsWithIds.put(R.id.firefly_income_first, 30);
        sViewsWithIds.put(R.id.second_layout, 31);
        sViewsWithIds.put(R.id.firefly_income_second, 32);
        sViewsWithIds.put(R.id.third_layout, 33);
        sViewsWithIds.put(R.id.firefly_income_third, 34);
        sViewsWithIds.put(R.id.view_single_live_credit, 35);
        sViewsWithIds.put(R.id.item_firefly_income, 36);
        sViewsWithIds.put(R.id.tv_fires, 37);
        sViewsWithIds.put(R.id.item_send_diamond, 38);
        sViewsWithIds.put(R.id.tv_gems, 39);
        sViewsWithIds.put(R.id.zone_zuojia, 40);
        sViewsWithIds.put(R.id.title_zuojia, 41);
        sViewsWithIds.put(R.id.zuojia_count, 42);
        sViewsWithIds.put(R.id.iv_zuojia1, 43);
        sViewsWithIds.put(R.id.empty_zuojia, 44);
        sViewsWithIds.put(R.id.linear_medal, 45);
        sViewsWithIds.put(R.id.zone_medal, 46);
        sViewsWithIds.put(R.id.empty_medal, 47);
        // the medal icons are defined in the other module's R class
        sViewsWithIds.put(com.footseen.live.R.id.iv_medal1, 48);
        sViewsWithIds.put(com.footseen.live.R.id.iv_medal2, 49);
        sViewsWithIds.put(com.footseen.live.R.id.iv_medal3, 50);
        sViewsWithIds.put(R.id.medal_right, 51);
        sViewsWithIds.put(R.id.tv_medal_arrow, 52);
        sViewsWithIds.put(R.id.item_live_time, 53);
    }

    /**
     * The array size 54 covers the root at slot 0 plus the 53 listed slots, so it must exceed the
     * highest slot in the table.
     */
    public ViewZonePageContentVersion2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ViewZonePageContentVersion2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order:
        // careabout_count sits at slot 17, so bindings[17] comes first. With 0 local fields
        // nothing is observed, which matches onFieldChange returning false. A cast that does not
        // match the inflated view's type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.ixnetor.common.ui.widget.CityView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[47]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[44]
            , (android.widget.ImageButton) bindings[13]
            , (com.ixnetor.common.ui.widget.ExpandableTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixtevo.image.YzImageView) bindings[30]
            , (com.ixtevo.image.YzImageView) bindings[32]
            , (com.ixtevo.image.YzImageView) bindings[34]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[28]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[36]
            , (com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2) bindings[4]
            , (com.ixnetor.community.ui.biz.zone.view.ZoneContentItemViewVersion2) bindings[53]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[48]
            , (com.ixtevo.image.YzImageView) bindings[49]
            , (com.ixtevo.image.YzImageView) bindings[50]
            , (com.ixtevo.image.YzImageView) bindings[43]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[51]
            , (com.ixnetor.community.ui.widget.NickNameLevelView) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.ixnetor.community.ui.biz.zone.view.MyRecyclerView) bindings[23]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[31]
            , (com.ixnetor.common.ui.widget.SexAgeView) bindings[8]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[33]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.ixnetor.community.ui.biz.zone.view.MyRecyclerView) bindings[26]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[25]
            , (com.ixnetor.community.ui.biz.zone.view.ZoneContentEvaluateItemView) bindings[35]
            , (com.ixtevo.image.YzImageView) bindings[20]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[42]
            );
        // linearZoneItem is the root at slot 0. Its tag is cleared once mapping has used it, and
        // setRootTag then records this binding on the root so that later lookups of that view
        // return it.
        this.linearZoneItem.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind, so executeBindings runs on the frame after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll may write from any thread while
        // executeBindings reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 under the lock ends the pending state. No view is written
        // afterwards, so a rebind only clears what hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
