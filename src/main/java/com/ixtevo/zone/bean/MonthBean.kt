/*
 * One row of the month wheel: the month number (1 to 12) and the name shown for it.
 */
package com.ixtevo.zone.bean

class MonthBean {
    var month: Int = 0
    var monthName: String? = null
}
