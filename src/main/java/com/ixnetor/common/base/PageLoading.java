package com.ixnetor.common.base;

import android.content.Context;

import com.ixtevo.lib.ui.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * The two loading dialogs of a page: the plain one, which a back press may cancel together with
 * the request it waits for, and the second one, whose text follows a long task's progress.
 */
final class PageLoading {
    private LoadingDialog loading;
    private Disposable subscription;
    private LoadingDialog loading2;

    void show(Context context, String title, Disposable subscription) {
        if (loading == null) {
            loading = new LoadingDialog(context);
            loading.setCanceledOnTouchOutside(false);
            loading.setOnCancelListener(dialog -> {
                if (this.subscription != null) {
                    this.subscription.dispose();
                }
            });
        }
        this.subscription = subscription;
        loading.setCancelable(subscription != null);
        loading.setLoadingTips(title);
        loading.show();
    }

    void hide() {
        subscription = null;
        if (loading != null) {
            loading.dismiss();
        }
    }

    void show2(Context context) {
        if (loading2 == null) {
            loading2 = new LoadingDialog(context);
            loading2.setCancelable(false);
        }
        loading2.setLoadingTips(null);
        loading2.show();
    }

    void hide2() {
        if (loading2 != null) {
            loading2.dismiss();
        }
    }

    void setText2(String text) {
        if (loading2 != null) {
            loading2.setLoadingTips(text);
        }
    }
}
