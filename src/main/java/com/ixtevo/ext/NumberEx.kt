/*
 * Numeric helpers that convert dp values to pixels through the application's display metrics, step
 * an Int through a wrapping range, and clamp values to an upper or lower bound.
 */
package com.ixtevo.ext

import android.util.TypedValue

/**
 * Description:DP转PX
 */
fun Int.toDp(): Int{
    // Returns pixels, and toInt drops the fraction. For example, 1.5 dp at density 2.0 gives 3 px,
    // and 0.7 dp at density 1.5 gives 1 (from 1.05).
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), ExManager.application?.resources?.displayMetrics).toInt()
}
fun Float.toDp(): Int{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, ExManager.application?.resources?.displayMetrics).toInt()
}

fun Int.addRangeMax(min:Int, max:Int): Int{
    // Wraps to min once the next value would pass max. With min 0 and max 3, 2 becomes 3 and 3
    // becomes 0.
    return  if(this+1 > max ) min else this+1
}

/**
 * The toMax functions cap a value from above, so 5.toMax(3) is 3. The toMin functions below raise
 * a value from below.
 */
fun Float.toMax(number:Float):Float{
    return if(this > number) number else this
}

fun Int.toMax(number:Int):Int{
    return if(this > number) number else this
}

fun Long.toMax(number:Long):Long{
    return if(this > number) number else this
}

fun Float.toMin(number:Float):Float{
    return if(this < number) number else this
}

fun Int.toMin(number:Int):Int{
    return if(this < number) number else this
}

fun Long.toMin(number:Long):Long{
    return if(this < number) number else this
}
