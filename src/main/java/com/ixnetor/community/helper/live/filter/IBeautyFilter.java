package com.ixnetor.community.helper.live.filter;

/**
 * 美颜的基类
 *
 */

public interface IBeautyFilter<T, K extends AbsFilterConfig> {

    /**
     * Orientation values are quarter-turn indices, not degrees: 90° clockwise is 1 and 270° is 3.
     */
    int ORIENTATION_0 = 0;  // 未旋转
    int ORIENTATION_90 = 1;// 顺时针旋转90度
    int ORIENTATION_180 = 2;  // 顺时针旋转180度
    int ORIENTATION_270 = 3;  // 顺时针旋转270度

    /**
     * This returns one of the AbsFilterConfig FILTER_TYPE_ constants.
     */
    int getFilterType();

    // 美颜的属性设置
    void setBeautyConfig(T key);

    // 美颜的属性设置
    void setFilterConfig(K config);

    /**
     * 查看美颜是否释放
     *
     * @return
     */
    boolean isRelease();

    /**
     * 释放美颜引擎，或暂停美颜引擎
     *
     * @param isRelease 是否整个释放
     */
    void releaseFilterOrPause(boolean isRelease);

    /**
     * 重新获取美颜引擎
     */
    void resumeFilter();

    boolean canUseFilter();

    /**
     * 摄像头信息
     *
     * @param preWidth
     * @param preHeight
     * @param orienScreen
     * @param orienCamera
     * @param isFront
     */
    void setCameraInfo(int preWidth, int preHeight, int orienScreen, int orienCamera, boolean isFront);

    /**
     * 设置分辨率
     *
     * @param width
     * @param height
     */
    void setResolution(int width, int height);

    /**
     * 显示到屏幕
     *
     * @param width
     * @param height
     */
    void getOutputToScreen(int width, int height);

    /**
     * 切换前后摄像头
     *
     * @param isFront 是否是前置摄像头
     */
    void switchCamera(boolean isFront);

    /**
     * 大眼、瘦脸
     *
     * @param bigEye
     * @param slimFace
     */
    void setUseBigEyeSlimFace(int bigEye, int slimFace);

    /**
     * 处理美颜的帧数据
     *
     * @param isSqueezed
     * @param data
     * @param mTextureId
     * @param isFront
     */
    void processFrame(boolean isSqueezed, byte[] data, int mTextureId, boolean isFront);

    void processFrame(byte[] data, int mTextureId, boolean isSqueeze, boolean isPlayingVideo, boolean isFront);

    //获取处理后的图像
    byte[] getBeautyFrame();

    //获取处理后的纹理
    int getBeautyTexId();

}
