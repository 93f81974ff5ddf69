/*
 * Builds three fixed AppEntity records for the yzx platform in a static initializer, each with its
 * own name, game ID, game key, secret key and note. Their ids are left at 0, so getCode gives the
 * yzx code followed by "-0" for all three.
 */
package com.rennorex.platform.app;

import com.rennorex.tcg.CommonDef;

public class AppEnum {
    private static final AppEntity z10 = new AppEntity();
    private static final AppEntity z10mix = new AppEntity();
    private static final AppEntity z10h5 = new AppEntity();

    static {
        z10.setPlatformCode(CommonDef.platforms.yzx.code);
        z10.setName("封神叶子戏专服10");
        z10.setGameId("GAME_ID_PLACEHOLDER_1");
        z10.setGameKey("GAME_KEY_PLACEHOLDER_1");
        z10.setSecretKey("SECRET_KEY_PLACEHOLDER_1");
        z10.setNote("封神纪元");

        z10mix.setPlatformCode(CommonDef.platforms.yzx.code);
        z10mix.setName("封神叶子戏专服10混服");
        z10mix.setGameId("GAME_ID_PLACEHOLDER_2");
        z10mix.setGameKey("GAME_KEY_PLACEHOLDER_2");
        z10mix.setSecretKey("SECRET_KEY_PLACEHOLDER_2");
        z10mix.setNote("封神契约");

        z10h5.setPlatformCode(CommonDef.platforms.yzx.code);
        z10h5.setName("封神叶子戏专服10H5");
        z10h5.setGameId("GAME_ID_PLACEHOLDER_3");
        z10h5.setGameKey("GAME_KEY_PLACEHOLDER_3");
        z10h5.setSecretKey("SECRET_KEY_PLACEHOLDER_3");
        z10h5.setNote("");
    }
}
