/*
 * Holds the server-wide state of the server-opening red packet activity as one key-value record:
 * the paid packet count, the bounded chat channel, the live packets and the ranking. Player
 * actions arrive through addPacket, addChatInfo, drawPacket and watchPacket. Each new packet is
 * stored in packetMap and announced as a ChatInfo, and each chat change is broadcast with the
 * current packetNum to online players. When the activity id changes, updateActivity mails rank
 * rewards for the finished round before wiping everything. initialize must run first so the
 * collections exist.
 */
package com.rennorex.tcg.game.activity.cycle.open.packet.spo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoMark;
import com.rennorex.tcg.db.kv.KvMongo;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.OpenPacketSrvDataUpdate;
import com.rennorex.tcg.game.activity.cycle.open.packet.msg.PacketDetailResp;
import com.rennorex.tcg.game.activity.cycle.open.packet.rank.OpenPacketRankPO;
import com.rennorex.tcg.game.common.i18n.LangUtil;
import com.rennorex.tcg.game.config.activity.cycle.open.packet.row.OpenPacketRow;
import com.rennorex.tcg.game.config.d.GDOpenPacket;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ApiClass(note = "开服红包数据")
public class OpenPacketSPO extends KvMongo {


    @ApiField(note = "活动ID")
    @MongoMark
    public int activityId;

    @ApiField(note = "付费红包数量")
    @MongoMark
    public int packetNum;

    @ApiField(note = "聊天信息", valueClass = ChatInfo.class)
    @MongoMark(elementClass = ChatInfo.class)
    public List<ChatInfo> infos;

    @ApiField(note = "红包详情", description = "Map<红包唯一id,红包详情>", keyClass = String.class, valueClass = PacketDetailPO.class)
    @MongoMark(keyClass = String.class, elementClass = PacketDetailPO.class)
    @JsonIgnore
    public Map<String, PacketDetailPO> packetMap;

    @ApiField(note = "排行榜信息")
    @MongoMark
    @JsonIgnore
    public OpenPacketRankPO rank;


    public OpenPacketSPO() {
        key = "activity.cycle.open.packet";
    }

    public void initialize() {
        if (infos == null) {
            infos = new ArrayList<>();
        }
        if (packetMap == null) {
            packetMap = new HashMap<>();
        }
        if (rank == null) {
            rank = new OpenPacketRankPO();
        }
        rank.initialize();
    }

    /**
     * handleReward must run before activityId is replaced, because it reads the finished round's
     * rankGroup through getRow.
     */
    public void updateActivity(int newActivityId) {
        if (activityId == newActivityId) {
            return;
        }
        handleReward();
        activityId = newActivityId;
        packetNum = 0;
        infos.clear();
        packetMap.clear();
        rank.clear();
    }

    private void handleReward() {
        OpenPacketRow row = getRow();
        if (row == null) {
            return;
        }
        rank.handleReward(row.rankGroup);
    }

    @JsonIgnore
    public OpenPacketRow getRow() {
        return Game.config.openPacket.base.get(activityId);
    }

    /**
     * Only a player who drew this unexpired packet may comment on it, and only once. member.chat
     * is set before broadcasting, so a second call fails.
     */
    public synchronized EcResult addChatInfo(MasterPO master, String packetIdHex, int contentId) {
        EcResult r = new EcResult();
        PacketDetailPO packetDetail = packetMap.get(packetIdHex);
        if (packetDetail == null) {
            return r.fail(LangUtil.tts(80806, "红包已过期"));
        }
        if (packetDetail.isExpire()) {
            return r.fail(LangUtil.tts(80806, "红包已过期"));
        }
        DrawMemberPO member = packetDetail.findDrawMember(master._idHex);
        if (member == null) {
            return r.fail(LangUtil.tts(80807, "你没有抢到该红包"));
        }
        if (member.chat) {
            return r.fail(LangUtil.tts(80808, "你已经吐槽过了"));
        }
        member.chat = true;

        ChatInfo info = new ChatInfo(master, contentId);
        addChatInfoExe(info);
        List<ChatInfo> addInfos = new ArrayList<>();
        addInfos.add(info);
        noticeInfoAdd(addInfos);
        return r.success();
    }

    private synchronized void addChatInfoExe(ChatInfo info) {
        // When the channel is full, the oldest message is removed first, along with any packet it
        // announced from packetMap. That packet can then no longer be drawn, watched or commented
        // on.
        if (infos.size() >= GDOpenPacket.MAX_CHAT_INFO) {
            packetMap.remove(infos.get(0).packetIdHex);
            infos.remove(0);
        }
        infos.add(info);
    }

    private void addChatInfos(List<ChatInfo> addInfos) {
        for (ChatInfo info : addInfos) {
            addChatInfoExe(info);
        }
        noticeInfoAdd(addInfos);
    }

    private void noticeInfoAdd(List<ChatInfo> addInfos) {
        // Each online player receives the same list and the current packetNum.
        Game.master.holder.activeForOnline(a -> new OpenPacketSrvDataUpdate(packetNum, addInfos).sendNow(a));
    }

    public synchronized void addPacket(MasterPO master, int type, int num) {
        OpenPacketRow row = getRow();
        if (row == null) {
            return;
        }
        if (num <= 0) {
            return;
        }
        int packetTid = 0;
        // type 1 is a paid packet, anything else an activity packet
        switch (type) {
            case 1:
                packetTid = row.payPacketTid;
                break;
            default:
                packetTid = row.activePacketTid;
                break;
        }
        List<ChatInfo> infos = new ArrayList<>();
        for (int i = 1; i <= num; i++) {
            PacketDetailPO packet = new PacketDetailPO(master, packetTid);
            packetMap.put(packet._idHex, packet);
            if (type == 1) {
                packetNum++;
            }
            // Each packet is announced by its own ChatInfo, and the batch is added and broadcast
            // once at the end.
            infos.add(new ChatInfo(master, packet._idHex, type));
        }
        addChatInfos(infos);
    }

    public synchronized EcResult drawPacket(MasterPO master, String packetIdHex) {
        EcResult r = new EcResult();
        PacketDetailPO packet = packetMap.get(packetIdHex);
        if (packet == null) {
            return r.fail(LangUtil.tts(80624, "红包已经被抢完或者已过期"));
        }
        // The packet itself performs the draw; this method's lock keeps draws made through it
        // serialized.
        return packet.draw(master);

    }

    /**
     * Not synchronized: it only reads packetMap and sends the packet's details to the requesting
     * player.
     */
    public EcResult watchPacket(MasterPO master, String packetIdHex) {
        EcResult r = new EcResult();
        PacketDetailPO packet = packetMap.get(packetIdHex);
        if (packet == null) {
            return r.fail(LangUtil.tts(80621, "所选红包不存在"));
        }
        new PacketDetailResp(packet).sendNow(master);
        return r.success();
    }

}
