/*
 * Keeps zones, staff accounts and runtime reports in memory, seeded from StubSettings in the
 * constructor, which also binds each path to a handler: the version check, register and login are
 * bound with open, and the rest with guard. Zone ids come from a counter that only grows, and
 * create rejects a zone code already present. Nothing is written out, so a restart loses every
 * registered staff, created zone and runtime report.
 */
package com.rennorex.stubs;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.corp.staff.StaffEntity;
import com.rennorex.corp.staff.StaffLoginVO;
import com.rennorex.corp.staff.StaffRegisterVO;
import com.rennorex.corp.staff.StaffSession;
import com.rennorex.tcg.console.bo.GlobalConf;
import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.console.bo.loading.GameLoadingCross;
import com.rennorex.tcg.console.bo.loading.GameLoadingSelf;
import com.rennorex.tcg.console.game.GameRtEntity;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.srv.SrvGameExt;
import com.rennorex.tcg.srv.SrvGameFilter;
import com.rennorex.tcg.sys.Host;
import com.rennorex.tcg.sys.NetProcess;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the console server, which is not in this code: staff accounts, the global
 * configuration, the zones (kept in memory, seeded from the settings), what a zone loads at its
 * start, the apps and the cloud MongoDB/MySQL lists. A server that commands other machines is not
 * rebuilt here: srv/game/start and stop only record the zone's status and launch no process.
 */
public class ConsoleStub extends StubServer {

    private final List<SrvGame> zones = new CopyOnWriteArrayList<>();

    private final AtomicInteger lastZoneId = new AtomicInteger();

    private final Map<String, StaffEntity> staffs = new ConcurrentHashMap<>();

    /**
     * The last runtime report of each zone, by zone code.
     */
    public final Map<String, GameRtEntity> runtime = new ConcurrentHashMap<>();

    public ConsoleStub(StubSettings settings) {
        super(settings);
        settings.zones.forEach(this::create);
        open("api/version/check", this::versionCheck);
        open("staff/register", this::staffRegister);
        open("staff/login", this::staffLogin);
        guard("conf/global/get", c -> globalConf());
        guard("srv/game/loading", c -> loading(zone(c.param("srvCode"))));
        guard("srv/game/list", c -> zones.stream().filter(filter(c)::accept).collect(Collectors.toList()));
        guard("srv/game/create", c -> create(c.body(SrvGame.class)));
        guard("srv/game/update", c -> update(c.body(SrvGame.class)));
        guard("srv/game/delete", c -> zones.removeIf(z -> z.getId() == c.intParam("id")) ? 1 : 0);
        guard("srv/game/start", c -> setStatus(c.param("srvCode"), SrvGame.STATUS_RUNNING));
        guard("srv/game/stop", c -> setStatus(c.param("srvCode"), SrvGame.STATUS_CLOSE));
        guard("app/list", c -> settings.apps);
        guard("game/rt/update", this::rtUpdate);
        guard("cloud/mysql/list", c -> List.of(settings.mysql));
        guard("cloud/mongo/list", c -> List.of(settings.mongo));
    }

    private Object versionCheck(Call c) {
        if (c.intParam("version") < settings.officerVersion) {
            throw new EcResultException("版本过低，请更新到版本" + settings.officerVersion);
        }
        return String.valueOf(settings.officerVersion);
    }

    private Object staffRegister(Call c) {
        StaffRegisterVO vo = c.body(StaffRegisterVO.class);
        settings.checkSecret(vo.getSecret());
        StaffEntity staff = vo.getStaff();
        if (staff == null || StringUtils.isAnyBlank(staff.getUsername(), staff.getPassword())) {
            throw new EcResultException("用户名和密码不能为空");
        }
        if (staffs.putIfAbsent(staff.getUsername(), staff) != null) {
            throw new EcResultException("用户名已被注册");
        }
        logger.info("staff registered: {}", staff.getUsername());
        return null;
    }

    /**
     * Answers a StaffSession token that carries the staff without the password.
     */
    private Object staffLogin(Call c) {
        StaffLoginVO vo = c.body(StaffLoginVO.class);
        StaffEntity staff = staffs.get(String.valueOf(vo.username));
        if (staff == null || !StringUtils.equals(staff.getPassword(), vo.password)) {
            throw new EcResultException("用户名或密码错误");
        }
        StaffEntity shown = new StaffEntity();
        shown.setUsername(staff.getUsername());
        shown.setNickname(staff.getNickname());
        StaffSession session = new StaffSession();
        session.setSecret(settings.secret);
        session.setStaff(shown);
        return session.encode();
    }

    private GlobalConf globalConf() {
        GlobalConf conf = new GlobalConf();
        conf.loginNP = httpNP(settings.loginPort);
        conf.payNP = httpNP(settings.payPort);
        conf.worldNP = httpNP(settings.worldPort);
        conf.statNP = httpNP(settings.statPort);
        conf.timezoneCode = settings.timezoneCode;
        return conf.init();
    }

    private NetProcess httpNP(int port) {
        NetProcess np = new NetProcess();
        np.scheme = "http";
        np.host = new Host(settings.host);
        np.port = port;
        return np.init();
    }

    /**
     * What the zone loads at its start: with the cross part when its crossCode names a cross group
     * of the settings, else it runs without cross features.
     */
    private GameLoading loading(SrvGame zone) {
        GameLoadingSelf self = new GameLoadingSelf();
        self.setConf(zone);
        SrvGameExt ext = settings.exts.stream().filter(e -> StringUtils.equals(e.getCode(), zone.getCode()))
                .findFirst().orElseGet(SrvGameExt::new);
        ext.setCode(zone.getCode());
        self.setExt(ext);
        self.setMongo(byCode(settings.mongo.code, zone.getMongoCode(), "CloudMongo", settings.mongo).conf);
        self.setMysql(byCode(settings.mysql.code, zone.getMysqlCode(), "CloudMysql", settings.mysql).conf);
        self.setDevice(byCode(settings.device.code, zone.getDeviceCode(), "CloudDevice", settings.device));
        GameLoading loading = new GameLoading();
        loading.setSelf(self);
        settings.crosses.stream().filter(c -> StringUtils.equals(c.getCode(), zone.getCrossCode())).findFirst()
                .ifPresent(group -> {
                    GameLoadingCross cross = new GameLoadingCross();
                    cross.setConf(group);
                    cross.setMongo(byCode(settings.mongo.code, group.getMongoCode(), "CloudMongo", settings.mongo).conf);
                    cross.setMq(byCode(settings.mq.getCode(), group.getMqCode(), "CloudMq", settings.mq).getConf());
                    loading.setCross(cross);
                });
        return loading;
    }

    private static <T> T byCode(String itemCode, String code, String what, T item) {
        if (!StringUtils.equals(itemCode, code)) {
            throw new EcResultException("找不到code=" + code + "的" + what);
        }
        return item;
    }

    SrvGame zone(String srvCode) {
        return zones.stream().filter(z -> StringUtils.equals(z.getCode(), srvCode)).findFirst()
                .orElseThrow(() -> new EcResultException("找不到分区服" + srvCode));
    }

    private SrvGameFilter filter(Call c) {
        SrvGameFilter filter = new SrvGameFilter();
        filter.setCode(c.param("code"));
        return filter;
    }

    private synchronized int create(SrvGame zone) {
        zone.check();
        if (zones.stream().anyMatch(z -> StringUtils.equals(z.getCode(), zone.getCode()))) {
            throw new EcResultException("分区服编号已存在：" + zone.getCode());
        }
        zone.setId(lastZoneId.incrementAndGet());
        zones.add(zone);
        logger.info("zone created: {}", zone);
        return zone.getId();
    }

    private synchronized int update(SrvGame zone) {
        zone.check();
        for (int i = 0; i < zones.size(); i++) {
            if (zones.get(i).getId() == zone.getId()) {
                zones.set(i, zone);
                logger.info("zone updated: {}", zone);
                return zone.getId();
            }
        }
        throw new EcResultException("找不到id=" + zone.getId() + "的分区服");
    }

    private Object setStatus(String srvCode, byte status) {
        zone(srvCode).setStatus(status);
        logger.info("zone {} is now {}", srvCode, SrvGame.statusToString(status));
        return null;
    }

    private Object rtUpdate(Call c) {
        GameRtEntity rt = c.body(GameRtEntity.class);
        runtime.put(rt.getSrvCode(), rt);
        logger.info("game/rt/update {}", c.body);
        return null;
    }
}
