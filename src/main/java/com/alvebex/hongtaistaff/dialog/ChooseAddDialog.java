/*
 * Lets the user pick an inspection area. ChooseListDialog calls getName for every VillageBean
 * inside its own constructor, before this subclass is fully built. On a tap it calls createEvent,
 * posts the ChooseVillageEvent on the default EventBus and closes.
 */
package com.alvebex.hongtaistaff.dialog;

import android.content.Context;

import com.alvebex.hongtaistaff.bean.VillageBean;
import com.alvebex.hongtaistaff.eventbus.ChooseVillageEvent;

import java.util.List;

/**
 * Picks one VillageBean (shown by its company) and posts ChooseVillageEvent.
 */
public class ChooseAddDialog extends ChooseListDialog<VillageBean> {

    public ChooseAddDialog(Context context, List<VillageBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(VillageBean item) {
        return item.getCompany();
    }

    @Override
    protected Object createEvent(VillageBean item) {
        return new ChooseVillageEvent(item);
    }
}
