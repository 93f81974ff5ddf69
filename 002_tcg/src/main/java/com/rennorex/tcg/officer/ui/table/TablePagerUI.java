/*
 * Paging bar for a TableUI: it holds the page size, current page and page count, recomputes them
 * in draw from the item total and the chosen size, and calls parent.draw after every change made
 * through setItemTotal, the size chooser, the previous and next buttons or a typed page number.
 */
package com.rennorex.tcg.officer.ui.table;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TablePagerUI extends JPanel {


    private TableUI parent;

    public int curPage = 1;
    public int totalPage = 1;
    public int pageSize;

    private int itemTotal = 0;
    /**
     * Recomputes the page count for the new total and redraws the parent.
     */
    public void setItemTotal(int value){
        itemTotal = value;
        draw();
    }

    /**
     * Option values are Integers; draw casts the selected value to Integer.
     */
    private static Opt PAGE_SIZE_OPTS[] = {new Opt("每页10条", 10), new Opt("每页25条", 25), new Opt("每页50条", 50)};
    private JComboBox<Opt> pageSizeChooser = new JComboBox<>();
    private JButton prevBtn = new JButton("<上一页");
    private JButton nextBtn = new JButton("下一页>");
    private JTextField curPageInput = new JTextField("1");
    private JTextField totalPageInput = new JTextField("1");
    public TablePagerUI(TableUI parent){
        this.parent = parent;
        setLayout(new BorderLayout());

        Box hb = Box.createHorizontalBox();
        for(Opt opt : PAGE_SIZE_OPTS){
            pageSizeChooser.addItem(opt);
        }
        // The item listener fires for both deselect and select, so one change in page size redraws
        // twice. The current page is kept unless it is past the last page.
        pageSizeChooser.addItemListener(e->{
            draw();
        });
        hb.add(pageSizeChooser);

        prevBtn.addActionListener(e->{
            // Does nothing on page 1; the next button likewise does nothing on the last page.
            if(curPage > 1){
                curPage--;
                draw();
            }
        });
        hb.add(prevBtn);

        curPageInput.setPreferredSize(new Dimension(32,24));
        curPageInput.setHorizontalAlignment(JTextField.CENTER);
        curPageInput.addActionListener(e->{
            try{
                // A text field's action command is its text; a number outside 1..totalPage
                // restores the shown page, and non-numeric text is only printed as an error,
                // leaving the text as typed.
                Integer jumpTo = Integer.valueOf(e.getActionCommand());
                System.out.println("跳转到第" + jumpTo + "页");
                if(jumpTo >= 1 && jumpTo <= totalPage){
                    curPage = jumpTo;
                    draw();
                }else{
                    curPageInput.setText("" + curPage);
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        });
        hb.add(curPageInput);
        hb.add(new JLabel("/"));
        totalPageInput.setPreferredSize(new Dimension(32,24));
        totalPageInput.setHorizontalAlignment(JTextField.CENTER);
        totalPageInput.setEditable(false);
        hb.add(totalPageInput);


        nextBtn.addActionListener(e->{
            if(curPage < totalPage){
                curPage++;
                draw();
            }
        });
        hb.add(nextBtn);
        add(hb, BorderLayout.EAST);
    }

    private void draw(){
        pageSize = (Integer) pageSizeChooser.getItemAt(pageSizeChooser.getSelectedIndex()).value;
        // Rounds up, e.g. 23 items at 10 per page give 3 pages; a current page beyond the last
        // moves to the last. With no items totalPage is 0 while curPage stays at least 1.
        totalPage = (int) Math.ceil(((double) itemTotal/pageSize));
        if(curPage > totalPage){
            curPage = Math.max(totalPage, 1);
        }
        curPageInput.setText("" + curPage);
        totalPageInput.setText("" + totalPage);
        parent.draw();
    }

}
