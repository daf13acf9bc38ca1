/*
 * Loads one anchor's guardian offer into a bottom dialog and lets the user buy it. onCreate
 * requests the offer for the anchor id, binds the response to the layout and fills a privilege
 * list. beGuardian and goHelp are reached from the layout through the dialog variable. beGuardian
 * submits the purchase, and on success closes this dialog through the host view under
 * BE_GUARDIAN_DIALOG, the id GuardianListDialog shows it under. Both requests go into one
 * RxManage, which dismiss unsubscribes before the dialog closes.
 */
package com.ixnetor.community.ui.biz.live.widget.guardian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.constants.DialogID;
import com.ixtevo.constants.HttpUrls;
import com.ixtevo.constants.WebUrl;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.http.connection.NetParamHelper;
import com.ixtevo.http.connection.net.YzNetParams;
import com.ixtevo.http.connection.net.YzNetUtils;
import com.ixtevo.widget.CustomDialog;
import com.ixtevo.rx.RxManage;
import com.ixtevo.webview.helper.WebUrlHelper;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.DialogBeGuardianBinding;
import com.ixnetor.community.entity.net.guardian.RespBeGuardian;
import com.ixnetor.community.entity.net.guardian.RespGuardianInfo;
import com.ixnetor.community.helper.GoWebHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 成为主播守护：显示价格、剩余天数和守护特权，确认后开通
 */
public class BeGuardianInfoDialog extends CustomDialog<DialogBeGuardianBinding> {
    /**
     * Host view, used to close this dialog by its id and to open web pages.
     */
    private final BaseView baseView;
    private final String anchorId;
    /**
     * Collects the subscription of every request this dialog starts, so dismiss can release them
     * together.
     */
    private final RxManage rxManage = new RxManage();

    public BeGuardianInfoDialog(BaseView baseView, String anchorId) {
        super(R.layout.dialog_be_guardian, baseView.getContext(), R.style.animation_from_bottom_dialog);
        this.baseView = baseView;
        this.anchorId = anchorId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout's dialog variable to this instance, so layout expressions can call its
        // public methods.
        binding.setDialog(this);
        binding.powerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_BE_GUARDIAN_INFO);
        // The anchor is sent under the key anchorid, the same key beGuardian uses.
        params.put("anchorid", anchorId);
        rxManage.add(YzNetUtils.submitRequest(params, RespGuardianInfo.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespGuardianInfo>() {
            @Override
            public void onSuccess(RespGuardianInfo info) {
                // A delivered response can still report a business failure. Only on success is the
                // bean bound and the list filled. Otherwise the detail is toasted and the layout
                // keeps its unbound state.
                if (info.httpRequestSuccess()) {
                    binding.setBean(info);
                    // A fresh adapter is set from the response. A null powers list gives zero rows
                    // instead of an error.
                    binding.powerRecyclerView.setAdapter(new PowerAdapter(info.powers));
                } else {
                    info.toastDetail(getContext());
                }
            }
        }));
    }

    /**
     * 开通守护
     */
    public void beGuardian() {
        YzNetParams params = NetParamHelper.getInstance().getBasicNetParam(NetParamHelper.HOST_TYPE_API, HttpUrls.URL_BE_GUARDIAN);
        params.put("anchorid", anchorId);
        rxManage.add(YzNetUtils.submitRequest(params, RespBeGuardian.class).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespBeGuardian>() {
            @Override
            public void onSuccess(RespBeGuardian resp) {
                // The toast is shown before the result is checked, so the user sees feedback on
                // both success and failure.
                resp.toastSuccessOrDetails(getContext());
                if (resp.httpRequestSuccess()) {
                    // The dialog closes through the host using the id it was shown under, rather
                    // than calling dismiss directly.
                    baseView.cancelDialog(DialogID.BE_GUARDIAN_DIALOG);
                }
            }
        }));
    }

    /**
     * 守护说明
     */
    public void goHelp() {
        // Opens the guardian explanation web page through the host view.
        GoWebHelper.getInstance().goWebDefault(baseView, WebUrlHelper.getInstance().getUrl(WebUrl.URL_GUARDIAN_HELP_EXPLAN), true);
    }

    @Override
    public void dismiss() {
        // Releases the request subscriptions before the dialog itself is dismissed.
        rxManage.unsubscribe();
        super.dismiss();
    }

    /**
     * Plain list of privilege lines. Each row's root view is treated as a TextView holding one
     * string.
     */
    private static class PowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> powers;

        PowerAdapter(List<String> powers) {
            // Null is replaced by an empty list, so getItemCount returns 0 instead of throwing.
            this.powers = powers == null ? new ArrayList<>() : powers;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guardian_power, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // No child views are cached.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(powers.get(position));
        }

        @Override
        public int getItemCount() {
            return powers.size();
        }
    }
}
