/*
 * Keeps a value in step with a text field: bind registers a document listener, and every insert,
 * removal or attribute change reads the current text and hands it to the subclass's valueChanged.
 */
package com.rennorex.tcg.officer.ui.bind.textfield;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TextField内容变化时同步到引用的绑定
 * */
public abstract class BindTextField {
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    private JTextField ui;

    protected void bind(JTextField ui) {
        this.ui = ui;
        this.ui.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                handleDocumentEvent(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                handleDocumentEvent(e);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                handleDocumentEvent(e);
            }
        });
    }

    /**
     * Reads from the document's start position for its full length, so valueChanged gets the
     * entire text rather than the edited fragment; any failure while reading or inside
     * valueChanged is logged and dropped.
     */
    private void handleDocumentEvent(DocumentEvent e) {
        try {
            String t = e.getDocument().getText(e.getDocument().getStartPosition().getOffset(), e.getDocument().getLength());
            valueChanged(t != null ? t : "");
        } catch (Exception ex) {
            logger.warn("", ex);
        }
    }

    protected abstract void valueChanged(String text);


}
