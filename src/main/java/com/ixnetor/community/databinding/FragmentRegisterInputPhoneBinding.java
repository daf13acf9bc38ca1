/*
 * Declares the typed binding for the phone registration layout: eighteen of its views, including
 * four CenterEditText inputs, become final fields set once in the constructor. Five bindable
 * variables carry the presenter, account, password, register bean and the fragment used as view
 * model. Each variable has a plain getter and an abstract setter that a concrete subclass
 * implements. Every static inflate and bind factory resolves against
 * R.layout.fragment_register_input_phone, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnetor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.image.YzImageView;
import com.ixnetor.common.ui.widget.YZTitleBar;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract;
import com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment;
import com.ixnetor.community.ui.widget.CenterEditText;

public abstract class FragmentRegisterInputPhoneBinding extends ViewDataBinding {

    @NonNull
    public final YzTextView btnNext;
    @NonNull
    public final YzImageView checkClear;
    @NonNull
    public final CenterEditText edtPhoneNumber;
    @NonNull
    public final CenterEditText etPassword;
    @NonNull
    public final CenterEditText etSmscode;
    @NonNull
    public final CenterEditText inviteCode;
    @NonNull
    public final LinearLayout inviterContainer;
    @NonNull
    public final YzTextView inviterName;
    @NonNull
    public final ImageView ivSeePwd;
    @NonNull
    public final LinearLayout llChooseCountry;
    @NonNull
    public final YzImageView passwordClear;
    @NonNull
    public final YzImageView phoneClear;
    @NonNull
    public final TextView tvAdult;
    @NonNull
    public final TextView tvCurrentCountry;
    @NonNull
    public final TextView tvGetsmscode;
    @NonNull
    public final TextView tvToLogin;
    @NonNull
    public final YZTitleBar yzTitleBar;
    @NonNull
    public final YzTextView yztvCountrycode;
    @Bindable
    protected RegisterInputPhoneContract.Presenter mPresenter;
    @Bindable
    protected String mPassword;
    @Bindable
    protected RegisterBean mRegisterBean;
    @Bindable
    protected String mAccount;
    /**
     * Typed as the fragment class itself, so binding expressions reach the fragment's members
     * directly through viewModel.
     */
    @Bindable
    protected RegisterInputPhoneFragment mViewModel;
    /**
     * Parameters arrive in the same order as the fields above. A subclass that passed views in a
     * different order would put them in the wrong fields, and because several share a type (four
     * CenterEditText, three YzImageView, three YzTextView) no cast error would reveal it.
     */
    protected FragmentRegisterInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        YzTextView btnNext, YzImageView checkClear, CenterEditText edtPhoneNumber, CenterEditText etPassword,
        CenterEditText etSmscode, CenterEditText inviteCode, LinearLayout inviterContainer,
        YzTextView inviterName, ImageView ivSeePwd, LinearLayout llChooseCountry,
        YzImageView passwordClear, YzImageView phoneClear, TextView tvAdult,
        TextView tvCurrentCountry, TextView tvGetsmscode, TextView tvToLogin, YZTitleBar yzTitleBar,
        YzTextView yztvCountrycode
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.checkClear = checkClear;
        this.edtPhoneNumber = edtPhoneNumber;
        this.etPassword = etPassword;
        this.etSmscode = etSmscode;
        this.inviteCode = inviteCode;
        this.inviterContainer = inviterContainer;
        this.inviterName = inviterName;
        this.ivSeePwd = ivSeePwd;
        this.llChooseCountry = llChooseCountry;
        this.passwordClear = passwordClear;
        this.phoneClear = phoneClear;
        this.tvAdult = tvAdult;
        this.tvCurrentCountry = tvCurrentCountry;
        this.tvGetsmscode = tvGetsmscode;
        this.tvToLogin = tvToLogin;
        this.yzTitleBar = yzTitleBar;
        this.yztvCountrycode = yztvCountrycode;
    }
    @NonNull
    public static FragmentRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout through the base class, attaching to root only when attachToRoot is
        // true. Root may be null, in which case nothing is attached.
        return ViewDataBinding.<FragmentRegisterInputPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_input_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRegisterInputPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root has no parent layout params and the
        // caller must add it to a view tree.
        return ViewDataBinding.<FragmentRegisterInputPhoneBinding>inflateInternal(inflater, R.layout.fragment_register_input_phone, null, false, bindingComponent);
    }
    public static FragmentRegisterInputPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterInputPhoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout and casts the returned base type to this
        // class.
        return (FragmentRegisterInputPhoneBinding)bind(bindingComponent, view, R.layout.fragment_register_input_phone);
    }
    /**
     * Getters only read the protected fields, with no lock or rebind, so they return whatever the
     * last setter stored.
     */
    public RegisterInputPhoneContract.Presenter getPresenter() {
        return mPresenter;
    }
    public String getAccount() {
        return mAccount;
    }
    public RegisterBean getRegisterBean() {
        return mRegisterBean;
    }
    public String getPassword() {
        return mPassword;
    }
    public RegisterInputPhoneFragment getViewModel() {
        return mViewModel;
    }
    public abstract void setPresenter(@Nullable RegisterInputPhoneContract.Presenter presenter);

    public abstract void setPassword(@Nullable String password);

    public abstract void setRegisterBean(@Nullable RegisterBean registerBean);

    public abstract void setAccount(@Nullable String account);

    public abstract void setViewModel(@Nullable RegisterInputPhoneFragment viewModel);

}
