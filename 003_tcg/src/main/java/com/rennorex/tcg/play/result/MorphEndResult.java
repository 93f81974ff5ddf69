/*
 * Marks the end of a fighter's transformation; it has only the inherited type and target pid.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.PlayEnum;

/**
 * 变身结束
 */
@ApiClass(note = "变身结束")
public class MorphEndResult extends ActionResult<MorphEndResult> {

    public MorphEndResult() {
        super();
        this.type = PlayEnum.ResultType.MORPH_END;
    }

}
