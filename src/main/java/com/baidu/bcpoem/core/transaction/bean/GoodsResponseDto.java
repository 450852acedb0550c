/*
 * Describes one goods item with its prices, icon, name and display effect. getGoodsDailyPrice
 * works out a per-day price from price and onlineTime on its first call and stores it in
 * goodsDailyPrice. Later calls, and a value set earlier through setGoodsDailyPrice, skip the
 * computation.
 */
package com.baidu.bcpoem.core.transaction.bean;

import android.text.TextUtils;

import java.math.BigDecimal;

public class GoodsResponseDto {
    public static final String DISPLAY_EFFECT_RECOMMENDED = "recommended";
    public static final int TYPE_UPGRADE_ENTITY = -100;
    private String displayEffect;
    private String goodsCode;
    private String goodsDailyPrice;
    private String goodsDesc;
    private String goodsIcon;
    private String goodsId;
    private String goodsName;
    private Long onlineTime;
    private String originalPrice;
    private String price;
    private String showPrice;

    public String getDisplayEffect() {
        return this.displayEffect;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    /**
     * Computes only while goodsDailyPrice is null or empty. Goods codes containing "MINUTE" get
     * "N". Otherwise a positive price is divided by 100 and then by onlineTime, and the result is
     * formatted to two decimals: price "3000" with onlineTime 30 gives 30.0 / 30 = 1.0, stored as
     * "1.00". A price of zero or less leaves the field as it was, so null or "" is returned.
     */
    public String getGoodsDailyPrice() {
        if (TextUtils.isEmpty(this.goodsDailyPrice)) {
            if (!TextUtils.isEmpty(this.goodsCode) && this.goodsCode.contains("MINUTE")) {
                this.goodsDailyPrice = "N";
            } else if (Long.valueOf(this.price).longValue() > 0) {
                // onlineTime is unboxed here, so it must be non-null.
                float dailyPrice = (Long.valueOf(this.price).longValue() / 100.0f) / this.onlineTime.longValue();
                try {
                    // The float passes through String.valueOf before BigDecimal, so the digits
                    // formatted are the float's short decimal text rather than its full binary
                    // expansion.
                    this.goodsDailyPrice = String.format("%.2f", new BigDecimal(String.valueOf(dailyPrice)));
                } catch (Exception e) {
                    // Reached, for example, when onlineTime is 0: the float division gives
                    // Infinity, BigDecimal cannot parse "Infinity", and the daily price becomes
                    // "N".
                    this.goodsDailyPrice = "N";
                }
            }
        }
        return this.goodsDailyPrice;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getGoodsIcon() {
        return this.goodsIcon;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public String getShowPrice() {
        return this.showPrice;
    }

    public void setDisplayEffect(String displayEffect) {
        this.displayEffect = displayEffect;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDailyPrice(String goodsDailyPrice) {
        this.goodsDailyPrice = goodsDailyPrice;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }
}
