/*
 * Pages a loaded ExpressionEntity list into grids of up to 21 cells inside its own layout and
 * passes a tapped entry to a registered listener. It relies on initView having built the pager
 * adapter and page list before onLoadExpresionsResult runs. That method slices the list, inflates
 * one grid per slice and hands the views to the adapter and indicator. It does not hide or
 * reposition the indicator for any item count.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChatKefuExpressionBinding;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.adapter.ActionPagerAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatExpressionPresenter;
import com.ixnetor.community.ui.widget.ChatFaceGridView;

import java.util.ArrayList;
import java.util.List;

public class ChatKeFuExpressionFragment extends YzBaseFragment<FragmentChatKefuExpressionBinding, ChatExpressionModel, ChatExpressionPresenter> implements ChatExpressionContract.View {
	private static final int ITEM_PER_PAGE = 21;
	private ActionPagerAdapter actionPagerAdapter;
	private List<View> gridViewList;
	private View faceView;
	private int facePagerCount;
	private List<ExpressionEntity> dataList;
	private OnSendExpressionListener onSendExpressionListener;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chat_kefu_expression;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		actionPagerAdapter = new ActionPagerAdapter();
		gridViewList = new ArrayList<>();
		binding.vpFace.setAdapter(actionPagerAdapter);
	}

	@Override
	public void onLoadExpresionsResult(boolean success, List<ExpressionEntity> data) {
		if (success) {
			dataList = data;
			// Rounds up to whole pages: 21 items give one page, 22 give two, and an empty list
			// gives none, which leaves the pager empty.
			facePagerCount = (data.size() / ITEM_PER_PAGE + (data.size() % ITEM_PER_PAGE == 0 ? 0 : 1));
			for (int start = 0; start < facePagerCount; start++) {
				faceView = View.inflate(getActivity(), R.layout.layout_chat_action_face, null);
				ChatFaceGridView gridView = (ChatFaceGridView) faceView.findViewById(R.id.gv_face);
				ExpressionAdapter adapter = new ExpressionAdapter(getContext());
				// A page's slice runs from start * 21 up to, but not including, the smaller of
				// (start + 1) * 21 and the list size; with 22 items, page 1 holds only index 21.
				int startIndex = start * ITEM_PER_PAGE;
				int endIndex = (start + 1) * ITEM_PER_PAGE;
				if (endIndex > data.size()) {
					endIndex = data.size();
				}
				adapter.setData(data.subList(startIndex, endIndex));
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new OnExpressionItemClickListener(start));
				gridViewList.add(faceView);
			}
			actionPagerAdapter.setGridViewList(gridViewList);
			actionPagerAdapter.notifyDataSetChanged();
			binding.pagerIndicator.setViewPager(binding.vpFace);
		}
	}

	private class OnExpressionItemClickListener implements AdapterView.OnItemClickListener {
		private int page;

		public OnExpressionItemClickListener(int start) {
			this.page = start;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (onSendExpressionListener != null) {
				// Shifts the in-page position by the page offset, so position 0 on page 1 gives
				// index 21; taps are ignored while no listener is set.
				onSendExpressionListener.sendExpression(dataList.get(page * ITEM_PER_PAGE + position));
			}
		}
	}

	public void setOnSendExpressionListener(OnSendExpressionListener onSendExpressionListener) {
		this.onSendExpressionListener = onSendExpressionListener;
	}

	public interface OnSendExpressionListener {
		void sendExpression(ExpressionEntity face);
	}
}
