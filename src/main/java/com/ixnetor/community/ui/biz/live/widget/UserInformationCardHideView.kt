/*
 * Renders the card for a hidden user through data binding. setData hands the response bean and the
 * controller to the layout and ties the binding's lifecycle to the controller's baseView.
 */
package com.ixnetor.community.ui.biz.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.ixnetor.common.base.BaseView
import com.ixnetor.community.databinding.ViewUserInformationCardHideBinding
import com.ixnetor.community.entity.net.room.RespUserInformationCard
import com.ixnetor.community.ui.biz.live.IUserInformationViewController

class UserInformationCardHideView : ConstraintLayout {
    private var baseView: BaseView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setData(
        respUserInformationCard: RespUserInformationCard,
        iUserInformationViewController: IUserInformationViewController
    ) {

        // The cast lets null through, but a non-null baseView must be a LifecycleOwner.
        binding.lifecycleOwner = iUserInformationViewController.baseView as LifecycleOwner?
        binding.bean = respUserInformationCard
        binding.view = iUserInformationViewController


    }


    /**
     * Inflated on first access, which is the first setData call, and attached to this view.
     */
    private val binding: ViewUserInformationCardHideBinding by lazy {
        ViewUserInformationCardHideBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
