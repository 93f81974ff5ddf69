/*
 * Cross-server settings nested in GameLoading: a SrvCross configuration plus Mongo and MQ
 * configurations. GameLoading.init creates it when absent and calls init on it.
 */
package com.rennorex.tcg.console.bo.loading;

import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.mq.MqConf;
import com.rennorex.tcg.srv.cross.SrvCross;

public class GameLoadingCross {

    private SrvCross conf;

    private MongoConf mongo;

    private MqConf mq;

    /**
     * Returns this without touching any field, so conf, mongo and mq stay null until their setters
     * run.
     */
    public GameLoadingCross init() {
        return this;
    }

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

    @Override
    public String toString() {
        return "GameLoadingCross{" +
                "conf=" + conf +
                ", mongo=" + mongo +
                ", mq=" + mq +
                '}';
    }
}
