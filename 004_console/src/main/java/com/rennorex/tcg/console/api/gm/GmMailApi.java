/*
 * Mail client bound to the parent web API, with a gm/mail/ path constant.
 */
package com.rennorex.tcg.console.api.gm;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiSub;

/**
 * 邮件相关的物联API
 */
public class GmMailApi extends WebApiSub {
    private static final String PATH = "gm/mail/";

    public GmMailApi(WebApi parent) {
        super(parent);
    }

}
