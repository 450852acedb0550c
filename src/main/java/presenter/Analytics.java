/*
 * Loads the signed-in user's personal data into the page's fields, saves an edited copy, and turns
 * the server's area tree into the three parallel lists the location picker reads. The presenter
 * writes straight into PersonalDataFragment's public fields, so both the user-data and area
 * answers first check that the view is still attached. User data is shown first and then starts
 * the page's location loading; the area answer finishes by posting to the page's handler. Errors
 * in any of the three requests are only toasted.
 */
package presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.ProvinceBean;
import com.baidu.bcpoem.basic.data.DataManager;
import com.baidu.bcpoem.basic.data.http.rxobserver.newserverapi.ObjectObserver;
import com.baidu.bcpoem.core.user.bean.UserDataBean;
import com.baidu.bcpoem.core.user.view.impl.PersonalDataFragment;
import com.baidu.bcpoem.libcommon.uiutil.widget.ToastHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import contract.BuilderMarker;

/**
 * Personal data: reads the user's data into the page, saves each change, and fetches the area tree
 * (province > city > district, each {code, name, children}) for the location picker.
 */
public class Analytics extends BuilderMarker {

    @Override
    public void loadUserData() {
        addSubscribe(DataManager.instance().getPersonUserInfo()
                .subscribeWith(new ObjectObserver<UserDataBean>("getPersonUserInfo", UserDataBean.class) {
                    @Override
                    public void onSuccess(UserDataBean data) {
                        // A null body is treated like a detached view: nothing on the page
                        // changes.
                        if (mView == null || data == null) {
                            return;
                        }
                        PersonalDataFragment view = mView;
                        view.userData = data;
                        // Sex is optional; 2 shows female and any other value, such as 1 or 0,
                        // shows male.
                        if (data.getSex() != null) {
                            view.mUserGender.setText(data.getSex() == 2 ? "女" : "男");
                        }
                        view.mUserBirthday.setText(data.getBirthday());
                        view.mUserLocation.setText(data.getUserLocation());
                        view.mUserEducation.setText(data.getQualifications());
                        view.mUserProfession.setText(data.getProfession());
                        // Location loading starts only after the user's data is on the page.
                        view.loadLocationData();
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                }));
    }

    @Override
    public void requestLocationData() {
        addSubscribe(DataManager.instance().getArea()
                .subscribeWith(new ObjectObserver<String>("getArea", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        if (mView == null || data == null) {
                            return;
                        }
                        PersonalDataFragment view = mView;
                        // Clearing first keeps a repeated load from appending a second copy of
                        // every area.
                        view.provinces.clear();
                        view.cityNames.clear();
                        view.districts.clear();
                        // Index i of provinces, cityNames and districts always refers to the same
                        // province, and districts[i][j] holds the districts of city
                        // cityNames[i][j].
                        for (Object p : JSON.parseArray(data)) {
                            JSONObject province = (JSONObject) p;
                            ArrayList<String> cities = new ArrayList<>();
                            ArrayList<ArrayList<ProvinceBean>> cityDistricts = new ArrayList<>();
                            for (Object c : children(province)) {
                                JSONObject city = (JSONObject) c;
                                ArrayList<ProvinceBean> districts = new ArrayList<>();
                                for (Object d : children(city)) {
                                    JSONObject district = (JSONObject) d;
                                    // Each district carries all three codes and a joined key;
                                    // codes 11, 1101 and 110101 give "11-1101-110101".
                                    int[] codes = {province.getIntValue("code"), city.getIntValue("code"), district.getIntValue("code")};
                                    districts.add(new ProvinceBean(district.getString("name"), "",
                                            codes[0] + "-" + codes[1] + "-" + codes[2], codes[0], codes[1], codes[2]));
                                }
                                cities.add(city.getString("name"));
                                cityDistricts.add(districts);
                            }
                            // A province with no cities is still added, with empty lists, so the
                            // indices of the three lists stay aligned.
                            view.provinces.add(new ProvinceBean(province.getString("name"), "", province.getString("code")));
                            view.cityNames.add(cities);
                            view.districts.add(cityDistricts);
                        }
                        // Message 1 is posted only after all three lists are complete.
                        view.handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                }));
    }

    /**
     * A missing children array becomes an empty one, so leaf areas need no null checks in the
     * loops.
     */
    private static JSONArray children(JSONObject area) {
        JSONArray children = area.getJSONArray("children");
        return children == null ? new JSONArray() : children;
    }

    @Override
    public void updateUserData(UserDataBean userData) {
        // The whole bean is sent as Gson JSON; success shows a "saved" toast without touching the
        // page.
        addSubscribe(DataManager.instance().saveUserInfo(new Gson().toJson(userData))
                .subscribeWith(new ObjectObserver<String>("saveUserInfo", String.class) {
                    @Override
                    public void onSuccess(String data) {
                        ToastHelper.show("保存成功");
                    }

                    @Override
                    public void onErrorCode(String errorMsg) {
                        ToastHelper.show(errorMsg);
                    }
                }));
    }
}
