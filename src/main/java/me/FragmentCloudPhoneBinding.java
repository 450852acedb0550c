/*
 * Binding for the cloud-phone home fragment: it finds the two buttons and the two banner images by
 * id. setUiInfo stores the screen info and runs the bindings, which hand each banner its config.
 * Only the banners are bound here; the buttons get no click handling in this class.
 */
package me;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;
import com.brasalia.six.cloud.phone.ui.home.FragmentCloudPhone;

import extensions.ViewBindingAdapters;

/** Binding of fragment_cloud_phone: the cloud-phone banner and button, the code banner and button. */
public class FragmentCloudPhoneBinding extends ViewDataBinding {
    public final View cloudPhoneButton;
    public final ImageView cloudPhoneBanner;
    public final View codeButton;
    public final ImageView codeBanner;
    private FragmentCloudPhone.UIInfo uiInfo;

    protected FragmentCloudPhoneBinding(View root) {
        super(null, root, 0);
        cloudPhoneButton = root.findViewById(R.id.cloud_phone_button);
        cloudPhoneBanner = root.findViewById(R.id.cloud_phone_banner);
        codeButton = root.findViewById(R.id.code_button);
        codeBanner = root.findViewById(R.id.code_banner);
    }

    public static FragmentCloudPhoneBinding inflate(LayoutInflater inflater) {
        return new FragmentCloudPhoneBinding(inflater.inflate(R.layout.fragment_cloud_phone, null, false));
    }

    public void setUiInfo(FragmentCloudPhone.UIInfo uiInfo) {
        this.uiInfo = uiInfo;
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        // With no uiInfo, both banners stay as inflated.
        if (uiInfo != null) {
            // The cloud-phone banner takes getBannerConfig, and the code banner takes
            // getHallBannerConfig.
            ViewBindingAdapters.setBanner(cloudPhoneBanner, uiInfo.getBannerConfig());
            ViewBindingAdapters.setBanner(codeBanner, uiInfo.getHallBannerConfig());
        }
    }
}
