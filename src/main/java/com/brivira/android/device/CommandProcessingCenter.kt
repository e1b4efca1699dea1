/*
 * Routes each device operation to the command helper for the connected model. The model is read
 * from mAppGlobalVM.deviceInfo on every call, so nothing is cached here. Type-C DSP and
 * TTGK-protocol devices share the EQ, IIR, gain and ADC routines. The Mino family, ECHO, RITA and
 * REVO earphones share the initialization, parsing, button, ANC, voice and EQ routines. The last
 * group of methods picks Space2Command or LUNACommand through isSPACEII(). When deviceInfo is null
 * or no branch matches, most dispatchers silently do nothing or return an empty value. Because the
 * model is looked up per call, a device change between a request and its decode can route them to
 * different helpers.
 */
package com.brivira.android.device

import com.brivira.android.app.mAppGlobalVM
import com.brivira.android.data.model.enums.DeviceBaseInfo
import com.brivira.android.device.bluetooth.echo.ECHOCommand
import com.brivira.android.device.bluetooth.mino.MinoCommand
import com.brivira.android.device.bluetooth.revo.RevoCommand
import com.brivira.android.device.bluetooth.rita.RITACommand
import com.brivira.android.device.deviceInfo.DeviceInfoHelper
import com.brivira.android.device.deviceInfo.DeviceInfoHelper.isSPACEII
import com.brivira.android.device.typec.dsp.DSPCommand
import com.brivira.android.device.typec.luna.LUNACommand
import com.brivira.android.device.typec.space2.Space2Command
import com.brivira.android.device.typec.stargate2.StarGate2Command

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CommandProcessingCenter {

    /**
     * Decodes a received EQ reply with the current model's decoder. A null or unmatched model
     * yields "" rather than an error.
     */
    fun decode2EqData(receiveData: Array<String>):String = when(mAppGlobalVM.deviceInfo.value?.deviceBaseInfo){
        in DeviceInfoHelper.DSP_DEVICE_TYPES -> {
            DSPCommand.decodeEQCommand(receiveData)
        }

        in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE -> {
                StarGate2Command.getCurrentBandInfo(receiveData)
        }

        else -> {""}
    }

    /**
     * Sends the EQ read request only for DSP or TTGK devices. For any other model the else branch
     * evaluates to Unit and nothing is sent.
     */
    suspend fun sendEQDataCommand() = when(mAppGlobalVM.deviceInfo.value?.deviceBaseInfo){
        in DeviceInfoHelper.DSP_DEVICE_TYPES -> {
            DSPCommand.getDSPEQData()
        }

        in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE -> {
            StarGate2Command.getStarGate2EQData()
        }
        else ->{}
    }


    /**
     * The getter delegates to getIrrStr on every read, so it follows device changes. The JvmName
     * is needed because the default getter name getIrrStr would clash on the JVM with the
     * getIrrStr() method below.
     */
    @get:JvmName("irrStrValue") val irrStr: String get() = getIrrStr()

    /**
     * Returns the mIirStr field held by the DSP or StarGate2 helper, or "" for any other model.
     */
    fun getIrrStr(): String {
        return when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
            in DeviceInfoHelper.DSP_DEVICE_TYPES -> {
                DSPCommand.mIirStr
            }

            in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE -> {
                StarGate2Command.mIirStr
            }

            else -> {
                ""
            }
        }
    }
    /**
     * Fire-and-forget: returns at once. The save runs on GlobalScope, so it is not cancelled with
     * any caller's lifecycle.
     */
    fun saveReg() {
        GlobalScope.launch(block = CommandProcessingCenterSaveRegClosure())
    }

    /**
     * dac defaults to Int.MIN_VALUE and is used only by the TTGK branch; the DSP branch ignores
     * it. The TTGK branch also inverts isPk, so isPk = true reaches getStargateFinalCmd as false.
     * Unsupported models get an empty array, which callers should treat as nothing to send.
     */
    fun getTypeCQGain(
        productShortName: String,
        qGainStr: String,
        isPk: Boolean,
        dac: Int = Int.MIN_VALUE
    ): Array<String> {
        return when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
            in DeviceInfoHelper.DSP_DEVICE_TYPES -> {
                DSPCommand.getTypeCQGain(productShortName, qGainStr, isPk)
            }

            in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE -> {
                StarGate2Command.getStargateFinalCmd(qGainStr, !isPk, dac)
            }

            else -> {
                // No command for other devices
                arrayOf()
            }

        }
    }

    fun getDigitalAdc() {
        // Runs on Dispatchers.IO in a new standalone scope rather than GlobalScope. Nothing keeps
        // the job, so it cannot be cancelled from here.
        CoroutineScope(Dispatchers.IO).launch(block = CommandProcessingCenterGetDigitalAdcClosure())
    }
    /**
     * Unsupported models yield 0, not null. A null result can therefore only come from the DSP or
     * StarGate2 decoder.
     */
    fun decodeDigitalAdc(receiveData: Array<String>): Int? {
        return when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
            in DeviceInfoHelper.DSP_DEVICE_TYPES -> {
                DSPCommand.decodeDigitalAdc(receiveData)
            }

            in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE -> {
                StarGate2Command.decodeDigitalAdc(receiveData)
            }

            else -> {
                0
            }
        }
    }
    fun saveDigitalAdc(dac: Int) {
        // connect() is called synchronously before the coroutine starts, so the closure carrying
        // dac runs only after the connect call has returned.
        DeviceCommunicateHelper.getInstance().connect()
        GlobalScope.launch(block = CommandProcessingCenterSaveDigitalAdcClosure(dac))
    }
    /**
     * Only TTGK devices react to a timeout. Every other model ignores sendData.
     */
    fun timeoutHandling(sendData: String) {
        when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
            in DeviceInfoHelper.TTGK_PROTOCOL_DEVICE -> {
                StarGate2Command.starGate2TimeoutHandling(sendData)
            }
            else ->{}
        }
    }

    /**
     * The Mino family is matched by set membership, while ECHO, RITA and REVO are matched by exact
     * enum value. Any other model sends no initialization.
     */
    suspend fun bluetoothEarphoneInitialization() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.initializationCommand()
        DeviceBaseInfo.ECHO -> ECHOCommand.initializationCommand()
        DeviceBaseInfo.RITA -> RITACommand.initializationCommand()
        DeviceBaseInfo.REVO -> RevoCommand.initializationCommand()

        else -> {}
    }

    /**
     * Not suspend, unlike its siblings, so every helper's parseReplyCommand called here must be
     * callable outside a coroutine.
     */
    fun bluetoothEarphoneParse(replyCommand: String) = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.parseReplyCommand(replyCommand)
        DeviceBaseInfo.ECHO -> ECHOCommand.parseReplyCommand(replyCommand)
        DeviceBaseInfo.RITA -> RITACommand.parseReplyCommand(replyCommand)
        DeviceBaseInfo.REVO -> RevoCommand.parseReplyCommand(replyCommand)
        else -> {}
    }

    /**
     * RITA has no branch in the three button-setting dispatchers, so these calls do nothing for
     * RITA.
     */
    suspend fun getCustomizeButtonSettings() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.getCustomizeButtonSettings()
        DeviceBaseInfo.ECHO -> ECHOCommand.getCustomizeButtonSettings()
        DeviceBaseInfo.REVO -> RevoCommand.getCustomizeButtonSettings()
        else -> {}
    }

    suspend fun setCustomizeButtonSettings(buttonData: String) = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.setCustomizeButtonSettings(buttonData)
        DeviceBaseInfo.ECHO -> ECHOCommand.setCustomizeButtonSettings(buttonData)
        DeviceBaseInfo.REVO -> RevoCommand.setCustomizeButtonSettings(buttonData)

        else -> {}
    }

    suspend fun resetCustomizeButtonSettings() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.resetCustomizeButtonSettings()
        DeviceBaseInfo.ECHO -> ECHOCommand.resetCustomizeButtonSettings()
        DeviceBaseInfo.REVO -> RevoCommand.resetCustomizeButtonSettings()
        else -> {}
    }

    /**
     * For the Mino family, ANC maps to the denoise/transparency setting. setANC passes mode to the
     * helper unchanged.
     */
    suspend fun getANC() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.getDenoiseTransparencySetting()
        DeviceBaseInfo.RITA -> RITACommand.getANC()
        else -> {}
    }

    suspend fun setANC(mode: Int) = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.setDenoiseTransparency(mode)
        DeviceBaseInfo.RITA -> RITACommand.setANC(mode)

        else -> {}
    }

    /**
     * For ECHO this dispatches to getVoiceSet instead of a send routine.
     */
    suspend fun sendVoiceSettingCommands() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.sendVoiceSettingCommands()
        DeviceBaseInfo.REVO -> RevoCommand.sendVoiceSettingCommands()
        DeviceBaseInfo.RITA -> RITACommand.sendVoiceSettingCommands()
        DeviceBaseInfo.ECHO -> ECHOCommand.getVoiceSet()
        else -> {}
    }

    /**
     * Only the Mino family and ECHO are handled. ECHO reuses the same getVoiceSet call as
     * sendVoiceSettingCommands.
     */
    suspend fun getPresetEq() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.getPresetEq()
        DeviceBaseInfo.ECHO -> ECHOCommand.getVoiceSet()
        else -> {}
    }

    /**
     * For ECHO, EQ data is requested through getBandInfo.
     */
    suspend fun getEQData() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.getEQData()
        DeviceBaseInfo.ECHO -> ECHOCommand.getBandInfo()
        DeviceBaseInfo.RITA -> RITACommand.getEQData()
        DeviceBaseInfo.REVO -> RevoCommand.getEQData()

        else -> {}
    }


    /**
     * Only RITA and REVO support a full reset; every other model is a no-op.
     */
    suspend fun resetAll() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        DeviceBaseInfo.RITA -> RITACommand.resetAll()
        DeviceBaseInfo.REVO -> RevoCommand.resetAll()
        else -> {}
    }

    /**
     * A negative index is clamped to 0, so index -3 looks up entry 0. The !! throws if the lookup
     * yields null for the clamped index. Models other than the Mino family and ECHO get "".
     */
    fun getPresetName(index: Int) = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        in DeviceInfoHelper.MINO_DEVICE_TYPES -> MinoCommand.defaultOfficialPreset[if (index < 0) 0 else index]!!
        DeviceBaseInfo.ECHO -> ECHOCommand.defaultOfficialPreset[if (index < 0) 0 else index]!!

        else -> ""
    }

    /**
     * Both RITA and REVO go to RITACommand.getDAC here, and both go to RITACommand.setDAC below.
     */
    suspend fun getDacValue() = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {

        DeviceBaseInfo.RITA -> RITACommand.getDAC()
        DeviceBaseInfo.REVO -> RITACommand.getDAC()
        else -> {}
    }
    suspend fun setDac(dac: Double) = when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
        DeviceBaseInfo.RITA -> RITACommand.setDAC(dac)
        DeviceBaseInfo.REVO -> RITACommand.setDAC(dac)
        else -> {}
    }

    val UNIFIED_DELAY_TIME = 400L

    /**
     * Only the DSP_S model is sent CMD_BACKSTAGE_DISCONNECT. All other models, including other DSP
     * types, send nothing.
     */
    suspend fun backstageDisconnect() {
        when (mAppGlobalVM.deviceInfo.value?.deviceBaseInfo) {
            DeviceBaseInfo.DSP_S -> DeviceCommunicateHelper.getInstance().sendCommand(DSPCommand.CMD_BACKSTAGE_DISCONNECT)
            else ->{}
        }
    }



    /**
     * There is no empty fallback in this group: any device that is not SPACE II, whatever its
     * type, is handled by LUNACommand.
     */
    suspend fun getBaseInfo(){
        if(isSPACEII()){
            Space2Command.getBaseInfo()
        }else{
            LUNACommand.getBaseInfo()
        }
    }

    suspend fun loopVolumeGain(){
        if(isSPACEII()){
            Space2Command.loopVolumeGain()
        }else{
            LUNACommand.loopVolumeGain()
        }
    }

    suspend fun changeVolume(value: Int){
        if(isSPACEII()){
            Space2Command.changeVolume(value)
        }else{
            LUNACommand.changeVolume(value)
        }
    }

    /**
     * isLeft and value are forwarded unchanged to whichever helper is chosen.
     */
    suspend fun changeBalance(isLeft: Boolean,value: Float){
        if(isSPACEII()){
            Space2Command.changeBalance(isLeft,value)
        }else{
            LUNACommand.changeBalance(isLeft,value)
        }
    }

    /**
     * On SPACE II the gain string goes to changeDACGain; on other devices it goes to
     * LUNACommand.changeGain.
     */
    fun changeGain(value:String){
        if(isSPACEII()){
            Space2Command.changeDACGain(value)
        }else{
            LUNACommand.changeGain(value)
        }
    }
    fun changeFilter(value:String){
        if(isSPACEII()){
            Space2Command.changeFilter(value)
        }else{
            LUNACommand.changeFilter(value)
        }
    }

    fun changeDreEnable(enable:Boolean){
        if(isSPACEII()){
            Space2Command.changeDreEnable(enable)
        }else{
            LUNACommand.changeDreEnable(enable)
        }
    }
    /**
     * On SPACE II the mode string goes to changeDacOutputModeSetting.
     */
    fun changeDacMode(value:String){
        if(isSPACEII()){
            Space2Command.changeDacOutputModeSetting(value)
        }else{
            LUNACommand.changeDacMode(value)
        }
    }


    /**
     * Replies are split by the same isSPACEII() check as the sends, so each reply reaches the
     * helper that issued the matching command, as long as the device has not changed in between.
     */
    suspend fun parseReplyCommand(receiveData: String){
        if(isSPACEII()){
            Space2Command.parseReplyCommand(receiveData)
        }else{
            LUNACommand.parseReplyCommand(receiveData)
        }
    }
}
