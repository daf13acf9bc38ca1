/*
 * MutableLiveData that starts holding its constructor value t and can set or post itself back to
 * it.
 */
package com.kelin.mvvmlight

import androidx.lifecycle.MutableLiveData

class InitMutableLiveData<T> (val t: T) : MutableLiveData<T>() {

    init {
        setValue(t)
    }

    fun setValueAndPost(t: T) {
        setValue(t)
        postValue(t)
    }

    fun reset() {
        setValue(t)
    }

    fun postReset() {
        postValue(t)
    }
}
