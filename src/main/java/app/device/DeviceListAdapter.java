/*
 * Renders pages of cloud-phone tiles: each adapter item is a list of up to sixteen DeviceViewBean
 * entries, and convert fills a fixed grid of sixteen slot layouts, showing each slot as an add
 * tile, a device tile or an advertisement tile according to the bean's item type. Click handlers
 * turn a slot into a flat index, page position × 16 + slot, and hand it with the bean to the
 * DeviceActionListener. Device tiles get a status strip from DeviceManager's cached state and a
 * cached or placeholder image at once. When Constant.NetWorkState is positive, the image is then
 * refreshed through Util.glideLoad on BackgroundExecutor.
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

import keyboard.BackgroundExecutor;
import keyboard.DeviceErrors;

import listener.DeviceActionListener;

import util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    public Handler handler;
    public DeviceActionListener listener;
    public final int whiteColor;
    public final int mainColor;
    public final int pinkColor;
    /**
     * Must equal the number of layout_index slot ids looked up in convert, and it is the page
     * stride in every flat-index calculation (onPopupClick writes the literal 16 for the same
     * value).
     */
    public final int itemsPerRow = 16;//一个app页显示item数
    public long minPass = 0;

    /**
     * i is the item layout resource handed to BaseQuickAdapter, and arrayList holds one inner list
     * per page; the three colors are resolved from resources once here rather than on every bind.
     */
    public DeviceListAdapter(Context context, int i, ArrayList<ArrayList<DeviceViewBean>> arrayList, Handler handler, DeviceActionListener deviceActionListener) {
        super(i, arrayList);
        this.context = context;
        this.listener = deviceActionListener;
        this.handler = handler;
        whiteColor = context.getResources().getColor(R.color.white);
        mainColor = context.getResources().getColor(R.color.main_color);
        pinkColor = context.getResources().getColor(R.color.color_pinkFFFF64BC);
    }

    /*
     * 广告点击：将广告在列表中的位置和数据交给监听器
     */
    private void onAdvertiseClick(ArrayList arrayList, DeviceViewBean deviceViewBean, View view) {
        // Page position from the adapter's data; times itemsPerRow plus the slot gives the flat
        // index, e.g. page 2, slot 5 gives 2 × 16 + 5 = 37.
        int itemPosition = getItemPosition(arrayList);
        int itemPosition2 = arrayList.indexOf(deviceViewBean);
        if (listener != null) {
            listener.advertise(itemPosition * itemsPerRow + itemPosition2, deviceViewBean);
        }
    }

    /*
     * 设备点击：设备异常时提示错误信息，否则交给监听器处理
     */
    private void onPlaneClick(InstancePhoneRes.InstancePhone instancePhone, int i, View view) {
        if (listener != null) {
            // A device in an error state only shows the error toast and is never passed to the
            // listener; with no listener set, not even the toast appears.
            if (DeviceErrors.isDeviceError(instancePhone)) {
                ToastUtil.showToast(DeviceErrors.getDeviceErrorMsg(instancePhone));
            } else {
                listener.planeClick(i, instancePhone);
            }
        }
    }

    public static void onAddDeviceClick(View view) {
    }

    //添加设备tips的点击事件
    private void onAddTipClick(View view) {
        if (listener != null) {
            listener.itemAdd();
        }
    }

    /**
     * 管理按钮点击事件，弹出窗口
     *
     * @param arrayList     当前页的item列表
     * @param instancePhone 云机
     * @param view          被点击的view
     */
    private void onPopupClick(ArrayList arrayList, InstancePhoneRes.InstancePhone instancePhone, View view) {
        if (listener != null) {
            int itemPosition = getItemPosition(arrayList);
            // The slot is found by searching the page for the phone, rather than using the index
            // captured at bind time as the long-click handler does.
            int itemPosition2 = DeviceListAdapter3.indexOfPhone(arrayList, instancePhone);
            listener.popupWindowClick(itemPosition * 16 + itemPosition2, instancePhone);
        }
    }

    /**
     * 加载云机图片
     *
     * @param instancePhone 云机
     * @param imageView     显示图片的view
     */
    private void loadPhoneImage(InstancePhoneRes.InstancePhone instancePhone,
                                ImageView imageView) {
        // Called from a BackgroundExecutor task in convert; the adapter's handler is passed along
        // with the target view.
        Util.glideLoad(context, handler, instancePhone, imageView);
    }

    /**
     * 更新云机列表item 设备状态
     *
     * @param deviceStateBean 设备状态，可为空
     * @param statusView      状态布局
     * @param image           状态图标
     * @param statusTitle     状态文字
     */
    public final void updateStatusView(PhoneStatusBean deviceStateBean, LinearLayout statusView,
                                  ImageView image, TextView statusTitle) {
        // Zero defaults make a null state fall through every branch to the hidden-strip case.
        int onlineStatus = 0;
        int maintainStatus = 0;

        if (deviceStateBean != null) {
            maintainStatus = deviceStateBean.getMaintainStatus();
            onlineStatus = deviceStateBean.getOnlineStatus();
        }

        String statusTitleStr;
        // Maintenance statuses are tested first, so they outrank the online status; e.g.
        // maintainStatus 2 with onlineStatus 1 shows the replacing text, not offline.
        if (maintainStatus == 5 || maintainStatus == 6) {
            statusView.setVisibility(View.VISIBLE);
            image.setImageResource(R.mipmap.icon_wh);
            statusTitleStr = getContext().getString(R.string.deviceStatusContentCloning);
        } else if (maintainStatus == 2) {
            statusView.setVisibility(View.VISIBLE);
            image.setImageResource(R.mipmap.image_ghysj);
            statusTitleStr = getContext().getString(R.string.deviceReplacing);
        } else if (maintainStatus == 1) {
            statusView.setVisibility(View.VISIBLE);
            image.setImageResource(R.mipmap.icon_wh);
            statusTitleStr = getContext().getString(R.string.deviceMaintain);
        } else if (maintainStatus == 3) {
            statusView.setVisibility(View.VISIBLE);
            image.setImageResource(R.mipmap.image_ghysj);
            statusTitleStr = getContext().getString(R.string.deviceStatusContentTransfer);
        } else if (maintainStatus == 4) {
            statusView.setVisibility(View.VISIBLE);
            image.setImageResource(R.mipmap.image_ghysj);
            statusTitleStr = getContext().getString(R.string.deviceTransferFail);
        } else if (onlineStatus == 1) {
            statusView.setVisibility(View.VISIBLE);
            image.setImageResource(R.mipmap.icon_lx);
            statusTitleStr = getContext().getString(R.string.deviceOffLine);
        } else if (onlineStatus == 0) {
            // With onlineStatus 0, a maintainStatus of 0 hides the strip, while any other value
            // outside 1 to 6 (say 7) still shows the maintenance text.
            if (maintainStatus == 0) {
                statusView.setVisibility(View.GONE);
                return;
            } else {
                statusView.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.icon_wh);
                statusTitleStr = getContext().getString(R.string.deviceMaintain);
            }

        } else {
            // Any onlineStatus other than 0 or 1, once maintainStatus is outside 1 to 6, also
            // hides the strip.
            statusView.setVisibility(View.GONE);
            return;
        }

        // Reached only on the visible paths; the hidden paths return early and leave the previous
        // text in the gone view.
        statusTitle.setText(statusTitleStr);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ArrayList<DeviceViewBean> beans) {
        //--------所有云机Item
        View[] itemViews = new View[itemsPerRow];
        // The item layout must contain these sixteen ids; a missing one would give a null entry
        // and fail in the loop below.
        itemViews[0] = baseViewHolder.getView(R.id.layout_index0);
        itemViews[1] = baseViewHolder.getView(R.id.layout_index1);
        itemViews[2] = baseViewHolder.getView(R.id.layout_index2);
        itemViews[3] = baseViewHolder.getView(R.id.layout_index3);
        itemViews[4] = baseViewHolder.getView(R.id.layout_index4);
        itemViews[5] = baseViewHolder.getView(R.id.layout_index5);
        itemViews[6] = baseViewHolder.getView(R.id.layout_index6);
        itemViews[7] = baseViewHolder.getView(R.id.layout_index7);
        itemViews[8] = baseViewHolder.getView(R.id.layout_index8);
        itemViews[9] = baseViewHolder.getView(R.id.layout_index9);
        itemViews[10] = baseViewHolder.getView(R.id.layout_index10);
        itemViews[11] = baseViewHolder.getView(R.id.layout_index11);
        itemViews[12] = baseViewHolder.getView(R.id.layout_index12);
        itemViews[13] = baseViewHolder.getView(R.id.layout_index13);
        itemViews[14] = baseViewHolder.getView(R.id.layout_index14);
        itemViews[15] = baseViewHolder.getView(R.id.layout_index15);
        //----------------------云机Item
        View[] addPlaneViews = new View[itemsPerRow];
        //----------------------广告、添加Item-------------------------
        View[] addViews = new View[itemsPerRow];
        LinearLayout[] statusViews = new LinearLayout[itemsPerRow];
        ImageView[] statusViews1 = new ImageView[itemsPerRow];
        TextView[] statusViews2 = new TextView[itemsPerRow];
        TextView[] addTipViews = new TextView[itemsPerRow];
        ImageView[] addIvViews = new ImageView[itemsPerRow];
        //----------------------设备Item
        ImageView[] mIvs = new ImageView[itemsPerRow];
        TextView[] mNameViews = new TextView[itemsPerRow];
        View[] managerViews = new View[itemsPerRow];
        // Every slot's visibility and listeners are set on every bind because holders are recycled
        // between pages.
        for (int i = 0; i < itemsPerRow; i++) {
            addPlaneViews[i] = itemViews[i].findViewById(R.id.adapter_plane);
            addViews[i] = itemViews[i].findViewById(R.id.adapter_add);
            statusViews[i] = itemViews[i].findViewById(R.id.device_statue_llyt);
            statusViews1[i] = itemViews[i].findViewById(R.id.device_statue_iv);
            statusViews2[i] = itemViews[i].findViewById(R.id.device_statue_tv);
            mIvs[i] = itemViews[i].findViewById(R.id.adapter_img);
            addTipViews[i] = itemViews[i].findViewById(R.id.adapter_add_tip);
            addIvViews[i] = itemViews[i].findViewById(R.id.add_device_iv);
            managerViews[i] = itemViews[i].findViewById(R.id.clt_manager);
            mNameViews[i] = itemViews[i].findViewById(R.id.adapter_modify_name_tv);
            // Slots past the end of a short page are made INVISIBLE rather than GONE, so they keep
            // their space and the grid keeps its shape; the add view is also disabled.
            if (i >= beans.size()) {//多余的Item隐藏
                addPlaneViews[i].setVisibility(View.GONE);
                itemViews[i].setVisibility(View.INVISIBLE);
                addViews[i].setVisibility(View.INVISIBLE);
                statusViews[i].setVisibility(View.GONE);
                mIvs[i].setVisibility(View.INVISIBLE);
                managerViews[i].setVisibility(View.GONE);
                addViews[i].setEnabled(false);
            } else {
                DeviceViewBean deviceViewBean = beans.get(i);
                int itemType = deviceViewBean.getItemType();
                switch (itemType) {
                    case 0://增加
                        addPlaneViews[i].setVisibility(View.GONE);
                        itemViews[i].setVisibility(View.VISIBLE);
                        addViews[i].setVisibility(View.VISIBLE);
                        statusViews[i].setVisibility(View.GONE);
                        mIvs[i].setVisibility(View.GONE);
                        managerViews[i].setVisibility(View.GONE);
                        addViews[i].setEnabled(true);
                        addViews[i].setOnClickListener(DeviceListAdapter::onAddDeviceClick);
                        // Tapping the tip text, not the add view, is what reaches
                        // listener.itemAdd.
                        addTipViews[i].setOnClickListener(this::onAddTipClick);
                        addTipViews[i].setVisibility(View.VISIBLE);
                        addTipViews[i].setText(R.string.addPhone);
                        addIvViews[i].setImageResource(R.mipmap.item_device_add);
                        break;
                    case 1://设备
                        InstancePhoneRes.InstancePhone  instancePhone = deviceViewBean.getInstancePhone();
                        addPlaneViews[i].setVisibility(View.VISIBLE);
                        itemViews[i].setVisibility(View.VISIBLE);
                        addViews[i].setVisibility(View.GONE);
                        mIvs[i].setVisibility(View.VISIBLE);
                        managerViews[i].setVisibility(View.VISIBLE);
                        // Computed once per bind and captured by both lambdas below; e.g. the
                        // fourth slot of the second page gets 1 × 16 + 3 = 19.
                        int index = getItemPosition(beans) * itemsPerRow + i;// 某页某个item的index
                        itemViews[i].setOnClickListener(v->onPlaneClick(instancePhone, index, v));
                        // A long press opens the same popup as the manager button; returning true
                        // consumes the event so no click follows it.
                        itemViews[i].setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (listener != null) {
                                    listener.popupWindowClick(index, instancePhone);
                                }
                                return true;
                            }
                        });
                        // State is looked up by userPhoneId; a null result hides the status strip
                        // via updateStatusView's defaults.
                        updateStatusView(DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId()), statusViews[i], statusViews1[i], statusViews2[i]);
                        // Image fallback order: the phone's own resource bitmap, then
                        // DeviceManager's bitmap for the phone id, then the launch icon if the
                        // resource failed, else the add placeholder.
                        if (instancePhone.getResource() == null) {
                            Bitmap bitmap = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                            if (bitmap != null) {
                                mIvs[i].setImageBitmap(bitmap);
                            } else {
                                if (instancePhone.isResourceErr()) {
                                    mIvs[i].setImageResource(R.mipmap.icon_launch);
                                } else {
                                    mIvs[i].setImageResource(R.mipmap.item_device_add);
                                }
                            }
                        } else {
                            mIvs[i].setImageBitmap(instancePhone.getResource());
                        }
                        // Local copy so the background lambda captures this slot's view and not
                        // the array.
                        ImageView imageView = mIvs[i];

                        // With no network the tile keeps the image chosen above; otherwise the
                        // load runs off the main thread.
                        if (Constant.NetWorkState > 0) {
                            BackgroundExecutor.getInstance().execute(() -> loadPhoneImage(instancePhone, imageView));
                        }
                        mNameViews[i].setText(instancePhone.getPhoneName());
                        // beans is the page list this holder was bound with, which onPopupClick
                        // uses to locate the page.
                        managerViews[i].setOnClickListener(v->onPopupClick(beans, instancePhone, v));
                        break;
                    // Advertisements reuse the add layout with its tip hidden and the add icon as
                    // placeholder until the banner picture arrives.
                    case 2://广告
                        addPlaneViews[i].setVisibility(View.GONE);
                        itemViews[i].setVisibility(View.VISIBLE);
                        addTipViews[i].setVisibility(View.GONE);
                        addViews[i].setVisibility(View.VISIBLE);
                        statusViews[i].setVisibility(View.GONE);
                        mIvs[i].setVisibility(View.GONE);
                        managerViews[i].setVisibility(View.GONE);
                        addViews[i].setEnabled(true);
                        BannerBean bannerBean = deviceViewBean.getBannerBean();
                        addViews[i].setOnClickListener(v->onAdvertiseClick(beans, deviceViewBean, v));
                        addIvViews[i].setImageResource(R.mipmap.item_device_add);
                        // The banner bean is read without a null check, so advertisement items
                        // must carry one; the picture loads only for a non-empty URL while the
                        // network state is positive.
                        if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                            Glide.with(context).load(bannerBean.getPicUrl()).into(addIvViews[i]);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int positions, List<Object> payloads) {
        super.onBindViewHolder(baseViewHolder, positions, payloads);
    }


    /**
     * Storing the value triggers notifyDataSetChanged, which rebinds every page through convert.
     */
    public void setMinPass(long minPass) {
        this.minPass = minPass;
        notifyDataSetChanged();
    }
}
