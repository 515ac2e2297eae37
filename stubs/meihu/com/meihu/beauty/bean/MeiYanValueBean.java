package com.meihu.beauty.bean;

/**
 * Stand-in for the beauty SDK's values, each 0 to 100.
 */
public class MeiYanValueBean {
    public int whitening;
    public int smoothing;
    public int rosy;

    @Override
    public String toString() {
        return "whitening=" + whitening + ", smoothing=" + smoothing + ", rosy=" + rosy;
    }
}
