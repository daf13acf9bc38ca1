/*
 * Shows a transparent, undimmed, non-cancelable dialog holding only a spinner, placed over a given
 * button or centred on screen. show(TextView) remembers the button and its text. Only dismiss puts
 * them back, so each show with a button needs a matching dismiss to re-enable it.
 */
package com.ixnetor.common.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner laid over the button that started a request: the button is emptied and disabled
 * until dismiss gives it back its text.
 */
public class ButtonLoadingDialog extends Dialog {
    private TextView button;
    private CharSequence buttonText;

    public ButtonLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Back presses and outside taps do not close it; only dismiss does.
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    /**
     * @param button the pressed button, or null for a spinner in the middle of the screen
     */
    public void show(TextView button) {
        // Gives back any button held from an earlier show before a new one is taken, so that
        // button's text is not lost.
        dismiss();
        Window window = getWindow();
        if (button != null && window != null) {
            int[] location = new int[2];
            button.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            // TOP|START gravity makes x and y offsets from the top-left, so the window takes the
            // button's screen position and its size.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1];
            params.width = button.getWidth();
            params.height = button.getHeight();
            window.setAttributes(params);
            this.button = button;
            // The text is saved before it is cleared so that dismiss can restore it.
            buttonText = button.getText();
            button.setText("");
            button.setEnabled(false);
        } else if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        show();
    }

    @Override
    public void dismiss() {
        if (button != null) {
            button.setText(buttonText);
            button.setEnabled(true);
            // Clearing the reference makes a second dismiss leave the button as it is.
            button = null;
        }
        if (isShowing()) {
            super.dismiss();
        }
    }
}
