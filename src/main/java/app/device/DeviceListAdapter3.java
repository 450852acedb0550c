/*
 * Binds a grid of phone cells to a RecyclerView through BaseQuickAdapter. Each adapter item is a
 * row holding up to four DeviceViewBean cells, and each cell is an add tile (type 0), a phone
 * (type 1) or a banner (type 2). convert finds the four cell layouts, hides slots beyond the row's
 * list and fills the rest by type, reading shared state from DeviceManager and
 * Constant.NetWorkState. Clicks become a flat index of row position times four plus slot and go to
 * the DeviceActionListener. updateStatusView maps a PhoneStatusBean to the status badge, and
 * setMinPass redraws every row.
 */
package app.device;

import com.chad.library.adapter.base.module.LoadMoreModule;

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
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StringUtils;

import keyboard.BackgroundExecutor;
import keyboard.DeviceErrors;

import listener.DeviceActionListener;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;

/**
 * Implementing LoadMoreModule lets BaseQuickAdapter attach its load-more support; the data list is
 * a list of rows, not of single devices.
 */
public class DeviceListAdapter3 extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for strings, for the banner's Glide request and, with handler, for the phone-image
     * requests started in loadPhoneImage.
     */
    public Context context;
    public DeviceActionListener listener;
    public Handler handler;

    /**
     * Colors are resolved once here, so convert can color the remaining-time label without a
     * resource lookup on each bind: white for normal time, pink for less than a day.
     */
    public final int whiteColor;
    public final int mainColor;
    public final int pinkColor;

    /**
     * Static accessor used by the anonymous long-click listener in convert, so the listener is
     * read when the press happens rather than when the row was bound.
     */
    public static DeviceActionListener getListener(DeviceListAdapter3 adapter) {
        return adapter.listener;
    }

    /**
     * deviceList becomes the adapter's data, so each inner list is one row; convert fills only
     * four slots, so cells past the fourth in a row are never shown.
     */
    public DeviceListAdapter3(Context context, int layoutId, ArrayList<ArrayList<DeviceViewBean>> deviceList, Handler handler, DeviceActionListener listener) {
        super(layoutId, deviceList);
        this.context = context;
        this.listener = listener;
        this.handler = handler;

        this.whiteColor = context.getResources().getColor(R.color.white);
        this.mainColor = context.getResources().getColor(R.color.main_color);
        this.pinkColor = context.getResources().getColor(R.color.color_pinkFFFF64BC);
    }


    public static void onAddClick(View view) {
    }

    /**
     * Reached from the tip text of type-0 cells; a null listener makes the tap a no-op.
     */
    private void onItemAdd(View view) {
        if (listener != null) {
            listener.itemAdd();
        }
    }

    /**
     * The row comes from getItemPosition and the slot from indexOf, which compares by equals; e.g.
     * row 2, slot 1 gives 2 * 4 + 1 = 9.
     */
    private void onAdvertiseClick(ArrayList<DeviceViewBean> deviceList, DeviceViewBean deviceBean, View view) {
        int indexX = this.getItemPosition(deviceList);
        int indexY = deviceList.indexOf(deviceBean);
        int index = indexX * 4 + indexY;
        if (listener != null) {
            listener.advertise(index, deviceBean);
        }
    }

    private void onPlaneClick(InstancePhoneRes.InstancePhone instancePhone, int index, View view) {
        if (listener != null) {
            // An errored phone gets a toast with its error message instead of a planeClick
            // callback, and the toast is only shown when a listener is set.
            if (DeviceErrors.isDeviceError(instancePhone)) {
                ToastUtil.showToast(DeviceErrors.getDeviceErrorMsg(instancePhone));
            } else {
                listener.planeClick(index, instancePhone);
            }
        }
    }


    /**
     * Called on the BackgroundExecutor thread from convert; context and handler are handed to
     * Util.glideLoad together with the target view.
     */
    private void loadPhoneImage(InstancePhoneRes.InstancePhone instancePhone, ImageView addImgView) {
        Util.glideLoad(context, handler, instancePhone, addImgView);
    }

    /**
     * Unlike the long-press handler, this recomputes row and slot when the click happens, finding
     * the phone by identity through indexOfPhone.
     */
    private void onPopupClick(ArrayList<DeviceViewBean> deviceList, InstancePhoneRes.InstancePhone instancePhone, View view) {
        if (listener != null) {
            int indexX = this.getItemPosition(deviceList);
            int indexY = indexOfPhone(deviceList, instancePhone);
            int index = indexX * 4 + indexY;
            listener.popupWindowClick(index, instancePhone);
        }
    }

    /**
     * Uses the same index rule as onPopupClick and reports it through reNewDevice; convert only
     * shows the renew button when under a day is left and the phone is not be-granted.
     */
    private void onRenewClick(ArrayList<DeviceViewBean> deviceList, InstancePhoneRes.InstancePhone instancePhone, View view) {
        if (listener != null) {
            int indexX = this.getItemPosition(deviceList);
            int indexY = indexOfPhone(deviceList, instancePhone);
            int index = indexX * 4 + indexY;
            listener.reNewDevice(index, instancePhone);
        }
    }

    /** The slot of the cell that shows this phone in a row of cells, or -1. */
    static int indexOfPhone(ArrayList<DeviceViewBean> deviceList, InstancePhoneRes.InstancePhone instancePhone) {
        for (int j = 0; j < deviceList.size(); j++) {
            // Identity comparison, so a phone equal in value but held as a different instance is
            // not matched.
            if (deviceList.get(j).getInstancePhone() == instancePhone) {
                return j;
            }
        }
        return -1;
    }

    // Each row shows up to four cells; cells past the end of the row's list are hidden.
    @Override
    public void convert(BaseViewHolder holder, ArrayList<DeviceViewBean> deviceList) {
        // The holder may be a recycled view from any earlier row, so every slot's views are looked
        // up and each branch below resets visibility, enabled state and listeners instead of
        // relying on defaults.
        Object[] allLayoutResources = new Object[4];
        allLayoutResources[0] = holder.getView(R.id.layout_index1);
        allLayoutResources[1] = holder.getView(R.id.layout_index2);
        allLayoutResources[2] = holder.getView(R.id.layout_index3);
        allLayoutResources[3] = holder.getView(R.id.layout_index4);

        // Parallel arrays: index i of each holds a child view of slot i's layout.
        Object[] addLayoutResources = new Object[4];
        Object[] adapterAdds = new Object[4];
        Object[] device_statue_llyts = new Object[4];
        Object[] device_statue_ivs = new Object[4];
        Object[] device_statue_tvs = new Object[4];
        Object[] addTipResources = new Object[4];
        Object[] addDeviceIvs = new Object[4];
        Object[] addImgResources = new Object[4];
        Object[] timeLeftResources = new Object[4];
        Object[] modifyNameResources = new Object[4];
        Object[] authorTapResources = new Object[4];
        Object[] freeDeviceTapResources = new Object[4];
        Object[] clt_managers = new Object[4];
        Object[] specImgIds = new Object[4];
        Object[] renewIds = new Object[4];

        for (int i = 0; i < 4; i++) {
            addLayoutResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_plane);
            adapterAdds[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_add);
            device_statue_llyts[i] = ((View) allLayoutResources[i]).findViewById(R.id.device_statue_llyt);
            device_statue_ivs[i] = ((View) allLayoutResources[i]).findViewById(R.id.device_statue_iv);
            device_statue_tvs[i] = ((View) allLayoutResources[i]).findViewById(R.id.device_statue_tv);
            addImgResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_img);
            addTipResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_add_tip);
            addDeviceIvs[i] = ((View) allLayoutResources[i]).findViewById(R.id.add_device_iv);
            timeLeftResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_time_left_tv);
            clt_managers[i] = ((View) allLayoutResources[i]).findViewById(R.id.clt_manager);
            specImgIds[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_item_spu_iv);
            modifyNameResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_modify_name_tv);
            authorTapResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_author_tap_tv);
            freeDeviceTapResources[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_free_device_tap_tv);
            renewIds[i] = ((View) allLayoutResources[i]).findViewById(R.id.adapter_device_renew_tv);

            // Slots beyond the row's size, e.g. slots 2 and 3 of a two-cell row, are made
            // INVISIBLE rather than GONE so they keep their space and the remaining cells stay in
            // their columns.
            if (i >= deviceList.size()) {
                ((View) addLayoutResources[i]).setVisibility(View.GONE);
                ((View) adapterAdds[i]).setVisibility(View.GONE);
                ((View) addImgResources[i]).setVisibility(View.INVISIBLE);
                ((View) clt_managers[i]).setVisibility(View.GONE);
                ((View) adapterAdds[i]).setEnabled(false);
                ((View) renewIds[i]).setEnabled(false);
                ((View) authorTapResources[i]).setVisibility(View.GONE);
                ((View) allLayoutResources[i]).setVisibility(View.INVISIBLE);
            } else {
                ((View) allLayoutResources[i]).setVisibility(View.VISIBLE);
                DeviceViewBean deviceBean = deviceList.get(i);
                int type = deviceBean.getItemType();
                switch (type) {
                    // Add tile: the add panel is shown with the addPhone tip, and the tip text
                    // carries the onItemAdd click.
                    case 0:
                        ((View) addLayoutResources[i]).setVisibility(View.GONE);
                        ((View) adapterAdds[i]).setVisibility(View.VISIBLE);
                        ((View) addImgResources[i]).setVisibility(View.GONE);
                        ((View) device_statue_llyts[i]).setVisibility(View.GONE);
                        ((View) clt_managers[i]).setVisibility(View.GONE);
                        ((View) adapterAdds[i]).setEnabled(true);
                        ((View) adapterAdds[i]).setOnClickListener(view -> DeviceListAdapter3.onAddClick(view));
                        ((TextView) addTipResources[i]).setOnClickListener(view -> {
                            DeviceListAdapter3.this.onItemAdd(view);
                        });
                        ((TextView) addTipResources[i]).setVisibility(View.VISIBLE);
                        ((TextView) addTipResources[i]).setText(R.string.addPhone);
                        ((ImageView) addDeviceIvs[i]).setImageResource(R.mipmap.item_device_add);
                        ((TextView) authorTapResources[i]).setVisibility(View.GONE);
                        ((TextView) freeDeviceTapResources[i]).setVisibility(View.GONE);
                        break;
                    case 1:
                        // Phone cell: shows the image, the management area, the status badge, the
                        // name, the tags and the remaining time.
                        final InstancePhoneRes.InstancePhone instancePhone = deviceBean.getInstancePhone();
                        ((View) addLayoutResources[i]).setVisibility(View.VISIBLE);
                        ((View) adapterAdds[i]).setVisibility(View.GONE);
                        ((View) addImgResources[i]).setVisibility(View.VISIBLE);
                        ((View) clt_managers[i]).setVisibility(View.VISIBLE);
                        ((View) renewIds[i]).setEnabled(true);
                        // Flat index captured at bind time for the tap and long-press handlers;
                        // e.g. row 1, slot 2 gives 6. If rows move without a rebind, these two
                        // handlers keep the old value, while the management and renew clicks
                        // recompute it.
                        final int position = this.getItemPosition(deviceList) * 4 + i;
                        ((View) addLayoutResources[i]).setOnClickListener(view -> {
                            DeviceListAdapter3.this.onPlaneClick(instancePhone, position, view);
                        });
                        ((View) addLayoutResources[i]).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (DeviceListAdapter3.getListener(DeviceListAdapter3.this) != null) {
                                    DeviceListAdapter3.getListener(DeviceListAdapter3.this).popupWindowClick(position, instancePhone);
                                }
                                // Returning true consumes the long press, so the tap listener does
                                // not fire as well.
                                return true;
                            }
                        });
                        // Status is looked up by user phone id; a null result reaches
                        // updateStatusView, which then hides the badge.
                        PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
                        updateStatusView(deviceState, (LinearLayout) device_statue_llyts[i], (ImageView) device_statue_ivs[i], (TextView) device_statue_tvs[i]);
                        // Image order: the bitmap on the phone object, else a bitmap cached in
                        // DeviceManager under the user phone id, else icon_launch when the
                        // resource is flagged as failed, else the item_device_add placeholder.
                        if (instancePhone.getResource() == null) {
                            Bitmap bitMapByPhoneNo = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                            if (bitMapByPhoneNo != null) {
                                ((ImageView) addImgResources[i]).setImageBitmap(bitMapByPhoneNo);
                            } else if (instancePhone.isResourceErr()) {
                                ((ImageView) addImgResources[i]).setImageResource(R.mipmap.icon_launch);
                            } else {
                                ((ImageView) addImgResources[i]).setImageResource(R.mipmap.item_device_add);
                            }
                        } else {
                            ((ImageView) addImgResources[i]).setImageBitmap(instancePhone.getResource());
                        }
                        // Held in a local so the background lambda captures the view itself rather
                        // than the array slot.
                        ImageView addImgView = (ImageView) addImgResources[i];
                        // The immediate image is set above; only when NetWorkState is above zero
                        // is loadPhoneImage also started off the main thread, after convert has
                        // set that image.
                        if (Constant.NetWorkState > 0) {
                            BackgroundExecutor.getInstance().execute(() -> {
                                DeviceListAdapter3.this.loadPhoneImage(instancePhone, addImgView);
                            });
                        }
                        ((TextView) modifyNameResources[i]).setText(instancePhone.getPhoneName());
                        boolean isDeviceGranted = DeviceErrors.isDeviceGranted(instancePhone);
                        boolean isDeviceBeGrant = DeviceErrors.isDeviceBeGrant(instancePhone);
                        boolean isDeviceTrial = DeviceErrors.isDeviceTrial(instancePhone);
                        // Tag precedence: a trial phone shows only the pink freeTrial tag;
                        // otherwise granted is checked before be-granted, and with neither flag
                        // both tags stay hidden.
                        if (isDeviceTrial) {
                            ((TextView) freeDeviceTapResources[i]).setVisibility(View.VISIBLE);
                            ((TextView) freeDeviceTapResources[i]).setText(getContext().getString(R.string.freeTrial));
                            ((TextView) authorTapResources[i]).setVisibility(View.GONE);
                            ((TextView) freeDeviceTapResources[i]).setBackgroundResource(R.drawable.shape_ret_bg_pink_r12);
                        } else {
                            ((TextView) freeDeviceTapResources[i]).setVisibility(View.GONE);
                            if (isDeviceGranted) {
                                ((TextView) authorTapResources[i]).setVisibility(View.VISIBLE);
                                ((TextView) authorTapResources[i]).setText(getContext().getString(R.string.authorized));
                                ((TextView) authorTapResources[i]).setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
                                ((TextView) authorTapResources[i]).setTextColor(getContext().getColor(R.color.white));
                            } else if (isDeviceBeGrant) {
                                ((TextView) authorTapResources[i]).setTextColor(getContext().getColor(R.color.white));
                                ((TextView) authorTapResources[i]).setVisibility(View.VISIBLE);
                                ((TextView) authorTapResources[i]).setText(getContext().getString(R.string.beAuthorized));
                                ((TextView) authorTapResources[i]).setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
                            } else {
                                ((TextView) authorTapResources[i]).setVisibility(View.GONE);
                            }
                        }
                        ((TextView) timeLeftResources[i]).setVisibility(View.VISIBLE);
                        // Less than one day (in seconds) left before expiry
                        if (Util.getRemainTimeSecond(instancePhone.getExpireTime()) < 86400L) {
                            ((TextView) timeLeftResources[i]).setText(context.getString(R.string.deviceTimeNotEnough));
                            ((TextView) timeLeftResources[i]).setTextColor(pinkColor);
                            ((View) renewIds[i]).setVisibility(View.VISIBLE);
                            ((ImageView) renewIds[i]).setImageResource(R.mipmap.icon_item_renew);
                        } else {
                            // Example for the check above: if getRemainTimeSecond returns 3600,
                            // the label reads deviceTimeNotEnough in pink with the renew button
                            // shown; at 200000 this branch shows the short remaining time in white
                            // with renew hidden.
                            String remainTime = Util.getRemainTimeShort(context, instancePhone.getExpireTime(), 0L);
                            ((TextView) timeLeftResources[i]).setText(remainTime);
                            ((TextView) timeLeftResources[i]).setTextColor(whiteColor);
                            ((View) renewIds[i]).setVisibility(View.GONE);
                        }
                        // Applied after the expiry check, so a be-granted phone has no renew
                        // button even with under a day left.
                        if (isDeviceBeGrant) {
                            ((View) renewIds[i]).setVisibility(View.GONE);
                        }
                        String gradeIconUrlById = DeviceManager.getInstance().getGradeIconUrlById(instancePhone.getPhoneGradeId());
                        // A blank or undefined grade icon URL hides the spec image; otherwise
                        // Glide loads the icon again on every bind.
                        if (StringUtils.isBlankOrUndefined(gradeIconUrlById)) {
                            ((View) specImgIds[i]).setVisibility(View.GONE);
                        } else {
                            ((View) specImgIds[i]).setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(gradeIconUrlById).into((ImageView) specImgIds[i]);
                        }
                        ((View) clt_managers[i]).setOnClickListener(view -> {
                            // The management area opens the popup with an index computed at click
                            // time.
                            DeviceListAdapter3.this.onPopupClick(deviceList, instancePhone, view);
                        });
                        ((View) renewIds[i]).setOnClickListener(view -> {
                            DeviceListAdapter3.this.onRenewClick(deviceList, instancePhone, view);
                        });
                        break;
                    // Banner cell: the tip and phone views are hidden and the placeholder icon is
                    // set before any banner picture load.
                    case 2:
                        ((View) addLayoutResources[i]).setVisibility(View.GONE);
                        ((View) adapterAdds[i]).setVisibility(View.VISIBLE);
                        ((TextView) addTipResources[i]).setVisibility(View.GONE);
                        ((View) addImgResources[i]).setVisibility(View.GONE);
                        ((View) device_statue_llyts[i]).setVisibility(View.GONE);
                        ((View) clt_managers[i]).setVisibility(View.GONE);
                        ((View) adapterAdds[i]).setEnabled(true);
                        BannerBean bannerBean = deviceBean.getBannerBean();
                        ((View) adapterAdds[i]).setOnClickListener(view -> {
                            // onAdvertiseClick finds this bean with indexOf, which uses equals,
                            // unlike the identity match in indexOfPhone.
                            DeviceListAdapter3.this.onAdvertiseClick(deviceList, deviceBean, view);
                        });
                        ((ImageView) addDeviceIvs[i]).setImageResource(R.mipmap.item_device_add);
                        // The banner picture is only requested when its URL is non-empty and
                        // NetWorkState is positive; otherwise the placeholder stays.
                        if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                            Glide.with(context).load(bannerBean.getPicUrl()).into((ImageView) addDeviceIvs[i]);
                        }
                        ((TextView) authorTapResources[i]).setVisibility(View.GONE);
                        ((TextView) freeDeviceTapResources[i]).setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Maintenance status is checked before online status, and any shown badge gets an icon and a
     * text.
     */
    public final void updateStatusView(PhoneStatusBean deviceState, LinearLayout device_statue_llyt, ImageView device_statue_iv, TextView
            device_statue_tv) {
        int maintainStatus;
        int onlineStatus;
        String statusContent;
        // A missing state counts as maintenance 0 and online 0, which reaches the final branch and
        // hides the badge.
        if (deviceState != null) {
            maintainStatus = deviceState.getMaintainStatus();
            onlineStatus = deviceState.getOnlineStatus();
        } else {
            maintainStatus = 0;
            onlineStatus = 0;
        }

        // Codes 1 to 6 are tested before onlineStatus, so maintainStatus 1 with onlineStatus 1
        // shows deviceMaintain, not deviceOffLine; codes 5 and 6 share icon and text.
        if (maintainStatus == 5) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.icon_wh);
            statusContent = getContext().getString(R.string.deviceStatusContentCloning);
        } else if (maintainStatus == 6) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.icon_wh);
            statusContent = getContext().getString(R.string.deviceStatusContentCloning);
        } else if (maintainStatus == 2) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.image_ghysj);
            statusContent = getContext().getString(R.string.deviceReplacing);
        } else if (maintainStatus == 1) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.icon_wh);
            statusContent = getContext().getString(R.string.deviceMaintain);
        } else if (maintainStatus == 3) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.image_ghysj);
            statusContent = getContext().getString(R.string.deviceStatusContentTransfer);
        } else if (maintainStatus == 4) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.image_ghysj);
            statusContent = getContext().getString(R.string.deviceTransferFail);
        } else if (onlineStatus == 1) {
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.icon_lx);
            statusContent = getContext().getString(R.string.deviceOffLine);
        } else if (onlineStatus == 0 && (maintainStatus) != 0) {
            // Reached only for maintainStatus outside 1 to 6 with onlineStatus 0; e.g. 7 with 0
            // shows deviceMaintain, while 7 with 2 falls to the hidden branch.
            device_statue_llyt.setVisibility(View.VISIBLE);
            device_statue_iv.setImageResource(R.mipmap.icon_wh);
            statusContent = getContext().getString(R.string.deviceMaintain);
        } else {
            device_statue_llyt.setVisibility(View.GONE);
            // Returning here skips setText, so a hidden badge keeps whatever text its recycled
            // view last held.
            return;
        }

        device_statue_tv.setText(statusContent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Payloads pass through unchanged; BaseQuickAdapter decides between a full and a partial
        // bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * pass is not read; each call rebinds all rows, which recomputes the remaining-time labels,
     * renew buttons and status badges.
     */
    public void setMinPass(long pass) {
        notifyDataSetChanged();
    }
}
