/*
 * Decides whether to ask the user to rate the app and runs the rating dialog. The static gate
 * isShouldShowDialog keeps its state in shared preferences under the keys declared below: a
 * first-launch marker, a switch for the one-time first prompt, the last button chosen, a day
 * counter and a last timestamp. Each of the three buttons records the user's choice, hands back
 * any dialogs the fragment passed in while this one was up, and closes this dialog. Detaching from
 * the window clears the fragment's filter state and drops the fragment reference.
 */
package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.ixtevo.constants.DialogID;
import com.ixtevo.main.R;
import com.ixtevo.utils.SharedPrefUtils;
import com.ixtevo.utils.YzDialogInterface;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;

public class AppAppraiseDialog extends CustomDialog {
    private static final String APPRAISE_TYPE = "appraise_type";
    private static final String LAST_TIME = "last_time";
    private static final String FIRST_SHOW = "first_show";
    private static final String FIRST_SHOW_SWITCH = "first_show_switch";
    private static String DAY_COUNT = "day_count";
    /**
     * Values stored under APPRAISE_TYPE; -1 (the read default) means there is no pending reminder.
     */
    private static final int APPRAISE_TYPE_FEEDBACK = 0;
    private static final int APPRAISE_TYPE_NEXT = 1;
    private static final int APPRAISE_TYPE_GOOD = 2;
    private static final int DAY_MILLIS_SECOND = 24 * 60 * 60 * 1000;

    private BaseFragment mBaseFragment;
    private TextView feedBackProblemBtn;
    private TextView nextTimeBtn;
    private TextView goodAppraiseBtn;
    /**
     * Dialogs the fragment hands over while this dialog is open, keyed by dialog id, so a later
     * dialog with the same id replaces the earlier one.
     */
    private SparseArray<YzDialogInterface> mDialogArray = new SparseArray<>();

    /**
     * The dialog is built before the gate runs; callers get null whenever isShouldShowDialog says
     * no, so they must check for it.
     */
    public static AppAppraiseDialog newInstance(BaseFragment baseFragment) {
        AppAppraiseDialog dialog = new AppAppraiseDialog(baseFragment, R.layout.dialog_app_appraise_layout, baseFragment.getContext());
        if (isShouldShowDialog())
            return dialog;
        return null;
    }


    public AppAppraiseDialog(BaseFragment baseFragment, int layout, Context context) {
        super(layout, context);
        this.mBaseFragment = baseFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListener();
    }

    private void initViews() {
        feedBackProblemBtn = (TextView) findViewById(R.id.feed_back_problem_btn);
        nextTimeBtn = (TextView) findViewById(R.id.next_time_btn);
        goodAppraiseBtn = (TextView) findViewById(R.id.good_appraise_btn);
    }

    private void initListener() {
        View.OnClickListener feedbackProblemListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Feedback resets the day counter and timestamp, so the gate offers the dialog
                // again once the counter reaches 7.
                SharedPrefUtils.write(APPRAISE_TYPE, APPRAISE_TYPE_FEEDBACK);
                SharedPrefUtils.write(DAY_COUNT, 0);
                SharedPrefUtils.write(LAST_TIME, System.currentTimeMillis());
                mBaseFragment.setmFilterDialog(false);
                goAppMarket(mBaseFragment);
                // The filter flag is cleared before the held-back dialogs are passed to
                // showDialogs.
                mBaseFragment.showDialogs(mDialogArray);
                mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
            }
        };
        View.OnClickListener nextTimeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as feedback, but the gate's threshold is 3 days.
                SharedPrefUtils.write(APPRAISE_TYPE, APPRAISE_TYPE_NEXT);
                SharedPrefUtils.write(DAY_COUNT, 0);
                SharedPrefUtils.write(LAST_TIME, System.currentTimeMillis());
                mBaseFragment.setmFilterDialog(false);
                mBaseFragment.showDialogs(mDialogArray);
                mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
            }
        };

        View.OnClickListener goodAppraiseListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither the counter nor the timestamp is reset; the next gate call clears the
                // type back to -1.
                SharedPrefUtils.write(APPRAISE_TYPE, APPRAISE_TYPE_GOOD);
                mBaseFragment.setmFilterDialog(false);
                goAppMarket(mBaseFragment);
                mBaseFragment.showDialogs(mDialogArray);
                mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
            }
        };
        // Empty the held dialogs before the fragment listener below starts filling the array.
        mDialogArray.clear();

        feedBackProblemBtn.setOnClickListener(feedbackProblemListener);
        nextTimeBtn.setOnClickListener(nextTimeListener);
        goodAppraiseBtn.setOnClickListener(goodAppraiseListener);
        // The fragment reports each dialog it holds back to this callback, and the callbacks above
        // later return them through showDialogs.
        mBaseFragment.setmFilterDialogListener((dialog, dialogId) -> {
            mDialogArray.put(dialogId, dialog);
        });
    }

    /**
     * 获取应用市场详情
     *
     * @param mBaseFragment
     */
    private void goAppMarket(BaseFragment mBaseFragment) {
        try {
            // Opens this app's own store page, using the package name taken from the context.
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mBaseFragment.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(ResourceUtils.getString(R.string.no_android_market));
            e.printStackTrace();
        }
    }

    /**
     * The first call ever only records the time and returns false. While the first-show switch is
     * on, a later call more than 24 h after that time returns true once and turns the switch off.
     */
    private static boolean isShouldShowDialog() {
        boolean firstShow = SharedPrefUtils.readBoolean(FIRST_SHOW, false);
        boolean firstShowSwitch = SharedPrefUtils.readBoolean(FIRST_SHOW_SWITCH, true);
        if (firstShowSwitch) {
            if (!firstShow) {
                SharedPrefUtils.write(FIRST_SHOW, true);
                SharedPrefUtils.write(LAST_TIME, System.currentTimeMillis());
                return false;
            }
            long lastTime = SharedPrefUtils.readLong(LAST_TIME);
            long spaceMillis = System.currentTimeMillis() - lastTime;
            if (spaceMillis > DAY_MILLIS_SECOND) {
                SharedPrefUtils.write(FIRST_SHOW_SWITCH, false);
                return true;
            }
        }
        // After "next", each call made more than a day after LAST_TIME raises the count by one:
        // 0→1, 1→2, 2→3, and the fourth such call sees 3 and returns true.
        int appraiseType = SharedPrefUtils.readInt(APPRAISE_TYPE, -1);
        if (appraiseType != -1) {
            int dayCount = SharedPrefUtils.readInt(DAY_COUNT, 0);
            long lastTime = SharedPrefUtils.readLong(LAST_TIME);
            switch (appraiseType) {
                case APPRAISE_TYPE_FEEDBACK:
                    if (dayCount >= 7)
                        return true;
                    break;
                case APPRAISE_TYPE_NEXT:
                    if (dayCount >= 3)
                        return true;
                    break;
                case APPRAISE_TYPE_GOOD:
                    // A good rating stops the reminders: the type goes back to -1, so later calls
                    // skip this block.
                    SharedPrefUtils.write(APPRAISE_TYPE, -1);
                    break;
            }

            long spaceMillis = System.currentTimeMillis() - lastTime;
            if (spaceMillis > DAY_MILLIS_SECOND) {
                SharedPrefUtils.write(DAY_COUNT, dayCount + 1);
            }
        }

        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleanup runs on every detach, whichever way the dialog was closed.
        mBaseFragment.cancelDialog(DialogID.APP_APPRAISE_DIALOG);
        mBaseFragment.setmFilterDialog(false);
        // Unhooks the filter callback so the fragment no longer sends dialogs here once this
        // dialog is gone.
        mBaseFragment.setmFilterDialogListener(null);
        mBaseFragment = null;
    }
}
