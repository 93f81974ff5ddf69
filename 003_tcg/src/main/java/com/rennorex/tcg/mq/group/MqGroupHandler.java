/*
 * Plugs a group handler into MqHandler by overriding its dependency, configuration and init hooks.
 */
package com.rennorex.tcg.mq.group;

import com.rennorex.mq.MqConf;
import com.rennorex.tcg.mq.MqHandler;

public class MqGroupHandler extends MqHandler {

    @Override
    public void initDependency() {

    }

    @Override
    protected MqConf getConf() {
        return null;
    }

    public void init() {
    }

}
