/*
 * Declares the base of the reply-comment edit layout binding. It holds the layout's views and four
 * bindable variables, and its static inflate and bind factories all use
 * R.layout.layout_reply_comment_edit_function. The setters are abstract, so a subclass stores each
 * value and schedules the rebind, while the getters here simply return the stored fields.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.entity.moments.Comment;
import com.ixtevo.entity.moments.RespMomentDetail;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.post.R;
import com.ixtevo.post.helper.ICommentController;
import com.ixtevo.post.widget.LikeDewView;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * Each inflate and bind call returns a subclass instance; callers see only this type.
 */
public abstract class LayoutReplyCommentEditFunctionBinding extends ViewDataBinding {
  public final View bg;

  public final ConstraintLayout clEditor;

  public final ConstraintLayout clNoEditor;

  public final EditText edittext;

  public final EmojiconEditText edtComment;

  public final ImageView emojiconIcon;

  public final ViewPager emojisPager;

  public final View extMenu1;

  public final ImageView ivCommentPic;

  public final ImageView ivEmoji;

  public final ImageView ivShare;

  public final LikeDewView likeDewView;

  public final FrescoImageView preview;

  public final TextView tvSend;

  /**
   * These fields are written only through the subclass setters; the getters return whatever value
   * was last set, including null.
   */
  @Bindable
  protected ICommentController mCommentEditorController;

  @Bindable
  protected Comment mComment;

  @Bindable
  protected String mReplyId;

  @Bindable
  protected RespMomentDetail mMoment;

  /**
   * _localFieldCount tells the base how many observable local fields to track; the view references
   * are stored once and never reassigned.
   */
  protected LayoutReplyCommentEditFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bg, ConstraintLayout clEditor, ConstraintLayout clNoEditor,
      EditText edittext, EmojiconEditText edtComment, ImageView emojiconIcon,
      ViewPager emojisPager, View extMenu1, ImageView ivCommentPic, ImageView ivEmoji,
      ImageView ivShare, LikeDewView likeDewView, FrescoImageView preview, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.clEditor = clEditor;
    this.clNoEditor = clNoEditor;
    this.edittext = edittext;
    this.edtComment = edtComment;
    this.emojiconIcon = emojiconIcon;
    this.emojisPager = emojisPager;
    this.extMenu1 = extMenu1;
    this.ivCommentPic = ivCommentPic;
    this.ivEmoji = ivEmoji;
    this.ivShare = ivShare;
    this.likeDewView = likeDewView;
    this.preview = preview;
    this.tvSend = tvSend;
  }

  /**
   * The subclass is expected to store the value and mark it dirty for the next binding pass.
   */
  public abstract void setCommentEditorController(@Nullable ICommentController commentEditorController);

  public ICommentController getCommentEditorController() {
    return mCommentEditorController;
  }

  public abstract void setComment(@Nullable Comment comment);

  public Comment getComment() {
    return mComment;
  }

  public abstract void setReplyId(@Nullable String replyId);

  public String getReplyId() {
    return mReplyId;
  }

  public abstract void setMoment(@Nullable RespMomentDetail moment);

  public RespMomentDetail getMoment() {
    return mMoment;
  }

  @NonNull
  public static LayoutReplyCommentEditFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any adapters from a component are the app-wide
    // ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyCommentEditFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id into root, honouring attachToRoot, and returns
    // the binding cast to this type.
    return ViewDataBinding.<LayoutReplyCommentEditFunctionBinding>inflateInternal(inflater, R.layout.layout_reply_comment_edit_function, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReplyCommentEditFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a root passes straight on to the component form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReplyCommentEditFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the returned view has no parent and the caller
    // must add it somewhere.
    return ViewDataBinding.<LayoutReplyCommentEditFunctionBinding>inflateInternal(inflater, R.layout.layout_reply_comment_edit_function, null, false, component);
  }

  public static LayoutReplyCommentEditFunctionBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; it binds the view rather than
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReplyCommentEditFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind checks the view against this layout id; the result is then
    // cast to this type.
    return (LayoutReplyCommentEditFunctionBinding)bind(component, view, R.layout.layout_reply_comment_edit_function);
  }
}
