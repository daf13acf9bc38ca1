/*
 * Declares a contract for loading EmojiBean lists: the model returns them wrapped in an
 * ObservableWrapper, the view receives a success flag with the list, and the abstract presenter,
 * typed on both through BasePresenter, exposes a no-argument loadExpressions.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.List;

public interface ChatEmojExpressionContract {
	interface Model extends BaseModel {
		ObservableWrapper<List<EmojiBean>> getExpressions();
	}

	interface View extends BaseView {
		void onLoadExpresionsResult(boolean success, List<EmojiBean> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void loadExpressions();

	}

}
