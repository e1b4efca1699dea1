/*
 * Callback contract for a BES service, reporting connection state, errors, state changes and
 * successes, each with the device it concerns.
 */
package com.brivira.lib_bes_ota.bessdk.service.base;

import com.brivira.lib_bes_ota.sdk.device.HmDevice;

/**
 * BES 服务回调（在工作线程），码值见 BesSdkConstants
 */
public interface BesServiceListener {
    void onTotaConnectState(boolean state, HmDevice hmDevice);

    void onErrorMessage(int msg, HmDevice hmDevice);

    void onStateChangedMessage(int msg, String msgStr, HmDevice hmDevice);

    void onSuccessMessage(int msg, HmDevice hmDevice);
}
