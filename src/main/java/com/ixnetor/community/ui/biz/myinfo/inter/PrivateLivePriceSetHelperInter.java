package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

import java.util.List;

/**
 * The price options of a one-to-one live (video or audio) for the price chooser: each option's
 * price, its label and colour, with locked options marked.
 */
public abstract class PrivateLivePriceSetHelperInter {

    protected RespPrivateLivePricesEntity mPricesEntity;

    public PrivateLivePriceSetHelperInter(RespPrivateLivePricesEntity mPricesEntity) {
        this.mPricesEntity = mPricesEntity;
    }

    /**
     * One price per option; -1 marks a locked one.
     */
    public abstract List<Integer> getPricesList();

    public abstract String getPricesItemStr(int position);

    public abstract int getPricesItemColor(int position);

    public abstract int getPricesListSize();
}
