/*
 * Has no fields or methods; an instance carries no data of its own.
 */
package com.lc.lianyu.bean;

public class EventIm {
}
