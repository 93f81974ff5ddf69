/*
 * Wraps game-server admin endpoints. Each method builds a path, passes it with an optional payload
 * to ApiUtils.sendToGameSrv for the named server, and decodes the reply as an EcResult whose data
 * is a String. Any Exception from sending, encoding or decoding is caught and returned as a failed
 * result through the base class, so callers check the result rather than catch.
 */
package com.rennorex.tcg.officer.api;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.officer.util.ApiUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class GameSrvApi extends ApiBase {

    public EcResult<String> common_translate(String srvCode, String type, String code) {
        try {
            String uri = "common/translate";
            // Translate is the only call here that sends its arguments, type and code, in a map
            // payload rather than in the path or query.
            Map<String, String> payload = new HashMap<String, String>();
            payload.put("type", type);
            payload.put("code", code);
            String content = ApiUtils.sendToGameSrv(srvCode, uri, payload);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult<String> common_excel_reload(String srvCode) {
        try {
            // Reload, status, gc and ct calls pass a null payload, so the path alone selects the
            // action.
            String content = ApiUtils.sendToGameSrv(srvCode, "common/excel/reload", null);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult<String> common_script_reload(String srvCode) {
        try {
            String content = ApiUtils.sendToGameSrv(srvCode, "common/script/reload", null);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult<String> common_notice(String srvCode, String message) {
        try {
            // The message is form-encoded as UTF-8 so that spaces, ampersands and non-ASCII text
            // survive inside the query. For example, "a b&c" becomes "a+b%26c".
            String content = ApiUtils.sendToGameSrv(srvCode, "common/notice?message=" + URLEncoder.encode(message, "UTF-8"), null);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }


    public EcResult<String> system_jvm_status(String srvCode) {
        try {
            String content = ApiUtils.sendToGameSrv(srvCode, "system/jvm/status", null);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult<String> system_gc(String srvCode) {
        try {
            String content = ApiUtils.sendToGameSrv(srvCode, "system/gc", null);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult<String> system_ct(String srvCode) {
        try {
            String content = ApiUtils.sendToGameSrv(srvCode, "system/ct", null);
            return JsonTool.i().decodeEc(content, String.class);
        } catch (Exception e) {
            return he(e);
        }
    }

}
