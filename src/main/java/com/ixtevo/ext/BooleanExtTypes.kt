package com.ixtevo.ext

/** What Boolean.yes gives: the block's result when true (TransferData), else Otherwise. */
sealed class BooleanExt<out T>

object Otherwise : BooleanExt<Nothing>()

class TransferData<T>(val data: T) : BooleanExt<T>()
