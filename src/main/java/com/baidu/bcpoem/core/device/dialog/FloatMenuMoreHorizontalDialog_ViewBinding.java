/*
 * Binds the views of a horizontal float-menu dialog layout to fields of
 * FloatMenuMoreHorizontalDialog and routes their clicks back to it. The constructor looks up each
 * view by resource ID in the given source view and writes it into the target's fields. It attaches
 * a debouncing click listener to nine views, all of which call the target's single onViewClicked
 * handler. Those nine views are also kept in this binding's own fields so that unbind can later
 * detach the listeners. unbind may run at most once, after construction; it clears the target's
 * view fields and the listeners and drops the target reference.
 */
package com.baidu.bcpoem.core.device.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FloatMenuMoreHorizontalDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    public FloatMenuMoreHorizontalDialog target;

    /**
     * Clickable views are held here only so unbind can remove their listeners. Each is also stored
     * on the target, except menuBackgroundView.
     */
    public View screenShareView;
    public View watchSwitchView;
    public View clipboardView;
    public View uploadView;
    public View rebootView;
    public View shakeView;
    public View recoverInputModeView;
    public View rootView;
    public View menuBackgroundView;

    @UiThread
    public FloatMenuMoreHorizontalDialog_ViewBinding(FloatMenuMoreHorizontalDialog target, View source) {
        this.target = target;

        target.llDialogContainer = Utils.findRequiredView(source, R.id.ll_dialog_container_horizontal, "field 'llDialogContainer'");
        View view;
        view = Utils.findRequiredView(source, R.id.ll_screen_share_horizontal, "field 'llScreenShareHorizontal' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and fails with the same kind of
        // message otherwise. The clipboard, upload and reboot rows below skip this cast and are
        // stored as plain View.
        target.llScreenShareHorizontal = Utils.castView(view, R.id.ll_screen_share_horizontal, "field 'llScreenShareHorizontal'", LinearLayout.class);
        screenShareView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its re-enable step
        // runs on the main thread, so a fast double tap reaches onViewClicked once. The shared
        // handler receives the clicked view, which is all it gets to tell the rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivScreenShareHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_screen_share_horizontal, "field 'ivScreenShareHorizontal'", ImageView.class);
        target.tvScreenShareHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_screen_share_horizontal, "field 'tvScreenShareHorizontal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_watch_switch_horizontal, "field 'llWatchSwitchHorizontal' and method 'onViewClicked'");
        target.llWatchSwitchHorizontal = Utils.castView(view, R.id.ll_watch_switch_horizontal, "field 'llWatchSwitchHorizontal'", LinearLayout.class);
        watchSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWatchSwitchHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_watch_switch_horizontal, "field 'ivWatchSwitchHorizontal'", ImageView.class);
        target.tvWatchSwitchHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_watch_switch_horizontal, "field 'tvWatchSwitchHorizontal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clipboard_horizontal, "field 'llClipboardHorizontal' and method 'onViewClicked'");
        // Stored without a cast, so the target field only has to accept a View here.
        target.llClipboardHorizontal = view;
        clipboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivClipboardHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_clipboard_horizontal, "field 'ivClipboardHorizontal'", ImageView.class);
        target.tvClipboardHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_clipboard_horizontal, "field 'tvClipboardHorizontal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_upload_horizontal, "field 'llUploadHorizontal' and method 'onViewClicked'");
        target.llUploadHorizontal = view;
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivUploadHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_upload_horizontal, "field 'ivUploadHorizontal'", ImageView.class);
        target.tvUploadHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_upload_horizontal, "field 'tvUploadHorizontal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_reboot_horizontal, "field 'llRebootHorizontal' and method 'onViewClicked'");
        target.llRebootHorizontal = view;
        rebootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRebootHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_reboot_horizontal, "field 'ivRebootHorizontal'", ImageView.class);
        target.tvRebootHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_reboot_horizontal, "field 'tvRebootHorizontal'", TextView.class);
        // For the shake row, the icon and label are looked up before the container. The order is
        // irrelevant because each lookup searches source by ID on its own.
        target.ivShakeHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_shake_horizontal, "field 'ivShakeHorizontal'", ImageView.class);
        target.tvShakeHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_shake_horizontal, "field 'tvShakeHorizontal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_shake_horizontal, "field 'llShakeHorizontal' and method 'onViewClicked'");
        target.llShakeHorizontal = Utils.castView(view, R.id.ll_shake_horizontal, "field 'llShakeHorizontal'", LinearLayout.class);
        shakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRecoverInputModeHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_recover_input_mode_horizontal, "field 'ivRecoverInputModeHorizontal'", ImageView.class);
        target.tvRecoverInputModeHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_recover_input_mode_horizontal, "field 'tvRecoverInputModeHorizontal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_recover_input_mode_horizontal, "field 'llRecoverInputModeHorizontal' and method 'onViewClicked'");
        target.llRecoverInputModeHorizontal = Utils.castView(view, R.id.ll_recover_input_mode_horizontal, "field 'llRecoverInputModeHorizontal'", LinearLayout.class);
        recoverInputModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider and the two second-menu containers get no listener, so unbind only nulls
        // their target fields.
        target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
        target.llSecondMenu = Utils.findRequiredViewAsType(source, R.id.ll_second_menu_horizontal, "field 'llSecondMenu'", LinearLayout.class);
        target.llSecondLine = Utils.findRequiredViewAsType(source, R.id.ll_second_line_horizontal, "field 'llSecondLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_root_horizontal, "field 'llRootHorizontal' and method 'onViewClicked'");
        target.llRootHorizontal = Utils.castView(view, R.id.ll_root_horizontal, "field 'llRootHorizontal'", LinearLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRootHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_root_horizontal, "field 'ivRootHorizontal'", ImageView.class);
        target.tvRootHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_root_horizontal, "field 'tvRootHorizontal'", TextView.class);
        // The background view has no target field. It is bound only for its click, which goes to
        // the same handler as the menu rows.
        view = Utils.findRequiredView(source, R.id.float_menu_more_bg, "method 'onViewClicked'");
        menuBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * unbind is final and annotated CallSuper. The target reference is read and cleared first, so
     * a second call fails with IllegalStateException instead of clearing fields again.
     */
    @Override
    @CallSuper
    public final void unbind() {
        FloatMenuMoreHorizontalDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor wrote, so the dialog no longer holds the inflated
        // views after unbinding.
        target.llDialogContainer = null;
        target.llScreenShareHorizontal = null;
        target.ivScreenShareHorizontal = null;
        target.tvScreenShareHorizontal = null;
        target.llWatchSwitchHorizontal = null;
        target.ivWatchSwitchHorizontal = null;
        target.tvWatchSwitchHorizontal = null;
        target.llClipboardHorizontal = null;
        target.ivClipboardHorizontal = null;
        target.tvClipboardHorizontal = null;
        target.llUploadHorizontal = null;
        target.ivUploadHorizontal = null;
        target.tvUploadHorizontal = null;
        target.llRebootHorizontal = null;
        target.ivRebootHorizontal = null;
        target.tvRebootHorizontal = null;
        target.ivShakeHorizontal = null;
        target.tvShakeHorizontal = null;
        target.llShakeHorizontal = null;
        target.ivRecoverInputModeHorizontal = null;
        target.tvRecoverInputModeHorizontal = null;
        target.llRecoverInputModeHorizontal = null;
        target.divideLine = null;
        target.llSecondMenu = null;
        target.llSecondLine = null;
        target.llRootHorizontal = null;
        target.ivRootHorizontal = null;
        target.tvRootHorizontal = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captured target, so leaving them attached would keep the dialog reachable from the
        // views.
        screenShareView.setOnClickListener(null);
        screenShareView = null;
        watchSwitchView.setOnClickListener(null);
        watchSwitchView = null;
        clipboardView.setOnClickListener(null);
        clipboardView = null;
        uploadView.setOnClickListener(null);
        uploadView = null;
        rebootView.setOnClickListener(null);
        rebootView = null;
        shakeView.setOnClickListener(null);
        shakeView = null;
        recoverInputModeView.setOnClickListener(null);
        recoverInputModeView = null;
        rootView.setOnClickListener(null);
        rootView = null;
        // menuBackgroundView is reachable only through this field, so this is the single place its
        // listener is detached.
        menuBackgroundView.setOnClickListener(null);
        menuBackgroundView = null;
    }
}
