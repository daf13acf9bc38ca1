/*
 * Shows a loaded EmojiBean list as swipeable pages of up to 24 cells and passes the tapped item to
 * a registered listener. initView creates the pager adapter and the page list, and
 * onLoadExpresionsResult must run after it. That method slices the list into pages, inflates one
 * grid per page and hands the views to that adapter. Each grid's click listener remembers its page
 * number and maps the cell position back to an index in the full dataList.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentChatExpressionEmojBinding;
import com.ixnetor.community.ui.biz.chat.adapter.ActionPagerAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.EmojExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatEmojExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatEmojExpressionPresenter;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;
import com.ixnetor.community.ui.widget.ChatFaceGridView;

import java.util.ArrayList;
import java.util.List;

public class ChatEmojExpressionFragment extends YzBaseFragment<FragmentChatExpressionEmojBinding, ChatEmojExpressionModel, ChatEmojExpressionPresenter> implements ChatEmojExpressionContract.View {
	/**
	 * Page size: 50 items give 50 / 24 = 2 full pages plus one more for the remainder of 2, so
	 * three pages.
	 */
	private static final int ITEM_PER_PAGE = 24;
	private ActionPagerAdapter actionPagerAdapter;
	private List<View> gridViewList;
	/**
	 * After loading, this holds only the most recently inflated page.
	 */
	private View faceView;
	private int facePagerCount;
	private List<EmojiBean> dataList;
	private OnSendExpressionListener onSendExpressionListener;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chat_expression_emoj;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		actionPagerAdapter = new ActionPagerAdapter();
		gridViewList = new ArrayList<>();
		binding.vpFace.setAdapter(actionPagerAdapter);
	}

	@Override
	public void onLoadExpresionsResult(boolean success, List<EmojiBean> data) {
		if (success) {
			dataList = data;
			// Ceiling division; an empty list gives zero pages, so the loop below adds nothing.
			facePagerCount = (data.size() / ITEM_PER_PAGE + (data.size() % ITEM_PER_PAGE == 0 ? 0 : 1));
			for (int start = 0; start < facePagerCount; start++) {
				faceView = View.inflate(getActivity(), R.layout.layout_chat_action_face_emoji, null);
				ChatFaceGridView gridView = (ChatFaceGridView) faceView.findViewById(R.id.gv_face);
				EmojExpressionAdapter adapter = new EmojExpressionAdapter(getContext());
				int startIndex = start * ITEM_PER_PAGE;
				int endIndex = (start + 1) * ITEM_PER_PAGE;
				if (endIndex > data.size()) {
					endIndex = data.size();
				}
				// subList is a view backed by data, so page adapters share the loaded list;
				// structural changes to data after this point leave their sublists undefined.
				adapter.setData(data.subList(startIndex, endIndex));
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new OnExpressionItemClickListener(start));
				gridViewList.add(faceView);
			}
			actionPagerAdapter.setGridViewList(gridViewList);
			actionPagerAdapter.notifyDataSetChanged();
			binding.pagerIndicator.setViewPager(binding.vpFace);
			// After the indicator is attached, it is reset to item 0 when UiTool.isRTL reports
			// true.
			if (UiTool.isRTL(getContext())) {
				binding.pagerIndicator.setCurrentItem(0);
			}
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
				// position is relative to this page, so page 2, position 1 maps to 2 * 24 + 1 = 49
				// in dataList; with no listener set, the tap is dropped.
				onSendExpressionListener.sendExpression(dataList.get(page * ITEM_PER_PAGE + position));
			}
		}
	}

	public void setOnSendExpressionListener(OnSendExpressionListener onSendExpressionListener) {
		this.onSendExpressionListener = onSendExpressionListener;
	}

	public interface OnSendExpressionListener {
		void sendExpression(EmojiBean face);
	}
}
