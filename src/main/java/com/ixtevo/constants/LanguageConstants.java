/*
 * Assigns integer codes to selectable languages, where -1 means the language follows the system
 * setting instead of a fixed choice.
 */
package com.ixtevo.constants;

@SuppressWarnings("all")
public class LanguageConstants {

    public static final int FOR_SYSTEM = -1; //跟随系统
    public static final int ENGLISH = 1; //英语
    public static final int CHINESE_TW = 2; //中文繁体
    public static final int THAI = 3; //泰文
    public static final int JAPANESE = 4; //日语
    public static final int INDONESIA = 5; //印度尼西亚
    /**
     * The codes jump from 5 to 7, so 6 matches no language here.
     */
    public static final int ARABIC = 7; //阿拉伯语
    public static final int VIETNAMESE = 8; //越南语

}
