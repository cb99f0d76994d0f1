// Stand-in for the unified pay plug-in (com.chinaums.pppay.unify), a billing service that can't be had here.
package com.chinaums.pppay.unify;

/** A payment: the channel ("01" WeChat, "02" Alipay, "04" Alipay mini program) and the order data. */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
