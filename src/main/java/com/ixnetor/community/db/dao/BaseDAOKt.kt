/*
 * Adds null-skipping put extensions on ContentValues, so a null value leaves the key absent
 * entirely.
 */
@file:JvmName("BaseDAOKt")

package com.ixnetor.community.db.dao

import android.content.ContentValues

fun ContentValues.putIfNotNull(key: String, value: String?){
        value?.apply{put(key, value)}
    }

fun ContentValues.putIfNotNull(key: String, value:Int?){
    value?.apply{put(key, value)}
}
