/*
 * Wraps master-related game-server endpoints: snapshot search, picture lookup and rank commands.
 * Each is sent through ApiUtils.sendToGameSrv and decoded from the JSON reply, and exceptions
 * become failed results through the base class.
 */
package com.rennorex.tcg.officer.api;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.vo.MasterPicture;
import com.rennorex.tcg.gm.rank.GmRankCmd;
import com.rennorex.tcg.officer.util.ApiUtils;

import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MasterApi extends ApiBase {
    private static final String PREFIX = "master";

    public EcResult<List<MasterSnapshotPO>> snapshot_list(String srvCode, String mid, String name) {
        try {
            // Both query keys are always present, and a blank mid or name leaves its value empty.
            // For example, mid "12" with a blank name gives "master/snapshot/list?mid=12&name=".
            String uri = "master/snapshot/list?mid=";
            if (StringUtils.isNotBlank(mid)) {
                uri += mid;
            }
            uri += "&name=";
            if (StringUtils.isNotBlank(name)) {
                uri += URLEncoder.encode(name, "UTF-8");
            }
            String content = ApiUtils.sendToGameSrv(srvCode, uri, null);
            return JsonTool.i().decodeEcList(content, MasterSnapshotPO.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult<MasterPicture> picture(String srvCode, String masterIdHex) {
        try {
            String uri = "master/picture?masterIdHex=" + masterIdHex;
            String content = ApiUtils.sendToGameSrv(srvCode, uri, null);
            return JsonTool.i().decodeEc(content, MasterPicture.class);
        } catch (Exception e) {
            return he(e);
        }
    }

    public EcResult cmd_rank(GmRankCmd cmd) {
        try {
            String uri = "master/gm/rank/cmd";
            // The target server comes from the command's master srvCode, and the command object
            // itself is sent as the payload.
            String content = ApiUtils.sendToGameSrv(cmd.master.srvCode, uri, cmd);
            return JsonTool.i().decodeEcList(content, Void.class);
        } catch (Exception e) {
            return he(e);
        }
    }
}
