package com.tencent.imsdk.v2;

/**
 * Stand-in for the IM SDK's emoji element. This chat service sends no emoji messages, so no message
 * carries one.
 */
public class V2TIMFaceElem {
}
