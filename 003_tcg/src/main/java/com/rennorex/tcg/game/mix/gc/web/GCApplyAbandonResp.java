/*
 * Result of withdrawing an application, with EcResult's String outcome and no extra fields.
 */
package com.rennorex.tcg.game.mix.gc.web;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;

@ApiClass(note = "组队冠军赛放弃申请的web返回")
public class GCApplyAbandonResp extends EcResult<String> {
}
