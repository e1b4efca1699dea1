/*
 * Holds the connect-state enum and the integer codes that BesOtaService passes to the listener:
 * state codes to onStateChangedMessage, error codes to onErrorMessage and OTA_SUCCESS to
 * onSuccessMessage.
 */
package com.brivira.lib_bes_ota.bessdk;

/**
 * BES SDK 常量：连接状态，以及 BesServiceListener 上报的状态码、错误码
 */
public class BesSdkConstants {

    /**
     * Returned by BTService.getDeviceConnectState; the value is BES_CONNECT only when the recorded
     * link matches the configured MAC and its socket reports connected.
     */
    public enum BesConnectState {
        BES_NO_CONNECT,
        BES_CONNECT
    }

    //onStateChangedMessage：链路已关闭（连接失败、断开或回复超时）
    public static final int BES_CONNECT_ERROR = 444;
    //onStateChangedMessage：已取到版本，可以开始升级
    public static final int OTA_STATE_VERSION_READY = 0x903;
    //onStateChangedMessage：已设置升级用户，可以开始升级
    public static final int OTA_STATE_USER_READY = 0x908;

    //onErrorMessage
    public static final int OTA_ERROR_CONFIG_BEFORE_START = 0x940;//开始前未配置（无链路或固件文件不可读）
    public static final int OTA_ERROR_CHOOSE_SIDE = 0x941;//设备不接受所选耳机侧
    public static final int OTA_ERROR_CONFIG_BEGIN_START = 0x942;//设备拒绝开始升级
    public static final int OTA_ERROR_PERCENT_CRC = 0x943;//数据块 CRC 校验失败
    public static final int OTA_ERROR_WHOLE_CRC = 0x944;//整包 CRC 校验失败
    public static final int OTA_ERROR_WHOLE_IMAGE = 0x945;//设备拒绝安装固件
    public static final int OTA_ERROR_SET_USER = 0x946;//设备拒绝设置升级用户
    public static final int OTA_ERROR_GET_VERSION_TIMEOUT = 0x950;//取版本超时
    public static final int OTA_ERROR_GET_USER_TIMEOUT = 0x953;//设置升级用户超时

    //onSuccessMessage：升级成功
    public static final int OTA_SUCCESS = 0x960;
}
