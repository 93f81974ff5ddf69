/*
 * Base class for cross-server modules that adapts the StdModule lifecycle. Each hook (shutdown,
 * initialize, update, tick, and the day, week and month spans) first checks
 * SA.basis.cross.enabled(). It calls the matching abstract ...Impl method only when cross is
 * enabled, so a subclass's logic never runs on a server with cross turned off.
 */
package com.rennorex.tcg.game.cross;

import com.rennorex.tcg.game.common.StdModule;
import com.rennorex.tcg.sa.SA;

public abstract class CrossHandler extends StdModule {

    @Override
    protected StdModule[] getModules() {
        // An empty array means this handler registers no child modules.
        return new StdModule[0];
    }

    @Override
    public void onShutdown() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        onShutdownImpl();
    }

    /**
     * Subclasses put their shutdown work here; it is not reached when cross is disabled.
     */
    protected abstract void onShutdownImpl();

    @Override
    public void initialize() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        initializeImpl();
    }

    protected abstract void initializeImpl();

    @Override
    public void update() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        updateImpl();
    }

    protected abstract void updateImpl();

    @Override
    public void tick() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        tickImpl();
    }

    protected abstract void tickImpl();

    @Override
    public void onDaySpan() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        onDaySpanImpl();
    }

    protected abstract void onDaySpanImpl();

    @Override
    public void onWeekSpan() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        onWeekSpanImpl();
    }

    protected abstract void onWeekSpanImpl();

    @Override
    public void onMonthSpan() {
        if (!SA.basis.cross.enabled()) {
            return;
        }
        onMonthSpanImpl();
    }

    protected abstract void onMonthSpanImpl();
}
