package com.ixnetor.community.ui.biz.zone.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.zone.net.HttpUtils;
import com.ixnetor.common.entity.credit.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.common.entity.credit.RespSingleLiveCommentRecordBean;
import com.ixnetor.community.ui.biz.zone.contract.ZoneAnchorCreditContract;

/**
 * An anchor's call ratings: the comments page by page and the rating summary, the same requests
 * as the new zone page's credit dialog.
 */
public class ZoneAnchorCreditModel implements ZoneAnchorCreditContract.Model {

    @Override
    public ObservableWrapper<RespSingleLiveCommentRecordBean> getAnchorSingleLiveCommentRecordList(int currentPage, int loadSize, String anchorId) {
        return HttpUtils.INSTANCE.getCommentRecordList(currentPage, loadSize, anchorId);
    }

    /**
     * @param url the anchor's uid
     */
    @Override
    public ObservableWrapper<RespAnchorSingleLiveCommentDetails> getAnchorSingleLiveCommentDetails(String url) {
        return HttpUtils.INSTANCE.getCommentDetails(url);
    }
}
