/*
 * Has no fields or methods, so an instance holds no data besides its type.
 */
package com.lc.lianyu.bean;

public class EventDong {
}
