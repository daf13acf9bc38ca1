/*
 * Shows a fixed set of six menu entries through a data-binding adapter, all drawn in the
 * item_my_info_layout row. Labels come from string resources read in the constructor, and icons
 * come from a parallel resource array, both indexed by position. Each row's binding also receives
 * the adapter as clickListener, so the row can call back into itemClick(position). That method
 * turns the index into an ItemType and passes it to whatever callback was registered. Labels,
 * icons and the switch cases must therefore stay in the same index order.
 */
package com.ixnetor.community.ui.biz.myinfo.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.ixnetor.common.base.BaseBindingAdapter;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemMyInfoLayoutBinding;

public class MyInfoItemAdapter extends BaseBindingAdapter {

    public static final int COLUMN = 3;
    private String[] itemName;
    /**
     * Parallel to itemName, index for index. getItemCount is driven by itemName, so this array
     * needs at least as many entries or onBindView throws for the extra positions.
     */
    private int[] itemIcon = {R.mipmap.icon_my_income_zone, R.mipmap.icon_personal_verify_zone,
            R.mipmap.icon_yabo_store_zone, R.mipmap.icon_single_live_zone,
            R.mipmap.icon_official_verify_zone, R.mipmap.icon_custom_service_zone};

    private Context mContext;

    public MyInfoItemAdapter(Context context) {
        mContext = context;
        // The labels are resolved once, with the context given here, and are reused for every
        // bind.
        itemName = new String[]{
                context.getString(R.string.my_income),
                context.getString(R.string.personal_verify),
                context.getString(R.string.yz_shopstore),
                context.getString(R.string.video_live_setting),
                context.getString(R.string.official_verify),
                context.getString(R.string.my_customer_service)
        };
    }

    @Override
    public void onBindView(ViewDataBinding viewDataBinding, int position) {
        // 绑定变量：名称，位置，适配器
        viewDataBinding.setVariable(com.ixnetor.community.BR.item_name, itemName[position]);
        viewDataBinding.setVariable(com.ixnetor.community.BR.position, position);
        // Binding the adapter itself lets the row layout reach itemClick with its bound position.
        viewDataBinding.setVariable(com.ixnetor.community.BR.clickListener, this);
        ((ItemMyInfoLayoutBinding) viewDataBinding).itemIcon.setImageResource(itemIcon[position]);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the label array, so it is six here.
        return itemName.length;
    }

    /**
     * Nothing happens when no callback is set or when the position is outside 0–5. The
     * index-to-type mapping is written out case by case rather than derived from the enum order.
     */
    public void itemClick(int position) {
        if (itemClickCallBack != null) {
            switch (position) {
                case 0:
                    itemClickCallBack.itemClick(ItemType.MY_INCOME);
                    break;
                case 1:
                    itemClickCallBack.itemClick(ItemType.PERSONAL_VERIFY);
                    break;
                case 2:
                    itemClickCallBack.itemClick(ItemType.YABO_STORE);
                    break;
                case 3:
                    itemClickCallBack.itemClick(ItemType.SINGLE_LIVE_SETTING);
                    break;
                case 4:
                    itemClickCallBack.itemClick(ItemType.OFFICIAL_VERIFY);
                    break;
                case 5:
                    itemClickCallBack.itemClick(ItemType.CUSTOM_SERVICE);
                    break;
            }
        }
    }


    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_my_info_layout;
    }

    public void setItemClickCallBack(ItemClickCallBack l) {
        itemClickCallBack = l;
    }

    /**
     * Stays null until setItemClickCallBack is called, and clicks are silently dropped until then.
     */
    private ItemClickCallBack itemClickCallBack;

    public interface ItemClickCallBack {

        void itemClick(MyInfoItemAdapter.ItemType type);
    }

    public enum ItemType {
        MY_INCOME, PERSONAL_VERIFY, YABO_STORE, SINGLE_LIVE_SETTING, OFFICIAL_VERIFY, CUSTOM_SERVICE
    }
}
