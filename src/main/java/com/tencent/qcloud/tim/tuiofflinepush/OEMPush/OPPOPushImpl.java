/*
 * Declares an empty class, with no fields or methods.
 */
package com.tencent.qcloud.tim.tuiofflinepush.OEMPush;

public class OPPOPushImpl  {
}
