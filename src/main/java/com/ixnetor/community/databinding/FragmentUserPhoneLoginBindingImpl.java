/*
 * Implements two-way binding between the phone login layout's two CenterEditText fields and the
 * account and password strings of FragmentUserPhoneLoginBinding. Each setter stores a value, sets
 * a dirty bit, notifies observers and requests a rebind. executeBindings then copies the flags
 * under the lock and writes only the affected views. On a whole-layout pass it also installs text
 * watchers whose InverseBindingListeners feed the edited text back into setAccount or setPassword.
 * User typing and programmatic setting therefore share one path through the dirty flags.
 */
package com.ixnetor.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixnetor.community.R;

public class FragmentUserPhoneLoginBindingImpl extends FragmentUserPhoneLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are absent from this table because they hold etAccount and etSmscode,
        // which mapBindings fills from the views' binding tags. With the root in slot 0, that
        // makes 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar_phone_login, 3);
        sViewsWithIds.put(R.id.ll_select_country, 4);
        sViewsWithIds.put(R.id.tv_country_name, 5);
        sViewsWithIds.put(R.id.yztv_country_code, 6);
        sViewsWithIds.put(R.id.phone_clear, 7);
        sViewsWithIds.put(R.id.password_clear, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.yztv_register, 10);
        sViewsWithIds.put(R.id.yztv_forget_pwd, 11);
    }
    @NonNull
    private final com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout mboundView0;

    public FragmentUserPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[1]
            , (com.ixnetor.community.ui.widget.CenterEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixtevo.image.YzImageView) bindings[8]
            , (com.ixtevo.image.YzImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.ixnetor.common.ui.widget.YZTitleBar) bindings[3]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzTextView) bindings[10]
            );
        // The binding tags used to find the two edit texts are cleared once the views have been
        // mapped.
        this.etAccount.setTag(null);
        this.etSmscode.setTag(null);
        this.mboundView0 = (com.ixnetor.community.lib_key_board.keyboardswitch.KeyboardHideRootLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit. With the masks in executeBindings it makes every
                // block run: both texts are set and both watchers are installed.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 26 and 76 are the same ids the setters pass to notifyPropertyChanged. A non-String
        // value under either id fails the cast with ClassCastException.
        if (26 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (76 == variableId) {
            setAccount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPassword(@Nullable String Password) {
        // The value is stored before the bit is set, so the rebind this call schedules reads the
        // new string.
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about property 26 before the rebind is requested, and by then the new
        // value is already stored.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable String Account) {
        this.mAccount = Account;
        synchronized(this) {
            // 0x2 marks account only, so the next executeBindings writes etAccount's text and
            // leaves etSmscode alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the view writes
            // ORs its bit into the fresh zero and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Password = mPassword;
        java.lang.String Account = mAccount;
        long dirtyFlags_0 = dirtyFlags;
        // 0x6 is the account bit or the whole-layout bit. After setAccount alone the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so etAccount's text is written from Account.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, Account);
        }
        // Only the whole-layout bit reaches this block: 0x1 & 0x4 and 0x2 & 0x4 are both 0, so a
        // setter alone never reinstalls the watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSmscode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSmscodeandroidTextAttrChanged);
        }
        // 0x5 is the password bit or the whole-layout bit. After setPassword alone the flags are
        // 0x1, so only etSmscode's text is written, from Password.
        if ((dirtyFlags_0 & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSmscode, Password);
        }
    }
    /**
     * Runs when etAccount's text changes through the watcher installed above. The text is read as
     * a String and passed to setAccount, which sets bit 0x2 and schedules another pass.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            setAccount(callbackArg_0);
        }
    };
    /**
     * The same round trip for etSmscode, which feeds the password property and bit 0x1.
     */
    private InverseBindingListener etSmscodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSmscode);
            setPassword(callbackArg_0);
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): account
        flag 2 (0x4L): null
    flag mapping end*/
}
