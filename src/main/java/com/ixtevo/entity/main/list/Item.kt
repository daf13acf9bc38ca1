/*
 * Pairs an integer type tag with an optional untyped payload, defaulting to null.
 */
package com.ixtevo.entity.main.list

data class Item(val itemType: Int, var any: Any? = null)
