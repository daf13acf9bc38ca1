package com.ixtevo.base;

/**
 * What the HTTP client needs of a parsed answer: it keeps the raw JSON and whether the answer came
 * from the local cache.
 */
public interface INet {
    boolean isCache();

    void setIsCache(boolean isCached);

    void setOrgJson(String json);

    String getOrgJson();

    boolean httpRequestHasData();

    String getMsg();
}
