/*
 * Holder for a nested API shape that carries only a hero's hex id.
 */
package com.rennorex.tcg.game.common.vo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

public class HeroVO {
    
    @ApiClass(note = "英雄唯一ID", description = "只有一个唯一ID的参数")
    public static class IdHex {
    	@ApiField(note = "英雄唯一ID")
    	public String _idHex;
    }
}
