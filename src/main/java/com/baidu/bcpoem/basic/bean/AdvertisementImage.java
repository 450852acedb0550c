/*
 * Holds one advertisement record: identifiers, title, timing, status fields, a set of picture URL
 * strings and a JSON string of link parameters. Instances sort by their reorder value through
 * compareTo, so a list of them can use natural ordering. getImageLinkBean turns the stored JSON
 * into an ImageLinkBean on demand with a per-instance Gson parser. The class is Serializable, so
 * it can be written with Java serialization alongside the parsed link bean and the video state.
 */
package com.baidu.bcpoem.basic.bean;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public class AdvertisementImage implements Serializable, Comparable<AdvertisementImage> {
    private int pictureId;
    private String adId;//广告id
    private String adTitle;//广告标题
    private boolean isNotice = false;//默认关闭公告
    private int enableStatus;
    private String remark;//备注
    private String creater;//创建人
    private long pictureTime;
    private int moduleId;//模块id
    private long startTime;//活动开始时间
    private long endTime;//活动结束时间
    private int platformId;//平台id
    private String adPlatformId;//广告位id
    private String moduleCode;
    private String modifier;//修改人
    private String adRemark;//广告备注
    private int status;//状态
    private String pictureName;
    private String shieldGrades;
    /**
     * Each picture URL field is a separate plain string with its own getter and setter; none falls
     * back to another when null.
     */
    private String fourPictureUrl;
    private String sixPictureUrl;
    private String sevenPictureUrl;
    private String sixSixPictureUrl;
    private String twoPictureUrl;
    private String oneSevenPictureUrl;
    private String client;
    private String onePictureUrl;
    private String appId;
    private String oneFourPictureUrl;
    private int playTime;//广告播放时间
    private String sevenFourPictureUrl;
    private String useGoback;
    private int reorder;//重排序
    /**
     * Raw JSON text of the link parameters; getImageLinkBean parses it, and the imageLinkBean
     * field only mirrors the result of the last parse.
     */
    private String linkParametersJson;
    private ImageLinkBean imageLinkBean;//跳转之间需要传递的数据
    private AdsVideoBean adsVideoBean;//视频缓存数据
    /**
     * Defaults to 0 and changes only through setPosition.
     */
    private int position = 0;
    /**
     * Each instance creates its own parser in the constructor; getImageLinkBean recreates it when
     * it is null after deserialization.
     */
    private transient Gson gson;

    /**
     * The no-arg constructor creates the parser; Gson also uses a no-arg constructor when it
     * builds instances from JSON, and it skips the transient parser field.
     */
    public AdvertisementImage() {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPlatformId() {
        return adPlatformId;
    }

    public String getAdRemark() {
        return adRemark;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public AdsVideoBean getAdsVideoBean() {
        return adsVideoBean;
    }

    public String getAppId() {
        return appId;
    }

    public String getClient() {
        return client;
    }

    public String getCreater() {
        return creater;
    }

    public int getEnableStatus() {
        return enableStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFourPictureUrl() {
        return fourPictureUrl;
    }

    /**
     * Returns null when the JSON string is null or empty; otherwise it parses the text again on
     * every call, so edits to a returned bean are not kept and each call yields a new object.
     * Malformed text makes Gson throw JsonSyntaxException instead of returning null.
     */
    public ImageLinkBean getImageLinkBean() {
        if (TextUtils.isEmpty(linkParametersJson)) {
            return null;
        }
        if (gson == null) {
            gson = new Gson();
        }
        // The result is also stored in imageLinkBean, overwriting any earlier value, so that field
        // holds the latest parse when this object is serialized.
        imageLinkBean = gson.fromJson(linkParametersJson, ImageLinkBean.class);
        return imageLinkBean;
    }

    public String getLinkParametersJson() {
        return linkParametersJson;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getOneFourPictureUrl() {
        return oneFourPictureUrl;
    }

    public String getOnePictureUrl() {
        return onePictureUrl;
    }

    public String getOneSevenPictureUrl() {
        return oneSevenPictureUrl;
    }

    public int getPictureId() {
        return pictureId;
    }

    public String getPictureName() {
        return pictureName;
    }

    public long getPictureTime() {
        return pictureTime;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getPosition() {
        return position;
    }

    public String getRemark() {
        return remark;
    }

    public int getReorder() {
        return reorder;
    }

    public String getSevenFourPictureUrl() {
        return sevenFourPictureUrl;
    }

    public String getSevenPictureUrl() {
        return sevenPictureUrl;
    }

    public String getShieldGrades() {
        return shieldGrades;
    }

    public String getSixPictureUrl() {
        return sixPictureUrl;
    }

    public String getSixSixPictureUrl() {
        return sixSixPictureUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTwoPictureUrl() {
        return twoPictureUrl;
    }

    public String getUseGoback() {
        return useGoback;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdPlatformId(String adPlatformId) {
        this.adPlatformId = adPlatformId;
    }

    public void setAdRemark(String adRemark) {
        this.adRemark = adRemark;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdsVideoBean(AdsVideoBean adsVideoBean) {
        this.adsVideoBean = adsVideoBean;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setEnableStatus(int enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFourPictureUrl(String fourPictureUrl) {
        this.fourPictureUrl = fourPictureUrl;
    }

    /**
     * Setting new JSON leaves the imageLinkBean field unchanged; that field changes only on the
     * next getImageLinkBean call.
     */
    public void setLinkParametersJson(String linkParametersJson) {
        this.linkParametersJson = linkParametersJson;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }

    public void setOneFourPictureUrl(String oneFourPictureUrl) {
        this.oneFourPictureUrl = oneFourPictureUrl;
    }

    public void setOnePictureUrl(String onePictureUrl) {
        this.onePictureUrl = onePictureUrl;
    }

    public void setOneSevenPictureUrl(String oneSevenPictureUrl) {
        this.oneSevenPictureUrl = oneSevenPictureUrl;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPictureTime(long pictureTime) {
        this.pictureTime = pictureTime;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }

    public void setSevenFourPictureUrl(String sevenFourPictureUrl) {
        this.sevenFourPictureUrl = sevenFourPictureUrl;
    }

    public void setSevenPictureUrl(String sevenPictureUrl) {
        this.sevenPictureUrl = sevenPictureUrl;
    }

    public void setShieldGrades(String shieldGrades) {
        this.shieldGrades = shieldGrades;
    }

    public void setSixPictureUrl(String sixPictureUrl) {
        this.sixPictureUrl = sixPictureUrl;
    }

    public void setSixSixPictureUrl(String sixSixPictureUrl) {
        this.sixSixPictureUrl = sixSixPictureUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTwoPictureUrl(String twoPictureUrl) {
        this.twoPictureUrl = twoPictureUrl;
    }

    public void setUseGoback(String useGoback) {
        this.useGoback = useGoback;
    }

    @Override
    public int compareTo(@NotNull AdvertisementImage advertisementImage) {
        return this.getReorder() - advertisementImage.getReorder();
    }
    public static final int PLAY_TIME = 4000;
}
