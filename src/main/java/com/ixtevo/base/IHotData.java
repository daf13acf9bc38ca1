package com.ixtevo.base;

/** Hot (settings) data that carries a value, such as an md5, telling one version from another. */
public interface IHotData {
    String verifyValue();
}
