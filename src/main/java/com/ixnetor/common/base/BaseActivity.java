/*
 * Wires each screen in onCreate: a binding for the layout, a model and presenter made from the
 * type arguments, then the subclass hooks and the presenter's start. Dialogs go through a
 * DialogManger keyed by id, page loading through PageLoading, and the button loading through one
 * ButtonLoadingDialog made on first use. The isDestroy flag, raised first in onDestroy, turns
 * later show requests into no-ops. attachBaseContext applies the saved language before any of this
 * runs.
 */
package com.ixnetor.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.allen.fragmentstack.RootActivity;
import com.ixnetor.common.helper.DialogManger;
import com.ixnetor.common.helper.LanguageHelper;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixtevo.center.data.SettingManager;
import com.ixtevo.utils.YzDialogInterface;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * An activity of the app: it hosts the fragment stack in getContainerId(), is built as MVP over a
 * data-binding layout like BaseFragment (getLayoutId() 0 means no layout), and stands in the
 * application's activity stack from onCreate to onDestroy.
 */
public abstract class BaseActivity<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter>
        extends RootActivity implements BaseView {
    /**
     * Null when getLayoutId() returns 0, so subclasses of layout-less screens must not touch it.
     */
    protected T binding;
    protected M model;
    protected P presenter;
    protected Context context;

    private final DialogManger dialogManger = new DialogManger(getClass().getSimpleName());
    private ButtonLoadingDialog btnDialog;
    private final PageLoading loading = new PageLoading();
    private boolean interceptAllUserEvent;
    private boolean isDestroy;

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    public void setViewModePresent(Bundle savedInstanceState) {
        // Indexes 1 and 2 line up with M and P in BaseActivity's <T, M, P>, where index 0 is the
        // binding type.
        model = TypeArguments.newInstance(getClass(), BaseActivity.class, 1);
        presenter = TypeArguments.newInstance(getClass(), BaseActivity.class, 2);
        // A screen without a presenter type gets no setMV call, and its model is joined to
        // nothing.
        if (presenter != null) {
            presenter.setMV(model, this);
        }
    }

    /**
     * Every screen takes the language chosen in the settings. Choosing one restarts the screens in
     * this process (YzUtils.rebootApp), so the application's context, wrapped once at start,
     * follows the new choice here too.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        int language = SettingManager.getInstance().getLanguage();
        Locale before = LanguageHelper.getInstance().getCurrentLocal();
        Context base = LanguageHelper.getInstance().attachBaseContext(newBase, language);
        // Comparing the locale before and after wrapping rewraps the application context only when
        // the language actually changed, not on every screen start.
        if (!before.equals(LanguageHelper.getInstance().getCurrentLocal())) {
            BaseApplication.setContext(LanguageHelper.getInstance().attachBaseContext(BaseApplication.getAppContext(), language));
        }
        // The wrapped context, not newBase, goes to super so this screen's resources use the
        // chosen language.
        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Pushed before the layout is set, so getTopActivity already returns this screen while its
        // views and presenter are made.
        BaseApplication.pushActivity(this);
        if (getLayoutId() != 0) {
            // Bound before setViewModePresent and initView, so both can reach binding.
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        setViewModePresent(savedInstanceState);
        initPresenter();
        initView(savedInstanceState);
        if (presenter != null) {
            // Runs last so the presenter finds the views ready; getExtras() is null when the
            // intent carried no extras.
            presenter.onCreate(getIntent().getExtras(), savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Raised first, so any show call made during the teardown below returns early.
        isDestroy = true;
        dialogManger.cancelAllDialogs();
        hideLoading();
        hideLoading2();
        dismissBtnDialog();
        if (presenter != null) {
            presenter.onDestroy();
        }
        BaseApplication.removeActivity(this);
        super.onDestroy();
    }

    /**
     * While on, touches reach no view (e.g. during a scripted scroll).
     */
    public void interceptAllUserEvent(boolean intercept) {
        interceptAllUserEvent = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While intercepting, the touch is reported as consumed and super is never called, so no
        // view sees it.
        return interceptAllUserEvent || super.dispatchTouchEvent(ev);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * The page shown on top of the stack, if it is a BaseFragment.
     */
    @Override
    public BaseFragment getFragment() {
        Fragment top = null;
        // Every added, visible fragment overwrites top, so the last one in the manager's list
        // wins: with A shown, B hidden and C shown, C is returned.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                top = fragment;
            }
        }
        // If that last visible page is not a BaseFragment the result is null, even when an earlier
        // visible one is.
        return top instanceof BaseFragment ? (BaseFragment) top : null;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public String getResString(int resId) {
        return ResourceUtils.getString(resId);
    }

    @Override
    public int getResColor(int colorId) {
        return ResourceUtils.getColor(colorId);
    }

    // ---- dialogs

    @Override
    public void showDialog(YzDialogInterface dialog, int dialogId) {
        showDialog(dialog, dialogId, null, null);
    }

    @Override
    public void showDialog(YzDialogInterface dialog, int dialogId, Disposable subscription) {
        showDialog(dialog, dialogId, subscription, null);
    }

    @Override
    public void showDialog(YzDialogInterface dialog, int dialogId, Disposable subscription,
                           DialogInterface.OnDismissListener onDismissListener) {
        // A null dialog or a destroyed screen drops the request without touching DialogManger.
        if (dialog == null || isDestroy) {
            return;
        }
        // The filter flag is passed as false with no listener, unlike BaseFragment, which passes
        // its own filter flag and listener.
        dialogManger.showDialog(dialog, dialogId, subscription, onDismissListener, false, null);
    }

    @Override
    public void cancelDialog(int dialogId) {
        dialogManger.cancelDialog(dialogId);
    }

    @Override
    public void cancelAllDialogs() {
        dialogManger.cancelAllDialogs();
    }

    @Override
    public void resumeOrPauseSingleDialog(boolean isHidden, int dialogID) {
        dialogManger.resumeOrPauseSingleDialog(isHidden, dialogID);
    }

    // ---- loading

    @Override
    public void showLoading() {
        showLoading(null, null);
    }

    @Override
    public void showLoading(String title) {
        showLoading(title, null);
    }

    @Override
    public void showLoading(Disposable subscription) {
        showLoading(null, subscription);
    }

    /**
     * Cancelling the loading dialog (back key) cancels the request it waits for.
     */
    @Override
    public void showLoading(String title, Disposable subscription) {
        // A screen that is finishing shows no loading either.
        if (!(isDestroy || isFinishing())) {
            loading.show(this, title, subscription);
        }
    }

    @Override
    public void hideLoading() {
        loading.hide();
    }

    @Override
    public void showLoading2() {
        if (!(isDestroy || isFinishing())) {
            loading.show2(this);
        }
    }

    @Override
    public void hideLoading2() {
        loading.hide2();
    }

    @Override
    public void updateLoadingDialog2Text(String text) {
        loading.setText2(text);
    }

    @Override
    public void showError() {
        // Only the first loading dialog is hidden; one from showLoading2 stays until hideLoading2.
        hideLoading();
    }

    @Override
    public void showBtnLoading(TextView btnView) {
        // Made once on first use and reused by later calls.
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(this);
        }
        btnDialog.show(btnView);
    }

    @Override
    public void showBtnLoading() {
        showBtnLoading(null);
    }

    @Override
    public void dismissBtnDialog() {
        // Null until showBtnLoading first runs, so dismissing earlier does nothing.
        if (btnDialog != null) {
            btnDialog.dismiss();
        }
    }
}
