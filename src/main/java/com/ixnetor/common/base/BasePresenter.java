package com.ixnetor.common.base;

import android.content.Context;
import android.os.Bundle;

import com.ixnetor.community.lib_event_bus.EventBus;
import com.ixtevo.rx.RxManage;

/**
 * The P of the MVP screens. The page builds it, hands it the model and itself with setMV, then
 * calls onCreate once its views are ready and onDestroy when it goes away; the requests added to
 * manage are cancelled then.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    public M model;
    public V view;
    protected RxManage manage = new RxManage();

    public void setMV(M model, V view) {
        this.model = model;
        this.view = view;
    }

    /**
     * @param arguments          the page's extras (a fragment's arguments, an activity's intent extras)
     * @param savedInstanceState the state saved by the page, or null
     */
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
    }

    /**
     * The page went out of sight (paused); for presenters that stop work while unseen.
     */
    public void onPause() {
    }

    /**
     * The page is seen again (resumed).
     */
    public void onResume() {
    }

    /**
     * The app's task went to the background (or came back) while the page is on its stack.
     */
    public void onPauseInMyTask() {
    }

    public void onResumeInMyTask() {
    }

    /**
     * The page was hidden under another page, or shown again.
     */
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * The page is started (on its way to the screen).
     */
    public void onStart() {
    }

    /**
     * The page saves its state; a presenter adds what it needs back.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The page's saved state is back (after a re-creation).
     */
    public void onRestoreInstance(Bundle savedInstance) {
    }

    public void onDestroy() {
        manage.unsubscribe();
    }

    public Context getContext() {
        return view == null ? null : view.getContext();
    }

    /**
     * For presenters with @Subscribe methods; pairs with unregisterEvent.
     */
    public void registerEvent() {
        EventBus.get().register(this);
    }

    public void unregisterEvent() {
        EventBus.get().unregister(this);
    }
}
