/*
 * Search screen over one presenter: the type read from the fragment intent picks where the
 * presenter looks, and only the server type fetches hot keywords and shows them as tappable chips.
 * A search starts from the keyboard's search action or from a chip, resets the presenter's page
 * and position, hides the keyboard and calls goSearchFriend. The presenter owns friendList, which
 * the adapter and the scroll check both read, and reports back through the view methods below:
 * list refresh, footer text, empty hint or the no-more toast. Stopping at the end of a non-empty
 * list calls goSearchFriend again with the same keyword and without resetting currentPage.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentSearchFriendBinding;
import com.ixnetor.community.entity.biz.HotSearchListBean;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.friend.adapter.SearchFriendAdapter;
import com.ixnetor.community.ui.biz.friend.contract.SearchFriendContract;
import com.ixnetor.community.ui.biz.friend.model.SearchFriendModel;
import com.ixnetor.community.ui.biz.friend.presenter.SearchFriendPresenter;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

/**
 * Finding people: searchFriendType 4096 searches every user on the server (with the hot
 * keywords), any other value searches my friends kept locally. Scrolling to the end loads the next page.
 */
public class SearchFriendFragment extends YzBaseFragment<FragmentSearchFriendBinding, SearchFriendModel, SearchFriendPresenter>
        implements SearchFriendContract.View {
    public static final String EXTRA_SEARCH_TYPE = "searchFriendType";
    public static final int SEARCH_TYPE_WEB = 4096;
    public static final int SEARCH_TYPE_LOCAL = 4097;
    /**
     * Defaults to local when there is no intent or no extra; in this fragment only the comparison
     * with SEARCH_TYPE_WEB changes anything, so every other value behaves like the local search
     * here.
     */
    private int searchType = SEARCH_TYPE_LOCAL;
    /**
     * Last submitted query, kept so the scroll-to-end load repeats the same search; empty until
     * the first search.
     */
    private String keyword = "";
    private SearchFriendAdapter<Object> adapter;
    /**
     * Footer row under the list that shows loading text; it is created in initView, so the footer
     * methods must not run before that.
     */
    private TextView footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_friend;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        if (intent != null) {
            searchType = intent.getInt(EXTRA_SEARCH_TYPE, SEARCH_TYPE_LOCAL);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is handed the presenter's friendList, the same list that
        // notifyDataSetChanged and the scroll listener check, so a redraw is all that is needed
        // once the presenter has changed it.
        adapter = new SearchFriendAdapter<Object>(this, (List) presenter.friendList);
        ListView listView = binding.searchFriendListview.getRefreshableView();
        footerView = new TextView(getContext());
        footerView.setPadding(0, DensityUtil.dip2px(12), 0, DensityUtil.dip2px(12));
        footerView.setGravity(android.view.Gravity.CENTER);
        footerView.setTextColor(0xFF999999);
        // Added before setAdapter and as not selectable, so the footer is not a clickable row;
        // ListView.getCount counts it, which the scroll check below relies on.
        listView.addFooterView(footerView, null, false);
        listView.setAdapter(adapter);
        goneFooterView();
        // Pull gestures are off; more results come only from the scroll listener.
        binding.searchFriendListview.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // scrolled to the end: the next page of the same search
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1
                        && !presenter.friendList.isEmpty()) {
                    presenter.goSearchFriend(keyword, searchType);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        binding.etSearchAddFriend.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action or an Enter key event; returning true consumes it so
            // the editor does not run its default action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Trimmed first, so "  bob " searches "bob"; an empty string is still sent.
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        binding.btnCancelSearch.setOnClickListener(v -> {
            hideSoftKeyboard();
            finish();
        });
        // Record area and no-result hint start hidden; the hint only appears through noDataHint.
        binding.recordLayout.setVisibility(View.GONE);
        binding.llSearchFriendHint.setVisibility(View.GONE);
        if (searchType == SEARCH_TYPE_WEB) {
            // The hot keywords arrive later in showHotSearchList.
            presenter.getHotSearchList();
        } else {
            hideHotSearch();
        }
        editTextGotFocus();
    }

    private void search(String queryStr) {
        keyword = queryStr;
        // Page and position are reset before the call so a new query starts on page 1 instead of
        // continuing the previous query's pages.
        presenter.currentPage = 1;
        presenter.position = 0;
        binding.llSearchFriendHint.setVisibility(View.GONE);
        hideSoftKeyboard();
        presenter.goSearchFriend(keyword, searchType);
    }

    @Override
    public void showGetDataFail() {
        binding.searchFriendListview.onRefreshComplete();
        goneFooterView();
    }

    @Override
    public void notifyDataSetChanged() {
        binding.searchFriendListview.onRefreshComplete();
        adapter.notifyDataSetChanged();
        // An empty result leaves the list and hot keywords as they were; results hide the
        // keywords.
        if (!presenter.friendList.isEmpty()) {
            binding.searchFriendListview.setVisibility(View.VISIBLE);
            hideHotSearch();
        }
    }

    @Override
    public void goneFooterView() {
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void visibleFooterView() {
        footerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setGettingDataText(String text) {
        footerView.setText(text);
        visibleFooterView();
    }

    @Override
    public void editTextGotFocus() {
        binding.etSearchAddFriend.requestFocus();
        KeyboardUtil.showKeyboard(binding.etSearchAddFriend);
    }

    @Override
    public void showHotSearchList(List<HotSearchListBean.HotSearch> beans) {
        binding.rlHotSearch.setVisibility(View.VISIBLE);
        // Cleared first so a second call does not append the chips twice.
        binding.flxboxHotSearch.removeAllViews();
        int padding = DensityUtil.dip2px(8);
        for (HotSearchListBean.HotSearch hotSearch : beans) {
            TextView item = new TextView(getContext());
            item.setText(hotSearch.keyword);
            item.setTextColor(0xFF333333);
            item.setBackgroundColor(0xFFF2F2F2);
            // Horizontal padding is twice the vertical: 16dp by 8dp.
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                // Fills the box with the chip's text and runs it as a new search from page 1.
                binding.etSearchAddFriend.setText(hotSearch.keyword);
                search(hotSearch.keyword);
            });
            binding.flxboxHotSearch.addView(item);
        }
    }

    @Override
    public void showNoMore() {
        binding.searchFriendListview.onRefreshComplete();
        // Ends the refresh state before the toast; the rows already shown stay.
        YzToastUtils.show(ResourceUtils.getString(R.string.no_more_data));
    }

    @Override
    public void showTips() {
        binding.llSearchFriendHint.setVisibility(View.GONE);
        goneFooterView();
    }

    @Override
    public void hideHotSearch() {
        binding.rlHotSearch.setVisibility(View.GONE);
    }

    @Override
    public void hideSoftKeyboard() {
        UiTool.hideKeyboard(getActivity());
    }

    @Override
    public void noDataHint() {
        binding.searchFriendListview.onRefreshComplete();
        binding.llSearchFriendHint.setVisibility(View.VISIBLE);
        // Shows the hint row with its no-result text; the list and footer are left untouched.
        binding.yztvAddFriendHint.setText(ResourceUtils.getString(R.string.search_no_result_go_hot));
    }
}
