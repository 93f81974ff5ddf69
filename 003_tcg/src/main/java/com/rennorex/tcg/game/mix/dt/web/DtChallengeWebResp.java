/*
 * An EcResult of String whose toString wraps the parent's text with a class-name prefix.
 */
package com.rennorex.tcg.game.mix.dt.web;

import com.rennorex.basic.pattern.result.EcResult;

public class DtChallengeWebResp extends EcResult<String> {
    @Override
    public String toString() {
        return "DtChallengeWebResp=>" + super.toString();
    }
}
