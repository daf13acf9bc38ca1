/*
 * Keeps the phone-registration screen's views in step with five bindable values and two observable
 * visibility ints. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. The two observables report through onFieldChange, which sets their own
 * bits. executeBindings then takes and clears the flags and updates only the views whose mask
 * overlaps them, moving observable registrations when the view model changes. Two inverse
 * listeners carry user edits from edtPhoneNumber and etSmscode back through setAccount and
 * setPassword, which makes the text binding two-way.
 */
package com.ixnetor.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnetor.community.R;

public class FragmentRegisterInputPhoneBindingImpl extends FragmentRegisterInputPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views with no binding expression to their slot in the bindings array.
        // Slots 0 to 6 hold the root and the expression-bound views, which are found by their tags
        // instead, so the indexes here run from 7 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yzTitleBar, 7);
        sViewsWithIds.put(R.id.ll_choose_country, 8);
        sViewsWithIds.put(R.id.phone_clear, 9);
        sViewsWithIds.put(R.id.tv_getsmscode, 10);
        sViewsWithIds.put(R.id.check_clear, 11);
        sViewsWithIds.put(R.id.et_password, 12);
        sViewsWithIds.put(R.id.password_clear, 13);
        sViewsWithIds.put(R.id.iv_see_pwd, 14);
        sViewsWithIds.put(R.id.register_code, 15);
        sViewsWithIds.put(R.id.yaoqing_code, 16);
        sViewsWithIds.put(R.id.inviter_container, 17);
        sViewsWithIds.put(R.id.inviter_name, 18);
        sViewsWithIds.put(R.id.btn_next, 19);
        sViewsWithIds.put(R.id.tv_to_login, 20);
        sViewsWithIds.put(R.id.tv_adult, 21);
    }
    // views
    @NonNull
    private final com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout mboundView0;
    /**
     * The register-code row: the fragment has no visibility for it, so it stays as laid out.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Its visibility follows the view model's ofInviteCodeVisiable (the invite code row).
     */
    @NonNull
    private final LinearLayout mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtPhoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account: the edited text is written back into account
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhoneNumber);
            // setAccount marks bit 0x20 and rebinds, which writes the same text back through
            // TextViewBindingAdapter.setText. That setter skips text equal to what is already
            // shown, so the round trip does not repeat.
            setAccount(callbackArg_0);
        }
    };
    /**
     * Reads etSmscode's text and writes it into password, the value bound to etSmscode's text
     * below.
     */
    private androidx.databinding.InverseBindingListener etSmscodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password: the edited text is written back into password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmscode);
            setPassword(callbackArg_0);
        }
    };

    /**
     * Holds one bit per input: 0x1 and 0x2 for the yaoqing and register-code observables, 0x8
     * password, 0x10 registerBean, 0x20 account, 0x40 viewModel and 0x80 a full pass. 0x4 is never
     * set. It starts as -1, with every bit set, and the constructor replaces that with 0x80. All
     * reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentRegisterInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot per view, indexed 0 to 21 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register, matching local field
        // ids 0 and 1 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[19]
                , (com.ixtevo.image.YzImageView) bindings[11]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[3]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[12]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[4]
                , (com.ixnetor.community.ui.widget.CenterEditText) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[18]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[8]
                , (com.ixtevo.image.YzImageView) bindings[13]
                , (com.ixtevo.image.YzImageView) bindings[9]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[20]
                , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[7]
                , (com.ixnetor.common.ui.widget.YzTextView) bindings[2]
                );
        // Clears the tags that mapping used to find the expression-bound views, once their slots
        // are filled.
        this.edtPhoneNumber.setTag(null);
        this.etSmscode.setTag(null);
        this.mboundView0 = (com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCurrentCountry.setTag(null);
        this.yztvCountrycode.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets every view from the values that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 is enough, because every mask in executeBindings includes 0x80,
                // so all views are refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. The ids match those the setters pass to
        // notifyPropertyChanged: 37 for password, 68 for registerBean, 85 for account and 23 for
        // viewModel. An unknown id changes nothing and returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract.Presenter) variable);
        }
        else if (37 == variableId) {
            setPassword((String) variable);
        }
        else if (68 == variableId) {
            setRegisterBean((com.ixnetor.community.entity.biz.RegisterBean) variable);
        }
        else if (85 == variableId) {
            setAccount((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.login.contract.RegisterInputPhoneContract.Presenter Presenter) {
        // Only stores the presenter. No dirty bit, notification or rebind follows, and
        // executeBindings never reads mPresenter, so no view changes from this call.
        this.mPresenter = Presenter;
    }
    @Override
    public void setPassword(@Nullable String Password) {
        // Every setter keeps the same order: store the value, set its bit under the lock, notify,
        // then request a rebind. This way the pass that runs always finds the bit set.
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setRegisterBean(@Nullable com.ixnetor.community.entity.biz.RegisterBean RegisterBean) {
        this.mRegisterBean = RegisterBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable java.lang.String Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes the next pass read both observables from the new view model and move
            // both registrations to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for ofInviteCodeVisiable and 1
        // for ofRegisterCodeVisible. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfYaoqingCodeVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelOfRegisterCodeVisible((com.kelin.mvvmlight.base.CustomObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelOfYaoqingCodeVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfYaoqingCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change matters, so it requests a rebind.
            // Any other field id returns false.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfRegisterCodeVisible(com.kelin.mvvmlight.base.CustomObservableInt ViewModelOfRegisterCodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every view in this pass sees the same values.
        java.lang.String password = mPassword;
        com.ixnetor.community.entity.biz.RegisterBean registerBean = mRegisterBean;
        java.lang.String countryName = null;
        java.lang.String countryCode = null;
        java.lang.String account = mAccount;
        com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment viewModel = mViewModel;

        int viewModelOfYaoqingCodeVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfYaoqingCodeVisible = null;
        int viewModelOfRegisterCodeVisibleGet = 0;
        com.kelin.mvvmlight.base.CustomObservableInt viewModelOfRegisterCodeVisible = null;

        // 0x90 means registerBean changed or a full pass is due. A null registerBean leaves
        // countryName and countryCode null, and those nulls are still written to the two text
        // views at the end.
        if ((dirtyFlags & 0x90L) != 0) {



                if (registerBean != null) {
                    // read registerBean.countryName
                    countryName = registerBean.countryName;
                    // read registerBean.countryCode
                    countryCode = registerBean.countryCode;
                }
        }
        // 0xc3 covers a new view model, a full pass or either observable changing. Example: only
        // ofYaoqingCodeVisible changed, so dirtyFlags is 0x1. Then 0x1 & 0xc1 is nonzero and 0x1 &
        // 0xc2 is zero, so only the yaoqing branch reads its value again and only mboundView6 is
        // updated.
        if ((dirtyFlags & 0xc3L) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ofYaoqingCodeVisible
                            viewModelOfYaoqingCodeVisible = viewModel.ofInviteCodeVisiable;
                        }
                        // Moves listener slot 0 to the current observable. With a null view model
                        // it passes null, which drops the old listener, and the value stays 0.
                        updateRegistration(0, viewModelOfYaoqingCodeVisible);


                        if (viewModelOfYaoqingCodeVisible != null) {
                            // read viewModel.ofYaoqingCodeVisible.get()
                            viewModelOfYaoqingCodeVisibleGet = viewModelOfYaoqingCodeVisible.get();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        // Slot 1 has no observable in this fragment (null), so its value stays 0.
                        updateRegistration(1, viewModelOfRegisterCodeVisible);


                        if (viewModelOfRegisterCodeVisible != null) {
                            // read viewModel.ofRegisterCodeVisible.get()
                            viewModelOfRegisterCodeVisibleGet = viewModelOfRegisterCodeVisible.get();
                        }
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // 0xa0 means account changed or a full pass is due. Example: the user types a digit,
            // setAccount sets 0x20, and this is the only block whose mask overlaps 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhoneNumber, account);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attaches the watchers only on a full pass (0x80), not on every value change. These
            // watchers fire the inverse listeners that feed edits back into account and password.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmscode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmscodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Runs for password (0x8) or a full pass, and pushes password into etSmscode.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmscode, password);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Passes 0 whenever the view model or its observable is missing.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, viewModelOfRegisterCodeVisibleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView6, viewModelOfYaoqingCodeVisibleGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentCountry, countryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yztvCountrycode, countryCode);
        }
    }
}
