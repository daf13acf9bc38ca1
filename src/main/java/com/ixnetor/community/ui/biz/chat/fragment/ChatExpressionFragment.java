/*
 * Lays out a loaded ExpressionEntity list as pages of up to 21 cells in a view pager and forwards
 * a tapped entry to a registered listener. initView must have created the pager adapter and page
 * list before onLoadExpresionsResult runs. That method fills the list with one inflated grid per
 * page and then gives it to the adapter and indicator. Each grid's click listener stores its page
 * index and turns the in-page position into an index in dataList.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChatExpressionBinding;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.adapter.ActionPagerAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatExpressionPresenter;
import com.ixnetor.community.ui.widget.ChatFaceGridView;

import java.util.ArrayList;
import java.util.List;

public class ChatExpressionFragment extends YzBaseFragment<FragmentChatExpressionBinding, ChatExpressionModel, ChatExpressionPresenter> implements ChatExpressionContract.View {
	private static final int ITEM_PER_PAGE = 21;
	private ActionPagerAdapter actionPagerAdapter;
	private List<View> gridViewList;
	private View faceView;
	private int facePagerCount;
	private List<ExpressionEntity> dataList;
	private OnSendExpressionListener onSendExpressionListener;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chat_expression;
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
			// Rounds up: 43 items give 43 / 21 = 2 plus 1 for the remainder, so three pages, the
			// last holding only index 42.
			facePagerCount = (data.size() / ITEM_PER_PAGE + (data.size() % ITEM_PER_PAGE == 0 ? 0 : 1));
			for (int start = 0; start < facePagerCount; start++) {
				faceView = View.inflate(getActivity(), R.layout.layout_chat_action_face, null);
				ChatFaceGridView gridView = (ChatFaceGridView) faceView.findViewById(R.id.gv_face);
				ExpressionAdapter adapter = new ExpressionAdapter(getContext());
				int startIndex = start * ITEM_PER_PAGE;
				int endIndex = (start + 1) * ITEM_PER_PAGE;
				// Clamps the last page so subList never reads past the end of the list.
				if (endIndex > data.size()) {
					endIndex = data.size();
				}
				adapter.setData(data.subList(startIndex, endIndex));
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new OnExpressionItemClickListener(start));
				gridViewList.add(faceView);
			}
			// With 21 items or fewer, including none, there is at most one page, so the indicator
			// is hidden.
			if (data.size() <= ITEM_PER_PAGE) {
				binding.pagerIndicator.setVisibility(View.GONE);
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
				// Adds the page offset back: on page 1, position 3 is 1 * 21 + 3 = 24 in dataList;
				// without a listener the tap does nothing.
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
