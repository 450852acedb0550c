/*
 * Connects PersonalInfoFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and gives each clickable row a listener that forwards to
 * onViewClicked. The user_phone row is wired for taps only and has no fragment field. unbind
 * reverses all of this by nulling the fragment's fields and removing the listeners. It may run
 * only once, and a null target marks that it has already run.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.packagesdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to reject a second call.
     */
    public PersonalInfoFragment target;

    /**
     * Kept so unbind can remove exactly the listeners the constructor set. This includes
     * user_phone's listener, which no fragment field references.
     */
    public View viewIconPortrait;
    public View viewUserNickName;
    public View viewUserPersonalData;
    public View viewUserEmail;
    public View viewChangePassword;
    public View viewUserPhone;
    public View viewUserLogout;
    public View viewUserLogoutCancle;

    @UiThread
    public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in the error. castView then checks the view's type
        // before the field is assigned.
        view = Utils.findRequiredView(source, R.id.icon_portrait, "field 'mImageView' and method 'onViewClicked'");
        target.mImageView = Utils.castView(view, R.id.icon_portrait, "field 'mImageView'", SimpleDraweeView.class);
        viewIconPortrait = view;
        // Each listener holds the fragment, so the view keeps a reference to it until unbind
        // removes the listener.
        view.setOnClickListener(new PortraitClickListener(target));
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_nick_name, "field 'userNickNameItem' and method 'onViewClicked'");
        target.userNickNameItem = Utils.castView(view, R.id.user_nick_name, "field 'userNickNameItem'", LinearLayout.class);
        viewUserNickName = view;
        view.setOnClickListener(new NickNameClickListener(target));
        view = Utils.findRequiredView(source, R.id.user_personal_data, "field 'userPersonalDataItem' and method 'onViewClicked'");
        target.userPersonalDataItem = Utils.castView(view, R.id.user_personal_data, "field 'userPersonalDataItem'", LinearLayout.class);
        viewUserPersonalData = view;
        view.setOnClickListener(new PersonalDataClickListener(target));
        target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email_num, "field 'mUserEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_email, "field 'userEmailItem' and method 'onViewClicked'");
        target.userEmailItem = Utils.castView(view, R.id.user_email, "field 'userEmailItem'", LinearLayout.class);
        viewUserEmail = view;
        view.setOnClickListener(new EmailClickListener(target));
        view = Utils.findRequiredView(source, R.id.change_password, "field 'userChangePwItem' and method 'onViewClicked'");
        target.userChangePwItem = Utils.castView(view, R.id.change_password, "field 'userChangePwItem'", LinearLayout.class);
        viewChangePassword = view;
        view.setOnClickListener(new ChangePasswordClickListener(target));
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.user_logout, "field 'userLogout' and method 'onViewClicked'");
        target.userLogout = Utils.castView(view, R.id.user_logout, "field 'userLogout'", LinearLayout.class);
        viewUserLogout = view;
        view.setOnClickListener(new LogoutClickListener(target));
        view = Utils.findRequiredView(source, R.id.user_logout_cancle, "field 'userLogoutCancle' and method 'onViewClicked'");
        target.userLogoutCancle = Utils.castView(view, R.id.user_logout_cancle, "field 'userLogoutCancle'", LinearLayout.class);
        viewUserLogoutCancle = view;
        view.setOnClickListener(new LogoutCancelClickListener(target));
        target.mUserLogoutTime = Utils.findRequiredViewAsType(source, R.id.user_logout_time, "field 'mUserLogoutTime'", TextView.class);
        // Bound for taps only. onViewClicked still recognises it by its id.
        view = Utils.findRequiredView(source, R.id.user_phone, "method 'onViewClicked'");
        viewUserPhone = view;
        view.setOnClickListener(new PhoneClickListener(target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        PersonalInfoFragment target = this.target;
        // A second unbind finds the target already cleared and throws, rather than calling
        // setOnClickListener on the nulled view fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Because these fields are nulled, the fragment's setters check mImageView and
        // mProgressBar for null.
        target.mImageView = null;
        target.mNickName = null;
        target.userNickNameItem = null;
        target.userPersonalDataItem = null;
        target.mUserEmail = null;
        target.userEmailItem = null;
        target.userChangePwItem = null;
        target.mProgressBar = null;
        target.tvPhone = null;
        target.llLogout = null;
        target.userLogout = null;
        target.userLogoutCancle = null;
        target.mUserLogoutTime = null;

        // Removing the listeners drops the views' references to the fragment, held through each
        // listener's fragment field.
        viewIconPortrait.setOnClickListener(null);
        viewIconPortrait = null;
        viewUserNickName.setOnClickListener(null);
        viewUserNickName = null;
        viewUserPersonalData.setOnClickListener(null);
        viewUserPersonalData = null;
        viewUserEmail.setOnClickListener(null);
        viewUserEmail = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewUserLogout.setOnClickListener(null);
        viewUserLogout = null;
        viewUserLogoutCancle.setOnClickListener(null);
        viewUserLogoutCancle = null;
        viewUserPhone.setOnClickListener(null);
        viewUserPhone = null;
    }
}
