/*
 * Connects a permission-management activity to its inflated layout. The constructor looks up
 * sixteen label and icon views by ID and writes them straight into the activity's fields, then
 * finds eight clickable permission rows and gives each a listener that forwards to the activity's
 * onViewClicked. The row views are kept in this object's fields only so that unbind can later
 * detach their listeners. unbind must run at most once after construction; it clears the
 * activity's view fields and this object's own references so the views stop pointing back at the
 * activity.
 */
package com.baidu.bcpoem.core.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

public class ManagePadPermissionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; a null value here is how unbind detects
     * that it has already run.
     */
    public ManagePadPermissionActivity target;
    /**
     * These eight row views each carry the listener set in the constructor. They are non-null
     * after a successful constructor because findRequiredView throws rather than return null,
     * which unbind relies on when it calls setOnClickListener(null) on each.
     */
    public View microphoneItem;
    public View cameraItem;
    public View focusInductionItem;
    public View stepMapItem;
    public View gradienterItem;
    public View lightItem;
    public View pressureItem;
    public View temperatureItem;

    /**
     * Must run on the UI thread. Every lookup is required: a missing ID or a view of the wrong
     * class makes the Utils helper throw, naming the quoted field or method in its message, so a
     * layout that drops one of these IDs fails at bind time rather than later.
     */
    @UiThread
    public ManagePadPermissionActivity_ViewBinding(final ManagePadPermissionActivity managePadPermissionActivity, View view) {
        this.target = managePadPermissionActivity;
        // The activity's label and icon fields are assigned directly, so they must stay accessible
        // from this package and typed as TextView and ImageView to match the class passed in.
        managePadPermissionActivity.tvMicrophone = Utils.findRequiredViewAsType(view, R.id.tv_microphone, "field 'tvMicrophone'", TextView.class);
        managePadPermissionActivity.ivMicrophone = Utils.findRequiredViewAsType(view, R.id.iv_microphone, "field 'ivMicrophone'", ImageView.class);
        managePadPermissionActivity.tvCamera = Utils.findRequiredViewAsType(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        managePadPermissionActivity.ivCamera = Utils.findRequiredViewAsType(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        managePadPermissionActivity.tvFocusInduction = Utils.findRequiredViewAsType(view, R.id.tv_focus_induction, "field 'tvFocusInduction'", TextView.class);
        managePadPermissionActivity.ivFocusInduction = Utils.findRequiredViewAsType(view, R.id.iv_focus_induction, "field 'ivFocusInduction'", ImageView.class);
        managePadPermissionActivity.tvStepMap = Utils.findRequiredViewAsType(view, R.id.tv_step_map, "field 'tvStepMap'", TextView.class);
        managePadPermissionActivity.ivStepMap = Utils.findRequiredViewAsType(view, R.id.iv_step_map, "field 'ivStepMap'", ImageView.class);
        managePadPermissionActivity.tvGradienter = Utils.findRequiredViewAsType(view, R.id.tv_gradienter, "field 'tvGradienter'", TextView.class);
        managePadPermissionActivity.ivGradienter = Utils.findRequiredViewAsType(view, R.id.iv_gradienter, "field 'ivGradienter'", ImageView.class);
        managePadPermissionActivity.tvLight = Utils.findRequiredViewAsType(view, R.id.tv_light, "field 'tvLight'", TextView.class);
        managePadPermissionActivity.ivLight = Utils.findRequiredViewAsType(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
        managePadPermissionActivity.tvPressure = Utils.findRequiredViewAsType(view, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
        managePadPermissionActivity.ivPressure = Utils.findRequiredViewAsType(view, R.id.iv_pressure, "field 'ivPressure'", ImageView.class);
        managePadPermissionActivity.tvTemperature = Utils.findRequiredViewAsType(view, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        managePadPermissionActivity.ivTemperature = Utils.findRequiredViewAsType(view, R.id.iv_temperature, "field 'ivTemperature'", ImageView.class);
        // The clickable rows are container views separate from the labels and icons above; each
        // row gets its own listener instance, and all of them forward to the same onViewClicked
        // with the tapped view.
        View microphone = Utils.findRequiredView(view, R.id.microphone_permission_item, "method 'onViewClicked'");
        this.microphoneItem = microphone;
        microphone.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$MicrophoneClickListener(managePadPermissionActivity));
        View camera = Utils.findRequiredView(view, R.id.camera_permission_item, "method 'onViewClicked'");
        this.cameraItem = camera;
        camera.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$CameraClickListener(managePadPermissionActivity));
        View focusInduction = Utils.findRequiredView(view, R.id.focus_induction_permission_item, "method 'onViewClicked'");
        this.focusInductionItem = focusInduction;
        focusInduction.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$FocusInductionClickListener(managePadPermissionActivity));
        View stepMap = Utils.findRequiredView(view, R.id.step_map_permission_item, "method 'onViewClicked'");
        this.stepMapItem = stepMap;
        stepMap.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$StepMapClickListener(managePadPermissionActivity));
        View gradienter = Utils.findRequiredView(view, R.id.gradienter_permission_item, "method 'onViewClicked'");
        this.gradienterItem = gradienter;
        gradienter.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$GradienterClickListener(managePadPermissionActivity));
        View light = Utils.findRequiredView(view, R.id.light_permission_item, "method 'onViewClicked'");
        this.lightItem = light;
        light.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$LightClickListener(managePadPermissionActivity));
        View pressure = Utils.findRequiredView(view, R.id.pressure_permission_item, "method 'onViewClicked'");
        this.pressureItem = pressure;
        pressure.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$PressureClickListener(managePadPermissionActivity));
        View temperature = Utils.findRequiredView(view, R.id.temperature_permission_item, "method 'onViewClicked'");
        this.temperatureItem = temperature;
        temperature.setOnClickListener(new ManagePadPermissionActivity_ViewBinding$TemperatureClickListener(managePadPermissionActivity));
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Reads target into a local before nulling the field, so the activity's view fields can
        // still be cleared below; a second call finds target null and throws instead of touching
        // the detached views.
        ManagePadPermissionActivity managePadPermissionActivity = this.target;
        if (managePadPermissionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        managePadPermissionActivity.tvMicrophone = null;
        managePadPermissionActivity.ivMicrophone = null;
        managePadPermissionActivity.tvCamera = null;
        managePadPermissionActivity.ivCamera = null;
        managePadPermissionActivity.tvFocusInduction = null;
        managePadPermissionActivity.ivFocusInduction = null;
        managePadPermissionActivity.tvStepMap = null;
        managePadPermissionActivity.ivStepMap = null;
        managePadPermissionActivity.tvGradienter = null;
        managePadPermissionActivity.ivGradienter = null;
        managePadPermissionActivity.tvLight = null;
        managePadPermissionActivity.ivLight = null;
        managePadPermissionActivity.tvPressure = null;
        managePadPermissionActivity.ivPressure = null;
        managePadPermissionActivity.tvTemperature = null;
        managePadPermissionActivity.ivTemperature = null;
        // Removing the listeners drops their references to the activity, so a row view that
        // outlives this binding no longer keeps the activity reachable.
        this.microphoneItem.setOnClickListener(null);
        this.microphoneItem = null;
        this.cameraItem.setOnClickListener(null);
        this.cameraItem = null;
        this.focusInductionItem.setOnClickListener(null);
        this.focusInductionItem = null;
        this.stepMapItem.setOnClickListener(null);
        this.stepMapItem = null;
        this.gradienterItem.setOnClickListener(null);
        this.gradienterItem = null;
        this.lightItem.setOnClickListener(null);
        this.lightItem = null;
        this.pressureItem.setOnClickListener(null);
        this.pressureItem = null;
        this.temperatureItem.setOnClickListener(null);
        this.temperatureItem = null;
    }
}
