/*
 * Shows a dialog pinned to the top of the screen with two five-column grids, one of live-stream
 * labels and one of areas, filled from a filter response. Each grid keeps a single selected bean
 * and a matching position field. Tapping a different item moves the selection, passes both current
 * positions to the listener and closes the dialog. Tapping the item that is already selected only
 * closes it.
 */
package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.PopupLabelFilterBinding;
import com.ixtevo.main.livelist.adapter.HomeCountryFilterAdapter;
import com.ixtevo.main.livelist.adapter.HomeLabelFilterAdapter;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.ScreenUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixnetor.common.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页直播筛选的popwindow
 */

public class HomeFilterPopView extends CustomDialog<PopupLabelFilterBinding> {

    private List<RespLabelFilterBean.LabelsBean> mLabelsBeans = new ArrayList<>();
    private List<RespLabelFilterBean.AreasBean> mAreasBeans = new ArrayList<>();
    private HomeLabelFilterAdapter mLabelAdapter;
    private HomeCountryFilterAdapter mCountryFilterAdapter;
    /**
     * Both positions start at 0, so tapping item 0 before any other selection only closes the
     * dialog and does not call the listener.
     */
    private int selectLabelPoi = 0;
    private int selectCountryPoi = 0;
    private LabelOrCountrySelectedListener mLabelOrCountrySelectedListener;
    private BaseView mBaseView;

    public HomeFilterPopView(BaseView view, Context context, RespLabelFilterBean respFilterBean) {
        super(R.layout.popup_label_filter, context, R.style.animation_from_top_dialog);
        this.mBaseView = view;
        mLabelsBeans.clear();
        // Labels are copied as given, while areas are copied only when the list is non-empty;
        // otherwise the area grid stays empty.
        mLabelsBeans.addAll(respFilterBean.getLabels());
        if (!CollectionsUtils.isEmpty(respFilterBean.getAreas())) {
            mAreasBeans.clear();
            mAreasBeans.addAll(respFilterBean.getAreas());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            // Sets the window to the full screen width, taken from ScreenUtils.
            layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        }
    }

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        binding.constranContent.setOnClickListener(v -> {
            //防止事件穿透
        });
        // LABELS
        binding.recyclerLabel.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerLabel.setAdapter(mLabelAdapter = new HomeLabelFilterAdapter(getContext(), mLabelsBeans));
        mLabelAdapter.setOnItemClickListener((view, poi) -> {
            Map<String, String> map = new HashMap<>();
            // The analytics position is 1-based, so tapping the first label (poi 0) reports "1".
            // The event is sent even when the tap only closes the dialog.
            map.put("postion", "" + (poi + 1));
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_hot_tag", map);
            if (selectLabelPoi == poi) {
                mBaseView.cancelDialog(DialogID.HOME_FILTER_VIEW);
                return;
            }
            selectLabelPoi = poi;
            // Clearing every flag before setting one keeps exactly one label marked after the tap.
            for (int i = 0; i < mLabelsBeans.size(); i++) {
                mLabelsBeans.get(i).setSelected(false);
            }
            mLabelsBeans.get(poi).setSelected(true);
            mLabelAdapter.notifyDataSetChanged();
            if (mLabelOrCountrySelectedListener != null) {
                // The listener always gets both positions. For example, picking label 2 while area
                // 0 is selected passes (2, 0).
                mLabelOrCountrySelectedListener.onLabelOrCountrySelected(selectLabelPoi, selectCountryPoi);
            }
            mBaseView.cancelDialog(DialogID.HOME_FILTER_VIEW);
        });

        // AREAS
        binding.recyclerCountry.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerCountry.setAdapter(mCountryFilterAdapter = new HomeCountryFilterAdapter(getContext(), mAreasBeans));
        // The area grid works like the label grid but sends no analytics event.
        mCountryFilterAdapter.setOnItemClickListener((view, poi) -> {
            if (selectCountryPoi == poi) {
                mBaseView.cancelDialog(DialogID.HOME_FILTER_VIEW);
                return;
            }
            for (int i = 0; i < mAreasBeans.size(); i++) {
                mAreasBeans.get(i).setSelected(false);
            }
            selectCountryPoi = poi;
            mAreasBeans.get(poi).setSelected(true);
            mCountryFilterAdapter.notifyDataSetChanged();
            if (mLabelOrCountrySelectedListener != null) {
                mLabelOrCountrySelectedListener.onLabelOrCountrySelected(selectLabelPoi, selectCountryPoi);
            }
            mBaseView.cancelDialog(DialogID.HOME_FILTER_VIEW);
        });
    }

    /**
     * Re-reads the label position from the first bean flagged selected. If none is flagged, the
     * old position stays. The area position is re-read the same way. Adapters are null until initView runs.
     */
    public void updateDataChanged() {
        for (int i = 0; i < mLabelsBeans.size(); i++) {
            if (mLabelsBeans.get(i).isSelected()) {
                selectLabelPoi = i;
                break;
            }
        }
        for (int i = 0; i < mAreasBeans.size(); i++) {
            if (mAreasBeans.get(i).isSelected()) {
                selectCountryPoi = i;
                break;
            }
        }
        if (mLabelAdapter != null) {
            mLabelAdapter.notifyDataSetChanged();
        }
        if (mCountryFilterAdapter != null) {
            mCountryFilterAdapter.notifyDataSetChanged();
        }
    }

    public void setOnLabelOrCountrySelectListener(LabelOrCountrySelectedListener listener) {
        this.mLabelOrCountrySelectedListener = listener;
    }

    /**
     * Called only when a tap changes the selection, never when an already-selected item is tapped
     * again.
     */
    public interface LabelOrCountrySelectedListener {
        void onLabelOrCountrySelected(int selectLabelPoi, int selectCountryPoi);
    }
}
