/*
 * Shows a modal star-rating dialog for a finished call. The caller sets the call id and listener,
 * then calls showDialog, and onCreate wires the views on first show. Committing sends the rating
 * for callId and dismisses at once, without waiting for the reply; cancelling only dismisses.
 * Either way the single dismiss listener reports the end to CommentListener.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixnetor.community.R;

/**
 * 一对一视频通话结束后给对方打分（1-5 星）。提交或关闭后回调 CommentListener。
 */
public class SingleLiveStarBarCommentDialog extends Dialog {

    public interface CommentListener {
        void onCommentEnd();
    }

    /**
     * Sent as callid; it stays 0 unless setCallId runs before commit.
     */
    private long callId;
    private CommentListener commentListener;

    public SingleLiveStarBarCommentDialog(Context context) {
        super(context);
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void showDialog() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single_live_star_comment);
        setCanceledOnTouchOutside(false);
        RatingBar ratingBar = findViewById(R.id.rb_comment_star);
        TextView tvCommit = findViewById(R.id.tv_comment_commit);
        findViewById(R.id.tv_comment_cancel).setOnClickListener(v -> dismiss());
        // Commit is enabled only once at least one star is chosen, and dragging back to 0 disables
        // it again.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> tvCommit.setEnabled(rating >= 1));
        tvCommit.setEnabled(false);
        tvCommit.setOnClickListener(v -> {
            // getRating is a float; the cast drops any fraction, so 3.5 stars is sent as 3.
            commit((int) ratingBar.getRating());
            dismiss();
        });
        // The dismiss listener runs whether the user committed or cancelled, so the listener fires
        // once per closing.
        setOnDismissListener(dialog -> {
            if (commentListener != null) {
                commentListener.onCommentEnd();
            }
        });
    }

    private void commit(int star) {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_SEND_SINGLE_LIVE_COMMENT);
        params.put("callid", callId);
        params.put("level", star);
        YzNetUtils.submitRequest(params, BaseBean.class).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }
        });
    }
}
