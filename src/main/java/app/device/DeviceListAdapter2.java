/*
 * Binds one row of a grid of up to nine slots per list item. Each row's data is an ArrayList of
 * DeviceViewBean, and each bean's item type picks an add-device tile, a cloud phone tile or a
 * banner tile. convert looks up the nine slot containers and their child views, then fills or
 * hides each one. It wires clicks that report a flat position (row times nine plus slot index) to
 * the DeviceActionListener. Phone tiles take their status badge from updateDeviceStatus and their
 * picture from DeviceManager or a background load, and setMinPass stores a value and rebinds every
 * row.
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

import java.util.ArrayList;
import java.util.List;

import listener.DeviceActionListener;
import util.ToastUtil;

/**
 * Implementing LoadMoreModule marks the adapter for the base library's load-more support.
 */
public class DeviceListAdapter2 extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {

    public long minPass = 0L;
    public Handler handler;
    public final int whiteColor;
    public final int mainColor;
    public final int pinkColor;
    public Context context;

    /**
     * May be null; every path here that calls it checks for null first, so with no listener those
     * taps do nothing.
     */
    public DeviceActionListener clickListener;

    /**
     * Colors are resolved once from the context's resources so binding does not look them up per
     * row.
     */
    public DeviceListAdapter2(Context ctx, int layoutResId, ArrayList<ArrayList<DeviceViewBean>> data, Handler handler, DeviceActionListener clickListener) {
        super(layoutResId, data);
        context = ctx;
        this.clickListener = clickListener;
        this.handler = handler;
        whiteColor = ctx.getResources().getColor(R.color.white);
        mainColor = ctx.getResources().getColor(R.color.main_color);
        pinkColor = ctx.getResources().getColor(R.color.color_pinkFFFF64BC);

    }


    @Override
    public void convert(BaseViewHolder helper, ArrayList<DeviceViewBean> item) {
        // Nine parallel arrays hold per-slot views; index i in every array refers to the slot
        // container at clt_index0[i].
        View[] clt = new View[9];
        View[] clt_index0 = {helper.getView(R.id.layout_index0),
                helper.getView(R.id.layout_index1),
                helper.getView(R.id.layout_index2),
                helper.getView(R.id.layout_index3),
                helper.getView(R.id.layout_index4),
                helper.getView(R.id.layout_index5),
                helper.getView(R.id.layout_index6),
                helper.getView(R.id.layout_index7),
                helper.getView(R.id.layout_index8)
        };
        View[] clt_addIndex = new View[9];

        LinearLayout[] clt_status = new LinearLayout[9];
        ImageView[] iv_status = new ImageView[9];
        TextView[] tv_status = new TextView[9];

        TextView[] tv_addText = new TextView[9];
        ImageView[] iv_addText = new ImageView[9];

        ImageView[] iv_deviceAdd = new ImageView[9];

        TextView[] tv_device_name = new TextView[9];
        View[] clt_manager = new View[9];

        ImageView[] iv_devGrade = new ImageView[9];

        // Each slot's children are looked up inside its own container, because all nine containers
        // use the same inner ids.
        for (int i = 0; i < 9; i++) {
            clt[i] = clt_index0[i].findViewById(R.id.adapter_plane);
            clt_addIndex[i] = clt_index0[i].findViewById(R.id.adapter_add);
            clt_status[i] = (LinearLayout) clt_index0[i].findViewById(R.id.device_statue_llyt);
            iv_status[i] = (ImageView) clt_index0[i].findViewById(R.id.device_statue_iv);
            tv_status[i] = (TextView) clt_index0[i].findViewById(R.id.device_statue_tv);

            iv_deviceAdd[i] = (ImageView) clt_index0[i].findViewById(R.id.adapter_img);

            tv_addText[i] = (TextView) clt_index0[i].findViewById(R.id.adapter_add_tip);
            iv_addText[i] = (ImageView) clt_index0[i].findViewById(R.id.add_device_iv);

            clt_manager[i] = clt_index0[i].findViewById(R.id.clt_manager);

            iv_devGrade[i] = (ImageView) clt_index0[i].findViewById(R.id.adapter_item_spu_iv);
            tv_device_name[i] = (TextView) clt_index0[i].findViewById(R.id.adapter_modify_name_tv);

            // Slots past the end of the row's list take the else branch; a row with 4 beans fills
            // slots 0 to 3 and blanks 4 to 8.
            if (i < item.size()) {
                DeviceViewBean deviceViewBean = item.get(i);
                // Each case sets the visibility of the slot's views itself, because holders are
                // recycled and would otherwise keep the state of an earlier row. An item type
                // other than 0, 1 or 2 matches no case, so that slot keeps whatever the last bind
                // left.
                switch (deviceViewBean.getItemType()) {
                    case 0: // add-device slot
                        clt[i].setVisibility(View.GONE);
                        clt_index0[i].setVisibility(View.VISIBLE);
                        clt_addIndex[i].setVisibility(View.VISIBLE);
                        clt_status[i].setVisibility(View.GONE);
                        iv_deviceAdd[i].setVisibility(View.GONE);
                        clt_manager[i].setVisibility(View.GONE);
                        clt_addIndex[i].setEnabled(true);
                        clt_addIndex[i].setOnClickListener(DeviceListAdapter2::onAddClick);
                        // Only the tip text reports itemAdd to the listener.
                        tv_addText[i].setOnClickListener(this::onAddTipClick);
                        tv_addText[i].setVisibility(View.VISIBLE);
                        tv_addText[i].setText(R.string.addPhone);
                        iv_addText[i].setImageResource(R.mipmap.item_device_add);
                        break;
                    case 1: // cloud phone
                        InstancePhoneRes.InstancePhone instancePhone = deviceViewBean.getInstancePhone();
                        clt[i].setVisibility(View.VISIBLE);
                        clt_index0[i].setVisibility(View.VISIBLE);
                        clt_addIndex[i].setVisibility(View.GONE);
                        iv_deviceAdd[i].setVisibility(View.VISIBLE);
                        clt_manager[i].setVisibility(View.VISIBLE);
                        // The flat position is the row position times 9 plus the slot index.
                        // For example, row 2 with index 3 gives 21. It is fixed at bind time, so
                        // the click listeners keep this value until the next bind.
                        int postion = getItemPosition(item) * 9 + i;
                        clt_index0[i].setOnClickListener(v -> onPlaneClick(instancePhone, postion, v));
                        // Returning true consumes the long press, so the click listener set just
                        // above does not also fire.
                        clt_index0[i].setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (clickListener != null) {
                                    clickListener.popupWindowClick(postion, instancePhone);
                                }
                                return true;
                            }
                        });

                        // The status comes from DeviceManager, keyed by user phone id;
                        // updateDeviceStatus treats a null result as both statuses 0.
                        PhoneStatusBean deviceStatus = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
                        updateDeviceStatus(deviceStatus, clt_status[i], iv_status[i], tv_status[i]);

                        // Image fallback order: the bitmap held on the phone object, then
                        // DeviceManager's bitmap for the id, then icon_launch when isResourceErr
                        // is true, otherwise the item_device_add placeholder.
                        if(instancePhone.getResource() == null) {
                            Bitmap bitMapByPhoneNo = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                            if (bitMapByPhoneNo != null) {
                                iv_deviceAdd[i].setImageBitmap(bitMapByPhoneNo);
                            } else {
                                if(instancePhone.isResourceErr()) {
                                    iv_deviceAdd[i].setImageResource(R.mipmap.icon_launch);
                                } else {
                                    iv_deviceAdd[i].setImageResource(R.mipmap.item_device_add);
                                }
                            }
                        } else {
                            iv_deviceAdd[i].setImageBitmap(instancePhone.getResource());
                        }

                        // The lambda cannot capture the changing loop variable i, so this slot's
                        // view is captured through a local.
                        ImageView deviceImage = iv_deviceAdd[i];
                        // A refreshed image is fetched on the BackgroundExecutor only when
                        // Constant.NetWorkState is above 0; offline, the slot keeps the image
                        // chosen above.
                        if(Constant.NetWorkState > 0) {
                            BackgroundExecutor.getInstance().execute(()-> loadPhoneImage(instancePhone, deviceImage));
                        }

                        tv_device_name[i].setText(instancePhone.getPhoneName());
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_device_name[i].getLayoutParams();
                        // Sets the name's right margin to 0 dp on each bind.
                        layoutParams.rightMargin = ToastUtil.dp2px(getContext(), 0);
                        tv_device_name[i].setLayoutParams(layoutParams);

                        String gradeIconUrl = DeviceManager.getInstance().getGradeIconUrlById(instancePhone.getPhoneGradeId());
                        // A blank or undefined grade icon URL hides the grade badge; otherwise
                        // Glide loads the icon into the visible badge.
                        if(StringUtils.isBlankOrUndefined(gradeIconUrl)) {
                            iv_devGrade[i].setVisibility(View.GONE);
                        } else {
                            iv_devGrade[i].setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(gradeIconUrl).into(iv_devGrade[i]);
                        }

                        // Unlike the tile click, this listener works out the slot index when
                        // tapped, through DeviceListAdapter3.indexOfPhone, instead of using the
                        // index fixed at bind time.
                        clt_manager[i].setOnClickListener(v -> onPopupClick(item, instancePhone,v));
                        break;
                    case 2: // banner / advertisement
                        clt[i].setVisibility(View.GONE);
                        clt_index0[i].setVisibility(View.VISIBLE);
                        tv_addText[i].setVisibility(View.GONE);
                        clt_addIndex[i].setVisibility(View.VISIBLE);
                        clt_status[i].setVisibility(View.GONE);
                        iv_deviceAdd[i].setVisibility(View.GONE);
                        clt_manager[i].setVisibility(View.GONE);
                        clt_addIndex[i].setEnabled(true);
                        BannerBean bannerBean = deviceViewBean.getBannerBean();
                        clt_addIndex[i].setOnClickListener(v -> onAdvertiseClick(item, deviceViewBean, v));
                        // The placeholder is set first so a recycled slot does not keep an earlier
                        // banner's picture when the URL is empty or there is no network.
                        iv_addText[i].setImageResource(R.mipmap.item_device_add);
                        if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                            Glide.with(context).load(bannerBean.getPicUrl()).into(iv_addText[i]);
                        }
                        break;
                }

            } else {
                // INVISIBLE keeps the slot's space in the row, so a short row stays aligned with
                // full ones, and disabling the add area stops taps on the blank slot.
                clt[i].setVisibility(View.GONE);
                clt_index0[i].setVisibility(View.INVISIBLE);
                clt_addIndex[i].setVisibility(View.INVISIBLE);
                clt_status[i].setVisibility(View.GONE);
                iv_deviceAdd[i].setVisibility(View.INVISIBLE);
                clt_manager[i].setVisibility(View.GONE);

                clt_addIndex[i].setEnabled(false);
            }
        }
    }


    /**
     * Maintenance states are checked before online status, so a device with maintainStatus 2 that
     * is also offline shows the deviceReplacing text. A null bean counts as maintainStatus 0 and
     * onlineStatus 0, which hides the badge. With maintainStatus 0 and onlineStatus 1, the badge
     * shows deviceOffLine.
     */
    public final void updateDeviceStatus(PhoneStatusBean deviceStatus, LinearLayout layout, ImageView imageView, TextView statusTxt) {
        String txt = "";
        int maintainStatus = 0;
        int onlineStatus = 0;
        if(deviceStatus != null) {
            maintainStatus = deviceStatus.getMaintainStatus();
            onlineStatus = deviceStatus.getOnlineStatus();
        }
        if (maintainStatus == 5 || maintainStatus == 6) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_wh);
            txt = getContext().getString(R.string.deviceStatusContentCloning);
        } else if (maintainStatus == 2) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.image_ghysj);
            txt = getContext().getString(R.string.deviceReplacing);
        } else if (maintainStatus == 1) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_wh);
            txt = getContext().getString(R.string.deviceMaintain);
        } else if(maintainStatus == 3) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.image_ghysj);
            txt = getContext().getString(R.string.deviceStatusContentTransfer);
        } else if(maintainStatus == 4){
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.image_ghysj);
            txt = getContext().getString(R.string.deviceTransferFail);
        } else if (onlineStatus == 1) {
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_lx);
            txt = getContext().getString(R.string.deviceOffLine);
        } else if(onlineStatus == 0) {
            if(maintainStatus == 0) {
                // The early return skips setText, so the hidden badge keeps its previous text.
                layout.setVisibility(View.GONE);
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.icon_wh);
                txt = getContext().getString(R.string.deviceMaintain);
            }
        } else {
            // Any onlineStatus other than 0 or 1 hides the badge.
            layout.setVisibility(View.GONE);
            return;
        }

        statusTxt.setText(txt);
    }

    private void onPopupClick(ArrayList<DeviceViewBean> item, InstancePhoneRes.InstancePhone instancePhone, View v) {
        if(clickListener != null) {
            int pos = getItemPosition(item) * 9 + DeviceListAdapter3.indexOfPhone(item, instancePhone);
            clickListener.popupWindowClick(pos, instancePhone);
        }
    }

    /**
     * Runs on the BackgroundExecutor thread; the adapter's Handler is passed along to
     * Util.glideLoad.
     */
    private void loadPhoneImage(InstancePhoneRes.InstancePhone instancePhone, ImageView imageView) {
        Util.glideLoad(context, handler, instancePhone, imageView);
    }

    public static void onAddClick(View v) {
    }

    /**
     * A device that DeviceErrors reports as in error gets a toast with its error message instead
     * of the planeClick callback.
     */
    private void onPlaneClick(InstancePhoneRes.InstancePhone instancePhone, int position, View v) {
        if (this.clickListener != null) {
            if(DeviceErrors.isDeviceError(instancePhone)) {
                ToastUtil.showToast(DeviceErrors.getDeviceErrorMsg(instancePhone));
            } else {
                this.clickListener.planeClick(position, instancePhone);
            }
        }
    }

    /**
     * The index is found when tapped; indexOf compares with equals, so the first equal bean in the
     * row decides the position.
     */
    private void onAdvertiseClick(ArrayList<DeviceViewBean> data, DeviceViewBean viewBean, View v) {
        // The reported position is the row position times 9 plus the bean's index in the row. For
        // example, row 2 with index 1 gives 19.
        int position = getItemPosition(data) * 9 + data.indexOf(viewBean);
        if (this.clickListener != null) {
            this.clickListener.advertise(position, viewBean);
        }
    }


    private void onAddTipClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.itemAdd();
        }
    }

    /**
     * notifyDataSetChanged makes convert run again for every bound row.
     */
    public void setMinPass(long addUpPass) {
        this.minPass = addUpPass;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
    }
}
