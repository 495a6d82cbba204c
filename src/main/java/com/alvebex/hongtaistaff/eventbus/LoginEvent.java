/*
 * Holds no state, so an instance can signal only through its type.
 */
package com.alvebex.hongtaistaff.eventbus;

public class LoginEvent {
}
