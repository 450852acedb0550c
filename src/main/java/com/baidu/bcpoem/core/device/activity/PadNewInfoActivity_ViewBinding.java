/*
 * Looks up the activity's views under a root view, stores them in the activity's fields and
 * attaches eleven debouncing click listeners that all call the activity's single onViewClicked.
 * Because every listener calls that same method, only the View argument tells the activity which
 * control was clicked. The constructor does all binding eagerly; unbind later nulls the activity
 * fields and detaches the listeners, and may run only once. This binding keeps its own references
 * to the clickable views so it can still reach them after the activity's fields are cleared.
 */
package com.baidu.bcpoem.core.device.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PadNewInfoActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the cleared flag: it is non-null from construction until the first unbind, and a
     * null value makes any later unbind throw.
     */
    public PadNewInfoActivity target;
    /**
     * Raw handles to the eleven clickable views, kept here because unbind nulls the activity's
     * fields before it removes listeners, and because back and fl_phone_model have no activity
     * field at all.
     */
    public View tvSelectView;
    public View rlBtnImeiView;
    public View rlBtnAndroidIdView;
    public View rlBtnWifiMacView;
    public View rlBtnIndexCodeView;
    public View tvPhoneBrandView;
    public View tvPhoneModelView;
    public View llNewInfoView;
    public View rlNoticeView;
    public View backView;
    public View flPhoneModelView;

    /**
     * Each required lookup throws IllegalStateException naming the field if the id is missing from
     * the layout or the view has the wrong type, so a bad layout aborts construction partway, with
     * the fields bound before the failure left assigned.
     */
    @UiThread
    public PadNewInfoActivity_ViewBinding(PadNewInfoActivity padNewInfoActivity, View view) {
        this.target = padNewInfoActivity;
        padNewInfoActivity.tvSelectedCount = Utils.findRequiredViewAsType(view, R.id.tv_selected_count, "field 'tvSelectedCount'", TextView.class);
        padNewInfoActivity.tvDeviceNames = Utils.findRequiredViewAsType(view, R.id.tv_device_names, "field 'tvDeviceNames'", TextView.class);
        // Clickable views are found untyped first, then cast, so the one View instance gets the
        // field, the stored handle and the listener; the description mentions both field and
        // method so a missing-id error names both.
        View clickView = Utils.findRequiredView(view, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        padNewInfoActivity.tvSelect = Utils.castView(clickView, R.id.tv_select, "field 'tvSelect'", TextView.class);
        this.tvSelectView = clickView;
        // Each listener holds the activity, so the view keeps the activity reachable until unbind
        // sets the listener back to null.
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$SelectClickListener(padNewInfoActivity));
        padNewInfoActivity.llSelectPad = Utils.findRequiredViewAsType(view, R.id.ll_select_pad, "field 'llSelectPad'", LinearLayout.class);
        padNewInfoActivity.tvImeiHint = Utils.findRequiredViewAsType(view, R.id.tv_imei_hint, "field 'tvImeiHint'", TextView.class);
        padNewInfoActivity.tvImei = Utils.findRequiredViewAsType(view, R.id.tv_imei, "field 'tvImei'", TextView.class);
        padNewInfoActivity.cbImei = Utils.findRequiredViewAsType(view, R.id.cb_imei, "field 'cbImei'", CheckBox.class);
        clickView = Utils.findRequiredView(view, R.id.rl_btn_imei, "field 'rlBtnImei' and method 'onViewClicked'");
        padNewInfoActivity.rlBtnImei = Utils.castView(clickView, R.id.rl_btn_imei, "field 'rlBtnImei'", LinearLayout.class);
        this.rlBtnImeiView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$ImeiButtonClickListener(padNewInfoActivity));
        padNewInfoActivity.tvAndroidIdHint = Utils.findRequiredViewAsType(view, R.id.tv_android_id_hint, "field 'tvAndroidIdHint'", TextView.class);
        padNewInfoActivity.tvAndroidId = Utils.findRequiredViewAsType(view, R.id.tv_android_id, "field 'tvAndroidId'", TextView.class);
        padNewInfoActivity.cbAndroidId = Utils.findRequiredViewAsType(view, R.id.cb_android_id, "field 'cbAndroidId'", CheckBox.class);
        clickView = Utils.findRequiredView(view, R.id.rl_btn_android_id, "field 'rlBtnAndroidId' and method 'onViewClicked'");
        padNewInfoActivity.rlBtnAndroidId = Utils.castView(clickView, R.id.rl_btn_android_id, "field 'rlBtnAndroidId'", LinearLayout.class);
        this.rlBtnAndroidIdView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$AndroidIdButtonClickListener(padNewInfoActivity));
        padNewInfoActivity.tvWifiMacHint = Utils.findRequiredViewAsType(view, R.id.tv_wifi_mac_hint, "field 'tvWifiMacHint'", TextView.class);
        padNewInfoActivity.tvWifiMac = Utils.findRequiredViewAsType(view, R.id.tv_wifi_mac, "field 'tvWifiMac'", TextView.class);
        padNewInfoActivity.cbWifiMac = Utils.findRequiredViewAsType(view, R.id.cb_wifi_mac, "field 'cbWifiMac'", CheckBox.class);
        clickView = Utils.findRequiredView(view, R.id.rl_btn_wifi_mac, "field 'rlBtnWifiMac' and method 'onViewClicked'");
        padNewInfoActivity.rlBtnWifiMac = Utils.castView(clickView, R.id.rl_btn_wifi_mac, "field 'rlBtnWifiMac'", LinearLayout.class);
        this.rlBtnWifiMacView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$WifiMacButtonClickListener(padNewInfoActivity));
        padNewInfoActivity.tvIndexCodeHint = Utils.findRequiredViewAsType(view, R.id.tv_index_code_hint, "field 'tvIndexCodeHint'", TextView.class);
        padNewInfoActivity.tvIndexCode = Utils.findRequiredViewAsType(view, R.id.tv_index_code, "field 'tvIndexCode'", TextView.class);
        padNewInfoActivity.cbIndexCode = Utils.findRequiredViewAsType(view, R.id.cb_index_code, "field 'cbIndexCode'", CheckBox.class);
        clickView = Utils.findRequiredView(view, R.id.rl_btn_index_code, "field 'rlBtnIndexCode' and method 'onViewClicked'");
        padNewInfoActivity.rlBtnIndexCode = Utils.castView(clickView, R.id.rl_btn_index_code, "field 'rlBtnIndexCode'", LinearLayout.class);
        this.rlBtnIndexCodeView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$IndexCodeButtonClickListener(padNewInfoActivity));
        // From here the brand and model text views take clicks themselves, unlike the four rows
        // above, where the enclosing rl_btn layout is the clickable view.
        clickView = Utils.findRequiredView(view, R.id.tv_phone_brand, "field 'tvPhoneBrand' and method 'onViewClicked'");
        padNewInfoActivity.tvPhoneBrand = Utils.castView(clickView, R.id.tv_phone_brand, "field 'tvPhoneBrand'", TextView.class);
        this.tvPhoneBrandView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$PhoneBrandClickListener(padNewInfoActivity));
        padNewInfoActivity.tvPhoneModelHint = Utils.findRequiredViewAsType(view, R.id.tv_phone_model_hint, "field 'tvPhoneModelHint'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.tv_phone_model, "field 'tvPhoneModel' and method 'onViewClicked'");
        padNewInfoActivity.tvPhoneModel = Utils.castView(clickView, R.id.tv_phone_model, "field 'tvPhoneModel'", TextView.class);
        this.tvPhoneModelView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$PhoneModelClickListener(padNewInfoActivity));
        padNewInfoActivity.cbPhoneModel = Utils.findRequiredViewAsType(view, R.id.cb_phone_model, "field 'cbPhoneModel'", CheckBox.class);
        // rlBtnPhoneModel is bound as a field only and gets no listener; phone-model clicks arrive
        // through tvPhoneModel and fl_phone_model instead.
        padNewInfoActivity.rlBtnPhoneModel = Utils.findRequiredViewAsType(view, R.id.rl_btn_phone_model, "field 'rlBtnPhoneModel'", LinearLayout.class);
        padNewInfoActivity.btnNewInfo = Utils.findRequiredViewAsType(view, R.id.btn_new_info, "field 'btnNewInfo'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.ll_new_info, "field 'llNewInfo' and method 'onViewClicked'");
        padNewInfoActivity.llNewInfo = Utils.castView(clickView, R.id.ll_new_info, "field 'llNewInfo'", LinearLayout.class);
        this.llNewInfoView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$NewInfoClickListener(padNewInfoActivity));
        clickView = Utils.findRequiredView(view, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
        padNewInfoActivity.rlNotice = Utils.castView(clickView, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        this.rlNoticeView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$NoticeClickListener(padNewInfoActivity));
        // Bound as a plain View with no cast, so any view type at iv_line_1 is accepted.
        padNewInfoActivity.ivLine1 = Utils.findRequiredView(view, R.id.iv_line_1, "field 'ivLine1'");
        padNewInfoActivity.topDot1 = Utils.findRequiredViewAsType(view, R.id.top_dot_1, "field 'topDot1'", FrameLayout.class);
        padNewInfoActivity.topText1 = Utils.findRequiredViewAsType(view, R.id.top_text_1, "field 'topText1'", TextView.class);
        padNewInfoActivity.topDot2 = Utils.findRequiredViewAsType(view, R.id.top_dot_2, "field 'topDot2'", FrameLayout.class);
        padNewInfoActivity.topText2 = Utils.findRequiredViewAsType(view, R.id.top_text_2, "field 'topText2'", TextView.class);
        // Method-only bindings: back and fl_phone_model get a listener but no activity field, so
        // the stored handle in this binding is their only reference here.
        clickView = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        this.backView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$BackClickListener(padNewInfoActivity));
        clickView = Utils.findRequiredView(view, R.id.fl_phone_model, "method 'onViewClicked'");
        this.flPhoneModelView = clickView;
        clickView.setOnClickListener(new PadNewInfoActivity_ViewBinding$PhoneModelFrameClickListener(padNewInfoActivity));
    }

    /**
     * Releases the bindings in a fixed order: check and clear target, null every activity field,
     * then detach each listener through this binding's stored handles.
     */
    @Override
    @CallSuper
    public final void unbind() {
        PadNewInfoActivity padNewInfoActivity = this.target;
        // Example: the first call sees a non-null target and proceeds; a second call finds target
        // already null and throws before touching any field or view.
        if (padNewInfoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so even if a later step failed, a repeat call would still
        // be rejected rather than run twice.
        this.target = null;
        // Nulling the activity's fields stops the activity from holding views after unbind; any
        // later use of these fields in the activity would then hit null.
        padNewInfoActivity.tvSelectedCount = null;
        padNewInfoActivity.tvDeviceNames = null;
        padNewInfoActivity.tvSelect = null;
        padNewInfoActivity.llSelectPad = null;
        padNewInfoActivity.tvImeiHint = null;
        padNewInfoActivity.tvImei = null;
        padNewInfoActivity.cbImei = null;
        padNewInfoActivity.rlBtnImei = null;
        padNewInfoActivity.tvAndroidIdHint = null;
        padNewInfoActivity.tvAndroidId = null;
        padNewInfoActivity.cbAndroidId = null;
        padNewInfoActivity.rlBtnAndroidId = null;
        padNewInfoActivity.tvWifiMacHint = null;
        padNewInfoActivity.tvWifiMac = null;
        padNewInfoActivity.cbWifiMac = null;
        padNewInfoActivity.rlBtnWifiMac = null;
        padNewInfoActivity.tvIndexCodeHint = null;
        padNewInfoActivity.tvIndexCode = null;
        padNewInfoActivity.cbIndexCode = null;
        padNewInfoActivity.rlBtnIndexCode = null;
        padNewInfoActivity.tvPhoneBrand = null;
        padNewInfoActivity.tvPhoneModelHint = null;
        padNewInfoActivity.tvPhoneModel = null;
        padNewInfoActivity.cbPhoneModel = null;
        padNewInfoActivity.rlBtnPhoneModel = null;
        padNewInfoActivity.btnNewInfo = null;
        padNewInfoActivity.llNewInfo = null;
        padNewInfoActivity.rlNotice = null;
        padNewInfoActivity.ivLine1 = null;
        padNewInfoActivity.topDot1 = null;
        padNewInfoActivity.topText1 = null;
        padNewInfoActivity.topDot2 = null;
        padNewInfoActivity.topText2 = null;
        // Listeners are removed through the stored handles because the activity fields were nulled
        // above; dropping each listener also drops its reference to the activity.
        this.tvSelectView.setOnClickListener(null);
        this.tvSelectView = null;
        this.rlBtnImeiView.setOnClickListener(null);
        this.rlBtnImeiView = null;
        this.rlBtnAndroidIdView.setOnClickListener(null);
        this.rlBtnAndroidIdView = null;
        this.rlBtnWifiMacView.setOnClickListener(null);
        this.rlBtnWifiMacView = null;
        this.rlBtnIndexCodeView.setOnClickListener(null);
        this.rlBtnIndexCodeView = null;
        this.tvPhoneBrandView.setOnClickListener(null);
        this.tvPhoneBrandView = null;
        this.tvPhoneModelView.setOnClickListener(null);
        this.tvPhoneModelView = null;
        this.llNewInfoView.setOnClickListener(null);
        this.llNewInfoView = null;
        this.rlNoticeView.setOnClickListener(null);
        this.rlNoticeView = null;
        // back and fl_phone_model are reachable only through these handles, since they never had
        // activity fields to clear.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.flPhoneModelView.setOnClickListener(null);
        this.flPhoneModelView = null;
    }
}
