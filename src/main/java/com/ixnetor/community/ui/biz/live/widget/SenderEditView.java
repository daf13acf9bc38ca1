/*
 * Combines a text field, a send button and a barrage-mode button. Tapping the mode button cycles
 * barrageType through off, normal, global and fluorescence. Each step refreshes the label,
 * selected state and hint through updateBarrageView. The hint shows either the card count or the
 * mode's price from the last setBarragePrice. Sending hands the text and the mode to SendCallback,
 * then clears the field. bagToBarrage, setGemBoxKeySecret and reset set the mode from outside and
 * refresh the same way.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.SimpleTextWatcher;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.room.RespBarrageCardBean;

/**
 * 直播间输入框：普通发言或弹幕（普通、全站、荧光三种），弹幕价格显示在输入提示里。
 * 发送交给 SendCallback，发送类型 0 是发言、1 是弹幕。
 */
public class SenderEditView extends LinearLayout implements View.OnClickListener {
    /**
     * These are the values of barrageType. onClick relies on them being 0 to 3 in this order so
     * that % 4 cycles through them.
     */
    public static final int BARRAGE_NONE = 0;
    public static final int BARRAGE_NORMAL = 1;
    public static final int BARRAGE_GLOBAL = 2;
    public static final int BARRAGE_FLUORESCENCE = 3;

    public interface SendCallback {
        boolean canSendBarrage();

        /**
         * barrageType carries the exact mode as one of the BARRAGE_ constants.
         */
        void send(String text, int danmu, int barrageType);
    }

    public EditText edt_content;
    public TextView tv_send;
    private TextView tv_barrage;
    private SendCallback callback;
    private int barrageType = BARRAGE_NONE;
    private RespBarrageCardBean barrageCard;
    private boolean isAnchor;
    private int roomId;

    public SenderEditView(Context context) {
        this(context, null);
    }

    public SenderEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xCC222222);
        inflate(context, R.layout.view_sender_edit, this);
        edt_content = findViewById(R.id.edt_content);
        tv_send = findViewById(R.id.tv_send);
        tv_barrage = findViewById(R.id.tv_barrage);
        tv_send.setOnClickListener(this);
        tv_barrage.setOnClickListener(this);
        // The button stays disabled until the field holds something other than whitespace, and the
        // watcher below keeps it in step.
        tv_send.setEnabled(false);
        edt_content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tv_send.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // Sets the initial off label and plain hint.
        updateBarrageView();
    }

    public void setCallback(SendCallback callback) {
        this.callback = callback;
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setRommId(int roomId) {
        this.roomId = roomId;
    }

    public void setBarragePrice(RespBarrageCardBean bean) {
        this.barrageCard = bean;
        updateBarrageView();
    }

    /**
     * 背包里的弹幕卡：切到对应的弹幕类型
     */
    public void bagToBarrage(int type) {
        barrageType = type;
        updateBarrageView();
    }

    /**
     * 抢宝箱的暗号填进输入框，作为普通发言发出
     */
    public void setGemBoxKeySecret(String key) {
        barrageType = BARRAGE_NONE;
        updateBarrageView();
        edt_content.setText(key);
        // The cursor goes to the end of the key so typing continues after it.
        edt_content.setSelection(edt_content.getText().length());
    }

    public void reset() {
        barrageType = BARRAGE_NONE;
        edt_content.setText(null);
        updateBarrageView();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_barrage) {
            // The level check runs only when leaving off mode. Moving among the barrage modes and
            // back to off is not checked.
            if (barrageType == BARRAGE_NONE && callback != null && !callback.canSendBarrage()) {
                ToastUtils.show(ResourceUtils.getString(R.string.barrage_level_limit));
                return;
            }
            // From fluorescence (3) the next tap wraps to off (0), so a fourth tap returns to
            // plain messages.
            barrageType = (barrageType + 1) % 4;
            updateBarrageView();
        } else if (v == tv_send) {
            // The text is sent untrimmed; trimming only decides whether it counts as empty.
            String text = edt_content.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || callback == null) {
                return;
            }
            callback.send(text, barrageType == BARRAGE_NONE ? 0 : 1, barrageType);
            // The mode is kept after sending, so consecutive barrages need no re-selection.
            edt_content.setText(null);
        }
    }

    private void updateBarrageView() {
        tv_barrage.setSelected(barrageType != BARRAGE_NONE);
        switch (barrageType) {
            case BARRAGE_NORMAL:
                tv_barrage.setText(R.string.barrage_normal);
                // Without price data the hint shows a price of 0.
                edt_content.setHint(priceHint(barrageCard == null ? 0 : barrageCard.price));
                break;
            case BARRAGE_GLOBAL:
                tv_barrage.setText(R.string.barrage_global);
                edt_content.setHint(priceHint(barrageCard == null ? 0 : barrageCard.globalPrice));
                break;
            case BARRAGE_FLUORESCENCE:
                tv_barrage.setText(R.string.barrage_fluorescence);
                edt_content.setHint(priceHint(barrageCard == null ? 0 : barrageCard.fluorescencePrice));
                break;
            default:
                tv_barrage.setText(R.string.barrage_off);
                edt_content.setHint(R.string.say_something);
                break;
        }
    }

    private String priceHint(int price) {
        // Owned cards take precedence over price. With 2 cards, every barrage mode shows the card
        // hint with 2, whatever its price.
        if (barrageCard != null && barrageCard.cardNum > 0) {
            return ResourceUtils.getString(R.string.barrage_card_hint).replace("#1#", String.valueOf(barrageCard.cardNum));
        }
        // #1# in the string is replaced by the price, so a price of 10 puts 10 in its place.
        return ResourceUtils.getString(R.string.barrage_price_hint).replace("#1#", String.valueOf(price));
    }
}
