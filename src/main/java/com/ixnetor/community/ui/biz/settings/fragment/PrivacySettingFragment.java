/*
 * Binds three switches to the server. On open it fetches and shows the current states, and each
 * later user toggle sends one request. The updating flag tells these two sources apart: show sets
 * it around setChecked, and every listener ignores changes made while it is set. On success the
 * new value is copied into SettingManager; on failure the switch is flipped back through show,
 * restoring the look before the tap without sending anything. The hide switch has its own handler
 * because its response type and its refusal handling differ.
 */
package com.ixnetor.community.ui.biz.settings.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.fragmentstack.FragmentIntent;
import com.ixtevo.base.BaseBean;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.base.YzBaseFragment;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.SetUserHideBean;
import com.ixnetor.community.entity.net.settings.RespMineConfig;
import com.ixnetor.community.ui.biz.settings.model.SettingModel;
import com.ixnetor.community.ui.biz.settings.presenter.SettingPresenter;
import com.ixnetor.community.ui.biz.vip.fragment.NewVipFragment;
import com.ixnetor.community.util.YzToastUtils;

/**
 * Who may reach the user: messages from strangers, drift-bottle messages, and hiding in rooms
 * (for VIPs; a refusal leads to the VIP page). Each switch shows the server's state and changes
 * it there.
 */
public class PrivacySettingFragment extends YzBaseFragment<ViewDataBinding, SettingModel, NullPresenter> {

    /**
     * All three are set in onViewCreated before their listeners are attached and before loadConfig
     * runs.
     */
    private CompoundButton strangerSwitch, bottleSwitch, hideSwitch;
    /**
     * Set while the switches show the server's state, so that is not sent back.
     */
    private boolean updating;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy_setting_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_account_title)).setText(R.string.account_privacy_setting);
        view.findViewById(R.id.iv_account_back).setOnClickListener(v -> finish());
        strangerSwitch = view.findViewById(R.id.switch_stranger_message);
        bottleSwitch = view.findViewById(R.id.switch_chat_bottle);
        hideSwitch = view.findViewById(R.id.switch_hide_user);
        strangerSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!updating) {
                // The server takes 0 for on and 1 for off, so a checked switch sends 0. The
                // Runnable updates the local copy only once the server has approved.
                send(model.requestSetStrangerMessage(on ? 0 : 1), b, on, () -> SettingManager.getInstance().setReceiveStrangerMessage(on));
            }
        });
        bottleSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!updating) {
                // Same scheme as the stranger switch: 0 means on, and SettingManager is updated
                // only after approval.
                send(model.requestSetChatBottle(on ? 0 : 1), b, on, () -> SettingManager.getInstance().setPrivateChatBottle(on));
            }
        });
        hideSwitch.setOnCheckedChangeListener((b, on) -> {
            if (!updating) {
                // Goes through setHide because it uses the OPEN/CLOSE hide codes and may open the
                // VIP page.
                setHide(on);
            }
        });
        // Called after the listeners are attached. show's flag keeps the loaded states from being
        // sent back as new requests.
        loadConfig();
    }

    private void loadConfig() {
        manage.add(model.requestConfigStatus().subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespMineConfig>() {
            @Override
            public void onSuccess(RespMineConfig config) {
                // Without data, every switch keeps its layout default.
                if (config.httpRequestHasData()) {
                    // 0 means on for both stranger and bottle, matching the 0/1 that send uses.
                    show(strangerSwitch, config.strangerState == 0);
                    show(bottleSwitch, config.virtualState == 0);
                    show(hideSwitch, config.hideStatus == SettingPresenter.OPEN_HIDE_SETTING);
                }
            }
        }));
    }

    private void show(CompoundButton button, boolean checked) {
        // setChecked calls the change listener synchronously, and only when the state actually
        // changes. Raising the flag before the call and clearing it after therefore covers that
        // callback.
        updating = true;
        button.setChecked(checked);
        updating = false;
    }

    /**
     * Shared by the stranger and bottle switches. onDone runs only on an approved response; both
     * failure paths revert the switch instead.
     */
    private void send(ObservableWrapper<BaseBean> request, CompoundButton button, boolean on, Runnable onDone) {
        manage.add(request.subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.httpRequestSuccess()) {
                    onDone.run();
                } else {
                    // Reverts to !on. For example, the user turns the switch on, the server
                    // refuses, and show(button, false) unchecks it while updating is set, so no
                    // second request goes out.
                    show(button, !on);
                    bean.toastDetail(getContext());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // A network failure reverts the switch the same way.
                show(button, !on);
                YzToastUtils.showNetWorkError();
            }
        }));
    }

    private void setHide(boolean on) {
        manage.add(model.setUserHide(on ? SettingPresenter.OPEN_HIDE_SETTING : SettingPresenter.CLOSE_HIDE_SETTING)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<SetUserHideBean>() {
                    @Override
                    public void onSuccess(SetUserHideBean data) {
                        if (data.httpRequestSuccess()) {
                            // The local copy changes only after the server accepts.
                            SettingManager.getInstance().setHideUser(on);
                            return;
                        }
                        // Reverts before the toast and any navigation, so the switch already shows
                        // the unchanged state when the VIP page opens.
                        show(hideSwitch, !on);
                        data.toastDetail(getContext());
                        // Hiding is for VIPs: these refusals lead to the VIP page at the level needed.
                        if (data.code == SettingPresenter.NO_HIDE_VIP_ERROR_CODE || data.code == SettingPresenter.LEVEL_NO_ENOUGH_ERROR_CODE) {
                            FragmentIntent intent = new FragmentIntent(NewVipFragment.class);
                            // "hide" is true only for the level-too-low refusal. "level" carries
                            // the level from the response for the VIP page to show.
                            intent.putBoolean("hide", data.code == SettingPresenter.LEVEL_NO_ENOUGH_ERROR_CODE);
                            intent.putInt("level", data.getHideLevel());
                            startFragment(intent);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // A network failure reverts the switch but never opens the VIP page.
                        show(hideSwitch, !on);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }
}
