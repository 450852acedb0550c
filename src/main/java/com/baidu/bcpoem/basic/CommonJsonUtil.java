/*
 * Turns fastjson response objects into beans by reading fields from their "resultInfo" object.
 * Both methods catch every exception and return null, so a missing key, a null argument or a wrong
 * type all reach the caller as null rather than as an error.
 */
package com.baidu.bcpoem.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.bcpoem.basic.bean.GrantBean;
import com.baidu.bcpoem.basic.bean.RefundInfoBean;
import com.baidu.bcpoem.basic.bean.StandardDto;
import com.baidu.bcpoem.basic.global.ApiParseException;
import com.baidu.bcpoem.libcommon.commonutil.jsonutil.JsonParser;

import java.util.ArrayList;

public class CommonJsonUtil {

    /**
     * Builds a GrantBean from resultInfo. The constructor takes grantExpireTime after grantStatus,
     * not in the order the fields are read.
     */
    public static GrantBean grantInfo(JSONObject object) {

        try {
            JSONObject result = object;
            JSONObject resultInfo = result.getJSONObject("resultInfo");
            if (resultInfo != null) {
                String grantCode = resultInfo.getString("grantCode");
                String grantAccount = resultInfo.getString("grantAccount");
                String grantCodeExpireStatus = resultInfo.getString("grantCodeExpireStatus");
                String grantCodeExpireTime = resultInfo.getString("grantCodeExpireTime");
                String grantExpireTime = resultInfo.getString("grantExpireTime");
                String grantCodeStatus = resultInfo.getString("grantCodeStatus");
                String grantMode = resultInfo.getString("grantMode");
                String grantOperate = resultInfo.getString("grantOperate");
                String grantStatus = resultInfo.getString("grantStatus");
                String grantPadType = resultInfo.getString("grantPadType");
                GrantBean entity = new GrantBean(grantCode,grantAccount,grantCodeExpireStatus,grantCodeExpireTime,grantCodeStatus,grantMode,grantOperate,grantStatus,grantExpireTime,grantPadType);
                return entity;
            }
            // Thrown only to reach the catch below, so a missing resultInfo also ends as null.
            throw new ApiParseException("parse task error with KEY resultInfo");
        } catch (Exception e) {
            return null;
        }


    }

    /**
     * Builds a RefundInfoBean from resultInfo and its standardDtos array.
     */
    public static RefundInfoBean parseSuperVipRefund(JSONObject object) {
        try {
            JSONObject result = object;
            JSONObject resultInfo = result.getJSONObject("resultInfo");

            // getInteger returns a boxed value, so a missing useDay, svipRealFee or returnFee
            // unboxes null, throws, and makes the whole result null.
            int useDay = resultInfo.getInteger("useDay");
            int svipRealFee = resultInfo.getInteger("svipRealFee");
            int returnFee = resultInfo.getInteger("returnFee");
            String buyTime = resultInfo.getString("buyTime");
            String bankName = resultInfo.getString("bankName");
            String bankUsername = resultInfo.getString("bankUsername");
            String bankCard = resultInfo.getString("bankCard");
            String contactPhone = resultInfo.getString("contactPhone");
            String securePwd = resultInfo.getString("securePwd");
            // getIntValue and getBooleanValue default a missing key to 0 and false instead of
            // failing.
            int userPadId = resultInfo.getIntValue("userPadId");
            boolean expire = resultInfo.getBooleanValue("expire");
            String autoRenew = resultInfo.getString("autoRenew");
            JSONArray standardDtos = resultInfo.getJSONArray("standardDtos");

            // getIntValue already yields 0 for a missing refundStatus before parserInteger sees
            // it.
            int refundStatus = JsonParser.parserInteger(resultInfo.getIntValue("refundStatus"), -2);
            String handleOpinion = JsonParser.parserString(resultInfo.getString("handleOpinion"), "");
            String refundApplyTime = JsonParser.parserString(resultInfo.getString("refundApplyTime"), "");
            ArrayList<StandardDto> standardDtoList = new ArrayList<>();

            // A missing standardDtos array throws here and the method returns null; an empty array
            // gives an empty list.
            for (int i = 0; i < standardDtos.size(); i++) {
                JSONObject sObject = standardDtos.getJSONObject(i);
                String chargeStandard = sObject.getString("chargeStandard");
                String useDays = sObject.getString("useDays");
                // StandardDto takes useDays first, then chargeStandard.
                StandardDto standardDto = new StandardDto(useDays, chargeStandard);
                standardDtoList.add(standardDto);
            }

            RefundInfoBean bean = new RefundInfoBean(expire, userPadId, autoRenew, useDay, svipRealFee, returnFee, buyTime, bankName, bankUsername
                    , bankCard, contactPhone, securePwd, refundStatus, handleOpinion, refundApplyTime, standardDtoList);

            return bean;

        } catch (Exception e) {

            return null;
        }

    }
}
