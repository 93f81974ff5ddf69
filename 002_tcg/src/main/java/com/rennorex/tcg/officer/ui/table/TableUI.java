/*
 * Base panel for a paged table: a header row, a scrolling list of item rows and a pager below.
 * setData stores rows and column structure, passes the row count to the pager and the structure to
 * a lazily built editor, then redraws only the current page. Row edit and delete clicks flow
 * through tryModify and tryDelete into the editForCreate, editForModify and editForDelete hooks.
 * handleResultUsually closes the editor and calls the abstract reload after a successful call.
 */
package com.rennorex.tcg.officer.ui.table;

import com.rennorex.basic.pattern.result.EcResult;
import com.rennorex.tcg.officer.api.ApiCall;
import com.rennorex.tcg.officer.ui.table.data.ItemData;
import com.rennorex.tcg.officer.ui.table.data.TableData;
import com.rennorex.tcg.officer.ui.table.data.TableStruct;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public abstract class TableUI<D> extends JPanel {
    public TableData data;

    public void setData(TableData data) {
        // A null argument is ignored and leaves the previous rows on screen.
        if(data == null) return;
        this.data = data;
        pager.setItemTotal(data.items.size());
        getEditor().setStruct(data.struct);
        draw();
    }

    protected TableEditor editor;

    public TableEditor getEditor() {
        // Built on first use through buildEditor, then the same instance is returned on every
        // later call.
        if (editor == null) editor = buildEditor();
        return editor;
    }

    protected TableEditor buildEditor() {
        return new TableEditor(this);
    }

    public int getEditorWidth() {
        return 840;
    }

    public int getEditorHeight() {
        return 720;
    }

    private TableHeaderUI header = new TableHeaderUI(this);
    private ViewList viewList = new ViewList(this);
    protected TablePagerUI pager = new TablePagerUI(this);

    protected boolean selectEnable = false;
    protected ButtonGroup selectGroup;

    public void setSelectMode(boolean selectEnable, ButtonGroup selectGroup){
        this.selectEnable = selectEnable;
        this.selectGroup = selectGroup;
    }

    /**
     * Only rows on the page now drawn are checked, so the result never holds items from other
     * pages.
     */
    public List<D> getSelected(){
        List<D> r = new ArrayList<>();
        for(TableItemUI<D> item : viewList.items){
            if(item.isSelected()){
                r.add(item.data.getSource());
            }
        }
        return r;
    }

    /**
     * Returns the rows of every page, not just the visible one; data starts null, so setData must
     * have run first.
     */
    public List<D> getAll(){
        List<D> r = new ArrayList<>();
        for(ItemData<D> item : data.items){
            r.add(item.getSource());
        }
        return r;
    }

    public TableUI() {
        setupUI();
    }

    protected void setupUI() {
        setLayout(new BorderLayout());

        //table header
        JScrollPane scrollHeader = new JScrollPane(header);
        // The header's own bars stay hidden; it moves only through the list's horizontal bar.
        scrollHeader.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollHeader.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        add(scrollHeader, BorderLayout.NORTH);

        //table list
        JScrollPane scrollList = new JScrollPane(viewList);
        // Copies the list's horizontal position to the header so column titles stay above their
        // cells.
        scrollList.getHorizontalScrollBar().addAdjustmentListener(e -> {
            scrollHeader.getHorizontalScrollBar().setValue(e.getValue());
        });
        add(scrollList, BorderLayout.CENTER);

        //table bar
        add(pager, BorderLayout.SOUTH);
    }

    public abstract void reload();

    /**
     * Needs data to be set, because ViewList.draw reads parent.data.items.
     */
    protected void draw() {
        header.selectEnable = selectEnable;
        header.draw();

        viewList.draw();
        revalidate();
        // Repaints synchronously rather than queueing a repaint, so the new page is painted before
        // this returns.
        paintImmediately(getVisibleRect());
    }

    protected static class ViewList extends JComponent {
        private TableUI parent;
        private Box vb;
        protected List<TableItemUI> items = new ArrayList<>();

        public ViewList(TableUI parent) {
            this.parent = parent;
            setLayout(new BorderLayout());
            vb = Box.createVerticalBox();
            // Placed WEST so rows keep their preferred width instead of stretching across the
            // viewport.
            add(vb, BorderLayout.WEST);
        }

        protected void draw() {
            vb.removeAll();
            items.clear();

            // curPage counts from 1. With curPage 2, pageSize 20 and 45 rows, indexBeg is 20 and
            // indexEnd 40; page 3 gives 40 to 45. A start past the last row draws no rows.
            int indexBeg = (parent.pager.curPage - 1) * parent.pager.pageSize;
            int indexEnd = Math.min(parent.data.items.size(), indexBeg + parent.pager.pageSize);

            for (int i = indexBeg; i < indexEnd; i++) {
                ItemData data = parent.data.items.get(i);
                TableItemUI item = parent.createItem(data, parent.data.struct, parent.selectEnable, parent.selectGroup);
                vb.add(item);
                items.add(item);
            }

            vb.add(Box.createVerticalStrut(16));
            revalidate();
        }
    }

    protected TableItemUI createItem(ItemData<D> data, TableStruct struct, boolean selectEnable, ButtonGroup selectGroup) {
        return new TableItemUI<>(this, data, struct, selectEnable, selectGroup);
    }

    //点击了编辑
    public void tryModify(ItemData<D> data) {
        System.out.println("试图修改：" + data);
        getEditor().isModifyMode(true);
        getEditor().setData(data);
        getEditor().setVisible(true);
    }

    //点击了删除
    public void tryDelete(ItemData<D> data) {
        System.out.println("试图删除：" + data);
        // Only an explicit Yes reaches editForDelete; No or closing the dialog does nothing.
        int opt = JOptionPane.showConfirmDialog(null, "你确定要删除【" + data.toName() + "】吗？", "确认你的操作", JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION == opt) {
            editForDelete(data);
        }
    }

    // 确定了增加数据
    public void editForCreate(ItemData<D> data) {
        // The base create, modify and delete hooks only print the item.
        System.out.println("真的想创建：" + data);
    }

    // 确定了修改数据
    public void editForModify(ItemData<D> data) {
        System.out.println("真的想修改：" + data);
    }

    // 确定了删除数据
    public void editForDelete(ItemData<D> data) {
        System.out.println("真的想删除：" + data);
    }

    protected void handleResultUsually(EcResult r) {
        // On success the editor is hidden and rows are reloaded; on failure the editor is left
        // open.
        if (r.ok()) {
            ApiCall.alertSuccess(r);
            getEditor().setVisible(false);
            reload();
        } else {
            ApiCall.alertFail(r);
        }
    }

}
