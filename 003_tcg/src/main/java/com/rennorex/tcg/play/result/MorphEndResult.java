package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;

/**
 * 变身结束
 */
@ApiClass(note = "变身结束")
public class MorphEndResult extends ActionResult<MorphEndResult> {

    public MorphEndResult() {
        super();
        this.type = 10;
    }

}
