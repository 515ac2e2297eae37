/*
 * Serializable group holding a type, its title and a list of FeeBean entries.
 */
package com.lc.lianyu.bean;

import java.io.Serializable;
import java.util.List;

public class FBean  implements Serializable {

    public String type;
    public String type_title;
    public List<FeeBean> list;
}
