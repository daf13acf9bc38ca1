package com.ixnetor.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The optional test module of debug builds (service host settings).
 */
public interface IProviderTest extends IProvider {

    void initTestProvider();

    /**
     * @return true when the test module has set the service hosts itself
     */
    boolean initServiceSettings();
}
