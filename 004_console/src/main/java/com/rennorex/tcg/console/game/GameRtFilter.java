/*
 * Query parameters for listing game_rt rows. toMap exports every field into the inherited map,
 * handleOrder turns the *Order fields into sort clauses on a QueryOpt, and getFilters turns the
 * remaining fields into SQL conditions appended to the inherited ones. The name, index, eaten and
 * group conditions refer to srv_game columns and skip table qualification, so the query they feed
 * must make srv_game available alongside game_rt.
 */
package com.rennorex.tcg.console.game;

import com.rennorex.mysql.op.QueryOpt;
import com.rennorex.mysql.op.SqlFilter;
import com.rennorex.tcg.common.EntityFilter;
import com.rennorex.tcg.util.StrTpl;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;
import java.util.Map;

@Getter
@Setter
@ToString
public class GameRtFilter extends EntityFilter {

    private String srvCode;
    private String srvName;
    private Integer srvIndex;
    private Boolean srvEaten;
    private Integer groupId;

    /**
     * Sort requests, one per sortable column. isDESC decides the direction from each value.
     */
    private String onlineOrder;
    private String roleNumOrder;
    private String levelMaxOrder;
    private String vipMaxOrder;
    private String powerMaxOrder;
    private String worldLevelOrder;

    /**
     * Lower bound on the seconds elapsed since update_time. getFilters computes it at query time
     * instead of reading the stored delay_seconds column.
     */
    private Long delaySecondsMin;

    @Override
    public Map<String, Object> toMap() {
        // The inherited entries are filled first, and then this class's entries are added to the
        // same inherited map m, which is returned.
        super.toMap();
        atm("srvCode", srvCode);
        atm("srvName", srvName);
        atm("srvIndex", srvIndex);
        atm("srvEaten", srvEaten);
        atm("groupId", groupId);
        atm("onlineOrder", onlineOrder);
        atm("roleNumOrder", roleNumOrder);
        atm("levelMaxOrder", levelMaxOrder);
        atm("vipMaxOrder", vipMaxOrder);
        atm("powerMaxOrder", powerMaxOrder);
        atm("worldLevelOrder", worldLevelOrder);
        atm("delaySecondsMin", delaySecondsMin);
        return m;
    }

    /**
     * addOrder is called in this fixed column sequence whatever order the request lists them in.
     * When several orders are set, online comes before role_num, and so on down to world_level.
     */
    public void handleOrder(QueryOpt opt) {
        if (notBlank(onlineOrder)) {
            opt.addOrder("online", isDESC(onlineOrder));
        }
        if (notBlank(roleNumOrder)) {
            opt.addOrder("role_num", isDESC(roleNumOrder));
        }
        if (notBlank(levelMaxOrder)) {
            opt.addOrder("level_max", isDESC(levelMaxOrder));
        }
        if (notBlank(vipMaxOrder)) {
            opt.addOrder("vip_max", isDESC(vipMaxOrder));
        }
        if (notBlank(powerMaxOrder)) {
            opt.addOrder("power_max", isDESC(powerMaxOrder));
        }
        if (notBlank(worldLevelOrder)) {
            opt.addOrder("world_level", isDESC(worldLevelOrder));
        }
    }

    @Override
    public List<SqlFilter> getFilters() {
        // Starts from the inherited filters and appends to that same list.
        List<SqlFilter> filters = super.getFilters();
        if (notBlank(srvCode)) {
            // Only the server code is matched against game_rt's own column. The other identity
            // fields below are matched against srv_game.
            filters.add(SqlFilter.eq(GameRtEntity.COLUMN_SRV_CODE, srvCode));
        }
        if (notBlank(srvName)) {
            // Substring match: the name is wrapped in %, so the input "abc" becomes "%abc%". Any %
            // or _ that the user types also acts as a LIKE wildcard.
            SqlFilter f = SqlFilter.like("srv_game.name", "%" + srvName + "%");
            f.setIgnQuotation(true);
            f.setIgnTable(true);
            filters.add(f);
        }
        if (notBlank(srvIndex)) {
            SqlFilter f = SqlFilter.eq("srv_game.index", srvIndex);
            f.setIgnQuotation(true);
            f.setIgnTable(true);
            filters.add(f);
        }
        if (notBlank(srvEaten)) {
            SqlFilter f = SqlFilter.eq("srv_game.eaten", srvEaten);
            f.setIgnQuotation(true);
            f.setIgnTable(true);
            filters.add(f);
        }
        if (notBlank(groupId)) {
            SqlFilter f = SqlFilter.eq("srv_game.group_id", groupId);
            f.setIgnQuotation(true);
            f.setIgnTable(true);
            filters.add(f);
        }
        // Strict comparison on live elapsed time. With delaySecondsMin 15, a row updated 20
        // seconds ago passes because 20 > 15, while one updated exactly 15 seconds ago does not.
        if (notBlank(delaySecondsMin)) {
            // seconds elapsed since the last update must exceed the given minimum
            SqlFilter f = SqlFilter.gt(StrTpl.calc("unix_timestamp(current_timestamp()) - unix_timestamp({})", new Object[]{GameRtEntity.COLUMN_UPDATE_TIME}), delaySecondsMin);
            f.setIgnQuotation(true);
            f.setIgnTable(true);
            filters.add(f);
        }
        return filters;
    }
}
