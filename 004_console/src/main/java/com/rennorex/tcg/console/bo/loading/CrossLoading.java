/*
 * Holds the connection settings for a cross server: its SrvCross configuration, a Mongo
 * configuration and an MQ configuration. All three start null and are filled only through the
 * setters; no defaults are created.
 */
package com.rennorex.tcg.console.bo.loading;

import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.mq.MqConf;
import com.rennorex.tcg.srv.cross.SrvCross;

public class CrossLoading {

    private SrvCross conf;

    private MongoConf mongo;

    private MqConf mq;

    public SrvCross getConf() {
        return conf;
    }

    public void setConf(SrvCross conf) {
        this.conf = conf;
    }

    public MongoConf getMongo() {
        return mongo;
    }

    public void setMongo(MongoConf mongo) {
        this.mongo = mongo;
    }

    public MqConf getMq() {
        return mq;
    }

    public void setMq(MqConf mq) {
        this.mq = mq;
    }

    /**
     * Each field is printed through its own toString, so any field that was never set shows as
     * null.
     */
    @Override
    public String toString() {
        return "CrossLoading{" +
                "conf=" + conf +
                ", mongo=" + mongo +
                ", mq=" + mq +
                '}';
    }
}
