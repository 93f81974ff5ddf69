/*
 * Finds players whose name contains a search string, rate-limited per player and run off the
 * handling thread. handle checks and records the search interval, parses the name, and gives the
 * work to ThreadUtils.execute; that task calls search and sends the result with sendNow. search
 * first scans active players in memory, then adds players found by name in the database. It skips
 * the searcher and anyone already found online.
 */
package com.rennorex.tcg.game.friend.msg;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.api.MsgInputData;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.base.GameMsgInput;
import com.rennorex.tcg.game.config.d.GDFriend;
import com.rennorex.tcg.game.master.OperationLog;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.util.ThreadUtils;
import com.rennorex.tcg.msg.Msg;
import com.rennorex.tcg.msg.MsgDef;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@MsgDef(codec = 1, a = 10, b = 1, from = 0, to = 2, title = "搜索好友 の 请求", hasContent = true)
@MsgInputData(type = FriendSearchReq.Req.class)
public class FriendSearchReq extends GameMsgInput {
    @Override
    public void handle(Msg msg, MasterPO master) {
        // The interval is recorded only after the check passes, so a rejected attempt does not
        // reset the wait.
        if (!master.cur.op.allowInterval(OperationLog.OP_FRIEND_SEARCH)) {
            master.cur.op.alert();
            return;
        }
        master.cur.op.didInterval(OperationLog.OP_FRIEND_SEARCH);
        Req req = msg.jsonValue(Req.class);

        ThreadUtils.execute(() -> {
            FriendSearchResp resp = new FriendSearchResp();
            resp.list = search(req.name, master._idHex);
            resp.sendNow(master);
        });
    }

    public static List<MasterSnapshotPO> search(String name, String excludeIdHex) {
        List<MasterSnapshotPO> list = new ArrayList<>();

        Game.master.holder.activeForEach(master1 -> {
            // Substring match on the profile name; the searcher's own id is excluded.
            if (master1.profile.name.contains(name) && !StringUtils.equals(master1._idHex, excludeIdHex)) {
                list.add(new MasterSnapshotPO(master1));
            }
            // The callback reports whether SEARCH_MAX snapshots have been collected.
            return list.size() >= GDFriend.SEARCH_MAX;
        }, true);
        // When online players alone fill the list, no database query is made.
        if (list.size() >= GDFriend.SEARCH_MAX) {
            return list;
        }

        // The database query is limited to SEARCH_MAX, but its rows are appended to the online
        // hits, so the result can exceed SEARCH_MAX; e.g. 3 online plus SEARCH_MAX stored rows
        // with no overlap.
        List<MasterPO> masterDBs = Game.db.master.findByName(name, GDFriend.SEARCH_MAX);
        for (MasterPO master : masterDBs) {
            if (StringUtils.equals(master._idHex, excludeIdHex)) {
                continue;
            }

            // This check stops a player who is both online and stored from appearing twice.
            boolean includeInOnline = false;
            for (MasterSnapshotPO m : list) {
                if (StringUtils.equals(m._idHex, master._idHex)) {
                    includeInOnline = true;
                    break;
                }
            }
            if (!includeInOnline) {
                list.add(new MasterSnapshotPO(master));
            }
        }

        return list;
    }

    @ApiClass(note = "好友搜索请求")
    public static class Req {
        @ApiField(note = "好友名字")
        public String name;
    }
}
