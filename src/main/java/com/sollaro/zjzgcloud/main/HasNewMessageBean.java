/*
 * Read-only holder of a single count, cnt, with no setter.
 */
package com.sollaro.zjzgcloud.main;

public class HasNewMessageBean {
    private int cnt;

    public int getCnt() {
        return cnt;
    }
}
