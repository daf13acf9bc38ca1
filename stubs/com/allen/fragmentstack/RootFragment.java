/*
 * Stand-in for FragmentStack's RootFragment (com.allen.fragmentstack): a page on RootActivity's
 * fragment stack. It knows the FragmentIntent that opened it (its extras are the fragment's
 * arguments), starts further pages, closes itself with finish(), hands a result back to the page
 * that started it for a result, and hears of stack events: a new intent for a reused page, back
 * and key presses, and becoming or leaving the top of the stack ("in my task").
 */
package com.allen.fragmentstack;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class RootFragment extends Fragment {
    protected FragmentIntent intent;

    RootFragment requester;
    int requestCode = -1;
    int resultCode = Activity.RESULT_CANCELED;
    FragmentIntent resultData;

    /** The intent that opened this page; a page made without one gets one from its arguments. */
    public FragmentIntent getIntent() {
        if (intent == null) {
            intent = new FragmentIntent(getClass(), getArguments());
        }
        return intent;
    }

    void setIntent(FragmentIntent intent) {
        this.intent = intent;
        setArguments(intent.getArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
    }

    public void startFragment(Class<? extends RootFragment> cls) {
        startFragment(new FragmentIntent(cls));
    }

    public void startFragment(FragmentIntent intent) {
        RootActivity activity = getRootActivity();
        if (activity != null) {
            activity.start(intent, null, -1, false);
        }
    }

    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        startFragmentForResult(intent, requestCode, false);
    }

    /** With forceIntentToNewPage a new page is opened whatever the launch flag says. */
    public void startFragmentForResult(FragmentIntent intent, int requestCode, boolean forceIntentToNewPage) {
        RootActivity activity = getRootActivity();
        if (activity != null) {
            activity.start(intent, this, requestCode, forceIntentToNewPage);
        }
    }

    /** Kept until this page finishes, then given to the page that started it for a result. */
    public void setResult(int resultCode, FragmentIntent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
    }

    /** A reused page gets the new intent's extras; getIntent() has taken its action and extras. */
    public void onNewIntent(Bundle newExtras) {
    }

    /** Returns true when the page handled back itself; otherwise the page is finished. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!onBackPressed()) {
                finish();
            }
            return true;
        }
        return false;
    }

    public void finish() {
        RootActivity activity = getRootActivity();
        if (activity != null) {
            activity.finishFragment(this);
        }
    }

    /** This page became the top of the stack. */
    public void onResumeInMyTask() {
    }

    /** Another page covered this one, or it is leaving the stack. */
    public void onPauseInMyTask() {
    }

    /** This page left the stack. */
    public void onDestroyInMyTask() {
    }

    private RootActivity getRootActivity() {
        Activity activity = getActivity();
        return activity instanceof RootActivity ? (RootActivity) activity : null;
    }
}
