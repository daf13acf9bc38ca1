/*
 * Collects the greeting message for a friend request to the uid passed in its arguments, limits
 * its length with a live counter, and sends it when the title bar's send button is pressed. The
 * static start methods put the uid, and optionally a gift id or live-origin flag, into the
 * arguments that initView reads. Those flags pick the hint text, the form's top margin, a delayed
 * keyboard and tap-outside-to-close. addFriend posts the request and closes the screen on success,
 * otherwise showing the server detail or a network error toast.
 */
package com.ixnetor.community.ui.biz.friend.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.AccountInfoUtils;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.utils.SystemTool;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.FragmentAddFriendVerifyInfoBinding;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

public class AddFriendVerifyInfoFragment extends YzBaseFragment<FragmentAddFriendVerifyInfoBinding, NullModel, NullPresenter> {
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_GIFT_ID = "gift_id";
    public static final String ROOM_STRANGE = "stranger_room";
    public static final String EXTRA_IS_FROMLIVE = "isFromLive";
    /**
     * giftID falls back to this value in addFriend when no gift id was given.
     */
    public static String NO_GIFT_ID = "0";
    private String mUid;
    private String giftID;
    private boolean is_strange_room;
    private boolean is_from_live = false;


    /**
     * Each start overload puts the uid into a new intent; the others add the live flag or gift id,
     * which initView reads back.
     */
    public static void start(BaseView baseView, String uid) {
        FragmentIntent mIntent = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        mIntent.putString(EXTRA_UID, uid);
        baseView.startFragment(mIntent);
    }

    public static void start(BaseView baseView, String uid, Boolean isFromLive) {
        FragmentIntent mIntent = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        mIntent.putString(EXTRA_UID, uid);
        mIntent.putBoolean(EXTRA_IS_FROMLIVE, isFromLive);
        baseView.startFragment(mIntent);
    }

    public static void start(BaseView baseView, String uid, String giftID) {
        FragmentIntent mIntent = new FragmentIntent(AddFriendVerifyInfoFragment.class);
        mIntent.putString(EXTRA_UID, uid);
        mIntent.putString(EXTRA_GIFT_ID, giftID);
        baseView.startFragment(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend_verify_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.yzTitleBar.setHost(this);
        // Without arguments every field keeps its default, mUid stays null and initView returns
        // below.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getString(EXTRA_UID);
            giftID = bundle.getString(EXTRA_GIFT_ID);
            is_strange_room = bundle.getBoolean(ROOM_STRANGE);
            is_from_live = bundle.getBoolean(EXTRA_IS_FROMLIVE);
        }
        // An empty uid returns before the hint, margins, view model and counter are set up.
        if (StringUtils.isEmpty(mUid)) {
            return;
        }
        // The hint doubles as the greeting when nothing is typed, so this choice also decides what
        // addFriend sends by default.
        if (StringUtils.isEmpty(giftID)) {
            binding.verifyInfoInputEt.setHint(getResString(R.string.apply_to_add_you_as_friends));
        } else {
            binding.verifyInfoInputEt.setHint(getResString(R.string.apply_send_gift_to_add_you_as_friends));
        }
        // Coming from a live room, the form sits 150 dp from the top and the keyboard opens after
        // a 200 ms delay.
        if (is_from_live) {
            ((FrameLayout.LayoutParams) binding.addFriendLayout.getLayoutParams()).topMargin = DensityUtil.
                    dip2px(150);
            BaseApplication.commonHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtil.showKeyboard(binding.verifyInfoInputEt);
                }
            }, 200);
        }
        binding.setViewModel(this);
        // The counter starts at 0 against the length limit, e.g. 0/50 for a limit of 50.
        binding.infoCountTv.setText("0/" + ResourceUtils.getInteger(R.integer.length_friend_application));
        // In a stranger room the margin is 250 dp, overriding the live value if both flags are
        // set, and tapping the parent outside the form closes the screen.
        if (is_strange_room) {
            ((FrameLayout.LayoutParams) binding.addFriendLayout.getLayoutParams()).topMargin = DensityUtil.
                    dip2px(250);
            ViewGroup parent = (ViewGroup) binding.addFriendLayout.getParent();
            if (parent != null) {
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * @param position 0:左边按钮（返回），3:发送好友申请
     */
    public void onTitleBarClick(int position) {
        // Positions other than 0 and 3 are ignored; 3 sends before hiding the keyboard.
        if (position == 3) {
            addFriend();
            KeyboardUtil.hideKeyboard(binding.verifyInfoInputEt);
        }
        if (position == 0) {
            KeyboardUtil.hideKeyboard(binding.verifyInfoInputEt);
            finish();
        }
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //计算字符
        int length = Math.round(StringUtils.getStringLength(s.toString()) * 1.0f);
        binding.infoCountTv.setText(length + "/" + ResourceUtils.getInteger(R.integer.length_friend_application));
    }

    public void afterTextChanged(Editable s) {
        // Over the limit, the text is cut to the limit and the cursor put at its end; setText runs
        // these callbacks again, and they stop once the text fits.
        if (StringUtils.getStringLength(s.toString()) > ResourceUtils.getInteger(R.integer.length_friend_application)) {
            String string = StringUtils.getLimitSubString(s.toString(), ResourceUtils.getInteger(R.integer.length_friend_application));
            binding.verifyInfoInputEt.setText(string);
            binding.verifyInfoInputEt.setSelection(string.length());
        }
    }

    @Override
    public boolean onBackPressed() {
        SystemTool.hideKeyBoard(activity);
        return super.onBackPressed();
    }

    private void addFriend() {
        final String message = binding.verifyInfoInputEt.getText().toString();
        if (StringUtils.isEmpty(giftID)) {
            giftID = NO_GIFT_ID;
        }
        // With no text typed, the hint shown in the box is sent, e.g. the default application line
        // set in initView.
        String greeting = StringUtils.isEmpty(message) ? binding.verifyInfoInputEt.getHint().toString() : message;
        // The request carries the target uid, the current user's uid and the greeting.
        HttpUtils.sendRequestOfAddFriend(mUid, AccountInfoUtils.getCurrentUid(), greeting)
                .compose(RxSchedulers.<BaseBean>io_main())
                .subscribe(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A response with data confirms the request, shows a toast and closes;
                        // otherwise the response's own detail is shown.
                        if (baseBean.httpRequestHasData()) {
                            LogUtils.debug("请求添加好友成功");
                            ToastUtils.show(getResString(R.string.add_friend_success));
                            finish();
                        } else {
                            baseBean.toastDetail(getContext());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failures reported by the callback and by the error consumer both show
                        // the same network error toast.
                        YzToastUtils.showNetWorkError();
                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void errorDetail(String errorMsg) {
                        YzToastUtils.showNetWorkError();
                    }
                });
    }

}
