/*
 * Holds a list of server group IDs and tests whether a game server's group is among them.
 */
package com.rennorex.corp.staff;

import com.rennorex.tcg.srv.SrvGame;

import java.util.List;

public class StaffScope {

    private List<Integer> srvGroupIdList;

    public boolean accept(SrvGame sg) {
        // Null entries are skipped; the first equal ID returns true, and an empty list returns
        // false.
        for (Integer srvGroupId : srvGroupIdList) {
            if (srvGroupId != null && srvGroupId.equals(sg.getGroupId())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public String toString() {
        return "StaffScope{" +
                "srvGroupIdList=" + srvGroupIdList +
                '}';
    }



    public List<Integer> getSrvGroupIdList() {
        return srvGroupIdList;
    }

    public void setSrvGroupIdList(List<Integer> srvGroupIdList) {
        this.srvGroupIdList = srvGroupIdList;
    }

}
