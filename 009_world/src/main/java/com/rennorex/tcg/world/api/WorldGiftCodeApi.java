/*
 * Wraps the gift-code endpoints of the remote service behind the parent WebApi. Unlike the beta
 * and invite calls, every method here takes its WebApiAuth from the caller instead of always using
 * SECRET. Each call sends a GET or POST and decodes the JSON reply into an EcResult. On any
 * exception it returns a failed EcResult holding the exception message.
 */
package com.rennorex.tcg.world.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.world.gift.code.GiftCodeChannel;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;
import com.rennorex.tcg.world.gift.code.GiftCodeSourceFilter;
import com.rennorex.tcg.world.gift.code.GiftCodeUseVO;

import java.util.List;

/**
 * 礼品码
 */
public class WorldGiftCodeApi extends WebApiSub {
    public WorldGiftCodeApi(WebApi parent) {
        super(parent);
    }

    /**
     * Posts the source and decodes the reply as a list of plain strings rather than as entities.
     */
    public EcResult<List<String>> build(WebApiAuth auth, GiftCodeSource source) {
        try {
            String json = parent.POST(auth, "gift/code/build", source);
            return JsonTool.i().decodeEcList(json, String.class);
        } catch (Exception e) {
            return new EcResult<List<String>>().fail(e.getMessage());
        }
    }

    /**
     * 查询 GiftCodeSource
     */
    public EcResult<List<GiftCodeSource>> listSource(WebApiAuth auth, GiftCodeSourceFilter filter) {
        try {
            // A null filter sends null parameters instead of calling toMap, so the listing can be
            // requested with no filter at all.
            String json = parent.GET(auth, "gift/code/source/list", filter != null ? filter.toMap() : null);
            return JsonTool.i().decodeEcList(json, GiftCodeSource.class);
        } catch (Exception e) {
            return new EcResult<List<GiftCodeSource>>().fail(e.getMessage());
        }
    }

    /**
     * 使用礼品码
     */
    public EcResult<GiftCodeSource> use(WebApiAuth auth, GiftCodeUseVO vo) {
        try {
            String json = parent.POST(auth, "gift/code/use", vo);
            return JsonTool.i().decodeEc(json, GiftCodeSource.class);
        } catch (Exception e) {
            return new EcResult<GiftCodeSource>().fail(e.getMessage());
        }
    }

    /**
     * 从远程端获取礼品码渠道列表
     */
    public EcResult<List<GiftCodeChannel>> listChannel(WebApiAuth auth) {
        try {
            // The channel list takes no parameters, so null is passed as the query map.
            String json = parent.GET(auth, "gift/code/channel/list", null);
            return JsonTool.i().decodeEcList(json, GiftCodeChannel.class);
        } catch (Exception e) {
            // Only this method prints the stack trace before converting the exception; the other
            // methods here just return the message.
            e.printStackTrace();
            return new EcResult<List<GiftCodeChannel>>().fail(e.getMessage());
        }
    }
}
