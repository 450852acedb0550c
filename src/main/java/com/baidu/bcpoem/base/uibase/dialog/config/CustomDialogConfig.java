/*
 * Holds the settings for a dialog with a custom content area: title text and styling, content
 * background, the id of the custom content view, and the text, colour, size and background of two
 * buttons. Every setter stores its argument and returns this, so calls can be chained. The
 * base-class setters are overridden only to narrow their return type, so a chain that starts on a
 * CustomDialogConfig keeps the methods declared here after calling, say, setCancelable.
 */
package com.baidu.bcpoem.base.uibase.dialog.config;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

public class CustomDialogConfig extends DialogConfig {

    /**
     * Unset fields keep Java defaults: 0 for numbers, false for the border flags and null for the
     * strings.
     */
    public int    contentBg;
    public float  titleSize;
    public int    titleColor;
    public int    customContentViewId;
    public String title;
    public boolean titleBorder;

    /**
     * The numbered fields come in pairs, 1 and 2, each group giving the text, colour, size and
     * background for one button.
     */
    public int    btnBg1;
    public String btnText1;
    public int    btnTextColor1;
    public float  btnTextSize1;

    public int    btnBg2;
    public String btnText2;
    public int    btnTextColor2;
    public float  btnTextSize2;
    public boolean buttonBorder;

    public CustomDialogConfig setBtnBg1(@DrawableRes int btnBg1) {
        this.btnBg1 = btnBg1;
        return this;
    }

    public CustomDialogConfig setBtnBg2(@DrawableRes int btnBg2) {
        this.btnBg2 = btnBg2;
        return this;
    }

    public CustomDialogConfig setBtnText1(String btnText1) {
        this.btnText1 = btnText1;
        return this;
    }

    public CustomDialogConfig setBtnText2(String btnText2) {
        this.btnText2 = btnText2;
        return this;
    }

    public CustomDialogConfig setBtnTextColor1(@ColorInt int btnTextColor1) {
        this.btnTextColor1 = btnTextColor1;
        return this;
    }

    public CustomDialogConfig setBtnTextColor2(@ColorInt int btnTextColor2) {
        this.btnTextColor2 = btnTextColor2;
        return this;
    }

    public CustomDialogConfig setBtnTextSize1(float btnTextSize1) {
        this.btnTextSize1 = btnTextSize1;
        return this;
    }

    public CustomDialogConfig setBtnTextSize2(float btnTextSize2) {
        this.btnTextSize2 = btnTextSize2;
        return this;
    }

    public CustomDialogConfig setButtonBorder(boolean buttonBorder) {
        this.buttonBorder = buttonBorder;
        return this;
    }

    public CustomDialogConfig setContentBg(@ColorInt int contentBg) {
        this.contentBg = contentBg;
        return this;
    }

    public CustomDialogConfig setCustomContentViewId(@IdRes int customContentViewId) {
        this.customContentViewId = customContentViewId;
        return this;
    }

    public CustomDialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogConfig setTitleBorder(boolean titleBorder) {
        this.titleBorder = titleBorder;
        return this;
    }

    public CustomDialogConfig setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public CustomDialogConfig setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    @Override
    public CustomDialogConfig setCancelable(boolean cancelable) {
        // Runs the base setter and returns this typed as CustomDialogConfig, so new
        // CustomDialogConfig().setCancelable(true).setTitle(t) compiles only because of this
        // override.
        super.setCancelable(cancelable);
        return this;
    }

    @Override
    public CustomDialogConfig setDialogBackground(int dialogBackground) {
        super.setDialogBackground(dialogBackground);
        return this;
    }

    @Override
    public CustomDialogConfig setDialogGravity(int dialogGravity) {
        super.setDialogGravity(dialogGravity);
        return this;
    }

    @Override
    public CustomDialogConfig setDialogHeight(int dialogHeight) {
        super.setDialogHeight(dialogHeight);
        return this;
    }

    @Override
    public CustomDialogConfig setDialogSize(int dialogWidth, int dialogHeight) {
        // Sets both sizes in one call through the base method, which writes dialogWidth and then
        // dialogHeight.
        super.setDialogSize(dialogWidth, dialogHeight);
        return this;
    }

    @Override
    public CustomDialogConfig setDialogWidth(int dialogWidth) {
        super.setDialogWidth(dialogWidth);
        return this;
    }
}
