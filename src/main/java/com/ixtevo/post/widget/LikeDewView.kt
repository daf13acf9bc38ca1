/*
 * A like ("dew") button showing an icon and a count for either a moment detail or a comment, which
 * can toggle the like and keep other instances in step over the event bus. setLikeDewBean stores
 * the bean, reads selfUp, up and fromEdit from it, and hands them to updateDewUi, which sets icon,
 * colour and count. operateUp and operateUpComment run the hint-dialog check, send the request,
 * change the count locally, call the callback and post an event. The onEvent handlers take those
 * events, write the new state into the stored bean when the id matches, and repaint. fromEdit must
 * be set before updateDewUi runs, because it chooses the icon size.
 */
package com.ixtevo.post.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ixtevo.base.BaseBean
import com.ixtevo.center.data.SettingManager
import com.ixtevo.entity.eventbus.OnCommentLikeEvent
import com.ixtevo.entity.eventbus.OnMomentStateChangeEvent
import com.ixtevo.entity.moments.Comment
import com.ixtevo.entity.moments.LikeDewBean
import com.ixtevo.entity.moments.RespMomentDetail
import com.ixtevo.http.connection.HttpRxCallbackSubscriber
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixtevo.post.R
import com.ixtevo.post.databinding.ViewLikeDewBinding
import com.ixtevo.post.helper.HttpUtils
import com.ixtevo.utils.LogUtils
import com.ixtevo.utils.SystemTool
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.helper.DynamicHelper
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.lib_event_bus.EventBus

class LikeDewView : ConstraintLayout {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view and
     * every findViewById below resolves inside it.
     */
    private val binding: ViewLikeDewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(
            context
        ), R.layout.view_like_dew, this, true
    )
    /**
     * A reference to the caller's object, not a copy; the onEvent handlers change its selfUp, up
     * and hasUpPaid in place, so the caller sees those changes too.
     */
    private var likeDewBean: LikeDewBean? = null
    /**
     * Nullable; every check uses == true, so null and false both choose the small (45/48) icons.
     */
    private var fromEdit:Boolean?=false


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    /**
     * A null argument is ignored and the previous bean and UI stay. A bean that is neither
     * RespMomentDetail nor Comment is stored but shown as not liked with a count of 0, and
     * fromEdit keeps its old value.
     */
    fun setLikeDewBean(likeDewBean: LikeDewBean?) {
        if (likeDewBean != null) {
            this.likeDewBean = likeDewBean
            var selfUp = 0
            var up = 0L
            if (likeDewBean is RespMomentDetail) {
                LogUtils.i("LikeDewView---->setLikeDewBean" + likeDewBean.topic.topicId)
                fromEdit = likeDewBean.fromEdit
                selfUp = likeDewBean.topic.selfUp
                up = likeDewBean.topic.up
            } else if (likeDewBean is Comment) {
                fromEdit = likeDewBean.fromEdit
                selfUp = likeDewBean.selfUp
                up = likeDewBean.up
            }
            binding?.fromEdit=fromEdit
            updateDewUi(
                selfUp = selfUp,
                up = up
            )
        }
    }

    /**
     * selfUp 1 means liked: the coloured icon (72 in edit mode, otherwise 45) and prop_record
     * text. Any other value gives the grey icon. Example: selfUp 0, up 12, fromEdit null gives
     * icon_dew_gray_48, moment_detail_like colour and the text "12".
     */
    fun updateDewUi(selfUp: Int, up: Long) {
        if (selfUp == 1) {
            if(fromEdit==true) {
                findViewById<ImageView>(R.id.iv_dew_like).setImageResource(R.mipmap.icon_dew_72)
            }else findViewById<ImageView>(R.id.iv_dew_like).setImageResource(R.mipmap.icon_dew_45)
            findViewById<TextView>(R.id.tv_like_num).setTextColor(ResourceUtils.getColor(R.color.prop_record))
        } else {
            // Stops and hides a running like animation when the state turns to not liked, so it
            // does not keep playing over the grey icon.
            if (findViewById<WebpAnimationView2>(R.id.webp_dew_show).isAnimating) {
                findViewById<WebpAnimationView2>(R.id.webp_dew_show).stopAnimation()
                findViewById<WebpAnimationView2>(R.id.webp_dew_show).visibility = INVISIBLE
            }
            if(fromEdit==true){
                findViewById<ImageView>(R.id.iv_dew_like).setImageResource(R.mipmap.icon_dew_gray_72)
                findViewById<TextView>(R.id.tv_like_num).setTextColor(ResourceUtils.getColor(R.color.normal_grey_dew_text))
            }else{
                findViewById<ImageView>(R.id.iv_dew_like).setImageResource(R.mipmap.icon_dew_gray_48)
                findViewById<TextView>(R.id.tv_like_num).setTextColor(ResourceUtils.getColor(R.color.moment_detail_like))
            }
        }
        findViewById<TextView>(R.id.tv_like_num).text = up.toString()
    }

    /**
     * Vibrates only when the shake-notify setting is on. The liked icon and colour are set when
     * the animation starts, not here, and the animation view is hidden again when it stops.
     */
    fun showLikeDewAnimation() {
        if(SettingManager.getInstance().isShakeNotify) SystemTool.doVibrateOneShot(context)
        findViewById<WebpAnimationView2>(R.id.webp_dew_show).visibility = VISIBLE
        findViewById<WebpAnimationView2>(R.id.webp_dew_show).setAssetName("dynamic_dew_like")
        findViewById<WebpAnimationView2>(R.id.webp_dew_show).setWebpAnimationListener(object :
            WebpAnimationView2.WebpAnimationListener {
            override fun onAnimationStart(drawable: AnimatedDrawable2) {
                if(fromEdit==true)findViewById<ImageView>(R.id.iv_dew_like).setImageResource(R.mipmap.icon_dew_72)
                else findViewById<ImageView>(R.id.iv_dew_like).setImageResource(R.mipmap.icon_dew_45)
                findViewById<TextView>(R.id.tv_like_num).setTextColor(ResourceUtils.getColor(R.color.prop_record))
            }

            override fun onAnimationStop(drawable: AnimatedDrawable2) {
                findViewById<WebpAnimationView2>(R.id.webp_dew_show).visibility = INVISIBLE
            }
        })
    }

    /**
     * Changes only the number; the icon and colour stay as they are.
     */
    fun updateLikeNum(up: Long) {
        findViewById<TextView>(R.id.tv_like_num).text = up.toString()
    }

    /**
     * Registration follows window attachment, so a detached view stops receiving like events until
     * it is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtils.i("LikeDewView--->onAttachedToWindow:this=$this")
        EventBus.get().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("LikeDewView--->onDetachedFromWindow:this=$this")
        EventBus.get().unregister(this)
    }


    // Toggles the like on the current moment through DynamicHelper.topicUp (a comment goes
    // through operateUpComment) after the hint dialog check, then updates the UI and notifies listeners.
    fun operateUp(
        view: BaseView?,
        upPrice: Int,
        callBack: ((selfUp: Int, up: Long) -> Unit)? = null
    ) {
        if (likeDewBean is Comment) {
            operateUpComment(view, upPrice, callBack)
            return
        }
        // Local snapshots of the bean. This method changes only these copies; the stored bean
        // changes only through the onEvent handlers.
        var selfUp = 0
        var up = 0L
        var topicId: String = ""
        var commentId: String = ""
        var hasUpPaid = 0
        if (likeDewBean != null) {
            if (likeDewBean is RespMomentDetail) {
                selfUp = (likeDewBean as RespMomentDetail).topic.selfUp
                up = (likeDewBean as RespMomentDetail).topic.up
                topicId = (likeDewBean as RespMomentDetail).topic.topicId
                hasUpPaid = (likeDewBean as RespMomentDetail).topic.hasUpPaid
            } else if (likeDewBean is Comment) {
                selfUp = (likeDewBean as Comment).selfUp
                up = (likeDewBean as Comment).up
                topicId = (likeDewBean as Comment).topicId
                commentId = (likeDewBean as Comment).commentId
                hasUpPaid = (likeDewBean as Comment).hasUpPaid
            }
            // The second argument is the current liked state. The toggle runs inside the block
            // passed to the check.
            DynamicHelper.checkShowDynamicDewLikeHintDialog(view, selfUp == 1, context, upPrice, hasUpPaid) {
                // Toggles the local copies. If liked with up 10, the result is 0 and 9. If not
                // liked with up 10, the animation plays and the result is 1 and 11, with hasUpPaid
                // set to 1.
                DynamicHelper.topicUp(topicId, selfUp, view) {
                    if (selfUp == 1) {
                        up--
                        selfUp = 0
                    } else {
                        showLikeDewAnimation()
                        up++
                        selfUp = 1
                        hasUpPaid = 1
                    }
                    updateDewUi(selfUp, up)
                    callBack?.invoke(selfUp, up)
                    // Operate type 3 carries the new selfUp and up for topicId, so every
                    // registered LikeDewView showing that moment, this one included, can sync.
                    EventBus.get()
                        .post(OnMomentStateChangeEvent(topicId, 3, selfUp, up))
                }
            }
        }
    }

    /**
     * Acts only on operate type 3. A moment bean matches on momentId and a comment bean on
     * commentId. On a match, selfUp, up and hasUpPaid = 1 are written into the stored bean before
     * repainting. Ids and counts are read with !!, so such events must carry them.
     */
    @Subscribe
    fun onEvent(event: OnMomentStateChangeEvent?) {
        LogUtils.i("LikeDewView--->onEvent:momentId=" + event?.momentId + " commentId=" + event?.commentId)
        if (event != null && event.operateType == 3 && likeDewBean != null) {
            if (likeDewBean is RespMomentDetail) {
                // An empty momentId never matches. hasUpPaid becomes 1 whether the new state is
                // liked or not.
                if (event.momentId!!.length > 0 && event.momentId == (likeDewBean as RespMomentDetail).topic.topicId) {
                    (likeDewBean as RespMomentDetail).topic.selfUp = event.selfUp!!
                    (likeDewBean as RespMomentDetail).topic.up = event.up!!
                    (likeDewBean as RespMomentDetail).topic.hasUpPaid = 1
                    updateDewUi(
                        selfUp = event.selfUp!!,
                        up = event.up!!
                    )
                }
            } else if (likeDewBean is Comment) {
                if (event.commentId!!.length > 0 && event.commentId == (likeDewBean as Comment).commentId) {
                    (likeDewBean as Comment).selfUp = event.selfUp!!
                    (likeDewBean as Comment).up = event.up!!
                    (likeDewBean as Comment).hasUpPaid = 1
                    updateDewUi(
                        selfUp = event.selfUp!!,
                        up = event.up!!
                    )
                }
            }
        }
    }

    /**
     * Handles only comment beans and checks no operate type. A match is by a non-empty commentId,
     * and it updates the same three fields as the moment-state handler.
     */
    @Subscribe
    fun onEvent(event: OnCommentLikeEvent?) {
        LogUtils.i("LikeDewView--->onCommentEvent:momentId=" + event?.topicId + " commentId=" + event?.commentId)
        if (event != null && likeDewBean != null) {
            if (likeDewBean is Comment) {
                if (event.commentId!!.length > 0 && event.commentId == (likeDewBean as Comment).commentId) {
                    (likeDewBean as Comment).selfUp = event.selfUp!!
                    (likeDewBean as Comment).up = event.up!!
                    (likeDewBean as Comment).hasUpPaid = 1
                    updateDewUi(
                        selfUp = event.selfUp!!,
                        up = event.up!!
                    )
                }
            }
        }
    }

    // Toggles the like on the current comment through the comment-like request
    // after the hint dialog check; handles the not-enough-dew and removed-moment codes.
    fun operateUpComment(
        view: BaseView?,
        upPrice: Int?,
        callBack: ((selfUp: Int, up: Long) -> Unit)? = null
    ) {
        // For a bean that is not a Comment, these stay as defaults: not liked, count 0 and empty
        // ids.
        var selfUp = 0
        var up = 0L
        var topicId: String = ""
        var commentId: String = ""
        var hasUpPaid = 0
        if (likeDewBean != null) {
            if (likeDewBean is Comment) {
                selfUp = (likeDewBean as Comment).selfUp
                up = (likeDewBean as Comment).up
                topicId = (likeDewBean as Comment).topicId
                commentId = (likeDewBean as Comment).commentId
                hasUpPaid = (likeDewBean as Comment).hasUpPaid
            }
            DynamicHelper.checkShowDynamicDewLikeHintDialog(view, selfUp == 1, context, upPrice, hasUpPaid) {
                // The third argument is true when the comment is liked now, so the request
                // reverses the current state.
                HttpUtils.requestLikeComment(topicId, commentId, selfUp == 1)
                    .subscribeUiHttpRequest(object : HttpRxCallbackSubscriber<BaseBean>() {
                        override fun onSuccess(bean: BaseBean) {
                            // State changes only on a successful response. Here the callback and
                            // the event run before the repaint, and the animation plays only when
                            // the new state is liked, after updateDewUi.
                            if (bean.httpRequestSuccess()) {
                                if (selfUp == 1) {
                                    up--
                                    selfUp = 0
                                } else {
                                    up++
                                    selfUp = 1
                                    hasUpPaid = 1
                                }
                                callBack?.invoke(selfUp, up)
                                EventBus.get()
                                    .post(OnCommentLikeEvent(topicId, commentId, selfUp, up))
                                updateDewUi(selfUp, up)
                                if (selfUp == 1) showLikeDewAnimation()
                            } else if (bean.code == -116) DynamicHelper.showDewNoEnoughDialog(
                                view
                            )
                            else if (bean.code == -6015) {
                                // Shows the server message, posts an operate-type-2 state change
                                // for the topic, then finishes the host view when one was given.
                                ToastUtils.show(bean.msg)
                                EventBus.get().post(
                                    OnMomentStateChangeEvent(
                                        topicId,
                                        2
                                    )
                                )
                                view?.finish()
                            }
                        }

                        // A network failure only shows a toast; the local counts and the UI stay
                        // unchanged.
                        override fun onFailed(e: Throwable?) {
                            ToastUtils.show(R.string.net_error)
                        }
                    })
            }
        }
    }


}
