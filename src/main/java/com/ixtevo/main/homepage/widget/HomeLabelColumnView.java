/*
 * Shows a horizontal strip of live-stream labels plus a filter icon, and keeps one label and one
 * area selected for each of two live lists, hot and newest. setLabelData must run first: it copies
 * the labels and areas, picks the default selection, builds the adapter and stores the bean and
 * BaseView that the filter popup needs. Label taps, popup picks, changeSelectedPoi and
 * switchLiveType all call scrollToCenter to move the highlight and centre the label, then
 * changeLabelPoiRecord to save the choice for the current list type. Label taps and popup picks
 * are also passed on to the LabelSelectListener.
 */
package com.ixtevo.main.homepage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.analytics.talkingdata.TalkingDataHelper;
import com.ixtevo.center.data.UserConfigHelper;
import com.ixtevo.constants.DialogID;
import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.main.BR;
import com.ixtevo.main.R;
import com.ixtevo.main.databinding.HomeLabelSelectBinding;
import com.ixtevo.main.databinding.ItemHomeLabelBinding;
import com.ixtevo.utils.CollectionsUtils;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeLabelColumnView extends FrameLayout {
    private HomeLabelSelectBinding mLabelSelectBinding;
    private List<RespLabelFilterBean.LabelsBean> mLabelList = new ArrayList<>();
    private List<RespLabelFilterBean.AreasBean> mAreaList = new ArrayList<>();
    private LabelAdapter mLabelAdapter;
    private WrapLinearLayoutManager mLinearLayout;
    private LabelSelectListener mLabelSelectListner;
    private int mSelectedLablPoi;
    private int mLastSelectPoi;
    private BaseView baseView;
    /**
     * 依次记录 热门直播与心动直播标签的坐标，以及热门直播与心动直播所选区域的坐标
     */
    private int[] liveLabelPoiRecord = {0, 0, 0, 0};
    private int mCurrentLiveType = 1;
    public static final int HOT_LIVE_TYPE = 1;
    public static final int NEWEST_LIVE_TYPE = 2;
    private HomeFilterPopView mFilterPopView;
    private RespLabelFilterBean bean;
    private int mSelectedCountryPoi;

    public HomeLabelColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelSelectBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_label_select, this, true);
        // The icon does nothing until setLabelData has stored a bean. The popup is built once,
        // with the bean present at that moment; later clicks only call updateDataChanged before
        // showing it again.
        mLabelSelectBinding.ivLabelFilter.setOnClickListener(v -> {
            if (bean == null) return;
            if (mFilterPopView == null) {
                mFilterPopView = new HomeFilterPopView(baseView, getContext(), bean);
                mFilterPopView.setOnLabelOrCountrySelectListener((lablePoi, countryPoi) -> {
                    // A pick equal to the current label and area is ignored, so the listener fires
                    // only on a real change.
                    if (mSelectedLablPoi == lablePoi && mSelectedCountryPoi == countryPoi) return;
                    scrollToCenter(mSelectedLablPoi, lablePoi);
                    changeLabelPoiRecord(lablePoi, countryPoi);
                    mSelectedCountryPoi = countryPoi;
                    if (mLabelSelectListner != null)
                        mLabelSelectListner.onLabelSelected(lablePoi, countryPoi);
                });
            }
            mFilterPopView.updateDataChanged();
            baseView.showDialog(mFilterPopView, DialogID.HOME_FILTER_VIEW);
        });
    }


    /**
     * Moves the selected flag from lastSelectPos to selectedPos, redraws only those two rows, then
     * centres the new label. Both indices must lie within mLabelList.
     */
    private void scrollToCenter(int lastSelectPos, int selectedPos) {
        if (CollectionsUtils.isEmpty(mLabelList)) return;
        mLastSelectPoi = lastSelectPos;
        mSelectedLablPoi = selectedPos;
        mLabelList.get(mLastSelectPoi).setSelected(false);
        mLabelList.get(mSelectedLablPoi).setSelected(true);
        if (mLabelAdapter != null) {
            mLabelAdapter.notifyItemChanged(mLastSelectPoi);
            mLabelAdapter.notifyItemChanged(mSelectedLablPoi);
        }
        // smoothScrollToPosition only brings the item on screen; the delayed step centres it once
        // its view is laid out. If the view is still not attached after 100 ms, nothing more
        // happens.
        mLabelSelectBinding.recyclerHomeLabel.smoothScrollToPosition(selectedPos);
        BaseApplication.commonHandler.postDelayed(() -> {
            View targetView = mLinearLayout.findViewByPosition(selectedPos);
            if (targetView == null) return;
            double currentItemLeft = targetView.getLeft();
            // Example: an item spanning 300 to 400 px has centre 350; in a 600 px wide strip it
            // scrolls by 350 - 300 = 50 px, putting the label in the middle. The half width is an
            // int division, so odd widths round down.
            double currentItemCenter = currentItemLeft + (targetView.getRight() - targetView.getLeft()) / 2;
            double parentWidth;
            parentWidth = (double) mLabelSelectBinding.recyclerHomeLabel.getWidth();
            mLabelSelectBinding.recyclerHomeLabel.smoothScrollBy((int) (currentItemCenter - 0.50 * parentWidth), 0);
        }, 100);
    }

    /**
     * bean.getLabels() must hold at least one label, since the first one is selected when no label
     * has id 0.
     */
    public void setLabelData(BaseView baseView, RespLabelFilterBean bean) {
        mLabelList.clear();
        mLabelList.addAll(bean.getLabels());
        this.bean = bean;
        this.baseView = baseView;
        boolean hasDefaultLabel = false;
        int defaultPoi = 0;
        int labelPoi = 0;
        //直播标签添加默认选择
        for (RespLabelFilterBean.LabelsBean labelsBean : mLabelList) {
            labelsBean.setSelected(false);
            // Every label with id 0 is flagged selected, but only the first one's index becomes
            // defaultPoi. Example: ids [5, 0, 0] give defaultPoi 1, with rows 1 and 2 both
            // flagged.
            if (labelsBean.getLabelId() == 0) {
                labelsBean.setSelected(true);
                if (!hasDefaultLabel) defaultPoi = labelPoi;
                hasDefaultLabel = true;
            }
            labelPoi++;
        }
        //如果找不到默认选项，那么默认选中第一个
        if (!hasDefaultLabel) {
            mLabelList.get(0).setSelected(true);
        }
        mSelectedLablPoi = defaultPoi;
        liveLabelPoiRecord[0] = defaultPoi;
        liveLabelPoiRecord[1] = defaultPoi;
        //区域添加默认选择
        if (!bean.getAreas().isEmpty()) {
            mAreaList.clear();
            mAreaList.addAll(bean.getAreas());
            for (RespLabelFilterBean.AreasBean areas : mAreaList) {
                areas.setSelected(false);
            }
            mAreaList.get(0).setSelected(true);
        }
        for (RespLabelFilterBean.LabelsBean bean1 : mLabelList) {
            LogUtils.i("setLabelData--->" + ResourceUrlGetter.getSrcPic(bean1.getDarkIndexIcon()));
            ImageLoaderHelper.getInstance().preloadImage(getContext(), bean1.getDarkIndexIcon());
            ImageLoaderHelper.getInstance().preloadImage(getContext(), bean1.getIndexIcon());
        }
        // A new layout manager and adapter replace the previous ones on every call; scrollToCenter
        // reads mLinearLayout to find the item view.
        mLabelSelectBinding.recyclerHomeLabel.setLayoutManager(mLinearLayout = new WrapLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        mLabelSelectBinding.recyclerHomeLabel.setAdapter(mLabelAdapter = new LabelAdapter(getContext(), mLabelList));
        mLabelAdapter.setOnItemClickListener(((view, itemPoi) -> {
            Map<String, String> params = new HashMap<>();
            // The event records the 1-based position and is sent before the same-item check, so
            // taps on the already selected label are counted too.
            params.put("postion", "" + (itemPoi + 1));
            TalkingDataHelper.getINSTANCE().onEvent(getContext(), "home_hot_tag", params);
            if (mSelectedLablPoi == itemPoi) return;
            scrollToCenter(mSelectedLablPoi, itemPoi);
            changeLabelPoiRecord(itemPoi, mSelectedCountryPoi);
            if (mLabelSelectListner != null)
                mLabelSelectListner.onLabelSelected(itemPoi, mSelectedCountryPoi);
        }));
        mLabelSelectBinding.ivLabelFilter.setVisibility(isShowFilterSwitch() ? View.VISIBLE : View.GONE);
    }

    public boolean isShowFilterSwitch() {
        return UserConfigHelper.getInstance().getConfig() != null && UserConfigHelper.getInstance().getConfig().showFilterSwitch == 1;
    }

    /**
     * 容错，数据未加载完前LabelAdapter还未赋值
     *
     * @param liveType 热门或新秀
     */
    public void switchLiveType(int liveType) {
        // When no labels are loaded, this returns before mCurrentLiveType changes, so an early
        // call is not remembered.
        if (liveType == mCurrentLiveType) return;
        if (bean == null || CollectionsUtils.isEmpty(bean.getLabels())) return;
        mCurrentLiveType = liveType;
        // The record holds the hot and newest labels at 0 and 1 and the hot and newest areas at 2
        // and 3. The strip still shows the other type's label, so lastPoi is that type's saved
        // label and currentPoi the new type's. Example: hot saved 2, newest saved 4; switching to
        // newest moves the highlight from 2 to 4.
        mSelectedCountryPoi = liveType == HOT_LIVE_TYPE ? liveLabelPoiRecord[2] : liveLabelPoiRecord[3];
        int lastPoi = liveType == HOT_LIVE_TYPE ? liveLabelPoiRecord[1] : liveLabelPoiRecord[0];
        int currentPoi = liveType == HOT_LIVE_TYPE ? liveLabelPoiRecord[0] : liveLabelPoiRecord[1];
        if (lastPoi != currentPoi)
            scrollToCenter(lastPoi, currentPoi);
        // Runs even when both labels match, so the area flags are reset to this type's saved area.
        changeLabelPoiRecord(currentPoi, mSelectedCountryPoi);
    }

    /**
     * Saves the choice into the slots of mCurrentLiveType, then leaves only the area at countryPoi
     * flagged; countryPoi must be a valid index whenever areas exist.
     */
    private void changeLabelPoiRecord(int lablePoi, int countryPoi) {
        if (mCurrentLiveType == HOT_LIVE_TYPE) {
            liveLabelPoiRecord[0] = lablePoi;
            liveLabelPoiRecord[2] = countryPoi;
        } else {
            liveLabelPoiRecord[1] = lablePoi;
            liveLabelPoiRecord[3] = countryPoi;
        }
        //选择区域要保持唯一属性，当前滚动选择TAB后需要将区域也一并更改下面的信息
        if (CollectionsUtils.isEmpty(mAreaList)) return;
        for (int i = 0; i < mAreaList.size(); i++) {
            mAreaList.get(i).setSelected(false);
        }
        mAreaList.get(countryPoi).setSelected(true);
    }


    /**
     * 选中指定位置的标签
     *
     * @param poi 标签位置
     */
    public void changeSelectedPoi(int poi) {
        // Unlike a tap, this does not notify the LabelSelectListener, and it keeps the current
        // area.
        if (poi != mSelectedLablPoi) {
            scrollToCenter(mSelectedLablPoi, poi);
            changeLabelPoiRecord(poi, mSelectedCountryPoi);
        }
    }


    /**
     * Binds each LabelsBean to the item layout as its item variable, then sets spacing and loads
     * the label image.
     */
    private class LabelAdapter extends BaseRecyclerAdapter<RespLabelFilterBean.LabelsBean> {


        public LabelAdapter(Context context, List<RespLabelFilterBean.LabelsBean> list) {
            super(context, list);
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.item_home_label;
        }

        @Override
        protected boolean isBindingAdapter() {
            return true;
        }

        @Override
        protected void onBindView(ViewDataBinding binding, int position) {
            super.onBindView(binding, position);
            binding.setVariable(BR.item, getmData().get(position));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, RespLabelFilterBean.LabelsBean labelsBean, int position) {
            super.onBindViewHolder(holder, labelsBean, position);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // With exactly five labels and no filter icon, each item gets 3 dp side margins;
            // otherwise the margins are left as they are.
            if (mData.size() == 5 && !isShowFilterSwitch()) {
                layoutParams.leftMargin = DensityUtil.dip2px(3);
                layoutParams.rightMargin = DensityUtil.dip2px(3);
            }
            ItemHomeLabelBinding itemBinding = (ItemHomeLabelBinding) holder.binding;
            YzImageView ivMarqueeLabelFlagHotSelected = itemBinding.ivHomeLabel;
            // Loads the label image at a fixed 45 by 45 dp, showing the round placeholder until it
            // arrives.
            ImageLoaderHelper.getInstance().showFixImage(ResourceUrlGetter.getSrcPic(labelsBean.getHomeLabelImg()),
                    ivMarqueeLabelFlagHotSelected, DensityUtil.dip2px(45), DensityUtil.dip2px(45), R.mipmap.avatar_circle_holder);
        }
    }

    public interface LabelSelectListener {
        /**
         * 选中了
         */
        void onLabelSelected(int labelPoi, int countryPoi);
    }


    public void setOnLabelSelectListener(LabelSelectListener labelSelectListener) {
        mLabelSelectListner = labelSelectListener;
    }
}
