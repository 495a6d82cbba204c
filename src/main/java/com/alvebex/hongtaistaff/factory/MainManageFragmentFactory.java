/*
 * Builds the fragment for a main-screen index (HomeManageFragment, MessageFragment or MyFragment)
 * and records it in a static map shared by all callers. Each call builds a new instance and
 * overwrites the map entry for that index, so the map keeps only the latest fragment per index.
 */
package com.alvebex.hongtaistaff.factory;

import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.fragment.HomeManageFragment;
import com.alvebex.hongtaistaff.fragment.MessageFragment;
import com.alvebex.hongtaistaff.fragment.MyFragment;

import java.util.HashMap;
import java.util.Map;

public class MainManageFragmentFactory {
    public static final int FRAGMENT_HOME = 0x00;

    public static final int FRAGMENT_MESSAGE = 0x01;

    public static final int FRAGMENT_MY = 0x02;

    public static Map<Integer, BaseLazyFragment> mainCacheFragments = new HashMap<>();

    public static BaseLazyFragment getOrCreateMainFragment(int fragmentIndex) {

        BaseLazyFragment baseLazyFragment = null;

        // An index other than 0, 1 or 2 matches no case, so null is both stored under that index
        // and returned.
        switch (fragmentIndex) {
            case FRAGMENT_HOME:
                baseLazyFragment = new HomeManageFragment();
                break;
            case FRAGMENT_MESSAGE:
                baseLazyFragment = new MessageFragment();
                break;
            case FRAGMENT_MY:
                baseLazyFragment = new MyFragment();
                break;

        }

        mainCacheFragments.put(fragmentIndex, baseLazyFragment);

        return baseLazyFragment;

    }
}
