/*
 * A titled form panel for a NetProcess address: scheme, LAN host, WAN host and port. A non-blank
 * title passed to the constructor replaces the title() hook. setValue copies an initialized
 * NetProcess into the fields. getValue builds a new one from the fields and finishes with
 * autoSsl().
 */
package com.rennorex.tcg.officer.apps.conf.global;

import com.rennorex.tcg.officer.apps.conf.global.part.PartTools;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.sys.NetProcess;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class NetProcessPanel extends JPanel {

    protected String title() {return"默认标题";};

    protected boolean editable() { return true;}

    protected JTextField schemeInput = new JTextField();
    protected JTextField hostLANInput    = new JTextField();
    protected JTextField hostWANInput    = new JTextField();
    protected JTextField portInput    = new JTextField();

    public NetProcessPanel() {
        this(null);
    }

    /**
     * A null, empty or whitespace-only title falls back to title().
     */
    public NetProcessPanel(String titleText) {
        this.setBorder(PartTools.getBorder(StringUtils.isBlank(titleText)?
                  title()
                : titleText));

        this.setLayout(new BorderLayout());

        // editable() is applied to the two host fields and the port field.
        hostLANInput.setEditable(editable());
        hostWANInput.setEditable(editable());
        portInput.setEditable(editable());

        Box vb = Box.createVerticalBox();

        vb.add(UiUtils.line(new JLabel("scheme："),schemeInput,new JLabel("port："),portInput));

        vb.add(UiUtils.line(new JLabel("hostLAN："),hostLANInput,new JLabel("hostWAN："),hostWANInput));

        add(vb,BorderLayout.NORTH);
    }

    public void setValue(NetProcess np) {
        if (np == null) {
            np = new NetProcess();
        }
        // init() runs on whichever object is displayed, including one passed in by the caller.
        np.init();
        schemeInput.setText(np.scheme);
        hostLANInput.setText(np.host.LAN);
        hostWANInput.setText(np.host.WAN);
        portInput.setText(""+np.port);
    }

    public NetProcess getValue() {
        NetProcess np = new NetProcess();
        np.init();
        np.scheme   = schemeInput.getText();
        np.host.LAN = hostLANInput.getText();
        np.host.WAN = hostWANInput.getText();
        // The port is read through UiUtils.getInt, with 0 as the fallback value.
        np.port     = UiUtils.getInt(portInput, 0);
        // autoSsl() runs last, after the scheme, hosts and port have all been filled in.
        np.autoSsl();
        return np;
    }

}
