/*
 * Stores the string exactly as given, including null or empty, in a public field.
 */
package com.alvebex.hongtaistaff.eventbus;

/**
 * 扫描二维码返回的内容
 */

public class ScanResultEvent {
    public String scanResult;

    public ScanResultEvent(String scanResult) {
        this.scanResult = scanResult;
    }
}
