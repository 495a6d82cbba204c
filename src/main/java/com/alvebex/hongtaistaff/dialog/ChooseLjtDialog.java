/*
 * Lets the user pick a bin. ChooseListDialog calls getName for every LjtBean inside its own
 * constructor. On a tap it calls createEvent, posts the ChooseLjtEvent on the default EventBus and
 * closes.
 */
package com.alvebex.hongtaistaff.dialog;

import android.content.Context;

import com.alvebex.hongtaistaff.bean.LjtBean;
import com.alvebex.hongtaistaff.eventbus.ChooseLjtEvent;

import java.util.List;

/**
 * Picks one LjtBean (shown by its device_name) and posts ChooseLjtEvent.
 */
public class ChooseLjtDialog extends ChooseListDialog<LjtBean> {

    public ChooseLjtDialog(Context context, List<LjtBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(LjtBean item) {
        return item.getDevice_name();
    }

    @Override
    protected Object createEvent(LjtBean item) {
        return new ChooseLjtEvent(item);
    }
}
