package com.alvebex.hongtaistaff.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items by name; a tap posts the item's event on the default EventBus and closes the
 * dialog. The screen that opened it learns the choice through its @Subscribe method.
 */
public abstract class ChooseListDialog<T> extends Dialog {

    public ChooseListDialog(Context context, final List<T> items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(getName(item));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(createEvent(items.get(position)));
                dismiss();
            }
        });
        setContentView(listView);
    }

    /**
     * Called from the constructor: it may use only the item.
     */
    protected abstract String getName(T item);

    protected abstract Object createEvent(T item);
}
