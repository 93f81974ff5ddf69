package com.rennorex.tcg.play.result;

import com.rennorex.api.ApiClass;

/**
 * 变身
 */
@ApiClass(note = "变身")
public class MorphResult extends ActionResult<MorphResult> {

    public MorphResult() {
        super();
        this.type = 9;
    }

}
