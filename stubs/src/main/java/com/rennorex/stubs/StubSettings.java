package com.rennorex.stubs;

import com.rennorex.platform.app.AppEntity;
import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.cloud.CloudMongo;
import com.rennorex.tcg.cloud.CloudMq;
import com.rennorex.tcg.cloud.CloudMysql;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.srv.SrvGameExt;
import com.rennorex.tcg.srv.cross.SrvCross;
import com.rennorex.tcg.sys.EnvBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the stand-ins (stubs/config/stubs.yml), read with the project's ConfigLoader. The
 * secret is the one the game server (its config/env.yml), the robots and staff registration use.
 */
public class StubSettings extends EnvBase {

    public String host;

    public int consolePort;
    public int loginPort;
    public int payPort;
    public int worldPort;
    public int statPort;
    public int metaPort;
    public int chatAuditPort;

    /**
     * The chat audit's app secret, the key the game's ChatRule signs each line with.
     */
    public String chatAuditSecret;

    /**
     * The words the chat audit masks, each making its line refused.
     */
    public List<String> chatAuditWords = new ArrayList<>();

    /**
     * The lowest officer version that api/version/check accepts.
     */
    public int officerVersion;

    public String timezoneCode;

    /**
     * The MongoDB the zones use; the in-memory MongoDB listens at its conf host and port.
     */
    public CloudMongo mongo;

    /**
     * The machine's MariaDB.
     */
    public CloudMysql mysql;

    /**
     * The machine the zones run on.
     */
    public CloudDevice device;

    /**
     * The RabbitMQ broker of the cross groups: the machine's.
     */
    public CloudMq mq;

    /**
     * The cross groups; a zone is a member of the one its crossCode names. CrossStub stands in for
     * each group's cross server at its port.
     */
    public List<SrvCross> crosses = new ArrayList<>();

    /**
     * The zones' country war workbook (国战.xlsx), relative to this settings file: the cross
     * stand-ins build the war from its camps and cities.
     */
    public String countryWar;

    /**
     * The zones there are at the start.
     */
    public List<SrvGame> zones = new ArrayList<>();

    public List<AppEntity> apps = new ArrayList<>();

    /**
     * The zones' switches, by zone code: what srv/game/loading answers as the zone's ext.
     */
    public List<SrvGameExt> exts = new ArrayList<>();
}
