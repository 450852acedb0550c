/*
 * Fills a dialog layout from a CustomDialogConfig and places a content view, supplied by the
 * caller or inflated from a layout id, inside a frame. getTemplateLayoutId names the layout to
 * inflate. bindTemplateView looks up its views into the public fields. initTemplateView and
 * initTemplateListener then read those fields, so binding has to happen first. destroy drops most
 * of the view references once the dialog is finished with them.
 */
package com.baidu.bcpoem.base.uibase.dialog.template;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bcpoem.base.uibase.dialog.config.CustomDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.config.DialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogBasic;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.packagesdk.R;

public class CustomTemplate implements Template {
    public LinearLayout llDialogContentView;
    public TextView tvTitle;
    public ImageView border1;
    public ImageView border2;
    public TextView btn01;
    public TextView btn02;
    public FrameLayout frameLayout;
    /**
     * Holds the content view passed to the constructor, or the result of inflating
     * customContentViewId when no view was passed.
     */
    public View customView;

    public CustomTemplate(View customView) {
        this.customView = customView;
    }

    /**
     * Builds the template without a content view, so initTemplateView may inflate one from the
     * config's customContentViewId instead.
     */
    public CustomTemplate() {

    }

    @Override
    public void bindTemplateView(View view) {
        llDialogContentView = view.findViewById(R.id.dialog_content_view);
        tvTitle = view.findViewById(R.id.tv_title);
        border1 = view.findViewById(R.id.iv_border_1);
        border2 = view.findViewById(R.id.iv_border_2);
        btn01 = view.findViewById(R.id.btn_01);
        btn02 = view.findViewById(R.id.btn_02);
        frameLayout = view.findViewById(R.id.fl_content);

        // A view passed to the constructor is attached here, when the layout is bound, before any
        // config is applied.
        if (customView != null) {
            frameLayout.addView(customView);
        }
    }

    @Override
    public void initTemplateView(View rootView, DialogConfig config) {
        if (rootView == null) {
            return;
        }
        // Any other config type returns here, and the bound views keep the look their layout gives
        // them.
        if (!(config instanceof CustomDialogConfig)) return;
        CustomDialogConfig temp = (CustomDialogConfig) config;

        /**
         * 设置Dialog内容背景
         */
        if (temp.dialogBackground != 0) {
            // A dialogBackground of zero means no resource, so the layout's own background is
            // kept.
            llDialogContentView.setBackground(rootView.getResources().getDrawable(temp.dialogBackground));
        }

        /**
         * 设置Dialog的宽高
         */
        ViewGroup.LayoutParams params = llDialogContentView.getLayoutParams();
        // Width and height are copied as given, so the config may hold pixel sizes or the
        // MATCH_PARENT and WRAP_CONTENT constants.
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

        // The border under the title follows its own flag, whether or not a title is shown.
        border1.setVisibility(temp.titleBorder ? View.VISIBLE : View.GONE);

        /**
         * 设置自定义View
         */
        if (customView == null) {
            // A constructor view takes precedence, and the layout id is only inflated when none
            // was given. Inflating with frameLayout as the root attaches the new views to it and
            // returns frameLayout itself, so customView then refers to the frame.
            if (temp.customContentViewId != 0) {
                customView = LayoutInflater.from(rootView.getContext()).inflate(temp.customContentViewId, frameLayout);
            }
        }

        /**
         * 设置内容背景
         */
        frameLayout.setBackgroundColor(temp.contentBg);

        border2.setVisibility(temp.buttonBorder ? View.VISIBLE : View.GONE);

        /**
         * 设置按钮1
         */
        if (!TextUtils.isEmpty(temp.btnText1)) {
            // A null or empty btnText1 hides this button, so a config that sets only btnText2
            // gives a single-button dialog.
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

    @Override
    public int getTemplateLayoutId() {
        return R.layout.base_dialog_common_custom;
    }

    /**
     * 添加监听
     */
    @Override
    public void initTemplateListener(final DialogBasic dialog, final DialogBasic.DialogButtonClickListener button1Listener, final DialogBasic.DialogButtonClickListener button2Listener) {
        // 为按钮1设置监听器
        if (button1Listener != null) {
            // A null listener means this method sets no click handler on the button.
            btn01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps for which ClickUtil.isFastDoubleClick returns true are ignored before
                    // the caller's listener is invoked.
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
        // Only these six references are cleared; llDialogContentView and customView keep theirs.
        tvTitle = null;
        border1 = null;
        border2 = null;
        btn01 = null;
        btn02 = null;
        frameLayout = null;
    }
}
