/*
 * Contract for a firmware update job: it receives a RemoteOTAConfig through setOtaConfig, then
 * startDataTransfer reports status changes and progress for the device through StatusListener.
 */
package com.brivira.lib_bes_ota.sdk.ota;

import com.brivira.lib_bes_ota.sdk.device.HmDevice;
import com.brivira.lib_bes_ota.sdk.utils.OTAStatus;

/**
 * 固件升级任务
 */
public interface OTATask {

    void setOtaConfig(RemoteOTAConfig config);

    /**
     * 开始传输固件，状态和进度通过 listener 回调（在工作线程）
     */
    void startDataTransfer(OTADfuInfo dfuInfo, StatusListener listener);

    interface StatusListener {
        void onOTAStatusChanged(OTAStatus status, HmDevice hmDevice);

        void onOTAProgressChanged(int progress, HmDevice hmDevice);
    }
}
