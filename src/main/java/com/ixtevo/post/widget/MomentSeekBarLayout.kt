/*
 * The seek row of the full-screen moment video: played time, seek bar, whole time. reset puts it
 * back to the start when the video is closed.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.ixtevo.post.R
import com.ixnetor.common.util.UnitUtils

class MomentSeekBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun reset() {
        findViewById<SeekBar>(R.id.seekBar_video_play).progress = 0
        findViewById<TextView>(R.id.tv_play_current_time).text = UnitUtils.playerDurationToTime(0)
    }
}
