package com.bravetor.qzmwh.tally.db;

/**
 * One stock record: the reason picked, the product, the count and whether it went in or out.
 */
public class AccountBean {
    /**
     * Stock-in; any other kind counts as stock-out.
     */
    public static final int KIND_IN = 1;
    public static final int KIND_OUT = 0;

    private String typeName;//原因
    private String goodName;//商品名称
    private int count;//数量
    private int kind;//入库 1 出库 0
    private String time;

    public AccountBean(String typeName, String goodName, int count, int kind, String time) {
        this.typeName = typeName;
        this.goodName = goodName;
        this.count = count;
        this.kind = kind;
        this.time = time;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getGoodName() {
        return goodName;
    }

    public int getCount() {
        return count;
    }

    public int getKind() {
        return kind;
    }

    public String getTime() {
        return time;
    }
}
