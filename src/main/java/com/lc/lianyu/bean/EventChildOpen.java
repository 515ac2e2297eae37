/*
 * Has no fields or methods; only its type tells instances apart from others.
 */
package com.lc.lianyu.bean;

public class EventChildOpen {
}
