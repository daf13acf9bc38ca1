package com.ixnetor.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.FragmentIntentManager;
import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.helper.DialogManger;
import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixtevo.constants.DialogID;
import com.ixtevo.rx.RxManage;
import com.ixtevo.utils.YzDialogInterface;

import io.reactivex.disposables.Disposable;

/**
 * A page of the fragment stack, built as MVP over a data-binding layout.
 * <p>
 * Order: onCreate hands the page its FragmentIntent (initExtra); onCreateView inflates
 * getLayoutId() into {@link #binding}, makes the model and presenter named by the type arguments
 * (setViewModePresent), calls initPresenter and initView, then the presenter's onCreate with the
 * page's arguments. onDestroy ends the presenter and closes the page's dialogs.
 * <p>
 * Dialogs are kept by id (DialogManger): they hide while another page covers this one and come
 * back when it is on top again. While the filter is on, new dialogs go to the filter listener
 * instead of showing.
 */
public abstract class BaseFragment<T extends ViewDataBinding, M extends BaseModel, P extends BasePresenter>
        extends RootFragment implements BaseView {
    protected T binding;
    protected M model;
    protected P presenter;
    protected BaseActivity activity;
    protected ButtonLoadingDialog btnDialog;
    /**
     * The page's own requests, cancelled when it is destroyed.
     */
    protected RxManage manage = new RxManage();
    /**
     * The manager of the page's child pages.
     */
    protected FragmentManager fragmentManager;
    /**
     * Set by a page that hosts this one in a container of its own (the messages inside a live
     * room): the page then opens its pages there instead of on the activity's stack. Null
     * otherwise.
     */
    public FragmentIntentManager fragmentIntentManager;
    /**
     * The page's views exist (between onCreateView and onDestroyView).
     */
    protected boolean viewIsCreated;

    private final DialogManger dialogManger = new DialogManger(getClass().getSimpleName());
    private final FragmentLifeHelper lifeHelper = new FragmentLifeHelper(this);
    private boolean mFilterDialog;
    private FilterDialogListener mFilterDialogListener;
    private final PageLoading loading = new PageLoading();
    private boolean isDestroy;

    /**
     * Receives the dialogs shown while the filter is on.
     */
    public interface FilterDialogListener {
        void filterDialog(YzDialogInterface dialog, int dialogId);
    }

    protected abstract int getLayoutId();

    /**
     * The extras of the FragmentIntent that opened the page; runs before the views are made.
     */
    protected void initExtra(FragmentIntent intent) {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    /**
     * Makes the model and the presenter of the page's type arguments and joins them to this view.
     */
    public void setViewModePresent(Bundle savedInstanceState) {
        model = TypeArguments.newInstance(getClass(), BaseFragment.class, 1);
        presenter = TypeArguments.newInstance(getClass(), BaseFragment.class, 2);
        if (presenter != null) {
            presenter.setMV(model, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        initExtra(getIntent());
    }

    /** In a host's container (fragmentIntentManager set) the page opens there, with the same manager. */
    @Override
    public void startFragment(FragmentIntent intent) {
        if (fragmentIntentManager == null) {
            super.startFragment(intent);
            return;
        }
        RootFragment page = (RootFragment) Fragment.instantiate(requireContext(), intent.cls.getName(), intent.getArguments());
        if (page instanceof BaseFragment) {
            ((BaseFragment<?, ?, ?>) page).fragmentIntentManager = fragmentIntentManager;
            ((BaseFragment<?, ?, ?>) page).intent = intent;
        }
        fragmentIntentManager.addFragment(page);
    }

    @Override
    public void finish() {
        if (fragmentIntentManager == null) {
            super.finish();
        } else {
            fragmentIntentManager.removeFragment(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = null;
        if (getLayoutId() != 0) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            if (binding == null) {
                root = inflater.inflate(getLayoutId(), container, false);
            }
        }
        setViewModePresent(savedInstanceState);
        initPresenter();
        if (binding != null) {
            root = binding.getRoot();
        }
        initView(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate(getArguments(), savedInstanceState);
        }
        viewIsCreated = true;
        return root;
    }

    @Override
    public void onDestroyView() {
        viewIsCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            setDefaultSoftInputMode();
        }
        lifeHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeHelper.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (presenter != null && savedInstanceState != null) {
            presenter.onRestoreInstance(savedInstanceState);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setDefaultSoftInputMode();
        }
        lifeHelper.onHiddenChange(hidden);
        if (presenter != null) {
            presenter.onHiddenChanged(hidden);
        }
    }

    /**
     * The page is shown: resumed, or no longer hidden.
     */
    public void onResumeFragment() {
    }

    /**
     * The page is out of sight: paused, or hidden.
     */
    public void onPauseFragment() {
    }

    @Override
    public void onResumeInMyTask() {
        super.onResumeInMyTask();
        dialogManger.resumeOrPauseAllDialog(false);
        if (presenter != null) {
            presenter.onResumeInMyTask();
        }
    }

    @Override
    public void onPauseInMyTask() {
        super.onPauseInMyTask();
        dialogManger.resumeOrPauseAllDialog(true);
        if (presenter != null) {
            presenter.onPauseInMyTask();
        }
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        cancelAllDialogs();
        hideLoading();
        hideLoading2();
        dismissBtnDialog();
        manage.unsubscribe();
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * A new page of the intent's class that opens with the intent, for a caller that shows it
     * itself (in a container of its own rather than on the stack).
     */
    public static BaseFragment getFragment(FragmentIntent intent) {
        try {
            BaseFragment fragment = (BaseFragment) intent.cls.newInstance();
            fragment.intent = intent;
            fragment.setArguments(intent.getArguments());
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't make " + intent.cls, e);
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        if (activity == null && getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
        return activity;
    }

    @Override
    public String getResString(int resId) {
        return ResourceUtils.getString(resId);
    }

    @Override
    public int getResColor(int colorId) {
        return ResourceUtils.getColor(colorId);
    }

    /**
     * The page's keyboard mode, set each time the page is shown: the window pans (as
     * MainActivity's manifest entry says) unless a page overrides it.
     */
    protected void setDefaultSoftInputMode() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void setSoftInputMode(int mode) {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(mode);
        }
    }

    public void registerEventBus() {
        EventBus.get().register(this);
    }

    public void unregisterEventBus() {
        EventBus.get().unregister(this);
    }

    /**
     * Shows a child page in containerId, adding it the first time.
     */
    protected void showFragment(Fragment fragment, int containerId) {
        FragmentManager manager = getChildFragmentManager();
        if (fragment.isAdded()) {
            manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(containerId, fragment, fragment.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    protected void hideFragment(Fragment fragment) {
        if (fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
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
        if (dialog == null || isDestroy) {
            return;
        }
        dialogManger.showDialog(dialog, dialogId, subscription, onDismissListener, mFilterDialog,
                mFilterDialogListener);
    }

    /**
     * Shows again the dialogs collected while the filter was on.
     */
    public void showDialogs(SparseArray<YzDialogInterface> dialogs) {
        for (int i = 0; i < dialogs.size(); i++) {
            showDialog(dialogs.valueAt(i), dialogs.keyAt(i));
        }
    }

    public void setmFilterDialog(boolean filterDialog) {
        mFilterDialog = filterDialog;
    }

    public void setmFilterDialogListener(FilterDialogListener filterDialogListener) {
        mFilterDialogListener = filterDialogListener;
    }

    @Override
    public void cancelDialog(int dialogId) {
        dialogManger.cancelDialog(dialogId);
        if (dialogId == DialogID.LOADING) {
            // the loading of showLoading is the page's loading dialog too
            hideLoading();
        }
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
        if (!(isDestroy || getContext() == null)) {
            loading.show(getContext(), title, subscription);
        }
    }

    @Override
    public void hideLoading() {
        loading.hide();
    }

    /**
     * The loading dialog of hideLoading.
     */
    public void dismissDialog() {
        hideLoading();
    }

    @Override
    public void showLoading2() {
        if (!(isDestroy || getContext() == null)) {
            loading.show2(getContext());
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
        hideLoading();
    }

    /**
     * A loading mark over the button that was pressed, until dismissBtnDialog.
     */
    @Override
    public void showBtnLoading(TextView btnView) {
        if (getContext() == null) {
            return;
        }
        if (btnDialog == null) {
            btnDialog = new ButtonLoadingDialog(getContext());
        }
        btnDialog.show(btnView);
    }

    @Override
    public void showBtnLoading() {
        showBtnLoading(null);
    }

    @Override
    public void dismissBtnDialog() {
        if (btnDialog != null) {
            btnDialog.dismiss();
        }
    }
}
