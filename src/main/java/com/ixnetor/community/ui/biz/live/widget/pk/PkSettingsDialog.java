/*
 * Shows the anchor's PK settings as a list of switches. onCreate wires the back icon, attaches the
 * adapter and requests the current settings from the anchor model. A successful response replaces
 * the settings bean and refreshes the rows. onItemClick sends the flipped value and applies it to
 * the item only after the server accepts it. Views are found by id, because the binding is used
 * only as the untyped base type.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ItemPkSettingsBinding;
import com.ixnetor.community.entity.biz.ui.UiPkSettingsBean;
import com.ixnetor.community.entity.net.pk.RespPkSettingsInfo;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;

/**
 * PK 设置：每一项是一个开关（如是否接受 PK 邀请），点一下切换并提交
 */
public class PkSettingsDialog extends BasePkDialog<ViewDataBinding> {
    /**
     * Starts as a default bean, so the adapter has something to read before the response. On
     * success the reference is replaced rather than edited.
     */
    private UiPkSettingsBean settings = new UiPkSettingsBean();
    private RecyclerView recyclerView;

    public PkSettingsDialog(AnchorContract.AnchorPresent present) {
        super(R.layout.dialog_pk_settings, present);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wired by hand, because this dialog's layout is not accessed through a typed binding.
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        recyclerView = findViewById(R.id.recycler_view_pk_settings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        model().requestPkSettingsInfo().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPkSettingsInfo>() {
            @Override
            public void onSuccess(RespPkSettingsInfo info) {
                if (info.httpRequestSuccess()) {
                    // Replacing the bean and then notifying is enough, because the adapter reads
                    // settings.items on every call.
                    settings = UiPkSettingsBean.build(info);
                    adapter.notifyDataSetChanged();
                } else {
                    info.toastDetail(getContext());
                }
            }
        });
    }

    /**
     * 切换这一项并提交
     */
    public void onItemClick(UiPkSettingsBean.UiPkSettingsItemBean item) {
        // The flipped value is applied only in the success callback. For example, an item with
        // open true sends 0, and becomes false only if the request succeeds. A failure leaves the
        // old state and toasts.
        boolean open = !item.open;
        model().requestSetPkSettings(open ? 1 : 0).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    item.setOpen(open);
                } else {
                    bean.toastDetail(getContext());
                }
            }
        });
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPkSettingsBinding item = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pk_settings, parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemPkSettingsBinding item = DataBindingUtil.getBinding(holder.itemView);
            // Each row gets this dialog, so its layout can call onItemClick with its own item.
            item.setDialog(PkSettingsDialog.this);
            item.setBean(settings.items.get(position));
            // Applies the bound values immediately, so recycled rows do not show stale switch
            // states.
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return settings.items.size();
        }
    };
}
