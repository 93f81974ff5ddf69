/*
 * Base for environment settings that carry a note and a secret.
 */
package com.rennorex.tcg.sys;

import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResultException;

import org.apache.commons.lang3.StringUtils;

public abstract class EnvBase {

    @ApiField(note = "备注")
    public String note;

    @ApiField(note = "授权码")
    public String secret;

    /**
     * Returns true only on an exact match, and two nulls count as equal. Any mismatch throws
     * EcResultException instead of returning false.
     */
    public boolean checkSecret(String secret){
        if (StringUtils.equals(this.secret,secret)){
            return true;
        }
        throw new EcResultException("授权码错误！");
    }

}
