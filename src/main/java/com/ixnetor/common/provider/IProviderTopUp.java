package com.ixnetor.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allen.fragmentstack.FragmentIntent;

/**
 * The top-up (buy gem stones) page, for modules that can't name it.
 */
public interface IProviderTopUp extends IProvider {

    FragmentIntent getBuyGemStoneFragmentIntent();
}
