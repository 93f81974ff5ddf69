/*
 * Statistics loading description that holds only a version string.
 */
package com.rennorex.tcg.console.bo.loading;

public class StatLoading {

    /**
     * Defaults to "0.0.1" until setVersion replaces it.
     */
    private String version = "0.0.1";

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public StatLoading init() {
        return this;
    }

    @Override
    public String toString() {
        return "StatLoading{" +
                "version='" + version + '\'' +
                '}';
    }
}
