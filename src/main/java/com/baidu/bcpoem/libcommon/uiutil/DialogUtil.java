/*
 * Releases the show, dismiss and cancel Message objects that an android.app.Dialog keeps in
 * private fields, reaching them through reflection. The DialogFragment and AppCompat AlertDialog
 * overloads only find the underlying Dialog and pass it to the Dialog overload. Missing fields,
 * access errors and any other Exception or Error are caught and printed, so callers never receive
 * them.
 */
package com.baidu.bcpoem.libcommon.uiutil;

import android.app.Dialog;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Field;

public class DialogUtil {
    /**
     * 对回收失效的 dialog 做的处理，释放本身数据
     */
    public static void preventDialogMemLeak(androidx.appcompat.app.AlertDialog mAlertDialog) {
        if (mAlertDialog == null) {
            return;
        }
        try {
            // Follows the mAlert controller and its mDialog field to the wrapped dialog. The cast
            // to AppCompatDialog makes the call resolve to the Dialog overload below.
            Field mAlert = androidx.appcompat.app.AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            //   AlertController
            Object contextIdObj = mAlert.get(mAlertDialog);
            Field mHandler = contextIdObj.getClass().getDeclaredField("mDialog");
            mHandler.setAccessible(true);
            // dialog
            preventDialogMemLeak((AppCompatDialog) mHandler.get(contextIdObj));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
    /**
     * 释放 DialogFragment
     */
    public static void preventDialogMemLeak(DialogFragment mDialog) {
        if (mDialog == null) {
            return;
        }
        // getDialog may return null, and the Dialog overload then returns at once.
        Dialog dialog = mDialog.getDialog();
        preventDialogMemLeak(dialog);
    }
    /**
     * 对回收失效的 dialog 做的处理，释放本身数据
     */
    public static void preventDialogMemLeak(Dialog mAlertDialog) {
        if (mAlertDialog == null) {
            return;
        }
        try {
            Field msg_show = Dialog.class.getDeclaredField("mShowMessage");
            msg_show.setAccessible(true);
            // Each message present is recycled back into the Message pool, and a field left null
            // is skipped.
            Message msgShow = (Message) msg_show.get(mAlertDialog);
            if (msgShow != null) {
                msgShow.recycle();
            }
            Field msg_dismiss = Dialog.class.getDeclaredField("mDismissMessage");
            msg_dismiss.setAccessible(true);
            Message msgDismiss = (Message) msg_dismiss.get(mAlertDialog);
            if (msgDismiss != null) {
                msgDismiss.recycle();
            }
            Field msg_cancel = Dialog.class.getDeclaredField("mCancelMessage");
            msg_cancel.setAccessible(true);
            Message msgCancel = (Message) msg_cancel.get(mAlertDialog);
            if (msgCancel != null) {
                msgCancel.recycle();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
