/*
 * Shows a daily sign-in calendar built from one DailySignEntity.ListBean: the first four entries
 * go into a four-column grid and the rest into a three-column grid, and each cell is drawn as
 * passed, current or upcoming by comparing its day index with mDayCurrent. When today's state
 * allows it, the confirm button sends a sign request for the current day's entry. A response with
 * data loads the award icon as a bitmap, opens DailySignDialogSucc with it (or with null if the
 * load fails) and closes this dialog through the BaseView. When a task award is attached,
 * showDialog shows a TaskSucDialog instead of this dialog.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.dailysign.DailySignEntity;
import com.ixtevo.entity.main.RespStartPageBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.DailySignResultEntity;
import com.ixnetor.community.entity.net.TaskAwardBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.WebpAnimationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到弹框
 */
public class DailySignDialog extends CustomDialog {

    YzTextView mConfirmBtn;
    /**
     * True while today can still be signed; it starts from getToDayState() and is cleared once a
     * sign request succeeds, and it drives both the button look and the highlighted cell.
     */
    boolean mSignStatus;
    final BaseView baseView;
    private YzImageView mCancelBtn;
    private RecyclerView mRecyclerView3;
    private RecyclerView mRecyclerView4;
    private TextView mTvDailyHint;
    private YzTextView mDailyTitle;
    /**
     * Day index of the current day; cells whose index is lower are drawn as already signed, and it
     * also selects the entry whose tid is sent.
     */
    private int mDayCurrent;
    private final DailySignEntity.ListBean dailySignEntity;
    /**
     * Only set by the factory that takes an award; showDialog checks it.
     */
    private TaskAwardBean taskAward;

    public static DailySignDialog newInstance(BaseView baseView, DailySignEntity.ListBean dailySignEntity) {
        return new DailySignDialog(R.layout.dialog_daily_sign, baseView, dailySignEntity);
    }

    /**
     * From the start page (from 1) the sign-in data is shown; from a room task (from 2) the award
     * just claimed, as the task list shows one (TaskSucDialog).
     */
    public static DailySignDialog newInstance(BaseView baseView, RespStartPageBean.SignData data, TaskAwardBean bean, int from) {
        // Builds the sign-in dialog from data through the other factory, then attaches the award
        // so that showDialog shows the task dialog instead.
        DailySignDialog dialog = newInstance(baseView, data);
        dialog.taskAward = bean;
        return dialog;
    }


    /**
     * The BaseView supplies the context and is used for the loading indicator and for showing and
     * closing dialogs by id.
     */
    public DailySignDialog(int resId, BaseView view, DailySignEntity.ListBean dailySignEntity) {
        super(resId, view.getContext());
        this.baseView = view;
        this.dailySignEntity = dailySignEntity;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRecyclerView3 = (RecyclerView) findViewById(R.id.recycler_view_3);
        mRecyclerView4 = (RecyclerView) findViewById(R.id.recycler_view_4);
        mConfirmBtn = (YzTextView) findViewById(R.id.tv_sure);
        mTvDailyHint = (TextView) findViewById(R.id.daily_hint);
        mCancelBtn = (YzImageView) findViewById(R.id.tv_cancel);
        mDailyTitle = (YzTextView) findViewById(R.id.daily_title);

        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_dailycheckin");

        List<DailySignEntity.ListBean.ResultListBean> topList = new ArrayList<>();
        List<DailySignEntity.ListBean.ResultListBean> bottomList = new ArrayList<>();
        // Indexes 0 to 3 fill the top grid and the rest fill the bottom one; for example seven
        // entries give four on top and three below, and an empty list leaves both empty.
        for (int i = 0; i < dailySignEntity.getResultList().size(); i++) {
            if (i < 4) {
                topList.add(dailySignEntity.getResultList().get(i));
            } else {
                bottomList.add(dailySignEntity.getResultList().get(i));
            }
        }
        mDailyTitle.setText(dailySignEntity.getTitle());
        mTvDailyHint.setText(dailySignEntity.getContent());

        // A state of 0 means today is still open for signing.
        mSignStatus = dailySignEntity.getToDayState() == 0 ? true : false;
        // Must run after mConfirmBtn is found and mSignStatus is set, since it reads both.
        setSignButtonStatus();
        mRecyclerView4.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Set before the adapters are attached, because binding reads it to pick each cell's
        // state.
        mDayCurrent = dailySignEntity.getDay();
        // A sequence of 0 maps top positions to day indexes 0 to 3; the bottom adapter uses 4, so
        // its position 0 is day index 4.
        DailySignAdapter topAdapter = new DailySignAdapter(getContext(), topList, 0);
        topAdapter.setOnItemClickListener((v, position) -> {
            // Tapping the current day's cell acts as a tap on confirm; for example with
            // mDayCurrent 5 the bottom cell at position 1 matches, because 1 plus 4 is 5.
            if (position + topAdapter.sequence == mDayCurrent) {
                mConfirmBtn.performClick();
            }
        });

        mRecyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DailySignAdapter bottomAdapter = new DailySignAdapter(getContext(), bottomList, 4);
        bottomAdapter.setOnItemClickListener((v, position) -> {
            if (position + bottomAdapter.sequence == mDayCurrent) {
                mConfirmBtn.performClick();
            }
        });
        mRecyclerView3.setAdapter(bottomAdapter);
        mRecyclerView4.setAdapter(topAdapter);

        mConfirmBtn.setOnClickListener(v -> {
            if (mSignStatus) {
                // The button stays disabled until onComplete, so repeated taps cannot send a
                // second request.
                mConfirmBtn.setEnabled(false);
                baseView.showLoading();
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_dailycheckin_checkin");

                // The tid comes from the entry at mDayCurrent, clamped to the last index; with
                // seven entries and mDayCurrent 7 the entry at index 6 is used.
                HttpUtils.requestSign(dailySignEntity.getResultList().get(Math.min(dailySignEntity.getResultList().size() - 1, mDayCurrent))
                        .getTid()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DailySignResultEntity>() {

                    @Override
                    public void onSuccess(DailySignResultEntity entity) {
                        // Cleared before the data check, so later taps show the already-signed
                        // toast even when the response carries no data.
                        mSignStatus = false;
                        if (entity.httpRequestHasData()) {
                            // The icon is fetched as a 49 by 60 dp bitmap first, and the loading
                            // indicator stays up until one of the two callbacks runs.
                            ImageLoaderHelper.getInstance().getBitmapWithoutImageView(DailySignDialog.this.getContext(),
                                    UiTool.getSrcPic(entity.getResult().getIcon()),
                                    DensityUtil.dip2px(49), DensityUtil.dip2px(60), false, 0,
                                    R.mipmap.square_holder2_640, new ImageLoaderHelper.SimpleBitmapListener() {
                                        @Override
                                        public void getOriginalBitmap(Bitmap bitmap) {
                                            baseView.hideLoading();
                                            // The success dialog is shown before this one is
                                            // cancelled, so both exist briefly.
                                            DailySignDialogSucc.newInstance(baseView, entity, bitmap).showDialog(baseView);
                                            baseView.cancelDialog(DialogID.DAILY_SIGN);
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            super.onFail(e);
                                            baseView.hideLoading();
                                            // A null bitmap makes the success dialog fall back to
                                            // its placeholder image.
                                            DailySignDialogSucc.newInstance(baseView, entity, null).showDialog(baseView);
                                            baseView.cancelDialog(DialogID.DAILY_SIGN);
                                        }
                                    });
                        } else {
                            baseView.hideLoading();
                            // No data: the button is redrawn in the signed look, because
                            // mSignStatus is already false.
                            setSignButtonStatus();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        // mSignStatus stays true on failure, so a later tap sends the request
                        // again.
                        baseView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Re-enables the button that was disabled when the request started.
                        mConfirmBtn.setEnabled(true);
                    }
                });
            } else {
                //已经签过到
                ToastUtils.show(R.string.signed_hint);
            }
        });

        mCancelBtn.setOnClickListener(v -> {
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_dailycheckin_close");
            baseView.cancelDialog(DialogID.DAILY_SIGN);
        });

    }

    public DailySignDialog showDialog(BaseView baseView) {
        // With an award attached, only a TaskSucDialog for its task is shown, under the task
        // dialog id, and this dialog itself is never shown; this is returned in both cases.
        if (taskAward != null) {
            baseView.showDialog(TaskSucDialog.newInstance(baseView, taskAward.task), DialogID.TASK_SUC_DIALOG);
            return this;
        }
        baseView.showDialog(this, DialogID.DAILY_SIGN);
        return this;
    }


    /**
     * Switches the text and background between the sign state and the signed state according to
     * mSignStatus.
     */
    final void setSignButtonStatus() {
        if (mSignStatus) {
            mConfirmBtn.setText(R.string.sign);
            mConfirmBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_btn_sign));
        } else {
            mConfirmBtn.setText(R.string.has_sign);
            mConfirmBtn.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.icon_sign_dis));
        }
    }

    public void rotate(ImageView imageView) {
        // Loads anim_rote and starts it on the given view.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                R.anim.anim_rote);
        //添加旋转动画 可以看到 这个效果是连续匀速旋转的
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        //添加旋转动画
        imageView.startAnimation(animation);

    }

    /**
     * Adapter for one grid; sequence is the day index of its first item, so adapter position plus
     * sequence gives the day index compared with mDayCurrent.
     */
    private class DailySignAdapter extends BaseRecyclerAdapter<DailySignEntity.ListBean.ResultListBean> {

        public int sequence; //序号

        public DailySignAdapter(Context context, List<DailySignEntity.ListBean.ResultListBean> datas, int sequence) {
            super(context, datas);
            this.sequence = sequence;
        }

        @Override
        public int getItemViewType(int position) {
            // One layout for every item, with the layout id used as the view type.
            return R.layout.item_daily_sign_layout;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, DailySignEntity.ListBean.ResultListBean entity, int position) {
            YzImageView imageView = (YzImageView) holder.get(R.id.iv_daily_sign);
            TextView tvSignDate = (TextView) holder.get(R.id.tv_daily_sign_date);
            TextView tvSignAward = (TextView) holder.get(R.id.tv_daily_sign_award);
            YzImageView imgReward = (YzImageView) holder.get(R.id.iv_sign_dew_award);
            ImageView imgCover = (ImageView) holder.get(R.id.iv_mask);
            ImageView imgRote = (ImageView) holder.get(R.id.iv_sign_rote);

            WebpAnimationView webpView = (WebpAnimationView) holder.get(R.id.iv_daily_sign_bg);
            // The reward icon is loaded for every cell, whatever its sign state.
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(entity.getIcon()),
                    imgReward, R.mipmap.ic_sign_placeholder);

            // Three states: a lower index shows the mask, the matching index while still signable
            // shows the rotating light and animated background, and every other cell, including
            // the current day once signed, gets the plain background. Example: with mDayCurrent 2,
            // indexes 0 and 1 are masked and index 2 is highlighted only if mSignStatus is true.
            if (mDayCurrent > holder.getAdapterPosition() + sequence) {
                //已经签过到
                imageView.setVisibility(View.GONE);
                imgCover.setVisibility(View.VISIBLE);
                webpView.setVisibility(View.GONE);
                imgRote.setVisibility(View.GONE);
            } else if (mDayCurrent == holder.getAdapterPosition() + sequence && mSignStatus) {
                //当前签到日期，显示旋转光效和背景动画
                imgCover.setVisibility(View.GONE);
                imgRote.setVisibility(View.VISIBLE);
                rotate(imgRote);
                imageView.setImageResource(R.mipmap.bg_daily_sign);
                webpView.start("asset:///webp/daily_sign_current.webp", -1);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.bg_daily_sign);
                webpView.setVisibility(View.GONE);
                imgCover.setVisibility(View.GONE);
                imgRote.setVisibility(View.GONE);
            }
            tvSignDate.setText(entity.getName());
            // The award amount is shown with a leading plus sign.
            tvSignAward.setText("+" + entity.getAward());
        }
    }
}
