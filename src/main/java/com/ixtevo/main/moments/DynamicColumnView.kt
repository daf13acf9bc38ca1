/*
 * One moment card of the moments lists: the author's face and nickname, the moment's first picture
 * (a block of its background colour with the moment's text, unless locked, when it has none), a lock while a paid moment is not bought,
 * and the dew likes. A tap on the card opens the moment (the callback gets false), a tap on the
 * comment icon opens it with the keyboard (true), a tap on the dew likes or unlikes it through
 * DoLikeTopicUp, which redraws the likes with setLikeUi1 and plays showDewAnimation.
 */
package com.ixtevo.main.moments

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.main.RespDynamicBean
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.ImageLoaderHelper
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.main.R
import com.ixtevo.span.Html2
import com.ixnetor.common.base.BaseView

class DynamicColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var dynamicBean: RespDynamicBean? = null
        private set
    var baseView: BaseView? = null
        private set
    private var isMulti = false

    init {
        View.inflate(context, R.layout.view_dynamic_column, this)
    }

    private val cover: YzImageView = findViewById(R.id.cover_face)
    private val face: YzImageView = findViewById(R.id.yziv_friend_head)
    private val nickname: TextView = findViewById(R.id.tv_text)
    private val momentText: TextView = findViewById(R.id.tv_moment_text)
    private val lock: View = findViewById(R.id.iv_price_lock)
    private val dewLike: ImageView = findViewById(R.id.iv_dew_like)
    private val likeNum: TextView = findViewById(R.id.tv_like_num)
    private val dewShow: WebpAnimationView2 = findViewById(R.id.webp_dew_show)

    fun setDynamicBean(bean: RespDynamicBean?, baseView: BaseView?, isMulti: Boolean, onClick: (Boolean) -> Unit) {
        dynamicBean = bean
        this.baseView = baseView
        this.isMulti = isMulti
        if (bean == null) return
        nickname.text = bean.nickname
        ImageLoaderHelper.getInstance().showSmallImage(ResourceUrlGetter.getResourceUrl(bean.face), face, R.mipmap.avatar_circle_holder)
        val picture = bean.parserContent()?.images?.firstOrNull()?.url
        if (picture.isNullOrEmpty()) {
            cover.setImageDrawable(ColorDrawable(bean.dynamicBgColor))
        } else {
            ImageLoaderHelper.getInstance().showBigImage(ResourceUrlGetter.getResourceUrl(picture), cover, R.mipmap.square_holder2_640)
        }
        lock.visibility = if (bean.isPriceDynamic && bean.selfLock == 0 && bean.uid != AccountInfoUtils.getCurrentUid()) VISIBLE else GONE
        momentText.text = if (picture.isNullOrEmpty() && lock.visibility == GONE) bean.parserContent()?.text?.let { Html2.fromHtml1(it).trim() } else null
        setLikeUi1(bean.selfUp, bean.up)
        setOnClickListener { onClick(false) }
        findViewById<View>(R.id.item_icon).setOnClickListener { onClick(true) }
        dewLike.setOnClickListener(DoLikeTopicUp(this).let { action -> OnClickListener { action() } })
    }

    /** The dew icon (coloured once liked) and the like count. */
    fun setLikeUi1(selfUp: Int, up: Long) {
        dewLike.setImageResource(
            if (selfUp == 1) (if (isMulti) R.mipmap.icon_dew_45 else R.mipmap.icon_dew_72)
            else (if (isMulti) R.mipmap.icon_dew_gray_48 else R.mipmap.icon_dew_gray_72)
        )
        likeNum.text = up.toString()
    }

    /** The dew animation over the card, hidden again when it ends. */
    fun showDewAnimation() {
        dewShow.visibility = VISIBLE
        dewShow.setAssetName("dynamic_dew_like")
        dewShow.setWebpAnimationListener(object : WebpAnimationView2.WebpAnimationListener {
            override fun onAnimationStart(drawable: AnimatedDrawable2) {}
            override fun onAnimationStop(drawable: AnimatedDrawable2) {
                dewShow.visibility = GONE
            }
        })
    }
}
