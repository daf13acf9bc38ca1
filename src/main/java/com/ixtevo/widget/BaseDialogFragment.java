/*
 * Lets a screen show and dismiss this dialog without passing a fragment manager each time.
 * setFragmentManager must run first, or show() does nothing. show() also skips when the fragment
 * is already added or the host has saved its state. dismiss() acts only while the fragment is
 * added. A listener set with setOnDismissListener runs after the framework's own onDismiss.
 */
package com.ixtevo.widget;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixtevo.utils.YzDialogInterface;

/**
 * A DialogFragment a screen's dialog manager can show and hide like its other dialogs: show()
 * puts it into the fragment manager set with setFragmentManager.
 */
public class BaseDialogFragment extends DialogFragment implements YzDialogInterface {
    private FragmentManager hostFragmentManager;
    private DialogInterface.OnDismissListener onDismissListener;
    /**
     * This flag is only stored and returned here; its meaning belongs to whoever reads it through
     * YzDialogInterface.
     */
    private boolean dismissFromHidden;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.hostFragmentManager = fragmentManager;
    }

    @Override
    public void show() {
        // Checking isStateSaved avoids the IllegalStateException that FragmentManager throws for a
        // commit after onSaveInstanceState. The class name serves as the fragment tag.
        if (hostFragmentManager != null && !isAdded() && !hostFragmentManager.isStateSaved()) {
            show(hostFragmentManager, getClass().getName());
        }
    }

    @Override
    public void dismiss() {
        if (isAdded()) {
            // Allowing state loss lets a dismiss that comes after the host saved its state go
            // through instead of throwing.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public boolean getDismissFromHidden() {
        return dismissFromHidden;
    }

    @Override
    public void setDismissFromHidden(boolean dismissFromHidden) {
        this.dismissFromHidden = dismissFromHidden;
    }
}
