/*
 * Holds one product of the in-app shop: name, price text, description, picture and whether the
 * user has marked it collected. GreenDaoHelper stores three of these on first launch, each with a
 * null id, so the database assigns the ids on insert.
 */
package com.bravetor.qzmwh.bean;

import java.io.Serializable;

public class GoodBean implements Serializable {

    /**
     * Fixed so that serialized copies stay readable as long as the fields do not change.
     */
    private static final long serialVersionUID = -2210845671253419870L;

    private Long id;            // ID
    private String name;        // 商品名称
    /**
     * Text with two decimals, such as "29.90", as the seed data writes it.
     */
    private String price;       // 价格
    private String desc;        // 描述

    /**
     * Drawable resource id, loaded with Glide.
     */
    private int imgRes;

    private boolean collect;    // 是否收藏

    public GoodBean() {
    }

    public GoodBean(Long id, String name, String price, String desc, int imgRes, boolean collect) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.desc = desc;
        this.imgRes = imgRes;
        this.collect = collect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
