package com.rennorex.stubs;

import com.rennorex.basic.util.CharsetTool;
import com.rennorex.basic.util.JsonTool;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.srv.cross.SrvCross;

import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.BuiltinExchangeType;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.ConnectionFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.bson.Document;
import org.bson.types.ObjectId;

/**
 * A plain stand-in for the cross server of one cross group, which is not in this code. It answers
 * the HTTP paths the zones call (game/cross/api/*) and the MQ requests they send to the member
 * "server", in the form the game decodes, from what the zones sent it (the players and lineups
 * they report, the results they post), kept in memory. It rebuilds no mode's rules: it matches no
 * one beyond taking the players other zones reported, and fights no battle of its own.
 */
public class CrossStub extends StubServer {

    public final SrvCross group;

    private Channel channel;

    private final Map<String, Consumer<String>> mqRoutes = new HashMap<>();

    /**
     * The ladder (跨服天梯): the reported players (LadderOpponent), first = rank 1.
     */
    public final List<Map<String, Object>> ladder = new ArrayList<>();

    /**
     * The cross arena (跨服竞技场): the reported players (CrossPvpOpponent), ranked by their score.
     */
    public final List<Map<String, Object>> arena = new ArrayList<>();

    /**
     * Cross grade (跨服段位赛): the players whose fights the zones reported (CrossGradeOpponent), by
     * id.
     */
    public final Map<String, Map<String, Object>> grade = new LinkedHashMap<>();

    /**
     * 凌霄宝殿: the seats the zones' players took (LingXiaoPt), by seat id.
     */
    public final Map<Integer, Map<String, Object>> lingXiao = new LinkedHashMap<>();

    /**
     * 洞天福地: the points the zones' players hold or fight for (DtCrossFdPt's synced part), by point
     * id.
     */
    public final Map<Integer, Map<String, Object>> dt = new LinkedHashMap<>();

    /**
     * Team champion (组队冠军赛): the teams the zones' players made (GCTeamPO), by id, and the
     * applicants' snapshots, by id; their lineups are in the cross database (gcLineup).
     */
    public final Map<String, Map<String, Object>> gcTeams = new LinkedHashMap<>();
    private final Map<String, Object> gcApplicants = new HashMap<>();
    private MongoCollection<Document> gcLineups;

    /**
     * Country war (国战): the zones' sign-ups (CWSrvSignPO), by zone, and the war built from them
     * (CWCrossSPO: the camps of 国战.xlsx in sign-up order, its cities, the players in them), null
     * before a sign-up; the lineups the zones reported with moves and fights, by player.
     */
    public final Map<String, Object> cwSigns = new LinkedHashMap<>();
    public Map<String, Object> cw;
    private final Map<String, Object> cwSides = new HashMap<>();

    /**
     * Guild war (公会战): the guilds the zones signed up (GuildProfilePO), each paired with one of
     * another zone as they come (GuildWarMatchGroup), the others waiting.
     */
    public final List<Map<String, Object>> guildWarMatches = new ArrayList<>();
    private final List<Map<String, Object>> guildWarWaiting = new ArrayList<>();

    public CrossStub(StubSettings settings, SrvCross group) {
        super(settings);
        this.group = group;
        // a player's cross snapshot (CrossMaster, level above 500): no path asks for it back
        guard("master/update", c -> null);
        // the ladder: LadderOpponentFindReq in, LadderOpponentFindResp out
        guard("ladder/challenge/updateDefense", c -> ladderDefense(c.body(Map.class)));
        guard("ladder/find/opponents", c -> ladderAnswer(0, ladderNear(intAt(c.body(Map.class), "rank"))));
        guard("ladder/challenge/opponent", c -> ladderChallenge(c.body(Map.class)));
        guard("ladder/challenge/result", c -> ladderResult(c.body(Map.class)));
        guard("ladder/challenge/refresh", c -> ladderRefresh(c.body(Map.class)));
        guard("ladder/challenge/update", c -> ladderZone(c.body(Map.class)));
        guard("ladder/challenge/ranklist", c -> ladderTop(c.body(Map.class)));
        guard("ladder/challenge/admire", c -> ladderAdmire(c.body(Map.class)));
        // the cross arena: CrossPvpCommonReq in, CrossPvpCommonResp out
        guard("crosspvp/updateDefense", c -> arenaDefense(c.body(Map.class)));
        guard("crosspvp/opponents", c -> arenaAnswer(null, arenaOthers(str(c.body(Map.class), "idHex"))));
        guard("crosspvp/refresh", c -> arenaRefresh(c.body(Map.class)));
        guard("crosspvp/challenge", c -> arenaChallenge(c.body(Map.class)));
        guard("crosspvp/result", c -> arenaResult(c.body(Map.class)));
        guard("crosspvp/update", c -> arenaZone(c.body(Map.class), false));
        guard("crosspvp/updateScore", c -> arenaZone(c.body(Map.class), true));
        guard("crosspvp/ranklist", c -> arenaTop(c.body(Map.class)));
        guard("crosspvp/admire", c -> arenaAdmire(c.body(Map.class)));
        guard("crosspvp/video", c -> forward(c.body(Map.class), "cross-pvp-video"));
        guard("crosspvp/record", c -> forward(c.body(Map.class), "cross-pvp-record"));
        // cross grade: web/CrossGrade*Req in, web/CrossGrade*Resp out
        guard("crossGrade/findOpponent", c -> gradeOpponent(c.body(Map.class)));
        guard("crossGrade/fightOver", c -> gradeFightOver(c.body(Map.class)));
        guard("crossGrade/sixGod", c -> gradeSixGod());
        // 凌霄宝殿
        mq("ling-xiao-data-req", json -> sendAll("ling-xiao-data", Map.of("list", new ArrayList<>(lingXiao.values()))));
        guard("lingXiao/challenge", c -> lingXiaoChallenge(c.body(Map.class)));
        guard("lingXiao/fight/over", c -> lingXiaoFightOver(c.body(Map.class)));
        guard("lingXiao/clear", c -> {
            lingXiao.clear();
            return null;
        });
        // 洞天福地
        mq("dt-sync-all-req", json -> dtSyncAll());
        guard("dt/challenge", c -> dtChallenge(c.body(Map.class)));
        guard("dt/fight/over", c -> dtFightOver(c.body(Map.class)));
        guard("dt/drop", c -> dtDrop(c.body(Map.class)));
        guard("dt/get/my/rwd", c -> dtMyReward(c.body(Map.class)));
        // team champion: web/GC*Req in, web/GC*Resp out, the teams' changes to every zone
        mq("gc-sync-all-req", json -> sendAll("gc-sync-all-resp", Map.of("team", Map.of("teamMap", gcTeams))));
        guard("gc/team/create", c -> gcCreate(c.body(Map.class)));
        guard("gc/team/join", c -> gcJoin(c.body(Map.class)));
        guard("gc/team/abandon", c -> gcAbandon(c.body(Map.class)));
        guard("gc/team/handle", c -> gcHandle(c.body(Map.class)));
        guard("gc/team/remove", c -> gcLeave(c.body(Map.class), str(c.body(Map.class), "memberIdHex"), true));
        guard("gc/team/quit", c -> gcLeave(c.body(Map.class), str(c.body(Map.class), "myIdHex"), false));
        guard("gc/team/dissmiss", c -> gcDismiss(c.body(Map.class)));
        // country war: the war opens at the sign-ups; every zone hears of its changes
        guard("cw/sign", c -> cwSign(c.body(Map.class)));
        guard("cw/move", c -> cwMove(c.body(Map.class)));
        guard("cw/challenge", c -> cwChallenge(c.body(Map.class)));
        guard("cw/fight/over", c -> cwFightOver(c.body(Map.class)));
        mq("cw-sync-all-req", json -> cwSyncAll());
        mq("cw-pt-req", this::cwPt);
        mq("cw-reset-master", json -> cwReset(JsonTool.i().decode(json, Map.class)));
        // guild war
        mq("guild-war-sign-up", this::guildWarSignUp);
    }

    /**
     * An EcResult answer (the *WebResp that extend it): a success, or a refusal with its message.
     */
    static Map<String, Object> result(String refusal) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("errorcode", refusal == null ? 0 : -1);
        r.put("errormsg", refusal);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    /**
     * The value at the path of keys, null where one is missing.
     */
    static Object at(Object o, String... path) {
        for (String key : path) {
            o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
        }
        return o;
    }

    static String str(Object o, String... path) {
        Object v = at(o, path);
        return v == null ? null : String.valueOf(v);
    }

    static int intAt(Object o, String... path) {
        Object v = at(o, path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /**
     * The entry of the player in the list, or null.
     */
    static Map<String, Object> find(List<Map<String, Object>> list, String idHex) {
        return list.stream().filter(e -> StringUtils.equals(str(e, "_idHex"), idHex)).findFirst().orElse(null);
    }

    // ============================== the ladder ==============================

    private Map<String, Object> ladderAnswer(int retCode, List<Map<String, Object>> oppoList) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("retCode", retCode);
        resp.put("oppoList", oppoList);
        resp.put("selfAllOnlineMap", new HashMap<>());
        return resp;
    }

    /**
     * The ranks are the places in the list.
     */
    private List<Map<String, Object>> ladderRanked(List<Map<String, Object>> entries) {
        entries.forEach(e -> e.put("rank", ladder.indexOf(e) + 1));
        return entries;
    }

    private int ladderRank(String idHex) {
        Map<String, Object> e = find(ladder, idHex);
        return e == null ? 1001 : ladder.indexOf(e) + 1;
    }

    /**
     * The players ranked right above the rank (1001: unranked), at most five.
     */
    private synchronized List<Map<String, Object>> ladderNear(int rank) {
        int end = Math.min(rank - 1, ladder.size());
        return ladderRanked(new ArrayList<>(ladder.subList(Math.max(0, end - 5), Math.max(0, end))));
    }

    /**
     * A player's defence lineup (the challenger of the request): kept in place, a new player at
     * the end.
     */
    private synchronized Object ladderDefense(Map<String, Object> req) {
        Map<String, Object> player = map(req.get("challenger"));
        Map<String, Object> known = find(ladder, str(player, "_idHex"));
        if (known == null) {
            ladder.add(player);
        } else {
            known.put("fs", player.get("fs"));
        }
        return ladderAnswer(0, new ArrayList<>());
    }

    /**
     * retCode 2: no one at that rank, or the challenger himself; 1: that rank is in a fight.
     */
    private synchronized Object ladderChallenge(Map<String, Object> req) {
        int rank = intAt(req, "rank");
        if (rank < 1 || rank > ladder.size() || StringUtils.equals(str(ladder.get(rank - 1), "_idHex"), str(req, "idHex"))) {
            return ladderAnswer(2, new ArrayList<>());
        }
        Map<String, Object> defender = ladder.get(rank - 1);
        if (Boolean.TRUE.equals(defender.get("isFighting"))) {
            return ladderAnswer(1, new ArrayList<>());
        }
        defender.put("isFighting", true);
        defender.put("lastFightTime", System.currentTimeMillis());
        return ladderAnswer(0, ladderRanked(new ArrayList<>(List.of(defender))));
    }

    /**
     * The fight's end: a winner takes the defender's rank and the ones from there down move one
     * down; the challenger's lineup is kept either way.
     */
    private synchronized Object ladderResult(Map<String, Object> req) {
        int rank = intAt(req, "rank");
        if (rank >= 1 && rank <= ladder.size()) {
            ladder.get(rank - 1).put("isFighting", false);
        }
        Map<String, Object> challenger = map(req.get("challenger"));
        Map<String, Object> known = find(ladder, str(challenger, "_idHex"));
        int before = known == null ? 1001 : ladder.indexOf(known) + 1;
        if (known != null) {
            known.put("fs", challenger.get("fs"));
            challenger = known;
        }
        if (Boolean.TRUE.equals(req.get("isWin")) && rank < before && rank <= ladder.size()) {
            ladder.remove(challenger);
            ladder.add(rank - 1, challenger);
        } else if (known == null) {
            ladder.add(challenger);
        }
        challenger.put("isFighting", false);
        int now = ladderRank(str(challenger, "_idHex"));
        Map<String, Object> resp = ladderAnswer(0, ladderNear(now));
        resp.put("rank", now);
        return resp;
    }

    private synchronized Object ladderRefresh(Map<String, Object> req) {
        int rank = ladderRank(str(req, "idHex"));
        Map<String, Object> resp = ladderAnswer(0, ladderNear(rank));
        resp.put("rank", rank);
        return resp;
    }

    /**
     * The ranks of the zone's players.
     */
    private synchronized Object ladderZone(Map<String, Object> req) {
        Map<String, Object> resp = ladderAnswer(0, new ArrayList<>());
        ladder.stream().filter(e -> StringUtils.equals(str(e, "fs", "ps", "ms", "srv", "code"), str(req, "srvCode")))
                .forEach(e -> map(resp.get("selfAllOnlineMap")).put(str(e, "_idHex"), ladder.indexOf(e) + 1));
        return resp;
    }

    private synchronized Object ladderTop(Map<String, Object> req) {
        return ladderAnswer(0, ladderRanked(new ArrayList<>(ladder.subList(0, Math.min(intAt(req, "rank"), ladder.size())))));
    }

    /**
     * retCode 1: no one at that rank.
     */
    private synchronized Object ladderAdmire(Map<String, Object> req) {
        int rank = intAt(req, "rank");
        if (rank < 1 || rank > ladder.size()) {
            return ladderAnswer(1, new ArrayList<>());
        }
        ladder.get(rank - 1).merge("admireTimes", 1, (a, b) -> ((Number) a).intValue() + 1);
        return ladderAnswer(0, new ArrayList<>());
    }

    // ============================== the cross arena ==============================

    private Map<String, Object> arenaAnswer(Map<String, Object> player, List<Map<String, Object>> oppoList) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("retCode", 0);
        resp.put("rank", player == null ? -1 : arena.indexOf(player));
        resp.put("score", player == null ? 1000 : intAt(player, "score"));
        resp.put("oppoList", oppoList);
        resp.put("selfAllOnlineMap", new HashMap<>());
        return resp;
    }

    /**
     * Highest score first; the ranks count from 0.
     */
    private void arenaSort() {
        arena.sort(Comparator.comparingInt(e -> -intAt(e, "score")));
    }

    /**
     * The other reported players nearest in score, at most three.
     */
    private synchronized List<Map<String, Object>> arenaOthers(String idHex) {
        Map<String, Object> me = find(arena, idHex);
        int score = me == null ? 1000 : intAt(me, "score");
        return arena.stream().filter(e -> e != me).sorted(Comparator.comparingInt(e -> Math.abs(intAt(e, "score") - score)))
                .limit(3).collect(Collectors.toList());
    }

    /**
     * A player's defence lineups (the challenger of the request): a new player starts with the
     * score he brings.
     */
    private synchronized Object arenaDefense(Map<String, Object> req) {
        Map<String, Object> player = map(req.get("challenger"));
        Map<String, Object> known = find(arena, str(player, "_idHex"));
        if (known == null) {
            arena.add(player);
            arenaSort();
        } else {
            known.put("sides", player.get("sides"));
        }
        return arenaAnswer(known, new ArrayList<>());
    }

    private synchronized Object arenaRefresh(Map<String, Object> req) {
        return arenaAnswer(find(arena, str(req, "idHex")), arenaOthers(str(req, "idHex")));
    }

    /**
     * retCode 2: the opponent is not reported; 1: he is in a fight.
     */
    private synchronized Object arenaChallenge(Map<String, Object> req) {
        Map<String, Object> other = find(arena, str(req, "otherIdHex"));
        if (other == null) {
            Map<String, Object> resp = arenaAnswer(null, new ArrayList<>());
            resp.put("retCode", 2);
            return resp;
        }
        if (Boolean.TRUE.equals(other.get("isFighting"))) {
            Map<String, Object> resp = arenaAnswer(null, new ArrayList<>());
            resp.put("retCode", 1);
            return resp;
        }
        other.put("isFighting", true);
        return arenaAnswer(null, new ArrayList<>(List.of(other)));
    }

    /**
     * The fight's end: both scores change by what the challenger's zone computed; the defender's
     * zone hears of his new rank and score.
     */
    private synchronized Object arenaResult(Map<String, Object> req) {
        Map<String, Object> challenger = map(req.get("challenger"));
        Map<String, Object> me = find(arena, str(req, "idHex"));
        if (me == null) {
            me = challenger;
            arena.add(me);
        } else {
            me.put("sides", challenger.get("sides"));
        }
        me.put("score", intAt(me, "score") + intAt(req, "score"));
        Map<String, Object> other = find(arena, str(req, "otherIdHex"));
        if (other != null) {
            other.put("isFighting", false);
            other.put("score", intAt(other, "score") + intAt(req, "otherScore"));
        }
        arenaSort();
        Map<String, Object> resp = arenaAnswer(me, arenaOthers(str(me, "_idHex")));
        if (other != null) {
            resp.put("otherScore", intAt(other, "score"));
            Map<String, Object> sync = new LinkedHashMap<>();
            sync.put("idHex", str(other, "_idHex"));
            sync.put("rank", arena.indexOf(other));
            sync.put("score", intAt(other, "score"));
            send(arenaZone(other), "cross-pvp-score-change", sync);
        }
        return resp;
    }

    private static String arenaZone(Map<String, Object> player) {
        Object sides = player.get("sides");
        return sides instanceof Map ? ((Map<?, ?>) sides).values().stream().map(s -> str(s, "ms", "srv", "code"))
                .filter(StringUtils::isNotBlank).findFirst().orElse(null) : null;
    }

    /**
     * The ranks or the scores of the zone's players.
     */
    private synchronized Object arenaZone(Map<String, Object> req, boolean scores) {
        Map<String, Object> resp = arenaAnswer(null, new ArrayList<>());
        arena.stream().filter(e -> StringUtils.equals(arenaZone(e), str(req, "srvCode"))).forEach(e -> map(resp.get(
                "selfAllOnlineMap")).put(str(e, "_idHex"), scores ? intAt(e, "score") : arena.indexOf(e)));
        return resp;
    }

    private synchronized Object arenaTop(Map<String, Object> req) {
        return arenaAnswer(null, new ArrayList<>(arena.subList(0, Math.min(intAt(req, "count"), arena.size()))));
    }

    private synchronized Object arenaAdmire(Map<String, Object> req) {
        Map<String, Object> player = find(arena, str(req, "idHex"));
        Map<String, Object> resp = arenaAnswer(null, new ArrayList<>());
        if (player == null) {
            resp.put("retCode", 1);
        } else {
            player.merge("admireTimes", 1, (a, b) -> ((Number) a).intValue() + 1);
        }
        return resp;
    }

    // ============================== cross grade ==============================

    /**
     * The reported player nearest in stars, else a player another mode's lineup was reported for
     * (his ladder or arena defence as his grade lineup); none: no opponent.
     */
    private synchronized Object gradeOpponent(Map<String, Object> req) {
        String me = str(req, "masterIdHex");
        int star = intAt(req, "star");
        Map<String, Object> opponent = grade.values().stream().filter(e -> !StringUtils.equals(str(e, "_idHex"), me))
                .min(Comparator.comparingInt(e -> Math.abs(intAt(e, "star") - star))).orElse(null);
        if (opponent == null) {
            // the latest reported first: the ladder's newcomers stand at its end
            List<Map<String, Object>> sides = new ArrayList<>();
            ladder.forEach(e -> sides.add(0, map(at(e, "fs", "ps"))));
            arena.forEach(e -> map(e.get("sides")).values().forEach(ps -> sides.add(map(ps))));
            Map<String, Object> ps = sides.stream().filter(p -> p != null && !StringUtils.equals(str(p, "ms", "_idHex"), me))
                    .findFirst().orElse(null);
            if (ps != null) {
                opponent = new LinkedHashMap<>();
                opponent.put("_idHex", str(ps, "ms", "_idHex"));
                opponent.put("star", 0);
                opponent.put("sides", new HashMap<>(Map.of("61000", ps, "61001", ps)));
            }
        }
        Map<String, Object> resp = new HashMap<>();
        resp.put("opponent", opponent);
        return resp;
    }

    /**
     * The challenger's lineups and stars after his fight; a record the zone sent with its videos
     * (a fight of the great) goes to every zone.
     */
    private synchronized Object gradeFightOver(Map<String, Object> req) {
        Map<String, Object> record = map(req.get("record"));
        Map<String, Object> player = new LinkedHashMap<>();
        player.put("_idHex", str(record, "msA", "_idHex"));
        player.put("star", intAt(req, "star"));
        player.put("sides", req.get("a"));
        player.put("ms", record.get("msA"));
        grade.put(str(player, "_idHex"), player);
        if (at(record, "videos") instanceof List && !((List<?>) record.get("videos")).isEmpty()) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("record", record);
            result.put("fighterIdHex", str(record, "msA", "_idHex"));
            result.put("targetIdHex", str(record, "msB", "_idHex"));
            result.put("fighterSrvCode", str(record, "msA", "srv", "code"));
            result.put("targetSrvCode", str(record, "msB", "srv", "code"));
            result.put("fighterStar", intAt(record, "starA"));
            result.put("targetStar", intAt(record, "starB"));
            result.put("win", intAt(record, "winner") == 1);
            sendAll("cross-grade-challenge-result", result);
        }
        return new HashMap<>();
    }

    /**
     * The six reported players with the most stars.
     */
    private synchronized Object gradeSixGod() {
        Map<String, Object> data = new HashMap<>();
        data.put("sixGod", grade.values().stream().sorted(Comparator.comparingInt(e -> -intAt(e, "star"))).limit(6)
                .map(e -> e.get("ms")).collect(Collectors.toList()));
        return data;
    }

    // ============================== 凌霄宝殿 ==============================

    private Map<String, Object> lingXiaoSeat(int tid) {
        return lingXiao.computeIfAbsent(tid, t -> new LinkedHashMap<>(Map.of("tid", t, "evolutionTimes", 0, "fighting", false)));
    }

    /**
     * A seat in a fight for a minute refuses another challenger.
     */
    private synchronized Object lingXiaoChallenge(Map<String, Object> req) {
        Map<String, Object> seat = lingXiaoSeat(intAt(req, "tid"));
        if (Boolean.TRUE.equals(seat.get("fighting"))
                && System.currentTimeMillis() < ((Number) seat.get("lastChallengeTime")).longValue() + 60_000) {
            return result("该神位正在挑战中");
        }
        seat.put("fighting", true);
        seat.put("lastChallengeTime", System.currentTimeMillis());
        seat.put("fighter", req.get("ps"));
        return result(null);
    }

    /**
     * A won fight gives the challenger the seat, evolved by the times he chose; every zone hears of
     * the seat and of the winner's record.
     */
    private synchronized Object lingXiaoFightOver(Map<String, Object> req) {
        Map<String, Object> seat = lingXiaoSeat(intAt(req, "tid"));
        Object fighter = seat.remove("fighter");
        seat.put("fighting", false);
        if (Boolean.TRUE.equals(req.get("win"))) {
            seat.put("preOwner", seat.get("owner"));
            seat.put("owner", fighter);
            seat.put("evolutionTimes", intAt(seat, "evolutionTimes") + intAt(req, "times"));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("replayIdHex", req.get("replayIdHex"));
            record.put("sideA", fighter);
            record.put("times", intAt(req, "times"));
            record.put("tid", intAt(req, "tid"));
            record.put("recordTime", System.currentTimeMillis());
            sendAll("ling-xiao-record", record);
        }
        Map<String, Object> sync = new LinkedHashMap<>(seat);
        sync.put("send", true);
        sendAll("ling-xiao-pt-data", sync);
        return result(null);
    }

    // ============================== 洞天福地 ==============================

    private Map<String, Object> dtPoint(int ptId) {
        return dt.computeIfAbsent(ptId, id -> new LinkedHashMap<>(Map.of("ptId", id, "hold", false)));
    }

    /**
     * Every zone: the points held (DtSyncPtList) and their rewards (DtSyncRwd).
     */
    private synchronized void dtSyncAll() {
        List<Object> held = dt.values().stream().filter(p -> Boolean.TRUE.equals(p.get("hold"))).map(this::dtItem)
                .collect(Collectors.toList());
        sendAll("dt-sync-all", Map.of("list", held));
        sendAll("dt-sync-rwd", Map.of("list", dt.values().stream().filter(p -> p.get("rwd") != null)
                .map(p -> Map.of("ptId", p.get("ptId"), "rwd", p.get("rwd"))).collect(Collectors.toList())));
    }

    private Map<String, Object> dtItem(Map<String, Object> pt) {
        Map<String, Object> item = new LinkedHashMap<>(pt);
        item.remove("psAttack");
        item.remove("fighting");
        return item;
    }

    private synchronized Object dtChallenge(Map<String, Object> req) {
        Map<String, Object> pt = dtPoint(intAt(req, "ptId"));
        if (Boolean.TRUE.equals(pt.get("fighting"))) {
            return result("据点正在战斗中");
        }
        pt.put("fighting", true);
        pt.put("psAttack", req.get("ps"));
        return result(null);
    }

    /**
     * A won fight gives the attacker the point; a lost one leaves the holder the hp he kept. Every
     * zone hears of the point. What the holder found there is the zones' to reckon: none here.
     */
    private synchronized Object dtFightOver(Map<String, Object> req) {
        Map<String, Object> pt = dtPoint(intAt(req, "ptId"));
        Object attacker = pt.remove("psAttack");
        pt.put("fighting", false);
        if (Boolean.TRUE.equals(req.get("win"))) {
            pt.put("hold", true);
            pt.put("holdBeginTime", System.currentTimeMillis());
            pt.put("ps", attacker);
            pt.put("psHpExtend", null);
            pt.put("rwd", new HashMap<>(Map.of("lastGotTime", System.currentTimeMillis())));
        } else if (Boolean.TRUE.equals(pt.get("hold"))) {
            pt.put("psHpExtend", req.get("hpExtend"));
        }
        sendAll("dt-sync-item", dtItem(pt));
        return new HashMap<>();
    }

    private synchronized Object dtDrop(Map<String, Object> req) {
        Map<String, Object> pt = dtPoint(intAt(req, "ptId"));
        Map<String, Object> resp = new HashMap<>();
        resp.put("rwd", null);
        pt.put("hold", false);
        pt.put("holdBeginTime", 0);
        pt.put("ps", null);
        pt.put("psHpExtend", null);
        sendAll("dt-sync-item", dtItem(pt));
        return resp;
    }

    private synchronized Object dtMyReward(Map<String, Object> req) {
        Map<String, Object> resp = new HashMap<>();
        resp.put("rwd", null);
        return resp;
    }

    // ============================== team champion ==============================

    private static Map<String, Object> gcMember(Object ms, int pos) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("masterIdHex", str(ms, "_idHex"));
        member.put("pos", pos);
        member.put("name", str(ms, "profile", "name"));
        member.put("power", at(ms, "power"));
        member.put("srv", at(ms, "srv"));
        return member;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> team, String key) {
        return (List<Map<String, Object>>) team.get(key);
    }

    private Map<String, Object> gcTeamOf(String idHex) {
        return gcTeams.values().stream().filter(t -> list(t, "members").stream()
                .anyMatch(m -> StringUtils.equals(str(m, "masterIdHex"), idHex))).findFirst().orElse(null);
    }

    /**
     * Every zone hears of the teams that changed (GCTeamMqUpdate).
     */
    private void gcUpdate(Map<String, Object> team, Map<String, Object> apply, String removed) {
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("teamMap", team == null ? new HashMap<>() : Map.of(str(team, "_idHex"), team));
        update.put("apply", apply);
        update.put("removeTeamIdHex", removed);
        sendAll("gc-sync-team-update", update);
    }

    /**
     * The lineup the zone reported with a player's team request (GCPlaySidePO), into the cross
     * database's cross-gc-ps, where the zones read the applicants' lineups.
     */
    private void gcLineup(Map<String, Object> req) {
        if (gcLineups == null) {
            gcLineups = MongoClients.create("mongodb://" + settings.mongo.conf.host + ":" + settings.mongo.conf.port)
                    .getDatabase(group.getDbName()).getCollection("cross-gc-ps");
        }
        String id = str(req, "ps", "ms", "_idHex");
        Document doc = new Document("masterIdHex", id).append("ps", Document.parse(JsonTool.i().encode(req.get("ps"))));
        gcLineups.replaceOne(Filters.eq("masterIdHex", id), doc, new ReplaceOptions().upsert(true));
    }

    private synchronized Object gcCreate(Map<String, Object> req) {
        Object ms = at(req, "ps", "ms");
        gcLineup(req);
        if (gcTeamOf(str(ms, "_idHex")) != null) {
            return result("已经有队伍");
        }
        if (gcTeams.values().stream().anyMatch(t -> StringUtils.equals(str(t, "name"), str(req, "teamName")))) {
            return result("队伍名已存在");
        }
        Map<String, Object> team = new LinkedHashMap<>();
        team.put("_idHex", new ObjectId().toHexString());
        team.put("name", str(req, "teamName"));
        team.put("members", new ArrayList<>(List.of(gcMember(ms, 1))));
        team.put("applys", new ArrayList<>());
        gcTeams.put(str(team, "_idHex"), team);
        gcUpdate(team, null, null);
        Map<String, Object> resp = result(null);
        resp.put("team", team);
        return resp;
    }

    /**
     * The applications to the teams that exist and have room for one more.
     */
    private synchronized Object gcJoin(Map<String, Object> req) {
        Object ms = at(req, "ps", "ms");
        gcApplicants.put(str(ms, "_idHex"), ms);
        gcLineup(req);
        List<Object> applys = new ArrayList<>();
        for (Object id : (List<?>) req.get("teamIds")) {
            Map<String, Object> team = gcTeams.get(String.valueOf(id));
            if (team == null || list(team, "members").size() >= 3
                    || list(team, "applys").stream().anyMatch(a -> StringUtils.equals(str(a, "masterIdHex"), str(ms, "_idHex")))) {
                continue;
            }
            list(team, "applys").add(new LinkedHashMap<>(Map.of("masterIdHex", str(ms, "_idHex"), "srv", at(ms, "srv"))));
            applys.add(Map.of("teamIdHex", str(team, "_idHex"), "teamName", str(team, "name")));
            gcUpdate(team, null, null);
        }
        Map<String, Object> resp = result(null);
        resp.put("applys", applys);
        return resp;
    }

    private synchronized Object gcAbandon(Map<String, Object> req) {
        Map<String, Object> team = gcTeams.get(str(req, "teamIdHex"));
        if (team == null) {
            return result("队伍不存在");
        }
        list(team, "applys").removeIf(a -> StringUtils.equals(str(a, "masterIdHex"), str(req, "myIdHex")));
        gcUpdate(team, null, null);
        return result(null);
    }

    /**
     * The leader takes an applicant in or sends him away; the applicant's zone hears of it.
     */
    private synchronized Object gcHandle(Map<String, Object> req) {
        Map<String, Object> team = gcTeams.get(str(req, "teamIdHex"));
        if (team == null) {
            return result("队伍不存在");
        }
        if (list(team, "members").stream().noneMatch(m -> StringUtils.equals(str(m, "masterIdHex"), str(req, "myIdHex"))
                && intAt(m, "pos") == 1)) {
            return result("仅有队长可以处理申请");
        }
        String applicant = str(req, "applyIdHex");
        Map<String, Object> apply = list(team, "applys").stream().filter(a -> StringUtils.equals(str(a, "masterIdHex"), applicant))
                .findFirst().orElse(null);
        if (apply == null) {
            return result("申请已过期");
        }
        list(team, "applys").remove(apply);
        boolean confirm = Boolean.TRUE.equals(req.get("confirm"));
        if (confirm) {
            if (list(team, "members").size() >= 3) {
                return result("队伍已满员");
            }
            if (gcTeamOf(applicant) != null) {
                return result("已经有队伍");
            }
            list(team, "members").add(gcMember(gcApplicants.get(applicant), 2));
        }
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("teamIdHex", str(team, "_idHex"));
        update.put("masterIdHex", applicant);
        update.put("srv", apply.get("srv"));
        update.put("confirm", confirm);
        gcUpdate(team, update, null);
        Map<String, Object> resp = result(null);
        resp.put("team", team);
        return resp;
    }

    /**
     * A member leaves, or the leader removes him.
     */
    private synchronized Object gcLeave(Map<String, Object> req, String member, boolean byLeader) {
        Map<String, Object> team = gcTeams.get(str(req, "teamIdHex"));
        if (team == null) {
            return result("队伍不存在");
        }
        if (byLeader && list(team, "members").stream().noneMatch(m -> StringUtils.equals(str(m, "masterIdHex"), str(req,
                "myIdHex")) && intAt(m, "pos") == 1)) {
            return result("仅有队长可以移除成员");
        }
        if (!list(team, "members").removeIf(m -> StringUtils.equals(str(m, "masterIdHex"), member) && intAt(m, "pos") == 2)) {
            return result("成员不存在");
        }
        gcUpdate(team, null, null);
        Map<String, Object> resp = result(null);
        resp.put("team", team);
        return resp;
    }

    private synchronized Object gcDismiss(Map<String, Object> req) {
        Map<String, Object> team = gcTeams.get(str(req, "teamIdHex"));
        if (team == null) {
            return result("队伍不存在");
        }
        if (list(team, "members").stream().noneMatch(m -> StringUtils.equals(str(m, "masterIdHex"), str(req, "myIdHex"))
                && intAt(m, "pos") == 1)) {
            return result("仅有队长可以解散队伍");
        }
        gcTeams.remove(str(team, "_idHex"));
        gcUpdate(null, null, str(team, "_idHex"));
        return result(null);
    }

    // ============================== country war ==============================

    /**
     * The rows of a sheet of the country war's workbook, as text by the names of its header row.
     */
    private List<Map<String, String>> cwRows(String sheet) {
        List<Map<String, String>> rows = new ArrayList<>();
        DataFormatter text = new DataFormatter();
        try (InputStream in = new FileInputStream(settings.countryWar); XSSFWorkbook book = new XSSFWorkbook(in)) {
            Sheet xs = book.getSheet(sheet);
            for (int r = 1; r <= xs.getLastRowNum(); r++) {
                Map<String, String> row = new HashMap<>();
                for (Cell name : xs.getRow(0)) {
                    Row xr = xs.getRow(r);
                    row.put(text.formatCellValue(name), xr == null ? "" : text.formatCellValue(xr.getCell(name.getColumnIndex())));
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new IllegalStateException(settings.countryWar, e);
        }
        return rows;
    }

    private static int cwInt(Map<String, String> row, String name, int blank) {
        return StringUtils.isBlank(row.get(name)) ? blank : Integer.parseInt(row.get(name).trim());
    }

    /**
     * The war anew from the sign-ups: the n-th zone signed up joins the n-th camp of the workbook
     * that is not neutral (round again when there are more zones), its players (initPts) in the
     * camp's base city; the base cities are their camps', the others camp 5's (nobody's), empty.
     */
    @SuppressWarnings("unchecked")
    private synchronized Object cwSign(Map<String, Object> req) {
        cwSigns.put(str(req, "sign", "srvCode"), req.get("sign"));
        List<Map<String, String>> campRows = cwRows("国战阵营").stream().filter(r -> !"true".equals(r.get("是否中立"))
                && !StringUtils.contains(r.get("是否中立"), "1")).collect(Collectors.toList());
        Map<Integer, Map<String, Object>> camps = new LinkedHashMap<>();
        List<Map<String, Object>> citys = new ArrayList<>();
        for (Map<String, String> row : cwRows("国战城池")) {
            Map<String, Object> city = new LinkedHashMap<>();
            int id = cwInt(row, "城池ID", 0);
            city.put("city", id);
            city.put("camp", cwInt(row, "城池类型", 3) != 1 ? 5 : campRows.stream().filter(c -> cwInt(c, "大本营城池", 0) == id)
                    .map(c -> cwInt(c, "阵营ID", 0)).findFirst().orElse(0));
            city.put("lastHoldTime", System.currentTimeMillis());
            city.put("ptList", new ArrayList<>());
            city.put("maxNum", cwInt(row, "最大容纳人数", 10));
            citys.add(city);
        }
        int n = 0;
        for (Object sign : cwSigns.values()) {
            Map<String, String> row = campRows.get(n++ % campRows.size());
            Map<String, Object> camp = camps.computeIfAbsent(cwInt(row, "阵营ID", 0), id -> new LinkedHashMap<>(Map.of("camp", id,
                    "reward", Map.of(), "attr", Map.of(), "srvCodes", new ArrayList<>(), "initPower", 0L, "initNum", 0)));
            ((List<Object>) camp.get("srvCodes")).add(str(sign, "srvCode"));
            camp.put("initPower", ((Number) camp.get("initPower")).longValue() + ((Number) at(sign, "power")).longValue());
            Map<String, Object> base = citys.stream().filter(c -> intAt(c, "city") == cwInt(row, "大本营城池", 0)).findFirst().orElse(null);
            for (Object pt : (List<?>) at(sign, "initPts")) {
                camp.put("initNum", intAt(camp, "initNum") + 1);
                if (base != null && list(base, "ptList").size() < intAt(base, "maxNum")) {
                    map(pt).put("camp", camp.get("camp"));
                    list(base, "ptList").add(map(pt));
                }
            }
        }
        citys.forEach(c -> c.remove("maxNum"));
        Map<String, Object> rank = Map.of("seize", Map.of("list", List.of()), "kill", Map.of("list", List.of()), "damage",
                Map.of("list", List.of()));
        cw = new LinkedHashMap<>(Map.of("map", Map.of("camps", new ArrayList<>(camps.values()), "citys", citys), "rank", rank,
                "log", Map.of("logs", List.of())));
        cwSides.clear();
        cwSyncAll();
        return result(null);
    }

    private synchronized void cwSyncAll() {
        if (cw != null) {
            sendAll("cw-sync-all-resp", cw);
        }
    }

    private Map<String, Object> cwCity(int id) {
        return cw == null ? null : list(map(cw.get("map")), "citys").stream().filter(c -> intAt(c, "city") == id).findFirst()
                .orElse(null);
    }

    private static boolean cwIs(Object pt, Object other) {
        return StringUtils.equals(str(pt, "masterIdHex"), str(other, "masterIdHex"));
    }

    /**
     * The player (CWPtPO) out of the city he was in, into the city; the cities that changed.
     */
    private List<Map<String, Object>> cwPlace(Map<String, Object> pt, Map<String, Object> to) {
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Map<String, Object> city : list(map(cw.get("map")), "citys")) {
            if (list(city, "ptList").removeIf(p -> cwIs(p, pt)) || city == to) {
                changed.add(city);
            }
        }
        list(to, "ptList").add(pt);
        return changed;
    }

    /**
     * Every zone hears of the cities that changed (CWMqPartUpdateMsg), the defender's zone of the
     * fight too.
     */
    private void cwPart(List<Map<String, Object>> citys, Object defender, Object fightLog) {
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("status", Map.of("map", Map.of("camps", List.of(), "citys", citys)));
        part.put("masterIdHex", str(defender, "masterIdHex"));
        part.put("srvCode", str(defender, "srvCode"));
        part.put("fightLog", fightLog);
        sendAll("cw-sync-part", part);
    }

    private synchronized Object cwMove(Map<String, Object> req) {
        Map<String, Object> city = cwCity(intAt(req, "targetCity"));
        if (city == null) {
            return result(cw == null ? "活动未开启" : "目标城池不存在");
        }
        cwSides.put(str(req, "myPt", "masterIdHex"), req.get("ps"));
        cwPart(cwPlace(map(req.get("myPt")), city), null, null);
        return result(null);
    }

    /**
     * The city's first player and the lineup his zone reported; none: the city is empty.
     */
    private synchronized Object cwChallenge(Map<String, Object> req) {
        Map<String, Object> city = cwCity(intAt(req, "targetCity"));
        if (city == null) {
            return result(cw == null ? "活动未开启" : "目标城池不存在");
        }
        List<Map<String, Object>> pts = list(city, "ptList");
        Map<String, Object> resp = result(null);
        resp.put("city", city.get("city"));
        resp.put("pt", pts.isEmpty() ? null : pts.get(0));
        resp.put("ps", pts.isEmpty() ? null : cwSides.get(str(pts.get(0), "masterIdHex")));
        resp.put("isLastPt", pts.size() <= 1);
        return resp;
    }

    /**
     * The fight the zone ran: a beaten defender leaves the city, which is the attacker's once it
     * is empty; an unbeaten one keeps the hp he has left.
     */
    private synchronized Object cwFightOver(Map<String, Object> req) {
        Map<String, Object> city = cwCity(intAt(req, "targetCity"));
        Map<String, Object> me = map(req.get("myPt"));
        Map<String, Object> defender = map(req.get("targetPt"));
        boolean win = Boolean.TRUE.equals(req.get("win"));
        cwSides.put(str(me, "masterIdHex"), req.get("playSide"));
        if (city == null) {
            return new HashMap<>();
        }
        city.put("lastFightTime", System.currentTimeMillis());
        List<Map<String, Object>> changed = new ArrayList<>(List.of(city));
        if (defender != null) {
            list(city, "ptList").removeIf(p -> win && cwIs(p, defender));
            list(city, "ptList").stream().filter(p -> cwIs(p, defender)).forEach(p -> p.put("hpExtend", defender.get("hpExtend")));
        }
        boolean hold = win && list(city, "ptList").isEmpty();
        if (hold) {
            city.put("camp", me.get("camp"));
            city.put("lastHoldTime", System.currentTimeMillis());
            changed = cwPlace(me, city);
        }
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("recordTime", System.currentTimeMillis());
        log.put("a", Map.of("name", str(me, "name"), "camp", intAt(me, "camp")));
        log.put("b", defender == null ? null : Map.of("name", str(defender, "name"), "camp", intAt(defender, "camp")));
        log.put("win", win);
        log.put("hold", hold);
        log.put("city", city.get("city"));
        cwPart(changed, defender, log);
        return Map.of("log", log);
    }

    /**
     * A player's look at another in a city (CWPtCmd): his lineup and hp, to the asking zone.
     */
    @SuppressWarnings("unchecked")
    private synchronized void cwPt(String json) {
        Map<String, Object> cmd = JsonTool.i().decode(json, Map.class);
        Map<String, Object> city = cwCity(intAt(cmd, "city"));
        Map<String, Object> pt = city == null ? null : list(city, "ptList").stream()
                .filter(p -> StringUtils.equals(str(p, "masterIdHex"), str(cmd, "masterIdHexB"))).findFirst().orElse(null);
        cmd.put("playSide", pt == null ? null : cwSides.get(str(pt, "masterIdHex")));
        cmd.put("hpExtend", pt == null ? null : pt.get("hpExtend"));
        send(str(cmd, "srvCodeA"), "cw-pt-resp", cmd);
    }

    /**
     * A zone found its player in a city of another camp (CWResetMasterMsg): he leaves it.
     */
    private synchronized void cwReset(Map<String, Object> msg) {
        Map<String, Object> city = cwCity(intAt(msg, "city"));
        if (city != null && list(city, "ptList").removeIf(p -> cwIs(p, msg))) {
            cwPart(List.of(city), null, null);
        }
    }

    // ============================== guild war ==============================

    /**
     * A zone's guilds (GuildSignVO): each new one meets a waiting guild of another zone, or waits;
     * every zone hears of the pairs (GuildWarMatchPO).
     */
    @SuppressWarnings("unchecked")
    private synchronized void guildWarSignUp(String json) {
        Map<String, Object> sign = JsonTool.i().decode(json, Map.class);
        for (Object o : (List<?>) sign.get("signUpGuilds")) {
            Map<String, Object> guild = map(o);
            String id = str(guild, "guildIdHex");
            boolean known = guildWarWaiting.stream().anyMatch(g -> StringUtils.equals(str(g, "guildIdHex"), id))
                    || guildWarMatches.stream().anyMatch(m -> StringUtils.equals(str(m, "a", "guildIdHex"), id)
                    || StringUtils.equals(str(m, "b", "guildIdHex"), id));
            if (known) {
                continue;
            }
            Map<String, Object> other = guildWarWaiting.stream()
                    .filter(g -> !StringUtils.equals(str(g, "srv", "code"), str(guild, "srv", "code"))).findFirst().orElse(null);
            if (other == null) {
                guildWarWaiting.add(guild);
            } else {
                guildWarWaiting.remove(other);
                guildWarMatches.add(new LinkedHashMap<>(Map.of("a", other, "b", guild)));
            }
        }
        if (!guildWarMatches.isEmpty()) {
            sendAll("guild-war-match", Map.of("matchList", guildWarMatches));
        }
    }

    /**
     * A video or a record of the arena on to the zone of the request's srvCode.
     */
    private Object forward(Map<String, Object> req, String contentType) {
        send(str(req, "srvCode"), contentType, req);
        return arenaAnswer(null, new ArrayList<>());
    }

    /**
     * The HTTP paths, then the MQ queue of the member "server" of the group.
     */
    @Override
    public void start(int port) throws IOException {
        super.start(port);
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(settings.mq.getConf().host);
        factory.setUsername(settings.mq.getConf().username);
        factory.setPassword(settings.mq.getConf().password);
        try {
            channel = factory.newConnection().createChannel();
        } catch (Exception e) {
            throw new IOException("mq " + settings.mq, e);
        }
        // as the zones declare them (mq/cross/MqCrossHandler)
        channel.exchangeDeclare(CommonDef.mq.CROSS_ALL_EXCHANGE_NAME, BuiltinExchangeType.DIRECT, false);
        channel.exchangeDeclare(CommonDef.mq.CROSS_MEMBER_EXCHANGE_NAME, BuiltinExchangeType.DIRECT, false);
        String queue = CommonDef.mq.getCrossQueueName(group.getCode(), CommonDef.mq.CROSS_SERVER_SELF_CODE);
        channel.queueDeclare(queue, false, true, true, null);
        channel.queueBind(queue, CommonDef.mq.CROSS_MEMBER_EXCHANGE_NAME,
                CommonDef.mq.getCrossMemberRoutingKey(group.getCode(), CommonDef.mq.CROSS_SERVER_SELF_CODE));
        channel.basicConsume(queue, true, (tag, delivery) -> {
            String type = delivery.getProperties().getContentType();
            String json = new String(delivery.getBody(), CharsetTool.getDefaultCharsetName());
            Consumer<String> route = mqRoutes.get(type);
            if (route == null) {
                logger.info("mq {} not handled: {}", type, json);
                return;
            }
            try {
                route.accept(json);
            } catch (Exception e) {
                logger.error("mq " + type, e);
            }
        }, tag -> {
        });
        logger.info("CrossStub {} consumes {}", group.getCode(), queue);
    }

    /**
     * An MQ request to the member "server".
     */
    protected void mq(String contentType, Consumer<String> route) {
        mqRoutes.put(contentType, route);
    }

    /**
     * To one zone of the group.
     */
    public void send(String srvCode, String contentType, Object body) {
        publish(CommonDef.mq.CROSS_MEMBER_EXCHANGE_NAME, CommonDef.mq.getCrossMemberRoutingKey(group.getCode(), srvCode),
                contentType, body);
    }

    /**
     * To every zone of the group.
     */
    public void sendAll(String contentType, Object body) {
        publish(CommonDef.mq.CROSS_ALL_EXCHANGE_NAME, CommonDef.mq.getCrossRoutingKey(group.getCode()), contentType, body);
    }

    private void publish(String exchange, String key, String contentType, Object body) {
        try {
            channel.basicPublish(exchange, key, new AMQP.BasicProperties.Builder().contentType(contentType).build(),
                    JsonTool.i().encode(body).getBytes(CharsetTool.getDefaultCharsetName()));
        } catch (IOException e) {
            logger.error("mq " + contentType, e);
        }
    }
}
