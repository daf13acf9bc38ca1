/*
 * Lists package names for a set of app variants, a matching shell code for each, and the package
 * name of the running build. Most entries pair up by field name, such as MI_MI with MI_MI_SHELL,
 * although the shell codes are declared in a different order. Every field except PACKAGE_FLAG is a
 * string literal and is inlined into callers at compile time.
 */
package com.ixtevo.constants;

import com.ixtevo.BuildConfigUtils;

@SuppressWarnings("all")
public interface MaJiaPackageName {

    String MI_MI = "com.zhibo.mm";
    String MO_MO = "com.momo.stream";
    String MA_JIAO = "com.show.majiao";
    String LA_JIAO = "com.zhibo.spicy";
    String MEI_XIU = "com.meixiu.show";
    String XIU_CHANG = "com.xiuchang.show";
    String YA_BO = "com.show.yabo";
    String YA_BO_LIVE = "com.show.yblive";
    String YING_KE = "com.android.wykzbyz";
    String MEI_SE = "com.show.beauty";
    String MI_AI = "com.show.miai";
    String QUAN_MIN = "com.quanmin.show";
    String YE_MAO = "com.yemao.zhibo";
    String WAN_REN = "com.wanren.show";
    String YOU_YUAN = "com.yzwl.youyuanzhibo";
    String YU_YU = "com.show.yuyu";
    String XIU_XIU = "com.xiu.live";
    String XIU_SE = "com.show.xiuse";
    String OU_HUANG = "com.android.ohzb";
    String DI_DI = "com.didi.live";
    String MI_TAO_YUE = "com.show.mitaoyue";
    String MEI_NV_SHI_PIN = "com.yizhi.beautylive";
    String SHUI_MI_TAO = "com.loriwin.shuimitaozhibo";
    String LO_LO = "com.lolo.stream";
    String MI_TAO_XIU = "com.show.mitao";
    String YA_BO_MACAO = "com.yabolive.macao";
    String YA_BO_HONGKONG = "com.yabolive.hongkong";
    String YA_ZHAI = "com.ixnetor.community";
    String PKG_TEST = "com.show.yabolive";

    /**
     * Not a constant expression: it is set once, when this interface is first initialized, from
     * the package that BuildConfigUtils reports for the build. Reading it therefore always goes
     * through this interface instead of being inlined.
     */
    String PACKAGE_FLAG = BuildConfigUtils.INSTANCE.getPkg();

    /**
     * Shell codes are plain strings, and SHELL_TEST uses a negative number where the others use
     * positive ones.
     */
    String SHELL_TEST = "shell-1";
    String YA_BO_SHELL = "shell47";
    String YZ_BO_LIVE_SHELL = "shell55";
    String MI_MI_SHELL = "shell4";
    String QUAN_MIN_SHELL = "shell3";
    String WAN_REN_SHELL = "shell5";
    String YE_MAO_SHELL = "shell6";
    String XIU_XIU_SHELL = "shell7";
    String MEI_SE_SHELL = "shell11";
    String MEI_NV_SHI_PIN_SHELL = "shell12";
    String SHUI_MI_TAO_SHELL = "shell10";
    String LA_JIAO_SHELL = "shell9";
    String MEI_XIU_SHELL = "shell15";
    String YING_KE_SHELL = "shell16";
    String MO_MO_SHELL = "shell14";
    String OU_HUANG_SHELL = "shell19";
    String YU_YU_SHELL = "shell20";
    String LO_LO_SHELL = "shell21";
    String YOU_YUAN_SHELL = "shell22";
    String MI_AI_SHELL = "shell25";
    String MI_TAO_YUE_SHELL = "shell26";
    String MI_TAO_XIU_SHELL = "shell49";
    String YA_ZHAI_SHELL = "";
    String DI_DI_SHELL = "shell2";
    String MA_JIAO_SHELL = "shell45";
    String XIU_CHANG_SHELL = "shell78";

    String YA_BO_HONGKONG_SHELL = "shell66"; //香港版
    String YA_BO_MACAO_SHELL = "shell77";  //澳门版
    String XIU_SE_SHELL = "shell18";

}
