/*
 * Renders one row of a task list and handles its taps. setData picks one of three layouts from the
 * task bean and the list type: daily sign-in, anchor task, or ordinary reward task. setTaskState
 * then shows one of three buttons: go complete, claim, or already claimed. onClick logs analytics
 * events and then either sends a claim request through receiveTask or routes the task's jump url
 * through goToCompleteTask to jumpTask, which opens a fragment, a dialog or a web page, or asks
 * the server for a room. The taskBean stored by setData is read by every click path, so setData
 * must run before the row can be tapped, and several paths cast the hosting BaseView to
 * TaskFragment.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.main.RoomLiveEntity;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.DensityUtil;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.SharePopupWindow;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.UiTool;
import com.ixnetor.common.util.ViewUtils;
import com.ixnetor.community.R;
import com.ixtevo.medal.ui.view.PercentTaskProgressBar;
import com.ixnetor.community.entity.eventbus.InviteCodeGoneEvent;
import com.ixnetor.community.entity.net.TasDataBean;
import com.ixnetor.community.entity.net.TaskAwardBean;
import com.ixnetor.community.entity.net.TopOneBean;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ShareCallback;
import com.ixnetor.community.helper.TaskHelper;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.fragment.TaskFragment;
import com.ixnetor.community.ui.biz.settings.fragment.PhoneNumberBindFragment;
import com.ixnetor.community.ui.biz.startlive.createlive.StartStreamFragment;
import com.ixnetor.community.ui.widget.dialog.TaskSucDialog;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterDialog;
import com.ixnetor.community.ui.widget.dialog.ThirdRegisterSetInviterSucDialog;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the success listener of the invite-code dialog opened from jumpTask, so bindSuc can
 * update this same row.
 */
public class ViewTaskItem extends RelativeLayout implements View.OnClickListener, ThirdRegisterSetInviterDialog.BindSucListener {

  /**
   * Values 0 to 3 come straight from the bean's state field in the ordinary branch of setData.
   * SIGN, SIGNED and ANCHOR are only chosen inside setData itself.
   */
  public static final int TASK_STATE_DOING  = 1;
  public static final int TASK_STATE_DONE   = 2;
  public static final int TASK_STATE_HAS_RECEIVE   = 3;
  public static final int TASK_STATE_SIGN   = 4;  /* 签到 */
  public static final int TASK_STATE_SIGNED = 5;  /* 已经签到 */
  public static final int TASK_STATE_TO_COMPLETE = 0;
  public static final int TASK_STATE_ANCHOR = 6;

  /**
   * Compared against the listType argument of setData, not against the task's own tid or type.
   */
  private static final int TASK_ANCHOR = 4;  /*主播任务 */
  private static final int TASK_DAILY_SIGN = 50000; /* 签到任务ID*/

  /**
   * Result codes checked in receiveTask when a claim response does not report success; each one
   * resets the row's buttons to match the server's view.
   */
  public static final int CODE_DATA_TASK_IS_NULL = -60001;   //任务对象为空
  public static final int CODE_DATA_TASK_DONE = -60002;      //任务已完成
  public static final int CODE_DATA_TASK_NOT_DONE = -60003;  //任务还未完成
  public static final int CODE_DATA_TASK_HAS_RECEIVE = -60004;  //任务已领取
  private YzImageView  iconTask;
  private YzTextView   tvTaskName;
  private YzImageView  iconAward;
  private YzTextView   tvAwardNum;
  private YzTextView   tvSignDesc;
  private LinearLayout mLayoutTaskPercentProgress;
  private PercentTaskProgressBar mTaskPercentProgress;
  private YzTextView mTvTaskPercentProgress;
  private LinearLayout mLayoutReward;
  private YzTextView   tvGiveAward;
  private YzTextView   tvGoComplete;
  private YzTextView   tvHasAward;
  private TasDataBean.TaskBean taskBean;
  /**
   * Set only by the two-argument constructor; every navigation, dialog and refresh path goes
   * through it.
   */
  private BaseView baseView;

  public ViewTaskItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ViewTaskItem(Context context,BaseView baseView) {
    super(context);
    this.baseView = baseView;
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with attachToRoot true puts the layout's children inside this view, so the lookups
    // below search this row.
    View view = inflater.inflate(R.layout.view_task_item, this, true);
    iconTask = (YzImageView) view.findViewById(R.id.icon_task);
    tvTaskName = (YzTextView) view.findViewById(R.id.tv_task_name);
    iconAward = (YzImageView) view.findViewById(R.id.icon_award);
    tvAwardNum = (YzTextView) view.findViewById(R.id.tv_award_num);
    tvSignDesc = (YzTextView) view.findViewById(R.id.tv_sign_desc);
    mLayoutTaskPercentProgress = (LinearLayout) view.findViewById(R.id.layout_progress);
    mTaskPercentProgress = (PercentTaskProgressBar) view.findViewById(R.id.task_percent_progress);
    mTvTaskPercentProgress = (YzTextView) view.findViewById(R.id.tv_percent_progress);
    mLayoutReward = (LinearLayout) view.findViewById(R.id.layout_reward);
    tvGiveAward = (YzTextView) view.findViewById(R.id.tv_give_award);
    tvGoComplete = (YzTextView) view.findViewById(R.id.tv_go_complete);
    tvHasAward = (YzTextView) view.findViewById(R.id.tv_has_award);
    // The fitted size uses 13, 6 and a 70dp width and is computed once, from the layout's own
    // text. It is not recomputed when setData later changes the labels.
    tvGiveAward.setTextSize(
        ViewUtils.getTextSizeFit(13, 6, DensityUtil.dip2px(context, 70), tvGiveAward));

    tvGoComplete.setTextSize(
        ViewUtils.getTextSizeFit(13, 6, DensityUtil.dip2px(context, 70), tvGoComplete));

    tvHasAward.setTextSize(
        ViewUtils.getTextSizeFit(13, 6, DensityUtil.dip2px(context, 70), tvHasAward));

    // Only these two buttons get a listener here; the already-claimed label becomes clickable only
    // for sign-in rows in setData.
    tvGoComplete.setOnClickListener(this);
    tvGiveAward.setOnClickListener(this);
  }

  /**
   * The sign-in tid is checked first, so a sign-in task shown in the anchor list still gets the
   * sign-in layout; listType matters only for other tasks.
   */
  public void setData(TasDataBean.TaskBean taskBean, int listType) {
    this.taskBean = taskBean;

    setTaskName(taskBean.taskName);
    setIconTask(taskBean.icon);
    tvGiveAward.setText(taskBean.tid == TASK_DAILY_SIGN ? R.string.sign : R.string.getting);
    tvHasAward.setText(taskBean.tid == TASK_DAILY_SIGN ? R.string.has_sign : R.string.has_award);  /*  签到和未签到 未领取和已领取 带图的文字不一样 */
    if(taskBean.tid == TASK_DAILY_SIGN){  /*  如果为签到 */
      iconAward.setVisibility(GONE);
      tvAwardNum.setVisibility(GONE);
      tvSignDesc.setVisibility(VISIBLE);
      // The success count becomes the highlighted number inside the task text, for example 3 turns
      // a template containing {0} into that text with a styled "3".
      String signCount = String.valueOf(taskBean.succnum);
      SpannableString msp =  formatStyles(taskBean.taskContent,signCount);
      tvSignDesc.setText(msp, TextView.BufferType.SPANNABLE);
      // For sign-in rows the signed label stays tappable and leads to the same jump handling as go
      // complete.
      tvHasAward.setOnClickListener(this);
      // A state of 0 means not yet signed and shows the claim button, labelled sign; any other
      // state counts as already signed.
      setTaskState(taskBean.state == TASK_STATE_TO_COMPLETE ? TASK_STATE_SIGN : TASK_STATE_SIGNED);
      mLayoutTaskPercentProgress.setVisibility(GONE);
      mLayoutReward.setVisibility(GONE);
    } else if (listType == TASK_ANCHOR){  /* *如果为主播任务*/
      setTaskAnchor(taskBean);
      mLayoutReward.setVisibility(GONE);
      setTaskState(TASK_STATE_ANCHOR);
      tvGoComplete.setText(R.string.browse_details);
    } else {
      // The currency drives both the award icon and the award text colour, so the colour is set
      // here even though setAwardText only sets text.
      setAwardIcon(taskBean.currency);
      setAwardText(taskBean.award);
      setTaskState(taskBean.state);
      setTaskPercent(taskBean);
    }
  }

  /**
   * 给特定文字设置特定样式
   * @param text  原生文字
   * @param subText  要变色待变大的文字
   * @return
   */
  private SpannableString formatStyles(String text ,String subText){
    // The index is taken before replacing, so it marks where the substituted count begins.
    // Example: "Signed {0} days" with "7" gives start 7 and styles only [7,8) of "Signed 7 days".
    // Every placeholder is replaced, but only the first is styled.
    int start = text.indexOf("{0}");  /* 占位符号 */
    text = text.replace("{0}",subText);  /*替换占位符号*/
    SpannableString msp =  new SpannableString(text);
    // Without a placeholder indexOf gives -1 and the text comes back unstyled.
    if (start >= 0) {  /* 没有占位符号时不设置样式 */
      TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(getContext(), R.style.style_task_signed_count);
      msp.setSpan(textAppearanceSpan1, start, start + subText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return msp;
  }

  /**
   * 设置主播任务
   *
   * @param taskBean
   */
  private void setTaskAnchor(TasDataBean.TaskBean taskBean) {
    // Type 1 anchor tasks show a progress bar whose label is the goal in whole hours, using
    // integer division: fulfill 7200 gives "2" plus the hour unit, and 5400 gives "1".
    if (taskBean.type == 1) {
      mLayoutTaskPercentProgress.setVisibility(VISIBLE);
      mTaskPercentProgress.setMaxCount(taskBean.fulfill);
      mTaskPercentProgress.setCurrentCount(taskBean.succnum);
      mTvTaskPercentProgress.setText(taskBean.fulfill / 3600 + getContext().getString(R.string.time_unit_hour_shortening));
    } else {
      mLayoutTaskPercentProgress.setVisibility(GONE);
    }
  }

  private void setTaskPercent(TasDataBean.TaskBean task) {
    // Type 1 tasks show progress as "(succnum/fulfill)", for example "(2/5)"; other types hide the
    // progress area.
    if (task.type == 1) {
      mLayoutTaskPercentProgress.setVisibility(VISIBLE);
      mTaskPercentProgress.setMaxCount(task.fulfill);
      mTaskPercentProgress.setCurrentCount(task.succnum);
      mTvTaskPercentProgress.setText("(" + task.succnum + "/" + task.fulfill + ")");
    } else {
      mLayoutTaskPercentProgress.setVisibility(GONE);
    }
  }

  private void setTaskName(String taskName) {
    tvTaskName.setText(taskName);
  }

  private void setIconTask(String imageUrl) {
    // The stored icon value is passed through UiTool.getSrcPic before loading.
    ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(imageUrl), iconTask);
  }

  private void setAwardIcon(int currency) {
    // currencyDrawable also sets the award text colour as a side effect.
    iconAward.setBackgroundResource(currencyDrawable(currency));
  }

  private void setAwardText(String awardText) {
    tvAwardNum.setText(awardText);
  }

  /**
   * Each listed state leaves one button visible. A value not listed here changes no visibility and
   * leaves whatever the previous call set.
   */
  private void setTaskState(int taskState) {
    switch (taskState) {
      case TASK_STATE_TO_COMPLETE: /* 代完成 */
      case TASK_STATE_DOING:/* 进行中 */
        tvGoComplete.setVisibility(VISIBLE);
        tvGiveAward.setVisibility(GONE);
        tvHasAward.setVisibility(GONE);
        break;
      case TASK_STATE_DONE:/* 代领取 */
        tvGoComplete.setVisibility(GONE);
        tvGiveAward.setVisibility(VISIBLE);
        tvHasAward.setVisibility(GONE);
        break;
      case TASK_STATE_HAS_RECEIVE:/* 已领取 */
        tvGoComplete.setVisibility(GONE);
        tvGiveAward.setVisibility(GONE);
        tvHasAward.setVisibility(VISIBLE);
        break;
      case TASK_STATE_SIGN:  /*签到 */
        tvGoComplete.setVisibility(GONE);
        tvGiveAward.setVisibility(VISIBLE);
        tvHasAward.setVisibility(GONE);
        break;
      case TASK_STATE_SIGNED:  /*已签到 */
        tvGoComplete.setVisibility(GONE);
        tvGiveAward.setVisibility(GONE);
        tvHasAward.setVisibility(VISIBLE);
        break;
      case TASK_STATE_ANCHOR:  /*主播*/
        tvGoComplete.setVisibility(VISIBLE);
        tvGiveAward.setVisibility(GONE);
        tvHasAward.setVisibility(GONE);
        break;
    }
  }

  @Override
  public void onClick(View view) {
    // The analytics event depends on the task's own type (1, 3 or 4); any other type logs nothing
    // before the per-button event below.
    if(taskBean.type == 1){/* 新手任务 */
      TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(),"me_taskcenter_freshertask");
    }else if(taskBean.type == 3){/* 日常任务 */
      TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(),"me_taskcenter_dailytask");
    }else if(taskBean.type == 4){ /*  主播任务 */
      TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(),"me_taskcenter_anchortask");
    }

    // The task id is attached to the claim and to-complete events, but not to the sign-in event.
    Map<String, Object> props = new HashMap<>();
    props.put("id", taskBean.tid);
    switch (view.getId()) {
      case R.id.tv_give_award:  /* 未领取的 */
        // For the sign-in task the claim button is labelled sign and never calls receiveTask; it
        // is handled through the task's jump url instead.
        if(taskBean.tid == TASK_DAILY_SIGN){
          goToCompleteTask(taskBean.jumpurl);
          TalkingDataHelper.getINSTANCE().onEvent(BaseApplication.getAppContext(),"me_taskcenter_dailycheckin");
        } else {
          receiveTask(taskBean.tid);
          TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_taskcenter_receivereward", props);
        }
        break;
      // The already-claimed label only has a listener on sign-in rows, so this case is reached
      // only from there.
      case R.id.tv_has_award: /*已经领取*/
      case R.id.tv_go_complete: /* 未完成的 */
        goToCompleteTask(taskBean.jumpurl);
        TalkingDataHelper.getINSTANCE().onEvent(getContext(), "me_taskcenter_tocomplete", props);
        break;

    }
  }

  private int currencyDrawable(int currency) {
    // Case 3 and the default both keep this icon and share one colour; only 4 and 5 switch the
    // icon.
    int resId = R.mipmap.icon_gem_54;
    switch (currency) {
      case 3:  /* 钻石 */
        tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
        break;
      case 4: /* 樱火*/
        resId = R.mipmap.icon_task_yinghuo;
        tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_yinghuo_color));
        break;
      case 5: /*花露*/
        resId = R.mipmap.icon_dew_54;
        tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_chip_color));
        break;
      default:
        tvAwardNum.setTextColor(ResourceUtils.getColor(R.color.task_diamand_color));
        break;
    }
    return resId;
  }

  private void goToCompleteTask(String url) {
    // Linear search of TaskHelper.TaskJump. The index of the first equal entry chooses the action
    // in jumpTask; a url with no match does nothing.
    for (int i = 0; i < TaskHelper.TaskJump.length; i++) {
      if (url.equals(TaskHelper.TaskJump[i])) {
        jumpTask(i);
        return;
      }
    }
  }

  private void jumpTask(int index) {
    // Indexes 3, 4, 5 and 10 all ask the server for a room and pass the index on. Indexes without
    // a case, such as 2 or 8, do nothing.
    switch (index) {
      case 0:/* 绑定手机号*/
        baseView.startFragment(PhoneNumberBindFragment.class);
        break;
      case 1:/* 直播*/
        StartStreamFragment.startNormalStreaming(baseView);
        break;
      case 3:
        jumpToTopOne(taskBean.tid, index);
        break;
      case 4:
        jumpToTopOne(taskBean.tid, index);
        break;
      case 5:
        jumpToTopOne(taskBean.tid, index);
        break;
      case 10:
        jumpToTopOne(taskBean.tid, index);
        break;
      case 6:/* 绑定填写邀请码*/
        // The dialog cannot be cancelled, and this row is its listener, so a successful binding
        // comes back through bindSuc.
        ThirdRegisterSetInviterDialog dialog = ThirdRegisterSetInviterDialog.newInstance(baseView);
        dialog.setCancelable(false);
        dialog.setBindSucListener(this);
        baseView.showDialog(dialog, DialogID.THIRD_REGISTER_INVITE_DIALOG);
        break;
      case 7:/* 去邀请好友*/
        GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance()
                .getUrl("/footseen/Nesting/newShare/index.html"), true);
        break;
      case 9:/* 跳转webView*/
        // Index 9 opens the bean's url field, not the jumpurl that was matched to reach here.
        GoWebHelper.getInstance().goWebDefault(baseView, taskBean.url, true);
        break;
    }
  }

  private void receiveTask(long taskId) {
    HttpUtils.receiveTask(taskId).subscribeUiHttpRequest(
        new HttpRxCallbackSubscriber<TaskAwardBean>() {
          @Override
          public void onSuccess(TaskAwardBean entity) {
            // On success the award dialog reports back to the host through its refresh listener;
            // baseView is cast to TaskFragment for that.
            if (entity.httpRequestSuccess()) {
              TaskSucDialog taskSucDialog = TaskSucDialog.newInstance(baseView, entity.task);
              taskSucDialog.setCancelable(false);
              taskSucDialog.setRefreshTaskListener((TaskFragment) baseView);
              baseView.showDialog(taskSucDialog, DialogID.TASK_SUC_DIALOG);
            } else {
              // Failure codes set button visibility directly instead of calling setTaskState. A
              // missing task hides the whole row.
              switch (entity.code) {
                case CODE_DATA_TASK_IS_NULL:
                  setVisibility(GONE);
                  break;
                case CODE_DATA_TASK_DONE:
                  tvGiveAward.setVisibility(VISIBLE);
                  tvGoComplete.setVisibility(GONE);
                  tvHasAward.setVisibility(GONE);
                  break;
                case CODE_DATA_TASK_NOT_DONE:
                  tvGoComplete.setVisibility(VISIBLE);
                  tvGiveAward.setVisibility(GONE);
                  tvHasAward.setVisibility(GONE);
                  break;
                case CODE_DATA_TASK_HAS_RECEIVE:
                  tvHasAward.setVisibility(VISIBLE);
                  tvGoComplete.setVisibility(GONE);
                  tvGiveAward.setVisibility(GONE);
                  break;
                // Code 3 is handled the same way as an already-received task.
                case 3:
                  tvHasAward.setVisibility(VISIBLE);
                  tvGoComplete.setVisibility(GONE);
                  tvGiveAward.setVisibility(GONE);
                  break;
                default:
                  // Any other code shows the server's own detail message.
                  entity.toastDetail(ViewTaskItem.this.getContext());
                  break;
              }
            }
          }

          @Override
          public void onFailed(Throwable t) {
            super.onFailed(t);
            // A transport failure shows a generic not-connected message after the base handling.
            YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
          }
        });
  }

  /**
   * Asks the server which room matches the task. A response that does not report success is
   * ignored without any message.
   */
  private void jumpToTopOne(long tid, int index) {
    HttpUtils.requestTopOneRoom(tid)
            .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<TopOneBean>() {
              @Override
              public void onSuccess(TopOneBean entity) {
                if (entity.httpRequestSuccess()) {
                  // A non-zero room id opens that room, cast to int, and passes the jump index
                  // along; otherwise a share config, if present, is shown instead. If neither is
                  // present nothing happens.
                  if (entity.roomid != 0) {
                    BusinessHelper.getInstance()
                            .goNormalRoom(baseView,
                                    new RoomLiveEntity.Builder()
                                            .roomId((int) entity.roomid).build(), null, null, null,
                                    0, false , index, false , null);
                  } else if (entity.shareConfig != null) {
                    // The share link and image are turned into full addresses before the popup
                    // uses them.
                    entity.shareConfig.href =
                            UiTool.getWebSrc(entity.shareConfig.href);
                    entity.shareConfig.img =
                            UiTool.getSrcPicWithoutComm(entity.shareConfig.img);
                    SharePopupWindow sharePopupWindow =
                            new SharePopupWindow(baseView.getFragment(),
                                    new ShareCallback(baseView));
                    sharePopupWindow.showTaskRoom(entity.shareConfig);
                  }
                }
              }

              @Override
              public void onFailed(Throwable t) {
                super.onFailed(t);
                YzToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
              }
            });
  }

  @Override
  public void bindSuc(String inviter, String code) {
    // The order matters: the row switches to claimable at once, then the success dialog opens,
    // then the host list reloads. Finally the event tells other listeners that invite-code entry
    // is no longer needed.
    setTaskState(TASK_STATE_DONE);
    showInvitCodeBindSucDialog(inviter, code);
    ((TaskFragment) baseView).refreshData();
    EventBus.get().post(new InviteCodeGoneEvent());
  }

  private void showInvitCodeBindSucDialog(String myinviter, String inviteCode) {
    LogUtils.debug("alex ----->showInvitCodeBindSucDialog");
    ThirdRegisterSetInviterSucDialog wXBindSucDialog = ThirdRegisterSetInviterSucDialog
            .newInstance(baseView, myinviter, inviteCode);
    // The window is configured for a centred, animated display before the dialog is shown.
    Window window = wXBindSucDialog.getWindow();
    window.setGravity(Gravity.CENTER);
    window.setWindowAnimations(R.style.style_invite_suc_dialog);
    wXBindSucDialog.setCancelable(false);
    baseView.showDialog(wXBindSucDialog, DialogID.THIRD_REGISTER_INVITE_SUC_DIALOG);
  }
  @Override
  public void dismissView(){

  }
}
