/*
 * Bundles a mail entity with its list of targets so that both travel as one API value. The class
 * holds the same references it is given and does not copy them.
 */
package com.rennorex.tcg.gm.mail;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;

import java.util.List;

@ApiClass(note="邮件完整内容")
public class GmMailWhole {

    @ApiField(note="邮件内容")
    private GmMailEntity gmMailEntity;

    @ApiField(note="邮件指定对象")
    private List<GmMailTar> gmMailTars;

    public GmMailWhole() {
    }

    /**
     * Either argument may be null; the list is stored as given, so later edits to it show here.
     */
    public GmMailWhole(GmMailEntity gmMailEntity, List<GmMailTar> gmMailTars) {
        this.gmMailEntity = gmMailEntity;
        this.gmMailTars = gmMailTars;
    }

    public GmMailEntity getGmMailEntity() {
        return gmMailEntity;
    }

    public void setGmMailEntity(GmMailEntity gmMailEntity) {
        this.gmMailEntity = gmMailEntity;
    }

    public List<GmMailTar> getGmMailTars() {
        return gmMailTars;
    }

    public void setGmMailTars(List<GmMailTar> gmMailTars) {
        this.gmMailTars = gmMailTars;
    }

    @Override
    public String toString() {
        // Wraps the text of the target list in single quotes and relies on each element's
        // toString.
        return "GmMailWhole{" +
                "gmMailEntity=" + gmMailEntity +
                ", gmMailTars='" + gmMailTars + '\'' +
                '}';
    }
}
