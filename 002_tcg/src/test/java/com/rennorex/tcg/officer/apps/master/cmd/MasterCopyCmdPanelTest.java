/*
 * Copies a player between two zones on an in-memory MongoDB bound to a local port. TestConsole
 * gives the stub that server as its "local" Mongo entry and registers both zones. The master is
 * inserted straight into the source zone's collection. A fixed MasterTarGetter hands the panel the
 * picked player, and reflection sets the private targetZone from the console's zone lookup. The
 * test then clicks the 执行拷贝 button twice. Each click copies and then fails opening its dialog, and
 * the checks read both zones' collections to see the copy, its log entry and the untouched source.
 */
package com.rennorex.tcg.officer.apps.master.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rennorex.api.WebApiAuth;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.tcg.cloud.CloudMongo;
import com.rennorex.tcg.game.master.po.MasterPO;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.master.po.ProfilePO;
import com.rennorex.tcg.game.master.po.SrvPO;
import com.rennorex.tcg.officer.TestConsole;
import com.rennorex.tcg.officer.api.ApiCall;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

/**
 * The player copy of the 角色指令 window: a zone's master document into another zone's Mongo
 * database, on the in-memory MongoDB, with the zones and the Mongo settings from the console. The
 * player and the target zone are picked in windows (the player search goes to the game server,
 * which the officer no longer reaches), so the test hands them to the panel directly.
 */
class MasterCopyCmdPanelTest {

    @Test
    void copiesThePlayerIntoTheTargetZoneAndReplacesAnEarlierCopy() throws Exception {
        MongoServer server = new MongoServer(new MemoryBackend());
        // bind picks a free port and returns where the server listens.
        InetSocketAddress at = server.bind();
        try {
            CloudMongo mongo = new CloudMongo();
            // Matches the Mongo code that zone() gives each zone, so both zones resolve to this
            // server.
            mongo.code = "local";
            mongo.conf = MongoConf.build(at.getHostString(), at.getPort(), "", "", "");
            TestConsole.start(mongo, TestConsole.zone("copyfrom", "源服"), TestConsole.zone("copyto", "目标服"));
            // Each zone's Mongo database is "game-" plus its code, which is where the panel is
            // expected to read and write.
            MgCollection from = masters(mongo, "game-copyfrom");
            MgCollection to = masters(mongo, "game-copyto");

            MasterPO master = new MasterPO();
            // The generated _idHex is the key both collections are searched by below.
            master.genId();
            master.mid = 7;
            master.srv = new SrvPO();
            master.srv.code = "copyfrom";
            master.srv.name = "源服";
            master.profile = new ProfilePO();
            master.profile.name = "甲";
            from.insert.one(master);
            // The snapshot carries only the id and the zone, as a search result would.
            MasterSnapshotPO picked = new MasterSnapshotPO();
            picked._idHex = master._idHex;
            picked.srv = master.srv;
            MasterCopyCmdPanel panel = new MasterCopyCmdPanel(new MasterTarGetter() {
                public MasterSnapshotPO getTar() {
                    return picked;
                }

                // Returning true lets the panel go ahead without an alert.
                public boolean existTar(boolean needAlertIfNull) {
                    return true;
                }
            });
            // The private target is filled with the zone record the console returns for "copyto".
            Field target = MasterCopyCmdPanel.class.getDeclaredField("targetZone");
            target.setAccessible(true);
            target.set(panel, ApiCall.console.srv.game.byCode(WebApiAuth.LOGIN, "copyto").getData());
            // Found by its label anywhere in the panel's nested components.
            AbstractButton copy = button(panel, "执行拷贝");

            // Each copy ends with its success dialog, which a headless run can't open.
            assertThrows(HeadlessException.class, copy::doClick);
            MasterPO copied = to.find.byId(MasterPO.class, master._idHex);
            // The copy is re-homed to the target zone while the other fields, such as mid, come
            // across as they were.
            assertEquals("copyto", copied.srv.code);
            assertEquals(7, copied.mid);
            // The copy appends a log entry titled 角色复制 to the copied document.
            assertEquals("角色复制", copied.log.itemList.get(0).title);
            // The source document keeps its own zone.
            assertEquals("copyfrom", from.find.byId(MasterPO.class, master._idHex).srv.code);

            master.profile.name = "乙";
            // The source is changed after the first copy, so the second copy must carry the new
            // name.
            from.update.whole(master);
            assertThrows(HeadlessException.class, copy::doClick);
            assertEquals("乙", to.find.byId(MasterPO.class, master._idHex).profile.name);
            // The second copy replaced the earlier one instead of adding a document.
            assertEquals(1, to.find.many(MasterPO.class).size());
        } finally {
            // shutdownNow stops the in-memory server even when an assertion failed.
            server.shutdownNow();
        }
    }

    /**
     * Starts from the server's connection settings through read, then aims them at one zone
     * database's master collection.
     */
    private static MgCollection masters(CloudMongo mongo, String database) {
        MongoConf conf = new MongoConf().read(mongo.conf);
        conf.database = database;
        conf.collection = "master";
        return conf.buildMgCollection();
    }

    /**
     * Depth-first search through nested containers. It returns the first button in component order
     * whose text matches exactly, or null.
     */
    private static AbstractButton button(Container in, String text) {
        for (Component c : in.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
