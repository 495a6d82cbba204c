/*
 * Wraps one VillageBean in a public field; the constructor stores the given reference as is,
 * including null.
 */
package com.alvebex.hongtaistaff.eventbus;

import com.alvebex.hongtaistaff.bean.VillageBean;

public class ChooseVillageEvent {
    public VillageBean villageBean;

    public ChooseVillageEvent(VillageBean villageBean) {
        this.villageBean = villageBean;
    }
}
