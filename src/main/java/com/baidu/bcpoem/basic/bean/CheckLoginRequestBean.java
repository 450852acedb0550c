/*
 * Collects the inputs a login check may use: password and phone number, several verification
 * codes, captcha result fields, third-party authorization codes and tokens, device model, operator
 * mark and auto-login mark. It also holds the Fragment or FragmentActivity the request comes from.
 * thirdType holds one of the integer constants at the end of the class to mark the third-party
 * route.
 */
package com.baidu.bcpoem.basic.bean;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class CheckLoginRequestBean {
	/**
	 * Fields that start as an empty string return "" until set, while smsCode, challenge, seccode,
	 * validate, baiDuCode and threeNineCode start as null, so different getters give different
	 * defaults.
	 */
	private String signPwd = "";//用户密码
	private String userName = "";//手机号
	private String authCode = "";//验证码
	private String validCode = "";//验证码
	private String smsCode;//验证码
	private String challenge;//极验相关
	private String seccode;//极验相关
	private String validate;//极验相关
	private String padUnique = "";//手机唯一标识
	private String baiDuCode;//百度授权Code
	private String weixinCode = "";//微信授权Code
	private String weiboUid = "";//微博uid
	private String weiboTocken = "";//微博授权
	private String qqopenid = "";//qq授权openid
	private String qqTocken = "";//qq授权access
	private String threeNineCode;//三个九code
	/**
	 * The default 0 equals none of the WECHAT to THREE_NINE constants, which run from 1 to 5.
	 */
	private int thirdType = 0;//第三方类型
	private int verifyCodeStyle;//验证码类型
	/**
	 * Strong references to the screen objects; they stay reachable for as long as this request is
	 * referenced.
	 */
	private Fragment fragment;
	private FragmentActivity fragmentActivity;
	private String mobileModel = "";//手机型号
	private String opid = "";//运营商标志
	private String isAuto = "";//自动登录标志

	public CheckLoginRequestBean() {
		// Build.MODEL is read once here; the null branch stores an empty string, so getMobileModel
		// returns null only if null is later passed to setMobileModel.
		if (Build.MODEL != null) {
			mobileModel = Build.MODEL;
		} else {
			mobileModel = "";
		}
	}


	public String getAuthCode() {
		return authCode;
	}


	public String getBaiDuCode() {
		return baiDuCode;
	}

	public String getChallenge() {
		return challenge;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public FragmentActivity getFragmentActivity() {
		return fragmentActivity;
	}

	public void setFragmentActivity(FragmentActivity fragmentActivity) {
		this.fragmentActivity = fragmentActivity;
	}

	public String getIsAuto() {
		return isAuto;
	}

	public String getMobileModel() {
		return mobileModel;
	}

	public String getOpid() {
		return opid;
	}

	public String getPadUnique() {
		return padUnique;
	}

	public String getQqTocken() {
		return qqTocken;
	}

	public String getQqopenid() {
		return qqopenid;
	}

	public String getSeccode() {
		return seccode;
	}

	public void setSeccode(String seccode) {
		this.seccode = seccode;
	}

	public String getSignPwd() {
		return signPwd;
	}


	public String getSmsCode() {
		return smsCode;
	}

	public int getThirdType() {
		return thirdType;
	}

	public String getThreeNineCode() {
		return threeNineCode;
	}


	public String getUserName() {
		return userName;
	}

	public String getValidCode() {
		return validCode;
	}


	public String getValidate() {
		return validate;
	}

	public void setValidate(String validate) {
		this.validate = validate;
	}

	public int getVerifyCodeStyle() {
		return verifyCodeStyle;
	}

	public void setVerifyCodeStyle(int verifyCodeStyle) {
		this.verifyCodeStyle = verifyCodeStyle;
	}

	public String getWeiboTocken() {
		return weiboTocken;
	}

	public String getWeiboUid() {
		return weiboUid;
	}

	public String getWeixinCode() {
		return weixinCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}


	public void setBaiDuCode(String baiDuCode) {
		this.baiDuCode = baiDuCode;
	}

	public void setIsAuto(String isAuto) {
		this.isAuto = isAuto;
	}

	/**
	 * Replaces the model the constructor read from Build.
	 */
	public void setMobileModel(String mobileModel) {
		this.mobileModel = mobileModel;
	}


	public void setOpid(String opid) {
		this.opid = opid;
	}

	public void setPadUnique(String padUnique) {
		this.padUnique = padUnique;
	}

	public void setQqTocken(String qqTocken) {
		this.qqTocken = qqTocken;
	}

	public void setQqopenid(String qqopenid) {
		this.qqopenid = qqopenid;
	}

	public void setSignPwd(String signPwd) {
		this.signPwd = signPwd;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	public void setThirdType(int thirdType) {
		this.thirdType = thirdType;
	}

	public void setThreeNineCode(String threeNineCode) {
		this.threeNineCode = threeNineCode;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}

	public void setWeiboTocken(String weiboTocken) {
		this.weiboTocken = weiboTocken;
	}

	public void setWeiboUid(String weiboUid) {
		this.weiboUid = weiboUid;
	}

	public void setWeixinCode(String weixinCode) {
		this.weixinCode = weixinCode;
	}

	/**
	 * Values for thirdType, one per third-party route; they are plain ints, so setThirdType
	 * accepts any number without checking it.
	 */
	public static final int WECHAT = 1;//微信
	public static final int QQ = 2;//QQ
	public static final int WEIBO = 3;//微博
	public static final int BAIDU = 4;//百度
	public static final int THREE_NINE = 5;//三个九
}
