/*
 * Wraps one LjtBean in a public, mutable field that the constructor fills.
 */
package com.alvebex.hongtaistaff.eventbus;

import com.alvebex.hongtaistaff.bean.LjtBean;

public class ChooseLjtEvent {
    public LjtBean ljt;

    public ChooseLjtEvent(LjtBean ljt) {
        this.ljt = ljt;
    }
}
