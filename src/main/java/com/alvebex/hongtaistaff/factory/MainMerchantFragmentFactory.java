/*
 * Builds the fragment for a main-screen index (HomeMerChantFragment, MessageFragment or
 * MyFragment) and puts it in a static map shared by all callers. Each call builds a new instance
 * and replaces the map entry for that index, so only the most recent fragment per index is kept.
 */
package com.alvebex.hongtaistaff.factory;

import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.fragment.HomeMerChantFragment;
import com.alvebex.hongtaistaff.fragment.MessageFragment;
import com.alvebex.hongtaistaff.fragment.MyFragment;

import java.util.HashMap;
import java.util.Map;

public class MainMerchantFragmentFactory {
    public static final int FRAGMENT_HOME = 0x00;

    public static final int FRAGMENT_MESSAGE = 0x01;

    public static final int FRAGMENT_MY = 0x02;

    public static Map<Integer, BaseLazyFragment> mainCacheFragments = new HashMap<>();

    public static BaseLazyFragment getOrCreateMainFragment(int fragmentIndex) {

        BaseLazyFragment baseLazyFragment = null;

        // Any index outside 0 to 2 falls through every case, so null is stored under that index
        // and returned.
        switch (fragmentIndex) {
            case FRAGMENT_HOME:
                baseLazyFragment = new HomeMerChantFragment();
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
