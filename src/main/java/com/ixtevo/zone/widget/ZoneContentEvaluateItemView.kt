/*
 * Shows a work's average rating with a star bar, plus a connection-rate line colored by how high
 * the rate is. The constructor inflates the layout, caches the score colors and mirrors the arrow
 * for right-to-left layouts. Callers then pass data to setCreditAveScore and
 * setConnectionDescribe, and each rewrites every view it touches in both branches, so the view can
 * be refilled.
 */
package com.ixtevo.zone.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtevo.image.YzImageView
import com.ixtevo.span.SpannableUtils
import com.ixtevo.zone.R
import com.ixnetor.common.ui.widget.CustomStarBar
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.UiTool

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Description : 作品页评价and连接率
 */ open class ZoneContentEvaluateItemView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * The -1 start values are overwritten in init before any setter can run.
     */
    private var commentScoreColor: Int = -1
    private var noCommentScoreColor: Int = -1
    private var noSingleLiveConnectionColor: Int = -1
    private lateinit var connectionDescribeColors: ColorStateList

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_zone_content_evaluate_item, this)
        connectionDescribeColors = findViewById<YzTextView>(R.id.yztv_connection_describe).textColors

        commentScoreColor = ResourceUtils.getColor(R.color.zone_single_live_comment_score_color)
        noCommentScoreColor = ResourceUtils.getColor(R.color.black11)
        // A missing connection rate uses the same color as a missing score.
        noSingleLiveConnectionColor = noCommentScoreColor


        // Under right-to-left layout the arrow is mirrored horizontally so it points in the
        // reading direction.
        if (UiTool.isRTL(context)) {
            findViewById<YzImageView>(R.id.right_arrow).let {
                it.rotationY = 180f
            }
        }
    }

    fun setCreditAveScore(aveScore: Float) {
        // Only a positive average counts as rated, e.g. 4.5 shows "4.5" and the star bar. A value
        // of 0 or below shows the no-comment text and hides the star bar.
        if (aveScore > 0) {
            findViewById<TextView>(R.id.tv_credit_score).let {
                it.setTextColor(commentScoreColor)
            }
            findViewById<TextView>(R.id.tv_credit_score).let {
                it.text = "$aveScore"
            }
            findViewById<CustomStarBar>(R.id.custom_star_bar).let {
                it.setStarMark(aveScore)
            }
            findViewById<CustomStarBar>(R.id.custom_star_bar).let {
                it.visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_credit_score).let {
                it.setTextColor(noCommentScoreColor)
            }
            findViewById<TextView>(R.id.tv_credit_score).let {
                it.text = ResourceUtils.getString(R.string.no_comment_title)
            }
            findViewById<CustomStarBar>(R.id.custom_star_bar).let {
                it.visibility = View.GONE
            }
        }
    }

    fun setConnectionDescribe(connectProba: Float) {
        // Bands are below 60, 60 up to but not including 90, and 90 or above, so 75.5 picks color3
        // and 90 picks color2.
        val connectionColor = if (connectProba < 60) {
            ResourceUtils.getColor(R.color.single_live_connection_rate_color1)
        } else if (connectProba >= 60 && connectProba < 90) {
            ResourceUtils.getColor(R.color.single_live_connection_rate_color3)
        } else {
            ResourceUtils.getColor(R.color.single_live_connection_rate_color2)
        }
        val connectLevelStr: String = ResourceUtils.getString(R.string.single_live_connection_rate)
        // The span later starts at this case-sensitive placeholder index, so everything from the
        // number to the end of the text is colored.
        val start = connectLevelStr.indexOf("#Number#", 0, false)
        if (connectProba > 0) {//有接通率
            // English symbols keep '.' as the separator whatever the device locale, and "0.0"
            // always shows one decimal: 80 becomes "80.0".
            val connectRateFormat = DecimalFormat("0.0", DecimalFormatSymbols(Locale.ENGLISH)).let {
                it.format(connectProba)
            }
            //RTL时百分号放在数字前面
            val showConnectionStr = if (UiTool.isRTL(context)) {
                connectLevelStr.replace("#Number#", "%$connectRateFormat ", false)
            } else {
                connectLevelStr.replace("#Number#", "  $connectRateFormat%", false)
            }
            val spannable = SpannableString(showConnectionStr)
            val spanColorConnection =
                SpannableUtils.setForegroundColor(spannable, start, showConnectionStr.length, connectionColor)
            findViewById<YzTextView>(R.id.yztv_connection_describe).let {
                it.setTextColor(connectionDescribeColors)
                it.setText(spanColorConnection)
            }
        } else {
            // A rate of zero or below shows a dash and colors the whole line with the no-comment
            // color, with no span.
            val zeroConnectRate = connectLevelStr.replace("#Number#", "  -", false)
            findViewById<YzTextView>(R.id.yztv_connection_describe).setTextColor(noSingleLiveConnectionColor)
            findViewById<YzTextView>(R.id.yztv_connection_describe).setText(zeroConnectRate)
        }
    }
}
