/*
 * Serializable fee entry that a wheel picker can display, since provideText returns the price
 * string.
 */
package com.lc.lianyu.bean;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

public class FeeBean implements Serializable, TextProvider {

    public String type;
    public String price;
    public String id;
    public String type_title;

    /**
     * Only type and price are set, so id and type_title stay null.
     */
    public FeeBean(String type, String price) {
        this.type = type;
        this.price = price;
    }

    @Override
    public String provideText() {
        return price;
    }
}
