package com.ixtevo.entity.eventbus;

/**
 * 个人资料变化：type 为变化的项目（如 19 头像与资料、30 粉丝未读数），integerValue 与 url 为附带的值。
 */
public class EditInfoEvent {
    public int type;
    public int integerValue;
    public String url;

    public EditInfoEvent(int type) {
        this.type = type;
    }
}
