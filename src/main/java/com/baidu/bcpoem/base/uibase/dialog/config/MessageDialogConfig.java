/*
 * Holds the settings for a dialog that shows a title, a text body and two buttons. Unlike
 * CustomDialogConfig it carries the body itself, as a CharSequence with its size, colour,
 * alignment, line spacing and background, rather than a custom view id. Setters store their
 * argument and return this. The base-class setters are overridden only to return
 * MessageDialogConfig, so one chain can mix base and message settings in any order.
 */
package com.baidu.bcpoem.base.uibase.dialog.config;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

public class MessageDialogConfig extends DialogConfig {

    //标题文字
    public String title;
    public float  titleSize;
    public int    titleColor;
    public boolean titleBorder;
    //内容文字
    public CharSequence content;
    public float  contentSize;
    public int    contentColor;//文字颜色
    /**
     * Starts at 0, which is Gravity.NO_GRAVITY, until setContentGravity is called.
     */
    public int    contentGravity;//文字显示对齐方式
    /**
     * The defaults, a multiplier of 1.0 and an addition of 0.0, are the neutral pair for
     * TextView.setLineSpacing(add, mult): each line's height is multiplied by 1.0 and then 0.0 is
     * added, so nothing changes. For example, 1.2 and 4 would give 1.2 times the height plus 4
     * pixels.
     */
    public float  contentLineSpacingMul = 1.0F;//行间距倍值
    public float  contentLineSpacingAdd = 0.0F;//行间距添加值
    public int    contentBg;//背景颜色
    //按钮1文字
    public String btnText1;
    public float  btnTextSize1;
    public int    btnTextColor1;
    public int    btnBg1;
    //按钮2文字
    public String btnText2;
    public float  btnTextSize2;
    public int    btnTextColor2;
    public int    btnBg2;
    /**
     * Shared by both buttons; the per-button groups above differ only in their 1 or 2 suffix.
     */
    public boolean buttonBorder;

    public MessageDialogConfig setBtnBg1(@DrawableRes int btnBg1) {
        this.btnBg1 = btnBg1;
        return this;
    }

    public MessageDialogConfig setBtnBg2(@DrawableRes int btnBg2) {
        this.btnBg2 = btnBg2;
        return this;
    }

    public MessageDialogConfig setBtnText1(String btnText1) {
        this.btnText1 = btnText1;
        return this;
    }

    public MessageDialogConfig setBtnText2(String btnText2) {
        this.btnText2 = btnText2;
        return this;
    }

    public MessageDialogConfig setBtnTextColor1(@ColorInt int btnTextColor1) {
        this.btnTextColor1 = btnTextColor1;
        return this;
    }

    public MessageDialogConfig setBtnTextColor2(@ColorInt int btnTextColor2) {
        this.btnTextColor2 = btnTextColor2;
        return this;
    }

    public MessageDialogConfig setBtnTextSize1(float btnTextSize1) {
        this.btnTextSize1 = btnTextSize1;
        return this;
    }

    public MessageDialogConfig setBtnTextSize2(float btnTextSize2) {
        this.btnTextSize2 = btnTextSize2;
        return this;
    }

    public MessageDialogConfig setButtonBorder(boolean buttonBorder) {
        this.buttonBorder = buttonBorder;
        return this;
    }

    /**
     * Stores the reference as given, so if a mutable CharSequence is changed later, whatever reads
     * this field sees the change.
     */
    public MessageDialogConfig setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public MessageDialogConfig setContentBg(@ColorInt int contentBg) {
        this.contentBg = contentBg;
        return this;
    }

    public MessageDialogConfig setContentColor(@ColorInt int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    public MessageDialogConfig setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    /**
     * Both spacing setters accept any float, including negative values; nothing here checks
     * ranges.
     */
    public MessageDialogConfig setContentLineSpacingAdd(float contentLineSpacingAdd) {
        this.contentLineSpacingAdd = contentLineSpacingAdd;
        return this;
    }

    public MessageDialogConfig setContentLineSpacingMul(float contentLineSpacingMul) {
        this.contentLineSpacingMul = contentLineSpacingMul;
        return this;
    }

    public MessageDialogConfig setContentSize(float contentSize) {
        this.contentSize = contentSize;
        return this;
    }

    public MessageDialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialogConfig setTitleBorder(boolean titleBorder) {
        this.titleBorder = titleBorder;
        return this;
    }

    public MessageDialogConfig setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public MessageDialogConfig setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    /**
     * Returns the narrowed type after the base setter runs; new
     * MessageDialogConfig().setCancelable(false).setContent(text) would not compile without it.
     */
    @Override
    public MessageDialogConfig setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public MessageDialogConfig setDialogBackground(int dialogBackground) {
        super.setDialogBackground(dialogBackground);
        return this;
    }

    @Override
    public MessageDialogConfig setDialogGravity(int dialogGravity) {
        super.setDialogGravity(dialogGravity);
        return this;
    }

    @Override
    public MessageDialogConfig setDialogHeight(int dialogHeight) {
        super.setDialogHeight(dialogHeight);
        return this;
    }

    @Override
    public MessageDialogConfig setDialogSize(int dialogWidth, int dialogHeight) {
        super.setDialogSize(dialogWidth, dialogHeight);
        return this;
    }

    @Override
    public MessageDialogConfig setDialogWidth(int dialogWidth) {
        super.setDialogWidth(dialogWidth);
        return this;
    }
}
