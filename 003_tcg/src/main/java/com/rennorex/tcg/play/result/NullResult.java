/*
 * Fallback the decoder picks for unlisted type codes; a new instance keeps type 0.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;

/**
 * 无意义结果
 */
@ApiClass(note="无意义结果")
public class NullResult extends ActionResult<NullResult> {

    @Override
    public String toString() {
        return super.toString() + "无用";
    }

}
