/*
 * Declares a fragment on BaseFragment, typed with NullModel and NullPresenter, that overrides only
 * the layout-id hook.
 */
package com.ixtevo.post.fragment

import androidx.databinding.ViewDataBinding

import com.ixnetor.common.base.BaseFragment
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter

class MomentMediaPreviewFragment : BaseFragment<ViewDataBinding, NullModel, NullPresenter>() {

    override fun getLayoutId(): Int = TODO("Not yet implemented")
}
