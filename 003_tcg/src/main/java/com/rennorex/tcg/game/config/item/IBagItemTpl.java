/*
 * Contract for bag item templates: a template id and a maximum pile size.
 */
package com.rennorex.tcg.game.config.item;

public interface IBagItemTpl {
    int getTemplateId();

    int getPileMax();
}
