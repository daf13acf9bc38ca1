package com.ixnetor.community.ui.biz.pay.contract;

import com.ixtevo.entity.hotdata.entity.RechargeHotData;
import com.ixtevo.entity.hotdata.entity.YzPayType;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;

import java.util.List;

/**
 * Contract of the gem store: the price list comes from the recharge hot data, a chosen row is
 * paid for through the pay channel.
 */
public interface BuyGemStoneContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        void requestPriceSuccess(List<RechargeHotData.DataEntity> data);

        BaseRecyclerAdapter<RechargeHotData.DataEntity> getAdapter();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void requestPriceList(YzPayType payType);

        public abstract void requestPay(int position);
    }
}
