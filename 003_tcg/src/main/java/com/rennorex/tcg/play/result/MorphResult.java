/*
 * Marks a fighter's transformation, with no data beyond the inherited type and target pid.
 */
package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.play.PlayEnum;

/**
 * 变身
 */
@ApiClass(note = "变身")
public class MorphResult extends ActionResult<MorphResult> {

    public MorphResult() {
        super();
        this.type = PlayEnum.ResultType.MORPH;
    }

}
