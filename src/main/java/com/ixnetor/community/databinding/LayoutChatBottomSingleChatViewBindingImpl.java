/*
 * Turns viewModel and two of its observables into view state, tracked with four dirty bits: 0x1
 * and 0x2 for the observables, 0x4 for the variable and 0x8 for a full refresh. Setters and field
 * callbacks only set bits under the instance lock and request a rebind. executeBindings later
 * takes and clears all bits at once and runs just the blocks whose mask overlaps them. The three
 * included bindings are invalidated, checked, given the lifecycle owner and executed along with
 * this one, so they stay in step.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

/**
 * Binds layout_chat_bottom_single_chat_view. Its views are found by id and its included layout; viewModel.ofComeFromLiveRoomVisible picks the live room
 * input bar over the normal one and viewModel.ofNewGiftPanelView shows the gift panel; the view
 * model is handed on to the included bindings.
 */
public class LayoutChatBottomSingleChatViewBindingImpl extends LayoutChatBottomSingleChatViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root LinearLayout at 0, the id'd views at 1 to 4 and 7, and
        // the three includes at 5, 6 and 8. Passing 0 to setIncludes places the includes inside
        // the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_chat_input_single_shat_view", "layout_chat_input_single_shat_view", "layout_chat_panel_single_chat_view"},
            new int[] {5, 6, 8},
            new int[] {R.layout.layout_chat_input_single_shat_view, R.layout.layout_chat_input_single_shat_view, R.layout.layout_chat_panel_single_chat_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_recall, 1);
        sViewsWithIds.put(R.id.recall_animation_bottom, 2);
        sViewsWithIds.put(R.id.recall_time, 3);
        sViewsWithIds.put(R.id.tv_sixty_second, 4);
        sViewsWithIds.put(R.id.gift_pannel_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutChatBottomSingleChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine-slot array, which the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutChatBottomSingleChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding can watch, matching the registration ids 0
        // and 1 used in executeBindings.
        super(bindingComponent, root, 2
            , (com.ixtevo.gift.dialog.widget.SingleChtGiftPannelView) bindings[7]
            , (com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding) bindings[5]
            , (com.ixnetor.community.databinding.LayoutChatInputSingleShatViewBinding) bindings[6]
            , (com.ixnetor.community.databinding.LayoutChatPanelSingleChatViewBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.hyphenate.easeui.widget.MyChronometer) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on root, so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutInput);
        setContainedBinding(this.layoutInputLiveroom);
        setContainedBinding(this.layoutPanel);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of all three masks in executeBindings (0xd, 0xe and 0xc), so this bit
            // alone re-runs every block.
            mDirtyFlags = 0x8L;
        }
        layoutInput.invalidateAll();
        layoutInputLiveroom.invalidateAll();
        layoutPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count too, so this reports pending work when any of the three still
        // has unexecuted changes.
        if (layoutInput.hasPendingBindings()) {
            return true;
        }
        if (layoutInputLiveroom.hasPendingBindings()) {
            return true;
        }
        if (layoutPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.ixnetor.community.BR.viewModel == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView) variable);
        }
        else {
            // Any other id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model re-reads and re-registers both observables
            // and is handed to the included bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixnetor.community.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutInput.setLifecycleOwner(lifecycleOwner);
        layoutInputLiveroom.setLifecycleOwner(lifecycleOwner);
        layoutPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: viewModel.ofComeFromLiveRoomVisible, 1: viewModel.ofNewGiftPanelView
        if (fieldId != com.ixnetor.community.BR._all || localFieldId > 1) {
            // Only whole-object notifications for ids 0 and 1 are accepted. Anything else marks
            // nothing dirty.
            return false;
        }
        synchronized(this) {
            // For example, a change of ofNewGiftPanelView arrives with localFieldId 1 and sets
            // 0x2. Only the 0xe block tests that bit, so only the gift panel's visibility is
            // refreshed.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives during the pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.chat.widget.SingleChatMainView viewModel = mViewModel;
        boolean fromLiveRoom = false;
        int giftPanelVisible = android.view.View.GONE;
        // 0xd is 0x1 plus 0x4 plus 0x8, so this runs for the live-room flag itself, for a new view
        // model or for a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableBoolean ofComeFromLiveRoom = viewModel != null ? viewModel.ofComeFromLiveRoomVisible : null;
            // This is called even with null, so a previously watched observable stops notifying
            // this binding.
            updateRegistration(0, ofComeFromLiveRoom);
            // A missing view model or field counts as false, which leaves the normal input bar
            // visible.
            fromLiveRoom = ofComeFromLiveRoom != null && ofComeFromLiveRoom.get();
            // Inside a live room the chat takes the live room's input bar.
            this.layoutInput.getRoot().setVisibility(fromLiveRoom ? android.view.View.GONE : android.view.View.VISIBLE);
            this.layoutInputLiveroom.getRoot().setVisibility(fromLiveRoom ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableInt ofNewGiftPanelView = viewModel != null ? viewModel.ofNewGiftPanelView : null;
            updateRegistration(1, ofNewGiftPanelView);
            // The observable's int is applied directly as a visibility value. With no view model
            // or field, the panel is GONE.
            giftPanelVisible = ofNewGiftPanelView != null ? ofNewGiftPanelView.get() : android.view.View.GONE;
            this.giftPannelView.setVisibility(giftPanelVisible);
        }
        // 0xc covers only a new view model or a full refresh, so observable changes alone do not
        // hand the view model down again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutInput.setViewModel(viewModel);
            this.layoutInputLiveroom.setViewModel(viewModel);
            this.layoutPanel.setViewModel(viewModel);
        }
        // The included bindings run after they received the view model earlier in this same pass,
        // so they bind the current object.
        executeBindingsOn(layoutInput);
        executeBindingsOn(layoutInputLiveroom);
        executeBindingsOn(layoutPanel);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ofComeFromLiveRoomVisible
        flag 1 (0x2L): viewModel.ofNewGiftPanelView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
