/*
 * A titled form panel for the seven connection fields of a MongoConf: host, port, username,
 * password, source, database and collection. title() and editable() are overridable hooks; the
 * constructor reads them to set the border text and whether the fields accept input. setValue
 * copies a config into the text fields. getValue builds a new config from them, so the panel never
 * keeps a reference to a MongoConf.
 */
package com.rennorex.tcg.officer.apps.conf.global;

import com.rennorex.mongo.conf.MongoConf;
import com.rennorex.tcg.officer.apps.conf.global.part.PartTools;
import com.rennorex.tcg.officer.util.UiUtils;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MongoConfPanel extends JPanel {

    /**
     * Default border text, used when a subclass does not override this method.
     */
    protected String title() {return"默认标题";};

    protected boolean editable() { return true;}

    protected JTextField hostInput        = new JTextField();
    protected JTextField portInput        = new JTextField();
    protected JTextField usernameInput    = new JTextField();
    protected JTextField passwordInput    = new JTextField();
    protected JTextField sourceInput      = new JTextField();
    protected JTextField databaseInput    = new JTextField();
    protected JTextField collectionInput  = new JTextField();

    public MongoConfPanel() {
        setBorder(PartTools.getBorder(title()));

        this.setLayout(new BorderLayout());

        // All seven fields share the single editable() flag.
        hostInput.setEditable(editable());
        portInput.setEditable(editable());
        usernameInput.setEditable(editable());
        passwordInput.setEditable(editable());
        sourceInput.setEditable(editable());
        databaseInput.setEditable(editable());
        collectionInput.setEditable(editable());

        Box vb = Box.createVerticalBox();

        vb.add(UiUtils.line(new JLabel("host："),hostInput,new JLabel("port："),portInput));

        vb.add(UiUtils.line(new JLabel("username："),usernameInput,new JLabel("password："),passwordInput,new JLabel("source："),sourceInput));

        vb.add(UiUtils.line(new JLabel("database："),databaseInput,new JLabel("collection："),collectionInput));

        add(vb,BorderLayout.NORTH);
    }

    public void setValue(MongoConf conf) {
        // A null config shows the defaults of a freshly initialized MongoConf instead of failing.
        if (null==conf) {
            conf = new MongoConf();
            conf.init();
        }
        hostInput      .setText(conf.host);
        // The numeric port is turned into text by concatenating it with an empty string.
        portInput      .setText(""+conf.port);
        usernameInput  .setText(conf.username);
        passwordInput  .setText(conf.password);
        sourceInput    .setText(conf.source);
        databaseInput  .setText(conf.database);
        collectionInput.setText(conf.collection);
    }

    public MongoConf getValue() {
        MongoConf mc = new MongoConf();
        // init() runs first, so any MongoConf fields not assigned below keep the values it gives
        // them.
        mc.init();
        mc.host = hostInput.getText();
        // An empty or non-numeric port, such as "27a", becomes 0 rather than throwing an
        // exception.
        try {
            mc.port = Integer.parseInt(portInput.getText());
        }catch(Exception e) {
            mc.port = 0;
        }
        mc.username   = usernameInput  .getText();
        mc.password   = passwordInput  .getText();
        mc.source     = sourceInput    .getText();
        mc.database   = databaseInput  .getText();
        mc.collection = collectionInput.getText();
        return mc;
    }

}
