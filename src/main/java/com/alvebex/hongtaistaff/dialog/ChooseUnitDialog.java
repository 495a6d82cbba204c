/*
 * Lets the user pick a unit. ChooseListDialog calls getName for every UnitBean inside its own
 * constructor, before this subclass is fully built. On a tap it calls createEvent, posts the
 * ChooseUnitEvent on the default EventBus and closes.
 */
package com.alvebex.hongtaistaff.dialog;

import android.content.Context;

import com.alvebex.hongtaistaff.bean.UnitBean;
import com.alvebex.hongtaistaff.eventbus.ChooseUnitEvent;

import java.util.List;

/**
 * Picks one UnitBean (shown by its unit_name) and posts ChooseUnitEvent.
 */
public class ChooseUnitDialog extends ChooseListDialog<UnitBean> {

    public ChooseUnitDialog(Context context, List<UnitBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(UnitBean item) {
        return item.getUnit_name();
    }

    @Override
    protected Object createEvent(UnitBean item) {
        return new ChooseUnitEvent(item);
    }
}
