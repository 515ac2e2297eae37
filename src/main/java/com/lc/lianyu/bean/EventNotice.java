/*
 * Declares nothing, so an instance holds no data beyond its class.
 */
package com.lc.lianyu.bean;

public class EventNotice {
}
