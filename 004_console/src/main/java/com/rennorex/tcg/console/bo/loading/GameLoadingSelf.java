/*
 * A game server's own settings: its SrvGame configuration, an extension object, Mongo and MySQL
 * configurations, and a cloud device. GameLoading.init creates it when absent and calls init,
 * which changes nothing. Only ext has a default, and that default appears lazily on first read.
 */
package com.rennorex.tcg.console.bo.loading;

import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.mysql.conf.MysqlConf;
import com.rennorex.tcg.cloud.CloudDevice;
import com.rennorex.tcg.srv.SrvGame;
import com.rennorex.tcg.srv.SrvGameExt;

public class GameLoadingSelf {

    private SrvGame conf;

    private SrvGameExt ext;

    private MongoConf mongo;

    private MysqlConf mysql;

    private CloudDevice device;

    public GameLoadingSelf init() {
        return this;
    }

    public SrvGame getConf() {
        return conf;
    }

    public void setConf(SrvGame conf) {
        this.conf = conf;
    }

    /**
     * Builds and stores a default SrvGameExt on the first read, so this getter never returns null.
     * toString reads the field directly, so it prints ext=null until getExt has been called.
     */
    public SrvGameExt getExt() {
        if (ext == null) {
            ext = new SrvGameExt();
        }
        return ext;
    }

    /**
     * Passing null clears the extension, and the next getExt call then builds a fresh default.
     */
    public void setExt(SrvGameExt ext) {
        this.ext = ext;
    }

    public MongoConf getMongo() {
        return mongo;
    }

    public void setMongo(MongoConf mongo) {
        this.mongo = mongo;
    }

    public MysqlConf getMysql() {
        return mysql;
    }

    public void setMysql(MysqlConf mysql) {
        this.mysql = mysql;
    }

    public CloudDevice getDevice() {
        return device;
    }

    public void setDevice(CloudDevice device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return "GameLoadingSelf{" +
                "conf=" + conf +
                ", ext=" + ext +
                ", mongo=" + mongo +
                ", mysql=" + mysql +
                ", device=" + device +
                '}';
    }
}
