/*
 * Shows one turntable game round: it inflates the turntable layout, wires the join button, and
 * passes the inner TurnTableView's out-animation and win-animation events up to whoever owns this
 * view. The join button's selected state is the lock: while selected, a tap only shows a toast,
 * and while not selected it calls joinGameCallBack. The owner drives the round by calling joinGame
 * to refresh the players, startTurnTable to begin the spin and clearTurnTable to reset. Those
 * calls and setfalseClick keep isHaveJoin and the button lock in step.
 */
package com.ixtevo.biz_turntable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.ixtevo.biz_turntable.databinding.LayoutTurntableItemBinding
import com.ixtevo.center.data.AccountInfoUtils
import com.ixtevo.entity.live.BetUserList
import com.ixtevo.entity.turnTableGame.StageDataInterface
import com.ixtevo.entity.turnTableGame.StageWinnerInfo
import com.ixtevo.image.YzImageView
import com.ixtevo.image.widget.WebpAnimationView2
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils

class TurnTableItem : ConstraintLayout {
    /**
     * True only after joinGame or startTurnTable finds the current account among the players; it
     * picks which toast the locked join button shows.
     */
    var isHaveJoin = false
    var joinGameCallBack: (() -> Unit)? = null
    /**
     * Receives the table view's out-animation arguments unchanged.
     */
    var outAnimCallBack: ((winTime: String?, token: String?, isShowGame: Boolean) -> Unit)? = null
    var winAnimCallBack: ((info: StageWinnerInfo) -> Unit)? = null
    private lateinit var binding: LayoutTurntableItemBinding

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate<LayoutTurntableItemBinding>(
            LayoutInflater.from(context),
            R.layout.layout_turntable_item,
            this,
            true
        )
        //加入游戏按钮点击
        findViewById<YzImageView>(R.id.btm_join_game).isSelected = false
        // A selected button means joining is closed: the toast says the user has already joined if
        // isHaveJoin is set, and otherwise that the game has started.
        binding.btmJoinGame.setOnClickListener {
            if (findViewById<YzImageView>(R.id.btm_join_game).isSelected) {
                if (isHaveJoin)
                    ToastUtils.show(ResourceUtils.getString(R.string.has_joined_game))
                else
                    ToastUtils.show(ResourceUtils.getString(R.string.has_started))

            } else joinGameCallBack?.invoke()
        }

        binding.tableView.outAnimCallback = object : ((String?, String?, Boolean) -> Unit) {
            override fun invoke(winTime: String?, token: String?, isShowGame: Boolean) {
                outAnimCallBack?.invoke(winTime, token, isShowGame)
            }
        }
        binding.tableView.winAnimCallback = object : ((StageWinnerInfo?) -> Unit) {
            override fun invoke(info: StageWinnerInfo?) {
                // A null winner is dropped, so winAnimCallBack only ever receives a non-null
                // StageWinnerInfo.
                if (info != null) winAnimCallBack?.invoke(info)
            }
        }
        // The animation view starts out stopped; clearTurnTable stops it again after clearing its
        // asset.
        findViewById<WebpAnimationView2>(R.id.turntable_anim).stopAnimation()
        binding.tableView.controlHaloCallback = ControlHaloCallback(this)

    }

    /**
     * Used when the view is inflated from XML, and repeats the setup of the one-argument
     * constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        binding = DataBindingUtil.inflate<LayoutTurntableItemBinding>(
            LayoutInflater.from(context),
            R.layout.layout_turntable_item,
            this,
            true
        )
        //加入游戏按钮点击
        findViewById<YzImageView>(R.id.btm_join_game).isSelected = false
        binding.btmJoinGame.setOnClickListener {
            if (findViewById<YzImageView>(R.id.btm_join_game).isSelected) {
                if (isHaveJoin)
                    ToastUtils.show(ResourceUtils.getString(R.string.has_joined_game))
                else
                    ToastUtils.show(ResourceUtils.getString(R.string.has_started))
            } else joinGameCallBack?.invoke()
        }
        binding.tableView.outAnimCallback = object : ((String?, String?, Boolean) -> Unit) {
            override fun invoke(winTime: String?, token: String?, isShowGame: Boolean) {
                outAnimCallBack?.invoke(winTime, token, isShowGame)
            }
        }
        binding.tableView.winAnimCallback = object : ((StageWinnerInfo?) -> Unit) {
            override fun invoke(info: StageWinnerInfo?) {
                if (info != null) winAnimCallBack?.invoke(info)
            }
        }
        findViewById<WebpAnimationView2>(R.id.turntable_anim).stopAnimation()
        binding.tableView.controlHaloCallback = ControlHaloCallback(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Locks the join button and marks the user as not joined, as joinGame does with isStart, but
     * leaves the player list on the table alone.
     */
    fun setfalseClick() {
        findViewById<YzImageView>(R.id.btm_join_game).isSelected = true
        isHaveJoin = false
    }

    fun setRoomId(roomId: String) {
        findViewById<TurnTableView>(R.id.table_view).roomId = roomId
    }

    fun setGameReward(award: Long) {
        findViewById<YzTextView>(R.id.game_award).text = award.toString()
    }

    /**
     * With isStart the button locks no matter who is listed. Otherwise it unlocks, then locks
     * again when the current uid appears in joinPlayerList. Either way the table view gets the
     * list.
     */
    fun joinGame(joinPlayerList: List<BetUserList>, isStart: Boolean = false) {
        if (isStart){
            findViewById<YzImageView>(R.id.btm_join_game).isSelected = true
            isHaveJoin = false
        }else{
            findViewById<YzImageView>(R.id.btm_join_game).isSelected = false
            // Every entry is checked, so a duplicate of the current user only sets the same flags
            // again.
            joinPlayerList.forEach {
                if (it.userId == AccountInfoUtils.getLongUid()) {
                    findViewById<YzImageView>(R.id.btm_join_game).isSelected = true
                    isHaveJoin = true
                }
            }
        }
        findViewById<TurnTableView>(R.id.table_view).playerJoinRefresh(joinPlayerList,false,null)
    }

    fun startTurnTable(startTurnTable: StageDataInterface) {
        startTurnTable.theBetUserList?.let {
            // The button locks on the first user, and isHaveJoin is rebuilt from index 0 and then
            // ORed over the list. For the list [A, me, B] the values are false, true and true. An
            // empty or null list leaves both the lock and isHaveJoin unchanged.
            it.forEachIndexed { index, user ->
                findViewById<YzImageView>(R.id.btm_join_game).isSelected = true
                // joined if any of the players is the current user
                isHaveJoin = (index > 0 && isHaveJoin) || (user.userId == AccountInfoUtils.getLongUid())

            }
        }
        findViewById<TurnTableView>(R.id.table_view).startTurnTableGame(startTurnTable)
    }

    fun clearTurnTable() {
        //结束游戏按钮可以点击
        findViewById<YzImageView>(R.id.btm_join_game).isSelected = false

        // The asset is cleared before the animation stops, so a later play has to set a new asset.
        findViewById<WebpAnimationView2>(R.id.turntable_anim).setAssetName("")
        findViewById<WebpAnimationView2>(R.id.turntable_anim).stopAnimation()
        findViewById<TurnTableView>(R.id.table_view).clearTurnTable()
        // The award text is reset to the same form that setGameReward writes, which is the number
        // as plain digits.
        findViewById<YzTextView>(R.id.game_award).text = "0"
    }


}
