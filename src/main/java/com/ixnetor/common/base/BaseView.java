package com.ixnetor.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixtevo.utils.YzDialogInterface;

import io.reactivex.disposables.Disposable;

/**
 * The V of the MVP screens: what a presenter may ask of the page it drives (BaseActivity,
 * BaseFragment, or a view that forwards to one). Dialogs are kept by id, so a later dialog with
 * the same id replaces the earlier one and cancelDialog(id) closes it.
 */
public interface BaseView extends LifecycleOwner {

    Context getContext();

    void showLoading();

    void showLoading(String title);

    void showLoading(Disposable subscription);

    void showLoading(String title, Disposable subscription);

    void hideLoading();

    /**
     * A second loading dialog whose text can change while it shows (upload progress).
     */
    void showLoading2();

    void hideLoading2();

    void updateLoadingDialog2Text(String text);

    void showError();

    void showBtnLoading(TextView btnView);

    void showBtnLoading();

    void dismissBtnDialog();

    void startFragment(Class<? extends RootFragment> cls);

    void startFragment(FragmentIntent intent);

    void startFragmentForResult(FragmentIntent intent, int requestCode);

    void startFragmentForResult(FragmentIntent intent, int requestCode, boolean forceIntentToNewPage);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    BasePresenter getPresenter();

    void finish();

    String getResString(int resId);

    int getResColor(int colorId);

    void showDialog(YzDialogInterface dialog, int dialogId);

    void showDialog(YzDialogInterface dialog, int dialogId, Disposable subscription);

    void showDialog(YzDialogInterface dialog, int dialogId, Disposable subscription,
                    DialogInterface.OnDismissListener onDismissListener);

    void cancelDialog(int dialogId);

    void cancelAllDialogs();

    void resumeOrPauseSingleDialog(boolean isHidden, int dialogID);

    boolean isDestroy();

    BaseFragment getFragment();

    BaseActivity getBaseActivity();
}
