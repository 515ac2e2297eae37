/*
 * Empty class with no data; only its type sets it apart.
 */
package com.lc.lianyu.bean;

public class EventLogin {
}
