/*
 * Public, mutable option lists filled by static blocks when the class first loads; the order of
 * the adds fixes each label's index.
 */
package com.bravetor.qzmwh.cons;

import java.util.ArrayList;
import java.util.List;

//计划常量表
public class PlanCons {
    public static List<String> ShortPlanTypeList = new ArrayList<>();

    static {
        // Index 0 is 天, 1 is 周 and 2 is 年.
        ShortPlanTypeList.add("天");
        ShortPlanTypeList.add("周");
        ShortPlanTypeList.add("年");
    }

    public static List<String> InputTypeList = new ArrayList<>();

    static {
        InputTypeList.add("采购入库");
        InputTypeList.add("销售退货");
        InputTypeList.add("异库补货");
    }

    public static List<String> OutTypeList = new ArrayList<>();

    static {
        OutTypeList.add("销售出库");
        OutTypeList.add("漏件补发");
        OutTypeList.add("经营内支");

    }

}
