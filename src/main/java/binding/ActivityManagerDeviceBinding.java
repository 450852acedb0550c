/*
 * Holds the device-management screen's views, each found once under root at construction. Callers
 * read and change these views directly. No data binding runs: executeBindings is empty. The back
 * arrow and right text use the same ids as LayoutTitleBinding, but here they are found directly on
 * root rather than through a nested binding.
 */
package binding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.smart.oem.client.view.FunctionGridView;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

/** Binding of layout activity_manager_device, written by hand in the shape of a generated one. */
public class ActivityManagerDeviceBinding extends ViewDataBinding {
    public final ImageView imageBack;
    public final TextView tvRight;
    public final TextView adapterModifyNameTv;
    public final LinearLayout adapterDeviceNoLlty;
    public final TextView adapterDeviceNoTv;
    public final TextView adapterTimeLeftTv;
    public final FrameLayout llPhoneItem;
    public final ImageView adapterImg;
    public final LinearLayout deviceStatueLlyt;
    public final ImageView deviceStatueIv;
    public final TextView deviceStatueTv;
    /**
     * FunctionGridView is the app's own grid view; its items are set by whoever uses this binding.
     */
    public final FunctionGridView controlVp;

    /**
     * Root must be the inflated activity_manager_device layout. findViewById searches only root
     * and its descendants, and returns the first view it finds with each id.
     */
    private ActivityManagerDeviceBinding(View root) {
        super(null, root, 0);
        imageBack = root.findViewById(R.id.image_back);
        tvRight = root.findViewById(R.id.tv_right);
        adapterModifyNameTv = root.findViewById(R.id.adapter_modify_name_tv);
        adapterDeviceNoLlty = root.findViewById(R.id.adapter_device_no_llty);
        adapterDeviceNoTv = root.findViewById(R.id.adapter_device_no_tv);
        adapterTimeLeftTv = root.findViewById(R.id.adapter_time_left_tv);
        llPhoneItem = root.findViewById(R.id.ll_phone_item);
        adapterImg = root.findViewById(R.id.adapter_img);
        deviceStatueLlyt = root.findViewById(R.id.device_statue_llyt);
        deviceStatueIv = root.findViewById(R.id.device_statue_iv);
        deviceStatueTv = root.findViewById(R.id.device_statue_tv);
        controlVp = root.findViewById(R.id.control_vp);
    }

    public static ActivityManagerDeviceBinding bind(View root) {
        return new ActivityManagerDeviceBinding(root);
    }

    @Override
    protected void executeBindings() {
    }
}
