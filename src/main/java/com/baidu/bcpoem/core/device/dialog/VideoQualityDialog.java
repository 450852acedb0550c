/*
 * Full-screen dialog that highlights the video quality saved for the current user and reports a
 * different choice to a listener. The saved index lives in SPUtils under the userId followed by
 * "radioGroupChecked" and defaults to 2. inflateView reads it to style one of five option views,
 * and onViewClicked reads it again so the current option is not reported a second time. Every
 * accepted click dismisses the dialog, including a click on the background view. The context field
 * is set in onAttach and is read by inflateView, initBefore and onViewClicked.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.SPUtils;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import androidx.annotation.Nullable;

public class VideoQualityDialog extends BaseDialog {

    @BindView(4593)
    public TextView tvProfessionalHd;
    @BindView(4594)
    public TextView tvProfessionalNor;
    @BindView(4592)
    public TextView tvProfessionalFast;
    @BindView(4591)
    public TextView tvProfessionalExFast;
    @BindView(4589)
    public TextView tvProfessionalAuto;
    @BindView(4097)
    public View qualityBgView;
    /**
     * Receives the chosen index. When it is null, a click still dismisses the dialog but nothing
     * is reported.
     */
    public QualityListener listener;
    /**
     * Host context kept from onAttach. inflateView returns early without styling anything while it
     * is null.
     */
    public Context context;


    @Override
    public final int getContentLayoutId() {
        return R.layout.device_layout_popup_window;
    }

    @Override
    public final void inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (context == null)
            return;
        // The key is per user: with a userId of 42 it becomes "42radioGroupChecked".
        String key = SPUtils.get(context, "userId", 0L) + "radioGroupChecked";
        int defValue = 2;
        int radioGroupChecked = (Integer) SPUtils.get(context, key, defValue);
        // Only the matching option gets the theme stroke and the highlighted text colour. A stored
        // value outside 0 to 4 leaves every option unstyled.
        switch (radioGroupChecked) {
            case 0:
                tvProfessionalHd.setBackgroundResource(R.drawable.device_stroke_rect_theme);
                tvProfessionalHd.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                break;
            case 1:
                tvProfessionalNor.setBackgroundResource(R.drawable.device_stroke_rect_theme);
                tvProfessionalNor.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                break;
            case 2:
                tvProfessionalFast.setBackgroundResource(R.drawable.device_stroke_rect_theme);
                tvProfessionalFast.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                break;
            case 3:
                tvProfessionalExFast.setBackgroundResource(R.drawable.device_stroke_rect_theme);
                tvProfessionalExFast.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                break;
            case 4:
                tvProfessionalAuto.setBackgroundResource(R.drawable.device_stroke_rect_theme);
                tvProfessionalAuto.setTextColor(context.getResources().getColor(R.color.base_text_common_obvious_color));
                break;
        }
    }

    @Override
    public final void initBefore() {
        // Android accepts a window feature request only before the dialog's content is set, so the
        // untitled style is requested here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Needs context from onAttach to resolve device_dialog_bg as the window background.
            window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.device_dialog_bg)));
        }
    }

    @Override
    public final void initOrRestoreState(Bundle savedInstanceState) {
    }

    @Override
    public final void setWindow() {
        // -1 is MATCH_PARENT for both width and height, so the dialog window covers the whole
        // screen.
        getDialog().getWindow().setLayout(-1, -1);
    }

    public interface QualityListener {
        /**
         * @param position 0 超高, 1 高, 2 中, 3 低 , 4 自动
         */
        void onQualitySelected(int position);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context that the other methods of this dialog read.
        this.context = context;
    }

    @OnClick({4097, 4593, 4594, 4592, 4591, 4589})
    public void onViewClicked(View v) {
        // A too-fast repeat shows a "switching too often" toast and returns before dismiss, so the
        // dialog stays open.
        if (ClickUtil.isFastDoubleClick()) {
            ToastHelper.show("画质切换太频繁，休息下再换");
            return;
        }
        // Dismissal comes before the listener check. A tap on the background view, or on the
        // option already selected, therefore just closes the dialog.
        dismiss();
        if (listener == null)
            return;
        String key = SPUtils.get(context, "userId", 0L) + "radioGroupChecked";
        int defValue = 2;
        // The stored index is re-read so the current choice is not reported again: tapping the
        // fast option while 2 is stored calls nothing.
        int radioGroupChecked = (Integer) SPUtils.get(context, key, defValue);
        if (v.getId() == R.id.tv_professional_hd && radioGroupChecked != 0) {
            listener.onQualitySelected(0); // 选择超高画质
        } else if (v.getId() == R.id.tv_professional_nor && radioGroupChecked != 1) {
            listener.onQualitySelected(1);
        } else if (v.getId() == R.id.tv_professional_fast && radioGroupChecked != 2) {
            listener.onQualitySelected(2);
        } else if (v.getId() == R.id.tv_professional_ex_fast && radioGroupChecked != 3) {
            listener.onQualitySelected(3);
        } else if (v.getId() == R.id.tv_professional_auto && radioGroupChecked != 4) {
            listener.onQualitySelected(4);
        }
    }
}
