/*
 * Outcome of one cross-server match. It names both sides by id and server code and carries their
 * star counts, the record of the match and whether the challenger won.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "战斗结果")
public class CrossGradeResult {

    @ApiField(note = "战斗录像")
    public CrossGradeCrossRecord record;

    @ApiField(note = "挑战者唯一id")
    public String fighterIdHex;

    @ApiField(note = "目标唯一id")
    public String targetIdHex;

    @ApiField(note = "挑战者区服编码")
    public String fighterSrvCode;

    @ApiField(note = "目标区服编码")
    public String targetSrvCode;

    @ApiField(note = "挑战者的星数")
    public int fighterStar;

    @ApiField(note = "目标的星数")
    public int targetStar;

    @ApiField(note = "挑战者挑战结果")
    public boolean win;

}
