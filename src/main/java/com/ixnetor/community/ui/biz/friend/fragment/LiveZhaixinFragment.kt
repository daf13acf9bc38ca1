/*
 * Hosts a ZhaixinFragment inside this fragment's layout and passes it the anchor uid, nickname and
 * face read from the arguments. The arguments are read in onCreate, so the three fields are filled
 * before onViewCreated builds the child. The child is added through a FragmentIntentManager that
 * wraps childFragmentManager and the fl_fragment_container view. A clear-unread control wipes
 * every unread count kept by RecentManger and shows a toast.
 */
package com.ixnetor.community.ui.biz.friend.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.allen.fragmentstack.FragmentIntentManager
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.FragmentLiveZhaixinBinding
import com.ixnetor.community.db.manager.RecentManger

class LiveZhaixinFragment :
    YzBaseFragment<FragmentLiveZhaixinBinding,NullModel,NullPresenter>() {

    var zhaixinFragment: ZhaixinFragment? = null


    /**
     * Anchor identity read from the arguments. Each field stays empty when there are no arguments
     * or the key is missing, and is passed to the child as is.
     */
    var anthorUid: String = ""
    var anthorName: String = ""
    var anthorFace: String = ""

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        binding.clearUnread.setOnClickListener {
            RecentManger.clearAllUnread()
            ToastUtils.show(ResourceUtils.getString(R.string.room_my_message_has_ignored))
        }
    }

    /**
     * ADJUST_NOTHING leaves the window unresized and unpanned when the soft keyboard opens.
     */
    override fun setDefaultSoftInputMode() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            anthorUid = it.getString("EXTRA_ANCHOR_UID", "")
            anthorFace = it.getString("EXTRA_ANCHOR_FACE", "")
            anthorName = it.getString("EXTRA_ANCHOR_NICKNAME", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new child is built each time the view is created, from the true flag and the anchor
        // fields already set in onCreate.
        zhaixinFragment = ZhaixinFragment.getFragment(true, anthorUid, anthorName, anthorFace)
        val fragmentIntentManager =
            FragmentIntentManager(childFragmentManager, view.findViewById(R.id.fl_fragment_container), -1)
        // the child is handed this fragment's own manager, not the local one
        zhaixinFragment?.fragmentIntentManager = this.fragmentIntentManager
        fragmentIntentManager.addFragment(zhaixinFragment!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_zhaixin
    }
}
