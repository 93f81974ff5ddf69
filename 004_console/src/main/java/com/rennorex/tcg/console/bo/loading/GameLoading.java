/*
 * Loading description for a game server, combining a version, the server's own settings
 * (GameLoadingSelf), its cross-server settings (GameLoadingCross), two payment switches and a
 * note. Call init once after the fields are populated: it guarantees that self, cross and note are
 * non-null, so later readers can dereference them without checks. Version and the two int settings
 * are left exactly as given.
 */
package com.rennorex.tcg.console.bo.loading;

public class GameLoading {

    /**
     * Allowed values for payVipStatTar; nothing here rejects any other int stored through
     * setPayVipStatTar.
     */
    public static final int PAY_VIP_STAT_TAR_CURRENCY = 0;
    public static final int PAY_VIP_STAT_TAR_POINT = 1;

    private String version;

    private GameLoadingSelf self;

    private GameLoadingCross cross;

    private int payRedirect;

    private int payVipStatTar;

    private String note;

    /**
     * Missing parts are created first and then initialised, and parts that were already set are
     * initialised too. Returning this lets callers chain the call after construction or
     * deserialisation.
     */
    public GameLoading init() {
        if (self == null) {
            self = new GameLoadingSelf();
        }
        // GameLoadingSelf.init returns itself without changing any field, so an existing self
        // keeps its settings.
        self.init();
        if (cross == null) {
            cross = new GameLoadingCross();
        }
        cross.init();
        // An absent note becomes the empty string, while a null version stays null.
        if (note == null) {
            note = "";
        }
        return this;
    }

    @Override
    public String toString() {
        return "GameLoading{" +
                "version='" + version + '\'' +
                ", self=" + self +
                ", cross=" + cross +
                ", payRedirect=" + payRedirect +
                ", payVipStatTar=" + payVipStatTar +
                ", note='" + note + '\'' +
                '}';
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public GameLoadingSelf getSelf() {
        return self;
    }

    public void setSelf(GameLoadingSelf self) {
        this.self = self;
    }

    public GameLoadingCross getCross() {
        return cross;
    }

    public void setCross(GameLoadingCross cross) {
        this.cross = cross;
    }

    public int getPayRedirect() {
        return payRedirect;
    }

    public void setPayRedirect(int payRedirect) {
        this.payRedirect = payRedirect;
    }

    public int getPayVipStatTar() {
        return payVipStatTar;
    }

    public void setPayVipStatTar(int payVipStatTar) {
        this.payVipStatTar = payVipStatTar;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void useless() {}
}
