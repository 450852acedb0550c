/*
 * Fills a text-message dialog layout from a MessageDialogConfig: a title, a scrollable message
 * body and up to two buttons. getTemplateLayoutId names the layout to inflate. bindTemplateView
 * looks up its views into the public fields. initTemplateView styles those views from the config,
 * and initTemplateListener attaches click handlers to the buttons. Both of these read the fields
 * set during binding, so bindTemplateView must run first.
 */
package com.baidu.bcpoem.base.uibase.dialog.template;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.dialog.config.DialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

public class MessageTemplate implements Template {

    public LinearLayout llDialogContentView;
    public TextView tvTitle;
    public ImageView border1;
    public ImageView border2;
    public TextView tvContent;
    public TextView btn01;
    public TextView btn02;
    /**
     * Scroll container around tvContent; the content background colour is applied to it rather
     * than to the text view.
     */
    public ScrollView svContent;

    @Override
    public void bindTemplateView(View view) {
        llDialogContentView = view.findViewById(R.id.dialog_content_view);
        tvTitle = view.findViewById(R.id.tv_title);
        border1 = view.findViewById(R.id.iv_border_1);
        border2 = view.findViewById(R.id.iv_border_2);
        tvContent = view.findViewById(R.id.tv_content);
        btn01 = view.findViewById(R.id.btn_01);
        btn02 = view.findViewById(R.id.btn_02);
        svContent = view.findViewById(R.id.sv_content);
    }

    @Override
    public void initTemplateView(View rootView, DialogConfig config) {
        if (rootView == null) {
            return;
        }
        // A config that is not a MessageDialogConfig is ignored, and the views keep their layout
        // defaults.
        if (config instanceof MessageDialogConfig) {
            MessageDialogConfig temp = (MessageDialogConfig) config;

            /**
             * 设置Dialog内容背景
             */
            if (temp.dialogBackground != 0) {
                // Only a non-zero resource id replaces the background defined in the layout.
                llDialogContentView.setBackground(rootView.getResources().getDrawable(temp.dialogBackground));
            }

            /**
             * 设置Dialog的宽高
             */
            ViewGroup.LayoutParams params = llDialogContentView.getLayoutParams();
            // Sizes are taken as given, either in pixels or as MATCH_PARENT or WRAP_CONTENT.
            params.width = temp.dialogWidth;
            params.height = temp.dialogHeight;
            llDialogContentView.setLayoutParams(params);

            /**
             * 设置标题
             */
            if (!TextUtils.isEmpty(temp.title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(temp.title);
                tvTitle.setTextColor(temp.titleColor);
                tvTitle.setTextSize(temp.titleSize);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // The title border is shown or hidden by its own flag, independent of the title text.
            border1.setVisibility(temp.titleBorder ? View.VISIBLE : View.GONE);

            /**
             * 设置消息内容
             */
            tvContent.setText(temp.content);
            // Unlike the title, the message is set every time, even when empty. The float overload
            // of setTextSize reads contentSize in sp.
            tvContent.setTextColor(temp.contentColor);
            tvContent.setTextSize(temp.contentSize);
            tvContent.setLineSpacing(temp.contentLineSpacingAdd, temp.contentLineSpacingMul);
            // Takes a Gravity value, for example Gravity.CENTER to centre a short message in the
            // text view.
            tvContent.setGravity(temp.contentGravity);

            /**
             * 设置内容背景
             */
            svContent.setBackgroundColor(temp.contentBg);

            border2.setVisibility(temp.buttonBorder ? View.VISIBLE : View.GONE);

            /**
             * 设置按钮1
             */
            if (!TextUtils.isEmpty(temp.btnText1)) {
                // The button is shown only when btnText1 is non-empty; otherwise it is hidden and
                // none of its styling is applied.
                btn01.setVisibility(View.VISIBLE);
                btn01.setText(temp.btnText1);
                btn01.setTextSize(temp.btnTextSize1);
                btn01.setTextColor(temp.btnTextColor1);
                btn01.setBackground(rootView.getResources().getDrawable(temp.btnBg1));
            } else {
                btn01.setVisibility(View.GONE);
            }

            /**
             * 设置按钮2
             */
            if (!TextUtils.isEmpty(temp.btnText2)) {
                btn02.setVisibility(View.VISIBLE);
                btn02.setText(temp.btnText2);
                btn02.setTextSize(temp.btnTextSize2);
                btn02.setTextColor(temp.btnTextColor2);
                btn02.setBackground(rootView.getResources().getDrawable(temp.btnBg2));
            } else {
                btn02.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getTemplateLayoutId() {
        return R.layout.base_dialog_common_message;
    }

    /**
     * 添加监听
     */
    @Override
    public void initTemplateListener(final DialogBasic dialog, final DialogBasic.DialogButtonClickListener button1Listener, final DialogBasic.DialogButtonClickListener button2Listener) {
        // 为按钮1设置监听器
        if (button1Listener != null) {
            // Without a listener the button gets no click handler from this method, even if it is
            // visible.
            btn01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which ClickUtil.isFastDoubleClick returns true never reach the
                    // caller's listener.
                    if (ClickUtil.isFastDoubleClick()){
                        return;
                    }
                    button1Listener.click(dialog, v);
                }
            });
        }
        // 为按钮2设置监听器
        if (button2Listener != null) {
            btn02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()){
                        return;
                    }
                    button2Listener.click(dialog, v);
                }
            });
        }
    }

    @Override
    public void destroy() {
        // llDialogContentView is not among the cleared references.
        tvTitle = null;
        tvContent = null;
        border1 = null;
        border2 = null;
        btn01 = null;
        btn02 = null;
        svContent = null;
    }
}
