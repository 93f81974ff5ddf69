/*
 * Keeps gift codes, closed-beta records, invite records and invite events in memory, and answers
 * the paths registered with guard. A built code is stored with its source, which is keyed by the
 * source's hex id; a use passes expiry, the platform, channel, game and VIP limits, kind
 * exclusivity and, for single-use codes, the used set before the source's use count goes up. Beta
 * and invite records take their ids from one shared counter. Each invite event is matched to its
 * stored record, appended to inviteEvents, and sent to the inviter zone's web api; the zone's
 * answer is only logged, and the caller always gets null.
 */
package com.rennorex.stubs;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.corp.staff.StaffSession;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.common.invite.InviteRecordEntity;
import com.rennorex.tcg.common.invite.daily.InviteDailyEvent;
import com.rennorex.tcg.common.invite.level.InviteLevelEvent;
import com.rennorex.tcg.common.invite.pay.InvitePayEvent;
import com.rennorex.tcg.game.api.GameWebApi;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.sys.NetProcess;
import com.rennorex.tcg.world.beta.BetaRecordEntity;
import com.rennorex.tcg.world.beta.BetaRecordFilter;
import com.rennorex.tcg.world.gift.code.GiftCodeInstance;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;
import com.rennorex.tcg.world.gift.code.GiftCodeUseVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the world server, which is not in this code: gift codes built here are kept in
 * memory and can be used from the game; closed-beta records and invite records are kept, and
 * invite events are kept and handed on to the zone of their record's inviter through the game's
 * web api (GameWebApi), at the address the console stand-in gives that zone.
 */
public class WorldStub extends StubServer {

    /**
     * The fields gift/code/source/list can filter on: a "name.v" value with "name.c" "like"
     * (contains) or "eq".
     */
    private static final Map<String, Function<GiftCodeSource, String>> SOURCE_FIELDS = Map.of(
            "name", s -> s.name, "description", s -> s.description, "kind", s -> s.kind,
            "limitPlatform", s -> s.limitPlatform, "creatorUsername", s -> s.creatorUsername,
            "creatorNickname", s -> s.creatorNickname);

    private final Map<String, GiftCodeSource> sources = new ConcurrentHashMap<>();

    private final Map<String, GiftCodeInstance> codes = new ConcurrentHashMap<>();

    private final Set<String> usedCodes = ConcurrentHashMap.newKeySet();

    private final List<BetaRecordEntity> betaRecords = new CopyOnWriteArrayList<>();

    public final List<InviteRecordEntity> inviteRecords = new CopyOnWriteArrayList<>();

    /**
     * Every invite event received, in order.
     */
    public final List<Object> inviteEvents = new CopyOnWriteArrayList<>();

    private final AtomicInteger lastId = new AtomicInteger();

    private final ConsoleStub console;

    public WorldStub(StubSettings settings, ConsoleStub console) {
        super(settings);
        this.console = console;
        guard("gift/code/build", this::build);
        guard("gift/code/source/list", c -> sources.values().stream().filter(s -> accept(c, s))
                .collect(Collectors.toList()));
        guard("gift/code/use", this::use);
        guard("beta/record/list", this::betaList);
        guard("beta/record/upsert", this::betaUpsert);
        guard("invite/build/record", this::inviteRecord);
        guard("invite/daily/event", this::dailyEvent);
        guard("invite/level/event", this::levelEvent);
        guard("invite/pay/first", this::firstPayEvent);
    }

    private synchronized List<String> build(Call c) {
        GiftCodeSource source = c.body(GiftCodeSource.class);
        source.check();
        StaffSession staff = c.staff();
        if (staff != null) {
            source.creatorUsername = staff.getStaff().getUsername();
            source.creatorNickname = staff.getStaff().getNickname();
        }
        source.createTime = new Date();
        List<GiftCodeInstance> built;
        if (source.buildMode == GiftCodeSource.BUILD_MODE_CUSTOM) {
            if (StringUtils.isBlank(source.customCode) || codes.containsKey(source.customCode)) {
                throw new EcResultException("自定义编码为空或已存在");
            }
            built = List.of(source.buildInstanceCustom());
        } else {
            built = source.buildInstanceAuto();
        }
        sources.put(source._idHex, source);
        built.forEach(i -> codes.put(i.code, i));
        logger.info("gift codes built: {} x{}", source.name, built.size());
        return built.stream().map(i -> i.code).collect(Collectors.toList());
    }

    private boolean accept(Call c, GiftCodeSource source) {
        for (Map.Entry<String, Function<GiftCodeSource, String>> field : SOURCE_FIELDS.entrySet()) {
            String v = c.param(field.getKey() + ".v");
            if (StringUtils.isBlank(v)) {
                continue;
            }
            String value = field.getValue().apply(source);
            boolean like = "like".equals(c.param(field.getKey() + ".c"));
            if (like ? !StringUtils.contains(value, v) : !StringUtils.equals(value, v)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the source's limits, counts the use and answers the source (its reward).
     */
    private synchronized GiftCodeSource use(Call c) {
        GiftCodeUseVO vo = c.body(GiftCodeUseVO.class);
        GiftCodeInstance code = codes.get(String.valueOf(vo.code));
        GiftCodeSource source = code == null ? null : sources.get(code.sourceIdHex);
        if (source == null) {
            throw new EcResultException("礼包码不存在");
        }
        if (code.expiryTime != null && code.expiryTime.before(new Date())) {
            throw new EcResultException("礼包码已过期");
        }
        if (!allows(source.limitPlatform, vo.platformCode) || !allows(source.limitChannel, vo.channelCode)
                || !allows(source.limitGameId, vo.gameId) || vo.masterVip < source.limitVip) {
            throw new EcResultException("不满足该礼包码的使用条件");
        }
        if (source.kindExclusive && vo.kindGot != null && vo.kindGot.contains(source.kind)) {
            throw new EcResultException("已经领取过同类礼包");
        }
        if (source.limitOnce && !usedCodes.add(code.code)) {
            throw new EcResultException("礼包码已被使用");
        }
        source.useTimes++;
        logger.info("gift code used: {} of {}", code.code, source.name);
        return source;
    }

    private static boolean allows(String limit, String value) {
        return StringUtils.isBlank(limit) || StringUtils.equals(limit, value);
    }

    private List<BetaRecordEntity> betaList(Call c) {
        BetaRecordFilter f = c.body(BetaRecordFilter.class);
        return betaRecords.stream()
                .filter(r -> f.getSrvCodeBeta() == null || f.getSrvCodeBeta().equals(r.getSrvCodeBeta()))
                .filter(r -> f.getAccountUidBeta() == null || f.getAccountUidBeta().equals(r.getAccountUidBeta()))
                .filter(r -> f.getOpenIdBeta() == null || f.getOpenIdBeta().equals(r.getOpenIdBeta()))
                .filter(r -> f.getGotTitle() == null || f.getGotTitle() == r.isGotTitle())
                .collect(Collectors.toList());
    }

    private synchronized int betaUpsert(Call c) {
        BetaRecordEntity record = c.body(BetaRecordEntity.class);
        if (record.getId() == 0) {
            record.setId(lastId.incrementAndGet());
        }
        betaRecords.removeIf(r -> r.getId() == record.getId());
        betaRecords.add(record);
        logger.info("beta/record/upsert {}", record);
        return record.getId();
    }

    private int inviteRecord(Call c) {
        InviteRecordEntity record = c.body(InviteRecordEntity.class);
        record.setId(lastId.incrementAndGet());
        inviteRecords.add(record);
        logger.info("invite/build/record {}", record);
        return record.getId();
    }

    private Object dailyEvent(Call c) {
        InviteDailyEvent event = c.body(InviteDailyEvent.class);
        event.setRecord(recordOf(event.getRecordId()));
        inviteEvents.add(event);
        return handedOn(c, event.getRecord(), zoneApi(event.getRecord()).invite.recvDailyEvent(event));
    }

    private Object levelEvent(Call c) {
        InviteLevelEvent event = c.body(InviteLevelEvent.class);
        event.setRecord(recordOf(event.getRecordId()));
        inviteEvents.add(event);
        return handedOn(c, event.getRecord(), zoneApi(event.getRecord()).invite.sendLevelEvent(event));
    }

    private Object firstPayEvent(Call c) {
        InvitePayEvent event = c.body(InvitePayEvent.class);
        event.setRecord(recordOf(event.getRecordId()));
        inviteEvents.add(event);
        return handedOn(c, event.getRecord(), zoneApi(event.getRecord()).invite.sendFirstPayEvent(event));
    }

    private InviteRecordEntity recordOf(int id) {
        return inviteRecords.stream().filter(r -> r.getId() == id).findFirst()
                .orElseThrow(() -> new EcResultException("找不到邀请记录" + id));
    }

    /** The web api of the inviter's zone: its device's host, the zone's HTTP port. */
    private GameWebApi zoneApi(InviteRecordEntity record) {
        SrvGame zone = console.zone(record.getSrvCode());
        NetProcess np = new NetProcess();
        np.scheme = "http";
        np.host = settings.device.host;
        np.port = CommonDef.server.getWebPortOffsetSocket(zone.getWsPort());
        GameWebApi api = new GameWebApi();
        api.initialize(settings.secret, np.init());
        return api;
    }

    private Object handedOn(Call c, InviteRecordEntity record, EcResult<String> answer) {
        logger.info("{} {} handed on to {}: {}", c.path, c.body, record.getSrvCode(), answer.ok() ? answer.getData() : answer.getErrormsg());
        return null;
    }
}
