/*
 * Stand-in for RxPermissions 0.7/0.8 (com.tbruyelle.rxpermissions, RxJava 1): tells whether
 * permissions are granted and asks for them. A request runs in a headless fragment on the activity
 * in front (followed through the application's activity callbacks) and emits once: true when every
 * permission was granted. With no activity in front it emits false.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.ReplaySubject;

/**
 * Unlike RxPermissions 0.7/0.8, which asks through an activity of its own started from the given
 * context, this stub asks through a fragment added to the FragmentActivity last resumed, tracked
 * by lifecycle callbacks that are registered only when the application context is an Application.
 */
public class RxPermissions {
    private static RxPermissions instance;
    private final Context context;
    private FragmentActivity front;

    public static RxPermissions getInstance(Context context) {
        // one per application (a test host may start the application afresh in the same process)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RxPermissions(context.getApplicationContext());
        }
        return instance;
    }

    private RxPermissions(Context context) {
        this.context = context;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    if (activity instanceof FragmentActivity) {
                        front = (FragmentActivity) activity;
                    }
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    if (front == activity) {
                        front = null;
                    }
                }

                @Override
                public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= isGranted(permission);
        }
        if (granted) {
            return Observable.just(true);
        }
        // With no such activity in front, this stub emits false without asking, whereas the
        // library would still start its own activity.
        if (front == null) {
            return Observable.just(false);
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        front.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
        return fragment.result;
    }

    /** Asks for the permissions in its arguments once, reports the answer and removes itself. */
    public static class RequestFragment extends Fragment {
        final ReplaySubject<Boolean> result = ReplaySubject.create();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(requireArguments().getStringArray("permissions"), 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onCompleted();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
