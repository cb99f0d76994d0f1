/*
 * Holds three mutable static endpoint addresses, two for the IM service and one for fetching an
 * order number, on top of the base request API.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.ixvera.demo_base.app.BaseRequestApi;

public class RequestAPI extends BaseRequestApi {
    /**
     * ===========================IM地址===========================
     */
    public static String SERVICE_START = "https://app.example/api/v1/633d51cfade02";
    public static String SERVICE_END = "https://app.example/api/v1/633d52077bac8";

    /**
     * 获取法律文书订单号
     */
    public static String ORDER_NO = "https://app.example/api/v1/633e7f4a1bff1";
}
