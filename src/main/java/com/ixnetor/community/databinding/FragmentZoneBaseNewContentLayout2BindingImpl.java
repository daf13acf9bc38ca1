/*
 * At construction, mapBindings walks the inflated tree into an 18-slot array. The constructor
 * casts the slots into the base class fields, registers contentLayout as a contained binding and
 * schedules a first pass. A single dirty bit, 0x1, means everything must be redone. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to contentLayout, so
 * the included layout rebinds, reports pending work and observes with the same owner as this one.
 * setVariable and onFieldChange refuse every id, since no variable or observed field exists here.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binds fragment_zone_base_new_content_layout2. Its views are found by id and its included layout; it has no binding expressions, so each pass
 * only clears the dirty flags and passes on to the included binding.
 */
public class FragmentZoneBaseNewContentLayout2BindingImpl extends FragmentZoneBaseNewContentLayout2Binding {

    /**
     * Created once for the class and shared by every instance; its count of 18 must equal the
     * count passed to mapBindings below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 2 is the parent view, which is scrollContent. The include is inflated from
        // view_zone_page_content_version2 and its binding lands in slot 4, which the constructor
        // casts to contentLayout.
        sIncludes.setIncludes(2,
            new String[] {"view_zone_page_content_version2"},
            new int[] {4},
            new int[] {R.layout.view_zone_page_content_version2});
        // Maps view ids to slots 1, 3 and 5 through 17. Slots 0 and 2 are not listed because those
        // two views are found by their tags, and slot 4 holds the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.zone_header, 3);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.nickname_level_view, 7);
        sViewsWithIds.put(R.id.firefly_number, 8);
        sViewsWithIds.put(R.id.status_await, 9);
        sViewsWithIds.put(R.id.web_showing, 10);
        sViewsWithIds.put(R.id.operate_more, 11);
        sViewsWithIds.put(R.id.bottom_operate_layout, 12);
        sViewsWithIds.put(R.id.bottom_care_btn, 13);
        sViewsWithIds.put(R.id.bottom_care_tv, 14);
        sViewsWithIds.put(R.id.bottom_addfriend_and_chat_btn, 15);
        sViewsWithIds.put(R.id.bottom_addfriend_tv, 16);
        sViewsWithIds.put(R.id.bottom_singlelive_btn, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentZoneBaseNewContentLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, because the base
        // constructor needs the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to its field's type; for example, backBtn comes from slot 6, mapped from
     * R.id.back_btn, and scrollview from slot 1. A wrong slot here fails with ClassCastException
     * when the binding is created.
     */
    private FragmentZoneBaseNewContentLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (com.ixnetor.community.databinding.ViewZonePageContentVersion2Binding) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.ixnetor.community.ui.widget.NickNameLevelView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixnetor.community.ui.biz.zone.view.MyScrollView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.ixnetor.community.ui.biz.zone.view.ZoneHeaderViewVersion2) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and scrollContent were found by their tags; once found, those tags are cleared.
        this.mboundView0.setTag(null);
        this.scrollContent.setTag(null);
        setContainedBinding(this.contentLayout);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the dirty bit so the first pass runs; nothing is bound until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x1 is the only bit.
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so one call redoes both layouts.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's bit is set or if the included binding has work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Always returns false: the layout declares no variables, so any id is reported as not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same owner's lifecycle.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the local field count is 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock, so a bit set by another thread after this point starts
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work of the pass: run the included binding's pending bindings now.
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
