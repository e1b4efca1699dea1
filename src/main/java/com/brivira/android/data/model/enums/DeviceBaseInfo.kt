/*
 * Maps the device names reported by hardware to product entries, each with short, full and title
 * names plus list and detail picture resources. findByOriginName turns a reported name into an
 * entry and falls back to UNKNOWN when nothing matches. actualDisplayName then gives a localized
 * string for a few entries and the full name for all others. The two picture values are mutable on
 * each constant and can be replaced at runtime through setItemDetailPic.
 */
package com.brivira.android.data.model.enums

import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R

/**
 * 设备枚举, 通过originName匹配
 *
 */
enum class DeviceBaseInfo(val originName: String, val abbreviation: String, val fullName: String, val title: String, itemPic:Int, detailPic:Int) {
    /**
     * Declaration order matters, because the substring lookup returns the first entry whose
     * originName appears in the input; DSP_S is therefore checked before all others.
     */
    DSP_S("BRIVIRA-DSP S", "DSP S" , "BRIVIRA-DSP S", "DSP S", R.drawable.ic_item_dsp_s, R.drawable.ic_product_dsp_s),
    ONE_DSP("BRIVIRA-ONE DSP", "ONE" , "BRIVIRA-ONE DSP", "ONE DSP", R.drawable.ic_item_one_dsp, R.drawable.ic_product_one_dsp),
    TANYA_DSP("BRIVIRA TANYA DSP", "TANYA", "BRIVIRA-TANYA DSP", "TANYA DSP",  R.drawable.ic_item_tanya_dsp, R.drawable.ic_product_tanya_dsp),
    ZERO_DSP("BRIVIRA-ZERO DSP", "ZERO" , "BRIVIRA-ZERO DSP", "ZERO DSP", R.drawable.ic_item_zero_dsp, R.drawable.ic_product_zero_dsp),

    ZERO_ULTIMA("BRIVIRA-ZERO ULTIMA DSP", "ZERO ULTIMA" , "BRIVIRA-ZERO ULTIMA", "ZERO ULTIMA" , R.drawable.ic_item_zero_ultima, R.drawable.ic_product_zero_ultima),
    EA_FORCE("BRIVIRA-EA FORCE", "EA FORCE" , "BRIVIRA-EA FORCE", "EA FORCE", R.drawable.ic_item_ea_force, R.drawable.ic_product_ea_force),
    FOLA("BRIVIRA-FOLA", "FOLA" , "BRIVIRA-FOLA", "FOLA", R.drawable.ic_item_fola, R.drawable.ic_product_fola),
    FISSION_RATIONAL("FISSION-Rational HiFi Edition", "FISSION" , "FISSION-Rational HiFi Edition", "FISSION-Rational HiFi Edition", R.drawable.ic_item_fission_rational, R.drawable.ic_product_fission_rational),
    STARGATE_II("BRIVIRA-STARGATE II", "STARGATE II" , "BRIVIRA-STARGATE II", "STARGATE II", R.drawable.ic_item_stargate_2, R.drawable.ic_product_star_gate_2),
    FISSION_DSP("BRIVIRA-FISSION  DSP", "FISSION" , "BRIVIRA-FISSION DSP", "FISSION DSP", R.drawable.ic_item_fission, R.drawable.ic_product_fission),
    ORIGIN_AT("BRIVIRA-ORIGIN AT", "ORIGIN AT" , "BRIVIRA-ORIGIN AT", "", R.drawable.ic_item_origin_at, R.drawable.ic_product_origin_at),
    SPACE("BRIVIRA-SPACE", "SPACE" , "BRIVIRA-SPACE", "SPACE", R.drawable.ic_item_space, R.drawable.ic_product_space),
    LUNA("BRIVIRA-LUNA", "LUNA" , "BRIVIRA-LUNA", "LUNA", R.drawable.ic_item_luna, R.drawable.ic_product_luna),
    LUNA_AT("BRIVIRA-LUNA AT", "LUNA AT" , "BRIVIRA-LUNA AT", "", R.drawable.ic_item_luna_at, R.drawable.ic_product_luna_at),
    BUNNY_DSP("BRIVIRA BUNNY DSP", "BUNNY" , "BRIVIRA-BUNNY DSP", "BUNNY DSP", R.drawable.ic_item_bunny_dsp, R.drawable.ic_product_bunny_dsp),
    DSP_M("BRIVIRA-DSP M", "DSP M" , "BRIVIRA-DSP M", "DSP M", R.drawable.ic_item_dsp_master, R.drawable.ic_product_dsp_master),
    SPACE_II("BRIVIRA-SPACE II", "SPACE II" , "BRIVIRA-SPACE II", "SPACE II", R.drawable.ic_item_space_2, R.drawable.ic_product_space_2),
    SPACE_PRO("BRIVIRA-SPACE PRO", "SPACE PRO" , "BRIVIRA-SPACE PRO" , "", R.drawable.ic_item_space_pro, R.drawable.ic_product_space_pro),
    SPACE_PRO_AT("BRIVIRA-SPACE PRO AT", "SPACE PRO AT" , "BRIVIRA-SPACE PRO AT" , "", R.drawable.ic_item_space_pro_at, R.drawable.ic_product_space_pro_at),
    OLA_II_DSP("BRIVIRA-OLA II DSP", "OLA II" , "BRIVIRA-OLA II DSP" , "OLA II", R.drawable.ic_item_ola_2, R.drawable.ic_product_ola_2),
    MINO("BRIVIRA-MINO", "MINO" , "BRIVIRA-MINO" , "MINO", R.drawable.ic_item_mino_black, R.drawable.ic_product_mino_black),

    MINO_I("BRIVIRA-MINO i", "MINO i" , "BRIVIRA-MINO i" , "MINO i", R.drawable.ic_item_mino_black, R.drawable.ic_product_mino_black),
    MINO_AT("BRIVIRA-MINO AT", "MINO AT" , "BRIVIRA-MINO AT" , "", R.drawable.ic_item_mino_at, R.drawable.ic_product_mino_at),
    ECHO("BRIVIRA-ECHO", "ECHO" , "BRIVIRA-ECHO" , "ECHO", R.drawable.ic_item_echo, R.drawable.ic_product_echo),
    RITA("BRIVIRA-RITA", "RITA" , "BRIVIRA-RITA" , "RITA", R.drawable.ic_item_rita, R.drawable.ic_product_rita),
    REVO("BRIVIRA-REVO", "REVO" , "BRIVIRA-REVO" , "REVO", R.drawable.ic_item_revo, R.drawable.ic_product_revo),
    SOVA("BRIVIRA-SOVA", "SOVA" , "BRIVIRA-SOVA" , "SOVA", R.drawable.ic_item_rita, R.drawable.ic_product_rita),

    /**
     * This is the fallback for unmatched names; 0 is not a valid drawable resource id, so no
     * picture is attached.
     */
    UNKNOWN("UNKNOWN", "UNKNOWN" , "UNKNOWN" , "UNKNOWN" , 0 , 0);

    /**
     * The constructor's picture values are copied into mutable fields. Each enum constant is a
     * single shared instance, so any change here is seen everywhere in the process.
     */
    var itemPic: Int = itemPic
        private set
    var detailPic: Int = detailPic
        private set

    /**
     * Replaces both pictures on this constant together; nothing restores the values given in the
     * declaration.
     */
    fun setItemDetailPic(itemPic: Int , detailPic : Int) {
        this.itemPic = itemPic
        this.detailPic = detailPic
    }

    companion object {
        fun findByOriginName(originName:String) : DeviceBaseInfo {
            // Names containing "DSP S" may carry extra text after the model name, so they are
            // matched by containment. For example, "BRIVIRA-DSP S 01" contains "BRIVIRA-DSP S" and
            // yields DSP_S, while a name with "DSP S" but no known originName inside gives
            // UNKNOWN.
            if (originName.contains("DSP S")) {
                val first = values().firstOrNull {
                    originName.contains(it.originName)
                }
                return first ?: UNKNOWN
            } else {
                // All other names must equal originName exactly, case included, so "BRIVIRA-LUNA
                // AT" yields LUNA_AT rather than LUNA, and "brivira-luna" yields UNKNOWN.
                val first = values().firstOrNull {
                    originName == it.originName
                }
                return first ?: UNKNOWN
            }
        }

        /**
         * Four entries take their text from string resources, read in the current locale on each
         * call; all others, UNKNOWN included, show fullName.
         */
        fun actualDisplayName(deviceBaseInfo: DeviceBaseInfo) : String {
            return when (deviceBaseInfo) {
                LUNA -> StringUtils.getString(R.string.luna_special)
                LUNA_AT -> StringUtils.getString(R.string.luna_at_special)
                ORIGIN_AT -> StringUtils.getString(R.string.product_name_origin_at)
                MINO_AT -> StringUtils.getString(R.string.tanch_special)
                else -> deviceBaseInfo.fullName
            }
        }
    }
}
