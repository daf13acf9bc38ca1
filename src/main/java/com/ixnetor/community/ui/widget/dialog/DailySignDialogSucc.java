/*
 * Shows the sign-in result: the award amount, the tips text and a day-count message in which the
 * count gets its own text style. After a 300 ms delay it sets the award image from the passed
 * bitmap, or a placeholder if there is none, then starts a webp animation and plays a sound when
 * the animation reports its real start. The close button and showDialog both go through the
 * BaseView with the DAILY_SIGN_SUCC id.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SoundPoolManager;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.DailySignResultEntity;
import com.ixnetor.community.ui.widget.WebpAnimationView;

//签到成功对话框
public class DailySignDialogSucc extends CustomDialog {

    private YzImageView mIvSignAwards;
    private WebpAnimationView animationView;
    /**
     * Supplied by the caller and null when the award icon failed to load.
     */
    private Bitmap loadingBitmap;
    private DailySignResultEntity bean;
    private BaseView baseView;

    public static DailySignDialogSucc newInstance(BaseView baseView, DailySignResultEntity bean, Bitmap loadingBitmap) {
        return new DailySignDialogSucc(R.layout.dialog_daily_sign_succ, baseView, bean, loadingBitmap);
    }

    public DailySignDialogSucc(int resId, BaseView view, DailySignResultEntity bean,Bitmap loadingBitmap) {
        super(resId, view.getContext());
        this.loadingBitmap = loadingBitmap;
        this.bean = bean;
        this.baseView = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvAwardsNumber = (TextView) findViewById(R.id.tv_sign_award_num);
        TextView tvDaySuccHint = (TextView) findViewById(R.id.tv_sign_day_hint);
        TextView tvSponsor = (TextView) findViewById(R.id.daily_hint);
        mIvSignAwards = (YzImageView) findViewById(R.id.img_dew);
        YzImageView btnCancel = (YzImageView) findViewById(R.id.tv_cancel);
        animationView = (WebpAnimationView) findViewById(R.id.iv_sign_bg);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_dailycheckinsuccess");

        DailySignResultEntity.ResultBean result = bean.getResult();
        // With no result, the three text views keep whatever their layout gives them.
        if (result != null) {
            tvAwardsNumber.setText("+" + result.getAward());
            tvSponsor.setText(result.getTips() + "");
            // The check-in day count is put into the content template where {0} stands, and marked
            // with its own style.
            tvDaySuccHint.setText(formatStyles(result.getContent(), String.valueOf(result.getCheckinday())), TextView.BufferType.SPANNABLE);
        }
        // Runs on the main thread 300 ms after the view is posted to, so the image and the
        // animation start only after that delay.
        tvAwardsNumber.postDelayed(() -> {

            if (loadingBitmap == null) {
                mIvSignAwards.setImageResource(R.mipmap.ic_sign_placeholder);
            } else {
                mIvSignAwards.setImageBitmap(loadingBitmap);
            }
            // Captured when the delayed block runs, so the log shows how long the animation took
            // to really begin.
            long currentTimeMillis = System.currentTimeMillis();
            animationView.setOnGiftAnimationListener(new WebpAnimationView.OnGiftAnimationListener() {
                @Override
                public void onRealStart() {
                    LogUtils.i("costTime - > " + (System.currentTimeMillis() - currentTimeMillis));
                    SoundPoolManager.getInstance().play(8);
                }
            });
            animationView.start("asset:///webp/sign_award.webp");
        }, 300);

        btnCancel.setOnClickListener(v -> baseView.cancelDialog(DialogID.DAILY_SIGN_SUCC));
    }

    public void showDialog(BaseView baseView) {
        baseView.showDialog(this, DialogID.DAILY_SIGN_SUCC);
    }

    /**
     * Puts content in place of every {0} but styles only the first one, using an index taken
     * before the replacement. Example: text "Signed {0} days" with content "5" gives "Signed 5
     * days", styled from 7 to 8. Empty text, or text with no {0}, gives an empty string.
     */
    private SpannableString formatStyles(String text, String content) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(text) || !text.contains("{0}")) {
            spannableString = new SpannableString("");
        } else {
            int startIndex = text.indexOf("{0}");
            text = text.replace("{0}", content);
            spannableString = new SpannableString(text);
            int index = startIndex + content.length();
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.style_signed_count), startIndex, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
