/*
 * Binds cloud phone beans into item_phone_list rows, showing an error-status icon, grade badge,
 * name, remaining time, and grant and trial tags. Row taps, long presses and taps on the expiry
 * text become DeviceActionListener calls. Unlike DeviceAdapter, it handles only phone items. It
 * derives status purely from DeviceErrors checks on the InstancePhone, with no DeviceManager
 * status bean and no screenshot.
 */
package app.device;

import com.chad.library.adapter.base.module.LoadMoreModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasalia.six.cloud.phone.R;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StringUtils;

import keyboard.DeviceErrors;

import java.util.List;

import listener.DeviceActionListener;
import util.ToastUtil;

public class PhoneListAdapter extends BaseQuickAdapter<DeviceViewBean, BaseViewHolder> implements LoadMoreModule {

  /**
   * May be null; every handler checks it before calling.
   */
  public final DeviceActionListener callback;

    public PhoneListAdapter(List<DeviceViewBean> datas, DeviceActionListener callback) {
        super(R.layout.item_phone_list, datas);
        this.callback = callback;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceViewBean item) {
        View fl_parent = helper.getView(R.id.fl_parent);
        ImageView img_device_status=helper.getView(R.id.img_device_status);
        ImageView img_device_level=helper.getView(R.id.img_grade);
        TextView tv_device_name = helper.getView(R.id.tv_device_name);
        TextView tv_expire_time = helper.getView(R.id.tv_device_expire_time);
        TextView tv_grant=helper.getView(R.id.tv_device_grant_state);
        TextView tv_free=helper.getView(R.id.tv_device_free_state);
        // The phone is dereferenced below without a check, so every bean given to this adapter
        // must carry one.
        InstancePhone phone = item.getInstancePhone();
        fl_parent.setBackgroundResource(R.drawable.shape_bg_fff9f9f9_r22);
        if (DeviceErrors.isDeviceError(phone)){
           img_device_status.setVisibility(View.VISIBLE);
            // Offline is checked first and gets its own icon. Maintaining, changing, transferring
            // and cloning share a second icon, and any other error falls through to a third.
            int res =DeviceErrors.isDeviceOffline(phone)? R.mipmap.icon_sdk_lx:(
                            DeviceErrors.isDeviceMaintaining(phone)||DeviceErrors.isDeviceChanging(phone)||DeviceErrors.isDeviceTransferring(phone)||DeviceErrors.isDeviceCloning(phone) )?
                            R.mipmap.icon_sdk_wf: R.mipmap.icon_sdk_gz;
           img_device_status.setImageResource(res);
        }else {
            img_device_status.setVisibility(View.GONE);
        }
        String gradeIconUrlById = DeviceManager.getInstance().getGradeIconUrlById(phone.getPhoneGradeId());
        if (StringUtils.isBlankOrUndefined(gradeIconUrlById)){
            img_device_level.setVisibility(View.GONE);
        }else {
            img_device_level.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(gradeIconUrlById).into(img_device_level);
        }
        tv_device_name.setText(phone.getPhoneName());
        // This uses the same one-day threshold as DeviceAdapter, but colours are resolved on every
        // bind here rather than cached.
        long remainSecond = Util.getRemainTimeSecond(phone.getExpireTime());
        if(remainSecond < 3600*24) {//小于24小時
            tv_expire_time.setText(getContext().getString(R.string.deviceTimeNotEnough));
            tv_expire_time.setTextColor(getContext().getColor(R.color.color_pinkFFFF64BC));
        }else {
            tv_expire_time.setText(Util.getRemainTimeShort(getContext(),phone.getExpireTime(), 0));
            tv_expire_time.setTextColor(getContext().getColor(R.color.color_FF5B5B5B));
        }
        boolean isAuthorization = DeviceErrors.isDeviceGranted(phone);
        boolean isBeAuthorization = DeviceErrors.isDeviceBeGrant(phone);
        boolean isFreeDevice = DeviceErrors.isDeviceTrial(phone);
        // Grant and trial tags are decided independently here, so a trial device can show both
        // tags at once, unlike DeviceAdapter where trial hides the grant tag.
        if (isAuthorization){
            tv_grant.setVisibility(View.VISIBLE);
            tv_grant.setText(getContext().getString(R.string.authorized));
            tv_grant.setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
            tv_grant.setTextColor(getContext().getColor(R.color.white));
        }else if(isBeAuthorization){
            tv_grant.setVisibility(View.VISIBLE);
            tv_grant.setText(getContext().getString(R.string.beAuthorized));
            tv_grant.setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
            tv_grant.setTextColor(getContext().getColor(R.color.white));
        }else{
            tv_grant.setVisibility(View.GONE);
        }
        if (isFreeDevice){
            tv_free.setText(getContext().getString(R.string.freeTrial));
            tv_free.setVisibility(View.VISIBLE);
            tv_free.setBackgroundResource(R.drawable.shape_ret_bg_pink_r12);
        }else {
            tv_free.setVisibility(View.GONE);
        }

        // Error devices toast their message instead of opening. The position is resolved at tap
        // time from the bean.
        fl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DeviceErrors.isDeviceError(phone)){
                    ToastUtil.showToast(DeviceErrors.getDeviceErrorMsg(phone));
                }else {
                    if (callback != null) {
                        callback.planeClick(getItemPosition(item), phone);
                    }
                }
            }
        });

        // Returning true consumes the long press, so the click listener above does not also fire.
        fl_parent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (callback!=null) {
                    callback.popupWindowClick(getItemPosition(item), phone);
                }
                return true;
            }
        });
        // Tapping the expiry text opens the same popup as a long press on the row.
        tv_expire_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    callback.popupWindowClick(getItemPosition(item), phone);
                }
            }
        });

    }
}
