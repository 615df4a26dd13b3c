/*
 * Stand-in for ByteDance AppLog's init settings (an ad-attribution service that cannot be had here).
 */
package com.bytedance.applog;

public class InitConfig {
    final String aid;
    final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    /**
     * Ignored in this stub; in AppLog it chooses the servers that events are sent to.
     */
    public void setUriConfig(int config) {
    }

    public void setEnablePlay(boolean enable) {
    }
}
