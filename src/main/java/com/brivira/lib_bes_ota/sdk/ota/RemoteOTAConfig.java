/*
 * Holds one local firmware path for an update, stored unchecked and possibly null.
 */
package com.brivira.lib_bes_ota.sdk.ota;

/**
 * 升级参数：本地固件文件路径
 */
public class RemoteOTAConfig {
    private String mLocalPath;

    public String getLocalPath() {
        return mLocalPath;
    }

    public void setLocalPath(String localPath) {
        mLocalPath = localPath;
    }
}
