/*
 * Groups the goods of one goods type for a purchase list, together with its type icons,
 * privileges, grade name and ROM versions. compareTo sorts these groups by reorder.
 * isDefaultChoice turns the integer defaultChoice into a boolean, and everything else is plain
 * storage.
 */
package com.baidu.bcpoem.core.transaction.bean;

import java.io.Serializable;
import java.util.List;

public class PurchasePadBean implements Serializable, Comparable<PurchasePadBean> {
    private List<String> allRomVersions;
    /**
     * Read as a flag: only the value 1 makes isDefaultChoice true, and 0 or any other number
     * counts as false.
     */
    private int defaultChoice;
    /**
     * Items of this type; each works out its own daily price on demand through
     * GoodsResponseDto.getGoodsDailyPrice.
     */
    private List<GoodsResponseDto> goodsList;
    private List<GoodTypeIcon> goodsTypeIcons;
    private String goodsTypeId;
    private String gradeName;
    private String privilegeDesc;
    private List<PrivilegeIcons> privilegeList;
    /**
     * Sort key for compareTo; smaller values come first.
     */
    private int reorder;
    private String typeIcon;
    private String typeName;
    private long updateTime;

    public List<String> getAllRomVersions() {
        return this.allRomVersions;
    }

    public List<GoodsResponseDto> getGoodsList() {
        return this.goodsList;
    }

    public List<GoodTypeIcon> getGoodsTypeIcons() {
        return this.goodsTypeIcons;
    }

    public String getGoodsTypeId() {
        return this.goodsTypeId;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public String getPrivilegeDesc() {
        return this.privilegeDesc;
    }

    public List<PrivilegeIcons> getPrivilegeList() {
        return this.privilegeList;
    }

    public int getReorder() {
        return this.reorder;
    }

    public String getTypeIcon() {
        return this.typeIcon;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public boolean isDefaultChoice() {
        return this.defaultChoice == 1;
    }

    public void setAllRomVersions(List<String> allRomVersions) {
        this.allRomVersions = allRomVersions;
    }

    public void setDefaultChoice(int defaultChoice) {
        this.defaultChoice = defaultChoice;
    }

    public void setGoodsList(List<GoodsResponseDto> goodsList) {
        this.goodsList = goodsList;
    }

    public void setGoodsTypeIcons(List<GoodTypeIcon> goodsTypeIcons) {
        this.goodsTypeIcons = goodsTypeIcons;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setPrivilegeDesc(String privilegeDesc) {
        this.privilegeDesc = privilegeDesc;
    }

    public void setPrivilegeList(List<PrivilegeIcons> privilegeList) {
        this.privilegeList = privilegeList;
    }

    public void setReorder(int reorder) {
        this.reorder = reorder;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Ascending by reorder: comparing a group with reorder 2 to one with 5 gives -3, so the first
     * sorts earlier. The argument is read through its getter, so a null argument throws
     * NullPointerException.
     */
    public int compareTo(PurchasePadBean purchasePadBean) {
        return this.reorder - purchasePadBean.getReorder();
    }
}
