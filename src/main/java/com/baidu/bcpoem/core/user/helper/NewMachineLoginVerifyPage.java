/*
 * show must run first, because it inflates the page, binds it, wires its three taps and adds it on
 * top of the activity's content view. sendCode and verify each add their request to one
 * CompositeDisposable. close cancels the countdown, clears that disposable, removes the page and
 * unbinds it. On a successful verify, close runs before the token is handed to the presenter.
 */
package com.baidu.bcpoem.core.user.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.bcpoem.basic.bean.AccessTokenBean;
import com.baidu.bcpoem.basic.bean.LoginRequestBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.libcommon.uiutil.BaseTimeCountUtil;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;

import io.reactivex.disposables.CompositeDisposable;
import presenter.LoginNewUserPresenter;

/**
 * The new-device login verification page. The backend answers a password login from a device that
 * the account has not signed in on with NEW_MACHINE_LOGIN, and the login page shows this page over
 * itself: it sends an SMS code to the account's phone and signs in with that code from this device;
 * the token goes back to the login presenter, which ends the login as after a password. Back closes
 * the page and leaves the login page as it was.
 */
public class NewMachineLoginVerifyPage {
    /** The backend's answer to a password login from a device new to the account. */
    public static final int NEW_MACHINE_LOGIN = 11100030;

    /**
     * This is the only field filled by ButterKnife.bind; the other views are looked up with
     * findViewById in show.
     */
    @BindView(R.id.back)
    public ImageView ivBack;
    public TextView tvGetCode;
    public EditText etCode;
    public Button btnConfirm;
    public View pageView;
    /**
     * Stays null until the first SMS send succeeds; each later success builds and starts a new
     * one.
     */
    public BaseTimeCountUtil countDown;

    private final LoginNewUserPresenter presenter;
    private final LoginRequestBean login;
    /**
     * Holds both the SMS and the login request, so close can drop any result still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    public NewMachineLoginVerifyPage(LoginNewUserPresenter presenter, LoginRequestBean login) {
        this.presenter = presenter;
        this.login = login;
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflated without attaching, so the view gets the content view's layout params but joins
        // it only at the end of show, after its listeners are wired.
        pageView = LayoutInflater.from(activity).inflate(R.layout.user_page_new_machine_verify, content, false);
        // Must follow the inflate and come before ivBack is used; the Unbinder is kept for close.
        unbinder = ButterKnife.bind(this, pageView);
        ((TextView) pageView.findViewById(R.id.tv_sms_prompt)).setText("为保障账号安全，请输入发送至 " + login.getPhone() + " 的验证码");
        tvGetCode = pageView.findViewById(R.id.tv_get_code);
        etCode = pageView.findViewById(R.id.et_verify_code);
        btnConfirm = pageView.findViewById(R.id.btn_confirm);
        ivBack.setOnClickListener(v -> close());
        tvGetCode.setOnClickListener(v -> sendCode());
        btnConfirm.setOnClickListener(v -> verify());
        // Added as the content view's last child, so it lies over the login page's own views.
        content.addView(pageView);
    }

    public void sendCode() {
        disposables.add(DataManager.instance().loginSendSMS(login.getMerchantId(), login.getClientId(), login.getPhone())
                .subscribeWith(new ObjectObserver<String>("loginSendSMS", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        // The countdown runs 60 000 ms in 1000 ms ticks, that is, 60 one-second
                        // steps over the get-code label and the count-down text.
                        countDown = new BaseTimeCountUtil(BaseTimeCountUtil.SECOND, "秒后重新获取", tvGetCode,
                                pageView.findViewById(R.id.tv_count_down), 60 * 1000, 1000) {
                            @Override
                            public void afFinish() {
                            }
                        };
                        countDown.setText("重新获取");
                        countDown.start();
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                }));
    }

    public void verify() {
        String code = etCode.getText().toString().trim();
        // A code that is empty after trimming gives a toast and sends no request.
        if (code.isEmpty()) {
            ToastHelper.show("请输入验证码");
            return;
        }
        // The SMS login copies the merchant, client, phone and both device fields from the
        // original request, and adds the typed code in place of the password.
        LoginRequestBean smsLogin = new LoginRequestBean();
        smsLogin.setMerchantId(login.getMerchantId());
        smsLogin.setClientId(login.getClientId());
        smsLogin.setPhone(login.getPhone());
        smsLogin.setVerifyCode(code);
        smsLogin.setDeviceName(login.getDeviceName());
        smsLogin.setDeviceIdentification(login.getDeviceIdentification());
        disposables.add(DataManager.instance().checkSmsLogin(smsLogin)
                .subscribeWith(new ObjectObserver<AccessTokenBean>("checkSmsLogin", AccessTokenBean.class) {
                    @Override
                    public void onSuccess(AccessTokenBean token) {
                        // The page closes before onLoginToken runs, so the presenter finishes the
                        // login with the page already gone.
                        close();
                        presenter.onLoginToken(token);
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                }));
    }

    public void close() {
        if (countDown != null) {
            countDown.cancel();
        }
        // Clearing disposes both requests, so a late SMS or login answer is no longer delivered.
        disposables.clear();
        ((ViewGroup) pageView.getParent()).removeView(pageView);
        // Unbinding runs last, after the view has been removed from its parent.
        unbinder.unbind();
    }
}
