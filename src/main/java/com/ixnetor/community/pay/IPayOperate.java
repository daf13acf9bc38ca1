package com.ixnetor.community.pay;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.pay.YzPayOrderBean;
import com.ixnetor.community.pay.inter.IPay;

/**
 * One payment channel: pays the order the server created and reports through iPay.
 */
public interface IPayOperate {
    void pay(BaseView baseView, IPay iPay, YzPayOrderBean bean);
}
