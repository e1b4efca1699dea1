/*
 * Contract for registering and unregistering global DeviceListener callbacks.
 */
package com.brivira.lib_bes_ota.sdk.control;

public interface BaseControl {
    void registerGlobalListener(DeviceListener deviceListener);

    void unregisterGlobalListener(DeviceListener deviceListener);
}
