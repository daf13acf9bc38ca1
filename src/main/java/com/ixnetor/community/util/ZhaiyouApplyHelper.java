/*
 * Holds state for gift-apply dialogs on a live screen: the BaseView it was built with, dialogs
 * cached by int key, hot-gift data and a listener that receives a dialog to show. The constants
 * name dim and no-dim dialog modes and two request result codes.
 */
package com.ixnetor.community.util;

import android.app.Dialog;
import android.util.SparseArray;

import com.ixtevo.resource.entity.RespGiftList;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.live.widget.ZhaiyouApplyGiftDialog;

public class ZhaiyouApplyHelper {
    public final static int ZHAIYOU_APPLY_DIALOG_DIM_BG = 1;
    public final static int ZHAIYOU_APPLY_DIALOG_NO_DIM_BG = 0;

    public final static int ZHAI_YOU_APPLY_REQUEST_EMPTY = -2;
    public final static int ZHAI_YOU_APPLY_REQUEST_REPEAT = -5010;

    private OnShowGiftDialogListener showGiftDialogListener;

    private BaseView baseView;
    private SparseArray<ZhaiyouApplyGiftDialog> zhaiyouApplyDialog = new SparseArray<>();
    private RespGiftList giftHotData;

    public ZhaiyouApplyHelper(BaseView baseView) {
        this.baseView = baseView;
    }


    public interface OnShowGiftDialogListener {
        void showGiftDialog(Dialog dialog);
    }


}
