package com.rennorex.tcg.pay;

/**
 * 充值 API
 * 通过API 接口访问 pay 服务器
 */
public class TcgPayApi {
    /** 版本号 */
    public static final String VERSION = "TcgPayApi: 1.4.1 @ 2021-01-18 15:12";

    /**
     * Empty entry point; running this class does nothing.
     */
    public static void main(String[] args) {

    }

}
