/*
 * Rotates, mirrors and reorders the chroma of YUV 4:2:0 semi-planar frames held in byte arrays,
 * and turns frames into a Bitmap or a file. Every frame method expects width*height luma bytes
 * followed by width*height/2 bytes of interleaved chroma pairs, so both dimensions must be even.
 * The rotations and NV12 conversion fill a caller-supplied array and return it, mirror works in
 * place, and nv21ToI420 allocates its own result. nv21ToBitmap builds its RenderScript objects in
 * the fields below on its first call and reuses them afterwards.
 */
package com.ixtevo.lib.take.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import android.text.TextUtils

import com.ixtevo.lib.take.glutils.LogUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

object YuvUtils {

    /**
     * These are created on the first nv21ToBitmap call with the Context passed then, and nothing
     * in this object releases them.
     */
    private var rs: RenderScript? = null
    private var yuvToRgbIntrinsic: ScriptIntrinsicYuvToRGB? = null
    /**
     * Once this is set, input keeps the first frame's byte length and output keeps its width and
     * height, so every later frame must be the same size.
     */
    private var yuvType: Type.Builder? = null
    private var input: Allocation? = null
    private var output: Allocation? = null

    fun NV21_rotate_to_270(
        nv21_data: ByteArray,
        nv21_rotated: ByteArray,
        width: Int,
        height: Int
    ): ByteArray {
        // The frame turns 90 degrees counterclockwise, so the result is height wide and width
        // tall, and nv21_rotated needs width*height*3/2 bytes.
        val y_size = width * height
        var buffserindex = 0 // 用来标记当前目标位置

        // 先处理Y部分
        run {
            // For example, with width 4 and height 2 the first output row is source bytes 3 and 7,
            // which is the right column read top to bottom.
            var i = width - 1
            while (i >= 0) {
                // 最右边一列变为第一行
                var k = 0
                while (k < height) {
                    nv21_rotated[buffserindex++] = nv21_data[k * width + i]
                    ++k
                }
                --i
            }
        }

        // 取u和v
        buffserindex = y_size // 将位置标定为U处
        var i = width - 1
        while (i > 0) { // u和v是交替存储的，所以每次移动两位
            var k = 0
            while (k < height / 2) {
                // Because i starts on the odd last column, i-1 is the V byte and i is the U byte,
                // so pairs move whole with V first. With width 4, i takes 3 and then 1, and the
                // loop stops.
                nv21_rotated[buffserindex++] = nv21_data[k * width + i - 1 + y_size]
                nv21_rotated[buffserindex++] = nv21_data[k * width + i + y_size]
                ++k
            }
            i -= 2
        }
        return nv21_rotated
    }

    fun mirror(src: ByteArray?, w: Int, h: Int) {
        src ?: return
        var x: Int
        var y: Int
        y = 0
        // This pass reverses each luma row by swapping bytes from both ends toward the middle.
        while (y < h) {
            x = y * w
            var x2 = y * w + w - 1
            while (x < x2) {
                val temp = src[x]
                src[x] = src[x2]
                src[x2] = temp
                x++
                x2--
            }
            y++
        }
        // From here x marks the start of chroma, and pairs are swapped as units so V stays before
        // U. For example, with w 4, row 0 swaps bytes 0-1 with bytes 2-3 and then ends.
        x = w * h
        var x2: Int
        y = 0
        while (y < h / 2) {
            x2 = y * w
            var temp: Byte
            var count = (y + 1) * w
            while (x2 < count - 2) {
                temp = src[x + x2]
                src[x + x2] = src[x + count - 2]
                src[x + count - 2] = temp
                val i = x + x2 + 1
                temp = src[i]
                val k = x + count - 2 + 1
                src[i] = src[k]
                src[k] = temp
                count -= 2
                x2 += 2
            }
            y++
        }
    }


    /**
     * android的数据是rgba
     * @param yuv420sp
     * @param rgba
     * @param width
     * @param height
     */
    fun rgbaToYuv420(yuv420sp: ByteArray, rgba: ByteArray, width: Int, height: Int) {
        val startTime = System.currentTimeMillis()
        val frameSize = width * height
        val u = IntArray(frameSize)
        val v = IntArray(frameSize)
        val uvWidth = (width / 2.0).toInt()
        var r: Int
        var g: Int
        var b: Int
        var y: Int
        var up = 0
        var vp = 0
        var yp = 0
        while (yp < height) {
            var i = width * yp
            while (i < width * yp + width) {
                //GL默认把32位按rgba排列
                val colorR = rgba[i * 4].toInt() and 0xFF
                val colorG = rgba[i * 4 + 1].toInt() and 0xFF
                val colorB = rgba[i * 4 + 2].toInt() and 0xFF
                //获取出rgb色值，下面正式转
                r = colorR
                g = colorG
                b = colorB
                // For white (r=g=b=255) this gives (220*255+128)>>8 = 219, plus 16, which is 235.
                // Black gives 16.
                y = (66 * r + 129 * g + 25 * b + 128 shr 8) + 16
                y = if (y < 0) 0 else Math.min(y, 255)
                up = (-38 * r - 74 * g + 112 * b + 128 shr 8) + 128
                vp = (112 * r - 94 * g - 18 * b + 128 shr 8) + 128
                val cb = up
                val cr = vp
                yuv420sp[i] = y.toByte()
                u[i] = cb
                v[i] = cr
                if (yp % 2 == 0 && i % 2 == 0) {
                    val index = frameSize + (yp shr 1) * width + (i - width * yp)
                    yuv420sp[index] = cr.toByte()
                    yuv420sp[index + 1] = cb.toByte()
                }
                i++
            }
            yp++
        }
        LogUtils.i("转码一帧的时间" + (System.currentTimeMillis() - startTime))
    }


    fun nv21ToI420(data: ByteArray, width: Int, height: Int): ByteArray {
        // ret is as long as data, and the three wrapped buffers are views of ret for the Y, U and
        // V planes.
        val ret = ByteArray(data.size)
        val total = width * height
        val bufferY = ByteBuffer.wrap(ret, 0, total)
        val bufferU = ByteBuffer.wrap(ret, total, total / 4)
        val bufferV = ByteBuffer.wrap(ret, total + total / 4, total / 4)
        bufferY.put(data, 0, total)
        var i = total
        // For a 4x2 frame, chroma V0 U0 V1 U1 at bytes 8..11 becomes U0 U1 at 8..9 and V0 V1 at
        // 10..11. If data holds more than total/2 chroma bytes, a put passes its limit and throws
        // BufferOverflowException.
        while (i < data.size) {
            // NV21 的色度按 VU 交替存储
            bufferV.put(data[i])
            bufferU.put(data[i + 1])
            i += 2
        }
        return ret
    }

    /**
     * 用 RenderScript 把 NV21 数据转换为 ARGB_8888 的 Bitmap
     */
    fun nv21ToBitmap(nv21: ByteArray, width: Int, height: Int, context: Context?): Bitmap {
        if (rs == null) {
            rs = RenderScript.create(context)
            yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs))
        }
        if (yuvType == null) {
            yuvType = Type.Builder(rs, Element.U8(rs)).setX(nv21.size)
            input = Allocation.createTyped(rs, yuvType!!.create(), Allocation.USAGE_SCRIPT)
            val rgbaType = Type.Builder(rs, Element.RGBA_8888(rs)).setX(width).setY(height)
            output = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT)
        }
        input!!.copyFrom(nv21)
        yuvToRgbIntrinsic!!.setInput(input)
        yuvToRgbIntrinsic!!.forEach(output)
        // Each call returns a new bitmap that the caller owns.
        val bmpout = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output!!.copyTo(bmpout)
        return bmpout
    }

    //yuv 420 sp预览数据旋转90°
    fun rotateSP90(
        src: ByteArray,
        rotateByteArray: ByteArray,
        w: Int,
        h: Int
    ): ByteArray {
        // The frame turns 90 degrees clockwise: each source column, read bottom to top, becomes an
        // output row. For example, with w 4 and h 2 the first output row is source bytes 4 and
        // then 0.
        var bufferIndex = 0

        // 原始的数据的格式是YUV
        // rotate Y
        for (i in 0 until w) {
            for (j in h - 1 downTo 0) {
                rotateByteArray[bufferIndex++] = src[j * w + i]
            }
        }

        // xy坐标互换,最终要得到y的矩阵就需要x和y的矩阵来回颠倒

        // rotate U V
        val wh = w * h
        var i = 0
        // Chroma rotates as whole VU pairs, reading the chroma rows from the last one up.
        while (i <= w - 2) {
            for (j in h / 2 - 1 downTo 0) {
                rotateByteArray[bufferIndex++] = src[wh + j * w + i]
                rotateByteArray[bufferIndex++] = src[wh + j * w + i + 1]
            }
            i += 2
        }
        return rotateByteArray
    }

    /**
     * Nv21: Y U V
     * YYYY VU 4:2:0
     * Nv12: Y U V
     * YYYY UV 4:2:0
     * @param nv21
     * @param nv12
     * @param width
     * @param height
     * @return
     */
    fun nv21ToNv12(
        nv21: ByteArray,
        nv12: ByteArray,
        width: Int,
        height: Int
    ): ByteArray {
        // The luma plane is copied unchanged, and each NV21 pair V,U becomes the NV12 pair U,V.
        // nv12 needs framesize*3/2 bytes.
        val framesize = width * height
        System.arraycopy(nv21, 0, nv12, 0, framesize)
        for (i in 0 until framesize) {
            nv12[i] = nv21[i]
        }
        var j = 0
        while (j < framesize / 2) {
            nv12[framesize + j] = nv21[j + framesize + 1]
            j += 2
        }
        j = 0
        while (j < framesize / 2) {
            nv12[framesize + j + 1] = nv21[j + framesize]
            j += 2
        }
        return nv12
    }


    fun saveBitmap2file(
        format: Bitmap.CompressFormat,
        bmp: Bitmap,
        path: String?,
        quality: Int
    ): Boolean {
        // Parent directories and the file are created first, and the result is the return value of
        // compress. IOExceptions are printed and not rethrown.
        var stream: OutputStream? = null
        var ok = false
        val file = File(path ?: return false)
        try {

            file.parentFile?.mkdirs()
            if (!file.exists() || !file.isFile) {
                ok = file.createNewFile()
            }
            stream = FileOutputStream(path)
            ok = bmp.compress(format, quality, stream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // When the save fails, the file is deleted so that no empty or partial image is left
        // behind.
        if (!ok && !TextUtils.isEmpty(path)) {
            file.delete()
        }
        return ok
    }
}
