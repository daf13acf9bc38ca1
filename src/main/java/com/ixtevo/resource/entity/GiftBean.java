/*
 * Holds one gift as parsed from the server, with two helpers. buildMysteryGiftBean makes a
 * placeholder with only a name and a bundled image. currencyDrawable picks the icon shown by the
 * price. The getters return the fields unchanged.
 */
package com.ixtevo.resource.entity;

import com.ixtevo.hot.data.R;
import com.ixnetor.common.util.ResourceUtils;

import java.util.List;

/**
 * 一个礼物：名称、图片与动画资源、价格与货币、送出后的财富值与魅力值，以及在列表中的分类和位置。
 * 背包礼物（gifttype 3）另有剩余数量 total；直播道具另有 type、giftName、describe、remark。
 */
public class GiftBean extends GiftWebpResource {
    /** 背包礼物 */
    public static final int GIFT_TYPE_BAG = 3;

    public String name;
    /** 礼物图片 */
    public String resource;
    /** 角标图片 */
    public String subimg;
    /** 3 钻石，5 露水，6 彩钻 */
    public int currency;
    public int price;
    /** 送出一个得到的财富值 */
    public Integer richnum;
    /** 对方得到的魅力值 */
    public int giveprice;
    /** 增加的热度 */
    public int hotnum;
    /** 说明模板，含 {giftname}、{bonds}、{hotnum} */
    public String giftdesc;
    /** 可选的连送数量 */
    public List<String> batchs;
    /** 分类 gcid */
    public int category;
    /** 在分类中的位置 */
    public int position;
    /** 1 守护专属 */
    public int guard;
    /** 最低支持的 App 版本号 */
    public int version;
    /**
     * Type code; GIFT_TYPE_BAG holds the value for bag gifts.
     */
    public int gifttype;
    /** 背包中剩余的数量 */
    public int total;
    /** 直播道具对应的弹幕类型 */
    public int type;
    public String giftName;
    public String describe;
    public String remark;
    /** 专属礼物（本地） */
    public boolean isExGift;

    /**
     * 找不到礼物时显示的“神秘礼物”。
     */
    public static GiftBean buildMysteryGiftBean() {
        GiftBean giftBean = new GiftBean();
        giftBean.name = ResourceUtils.getString(R.string.mysterious_gift);
        giftBean.resource = "res:///" + R.mipmap.icon_room_mysterious_gift;
        return giftBean;
    }

    /**
     * 价格旁显示的货币图标。
     */
    public int currencyDrawable() {
        // Only currency 5 gets the dew icon. Currencies 3 and 6, and any other value including the
        // default 0, get the gem icon.
        return currency == 5 ? R.mipmap.icon_dew_45 : R.mipmap.icon_gem_45;
    }

    public String getName() {
        return name;
    }

    public String getResource() {
        return resource;
    }

    public String getSubimg() {
        return subimg;
    }

    public int getCurrency() {
        return currency;
    }

    public int getPrice() {
        return price;
    }

    /**
     * May be null, unlike the int fields.
     */
    public Integer getRichnum() {
        return richnum;
    }

    public int getGiveprice() {
        return giveprice;
    }

    public int getHotnum() {
        return hotnum;
    }

    public String getGiftdesc() {
        return giftdesc;
    }
}
