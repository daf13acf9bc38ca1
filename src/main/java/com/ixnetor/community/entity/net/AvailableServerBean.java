/*
 * Deserialized list of server sets; each Server groups four base addresses that are used together.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;
import java.util.List;

/**
 * 可用的服务器列表，每项为一组 api/cdn/web/pay 地址
 */
public class AvailableServerBean extends BaseBean {
    public List<Server> servers;

    public static class Server {
        public String api;
        public String cdn;
        public String web;
        public String pay;
    }
}
