/*
 * TextView helpers for underlining and compound drawables. Each of drawableStart, drawableTop,
 * drawableEnd and drawableBottom fills one slot and forwards to drawableCompoundDrawablesRelative.
 * That function scales every drawable it is given to one shared height, which defaults to the
 * measured height of the current text, and keeps each drawable's aspect ratio.
 */
package com.ixtevo.ext

import android.graphics.Paint
import android.graphics.Rect
import android.widget.TextView

/**
 * 设置下划线
 */
fun TextView.setUnderline(underline: Boolean) {
    if (underline) {
        // Assigning flags replaces all other paint flags, which is why anti-aliasing is set again
        // afterwards.
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        paint.isAntiAlias = true
    } else {
        // Overwrites every paint flag with the value 1, which removes the underline flag.
        paint.flags = 1
    }
}

/**
 * 设置带图片的文本, 图片默认高度跟字体的高度一样
 * @param startResId 左侧图片资源ID
 */
fun TextView.drawableStartRowHeight(startResId: Int?) = drawableCompoundDrawablesRelative(startResId, null, null, null, getTextRowHeight(this))

/**
 * 获取文本高度
 * @return 文本高度
 */
fun getTextRowHeight(tv: TextView): Int {
    val bound = Rect()
    // Measures a fixed sample that has both an ascender and a descender, so the height depends on
    // the paint and not on the view's current text.
    tv.paint.getTextBounds("afg", 0, 3, bound)
    return bound.height()
}

/**
 * 设置带图片的文本, 左侧图片
 * @param startResId 左侧图片资源ID
 * @param drawableHeight 图片高度
 */
fun TextView.drawableStart(startResId: Int?, drawableHeight: Int? = null) =
    drawableCompoundDrawablesRelative(startResId, null, null, null, drawableHeight)

/**
 * 设置带图片的文本, 顶部图片
 * @param topResId 顶部图片资源ID
 * @param drawableHeight 图片高度
 */
fun TextView.drawableTop(topResId: Int?, drawableHeight: Int? = null) =
    drawableCompoundDrawablesRelative(null, topResId, null, null, drawableHeight)

/**
 * 设置带图片的文本, 右侧图片
 * @param endResId 右侧图片资源ID
 * @param drawableHeight 图片高度
 */
fun TextView.drawableEnd(endResId: Int?, drawableHeight: Int? = null) =
    drawableCompoundDrawablesRelative(null, null, endResId, null, drawableHeight)

/**
 * 设置带图片的文本, 底部图片
 * @param bottomResId 底部图片资源ID
 * @param drawableHeight 图片高度
 */
fun TextView.drawableBottom(bottomResId: Int?, drawableHeight: Int? = null) =
    drawableCompoundDrawablesRelative(null, null, null, bottomResId, drawableHeight)

/**
 * 设置带图片的文本, 图片默认高度跟字体的高度一样
 * @param startResId 左侧图片资源ID
 * @param topResId 顶部图片资源ID
 * @param endResId 右侧图片资源ID
 * @param bottomResId 底部图片资源ID
 */
fun TextView.drawableCompoundDrawablesRelative(
    startResId: Int?, topResId: Int?, endResId: Int?, bottomResId: Int?,
    drawableHeight: Int? = null
) {
    // Returns without setting anything when the text is empty, even if drawableHeight is given.
    if (text.isNullOrEmpty()) return
    val rect = Rect()
    paint.getTextBounds(text.toString(), 0, text.length, rect)

    // Example: text bounds 40 px tall and no drawableHeight give height 40.
    val height = drawableHeight ?: rect.height()

    val startDrawable = startResId?.let {
        resources.getDrawable(it)!!.apply {
            // Keeps the aspect ratio: an intrinsic size of 100x50 at height 40 gives 100*40/50 =
            // 80. The multiplication happens in Int before the conversion to Float.
            val width = (intrinsicWidth * height).toFloat() / intrinsicHeight
            setBounds(0, 0, width.toInt(), height)
        }
    }
    val topDrawable = topResId?.let {
        resources.getDrawable(it)!!.apply {
            val width = (intrinsicWidth * height).toFloat() / intrinsicHeight
            setBounds(0, 0, width.toInt(), height)
        }
    }
    val endDrawable = endResId?.let {
        resources.getDrawable(it)!!.apply {
            val width = (intrinsicWidth * height).toFloat() / intrinsicHeight
            setBounds(0, 0, width.toInt(), height)
        }
    }
    val bottomDrawable = bottomResId?.let {
        resources.getDrawable(it)!!.apply {
            val width = (intrinsicWidth * height).toFloat() / intrinsicHeight
            setBounds(0, 0, width.toInt(), height)
        }
    }
    // A null slot leaves that side without a drawable, and start and end follow the layout
    // direction.
    setCompoundDrawablesRelative(
        startDrawable, topDrawable, endDrawable, bottomDrawable
    )
}
