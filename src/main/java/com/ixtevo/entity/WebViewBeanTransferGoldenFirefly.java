/*
 * Payload for transferring golden firefly in a chat: data holds the receiver's userid and the
 * amount.
 */
package com.ixtevo.entity;

import com.ixtevo.entity.webview.BaseWebViewBean;

/**
 * 网页要求在单聊中转赠金萤火（cid 16）：对方 uid 与数量。
 */
public class WebViewBeanTransferGoldenFirefly extends BaseWebViewBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String userid;
        /**
         * The amount is held as a String, so callers must parse it before doing arithmetic and
         * must deal with non-numeric text.
         */
        private String num;

        public String getUserid() {
            return userid;
        }

        public String getNum() {
            return num;
        }
    }
}
