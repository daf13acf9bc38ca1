/*
 * Base for homepage list tabs that show a row of labels above the list. Labels are requested from
 * the presenter once the view exists. The ILabelView callback onLabelViewRefresh hides the row for
 * a null response, or shows it and fills a new LabelAdapter. A label click records its id in
 * currentLabel. The row slides up by the top panel height when the panel hides, back to 0 when it
 * shows, and the panel is re-shown whenever visibility to the user changes after the view exists.
 */
package com.ixtevo.main.homepage.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.entity.main.list.Label
import com.ixtevo.entity.main.list.RespHomepageLabel
import com.ixtevo.ext.startTranslationYAnimation
import com.ixtevo.main.homepage.adapter.LabelAdapter
import com.ixtevo.main.homepage.contract.HomepageListContract
import com.ixtevo.utils.LogUtils

abstract class BaseLabelViewListFragment<T : ViewDataBinding, M : HomepageListContract.Model, P : HomepageListContract.Presenter>
    : BaseHomepageListFragment<T, M, P>(), ILabelView {


    /**
     * Null until the first label click; protected so subclasses can use the selected id.
     */
    protected var currentLabel: Int? = null


    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLabel()
    }



    override fun refreshLabel() {


        presenter.refreshLabel(this)
    }

    override fun onLabelClick(view: android.view.View, label: Label) {

        currentLabel = label.labelId
    }

    override fun onLabelViewRefresh(respHomepageLabel: RespHomepageLabel?) {

        labelView().visibility = if (respHomepageLabel == null) android.view.View.GONE else android.view.View.VISIBLE
        if (respHomepageLabel != null) {
            labelViewRefresh(respHomepageLabel.labels)
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can arrive before onViewCreated, so the panel, and with it labelView,
        // is touched only once the view exists.
        if(viewIsCreated){
            this.showPanel()
        }
    }

    /**
     * A new adapter is created on every refresh, so the old label list is dropped rather than
     * merged.
     */
    protected open fun labelViewRefresh(labels:List<Label>){

        val labelAdapter =
            LabelAdapter(this@BaseLabelViewListFragment)
        labelView().adapter = labelAdapter
        labelAdapter.setData(labels)
        labelAdapter.notifyDataSetChanged2()

    }



    override fun hidePanel() {
        super.hidePanel()
        LogUtils.i("panel——animation-hidePanel")
        // The !! requires getHomepageListCallback to be set; the row moves up by exactly the panel
        // height, so both leave the screen together.
        labelView().startTranslationYAnimation(-homepageListCallback!!.topPanelHeight().toFloat(), 100f)
    }

    override fun showPanel() {
        LogUtils.i("panel——animation-showPanel")
        super.showPanel()
        labelView().startTranslationYAnimation(0f, 100f)

    }



    abstract fun labelView(): RecyclerView

}
