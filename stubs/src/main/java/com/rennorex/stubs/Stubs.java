package com.rennorex.stubs;

import com.rennorex.basic.file.ConfigLoader;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts the stand-ins for the servers that are not in this code (console, login, pay, world and
 * stat servers, the meta service, the chat audit and the cross server of each cross group) and the in-memory
 * MongoDB the zones use, at the addresses of the settings file: the first argument, else config/stubs.yml.
 */
public class Stubs {

    public final StubSettings settings;
    public final MongoServer mongo = new MongoServer(new MemoryBackend());
    public final ConsoleStub console;
    public final LoginStub login;
    public final PayStub pay;
    public final WorldStub world;
    public final StatStub stat;
    public final MetaStub meta;
    public final ChatAuditStub chatAudit;
    public final List<CrossStub> crosses;

    public Stubs(StubSettings settings) {
        this.settings = settings;
        console = new ConsoleStub(settings);
        login = new LoginStub(settings, console);
        pay = new PayStub(settings);
        world = new WorldStub(settings, console);
        stat = new StatStub(settings);
        meta = new MetaStub(settings);
        chatAudit = new ChatAuditStub(settings);
        crosses = settings.crosses.stream().map(c -> new CrossStub(settings, c)).collect(Collectors.toList());
    }

    public static Stubs start(File settingsFile) throws IOException {
        Stubs stubs = new Stubs(new ConfigLoader<>(settingsFile, StubSettings.class).load());
        stubs.settings.countryWar = new File(settingsFile.getAbsoluteFile().getParentFile(), stubs.settings.countryWar).getPath();
        stubs.mongo.bind(stubs.settings.mongo.conf.host, stubs.settings.mongo.conf.port);
        stubs.console.start(stubs.settings.consolePort);
        stubs.login.start(stubs.settings.loginPort);
        stubs.pay.start(stubs.settings.payPort);
        stubs.world.start(stubs.settings.worldPort);
        stubs.stat.start(stubs.settings.statPort);
        stubs.meta.start(stubs.settings.metaPort);
        stubs.chatAudit.start(stubs.settings.chatAuditPort);
        for (CrossStub cross : stubs.crosses) {
            cross.start(cross.group.getPort());
        }
        return stubs;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args.length > 0 ? args[0] : "config/stubs.yml"));
    }
}
