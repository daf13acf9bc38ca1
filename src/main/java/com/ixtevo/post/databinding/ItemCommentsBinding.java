/*
 * Declares the typed binding for the item_comments layout: it exposes the avatar view and four
 * nested bindings for included layouts, and holds four bindable inputs (the detail-screen view,
 * the comment, the last-comment flag and the content line limit). The setters are abstract, so a
 * subclass must store the value, mark it dirty and schedule a rebind, while the getters here only
 * read the protected fields. The static inflate and bind helpers go through ViewDataBinding with
 * R.layout.item_comments, which returns the implementation registered for that layout.
 */
package com.ixtevo.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.entity.moments.Comment;
import com.ixtevo.image.widget.FrescoImageView;
import com.ixtevo.post.R;
import com.ixtevo.post.contract.MomentDetailContract;

public abstract class ItemCommentsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommentCommonBinding viewCommentCommon;

  @NonNull
  public final ItemMomentDetailSubCommentsBinding firstSubComments;

  @NonNull
  public final FrescoImageView fivAvatar;

  @NonNull
  public final ItemReplyAllCountBinding replyCount;

  @NonNull
  public final ItemMomentDetailSubCommentsBinding secondSubComments;

  /**
   * Bindable inputs stay null until a setter runs, and the subclass reads them each time it
   * rebinds.
   */
  @Bindable
  protected MomentDetailContract.View mMomentDetailView;

  @Bindable
  protected Comment mComment;

  /**
   * Boxed, so null is a legal value that the subclass has to handle.
   */
  @Bindable
  protected Boolean mIsLastComment;

  @Bindable
  protected Integer mContentMaxLine;

  /**
   * Each included-layout binding is registered with setContainedBinding so it is treated as a
   * child of this one; fivAvatar is a plain view and needs no registration.
   */
  protected ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMomentDetailSubCommentsBinding firstSubComments, FrescoImageView fivAvatar,
      ItemReplyAllCountBinding replyCount,
      ItemMomentDetailSubCommentsBinding secondSubComments,
      LayoutCommentCommonBinding viewCommentCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSubComments = firstSubComments;
    setContainedBinding(this.firstSubComments);
    this.fivAvatar = fivAvatar;
    this.replyCount = replyCount;
    setContainedBinding(this.replyCount);
    this.secondSubComments = secondSubComments;
    setContainedBinding(this.secondSubComments);
    this.viewCommentCommon = viewCommentCommon;
    setContainedBinding(this.viewCommentCommon);
  }

  public abstract void setMomentDetailView(@Nullable MomentDetailContract.View momentDetailView);

  @Nullable
  public MomentDetailContract.View getMomentDetailView() {
    return mMomentDetailView;
  }

  public abstract void setComment(@Nullable Comment comment);

  @Nullable
  public Comment getComment() {
    return mComment;
  }

  public abstract void setIsLastComment(@Nullable Boolean isLastComment);

  @Nullable
  public Boolean getIsLastComment() {
    return mIsLastComment;
  }

  public abstract void setContentMaxLine(@Nullable Integer contentMaxLine);

  @Nullable
  public Integer getContentMaxLine() {
    return mContentMaxLine;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from item_comments.
   */
  public static ItemCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
