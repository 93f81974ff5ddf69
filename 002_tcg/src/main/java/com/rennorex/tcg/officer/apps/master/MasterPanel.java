/*
 * Lays out the lookup screen with the query bar on top and the results below. Both children
 * receive this panel, so the query bar can reach info when a search returns.
 */
package com.rennorex.tcg.officer.apps.master;

import java.awt.BorderLayout;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class MasterPanel extends JPanel {
    public MasterQueryPanel query = new MasterQueryPanel(this);

    public MasterInfoPanel info = new MasterInfoPanel(this);

    public MasterPanel() {
        setLayout(new BorderLayout());

        add(query, BorderLayout.NORTH);

        add(info, BorderLayout.CENTER);
    }

}
