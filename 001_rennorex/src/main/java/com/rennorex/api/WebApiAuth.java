package com.rennorex.api;

/**
 * GET/POST请求的权限标记
 */
public enum WebApiAuth {
    /**
     * NONE adds nothing, while LOGIN and SECRET each change the request.
     */
    NONE   //不需要，包括用户登录令牌
    , LOGIN //用户登录后的令牌
    , SECRET //调用方身份标记（比如交易所的调用）
}
