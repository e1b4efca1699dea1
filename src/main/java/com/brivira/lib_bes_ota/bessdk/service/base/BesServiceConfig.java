/*
 * Holds the device and the upgrade parameters that BTService and BesOtaService read: the device
 * whose MAC is connected to, USER_FLAG and curUser for the optional user step, and
 * imageSideSelection and curUpgateType for the start frame. The holder is plain and mutable. Apart
 * from the device, which BesOtaService copies at construction, values are read when each step
 * runs, so later changes affect later steps.
 */
package com.brivira.lib_bes_ota.bessdk.service.base;

import com.brivira.lib_bes_ota.sdk.device.HmDevice;
import com.brivira.lib_bes_ota.sdk.utils.DeviceProtocol;

import java.util.UUID;

/**
 * BES 服务配置
 */
public class BesServiceConfig {
    /**
     * Its MAC is the RFCOMM target; connect fails with an IOException if the device or its MAC is
     * null.
     */
    private HmDevice device;
    private DeviceProtocol deviceProtocol;
    //以下 BLE/TOTA 参数在 SPP 升级中不使用
    private UUID serviceUUID;
    private UUID characteristicsUUID;
    private UUID descriptorUUID;
    private boolean totaConnect;
    private boolean useTotaV2;
    private boolean curAckType;
    private boolean isWithoutResponse;
    //1：升级前需设置升级用户 curUser
    private int USER_FLAG;
    /**
     * Sent as a single byte, so only values from 0 to 255 arrive unchanged.
     */
    private int curUser;
    /**
     * Sent as byte 11 of the start frame, truncated to its low 8 bits.
     */
    private int curUpgateType;
    /**
     * Sent as byte 10 of the start frame; a start reply with status 1 to it leads to
     * OTA_ERROR_CHOOSE_SIDE.
     */
    private int imageSideSelection;

    public HmDevice getDevice() {
        return device;
    }

    public void setDevice(HmDevice device) {
        this.device = device;
    }

    public void setDeviceProtocol(DeviceProtocol deviceProtocol) {
        this.deviceProtocol = deviceProtocol;
    }

    public void setServiceUUID(UUID serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setCharacteristicsUUID(UUID characteristicsUUID) {
        this.characteristicsUUID = characteristicsUUID;
    }

    public void setDescriptorUUID(UUID descriptorUUID) {
        this.descriptorUUID = descriptorUUID;
    }

    public void setTotaConnect(boolean totaConnect) {
        this.totaConnect = totaConnect;
    }

    public void setUseTotaV2(boolean useTotaV2) {
        this.useTotaV2 = useTotaV2;
    }

    public int getUSER_FLAG() {
        return USER_FLAG;
    }

    public void setUSER_FLAG(int USER_FLAG) {
        this.USER_FLAG = USER_FLAG;
    }

    public int getCurUser() {
        return curUser;
    }

    public void setCurUser(int curUser) {
        this.curUser = curUser;
    }

    public int getCurUpgateType() {
        return curUpgateType;
    }

    public void setCurUpgateType(int curUpgateType) {
        this.curUpgateType = curUpgateType;
    }

    public void setCurAckType(boolean curAckType) {
        this.curAckType = curAckType;
    }

    public int getImageSideSelection() {
        return imageSideSelection;
    }

    public void setImageSideSelection(int imageSideSelection) {
        this.imageSideSelection = imageSideSelection;
    }

    public void setIsWithoutResponse(boolean isWithoutResponse) {
        this.isWithoutResponse = isWithoutResponse;
    }
}
