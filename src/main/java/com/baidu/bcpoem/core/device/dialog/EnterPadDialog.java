/*
 * Dialog that shows a prefix string followed by the "padName" argument, with a "don't show again"
 * checkbox and confirm and cancel buttons. showDialog shows it under the tag "enterPad". The
 * overrides supply the layout, width, height, gravity and cancelability, and initContentView fills
 * in the views. All clicks go through onClick, which calls the public confirmListener field on
 * confirm and stores a preference when the box is ticked.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.baidu.bcpoem.base.uibase.AbstractDialogFragment;
import com.baidu.bcpoem.base.utils.ClickChecker;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.packagesdk.R;

public class EnterPadDialog extends AbstractDialogFragment implements View.OnClickListener {

    public CheckBox checkBox;

    @Override
    public final int contentLayoutId() {
        return R.layout.device_dialog_enter_pad;
    }

    public final void showDialog(FragmentManager fragmentManager) {
        super.show(fragmentManager, "enterPad");
    }


    @Override
    public final void initContentView(View contentView) {
        if (contentView == null) {
            return;
        }
        checkBox = contentView.findViewById(R.id.check_box);
        contentView.findViewById(R.id.check_show_bar).setOnClickListener(this);
        contentView.findViewById(R.id.btnConfirm).setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);

        // Without a "padName" argument, the name part is empty and only the prefix string is
        // shown.
        String padName = "";
        Bundle args = getArguments();
        if (args != null && args.containsKey("padName")) {
            padName = args.getString("padName");
        }
        TextView tvPadName = contentView.findViewById(R.id.tv_enter_pad_tips);
        tvPadName.setText(String.format("%s%s", getString(R.string.device_control_pad_now), padName));

    }

    @Override
    public final int width() {

        if (getActivity() == null) {
            return 0;
        }
        // Width is 300 dp, capped at 85% of the screen. On a 720 px screen at density 2, 600 px is
        // 0.83 of the screen and is used as is. On a 600 px screen the ratio is 1.0, so the width
        // becomes 510 px.
        int deviceScreenWidth = DisplayUtil.getScreenWidth(getActivity());
        int pxWidth = DisplayUtil.dip2px(getActivity(), 300);
        float scale = (pxWidth * 1.0f) / (deviceScreenWidth * 1.0f);
        if (scale > 0.85f) {
            return (int) (deviceScreenWidth * 0.85f);
        } else {
            return pxWidth;
        }
    }

    @Override
    public final int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final boolean cancelable() {
        // Back presses and outside touches do not close it; only the buttons do.
        return false;
    }

    @Override
    public final int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The ClickChecker guard comes first, so a tap judged too fast is ignored for every
        // button, the checkbox row included.
        if (ClickChecker.instance().tooFast(v)) {
            return;
        }
        if (id == R.id.check_show_bar) {
            if (checkBox == null) {
                return;
            }
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
            } else {
                checkBox.setChecked(true);
            }
        } else if (id == R.id.btnConfirm) {
            // The listener runs before the preference is written; a ticked box stores true under
            // the fixed key "dialogplay". The listener is cleared only when there is a dialog to
            // dismiss.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            if (checkBox != null && checkBox.isChecked()) {
                CCSPUtil.put(SingletonHolder.application, "dialogplay", true);
            }
            if (getDialog() != null) {
                getDialog().dismiss();
                confirmListener = null;
            }

        } else if (id == R.id.btnCancel) {
            // Cancel only dismisses; no listener is told, and the checkbox is ignored.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    public interface ConfirmListener {

        void onConfirm();
    }

    public ConfirmListener confirmListener;

}
