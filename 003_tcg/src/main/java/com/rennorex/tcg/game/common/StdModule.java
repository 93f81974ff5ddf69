/*
 * Base for a tree of modules. Each lifecycle hook (initialize, update, tick, day/week/month span,
 * shutdown, cross change) first runs the module's own overridable Self method, then calls the same
 * hook on each child from getModules, in array order. Children recurse the same way, so a call on
 * the root visits the whole tree depth-first, parent before children. Each step sits in its own
 * try/catch, so an Exception from one module is logged with its name and the remaining modules
 * still run.
 */
package com.rennorex.tcg.game.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StdModule
        implements IModule {

    /**
     * The logger is named after the runtime subclass, so log lines show the concrete module.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    protected String moduleName;

    /**
     * Falls back lazily to the runtime class name; a subclass that sets moduleName keeps its own
     * value.
     */
    public String getModuleName() {

        if (this.moduleName == null) {
            this.moduleName = this.getClass().getName();
        }
        return this.moduleName;
    }

    /**
     * The default has no children; an override lists the child modules, and every hook tolerates a
     * null return.
     */
    protected StdModule[] getModules() {
        return new StdModule[0];
    }

    /**
     * Own setup runs before the children's, so a child runs after its parent's initializeSelf has
     * loaded state.
     */
    @Override
    public void initialize() {

        try {
            this.initializeSelf();
        } catch (Exception e) {
            logger.error("模块[{}] initializeSelf 出错.", getModuleName(), e);
        }

        // The null check and the loop each call getModules, so an override should return the same
        // children on both calls.
        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {

                try {
                    m.initialize();
                } catch (Exception e) {
                    logger.error("模块[{}] initialize 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    /**
     * Empty by default, like every Self hook here, so a module overrides only the phases it needs.
     */
    protected void initializeSelf() {
    }

    @Override
    public void update() {

        try {
            this.updateSelf();
        } catch (Exception e) {
            logger.error("模块[{}] updateSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.update();
                } catch (Exception e) {
                    logger.error("模块[{}] update 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void updateSelf() {
    }

    @Override
    public void tick() {

        try {
            this.tickSelf();
        } catch (Exception e) {
            logger.error("模块[{}] tickSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.tick();
                } catch (Exception e) {
                    logger.error("模块[{}] tick 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void tickSelf() {
    }

    @Override
    public void onDaySpan() {

        try {
            this.onDaySpanSelf();
        } catch (Exception e) {
            logger.error("模块[{}] onDaySpanSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.onDaySpan();
                } catch (Exception e) {
                    logger.error("模块[{}] onDaySpan 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void onDaySpanSelf() {
    }

    @Override
    public void onWeekSpan() {

        try {
            this.onWeekSpanSelf();
        } catch (Exception e) {
            logger.error("模块[{}] onWeekSpanSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.onWeekSpan();
                } catch (Exception e) {
                    logger.error("模块[{}] onWeekSpan 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void onWeekSpanSelf() {
    }

    @Override
    public void onMonthSpan() {
        try {
            this.onMonthSpanSelf();
        } catch (Exception e) {
            logger.error("模块[{}] onMonthSpanSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.onMonthSpan();
                } catch (Exception e) {
                    logger.error("模块[{}] onMonthSpan 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void onMonthSpanSelf() {
    }

    /**
     * The parent's onShutdownSelf runs before any child shuts down, so the parent's final work
     * comes first.
     */
    @Override
    public void onShutdown() {

        try {
            this.onShutdownSelf();
        } catch (Exception e) {
            logger.error("模块[{}] onShutdownSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.onShutdown();
                } catch (Exception e) {
                    logger.error("模块[{}] onShutdown 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void onShutdownSelf() {
    }

    /**
     * Not declared in IModule, so callers need a StdModule reference; it recurses only into the
     * children that getModules returns.
     */
    public void onCrossChanged() {

        try {
            this.onCrossChangedSelf();
        } catch (Exception e) {
            logger.error("模块[{}] onCrossChangedSelf 出错.", getModuleName(), e);
        }

        StdModule[] arr = getModules();
        if (arr != null) {
            for (StdModule m : this.getModules()) {
                try {
                    m.onCrossChanged();
                } catch (Exception e) {
                    logger.error("模块[{}] onCrossChanged 出错.", m.getModuleName(), e);
                }
            }
        }
    }

    protected void onCrossChangedSelf() {
    }
}
