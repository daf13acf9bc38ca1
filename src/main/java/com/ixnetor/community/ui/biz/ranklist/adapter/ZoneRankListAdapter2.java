/*
 * Binding adapter for a zone rank list that picks one layout for the first three positions and
 * another for the rest, and fills each row through data binding variables. Rows read their item
 * from the presenter's dataList and also receive the presenter itself, so setPresenter must be
 * called before any row is bound.
 */
package com.ixnetor.community.ui.biz.ranklist.adapter;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ZoneRankListAdapter2<T> extends BaseBindingAdapter {

    private List<T> dataList = new ArrayList<>();
    private static final int RANK_ONE_TO_THREE_VIEW_TYPE = 0;
    private static final int RANK_FOUR_AFTER_VIEW_TYPE = 1;
    private ZoneRankListPresenter presenter;


    public void setPresenter(ZoneRankListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindView(ViewDataBinding binding, int position) {
        // The item comes from presenter.dataList at the same position, and the row count below
        // comes from the same presenter.dataList.
        binding.setVariable(51, presenter.dataList.get(position));
        binding.setVariable(5, presenter);
    }

    @Override
    public int getItemCount() {
        // A null dataList gives zero rows.
        return presenter != null && presenter.dataList != null ? presenter.dataList.size() : 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case RANK_ONE_TO_THREE_VIEW_TYPE:
                return R.layout.view_rank_top_3;
            case RANK_FOUR_AFTER_VIEW_TYPE:
                return R.layout.view_rank_4_after;
            default:
                return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 use view_rank_top_3; position 3 and up use view_rank_4_after.
        if (position >= 0 && position <= 2) {
            return RANK_ONE_TO_THREE_VIEW_TYPE;
        } else {
            return RANK_FOUR_AFTER_VIEW_TYPE;
        }
    }
}
