/*
 * Runs the first of two verification steps: it shows the current avatar, lets the user pick
 * another through the presenter, and opens RealVerifiedSecondFragment. The second step opens only
 * once camera and storage permissions are granted. An avatar path and an origin flag arrive as
 * extras; a nonzero origin with a non-blank path uploads that avatar straight away. The presenter
 * calls back into updateCurrentAvatar and enableConfirmButton, and activity results are forwarded
 * to it. A static instance points at the live fragment between onCreate and onDestroy.
 */
package com.ixnetor.community.ui.biz.settings.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter
import com.ixtevo.image.FrescoImageLoader
import com.ixtevo.permission.manager.PermissionMananger
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.community.R
import com.ixnetor.community.databinding.FragmentRealVerifiedBinding
import com.ixnetor.community.ui.biz.settings.contract.RealVerifiedContract
import com.ixnetor.community.ui.biz.settings.model.RealVerifiedModel
import com.ixnetor.community.ui.biz.settings.presenter.RealVerifiedPresenter
import com.ixnetor.community.util.YzToastUtils

class RealVerifiedFirstFragment :
        YzBaseFragment<FragmentRealVerifiedBinding, RealVerifiedModel, RealVerifiedPresenter>(),
        RealVerifiedContract.View {

    /**
     * Filled from EXTRA_AVATAR and cleared to empty when the user taps the face to choose a new
     * picture.
     */
    var editAvatarPath: String? = null
    /**
     * Zero means no origin was supplied, which skips the automatic upload in initView.
     */
    var editAvatarFrom : Int = 0

    /**
     * A null intent leaves both defaults in place, so no automatic upload happens.
     */
    override fun initExtra(intent: FragmentIntent?) {
        intent?.apply {
            editAvatarPath = getString(EXTRA_AVATAR, "")
            editAvatarFrom = getInt(EXTRA_FROM, 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_real_verified

    override fun initView(savedInstance: Bundle?) {
        super.initView(savedInstance)
        binding.apply {
            (verifiedTitle.titleView as TextView).text = "${ResourceUtils.getString(R.string.set_personal_verify)}(1/2)"
            descOne.text = ResourceUtils.getString(R.string.check_face_is_myself)
            descTwo.text = ResourceUtils.getString(R.string.take_photo_to_face)
            commonFace.setOnClickListener { editAvatarPath = ""; presenter.chooseAlbumToAvatar() }

            confirmToNext.setOnClickListener {
                // Both permissions are required because the next step is entered only on a granted
                // result; a denial shows a toast and stays here.
                PermissionMananger.getInstances().requestCameraAndExternalStorage(object : PermissionMananger.PermissionGrantedListener {
                    override fun granted(isGranted: Boolean) {
                        if (isGranted) {
                            val intent = FragmentIntent(RealVerifiedSecondFragment::class.java)
                            // Passes presenter.avatarPath, not editAvatarPath, so the next step
                            // gets whatever avatar the presenter currently holds.
                            intent.putString(EXTRA_AVATAR,presenter.avatarPath)
                            intent.putInt(EXTRA_FROM,editAvatarFrom)
                            startFragment(intent)
                        } else {
                            YzToastUtils.show(ResourceUtils.getString(R.string.accept_permission_before_use_function))
                        }
                    }
                }, this@RealVerifiedFirstFragment.activity)
            }
            verifiedTitle.leftView.setOnClickListener { finish() }
            // For example, origin 1 with path "a.jpg" uploads at once, while origin 0 or a blank
            // path waits for the user.
            if (editAvatarFrom != 0 && !editAvatarPath.isNullOrBlank()){
                presenter.uploadAvatar(editAvatarPath!!)
            }
        }
    }

    override fun updateCurrentAvatar() {
        binding.apply {
            FrescoImageLoader.showImageWithAttribute(commonFace, ResourceUrlGetter.getSrcPic(presenter.avatarPath))
            // The default avatar keeps the button disabled and grey, so a user must set a real
            // face before continuing.
            confirmToNext.isEnabled = !FrescoImageLoader.isFtsDefaultAvatar(presenter.avatarPath)
            // Grey text marks the disabled state and pink the enabled one; enableConfirmButton
            // uses the same colours, so keep both in step.
            if (!confirmToNext.isEnabled) {
                confirmToNext.setTextColor(ResourceUtils.getColor(R.color.gray19_color))
            } else {
                confirmToNext.setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
            }
        }
    }

    /**
     * Lets the presenter toggle the button directly, independent of which avatar is shown.
     */
    override fun enableConfirmButton(enable: Boolean) {
        binding.apply {
            confirmToNext.isEnabled = enable
            if (!confirmToNext.isEnabled) {
                confirmToNext.setTextColor(ResourceUtils.getColor(R.color.gray19_color))
            } else {
                confirmToNext.setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exposes the live fragment through the companion object.
        instance = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The album pick started by chooseAlbumToAvatar returns here and is handled by the
        // presenter.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared on destroy so the static field does not keep a finished fragment reachable.
        instance = null
    }

    companion object {
        const val EXTRA_AVATAR = "extra_avatar"
        const val EXTRA_FROM = "extra_from"
        /**
         * Null whenever no instance is between onCreate and onDestroy, so callers must check it.
         */
        var instance : RealVerifiedFirstFragment? = null
    }
}
