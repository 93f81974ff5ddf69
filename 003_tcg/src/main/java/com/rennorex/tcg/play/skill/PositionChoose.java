/*
 * Parses a position-option code into groups of single-digit positions, then randomly picks one
 * group that covers at least one wanted position. parse must run before either getRange method.
 * Both filter options the same way, one by the fighters' pos and the other by an explicit position
 * list. Both return a new empty list when no group matches.
 */
package com.rennorex.tcg.play.skill;

import com.rennorex.tcg.game.util.XT;
import com.rennorex.tcg.play.fighter.Fighter;

import java.util.ArrayList;
import java.util.List;

public class PositionChoose {
    public List<List<Byte>> options = new ArrayList<>();

    /**
     * parse appends to options without clearing them, so parsing twice accumulates groups.
     */
    public void parse(String code) {
        String[] optionStrs = code.split("#");
        for(String optionStr : optionStrs) {
            List<Byte> option = new ArrayList<>();
            for(int i=0; i<optionStr.length(); i++) {
                // Each character is one position. "12#34" yields [1,2] and [3,4]. A non-digit
                // character makes Byte.valueOf throw NumberFormatException.
                byte pos = Byte.valueOf(""+optionStr.charAt(i));
                option.add(pos);
            }
            options.add(option);
        }
    }

    public List<Byte> getRange(List<Fighter> fighters) {
        List<List<Byte>> okOptions = new ArrayList<>();
        for(List<Byte> opt : options) {
            boolean exist = false;
            for(Fighter hf : fighters) {
                if( opt.contains(hf.pos)) {
                    exist = true;
                    break;
                }
            }
            if( exist ){
                okOptions.add(opt);
            }
        }

        if( okOptions.size() == 0 ) {
            return new ArrayList<>();
        }

        // The returned group is the list held in options, not a copy, so a caller that changes it
        // also changes later selections.
        return okOptions.get( XT.randomIndex(okOptions.size()) );
    }

    public List<Byte> getRangeByCandicatePos(List<Byte> candidatePosList) {
        List<List<Byte>> okOptions = new ArrayList<>();
        for(List<Byte> opt : options) {
            boolean exist = false;
            for(Byte pos : candidatePosList) {
                if( opt.contains(pos) ) {
                    exist = true;
                    break;
                }
            }
            if( exist ) {
                okOptions.add(opt);
            }
        }

        if( okOptions.size() == 0 ) {
            return new ArrayList<>();
        }

        return okOptions.get( XT.randomIndex(okOptions.size()) );
    }
}
