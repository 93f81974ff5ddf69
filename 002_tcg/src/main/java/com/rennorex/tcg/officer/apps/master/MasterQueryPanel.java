/*
 * Search bar for the lookup screen. The user picks a game server through SrvGameSelector and
 * enters a master ID, a name or both. doSearch checks these, calls the snapshot_list API with the
 * server code, and either sends the returned list to the owning MasterPanel's info panel or shows
 * the API failure.
 */
package com.rennorex.tcg.officer.apps.master;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.apps.srv.game.SrvGameSelector;
import com.rennorex.tcg.srv.SrvGame;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("serial")
public class MasterQueryPanel extends JPanel {
    private MasterPanel p;

    private JButton gsSelectBtn = new JButton("选择");
    private SrvGame gsSelected;

    /**
     * Keeps the field and the button caption in step, so after a pick the button shows the
     * selected server's name.
     */
    private void setGsSelected(SrvGame v) {
        gsSelected = v;
        gsSelectBtn.setText(v.getName());
    }

    private JTextField midInput = new JTextField();
    private JTextField nameInput = new JTextField();
    private JButton searchBtn = new JButton("搜索");

    public MasterQueryPanel(MasterPanel p) {
        this.p = p;

        setLayout(new BorderLayout());

        Box box = Box.createHorizontalBox();

        box.add(createGSInput());

        box.add(createMidInput());

        box.add(createNameInput());

        box.add(createSearchBtn());

        add(box, BorderLayout.NORTH);
    }

    private JComponent createGSInput() {
        Box hb = Box.createHorizontalBox();

        hb.add(new JLabel("游戏服："));

        gsSelectBtn.addActionListener(e -> {
            // Only the first server of the returned list is used; an empty list leaves the earlier
            // selection unchanged.
            SrvGameSelector.getInstance().setVisible(true, zoneInfoList -> {
                if (zoneInfoList.size() > 0) {
                    setGsSelected(zoneInfoList.get(0));
                }
            });
        });
        hb.add(gsSelectBtn);

        return hb;
    }

    private JComponent createMidInput() {
        Box hb = Box.createHorizontalBox();

        hb.add(new JLabel("主角ID："));

        hb.add(midInput);

        return hb;
    }

    private JComponent createNameInput() {
        Box hb = Box.createHorizontalBox();

        hb.add(new JLabel("主角名字："));

        hb.add(nameInput);

        return hb;
    }

    private JComponent createSearchBtn() {
        searchBtn.addActionListener(e -> {
            doSearch();
        });
        return searchBtn;
    }

    private void doSearch() {
        // Checks run in order, server first and then the inputs, so no API call is made until both
        // pass.
        if (gsSelected == null) {
            alert("请选择一个游戏分区");
            return;
        }

        String mid = midInput.getText();
        String name = nameInput.getText();
        // isBlank treats null, empty and whitespace-only text as missing. One non-blank field is
        // enough, and the other field is still passed to the API as typed.
        if (StringUtils.isBlank(mid) && StringUtils.isBlank(name)) {
            alert("主角ID与主角名字，至少填一项");
            return;
        }

        // The result comes back directly inside the button listener, so this call runs on the
        // Swing event thread until it completes.
        EcResult<List<MasterSnapshotPO>> r = ApiCall.master.snapshot_list(gsSelected.getCode(), mid, name);
        if (!r.ok()) {
            ApiCall.alertFail(r);
        } else {
            p.info.showList(r.getData());
        }
    }

    /**
     * With a null parent, the dialog is centred on the screen rather than on this panel's window.
     */
    private void alert(String text) {
        JOptionPane.showMessageDialog(null, text, "警告", JOptionPane.ERROR_MESSAGE);
    }
}
