package com.ixnetor.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;

public interface IProviderMain extends IProvider {

    /**
     * A string "0", the same value goCustomService's docs say to pass when no uid is given.
     */
    String UID = "0";
    //直播页面
    int INDEX_LIVE = 0;
    //主播中心
    int INDEX_CAREABOUT_LIVE = 1;
    //自己中心
    int INDEX_MY_INFO = 2;
    //收信页面
    int INDEX_ZHAIXIN = 3;
    //切换Fragment的广播
    String ACTION_SWITCH_FRAGMENT = "com.ixnetor.community.ACTION_SWITCH_FRAGMENT";
    /**
     * Key for the INDEX_* value sent with the ACTION_SWITCH_FRAGMENT broadcast.
     */
    String EXTRA_FRAGMENT_INDEX = "extra_fragment_index";
    /**
     * Equals INDEX_CAREABOUT_LIVE and SHOW_VIDEO_CHAT (all 1), so a bare int cannot tell these
     * apart.
     */
    int INDEX_START_LIVE = 1;//直播中
    //勋章消息显示在哪个Tab上面
    String MEDAL_MESSAGE_SHOW_AT_MY_TAB = "MEDAL_MESSAGE_SHOW_AT_MY_TAB";
    //红点显示
    String KEY_RED_POINT = "KEY_RED_POINT";
    //视频聊天Fragment是否显示
    int SHOW_VIDEO_CHAT = 1;

    /**
     * Lets callers check for MainFragment before using getMainFragmentIntent.
     */
    boolean mainFragmentExist();

    /**
     * 获取首页 MainFragment 的 FragmentIntent
     */
    FragmentIntent getMainFragmentIntent();

    /**
     * getThemeFragmentIntent:(带参数)
     *
     * @param themeId
     * @param title
     */
    FragmentIntent getThemeFragmentIntent(int themeId, String title);

    /**
     * 关心的直播页面
     */
    Fragment getCareAboutLiveFragment();

    /**
     * The moments list of a user (a zone's moments, photos and videos tabs).
     */
    Fragment getDynamicItemFragment(String userId, int dynamicColumnType, int from);

    /**
     * Opens the moments square from the given page (the messages list's moments row).
     */
    void startDynamicSquareFragment(BaseView baseView);


    /**
     * 常量类
     */
    interface ConstantCareAboutLiveFragment {
        /**
         * 用来判断是否从广场启动
         */
        String FROM_ZONE_FLAG = "flag";
        /**
         * 带着参数跳转
         */
        String USER_ID = "userId";
    }
}
