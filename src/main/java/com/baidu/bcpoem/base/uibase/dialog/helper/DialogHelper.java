/*
 * Builds a DialogBasic around a template and a config, chains optional listener setters onto it,
 * and shows it through a fragment manager. The config reaches the dialog only as a serialized
 * argument bundle made at show time, while the template and listeners are set directly on the
 * dialog object.
 */
package com.baidu.bcpoem.base.uibase.dialog.helper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.bcpoem.base.uibase.dialog.config.DialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.template.Template;
import com.baidu.bcpoem.libcommon.uiutil.FragmentUtil;

import org.jetbrains.annotations.NotNull;

public final class DialogHelper<T extends DialogConfig, D extends Template> {

    private T config;

    /**
     * Created once in the constructor, so every setter and every show call acts on this same
     * instance.
     */
    private DialogBasic<D> commonDialog;

    public DialogHelper(@NotNull T config, @NotNull D template) {
        this.commonDialog = new DialogBasic<D>();
        this.config = config;
        commonDialog.setTemplate(template);
    }

    /**
     * Builds a fresh bundle on each show, storing the config under the key that DialogBasic reads
     * in getBundleData.
     */
    private Bundle getArgumentsBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DialogBasic.PARAM_TAG, config);
        return bundle;
    }

    /**
     * Stores the listener on the dialog. It takes effect only if set before the dialog's
     * inflateView runs, since that is where it is read.
     */
    public DialogHelper<T, D> setListener1(DialogBasic.DialogButtonClickListener clickListener1) {
        commonDialog.setClickListener1(clickListener1);
        return this;
    }

    public DialogHelper<T, D> setListener2(DialogBasic.DialogButtonClickListener clickListener2) {
        commonDialog.setClickListener2(clickListener2);
        return this;
    }

    public DialogHelper<T, D> setOnTemplateLoadCompleteListener(DialogBasic.OnTemplateLoadCompleteListener<D>
                                                                    onTemplateLoadCompleteListener) {
        commonDialog.setOnTemplateLoadCompleteListener(onTemplateLoadCompleteListener);
        return this;
    }

    /**
     * Returns the shown instance so callers can keep it for later use, such as dismissing it.
     */
    public DialogBasic<D> show(FragmentActivity fm) {
        FragmentUtil.openDialog(fm.getSupportFragmentManager(), commonDialog, getArgumentsBundle());
        return commonDialog;
    }

    public DialogBasic<D> show(Fragment fragment) {
        FragmentUtil.openDialog(fragment, commonDialog, getArgumentsBundle());
        return commonDialog;
    }
}
