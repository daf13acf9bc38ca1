/*
 * Creates one video ranking page for either the week or the month period, kept in the fragment
 * arguments, and on requetData asks the presenter for the matching list.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.os.Bundle;

import com.ixnetor.community.databinding.FragmentRankListBaseBinding;
import com.ixnetor.community.ui.biz.ranklist.model.VideoRankListModel;
import com.ixnetor.community.ui.biz.ranklist.presenter.VideoRankListPresenter;

public class VideoRankItemFragment extends VideoRankListBaseFragment<FragmentRankListBaseBinding, VideoRankListModel, VideoRankListPresenter> {

    public static final int VIDEO_VAULE_WEEK = 2;
    public static final int VIDEO_VAULE_MONTH = 1;

    private static final String VIDEO_KEY_MONTH = "video_key_month";

    /**
     * The argument is a period code, VIDEO_VAULE_WEEK or VIDEO_VAULE_MONTH, saved under
     * VIDEO_KEY_MONTH for both periods.
     */
    public static VideoRankItemFragment newInstance(int month) {
        VideoRankItemFragment fragment = new VideoRankItemFragment();
        Bundle bd = new Bundle();
        bd.putInt(VIDEO_KEY_MONTH, month);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void requetData() {
        if (getArguments() != null) {
            // A missing key reads as 0, which matches neither code, so the default branch requests
            // nothing; a presenter that is still null also skips the call.
            int month = getArguments().getInt(VIDEO_KEY_MONTH);
            switch (month) {
                case VIDEO_VAULE_MONTH:
                    if (presenter != null) {
                        presenter.getVideoMonthList(false, 1);
                    }
                    break;
                case VIDEO_VAULE_WEEK:
                    if (presenter != null) {
                        presenter.getVideoWeekList(false, 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
