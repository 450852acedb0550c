package com.baidu.bcpoem.core.transaction.bean;

/**
 * One grade of the user's pads with how many pads it has, as /client-api/resource/instance-grade-to-count lists them.
 */
public class PadGradeBean {
    private String gradeName;
    private int count;

    public String getGradeName() {
        return gradeName;
    }

    public int getCount() {
        return count;
    }
}
