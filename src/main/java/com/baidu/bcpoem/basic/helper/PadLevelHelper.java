package com.baidu.bcpoem.basic.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.bcpoem.basic.SingletonHolder;
import com.baidu.bcpoem.basic.bean.PadBean;
import com.baidu.bcpoem.basic.bean.PadGradeIconBean;
import com.baidu.packagesdk.R;

import java.util.List;

public class PadLevelHelper {


    /**
     * A null pad gives the plain VIP drawable. Otherwise the call delegates with the pad's type,
     * grade name and free flag.
     */
    public static int getPadIcon(PadBean mCurrentPad) {

        if (mCurrentPad == null) return R.drawable.basic_icon_pad_vip;

        return getPadIcon(mCurrentPad.getPadType(), mCurrentPad.getGradeName(), mCurrentPad.getIsFree());
    }

    /**
     * Starts from the VIP drawable, which stays the result for any type other than "ANDROID" or
     * "IOS", null included. For example, ("ANDROID", "GVIP", 0) gives basic_icon_pad_gvip, while
     * ("ANDROID", "GVIP", 1) gives basic_icon_free_pad_gvip.
     */
    public static int getPadIcon(String type, String grade, int isFree) {
        int defaultGradeIcon = R.drawable.basic_icon_pad_vip;

        if ("ANDROID".equals(type)) {
            if (grade == null) grade = "";
            // Only an isFree of exactly 1 selects the free icons. Any other value, such as 0 or 2,
            // takes the paid branch.
            if (isFree == 1) {
                // A null grade is switched on as an empty name, because Java cannot switch on a
                // null String. A null type never gets this far.
                switch (grade) {
                    case "VIP":
                        defaultGradeIcon = R.drawable.basic_icon_free_pad_vip;
                        break;
                    case "GVIP":
                        defaultGradeIcon = R.drawable.basic_icon_free_pad_gvip;
                        break;
                    case "KVIP":
                        defaultGradeIcon = R.drawable.basic_icon_free_pad_kvip;
                        break;
                    // On free pads any unlisted grade, an empty or null one included, maps to the
                    // experience icon.
                    default:
                        defaultGradeIcon = R.drawable.basic_icon_free_pad_experience;

                }
            } else {

                switch (grade) {
                    // VIP and unlisted grades fall through here and keep the initial VIP drawable.
                    case "VIP":

                        break;
                    case "GVIP":
                        defaultGradeIcon = R.drawable.basic_icon_pad_gvip;
                        break;
                    case "KVIP":
                        defaultGradeIcon = R.drawable.basic_icon_pad_kvip;
                        break;
                }
            }
        } else if ("IOS".equals(type)) {
            // equals is called on the literal, so a null grade is allowed here. Any grade other
            // than GVIP or KVIP gets the iOS VIP icon.
            defaultGradeIcon = "VIP".equals(
                    grade) ?
                    R.drawable.basic_icon_pad_ios_vip :
                    "GVIP".equals(grade) ?
                            R.drawable.basic_icon_pad_ios_gvip :
                            "KVIP".equals(grade) ?
                                    R.drawable.basic_icon_pad_ios_kvip : R.drawable.basic_icon_pad_ios_vip;
        }

        return defaultGradeIcon;
    }

    /**
     * Returns the URL of the first "instance_grade_icon2" entry whose URL is non-empty; later
     * duplicates are ignored. A null or empty list goes straight to the fallback.
     */
    public static Uri getPadIconUri(List<PadGradeIconBean> list) {

        if (list != null && list.size() > 0) {

            for (PadGradeIconBean bean : list) {
                if (bean != null) {
                    if (TextUtils.equals(bean.getName(), "instance_grade_icon2")) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            return Uri.parse(bean.getUrl());
                        }
                    }
                }
            }

        }
        // The fallback path is the numeric resource id. SingletonHolder.application must already
        // be set, since it is dereferenced here.
        return Uri.parse("res://" + SingletonHolder.application.getPackageName() + "/" + R.drawable.basic_icon_device_vip);
    }

    /**
     * Uses the same lookup for "instance_grade_icon3", with the same VIP device drawable as
     * fallback.
     */
    public static Uri getPadRenewSelectIconUri(List<PadGradeIconBean> list) {

        if (list != null && list.size() > 0) {

            for (PadGradeIconBean bean : list) {
                if (bean != null) {
                    if (TextUtils.equals(bean.getName(), "instance_grade_icon3")) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {

                            return Uri.parse(bean.getUrl());

                        }
                    }
                }
            }

        }
        return Uri.parse("res://" + SingletonHolder.application.getPackageName() + "/" + R.drawable.basic_icon_device_vip);
    }


    /**
     * Uses the same lookup for "instance_grade_icon4", but falls back to the grey device drawable.
     */
    public static Uri getPadRenewUnselectIconUri(List<PadGradeIconBean> list) {

        if (list != null && list.size() > 0) {

            for (PadGradeIconBean bean : list) {
                if (bean != null) {
                    if (TextUtils.equals(bean.getName(), "instance_grade_icon4")) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {

                            return Uri.parse(bean.getUrl());

                        }
                    }
                }
            }

        }
        return Uri.parse("res://" + SingletonHolder.application.getPackageName() + "/" + R.drawable.basic_icon_device_grey_vip);
    }

    /**
     * Unlisted names keep the VIP device drawable. name must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public static int getPadSmallIcon(String name) {
        int defaultGradeIcon = R.drawable.basic_icon_device_vip;

        switch (name) {
            case "GVIP":
                defaultGradeIcon = R.drawable.basic_icon_device_gvip;
                break;
            case "KVIP":
                defaultGradeIcon = R.drawable.basic_icon_device_kvip;
                break;
            case "VIP":
                defaultGradeIcon = R.drawable.basic_icon_device_vip;

                break;
        }
        return defaultGradeIcon;
    }

    /**
     * Uses the same lookup for "instance_grade_icon1", with the VIP device drawable as fallback.
     */
    public static Uri getPadSmallIconUri(List<PadGradeIconBean> list) {
        if (list != null && list.size() > 0) {

            for (PadGradeIconBean bean : list) {
                if (bean != null) {
                    if (TextUtils.equals(bean.getName(), "instance_grade_icon1")) {
                        if (!TextUtils.isEmpty(bean.getUrl())) {

                            return Uri.parse(bean.getUrl());

                        }
                    }
                }
            }

        }
        return Uri.parse("res://" + SingletonHolder.application.getPackageName() + "/" + R.drawable.basic_icon_device_vip);
    }
}
