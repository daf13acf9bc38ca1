/*
 * Drives the add-friend screen: it builds the list of share targets, searches users by nickname
 * one page at a time, and sends a picked entry either to the contact list or to an outside share.
 * initShare has to run before share is called with a nonzero type, because it creates the
 * ShareManager that share uses. doSearch and its callback share currentPage and getData.
 */
package com.ixnetor.community.ui.biz.friend.presenter;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.share.IShareContent;
import com.ixtevo.share.ShareContentWebpage;
import com.ixtevo.share.ShareManager;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.SearchFriendListBean;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.ui.biz.friend.contract.AddFriendContract;
import com.ixnetor.community.ui.biz.friend.fragment.ContactFragment;
import com.ixnetor.community.util.YzToastUtils;

import org.apache.commons.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendPresenter extends AddFriendContract.Presenter {

	private ShareManager shareManager;
	private IShareContent mShareContent;
	private List<ShareItem> mShareItems;
	/**
	 * Count of pages already loaded; the request asks for currentPage + 1, so the first call
	 * fetches page 1. Nothing in this class resets it, so a new nickname carries on from the old
	 * page.
	 */
	public int currentPage = 0;
	private boolean getData = false;

	@Override
	public void initShare() {
		shareManager = new ShareManager();
		mShareItems = new ArrayList<>();
		ShareItem facebookItem = new ShareItem(1,R.mipmap.icon_share_facebook_press,R.string.facebook);
		mShareItems.add(facebookItem);
		ShareItem twitterItem = new ShareItem(2,R.mipmap.icon_share_twitter_press,R.string.twitter);
		mShareItems.add(twitterItem);
		view.onInitShareResult(mShareItems);
	}

	@Override
	public void doSearch(String nickName) {
		// getData stays true from the start of a request until onComplete, so an empty nickname,
		// or a second call while a request is open, returns without sending anything.
		if (!StringUtils.isNotEmpty(nickName) || getData) {
			return;
		}
		getData = true;
		model.requestHomeSearchAddFriend(nickName, AccountInfoUtils.getCurrentCityCode(), currentPage + 1)
				.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<SearchFriendListBean>() {
					@Override
					public void onSuccess(SearchFriendListBean bean) {
						// result has data, pass it to the view
						if (bean.httpRequestHasData()) {
							// The view gets the page number before it is advanced. currentPage
							// starts at 0 (the server's page 1); an empty page ends the load-more.
							view.onDoSearchResult(bean, currentPage, CollectionUtils.isNotEmpty(bean.getData()));
							currentPage++;
						} else {
							bean.toastDetail(getContext());
							// return result is null, notify fragment to show UI
							view.onDoSearchResult(bean, currentPage, false);
						}
					}

					@Override
					public void onFailed(Throwable e) {
						YzToastUtils.showNetWorkError();
						view.showGetDataFail();
					}

					@Override
					public void onComplete() {
						getData = false;
					}
				}, new ErrorConsumer<Throwable>() {
					@Override
					public void errorDetail(String detail) {

						view.showGetDataFail();
					}
				});

	}

	@Override
	public void share(int type) {

		// Type 0 is the contact-list entry and 1 and 2 are the targets built in initShare; each
		// logs its own event, and any other value logs nothing but still goes to the share branch
		// below.
		switch (type) {
			case 1: {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(),"message_friend_more_addfriend_facebook");
				break;
			}
			case 2: {
				TalkingDataHelper.getINSTANCE().onEvent(getContext(),"message_friend_more_addfriend_twitter");
				break;
			}
		}
		if(type==0){
			FragmentIntent fragmentIntent=new FragmentIntent(ContactFragment.class);
			fragmentIntent.putInt("extra_state",0);
			view.startFragment(fragmentIntent);
			TalkingDataHelper.getINSTANCE().onEvent(getContext(),"message_friend_more_addfriend_telephonedic");


		}else{
			// The share content is built on the first share and reused for later ones, so the
			// title and text resources are read only once per presenter.
			if (mShareContent == null) {
				String subject =ResourceUtils.getString(R.string.share_title);
				String text = ResourceUtils.getString(R.string.share_content);

				mShareContent = new ShareContentWebpage(subject, text, "https://www.share-site.example");

			}

			shareManager.share(view.getFragment(), mShareContent, type, null,
					6);
		}





	}

}
