/*
 * Empty class whose instances hold no data; only the type itself carries meaning.
 */
package com.lc.lianyu.bean;

public class EventChildOpen2 {
}
