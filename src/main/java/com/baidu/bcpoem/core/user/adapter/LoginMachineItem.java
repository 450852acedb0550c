/*
 * Renders one row in the list of logged-in devices. If the row's device identifier equals the
 * app's own cuid, the name gets a coloured "（本机）" suffix, and the row has no arrow and no click
 * action. Any other row shows an arrow, and a debounced click asks the hosting activity to open
 * the delete dialog. Every row also shows the login date and the login method. The binding class
 * fills the view fields, and initItemViews stores the root view that onUpdateViews later uses for
 * clicks and resources, so it must run first.
 */
package com.baidu.bcpoem.core.user.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.bcpoem.base.uibase.adapter.AdapterItem;
import com.baidu.bcpoem.basic.bean.LoginMachineBean;
import com.baidu.bcpoem.basic.global.HttpConfig;
import com.baidu.bcpoem.core.user.activity.LoginDeviceManagerActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/****************************************************************************
 * @description 登录过的机器Item
 ****************************************************************************/
public class LoginMachineItem implements AdapterItem<LoginMachineBean> {

    /**
     * Held as the interface type, but the click handler casts it to LoginDeviceManagerActivity, so
     * whatever is passed in must be that activity.
     */
    public LoginMachineClickListener listener;

    @BindView(R.id.tv_machine_name)
    public TextView tvMachineName;
    @BindView(R.id.tv_login_time)
    public TextView tvLoginTime;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;

    /**
     * Root view of the row, set in initItemViews; it supplies the colour resource and receives the
     * click listener.
     */
    public View itemView;

    public LoginMachineItem(LoginMachineClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_item_login_machine;
    }

    @Override
    public void initItemViews(View view) {
        itemView = view;
    }

    @Override
    public void onUpdateViews(LoginMachineBean model, int position) {
        if (HttpConfig.getInstance().cuid.equals(model.getDeviceIdentification())) {
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s%s",
                    model.getDeviceName(), "（本机）"));
            // The span runs from length minus 4 to the end, which covers exactly the four
            // characters of "（本机）", so only the suffix takes the content colour.
            builder.setSpan(new ForegroundColorSpan(itemView.getResources().getColor(R.color.basic_text_content)),
                    builder.length() - 4, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            tvMachineName.setText(builder);
            ivArrow.setVisibility(View.GONE);
            // Rows are recycled, so a listener set by an earlier bind for another device has to be
            // removed here.
            itemView.setOnClickListener(null);

        } else {
            tvMachineName.setText(model.getDeviceName());
            ivArrow.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(v -> {
                //防止多次点击
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The call goes through a cast to the activity rather than through the interface
                // method.
                if (listener != null) {
                    ((LoginDeviceManagerActivity) listener).showDeleteDialog(position, model);
                }
            });
        }

        //登录方式
        String loginText = "";

        // Any login method other than these three leaves loginText empty, so only the date is
        // shown.
        switch (model.getLoginMethod()) {
            case "passwd":
                loginText = "密码登录";
                break;
            case "sms":
                loginText = "短信验证码登录";
                break;
            case "code":
                loginText = "第三方授权码登录";
                break;
        }

        try {
            // The login time is parsed as milliseconds since the epoch and formatted as
            // year-month-day. If parsing fails, the exception is swallowed and the time view keeps
            // whatever text it had.
            String dataStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(
                    Long.parseLong(model.getLoginTime())));
            tvLoginTime.setText(String.format("%s  %s", dataStr, loginText));
        } catch (Exception e) {
        }

    }

    @Override
    public void onSetViews() {

    }

    public interface LoginMachineClickListener {
        void showDeleteDialog(int position, LoginMachineBean data);
    }
}
