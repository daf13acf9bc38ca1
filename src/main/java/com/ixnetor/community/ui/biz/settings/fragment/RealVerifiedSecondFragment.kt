/*
 * Runs the second and last step of identity verification, where the user photographs themselves
 * and submits that photo with the avatar from the first step. It reads the avatar path from the
 * fragment intent, then turns the shared verification layout into camera mode. Pressing the
 * confirm button takes a photo into a cache file. That photo goes to
 * RealVerifiedPresenter.uploadVerifyRealPhoto, and the remote path it returns goes to
 * upLoadVerified. The confirm button stays disabled while a submission is in flight and is enabled
 * again when any stage fails.
 */
package com.ixnetor.community.ui.biz.settings.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.image.widget.FrescoImageView
import com.ixtevo.lib.take.ICamera
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.ui.widget.YzTextView
import com.ixnetor.common.util.ClickUtil
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication
import com.ixnetor.community.databinding.FragmentRealVerifiedBinding
import com.ixnetor.community.helper.beauty.CameraPreviewView
import com.ixnetor.community.ui.biz.settings.contract.RealVerifiedContract
import com.ixnetor.community.ui.biz.settings.model.RealVerifiedModel
import com.ixnetor.community.ui.biz.settings.presenter.RealVerifiedPresenter

import java.io.File

class RealVerifiedSecondFragment : YzBaseFragment<FragmentRealVerifiedBinding, RealVerifiedModel, RealVerifiedPresenter>(),
        RealVerifiedContract.View {

    // Local file the camera writes the verification photo to
    val photoPath by lazy { File(YzApplication.getAppContext().cacheDir, "real_verified_photo.jpg").absolutePath }

    /**
     * Set only from the "extra_avatar" intent extra and passed unchanged as the avatar argument of
     * upLoadVerified; it stays empty when no intent arrives.
     */
    var avatarPath: String = ""
    var verifiedPath: String = ""

    override fun getLayoutId(): Int = R.layout.fragment_real_verified

    override fun initExtra(intent: FragmentIntent?) {
        if (intent != null) {
            avatarPath = intent.getString("extra_avatar", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // fragment, even across view recreation.
        registerEventBus()

        (binding.verifiedTitle.titleView as TextView).text = "${ResourceUtils.getString(R.string.set_personal_verify)}(2/2)"
        requireView().findViewById<YzTextView>(R.id.desc_one).text = ResourceUtils.getString(R.string.take_yourself_photo)
        requireView().findViewById<YzTextView>(R.id.desc_two).text = ResourceUtils.getString(R.string.verified_photo_explanation)
        requireView().findViewById<YzTextView>(R.id.desc_two).setTextColor(ResourceUtils.getColor(R.color.footseen_pink4))
        // The layout is shared with the first step, so these calls hide the face preview and third
        // description and show the camera and its mask overlay instead.
        requireView().findViewById<FrescoImageView>(R.id.common_face).visibility = View.GONE
        requireView().findViewById<YzTextView>(R.id.desc_three).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.verified_camera).visibility = View.VISIBLE
        requireView().findViewById<FrescoImageView>(R.id.verified_mask).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.confirm_to_next).setText(R.string.commit_verify)

        requireView().findViewById<Button>(R.id.confirm_to_next).setOnClickListener {
            // Taps arriving within one second of the previous one are dropped, so one burst of
            // taps takes only one photo.
            if (ClickUtil.isFastDoubleClickInOneSecond()) {
                return@setOnClickListener
            }
            // The photo is written to photoPath at the middle preset size. The callback gets only
            // a success flag, so the file path itself is what moves on to the upload.
            requireView().findViewById<CameraPreviewView>(R.id.real_camera_view).qiniuCameraDataAcquireHelper.takePhoto(photoPath, ICamera.Companion.PhotoSize.PHOTO_SIZE_MIDDLE) { isSuccess: Boolean ->
                if (isSuccess) {
                    showLoading()
                    confirmToVerified(photoPath)
                } else {
                    ToastUtils.show(R.string.unknown_error)
                }
            }
        }

    }

    /**
     * Disables the button before uploading so the photo cannot be submitted twice. A null remote
     * path means the upload failed, so the button comes back. A non-null path goes on to
     * upLoadVerified, which keeps the button disabled until the server answers.
     */
    fun confirmToVerified(path: String) {

        showLoading()
        enableConfirmButton(false)

        presenter.uploadVerifyRealPhoto(path) {
            hideLoading()
            if (null != it) {
                presenter.upLoadVerified(avatarPath, it)
            } else {
                enableConfirmButton(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Posting to the button's message queue applies the change on the main thread, whatever thread
     * the upload or HTTP callbacks call this from.
     */
    override fun enableConfirmButton(enable: Boolean) {
        binding.confirmToNext.post {
            binding.confirmToNext.isEnabled = enable
        }
    }

    override fun updateCurrentAvatar() {

    }
}
