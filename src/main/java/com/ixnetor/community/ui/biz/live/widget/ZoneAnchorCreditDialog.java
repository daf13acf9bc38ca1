package com.ixnetor.community.ui.biz.live.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneAnchorCreditFragment;

/**
 * 主播资质信息
 */
public class ZoneAnchorCreditDialog extends DialogFragment implements View.OnClickListener {
    public String userUid;
    public static final String EXTRA_UID = "extraUid";
    private FragmentTransaction fragmentTransaction;

    private View viewClose;
    private ImageView ivClose;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.style_dialog_fullscreen);// 全屏style
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_zone_anchor_credit, container, false);
        init(view);
        return view;
    }


    /**
     * The uid is passed in the arguments bundle, so it is still there after the fragment is
     * recreated; userUid stays null if no arguments exist.
     */
    public static ZoneAnchorCreditDialog newInstance(String uid) {
        ZoneAnchorCreditDialog dialog = new ZoneAnchorCreditDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UID, uid);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void init(View view) {
        if (getArguments() != null) {
            userUid = getArguments().getString(EXTRA_UID);
        }
        // After recreation the child fragment manager restores the existing fragment, so a new one
        // is added only when the container is empty; this keeps it from being added twice.
        if (getChildFragmentManager().findFragmentById(R.id.fl_fragment) == null) {
            fragmentTransaction = getChildFragmentManager().beginTransaction();
            ZoneAnchorCreditFragment fragment = ZoneAnchorCreditFragment.newInstance(userUid);
            fragmentTransaction.add(R.id.fl_fragment, fragment).commit();
        }

        //关闭
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        viewClose = view.findViewById(R.id.view_close);

        viewClose.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.view_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
