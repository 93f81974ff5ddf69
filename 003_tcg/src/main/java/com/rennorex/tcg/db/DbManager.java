/*
 * Prepares the game's storage at startup: it creates this server's MySQL database and runs its
 * bundled SQL scripts, then opens the game MongoDB database and binds each DAO field to it, and
 * finally binds or disables the cross DAO. The DAO fields exist from construction but only work
 * once initializeSelf has run. MySQL failures are logged and do not stop the Mongo setup, and on
 * shutdown only the status is saved.
 */
package com.rennorex.tcg.db;

import com.rennorex.mongo.MgDatabase;
import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.db.cross.CrossDAO;
import com.rennorex.tcg.db.kv.KvDAO;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.sa.SA;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.apache.ibatis.jdbc.ScriptRunner;

public class DbManager extends StdModule{

	@Override
	public String getModuleName() {
		return "数据库管理";
	}


	private MgDatabase gameMongoDb;
	public MgDatabase getGameMongoDb() {
		return gameMongoDb;
	}
	
	public KvDAO kv = new KvDAO();
	public StatusDAO status = new StatusDAO();
	public MasterDAO master = new MasterDAO();
	public MailboxDAO mailbox = new MailboxDAO();
	public NameDAO name = new NameDAO();
	public PlayDAO play = new PlayDAO();
	public HeroDisplayDAO heroDisplay = new HeroDisplayDAO();
	public GuildDAO guild = new GuildDAO();
	public RecentMasterDAO recentMaster = new RecentMasterDAO();
	
	public CrossDAO cross = new CrossDAO();
	
	@Override
	synchronized protected void initializeSelf() {
		initMysql();
		
		// The Mongo connection settings come from this server's own loading entry, but the
		// database name is replaced with one derived from its configured code.
		MongoConf mc = new MongoConf().read(SA.basis.loading.getSelf().getMongo());
		mc.database = CommonDef.getDbNameForMongo(SA.basis.loading.getSelf().getConf().getCode());
		gameMongoDb = mc.buildMgDatabase();
		
		kv.initialize(gameMongoDb);
		status.initialize(gameMongoDb);
		master.initialize(gameMongoDb);
		mailbox.initialize(gameMongoDb);
		name.initialize(gameMongoDb);
		play.initialize(gameMongoDb);
		heroDisplay.initialize(gameMongoDb);
		guild.initialize(gameMongoDb);
		recentMaster.initialize(gameMongoDb);
		
		reloadCross();

	}
	/**
	 * Can be called again later: each call builds a new database handle when cross is enabled, or
	 * disables the cross DAO otherwise.
	 */
	public void reloadCross() {
		if (SA.basis.cross.enabled()) {
			MongoConf mc = new MongoConf().read(SA.basis.loading.getCross().getMongo());
			mc.database = SA.basis.cross.getConf().getDbName();
			MgDatabase crossDB = mc.buildMgDatabase();
			cross.initialize(crossDB);
		}else {
			cross.disable();
		}
	}

	private void initMysql() {
		MysqlConf conf = new MysqlConf().read(SA.basis.loading.getSelf().getMysql());
		conf.database = CommonDef.getDbNameForMysql(Game.env.srvCode);
		
		//初始化数据库结构
		Connection conn = null;
		Statement stmt = null;
		try {
			//STEP 2: Register JDBC driver
			Class.forName("com.mysql.cj.jdbc.Driver");
			//STEP 3: Open a connection
			conn = DriverManager.getConnection(conf.toUrl(false,Game.env.global.timezoneCode), conf.username, conf.password);
			//STEP 4: Execute a query
			stmt = conn.createStatement();
			//创建数据库database
			String dbName = "`"+conf.database+"`";
			// The name is wrapped in backticks so it is read as an identifier, and IF NOT EXISTS
			// keeps reruns harmless.
			boolean result = stmt.execute("CREATE DATABASE if NOT EXISTS " + dbName);
			logger.info("mysql数据库创建结果:{}", result);
			//使用该数据库
			result = stmt.execute("USE " + dbName );
			logger.info("mysql使用数据库{}:{}", dbName, result);
			// The scripts run in this order on the same connection after USE, so their statements
			// apply to this database; each script's errors are logged on their own, so a failing
			// script does not stop the next.
			runSqlFile(conn, "/structure.sql");
			runSqlFile(conn, "/clean.sql");
			runSqlFile(conn, "/update.sql");
			logger.info("初始化mysql数据库表结构完成");
		}catch(Exception e) {
			logger.error("", e);
		}finally {
			close(stmt);
			close(conn);
		}
	}
	private void runSqlFile(Connection conn,String sqlFile) {
		try {
			ScriptRunner runner = new ScriptRunner(conn);
			try (InputStream in = this.getClass().getResourceAsStream(sqlFile); // 使用类加载器加载
					Reader reader = new InputStreamReader(in)) {
				runner.runScript(reader);
			}
		}catch(Exception e) {
			logger.error("sql脚本执行异常",e);
		}
	}

	/**
	 * Accepts null and logs close failures, so cleanup in the finally block never throws.
	 */
	private void close(AutoCloseable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		}catch(Exception e) {
			logger.error("", e);
		}
	}

	@Override
	synchronized protected void onShutdownSelf() {
		status.saveCurrent();
	}
}
