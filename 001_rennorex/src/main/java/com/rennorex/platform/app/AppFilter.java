/*
 * Filters AppEntity items by platform code and game ID, either in memory through accept or as a
 * parameter map through toMap.
 */
package com.rennorex.platform.app;

import com.rennorex.pattern.ItemAccept;
import com.rennorex.tcg.vo.FilterVO;

import java.util.Map;

public class AppFilter extends FilterVO implements ItemAccept<AppEntity> {
    private String platformCode;
    private String gameId;

    public AppFilter() {}

    /**
     * platformCode is tested first; when the inherited reject flags it, gameId is not tested. An
     * item passes only when neither test rejects it.
     */
    public boolean accept(AppEntity item) {
        if (this.reject(this.platformCode, item.getPlatformCode())) {
            return false;
        } else {
            return this.reject(this.gameId, item.getGameId()) ? false : true;
        }
    }

    public Map<String, Object> toMap() {
        // The map comes from the builder's m field after both adds, keyed "platformCode" and
        // "gameId".
        return (new FilterVO.MapBuilder()).add("platformCode", this.platformCode).add("gameId", this.gameId).m;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppFilter{");
        sb.append("platformCode='").append(this.platformCode).append('\'');
        sb.append(", gameId='").append(this.gameId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public String getPlatformCode() {
        return this.platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getGameId() {
        return this.gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
