/*
 * Shows the signed-in user's profile (avatar, nickname, email, phone and account-deletion state)
 * and sends taps on those rows to the screens that edit them. inflateView asks the presenter for
 * user info. getUserInfoSuccess stores the result in userInfo and fills every row, and most click
 * branches refuse to act until userInfo is set. Screens started through getActivity() report their
 * results to the host activity, not to this fragment. updateData, setCircleImageView and
 * setBindPhone let callers reload everything or refresh a single row. The views are bound by
 * PersonalInfoFragment_ViewBinding, whose unbind nulls them.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import presenter.PersonalInfoPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.dialog.config.MessageDialogConfig;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogHelper;
import com.baidu.bcpoem.base.uibase.dialog.helper.DialogStyleUtils;
import com.baidu.bcpoem.base.uibase.dialog.template.MessageTemplate;
import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.AppBuildConfig;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.sp.CCSPUtil;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.basic.helper.statistics.StatisticsHelper;
import com.baidu.bcpoem.basic.permission.PermissionMgr;
import com.baidu.bcpoem.core.user.activity.BindPhoneActivity;
import com.baidu.bcpoem.core.user.activity.ChangePasswordActivity;
import com.baidu.bcpoem.core.user.activity.LogoutActivity;
import com.baidu.bcpoem.core.user.activity.ModifyActivity;
import com.baidu.bcpoem.core.user.activity.PersonalDataActivity;
import com.baidu.bcpoem.core.user.activity.PersonalInfoActivity;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.uiutil.ActivityStackMgr;
import com.baidu.bcpoem.libcommon.uiutil.BaseDialog;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import contract.PersonalInfoPresenter;
import contract.PersonalInfoView;
import helper.ActivationHelper;

public class PersonalInfoFragment extends BaseMvpFragment implements PersonalInfoView {

    /**
     * Request codes for results; REQUEST_CODE_BIND_EMAIL is not passed in this class.
     */
    public final static int REQUEST_CODE_BIND_EMAIL = 1;
    /**
     * Used with the bind-phone screen, which is started from the host activity, so the result
     * arrives in that activity's onActivityResult rather than this fragment's.
     */
    public final static int REQUEST_CODE_BIND_PHONE = 2;
    /**
     * Passed to the base fragment's launchActivityForResult when the change-password screen opens.
     */
    public final static int REQUEST_CODE_MODIFY_PASSWORD = 3;

    @BindView(R.id.icon_portrait)
    public SimpleDraweeView mImageView;
    @BindView(R.id.nick_name)
    public TextView mNickName;
    @BindView(R.id.user_nick_name)
    public LinearLayout userNickNameItem;
    @BindView(R.id.user_personal_data)
    public LinearLayout userPersonalDataItem;
    @BindView(R.id.user_email_num)
    public TextView mUserEmail;
    @BindView(R.id.user_email)
    public LinearLayout userEmailItem;
    @BindView(R.id.change_password)
    public LinearLayout userChangePwItem;
    @BindView(R.id.progress)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.ll_logout)
    public LinearLayout llLogout;
    @BindView(R.id.user_logout)
    public LinearLayout userLogout;
    @BindView(R.id.user_logout_cancle)
    public LinearLayout userLogoutCancle;
    @BindView(R.id.user_logout_time)
    public TextView mUserLogoutTime;
    /**
     * Null until the first getUserInfoSuccess. The click branches check it and show the
     * load-failure toast instead of opening editors with no data.
     */
    public UserInfo userInfo;

    @Override
    public final int getContentLayoutId() {
        return R.layout.user_fragment_personal_info;
    }

    @Override
    public final void inflateView(View convertView) {
        // Starts the user-info load once the layout exists, so the result has views to fill.
        getAccountBalance();
    }

    @OnClick({R.id.icon_portrait, R.id.user_nick_name, R.id.user_personal_data,
            R.id.user_email, R.id.change_password, R.id.user_phone, R.id.user_logout, R.id.user_logout_cancle})
    public void onViewClicked(View view) {
        // A second, app-wide guard on top of the listeners' own debouncing; a tap inside its
        // window is dropped with no feedback.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.icon_portrait) {
            if (getActivity() == null) {
                return;
            }
            // The avatar picker opens only from permissionGranted. permissionRefuse is empty, so a
            // refusal leaves the screen unchanged.
            PermissionMgr.getInstance(new PermissionMgr.PermissionCallback() {
                @Override
                public final void permissionGranted(String permission) {
                    // Checked again inside the callback because it can run after the outer check.
                    // Only a PersonalInfoActivity host has showSelectDialog; any other host gets
                    // nothing.
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity() instanceof PersonalInfoActivity) {
                        PersonalInfoActivity infoActivity = (PersonalInfoActivity) getActivity();
                        infoActivity.showSelectDialog();
                    }
                }

                @Override
                public final void permissionRefuse(String permission) {

                }
            }).checkAndGetWRPermission(getActivity(), getString(R.string.user_photo_no_permission_tip));
        } else if (id == R.id.user_nick_name) {
            if (userInfo == null || getActivity() == null) {
                ToastHelper.show(getResources().getString(R.string.user_manage_info_fail));
                return;
            }
            // A null nickname becomes an empty string and a set one is trimmed before it seeds the
            // edit screen. The start goes through getActivity(), so request code 8888 comes back
            // to the host activity.
            String nickName = userInfo.getNickName() != null ? userInfo.getNickName().trim() : "";
            getActivity().startActivityForResult(ModifyActivity.getStartIntent(this.mContext, "nickName",
                    nickName, null), 8888);
        } else if (id == R.id.user_personal_data) {
            // Only userInfo is checked here. The screen opens through launchActivity with no
            // request code, so nothing reports back to this class.
            if (userInfo == null) {
                ToastHelper.show(getResources().getString(R.string.user_manage_info_fail));
                return;
            }
            launchActivity(new Intent(this.mContext, PersonalDataActivity.class));
        } else if (id == R.id.change_password) {
            if (userInfo == null || getActivity() == null) {
                ToastHelper.show(getResources().getString(R.string.user_manage_info_fail));
                return;
            }
            // The tap is recorded for statistics before the screen opens, and only when user info
            // is loaded.
            StatisticsHelper.statisticsStatInfo("click_modify_password", null);

            launchActivityForResult(new Intent(this.mContext, ChangePasswordActivity.class), REQUEST_CODE_MODIFY_PASSWORD);
        } else if (id == R.id.user_phone) {
            // With no phone bound yet, the row opens the bind-phone screen; the host activity
            // rereads the bound phone on REQUEST_CODE_BIND_PHONE.
            if (userInfo == null || getActivity() == null || !TextUtils.isEmpty(userInfo.getPhone())) {
                return;
            }
            getActivity().startActivityForResult(BindPhoneActivity.getStartIntent(this.mContext), REQUEST_CODE_BIND_PHONE);
        } else if (id == R.id.user_logout) {
            if (userInfo == null || getActivity() == null) {
                ToastHelper.show(getResources().getString(R.string.user_manage_info_fail));
                return;
            }
            // The trimmed bound phone, or an empty string, is handed to the logout screen. Its
            // result returns to the host activity under request code 6666.
            String phone = userInfo.getPhone() != null ? userInfo.getPhone().trim() : "";
            getActivity().startActivityForResult(LogoutActivity.getStartIntent(this.mContext, phone), 6666);
        } else if (id == R.id.user_logout_cancle) {
            // The confirm button reaches the presenter through cancelLogout, which does not check
            // it. That is why the dialog is never shown without a presenter.
            if (mPresenter == null) {
                return;
            }
            // Button 1 only dismisses the dialog. Button 2 runs cancelLogout, which sends the
            // request and then dismisses.
            new DialogHelper<>(DialogStyleUtils.getNoTitleStyleMessageDialog(this.mContext, new MessageDialogConfig()
                    .setContent("是否取消注销？")
                    .setBtnText1("取消")
                    .setBtnText2("确认")
                    .setCancelable(true)), new MessageTemplate()).setListener1((dialog, view1) -> dialog.dismiss())
                    .setListener2((dialog, view1) -> cancelLogout(dialog,view1)).show(this);
        }
    }

    /**
     * Requests user info from the presenter, despite the method name; the view callbacks below
     * handle the outcome. Does nothing while no presenter exists.
     */
    public void getAccountBalance() {
        if (mPresenter != null) {
            ((PersonalInfoPresenter) mPresenter).getUserInfo();
        }
    }

    @Override
    public final AbsPresenter initPresenter() {
        // Supplies the presenter. Every call in this class casts mPresenter to
        // PersonalInfoPresenter, so this implementation must satisfy that interface.
        return new PersonalInfoPresenterImpl();
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // Kept for the click branches, which read the nickname and phone from it.
        this.userInfo = userInfo;
        String nickName = userInfo.getNickName();
        // The nickname row has three cases. A non-blank nickname is shown trimmed. A blank one
        // falls back to the bound phone held globally. With neither, a prompt is shown in the tag
        // color; for example, a null nickname with no bound phone gives the prompt.
        if (nickName == null || "".equals(userInfo.getNickName().trim())) {

            String userBindPhone = UserGlobalDataHolder.instance().getUserBindPhone();

            if (userBindPhone == null || "".equals(userBindPhone.trim())) {
                mNickName.setText("点击设置");
                mNickName.setTextColor(getResources().getColor(R.color.basic_text_tag));
            } else {
                mNickName.setText(UserGlobalDataHolder.instance().getUserBindPhone());
                mNickName.setTextColor(getResources().getColor(R.color.user_personal_info_text));
            }


        } else {
            mNickName.setText(userInfo.getNickName().trim());
            mNickName.setTextColor(getResources().getColor(R.color.user_personal_info_text));
        }
        // The email and phone rows follow one pattern. Null or blank shows a not-bound placeholder
        // in the tag color; otherwise the value is shown untrimmed in the normal text color.
        String userEmail = userInfo.getUserEmail();
        if (userEmail == null || "".equals(userInfo.getUserEmail().trim())) {
            mUserEmail.setTextColor(getResources().getColor(R.color.basic_text_tag));
            mUserEmail.setText("尚未绑定");
        } else {
            mUserEmail.setText(userInfo.getUserEmail());
            mUserEmail.setTextColor(getResources().getColor(R.color.user_personal_info_text));
        }

        if (userInfo.getPhone() == null || "".equals(userInfo.getPhone().trim())) {
            tvPhone.setText("尚未绑定");
            tvPhone.setTextColor(getResources().getColor(R.color.basic_text_tag));
        } else {
            tvPhone.setText(userInfo.getPhone());
            tvPhone.setTextColor(getResources().getColor(R.color.user_personal_info_text));
        }
        // The whole deletion section appears only when the build flag allows it. An empty
        // deleteTime means no deletion is pending, so the logout row shows; otherwise the cancel
        // row and the countdown show instead.
        if (AppBuildConfig.supportLogout) {
            llLogout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(userInfo.getDeleteTime())) {
                userLogout.setVisibility(View.VISIBLE);
                userLogoutCancle.setVisibility(View.GONE);
                mUserLogoutTime.setVisibility(View.GONE);
            } else {
                userLogout.setVisibility(View.GONE);
                userLogoutCancle.setVisibility(View.VISIBLE);
                mUserLogoutTime.setVisibility(View.VISIBLE);
                String logoutTimeText = "";
                String deleteFinishTime = userInfo.getDeleteFinishTime();
                if (!TextUtils.isEmpty(deleteFinishTime)) {
                    // remaining days and hours until the account deletion completes
                    long remaining = Long.parseLong(deleteFinishTime) - System.currentTimeMillis();
                    long dayMillis = 86400000;
                    long days = remaining / dayMillis;
                    long hours = (remaining - dayMillis * days) / 3600000;
                    // Values below 10 get a leading zero so each field reads as two digits, e.g. 5
                    // becomes 05.
                    String dayText = (days < 10L ? "0" : "") + days;
                    String hourText = (hours < 10L ? "0" : "") + hours;
                    logoutTimeText = days <= 0L ? "注销中," + hourText + "小时后完成注销"
                            : "注销中," + dayText + "天" + hourText + "小时后完成注销";
                }
                // With no finish time, the countdown row stays visible but its text is empty.
                mUserLogoutTime.setText(logoutTimeText);
            }
        } else {
            llLogout.setVisibility(View.GONE);
        }
        String avatarURL = userInfo.getAvatarUrl();
        // A user who never set an avatar has none; Uri.parse(null) would throw.
        mImageView.setImageURI(avatarURL == null ? null : Uri.parse(avatarURL));
        // Hidden only after every row has been filled.
        mProgressBar.setVisibility(View.GONE);

        // Caches the raw avatar URL and the trimmed nickname. The phone fallback shown on screen
        // is not cached, so a blank or null nickname is stored as an empty string.
        CCSPUtil.put(mContext, "user_avatar", avatarURL);
        CCSPUtil.put(mContext, "user_nickname", nickName != null ? nickName.trim() : "");

    }

    public void getUserInfoFail(String msg) {
        // No context means the fragment is detached, so the toast is skipped.
        if (mContext == null) {
            return;
        }
        ToastHelper.show(msg);
    }

    @Override
    public void getUserInfoLoginOut(String msg) {
        // mActivity is null when detached. Otherwise the stack is unwound to this class name,
        // the login opens, and then the host activity is closed.
        if (mActivity == null) {
            return;
        }
        ToastHelper.show(msg);
        ActivityStackMgr.getInstance().exitToActivity(this.getClass().getName());
        ActivationHelper.handleLoginOut(mContext);
        super.finishActivity();
    }
    
    @Override
    public void cancleLogoutSuccess(String msg) {
        // 先弹toast，再隐藏注销条
        ToastHelper.show(msg);
        // Hides the whole deletion section instead of switching back to the logout row. The next
        // getUserInfoSuccess rebuilds the section from deleteTime.
        llLogout.setVisibility(View.GONE);
    }
    
    @Override
    public void cancleLogoutFail(String msg) {
        // Uses the same detached-fragment guard as getUserInfoFail.
        if (mContext == null) {
            return;
        }
        ToastHelper.show(msg);
    }
    
    /**
     * Does the same as getAccountBalance: it sends a fresh request so all rows can be redrawn when
     * getUserInfoSuccess runs.
     */
    public void updateData() {
        if (mPresenter != null) {
            ((PersonalInfoPresenter) mPresenter).getUserInfo();
        }
    }

    public void setCircleImageView(Uri uri) {
        // unbind nulls the bound views, so this setter does nothing once that has happened.
        if (mImageView != null)
            mImageView.setImageURI(uri);
    }

    public void setBindPhone() {
        // Reads the phone from shared preferences using the application context, and a null stored
        // value becomes empty. Unlike getUserInfoSuccess, it shows no placeholder, leaves the text
        // color unchanged and does not update userInfo.
        String phone = (String) CCSPUtil.get(SingletonHolder.application, "userBindPhone", "");
        if (phone == null) {
            phone = "";
        }
        tvPhone.setText(phone);
    }

    public void setProgressBarGone() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    public void setProgressBarVisible() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    private void cancelLogout(BaseDialog dialog, View view) {
        ((PersonalInfoPresenter) mPresenter).cancelLogout();
        dialog.dismiss();
    }
}
