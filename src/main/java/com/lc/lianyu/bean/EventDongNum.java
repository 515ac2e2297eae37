/*
 * Empty class; any use can rest only on its type, not on data.
 */
package com.lc.lianyu.bean;

public class EventDongNum {
}
