/*
 * Sends each piece of committed soft-keyboard text to a callback instead of an editor.
 */
package com.baidu.bcpoem.base.widget;

import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public class RFInputMethodConnection extends BaseInputConnection {
    private RFInputMethodCallBack callBack;

    public void setCallBack(RFInputMethodCallBack callBack) {
        this.callBack = callBack;
    }

    public RFInputMethodConnection(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    /*
     * 软键盘输入的字符会进入这里
     * */
    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        if (callBack != null) {
            callBack.textCallBack(text, newCursorPosition);
        }
        return true;
    }

    public interface RFInputMethodCallBack {
        void textCallBack(CharSequence text, int newCursorPosition);
    }
}
