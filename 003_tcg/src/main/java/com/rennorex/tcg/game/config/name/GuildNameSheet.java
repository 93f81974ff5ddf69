/*
 * Serves guild names from the sheet's rows: random picks one content by a random index, and
 * getName returns up to num contents after a shuffle.
 */
package com.rennorex.tcg.game.config.name;

import com.rennorex.api.ApiClass;
import com.rennorex.tcg.game.config.ESheet;
import com.rennorex.tcg.game.util.XT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ApiClass(note = "公会名称")
public class GuildNameSheet extends ESheet<GuildNameRow> {
    @Override
    public String getSheetName() {
        return "公会名称";
    }

    @Override
    protected GuildNameRow buildRow() {
        return new GuildNameRow();
    }

    public String random() {
        int i = XT.randomIndex(this.list.size());
        return this.list.get(i).content;
    }

    public List<String> getName(int num) {
        // The shuffle reorders this sheet's own list in place, so every later reader of list sees
        // the new order.
        Collections.shuffle(this.list);
        List<String> result = new ArrayList<>();
        for (GuildNameRow row : getList()) {
            // A num of zero or less yields an empty list, and a num above the row count returns
            // every name.
            if (result.size() < num) {
                result.add(row.content);
            } else {
                break;
            }
        }

        return result;
    }

}
