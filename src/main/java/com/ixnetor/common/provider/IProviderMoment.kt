/*
 * Declares an ARouter provider that builds a FragmentIntent for a moment's detail page, optionally
 * opening the keyboard or targeting a comment.
 */
package com.ixnetor.common.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.allen.fragmentstack.FragmentIntent

interface IProviderMoment : IProvider{

     /**
      * 获取动态详情FragmentIntent
      * @param momentId  动态id
      * @param showKeyBoard   是否弹出键盘
      * @param commentId   评论id
      */
     fun getMomentDetailFragmentIntent(momentId: String, showKeyBoard: Boolean, commentId: String = ""): FragmentIntent?
}
