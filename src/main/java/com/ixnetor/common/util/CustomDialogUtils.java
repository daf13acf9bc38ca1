/*
 * Builds the app's modal dialogs: each builder ends in createDialog, directly or through an
 * overload, and supplies an anonymous OnViewCreatedListener that looks up views by id, sets texts,
 * colors and visibility, and wires click listeners. Short overloads fill in defaults such as the
 * confirm and cancel strings, the blue or dialog_back_ok colors and sentinel sizes, then delegate
 * to a fuller method. Color parameters use -1 or 0 to mean "keep the layout's color". Null or
 * empty texts hide a view or keep the layout's own text, and the exact rule differs per builder.
 * Two static values are shared across dialogs: progressBg holds the progress background of the
 * latest loading dialog, and isJump is raised when a not-enough-diamond dialog requests the
 * recharge screen.
 */
package com.ixnetor.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.fragmentstack.RootActivity;
import com.ixtevo.entity.withdraw.WithdrawFireflyEntity;
import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.utils.StringUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.R;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.helper.SingletonServiceHelper;
import com.ixnetor.common.provider.IProviderApp;
import com.ixnetor.common.ui.adapter.FireflyWithdrawDialogAdapter;
import com.ixnetor.common.ui.widget.YzTextView;

import java.util.List;
import com.ixtevo.constants.IntentConstants;

/**
 * Static builders for CustomDialog. Each one pairs a layout with a listener that fills in that
 * layout's views. Only showAlertDialog, showTextTwoButtonDialog, showTitleContentTwoButtonDialog and
 * showTitleContentThreeButtonDialog (when autoShow is true), showEditPhotoDialog and
 * showVerticalTextThreeDialog call show() themselves. Every other builder
 * returns the dialog for the caller to show.
 */
public class CustomDialogUtils {
    /**
     * Shared by every loading dialog. Each showCommonLoadingDialog callback overwrites it with
     * that dialog's iv_Progress background, so it refers to the most recently built loading dialog
     * only. Being static, it keeps that drawable reachable after the dialog is gone.
     */
    public static Drawable progressBg;
    private Context mContext;
    /**
     * Static, so it outlives any single dialog. Within this class it becomes true only in
     * showDiamondNotEnoughDialog's right-button handler, and it is lowered only through setIsJump.
     */
    public static boolean isJump = false;//为了跳转缺钻界面
    /**
     * Builds the dialog for the given layout and registers the callback that fills it in. This
     * method itself touches no views; all view lookups happen inside the callback when
     * CustomDialog invokes onViewCreated.
     */
    private static CustomDialog createDialog(Context context, CustomDialog.OnViewCreatedListener onViewCreatedListener, int layoutId) {
        CustomDialog customDialog = new CustomDialog(layoutId, context);
        customDialog.setOnViewCreatedListener(onViewCreatedListener);
        return customDialog;
    }

    /**
     * One-button notice on the dialog_zone_video_in_checking layout. The content text is black,
     * the button text is blue, and the button's label comes from the i_know string resource.
     */
    public static CustomDialog showDeleleZoneVideoDialog(final FragmentActivity activity, final String content, final String buttonName, final View.OnClickListener listener) {
        CustomDialog customDialog = createDialog(activity,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        // Both views are cast to YzTextView, so the layout must declare these ids
                        // with that type or the cast throws ClassCastException.
                        YzTextView tv_confirm = (YzTextView) dialog.findViewById(R.id.tv_confirm);
                        YzTextView tv_content = (YzTextView) dialog.findViewById(R.id.tv_content);
                        tv_content.setText(content);
                        tv_confirm.setText(R.string.i_know);
                        tv_content.setTextColor(activity.getResources().getColor(R.color.black));
                        tv_confirm.setTextColor(activity.getResources().getColor(R.color.blue_text_color));
                        // The listener is attached as given. No code here dismisses the dialog, so
                        // a listener that should close it has to call dismiss itself.
                        tv_confirm.setOnClickListener(listener);
                    }
                },
                R.layout.dialog_zone_video_in_checking
        );
        return customDialog;
    }
    /**
     * Same shape as showDeleleZoneVideoDialog, but on the dialog_call_not_set_up_in_checking
     * layout and with buttonName as the button label.
     */
    public static CustomDialog showCallNotOpenDialog(final FragmentActivity activity, final String content, final String buttonName, final View.OnClickListener listener) {
        CustomDialog customDialog = createDialog(activity,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        // Same YzTextView casts as the zone-video dialog, so this layout must also
                        // use that view type for both ids.
                        YzTextView tv_confirm = (YzTextView) dialog.findViewById(R.id.tv_confirm);
                        YzTextView tv_content = (YzTextView) dialog.findViewById(R.id.tv_content);
                        tv_content.setText(content);
                        tv_confirm.setText(buttonName);
                        tv_content.setTextColor(activity.getResources().getColor(R.color.black));
                        tv_confirm.setTextColor(activity.getResources().getColor(R.color.blue_text_color));
                        tv_confirm.setOnClickListener(listener);
                    }
                },
                R.layout.dialog_call_not_set_up_in_checking
        );
        return customDialog;
    }

    /**
     * Titled list dialog whose rows are the menus strings. The item listener receives the tapped
     * row's position, which indexes straight into menus: tapping the second row gives position 1,
     * that is menus[1].
     */
    public static CustomDialog showAlertDialog(final Context context, final String title, final String[] menus, final AdapterView.OnItemClickListener listener) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                // The title is set without a null check. A null title shows empty text and keeps
                // the view visible, unlike the builders that hide it.
                TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
                ListView menu_list_view = (ListView) dialog.findViewById(R.id.list_view);
                tv_title.setText(title);
                // Each menus entry becomes one row built from dialog_alert_list_item1.
                // ArrayAdapter displays each item's toString(), which for a String is the string
                // itself. An empty array gives a list with no rows.
                menu_list_view.setAdapter(new ArrayAdapter<>(context, R.layout.dialog_alert_list_item1, menus));
                menu_list_view.setOnItemClickListener(listener);
            }
        }, R.layout.dialog_alert_layout1);
        if (customDialog != null) {
            // Width is 90% of the screen width, truncated to whole pixels. A 1080 px screen gives
            // 972.0, stored as 972; a 1081 px screen gives 972.9, which also becomes 972. It is
            // set before show() so the first layout already uses it.
            customDialog.setWidth((int) (ScreenUtils.getScreenWidth(context) * 0.9));
            customDialog.show();
        }
        return customDialog;
    }

    /**
     * Shortest form: confirm label, blue button text, no fixed height, and not cancelable.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context context, CharSequence title, CharSequence content, final View.OnClickListener listener) {
        return showTextSingleButtonDialog(context, title, content, context.getString(R.string.confirm), context.getResources().getColor(R.color.blue_text_color), false, listener, false);
    }

    /**
     * Core one-button dialog. A null title or content hides that view. A textColor of 0 keeps the
     * layout's button color, so a fully transparent color cannot be requested here. A null
     * listener leaves the button without a click handler from this code. isAllowTouchBack goes to
     * setCancelable once the dialog is built.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context activity, final CharSequence title, final CharSequence content, final String buttonName, final int textColor, final boolean isFixHeight, final View.OnClickListener listener, boolean isAllowTouchBack) {
        CustomDialog customDialog = createDialog(activity, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, buttonName);
                dialog.setText(R.id.tv_content, content);
               dialog.setText(R.id.tv_title, title);
                // tvConfirm is looked up after the three setText calls, so the color and listener
                // below apply to the view that already carries buttonName.
                TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                RelativeLayout rlContent = (RelativeLayout) dialog.findViewById(R.id.content_layout);
                // With isFixHeight, the content area is pinned to 120 dp, converted to pixels by
                // DensityUtil. The LayoutParams object the view already holds is edited in place;
                // it is not passed back through setLayoutParams.
                if (isFixHeight) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContent.getLayoutParams();
                    params.height = DensityUtil.dip2px(activity, 120);
                }
                // Only null hides the title. An empty string keeps it visible with no text. Both
                // branches set visibility, so the result does not depend on the layout's default.
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                // Content has no VISIBLE branch, so non-null content keeps whatever visibility the
                // layout declares.
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                // Here 0 is the "keep the layout color" value, unlike the -1 used by the long-text
                // and two-button builders. Callers that pass -1 here get opaque white.
                if (textColor != 0) {
                    tvConfirm.setTextColor(textColor);
                }
                // With no listener the button gets no handler here, so tapping it does not close
                // the dialog through this code.
                if (listener != null) {
                    tvConfirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_text_single_button);

        // Every overload that delegates here passes false.
        customDialog.setCancelable(isAllowTouchBack);
        return customDialog;
    }

    /**
     * Custom label, default blue button color, no fixed height, not cancelable.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context context, CharSequence title, CharSequence content, final String buttonName, final View.OnClickListener listener) {
        return showTextSingleButtonDialog(context, title, content, buttonName, context.getResources().getColor(R.color.blue_text_color), false, listener, false);
    }

    /**
     * Confirm label and blue color; the caller chooses only isFixHeight.
     */
    public static CustomDialog showTextSingleButtonDialog(final Context context, final CharSequence title, final CharSequence content, final boolean isFixHeight, final View.OnClickListener listener) {
        return showTextSingleButtonDialog(context, title, content, context.getString(R.string.confirm), context.getResources().getColor(R.color.blue_text_color), isFixHeight, listener, false);
    }

    /**
     * Long-text variant with the confirm label and blue button color. The FragmentActivity is only
     * used as a Context.
     */
    public static CustomDialog showLongTextSingleButtonDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content, final View.OnClickListener listener) {
        return showLongTextSingleButtonDialog(activity, title, content, activity.getString(R.string.confirm), activity.getResources().getColor(R.color.blue_text_color), listener);
    }

    public static CustomDialog showLongTextSingleButtonDialog(final Context context, final CharSequence title, final CharSequence content, final String buttonName, final int textColor, final View.OnClickListener listener) {
        // Fills both size arguments with 0, content gravity with -1 (keep the layout's gravity)
        // and content color with -1 (keep the layout's color).
        return showLongTextSingleButtonDialog(context, title, content, 0, 0, -1, buttonName, textColor, -1, listener);
    }

    /**
     * Core long-text one-button dialog on dialog_long_text_single_button. Each optional setting
     * has its own skip value: -1 for gravity, button color and content color, while the sizes go
     * straight to CustomDialog.setText. Null title or content hides that view. Unlike the plain
     * single-button form, it has no fixed-height option and never calls setCancelable.
     */
    public static CustomDialog showLongTextSingleButtonDialog(final Context context, final CharSequence title, final CharSequence content, final int titleSize, final int contentSize, final int contentGravity, final String buttonName, final int textColor, final int contentColor, final View.OnClickListener listener) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, buttonName);
                // The content and title sizes go to CustomDialog.setText's three-argument form.
                // Both overloads above pass 0 for each.
                dialog.setText(R.id.tv_content, content, contentSize);
                // Both sizes are logged every time the view is built, which helps to see what a
                // caller actually passed.
                LogUtils.i("ContentSize:" + contentSize);
                LogUtils.i("titleSize:" + titleSize);
                dialog.setText(R.id.tv_title, title, titleSize);
                // Both views are looked up after the texts are set, so gravity and colors apply on
                // top of the sized text.
                TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                TextView mTextViewcontent = (TextView) dialog.findViewById(R.id.tv_content);
                // A value of -1 skips setGravity. Android gravity constants are non-negative bit
                // flags (Gravity.CENTER is 17), so -1 never collides with a real gravity.
                if (contentGravity != -1) {
                    mTextViewcontent.setGravity(contentGravity);
                }
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                // The skip value is -1, which equals Color.WHITE (0xFFFFFFFF). Opaque white
                // therefore cannot be set through textColor or contentColor, while 0 is applied as
                // a real, fully transparent color.
                if (textColor != -1) {
                    tvConfirm.setTextColor(textColor);
                }
                if (contentColor != -1) {
                    mTextViewcontent.setTextColor(contentColor);
                }
                if (listener != null) {
                    tvConfirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_long_text_single_button);
        return customDialog;
    }

    /**
     * Custom label with the default blue button color and default sizes, gravity and content
     * color.
     */
    public static CustomDialog showLongTextSingleButtonDialog(final Context context, final CharSequence title, final CharSequence content, final String buttonName, final View.OnClickListener listener) {
        return showLongTextSingleButtonDialog(context, title, content, buttonName, context.getResources().getColor(R.color.blue_text_color), listener);
    }

    /**
     * Untitled cancel/confirm dialog whose confirm button is bold. The context must be a
     * FragmentActivity, or the cast throws ClassCastException before anything is built.
     */
    public static CustomDialog showTextBoldDialog(final Context context, final CharSequence content, final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        // Goes through the ten-argument showTextTwoButtonDialog, which shows the dialog before
        // returning. The bold step below relies on tv_right_button being findable once that call
        // returns. Both colors are dialog_back_ok, the left read through ResourceUtils and the
        // right through the context's resources.
        CustomDialog customDialog = showTextTwoButtonDialog((FragmentActivity) context, null, content, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), leftListener, rightListener, ResourceUtils.getColor(R.color.dialog_back_ok), context.getResources().getColor(R.color.dialog_back_ok), -1);
        TextView tv_right_button = (TextView) customDialog.findViewById(R.id.tv_right_button);
        // Typeface.defaultFromStyle(BOLD) swaps in the default bold typeface rather than a bold
        // form of any font the layout set.
        tv_right_button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return customDialog;
    }

    /**
     * Convenience form that always shows the dialog (autoShow is true).
     */
    public static CustomDialog showTextTwoButtonDialog(final Context context, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int leftColor, final int rightColor, final int autoDismiss) {
        return showTextTwoButtonDialog(true, context, title, content, leftButton, rightButton, leftListener, rightListener, leftColor, rightColor, autoDismiss);
    }

    /**
     * Two-button dialog on dialog_text_two_button. A null listener is replaced by one that only
     * dismisses, so each button closes the dialog by default. A caller-supplied listener takes
     * over completely and must dismiss itself if needed. Colors use -1 as "keep the layout color".
     */
    public static CustomDialog showTextTwoButtonDialog(final boolean autoShow, final Context context, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int leftColor, final int rightColor, final int autoDismiss) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_content, content);
                dialog.setText(R.id.tv_title, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                // Only null hides the content. An empty CharSequence leaves the view in its layout
                // visibility with empty text.
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                TextView mTextViewLeft = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView mTextViewRight = (TextView) dialog.findViewById(R.id.tv_right_button);
                // The fallback listener captures the dialog passed to onViewCreated, so it
                // dismisses exactly this dialog instance.
                if (leftListener != null) {
                    mTextViewLeft.setOnClickListener(leftListener);
                } else {
                    mTextViewLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                if (rightListener != null) {
                    mTextViewRight.setOnClickListener(rightListener);
                } else {
                    mTextViewRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                // Labels are set unconditionally. A null label leaves the button blank instead of
                // keeping the layout text, which differs from showTitleContentTwoButtonDialog.
                mTextViewLeft.setText(leftButton);
                mTextViewRight.setText(rightButton);
                if (leftColor != -1) {
                    mTextViewLeft.setTextColor(leftColor);
                }
                if (rightColor != -1) {
                    mTextViewRight.setTextColor(rightColor);

                }
            }
        }, R.layout.dialog_text_two_button);
        if (autoShow && customDialog != null) {
            customDialog.show();
        }
        return customDialog;
    }
    /**
     * Title, content and two buttons on a layout whose buttons are tv_cancel and tv_confirm.
     * TextUtils.isEmpty treats null and "" alike, so an empty title or label keeps the layout's
     * text, and only empty content is hidden. Null listeners attach nothing, so unlike
     * showTextTwoButtonDialog there is no default dismiss.
     */
    public static CustomDialog showTitleContentTwoButtonDialog(final boolean autoShow, final Context context, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int leftColor, final int rightColor) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView mTextViewTitle = (TextView) dialog.findViewById(R.id.tv_title);
                TextView mTextViewContent = (TextView) dialog.findViewById(R.id.tv_content);
                TextView mTextViewLeft = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView mTextViewRight = (TextView) dialog.findViewById(R.id.tv_confirm);
                // The title never gets hidden here. Passing null or "" simply leaves whatever the
                // layout put in tv_title.
                if (!TextUtils.isEmpty(title)){
                    mTextViewTitle.setText(title);
                }
                if (TextUtils.isEmpty(content)){
                    mTextViewContent.setVisibility(View.GONE);
                }else {
                    mTextViewContent.setText(content);
                }
                if (!TextUtils.isEmpty(leftButton)){
                    mTextViewLeft.setText(leftButton);
                }
                if (!TextUtils.isEmpty(rightButton)){
                    mTextViewRight.setText(rightButton);
                }
                if (leftListener!=null){
                    mTextViewLeft.setOnClickListener(leftListener);
                }
                if (rightListener!=null){
                    mTextViewRight.setOnClickListener(rightListener);
                }
                // Same -1 skip value as the other two-button builders, so Color.WHITE cannot be
                // applied to either button.
                if (leftColor != -1) {
                    mTextViewLeft.setTextColor(leftColor);
                }
                if (rightColor != -1) {
                    mTextViewRight.setTextColor(rightColor);
                }
            }
        },R.layout.dialog_show_title_content_two_button);
        if (autoShow && customDialog != null) {
            customDialog.show();
        }
        return customDialog;
    }

    /**
     * Title, content and three buttons side by side; as showTitleContentTwoButtonDialog, empty
     * texts keep the layout's and the listeners decide whether a click closes the dialog. Colors
     * use the -1 sentinel.
     */
    public static CustomDialog showTitleContentThreeButtonDialog(final boolean autoShow, final Context context, final CharSequence title, final CharSequence content, final String firstButton, final String secondButton, final String lastButton, final View.OnClickListener firstListener, final View.OnClickListener secondListener, final View.OnClickListener lastListener, final int firstColor, final int secondColor, final int lastColor) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView mTextViewTitle = (TextView) dialog.findViewById(R.id.tv_title);
                TextView mTextViewContent = (TextView) dialog.findViewById(R.id.tv_content);
                // Index 0, 1 and 2 of these four parallel arrays belong to the left, center and
                // right buttons. The first, second and last parameters therefore land on the same
                // button by position.
                TextView[] buttons = {(TextView) dialog.findViewById(R.id.tv_left_button), (TextView) dialog.findViewById(R.id.tv_center_button), (TextView) dialog.findViewById(R.id.tv_right_button)};
                String[] texts = {firstButton, secondButton, lastButton};
                View.OnClickListener[] listeners = {firstListener, secondListener, lastListener};
                int[] colors = {firstColor, secondColor, lastColor};
                // As in the two-button form, an empty title keeps the layout's text instead of
                // hiding the view.
                if (!TextUtils.isEmpty(title)) {
                    mTextViewTitle.setText(title);
                }
                if (TextUtils.isEmpty(content)) {
                    mTextViewContent.setVisibility(View.GONE);
                } else {
                    mTextViewContent.setText(content);
                }
                // One pass per button applies three independent rules: non-empty text replaces the
                // layout label, a non-null listener is attached, and any color other than -1 is
                // applied. For example, colors {-1, Color.RED, -1} recolor only the center button,
                // and texts {"", "Ok", null} relabel only the center one.
                for (int i = 0; i < buttons.length; i++) {
                    if (!TextUtils.isEmpty(texts[i])) {
                        buttons[i].setText(texts[i]);
                    }
                    if (listeners[i] != null) {
                        buttons[i].setOnClickListener(listeners[i]);
                    }
                    if (colors[i] != -1) {
                        buttons[i].setTextColor(colors[i]);
                    }
                }
            }
        }, R.layout.dialog_show_title_content_three_button);
        if (autoShow && customDialog != null) {
            customDialog.show();
        }
        return customDialog;
    }

    /**
     * 多行标题 多行内容 取消确定提示框
     *
     * @param context           上下文
     * @param title             标题
     * @param content           内容
     * @param leftButton        左边按钮内容
     * @param rightButton       右边按钮内容
     * @param leftListener      左边按钮监听
     * @param rightListener     右边按钮监听
     * @param leftColor         左边颜色
     * @param rightColor        右边颜色
     */
    public static CustomDialog showMoreRowTextTwoButtonDialog(final Context context, final CharSequence title, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int leftColor, final int rightColor, final int autoDismiss) {

        // Same wiring as showTextTwoButtonDialog on the multi-row layout. Null title or content
        // hides the view, null listeners fall back to dismiss, labels are set unconditionally, and
        // -1 keeps a color.
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                // Texts are set before the visibility checks, which hide only on null. An empty
                // title still leaves the title view visible.
                dialog.setText(R.id.tv_content, content);
                dialog.setText(R.id.tv_title, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                TextView mTextViewLeft = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView mTextViewRight = (TextView) dialog.findViewById(R.id.tv_right_button);
                if (leftListener != null) {
                    mTextViewLeft.setOnClickListener(leftListener);
                } else {
                    mTextViewLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                if (rightListener != null) {
                    mTextViewRight.setOnClickListener(rightListener);
                } else {
                    mTextViewRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                mTextViewLeft.setText(leftButton);
                mTextViewRight.setText(rightButton);
                if (leftColor != -1) {
                    mTextViewLeft.setTextColor(leftColor);
                }
                if (rightColor != -1) {
                    mTextViewRight.setTextColor(rightColor);

                }
            }
        }, R.layout.dialog_more_raw_text_two_button);
        return customDialog;
    }

    /**
     * Untitled cancel/confirm dialog, shown at once through the ten-argument overload. Both
     * buttons use dialog_back_ok, and null listeners fall back to dismiss.
     */
    public static CustomDialog showTextTwoButtonDialog(Context context, CharSequence content, final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        return showTextTwoButtonDialog(context, null, content, ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.confirm), leftListener, rightListener, ResourceUtils.getColor(R.color.dialog_back_ok), context.getResources().getColor(R.color.dialog_back_ok), -1);
    }


    /**
     * 普通弹框，两个按钮
     *
     * @param context       上下文
     * @param content       内容
     * @param leftListener  左边按钮监听
     * @param rightListener 右边按钮监听
     * @param leftButton    左边按钮
     * @param rightButton   右边按钮
     */
    public static CustomDialog showTextTwoButtonDialog(Context context, CharSequence content, String leftButton, String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener) {
        // Left color -1 keeps the layout's color for the left button; the right button uses
        // dialog_back_ok. The dialog is shown at once.
        return showTextTwoButtonDialog(context, null, content, leftButton, rightButton, leftListener, rightListener, -1, context.getResources().getColor(R.color.dialog_back_ok), -1);
    }

    /**
     * 三个选项的bottomdialog
     * @param bv                    当前VIew基类
     * @param title                 标题
     * @param topContent            中间内容
     * @param bottomContent         底部内容
     * @param firstButton           第一个按钮
     * @param secondButton          第二个按钮
     * @param lastButton            第三个按钮
     * @param firstListener         第一个按钮监听
     * @param secondListener        第二个监听
     * @param lastListener          第三个监听
     * @param firstColor            第一个颜色
     * @param secondColor           第二个颜色
     * @param lastColor             第三个颜色
     * @param res                   货币类型
     */
    public static CustomDialog showTextThreeButtonDialog(final BaseView bv, final CharSequence title, final CharSequence topContent, final CharSequence bottomContent, final String firstButton, final String secondButton, final String lastButton, final View.OnClickListener firstListener, final View.OnClickListener secondListener, final View.OnClickListener lastListener, final int firstColor, final int secondColor, final int lastColor, final int res) {
        // Built with bv.getContext(), so the BaseView must already have a context. Null title or
        // content rows are hidden. Null listeners leave a button without a handler, so no button
        // dismisses by default here.
        CustomDialog customDialog = createDialog(bv.getContext(),
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {
                        // The currency icon resource res is applied to yiv_currency first, before
                        // any text. Its handling of unusual ids is up to
                        // CustomDialog.setImageResrouce.
                        dialog.setImageResrouce(R.id.yiv_currency, res);
                        dialog.setText(R.id.tv_content_top, topContent);
                        dialog.setText(R.id.tv_content_bottom, bottomContent);
                        dialog.setText(R.id.tv_title, title);
                        if (title == null) {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                        }else {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                        }
                        if (topContent == null) {
                            dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                        }
                        if (bottomContent == null) {
                            dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                        }
                        // mTextViewTop, mTextViewBottom and mTextViewLast are the left, center and
                        // right buttons, in that order, and receive the first, second and last
                        // parameters.
                        TextView mTextViewTop = (TextView) dialog.findViewById(R.id.tv_left_button);
                        TextView mTextViewBottom = (TextView) dialog.findViewById(R.id.tv_center_button);
                        TextView mTextViewLast = (TextView) dialog.findViewById(R.id.tv_right_button);
                        if (firstListener != null) {
                            mTextViewTop.setOnClickListener(firstListener);
                        }
                        if (secondListener != null) {
                            mTextViewBottom.setOnClickListener(secondListener);
                        }
                        if (lastListener != null) {
                            mTextViewLast.setOnClickListener(lastListener);
                        }
                        // Labels are set unconditionally, so a null label blanks the layout's text
                        // rather than keeping it.
                        mTextViewTop.setText(firstButton);
                        mTextViewBottom.setText(secondButton);
                        mTextViewLast.setText(lastButton);
                        if (firstColor != -1) {
                            mTextViewTop.setTextColor(firstColor);
                        }
                        if (secondColor != -1) {
                            mTextViewBottom.setTextColor(secondColor);
                        }
                        if (lastColor != -1) {
                            mTextViewLast.setTextColor(lastColor);
                        }
                    }
                },
                R.layout.dialog_text_three_button
        );

        return customDialog;
    }

    /**
     * 编辑照片中的三个按钮
     */
    public static CustomDialog showEditPhotoDialog(final FragmentActivity activity, final CharSequence title, final CharSequence topContent, final CharSequence bottomContent, final View.OnClickListener topContentListener, final View.OnClickListener bottomContentListener) {
        // Only the two content rows take listeners; the title row is plain text. Null title or row
        // text hides that view. There is no VISIBLE branch, so non-null values keep the layout's
        // visibility.
        CustomDialog customDialog = createDialog(activity,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        dialog.setText(R.id.tv_title, title);
                        if (title == null) {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                        }
                        dialog.setText(R.id.tv_content_top, topContent);
                        if (topContent == null) {
                            dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                        }
                        dialog.setText(R.id.tv_content_bottom, bottomContent);
                        if (bottomContent == null) {
                            dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                        }
                        // The rows are looked up after any hiding. A hidden row still gets its
                        // listener, but a GONE view cannot receive taps.
                        TextView textViewTopContent = (TextView) dialog.findViewById(R.id.tv_content_top);
                        TextView textViewBottomContent = (TextView) dialog.findViewById(R.id.tv_content_bottom);

                        if (topContentListener != null) {
                            textViewTopContent.setOnClickListener(topContentListener);
                        }
                        if (bottomContentListener != null) {
                            textViewBottomContent.setOnClickListener(bottomContentListener);
                        }

                    }
                },
                R.layout.dialog_edit_photo
        );
        if (customDialog != null) {
            customDialog.show();
        }
        return customDialog;
    }

    /**
     * 添加照片或视频
     */
    public static CustomDialog addPhotoAndVideoDialog(final Context context, final String firstTitle, final String secondTitle, final View.OnClickListener takePhotoListener, final View.OnClickListener choosePhotoListener) {
        // Two option rows and a cancel row, anchored at the bottom of the screen. Option texts and
        // listeners are applied as given, so a null listener clears that row's handler, while
        // cancel always dismisses.
        CustomDialog customDialog = createDialog(context,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {
                        // Each row is looked up twice, once to set its text and once again to
                        // attach its listener; both lookups return the same view.
                        TextView takePhoto = (TextView) dialog.findViewById(R.id.tabke_photo);
                        takePhoto.setText(firstTitle);
                        TextView choosePhoto = (TextView) dialog.findViewById(R.id.choose_photo_album);
                        choosePhoto.setText(secondTitle);
                        dialog.findViewById(R.id.tabke_photo).setOnClickListener(takePhotoListener);
                        dialog.findViewById(R.id.choose_photo_album).setOnClickListener(choosePhotoListener);
                        dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                },
                R.layout.dialog_add_photo_layout
        );
        // Moves the window to the bottom before the caller shows it. The current attributes are
        // copied into a fresh LayoutParams first, so width, height, flags and the other fields
        // already on the window survive. Only gravity changes when the copy is written back.
        Window win = customDialog.getWindow();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(win.getAttributes());
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        return customDialog;
    }

    /**
     * 更多操作 举报 分享
     */
    public static CustomDialog showMoreOperateDialog(final FragmentActivity activity, final View.OnClickListener topListener, final View.OnClickListener centerListener, final View.OnClickListener bottomListener, final String shareString) {
        // Maps the listeners by position onto showVerticalTextThreeDialog. topListener goes on the
        // title row (shareString), centerListener on the top row (the fixed "举报" label), and
        // bottomListener on the bottom row, which is hidden because its text is null. A null
        // shareString also hides the title and its divider.
        return showVerticalTextThreeDialog(activity, shareString, "举报", null, topListener, centerListener, bottomListener);
    }

    /**
     * 竖直排列三个TextView
     *
     * @param activity              上下文
     * @param title                 标题
     * @param topContent            顶部内容
     * @param bottomContent         底部内容
     * @param titleListener         title监听
     * @param topContentListener    顶部内容监听
     * @param bottomContentListener 底部内容监听
     */
    public static CustomDialog showVerticalTextThreeDialog(final FragmentActivity activity, final CharSequence title, final CharSequence topContent, final CharSequence bottomContent, final View.OnClickListener titleListener, final View.OnClickListener topContentListener, final View.OnClickListener bottomContentListener) {
        // Vertical stack of a title row and two content rows, each clickable when given a
        // listener.
        CustomDialog customDialog = createDialog(activity,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        dialog.setText(R.id.tv_title, title);
                        // A null title hides the title and makes line_first INVISIBLE rather than
                        // GONE, so the divider keeps its space in the layout.
                        if (title == null) {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                            dialog.findViewById(R.id.line_first).setVisibility(View.INVISIBLE);
                        }
                        dialog.setText(R.id.tv_content_top, topContent);
                        // Null rows are hidden. Non-null ones keep the layout's visibility, since
                        // no branch sets VISIBLE.
                        if (topContent == null) {
                            dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                        }
                        dialog.setText(R.id.tv_content_bottom, bottomContent);
                        if (bottomContent == null) {
                            dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                        }
                        TextView textViewTitle = (TextView) dialog.findViewById(R.id.tv_title);
                        TextView textViewTopContent = (TextView) dialog.findViewById(R.id.tv_content_top);
                        TextView textViewBottomContent = (TextView) dialog.findViewById(R.id.tv_content_bottom);

                        if (titleListener != null) {
                            textViewTitle.setOnClickListener(titleListener);
                        }
                        if (topContentListener != null) {
                            textViewTopContent.setOnClickListener(topContentListener);
                        }
                        if (bottomContentListener != null) {
                            textViewBottomContent.setOnClickListener(bottomContentListener);
                        }
                    }
                },
                R.layout.dialog_more_operate
        );
        if (customDialog != null) {
            customDialog.show();
        }
        return customDialog;
    }

    /**
     * The default tip is the loading string, read through BaseApplication's context rather than
     * the one passed in.
     */
    public static CustomDialog showCommonLoadingDialog(Context context) {
        return showCommonLoadingDialog(context, BaseApplication.getAppContext().getString(R.string.loading));
    }

    /**
     * 加载 进度中圈圈的dialog
     */
    public static CustomDialog showCommonLoadingDialog(Context context, final String loadingTip) {
        // Loading dialog whose frame animations start as soon as its view is built. A null tip
        // keeps the layout's own text.
        CustomDialog customDialog = createDialog(context,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        if (loadingTip != null) {
                            dialog.setText(R.id.tv_loading_tip, loadingTip);
                        }
                        // Overwrites the shared static progressBg on every build, replacing any
                        // drawable kept from an earlier loading dialog.
                        progressBg = dialog.findViewById(R.id.iv_Progress).getBackground();

                        // Both backgrounds must be AnimationDrawable instances or the casts throw
                        // ClassCastException. The null checks only catch views with no background
                        // at all, because casting null succeeds.
                        AnimationDrawable dotProgressBg = (AnimationDrawable) dialog.findViewById(R.id.dot_progress).getBackground();
                        if (progressBg != null) {
                            ((AnimationDrawable) progressBg).start();
                        }
                        if (dotProgressBg != null) {
                            dotProgressBg.start();
                        }
                    }
                },
                R.layout.dialog_common_loading
        );
        // Only cancelling by touching outside is switched off here; back-key handling is left as
        // CustomDialog has it.
        customDialog.setCanceledOnTouchOutside(false);
        return customDialog;
    }

    /**
     * 星钻不足提示框
     */
    public static CustomDialog showZhaiQuanNotEnoughDialog(final BaseView context, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final String content, final String rightButton) {
        // Hides the title and passes a null left label, so the left button keeps the layout text.
        // The right button still triggers the recharge step of the full overload.
        return showDiamondNotEnoughDialog(context, false, leftListener, rightListener, content, null, rightButton);
    }

    /**
     * 星钻不足提示框
     */
    public static CustomDialog showDiamondNotEnoughDialog(final BaseView context, final boolean isShowTitle, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final String content, final String leftButton, final String rightButton) {
        // Built on context.getBaseActivity(). isShowTitle picks the title's visibility, null
        // labels keep the layout's text, and a null left listener leaves that button without a
        // handler.
        CustomDialog customDialog = createDialog(context.getBaseActivity(),
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        TextView mTextViewContent = (TextView) dialog.findViewById(R.id.tv_content);
                        if (isShowTitle) {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                        }else{
                            dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                        }
                        // Content is set unconditionally. Null content shows empty text and the
                        // view stays visible.
                        mTextViewContent.setText(content);
                        TextView mLeftTextView = (TextView) dialog.findViewById(R.id.tv_left_button);
                        TextView mRightTextView = (TextView) dialog.findViewById(R.id.tv_right_button);
                        if (leftButton != null) {
                            mLeftTextView.setText(leftButton);
                        }
                        if (rightButton != null) {
                            mRightTextView.setText(rightButton);
                        }
                        if (leftListener != null) {
                            mLeftTextView.setOnClickListener(leftListener);
                        }
                        // The right button always gets this wrapper, even when rightListener is
                        // null, so tapping it always reaches the recharge check.
                        mRightTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The caller's listener runs first and the recharge request
                                // second, so whatever the caller does on this click happens before
                                // the recharge screen is requested.
                                if (rightListener != null) {
                                    rightListener.onClick(v);
                                }
                                // getBaseActivity() is read again at click time. Only when it is a
                                // RootActivity is isJump raised and the recharge intent type sent
                                // through the IProviderApp singleton. isJump stays true until
                                // setIsJump(false), and this wrapper never dismisses the dialog.
                                if(context.getBaseActivity()instanceof  RootActivity) {
                                    isJump = true;
                                    if (context != null) {
                                        SingletonServiceHelper.getInstance().getSingleton(IProviderApp.class).appIntent(context, IntentConstants.INTENT_TYPE_RECHARGE, null);
                                    }
                                }

                            }
                        });

                    }
                },
                R.layout.dialog_diamond_not_enough
        );
        return customDialog;
    }

    /**
     * 钻石不足提示框，没有标题
     */
    public static CustomDialog showDiamondNotEnoughDialogWithoutTitle(final BaseView context, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final String content) {
        // No title, and both labels come from the layout. The right button still performs the
        // recharge step.
        return showDiamondNotEnoughDialog(context, false, leftListener, rightListener, content, null, null);
    }

    /**
     * 钻石不足
     */
    public static CustomDialog showDiamondNotEnoughDialog(final BaseView context, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final String content) {
        // Title shown and both labels from the layout; otherwise identical to the untitled form.
        return showDiamondNotEnoughDialog(context, true, leftListener, rightListener, content, null, null);
    }

    /**
     * 银币不足 原来钻石提示框
     */
    public static CustomDialog showYinbiNotEnoughDialogInRoom(final Context activity, final View.OnClickListener diamondExchageListener) {
        // Two-button prompt: cancel always dismisses, and the right button runs
        // diamondExchageListener as given without any dismiss here. Strings come from
        // BaseApplication's context, while the color comes from the passed context.
        CustomDialog customDialog = createDialog(activity,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {
                        // The top row shows whatever StringUtils.processColor returns for the
                        // no_enough_yinbi message, the firefly_text_color value and a one-element
                        // array holding the no_enough string.
                        dialog.setText(R.id.tv_content_top, StringUtils.processColor(BaseApplication.getAppContext().getString(R.string.no_enough_yinbi), activity.getResources().getColor(R.color.firefly_text_color), new String[]{BaseApplication.getAppContext().getString(R.string.no_enough)}));

                        TextView cancel = (TextView) dialog.findViewById(R.id.tv_left_button);
                        TextView mDiamondExchange = (TextView) dialog.findViewById(R.id.tv_right_button);
                        cancel.setText(BaseApplication.getAppContext().getString(R.string.cancel));
                        // The right label comes from a string resource id, while cancel is read as
                        // a string first; both forms end in TextView.setText.
                        mDiamondExchange.setText(R.string.orange_diamond_exchange);

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();

                            }
                        });
                        mDiamondExchange.setOnClickListener(diamondExchageListener);
                    }
                },
                R.layout.dialog_yinbi_not_enough
        );

        return customDialog;

    }

    /**
     * Warning dialog whose checks use TextUtils.isEmpty, so null and "" both hide the title,
     * content or button. Every branch sets visibility explicitly. The content is set with size 16
     * through CustomDialog.setText.
     */
    public static CustomDialog showLiveWarningDialog(final Context context, final CharSequence title, final CharSequence content, final String buttonName, final View.OnClickListener listener) {
        CustomDialog customDialog = createDialog(context,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(CustomDialog dialog) {
                        dialog.setText(R.id.tv_confirm, buttonName);
                        dialog.setText(R.id.tv_content, content, 16);
                        dialog.setText(R.id.tv_title, title);

                        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                        TextView mContent = (TextView) dialog.findViewById(R.id.tv_content);

                        // Because both branches set visibility, a reused dialog whose
                        // onViewCreated runs again shows or hides the title to match the current
                        // value.
                        if (TextUtils.isEmpty(title)) {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                        } else {
                            dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(content)) {
                            dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                        } else {
                            dialog.findViewById(R.id.tv_content).setVisibility(View.VISIBLE);
                        }
                        // A visible button also turns off cancel-on-outside-touch. With no button
                        // this setting is left unchanged. The call happens inside the callback, so
                        // it takes effect when the views are built, not at construction.
                        if (TextUtils.isEmpty(buttonName)) {
                            dialog.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
                        }else {
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
                        }
                        if (listener != null) {
                            tvConfirm.setOnClickListener(listener);
                        }
                    }
                },
                R.layout.dialog_live_waring
        );
        return customDialog;
    }


    /**
     * Bottom sheet with two option rows and cancel, using the tv_photograph and tv_select_album
     * ids of dialog_select_photo_button for whatever texts the caller passes. Null texts hide a
     * row.
     */
    public static CustomDialog zoneAudioOptionDialog(final FragmentActivity activity, final CharSequence topContent, final CharSequence bottomContent, final View.OnClickListener topContentListener, final View.OnClickListener bottomContentListener) {
        CustomDialog customDialog = createDialog(activity,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {

                        dialog.setText(R.id.tv_photograph, topContent);
                        if (topContent == null) {
                            dialog.findViewById(R.id.tv_photograph).setVisibility(View.GONE);
                        }
                        dialog.setText(R.id.tv_select_album, bottomContent);
                        if (bottomContent == null) {
                            dialog.findViewById(R.id.tv_select_album).setVisibility(View.GONE);
                        }
                        TextView textViewTopContent = (TextView) dialog.findViewById(R.id.tv_photograph);
                        TextView textViewBottomContent = (TextView) dialog.findViewById(R.id.tv_select_album);
                        // Applied every time, even when that row is hidden, and overrides the
                        // layout's color for the bottom row.
                        textViewBottomContent.setTextColor(Color.RED);
                        TextView textViewCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

                        if (topContentListener != null) {
                            textViewTopContent.setOnClickListener(topContentListener);
                        }
                        if (bottomContentListener != null) {
                            textViewBottomContent.setOnClickListener(bottomContentListener);
                        }
                        // Cancel always dismisses. The option listeners are attached only when
                        // non-null and do not dismiss here.
                        textViewCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                },
                R.layout.dialog_select_photo_button
        );
        // Unlike addPhotoAndVideoDialog, gravity is set directly through Window.setGravity, and
        // the dialogstyle window animation is applied as well.
        Window win = customDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogstyle);
        return customDialog;
    }

    /**
     * Non-cancelable one-button dialog with caller-chosen content gravity. Gravity is applied
     * unconditionally, so callers must pass a real Gravity value; this overload has no -1 skip.
     * btnTextColor uses 0 as "keep the layout color".
     */
    public static CustomDialog showTextSingleButtonDialog(final Context context, final CharSequence title, final CharSequence content, final int contentGravity, final String buttonName, final int btnTextColor, final View.OnClickListener listener) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, buttonName);
                dialog.setText(R.id.tv_content, content);
                dialog.setText(R.id.tv_title, title);
                TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                TextView mTextViewcontent = (TextView) dialog.findViewById(R.id.tv_content);
                mTextViewcontent.setGravity(contentGravity);
                if (title == null) {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                }else {
                    dialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
                }
                if (btnTextColor != 0) {
                    tvConfirm.setTextColor(btnTextColor);
                }
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                if (listener != null) {
                    tvConfirm.setOnClickListener(listener);
                }
            }
        }, R.layout.dialog_text_single_button);

        // Always non-cancelable, unlike the eight-argument overload, where the caller decides.
        customDialog.setCancelable(false);
        return customDialog;
    }

    /**
     * Read side of the shared flag raised by the recharge path of showDiamondNotEnoughDialog.
     */
    public static boolean isJump() {
        return isJump;
    }

    /**
     * The only method in this class that can lower isJump again after the recharge path raised it.
     */
    public static void setIsJump(boolean isJump) {
        CustomDialogUtils.isJump = isJump;
    }

    /**
     * The title uses the tv_name id of dialog_single_call_end. When isShowTitle is true, title
     * must be non-null because title.length() is called, and an empty title keeps the layout's
     * text. The left button always dismisses. The right button gets onClickListener as given and
     * does not dismiss here. Touch-outside cancelling is off.
     */
    public static CustomDialog showTitleVisibleTwoBtnDialog(final Context context, final boolean isShowTitle, final String title, final String content, final String leftButton, final String rightButton, final View.OnClickListener onClickListener) {
        CustomDialog dialogs = createDialog(context,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {
                        TextView mTextViewContent = (TextView) dialog.findViewById(R.id.tv_content);
                        TextView mTextViewTitle = (TextView) dialog.findViewById(R.id.tv_name);

                        if (isShowTitle) {
                            dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                            if (title.length() > 0) {
                                mTextViewTitle.setText(title);
                            }
                        }else{
                            dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                        }
                        // Content is set unconditionally; null shows empty text.
                        mTextViewContent.setText(content);
                        TextView mLeftTextView = (TextView) dialog.findViewById(R.id.tv_left_button);
                        TextView mRightTextView = (TextView) dialog.findViewById(R.id.tv_right_button);
                        if (leftButton != null) {
                            mLeftTextView.setText(leftButton);
                        }
                        if (rightButton != null) {
                            mRightTextView.setText(rightButton);
                        }

                        // The left button ignores any caller input and only dismisses. All caller
                        // behavior goes through the right button.
                        mLeftTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        mRightTextView.setOnClickListener(onClickListener);

                    }
                },
                R.layout.dialog_single_call_end
        );
        dialogs.setCanceledOnTouchOutside(false);
        return dialogs;
    }

    /**
     * 确定和取消的弹框
     *
     * @param context       上下文
     * @param content       内容
     * @param leftButton    左边按钮 取消
     * @param rightButton   右边按钮 确定
     * @param rightListener 右边按钮监听
     */
    public static CustomDialog sureAndCancleCommonDialog(Context context, CharSequence content, String leftButton, String rightButton, final View.OnClickListener rightListener, final int flag) {
        // Passes a null left listener, so the left button falls back to a plain dismiss.
        return sureAndCancleCommonDialog(context, content, leftButton, rightButton, null, rightListener, flag);
    }

    /**
     * Content-only confirm dialog on dialog_buy_vip. Null content hides the text, and null
     * listeners fall back to dismiss. Labels are set unconditionally, so a null label blanks the
     * button. No colors are touched.
     */
    public static CustomDialog sureAndCancleCommonDialog(Context context, final CharSequence content, final String leftButton, final String rightButton, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final int flag) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_content, content);
                if (content == null) {
                    dialog.findViewById(R.id.tv_content).setVisibility(View.GONE);
                }
                TextView mTextViewLeft = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView mTextViewRight = (TextView) dialog.findViewById(R.id.tv_right_button);
                if (leftListener != null) {
                    mTextViewLeft.setOnClickListener(leftListener);
                } else {
                    mTextViewLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                if (rightListener != null) {
                    mTextViewRight.setOnClickListener(rightListener);
                } else {
                    mTextViewRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                mTextViewLeft.setText(leftButton);
                mTextViewRight.setText(rightButton);
            }
        }, R.layout.dialog_buy_vip);
        return customDialog;
    }

    /**
     * 购买VIP 提示框
     */
    public static CustomDialog fireflyTipsDialog(Context context, final String content, final View.OnClickListener listener) {
        // Content plus one right button. The listener is set as given, so a null listener leaves
        // tv_right_button without a handler from this code, and no dismiss is added.
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                TextView mRightButton = (TextView) dialog.findViewById(R.id.tv_right_button);
                tv_content.setText(content);
                mRightButton.setOnClickListener(listener);
            }
        }, R.layout.dialog_vip_tips);
        return customDialog;
    }

    /**
     * Select Currency Type Dialog
     */
    public static CustomDialog selectCurrencyTypeDialog(Context context, final List<WithdrawFireflyEntity.CurrercyInfoBean> msg, final String currencyType, final BaseRecyclerAdapter.OnItemClickListener listener) {
        // Lists the currency entries from msg. The adapter receives msg and currencyType through
        // refreshData before it is attached, and taps go to listener. A new adapter is created
        // each time onViewCreated runs.
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener() {
            @Override
            public void onViewCreated(final CustomDialog dialog) {
                RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.recycler_view);
                // LinearLayoutManager built from a Context alone lays items out vertically.
                rv.setLayoutManager(new LinearLayoutManager(context));
                FireflyWithdrawDialogAdapter adapter = new FireflyWithdrawDialogAdapter(context);
                // Data is loaded before setAdapter, so the first layout pass already sees the full
                // list.
                adapter.refreshData(msg,currencyType);
                adapter.setOnItemClickListener(listener);
                rv.setAdapter(adapter);
            }
        }, R.layout.dialog_select_currency_typy);
        return customDialog;
    }

        /**
        * @Description:没有头部的弹窗 两个按钮
        **/
    public static CustomDialog showWithOutTitleTwoBtnDialog(final FragmentActivity context, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final String content, final String leftButton, final String rightButton) {
        // Reuses dialog_diamond_not_enough with the title always hidden and without the recharge
        // wrapper of showDiamondNotEnoughDialog. Both listeners are attached only when non-null,
        // and neither button dismisses by default.
        CustomDialog dialogs = createDialog(context,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {
                        TextView mTextViewContent = (TextView) dialog.findViewById(R.id.tv_content);
                        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);

                        // Content is set without a null check, so null shows empty text in a
                        // visible view.
                        mTextViewContent.setText(content);
                        TextView mLeftTextView = (TextView) dialog.findViewById(R.id.tv_left_button);
                        TextView mRightTextView = (TextView) dialog.findViewById(R.id.tv_right_button);
                        if (leftButton != null) {
                            mLeftTextView.setText(leftButton);
                        }
                        if (rightButton != null) {
                            mRightTextView.setText(rightButton);
                        }

                        if (leftListener != null) {
                            mLeftTextView.setOnClickListener(leftListener);
                        }
                        if (rightListener != null) {
                            mRightTextView.setOnClickListener(rightListener);
                        }
                    }
                },
                R.layout.dialog_diamond_not_enough
        );
        return dialogs;
    }

    /**
     * 打开房间无头部的两个按钮弹窗
     */
    public static CustomDialog showGoRoomDialog(final FragmentActivity context, final View.OnClickListener leftListener, final View.OnClickListener rightListener, final Spanned content, final String leftButton, final String rightButton) {
        // Same as showWithOutTitleTwoBtnDialog except that content is a Spanned, so any spans in
        // it reach the TextView unchanged.
        CustomDialog dialogs = createDialog(context,
                new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(final CustomDialog dialog) {
                        TextView mTextViewContent = (TextView) dialog.findViewById(R.id.tv_content);
                        // The title is hidden unconditionally, whatever the layout declares.
                        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);

                        mTextViewContent.setText(content);
                        TextView mLeftTextView = (TextView) dialog.findViewById(R.id.tv_left_button);
                        TextView mRightTextView = (TextView) dialog.findViewById(R.id.tv_right_button);
                        if (leftButton != null) {
                            mLeftTextView.setText(leftButton);
                        }
                        if (rightButton != null) {
                            mRightTextView.setText(rightButton);
                        }

                        if (leftListener != null) {
                            mLeftTextView.setOnClickListener(leftListener);
                        }
                        if (rightListener != null) {
                            mRightTextView.setOnClickListener(rightListener);
                        }
                    }
                },
                R.layout.dialog_diamond_not_enough
        );
        return dialogs;
    }
}
