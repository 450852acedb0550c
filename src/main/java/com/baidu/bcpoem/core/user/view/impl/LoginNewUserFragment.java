/*
 * Shows a phone-and-password login screen and carries the login from the button press to the
 * stored session. onViewClicked checks the inputs, the network and the loginInProgress flag, shows
 * a LoadingDialog and passes a LoginRequestBean to the presenter. onLoginSuccess then writes the
 * bound phone, user id, username and converted password to shared preferences and to the local
 * user database, and finishLogin raises global flags and closes the activity. A keyboard listener
 * hides the bottom areas and shifts the content by a margin derived from contentOffset, which is
 * measured after layout. dbFetcher must be set in onCreate before inflateView reads userEntities
 * through it.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import presenter.LoginNewUserPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.base.utils.GlobalUtil;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.ImageColorUtils;
import com.baidu.bcpoem.basic.PhoneMessageUtil;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.db.DbFetcher;
import com.baidu.bcpoem.basic.data.db.room.entity.UserEntity;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.dialog.LoadingDialog;
import com.baidu.bcpoem.basic.global.GlobalDataHolder;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.StringUtil;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.libcommon.commonutil.AbstractNetworkHelper;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.StringHelper;
import com.baidu.bcpoem.libcommon.sys.InputMethodUtil;
import com.baidu.bcpoem.libcommon.sys.KeyBoardHelper;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.baidu.packagesdk.R2;

import java.util.List;

import login.LoginPresenter;

import helper.ActivationHelper;

/** 新用户登录页面 */
public class LoginNewUserFragment extends BaseMvpFragment {

  // 软键盘监听辅助类
  public KeyBoardHelper keyBoardHelper;
  // 软键盘高度
  public int keyboardHeight;

  // 当前已经存在的用户 id 库
  public List<UserEntity> userEntities;

  @BindView(R2.id.bottom)
  public LinearLayout mLayoutBottom;
  @BindView(R2.id.other)
  public LinearLayout mOther;
  @BindView(R2.id.username)
  public AutoCompleteTextView mUserName;
  @BindView(R2.id.password)
  public AutoCompleteTextView mPassword;
  @BindView(R2.id.password_is_visible)
  public CheckBox mShowPassWord;
  @BindView(R2.id.restore_password)
  public TextView mRestorePassword;
  @BindView(R2.id.login)
  public Button mLogin;
  @BindView(R2.id.contetn)
  public LinearLayout layoutContent;
  @BindView(R2.id.progressbar)
  public ProgressBar mProgressbar;
  @BindView(R2.id.fragment_login)
  public RelativeLayout layoutAll;

  public DbFetcher dbFetcher;
  public LoadingDialog loadingDialog;
  public boolean loginInProgress = false;

  // 键盘状态监听
  public KeyBoardHelper.OnKeyBoardStatusChangeListener keyBoardStatusListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
    @Override
    public void onKeyBoardClose(int height) {
      // With these null checks, a close event that arrives when the views are not bound touches
      // nothing.
      if (mLayoutBottom != null && mOther != null && layoutContent != null) {
        mLayoutBottom.setVisibility(View.VISIBLE);
        mOther.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
        // The layout params are re-applied only when a shift is in place, so an ordinary close
        // does not trigger a relayout.
        if (lp.topMargin != 0) {
          lp.topMargin = 0;
          layoutContent.setLayoutParams(lp);
        }
      }
    }

    @Override
    public void onKeyBoardPop(int height) {
      // Reported heights under 250 are ignored, so small changes do not collapse the bottom areas.
      if (height < 250) {
        return;
      }
      keyboardHeight = height;
      mLayoutBottom.setVisibility(View.GONE);
      mOther.setVisibility(View.GONE);
      // For example, contentOffset 400 and keyboard 700 give a margin of -300, which pulls the
      // content up by 300. A keyboard smaller than the offset gives a positive margin.
      int modifyOffset = contentOffset - keyboardHeight;
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
      layoutParams.topMargin = modifyOffset;
      layoutContent.setLayoutParams(layoutParams);
    }
  };
  /**
   * Copied from the inputs on each login tap and read later by onLoginSuccess, so they hold the
   * latest attempt.
   */
  public String username;
  public String password;
  // 布局高度差
  public int contentOffset;

  /**
   * Called from inflateView once the views are bound. It wires the password visibility toggle and
   * the username watcher.
   */
  public final void initListeners() {
    mShowPassWord.setOnCheckedChangeListener((compoundButton, bChecked) -> {
      // Checked shows the password as plain text with the themed visible icon. Unchecked hides it
      // again with the gone icon.
      if (bChecked) {
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // 改变密码显示状态
        mShowPassWord.setButtonDrawable(
            ImageColorUtils.getImageThemeColor(R.drawable.user_icon_password_visible)
        );
      } else {
        mPassword.setInputType(InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // 改变密码显示状态
        mShowPassWord.setButtonDrawable(R.drawable.user_icon_password_gone);
      }
      // Puts the cursor back at the end of the text after the input type changes.
      mPassword.setSelection(mPassword.getText().toString().length());
    });
    mUserName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the username decides the button state. An empty password is caught later, in the
        // click handler.
        updateLoginButtonState();
      }
    });
  }

  @OnClick({R2.id.weixin, R2.id.qq, R2.id.baidu, R2.id.restore_password, R2.id.login})
  public void onViewClicked(View view) {
    // ClickUtil's guard drops rapid repeat taps before any branch runs, on top of the listeners'
    // own debouncing.
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }
    int id = view.getId();
    if (id == R.id.weixin) {
    } else if (id == R.id.qq) {
    } else if (id == R.id.baidu) {
    } else if (id == R.id.restore_password) {
      // Forgot-password is handled by a broadcast: action ACTION_LOGIN_RESULT with the value
      // FORGET_PASSWORD goes to any registered receiver.
      Intent intent = new Intent();
      intent.setAction("com.baidu.bcpoem.ACTION_LOGIN_RESULT");
      intent.putExtra("com.baidu.bcpoem.DATA_LOGIN_RESULT", "FORGET_PASSWORD");
      mContext.sendBroadcast(intent);
      StatisticsHelper.statisticsStatInfo("click_forget_password", null);
    } else if (id == R.id.login) {
      String phone = mUserName.getText().toString();
      String passwordInput = mPassword.getText().toString();
      // Stored before validation, so onLoginSuccess later sees exactly the values that were sent.
      username = phone;
     password = passwordInput;
      /**
       *
       *
       * <p>进行本地验证</p>
       * <p>1.验证用户名是否为空</p>
       * <p>2.验证密码是否为空</p>
       * <p>3.网络是否可用</p>
       * <p>4.登录等待中</p>
       *
       *
       */
      if (StringUtil.isEmpty(phone)) {
        ToastHelper.show(getResources().getString(R.string.user_must_fill_in_username));
        return;
      }
      if (StringUtil.isEmpty(passwordInput)) {
        ToastHelper.show(getResources().getString(R.string.user_must_fill_in_password));
        return;
      }
      if (!AbstractNetworkHelper.isConnected(getActivity())) {
        ToastHelper.show(getResources().getString(R.string.user_no_available_network));
        return;
      }
      // A tap while a request is pending returns silently. dismissLoadingDialog, onResume and
      // inflateView clear the flag.
      if (loginInProgress) {
        return;
      }
      // A single LoadingDialog instance is reused across attempts.
      if(loadingDialog == null){
        loadingDialog = new LoadingDialog();
      }
      // Set before the request starts, so a second tap during the request is rejected by the check
      // above.
      loginInProgress = true;
      loadingDialog.show(getFragmentManager(), "loadingDialog");
      LoginRequestBean loginRequestBean = new LoginRequestBean();
      loginRequestBean.setMerchantId(AppBuildConfig.merchantId);
      loginRequestBean.setClientId(AppBuildConfig.clientId);
      loginRequestBean.setPassword(passwordInput);
      loginRequestBean.setPhone(phone);
      /**
       * 设备名
       */
      loginRequestBean.setDeviceName(android.os.Build.DEVICE);
      /**
       * 设备唯一标识
       */
      loginRequestBean.setDeviceIdentification(PhoneMessageUtil.getUniqueCUID(mContext));
      // The request goes through mPresenter cast to LoginPresenter. If mPresenter is null, no
      // request is sent.
      LoginPresenter loginPresenter = (LoginPresenter) mPresenter;

      if (loginPresenter != null) {
        loginPresenter.login(loginRequestBean);
      }
    }
  }

  @Override
  public final void startLoad() {
    super.startLoad();

  }

  @Override
  public final void endLoad() {

  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.user_fragment_login_new_user;
  }

  /**
   * 更新登录按钮状态
   */
  public final void updateLoginButtonState() {
    // A non-empty username enables the button with the red-bordered background. An empty one
    // disables it with the brown background.
    String strUsername = mUserName.getText().toString();
    if (strUsername.length() > 0) {
      mLogin.setEnabled(true);
      mLogin.setBackgroundResource(R.drawable.user_bg_fillet_red_side_white);
    } else {
      mLogin.setEnabled(false);
      mLogin.setBackgroundResource(R.drawable.basic_bg_fillet_brown);
    }
  }

  @Override
  public final AbsPresenter initPresenter() {
    return new LoginNewUserPresenter();
  }

  @Override
  public final void inflateView(View contentView) {
    // Returns before any setup when no activity is attached.
    if (getActivity() == null) {
      return;
    }
    // Resets the flag so that a view created again after an earlier attempt accepts a tap.
    loginInProgress = false;
    keyBoardHelper = new KeyBoardHelper(getActivity());
    keyBoardHelper.onCreate();
    keyBoardHelper.setOnKeyBoardStatusChangeListener(keyBoardStatusListener);

    // Posted so the heights are read after layout, when getHeight is no longer 0. For example,
    // heights of 1800 and 1200 give contentOffset 600.
    mLayoutBottom.post(new Runnable() {
      @Override
      public void run() {
        contentOffset = layoutAll.getHeight() -  layoutContent.getHeight();
      }
    });
    initListeners();

    // Loaded once here. onLoginSuccess compares against this snapshot to choose between update and
    // insert.
    userEntities = dbFetcher.queryUserInfoFromDatabase(getActivity());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // inflateView calls dbFetcher, so it has to be assigned here first.
    dbFetcher = DataManager.instance().dbFetcher();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Releases the keyboard helper that inflateView created.
    keyBoardHelper.onDestory();
    dismissLoadingDialog();
  }

  public final void dismissLoadingDialog(){
    // dismiss is called only when a dialog exists and is not hidden.
    if(loadingDialog != null && !loadingDialog.isHidden()){
      loadingDialog.dismiss();
    }
    // The flag is cleared even when no dialog was shown, which lets a new attempt start after the
    // catch in onLoginSuccess.
    loginInProgress = false;
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Returning to the screen always allows a new login attempt.
    loginInProgress = false;
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Sets the button state for any username already present when the fragment starts.
    updateLoginButtonState();
  }

  public final void onLoginSuccess(UserInfo userInfo){
    GlobalUtil.needGetBadge = true;
    try {
      // If the typed username and the returned phone are both empty, an empty bound phone is
      // saved. Otherwise the returned phone wins and the username is the fallback: phone "" with
      // username "abc" saves "abc".
      if(TextUtils.isEmpty(username)
          && TextUtils.isEmpty(userInfo.getPhone())){

        UserGlobalDataHolder.instance().setUserBindPhone("");

        CCSPUtil.put(mContext,
            "userBindPhone",
            "");
      }else{
        String bindPhone = userInfo.getPhone();
        if(TextUtils.isEmpty(bindPhone)){
          bindPhone =username;
        }

        UserGlobalDataHolder.instance().setUserBindPhone(bindPhone);

        CCSPUtil.put(mContext,
            "userBindPhone",
            bindPhone);
      }

      /**
       * 保存用户 id
       */
      if (userInfo != null) {
        CCSPUtil.put(mContext,
            "userId",
            userInfo.getUserID());
      }

      UserGlobalDataHolder.instance().setThirdParty(false);
      // Only the value from StringHelper.convertMD5 is stored, both in the database and in
      // preferences. The raw password is not written.
      String passwordInMD5 = StringHelper.convertMD5(password);

      // 将数据写入到数据库中 ==》 如果数据库中存在 id 则更新，不存在则添加
      if (dbFetcher != null && userInfo != null) {
        String newUserId = String.valueOf(userInfo.getUserID());
        // Linear scan of the inflateView snapshot. A matching user id switches from insert to
        // update.
        boolean insertTag = true;
        if (userEntities != null) {
          for (UserEntity userEntity : userEntities) {
            if (newUserId.equals(userEntity.getUserid())) {
              insertTag = false;
              break;
            }
          }
        }

        // 更新用户登录时间
        if (!insertTag) {
          // Known user: the login time is set to now and the stored password is replaced.
          dbFetcher.updateUseRloginTime(getActivity(),
              String.valueOf(userInfo.getUserID()),
              System.currentTimeMillis());
          dbFetcher.updateUserPassword(getActivity(),
              String.valueOf(userInfo.getUserID()),
              passwordInMD5);
        } else {
          // 新插入数据库
          dbFetcher.insertNewUserIntoDataBase(getActivity(), new UserEntity(String.valueOf(userInfo.getUserID()),
              username, passwordInMD5));
        }
      }
      // Written after the database step, so if that step throws, these values are not saved and
      // the activity stays open.
      CCSPUtil.put(mContext, "username", username);
      CCSPUtil.put(mContext, "password", passwordInMD5);
      CCSPUtil.put(mContext, "login_type", "0");
      GlobalUtil.needFindPadStatistic = true;
      finishLogin();
    }catch (Exception e){
      // Any exception only logs its message and dismisses the dialog, which leaves the screen
      // ready for another attempt.
      SystemPrintUtil.out(e.getMessage());
      dismissLoadingDialog();
    }
  }

  public final void finishLogin() {
    InputMethodUtil.hideActivitySoftInput(getActivity());
    dismissLoadingDialog();
    // Clears the cached device root status and raises the needRefresh flags, which are held in
    // GlobalUtil for reading outside this fragment.
    GlobalUtil.DEVICE_ROOT_STATUS.clear();
    GlobalUtil.needRefreshSignInInfo = true;
    GlobalUtil.needRefreshPadList = true;
    GlobalUtil.needRefreshTaskList = true;
    GlobalUtil.needRefreshPersonalInfo = true;
    GlobalUtil.needRefreshMessageList = true;
    ActivityStackMgr.getInstance().finishActivityByName("CustomerServiceActivity");
    GlobalDataHolder.instance().setNeedShowScreenAd(true);
    if(getActivity() != null) {
      // go_main from the launching intent decides whether the main screen opens before this
      // activity finishes. RESULT_OK is set either way.
      boolean goMain = getActivity().getIntent().getBooleanExtra("go_main", false);
      getActivity().setResult(Activity.RESULT_OK);
      if (goMain) {
        ActivationHelper.openMain(mContext);
      }
      super.finishActivity();
    }
  }

  public final void sendRegisterBroadcast(){
    // Uses the same action as forgot-password, with REGISTER as the value.
    Intent intent = new Intent();
    intent.setAction("com.baidu.bcpoem.ACTION_LOGIN_RESULT");
    intent.putExtra("com.baidu.bcpoem.DATA_LOGIN_RESULT", "REGISTER");
    mContext.sendBroadcast(intent);
  }
}
