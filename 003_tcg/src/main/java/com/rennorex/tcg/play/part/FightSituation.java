/*
 * Gives a caster's view of a battle, for choosing skill targets. build takes the two hero lists
 * from TeamVS: a is the caster's own side when caster.team is 1, and b is its own side for any
 * other value. The lists are used directly, not copied. The other methods pick fighters from these
 * lists: at random, only living ones, by lowest or highest current hp, by attack, or from the
 * cells around a slot on a 3x3 grid.
 */
package com.rennorex.tcg.play.part;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.fighter.Fighter;
import com.rennorex.tcg.play.fighter.HeroFighter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * 战斗形势
 */
public class FightSituation {

    public Fighter caster;

    public List<HeroFighter> weTeam;

    public List<HeroFighter> enemyTeam;

    public int targetNumAdd = 0;

    /**
     * With excludeDead, heroes whose dead flag is set are left out. Returns null when no hero
     * qualifies.
     */
    public Fighter randomOneInWeTeam(boolean excludeDead) {
        List<Fighter> t = new ArrayList<>();
        if (excludeDead) {
            weTeam.forEach((hf) -> {
                if (!hf.dead) {
                    t.add(hf);
                }
            });
        } else {
            t.addAll(this.weTeam);
        }
        if (t.size() > 0) {
            return t.get(XT.randomIndex(t.size()));
        }
        return null;
    }

    public Fighter randomOneInEnemyTeam(boolean excludeDead) {
        List<Fighter> t = new ArrayList<>();
        if (excludeDead) {
            enemyTeam.forEach((hf) -> {
                if (!hf.dead) {
                    t.add(hf);
                }
            });
        } else {
            t.addAll(this.enemyTeam);
        }
        if (t.size() > 0) {
            return t.get(XT.randomIndex(t.size()));
        }
        return null;
    }

    public static FightSituation build(Fighter caster, TeamVS teamVS) {
        FightSituation situation = new FightSituation();
        situation.caster = caster;
        situation.weTeam = caster.team == 1 ? teamVS.a.heros : teamVS.b.heros;
        situation.enemyTeam = caster.team == 1 ? teamVS.b.heros : teamVS.a.heros;
        return situation;
    }


    public List<HeroFighter> getWeTeamLive() {
        return weTeam.stream().filter(f -> !f.dead).collect(Collectors.toList());
    }

    public List<HeroFighter> getEnemyTeamLive() {
        return enemyTeam.stream().filter(f -> !f.dead).collect(Collectors.toList());
    }

    public void handles(Consumer<HeroFighter> hf) {
        weTeam.forEach(hf);
        enemyTeam.forEach(hf);
    }

    /**
     * Scans weTeam first, then enemyTeam. Returns the first list holding any hero whose team
     * matches f.team (isSelf) or differs from it (not isSelf). An empty list never matches, and
     * null is returned when neither list qualifies.
     */
    public List<HeroFighter> getTeam(Fighter f, boolean isSelf) {
        for (HeroFighter hf : this.weTeam) {
            if (isSelf) {
                if (f.team == hf.team) {
                    return this.weTeam;
                }
            } else {
                if (f.team != hf.team) {
                    return this.weTeam;
                }
            }
        }

        for (HeroFighter hf : this.enemyTeam) {
            if (isSelf) {
                if (f.team == hf.team) {
                    return this.enemyTeam;
                }
            } else {
                if (f.team != hf.team) {
                    return this.enemyTeam;
                }
            }
        }
        return null;
    }

    public int getTeamJobCount(byte job, Fighter f, boolean isSelf) {
        // Requires getTeam to find a list. Dead heroes are counted as well.
        List<HeroFighter> teamList = getTeam(f, isSelf);
        int count = 0;
        for (HeroFighter hf : teamList) {
            if (job == hf.job) {
                count = count + 1;
            }
        }
        return count;
    }

    public HeroFighter getMinHp(boolean isSelf, boolean isIgnore) {
        List<HeroFighter> team = isSelf ? weTeam : enemyTeam;
        // The high starting value means a hero at or above it is never picked. The strict < keeps
        // the earlier hero on ties. With isIgnore, heroes with feature 1 or buff type 1 are passed
        // over. Returns null when no living hero qualifies.
        double minHp = 99999999999.0;
        HeroFighter minHf = null;
        for (HeroFighter hf : team) {
            if (hf.alive()) {
                if (hf.attr.total().hpCur() < minHp) {
                    if (isIgnore) {
                        if (!hf.containFeature(1) &&
                                !hf.buff.containType(1)) {
                            minHp = hf.attr.total().hpCur();
                            minHf = hf;
                        }
                    } else {
                        minHp = hf.attr.total().hpCur();
                        minHf = hf;
                    }
                }
            }
        }
        return minHf;
    }

    public HeroFighter getMaxHp(boolean isSelf, boolean isIgnore) {
        List<HeroFighter> team = isSelf ? weTeam : enemyTeam;
        // Starting at 0 with a strict >, a hero whose current hp is 0 is never picked, and the
        // earlier hero wins ties.
        double maxHp = 0.0;
        HeroFighter maxHf = null;
        for (HeroFighter hf : team) {
            if (hf.alive()) {
                if (hf.attr.total().hpCur() > maxHp) {
                    if (isIgnore) {
                        if (!hf.containFeature(1) &&
                                !hf.buff.containType(1)) {
                            maxHp = hf.attr.total().hpCur();
                            maxHf = hf;
                        }
                    } else {
                        maxHp = hf.attr.total().hpCur();
                        maxHf = hf;
                    }
                }
            }
        }
        return maxHf;
    }

    public HeroFighter getHfByAtt(Fighter f, boolean isSelf, boolean isMax) {
        List<HeroFighter> team = new ArrayList<>();
        // Working on a new list lets the dead be removed and the rest sorted without changing the
        // team's own list.
        team.addAll(getTeam(f, isSelf));

        Iterator<HeroFighter> iter = team.iterator();

        while (iter.hasNext()) {
            HeroFighter hf = iter.next();
            if (hf.dead) {
                iter.remove();
            }
        }

        if (team.isEmpty()) {
            return null;
        }

        if (isMax) {
            // Sorting by negated attTotal puts the highest attack first, and the stable sort keeps
            // list order on ties.
            Collections.sort(team, Comparator.comparing(hf -> (-hf.attr.total().attTotal())));
        } else {
            Collections.sort(team, Comparator.comparing(hf -> hf.attr.total().attTotal()));
        }
        return team.get(0);
    }

    public List<HeroFighter> getScope(List<HeroFighter> team, byte pos, int wantNum) {
        List<HeroFighter> targets = new ArrayList<>();
        //以定位点为中心，按定位点所在列取周围格子(1~9)的偏移量
        byte[] incArray = new byte[0];
        // Slots 1 to 9 form three rows of three, and pos % 3 gives the column: 1 is left, 2 is
        // middle, 0 is right. Offsets are only taken toward cells that exist in the same row
        // neighborhood.
        int modNum = pos % 3;
        //第三列
        if (0 == modNum) {
            incArray = new byte[]{-4, -3, -1, 2, 3};
        }
        //第一列
        if (1 == modNum) {
            incArray = new byte[]{-3, -2, 1, 3, 4};
        }
        //中间列
        if (2 == modNum) {
            // Examples: pos 5 gives 1, 2, 3, 4, 6, 7, 8 and 9. Pos 4 gives 1, 2, 5, 7 and 8. Pos 1
            // gives -2, -1, 2, 4 and 5, and the range check below drops the two negatives.
            incArray = new byte[]{-4, -3, -2, -1, 1, 2, 3, 4};
        }
        for (int i = 0; i < incArray.length; i++) {
            incArray[i] += pos;
            if (1 <= incArray[i] && incArray[i] <= 9) {
                for (HeroFighter hf : team) {
                    if (hf.alive()) {
                        if (incArray[i] == hf.pos) {
                            targets.add(hf);
                        }
                    }
                }
            }
        }
        // Only living heroes in the neighbor cells are collected, and the final choice of up to
        // wantNum heroes is left to XT.randomPick.
        return XT.randomPick(targets, wantNum, false);
    }

}
