/*
 * Holds a version string and an empty main method, alongside private routines. One parses a date
 * string and prints it in several java.time formats. The other builds a MySQL executor.
 */
package com.rennorex.tcg;

import com.rennorex.mysql.MysqlExecutorBuilder;
import com.rennorex.tcg.util.date.DateTools;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Date;

public class TcgCommon {
    public final static String VERSION = "TcgCommon: 1.4.1 @ 2021-01-18 16:46";

    public static void main(String[] args) {

    }

    private static void testTime() {
        // The pattern has to be set before parse so that the millisecond part of the string below
        // matches it.
        DateTools.setDefaultPattern("yyyy-MM-dd HH:mm:ss.SSS");
        Date dt = DateTools.parse("2020-12-03 20:43:05.123");
        // The instant is moved to UTC+1 before its zone is dropped, so the printed fields follow
        // that offset rather than the JVM default zone.
        LocalDateTime ldt = dt.toInstant().atZone(ZoneOffset.ofHours(1)).toLocalDateTime();
        System.out.println("ISO_DATE=" + DateTimeFormatter.ISO_DATE.format(ldt));
        System.out.println("ISO_LOCAL_DATE_TIME=" + DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(ldt));
        ZonedDateTime zdt = dt.toInstant().atZone(ZoneOffset.ofHours(8));
        // ISO_INSTANT always prints in UTC with a trailing Z, so the +8 zone affects the zdt line
        // below but not this output.
        DateTimeFormatter fmt = new DateTimeFormatterBuilder()
                .append(DateTimeFormatter.ISO_INSTANT).toFormatter();
        System.out.println("fmt=" + fmt.format(zdt));
        System.out.println("zdt=" + zdt);
    }

    private static void testMysql() {
        new MysqlExecutorBuilder()
                .dbHost("192.168.10.106").dbPort(3306).dbUser("app_user").dbPassword("<DB_PASSWORD>").dbName("stat_part_1").build();
    }
}
