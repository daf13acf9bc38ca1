package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ExpressionEntity;

import java.util.List;

/**
 * Contract for the expression panel: the model loads the expressions asynchronously, and the
 * view receives a success flag together with the data.
 */
public interface ChatExpressionContract {
	interface Model extends BaseModel {
		ObservableWrapper<List<ExpressionEntity>> getExpressions();
	}

	interface View extends BaseView {
		void onLoadExpresionsResult(boolean success, List<ExpressionEntity> data);
	}

	abstract class Presenter extends BasePresenter<Model, View> {

		public abstract void loadExpressions();

	}

}
