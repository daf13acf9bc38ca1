/*
 * Draws an external (OES) camera texture as a full-viewport quad. It uses one shader program,
 * which is built when the object is created, so an instance must be created and used on a thread
 * with a current GL context. draw chooses between two fixed texture-coordinate sets: both turn the
 * camera image upright, and the front-camera set also mirrors it.
 */
package com.ixtevo.lib.take.glutils

import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.ixtevo.lib.take.photo.glutils.GlUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws the camera's OES texture over the whole viewport (the GL context current on the calling
 * thread), turned upright for a portrait screen and mirrored for the front camera.
 */
class CameraDrawer {
    private val program = GlUtils.createProgram(VERTEX, FRAGMENT)
    /**
     * The corners come in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    private val position = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
    /**
     * Each screen corner samples the texture a quarter turn round: bottom-left takes (1,1) and
     * top-right takes (0,0).
     */
    private val backCoords = floatBuffer(floatArrayOf(1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f))
    /**
     * The same turn with s flipped, which mirrors the image: bottom-left takes (0,1) where the
     * back set has (1,1).
     */
    private val frontCoords = floatBuffer(floatArrayOf(0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f))

    fun draw(textureId: Int, isFront: Boolean) {
        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        val positionHandle = GLES20.glGetAttribLocation(program, "vPosition")
        val coordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        GLES20.glEnableVertexAttribArray(positionHandle)
        // A stride of 8 bytes is two 4-byte floats per vertex.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, position)
        GLES20.glEnableVertexAttribArray(coordHandle)
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 8, if (isFront) frontCoords else backCoords)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(coordHandle)
    }

    private companion object {
        const val VERTEX = "attribute vec4 vPosition;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "  gl_Position = vPosition;\n" +
                "  textureCoordinate = inputTextureCoordinate;\n" +
                "}\n"
        const val FRAGMENT = "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform samplerExternalOES s_texture;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(s_texture, textureCoordinate);\n" +
                "}\n"

        /**
         * The buffer is direct and in native byte order so GL can read it outside the Java heap.
         * position(0) rewinds it after put, so drawing starts at the first vertex.
         */
        fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }
    }
}
