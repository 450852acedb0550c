/*
 * Personal-profile screen that lets the user edit gender, birthday, location, education and
 * profession through picker dialogs and sends each change to the presenter. inflateView asks the
 * presenter for user data and builds four pickers straight away. The location picker is built
 * later, either from a cached location.xml in loadLocationData or when message 1 reaches
 * handleMessage, which first writes the three parallel location lists to that file. Each pick
 * callback returns early with a toast while userData is null; otherwise it updates a TextView,
 * sets the matching userData field and calls saveUserData. The presenter is cast to BuilderMarker
 * throughout, so it must implement that interface.
 */
package com.baidu.bcpoem.core.user.view.impl;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import presenter.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.bcpoem.base.uibase.fragment.BaseMvpFragment;
import com.baidu.bcpoem.base.uibase.mvp.AbsPresenter;
import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.ProvinceBean;
import com.baidu.bcpoem.core.user.bean.UserDataBean;
import com.baidu.bcpoem.libcommon.commonutil.ClickUtil;
import com.baidu.bcpoem.libcommon.commonutil.Rlog;
import com.baidu.bcpoem.libcommon.commonutil.SDCardUtil;
import com.baidu.bcpoem.libcommon.commonutil.TimeUtil;
import com.baidu.bcpoem.libcommon.sys.SystemPrintUtil;
import com.baidu.bcpoem.libcommon.uiutil.handler.BaseOuterHandler;
import com.baidu.bcpoem.libcommon.uiutil.widget.OptionsPickerView;
import com.baidu.bcpoem.libcommon.uiutil.widget.TimePickerView;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.baidu.bcpoem.libcommon.uiutil.widget.WheelView;
import com.baidu.packagesdk.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xmlpull.v1.XmlSerializer;

import util.PathUtil;
import xml.LocationXmlHandler;
import contract.BuilderMarker;

public class PersonalDataFragment extends BaseMvpFragment implements BaseOuterHandler.IMsgCallback {

    /**
     * Evaluated once, when the class is first loaded, from whatever SingletonHolder.application
     * holds at that moment.
     */
    public static final String cacheDir = SDCardUtil
            .getFilePath(SingletonHolder.application,"cache");
    /**
     * Cache file shared by loadLocationData, which reads it, and handleMessage, which overwrites
     * it.
     */
    public static final String locationXmlPath = PathUtil
            .join(cacheDir,"/location.xml");
    @BindView(R.id.user_gender)
    public TextView mUserGender;

    @BindView(R.id.user_birthday)
    public TextView mUserBirthday;

    @BindView(R.id.user_location)
    public TextView mUserLocation;

    @BindView(R.id.user_education)
    public TextView mUserEducation;

    @BindView(R.id.user_profession)
    public TextView mUserProfession;

    public OptionsPickerView genderPicker;

    public TimePickerView birthdayPicker;

    /**
     * Stays null until location data is parsed from the cache or delivered through handleMessage,
     * which is why onViewClicked null-checks every picker before showing it.
     */
    public OptionsPickerView locationPicker;

    /**
     * While this is null, every pick callback shows a toast and leaves both the labels and the
     * data unchanged.
     */
    public UserDataBean userData;

    public OptionsPickerView educationPicker;

    /**
     * Filled by initEducationPicker and handed to the picker again on every education click.
     */
    public ArrayList<String> educationList;

    public OptionsPickerView professionPicker;

    /**
     * Three parallel lists: cityNames.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of city j in that province. handleMessage and
     * updateLocationText index them together, so their shapes must match.
     */
    public ArrayList<ProvinceBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<ProvinceBean>>> districts = new ArrayList<>();

    /**
     * Delivers the message that triggers handleMessage; onDestroy clears and nulls it.
     */
    public BaseOuterHandler<PersonalDataFragment> handler = new BaseOuterHandler<>(this);


    @OnClick({R.id.user_gender_bar, R.id.user_birthday_bar, R.id.user_location_bar, R.id.user_education_bar, R.id.user_profession_bar})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any picker opens.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.user_gender_bar) {
            if (genderPicker != null) {
                genderPicker.show();
            }
        } else if (id == R.id.user_birthday_bar) {
            // Resets the wheels to the current date on each opening, so an earlier pick is not
            // preselected.
            if (birthdayPicker != null) {
                birthdayPicker.setDate(Calendar.getInstance());
                birthdayPicker.show();
            }
        } else if (id == R.id.user_location_bar) {
            // Null until location data has been loaded from the cache or received.
            if (locationPicker != null) {
                locationPicker.show();
            }
        } else if (id == R.id.user_education_bar) {
            if (educationPicker != null) {
                // The education picker was built without items, so the list is attached here
                // before it is shown.
                educationPicker.setPicker(educationList);
                educationPicker.show();
            }
        } else if (id == R.id.user_profession_bar) {
            if (professionPicker != null) {
                professionPicker.show();
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.user_fragment_personal_data;
    }

    /**
     * Requests user data first and then builds the pickers that need no remote data. The cast
     * assumes the presenter returned by initPresenter implements BuilderMarker.
     */
    @Override
    public void inflateView(View view) {
        ((BuilderMarker) mPresenter).loadUserData();
        initGenderPicker();
        initBirthdayPicker();
        initEducationPicker();
        initProfessionPicker();
    }


    @Override
    public void handleMessage(Message msg) {
        // Message 1 means the location lists are ready: they are saved to locationXmlPath, then
        // the location picker is rebuilt from them.
        if (msg.what == 1) {
            ArrayList<ProvinceBean> provinces = this.provinces;
            ArrayList<ArrayList<String>> cityNames = this.cityNames;
            ArrayList<ArrayList<ArrayList<ProvinceBean>>> districts = this.districts;
            String md5 = "";
            File file = new File(locationXmlPath);
            try {
                // createNewFile returns false if the file already exists; the FileOutputStream
                // opened below truncates it either way.
                if (!file.createNewFile()) {
                    Rlog.e("crateXmlFile","failed");
                }
            } catch (IOException e) {
                SystemPrintUtil.out(e.getMessage());
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e2) {
                SystemPrintUtil.out(e2.getMessage());
            }
            XmlSerializer xmlSerializer = Xml.newSerializer();
            try {
                try {
                    xmlSerializer.setOutput(fileOutputStream, "UTF-8");
                    // Output shape: a root holding province elements with a name, each holding
                    // city elements with a name, each holding district elements with a name and an
                    // id.
                    xmlSerializer.startTag(null, "root");
                    if (!TextUtils.isEmpty(md5)) {
                        xmlSerializer.startTag(null, "md5");
                        xmlSerializer.attribute(null, "name", md5);
                        xmlSerializer.endTag(null, "md5");
                    }
                    // The loops assume cityNames and districts have an entry for every province
                    // and city index. A shorter inner list throws IndexOutOfBoundsException, which
                    // the inner catch logs.
                    for (int i = 0; i < provinces.size(); i++) {
                        xmlSerializer.startTag(null, "province");
                        xmlSerializer.attribute(null, "name", provinces.get(i).getName());
                        for (int i2 = 0; i2 < cityNames.get(i).size(); i2++) {
                            xmlSerializer.startTag(null, "city");
                            xmlSerializer.attribute(null, "name", cityNames.get(i).get(i2));
                            for (int i3 = 0; i3 < districts.get(i).get(i2).size(); i3++) {
                                xmlSerializer.startTag(null, "district");
                                xmlSerializer.attribute(null, "name", districts.get(i).get(i2).get(i3).getPickerViewText());
                                xmlSerializer.attribute(null, "id", districts.get(i).get(i2).get(i3).getLocationId());
                                xmlSerializer.endTag(null, "district");
                            }
                            xmlSerializer.endTag(null, "city");
                        }
                        xmlSerializer.endTag(null, "province");
                    }
                    xmlSerializer.endTag(null, "root");
                    xmlSerializer.endDocument();
                    // flush pushes the buffered XML into the stream before it is closed.
                    xmlSerializer.flush();
                    assert fileOutputStream != null;
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e3) {
                            SystemPrintUtil.out(e3.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Any write error is logged and the stream closed. The file may be left
                    // partial, but the picker below is still rebuilt from the in-memory lists.
                    SystemPrintUtil.out(e.getMessage());
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e3) {
                            SystemPrintUtil.out(e3.getMessage());
                        }
                    }
                }
            } catch (Throwable th) {
                // Reached only by Throwables the inner catch does not handle, such as Errors; the
                // stream is closed before rethrowing.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e4) {
                        SystemPrintUtil.out(e4.getMessage());
                    }
                }
                throw th;
            }
            // Rebuilt on each message 1, replacing any picker made by loadLocationData; picks go
            // to onLocationPicked.
            locationPicker = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> onLocationPicked(options1, option2, options3, v))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .setContentTextSize(20)
                    .build();
            locationPicker.setPicker(this.provinces, this.cityNames, this.districts);
        }


    }

    @Override
    public AbsPresenter initPresenter() {
        // This instance is cast to BuilderMarker by inflateView, loadLocationData and
        // saveUserData.
        return new Analytics();
    }

    public final void initEducationPicker() {
        // Seven levels; the picked wheel index maps straight into this list in onEducationPicked.
        educationList = new ArrayList<>();
        educationList.add("小学");
        educationList.add("初中");
        educationList.add("高中");
        educationList.add("专科");
        educationList.add("本科（学士）");
        educationList.add("硕士研究生（硕士）");
        educationList.add("博士研究生（博士）");
        educationPicker = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> onEducationPicked(options1, options2, options3, v))
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(30)
                .build();
    }

    public final void initProfessionPicker() {
        final List<String> list = new ArrayList<>();
        list.add("党政机关");
        list.add("科研技术");
        list.add("IT/计算机/金融");
        list.add("个体商业/服务业");
        list.add("医护/制药");
        list.add("生产/制造业");
        list.add("学生");
        list.add("模特");
        list.add("其他");
        // The callback captures list, so the picked index resolves against the same strings the
        // wheel shows.
        professionPicker = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> onProfessionPicked(list, options1, options2, options3, v))
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(30)
                .build();
        professionPicker.setPicker(list);
    }

    public final void initGenderPicker() {
        final List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");

        //选项选择器
        genderPicker = new OptionsPickerView.Builder(getActivity(), (options1, options2, options3, v) -> onGenderPicked(list, options1, options2, options3, v))
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(30)
                .build();
        // options1 in onGenderPicked indexes this two-entry list: 0 for the first entry, 1 for the
        // second.
        genderPicker.setPicker(list);
    }

    public final void initBirthdayPicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; the selectable range runs from 1
        // January 1950 to today.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The month from TimeUtil is lowered by one to fit Calendar's zero-based months.
        endDate.set(TimeUtil.getYear(), TimeUtil.getMonth() - 1, TimeUtil.getDay());
        birthdayPicker = new TimePickerView.Builder(mActivity, (date, v) -> onBirthdayPicked(date,v))
                .setTextColorCenter(Color.BLACK)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * Prefers the cached location.xml. If reading or parsing throws, or the md5 check leaves
     * needFetch true, it asks the presenter through requestLocationData instead.
     */
    public final void loadLocationData() {
        // 读取缓存的location.xml，无法使用时向presenter请求数据
        boolean needFetch = true;
        InputStream inputStream = null;
        // This local handler shadows the BaseOuterHandler field of the same name.
        LocationXmlHandler handler = null;
        try {
            inputStream = new FileInputStream(locationXmlPath);
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            handler = new LocationXmlHandler();
            parser.parse(inputStream, handler);
            if ((!TextUtils.equals("", handler.md5)) && TextUtils.equals(null, handler.md5)) {
                needFetch = false;
            }
        } catch (Exception e) {
            // A missing or malformed file ends up here with needFetch still true, so the presenter
            // is asked for the data.
            SystemPrintUtil.out(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    SystemPrintUtil.out(e.getMessage());
                }
            }
        }
        if (needFetch) {
            ((BuilderMarker) mPresenter).requestLocationData();
        } else {
            // needFetch only becomes false after handler has been assigned, so this return guards
            // a case the try block cannot produce.
            if (handler == null) {
                return;
            }
            // The parsed lists replace the fields by reference, so updateLocationText indexes the
            // same data the picker displays.
            this.provinces = handler.provinces;
            this.cityNames = handler.cityNames;
            this.districts = handler.districts;
            //选项选择器
            locationPicker = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> onLocationRestored(options1, option2, options3, v))
                    .setDividerType(WheelView.DividerType.WRAP)
                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .setContentTextSize(20)
                    .build();
            locationPicker.setPicker(this.provinces, this.cityNames, this.districts);
        }
    }

    /**
     * options1 indexes list; "女" sets sex 2, and any other entry, here only "男", sets 1.
     */
    private void onGenderPicked(List<String> list, int options1, int options2, int options3, View v) {
        if (userData == null) {
            ToastHelper.show("网络异常");
            return;
        }
        String genStr = list.get(options1);
        mUserGender.setText(genStr);
        if ("女".equals(genStr)) {
            userData.setSex(2);
        } else {
            userData.setSex(1);
        }
        saveUserData();
    }

    private void onBirthdayPicked(Date date, View v) {
        if (userData == null) {
            ToastHelper.show("网络异常");
            return;
        }
        // The label and the stored birthday both use the yyyy-MM-dd pattern, so they always match.
        mUserBirthday.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
        userData.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
        saveUserData();
    }

    /**
     * Only the label and the location fields change here; updateLocationText also triggers the
     * save.
     */
    private void onLocationPicked(int options1, int option2, int options3, View v) {
        if (userData == null) {
            ToastHelper.show("网络异常");
            return;
        }
        updateLocationText(options1, option2, options3);

    }

    private void onEducationPicked(int options1, int options2, int options3, View v) {
        if (userData == null) {
            ToastHelper.show("网络异常");
            return;
        }
        // options1 is the wheel index, so for example 4 selects the fifth entry of educationList.
        mUserEducation.setText(educationList.get(options1));
        userData.setQualifications(educationList.get(options1));
        saveUserData();
    }

    private void onProfessionPicked(List<String> list, int options1, int options2, int options3, View v) {
        if (userData == null) {
            ToastHelper.show("网络异常");
            return;
        }
        mUserProfession.setText(list.get(options1));
        userData.setProfession(list.get(options1));
        saveUserData();
    }

    /**
     * Behaves like onLocationPicked, but is wired to the picker built from the cached file.
     */
    private void onLocationRestored(int options1, int option2, int options3, View v) {
        if (userData == null) {
            ToastHelper.show("网络异常");
            return;
        }
        updateLocationText(options1, option2, options3);
    }

    /**
     * Builds the label from the three wheel indexes. When the province and city names match, the
     * city is left out, giving "P" for district "--" or "P-D" otherwise. When they differ, a "--"
     * district gives "P-C" and a real district gives "PCD" with no separators.
     */
    public final void updateLocationText(int options1, int option2, int options3) {
        String locationLabel;
        if (provinces.get(options1).getPickerViewText().equals(cityNames.get(options1).get(option2))) {
            if ("--".equals(districts.get(options1).get(option2).get(options3).getPickerViewText())) {
                locationLabel = provinces.get(options1).getPickerViewText();
            } else {
                locationLabel = provinces.get(options1).getPickerViewText() + "-" + districts.get(options1).get(option2).get(options3).getPickerViewText();
            }
        } else if ("--".equals(districts.get(options1).get(option2).get(options3).getPickerViewText())) {
            locationLabel = provinces.get(options1).getPickerViewText() + "-" + cityNames.get(options1).get(option2);
        } else {
            locationLabel = provinces.get(options1).getPickerViewText() + cityNames.get(options1).get(option2) + districts.get(options1).get(option2).get(options3).getPickerViewText();
        }
        mUserLocation.setText(locationLabel);
        // The district bean carries province, city and region, so those three fields are read from
        // it rather than from the label text.
        ProvinceBean provinceBean = districts.get(options1).get(option2).get(options3);
        userData.setCity(provinceBean.getCity());
        userData.setProvince(provinceBean.getProvince());
        userData.setRegion(provinceBean.getRegion());
        saveUserData();
    }

    /**
     * This screen shows no loading indicator, so both load hooks are empty.
     */
    @Override
    public void startLoad() {
    }

    @Override
    public void endLoad() {
    }

    /**
     * Sends the whole userData object, not only the changed field; it is skipped silently when the
     * presenter or the data is missing.
     */
    public final void saveUserData() {
        if (mPresenter != null && userData != null) {
            ((BuilderMarker) mPresenter).updateUserData(userData);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Dropping pending messages stops handleMessage from running after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
