/*
 * Forwards beta-test record requests through the shared parent WebApi. Each method POSTs its
 * argument to a fixed path using WebApiAuth.SECRET and decodes the JSON reply into an EcResult.
 * Any exception, from sending or from decoding, becomes a failed EcResult carrying the exception
 * message, so callers check the result instead of catching.
 */
package com.rennorex.tcg.world.api;

import com.rennorex.api.WebApi;
import com.rennorex.api.WebApiAuth;
import com.rennorex.api.WebApiSub;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.world.beta.BetaRecordEntity;
import com.rennorex.tcg.world.beta.BetaRecordFilter;

import java.util.List;

public class WorldBetaApi extends WebApiSub {
    public WorldBetaApi(WebApi parent) {
        super(parent);
    }

    /**
     * The filter, paging fields included, goes out as the POST body, whereas the gift-code source
     * listing sends its filter as GET parameters.
     */
    public EcResult<List<BetaRecordEntity>> listRecord(BetaRecordFilter filter) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "beta/record/list", filter);
            return JsonTool.i().decodeEcList(json, BetaRecordEntity.class);
        } catch (Exception e) {
            return new EcResult<List<BetaRecordEntity>>().fail(e.getMessage());
        }
    }

    public EcResult<Integer> upsertRecord(BetaRecordEntity record) {
        try {
            String json = parent.POST(WebApiAuth.SECRET, "beta/record/upsert", record);
            return JsonTool.i().decodeEc(json, Integer.class);
        } catch (Exception e) {
            return new EcResult<Integer>().fail(e.getMessage());
        }
    }
}
