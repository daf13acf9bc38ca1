/*
 * Binds a comment and reply editor layout to four variables (a moment, a comment, a reply id and
 * an ICommentController) and sends eight click sources back to the controller. Each setter and
 * each change in six LiveData fields of the controller sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, recomputes only the values whose bits
 * are set, and applies them to the views. The flag word is shared between setters, LiveData
 * callbacks and the binding pass, so every access to it locks on this binding.
 */
package com.ixtevo.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.post.BR;
import com.ixtevo.post.R;

public class LayoutReplyCommentEditFunctionBindingImpl extends LayoutReplyCommentEditFunctionBinding implements com.ixtevo.post.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are static and shared by every instance; there are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry ids but no expressions, so mapBindings finds them by id in slots
        // 15 to 17. The constructor hands them to super but never clears their tags.
        sViewsWithIds.put(R.id.bg, 15);
        sViewsWithIds.put(R.id.ext_menu1, 16);
        sViewsWithIds.put(R.id.emojis_pager, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with no id are kept privately because executeBindings still drives them: slot 13 gets
     * visibility and click source 8, slot 14 gets visibility, and slot 5 gets click source 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final com.ixnetor.community.lib_key_board.keyboardswitch.PanelLayout mboundView14;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each listener wraps this binding with a fixed source id (mCallback19 is 1 and so on up to
     * mCallback26 as 8), and that id picks the case in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the view tree from root into an 18-entry array (slots 0 to 17), filling it
     * from binding tags and from sViewsWithIds.
     */
    public LayoutReplyCommentEditFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutReplyCommentEditFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching slots 0 to 5 in onFieldChange
        // and updateLiveDataRegistration. The casts must match the field order of the base class.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (io.github.rockerhieu.emojicon.EmojiconEditText) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.ixtevo.post.widget.LikeDewView) bindings[2]
            , (com.ixtevo.image.widget.FrescoImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only to locate views in mapBindings; clearing them leaves each
        // view's tag free, and setRootTag then ties the root to this binding.
        this.clEditor.setTag(null);
        this.clNoEditor.setTag(null);
        this.edittext.setTag(null);
        this.edtComment.setTag(null);
        this.emojiconIcon.setTag(null);
        this.ivCommentPic.setTag(null);
        this.ivEmoji.setTag(null);
        this.ivShare.setTag(null);
        this.likeDewView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.ixnetor.community.lib_key_board.keyboardswitch.PanelLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.preview.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.ixtevo.post.generated.callback.OnClickListener(this, 5);
        // Listeners are built only after every view field is assigned, and none is attached until
        // the first binding pass.
        mCallback19 = new com.ixtevo.post.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.ixtevo.post.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.ixtevo.post.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.ixtevo.post.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.ixtevo.post.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.ixtevo.post.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.ixtevo.post.generated.callback.OnClickListener(this, 4);
        // Called last, so the first pass sees every view and listener field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is flag 10, the full-rebind bit. Every mask in executeBindings contains it
                // (0x640, 0x600, 0x501 to 0x520, 0x500, 0x400), so a full rebind recomputes every
                // value and attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        // This schedules a binding pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter call or LiveData change until the next executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare. A variable
     * of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.moment == variableId) {
            setMoment((com.ixtevo.entity.moments.RespMomentDetail) variable);
        }
        else if (BR.replyId == variableId) {
            setReplyId((java.lang.String) variable);
        }
        else if (BR.commentEditorController == variableId) {
            setCommentEditorController((com.ixtevo.post.helper.ICommentController) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.ixtevo.entity.moments.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is read only by the 0x640 block, which recomputes the like-dew bean.
     */
    public void setMoment(@Nullable com.ixtevo.entity.moments.RespMomentDetail Moment) {
        this.mMoment = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.moment);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x80, so a new replyId changes no view. The value is read
     * only when the send button is clicked.
     */
    public void setReplyId(@Nullable java.lang.String ReplyId) {
        this.mReplyId = ReplyId;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.replyId);
        super.requestRebind();
    }
    /**
     * Every controller-derived mask (0x501 to 0x520 and 0x500) contains 0x100. Swapping the
     * controller therefore re-reads all six LiveData, moves their observers and fetches a new text
     * watcher.
     */
    public void setCommentEditorController(@Nullable com.ixtevo.post.helper.ICommentController CommentEditorController) {
        this.mCommentEditorController = CommentEditorController;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.commentEditorController);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds both the like-dew bean (0x640) and the edittext hint (0x600).
     */
    public void setComment(@Nullable com.ixtevo.entity.moments.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 sendButtonEnable, 1
        // emojiIsShow, 2 sendPictureDrawable, 3 isEditFunctionEditor, 4 photoCurrentChoice, 5
        // replyHint. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentEditorControllerSendButtonEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCommentEditorControllerEmojiIsShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCommentEditorControllerSendPictureDrawable((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeCommentEditorControllerIsEditFunctionEditor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCommentEditorControllerPhotoCurrentChoice((androidx.lifecycle.MutableLiveData<com.ixtevo.entity.common.AlbumMediaEntity>) object, fieldId);
            case 5 :
                return onChangeCommentEditorControllerReplyHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentEditorControllerSendButtonEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentEditorControllerSendButtonEnable, int fieldId) {
        // LiveData observers report changes with fieldId BR._all, so any other id is ignored. Bit
        // 0x1 only re-runs the 0x501 block, the send button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentEditorControllerEmojiIsShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentEditorControllerEmojiIsShow, int fieldId) {
        // Bit 0x2 re-runs the 0x502 block: the ivEmoji drawable and the visibility of the panel in
        // slot 14.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentEditorControllerSendPictureDrawable(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> CommentEditorControllerSendPictureDrawable, int fieldId) {
        // Bit 0x4 re-runs the 0x504 block, the ivCommentPic drawable.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentEditorControllerIsEditFunctionEditor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CommentEditorControllerIsEditFunctionEditor, int fieldId) {
        // Bit 0x8 re-runs the 0x508 block, which switches between clEditor and clNoEditor.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentEditorControllerPhotoCurrentChoice(androidx.lifecycle.MutableLiveData<com.ixtevo.entity.common.AlbumMediaEntity> CommentEditorControllerPhotoCurrentChoice, int fieldId) {
        // Bit 0x10 re-runs the 0x510 block: the preview image plus the visibility of the preview
        // and the view in slot 13.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommentEditorControllerReplyHint(androidx.lifecycle.MutableLiveData<java.lang.String> CommentEditorControllerReplyHint, int fieldId) {
        // Bit 0x20 re-runs the 0x520 block, the edtComment hint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentEditorControllerGetPhotoCurrentChoiceGetOriginalPathConcatJavaLangObject = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> commentEditorControllerReplyHint = null;
        // The variables are copied to locals once, so the whole pass works from one consistent set
        // even if a setter runs on another thread meanwhile.
        com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;
        com.ixtevo.entity.moments.Comment comment = mComment;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> commentEditorControllerSendPictureDrawable = null;
        android.graphics.drawable.Drawable commentEditorControllerSendPictureDrawableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentEditorControllerEmojiIsShow = null;
        boolean commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValue = false;
        android.graphics.drawable.Drawable commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowDynamicDrawableGetDrawableIvEmojiCommentEditorControllerEmojiIsShowGetValue = null;
        boolean commentIsReply = false;
        java.lang.String replyId = mReplyId;
        androidx.lifecycle.MutableLiveData<com.ixtevo.entity.common.AlbumMediaEntity> commentEditorControllerPhotoCurrentChoice = null;
        com.ixtevo.entity.common.AlbumMediaEntity commentEditorControllerPhotoCurrentChoiceGetValue = null;
        java.lang.String commentEditorControllerPhotoCurrentChoiceGetOriginalPath = null;
        boolean commentEditorControllerPhotoCurrentChoiceGetValueNotNull = false;
        com.ixnetor.common.ui.adapter.TextWatcherAdapter commentEditorControllerGetTextWatcherAdapter = null;
        int commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValueToggle = 0;
        com.ixtevo.entity.moments.RespMomentDetail Moment = mMoment;
        com.ixtevo.entity.moments.LikeDewBean momentHelperGetInstanceGetLikeDewBean1Moment = null;
        java.lang.String commentEditorControllerReplyHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentEditorControllerIsEditFunctionEditor = null;
        boolean commentEditorControllerIsEditFunctionEditorGetValue = false;
        boolean notCommentEditorControllerIsEditFunctionEditorGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> commentEditorControllerSendButtonEnable = null;
        boolean commentEditorControllerSendButtonEnableGetValue = false;
        java.lang.String edittextIsReply = null;

        // 0x640 is moment, comment or a full rebind. The like-dew bean depends on moment and
        // comment only, with the flag argument always true.
        if ((dirtyFlags & 0x640L) != 0) {


                // read MomentHelper.INSTANCE.getLikeDewBean1(Moment, comment, true)
                momentHelperGetInstanceGetLikeDewBean1Moment = com.ixtevo.post.helper.MomentHelper.INSTANCE.getLikeDewBean1(Moment, comment, true);
            // 0x600 is comment or a full rebind. If comment is null, commentIsReply stays false.
            // So isReply() true gives the R.string.reply hint, and false or a null comment gives
            // R.string.reply_comment_hint.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (comment != null) {
                        // read comment.isReply()
                        commentIsReply = comment.isReply();
                    }
                if((dirtyFlags & 0x600L) != 0) {
                    if(commentIsReply) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read comment.isReply() ? @string/reply : @string/reply_comment_hint
                    edittextIsReply = ((commentIsReply) ? (edittext.getResources().getString(R.string.reply)) : (edittext.getResources().getString(R.string.reply_comment_hint)));
            }
        }
        // 0x501 is the send-enable slot, the controller or a full rebind. safeUnbox turns a null
        // controller, null LiveData or null value into false, so the send button is then disabled.
        if ((dirtyFlags & 0x501L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.getSendButtonEnable()
                    commentEditorControllerSendButtonEnable = commentEditorController.getSendButtonEnable();
                }
            // This moves slot 0's observer to the current LiveData, or drops it when the value is
            // null. It must run even with no controller so that the old LiveData stops triggering
            // rebinds.
            updateLiveDataRegistration(0, commentEditorControllerSendButtonEnable);


                // read commentEditorController.getSendButtonEnable().getValue()
                commentEditorControllerSendButtonEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(commentEditorControllerSendButtonEnable != null ? commentEditorControllerSendButtonEnable.getValue() : null);
        }
        // When emojiIsShow is true, ivEmoji shows selector_moment_edit_keyboard and the slot 14
        // panel is VISIBLE. When it is false or null, ivEmoji shows selector_btn_comment_emoji and
        // the panel is GONE.
        if ((dirtyFlags & 0x502L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.getEmojiIsShow()
                    commentEditorControllerEmojiIsShow = commentEditorController.getEmojiIsShow();
                }
            updateLiveDataRegistration(1, commentEditorControllerEmojiIsShow);


                // read commentEditorController.getEmojiIsShow().getValue()
                commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(commentEditorControllerEmojiIsShow != null ? commentEditorControllerEmojiIsShow.getValue() : null);
            if((dirtyFlags & 0x502L) != 0) {
                if(commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValue) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read commentEditorController.getEmojiIsShow().getValue() ? @drawable/selector_moment_edit_keyboard : @drawable/selector_btn_comment_emoji
                commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowDynamicDrawableGetDrawableIvEmojiCommentEditorControllerEmojiIsShowGetValue = ((commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValue) ? (getDrawableFromResource(ivEmoji, R.drawable.selector_moment_edit_keyboard)) : (getDrawableFromResource(ivEmoji, R.drawable.selector_btn_comment_emoji)));
                // read commentEditorController.getEmojiIsShow().getValue() ? View.VISIBLE : View.GONE
                commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValueToggle = ((commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The drawable is passed through unchanged, so a null LiveData or null value sets a null
        // image on ivCommentPic.
        if ((dirtyFlags & 0x504L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.getSendPictureDrawable()
                    commentEditorControllerSendPictureDrawable = commentEditorController.getSendPictureDrawable();
                }
            updateLiveDataRegistration(2, commentEditorControllerSendPictureDrawable);


                if (commentEditorControllerSendPictureDrawable != null) {
                    // read commentEditorController.getSendPictureDrawable().getValue()
                    commentEditorControllerSendPictureDrawableGetValue = commentEditorControllerSendPictureDrawable.getValue();
                }
        }
        // The two containers are complementary, so exactly one is shown. A null value unboxes to
        // false, which shows clNoEditor and hides clEditor.
        if ((dirtyFlags & 0x508L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.isEditFunctionEditor()
                    commentEditorControllerIsEditFunctionEditor = commentEditorController.isEditFunctionEditor();
                }
            updateLiveDataRegistration(3, commentEditorControllerIsEditFunctionEditor);


                // read commentEditorController.isEditFunctionEditor().getValue()
                commentEditorControllerIsEditFunctionEditorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(commentEditorControllerIsEditFunctionEditor != null ? commentEditorControllerIsEditFunctionEditor.getValue() : null);
                // read !commentEditorController.isEditFunctionEditor().getValue()
                notCommentEditorControllerIsEditFunctionEditorGetValue = !commentEditorControllerIsEditFunctionEditorGetValue;
        }
        if ((dirtyFlags & 0x510L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.getPhotoCurrentChoice()
                    commentEditorControllerPhotoCurrentChoice = commentEditorController.getPhotoCurrentChoice();
                }
            updateLiveDataRegistration(4, commentEditorControllerPhotoCurrentChoice);


                if (commentEditorControllerPhotoCurrentChoice != null) {
                    // read commentEditorController.getPhotoCurrentChoice().getValue()
                    commentEditorControllerPhotoCurrentChoiceGetValue = commentEditorControllerPhotoCurrentChoice.getValue();
                }


                // read commentEditorController.getPhotoCurrentChoice().getValue() != null
                commentEditorControllerPhotoCurrentChoiceGetValueNotNull = (commentEditorControllerPhotoCurrentChoiceGetValue) != (null);
                if (commentEditorControllerPhotoCurrentChoiceGetValue != null) {
                    // read commentEditorController.getPhotoCurrentChoice().getValue().getOriginalPath()
                    commentEditorControllerPhotoCurrentChoiceGetOriginalPath = commentEditorControllerPhotoCurrentChoiceGetValue.getOriginalPath();
                }
                // read "file://" + commentEditorController.getPhotoCurrentChoice().getValue().getOriginalPath()
                commentEditorControllerGetPhotoCurrentChoiceGetOriginalPathConcatJavaLangObject = "file://" + commentEditorControllerPhotoCurrentChoiceGetOriginalPath;
        }
        // The text watcher is a plain getter, not LiveData. It is fetched only when the controller
        // changes or on a full rebind, and nothing observes changes to it afterwards.
        if ((dirtyFlags & 0x500L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.getTextWatcherAdapter()
                    commentEditorControllerGetTextWatcherAdapter = commentEditorController.getTextWatcherAdapter();
                }
        }
        // A null LiveData or null value leaves the hint null, and that null is still applied to
        // edtComment.
        if ((dirtyFlags & 0x520L) != 0) {


                if (commentEditorController != null) {
                    // read commentEditorController.getReplyHint()
                    commentEditorControllerReplyHint = commentEditorController.getReplyHint();
                }
            updateLiveDataRegistration(5, commentEditorControllerReplyHint);


                if (commentEditorControllerReplyHint != null) {
                    // read commentEditorController.getReplyHint().getValue()
                    commentEditorControllerReplyHintGetValue = commentEditorControllerReplyHint.getValue();
                }
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // setViewShowOrGone receives opposite booleans, so the editor and the no-editor
            // containers never show together.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.clEditor, commentEditorControllerIsEditFunctionEditorGetValue);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.clNoEditor, notCommentEditorControllerIsEditFunctionEditorGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // This hint goes on edittext and comes from the comment; edtComment gets its hint from
            // the controller's replyHint instead.
            this.edittext.setHint(edittextIsReply);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // This runs again with every new controller and on every full rebind.
            com.ixnetor.common.ui.bindingadapter.TextViewBindingAdapter.addTextWatcher(this.edtComment, commentEditorControllerGetTextWatcherAdapter);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            this.edtComment.setHint(commentEditorControllerReplyHintGetValue);
        }
        // The listeners never change, so they are attached only on a full rebind. Mapping:
        // likeDewView 1, ivShare 2, slot 5 view 3, emojiconIcon 4, tvSend 5, ivEmoji 6,
        // ivCommentPic 7, slot 13 view 8.
        if ((dirtyFlags & 0x400L) != 0) {

            this.emojiconIcon.setOnClickListener(mCallback22);
            this.ivCommentPic.setOnClickListener(mCallback25);
            this.ivEmoji.setOnClickListener(mCallback24);
            this.ivShare.setOnClickListener(mCallback20);
            this.likeDewView.setOnClickListener(mCallback19);
            this.mboundView13.setOnClickListener(mCallback26);
            this.mboundView5.setOnClickListener(mCallback21);
            this.tvSend.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCommentPic, commentEditorControllerSendPictureDrawableGetValue);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivEmoji, commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowDynamicDrawableGetDrawableIvEmojiCommentEditorControllerEmojiIsShowGetValue);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView14, commentEditorControllerEmojiIsShowCommentEditorControllerEmojiIsShowGetValueToggle);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The view receives whatever the 0x640 block computed, including when moment or
            // comment is null.
            this.likeDewView.setLikeDewBean(momentHelperGetInstanceGetLikeDewBean1Moment);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.mboundView13, commentEditorControllerPhotoCurrentChoiceGetValueNotNull);
            com.ixnetor.common.ui.bindingadapter.FrescoImageViewBindingAdapter.loadImage(this.preview, commentEditorControllerGetPhotoCurrentChoiceGetOriginalPathConcatJavaLangObject);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setViewShowOrGone(this.preview, commentEditorControllerPhotoCurrentChoiceGetValueNotNull);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Enabled only when the controller's sendButtonEnable holds true.
            this.tvSend.setEnabled(commentEditorControllerSendButtonEnableGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 5 is tvSend. This is the one place replyId is used, and it is passed together
            // with comment and moment as they are at the moment of the click.
            case 5: {
                // localize variables for thread safety
                // comment
                com.ixtevo.entity.moments.Comment comment = mComment;
                // moment
                com.ixtevo.entity.moments.RespMomentDetail Moment = mMoment;
                // replyId
                java.lang.String replyId = mReplyId;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.sendCommentOrReply(comment, Moment, replyId);
                }
                break;
            }
            // Source 1 is likeDewView, and the clicked view is passed on along with moment and
            // comment.
            case 1: {
                // localize variables for thread safety
                // comment
                com.ixtevo.entity.moments.Comment comment = mComment;
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // moment
                com.ixtevo.entity.moments.RespMomentDetail Moment = mMoment;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.likeMomentFromEdit(callbackArg_0, Moment, comment);
                }
                break;
            }
            // Source 6 is ivEmoji. Source 4 (emojiconIcon) calls the same showEmojisPop.
            case 6: {
                // localize variables for thread safety
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.showEmojisPop();
                }
                break;
            }
            // Source 7 is ivCommentPic.
            case 7: {
                // localize variables for thread safety
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.chooseCommentPhoto();
                }
                break;
            }
            // Source 3 is the view in slot 5.
            case 3: {
                // localize variables for thread safety
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.clickEditText();
                }
                break;
            }
            // Source 2 is ivShare.
            case 2: {
                // localize variables for thread safety
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.showShare();
                }
                break;
            }
            // Source 8 is the view in slot 13, which is visible only while a photo is chosen.
            case 8: {
                // localize variables for thread safety
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.removeCommentPhoto();
                }
                break;
            }
            // Source 4 is emojiconIcon, which behaves like ivEmoji.
            case 4: {
                // localize variables for thread safety
                // commentEditorController != null
                boolean javaLangObjectNotNull = false;
                // commentEditorController
                com.ixtevo.post.helper.ICommentController commentEditorController = mCommentEditorController;



                javaLangObjectNotNull = (commentEditorController) != (null);
                if (javaLangObjectNotNull) {
                    commentEditorController.showEmojisPop();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commentEditorController.sendButtonEnable
        flag 1 (0x2L): commentEditorController.emojiIsShow
        flag 2 (0x4L): commentEditorController.sendPictureDrawable
        flag 3 (0x8L): commentEditorController.isEditFunctionEditor
        flag 4 (0x10L): commentEditorController.photoCurrentChoice
        flag 5 (0x20L): commentEditorController.replyHint
        flag 6 (0x40L): moment
        flag 7 (0x80L): replyId
        flag 8 (0x100L): commentEditorController
        flag 9 (0x200L): comment
        flag 10 (0x400L): null
        flag 11 (0x800L): !comment.isReply
        flag 12 (0x1000L): comment.isReply
        flag 13 (0x2000L): !commentEditorController.emojiIsShow.getValue()
        flag 14 (0x4000L): commentEditorController.emojiIsShow.getValue()
        flag 15 (0x8000L): !commentEditorController.emojiIsShow.getValue()
        flag 16 (0x10000L): commentEditorController.emojiIsShow.getValue()
    flag mapping end*/
}
