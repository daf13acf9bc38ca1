/*
 * Recycler adapter for message-hint rows, each a MomentMessageBean drawn with one data-bound
 * layout. onBindView sets the bean, its position and the shared DynamicHintPresenter as binding
 * variables. onBindViewHolder makes a tap on the row open the moment detail fragment through
 * baseView.
 */
package com.ixtevo.main.moments

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixtevo.main.BR
import com.ixtevo.main.R
import com.ixtevo.main.databinding.ItemRecycleDynamicHintBinding
import com.ixnetor.common.base.BaseRecyclerAdapter
import com.ixnetor.common.base.BaseView
import com.ixnetor.common.entity.dynamic.MomentMessageBean
import com.ixnetor.common.helper.SingletonServiceHelper
import com.ixnetor.common.provider.IProviderMoment

class DynamicMessageHintAdapter(val baseView: BaseView, context: Context?, val presenter: DynamicHintPresenter) : BaseRecyclerAdapter<MomentMessageBean>(context) {

    /**
     * One layout for every row, so the layout id also serves as the only view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_recycle_dynamic_hint
    }

    /**
     * The bindings are executed at once so the row shows the new bean during this bind.
     */
    override fun onBindView(viewDataBinding: ViewDataBinding?, position: Int) {
        viewDataBinding?.setVariable(BR.bean, getmData().get(position))
        viewDataBinding?.setVariable(BR.position, position)
        viewDataBinding?.setVariable(BR.presenter, presenter)
        viewDataBinding?.executePendingBindings()
    }

    /**
     * The tap resolves IProviderMoment at click time and opens the detail for the item's topicId
     * and commentId, with missing ids sent as empty strings. If no provider or intent comes back,
     * nothing opens.
     */
    override fun onBindViewHolder(holder: ViewHolder?, item: MomentMessageBean?, position: Int) {
        (holder?.binding as ItemRecycleDynamicHintBinding)?.let { binding -> binding.constrainMessageHint.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                SingletonServiceHelper.getInstance().getSingleton(IProviderMoment::class.java)?.getMomentDetailFragmentIntent(item?.topicId
                        ?: "", false, item?.commentId ?: "")?.let { baseView.startFragment(it) }
            }
        })}
    }

    /**
     * Returning true makes the base adapter use data binding for these rows.
     */
    override fun isBindingAdapter(): Boolean {
        return true
    }
}
