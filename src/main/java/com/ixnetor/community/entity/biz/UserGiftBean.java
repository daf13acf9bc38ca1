/*
 * Describes one gift sent in a live room as a flat set of public fields. The fields are filled
 * through the nested GiftBeanBuilder's chained setters and then read directly. Any field the
 * builder never touches keeps its Java default: null for references, and 0 or false otherwise.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.entity.im.room.BigWinVo;
import com.ixtevo.entity.Privilege;
import com.ixtevo.resource.entity.GiftBean;

/**
 * 直播间礼物条的一条送礼：谁送给谁、哪个礼物、几个，以及幸运礼物的中奖倍数
 */
public class UserGiftBean {
    public String fromUid;
    public String toUid;
    public String fromNickname;
    public String toNickname;
    public boolean isNewer;
    public int vipLevel;
    public int vipRealLevel;
    public String face;
    public GiftBean giftBean;
    public int num;
    public int sendType;
    public Privilege fromPrivilege;
    public Privilege toPrivilege;
    public long lottery;
    public int larea;
    public int mystic;
    public int fromIsHide;
    public String readId;
    public BigWinVo bigWinVo;
    public boolean continueSendDewGift;
    /**
     * This is the only accessor on the class; every other field is read as a public field.
     */
    public int getNum() {
        return num;
    }

    /**
     * Fluent builder where each setter writes one field of a single UserGiftBean held from
     * construction and returns this. Calls can therefore chain in any order, and a later call for
     * the same field overwrites the earlier one.
     */
    public static class GiftBeanBuilder {
        /**
         * Created once per builder, and every setter mutates this same object.
         */
        private final UserGiftBean bean = new UserGiftBean();
        public GiftBeanBuilder fromUid(String fromUid) {
            bean.fromUid = fromUid;
            return this;
        }
        public GiftBeanBuilder toUid(String toUid) {
            bean.toUid = toUid;
            return this;
        }
        public GiftBeanBuilder fromNickname(String fromNickname) {
            bean.fromNickname = fromNickname;
            return this;
        }
        public GiftBeanBuilder toNickname(String toNickname) {
            bean.toNickname = toNickname;
            return this;
        }
        public GiftBeanBuilder isNewer(boolean isNewer) {
            bean.isNewer = isNewer;
            return this;
        }
        public GiftBeanBuilder vipLevel(int vipLevel) {
            bean.vipLevel = vipLevel;
            return this;
        }
        public GiftBeanBuilder vipRealLevel(int vipRealLevel) {
            bean.vipRealLevel = vipRealLevel;
            return this;
        }
        public GiftBeanBuilder face(String face) {
            bean.face = face;
            return this;
        }
        public GiftBeanBuilder giftBean(GiftBean giftBean) {
            bean.giftBean = giftBean;
            return this;
        }
        /**
         * Named giftNum but stores into num, which is the value getNum returns.
         */
        public GiftBeanBuilder giftNum(int num) {
            bean.num = num;
            return this;
        }
        public GiftBeanBuilder sendType(int sendType) {
            bean.sendType = sendType;
            return this;
        }
        public GiftBeanBuilder fromPrivilege(Privilege fromPrivilege) {
            bean.fromPrivilege = fromPrivilege;
            return this;
        }
        public GiftBeanBuilder toPrivilege(Privilege toPrivilege) {
            bean.toPrivilege = toPrivilege;
            return this;
        }
        public GiftBeanBuilder lottery(long lottery) {
            bean.lottery = lottery;
            return this;
        }
        public GiftBeanBuilder larea(int larea) {
            bean.larea = larea;
            return this;
        }
        public GiftBeanBuilder mystic(int mystic) {
            bean.mystic = mystic;
            return this;
        }
        public GiftBeanBuilder fromIsHide(int fromIsHide) {
            bean.fromIsHide = fromIsHide;
            return this;
        }
        public GiftBeanBuilder readId(String readId) {
            bean.readId = readId;
            return this;
        }
        public GiftBeanBuilder bigWinVo(BigWinVo bigWinVo) {
            bean.bigWinVo = bigWinVo;
            return this;
        }
        public GiftBeanBuilder continueSendDewGift(boolean continueSendDewGift) {
            bean.continueSendDewGift = continueSendDewGift;
            return this;
        }
        /**
         * Returns the held instance itself, so calling build twice gives the same object, and a
         * setter used after build still changes it.
         */
        public UserGiftBean build() {
            return bean;
        }
    }
}
