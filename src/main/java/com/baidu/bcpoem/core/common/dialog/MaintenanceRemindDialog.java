/*
 * Shows a centered reminder dialog from a fixed layout. Its only wired button dismisses it. Its
 * overrides give the base dialog fragment the layout, gravity, width and height, and
 * initContentView attaches the click listener to the cancel button.
 */
package com.baidu.bcpoem.core.common.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.baidu.bcpoem.base.uibase.AbstractDialogFragment;
import com.baidu.bcpoem.base.utils.ClickChecker;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.packagesdk.R;

public class MaintenanceRemindDialog extends AbstractDialogFragment implements View.OnClickListener {

    public void showDialog(FragmentManager fmg) {
        super.show(fmg, "MaintenanceRemindDialog");
    }


    @Override
    public boolean cancelable() {
        // Returning false marks the dialog as not cancelable. Dismissing it goes through the
        // cancel button handled in onClick.
        return false;
    }

    @Override
    public int contentLayoutId() {
        return R.layout.common_dialog_maintenance_remind;
    }

    @Override
    public void initContentView(View contentView) {
        if (contentView == null) return;
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The width is 300dp, capped at 85% of the screen width. For example, on a 1080px screen, if
     * 300dp converts to 900px the scale is 0.83, so 900 is kept. If it converts to 1050px the
     * scale is 0.97, so the width becomes (int)(1080*0.85)=918.
     */
    @Override
    public int width() {
        // Without an attached activity there are no screen metrics, so the method returns 0.
        if (getActivity() == null) return 0;
        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        int dip2px300 = DisplayUtil.dip2px(getActivity(), 300);
        float scale = dip2px300 * 1.0f / screenWidth;
        float maxSize = 0.85f;

        if (scale > maxSize) {
            dip2px300 = (int) (screenWidth * maxSize);
        }

        return dip2px300;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Repeat clicks that ClickChecker reports as too fast are dropped before any handling.
        if (ClickChecker.instance().tooFast(v)) {
            return;
        }
        if (viewId == R.id.btnCancel) {
            if (getDialog() == null) return;
            getDialog().dismiss();
        }
    }

}
