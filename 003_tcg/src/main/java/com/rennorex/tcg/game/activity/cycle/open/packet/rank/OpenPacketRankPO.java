/*
 * Keeps a bounded ranking of players ordered by cumulative payment, stored as one sorted list.
 * record inserts or updates an entry and re-sorts. When a new player enters a list already holding
 * GDOpenPacket.RANK_MAX items, the lowest entry is trimmed. handleReward mails rank rewards for a
 * config group to owners on the local server, and clear empties the list for the next round.
 * initialize must run before any other method, since all of them read list.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.rank;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.res.MixRes;
import com.rennorex.tcg.game.config.d.GDMail;
import com.rennorex.tcg.game.config.d.GDOpenPacket;
import com.rennorex.tcg.game.config.d.GDOperation;
import com.rennorex.tcg.game.mail.po.MailPO;
import com.rennorex.tcg.game.mail.vo.MailBuilder;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@ApiClass(note = "开服红包排行榜", description = "")
public class OpenPacketRankPO implements IMongoPO {

    @ApiField(note = "排行榜列表", valueClass = OpenPacketRankItemPO.class)
    @MongoMark(elementClass = OpenPacketRankItemPO.class)
    public List<OpenPacketRankItemPO> list;


    public void initialize() {
        if (list == null) {
            list = new ArrayList<>();
        }
    }

    /**
     * Returns the 0-based position, or -1 if the id is not listed.
     */
    public int getIndex(String _idHex) {
        for (int i = 0; i < list.size(); i++) {
            OpenPacketRankItemPO item = list.get(i);
            if (StringUtils.equals(item.owner._idHex, _idHex)) {
                return i;
            }
        }
        return -1;
    }

    public OpenPacketRankItemPO findByMaster(String masterIdHex) {
        for (OpenPacketRankItemPO item : list) {
            if (StringUtils.equals(masterIdHex, item.owner._idHex)) {
                return item;
            }
        }
        return null;
    }

    private void sort() {
        // Sorts by amount descending, then by recordTime ascending, so a tie goes to the player
        // whose entry was updated earlier.
        list.sort(Comparator.comparing((OpenPacketRankItemPO a) -> -a.amount)
                .thenComparing(a -> a.recordTime));
    }

    private int getMaxSize() {
        return GDOpenPacket.RANK_MAX;
    }

    public synchronized int record(MasterSnapshotPO ms, double amount, int packetNum) {
        // With a full list, an amount below the last entry's is rejected with -1, even for a
        // player already listed; an equal amount passes.
        if (list.size() >= getMaxSize()) {
            OpenPacketRankItemPO last = list.get(list.size() - 1);
            if (last.amount > amount) {
                return -1;
            }
        }
        OpenPacketRankItemPO item = findByMaster(ms._idHex);
        if (item != null) {
            item.read(ms, amount, packetNum);
        } else {
            item = new OpenPacketRankItemPO();
            item.read(ms, amount, packetNum);
            // Only a new entry evicts the current last item, which keeps the list at the maximum
            // size or below.
            if (list.size() >= getMaxSize()) {
                list.remove(list.size() - 1);
            }
            list.add(item);
        }
        sort();
        // The result is the player's 0-based position after sorting.
        return getIndex(ms._idHex);
    }

    public synchronized void handleReward(int group) {
        for (int i = 0; i < list.size(); i++) {
            OpenPacketRankItemPO item = list.get(i);
            // Entries owned by players on another server get no mail from here.
            if (!item.owner.srv.isLocal()) {
                continue;
            }
            // List position 0 maps to rank 1; ranks with no configured reward in this group are
            // skipped.
            int rank = i + 1;
            MixRes reward = Game.config.openPacket.rank.findRwd(rank, group);
            if (reward == null || reward.isEmpty()) {
                continue;
            }
            List<Object> params = new ArrayList<>();
            params.add(rank);
            MailPO mail = new MailBuilder()
                    .setContentId(GDMail.Tid.OPEN_PACKET_RAMK)
                    .setParamList(params)
                    .setReward(reward)
                    .setOperation(GDOperation.OPEN_PACKET_RANK)
                    .setOperationSub(rank)
                    .build();
            Game.mail.send(item.owner._idHex, mail);
        }
    }

    public synchronized void clear() {
        list.clear();
    }

}
