/*
 * Concrete binding for the settings layout. Construction runs mapBindings over the root, which
 * fills an array with one slot per ID'd view, and passes those slots to the parent constructor as
 * typed fields. It then keeps the root LinearLayout, tags the root with this binding and marks
 * everything dirty. The layout has no variables and no observed fields, so a rebind only clears
 * the dirty flags. All reads and writes of mDirtyFlags happen under the instance lock.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Null means no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the
        // IDs take slots 1 through 35. For example, R.id.change_language maps to 23, and the
        // private constructor passes bindings[23] as the changeLanguage argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.ll_facebook_head, 2);
        sViewsWithIds.put(R.id.yziv_facebook_icon, 3);
        sViewsWithIds.put(R.id.ll_twitter_head, 4);
        sViewsWithIds.put(R.id.yziv_twitter_icon, 5);
        sViewsWithIds.put(R.id.ll_line_head, 6);
        sViewsWithIds.put(R.id.yziv_line_icon, 7);
        sViewsWithIds.put(R.id.ll_weixin_head, 8);
        sViewsWithIds.put(R.id.yziv_weixin_icon, 9);
        sViewsWithIds.put(R.id.ll_id_head, 10);
        sViewsWithIds.put(R.id.yziv_id_icon, 11);
        sViewsWithIds.put(R.id.view_phone_item, 12);
        sViewsWithIds.put(R.id.view_modify_pwd, 13);
        sViewsWithIds.put(R.id.privacy_setting, 14);
        sViewsWithIds.put(R.id.gf_certification, 15);
        sViewsWithIds.put(R.id.video_live_item_switch, 16);
        sViewsWithIds.put(R.id.voice_live_price, 17);
        sViewsWithIds.put(R.id.video_live_price, 18);
        sViewsWithIds.put(R.id.view_sound_tips, 19);
        sViewsWithIds.put(R.id.view_shake_tips, 20);
        sViewsWithIds.put(R.id.stranger_message_switch, 21);
        sViewsWithIds.put(R.id.view_drift_bottle, 22);
        sViewsWithIds.put(R.id.change_language, 23);
        sViewsWithIds.put(R.id.view_invisible_set, 24);
        sViewsWithIds.put(R.id.view_launch_sound, 25);
        sViewsWithIds.put(R.id.live_settings, 26);
        sViewsWithIds.put(R.id.view_check_version_update, 27);
        sViewsWithIds.put(R.id.view_to_official_website, 28);
        sViewsWithIds.put(R.id.view_to_help, 29);
        sViewsWithIds.put(R.id.view_to_score, 30);
        sViewsWithIds.put(R.id.view_language, 31);
        sViewsWithIds.put(R.id.view_clear_cache, 32);
        sViewsWithIds.put(R.id.progress_clear_cache, 33);
        sViewsWithIds.put(R.id.view_network_detect, 34);
        sViewsWithIds.put(R.id.view_exit_login, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length: the root at index 0 plus the 35 ID slots above. An ID mapped to
        // 36 without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order. The first
     * argument is slot 23 (change_language), and the fourth is slot 2 (ll_facebook_head).
     */
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.util.SettingItem) bindings[23]
            , (com.ixnetor.common.util.SettingItem) bindings[15]
            , (com.ixnetor.common.util.SettingItem) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixnetor.common.util.SettingItem) bindings[14]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.ScrollView) bindings[1]
            , (com.ixnetor.common.util.SettingItem) bindings[21]
            , (com.ixnetor.common.util.SettingItem) bindings[16]
            , (com.ixnetor.common.util.SettingItem) bindings[18]
            , (com.ixnetor.common.util.SettingItem) bindings[27]
            , (com.ixnetor.common.util.SettingItem) bindings[32]
            , (com.ixnetor.common.util.SettingItem) bindings[22]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[35]
            , (com.ixnetor.common.util.SettingItem) bindings[24]
            , (com.ixnetor.common.util.SettingItem) bindings[31]
            , (com.ixnetor.common.util.SettingItem) bindings[25]
            , (com.ixnetor.common.util.SettingItem) bindings[13]
            , (com.ixnetor.common.util.SettingItem) bindings[34]
            , (com.ixnetor.common.util.SettingItem) bindings[12]
            , (com.ixnetor.common.util.SettingItem) bindings[20]
            , (com.ixnetor.common.util.SettingItem) bindings[19]
            , (com.ixnetor.common.util.SettingItem) bindings[29]
            , (com.ixnetor.common.util.SettingItem) bindings[28]
            , (com.ixnetor.common.util.SettingItem) bindings[30]
            , (com.ixnetor.common.util.SettingItem) bindings[17]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[11]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[5]
            , (com.ixtevo.image.YzImageView) bindings[9]
            );
        // Slot 0 holds the mapped root; the cast means the layout's root element must be a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the view. This runs before setRootTag, so the
        // binding tag written there is not erased if this view is also the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind, so hasPendingBindings reports true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here because hasPendingBindings only tests for a nonzero
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending state comes only from the flags, since this binding holds no child bindings to
        // ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0, so no observers exist. The
        // method always returns false and so never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. An invalidateAll that runs after this
        // point sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
