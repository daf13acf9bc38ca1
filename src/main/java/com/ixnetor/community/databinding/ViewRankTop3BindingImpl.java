/*
 * Binds one rank-list entry to its row view. It reads the nickname, rank id and score from a
 * RankListEntity and writes them as text into three text views. Each setter marks what changed in
 * a bit mask and asks for a rebind. executeBindings later reads and clears that mask under a lock,
 * and it updates the views only when the entity bit or the full-refresh bit is set. The presenter
 * is stored but feeds no view and sets no bit.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class ViewRankTop3BindingImpl extends ViewRankTop3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the 11-entry bindings array for slots 4 to 10. Slots 0
        // to 3 are not listed here; they hold the root and the three text views whose tags are
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yiv_rank_left_icon, 4);
        sViewsWithIds.put(R.id.ytv_rank_top_text, 5);
        sViewsWithIds.put(R.id.rich_bg_with_icon, 6);
        sViewsWithIds.put(R.id.yiv_rank_face, 7);
        sViewsWithIds.put(com.footseen.live.R.id.circle_tv_user_grade, 8);
        sViewsWithIds.put(R.id.ytv_rank_time, 9);
        sViewsWithIds.put(R.id.ytv_right_tip_text, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRankTop3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills an array of 11 views, indexed as
        // described above. The private constructor then hands those views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewRankTop3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.CircleTextView) bindings[8]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[6]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (com.ixtevo.image.YzImageView) bindings[4]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[1]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used during mapping on the root and the three bound text views;
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.ytvRankName.setTag(null);
        this.ytvRankTopNum.setTag(null);
        this.ytvRightNumText.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Because this sets the 0x4 bit, the first executeBindings fills
        // all three texts even with no entity, showing "0" for rank and score and a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings tests mask 0x5, so this bit alone
                // redoes every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value makes a new instance report pending work until its first
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 40 and 4, so the caller learns this layout has no
        // such variable.
        boolean variableSet = true;
        // 40: listEntity variable id
        if (40 == variableId) {
            setListEntity((com.ixnetor.community.biz_rank_list.entity.RankListEntity) variable);
        }
        // 4: presenter variable id
        else if (4 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListEntity(@Nullable com.ixnetor.community.biz_rank_list.entity.RankListEntity ListEntity) {
        this.mListEntity = ListEntity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed and falls inside the 0x5 mask tested by
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter Presenter) {
        // Only stores the presenter: it sets no dirty bit and requests no rebind, since
        // executeBindings never reads it.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter called during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listEntityScoreInt = null;
        int listEntityRankId = 0;
        java.lang.String listEntityRankIdString = null;
        com.ixnetor.community.biz_rank_list.entity.RankListEntity listEntity = mListEntity;
        long listEntityScore = 0;
        java.lang.String listEntityNickname = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity the defaults stay: score 0 and rank id 0 both become "0", and
                // the nickname stays null.
                if (listEntity != null) {
                    // read listEntity.score
                    listEntityScore = listEntity.getScore();
                    // read listEntity.rankId
                    listEntityRankId = listEntity.getRankId();
                    // read listEntity.nickname
                    listEntityNickname = listEntity.getNickname();
                }


                // read String.valueOf(listEntity.score)
                listEntityScoreInt = java.lang.String.valueOf(listEntityScore);
                // read String.valueOf(listEntity.rankId)
                listEntityRankIdString = java.lang.String.valueOf(listEntityRankId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, an entity with score 1500 and rank id 2 shows "2" in ytvRankTopNum and
            // "1500" in ytvRightNumText. The score is a long, so large values print in full.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankName, listEntityNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankTopNum, listEntityRankIdString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRightNumText, listEntityScoreInt);
        }
    }
}
