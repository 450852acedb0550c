/*
 * Fetches the signed-in user's profile and the customer-service contact through MeModel, and shows
 * the results in the host MeFragment. loadUserData and contactCustomer only start the fetches.
 * showUserInfo and openContact take a loaded UserInfo or ContactInfo and ignore null. showUserInfo
 * also stores the user in UserGlobalDataHolder before filling the name, ID and avatar views.
 */
package hk;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.bcpoem.base.uibase.mvp.biz.BaseFragBizPresenter;
import com.baidu.bcpoem.basic.bean.UserInfo;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.global.UserGlobalDataHolder;
import com.baidu.bcpoem.core.common.activity.ContactCustomerActivity;
import com.baidu.bcpoem.core.common.bean.ContactInfo;
import com.baidu.bcpoem.core.home.view.MeFragment;
import com.baidu.bcpoem.core.web.activity.WebActivity;

/**
 * The "me" page's data: the signed-in user, and the customer-service contact.
 */
public class MePresenter extends BaseFragBizPresenter<MeFragment, MeModel> {

    @Override
    public MeModel getBizModel() {
        return new MeModel();
    }

    public void loadUserData() {
        // Skips the fetch when there is no model yet, or when the global holder allows use without
        // signing in.
        if (mModel != null && !UserGlobalDataHolder.instance().allowNotLogin()) {
            mModel.getUserInfo();
        }
    }

    public void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        UserGlobalDataHolder.instance().setUserInfo(userInfo);
        // An empty or null nickname falls back to the phone number.
        mHostFragment.tvUserName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getPhone() : userInfo.getNickName());
        // The ID is read from DataManager, not from the passed UserInfo.
        mHostFragment.tvUserId.setText("ID:" + DataManager.instance().getUserId());
        // With an empty avatar URL, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
            mHostFragment.userAvatarDrawer.setImageURI(userInfo.getAvatarUrl());
        }
    }

    public void contactCustomer() {
        if (mModel != null) {
            mModel.getCustomerConfig();
        }
    }

    /**
     * An external contact page opens in the web screen; otherwise the contact text and image.
     */
    public void openContact(ContactInfo contactInfo) {
        if (contactInfo == null) {
            return;
        }
        // An external URL takes priority over the contact text and image.
        if (!TextUtils.isEmpty(contactInfo.getExternalUrl())) {
            mContext.startActivity(WebActivity.getStartIntent(mContext, contactInfo.getExternalUrl(), "contact_customer"));
        } else {
            // putExtra with a ContactInfo compiles only if ContactInfo is Serializable or
            // Parcelable, and ContactCustomerActivity reads it under "contact".
            mContext.startActivity(new Intent(mContext, ContactCustomerActivity.class).putExtra("contact", contactInfo));
        }
    }
}
