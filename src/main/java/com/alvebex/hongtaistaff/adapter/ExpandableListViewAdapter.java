/*
 * Declares an empty subclass of Android's ExpandableListActivity, adding no behaviour.
 */
package com.alvebex.hongtaistaff.adapter;

import android.app.ExpandableListActivity;

public class ExpandableListViewAdapter extends ExpandableListActivity {
}
