/*
 * Spring lifecycle bean whose start only prints itself. The foo property falls back to "local"
 * when it is not configured. isRunning always returns false.
 */
package com.rennorex.tcg.test;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.SmartLifecycle;
import org.springframework.stereotype.Service;

@Service
public class TestCutOverService implements SmartLifecycle {
    @Value("${tcg.game.foo:local}")
    String foo;


    @Override
    public void start() {
        System.out.println(this);
    }

    @Override
    public void stop() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
