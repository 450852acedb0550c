package com.smart.oem.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasalia.six.cloud.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.AccountAddLayoutBinding;
import binding.AccountItemLayoutBinding;
import binding.AccountManageLayoutBinding;
import binding.ActivityAboutusBinding;
import binding.ActivityAccountCancelBinding;
import binding.ActivityActivateCodeHistoryBinding;
import binding.ActivityActiveCodeBinding;
import binding.ActivityAgreementBinding;
import binding.ActivityAliimHelpBinding;
import binding.ActivityAuthorCodeenterBinding;
import binding.ActivityAuthorPhoneBinding;
import binding.ActivityAuthoriCodeBinding;
import binding.ActivityAuthoriDetailBinding;
import binding.ActivityAuthorimanageBinding;
import binding.ActivityBuyDeviceBinding;
import binding.ActivityChangeCloudPhoneBinding;
import binding.ActivityChooseActivationCodeDeviceBinding;
import binding.ActivityChooseTransferDevicesBinding;
import binding.ActivityComplaintFeedbackBinding;
import binding.ActivityControlGroupBinding;
import binding.ActivityDeviceCloneChooseDeviceBinding;
import binding.ActivityDeviceCloneHistoryBinding;
import binding.ActivityDeviceCloneMainBinding;
import binding.ActivityDeviceCloneTemplateBinding;
import binding.ActivityDeviceSearchBinding;
import binding.ActivityDeviceTransferBinding;
import binding.ActivityDeviceTransgerHistoryBinding;
import binding.ActivityForgetBinding;
import binding.ActivityGameSearchBinding;
import binding.ActivityGameSupportBinding;
import binding.ActivityGroupManagementBinding;
import binding.ActivityGroupSettingBinding;
import binding.ActivityGuideBinding;
import binding.ActivityLoadUrlBinding;
import binding.ActivityLoginBinding;
import binding.ActivityLogindeviceManagerBinding;
import binding.ActivityMainBinding;
import binding.ActivityManagerDeviceBinding;
import binding.ActivityMessageDetailBinding;
import binding.ActivityMessageMainBinding;
import binding.ActivityModifyPhoneBinding;
import binding.ActivityModifyPwdBinding;
import binding.ActivityMyCouponBinding;
import binding.ActivityPaymentBinding;
import binding.ActivityPersonalBinding;
import binding.ActivityRealNameCertificationBinding;
import binding.ActivityRecordlistBinding;
import binding.ActivityRenewDeviceBinding;
import binding.ActivityRenewSingleDeviceBinding;
import binding.ActivitySdkPlusBinding;
import binding.ActivitySelectDeviceBinding;
import binding.ActivitySetNewDeviceBinding;
import binding.ActivitySetNewDeviceHistoryBinding;
import binding.ActivityStartBinding;
import binding.ActivitySystemSettingBinding;
import binding.ActivityTemplateAppsBinding;
import binding.ActivityTestBinding;
import binding.ActivityUpgradeChooseDeviceBinding;
import binding.ActivityUpgradeDeviceBinding;
import binding.AdapterPhone16ItemBinding;
import binding.AdapterPhone4itemBinding;
import binding.AdapterPhone9itemBinding;
import binding.AdapterPhoneItemBinding;
import binding.AdapterPhoneItemDemoBinding;
import binding.ChooseDeviceTypePopwindowBinding;
import binding.DaySelectorPopupWindowBinding;
import binding.DialogActivateCodeRenewBinding;
import binding.DialogActivationCodeResultBinding;
import binding.DialogChooseCouponBinding;
import binding.DialogChooseDevicesBinding;
import binding.DialogDeviceTransferNoticeBinding;
import binding.DialogDeviceTransferSuccessBinding;
import binding.DialogProtocolAgreementBinding;
import binding.DialogSetNewDeviceDetailBinding;
import binding.DialogTemplateCreateTwiceConfirmBinding;
import binding.DialogWechatCustomBinding;
import binding.FragmentCloudBinding;
import binding.FragmentCloudDemoBinding;
import binding.FragmentDiscoveryBinding;
import binding.FragmentMineBinding;
import binding.IndexPopwindowBinding;
import binding.LayoutDeviceManagerIconBinding;
import binding.LayoutPhone16ItemBinding;
import binding.LayoutPhone4itemBinding;
import binding.LayoutPhone9itemBinding;
import binding.LayoutRenewDevicesBinding;
import binding.LayoutRenewOrderDetailBinding;
import binding.LayoutTitleBinding;
import binding.LayoutTitleNoStatusBarBinding;
import binding.LayoutTitleNoStatusBarWithProgressBinding;
import binding.PopupWindowIndexBinding;
import binding.PopupWindowSortBinding;

/**
 * Maps this module's layout resource ids to their binding classes in two steps. First,
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local number. Then that number
 * selects a case in one of two builder methods, which checks the root view's tag before creating
 * the binding. The constants, the lookup table, the builder cases and LayoutTags all list the same
 * 92 layouts. They must be kept in step when a layout is added, renamed or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 92 without gaps, in the same order as the lookup table and the
   * LayoutTags entries. The value decides which builder serves a layout: 1..50 go to
   * buildBindingGroupOne and 51..92 to buildBindingGroupTwo. Inserting a layout in the middle
   * renumbers every constant after it. That can push an entry across the 50 boundary, for example
   * 50 becoming 51, and its case must then move to the other builder or it is never reached.
   */
  private static final int LAYOUT_ACCOUNTADDLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTITEMLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTMANAGELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYABOUTUS = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTCANCEL = 5;

  private static final int LAYOUT_ACTIVITYACTIVATECODEHISTORY = 6;

  private static final int LAYOUT_ACTIVITYACTIVECODE = 7;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 8;

  private static final int LAYOUT_ACTIVITYALIIMHELP = 9;

  private static final int LAYOUT_ACTIVITYAUTHORCODEENTER = 10;

  private static final int LAYOUT_ACTIVITYAUTHORPHONE = 11;

  private static final int LAYOUT_ACTIVITYAUTHORICODE = 12;

  private static final int LAYOUT_ACTIVITYAUTHORIDETAIL = 13;

  private static final int LAYOUT_ACTIVITYAUTHORIMANAGE = 14;

  private static final int LAYOUT_ACTIVITYBUYDEVICE = 15;

  private static final int LAYOUT_ACTIVITYCHANGECLOUDPHONE = 16;

  private static final int LAYOUT_ACTIVITYCHOOSEACTIVATIONCODEDEVICE = 17;

  private static final int LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES = 18;

  private static final int LAYOUT_ACTIVITYCOMPLAINTFEEDBACK = 19;

  private static final int LAYOUT_ACTIVITYCONTROLGROUP = 20;

  private static final int LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE = 21;

  private static final int LAYOUT_ACTIVITYDEVICECLONEHISTORY = 22;

  private static final int LAYOUT_ACTIVITYDEVICECLONEMAIN = 23;

  private static final int LAYOUT_ACTIVITYDEVICECLONETEMPLATE = 24;

  private static final int LAYOUT_ACTIVITYDEVICESEARCH = 25;

  private static final int LAYOUT_ACTIVITYDEVICETRANSFER = 26;

  private static final int LAYOUT_ACTIVITYDEVICETRANSGERHISTORY = 27;

  private static final int LAYOUT_ACTIVITYFORGET = 28;

  private static final int LAYOUT_ACTIVITYGAMESEARCH = 29;

  private static final int LAYOUT_ACTIVITYGAMESUPPORT = 30;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 31;

  private static final int LAYOUT_ACTIVITYGROUPSETTING = 32;

  private static final int LAYOUT_ACTIVITYGUIDE = 33;

  private static final int LAYOUT_ACTIVITYLOADURL = 34;

  private static final int LAYOUT_ACTIVITYLOGIN = 35;

  private static final int LAYOUT_ACTIVITYLOGINDEVICEMANAGER = 36;

  private static final int LAYOUT_ACTIVITYMAIN = 37;

  private static final int LAYOUT_ACTIVITYMANAGERDEVICE = 38;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 39;

  private static final int LAYOUT_ACTIVITYMESSAGEMAIN = 40;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 41;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 42;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 43;

  private static final int LAYOUT_ACTIVITYPAYMENT = 44;

  private static final int LAYOUT_ACTIVITYPERSONAL = 45;

  private static final int LAYOUT_ACTIVITYREALNAMECERTIFICATION = 46;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 47;

  private static final int LAYOUT_ACTIVITYRENEWDEVICE = 48;

  private static final int LAYOUT_ACTIVITYRENEWSINGLEDEVICE = 49;

  private static final int LAYOUT_ACTIVITYSDKPLUS = 50;

  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 51;

  private static final int LAYOUT_ACTIVITYSETNEWDEVICE = 52;

  private static final int LAYOUT_ACTIVITYSETNEWDEVICEHISTORY = 53;

  private static final int LAYOUT_ACTIVITYSTART = 54;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 55;

  private static final int LAYOUT_ACTIVITYTEMPLATEAPPS = 56;

  private static final int LAYOUT_ACTIVITYTEST = 57;

  private static final int LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE = 58;

  private static final int LAYOUT_ACTIVITYUPGRADEDEVICE = 59;

  private static final int LAYOUT_ADAPTERPHONE16ITEM = 60;

  private static final int LAYOUT_ADAPTERPHONE4ITEM = 61;

  private static final int LAYOUT_ADAPTERPHONE9ITEM = 62;

  private static final int LAYOUT_ADAPTERPHONEITEM = 63;

  private static final int LAYOUT_ADAPTERPHONEITEMDEMO = 64;

  private static final int LAYOUT_CHOOSEDEVICETYPEPOPWINDOW = 65;

  private static final int LAYOUT_DAYSELECTORPOPUPWINDOW = 66;

  private static final int LAYOUT_DIALOGACTIVATECODERENEW = 67;

  private static final int LAYOUT_DIALOGACTIVATIONCODERESULT = 68;

  private static final int LAYOUT_DIALOGCHOOSECOUPON = 69;

  private static final int LAYOUT_DIALOGCHOOSEDEVICES = 70;

  private static final int LAYOUT_DIALOGDEVICETRANSFERNOTICE = 71;

  private static final int LAYOUT_DIALOGDEVICETRANSFERSUCCESS = 72;

  private static final int LAYOUT_DIALOGPROTOCOLAGREEMENT = 73;

  private static final int LAYOUT_DIALOGSETNEWDEVICEDETAIL = 74;

  private static final int LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM = 75;

  private static final int LAYOUT_DIALOGWECHATCUSTOM = 76;

  private static final int LAYOUT_FRAGMENTCLOUD = 77;

  private static final int LAYOUT_FRAGMENTCLOUDDEMO = 78;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 79;

  private static final int LAYOUT_FRAGMENTMINE = 80;

  private static final int LAYOUT_INDEXPOPWINDOW = 81;

  private static final int LAYOUT_LAYOUTDEVICEMANAGERICON = 82;

  private static final int LAYOUT_LAYOUTPHONE16ITEM = 83;

  private static final int LAYOUT_LAYOUTPHONE4ITEM = 84;

  private static final int LAYOUT_LAYOUTPHONE9ITEM = 85;

  private static final int LAYOUT_LAYOUTRENEWDEVICES = 86;

  private static final int LAYOUT_LAYOUTRENEWORDERDETAIL = 87;

  private static final int LAYOUT_LAYOUTTITLE = 88;

  private static final int LAYOUT_LAYOUTTITLENOSTATUSBAR = 89;

  private static final int LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS = 90;

  private static final int LAYOUT_POPUPWINDOWINDEX = 91;

  private static final int LAYOUT_POPUPWINDOWSORT = 92;

  /**
   * Key is the layout resource id, value the local number. The initial size of 92 matches the
   * number of put calls below; extra entries would only cost a reallocation.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Runs once, when the class is initialised, so the table is filled before any getDataBinder
    // call can read it. Resource ids differ per layout. A repeated key would overwrite the earlier
    // entry and leave that entry's local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_add_layout, LAYOUT_ACCOUNTADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_layout, LAYOUT_ACCOUNTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_manage_layout, LAYOUT_ACCOUNTMANAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel, LAYOUT_ACTIVITYACCOUNTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_code_history, LAYOUT_ACTIVITYACTIVATECODEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_code, LAYOUT_ACTIVITYACTIVECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aliim_help, LAYOUT_ACTIVITYALIIMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_codeenter, LAYOUT_ACTIVITYAUTHORCODEENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_author_phone, LAYOUT_ACTIVITYAUTHORPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authori_code, LAYOUT_ACTIVITYAUTHORICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authori_detail, LAYOUT_ACTIVITYAUTHORIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorimanage, LAYOUT_ACTIVITYAUTHORIMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_device, LAYOUT_ACTIVITYBUYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_cloud_phone, LAYOUT_ACTIVITYCHANGECLOUDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_activation_code_device, LAYOUT_ACTIVITYCHOOSEACTIVATIONCODEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_transfer_devices, LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_feedback, LAYOUT_ACTIVITYCOMPLAINTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_group, LAYOUT_ACTIVITYCONTROLGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_choose_device, LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_history, LAYOUT_ACTIVITYDEVICECLONEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_main, LAYOUT_ACTIVITYDEVICECLONEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_clone_template, LAYOUT_ACTIVITYDEVICECLONETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_search, LAYOUT_ACTIVITYDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_transfer, LAYOUT_ACTIVITYDEVICETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_transger_history, LAYOUT_ACTIVITYDEVICETRANSGERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_search, LAYOUT_ACTIVITYGAMESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_support, LAYOUT_ACTIVITYGAMESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_setting, LAYOUT_ACTIVITYGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_url, LAYOUT_ACTIVITYLOADURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logindevice_manager, LAYOUT_ACTIVITYLOGINDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_device, LAYOUT_ACTIVITYMANAGERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_main, LAYOUT_ACTIVITYMESSAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_certification, LAYOUT_ACTIVITYREALNAMECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recordlist, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_device, LAYOUT_ACTIVITYRENEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_single_device, LAYOUT_ACTIVITYRENEWSINGLEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdk_plus, LAYOUT_ACTIVITYSDKPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_device, LAYOUT_ACTIVITYSETNEWDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_new_device_history, LAYOUT_ACTIVITYSETNEWDEVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_apps, LAYOUT_ACTIVITYTEMPLATEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_choose_device, LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_device, LAYOUT_ACTIVITYUPGRADEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_16_item, LAYOUT_ADAPTERPHONE16ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_4item, LAYOUT_ADAPTERPHONE4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_9item, LAYOUT_ADAPTERPHONE9ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_item, LAYOUT_ADAPTERPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_phone_item_demo, LAYOUT_ADAPTERPHONEITEMDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_device_type_popwindow, LAYOUT_CHOOSEDEVICETYPEPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_selector_popup_window, LAYOUT_DAYSELECTORPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activate_code_renew, LAYOUT_DIALOGACTIVATECODERENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activation_code_result, LAYOUT_DIALOGACTIVATIONCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_coupon, LAYOUT_DIALOGCHOOSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_devices, LAYOUT_DIALOGCHOOSEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_transfer_notice, LAYOUT_DIALOGDEVICETRANSFERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_transfer_success, LAYOUT_DIALOGDEVICETRANSFERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_agreement, LAYOUT_DIALOGPROTOCOLAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_new_device_detail, LAYOUT_DIALOGSETNEWDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_template_create_twice_confirm, LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wechat_custom, LAYOUT_DIALOGWECHATCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_demo, LAYOUT_FRAGMENTCLOUDDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_popwindow, LAYOUT_INDEXPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_manager_icon, LAYOUT_LAYOUTDEVICEMANAGERICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_16_item, LAYOUT_LAYOUTPHONE16ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_4item, LAYOUT_LAYOUTPHONE4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_9item, LAYOUT_LAYOUTPHONE9ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_renew_devices, LAYOUT_LAYOUTRENEWDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_renew_order_detail, LAYOUT_LAYOUTRENEWORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_no_status_bar, LAYOUT_LAYOUTTITLENOSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_no_status_bar_with_progress, LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_index, LAYOUT_POPUPWINDOWINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_sort, LAYOUT_POPUPWINDOWSORT);
  }

  /**
   * Returns the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts. For a registered layout, the root view's tag decides the outcome: a missing
   * tag throws RuntimeException, a wrong tag throws IllegalArgumentException from the builder, and
   * a matching tag yields a new binding instance on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a resource id it does not hold, and the local numbers start
    // at 1. A result of 0 can therefore only mean the layout is not handled by this mapper. A
    // layout given local number 0 would fail the check below, look exactly like an unknown layout,
    // and never get a binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag fails here with a RuntimeException,
      // before any builder runs. A tag that is present but wrong fails later, inside the builder,
      // with IllegalArgumentException instead. The two failures can therefore be told apart by
      // exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into builder methods of 50 entries each
      int index = (localizedLayoutId-1) / 50;
      // The builder is picked from the local number, not from the resource id. (n - 1) / 50 gives
      // 0 for 1..50 and 1 for 51..100. So 50 gives 49 / 50 = 0 and goes to group one, 51 gives 50
      // / 50 = 1 and goes to group two, and the highest entry, 92, gives 91 / 50 = 1. A local
      // number of 101 or more would give index 2, match neither case and fall through to the final
      // return null without any exception. Growing the table past 100 layouts therefore needs a
      // third builder and a matching case here.
      switch(index) {
        case 0: {
          return buildBindingGroupOne(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return buildBindingGroupTwo(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null means the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or that its local number
    // fell outside both builder groups. No exception is raised in either case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so no tag is read and nothing is
    // thrown even for a registered layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not looked at.
      final Object tag = views[0].getTag();
      // Same missing-tag rule as the single-view overload, with the same RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends here with null. For a registered layout, the only effect of this method is
    // the exception thrown when the first view has no tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag that is not in the map. Callers cannot tell
    // the two cases apart from the result.
    if (tag == null) {
      return 0;
    }
    // This is the first access that initialises LayoutTags, so the 92-entry map is built on the
    // first call to getLayoutId rather than when the outer class loads.
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    // The null check keeps an unknown tag from unboxing null into a NullPointerException. Unknown
    // tags get 0, like a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so every id other than 0 and 1
    // yields null. The first call also initialises BrNames.
    String tmpVal = BrNames.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 4 matches the four mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.smart.oem.basemodule.DataBinderMapperImpl());
    result.add(new com.smart.oem.sdk.plus.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local numbers 1..50. The view tag must equal "layout/<layout name>_0"
   * exactly. A tag of any other value fails, and so does a tag that is not a String, because
   * String.equals returns false for a non-String argument. Either way the method throws
   * IllegalArgumentException naming the expected layout and the received tag. A number outside
   * 1..50 matches no case and returns null. The method is public, so it can also be called
   * directly, without the range routing in getDataBinder.
   */
  public final ViewDataBinding buildBindingGroupOne(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOUNTADDLAYOUT: {
        // The tag must be this exact string: "layout/", then the resource name, then "_0". Every
        // layout in this class accepts only the _0 form. The same string is stored in LayoutTags.
        if ("layout/account_add_layout_0".equals(tag)) {
          return new AccountAddLayoutBinding(bindingComponent, view);
        }
        // Reached when the tag is present but names another layout or is not a String. String
        // concatenation calls the tag's toString, so the message shows whatever object was set.
        throw new IllegalArgumentException("The tag for account_add_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTITEMLAYOUT: {
        if ("layout/account_item_layout_0".equals(tag)) {
          return new AccountItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTMANAGELAYOUT: {
        if ("layout/account_manage_layout_0".equals(tag)) {
          return new AccountManageLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_manage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_aboutus_0".equals(tag)) {
          return new ActivityAboutusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTCANCEL: {
        if ("layout/activity_account_cancel_0".equals(tag)) {
          return new ActivityAccountCancelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVATECODEHISTORY: {
        if ("layout/activity_activate_code_history_0".equals(tag)) {
          return new ActivityActivateCodeHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_activate_code_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVECODE: {
        if ("layout/activity_active_code_0".equals(tag)) {
          return new ActivityActiveCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALIIMHELP: {
        if ("layout/activity_aliim_help_0".equals(tag)) {
          return new ActivityAliimHelpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aliim_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORCODEENTER: {
        if ("layout/activity_author_codeenter_0".equals(tag)) {
          return new ActivityAuthorCodeenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_codeenter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORPHONE: {
        if ("layout/activity_author_phone_0".equals(tag)) {
          return new ActivityAuthorPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORICODE: {
        if ("layout/activity_authori_code_0".equals(tag)) {
          return new ActivityAuthoriCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authori_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIDETAIL: {
        if ("layout/activity_authori_detail_0".equals(tag)) {
          return new ActivityAuthoriDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authori_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORIMANAGE: {
        if ("layout/activity_authorimanage_0".equals(tag)) {
          return new ActivityAuthorimanageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_authorimanage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYDEVICE: {
        if ("layout/activity_buy_device_0".equals(tag)) {
          return new ActivityBuyDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGECLOUDPHONE: {
        if ("layout/activity_change_cloud_phone_0".equals(tag)) {
          return new ActivityChangeCloudPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_cloud_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEACTIVATIONCODEDEVICE: {
        if ("layout/activity_choose_activation_code_device_0".equals(tag)) {
          return new ActivityChooseActivationCodeDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_activation_code_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETRANSFERDEVICES: {
        if ("layout/activity_choose_transfer_devices_0".equals(tag)) {
          return new ActivityChooseTransferDevicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_transfer_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTFEEDBACK: {
        if ("layout/activity_complaint_feedback_0".equals(tag)) {
          return new ActivityComplaintFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLGROUP: {
        if ("layout/activity_control_group_0".equals(tag)) {
          return new ActivityControlGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONECHOOSEDEVICE: {
        if ("layout/activity_device_clone_choose_device_0".equals(tag)) {
          return new ActivityDeviceCloneChooseDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_choose_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONEHISTORY: {
        if ("layout/activity_device_clone_history_0".equals(tag)) {
          return new ActivityDeviceCloneHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONEMAIN: {
        if ("layout/activity_device_clone_main_0".equals(tag)) {
          return new ActivityDeviceCloneMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECLONETEMPLATE: {
        if ("layout/activity_device_clone_template_0".equals(tag)) {
          return new ActivityDeviceCloneTemplateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_clone_template is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESEARCH: {
        if ("layout/activity_device_search_0".equals(tag)) {
          return new ActivityDeviceSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETRANSFER: {
        if ("layout/activity_device_transfer_0".equals(tag)) {
          return new ActivityDeviceTransferBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETRANSGERHISTORY: {
        if ("layout/activity_device_transger_history_0".equals(tag)) {
          return new ActivityDeviceTransgerHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_transger_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGET: {
        if ("layout/activity_forget_0".equals(tag)) {
          return new ActivityForgetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESEARCH: {
        if ("layout/activity_game_search_0".equals(tag)) {
          return new ActivityGameSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMESUPPORT: {
        if ("layout/activity_game_support_0".equals(tag)) {
          return new ActivityGameSupportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
        if ("layout/activity_group_management_0".equals(tag)) {
          return new ActivityGroupManagementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPSETTING: {
        if ("layout/activity_group_setting_0".equals(tag)) {
          return new ActivityGroupSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADURL: {
        if ("layout/activity_load_url_0".equals(tag)) {
          return new ActivityLoadUrlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_url is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINDEVICEMANAGER: {
        if ("layout/activity_logindevice_manager_0".equals(tag)) {
          return new ActivityLogindeviceManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logindevice_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGERDEVICE: {
        if ("layout/activity_manager_device_0".equals(tag)) {
          return new ActivityManagerDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEMAIN: {
        if ("layout/activity_message_main_0".equals(tag)) {
          return new ActivityMessageMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPHONE: {
        if ("layout/activity_modify_phone_0".equals(tag)) {
          return new ActivityModifyPhoneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPWD: {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ActivityModifyPwdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOUPON: {
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONAL: {
        if ("layout/activity_personal_0".equals(tag)) {
          return new ActivityPersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMECERTIFICATION: {
        if ("layout/activity_real_name_certification_0".equals(tag)) {
          return new ActivityRealNameCertificationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_certification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORDLIST: {
        if ("layout/activity_recordlist_0".equals(tag)) {
          return new ActivityRecordlistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recordlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWDEVICE: {
        if ("layout/activity_renew_device_0".equals(tag)) {
          return new ActivityRenewDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRENEWSINGLEDEVICE: {
        if ("layout/activity_renew_single_device_0".equals(tag)) {
          return new ActivityRenewSingleDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_renew_single_device is invalid. Received: " + tag);
      }
      // Local number 50, the last one in group one. The next layout, activity_select_device with
      // local number 51, is handled by buildBindingGroupTwo.
      case  LAYOUT_ACTIVITYSDKPLUS: {
        if ("layout/activity_sdk_plus_0".equals(tag)) {
          return new ActivitySdkPlusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sdk_plus is invalid. Received: " + tag);
      }
    }
    // Reached only for local numbers this group has no case for, such as 51..92. getDataBinder
    // never sends those numbers here, so only a direct call can get this null.
    return null;
  }

  /**
   * Same contract as buildBindingGroupOne, for local numbers 51..92. A number from the first group
   * returns null here rather than throwing.
   */
  public final ViewDataBinding buildBindingGroupTwo(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51, the first of this group. (51 - 1) / 50 = 1 routes it here from
      // getDataBinder.
      case  LAYOUT_ACTIVITYSELECTDEVICE: {
        if ("layout/activity_select_device_0".equals(tag)) {
          return new ActivitySelectDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWDEVICE: {
        if ("layout/activity_set_new_device_0".equals(tag)) {
          return new ActivitySetNewDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEWDEVICEHISTORY: {
        if ("layout/activity_set_new_device_history_0".equals(tag)) {
          return new ActivitySetNewDeviceHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_device_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMSETTING: {
        if ("layout/activity_system_setting_0".equals(tag)) {
          return new ActivitySystemSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEMPLATEAPPS: {
        if ("layout/activity_template_apps_0".equals(tag)) {
          return new ActivityTemplateAppsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_template_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADECHOOSEDEVICE: {
        if ("layout/activity_upgrade_choose_device_0".equals(tag)) {
          return new ActivityUpgradeChooseDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_choose_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEDEVICE: {
        if ("layout/activity_upgrade_device_0".equals(tag)) {
          return new ActivityUpgradeDeviceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONE16ITEM: {
        if ("layout/adapter_phone_16_item_0".equals(tag)) {
          return new AdapterPhone16ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_16_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONE4ITEM: {
        if ("layout/adapter_phone_4item_0".equals(tag)) {
          return new AdapterPhone4itemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_4item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONE9ITEM: {
        if ("layout/adapter_phone_9item_0".equals(tag)) {
          return new AdapterPhone9itemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_9item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONEITEM: {
        if ("layout/adapter_phone_item_0".equals(tag)) {
          return new AdapterPhoneItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPHONEITEMDEMO: {
        if ("layout/adapter_phone_item_demo_0".equals(tag)) {
          return new AdapterPhoneItemDemoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_phone_item_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEDEVICETYPEPOPWINDOW: {
        if ("layout/choose_device_type_popwindow_0".equals(tag)) {
          return new ChooseDeviceTypePopwindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for choose_device_type_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_DAYSELECTORPOPUPWINDOW: {
        if ("layout/day_selector_popup_window_0".equals(tag)) {
          return new DaySelectorPopupWindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for day_selector_popup_window is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVATECODERENEW: {
        if ("layout/dialog_activate_code_renew_0".equals(tag)) {
          return new DialogActivateCodeRenewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activate_code_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACTIVATIONCODERESULT: {
        if ("layout/dialog_activation_code_result_0".equals(tag)) {
          return new DialogActivationCodeResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activation_code_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECOUPON: {
        if ("layout/dialog_choose_coupon_0".equals(tag)) {
          return new DialogChooseCouponBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEDEVICES: {
        if ("layout/dialog_choose_devices_0".equals(tag)) {
          return new DialogChooseDevicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICETRANSFERNOTICE: {
        if ("layout/dialog_device_transfer_notice_0".equals(tag)) {
          return new DialogDeviceTransferNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_transfer_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICETRANSFERSUCCESS: {
        if ("layout/dialog_device_transfer_success_0".equals(tag)) {
          return new DialogDeviceTransferSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_transfer_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROTOCOLAGREEMENT: {
        if ("layout/dialog_protocol_agreement_0".equals(tag)) {
          return new DialogProtocolAgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_protocol_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETNEWDEVICEDETAIL: {
        if ("layout/dialog_set_new_device_detail_0".equals(tag)) {
          return new DialogSetNewDeviceDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_new_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTEMPLATECREATETWICECONFIRM: {
        if ("layout/dialog_template_create_twice_confirm_0".equals(tag)) {
          return new DialogTemplateCreateTwiceConfirmBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_template_create_twice_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWECHATCUSTOM: {
        if ("layout/dialog_wechat_custom_0".equals(tag)) {
          return new DialogWechatCustomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wechat_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUD: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new FragmentCloudBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDDEMO: {
        if ("layout/fragment_cloud_demo_0".equals(tag)) {
          return new FragmentCloudDemoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_demo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new FragmentDiscoveryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_INDEXPOPWINDOW: {
        if ("layout/index_popwindow_0".equals(tag)) {
          return new IndexPopwindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for index_popwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICEMANAGERICON: {
        if ("layout/layout_device_manager_icon_0".equals(tag)) {
          return new LayoutDeviceManagerIconBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_manager_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONE16ITEM: {
        if ("layout/layout_phone_16_item_0".equals(tag)) {
          return new LayoutPhone16ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_16_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONE4ITEM: {
        if ("layout/layout_phone_4item_0".equals(tag)) {
          return new LayoutPhone4itemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_4item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHONE9ITEM: {
        if ("layout/layout_phone_9item_0".equals(tag)) {
          return new LayoutPhone9itemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_9item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRENEWDEVICES: {
        if ("layout/layout_renew_devices_0".equals(tag)) {
          return new LayoutRenewDevicesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_renew_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRENEWORDERDETAIL: {
        if ("layout/layout_renew_order_detail_0".equals(tag)) {
          return new LayoutRenewOrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_renew_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLE: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLENOSTATUSBAR: {
        if ("layout/layout_title_no_status_bar_0".equals(tag)) {
          return new LayoutTitleNoStatusBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_no_status_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTITLENOSTATUSBARWITHPROGRESS: {
        if ("layout/layout_title_no_status_bar_with_progress_0".equals(tag)) {
          return new LayoutTitleNoStatusBarWithProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_no_status_bar_with_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWINDEX: {
        if ("layout/popup_window_index_0".equals(tag)) {
          return new PopupWindowIndexBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_index is invalid. Received: " + tag);
      }
      // Local number 92, the highest value. (92 - 1) / 50 = 1 keeps it in this group.
      case  LAYOUT_POPUPWINDOWSORT: {
        if ("layout/popup_window_sort_0".equals(tag)) {
          return new PopupWindowSortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_sort is invalid. Received: " + tag);
      }
    }
    // Reached for numbers outside 51..92, such as 1..50. getDataBinder routes those to
    // buildBindingGroupOne instead.
    return null;
  }

  /**
   * Maps binding-variable ids to their names, for convertBrIdToString. Id 0 is "_all" and id 1 is
   * "viewModel". The capacity of 2 matches these two entries. Initialised on first access, not
   * with the outer class.
   */
  public static class BrNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }
  }

  /**
   * The reverse of the tag checks in the builders: each tag string maps to its layout resource id,
   * for getLayoutId. Every key must be spelled exactly like the string its builder compares
   * against. Otherwise getLayoutId can find a layout whose view getDataBinder then rejects, or the
   * reverse. Being a nested class, it is initialised on the first access to layoutTags, not when
   * the outer class loads.
   */
  public static class LayoutTags {
    /**
     * new HashMap(92) rounds the table up to 128 buckets, with a resize threshold of 128 * 0.75 =
     * 96. All 92 tags therefore fit without rehashing. Going past 96 entries only costs one
     * resize.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(92);

    static {
      // Keys include the "_0" suffix used by the builder checks. A tag missing from this map makes
      // getLayoutId return 0 for it.
      layoutTags.put("layout/account_add_layout_0", R.layout.account_add_layout);
      layoutTags.put("layout/account_item_layout_0", R.layout.account_item_layout);
      layoutTags.put("layout/account_manage_layout_0", R.layout.account_manage_layout);
      layoutTags.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      layoutTags.put("layout/activity_account_cancel_0", R.layout.activity_account_cancel);
      layoutTags.put("layout/activity_activate_code_history_0", R.layout.activity_activate_code_history);
      layoutTags.put("layout/activity_active_code_0", R.layout.activity_active_code);
      layoutTags.put("layout/activity_agreement_0", R.layout.activity_agreement);
      layoutTags.put("layout/activity_aliim_help_0", R.layout.activity_aliim_help);
      layoutTags.put("layout/activity_author_codeenter_0", R.layout.activity_author_codeenter);
      layoutTags.put("layout/activity_author_phone_0", R.layout.activity_author_phone);
      layoutTags.put("layout/activity_authori_code_0", R.layout.activity_authori_code);
      layoutTags.put("layout/activity_authori_detail_0", R.layout.activity_authori_detail);
      layoutTags.put("layout/activity_authorimanage_0", R.layout.activity_authorimanage);
      layoutTags.put("layout/activity_buy_device_0", R.layout.activity_buy_device);
      layoutTags.put("layout/activity_change_cloud_phone_0", R.layout.activity_change_cloud_phone);
      layoutTags.put("layout/activity_choose_activation_code_device_0", R.layout.activity_choose_activation_code_device);
      layoutTags.put("layout/activity_choose_transfer_devices_0", R.layout.activity_choose_transfer_devices);
      layoutTags.put("layout/activity_complaint_feedback_0", R.layout.activity_complaint_feedback);
      layoutTags.put("layout/activity_control_group_0", R.layout.activity_control_group);
      layoutTags.put("layout/activity_device_clone_choose_device_0", R.layout.activity_device_clone_choose_device);
      layoutTags.put("layout/activity_device_clone_history_0", R.layout.activity_device_clone_history);
      layoutTags.put("layout/activity_device_clone_main_0", R.layout.activity_device_clone_main);
      layoutTags.put("layout/activity_device_clone_template_0", R.layout.activity_device_clone_template);
      layoutTags.put("layout/activity_device_search_0", R.layout.activity_device_search);
      layoutTags.put("layout/activity_device_transfer_0", R.layout.activity_device_transfer);
      layoutTags.put("layout/activity_device_transger_history_0", R.layout.activity_device_transger_history);
      layoutTags.put("layout/activity_forget_0", R.layout.activity_forget);
      layoutTags.put("layout/activity_game_search_0", R.layout.activity_game_search);
      layoutTags.put("layout/activity_game_support_0", R.layout.activity_game_support);
      layoutTags.put("layout/activity_group_management_0", R.layout.activity_group_management);
      layoutTags.put("layout/activity_group_setting_0", R.layout.activity_group_setting);
      layoutTags.put("layout/activity_guide_0", R.layout.activity_guide);
      layoutTags.put("layout/activity_load_url_0", R.layout.activity_load_url);
      layoutTags.put("layout/activity_login_0", R.layout.activity_login);
      layoutTags.put("layout/activity_logindevice_manager_0", R.layout.activity_logindevice_manager);
      layoutTags.put("layout/activity_main_0", R.layout.activity_main);
      layoutTags.put("layout/activity_manager_device_0", R.layout.activity_manager_device);
      layoutTags.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      layoutTags.put("layout/activity_message_main_0", R.layout.activity_message_main);
      layoutTags.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
      layoutTags.put("layout/activity_modify_pwd_0", R.layout.activity_modify_pwd);
      layoutTags.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
      layoutTags.put("layout/activity_payment_0", R.layout.activity_payment);
      layoutTags.put("layout/activity_personal_0", R.layout.activity_personal);
      layoutTags.put("layout/activity_real_name_certification_0", R.layout.activity_real_name_certification);
      layoutTags.put("layout/activity_recordlist_0", R.layout.activity_recordlist);
      layoutTags.put("layout/activity_renew_device_0", R.layout.activity_renew_device);
      layoutTags.put("layout/activity_renew_single_device_0", R.layout.activity_renew_single_device);
      layoutTags.put("layout/activity_sdk_plus_0", R.layout.activity_sdk_plus);
      layoutTags.put("layout/activity_select_device_0", R.layout.activity_select_device);
      layoutTags.put("layout/activity_set_new_device_0", R.layout.activity_set_new_device);
      layoutTags.put("layout/activity_set_new_device_history_0", R.layout.activity_set_new_device_history);
      layoutTags.put("layout/activity_start_0", R.layout.activity_start);
      layoutTags.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      layoutTags.put("layout/activity_template_apps_0", R.layout.activity_template_apps);
      layoutTags.put("layout/activity_test_0", R.layout.activity_test);
      layoutTags.put("layout/activity_upgrade_choose_device_0", R.layout.activity_upgrade_choose_device);
      layoutTags.put("layout/activity_upgrade_device_0", R.layout.activity_upgrade_device);
      layoutTags.put("layout/adapter_phone_16_item_0", R.layout.adapter_phone_16_item);
      layoutTags.put("layout/adapter_phone_4item_0", R.layout.adapter_phone_4item);
      layoutTags.put("layout/adapter_phone_9item_0", R.layout.adapter_phone_9item);
      layoutTags.put("layout/adapter_phone_item_0", R.layout.adapter_phone_item);
      layoutTags.put("layout/adapter_phone_item_demo_0", R.layout.adapter_phone_item_demo);
      layoutTags.put("layout/choose_device_type_popwindow_0", R.layout.choose_device_type_popwindow);
      layoutTags.put("layout/day_selector_popup_window_0", R.layout.day_selector_popup_window);
      layoutTags.put("layout/dialog_activate_code_renew_0", R.layout.dialog_activate_code_renew);
      layoutTags.put("layout/dialog_activation_code_result_0", R.layout.dialog_activation_code_result);
      layoutTags.put("layout/dialog_choose_coupon_0", R.layout.dialog_choose_coupon);
      layoutTags.put("layout/dialog_choose_devices_0", R.layout.dialog_choose_devices);
      layoutTags.put("layout/dialog_device_transfer_notice_0", R.layout.dialog_device_transfer_notice);
      layoutTags.put("layout/dialog_device_transfer_success_0", R.layout.dialog_device_transfer_success);
      layoutTags.put("layout/dialog_protocol_agreement_0", R.layout.dialog_protocol_agreement);
      layoutTags.put("layout/dialog_set_new_device_detail_0", R.layout.dialog_set_new_device_detail);
      layoutTags.put("layout/dialog_template_create_twice_confirm_0", R.layout.dialog_template_create_twice_confirm);
      layoutTags.put("layout/dialog_wechat_custom_0", R.layout.dialog_wechat_custom);
      layoutTags.put("layout/fragment_cloud_0", R.layout.fragment_cloud);
      layoutTags.put("layout/fragment_cloud_demo_0", R.layout.fragment_cloud_demo);
      layoutTags.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
      layoutTags.put("layout/fragment_mine_0", R.layout.fragment_mine);
      layoutTags.put("layout/index_popwindow_0", R.layout.index_popwindow);
      layoutTags.put("layout/layout_device_manager_icon_0", R.layout.layout_device_manager_icon);
      layoutTags.put("layout/layout_phone_16_item_0", R.layout.layout_phone_16_item);
      layoutTags.put("layout/layout_phone_4item_0", R.layout.layout_phone_4item);
      layoutTags.put("layout/layout_phone_9item_0", R.layout.layout_phone_9item);
      layoutTags.put("layout/layout_renew_devices_0", R.layout.layout_renew_devices);
      layoutTags.put("layout/layout_renew_order_detail_0", R.layout.layout_renew_order_detail);
      layoutTags.put("layout/layout_title_0", R.layout.layout_title);
      layoutTags.put("layout/layout_title_no_status_bar_0", R.layout.layout_title_no_status_bar);
      layoutTags.put("layout/layout_title_no_status_bar_with_progress_0", R.layout.layout_title_no_status_bar_with_progress);
      layoutTags.put("layout/popup_window_index_0", R.layout.popup_window_index);
      layoutTags.put("layout/popup_window_sort_0", R.layout.popup_window_sort);
    }
  }
}
