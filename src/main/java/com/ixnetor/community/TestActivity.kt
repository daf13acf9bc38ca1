/*
 * Screen built on BaseActivity with no real model or presenter, showing the activity_test layout
 * and attaching a click listener to its test button.
 */
package com.ixnetor.community

import android.os.Bundle
import android.widget.Button
import com.ixnetor.common.base.BaseActivity
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.NullPresenter
import com.ixnetor.community.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding, NullModel, NullPresenter>(){

    override fun initView(savedInstance: Bundle?) {
        // Runs BaseActivity's own view setup before the button lookup below.
        super.initView(savedInstance)
        findViewById<Button>(R.id.test).setOnClickListener {

        }
    }

    override fun getContainerId() = -1

    override fun getLayoutId()  = R.layout.activity_test

}
