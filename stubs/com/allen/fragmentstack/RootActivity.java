/*
 * Stand-in for FragmentStack's RootActivity (com.allen.fragmentstack): an activity that shows its
 * pages as a stack of RootFragments in one container (getContainerId()). Starting a page hides the
 * top one and adds the new one, or reuses one as the FragmentIntent's launch flag says; finishing a
 * page removes it, hands its result to the page that asked for it and shows the one below; back
 * and key presses go to the top page; the activity finishes when its last page finishes.
 */
package com.allen.fragmentstack;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public abstract class RootActivity extends AppCompatActivity {
    private final List<RootFragment> stack = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // pages restored by the FragmentManager: the hidden ones lie under the shown one
            RootFragment shown = null;
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RootFragment) {
                    if (fragment.isHidden()) {
                        stack.add((RootFragment) fragment);
                    } else {
                        shown = (RootFragment) fragment;
                    }
                }
            }
            if (shown != null) {
                stack.add(shown);
            }
        }
    }

    /** The view the pages are shown in. */
    protected int getContainerId() {
        return android.R.id.content;
    }

    public void startFragment(Class<? extends RootFragment> cls) {
        startFragment(new FragmentIntent(cls));
    }

    public void startFragment(FragmentIntent intent) {
        start(intent, null, -1, false);
    }

    public void startFragmentForResult(FragmentIntent intent, int requestCode) {
        start(intent, null, requestCode, false);
    }

    public void startFragmentForResult(FragmentIntent intent, int requestCode, boolean forceIntentToNewPage) {
        start(intent, null, requestCode, forceIntentToNewPage);
    }

    /** Results of pages this activity started for a result. */
    public void onFragmentResult(int requestCode, int resultCode, FragmentIntent data) {
    }

    void start(FragmentIntent intent, RootFragment requester, int requestCode, boolean forceNew) {
        if (intent == null || intent.cls == null) {
            return;
        }
        int flag = intent.getLaunchFlag();
        if ((flag & FragmentIntent.FLAG_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                remove(stack.get(stack.size() - 1));
            }
        }
        RootFragment reused = forceNew ? null : findReusable(intent.cls, flag);
        if (reused != null) {
            bringToTop(reused, (flag & FragmentIntent.FLAG_SINGLE_TASK) != 0);
            reused.requester = requester;
            reused.requestCode = requestCode;
            FragmentIntent current = reused.getIntent();
            current.setAction(intent.getAction());
            current.setLaunchFlag(flag);
            current.putAll(intent.getArguments());
            reused.onNewIntent(intent.getArguments());
            return;
        }
        RootFragment fragment;
        try {
            fragment = (RootFragment) intent.cls.newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("RootActivity", "can't open " + intent.cls, e);
            return;
        }
        fragment.setIntent(intent);
        fragment.requester = requester;
        fragment.requestCode = requestCode;
        RootFragment top = top();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(getContainerId(), fragment, intent.cls.getName()).commitAllowingStateLoss();
        stack.add(fragment);
        if (top != null) {
            top.onPauseInMyTask();
        }
        fragment.onResumeInMyTask();
    }

    private RootFragment findReusable(Class<?> cls, int flag) {
        if ((flag & (FragmentIntent.FLAG_SINGLE_TASK | FragmentIntent.FLAG_REORDER_TO_FRONT)) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).getClass() == cls) {
                    return stack.get(i);
                }
            }
        } else if ((flag & FragmentIntent.FLAG_SINGLE_TOP) != 0) {
            RootFragment top = top();
            if (top != null && top.getClass() == cls) {
                return top;
            }
        }
        return null;
    }

    /** Makes the page the top one: by closing the pages above it, or by moving it up. */
    private void bringToTop(RootFragment fragment, boolean closeAbove) {
        RootFragment top = top();
        if (top == fragment) {
            return;
        }
        if (closeAbove) {
            while (top() != fragment) {
                remove(top());
            }
        } else {
            stack.remove(fragment);
            stack.add(fragment);
            getSupportFragmentManager().beginTransaction().hide(top).show(fragment).commitAllowingStateLoss();
            top.onPauseInMyTask();
        }
        fragment.onResumeInMyTask();
    }

    /** Takes a page off the stack; the activity finishes when none is left. */
    void finishFragment(RootFragment fragment) {
        if (!stack.contains(fragment)) {
            return;
        }
        boolean wasTop = fragment == top();
        remove(fragment);
        if (stack.isEmpty()) {
            finish();
        } else if (wasTop) {
            top().onResumeInMyTask();
        }
    }

    private void remove(RootFragment fragment) {
        boolean wasTop = fragment == top();
        stack.remove(fragment);
        if (wasTop) {
            fragment.onPauseInMyTask();
        }
        fragment.onDestroyInMyTask();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
        if (wasTop && top() != null) {
            transaction.show(top());
        }
        transaction.commitAllowingStateLoss();
        if (fragment.requestCode != -1) {
            if (fragment.requester == null) {
                onFragmentResult(fragment.requestCode, fragment.resultCode, fragment.resultData);
            } else if (fragment.requester.isAdded()) {
                fragment.requester.onFragmentResult(fragment.requestCode, fragment.resultCode, fragment.resultData);
            }
        }
    }

    private RootFragment top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        RootFragment top = top();
        if (top != null && top.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        RootFragment top = top();
        if (top != null && top.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            return;
        }
        super.onBackPressed();
    }
}
