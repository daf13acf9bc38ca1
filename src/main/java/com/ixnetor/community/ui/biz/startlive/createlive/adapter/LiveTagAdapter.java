/*
 * Shows live tags as fixed-width cells and keeps at most one selected tag, which is remembered
 * across sessions by its label id in shared preferences. The constructor and notifyItemInserted
 * reselect the tag whose id matches the saved one. Binding shows the bright icon for the selected
 * tag and the dark icon for the others. A click toggles the selection in memory, while saving a
 * newly chosen tag is left to callers through saveLabelID.
 */
package com.ixnetor.community.ui.biz.startlive.createlive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.entity.main.RespLabelFilterBean;
import com.ixtevo.http.connection.hostmanager.ResourceUrlGetter;
import com.ixtevo.image.ImageLoaderHelper;
import com.ixtevo.image.YzImageView;
import com.ixtevo.utils.CollectionsUtils;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.helper.YzSharedPreferenceHelper;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

import java.util.List;

public class LiveTagAdapter extends BaseRecyclerAdapter<RespLabelFilterBean.LabelsBean> {
    private final String SAVE_LABEL_SHARE_KEY = "SAVE_LABEL_SHARE_KEY";
    private YzSharedPreferenceHelper sharedPreferenceHelper;

    public LiveTagAdapter(Context context, List<RespLabelFilterBean.LabelsBean> dataList) {
        super(context, dataList);
        // The preferences helper must exist before getLastLabelID is called in the loop below.
        sharedPreferenceHelper = YzSharedPreferenceHelper.buildCommonDefault(getContext());
        if(CollectionsUtils.isNotEmpty(dataList)){
            // The saved id is read once; with nothing saved it is 0, so a tag with label id 0
            // would be picked. If several tags share the id, the last one in the list wins.
            int labelID = getLastLabelID();
            for (int i = 0; i < dataList.size(); i++) {
                RespLabelFilterBean.LabelsBean labelsBean = dataList.get(i);
                if(labelsBean.getLabelId()==labelID){
                    currentItem = labelsBean;
                }
            }
        }
    }

    /**
     * The selected tag is compared by object reference when binding and clicking, so a different
     * object with the same id does not count as selected; null means nothing is selected.
     */
    private RespLabelFilterBean.LabelsBean currentItem;
    public RespLabelFilterBean.LabelsBean getCurrentItem() {
        return currentItem;
    }

    private int getLastLabelID(){
        return sharedPreferenceHelper.getInt(SAVE_LABEL_SHARE_KEY, 0);
    }

    /**
     * Persists the selection: it writes the tag's id, or removes the key when nothing is selected
     * so that the next adapter starts with no selection.
     */
    public void saveLabelID(){
        if(currentItem!=null){
            sharedPreferenceHelper.write(SAVE_LABEL_SHARE_KEY, currentItem.getLabelId());
        }else{
            sharedPreferenceHelper.remove(SAVE_LABEL_SHARE_KEY);
        }
    }

    /**
     * For tags added after construction, the new tag is checked against the saved id before
     * notifying, so a saved selection can still be restored when tags arrive later. The item must
     * already be in the list at positionStart.
     */
    public void notifyItemInserted(RespLabelFilterBean.LabelsBean labelsBean,int positionStart) {
        int labelID = getLastLabelID();
        if(labelID==labelsBean.getLabelId()){
            currentItem = labelsBean;
        }
        super.notifyItemInserted(positionStart);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }



    @Override
    public void onViewHolderCreated(ViewHolder viewHolder, int viewType) {
        super.onViewHolderCreated(viewHolder, viewType);
        // Every cell is 80 dp wide, converted to pixels, and its height follows the content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(DensityUtil.dip2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.itemView.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, RespLabelFilterBean.LabelsBean model, int position) {
        super.onBindViewHolder(holder, model, position);
        YzImageView iconImageView = holder.itemView.findViewById(R.id.yziv_tag_icon);
        YzTextView nameTextView = holder.itemView.findViewById(R.id.tv_tag_name);
        // The selected tag gets the bright icon and every other tag gets the dark one, so a
        // selection change only shows after the cells are bound again.
        if(currentItem==model){
            ImageLoaderHelper.getInstance().showSmallImage(ResourceUrlGetter.getSrcPic(model.getLiveIcon()),iconImageView,-1,null);
        }else{
            ImageLoaderHelper.getInstance().showSmallImage(ResourceUrlGetter.getSrcPic(model.getDarkLiveIcon()),iconImageView,-1,null);
        }

        nameTextView.setText(model.getLabelName());
        holder.itemView.setOnClickListener(v->{
            // Tapping the selected tag clears it and saves that at once, while tapping another tag
            // only selects it in memory until saveLabelID is called.
            if(currentItem==model){
                currentItem = null;
                saveLabelID();
            }else{
                currentItem = model;
            }
            notifyDataSetChanged2();
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same view type, the item layout id.
        return R.layout.item_live_tag;
    }
}
