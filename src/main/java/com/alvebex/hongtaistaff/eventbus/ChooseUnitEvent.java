/*
 * Wraps one UnitBean in a public field that the constructor assigns and that stays writable
 * afterwards.
 */
package com.alvebex.hongtaistaff.eventbus;

import com.alvebex.hongtaistaff.bean.UnitBean;

public class ChooseUnitEvent {
    public UnitBean unitBean;

    public ChooseUnitEvent(UnitBean unitBean) {
        this.unitBean = unitBean;
    }
}
