/*
 * Lists the PK types from a UiPkTypeBean and starts the chosen one. Types 1 and 2 open
 * PkInviteDialog for that type, without a request here. Any other type asks the anchor model to
 * start matching. On success it sets the presenter's PK state and starts its matching countdown.
 * It then replaces this dialog with a PkRandomOrActDialog in the matching state. Every transition
 * goes through startDialog, so the selector closes as the next dialog opens.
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

import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.BR;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.ui.UiPkInfoOrMatchingBean;
import com.ixnetor.community.entity.biz.ui.UiPkTypeBean;
import com.ixnetor.community.entity.net.pk.RespStartMatching;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 选择 PK 方式：类型 1、2 是邀请好友 PK，其它类型是随机匹配。右上角进 PK 设置。
 */
public class PkTypeSelectorDialog extends BasePkDialog<ViewDataBinding> {
    private final UiPkTypeBean bean;

    public PkTypeSelectorDialog(AnchorContract.AnchorPresent present, UiPkTypeBean bean) {
        super(R.layout.dialog_pk_type_selector, present);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // startDialog closes this selector as the settings dialog opens.
        findViewById(R.id.iv_pk_settings).setOnClickListener(v -> startDialog(new PkSettingsDialog(present)));
        findViewById(R.id.iv_back).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.recycler_view_pk_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The items come from the bean passed in and are never changed here, so the adapter needs
        // no notify calls.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pk_mode_selector, parent, false);
                return new RecyclerView.ViewHolder(itemBinding.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                UiPkTypeBean.UiPkTypeItemBean item = bean.items.get(position);
                ViewDataBinding itemBinding = DataBindingUtil.getBinding(holder.itemView);
                // Uses setVariable with BR.bean, because the row binding is typed only as
                // ViewDataBinding.
                itemBinding.setVariable(BR.bean, item);
                itemBinding.executePendingBindings();
                // The listener is set on every bind, so a recycled row always starts the item it
                // currently shows.
                holder.itemView.setOnClickListener(v -> onTypeClick(item));
            }

            @Override
            public int getItemCount() {
                return bean.items.size();
            }
        });
    }

    private void onTypeClick(UiPkTypeBean.UiPkTypeItemBean item) {
        // Invite types need no request here. The mode is handed to the invite list.
        if (item.type == 1 || item.type == 2) {
            startDialog(new PkInviteDialog(present, item.type));
            return;
        }
        model().requestMatching(item.type).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespStartMatching>() {
            @Override
            public void onSuccess(RespStartMatching resp) {
                if (!resp.httpRequestSuccess()) {
                    resp.toastDetail(getContext());
                    return;
                }
                // The PK state is set before the countdown starts and before the matching dialog
                // is shown.
                present.setPkState(-2, item.type, 0);
                // The server timeout is multiplied by 1000 before being passed on. For example, 30
                // becomes 30000.
                present.onPkMatching(resp.timeout * 1000);
                // Built with the matching title, the random-match tip, the timeout and the match
                // id. The opponent fields are null or empty because no one is matched yet.
                startDialog(new PkRandomOrActDialog(UiPkInfoOrMatchingBean.buildInfo(ResourceUtils.getString(R.string.pk_matching),
                        ResourceUtils.getString(R.string.pk_tips_random), 0, resp.timeout, null, "", item.type,
                        null, null, resp.matchid, null), present));
            }

            @Override
            public void onFailed(Throwable e) {
                // Keeps the base failure handling, then toasts a network error. The selector stays
                // open.
                super.onFailed(e);
                YzToastUtils.showNetWorkError();
            }
        });
    }
}
