/*
 * Builds the setup panel shown before a live broadcast starts. It wires a row of share icons, a
 * title box, a beauty-filter popup, a promo banner driven by user config, and a rules line whose
 * tail opens a web page. The host passes its start action to setOnStartButtonClick, which logs an
 * analytics event and then calls that action. The host can then read getShareType,
 * getLiveEditTextContent and getCurrentLabelId. Opening the beauty popup hides the frame root
 * view, and the popup's dismiss listener shows it again, so those two steps always come in pairs.
 */
package com.ixnetor.community.ui.biz.startlive.createlive.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.entity.hotdata.entity.RespUserConfig;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.startlive_userverify.RespCreateRoom;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardUtil;
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView;
import com.ixnetor.community.ui.biz.live.widget.ShareIconRadioView;
import com.ixnetor.community.ui.biz.startlive.createlive.adapter.LiveTagAdapter;
import com.ixnetor.community.ui.widget.YzLengthLimitEditText;
import com.ixnetor.community.util.PopupWindowUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As the OnClickListener, this class handles only the tv_setting view, which opens the
 * beauty-filter popup.
 */
public class StartBroadcastLiveView extends RelativeLayout implements View.OnClickListener {
    private static final int LIVE_THIRD_ALIPAY_APPROVE = 1;
    private static final int LIVE_THIRD_ZHIMA_APPROVE = 2;
    /**
     * Cast from the constructor argument, so creating this view with a context that is not a
     * BaseActivity throws ClassCastException.
     */
    private BaseActivity context;
    public CustomDialog netDialog;
    private View root_view;

    private YzLengthLimitEditText broadcastLiveTitle;

    private LiveTagAdapter liveAdapter;
    private YzTextView shareTypeText;
    private View mTvSetting;
    private View mFrameRootView;
    private boolean canShare = true;

    private BeautyFilterSettingsPopupView beauty_filter_settings;
    private PopupWindow beautyFilterSettingsPopupWindow;
    private CustomDialog liveApproveDialog;
    private View startBroadcastLive;
    private View start_live_pop;
    private View start_live_close;
    private ShareIconRadioView iconRadioView;
    /**
     * Holds the tag of the selected share icon, or -1 when no icon is selected.
     */
    private int shareType = -1;
    private YzTextView yztv_live_manage_rules;

    /**
     * Reads the label id of the adapter's current item; gives 0 when there is no adapter or no
     * current item.
     */
    public int getCurrentLabelId() {
        if (liveAdapter != null && liveAdapter.getCurrentItem() != null) {
            return liveAdapter.getCurrentItem().getLabelId();
        }
        return 0;
    }

    public StartBroadcastLiveView(Context context) {
        super(context);
        this.context = (BaseActivity) context;
        initView();
        // Must run after initView, because it writes into yztv_live_manage_rules, which initView
        // looks up.
        onClickAnchorLiveManageRules();
    }

    public StartBroadcastLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = (BaseActivity) context;
        initView();
        onClickAnchorLiveManageRules();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        LogUtils.i("StartStreamingView visibility?：" + (visibility == View.VISIBLE));
    }

    public BeautyFilterSettingsPopupView getBeautyFilterSettingsView() {
        return beauty_filter_settings;
    }

    private void initView() {
        // Attaches the inflated layout to this view, so the findViewById calls below search its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_start_broadcast_live_share, this, true);
        root_view = findViewById(R.id.root_view);
        start_live_pop = findViewById(R.id.start_live_pop);
        start_live_close = findViewById(R.id.start_live_close);
        iconRadioView = (ShareIconRadioView) findViewById(R.id.share_icon_view);
        startBroadcastLive = findViewById(R.id.yztv_start_broadcast_live);
        yztv_live_manage_rules = (YzTextView) findViewById(R.id.yztv_live_manage_rules);
        mFrameRootView = findViewById(R.id.frame_root_view);
        mTvSetting = findViewById(R.id.tv_setting);
        mTvSetting.setOnClickListener(StartBroadcastLiveView.this);
        // The icon's tag holds its share type as an Integer. setCurrentSelect runs first, so
        // isSelected is read after the radio view has updated the icon. A selected icon stores its
        // tag; a deselected one resets shareType to -1.
        iconRadioView.setShareOnClickListener(view -> {
            int index = ((ViewGroup) view.getParent()).indexOfChild(view);
            setCurrentShareType((Integer) view.getTag());
            if (view.isSelected()) {
                shareType = (Integer) view.getTag();
                setShareTypeText(index);
            } else {
                shareType = -1;
                setShareTypeText(-1);
            }
        });
        setShareTypeText(0);
        initYzEditText();
        beauty_filter_settings = new BeautyFilterSettingsPopupView(getContext());
        // The popup's dismiss listener brings back the root view that onClick hid, whether the
        // popup closes by an outside tap or otherwise.
        beautyFilterSettingsPopupWindow = PopupWindowUtils.getPopupWindow2(getContext(), true, beauty_filter_settings, null);
        beautyFilterSettingsPopupWindow.setOnDismissListener(() -> showRootView(true));
        initUserConfig();
        // Reads liveGasStation from the config at tap time, not at setup, so it uses whatever
        // initUserConfig last loaded.
        start_live_pop.setOnClickListener(view -> GoWebHelper.getInstance().goWebDefault((BaseView) getContext(), UserConfigHelper.getInstance().config.liveGasStation, true));
        // The close button hides both the banner and itself.
        start_live_close.setOnClickListener(view -> {
            start_live_close.setVisibility(View.GONE);
            start_live_pop.setVisibility(View.GONE);
        });
    }

    /**
     * Shows the banner and its close button only when a config arrives with a non-empty
     * liveGasStation. For a null config, an empty value or a failed fetch, both views keep the
     * visibility the layout gave them. After the early return, both ternaries always pick VISIBLE.
     */
    private void initUserConfig() {
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig configBean) {
                if (configBean == null || TextUtils.isEmpty(configBean.liveGasStation)) {
                    return;
                }
                start_live_pop.setVisibility(TextUtils.isEmpty(configBean.liveGasStation) ? View.GONE : View.VISIBLE);
                start_live_close.setVisibility(TextUtils.isEmpty(configBean.liveGasStation) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail() {
            }
        });
    }


    private void setCurrentShareType(int tag) {
        iconRadioView.setCurrentSelect(tag);
    }

    public void setShareTypeText(int index) {
    }

    /**
     * Gives -1 when no share icon is selected; otherwise the tag of the selected icon.
     */
    public int getShareType() {
        return shareType;
    }

    /**
     * Uses INVISIBLE rather than GONE, so the frame keeps its layout space while the popup covers
     * it.
     */
    private void showRootView(boolean visceable) {
        if (mFrameRootView != null) {
            mFrameRootView.setVisibility(visceable ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Callback that hands over the observable for the create-room response.
     */
    public interface AllDoneListener {
        void done(ObservableWrapper<RespCreateRoom> observableWrapper);
    }


    /**
     * Link span for the rules text: draws in gray9 and opens the anchor live-management rules page
     * through goWebShare.
     */
    private class AnchorLiveManageRulesClickable extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.gray9_color));
        }

        @Override
        public void onClick(View widget) {
            BaseView baseView = (BaseView) getContext();
            GoWebHelper.getInstance().goWebShare(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_ANCHOR_LIVE_MANAGE_RULES), true, false);
        }
    }

    /**
     * Makes the text from the first match of manage_rules_substring to the end of the string
     * clickable and gray. For example, with the text "Read the Rules" and the substring "Rules",
     * start is 9 and end is 14. LinkMovementMethod is needed for the span to get taps, and a
     * transparent highlight stops a tint from showing on press.
     */
    private void onClickAnchorLiveManageRules() {
        String liveManageRules = context.getResources().getString(R.string.broadcast_live_manage_rules);
        SpannableString spannableString = new SpannableString(liveManageRules);
        String indexStr = context.getResources().getString(R.string.manage_rules_substring);
        LogUtils.i("liveManageRules-》" + liveManageRules);
        LogUtils.i("indexStr-》" + indexStr);
        int start = liveManageRules.indexOf(indexStr);
        int end = spannableString.toString().length();
        spannableString.setSpan(new AnchorLiveManageRulesClickable(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.gray9_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        yztv_live_manage_rules.setText(spannableString);
        yztv_live_manage_rules.setMovementMethod(LinkMovementMethod.getInstance());
        yztv_live_manage_rules.setHighlightColor(context.getResources().getColor(R.color.transparent));
    }

    /**
     * Focusable in touch mode lets a tap focus the title box and bring up the keyboard.
     */
    private void initYzEditText() {
        broadcastLiveTitle = (YzLengthLimitEditText) findViewById(R.id.yzet_broadcast_live_title);
        broadcastLiveTitle.setFocusable(true);
        broadcastLiveTitle.setFocusableInTouchMode(true);
    }

    /**
     * Trimmed, so a title of only spaces counts as empty in the analytics flag.
     */
    public String getLiveEditTextContent() {
        return broadcastLiveTitle.getText().toString().trim();
    }

    /**
     * Wraps the host's start action so that, before it runs, the label id is saved and a
     * startlive_startlive event is logged. The tag flag is "" when there is no adapter, "0" when
     * nothing is selected and "1" when a label is chosen. The title flag is "0" for an empty title
     * and "1" otherwise.
     */
    public void setOnStartButtonClick(OnClickListener listener, BaseView baseView) {
        startBroadcastLive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isClickTag = (liveAdapter != null);
                if (liveAdapter != null) {
                    liveAdapter.saveLabelID();
                }
                String startlive_tag = isClickTag ? (liveAdapter.getCurrentItem() == null ? "0" : "1") : "";
                String startlive_title = TextUtils.isEmpty(getLiveEditTextContent()) ? "0" : "1";
                Map<String, String> params = new HashMap<String, String>();
                params.put("tag", startlive_tag);
                params.put("title", startlive_title);
                TalkingDataHelper.getINSTANCE().onEvent(getContext(), "startlive_startlive", params);
                listener.onClick(v);//启动直播
            }
        });
    }

    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(broadcastLiveTitle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting:
                // Anchors the popup at the frame root view, then hides that view; the dismiss
                // listener set in initView shows it again.
                PopupWindowUtils.showAtLocation(findViewById(R.id.frame_root_view), beautyFilterSettingsPopupWindow);
                showRootView(false);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Looks up a string resource through the activity context.
     */
    private String getString(int strRsid) {
        return context.getResources().getString(strRsid);
    }

    /**
     * Adds labels to the adapter one at a time, 200 ms apart. Each run inserts the item at
     * position and, if more items remain, posts a new runnable on this view for the next one. For
     * example, with three labels and a start of 0, items go in at 0, 200 and 400 ms. position must
     * be a valid index, and liveAdapter must be set.
     */
    private class AddDataRunnable implements Runnable {
        private int position;
        private List<RespLabelFilterBean.LabelsBean> labelsBeanList;

        public AddDataRunnable(int position, List<RespLabelFilterBean.LabelsBean> labelsBeanList) {
            this.position = position;
            this.labelsBeanList = labelsBeanList;
        }

        @Override
        public void run() {
            RespLabelFilterBean.LabelsBean itemData = labelsBeanList.get(position);
            liveAdapter.addData(itemData);
            liveAdapter.notifyItemInserted(itemData, liveAdapter.getItemCount());
            if (position < labelsBeanList.size() - 1) {
                position++;
                postDelayed(new AddDataRunnable(position, labelsBeanList), 200);
            }
        }
    }


    /**
     * Clears the root background to transparent, so whatever is behind this panel shows through.
     */
    public void setTransparentBg() {
        root_view.setBackgroundColor(ResourceUtils.getColor(R.color.transparent));
    }
}
