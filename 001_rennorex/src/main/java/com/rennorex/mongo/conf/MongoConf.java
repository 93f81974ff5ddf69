/*
 * Connection settings for MongoDB, plus factory methods that turn them into a client, a database
 * or a collection. A config is made with build, demo or field writes, and can be merged from
 * another config with read. buildMgCollection calls buildMgDatabase, which calls buildMgClient, so
 * each of these calls sets up a new MgClient from the current field values. toString prints every
 * field but hides the password.
 */
package com.rennorex.mongo.conf;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.mongo.IMongoPO;
import com.rennorex.mongo.MgClient;
import com.rennorex.mongo.MgCollection;
import com.rennorex.mongo.MgDatabase;

import org.apache.commons.lang3.StringUtils;

/**
 * MongoDB的配置
 */
@ApiClass(note = "MongoDB的配置")
public class MongoConf implements IMongoPO {
	/**
	 * Mode codes are stored in the byte field mode; build never sets mode, so it stays 0, equal to
	 * MODE_SINGLE.
	 */
	public static byte MODE_SINGLE=0;
	public static byte MODE_REPLICA=1;
	@ApiField(note = "mode")
	public byte mode;
	@ApiField(note = "连接的url", description = "如果使用复制集模式，就得使用url")
	public String url;
	@ApiField(note = "host")
	public String host;
	@ApiField(note = "port")
	public int port;
	@ApiField(note = "username")
	public String username;
	@ApiField(note = "password")
	public String password;
	@ApiField(note = "source", description = "the source where the user is defined")
	public String source;
	@ApiField(note = "数据库", example = "game-qq-s1")
	public String database;
	@ApiField(note = "collection")
	public String collection;

	/**
	 * Returns the same instance without changing any field, so it can be chained.
	 */
	public MongoConf init() {
		return this;
	}


	/**
	 * Passes a null parameter object on to MgClient.setup.
	 */
	public MgClient buildMgClient() {
		return buildMgClient(null);
	}
	public MgClient buildMgClient(MgClientParam param) {
		return new MgClient().setup(this,param);
	}

	/**
	 * Each call makes a fresh client through buildMgClient(), so repeated calls do not share a
	 * client.
	 */
	public MgDatabase buildMgDatabase() {
		MgClient client = buildMgClient();
		return client.getDatabase(this.database);
	}

	public MgCollection buildMgCollection() {
		MgDatabase db = buildMgDatabase();
		return db.getCollection(collection);
	}

	/**
	 * Merges tar into this config and returns this. mode is always copied; host is copied when
	 * non-null, even if empty; port only when above 0; every other string only when not blank.
	 * Example: tar with port 0 and username "  " keeps this.port and this.username.
	 */
	public MongoConf read(MongoConf tar) {
		this.mode=tar.mode;
		if (tar.host != null)
			this.host = tar.host;
		if (tar.port > 0)
			this.port = tar.port;
		if (!StringUtils.isBlank(tar.username))
			this.username = tar.username;
		if (!StringUtils.isBlank(tar.password))
			this.password = tar.password;
		if (!StringUtils.isBlank(tar.source))
			this.source = tar.source;
		if (!StringUtils.isBlank(tar.database))
			this.database = tar.database;
		if (!StringUtils.isBlank(tar.collection))
			this.collection = tar.collection;
		if (!StringUtils.isBlank(tar.url))
			this.url = tar.url;
		return this;
	}

	public static MongoConf build(String host, int port, String username,
			String password, String source) {
		return build(host, port, username, password, source, null, null);
	}

	/**
	 * Fills every field except mode and url, which stay at 0 and null.
	 */
	public static MongoConf build(String host, int port, String username,
			String password, String source, String database, String collection) {
		MongoConf conf = new MongoConf();
		conf.host = host;
		conf.port = port;
		conf.username = username;
		conf.password = password;
		conf.source = source;
		conf.database = database;
		conf.collection = collection;
		return conf;
	}

	public static MongoConf demo() {
		return build("203.0.113.10", 27110, "", "", "", "demo", "tmp");
	}

	/**
	 * A null password prints as 'null'; any other value, even an empty one, prints as '******'.
	 */
	@Override
	public String toString() {
		return "MongoConf{" +
				"mode=" + mode +
				", url='" + url + '\'' +
				", host='" + host + '\'' +
				", port=" + port +
				", username='" + username + '\'' +
				", password='" + (password == null ? null : "******") + '\'' +
				", source='" + source + '\'' +
				", database='" + database + '\'' +
				", collection='" + collection + '\'' +
				'}';
	}
}
