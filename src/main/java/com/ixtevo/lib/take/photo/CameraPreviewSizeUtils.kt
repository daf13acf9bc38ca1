/*
 * Selects camera sizes from a list of Camera.Size values. getPictureSize goes through the list in
 * ascending order of height. It returns the first size wider than a threshold whose
 * width-to-height ratio is close to 4:3. getOptimalSize prefers sizes that match the target aspect
 * ratio and whose width is closest to the requested height, and falls back to the closest width
 * alone. The instance is a lazily created, lock-guarded singleton.
 */
package com.ixtevo.lib.take.photo

import android.hardware.Camera
import android.util.Log
import java.util.Collections

class CameraPreviewSizeUtils private constructor() {

    private val sizeComparator: CameraSizeComparator = CameraSizeComparator()

    //图片宽高比例定义
    private val rate_value = 1.333f

    /**
     * 设置拍照录像分辨率，按高度升序排列后选取
     */
    fun getPictureSize(list: List<Camera.Size>, th: Int): Camera.Size? {
        // Sorts the caller's list in place, so the caller sees the new order afterwards.
        Collections.sort(list, sizeComparator)
        var i = 0
        // i ends up at the index of the first match. If no size qualifies, i equals list.size and
        // the method returns null; an empty list also gives null.
        for (s in list) {
            //取宽度大于th且比例相符的尺寸
            if (s.width > th && equalRate(s, rate_value)) {
                Log.i(tag, "最终设置图片尺寸" + ":w = " + s.width + "h = " + s.height)
                break
            }
            i++
        }
        return if (i < list.size) {
            list[i]
        } else null
    }

    /**
     * 判断尺寸的宽高比是否接近给定比例
     */
    fun equalRate(s: Camera.Size, rate: Float): Boolean {
        // Within 0.2 of the given rate. With 1.333 this accepts ratios from about 1.133 to 1.533,
        // so 4:3 passes while 16:9 (1.78) and 1:1 fail.
        val r = s.width.toFloat() / s.height.toFloat()
        return Math.abs(r - rate) <= 0.2
    }

    inner class CameraSizeComparator : Comparator<Camera.Size> {
        //按高度升序排列
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            // Compares height only, so sizes of equal height count as equal whatever their width.
            return when {
                lhs.height == rhs.height -> 0
                lhs.height > rhs.height -> 1
                else -> -1
            }
        }

    }

    companion object {
        @Volatile
        private var mInstances: CameraPreviewSizeUtils? = null
        private const val tag = "yan"
        /**
         * The null check outside the lock avoids locking once the instance exists. The check
         * inside stops two threads from both creating one.
         */
        val instance: CameraPreviewSizeUtils
            get() {
                if (mInstances == null) {
                    synchronized(CameraPreviewSizeUtils::class.java) {
                        if (mInstances == null) {
                            mInstances = CameraPreviewSizeUtils()
                        }
                    }
                }
                return mInstances!!
            }

        /**
         * 计算最合适的尺寸
         */
        fun getOptimalSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
            // targetRatio is h/w, while camera ratios are width/height. For w=1080 and h=1920 the
            // target is 1.78. A 1920×1080 size matches with a width difference of 0, so it beats
            // 1280×720, whose difference is 640. A null list throws; an empty list returns null.
            val ASPECT_TOLERANCE = 0.1
            val targetRatio = h.toDouble() / w
            var optimalSize: Camera.Size? = null
            var minDiff = java.lang.Double.MAX_VALUE
            var size: Camera.Size

            for (i in sizes!!.indices) {
                size = sizes[i]
                val ratio = size.width.toDouble() / size.height
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
                if (Math.abs(size.width - h) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.width - h).toDouble()
                }
            }
            // When no size is within 0.1 of the target ratio, the ratio is ignored and the size
            // whose width is closest to h wins.
            if (optimalSize == null) {
                minDiff = java.lang.Double.MAX_VALUE
                for (i in sizes.indices) {
                    size = sizes[i]
                    if (Math.abs(size.width - h) < minDiff) {
                        optimalSize = size
                        minDiff = Math.abs(size.width - h).toDouble()
                    }
                }
            }
            return optimalSize
        }
    }
}
