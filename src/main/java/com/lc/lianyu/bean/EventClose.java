/*
 * Declares nothing, so an instance carries nothing beyond its class.
 */
package com.lc.lianyu.bean;

public class EventClose {
}
