package com.rennorex.mysql;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rennorex.basic.pattern.Pagination;
import com.rennorex.mysql.cli.MysqlCli;
import com.rennorex.mysql.cli.MysqlDbCli;
import com.rennorex.mysql.cli.MysqlDbCliParam;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.mysql.demo.DemoAutoEntity;
import com.rennorex.mysql.demo.DemoEntity;
import com.rennorex.mysql.demo.DemoFilter;
import com.rennorex.mysql.op.QueryOpt;
import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.mysql.op.WhereRelation;
import com.rennorex.time.TimezoneContext;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The MySQL mapper and the MyBatis client on the machine's MariaDB (127.0.0.1:3306, root), in a
 * scratch database made and dropped here.
 */
class MysqlMapperTest {

    /**
     * The process id in the name keeps two runs on one machine from sharing a database.
     */
    static final String DB = "rennorex_test_" + ProcessHandle.current().pid();

    static MysqlExecutor server;
    static MysqlExecutor me;

    /** A MyBatis mapper over the scratch table "note". */
    public interface NoteMapper {
        @Insert("INSERT INTO note (note_text) VALUES (#{noteText})")
        @Options(useGeneratedKeys = true, keyProperty = "id")
        int insert(Note note);

        @Select("SELECT * FROM note")
        List<Note> selectAll();
    }

    public static class Note {
        public int id;
        public String noteText;
    }

    @BeforeAll
    static void createDatabase() {
        // Built with no database name, so this executor can create the scratch database now and
        // drop it at the end.
        server = new MysqlExecutorBuilder().dbHost("127.0.0.1").build();
        server.insert.any("CREATE DATABASE `" + DB + "` CHARACTER SET utf8mb4");
        // As the servers run: the JVM's zone is the database's.
        me = new MysqlExecutorBuilder().dbHost("127.0.0.1").dbName(DB)
                .dbTimezone(TimezoneContext.fromCode(TimeZone.getDefault().getID())).build();
        // TIMESTAMP NULL lets that column hold null instead of taking MySQL's not-null timestamp
        // defaults.
        me.insert.any("CREATE TABLE `demo` (`id` INT AUTO_INCREMENT PRIMARY KEY, `name` VARCHAR(64),"
                + " `val_double` DOUBLE, `val_float` FLOAT, `val_int` INT, `val_long` BIGINT, `val_short` SMALLINT,"
                + " `val_byte` TINYINT, `val_boolean` BOOLEAN, `val_decimal` DECIMAL(20,8),"
                + " `val_datetime` DATETIME, `val_timestamp` TIMESTAMP NULL)");
        me.insert.any("CREATE TABLE `note` (`id` INT AUTO_INCREMENT PRIMARY KEY, `note_text` VARCHAR(64))");
    }

    @AfterAll
    static void dropDatabase() {
        // me's pool is closed first because its database is about to go; server's pool closes only
        // after it has run the drop.
        me.ds().close();
        server.delete.any("DROP DATABASE IF EXISTS `" + DB + "`");
        server.ds().close();
    }

    @Test
    void executorInsertSelectUpdateCountDelete() {
        DemoEntity tom = new DemoEntity("Tom's");
        // insert.one writes the generated key back into tom.
        me.insert.one(tom);
        assertTrue(tom.getId() > 0);
        List<DemoEntity> two = Arrays.asList(new DemoEntity("Jerry"), new DemoEntity("Spike"));
        me.insert.some(two);
        // some also fills in the generated ids, which follow tom's in order: Jerry gets tom+1 and
        // Spike tom+2.
        assertEquals(tom.getId() + 2, two.get(1).getId());

        DemoFilter filter = new DemoFilter();
        // The name value contains a quote, and together with valDoubleMax 200.0 the filter must
        // still find Tom's row.
        filter.setName("'s");
        filter.setValDoubleMax(200.0);
        DemoEntity found = me.select.filterOne(DemoEntity.class, QueryOpt.DEFAULT, filter.getFilters());
        assertEquals(tom.getId(), found.getId());
        assertEquals(tom.getValLong(), found.getValLong());
        // The stored byte reads back as -128, the bottom of TINYINT's range.
        assertEquals(Byte.valueOf((byte) -128), found.getValByte());
        // compareTo is used rather than equals, because BigDecimal.equals also compares scale and
        // a DECIMAL(20,8) column returns a scale of 8.
        assertEquals(0, tom.getValDecimal().compareTo(found.getValDecimal()));
        // The boolean column comes back as null, not false.
        assertNull(found.getValBoolean());
        // Compared in whole seconds, since a DATETIME column without fractions drops the
        // milliseconds.
        assertEquals(tom.getDtDate().getTime() / 1000, found.getDtDate().getTime() / 1000);

        found.setValInt(7);
        found.setValBoolean(true);
        // whole writes every column of found by its primary key, and one row changes.
        assertEquals(1, me.update.whole(found));
        DemoEntity updated = me.select.filterOne(DemoEntity.class, SqlFilter.eq("id", tom.getId()));
        assertEquals(Integer.valueOf(7), updated.getValInt());
        assertEquals(Boolean.TRUE, updated.getValBoolean());

        // Sorted by id ascending, Pagination(2, 1) returns a single row, the second one, which is
        // Jerry.
        QueryOpt page2 = new QueryOpt().addOrder("id", true).pagination(new Pagination(2, 1));
        assertEquals(two.get(0).getId(), me.select.filterSome(DemoEntity.class, page2).get(0).getId());

        assertEquals(3, me.count.filterSome(DemoEntity.class, QueryOpt.DEFAULT));
        // Under OR, the null entry in the filter list adds no condition, and Jerry and Spike match
        // for a count of 2.
        assertEquals(2, me.count.filterSome(DemoEntity.class, new QueryOpt().whereRelation(WhereRelation.OR),
                SqlFilter.eq("name", "Jerry"), null, SqlFilter.like("name", "Sp%")));

        assertEquals(1, me.delete.byPrimary(DemoEntity.class, tom.getId()));
        // The two rows left after the delete are counted through DemoAutoEntity.
        assertEquals(2, me.select.all(DemoAutoEntity.class).size());
    }

    /** A MyBatis client tagged "stat" that runs NoteMapper on the test database. */
    private static MysqlDbCli startNoteClient() {
        MysqlConf conf = new MysqlConf();
        conf.host = "127.0.0.1";
        conf.port = 3306;
        conf.username = "root";
        conf.password = "";
        conf.database = DB;
        // stat is the tag that MysqlCli uses to find this client when a session is asked for.
        return new MysqlDbCli().start("stat", conf, new MysqlDbCliParam().addMapperClass(NoteMapper.class));
    }

    @Test
    void myBatisClientRunsMappersOfItsTag() {
        MysqlCli cli = new MysqlCli();
        cli.add(startNoteClient());

        Note note = new Note();
        note.noteText = "hello";
        // The commit comes before the session closes so that the next session sees the row.
        try (SqlSession session = cli.openSession("stat")) {
            session.getMapper(NoteMapper.class).insert(note);
            session.commit();
        }
        try (SqlSession session = cli.openSession("stat")) {
            List<Note> notes = session.getMapper(NoteMapper.class).selectAll();
            assertEquals(1, notes.size());
            // useGeneratedKeys put the new key into note.id, which must equal the id read back.
            assertEquals(note.id, notes.get(0).id);
            assertEquals("hello", notes.get(0).noteText);
        }
        // A tag with no client gives null rather than an exception.
        assertNull(cli.openSession("other"));
    }

    @Test
    void removeClosesTheClientsPool() {
        MysqlCli cli = new MysqlCli();
        MysqlDbCli dbCli = startNoteClient();
        cli.add(dbCli);
        try (SqlSession session = cli.openSession("stat")) {
            session.getMapper(NoteMapper.class).selectAll();
        }

        // remove returns how many clients were dropped for the tag, here 1.
        assertEquals(1, cli.remove("stat"));
        try (SqlSession session = dbCli.openSession()) {
            // The dbCli object still exists, but its pool is closed, so a session from it cannot
            // get a connection.
            assertThrows(PersistenceException.class, session::getConnection);
        }
    }
}
