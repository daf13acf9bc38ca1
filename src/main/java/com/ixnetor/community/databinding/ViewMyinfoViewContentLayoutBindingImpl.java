/*
 * Wires the click handling of a profile content screen: the constructor pulls 29 views out of the
 * inflated tree, builds 23 click listeners that each carry a fixed source id, and marks everything
 * dirty. The first executeBindings pass attaches those listeners to the item rows. Every click
 * comes back through _internalCallbackOnClick, which forwards the clicked view to whichever
 * MyInfoContentView is bound at that moment. mDirtyFlags is the shared state: setMyInfoContentView
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears both under the object
 * lock. Clicks that arrive while no MyInfoContentView is bound are dropped without effect.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class ViewMyinfoViewContentLayoutBindingImpl extends ViewMyinfoViewContentLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null and finds every view within
     * this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views that mapBindings cannot find by
     * tag. These are slots 24 to 28, which the constructor casts and hands to the parent; for
     * example R.id.num_feather lands in bindings[25] and is passed on as a YzTextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item_container, 24);
        sViewsWithIds.put(R.id.num_feather, 25);
        sViewsWithIds.put(R.id.text_gain_feather, 26);
        sViewsWithIds.put(R.id.num_diamond, 27);
        sViewsWithIds.put(R.id.text_send_diamond, 28);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener field holds one wrapper that forwards clicks to _internalCallbackOnClick with
     * a fixed source id. The number in a field's name is not that id: mCallback3 above carries 11
     * and the field below carries 7. All of them are final and assigned once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll runs. Bit 0x1 means the MyInfoContentView changed and bit 0x2
     * means a full rebind. The field is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ViewMyinfoViewContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array and covers slots 0 to 28: slot 0 is the root
        // ScrollView, slots 1 to 23 are the tagged views, and slots 24 to 28 are the views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ViewMyinfoViewContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own field order, not in slot order, so the indices
        // jump around. Swapping two indices would hand a row to the wrong field, or throw
        // ClassCastException when the two views have different types. The 0 is the count of
        // observed fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[6]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[3]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[14]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[22]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[10]
                , (com.ixnetor.community.ui.widget.ViewZoneInviteItem) bindings[9]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[19]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[18]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[20]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[16]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[4]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[21]
                , (com.ixnetor.community.ui.widget.ViewZoneNewTaskItem) bindings[8]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[23]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[17]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[13]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[11]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[12]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[15]
                , (android.widget.LinearLayout) bindings[24]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[27]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[28]
        );
        // After mapping, each row's tag is overwritten. Rows set here to "footSeenIcon" keep that
        // string as their tag and the rest are cleared to null, so code that later reads these
        // tags sees only these two values.
        this.itemDew.setTag("footSeenIcon");
        this.itemDiamondAccount.setTag("footSeenIcon");
        this.itemDiamondSend.setTag(null);
        this.itemFireflyIncome.setTag(null);
        this.itemFireflyWithdraw.setTag("footSeenIcon");
        this.itemGainFeather.setTag(null);
        this.itemGuard.setTag("footSeenIcon");
        this.itemHelp.setTag("footSeenIcon");
        this.itemInvite.setTag("footSeenIcon");
        this.itemInviteCode.setTag("footSeenIcon");
        this.itemLevel.setTag("footSeenIcon");
        this.itemMedalWall.setTag("footSeenIcon");
        this.itemMyLiving.setTag("footSeenIcon");
        this.itemPhoto.setTag("footSeenIcon");
        this.itemSendDiamond.setTag(null);
        this.itemSetting.setTag("footSeenIcon");
        this.itemTask.setTag("footSeenIcon");
        this.itemTestLatLng.setTag("footSeenIcon");
        this.itemVideo.setTag(null);
        this.itemVideoCall.setTag("footSeenIcon");
        this.itemVip.setTag("footSeenIcon");
        this.itemVoiceCall.setTag("footSeenIcon");
        this.itemZuojia.setTag("footSeenIcon");
        // Slot 0 is the layout root; it is kept only so that its tag can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, which lets the library find the existing binding
        // for that view instead of building a second one.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixnetor.community.generated.callback.OnClickListener(this, 11);
        mCallback13 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.ixnetor.community.generated.callback.OnClickListener(this, 19);
        mCallback7 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.ixnetor.community.generated.callback.OnClickListener(this, 15);
        mCallback17 = new com.ixnetor.community.generated.callback.OnClickListener(this, 23);
        mCallback22 = new com.ixnetor.community.generated.callback.OnClickListener(this, 12);
        mCallback6 = new com.ixnetor.community.generated.callback.OnClickListener(this, 20);
        mCallback14 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.ixnetor.community.generated.callback.OnClickListener(this, 16);
        mCallback4 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.ixnetor.community.generated.callback.OnClickListener(this, 21);
        mCallback12 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback19 = new com.ixnetor.community.generated.callback.OnClickListener(this, 17);
        mCallback15 = new com.ixnetor.community.generated.callback.OnClickListener(this, 13);
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.ixnetor.community.generated.callback.OnClickListener(this, 22);
        mCallback8 = new com.ixnetor.community.generated.callback.OnClickListener(this, 10);
        mCallback16 = new com.ixnetor.community.generated.callback.OnClickListener(this, 18);
        mCallback11 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback23 = new com.ixnetor.community.generated.callback.OnClickListener(this, 14);
        // Called last so that every final listener field is assigned before the scheduled first
        // pass reads it. It replaces the initial -1 with 0x2.
        invalidateAll();
    }

    /**
     * Requests a full rebind by setting the flags to 0x2 outright rather than ORing, which drops a
     * pending 0x1. Nothing is lost by this, because executeBindings never reads 0x1 and the click
     * handler reads the current view at click time.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules the pass rather than running it inline.
        requestRebind();
    }

    /**
     * Any set bit means a pass is still due. This layout has no included bindings, so the flags
     * alone decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 80 is the id of the myInfoContentView variable, the same id that notifyPropertyChanged
     * reports in setMyInfoContentView. Any other id leaves the binding unchanged and returns
     * false, so callers can tell that the variable was not taken. A null value for id 80 is
     * accepted and unbinds the view, after which clicks do nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setMyInfoContentView((com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new target for clicks. The field is assigned before the lock is taken and the
     * click handler reads it directly, so the next click uses the new view even if the scheduled
     * pass has not run yet.
     */
    @Override
    public void setMyInfoContentView(@Nullable com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView MyInfoContentView) {
        this.mMyInfoContentView = MyInfoContentView;
        synchronized (this) {
            // ORed so that an outstanding 0x2 from invalidateAll survives and the listeners still
            // get attached.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that variable 80 changed.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    /**
     * Always returns false: no observed fields were registered (the count passed to super is 0),
     * so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A variable set while this pass runs
        // therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
        // Listeners are attached only on a full rebind, and once is enough because the listener
        // objects never change. A pass caused only by setMyInfoContentView (0x1) does nothing
        // here, since the bound view is looked up at click time instead.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemDew.setOnClickListener(mCallback11);
            this.itemDiamondAccount.setOnClickListener(mCallback12);
            this.itemDiamondSend.setOnClickListener(mCallback2);
            this.itemFireflyIncome.setOnClickListener(mCallback7);
            this.itemFireflyWithdraw.setOnClickListener(mCallback13);
            this.itemGainFeather.setOnClickListener(mCallback5);
            this.itemGuard.setOnClickListener(mCallback23);
            this.itemHelp.setOnClickListener(mCallback10);
            this.itemInvite.setOnClickListener(mCallback8);
            this.itemInviteCode.setOnClickListener(mCallback20);
            this.itemLevel.setOnClickListener(mCallback1);
            this.itemMedalWall.setOnClickListener(mCallback16);
            this.itemMyLiving.setOnClickListener(mCallback6);
            this.itemPhoto.setOnClickListener(mCallback18);
            this.itemSendDiamond.setOnClickListener(mCallback4);
            this.itemSetting.setOnClickListener(mCallback21);
            this.itemTask.setOnClickListener(mCallback14);
            this.itemTestLatLng.setOnClickListener(mCallback17);
            this.itemVideo.setOnClickListener(mCallback19);
            this.itemVideoCall.setOnClickListener(mCallback15);
            this.itemVip.setOnClickListener(mCallback3);
            this.itemVoiceCall.setOnClickListener(mCallback22);
            this.itemZuojia.setOnClickListener(mCallback9);
        }
    }

    /**
     * Receives every row click, and the source id picks the case. Every case does the same thing
     * and passes on only the clicked view, so MyInfoContentView.onClick has to tell rows apart by
     * the view itself. An id outside 1 to 23 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from itemGainFeather, via mCallback5.
            case 1: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                // This flag is true when a view is bound, despite its name. The test and the call
                // both use the local copy, so a concurrent setMyInfoContentView(null) cannot cause
                // a NullPointerException between them.
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    // With nothing bound, the click is dropped and there is no fallback.
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from itemDiamondSend, via mCallback2.
            case 2: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from itemFireflyIncome, via mCallback7.
            case 3: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from itemSendDiamond, via mCallback4.
            case 4: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from itemDiamondAccount, via mCallback12.
            case 5: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from itemDew, via mCallback11.
            case 6: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from itemFireflyWithdraw, via mCallback13.
            case 7: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from itemTask, via mCallback14.
            case 8: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 9 comes from itemInviteCode, via mCallback20.
            case 9: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 10 comes from itemInvite, via mCallback8.
            case 10: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from itemVip, via mCallback3.
            case 11: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from itemVoiceCall, via mCallback22.
            case 12: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 13 comes from itemVideoCall, via mCallback15.
            case 13: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 14 comes from itemGuard, via mCallback23.
            case 14: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 15 comes from itemZuojia, via mCallback9.
            case 15: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 16 comes from itemPhoto, via mCallback18.
            case 16: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 17 comes from itemVideo, via mCallback19.
            case 17: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 18 comes from itemMedalWall, via mCallback16.
            case 18: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 19 comes from itemLevel, via mCallback1.
            case 19: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 20 comes from itemMyLiving, via mCallback6.
            case 20: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 21 comes from itemSetting, via mCallback21.
            case 21: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 22 comes from itemHelp, via mCallback10.
            case 22: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 23 comes from itemTestLatLng, via mCallback17.
            case 23: {
                // localize variables for thread safety
                com.ixnetor.community.ui.biz.myinfo.view.MyInfoContentView myInfoContentView = mMyInfoContentView;
                boolean myInfoContentViewJavaLangObjectNull = false;
                myInfoContentViewJavaLangObjectNull = (myInfoContentView) != (null);
                if (myInfoContentViewJavaLangObjectNull) {
                    myInfoContentView.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): myInfoContentView
        flag 1 (0x2L): null
    flag mapping end*/
}
