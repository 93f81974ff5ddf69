/*
 * Checks that counters set on a master's farm part survive a write and a read through MasterDAO
 * against an in-memory Mongo server. The test builds a master with a farm, sets counters in tower,
 * adventure, a daily instance, rtower and guildBoss, creates the document, loads it by its hex id
 * and compares each value. Both the original and the loaded farm get initialize(master) before any
 * of their sub-parts are touched.
 */
package com.rennorex.tcg.game.farm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.mongo.MgClient;
import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.tcg.db.MasterDAO;
import com.rennorex.tcg.game.master.po.MasterPO;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.junit.jupiter.api.Test;

/**
 * The farm part is stored inside the player's master document and comes back with its counters.
 */
class MyFarmPOStoreTest {

    @Test
    void farmCountersComeBackFromTheMasterDocument() {
        // The memory backend speaks the Mongo protocol with no outside database; bind() with no
        // argument gives a local address whose host and port go into the single-mode config.
        MongoServer server = new MongoServer(new MemoryBackend());
        InetSocketAddress address = server.bind();
        MongoConf conf = new MongoConf();
        conf.mode = MongoConf.MODE_SINGLE;
        conf.host = address.getHostString();
        conf.port = address.getPort();
        MgClient client = new MgClient().setup(conf, null);
        try {
            MasterDAO dao = new MasterDAO();
            // The DAO works on the database named game-test of this client.
            dao.initialize(client.getDatabase("game-test"));

            MasterPO master = new MasterPO();
            master.genId();
            master.farm = new MyFarmPO();
            // The tower, adventure and other sub-parts are reached only after this call, here and
            // after loading.
            master.farm.initialize(master);
            master.farm.tower.combatNumPass = 12;
            master.farm.adventure.playTimes.freeTimes.put((byte) 1, 2);
            // getFb((byte) 3) gives the daily instance for key 3, whose buy count for key 1 is set
            // to 1.
            master.farm.dailyFb.getFb((byte) 3).playTimes.buyTimes.put((byte) 1, 1);
            master.farm.rtower.combatMap.put(2, 7);
            // This call records stage 5 before the document is created; after loading and clear(),
            // the same call must return true.
            master.farm.guildBoss.checkRankReward(5);
            dao.create(master);

            // findById takes the hex form of the id made by genId().
            MasterPO loaded = dao.findById(master._idHex);
            loaded.farm.initialize(loaded);
            assertEquals(12, loaded.farm.tower.combatNumPass);
            assertEquals(2, (int) loaded.farm.adventure.playTimes.freeTimes.get((byte) 1));
            assertEquals(1, (int) loaded.farm.dailyFb.getFb((byte) 3).playTimes.buyTimes.get((byte) 1));
            assertEquals(7, (int) loaded.farm.rtower.combatMap.get(2));
            // Leaving the guild keeps the record, so the stage is not rewarded a second time.
            loaded.farm.guildBoss.clear();
            assertTrue(loaded.farm.guildBoss.checkRankReward(5));
        } finally {
            // The client is closed before the server it talks to is shut down.
            client.close();
            server.shutdown();
        }
    }
}
