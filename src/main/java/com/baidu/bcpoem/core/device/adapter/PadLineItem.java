/*
 * Shows one network line in a PadLineDialog list: its text, a Wi-Fi or mobile-data icon, and a
 * checked state when it matches the dialog's selected line. Binding also passes the line to
 * LineNameFormatter.testLine, with this item as callback and a package size read from shared
 * preferences. Tapping an unchecked line stores it in the dialog, informs the dialog's listener
 * and dismisses the dialog. The host must be a PadLineDialog, because its fields are read through
 * a cast.
 */
package com.baidu.bcpoem.core.device.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.core.device.bean.ExSwitchLineBean;
import com.baidu.bcpoem.core.device.bean.SwitchLineBean;
import com.baidu.bcpoem.core.device.dialog.PadLineDialog;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.packagesdk.R;

import tm.LineNameFormatter;

public class PadLineItem implements AdapterItem, LineNameFormatter.Callback {

    @BindView(R.id.ct_line)
    public AppCompatCheckedTextView ctLine;
    @BindView(R.id.tv_line)
    public TextView tvLine;

    public PadLineHost host;

    public PadLineItem(PadLineHost host){
        this.host = host;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.device_item_pad_line;
    }

    @Override
    public void initItemViews(View itemView) {
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int index) {
        ExSwitchLineBean line = (ExSwitchLineBean) model;
        bindLine(line);
    }

    public void bindLine(ExSwitchLineBean line){
        // Text color and background are reset on every bind because items are reused.
        tvLine.setTextColor(0xffffffff);
        ctLine.setBackground(ctLine.getResources().getDrawable(R.drawable.device_bg_pad_line_ffffff));
        // The icon follows the device's current connection at bind time, not anything about the
        // line itself.
        boolean isNetworkWifi = AbstractNetworkHelper.isWifi(SingletonHolder.application);
        if (isNetworkWifi) {
            setLeftDrawable(tvLine, tvLine.getResources(), R.drawable.device_icon_network_wifi4);
        } else {
            setLeftDrawable(tvLine, tvLine.getResources(), R.drawable.device_icon_network_flow4);
        }
        tvLine.setText(line.getLineInfo());

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)tvLine.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        tvLine.setLayoutParams(layoutParams);

        //线路测速按钮提出来
        int testPackageSize =  (Integer) CCSPUtil.get(SingletonHolder.application, "net_test_package_size", Integer.valueOf(8));
        // Without a host there is no test, no checked state and no click handling.
        if(host != null){
            LineNameFormatter.getInstance().testLine(line, ((PadLineDialog)host).lineName,testPackageSize,this);
            SwitchLineBean selectedLine =((PadLineDialog)host).selectedLine;
            // With no selected line, only a line whose name equals the empty string is checked;
            // otherwise names must match. Example: selectedLine null and line name "" gives
            // checked.
            boolean isChecked = selectedLine == null && "".equals(line.getLineName())
                    || (selectedLine != null && line.getLineName().equals(selectedLine.getLineName()));
            ctLine.setChecked(isChecked);
            ctLine.setOnClickListener(v -> {
                onLineClick(line,v);
            });
        }
    }

    private void onLineClick(ExSwitchLineBean line, View view) {
        // A tap on the already checked line is ignored and the dialog stays open.
        if(ctLine.isChecked()){
            return;
        }
        ctLine.setChecked(!ctLine.isChecked());

        PadLineDialog dialog = (PadLineDialog)host;
        PadLineDialog.SwitchLineSelectListener switchLineSelectListener = dialog.switchLineSelectListener;
        if (switchLineSelectListener != null) {
            // The dialog's selection changes only when a listener is present, but the dialog is
            // dismissed either way.
            dialog.selectedLine = line;
            switchLineSelectListener.onSwitchLineSelected(line);
        }
        dialog.dismiss();


    }

    /**
     * Puts the drawable at the start of the text, with bounds set first so setCompoundDrawables
     * can draw it.
     */
    public void setLeftDrawable(TextView textView, Resources resources, int drawable) {

        Drawable wifi = resources.getDrawable(drawable);
        wifi.setBounds(0, 0, wifi.getMinimumWidth(), wifi.getMinimumHeight());
        textView.setCompoundDrawables(wifi, null, null, null);
    }

    /**
     * Declares no methods; the code casts any host to PadLineDialog.
     */
    public interface PadLineHost{

    }
}
