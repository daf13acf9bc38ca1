/*
 * Turns the video price tiers of the shared prices entity into display values. A tier counts as
 * unlocked when its times value is at most the entity's videotime. Unlocked tiers give their
 * price, the price with the diamond unit and black; locked tiers give -1, their next-step tip text
 * and gray.
 */
package com.ixnetor.community.ui.biz.myinfo.inter;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoPriceSetHelper extends PrivateLivePriceSetHelperInter {


    public VideoPriceSetHelper(RespPrivateLivePricesEntity mPricesEntity) {
        super(mPricesEntity);
    }

    @Override
    public List<Integer> getPricesList() {
        List<Integer> pricesList = new ArrayList<>();
        for (RespPrivateLivePricesEntity.VideolistBean bean : mPricesEntity.getVideolist()) {
            // Example: videotime 2 keeps the price of a tier with times 2 and puts -1 for a tier
            // with times 4.
            if (bean.getTimes() <= mPricesEntity.getVideotime()) {
                pricesList.add(bean.getPrice());
            } else {
                pricesList.add(-1);
            }
        }
        return pricesList;
    }

    @Override
    public String getPricesItemStr(int position) {
        // position must be within the video list; getPricesListSize gives its bound.
        RespPrivateLivePricesEntity.VideolistBean bean = mPricesEntity.getVideolist().get(position);
        if (bean.getTimes() <= mPricesEntity.getVideotime()) {
            return bean.getPrice() + ResourceUtils.getString(R.string.yz_orange_diamond);
        } else {
            return bean.getNexttips();
        }
    }

    @Override
    public int getPricesItemColor(int position) {
        RespPrivateLivePricesEntity.VideolistBean bean = mPricesEntity.getVideolist().get(position);
        if (bean.getTimes() <= mPricesEntity.getVideotime()) {
            return ResourceUtils.getColor(R.color.black);
        } else {
            return ResourceUtils.getColor(R.color.gray);
        }
    }

    @Override
    public int getPricesListSize() {
        return mPricesEntity != null ? mPricesEntity.getVideolist().size() : 0;
    }
}
