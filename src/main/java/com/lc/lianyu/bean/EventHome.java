/*
 * Declares no members, so instances differ from others only by type.
 */
package com.lc.lianyu.bean;

public class EventHome {
}
