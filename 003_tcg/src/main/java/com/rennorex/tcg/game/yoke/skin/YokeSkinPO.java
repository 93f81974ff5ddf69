package com.rennorex.tcg.game.yoke.skin;

import com.rennorex.api.ApiClass;

/**
 * 羁绊 皮肤
 */
@ApiClass(note = "羁绊 之 皮肤")
public class YokeSkinPO {
}
