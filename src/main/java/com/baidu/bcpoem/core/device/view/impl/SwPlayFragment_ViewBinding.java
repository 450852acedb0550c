/*
 * Binds SwPlayFragment to its inflated layout. The constructor looks up each required view in
 * source by id, writes it into a fragment field, and attaches a debounced listener to twenty
 * clickable views, each of which calls target.onViewClicked. The binding keeps those twenty views
 * in its own fields so unbind can later detach their listeners. unbind clears every fragment field
 * the constructor set, detaches the listeners, and throws if called a second time. For example, a
 * tap on R.id.btn_submit reaches SwPlaySubmitClickListener, which calls target.onViewClicked with
 * that TextView.
 */
package com.baidu.bcpoem.core.device.view.impl;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.bcpoem.core.device.widget.DevicePlayLayout;
import com.baidu.bcpoem.core.device.widget.MirrorLinearLayout;
import com.baidu.bcpoem.core.device.widget.ToastTextView;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SwPlayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind sets it to null first and treats an
   * already-null value as a second call, throwing IllegalStateException.
   */
  public SwPlayFragment target;

  /**
   * Each of the twenty View fields from here to keyboardEnterView keeps one clicked view so unbind
   * can remove its listener; they are null before the constructor sets them and after unbind.
   */
  public View professionalChangeView;

  public View professionalHomeView;

  public View professionalBackView;

  public View voiceAddView;

  public View voiceDelView;

  public View normalModeView;

  public View maskPlayView;

  public View keyboardProfessionalView;

  public View moreProfessionalView;

  public View clearView;

  public View submitView;

  /**
   * This field and the eight after it hold views bound only for clicks: the constructor gives the
   * fragment no field for them, so these binding fields are the references unbind uses.
   */
  public View exitControlView;

  public View closeNetTipView;

  public View switchLineView;

  public View padNameView;

  public View padLineView;

  public View leftMoveCursorView;

  public View rightMoveCursorView;

  public View keyboardDelView;

  public View keyboardEnterView;

  /**
   * Must run on the UI thread because it reads the view tree and sets listeners. Every lookup is
   * required: ButterKnife's Utils throws IllegalStateException naming the quoted field or method
   * when an id is missing or the view has the wrong type, so the description strings only shape
   * that message. A throw partway leaves earlier fragment fields and listeners already set, with
   * no binding returned to undo them.
   */
  @UiThread
  public SwPlayFragment_ViewBinding(final SwPlayFragment target, View source) {
    this.target = target;

    // Views that need only a field use findRequiredViewAsType, which finds and casts in one call;
    // no listener is attached to them.
    target.mLayoutVideoQuality = Utils.findRequiredViewAsType(source, R.id.layout_video_quality, "field 'mLayoutVideoQuality'", LinearLayout.class);
    target.mTvVideoQuality = Utils.findRequiredViewAsType(source, R.id.tv_professional_definition, "field 'mTvVideoQuality'", TextView.class);
    target.mProfessionalWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_professional_watch_num, "field 'mProfessionalWatchNum'", TextView.class);
    target.mNormalWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_normal_watch_num, "field 'mNormalWatchNum'", TextView.class);
    target.mTopPane = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopPane'", MirrorLinearLayout.class);
    target.mHsvTopMenu = Utils.findRequiredViewAsType(source, R.id.hsv_top_menu, "field 'mHsvTopMenu'", HorizontalScrollView.class);
    // Reused for each clickable view: the uncast View goes into the binding's own field and gets
    // the listener, while the cast copy goes into the fragment.
    View view;
    // Found and cast in two steps so the same View object can be stored both as the fragment's
    // LinearLayout field and as the binding's professionalChangeView. The id professional_change
    // feeds field mLayoutRecentTask, so the names on the two sides do not match.
    view = Utils.findRequiredView(source, R.id.professional_change, "field 'mLayoutRecentTask' and method 'onViewClicked'");
    target.mLayoutRecentTask = Utils.castView(view, R.id.professional_change, "field 'mLayoutRecentTask'", LinearLayout.class);
    professionalChangeView = view;
    // unbind detaches this listener by passing null to setOnClickListener, so the binding keeps no
    // reference to the listener object itself.
    view.setOnClickListener(new SwPlayProfessionalChangeClickListener(target));
    view = Utils.findRequiredView(source, R.id.professional_home, "field 'mProfessionalHome' and method 'onViewClicked'");
    target.mProfessionalHome = Utils.castView(view, R.id.professional_home, "field 'mProfessionalHome'", LinearLayout.class);
    professionalHomeView = view;
    view.setOnClickListener(new SwPlayProfessionalHomeClickListener(target));
    view = Utils.findRequiredView(source, R.id.professional_back, "field 'mProfessionalBack' and method 'onViewClicked'");
    target.mProfessionalBack = Utils.castView(view, R.id.professional_back, "field 'mProfessionalBack'", LinearLayout.class);
    professionalBackView = view;
    view.setOnClickListener(new SwPlayProfessionalBackClickListener(target));
    target.mBottomPane = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomPane'", LinearLayout.class);
    target.mTvNetworkSpeed = Utils.findRequiredViewAsType(source, R.id.tv_network_speed, "field 'mTvNetworkSpeed'", TextView.class);
    // Kept as a plain View with no cast, so any view type under R.id.v_network_speed_bg is
    // accepted; mLoadingView, mAdvertisementView and vLine are looked up the same way.
    target.mVNetworkSpeedBg = Utils.findRequiredView(source, R.id.v_network_speed_bg, "field 'mVNetworkSpeedBg'");
    view = Utils.findRequiredView(source, R.id.llt_voice_add, "field 'mIvAddVoice' and method 'onViewClicked'");
    target.mIvAddVoice = Utils.castView(view, R.id.llt_voice_add, "field 'mIvAddVoice'", RelativeLayout.class);
    voiceAddView = view;
    view.setOnClickListener(new SwPlayVoiceAddClickListener(target));
    view = Utils.findRequiredView(source, R.id.llt_voice_del, "field 'mIvDelVoive' and method 'onViewClicked'");
    target.mIvDelVoive = Utils.castView(view, R.id.llt_voice_del, "field 'mIvDelVoive'", RelativeLayout.class);
    voiceDelView = view;
    view.setOnClickListener(new SwPlayVoiceDelClickListener(target));
    view = Utils.findRequiredView(source, R.id.mode_normal_llt, "field 'mDodeNormal' and method 'onViewClicked'");
    target.mDodeNormal = Utils.castView(view, R.id.mode_normal_llt, "field 'mDodeNormal'", LinearLayout.class);
    normalModeView = view;
    view.setOnClickListener(new SwPlayNormalModeClickListener(target));
    target.mRightPanel = Utils.findRequiredViewAsType(source, R.id.right_bar, "field 'mRightPanel'", LinearLayout.class);
    target.mSvRightMenu = Utils.findRequiredViewAsType(source, R.id.sv_right_menu, "field 'mSvRightMenu'", ScrollView.class);
    target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_camera, "field 'mCameraSurfaceView'", SurfaceView.class);
    target.displayLayout = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'displayLayout'", RelativeLayout.class);
    target.mTextViewAdvertise = Utils.findRequiredViewAsType(source, R.id.textView_advertise, "field 'mTextViewAdvertise'", TextView.class);
    // Cast to ImageView, so any other view type under R.id.mask_play makes castView throw
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.mask_play, "field 'mMaskPlay' and method 'onViewClicked'");
    target.mMaskPlay = Utils.castView(view, R.id.mask_play, "field 'mMaskPlay'", ImageView.class);
    maskPlayView = view;
    view.setOnClickListener(new SwPlayMaskPlayClickListener(target));
    target.mDropPlayTip = Utils.findRequiredViewAsType(source, R.id.drop_play, "field 'mDropPlayTip'", TextView.class);
    target.mContinuePlayTip = Utils.findRequiredViewAsType(source, R.id.continue_play, "field 'mContinuePlayTip'", TextView.class);
    target.mPlayContainer = Utils.findRequiredViewAsType(source, R.id.play_container, "field 'mPlayContainer'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.mAdvertisementView = Utils.findRequiredView(source, R.id.advertisement, "field 'mAdvertisementView'");
    target.mDropMenuTip = Utils.findRequiredViewAsType(source, R.id.drop_menu, "field 'mDropMenuTip'", RelativeLayout.class);
    target.sdvLoadGifView = Utils.findRequiredViewAsType(source, R.id.sdv_load_gif_view, "field 'sdvLoadGifView'", SimpleDraweeView.class);
    target.flMountLoading = Utils.findRequiredViewAsType(source, R.id.fl_mount_loading, "field 'flMountLoading'", FrameLayout.class);
    target.ivProfessionalChange = Utils.findRequiredViewAsType(source, R.id.iv_professional_change, "field 'ivProfessionalChange'", ImageView.class);
    target.ivProfessionalHome = Utils.findRequiredViewAsType(source, R.id.iv_professional_home, "field 'ivProfessionalHome'", ImageView.class);
    target.ivProfessionalBack = Utils.findRequiredViewAsType(source, R.id.iv_professional_back, "field 'ivProfessionalBack'", ImageView.class);
    target.ivAddVoice = Utils.findRequiredViewAsType(source, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    target.ivDelVoice = Utils.findRequiredViewAsType(source, R.id.iv_del_voice, "field 'ivDelVoice'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.ll_keyboard_professional, "field 'mLLKeyboardProfessional' and method 'onViewClicked'");
    target.mLLKeyboardProfessional = Utils.castView(view, R.id.ll_keyboard_professional, "field 'mLLKeyboardProfessional'", LinearLayout.class);
    keyboardProfessionalView = view;
    view.setOnClickListener(new SwPlayKeyboardProfessionalClickListener(target));
    // Found without a listener, unlike the keyboard and more entries on either side, so clicks on
    // it are not routed through this binding.
    target.mLLRebootProfessional = Utils.findRequiredViewAsType(source, R.id.ll_reboot_professional, "field 'mLLRebootProfessional'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_professional, "field 'mLLMoreProfessional' and method 'onViewClicked'");
    target.mLLMoreProfessional = Utils.castView(view, R.id.ll_more_professional, "field 'mLLMoreProfessional'", LinearLayout.class);
    moreProfessionalView = view;
    view.setOnClickListener(new SwPlayMoreProfessionalClickListener(target));
    target.mIvProfessionalExit = Utils.findRequiredViewAsType(source, R.id.iv_professional_exit, "field 'mIvProfessionalExit'", ImageView.class);
    target.tvLoadingTime = Utils.findRequiredViewAsType(source, R.id.tv_loading_time, "field 'tvLoadingTime'", TextView.class);
    target.tvCurrentPadName = Utils.findRequiredViewAsType(source, R.id.tv_current_pad_name, "field 'tvCurrentPadName'", TextView.class);
    target.rlNetSwitchTip = Utils.findRequiredViewAsType(source, R.id.rl_net_switch_tip, "field 'rlNetSwitchTip'", RelativeLayout.class);
    target.tvLineInfo = Utils.findRequiredViewAsType(source, R.id.tv_line_info, "field 'tvLineInfo'", TextView.class);
    target.devicePlayLayout = Utils.findRequiredViewAsType(source, R.id.dpl_layout, "field 'devicePlayLayout'", DevicePlayLayout.class);
    target.rlCsQueue = Utils.findRequiredViewAsType(source, R.id.cs_queue, "field 'rlCsQueue'", RelativeLayout.class);
    target.tvRRToastView = Utils.findRequiredViewAsType(source, R.id.tv_rr_toast, "field 'tvRRToastView'", ToastTextView.class);
    target.flRRAssist = Utils.findRequiredViewAsType(source, R.id.fl_rr_assist, "field 'flRRAssist'", FrameLayout.class);
    target.btnRRAssist = Utils.findRequiredViewAsType(source, R.id.btn_rr_assist, "field 'btnRRAssist'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.flHideKeyboard = Utils.findRequiredViewAsType(source, R.id.fl_hide_keyboard, "field 'flHideKeyboard'", FrameLayout.class);
    target.rlCursor = Utils.findRequiredViewAsType(source, R.id.rl_cursor, "field 'rlCursor'", RelativeLayout.class);
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    // iv_clear and btn_submit are the last views that get both a fragment field and a listener;
    // only listener-bound views follow.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new SwPlayClearClickListener(target));
    // Cast to TextView, so any TextView subclass under R.id.btn_submit passes the check.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new SwPlaySubmitClickListener(target));
    // From here to the end only a listener is attached: the description names just the method and
    // the fragment receives no field, so a missing id still throws but the message names
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_exit_control, "method 'onViewClicked'");
    exitControlView = view;
    view.setOnClickListener(new SwPlayExitControlClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_close_net_tip, "method 'onViewClicked'");
    closeNetTipView = view;
    view.setOnClickListener(new SwPlayCloseNetTipClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_switch_line, "method 'onViewClicked'");
    switchLineView = view;
    view.setOnClickListener(new SwPlaySwitchLineClickListener(target));
    view = Utils.findRequiredView(source, R.id.llt_padName, "method 'onViewClicked'");
    padNameView = view;
    view.setOnClickListener(new SwPlayPadNameClickListener(target));
    view = Utils.findRequiredView(source, R.id.fl_pad_line, "method 'onViewClicked'");
    padLineView = view;
    view.setOnClickListener(new SwPlayPadLineClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_left_move_cursor, "method 'onViewClicked'");
    leftMoveCursorView = view;
    view.setOnClickListener(new SwPlayLeftMoveCursorClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_right_move_cursor, "method 'onViewClicked'");
    rightMoveCursorView = view;
    view.setOnClickListener(new SwPlayRightMoveCursorClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_keyboard_del, "method 'onViewClicked'");
    keyboardDelView = view;
    view.setOnClickListener(new SwPlayKeyboardDelClickListener(target));
    view = Utils.findRequiredView(source, R.id.iv_keyboard_enter, "method 'onViewClicked'");
    keyboardEnterView = view;
    view.setOnClickListener(new SwPlayKeyboardEnterClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    // Reads target once into a local, which the rest of the method uses after the field itself is
    // cleared.
    SwPlayFragment target = this.target;
    // A null target means unbind already ran; a second call stops here instead of calling
    // setOnClickListener on the view fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field-by-field work, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Sets to null all 54 fragment fields the constructor assigned, in the same order, so the
    // fragment no longer holds the layout's views after unbind.
    target.mLayoutVideoQuality = null;
    target.mTvVideoQuality = null;
    target.mProfessionalWatchNum = null;
    target.mNormalWatchNum = null;
    target.mTopPane = null;
    target.mHsvTopMenu = null;
    target.mLayoutRecentTask = null;
    target.mProfessionalHome = null;
    target.mProfessionalBack = null;
    target.mBottomPane = null;
    target.mTvNetworkSpeed = null;
    target.mVNetworkSpeedBg = null;
    target.mIvAddVoice = null;
    target.mIvDelVoive = null;
    target.mDodeNormal = null;
    target.mRightPanel = null;
    target.mSvRightMenu = null;
    target.mCameraSurfaceView = null;
    target.displayLayout = null;
    target.mTextViewAdvertise = null;
    target.mMaskPlay = null;
    target.mDropPlayTip = null;
    target.mContinuePlayTip = null;
    target.mPlayContainer = null;
    target.mLoadingView = null;
    target.mAdvertisementView = null;
    target.mDropMenuTip = null;
    target.sdvLoadGifView = null;
    target.flMountLoading = null;
    target.ivProfessionalChange = null;
    target.ivProfessionalHome = null;
    target.ivProfessionalBack = null;
    target.ivAddVoice = null;
    target.ivDelVoice = null;
    target.vLine = null;
    target.mLLKeyboardProfessional = null;
    target.mLLRebootProfessional = null;
    target.mLLMoreProfessional = null;
    target.mIvProfessionalExit = null;
    target.tvLoadingTime = null;
    target.tvCurrentPadName = null;
    target.rlNetSwitchTip = null;
    target.tvLineInfo = null;
    target.devicePlayLayout = null;
    target.rlCsQueue = null;
    target.tvRRToastView = null;
    target.flRRAssist = null;
    target.btnRRAssist = null;
    target.etInput = null;
    target.flHideKeyboard = null;
    target.rlCursor = null;
    target.cbEye = null;
    target.ivClear = null;
    target.btnSubmit = null;

    // For each of the twenty clickable views, removes the listener before dropping the reference;
    // without this a click could still reach target.onViewClicked after the fragment's fields were
    // nulled.
    professionalChangeView.setOnClickListener(null);
    professionalChangeView = null;
    professionalHomeView.setOnClickListener(null);
    professionalHomeView = null;
    professionalBackView.setOnClickListener(null);
    professionalBackView = null;
    voiceAddView.setOnClickListener(null);
    voiceAddView = null;
    voiceDelView.setOnClickListener(null);
    voiceDelView = null;
    normalModeView.setOnClickListener(null);
    normalModeView = null;
    maskPlayView.setOnClickListener(null);
    maskPlayView = null;
    keyboardProfessionalView.setOnClickListener(null);
    keyboardProfessionalView = null;
    moreProfessionalView.setOnClickListener(null);
    moreProfessionalView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    exitControlView.setOnClickListener(null);
    exitControlView = null;
    closeNetTipView.setOnClickListener(null);
    closeNetTipView = null;
    switchLineView.setOnClickListener(null);
    switchLineView = null;
    padNameView.setOnClickListener(null);
    padNameView = null;
    padLineView.setOnClickListener(null);
    padLineView = null;
    leftMoveCursorView.setOnClickListener(null);
    leftMoveCursorView = null;
    rightMoveCursorView.setOnClickListener(null);
    rightMoveCursorView = null;
    keyboardDelView.setOnClickListener(null);
    keyboardDelView = null;
    // Last of the twenty pairs; each pair must match a listener set in the constructor, or that
    // view keeps forwarding clicks after unbind.
    keyboardEnterView.setOnClickListener(null);
    keyboardEnterView = null;
  }
}
