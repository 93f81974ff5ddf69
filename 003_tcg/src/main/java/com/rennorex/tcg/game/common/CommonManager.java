/*
 * Holds the shared game-wide state record. On initialize it loads the record from the key-value
 * store under the same key that CommonSPO assigns, or starts a fresh one if none is found, and
 * then calls its initialize. The record is saved each time the interval counter triggers during
 * ticks, and once more at shutdown.
 */
package com.rennorex.tcg.game.common;

import com.rennorex.basic.time.IntervalCounter;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.common.challenge.ChallengeHandler;
import com.rennorex.tcg.game.common.notice.NoticeHandler;
import com.rennorex.tcg.game.common.supc.SuperviseHandler;

public class CommonManager extends StdModule {

    public CommonSPO data;

    public NoticeHandler notice = new NoticeHandler();

    public ChallengeHandler challenge = new ChallengeHandler();

    public SuperviseHandler supervise = new SuperviseHandler();

    @Override
    protected void initializeSelf() {

        this.data = Game.db.kv.find("common.data", CommonSPO.class);
        if (this.data == null) {
            this.data = new CommonSPO();
        }

        this.data.initialize();
    }

    private IntervalCounter saveTrigger = new IntervalCounter(135);

    @Override
    protected void tickSelf() {

        if (this.saveTrigger.trigger()) {
            this.save();
        }
    }

    @Override
    protected void onShutdownSelf() {

        this.save();
    }

    private void save() {

        Game.db.kv.save(this.data);
    }

}
