/*
 * Demo runnable that sets a default timezone and builds a MysqlExecutor for one MySQL database
 * using that same zone. It then reads every row of the `demo` table as DemoEntity objects and logs
 * them. The insertOne and insertSome helpers show single and batch inserts through the same
 * executor, but run calls only selectSome.
 */
package com.rennorex.mysql.demo;

import com.rennorex.mysql.MysqlExecutor;
import com.rennorex.mysql.MysqlExecutorBuilder;
import com.rennorex.time.TimezoneContext;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MysqlTester implements Runnable
{
	private Logger logger = LoggerFactory.getLogger(MysqlTester.class);
	
	private MysqlExecutor me;

	@Override
	public void run()
	{
		String tzCode = "Asia/Shanghai";
		TimezoneContext.setDefaultTimezone(tzCode);
		me = new MysqlExecutorBuilder()
				.dbHost("192.168.10.106").dbPort(3306).dbUser("demo_user").dbPassword("<db-password>").dbName("stat_part_1")
				.dbTimezone(TimezoneContext.fromCode(tzCode))
				.build();
		selectSome();
	}
	
	private void insertOne()
	{
		DemoEntity d0 = new DemoEntity("标准仔2");
		me.insert.one(d0);
		logger.info("me.insert.one: d0={}", d0);
		
		DemoAutoEntity a0 = new DemoAutoEntity("自动仔2");
		// If DemoAutoEntity marks a field as IDENTITY, one() writes the generated key back into
		// a0, so the log line after it can show the new id.
		me.insert.one(a0);
		logger.info("me.insert.one: a0={}", a0);
	}
	
	private void insertSome()
	{
		List<DemoEntity> dList = new ArrayList<>();
		dList.add(new DemoEntity("標準子-1"));
		dList.add(new DemoEntity("標準子-2"));
		dList.add(new DemoEntity("標準子-3"));
		me.insert.some(dList);
		logger.info("me.insert.some: dList={}", SL(dList));
		
		List<DemoAutoEntity> aList = new ArrayList<>();
		aList.add(new DemoAutoEntity("التلقائي أبردين -1"));
		aList.add(new DemoAutoEntity("التلقائي أبردين -2"));
		aList.add(new DemoAutoEntity("التلقائي أبردين -3"));
		me.insert.some(aList);
		logger.info("me.insert.some: aList={}", SL(aList));
	}
	
	private void selectSome()
	{
		String sql = "SELECT * FROM `demo`";
		List<DemoEntity> dList = me.select.some(DemoEntity.class, sql);
		logger.info("select.some: dList={}", SL(dList));
		
	}
	
	/**
	 * Each item is preceded by CRLF and one more follows the last, so an empty list yields just a
	 * single CRLF.
	 */
	private String SL(List<?> list)
	{
		StringBuilder sb = new StringBuilder();
		for(Object item : list)
		{
			sb.append("\r\n");
			sb.append(item);
		}
		sb.append("\r\n");
		return sb.toString();
	}

}
