/*
 * Shows an anchor's call ratings: a header with average score, per-star shares, connection rate
 * and comment count, above a refreshable comment list. newInstance stores the uid in the
 * arguments, and onViewCreated reads it back and makes two presenter requests, one for the rating
 * details and one for the comment records. The list's rows come from the presenter's adapter. The
 * contract methods write each result into a header view inflated here. setHeadView attaches that
 * header to the list, and setEmptyView swaps the refresh layout for the no-comment text.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixtevo.zone.widget.PercentCircleProgressView;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.ui.widget.CustomStarBar;
import com.ixnetor.common.ui.widget.HFRecyclerView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.contract.ZoneAnchorCreditContract;
import com.ixnetor.community.ui.biz.zone.model.ZoneAnchorCreditModel;
import com.ixnetor.community.ui.biz.zone.presenter.ZoneAnchorCreditPresenter;
import com.ixnetor.community.ui.biz.zone.view.SingleLiveStarEvaluateProgressView;

/**
 * An anchor's call ratings: the average, the share of each star count and the connection rate in
 * the head, the users' comments below it.
 */
public class ZoneAnchorCreditFragment extends YzBaseFragment<ViewDataBinding, ZoneAnchorCreditModel, ZoneAnchorCreditPresenter>
        implements ZoneAnchorCreditContract.View {
    /**
     * Argument key written by newInstance and read in onViewCreated.
     */
    private static final String UID = "uid";
    /**
     * Built once per view and filled by the setters whether or not setHeadView has attached it to
     * the list yet.
     */
    private View headView;
    private HFRecyclerView recyclerView;
    private TwinklingRefreshLayout refreshLayout;
    private View emptyView;

    public static ZoneAnchorCreditFragment newInstance(String uid) {
        ZoneAnchorCreditFragment fragment = new ZoneAnchorCreditFragment();
        Bundle args = new Bundle();
        args.putString(UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zone_anchor_credit;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_zone_anchor_credit_head, null);
        refreshLayout = view.findViewById(R.id.twink_refresh);
        emptyView = view.findViewById(R.id.tv_no_comment);
        recyclerView = view.findViewById(R.id.recycler_evaluate);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter belongs to the presenter, so comment data lives there, not in this class.
        recyclerView.setAdapter(presenter.getAdapter());
        // Created without arguments, the uid is an empty string and both requests still go out.
        String uid = getArguments() == null ? "" : getArguments().getString(UID, "");
        presenter.requestAnchorSingleLiveCommentDetails(uid);
        presenter.requestAnchorSingleLiveCommentRecordList(uid);
    }

    @Override
    public void setEmptyView(boolean isAdd) {
        // true shows the no-comment text and hides the whole refresh layout, header included.
        emptyView.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(isAdd ? View.GONE : View.VISIBLE);
    }

    @Override
    public TwinklingRefreshLayout getTwinkRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setHeadView() {
        recyclerView.setHeadView(headView);
        presenter.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setAvgEvaluateScore(float avgEvaluateScore) {
        ((TextView) headView.findViewById(R.id.yztv_comment_score)).setText(String.valueOf(avgEvaluateScore));
        ((CustomStarBar) headView.findViewById(R.id.custom_star_bar)).setStarMark(avgEvaluateScore);
    }

    @Override
    public void setFiveStarProgressView(float fiveStarCommentScale) {
        // Each of the five star setters routes its share to its own bar in the header through
        // setStar.
        setStar(R.id.view_evaluate_progress_five_star, fiveStarCommentScale);
    }

    @Override
    public void setFourStarProgressView(float fourStarCommentScale) {
        setStar(R.id.view_evaluate_progress_four_star, fourStarCommentScale);
    }

    @Override
    public void setThreeStarProgressView(float threeStarCommentScale) {
        setStar(R.id.view_evaluate_progress_three_star, threeStarCommentScale);
    }

    @Override
    public void setTwoStarProgressView(float twoStarCommentScale) {
        setStar(R.id.view_evaluate_progress_two_star, twoStarCommentScale);
    }

    @Override
    public void setOneStarProgressView(float oneStarCommentScale) {
        setStar(R.id.view_evaluate_progress_one_star, oneStarCommentScale);
    }

    /**
     * Looks the bar up in the header by id on every call.
     */
    private void setStar(int id, float scale) {
        ((SingleLiveStarEvaluateProgressView) headView.findViewById(id)).setProgress(scale);
    }

    /**
     * The ring's colour tells the rate: below 60, up to 90, or above.
     */
    @Override
    public void setSingleLiveConnectionRate(float rate) {
        // Worked cases: 59.9 takes color1, 75 takes color3 and 90 itself takes color2, because the
        // test is rate < 90. The middle band uses the resource named color3.
        int color = ResourceUtils.getColor(rate < 60 ? R.color.single_live_connection_rate_color1
                : rate < 90 ? R.color.single_live_connection_rate_color3 : R.color.single_live_connection_rate_color2);
        PercentCircleProgressView ring = headView.findViewById(R.id.percent_circle_progress);
        ring.setRingColor(color);
        // The ring's progress is the rate unchanged.
        ring.setProgress(rate);
    }

    @Override
    public void setCommentTotal(int commentTotal) {
        ((TextView) headView.findViewById(R.id.yztv_comment_total)).setText(
                ResourceUtils.getString(R.string.video_evaluate_count).replace("#Number#", String.valueOf(commentTotal)));
    }
}
