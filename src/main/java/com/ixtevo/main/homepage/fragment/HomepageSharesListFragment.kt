/*
 * Holds a strip of labels above a ViewPager that has one HomepageMomentsFragment per label, and
 * keeps the highlighted label and the shown page in step. labelViewRefresh receives the labels,
 * marks the first as selected, and builds the pages. A label click, either direct or posted
 * through goTab on the event bus, sets the current label and moves the pager. Swiping pages
 * updates the highlight back. Panel show and hide pass from each page to here and on to a parent
 * that implements HomepageListCallback.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixtevo.entity.eventbus.LabelClickEvent
import com.ixtevo.entity.main.list.Label
import com.ixtevo.ext.isFastDoubleClick
import com.ixtevo.ext.log
import com.ixtevo.main.R
import com.ixtevo.main.databinding.FragmentHomepageSharesBinding
import com.ixtevo.main.homepage.adapter.BaseHomepageListAdapter
import com.ixtevo.main.homepage.model.HomepageListModel
import com.ixtevo.main.homepage.presenter.HomepageListPresenter
import com.hwangjr.rxbus.annotation.Subscribe
import com.ixnetor.community.lib_event_bus.EventBus

/**
 * 说明：分享麦霸主页列表界面
 */
class HomepageSharesListFragment :
        BaseLabelViewListFragment<FragmentHomepageSharesBinding, HomepageListModel,
                HomepageListPresenter>(), ILabelView {

    companion object {
        /**
         * Any instance registered on the bus gets the label in onEvent.
         */
        fun goTab(label: Label) {
            EventBus.get().post(LabelClickEvent(label))
        }
    }

    /**
     * Set in labelViewRefresh; reading it before the labels arrive throws.
     */
    private lateinit var labels: List<Label>

    /**
     * Falls back to 0 when arguments or the key are missing.
     */
    private val preClickLabel by lazy { arguments?.getInt("preClickLabel") ?: 0 }

    /**
     * Index i is the pager page for the label at index i of labels.
     */
    private val momentsFragment: ArrayList<HomepageMomentsFragment> = arrayListOf()

    /**
     * Listener added by the last initFragments; removed before a new one is added.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Counts page builds so each build gets its own fragment item ids.
     */
    private var pagerGeneration = 0

    override fun showPanel() {
        super.showPanel()
        (parentFragment as? HomepageListCallback)?.showPanel()
    }

    override fun hidePanel() {
        super.hidePanel()
        (parentFragment as? HomepageListCallback)?.hidePanel()
    }

    override var currentDataType: Int = 0

    override fun getLayoutId() = R.layout.fragment_homepage_shares

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stores the label before views exist, so initFragments can open its page first.
        currentLabel = preClickLabel
        // Paired with the unregister in onDestroy so events stop once the fragment is gone.
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    @Subscribe
    fun onEvent(labelClick: LabelClickEvent) {
        onLabelClick(binding.labelView, labelClick.label)
    }

    private fun selectedLabel(label: Label) {
        // Saved even when the view is not ready, so the choice still applies later.
        currentLabel = label.labelId
        if (!viewIsCreated) return
        val index = momentsFragment.indices.firstOrNull {
            momentsFragment[it].labelId == label.labelId
        } ?: return
        val fragment = momentsFragment[index]
        // Refreshes only when both this fragment and the page are visible to the user.
        if (fragment.userVisibleHint && this.userVisibleHint) {
            momentsFragment[index].refreshWithPullRefresh()
        }
        binding.viewPager.setCurrentItem(index)
        // Also runs here because setCurrentItem does not fire onPageSelected when the page is
        // already shown.
        updateLabelUi(label.labelId)
    }

    //==============================================================================================
    //=============================================ILabelView=======================================
    //==============================================================================================

    override fun onLabelClick(view: View, label: Label) {
        // 防止快速点击
        if (view.isFastDoubleClick()) return

        super.onLabelClick(view, label)
        selectedLabel(label)
    }

    override fun labelView(): RecyclerView = binding.labelView

    /**
     * Clears old selection flags so only the first label, if there is one, shows as selected.
     */
    override fun labelViewRefresh(labels: List<Label>) {
        this.labels = labels
        labels.forEach {
            it.isSelected = false
        }
        labels.getOrNull(0)?.isSelected = true
        super.labelViewRefresh(labels)
        initFragments(labels)
    }

    private fun initFragments(labels: List<Label>) {
        // Rebuilt on every refresh so pages match the new label list one to one.
        momentsFragment.clear()
        momentsFragment.addAll(labels.map {

            HomepageMomentsFragment.getFragment(it.labelId).apply {
                containerView = this@HomepageSharesListFragment
            }
        })

        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        log("fragment->$position")
                        // labelId is set for every page, because each one is made through
                        // getFragment.
                        updateLabelUi(momentsFragment[position].labelId!!)
                    }
                }
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
        val generation = ++pagerGeneration
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int) = momentsFragment[position]
            override fun getCount() = momentsFragment.size
            override fun getItemId(position: Int) =
                    (generation.toLong() shl 32) or position.toLong()
        }

        //设置默认选中的标签
        if (currentLabel != null) {
            labels.firstOrNull { it.labelId == currentLabel }?.let {
                // With no match the pager stays on page 0.
                binding.viewPager.currentItem = labels.indexOf(it)
            }
        }
    }

    private fun updateLabelUi(selectLabelId: Int) {
        // Exactly one label, the matching one, ends up selected.
        labels.forEach { it.isSelected = false }
        labels.firstOrNull { it.labelId == selectLabelId }?.isSelected = true
        labelView().adapter?.notifyDataSetChanged()

        // Scrolls the strip so the selected label is in view.
        labelView().scrollToPosition(labels.indexOfFirst { it.isSelected })
    }

    //==============================================================================================
    //=============================================BaseLabelViewListFragment========================
    //==============================================================================================

    override val originDataType = ListType.DATA_TYPE_NOT_REQUEST

    /**
     * This container never loads list data itself; its pages do.
     */
    override var lastPageDataType = ListType.DATA_TYPE_NOT_REQUEST

    override fun genAdapter(): BaseHomepageListAdapter? {
        // Null because items are shown by the child pages, not here.
        return null
    }
}
