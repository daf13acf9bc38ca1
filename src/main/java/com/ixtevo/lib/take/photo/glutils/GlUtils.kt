/*
 * Creates OpenGL ES 2.0 objects for rendering: an external OES texture, compiled shaders and a
 * linked program, along with error and location checks. createProgram compiles each stage through
 * loadShader. Compile and link failures are logged and returned as 0, while checkGlError and
 * checkLocation throw RuntimeException. Every call needs a GL context that is current on the
 * calling thread.
 */
package com.ixtevo.lib.take.photo.glutils

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.Log
import javax.microedition.khronos.opengles.GL10

object GlUtils {
    /**
     * The new texture stays bound to GL_TEXTURE_EXTERNAL_OES with linear filtering, and external
     * textures allow only CLAMP_TO_EDGE wrapping.
     */
    fun createTextureID(): Int {
        val texture = IntArray(1)
        GLES20.glGenTextures(1, texture, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0])
        GLES20.glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_MIN_FILTER,
            GL10.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_MAG_FILTER,
            GL10.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_WRAP_S,
            GL10.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_WRAP_T,
            GL10.GL_CLAMP_TO_EDGE
        )
        return texture[0]
    }

    fun loadShader(shaderType: Int, source: String?): Int {
        var shader = GLES20.glCreateShader(shaderType)
        checkGlError("glCreateShader type=$shaderType")
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        // A zero status means compilation failed. The info log is read before the shader is
        // deleted, and 0 is returned in its place.
        if (compiled[0] == 0) {
            logError("Could not compile shader $shaderType:")
            logError(" " + GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            shader = 0
        }
        return shader
    }


    fun checkGlError(op: String) {
        // glGetError returns and clears one error flag, so each call checks only one pending
        // error. For example, GL_INVALID_OPERATION (1282) gives "op: glError 0x502".
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            val msg = op + ": glError 0x" + Integer.toHexString(error)
            throw RuntimeException(msg)
        }
    }


    fun createProgram(vertexSource: String?, fragmentSource: String?): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        // If either shader fails to compile, 0 is returned at once.
        if (vertexShader == 0) {
            return 0
        }
        val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        if (pixelShader == 0) {
            GLES20.glDeleteShader(vertexShader)
            return 0
        }
        var program = GLES20.glCreateProgram()
        checkGlError("glCreateProgram")
        if (program == 0) {
            logError("Could not create program")
        }
        GLES20.glAttachShader(program, vertexShader)
        checkGlError("glAttachShader")
        GLES20.glAttachShader(program, pixelShader)
        checkGlError("glAttachShader")
        GLES20.glLinkProgram(program)
        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
        // If linking fails, the log is recorded, the program is deleted and 0 is returned.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            logError("Could not link program: ")
            logError(GLES20.glGetProgramInfoLog(program))
            GLES20.glDeleteProgram(program)
            program = 0
        }
        return program
    }

    private fun logError(msg: String) {

        Log.e("呵呵", msg)
    }

    fun checkLocation(location: Int, label: String) {

        // GL returns -1 for a name not found in the program, so -1 throws here, while 0 is a valid
        // location.
        if (location < 0) {
            throw RuntimeException("Unable to locate '$label' in program")
        }
    }
}
