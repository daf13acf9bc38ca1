/*
 * Keeps the dialogs of one screen in a map keyed by an int tag, at most one dialog per tag. Each
 * tag may also hold an RxJava Disposable, which is disposed when its dialog goes away for good.
 * showDialog registers and shows a dialog, and its dismiss listener drops the entry unless the
 * dismissal was flagged as coming from hiding. The pause and resume methods use that flag to hide
 * and re-show dialogs while keeping them registered. The cancel methods dismiss dialogs for good
 * and release their subscriptions; tag only labels log lines.
 */
package com.ixnetor.common.helper;

import android.content.DialogInterface;
import android.util.SparseArray;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.YzDialogInterface;
import com.ixnetor.common.base.BaseFragment;

import io.reactivex.disposables.Disposable;

public class DialogManger {

    /**
     * Created lazily by the first showDialog; every other method returns early while it is null.
     */
    protected SparseArray<YzDialogInterface> dialogContainer;

    private SparseArray<Disposable> dialogSubscriptions;

    private String tag;

    public DialogManger(String tag) {
        this.tag = tag;
    }

    public void showDialog(final YzDialogInterface ydi, final int dialogTag, final Disposable subscription,
                           final DialogInterface.OnDismissListener onDismissListener, boolean filtered,
                           BaseFragment.FilterDialogListener filterDialogListener) {
        LogUtils.i("DialogManger-->showDialog" + tag);
        if (dialogContainer == null) {
            dialogContainer = new SparseArray<>();
        }
        // A filtered dialog is neither registered nor shown, and the listener decides what to do
        // with it; the container has still been created above.
        if (filtered) {
            if (filterDialogListener != null) {
                filterDialogListener.filterDialog(ydi,dialogTag);
            }
            return;
        }

        // Subscriptions are stored per tag, so a later one for the same tag overwrites this entry;
        // a dialog that has one is made cancelable.
        if (subscription != null) {
            if (dialogSubscriptions == null) {
                dialogSubscriptions = new SparseArray<>();
            }
            dialogSubscriptions.put(dialogTag, subscription);
            ydi.setCancelable(true);
        }

        // The tag is already taken: the old dialog is dismissed and dropped, so each tag holds at
        // most one dialog.
        if (dialogContainer.indexOfKey(dialogTag) >= 0) {
            LogUtils.i("DialogManger-->Dialog_dismiss-->" + dialogTag);
            dialogContainer.get(dialogTag).dismiss();
            dialogContainer.remove(dialogTag);
        }
        dialogContainer.put(dialogTag, ydi);
        ydi.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog instanceof YzDialogInterface) {
                    YzDialogInterface dismissedDialog = (YzDialogInterface) dialog;
                    // Hidden by a pause, so the entry and subscription stay for resume to show it
                    // again.
                    if (dismissedDialog.getDismissFromHidden()) {
                        return;
                    }
                    // Looks the dialog up by identity rather than by tag, because the tag may
                    // already hold a newer dialog; if it is no longer registered, the subscription
                    // is left alone but the caller's listener still runs.
                    int position = dialogContainer.indexOfValue(dismissedDialog);
                    if (position >= 0) {
                        dialogContainer.removeAt(position);
                        if (subscription != null) {
                            subscription.dispose();
                        }
                    }
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(dialog);
                    }
                }
            }
        });
        LogUtils.i("DialogManger-->Dialog_show-->" + dialogTag + "dialogContainer.size=" + dialogContainer.size());
        ydi.show();
    }

    public void cancelDialog(int type) {
        LogUtils.i("DialogManger-->cancelDialog" + tag);
        if (dialogContainer == null || dialogContainer.size() <= 0) {
            return;
        }
        // A tag with no dialog makes this a no-op.
        YzDialogInterface dialog = dialogContainer.get(type);

        if (dialog != null) {
            dialog.setDismissFromHidden(false);//保证可以自动消失
            dialog.dismiss();
            LogUtils.i("Dialog_dismiss-->" + type);
            // Disposal goes through dialogSubscriptions, which holds the latest subscription
            // stored for this tag.
            dialogContainer.remove(type);
            disposeSubscription(type);
        }
    }

    public void resumeOrPauseAllDialog(boolean pause) {
        LogUtils.i("DialogManger-->resumeOrPauseAllDialog" + tag);
        if (dialogContainer == null || dialogContainer.size() <= 0) {
            return;
        }
        YzDialogInterface dialog = null;
        // Entries stay in the map either way; only their visibility and hidden flag change.
        for (int i = 0; i < dialogContainer.size(); i++) {
            dialog = dialogContainer.valueAt(i);
            // a dialog its user just closed (its dismiss listener not run yet) stays closed
            if (pause && dialog instanceof android.app.Dialog && !((android.app.Dialog) dialog).isShowing()) {
                continue;
            }
            if (dialog != null) {
                if (pause) {
                    dialog.setDismissFromHidden(true);//表示是由于界面切换而消失，这样判断是否过滤
                    dialog.dismiss();
                } else {
                    dialog.setDismissFromHidden(false);
                    dialog.show();
                }
            }
        }
    }

    public void resumeOrPauseSingleDialog(boolean pause, int type) {
        if (dialogContainer == null || dialogContainer.size() <= 0) {
            return;
        }
        // Does what resumeOrPauseAllDialog does for one tag, but without skipping a dialog that is
        // already closed.
        YzDialogInterface dialog = dialogContainer.get(type);
        if (dialog != null) {
            if (pause) {
                dialog.setDismissFromHidden(true);//表示是由于界面切换而消失，这样判断是否过滤
                dialog.dismiss();
            } else {
                dialog.setDismissFromHidden(false);
                dialog.show();
            }
        }
    }

    public void cancelAllDialogs() {
        if (dialogContainer == null) {
            return;
        }
        YzDialogInterface dialog = null;
        // Each dialog is dismissed and its subscription released, then the whole map is cleared at
        // once; subscriptions whose tags are not in the container are left in dialogSubscriptions.
        for (int i = 0; i < dialogContainer.size(); i++) {
            dialog = dialogContainer.valueAt(i);
            if (dialog != null) {
                dialog.setDismissFromHidden(false);
                dialog.dismiss();
                disposeSubscription(dialogContainer.keyAt(i));
            }
        }
        dialogContainer.clear();
    }

    private void disposeSubscription(int dialogTag) {
        // Null until showDialog first receives a subscription.
        if (dialogSubscriptions == null) {
            return;
        }
        Disposable subscription = dialogSubscriptions.get(dialogTag);
        if (subscription != null) {
            subscription.dispose();
            dialogSubscriptions.remove(dialogTag);
        }
    }

}
