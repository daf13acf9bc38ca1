/*
 * Response bean for a room-creation request. It carries the push URL, room id and room type, and
 * declares named integer result codes next to those fields.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixtevo.base.BaseBean;

import java.io.Serializable;

public class RespCreateRoom extends BaseBean implements Serializable {
	/**
	 * 跳转认证
	 */
	public static final int CODE_VERIFY_NEED_PICTURE_TOO_SMALL = -11013;
	/**
	 * 跳转绑定
	 */
	public static final int CODE_VERIFY_NEED_BIND_PHONE = -60;
	/**
	 * 富豪等级不够
	 */
	public static final int CODE_RICH_LEVEL_NO_CREATE_ROOM = -20074;
	/**
	 * 我自己是神秘人 不能直播
	 */
	public static final int CODE_MYSTERY_USER_NOT_CREATE_ROOM = -40004;
	//推流地址
	public String url;
	//房间id
	public String vdoid;
	//房间类型
	public int livingtype;

	/**
	 * Debug text with the three response fields only; the two strings are wrapped in single quotes
	 * and the int is not.
	 */
	@Override public String toString() {
		return "RespCreateRoom{" +
				"url='" + url + '\'' +
				", vdoid='" + vdoid + '\'' +
				", livingtype=" + livingtype +
				'}';
	}
}
