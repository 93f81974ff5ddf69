/*
 * Opens the statistics MySQL client named "stat" after console loading. Connection settings come
 * from the self entry's MySQL config, with the database name derived from the server code by
 * CommonDef. Initial size, minimum idle and maximum active are all set to 1, and the seven stat
 * mappers are registered before start. mysqlCli exists from construction, so getMysqlCli returns
 * the same object before and after start.
 */
package com.rennorex.tcg.basis;

import com.rennorex.mysql.cli.MysqlDbCli;
import com.rennorex.mysql.cli.MysqlDbCliParam;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.tcg.CommonDef;
import com.rennorex.tcg.console.bo.loading.GameLoading;
import com.rennorex.tcg.sa.SA;
import com.rennorex.tcg.sa.SrvApi;
import com.rennorex.tcg.sa.SrvEnv;
import com.rennorex.tcg.stat.mapper.StatImportNewMapper;
import com.rennorex.tcg.stat.mapper.StatItemIOMapper;
import com.rennorex.tcg.stat.mapper.StatLoginMapper;
import com.rennorex.tcg.stat.mapper.StatMasterMapper;
import com.rennorex.tcg.stat.mapper.StatOnlineMapper;
import com.rennorex.tcg.stat.mapper.StatParticipateMapper;
import com.rennorex.tcg.stat.mapper.StatPayMapper;

/**
 * 云服务封装类
 */
public class CloudBasis {

	public void afterLoadFromConsole(SrvEnv env, SrvApi api, GameLoading loading) {
		env.useless();
		api.useless();
		loading.useless();

		// Reads the loading through the global SA.basis rather than the loading parameter, so that
		// global must already hold the loaded value.
		MysqlConf conf = new MysqlConf().read(SA.basis.loading.getSelf().getMysql());
		conf.database = CommonDef.getDbNameForMysql(SA.basis.loading.getSelf().getConf().getCode());
		MysqlDbCliParam param = new MysqlDbCliParam();
		param.dsInitialSize = 1;
		param.dsMinIdle = 1;
		param.dsMaxActive = 1;
		param.addMapperClass(StatImportNewMapper.class);
		param.addMapperClass(StatItemIOMapper.class);
		param.addMapperClass(StatLoginMapper.class);
		param.addMapperClass(StatMasterMapper.class);
		param.addMapperClass(StatOnlineMapper.class);
		param.addMapperClass(StatParticipateMapper.class);
		param.addMapperClass(StatPayMapper.class);
		mysqlCli.start("stat", conf, param);
	}

	private MysqlDbCli mysqlCli = new MysqlDbCli();
	public MysqlDbCli getMysqlCli() {
		return mysqlCli;
	}
}
