/*
 * Resolves the header views and routes clicks on six of them to the bound MyInfoHeaderView. The
 * public constructor has mapBindings fill a sixteen-slot array. The private one passes the slots
 * to the parent, then builds one OnClickListener per clickable view with this binding and a source
 * id equal to that view's slot, and invalidates everything. executeBindings attaches those
 * listeners only when flag 0x2 is set, which is true on the first pass and after invalidateAll. A
 * click arrives at _internalCallbackOnClick, which reads mMyInfoHeaderView at that moment, so
 * replacing the variable later needs no new listeners.
 */
package com.ixnetor.community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnetor.community.R;

public class ViewMyinfoHeaderLayoutBindingImpl extends ViewMyinfoHeaderLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 7 to 15. Slots 1 to 6 are the clickable views found by
        // lookup tag, and slot 0 is the root. nick_name_tv's id comes from the com.ixtevo.main R
        // class.
        sViewsWithIds.put(R.id.avatar_layout, 7);
        sViewsWithIds.put(com.ixtevo.main.R.id.nick_name_tv, 8);
        sViewsWithIds.put(R.id.firfly_number_tv, 9);
        sViewsWithIds.put(R.id.firfly_number_tv_copy, 10);
        sViewsWithIds.put(R.id.level_icon, 11);
        sViewsWithIds.put(R.id.friend_count, 12);
        sViewsWithIds.put(R.id.care_count, 13);
        sViewsWithIds.put(R.id.fans_count, 14);
        sViewsWithIds.put(R.id.yz_fans_follow_unread_num, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback175;
    @NonNull
    private final android.view.View.OnClickListener mCallback173;
    @NonNull
    private final android.view.View.OnClickListener mCallback174;
    @NonNull
    private final android.view.View.OnClickListener mCallback171;
    @NonNull
    private final android.view.View.OnClickListener mCallback172;
    @NonNull
    private final android.view.View.OnClickListener mCallback170;

    public ViewMyinfoHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in 0, the six tagged clickable views in 1 to 6 and the nine id-mapped
        // views in 7 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewMyinfoHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order. For example,
        // headerBgIv is read from slot 1, rightIconToZone from slot 2 and avatarLayout from slot
        // 7.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixtevo.image.YzImageView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[3]
            , (com.ixtevo.image.YzImageView) bindings[1]
            , (com.ixtevo.image.YzImageView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[15]
            );
        // Each view found by tag has that tag cleared once it is stored, and afterwards setRootTag
        // records this binding on the root.
        this.careLayout.setTag(null);
        this.fansLayout.setTag(null);
        this.friendLayout.setTag(null);
        this.headerAvatar.setTag(null);
        this.headerBgIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightIconToZone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback173 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback174 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback171 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback172 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback170 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests before attaching listeners. The
                // starting value of all ones also contains it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, and true again after
            // setMyInfoHeaderView or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // myInfoHeaderView is the only variable id accepted here. Any other id returns false and leaves the
        // binding unchanged.
        if (com.ixnetor.community.BR.myInfoHeaderView == variableId) {
            setMyInfoHeaderView((com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInfoHeaderView(@Nullable com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView MyInfoHeaderView) {
        // Setting bit 0x1 triggers a rebind, but executeBindings tests only 0x2. The new value
        // therefore reaches the views only through the callbacks, which read this field when
        // clicked.
        this.mMyInfoHeaderView = MyInfoHeaderView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that BR.myInfoHeaderView changed.
        notifyPropertyChanged(com.ixnetor.community.BR.myInfoHeaderView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0), so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed under the lock, so bits set by a setter during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;
        // Example: after setMyInfoHeaderView alone the flags are 0x1, and 0x1 & 0x2 is 0, so this
        // block is skipped and the existing listeners stay.
        if ((dirtyFlags & 0x2L) != 0) {
            this.careLayout.setOnClickListener(mCallback174);
            this.fansLayout.setOnClickListener(mCallback175);
            this.friendLayout.setOnClickListener(mCallback173);
            this.headerAvatar.setOnClickListener(mCallback172);
            this.headerBgIv.setOnClickListener(mCallback170);
            this.rightIconToZone.setOnClickListener(mCallback171);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case forwards the same way, so MyInfoHeaderView.onClick can tell the six views
        // apart only by the view argument. An id outside 1 to 6 matches no case and is ignored.
        switch(sourceId) {
            // Source id 1: headerBgIv.
            case 1: {
                // localize variables for thread safety
                // myInfoHeaderView != null
                boolean myInfoHeaderViewJavaLangObjectNull = false;
                // myInfoHeaderView
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;



                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                // If no MyInfoHeaderView has been set, the click is dropped without error.
                if (myInfoHeaderViewJavaLangObjectNull) {




                    myInfoHeaderView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2: rightIconToZone.
            case 2: {
                // localize variables for thread safety
                // myInfoHeaderView != null
                boolean myInfoHeaderViewJavaLangObjectNull = false;
                // myInfoHeaderView
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;



                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                if (myInfoHeaderViewJavaLangObjectNull) {




                    myInfoHeaderView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3: headerAvatar.
            case 3: {
                // localize variables for thread safety
                // myInfoHeaderView != null
                boolean myInfoHeaderViewJavaLangObjectNull = false;
                // myInfoHeaderView
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;



                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                if (myInfoHeaderViewJavaLangObjectNull) {




                    myInfoHeaderView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4: friendLayout.
            case 4: {
                // localize variables for thread safety
                // myInfoHeaderView != null
                boolean myInfoHeaderViewJavaLangObjectNull = false;
                // myInfoHeaderView
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;



                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                if (myInfoHeaderViewJavaLangObjectNull) {




                    myInfoHeaderView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5: careLayout.
            case 5: {
                // localize variables for thread safety
                // myInfoHeaderView != null
                boolean myInfoHeaderViewJavaLangObjectNull = false;
                // myInfoHeaderView
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;



                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                if (myInfoHeaderViewJavaLangObjectNull) {




                    myInfoHeaderView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6: fansLayout.
            case 6: {
                // localize variables for thread safety
                // myInfoHeaderView != null
                boolean myInfoHeaderViewJavaLangObjectNull = false;
                // myInfoHeaderView
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoHeaderView myInfoHeaderView = mMyInfoHeaderView;



                myInfoHeaderViewJavaLangObjectNull = (myInfoHeaderView) != (null);
                if (myInfoHeaderViewJavaLangObjectNull) {




                    myInfoHeaderView.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myInfoHeaderView
        flag 1 (0x2L): null
        flag mapping end*/
}
