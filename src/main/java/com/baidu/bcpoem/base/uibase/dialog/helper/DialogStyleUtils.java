/*
 * Applies fixed appearance presets for message and custom dialogs to the config passed in,
 * overwriting text sizes, colours, backgrounds, gravities and the dialog size, and returns that
 * same config for chaining. Every preset takes the width from the shorter screen side minus a dp
 * margin, so swapping screen width and height gives the same result, and sets a fixed dp height.
 * Fields a preset does not touch keep whatever value the config already had. For example,
 * single-button presets leave button 2 settings alone and untitled presets leave title settings
 * alone.
 */
package com.baidu.bcpoem.base.uibase.dialog.helper;

import android.content.Context;
import android.view.Gravity;

import com.baidu.bcpoem.base.uibase.dialog.config.CustomDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.libcommon.commonutil.DpToPxUtil;
import com.baidu.bcpoem.libcommon.sys.DisplayUtil;
import com.baidu.packagesdk.R;

public final class DialogStyleUtils {

    /**
     * Untitled two-button preset with content size 16 and CENTER gravity, using separate drawables
     * for buttons 1 and 2. Width example: on a 1080 by 2340 screen where dip2px turns 60 into 180,
     * the width is 1080 minus 180, giving 900. The height is 160 dp converted the same way.
     */
    public static MessageDialogConfig getNoTitleStyleMessageDialog(Context context, MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setContentColor(0xFF7E8086)
                .setContentSize(16)
                .setContentGravity(Gravity.CENTER)
                .setBtnTextColor1(0xFF9B9B9B)
                .setBtnBg1(R.drawable.base_bg_fillet_new_common_dialog_bottom_left)
                .setBtnTextSize1(17)
                .setBtnTextColor2(0xFF4A4A4A)
                .setBtnBg2(R.drawable.base_bg_fillet_new_common_dialog_bottom_right)
                .setBtnTextSize2(17)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 160));
        return config;
    }

    /**
     * Differs from getNoTitleStyleMessageDialog only in content size 15 and CENTER_VERTICAL
     * gravity instead of CENTER.
     */
    public static MessageDialogConfig getNoTitleStyle2MessageDialog(Context context, MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setContentColor(0xFF7E8086)
                .setContentSize(15)
                .setContentGravity(Gravity.CENTER_VERTICAL)
                .setBtnTextColor1(0xFF9B9B9B)
                .setBtnBg1(R.drawable.base_bg_fillet_new_common_dialog_bottom_left)
                .setBtnTextSize1(17)
                .setBtnTextColor2(0xFF4A4A4A)
                .setBtnBg2(R.drawable.base_bg_fillet_new_common_dialog_bottom_right)
                .setBtnTextSize2(17)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 160));
        return config;
    }

    /**
     * Untitled single-button preset: only button 1 is styled, with a different drawable from the
     * two-button presets. Math.min gives the same width as the ternary used elsewhere.
     */
    public static MessageDialogConfig getNoTitleSingleBtnStyleMessageDialog(Context context, MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setContentColor(0xFF7E8086)
                .setContentSize(16)
                .setContentGravity(Gravity.CENTER_VERTICAL)
                .setBtnTextColor1(0xFF9B9B9B)
                .setBtnBg1(R.drawable.base_bg_fillet_haft_bottom_dee2e8)
                .setBtnTextSize1(17)
                .setDialogSize(Math.min(width, height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 160));
        return config;
    }

    /**
     * Titled two-button preset with an 18 title and 16 button text. It sets no content background
     * or gravity, so those keep the config's values. Its height is 240 dp, against 160 dp for the
     * untitled presets.
     */
    public static MessageDialogConfig getDefaultStyleMessageDialog(Context context, MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setTitleSize(18)
                .setTitleColor(0xFF4A4A4A)
                .setContentColor(0xFF7E8086)
                .setContentSize(15)
                .setBtnTextColor1(0xFF9B9B9B)
                .setBtnBg1(R.drawable.base_bg_fillet_new_common_dialog_bottom_left)
                .setBtnTextSize1(16)
                .setBtnTextColor2(0xFF4A4A4A)
                .setBtnBg2(R.drawable.base_bg_fillet_new_common_dialog_bottom_right)
                .setBtnTextSize2(16)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 240));
        return config;
    }

    /**
     * Titled single-button preset that adds a content background and centred content, 188 dp tall.
     * Button 2 fields are left as they were.
     */
    public static MessageDialogConfig getDefaultSingleBtnStyle2MessageDialog(Context context, MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setTitleSize(18)
                .setTitleColor(0xFF4A4A4A)
                .setContentColor(0xFF7E8086)
                .setContentSize(15)
                .setContentBg(0xFFF6F8FB)
                .setContentGravity(Gravity.CENTER)
                .setBtnTextColor1(0xFF9B9B9B)
                .setBtnBg1(R.drawable.base_bg_fillet_haft_bottom_dee2e8)
                .setBtnTextSize1(17)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 188));
        return config;
    }

    /**
     * Two-button counterpart of getDefaultSingleBtnStyle2MessageDialog, with the same content
     * background, centred content and 188 dp height, plus button 2 styled.
     */
    public static MessageDialogConfig getDefaultStyle2MessageDialog(Context context, MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setTitleSize(18)
                .setTitleColor(0xFF4A4A4A)
                .setContentColor(0xFF7E8086)
                .setContentSize(15)
                .setContentBg(0xFFF6F8FB)
                .setContentGravity(Gravity.CENTER)
                .setBtnTextColor1(0xFF9B9B9B)
                .setBtnBg1(R.drawable.base_bg_fillet_new_common_dialog_bottom_left)
                .setBtnTextSize1(17)
                .setBtnTextColor2(0xFF4A4A4A)
                .setBtnBg2(R.drawable.base_bg_fillet_new_common_dialog_bottom_right)
                .setBtnTextSize2(17)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 188));
        return config;
    }

    // Bottom-aligned message dialog with white content area
    public static MessageDialogConfig getDefaultStyleMessage2Dialog(Context context, MessageDialogConfig config) {
        // The only preset that sets dialog gravity and cancelability. DIALOG_GRAVITY_BOTTOM makes
        // DialogBasic.setWindow pin the window to the bottom with the bottom animation, and true
        // is what DialogBasic.initBefore passes to setCancelable. Its margin is 30 dp instead of
        // 60: on the 1080 px example, with 90 px for 30 dp, the width is 990. Its height is 260
        // dp.
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setTitleSize(18)
                .setTitleColor(0xFF4A4A4A)
                .setContentColor(0xFF7E8086)
                .setContentSize(14)
                .setContentBg(0xFFFFFFFF)
                .setContentGravity(Gravity.START | Gravity.CENTER_VERTICAL)
                .setDialogGravity(DialogBasic.DIALOG_GRAVITY_BOTTOM)
                .setBtnTextColor1(0xFFFFFFFF)
                .setBtnBg1(R.drawable.base_common_btn_primary)
                .setBtnTextSize1(16)
                .setBtnTextColor2(0xFF9B9B9B)
                .setBtnBg2(R.drawable.base_common_btn_fillet_gray_4)
                .setBtnTextSize2(16)
                .setCancelable(true)
                .setDialogSize(Math.min(width, height) - DpToPxUtil.dip2px(context.getApplicationContext(), 30),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 260));
        return config;
    }

    /**
     * Titled single-button preset with NO_GRAVITY content and a button 1 text colour matching the
     * title colour. Its 240 dp height equals the titled two-button preset.
     */
    public static MessageDialogConfig getSingleBtnStyleMessageDialog(Context context,
                                                                     MessageDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setTitleSize(18)
                .setTitleColor(0xFF4A4A4A)
                .setContentColor(0xFF7E8086)
                .setContentSize(15)
                .setContentBg(0xFFF6F8FB)
                .setContentGravity(Gravity.NO_GRAVITY)
                .setBtnTextColor1(0xFF4A4A4A)
                .setBtnBg1(R.drawable.base_bg_fillet_haft_bottom_dee2e8)
                .setBtnTextSize1(16)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 240));
        return config;
    }


    /**
     * The only preset for CustomDialogConfig: it styles the title, the content background and
     * button 1, but sets no content colour, size or gravity, with a 240 dp height.
     */
    public static CustomDialogConfig getSingleBtnStyleCustomDialog(Context context,
                                                                   CustomDialogConfig config) {
        int width = DisplayUtil.getScreenWidth(context.getApplicationContext());
        int height = DisplayUtil.getScreenHeight(context.getApplicationContext());

        config.setTitleSize(18)
                .setTitleColor(0xFF4A4A4A)
                .setContentBg(0xFFF6F8FB)
                .setBtnTextColor1(0xFF4A4A4A)
                .setBtnBg1(R.drawable.base_bg_fillet_haft_bottom_dee2e8)
                .setBtnTextSize1(16)
                .setDialogSize((width < height ? width : height) - DpToPxUtil.dip2px(context.getApplicationContext(), 60),
                        DpToPxUtil.dip2px(context.getApplicationContext(), 240));
        return config;
    }

}
