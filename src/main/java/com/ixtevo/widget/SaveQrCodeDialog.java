/*
 * Builds its whole layout in code in onCreate: a column holding the picture decoded from the file
 * path, then a save button and a cancel button.
 */
package com.ixtevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtevo.share.R;

/**
 * Shows the QR-code picture at imagePath with a save and a cancel button; each button hands its
 * click to the listener given for it.
 */
public class SaveQrCodeDialog extends Dialog {
    private final String imagePath;
    private final View.OnClickListener onSave;
    private final View.OnClickListener onCancel;

    public SaveQrCodeDialog(Context context, String imagePath, View.OnClickListener onSave, View.OnClickListener onCancel) {
        super(context);
        this.imagePath = imagePath;
        this.onSave = onSave;
        this.onCancel = onCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        // decodeFile returns null for a missing or unreadable file, which leaves the image empty.
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        root.addView(image);
        // Save closes the dialog first, then calls its listener. Cancel hands the click straight
        // to its listener and doesn't close the dialog itself.
        root.addView(button(R.string.save_qr_code, v -> {
            dismiss();
            onSave.onClick(v);
        }));
        root.addView(button(R.string.cancel, onCancel));
        setContentView(root);
    }

    /**
     * text is a string resource id.
     */
    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
