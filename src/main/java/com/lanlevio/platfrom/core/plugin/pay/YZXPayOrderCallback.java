package com.lanlevio.platfrom.core.plugin.pay;

/**
 * Called with the params once the platform has placed the order.
 */
public interface YZXPayOrderCallback {
    void order(YZXPayParams params);
}
