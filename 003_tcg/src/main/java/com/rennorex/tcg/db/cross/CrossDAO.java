/*
 * Holds one DAO per cross-server collection and binds them all to the same MgDatabase in
 * initialize. The DAO objects exist from construction, but each one gets its collection only when
 * initialize calls that DAO's own initialize.
 */
package com.rennorex.tcg.db.cross;

import com.rennorex.mongo.MgDatabase;

public class CrossDAO {

    public CrossMemberDAO member = new CrossMemberDAO();
    public RankPowerCrossDAO rankPower = new RankPowerCrossDAO();
    public RankGuildCrossDAO rankGuild = new RankGuildCrossDAO();


    public RankAcrossDAO rankAcross = new RankAcrossDAO();

    public CrossPlayDAO crossPlay = new CrossPlayDAO();
    public RankConsumeCrossDAO rankConsume = new RankConsumeCrossDAO();
    public SharePlayDAO sharePlay = new SharePlayDAO();

    public CrossGCPlaySideDAO gcPlaySide=new CrossGCPlaySideDAO();

    private boolean enabled = false;


    /**
     * The flag is set only after every DAO above has been set up.
     */
    public void initialize(MgDatabase crossDB) {
        member.initialize(crossDB);

        rankPower.initialize(crossDB);
        rankGuild.initialize(crossDB);

        rankAcross.initialize(crossDB);

        crossPlay.initialize(crossDB);
        rankConsume.initialize(crossDB);

        sharePlay.initialize(crossDB);

        gcPlaySide.initialize(crossDB);
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
