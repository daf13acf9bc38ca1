/*
 * Celebrates a completed task by showing its award amount, currency icon and text, then drops a
 * flower image down the screen. newInstance stores the BaseView statically and passes the TaskBean
 * to the constructor. onCreate binds the views and fills them through initData. show posts the
 * flower animation 500 ms later on a shared handler, and onDetachedFromWindow cancels it if it is
 * running. The button calls the optional refresh listener and closes the dialog through the
 * BaseView under DialogID.TASK_SUC_DIALOG.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ixtevo.constants.DialogID;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.TasDataBean;

public class TaskSucDialog extends CustomDialog {

    /**
     * Static and shared by all instances; each newInstance overwrites it, and dismissDialog clears
     * it.
     */
    private static BaseView sBaseView;
    private Context context;
    private TasDataBean.TaskBean taskBean;
    private YzTextView modifyBtn;
    private String tvAgentId;
    private YzTextView tvArawd;
    private YzImageView ivAward;
    private String tvAgentName;
    private YzTextView tvTips;
    private YzImageView ivFlower;
    private ObjectAnimator translationAnimator;

    public static TaskSucDialog newInstance(BaseView baseView, TasDataBean.TaskBean taskBean) {
        sBaseView = baseView;
        return new TaskSucDialog(R.layout.task_suc_dialog, baseView.getContext(),taskBean);
    }

    public TaskSucDialog(int layoutId, Context context,TasDataBean.TaskBean taskBean) {
        super(layoutId, context);
        this.context = context;
        this.taskBean=taskBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modifyBtn = (YzTextView) findViewById(R.id.btn_modify);
        ivFlower = (YzImageView) findViewById(R.id.iv_flower);
        tvTips = (YzTextView) findViewById(R.id.tv_tips);
        tvArawd = (YzTextView) findViewById(R.id.tv_award);
        ivAward = (YzImageView) findViewById(R.id.iv_award);
        modifyBtn.setOnClickListener(v -> {
            // The refresh listener is optional and is called before the dialog is closed.
            if(refreshTaskDataListener!=null){
                refreshTaskDataListener.refreshData();
            }
            dismissDialog();
        });
        // initData must run after the views are bound, since it writes into tvArawd, ivAward and
        // tvTips.
        initData();

    }

    private void initData() {
            tvArawd.setText(taskBean.award);
            // currencyDrawable also sets the text colour of tvTips as a side effect, which is
            // another reason it needs the bound views.
            ivAward.setImageResource(currencyDrawable(taskBean.currency));
            tvTips.setText(taskBean.taskContent);
    }

    private void dismissDialog() {
        sBaseView.cancelDialog(DialogID.TASK_SUC_DIALOG);
        sBaseView=null;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(translationAnimator!=null){
            translationAnimator.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        // The flower starts 500 ms after show returns; the Runnable is posted to
        // BaseApplication.commonHandler, so it is not tied to the dialog's own views.
        BaseApplication.commonHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFlowerAnimation();
            }
        },500);

    }

    private void showFlowerAnimation() {
        ivFlower.setVisibility(View.VISIBLE);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Moves the flower from 100 px above its layout position to a full screen height below it,
        // over 2000 ms with deceleration; on a 1920 px tall screen, for example, it travels 2020
        // px. At the end it becomes invisible rather than gone, so the layout does not shift.
        translationAnimator = ObjectAnimator.ofFloat(ivFlower, "translationY", -100, screenHeight);
        translationAnimator.setDuration(2000);
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivFlower.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationAnimator.start();
    }

    /**
     * Maps the currency code to an icon and a tip colour. Codes 3, 4 and 5 get the gem, yinghuo
     * and dew icons respectively. Codes 3 and 4 use the diamond colour and 5 the chip colour. Any
     * other code keeps the gem icon and the default text colour.
     */
    private int currencyDrawable(int num) {
        int temp = R.mipmap.icon_gem_54;
        switch (num) {
            case 3:
                tvTips.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
            case 4:
                temp = R.mipmap.icon_task_yinghuo;
                tvTips.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
                break;
            case 5:
                temp = R.mipmap.icon_dew_54;
                tvTips.setTextColor(ResourceUtils.getColor(R.color.task_chip_color));
                break;
            default:
                break;
        }
        return temp;
    }

    private RefreshTaskDataListener refreshTaskDataListener;

    public void setRefreshTaskListener(RefreshTaskDataListener listener){
        this.refreshTaskDataListener=listener;
    }

    public interface RefreshTaskDataListener {
        void refreshData();
    }

}
