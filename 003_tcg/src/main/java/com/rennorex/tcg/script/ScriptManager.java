/*
 * Compiles Groovy scripts by name from the pathHandler directory through one GroovyScriptEngine
 * and can cache each Script. initialize must run first; calling it again replaces the cache. If
 * the engine fails to build, get returns only already cached scripts, otherwise null.
 */
package com.rennorex.tcg.script;

import groovy.lang.Binding;
import groovy.lang.Script;
import groovy.util.GroovyScriptEngine;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScriptManager {
    private Logger logger = LoggerFactory.getLogger(ScriptManager.class);
    public ScriptPathHandler pathHandler = new ScriptPathHandler();
    GroovyScriptEngine engine;

    public void initialize() {
        scriptMap = new HashMap<>();
        try {
            engine = new GroovyScriptEngine(pathHandler.getDir().getAbsolutePath());
        } catch (Exception e) {
            logger.error("脚本引擎初始化失败", e);
        }

    }

    private Map<String, Script> scriptMap = new HashMap<>();

    /**
     * A cached script is returned even when cache is false. A miss builds a Script with a fresh
     * Binding; a cached Script keeps that one Binding, so its callers share variables. Failures
     * are logged and give null.
     */
    public Script get(String scriptName, boolean cache) {
        Script script = scriptMap.get(scriptName);
        if (script != null) {
            return script;
        }
        if (engine == null) {
            return null;
        }
        try {
            String finalName = scriptName;
            Binding binding = new Binding();
            script = engine.createScript(finalName, binding);
            if (cache) {
                scriptMap.put(scriptName, script);
            }
            return script;
        } catch (Exception e) {
            logger.error("生成脚本失败", e);
        }
        return null;
    }
}
