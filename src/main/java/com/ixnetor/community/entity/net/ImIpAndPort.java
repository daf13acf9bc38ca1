/*
 * Plain connection settings for the socket client plus a language-area country code.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.base.BaseBean;

/**
 * socket 服务器地址、IM 密码和语区国家
 */
public class ImIpAndPort extends BaseBean {
    public String ip;
    public int port;
    public String impwd;
    public int langAreaCountry;
}
