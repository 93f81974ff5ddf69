/*
 * Reply to a move request; with no fields of its own, only the inherited EcResult<String> status
 * reports the outcome.
 */
package com.rennorex.tcg.game.mix.cw.web;

import com.rennorex.api.ApiClass;
import com.rennorex.basic.pattern.result.EcResult;

@ApiClass(note = "国战迁移的web返回")
public class CwMoveWebResp extends EcResult<String> {
}
