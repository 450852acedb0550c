/*
 * Binds each DeviceViewBean into one shared row layout and picks the visible sections by item
 * type: 0 is an add-phone tile, 2 a banner ad, 4 a login/register tile and 1 a cloud phone card.
 * For phone cards it reads live status, a cached bitmap and the grade icon from the DeviceManager
 * singleton. It also starts a screenshot load on BackgroundExecutor using the supplied handler.
 * Taps become DeviceActionListener calls, with the row position looked up only when the tap
 * happens. Holders are reused across item types, so a branch cannot assume what an earlier bind
 * left visible or which listeners it left attached.
 */
package app.device;

import com.chad.library.adapter.base.module.LoadMoreModule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brasalia.six.cloud.phone.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StringUtils;

import keyboard.BackgroundExecutor;
import keyboard.DeviceErrors;

import java.util.List;
import java.util.Locale;

import listener.DeviceActionListener;
import util.ToastUtil;

public class DeviceAdapter extends BaseQuickAdapter<DeviceViewBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    public DeviceActionListener callback;
    /**
     * Resolved once here so binds need no resource lookups; white colours the remaining-time text
     * normally and pink colours it when less than a day is left.
     */
    public final int whiteColor;
    public final int mainColor;
    public final int pinkColor;
    /**
     * Not used here directly; it is passed to Util.glideLoad by the screenshot load, which runs
     * off the main thread.
     */
    public Handler handler;
    /**
     * itemRes must contain every view id looked up at the start of convert, because all of them
     * are fetched before the item type is checked.
     */
    public DeviceAdapter(Context context, int itemRes, List<DeviceViewBean> datas, Handler handler, DeviceActionListener callback) {
        super(itemRes, datas);
        this.context = context;
        this.callback = callback;
        this.handler = handler;
        this.whiteColor= context.getResources().getColor(R.color.white);
        this.mainColor= context.getResources().getColor(R.color.main_color);
        this.pinkColor= context.getResources().getColor(R.color.color_pinkFFFF64BC);
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceViewBean item) {

        View clt_device_content=helper.getView(R.id.adapter_plane);
        View clt_manager=helper.getView(R.id.clt_manager);
        View clt_add = helper.getView(R.id.adapter_add);
        TextView tv_add_tip = helper.getView(R.id.adapter_add_tip);


        ImageView device_add_iv = helper.getView(R.id.add_device_iv);
        ImageView adapter_img = helper.getView(R.id.adapter_img);
        ImageView adapter_grade_iv = helper.getView(R.id.adapter_grade_iv);
        TextView adapter_time_left_tv=helper.getView(R.id.adapter_time_left_tv);
        View adapter_manage_tv=helper.getView(R.id.adapter_manage_tv);
        TextView adapter_modify_name_tv = helper.getView(R.id.adapter_modify_name_tv);
        TextView adapter_author_tap_tv = helper.getView(R.id.adapter_author_tap_tv);
        TextView adapter_free_device_tap_tv = helper.getView(R.id.adapter_free_device_tap_tv);

        LinearLayout device_statue_llyt = helper.getView(R.id.device_statue_llyt);
        ImageView device_statue_iv = helper.getView(R.id.device_statue_iv);
        TextView device_statue_tv = helper.getView(R.id.device_statue_tv);

        ImageView iv_device_renew = helper.getView(R.id.adapter_device_renew_iv);
        View ll_login_register= helper.getView(R.id.ll_login_register);

        // An unknown item type hits default and leaves the holder exactly as its previous bind
        // left it.
        switch (item.getItemType()){
            default: break;
            // Only the tip text calls itemAdd. The surrounding tile gets a no-op listener, which
            // replaces any advertise listener a recycled holder may still carry from an ad bind.
            case 0:{//添加
                ll_login_register.setVisibility(View.GONE);
                clt_add.setVisibility(View.VISIBLE);
                tv_add_tip.setVisibility(View.VISIBLE);
                clt_manager.setVisibility(View.GONE);
                adapter_img.setVisibility(View.GONE);
                device_statue_llyt.setVisibility(View.GONE);
                adapter_time_left_tv.setVisibility(View.GONE);
                adapter_modify_name_tv.setVisibility(View.INVISIBLE);
                clt_add.setOnClickListener(v -> emptyAddPhoneClick(v));
                tv_add_tip.setText(R.string.addPhone);
                tv_add_tip.setOnClickListener(v -> onAddPhoneClick(v));
                device_add_iv.setImageResource(R.mipmap.item_device_add);
                adapter_author_tap_tv.setVisibility(View.GONE);
                adapter_free_device_tap_tv.setVisibility(View.GONE);
                return;
            }

            // getBannerBean must be non-null for this type, since its URL is read without a check.
            // The add icon is set first and is replaced only when the URL is non-empty and
            // Constant.NetWorkState is positive, so offline or URL-less ads show the placeholder.
            case 2:{//广告
                ll_login_register.setVisibility(View.GONE);
                clt_add.setVisibility(View.VISIBLE);
                tv_add_tip.setVisibility(View.GONE);
                clt_manager.setVisibility(View.GONE);
                adapter_img.setVisibility(View.GONE);
                device_statue_llyt.setVisibility(View.GONE);
                adapter_time_left_tv.setVisibility(View.GONE);
                adapter_modify_name_tv.setVisibility(View.INVISIBLE);
                clt_add.setOnClickListener(v -> onAdvertiseClick(item, v));
                BannerBean banner = item.getBannerBean();
                device_add_iv.setImageResource(R.mipmap.item_device_add);
                if (!TextUtils.isEmpty(banner.getPicUrl()) && Constant.NetWorkState > 0) {
                    Glide.with(context).load(banner.getPicUrl()).into(device_add_iv);
                }
                adapter_author_tap_tv.setVisibility(View.GONE);
                adapter_free_device_tap_tv.setVisibility(View.GONE);
                return;
            }
            // As with the add tile, the outer tile gets a no-op listener to clear any stale
            // advertise handler. The login/register row calls itemAdd, the same callback the add
            // tip uses.
            case 4:{//登录注册
                ll_login_register.setVisibility(View.VISIBLE);
                clt_add.setVisibility(View.VISIBLE);
                tv_add_tip.setVisibility(View.GONE);
                clt_manager.setVisibility(View.GONE);
                adapter_img.setVisibility(View.GONE);
                device_statue_llyt.setVisibility(View.GONE);
                adapter_time_left_tv.setVisibility(View.GONE);
                adapter_modify_name_tv.setVisibility(View.INVISIBLE);
                clt_add.setOnClickListener(v -> emptyAddClick(v));
                ll_login_register.setOnClickListener(v -> onAddClick(v));
                device_add_iv.setImageResource(R.mipmap.item_device_add);
                adapter_author_tap_tv.setVisibility(View.GONE);
                adapter_free_device_tap_tv.setVisibility(View.GONE);
                return;
            }
            case 1://设备
                InstancePhone item0 = item.getInstancePhone();
                tv_add_tip.setVisibility(View.GONE);
                clt_manager.setVisibility(View.VISIBLE);
                clt_add.setVisibility(View.GONE);
                adapter_time_left_tv.setVisibility(View.VISIBLE);
                adapter_modify_name_tv.setVisibility(View.VISIBLE);
                adapter_img.setTag(item0.getScreenShotUrl());
                PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(item0.getUserPhoneId());
                updateStatusView(deviceState, device_statue_llyt, device_statue_iv, device_statue_tv);
                adapter_img.setVisibility(View.VISIBLE);
                // The item's own resource takes priority over the DeviceManager bitmap cache keyed
                // by userPhoneId. Whichever is found is cast to Bitmap, so any other type throws.
                // With neither present, the launch icon appears when isResourceErr is set and the
                // add icon otherwise.
                Object object = item0.getResource()==null ? DeviceManager.getInstance().getBitMapByPhoneNo(item0.getUserPhoneId()) : item0.getResource();
                if(null == object) {
                    adapter_img.setImageResource(item0.isResourceErr() ? R.mipmap.icon_launch : R.mipmap.item_device_add);
                }else{
                    Bitmap bitmap = (Bitmap)object;
                    adapter_img.setImageBitmap(bitmap);
                }
                // The cached image is shown first, then a refresh runs in the background only when
                // the network state is positive. With no network, the cached or placeholder image
                // stays.
                if(Constant.NetWorkState>0){
                    BackgroundExecutor.getInstance().execute(()-> loadScreenshot(item0, adapter_img));
                }
                boolean isAuthorization = DeviceErrors.isDeviceGranted(item0);
                boolean isBeAuthorization = DeviceErrors.isDeviceBeGrant(item0);
                boolean isFreeDevice = DeviceErrors.isDeviceTrial(item0);
                // The trial tag wins and hides the authorization tag. Otherwise granted is checked
                // before be-granted, so a device that is both shows "authorized".
                if (isFreeDevice){
                    adapter_free_device_tap_tv.setText(getContext().getString(R.string.freeTrial));
                    adapter_free_device_tap_tv.setVisibility(View.VISIBLE);
                    adapter_author_tap_tv.setVisibility(View.GONE);
                }else {
                    adapter_free_device_tap_tv.setVisibility(View.GONE);
                    if (isAuthorization){
                        adapter_author_tap_tv.setVisibility(View.VISIBLE);
                        adapter_author_tap_tv.setText(getContext().getString(R.string.authorized));
                        adapter_author_tap_tv.setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
                    }else if(isBeAuthorization){
                        adapter_author_tap_tv.setVisibility(View.VISIBLE);
                        adapter_author_tap_tv.setText(getContext().getString(R.string.beAuthorized));
                        adapter_author_tap_tv.setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
                    }else{
                        adapter_author_tap_tv.setVisibility(View.GONE);
                    }
                }

                // 3600*24 is one day in seconds. For example, 7200 seconds left, or a negative
                // value for an expired device, shows the warning text in pink with the renew icon.
                // 90000 seconds left shows the short formatted time in white and hides renew.
                long remainSecond = Util.getRemainTimeSecond(item0.getExpireTime());
                if(remainSecond < 3600*24) {//小于24小時
                    adapter_time_left_tv.setText(context.getString(R.string.deviceTimeNotEnough));
                    adapter_time_left_tv.setTextColor(pinkColor);
                    iv_device_renew.setVisibility(View.VISIBLE);
                }else {
                    adapter_time_left_tv.setText(String.format(Locale.getDefault(), "%s", Util.getRemainTimeShort(context,item0.getExpireTime(), 0)));
                    adapter_time_left_tv.setTextColor(whiteColor);
                    iv_device_renew.setVisibility(View.GONE);
                }
                // Applied after the time check so it overrides that check: be-granted devices
                // never show renew, even when close to expiry.
                if (isBeAuthorization){//被授权的不显示续费按钮
                    iv_device_renew.setVisibility(View.GONE);
                }
                adapter_modify_name_tv.setText(item0.getPhoneName());
                iv_device_renew.setOnClickListener(v -> onRenewClick(item, item0, v));
                // A blank or undefined URL hides the badge, so a recycled holder never keeps an
                // earlier device's grade icon.
                String gradeIconUrlById = DeviceManager.getInstance().getGradeIconUrlById(item0.getPhoneGradeId());
                if (StringUtils.isBlankOrUndefined(gradeIconUrlById)){
                    adapter_grade_iv.setVisibility(View.GONE);
                }else {
                    adapter_grade_iv.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(gradeIconUrlById).into(adapter_grade_iv);
                }

                // Long press returns true, which consumes it, so releasing after a long press does
                // not also fire onPlaneClick.
                clt_device_content.setOnClickListener(v -> onPlaneClick(item0, item, v));
                clt_device_content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (callback!=null) {
                            callback.popupWindowClick(getItemPosition(item), item0);
                        }
                        return true;
                    }
                });
                // The manage label opens the same popup as a long press on the card.
                adapter_manage_tv.setOnClickListener(v -> onManageClick(item, item0, v));
                clt_manager.setOnClickListener(v -> emptyManagerClick(v));
                clt_manager.setOnLongClickListener(v -> onCopyIdLongClick(item0, v));
                break;
        }
    }

    /**
     * Maintain status is checked before online status, so a device that is cloning and also
     * offline shows cloning. Codes 5 and 6 mean cloning, 2 replacing, 1 maintenance, 3 transfer
     * and 4 transfer failed. After those, online status 1 shows offline, and online status 0 with
     * any other non-zero maintain code shows maintenance. Null info counts as both zero and hides
     * the bar. For example, maintain 7 with online 2 is hidden, while maintain 7 with online 0
     * shows maintenance. Hidden rows return before the text is set, so the label keeps its old
     * text.
     */
    public final void updateStatusView(PhoneStatusBean info, LinearLayout ll_device_status, ImageView iv_device_status,TextView tv_device_status) {
        String  result=null;
        int interfaceStatus=0;
        int onlineStatus=0;;
        if(info!=null){ //状态接口
            interfaceStatus=info.getMaintainStatus();
            onlineStatus=info.getOnlineStatus();
        }
        if(interfaceStatus == 5||interfaceStatus == 6){
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.icon_wh);
            result=this.getContext().getString(R.string.deviceStatusContentCloning);//克隆中
        }else if(interfaceStatus==2){//切换中
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.image_ghysj);
            result=this.getContext().getString(R.string.deviceReplacing);
        }else if(interfaceStatus==1){//维护中
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.icon_wh);
            result=this.getContext().getString(R.string.deviceMaintain);
        }else if(interfaceStatus==3){//过户中
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.image_ghysj);
            result=this.getContext().getString(R.string.deviceStatusContentTransfer);
        }else if(interfaceStatus==4){//过户失败
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.image_ghysj);
            result=this.getContext().getString(R.string.deviceTransferFail);//过户失败
        }else if(onlineStatus == 1){
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.icon_lx);
            result=this.getContext().getString(R.string.deviceOffLine);//离线
        }else if(onlineStatus==0&&interfaceStatus!=0){
            ll_device_status.setVisibility(View.VISIBLE);
            iv_device_status.setImageResource(R.mipmap.icon_wh);
            result=this.getContext().getString(R.string.deviceMaintain);
        }else {
            ll_device_status.setVisibility(View.GONE);
            return;
        }
        tv_device_status.setText(result);
    }

    /**
     * Invoked by the add tip; it does nothing when no callback was given.
     */
    private void onAddPhoneClick(View v) {
        if (callback!=null){
            callback.itemAdd();
        }
    }

    /**
     * No-op listeners like this overwrite handlers left on recycled views by other item types.
     */
    private static void emptyAddPhoneClick(View v) {

    }

    /**
     * Copies only when Constant.openMagic is set, putting the instance number on the clipboard
     * under the label "phoneNo". It returns false in either case, so the long press is reported as
     * not consumed.
     */
    private boolean onCopyIdLongClick(InstancePhone item0, View v) {
        if (Constant.openMagic) {
            ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            systemService.setPrimaryClip(ClipData.newPlainText("phoneNo", item0.getInstanceNo()));
            ToastUtil.showToast(context.getString(R.string.copyDeviceIdSuccess));
        }
        return false;
    }

    private static void emptyManagerClick(View v) {

    }

    /**
     * Error devices show their error message and never reach planeClick. The position is looked up
     * at click time, so rows inserted or removed since the bind do not shift the index passed on.
     */
    private void onPlaneClick(InstancePhone item0, DeviceViewBean item, View v) {
        if(DeviceErrors.isDeviceError(item0)){
            ToastUtil.showToast(DeviceErrors.getDeviceErrorMsg(item0));
        }else {
            int itemPosition = getItemPosition(item);
            if (callback != null) {
                callback.planeClick(itemPosition, item0);
            }
        }
    }


    /**
     * The position is resolved from the bean when tapped rather than captured at bind time.
     */
    private void onRenewClick(DeviceViewBean bean, InstancePhone instancePhone, View v) {
        if (callback==null){
            return;
        }
        int pos = getItemPosition(bean);
        callback.reNewDevice(pos,instancePhone);
    }

    /**
     * This forwards to the same callback and position lookup as the card's long press.
     */
    private void onManageClick(DeviceViewBean item,InstancePhone item0, View v) {
        if (callback==null){
            return;
        }
        int pos = getItemPosition(item);
        callback.popupWindowClick(pos,item0);
    }

    /**
     * Runs on a BackgroundExecutor thread, not the main thread. It hands the context, handler,
     * item and view to Util.glideLoad.
     */
    private void loadScreenshot(InstancePhone item0, ImageView adapter_img) {
        Util.glideLoad(context, handler, item0, adapter_img);
    }

    /**
     * Used by the login/register row and gives the same itemAdd callback as the add tip.
     */
    private void onAddClick(View v) {
        if (callback!=null){
            callback.itemAdd();
        }
    }

    private static void emptyAddClick(final View v) {
    }



    /**
     * The whole bean is passed so the listener can reach the banner data, not just the position.
     */
    private void onAdvertiseClick(DeviceViewBean item, View v) {
        if (callback!=null){
            int itemPosition = getItemPosition(item);
            callback.advertise(itemPosition,item);
        }
    }

    /**
     * Rebinds every row, which rereads DeviceManager status and bitmaps and recomputes remaining
     * times against the current clock.
     */
    public void setMinPass() {
        this.notifyDataSetChanged();
    }

}
