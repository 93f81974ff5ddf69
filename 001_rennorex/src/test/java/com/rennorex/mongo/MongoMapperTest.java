/*
 * One in-memory Mongo server on a free loopback port serves the whole class. An MgClient is built
 * from a MongoConf pointed at it, and the tests share its zone database. The first test
 * round-trips demo objects through the encoder and decoder without touching the server. The others
 * work on the collections cat and rank, and the cat counts assume no other test writes to cat.
 */
package com.rennorex.mongo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mongodb.client.model.Filters;
import com.rennorex.basic.pattern.Pagination;
import com.rennorex.mongo.codec.MgDecoder;
import com.rennorex.mongo.codec.MgEncoder;
import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.mongo.demo.Cat;
import com.rennorex.mongo.demo.MMP;
import com.rennorex.mongo.oper.MongoFilter;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bson.Document;
import org.bson.conversions.Bson;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Mongo mapper: the demo classes through MgEncoder and MgDecoder, and a collection reached
 * the way the game server's DAOs reach theirs, on an in-memory server at 127.0.0.1.
 */
class MongoMapperTest {

    static MongoServer server;
    static MgClient client;
    static MgDatabase zone;

    /** A batch item as the cross rank DAOs save them, keyed by its own field. */
    public static class Score extends MongoPO implements IBatchMongoPO {
        @MongoMark
        public String srvCode;
        @MongoMark
        public int power;

        public Score() {
        }

        Score(String srvCode, int power) {
            this.srvCode = srvCode;
            this.power = power;
        }

        /**
         * getIdValue and getIdFieldName make batchForId match on srvCode instead of _id, so each
         * item finds the row stored earlier for the same server code.
         */
        public Object getIdValue() {
            return srvCode;
        }

        public String getIdFieldName() {
            return "srvCode";
        }
    }

    @BeforeAll
    static void start() {
        server = new MongoServer(new MemoryBackend());
        // Binding to port 0 picks a free port, which the conf on the next line reads back through
        // getLocalAddress.
        server.bind("127.0.0.1", 0);
        // The database name zone given here is read back through conf.database when the shared
        // database is opened.
        MongoConf conf = MongoConf.build("127.0.0.1", server.getLocalAddress().getPort(), "", "", "", "zone", null);
        client = conf.buildMgClient();
        zone = client.getDatabase(conf.database);
    }

    @AfterAll
    static void stop() {
        client.close();
        server.shutdownNow();
    }

    @Test
    void demoClassesComeBackFromTheirDocuments() {
        Cat cat = Cat.demo();
        Document doc = new MgEncoder().encode(cat);
        // The encoder leaves fur and birthday out of the document entirely, yet every field
        // checked below must still come back equal to the original.
        assertTrue(!doc.containsKey("fur") && !doc.containsKey("birthday"), doc.toJson());

        Cat back = new MgDecoder().decode(doc, Cat.class);
        assertEquals("Tom", back.name);
        assertEquals(3, back.age);
        assertEquals(cat.luckyDay, back.luckyDay);
        assertEquals(31415926L, back.ball.producer.money);
        assertEquals(0.69, back.footList.get(1).power);
        assertTrue(back.footList.get(1).toeList.get(0).hidden);
        assertEquals(cat.friendList, back.friendList);
        assertEquals(6, back.footMap.get("前爪").index);
        assertEquals(cat.weightMap, back.weightMap);

        MMP mmp = new MMP();
        mmp.setup();
        // MMP's map uses object keys, and the last assertion proves the decoder rebuilds each key
        // as MMP.OK.
        mmp.map = new HashMap<>();
        mmp.map.put(new MMP.OK("k1"), "v1");
        MMP mmpBack = new MgDecoder().decode(new MgEncoder().encode(mmp), MMP.class);
        assertEquals("MMP(num=888, name=三顿饭, map={k1=v1})", mmpBack.toString());
        assertEquals(MMP.OK.class, mmpBack.map.keySet().iterator().next().getClass());
    }

    @Test
    void collectionInsertFindUpdateUpsertDelete() {
        MgCollection cats = zone.getCollection("cat");

        Cat tom = Cat.demo();
        // insert fills in _id on the object passed in; find.byId below is called both with _idHex
        // and with _id.
        cats.insert.one(tom);
        assertNotNull(tom._id);
        Cat found = cats.find.byId(Cat.class, tom._idHex);
        assertEquals(tom._idHex, found._idHex);
        assertEquals(tom.luckyDay, found.luckyDay);

        tom.hobby = "睡觉";
        // whole replaces the stored document with tom, and exactly one document counts as modified
        // because hobby changed.
        assertEquals(1, cats.update.whole(tom).getModifiedCount());
        // Sets only the age field, so the next find shows age 4 with the name untouched.
        cats.update.byId(tom._id, 4, "age");
        found = cats.find.one(Cat.class, Filters.eq("hobby", "睡觉"));
        assertEquals(4, found.age);
        assertEquals("Tom", found.name);

        Cat jerry = Cat.demo();
        jerry.name = "Jerry";
        // jerry gets an id before any upsert. The first upsert matches nothing and inserts, so an
        // upserted id comes back; the second matches that id and stores age 9.
        jerry.genId();
        assertNotNull(cats.upsert.one(jerry).getUpsertedId());
        jerry.age = 9;
        assertEquals(1, cats.upsert.one(jerry).getMatchedCount());
        assertEquals(9, cats.find.byId(Cat.class, jerry._id).age);

        // As the DAOs filter: like quotes its text, an array feeds in, a null value is skipped.
        Bson filter = MongoFilter.and(MongoFilter.C("name", "like", "err"),
                MongoFilter.C("age", null, new Integer[]{9}, MongoFilter.C_IN), MongoFilter.C("hobby", "eq", null));
        // Tom does not contain err in his name, so of the two cats only Jerry passes.
        List<Cat> jerries = cats.find.many(Cat.class, filter);
        assertEquals(1, jerries.size());
        assertEquals("Jerry", jerries.get(0).name);

        // Two cats are stored at this point, and Pagination(2, 1) must return just one of them.
        List<Cat> page2 = cats.find.many(Cat.class, null, new Pagination(2, 1));
        assertEquals(1, page2.size());

        assertEquals(1, cats.delete.byId(tom._id).getDeletedCount());
        assertNull(cats.find.byId(Cat.class, tom._id));
        // After Tom is deleted, only Jerry is left in cat.
        assertEquals(1, cats.find.many(Cat.class).size());
    }

    @Test
    void aPasswordWithAnAtSignStillMakesAClient() {
        // An @ inside the password must not break building the client; closing it at once is
        // enough, since building is what is tested.
        MongoConf conf = MongoConf.build("127.0.0.1", server.getLocalAddress().getPort(), "game", "p@ss", "", "zone", null);
        conf.buildMgClient().close();
    }

    @Test
    void batchUpsertsByTheItemsOwnKey() {
        MgCollection ranks = zone.getCollection("rank");
        // s1 is seeded with power 10, so the batch below has one item to update and one to insert.
        ranks.upsert.one(new Score("s1", 10), "srvCode", "s1");

        // n is 2, counting the update of s1 and the insert of s2; the final size of 2 shows s1 was
        // matched rather than duplicated.
        int n = ranks.update.batchForId(Arrays.asList(new Score("s1", 11), new Score("s2", 20)), true, true);

        assertEquals(2, n);
        assertEquals(11, ranks.find.one(Score.class, Filters.eq("srvCode", "s1")).power);
        assertEquals(20, ranks.find.one(Score.class, Filters.eq("srvCode", "s2")).power);
        assertEquals(2, ranks.find.many(Score.class).size());
    }
}
