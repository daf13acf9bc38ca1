/*
 * Runs a feedback form with a question, an optional contact, a required email and attached photos
 * shown in a four-column grid. mFilePathList holds the photos plus an add tile marked with addTag
 * 1, appended at the end. Tapping the add tile asks the presenter to pick a photo. Album or camera
 * results reach the presenter through onActivityResult, and the view's addPhoto inserts a photo
 * into the adapter. The preview screen can delete a photo, after which the add tile is put back.
 * Leaving by either back path posts PhoneLoginFeedbackEvent(2).
 */
package com.ixnetor.community.ui.biz.login.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.fragmentstack.FragmentIntent
import com.ixtevo.entity.eventbus.PhoneLoginFeedbackEvent
import com.ixtevo.span.Html2
import com.ixtevo.utils.JsonUtils
import com.ixnetor.common.base.NullModel
import com.ixnetor.common.base.YzBaseFragment
import com.ixnetor.common.ui.adapter.TextWatcherAdapter
import com.ixnetor.common.ui.widget.GridDecoration
import com.ixnetor.common.util.ResourceUtils
import com.ixnetor.common.util.ToastUtils
import com.ixnetor.common.util.ViewUtils
import com.ixnetor.community.R
import com.ixnetor.community.entity.biz.ReportPhotoBean
import com.ixnetor.community.lib_event_bus.EventBus
import com.ixnetor.community.ui.biz.login.contract.LoginFeedbackContract
import com.ixnetor.community.ui.biz.login.presenter.LoginFeedbackPresenter
import com.ixnetor.community.ui.biz.zone.adapter.ReportPhotoAdaper
import com.ixnetor.community.ui.biz.zone.fragment.PreviewPhotoFragment
import com.ixnetor.community.util.Validator
import com.ixnetor.community.util.YzToastUtils

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_user_login_feedback.*

class UserLoginFeedBackFragment : YzBaseFragment<ViewDataBinding, NullModel, LoginFeedbackPresenter>(), LoginFeedbackContract.View {

    // The three request codes tell the result callbacks which screen answered. MAX_PHOTO_COUNT is
    // compared with adapter item counts, and those counts include the add tile.
    companion object {
        const val FEEDBACK_LOGIN_TYPE = "feedback_login_type"
        const val GRID_SPAN_COUNT = 4
        const val MAX_PHOTO_COUNT = 6
        const val REQUEST_CODE_CHOOSE_PHOTO = 17
        const val REQUEST_CODE_PREVIEW = 18
        const val REQUEST_CODE_TAKE_PHOTO = 16
    }

    private var mItemDecoration: RecyclerView.ItemDecoration? = null
    private var mPhotoAdapter: ReportPhotoAdaper? = null
    private var mLayoutManager: GridLayoutManager? = null
    // Read from FEEDBACK_LOGIN_TYPE in the fragment intent and passed unchanged to
    // presenter.feedback. It stays 0 when there is no intent.
    var useWay: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var intent: FragmentIntent? = intent
        if (intent != null) {
            useWay = intent.getInt(FEEDBACK_LOGIN_TYPE)
        }
        tv_question_desc_title.setText(Html2.fromHtml1(ResourceUtils.getString(com.ixnetor.community.R.string.login_feedback_description_title)))
        tv_feedback_contact_title_email.setText(Html2.fromHtml1(ResourceUtils.getString(com.ixnetor.community.R.string.login_feedback_contact_way_email)))
        // Caps the question at 1000 characters. The watcher below keeps the counter in step with
        // the text, for example "12/1000" after twelve characters.
        ViewUtils.setTextLength(et_feedback_question, 1000)
        et_feedback_question.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                tv_input_number.setText(et_feedback_question.text.toString().length.toString() + "/" + 1000)
            }
        })
        // The add tile is appended before the adapter is built, so the grid opens with one add
        // tile and no photos.
        setAddEnter()
        mLayoutManager = GridLayoutManager(context, GRID_SPAN_COUNT, RecyclerView.VERTICAL, false)
        mItemDecoration = GridDecoration(GRID_SPAN_COUNT, context, R.drawable.item_recyclerview_divider_report_photo_album, true)
        mPhotoAdapter = ReportPhotoAdaper(context, mFilePathList)
        photo_recyclerView.layoutManager = mLayoutManager
        photo_recyclerView.addItemDecoration(mItemDecoration as GridDecoration)
        photo_recyclerView.adapter = mPhotoAdapter
        mPhotoAdapter?.setOnItemClickListener(object : ReportPhotoAdaper.OnItemClickListener {
            override fun onItemClick(position: Int, item: String?) {
                // view type 1: photo item, 2: add entry
                when (mPhotoAdapter?.getItemViewType(position)!!) {
                    1 -> PreviewPhotoFragment.launchForResult(this@UserLoginFeedBackFragment, position, item, REQUEST_CODE_PREVIEW)
                    2 -> {
                        // itemCount counts the add tile too, so the toast appears only when more
                        // than six items are listed.
                        if (mPhotoAdapter?.itemCount!! > MAX_PHOTO_COUNT) {
                            YzToastUtils.show(getString(R.string.max_pic_cout))
                            return
                        }
                        presenter.addPhoto()
                    }
                }
            }
        })
        mPhotoAdapter?.setOnItemDeleteListener(object : ReportPhotoAdaper.OnItemDeleteListener {
            override fun onItemDelete(position: Int) {
                // Removes the entry from mFilePathList by its grid position, puts the add tile back
                // when the last item is a photo, then redraws the whole grid.
                mFilePathList.removeAt(position)
                if (mFilePathList.lastOrNull()?.addTag != 1) {
                    setAddEnter()
                }
                mPhotoAdapter?.notifyDataSetChanged()
            }
        })
        report_title_bar.rightView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                feedbackQuestion()
            }
        })
        // Posts the same event as onBackPressed.
        report_title_bar.setOnBackClickListener {
            EventBus.get().post(PhoneLoginFeedbackEvent(2))
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_login_feedback
    }

    private fun setAddEnter() {
        var bean = ReportPhotoBean()
        // addTag 1 marks the add tile, and every other bean is treated as a photo.
        bean.addTag = 1
        mFilePathList.add(bean)
    }

    override fun onBackPressed(): Boolean {
        EventBus.get().post(PhoneLoginFeedbackEvent(2))
        return super.onBackPressed()
    }

    // Checks run in order and the first failure shows a toast and stops. The question must be
    // non-empty and at least 5 characters after trimming, so "abcd" fails. The list must hold more
    // than one item. The email must be non-empty and pass Validator.isEmail.
    private fun feedbackQuestion() {
        var feedback: String = et_feedback_question.text.toString()
        feedback = feedback.trim()
        var contact: String = et_feedback_contact.text.toString()
        contact = contact.trim()
        var feedbackEmail: String = et_feedback_contact_mail.text.toString()
        feedbackEmail = feedbackEmail.trim()
        if (feedback.isEmpty()) {
            ToastUtils.show(ResourceUtils.getString(com.ixnetor.community.R.string.login_feedback_description_hint))
            return
        } else if (feedback.length < 5) {
            ToastUtils.show(ResourceUtils.getString(com.ixnetor.community.R.string.qustion_feedback_short))
            return
        } else if (mFilePathList.size <= 1) { //除去加号至少有一张图片
            ToastUtils.show(ResourceUtils.getString(com.ixnetor.community.R.string.login_feedback_photo_aleast))
            return
        }
        if (feedbackEmail.isNotEmpty() && Validator.isEmail(feedbackEmail)) { //邮箱有限制条件
            var url = ArrayList<String>()
            // Skips the last item only when it is the add tile. For example, 3 photos plus the add
            // tile give 3 URLs, while 6 photos with no add tile give 6.
            var itemCount = mPhotoAdapter?.getmData()?.size!! - 1
            // the last item is only skipped when it is the add entry
            if (mPhotoAdapter?.getmData()?.last()?.addTag != 1) {
                itemCount = mPhotoAdapter?.getmData()?.size!!
            }
            for (index in 0..itemCount - 1) {
                // Collects each photo's cacheUrl in grid order.
                url.add(mPhotoAdapter!!.getmData()[index].cacheUrl)
            }
            JsonUtils.formatToJson(url)
            presenter.feedback(feedback, contact, feedbackEmail, url.toTypedArray(), useWay)
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.login_feedback_email_is_right))
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, intent: FragmentIntent?) {
        super.onFragmentResult(requestCode, resultCode, intent)
        // The preview answers with result code 3 and a "position" extra naming the photo to
        // delete.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == PreviewPhotoFragment.RESULT_DELETE && intent != null) {
            var position = intent.getInt("position")
            mPhotoAdapter?.removeDataAt(position)
            val size = mPhotoAdapter?.getmData()?.size ?: 0
            // Restores the add tile after a deletion. For example, 6 photos with no tile become 5,
            // the last item is a photo, so the tile is appended to give 6 items. When the tile is
            // already last, nothing is added.
            if (size < MAX_PHOTO_COUNT) {
                if (mPhotoAdapter!!.getmData()[size - 1].addTag != 1) {
                    setAddEnter()
                }
            }
            mPhotoAdapter?.notifyDataSetChanged()
        }
    }

    // Built when the fragment is constructed, so it already exists when onViewCreated uses it even
    // though it is declared further down.
    private val mFilePathList = ArrayList<ReportPhotoBean>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled. Album and camera data go to the presenter, and the
        // camera branch also redraws the grid at once.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_PHOTO -> presenter.fromAlbum(data)
                REQUEST_CODE_TAKE_PHOTO -> {
                    presenter.fromCamera(data)
                    mPhotoAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    // Presenter callback that inserts a photo at the given position.
    override fun addPhoto(position: Int, url: ReportPhotoBean?) {
        // Once the grid holds six items, the last one is removed before inserting, which is the
        // add tile when it sits at the end. For example, 5 photos plus the tile become 6 photos
        // and no tile.
        if (mPhotoAdapter?.itemCount ?: 0 >= MAX_PHOTO_COUNT) { //已经超过最大数移除最后的+号
            mPhotoAdapter?.removeDataAt(mPhotoAdapter?.itemCount!! - 1)
        }
        mPhotoAdapter?.addData(position, url)
        mPhotoAdapter?.notifyDataSetChanged()
    }
}
