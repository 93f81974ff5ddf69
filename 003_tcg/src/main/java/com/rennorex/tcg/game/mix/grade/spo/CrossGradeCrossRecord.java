/*
 * Turns a stored match record into a copy meant for the client. It copies every field of the
 * record. It resolves replay videos only for high-grade matches, meaning either side's stars reach
 * GDCrossGrade.GOD_GRADE_STAR_MIN. In all other cases videos stays null.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.master.po.MasterSnapshotPO;
import com.rennorex.tcg.game.video.hall.spo.VideoPO;

import java.util.ArrayList;
import java.util.List;

public class CrossGradeCrossRecord {

    @ApiField(note = "战斗方A", description = "挑战方")
    public MasterSnapshotPO msA;

    @ApiField(note = "战斗方B", description = "被挑战方")
    public MasterSnapshotPO msB;

    @ApiField(note = "类型", description = "录像类型，1：常规赛，2：王者赛")
    public int type;

    @ApiField(note = "录像时间")
    public long recordTime;

    @ApiField(note = "胜利者")
    public byte winner;

    @ApiField(note = "录像唯一ID", valueClass = String.class)
    public List<String> replayIdHexList;

    @ApiField(note = "a的星数")
    public int starA;

    @ApiField(note = "b的星数")
    public int starB;

    @ApiField(note = "b是否机器人")
    public boolean unreal;

    @ApiField(note = "录像")
    public List<VideoPO> videos;

    public CrossGradeCrossRecord() {
    }

    public CrossGradeCrossRecord(CrossGradeRecordPO record) {
        msA = record.msA;
        msB = record.msB;
        type = record.type;
        recordTime = record.recordTime;
        winner = record.winner;
        // The list reference is assigned as is, so this object and the source record point to the
        // same list.
        replayIdHexList = record.replayIdHexList;
        starA = record.starA;
        starB = record.starB;
        unreal = record.unreal;

        // Example: when either starA or starB is at or above the threshold and the id list is
        // present, each id is looked up.
        if (replayIdHexList != null && (starA >= GDCrossGrade.GOD_GRADE_STAR_MIN || starB >= GDCrossGrade.GOD_GRADE_STAR_MIN)) {
            videos = new ArrayList<>();
            for (String replayIdHex : replayIdHexList) {
                VideoPO video = Game.video.getVideo(null, 8, replayIdHex);
                // Ids that resolve to no video are skipped, so videos can be shorter than
                // replayIdHexList.
                if (video != null) {
                    videos.add(video);
                }
            }
        }
    }
}
