package com.rennorex.stubs;

import com.rennorex.tcg.stat.login.FirstLogin;
import com.rennorex.tcg.stat.res.RoleKeyNumEntity;
import com.rennorex.tcg.stat.sum.StatSumEntity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the stat server, which is not in this code: keeps and logs each report the game
 * server sends.
 */
public class StatStub extends StubServer {

    /**
     * Every report received, in order: StatSumEntity, FirstLogin or RoleKeyNumEntity.
     */
    public final List<Object> reports = new CopyOnWriteArrayList<>();

    public StatStub(StubSettings settings) {
        super(settings);
        guard("sum/update", c -> keep(c, StatSumEntity.class));
        guard("login/add", c -> keep(c, FirstLogin.class));
        guard("res/role/key/num/update/batch", c -> {
            reports.addAll(List.of(c.body(RoleKeyNumEntity[].class)));
            logger.info("{} {}", c.path, c.body);
            return null;
        });
    }

    private int keep(Call c, Class<?> type) {
        reports.add(c.body(type));
        logger.info("{} {}", c.path, c.body);
        return 1;
    }
}
