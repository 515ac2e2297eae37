package com.meihu.beauty.bean;

/**
 * Stand-in for the beauty SDK's saved settings: the values the app stores as JSON.
 */
public class MeiYanDataBean {
    private MeiYanValueBean meiYanValueBean;

    public MeiYanValueBean getMeiYanValueBean() {
        return meiYanValueBean;
    }

    public void setMeiYanValueBean(MeiYanValueBean meiYanValueBean) {
        this.meiYanValueBean = meiYanValueBean;
    }
}
