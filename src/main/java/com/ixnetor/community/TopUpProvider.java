/*
 * Supplies the top-up screen through IProviderTopUp by building an intent for BuyGemStoneFragment;
 * init does nothing.
 */
package com.ixnetor.community;

import android.content.Context;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.provider.IProviderTopUp;
import com.ixnetor.community.ui.biz.pay.fragment.BuyGemStoneFragment;

public class TopUpProvider implements IProviderTopUp {

    @Override
    public void init(Context applicationContext) {

    }

    @Override
    public FragmentIntent getBuyGemStoneFragmentIntent() {
        // A new intent is created on each call.
        return new FragmentIntent(BuyGemStoneFragment.class);
    }

}
