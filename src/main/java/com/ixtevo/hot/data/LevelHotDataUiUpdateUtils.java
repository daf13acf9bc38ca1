/*
 * Turns a user level into a text colour, an icon, an icon URL and permission strings. It prefers
 * the level entries of the server-delivered LevelHotData and falls back to local resources when no
 * hot data or no matching entry exists. Lookups that return a value fetch the hot data
 * synchronously. The two view-updating methods instead ask IProviderHotData with a callback and
 * apply the result to the view when it arrives. Level rules are shared: non-positive levels get
 * the rookie colour or the spectator icon, and -1 has its own colour.
 */
package com.ixtevo.hot.data;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.entity.hotdata.entity.HotDataType;
import com.ixtevo.entity.hotdata.entity.LevelHotData;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.callback.hotdata.HotDataCallback;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderHotData;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;

/**
 * 热数据UI显示更新的工具类
 */
public class LevelHotDataUiUpdateUtils {

    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * produce one instance.
     */
    private static LevelHotDataUiUpdateUtils mInstance;

    /**
     * 聊天权限
     */
    public static final int POWER_TYPE_CHAT = 1;
    /**
     * 坐驾进场权限
     */
    public static final int POWER_TYPE_ZUOJIA_ENTER = 2;
    /**
     * 查看直播间用户信息权限
     */
    public static final int POWER_TYPE_ROOM_USER_CARD = 3;


    /**
     * 本地的等级图标，下标为等级减一
     */
    protected static int[] LEVEL_ICON = new int[]{
            R.mipmap.level0_1, R.mipmap.level0_2, R.mipmap.level0_3, R.mipmap.level0_4, R.mipmap.level0_5,
            R.mipmap.level0_6, R.mipmap.level0_7, R.mipmap.level0_8, R.mipmap.level0_9, R.mipmap.level0_10,

            R.mipmap.level1_1, R.mipmap.level1_2, R.mipmap.level1_3, R.mipmap.level1_4, R.mipmap.level1_5,
            R.mipmap.level1_6, R.mipmap.level1_7, R.mipmap.level1_8, R.mipmap.level1_9, R.mipmap.level1_10,

            R.mipmap.level2_1, R.mipmap.level2_2, R.mipmap.level2_3, R.mipmap.level2_4, R.mipmap.level2_5,
            R.mipmap.level2_6, R.mipmap.level2_7, R.mipmap.level2_8, R.mipmap.level2_9, R.mipmap.level2_10,

            R.mipmap.level3_1, R.mipmap.level3_2, R.mipmap.level3_3, R.mipmap.level3_4, R.mipmap.level3_5,
            R.mipmap.level3_6, R.mipmap.level3_7, R.mipmap.level3_8, R.mipmap.level3_9, R.mipmap.level3_10,

            R.mipmap.level4_1, R.mipmap.level4_2, R.mipmap.level4_3, R.mipmap.level4_4, R.mipmap.level4_5,
            R.mipmap.level4_6, R.mipmap.level4_7, R.mipmap.level4_8, R.mipmap.level4_9, R.mipmap.level4_10,

            R.mipmap.level5_1, R.mipmap.level5_2,
    };

    /**
     * Lazily creates the single instance on first call and returns it afterwards.
     */
    public static synchronized LevelHotDataUiUpdateUtils getInstance() {
        if (mInstance == null) {
            mInstance = new LevelHotDataUiUpdateUtils();
        }
        return mInstance;
    }

    /**
     * 根据等级获得发言字体颜色
     *
     * @param level    等级
     * @param isBgWhite true 背景是白色 false 背景非白色
     * @return 默认R.color.room_message_nickname_rookie
     */
    private int getLevelColorByLevel(int level, boolean isBgWhite) {
        // Level 1 to 39 gives the normal colour, 40 and above the rich colour, -1 the mystery
        // colour, and 0 or any other negative the rookie default. For example, 39 gives normal and
        // 40 gives rich. The isBgWhite flag does not change the result.
        int color = R.color.room_message_nickname_rookie;
        if (level > 0) {
            if (level < 40) {
                color = R.color.room_message_nickname_normal;
            } else {
                color = R.color.room_message_nickname_rich;
            }
        } else if (level == -1) {
            color = R.color.mystery_user_card;
        }
        return color;
    }

    /**
     * 获得热数据的颜色
     *
     * @return 没有热数据时当前颜色的值
     */
    public int getColorByLevel(int level, boolean isBgWhite) {
        // Reads the hot data directly through HotDataUpdateHelper rather than the IProviderHotData
        // provider used elsewhere in this class. If that data is missing, or the entry has no
        // colour, the local level colour is used.
        LevelHotData levelHotData = HotDataUpdateHelper.getInstance().getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA);
        if (levelHotData == null) {
            return ResourceUtils.getColor(getLevelColorByLevel(level, isBgWhite));
        }
        LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
        if (levelEntity != null && !StringUtils.isEmpty(levelEntity.getColor()))
            return Color.parseColor("#" + levelEntity.getColor());
        return ResourceUtils.getColor(getLevelColorByLevel(level, isBgWhite));
    }

    /**
     * 获得等级图标
     *
     * @param level 等级
     * @return 返回等级对应的icon
     */
    public int getLevelIconByLevelInLocal(int level) {
        int resId;
        // Level 0 or below gives the spectator icon, a level above the 52-entry table clamps to
        // the last entry, and any other level maps to index level-1. For example, level 11 gives
        // level1_1 and level 60 gives level5_2.
        if (level <= 0) resId = R.mipmap.icon_pianguanzhong;
        else if (level > LEVEL_ICON.length)
            resId = LEVEL_ICON[LEVEL_ICON.length - 1];
        else
            resId = LEVEL_ICON[level - 1];
        return resId;
    }

    /**
     * 根据等级更新语聊等级图标
     *
     * @param level     等级
     * @param imageView 语聊等级imageView
     */
    public void updateLevelUiIcon(final int level, final YzImageView imageView) {
        // A non-positive level hides the view and stops without any lookup; otherwise the view is
        // shown before the asynchronous lookup so the icon appears once loaded.
        if (level <= 0) {
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            return;
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // Both outcomes route to updateLevelIcon; a failure passes null so the local drawable is
        // used.
        HotDataCallback<LevelHotData> hotDataCallback = new HotDataCallback<LevelHotData>() {
            @Override
            public void fail() {
                updateLevelIcon(level, imageView, null);
            }

            @Override
            public void success(LevelHotData hotData) {
                updateLevelIcon(level, imageView, hotData);
            }
        };
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA, hotDataCallback);
    }

    private void updateLevelIcon(int level, YzImageView imageView, LevelHotData levelHotData) {
        // The remote icon is used only when an entry exists for the level and the view has a
        // context; all other cases set the local drawable from getLevelIconByLevelInLocal.
        if (levelHotData != null && levelHotData.findLevelEntityByLevel(level) != null) {
            LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
            if (imageView.getContext() != null) {
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(levelEntity.getIcon()), imageView, -1);
            } else
                imageView.setImageResource(getLevelIconByLevelInLocal(level));
        } else {
            imageView.setImageResource(getLevelIconByLevelInLocal(level));
        }
    }

    /**
     * 根据等级更新view 的颜色
     *
     * @param level     等级
     */
    public void updateLevelUiColor(final int level, final View view, final boolean isBgWhite) {
        // The failure branch is empty, so when hot data cannot be obtained the view keeps whatever
        // colour it already had.
        HotDataCallback<LevelHotData> hotDataCallback = new HotDataCallback<LevelHotData>() {
            @Override
            public void fail() {
            }

            @Override
            public void success(LevelHotData hotData) {
                updateLevelColor(level, view, isBgWhite, hotData);
            }
        };
        SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA, hotDataCallback);
    }

    private void updateLevelColor(int level, View view, boolean isBgWhite, LevelHotData levelHotData) {
        int color;
        // levelHotData comes from the success callback and is dereferenced here without a null
        // check.
        LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
        if (levelEntity != null) {
            String sColor = "#" + levelEntity.getColor();
            // 白色背景上的白色或缺失的颜色改用黑色
            color = Color.parseColor(isBgWhite && "#ffffff".equals(sColor) || StringUtils.isEmpty(levelEntity.getColor())
                    ? "#000000" : sColor);
        } else {
            // With no entry for this level, the local level colour resource is resolved through
            // the view's context.
            color = view.getContext().getResources().getColor(getLevelColorByLevel(level, isBgWhite));
        }

        if (view.getContext() != null) {
            // A TextView gets the colour as text colour, while a RelativeLayout gets it on its
            // background, which is cast to GradientDrawable; any other background drawable type
            // makes the cast throw.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
            if (view instanceof RelativeLayout) {
                GradientDrawable background = (GradientDrawable) ((RelativeLayout) view).getBackground();
                if (background != null) {
                    // mutate() gives this view its own drawable state, so recolouring does not
                    // also change other views whose backgrounds come from the same resource.
                    background.mutate();
                    background.setColor(color);
                }
            }
        }
    }

    /**
     * Returns "" when there is no hot data or no entry for the level; otherwise it returns the
     * entry icon passed through UiTool.getSrcPic.
     */
    public String getIconUrlByLevel(int level) {
        LevelHotData levelHotData = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA);
        if (levelHotData == null) return "";
        LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
        if (levelEntity == null) return "";
        return UiTool.getSrcPic(levelEntity.getIcon());
    }

    /**
     * 根据当前用户等级获得相应权限
     *
     * @param level     用户等级
     * @param powerType 权限类型
     */
    public String getChatPowerByLevel(int level, int powerType) {
        // Returns "" when hot data or the level entry is missing. Otherwise powerType picks the
        // field: 1 gives the chat power, 2 the car entrance power, and 3 the general power used
        // for the room user card.
        LevelHotData levelHotData = SingletonServiceHelper.getInstance().getSingleton(IProviderHotData.class).getHotDataObjByType(LevelHotData.class, HotDataType.LEVEL_DATA);
        if (levelHotData == null) return "";
        LevelHotData.LevelEntity levelEntity = levelHotData.findLevelEntityByLevel(level);
        if (levelEntity == null) return "";

        String chatPower = "";
        if (powerType == POWER_TYPE_CHAT) {
            chatPower = levelEntity.getChatPower();
        } else if (powerType == POWER_TYPE_ZUOJIA_ENTER) {
            chatPower = levelEntity.getCarPower();
        } else if (powerType == POWER_TYPE_ROOM_USER_CARD) {
            chatPower = levelEntity.getPower();
        }
        // An unknown powerType leaves the initial "", and a null field from the entry is also
        // turned into "", so callers never receive null.
        return chatPower == null ? "" : chatPower;
    }

}
