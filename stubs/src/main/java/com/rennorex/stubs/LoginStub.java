package com.rennorex.stubs;

import com.rennorex.basic.pattern.result.EcResultException;
import com.rennorex.platform.account.AccountEntity;
import com.rennorex.platform.account.AccountLoginVO;
import com.rennorex.platform.account.AccountMasterEntity;
import com.rennorex.platform.account.AccountRegisterVO;
import com.rennorex.platform.account.AccountSession;
import com.rennorex.platform.player.vo.PlayerCheckFirstResp;
import com.rennorex.tcg.login.bo.LoginActiveGameStatus;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.sys.Host;
import com.rennorex.tcg.sys.NetProcess;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Stand-in for the login server, which is not in this code: accounts registered here are kept in
 * memory, and account/login answers a real token (AccountSession.encode with the shared secret)
 * that the game server accepts. It tells a client the websocket address of a zone and keeps what
 * the game server reports: its active status, its players' roles and first logins.
 */
public class LoginStub extends StubServer {

    private final ConsoleStub console;

    private final Map<String, AccountEntity> accounts = new ConcurrentHashMap<>();

    /**
     * The last srv/game/active report of each zone, by zone code.
     */
    public final Map<String, LoginActiveGameStatus> active = new ConcurrentHashMap<>();

    public final List<AccountMasterEntity> masters = new CopyOnWriteArrayList<>();

    private final Set<String> ipSeen = ConcurrentHashMap.newKeySet();

    private final Set<String> imeiSeen = ConcurrentHashMap.newKeySet();

    public LoginStub(StubSettings settings, ConsoleStub console) {
        super(settings);
        this.console = console;
        open("account/exist", c -> accounts.containsKey(String.valueOf(c.param("username"))));
        open("account/register", this::register);
        open("account/login", this::login);
        open("srv/game/connect/target", c -> target(c.param("srvCode")));
        guard("srv/game/active", this::active);
        guard("account/master/update", this::masterUpdate);
        guard("account/master/list", c -> masters.stream()
                .filter(m -> StringUtils.equals(m.getAccountUid(), c.param("accountUid"))).collect(Collectors.toList()));
        guard("player/check/first", this::checkFirst);
    }

    private Object register(Call c) {
        AccountRegisterVO vo = c.body(AccountRegisterVO.class);
        vo.check(settings);
        AccountEntity account = new AccountEntity();
        vo.writeToAccount(account);
        account.buildUid();
        account.genDevelopOpenId();
        if (accounts.putIfAbsent(account.username, account) != null) {
            throw new EcResultException("账号已存在");
        }
        logger.info("account registered: {} {}", account.username, account.uid);
        return null;
    }

    private AccountSession login(Call c) {
        AccountLoginVO vo = c.body(AccountLoginVO.class);
        AccountEntity account = accounts.get(String.valueOf(vo.getUsername()));
        if (account == null || !StringUtils.equals(account.password, vo.getPassword())
                || !StringUtils.equals(account.platformCode, vo.getPlatformCode())) {
            throw new EcResultException("账号或密码错误");
        }
        AccountSession session = new AccountSession();
        session.account = account;
        // the game id of the app the account's platform comes from
        settings.apps.stream().filter(app -> StringUtils.equals(app.getPlatformCode(), account.platformCode))
                .findFirst().ifPresent(app -> session.gameId = app.getGameId());
        AccountSession.encode(session, settings.secret);
        return session;
    }

    /**
     * The address the zone reported itself, else the zone's websocket port on its device.
     */
    private NetProcess target(String srvCode) {
        LoginActiveGameStatus status = active.get(String.valueOf(srvCode));
        if (status != null && status.gameNP != null) {
            return status.gameNP;
        }
        SrvGame zone = console.zone(srvCode);
        NetProcess np = new NetProcess();
        np.scheme = zone.getWsScheme();
        np.host = new Host().read(settings.device.host);
        np.port = zone.getWsPort();
        np.path = "game";
        return np.init();
    }

    private Boolean active(Call c) {
        LoginActiveGameStatus status = c.body(LoginActiveGameStatus.class);
        active.put(status.srvCode, status);
        logger.info("srv/game/active {}", c.body);
        return true;
    }

    private synchronized Object masterUpdate(Call c) {
        for (AccountMasterEntity m : c.body(AccountMasterEntity[].class)) {
            masters.removeIf(old -> Objects.equals(old.getAccountUid(), m.getAccountUid())
                    && Objects.equals(old.getSrvCode(), m.getSrvCode())
                    && Objects.equals(old.getMasterIdHex(), m.getMasterIdHex()));
            masters.add(m);
        }
        logger.info("account/master/update {}", c.body);
        return null;
    }

    private PlayerCheckFirstResp checkFirst(Call c) {
        PlayerCheckFirstResp resp = new PlayerCheckFirstResp();
        resp.newIp = ipSeen.add(String.valueOf(c.param("ip")));
        resp.newIMEI = imeiSeen.add(String.valueOf(c.param("IMEI")));
        logger.info("player/check/first ip={} IMEI={}: {} {}", c.param("ip"), c.param("IMEI"), resp.newIp, resp.newIMEI);
        return resp;
    }
}
