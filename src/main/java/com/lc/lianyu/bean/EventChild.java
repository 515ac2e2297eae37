/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.lc.lianyu.bean;

public class EventChild {
}
