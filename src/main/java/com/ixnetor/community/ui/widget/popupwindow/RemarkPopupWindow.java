/*
 * Full-screen popup for editing a friend's remark. The text field is capped at MAX_LENGTH
 * characters, and a counter tracks its length. The title bar's left view closes the popup, and its
 * right view hands the stored uid and the trimmed text to the listener. Callers set the uid and
 * the remark before showing it, and saving does not close the popup.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.app.Activity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixnetor.common.ui.widget.SimpleTextWatcher;
import com.ixnetor.community.databinding.PopupRemarkBinding;

/**
 * 修改好友备注的浮层：输入框（最多 MAX_LENGTH 字）和字数，标题栏右边保存
 */
public class RemarkPopupWindow extends PopupWindow {
    private static final int MAX_LENGTH = 16;

    public interface RemarkEventListener {
        void onSave(String uid, String remark);
    }

    private final PopupRemarkBinding binding;
    private RemarkEventListener remarkEventListener;
    private String uid;

    public RemarkPopupWindow(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding = PopupRemarkBinding.inflate(LayoutInflater.from(activity));
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        setFocusable(true);
        // The length filter also applies to setText, so a longer remark passed to setRemark is cut
        // to 16 characters.
        binding.edtRemark.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(MAX_LENGTH)});
        binding.edtRemark.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every change, including the one made by setRemark; for example, "Tom"
                // shows 3/16.
                binding.infoCountTv.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        binding.yzTitleBar.getLeftView().setOnClickListener(v -> dismiss());
        binding.yzTitleBar.getRightView().setOnClickListener(v -> {
            if (remarkEventListener != null) {
                // uid is whatever setUid last stored, and null if it was never set; a text of only
                // spaces is sent as an empty string.
                remarkEventListener.onSave(uid, binding.edtRemark.getText().toString().trim());
            }
        });
    }

    public void setRemarkEventListener(RemarkEventListener listener) {
        this.remarkEventListener = listener;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRemark(String remark) {
        binding.edtRemark.setText(remark);
    }

    /**
     * 光标放到最后
     */
    public void setRemarkSelection() {
        // Call this after setRemark so the cursor lands after the loaded text; an empty field puts
        // it at 0.
        binding.edtRemark.setSelection(binding.edtRemark.getText().length());
    }
}
