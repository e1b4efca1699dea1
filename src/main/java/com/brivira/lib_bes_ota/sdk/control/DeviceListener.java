/*
 * Callback contract for two events, change and read, each delivering the device, a status code and
 * a message object.
 */
package com.brivira.lib_bes_ota.sdk.control;

import com.brivira.lib_bes_ota.sdk.device.HmDevice;
import com.brivira.lib_bes_ota.sdk.message.BaseMessage;
import com.brivira.lib_bes_ota.sdk.utils.StatusCode;

public interface DeviceListener {
    void onChanged(HmDevice hmDevice, StatusCode returnCode, BaseMessage decoder);

    void onRead(HmDevice hmDevice, StatusCode returnCode, BaseMessage decoder);
}
