/*
 * Builds the list of match records shown to a player. The records come either from the player's
 * own list or from the cross-server shared list, depending on type. Each one is flattened into a
 * CrossGradeRecordVO.
 */
package com.rennorex.tcg.game.mix.grade.spo;

import com.rennorex.api.ApiClass;
import com.rennorex.api.ApiField;
import com.rennorex.tcg.game.Game;
import com.rennorex.tcg.game.config.d.GDCrossGrade;
import com.rennorex.tcg.game.master.po.MasterPO;

import java.util.ArrayList;
import java.util.List;

@ApiClass(note = "跨服段位赛录像数据")
public class CrossGradeRecordData {

    @ApiField(note = "录像", valueClass = CrossGradeRecordPO.class)
    public List<CrossGradeRecordVO> records;

    public void loadData(int type, MasterPO master) {
        List<CrossGradeRecordPO> recordPOS = null;
        if (type == GDCrossGrade.RECORD_TYPE_PERSONAL) {
            // The player's own list is iterated directly, without taking a copy.
            recordPOS = master.mix.crossGrade.records;
        } else if (type == GDCrossGrade.RECORD_TYPE_CROSS) {
            List<CrossGradeRecordPO> shared = Game.mix.crossGrade.status.records;
            // The shared list is copied while its monitor is held. The loop below then runs on the
            // snapshot, so other code that locks the same list can change it meanwhile.
            synchronized (shared) {
                recordPOS = new ArrayList<>(shared);
            }
        }

        // A type that matches neither constant gives an empty list, not null.
        this.records = new ArrayList<>();
        if (recordPOS != null) {
            for (CrossGradeRecordPO recordPO : recordPOS) {
                CrossGradeRecordVO vo = new CrossGradeRecordVO();
                vo.starA = recordPO.starA;
                vo.starB = recordPO.starB;
                // Every entry gets the requesting master's current-season peak stars, whatever the
                // record's own sides. master is therefore needed in cross mode too, whenever the
                // list is not empty.
                vo.maxStar = master.mix.crossGradeMark.present.maxStar;
                vo.msA = recordPO.msA;
                vo.msB = recordPO.msB;
                vo.recordTime = recordPO.recordTime;
                vo.type = recordPO.type;
                vo.unreal = recordPO.unreal;
                vo.winner = recordPO.winner;
                vo.replayIdHexList = recordPO.replayIdHexList;
                vo._id = recordPO._id;
                vo._idHex = recordPO._idHex;
                this.records.add(vo);
            }
        }
    }

}
