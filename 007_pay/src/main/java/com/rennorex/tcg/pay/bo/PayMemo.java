/*
 * Holds a memo attached to a payment order: a version string and a redirect code taken from the
 * REDIRECT_ constants, with a helper that lists those codes as UI select options. isUseful reports
 * whether the memo asks for any redirect handling.
 */
package com.rennorex.tcg.pay.bo;

import com.rennorex.ui.SelectOption;

import java.util.ArrayList;
import java.util.List;

public class PayMemo {
    //订单重定向类型定义
    public static final int REDIRECT_NONE = 0;//无需特殊处理
    public static final int REDIRECT_IOS = 1;//IOS正式版
    public static final int REDIRECT_IOS_VERIFY = 2;//IOS审核版
    public static final int REDIRECT_WXAPP = 3;//微信小程序正式版
    public static final int REDIRECT_WXAPP_VERIFY = 4;//微信小程序审核版
    public static final String ENUM_DESCRIPTION = "IOS-正式版=1, IOS-审核版=2, 微信小程序-正式版=3, 微信小程序-审核版=4";

    /**
     * Builds a new list on each call, with five options for codes 0 through 4 in order, each label
     * prefixed with its code.
     */
    public static List<SelectOption> redirectOpt() {
        List<SelectOption> opts = new ArrayList<>();
        opts.add(new SelectOption("0. 无需重定向", REDIRECT_NONE));
        opts.add(new SelectOption("1. IOS-正式版", REDIRECT_IOS));
        opts.add(new SelectOption("2. IOS-审核版", REDIRECT_IOS_VERIFY));
        opts.add(new SelectOption("3. 微信小程序-正式版", REDIRECT_WXAPP));
        opts.add(new SelectOption("4. 微信小程序-审核版", REDIRECT_WXAPP_VERIFY));
        return opts;
    }

    /** 版本号 */
    private String ver = "1.0";
    /** 订单重定向处理 见 REDIRECT_ 常量 */
    private int redirect;

    /**
     * 备注的信息是否可用
     */
    public boolean isUseful() {
        // Any non-zero code counts, including values outside 1 to 4; for example redirect 3 gives
        // true and the default 0 gives false.
        if(redirect != 0){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "PayMemo{" +
                "ver='" + ver + '\'' +
                ", redirect=" + redirect +
                '}';
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }
}
