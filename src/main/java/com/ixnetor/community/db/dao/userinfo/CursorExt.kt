/*
 * Reads a column by name from a cursor, for the user-info rows.
 */
package com.ixnetor.community.db.dao.userinfo

import android.database.Cursor

fun Cursor.getString(columnName: String): String? = getString(getColumnIndex(columnName))

fun Cursor.getInt(columnName: String): Int = getInt(getColumnIndex(columnName))
