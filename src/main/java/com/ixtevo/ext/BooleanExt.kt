/*
 * Gives Booleans an expression-style yes/otherwise pair. yes runs its block only when the receiver
 * is true, and otherwise returns that result or else runs its own block.
 */
package com.ixtevo.ext

/**
 * Boolean扩展
 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> = when {
    this -> TransferData(block())
    else -> Otherwise
}

inline fun <T> BooleanExt<T>.otherwise(block: () -> T): T {
    return when (this) {
        is Otherwise -> block()
        is TransferData -> this.data
    }
}
