package com.ixnetor.community.ui.biz.chat.adapter;

import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.ui.biz.album.fragment.AlbumPreviewActivity;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;

/**
 * The taps on the rows of the customer-service chat: a picture opens large, a text can be copied
 * and its links opened. The rows it shares with the one-to-one chat take it as their view model.
 */
public class KefuMessageAdapterViewModel extends SingleChatMessageAdapterViewModel {

    public KefuMessageAdapterViewModel(BaseView baseView) {
        super(baseView, null, null);
    }

    @Override
    public void onItemClick(View view, BaseSingleMessage message, int position) {
        if (message instanceof SinglePictureMessage) {
            AlbumPreviewActivity.previewSinglePicture(baseView, ((SinglePictureMessage) message).object_path, 1);
        }
    }

    @Override
    public boolean onLongClick(View view, BaseSingleMessage message, int position) {
        if (!(message instanceof SingleTextMessage)) {
            return false;
        }
        new PromptViewHelper(view.getContext()).show(view, new String[]{ResourceUtils.getString(R.string.copy)},
                index -> copyText(view.getContext(), ((SingleTextMessage) message).content));
        return true;
    }
}
