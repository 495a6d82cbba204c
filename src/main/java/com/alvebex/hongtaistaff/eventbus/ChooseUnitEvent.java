package com.alvebex.hongtaistaff.eventbus;

import com.alvebex.hongtaistaff.bean.UnitBean;

public class ChooseUnitEvent {
    /**
     * This field shares its type's name, so a bare UnitBean in this class refers to the field.
     */
    public UnitBean UnitBean;

    public ChooseUnitEvent(UnitBean unitBean) {
        UnitBean = unitBean;
    }
}
