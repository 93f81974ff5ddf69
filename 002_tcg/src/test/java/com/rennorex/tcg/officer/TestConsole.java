package com.rennorex.tcg.officer;

import com.rennorex.corp.staff.StaffEntity;
import com.rennorex.corp.staff.StaffLoginVO;
import com.rennorex.corp.staff.StaffRegisterVO;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.stubs.ConsoleStub;
import com.rennorex.stubs.StubSettings;
import com.rennorex.tcg.cloud.CloudMongo;
import com.rennorex.tcg.cloud.CloudMysql;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.util.ApiUtils;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.sys.NetProcess;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

/**
 * The console stand-in of stubs/, started in this JVM with the given zones on the machine's
 * MariaDB and the given MongoDB, and the officer's clients pointed at it and signed in as a newly
 * registered staff, the way the login window does it.
 */
public final class TestConsole {

    public static void start(CloudMongo mongo, SrvGame... zones) throws IOException {
        StubSettings settings = new StubSettings();
        // The same secret is sent with the register request below, which lets the stub accept the
        // new staff.
        settings.secret = "test-secret";
        settings.host = "127.0.0.1";
        settings.officerVersion = ApiCall.VERSION;
        settings.timezoneCode = "Asia/Shanghai";
        settings.mongo = mongo;
        settings.mysql = new CloudMysql();
        // Zones made by zone() name this code, so their databases resolve to this MariaDB.
        settings.mysql.code = "local";
        settings.mysql.conf = new MysqlConf();
        settings.mysql.conf.host = "127.0.0.1";
        settings.mysql.conf.port = 3306;
        settings.mysql.conf.username = "root";
        settings.mysql.conf.password = "";
        settings.zones = List.of(zones);
        int port;
        // Port 0 makes the OS pick a free port. The socket is closed again so the stub can bind
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        new ConsoleStub(settings).start(port);

        Env env = new Env();
        // Every console call made through ApiCall goes to the stub's port.
        env.consoleNP = new NetProcess().parseUrl("http://127.0.0.1:" + port + "/");
        ApiCall.updateEnv(env);
        StaffEntity staff = new StaffEntity();
        staff.setUsername("tester");
        staff.setPassword("pw");
        StaffRegisterVO register = new StaffRegisterVO();
        register.setStaff(staff);
        register.setSecret(settings.secret);
        // The staff must exist before it can log in on the next call.
        ApiCall.console.staff.base.register(register);
        StaffLoginVO login = new StaffLoginVO();
        login.username = "tester";
        login.password = "pw";
        // The login result's data is the token. It is kept in ApiUtils and handed to ApiCall so
        // the calls that follow are authorised.
        ApiUtils.token = ApiCall.console.staff.base.login(login).getData();
        ApiCall.updateLoginToken(ApiUtils.token);
    }

    /**
     * A zone on the "local" MySQL and Mongo entries. Its database names come from its code, so
     * each test's codes should be unique to it.
     */
    public static SrvGame zone(String code, String name) {
        SrvGame zone = new SrvGame();
        zone.setCode(code);
        zone.setName(name);
        zone.setMysqlCode("local");
        zone.setMongoCode("local");
        return zone;
    }
}
