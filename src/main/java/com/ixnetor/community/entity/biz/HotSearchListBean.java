/*
 * Hot search reply: a BaseBean carrying a list of entries, each holding one public keyword.
 */
package com.ixnetor.community.entity.biz;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 热门搜索
 */
public class HotSearchListBean extends BaseBean {
    private List<HotSearch> hotSearchList;

    /**
     * 一个热门搜索词
     */
    public static class HotSearch {
        public String keyword;
    }

    public List<HotSearch> getHotSearchList() {
        return hotSearchList;
    }
}
