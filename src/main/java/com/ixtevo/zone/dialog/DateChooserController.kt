/*
 * Drives three wheel views as a year, month and day picker. Construction fills the lists and binds
 * an adapter to each wheel. Choosing a month rebuilds the day list to fit that month and year.
 * setTime moves the wheels to a given value, and getDateString reads the wheels again, caps the
 * result at today and formats it as year-month-day.
 */
package com.ixtevo.zone.dialog

import android.content.Context
import com.ixtevo.lib.ui.widget.FireflyWheelView
import com.ixtevo.lib.ui.widget.WheelLayoutManager
import com.ixtevo.zone.R
import com.ixtevo.zone.adapter.SingleWheelAdapter
import com.ixtevo.zone.bean.MonthBean
import com.ixnetor.common.util.ResourceUtils
import java.util.Calendar

class DateChooserController(val context: Context, private val yearView: FireflyWheelView, private val monthView: FireflyWheelView, private val dayView: FireflyWheelView) {
    private val yearList: ArrayList<Int> by lazy { ArrayList<Int>() }
    private val monthList: ArrayList<MonthBean> by lazy { ArrayList<MonthBean>() }
    private val dayList: ArrayList<Int> by lazy { ArrayList<Int>() }
    private val yearAdapter: SingleWheelAdapter by lazy { SingleWheelAdapter() }
    private val monthAdapter: SingleWheelAdapter by lazy { SingleWheelAdapter() }
    private val dayAdapter: SingleWheelAdapter by lazy { SingleWheelAdapter() }

    /**
     * Month-name string resources, indexed by month number minus one.
     */
    private val month = intArrayOf(R.string.jan, R.string.feb,R.string.mar,R.string.apr,R.string.may,R.string.Jun,R.string.jul,
            R.string.aug,R.string.sep,R.string.oct,R.string.nov,R.string.dec)

    private var curYear: Int = 0

    private var curMonth: Int = 0

    private var curDay: Int = 0

    init {
        initData()
    }

    fun initData() {
        for (i in 1918..2020) {
            yearList.add(i)
        }
        curYear = yearList[0]
        for (i in 1..12) {
            val bean = MonthBean()
            bean.month = i
            bean.monthName = ResourceUtils.getString(month[i - 1])
            monthList.add(bean)
        }
        curMonth = monthList[0].month

        yearAdapter.setData(yearList)
        monthAdapter.setData(monthList)
        // 0: 年, 1: 月, 2: 日
        yearAdapter.setType(0)
        monthAdapter.setType(1)
        dayAdapter.setType(2)

        yearView.adapter = yearAdapter
        monthView.adapter = monthAdapter
        dayView.adapter = dayAdapter
        // The row that the year or month wheel centres refits the day list to that year and month.
        (yearView.layoutManager as WheelLayoutManager).onItemSelectedCallback = { updateYear() }
        (monthView.layoutManager as WheelLayoutManager).onItemSelectedCallback = { updateMonth() }

        // Reads the wheels' positions into curYear, curMonth and curDay and builds the day list,
        // which the day adapter has no data for until this point.
        updateYear()

    }

    // 判断是否为闰年,能被4整除且不能被100整除为闰年,或能被400整除的也是闰年
    private fun isLeapYear(): Boolean {
        return curYear % 4 == 0 && curYear % 100 != 0 || curYear % 400 == 0
    }

    private fun updateYear() {
        curYear = yearList[yearView.getCurrentSelectPosition()]
        updateMonth()

    }

    private fun updateMonth() {
        curMonth = monthList[monthView.getCurrentSelectPosition()].month
        createDayList()
        updateDay()
    }

    private fun createDayList() {
        var length: Int
        // Month 2 gets 28 or 29 from isLeapYear. Even months below 8 (4 and 6) get 30, and months
        // 9 and 11 are then forced to 30. All others get 31; for example, month 10 is even but not
        // below 8, so it gets 31.
        length = when (curMonth) {
            2 -> {
                if (isLeapYear()) 29 else 28
            }
            else -> if (curMonth % 2 == 0 && curMonth < 8) 30 else 31
        }
        if (curMonth == 9 || curMonth == 11) {
            length = 30
        }
        dayList.clear()
        for (i in 1 .. length) {
            dayList.add(i)
        }
        dayAdapter.setData(dayList)
        dayAdapter.notifyDataSetChanged()
        // If the selected day no longer exists, for example day 31 when the month becomes 4, the
        // day wheel goes back to its first day.
        if (dayView.getCurrentSelectPosition() > dayList.size - 1) {
            dayView.setDefaultSelection(0)
            (dayView.layoutManager as WheelLayoutManager).run {
                currentSelectPosition = 0
                setSelectPosition(0)
            }
        }
    }

    private fun updateDay() {
        curDay = dayList[dayView.getCurrentSelectPosition()]
    }


    fun setTime(year: Int, month: Int, day: Int) {
        // The fields are set before createDayList so the day count uses the given year and month
        // rather than the wheels' old positions.
        this.curYear = year
        this.curMonth = month
        this.curDay = day
        val yearIndex = yearList.indexOf(year)
        yearView.setDefaultSelection(yearIndex)
        val monthIndex = monthList.indexOf(monthList.find { it.month == month })
        monthView.setDefaultSelection(monthIndex)
        createDayList()
        dayAdapter.setData(dayList)
        val dayIndex = dayList.indexOf(day)
        dayView.setDefaultSelection(dayIndex)
    }

    
    fun getDateString(): String {
        updateYear()
        updateMonth()
        updateDay()

        val calendar = Calendar.getInstance()
        // Caps the result at today. For example, wheels showing the current year, month 5 and day
        // 20 when today is day 15 of month 3 give month 3 and day 15.
        if (curYear >= calendar.get(Calendar.YEAR)) {
            curYear = calendar.get(Calendar.YEAR)
            if (curMonth >= calendar.get(Calendar.MONTH) + 1) {
                curMonth = calendar.get(Calendar.MONTH) + 1
                if (curDay > calendar.get(Calendar.DAY_OF_MONTH)) {
                    curDay = calendar.get(Calendar.DAY_OF_MONTH)
                }
            }
        }

        var month =  "" + curMonth
        var day = "" + curDay

        // Single-digit months and days are zero-padded, so month 3 and day 7 become "03" and "07".
        if (curMonth < 10) {
            month = "0" + curMonth
        }

        if (curDay < 10) {
            day = "0" + curDay
        }

        return "$curYear-$month-$day"
    }
}
