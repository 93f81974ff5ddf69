/*
 * Client request naming the artifact template to upgrade and whether to upgrade automatically.
 */
package com.rennorex.tcg.game.artifact.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

@ApiClass(note = "法宝提升的通用请求")
public class ArtifactUpReq {

    @ApiField(note = "法宝的模板ID")
    public int tid;

    @ApiField(note = "是否自动升级")
    public boolean auto;

}
