/*
 * Lets an operator search gift code sources and inspect one. Two FilterUI rows each turn a
 * condition choice and a text value into a MongoFilterVO.Pair. doSearch puts these pairs into a
 * GiftCodeSourceFilter, calls giftCode.listSource and fills the left list with the results,
 * wrapped so that each row reads as a summary line. Clicking a row hands its source to the
 * GiftCodeDetailPanel on the right, which is created once and reused for every selection.
 */
package com.rennorex.tcg.officer.apps.gm.gift.sent;

import com.rennorex.api.WebApiAuth;
import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.mongo.MongoFilterVO;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.table.Opt;
import com.rennorex.tcg.officer.util.UiUtils;
import com.rennorex.tcg.util.date.DateTools;
import com.rennorex.tcg.world.gift.code.GiftCodeSource;
import com.rennorex.tcg.world.gift.code.GiftCodeSourceFilter;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

public class GiftCodeSentPanel extends JPanel {
    /**
     * The option values like and eq become the condition code of a filter pair. Both options are
     * static and shared by the two filter rows.
     */
    private static Opt C_LIKE = new Opt("包含","like");
    private static Opt C_EQ = new Opt("等于","eq");

    private FilterUI nameFUI = new FilterUI(" 礼包名称 ",new Opt[]{C_LIKE,C_EQ});
    private FilterUI descriptionFUI = new FilterUI(" 礼包介绍 ",new Opt[]{C_LIKE,C_EQ});

    private JList<GiftCodeSourceWrapper> sourceViewList = new JList<>();

    private GiftCodeDetailPanel detailPanel = new GiftCodeDetailPanel();

    public GiftCodeSentPanel() {
        super();
        this.setLayout(new BorderLayout());

        Box vb = Box.createVerticalBox();
        vb.add(UiUtils.line(nameFUI,Box.createHorizontalStrut(20),descriptionFUI));
        JButton searchBtn = new JButton("查找");
        searchBtn.addActionListener(e->doSearch());
        vb.add(searchBtn);

        this.add(vb,BorderLayout.NORTH);
        // Details follow mouse clicks only. A selection changed with the keyboard does not refresh
        // the detail panel, and a click that leaves nothing selected keeps the previous details.
        sourceViewList.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                GiftCodeSourceWrapper selected = sourceViewList.getSelectedValue();
                if (selected != null) {
                    detailPanel.setData(selected.source);
                }
            }
        });

        JSplitPane splitPane = new JSplitPane();
        splitPane.setOneTouchExpandable(true);
        splitPane.setContinuousLayout(true);
        splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.setLeftComponent(new JScrollPane(sourceViewList));
        splitPane.setRightComponent(detailPanel);
        splitPane.setDividerSize(1);
        // The list starts 400 pixels wide, and the one-pixel divider can still be collapsed with
        // the one-touch arrows.
        splitPane.setDividerLocation(400);
        this.add(splitPane,BorderLayout.CENTER);
    }

    /**
     * One labelled search criterion: a combo box of condition options followed by a free-text
     * value.
     */
    static class FilterUI extends JPanel {
        private JComboBox<Opt> ccb = new JComboBox<>();
        private JTextField vinput = new JTextField();

        public FilterUI(String title, Opt[] opts){
            this.setLayout(new BorderLayout());
            for(Opt opt:opts) {
                ccb.addItem(opt);
            }

            this.add(UiUtils.line(new JLabel(title),ccb,vinput));
        }

        /**
         * Returns null when the text is empty or only whitespace, which leaves that field of the
         * filter null. Otherwise the chosen option's value, cast to String, becomes the condition,
         * and the untrimmed text becomes the value.
         */
        public MongoFilterVO.Pair toPair() {
            if(StringUtils.isBlank(vinput.getText()))
                return null;

            MongoFilterVO.Pair pair = new MongoFilterVO.Pair();
            Opt opt = (Opt)ccb.getSelectedItem();
            pair.setC((String) opt.value);
            pair.setV(vinput.getText());
            return pair;
        }
    }

    /**
     * Holds a source for the JList, whose default renderer draws each row from toString. A row
     * reads as the created and expiry dates joined by a dash, then the name, then @ and the
     * creator's nickname.
     */
    static class GiftCodeSourceWrapper {
        GiftCodeSource source;

        public GiftCodeSourceWrapper(GiftCodeSource source){
            this.source = source;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(source.createTime != null ? DateTools.format(source.createTime) : "????");
            sb.append(" - ");
            sb.append(source.expiryTime!= null ? DateTools.format(source.expiryTime) : "????");
            sb.append(" " + source.name);
            sb.append(" @" + source.creatorNickname);

            return sb.toString();
        }
    }

    /**
     * On failure the list is emptied instead of keeping older results, and the result goes to
     * alert on both paths.
     */
    private void doSearch() {
        GiftCodeSourceFilter filter = new GiftCodeSourceFilter();
        filter.setName(nameFUI.toPair());
        filter.setDescription(descriptionFUI.toPair());

        EcResult<List<GiftCodeSource>> r = ApiCall.world.giftCode.listSource(WebApiAuth.LOGIN,filter);
        if(r.ok()) {
            Vector<GiftCodeSourceWrapper> listData = new Vector<>();
            for(GiftCodeSource source:r.getData()) {
                listData.add(new GiftCodeSourceWrapper(source));
            }
            sourceViewList.setListData(listData);
        } else {
            sourceViewList.setListData(new Vector<>());
        }
        ApiCall.alert(r);
    }
}
