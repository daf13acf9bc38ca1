/*
 * Both lists are public, so each subclass's filter check reads them directly.
 */
package com.ixnetor.community.entity.im.room.msg;

import java.util.List;

/**
 * 直播间消息的公共部分：只有包名列表和语区列表都命中的应用才处理该消息
 */
public class BaseRoomMessage {
    public List<String> showAppList;//包名列表
    public List<Integer> showLangAreaList;//语区编号列表
}
