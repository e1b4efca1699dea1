/*
 * Turns the app's chosen language into locale settings and localized display text.
 * setDefaultLanguage reads the system locale, stores a LanguageType value in
 * CacheUtil.languageIndex and switches the app context locale. Most other methods read that cached
 * index to choose among the per-language fields of response beans, falling back to the base
 * Chinese field. The rest map fixed EQ preset names to string resources, descriptions and
 * drawables. The index should be written before the per-language lookups run, or they act on
 * whatever value was cached earlier.
 */
package com.brivira.android.app.util

import android.text.TextUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.StringUtils
import com.brivira.android.R
import com.brivira.android.data.model.bean.response.ChoicEeffectContent
import com.brivira.android.data.model.bean.response.CommunityEqContent
import com.brivira.android.data.model.bean.response.GameEffectContent
import com.brivira.android.data.model.bean.response.GameEqContent
import com.brivira.android.data.model.bean.response.OTAResponse
import com.brivira.android.data.model.bean.response.PresetsEqContent
import com.brivira.android.data.model.enums.LanguageType
import java.util.Locale

/**
 * Holds no state of its own; the only shared state is CacheUtil.languageIndex, read or written by
 * most of the methods.
 */
object LanguagHelper {


    /**
     * Only Chinese, English and Japanese system languages are kept, and every other language falls
     * through to English. Example: a French system locale stores the EN value and switches the app
     * to Locale.ENGLISH.
     */
    fun setDefaultLanguage(){
        val systemLocale = LanguageUtils.getSystemLanguage()
        // Only the language code is compared, so regional variants such as en-GB or ja-JP match
        // their branch.
        if (systemLocale.getLanguage() == Locale.CHINESE.language) {
            // Traditional Chinese is detected only by the script subtag, so a Chinese locale with
            // an empty script takes the simplified branch.
            if (systemLocale.script == "Hant") {
                CacheUtil.languageIndex = LanguageType.ZHHANT.value
                // The update callback is ignored, and the cached index is written before the
                // locale switch reports any result.
                LanguageUtils.updateAppContextLanguage(Locale.TRADITIONAL_CHINESE) { success: Boolean -> }
            } else {
                CacheUtil.languageIndex = LanguageType.ZH.value
                LanguageUtils.updateAppContextLanguage(Locale.CHINESE) { success: Boolean -> }
            }
        } else if (systemLocale.getLanguage() == Locale.ENGLISH.language) {
            CacheUtil.languageIndex = LanguageType.EN.value
            LanguageUtils.updateAppContextLanguage(Locale.ENGLISH) { success: Boolean -> }
        } else if (systemLocale.getLanguage() == Locale.JAPANESE.language) {
            CacheUtil.languageIndex = LanguageType.JAPANESE.value
            LanguageUtils.updateAppContextLanguage(Locale.JAPANESE) { success: Boolean -> }
        } else {
            //默认英语
            CacheUtil.languageIndex = LanguageType.EN.value
            LanguageUtils.updateAppContextLanguage(Locale.ENGLISH) { success: Boolean -> }
        }
    }


    //详情转本地化
    fun detailConvertLocalLanguage(eqName: String): String {
        return if (eqName == StringUtils.getString(R.string.popular_sound)) {
            StringUtils.getString(R.string.eq_detail_popular)
        } else if (eqName == StringUtils.getString(R.string.balanced_sound)) {
            StringUtils.getString(R.string.eq_detail_balance)
        } else if (eqName == StringUtils.getString(R.string.nature_sound)) {
            StringUtils.getString(R.string.eq_detail_natural)
        } else if (eqName == StringUtils.getString(R.string.instrument_enhancement)) {
            StringUtils.getString(R.string.eq_detail_musical)
        } else if (eqName == StringUtils.getString(R.string.default_sound)) {
            StringUtils.getString(R.string.eq_detail_default)
        } else {
            eqName
        }
    }



    //获取音效图
    fun getSoundEffectsImage(eqName: String): Int {
        if(eqName == StringUtils.getString(R.string.popular_sound)){
            return R.drawable.ic_popular_sound_effects
        }else if(eqName == StringUtils.getString(R.string.balanced_sound)){
            return R.drawable.ic_balanced_sound_effects
        }else if(eqName == StringUtils.getString(R.string.nature_sound)){
            return R.drawable.ic_natural_sound_effects
        }else if(eqName == StringUtils.getString(R.string.instrument_enhancement)){
            return R.drawable.ic_instrument_enhancement
        }else if(eqName == StringUtils.getString(R.string.default_sound)){
            return R.drawable.ic_default_sound_effects

        }else if(eqName == "B&K 5128 Diffusion Field MOD"){
            return R.drawable.ic_bk_5128_diffussion
        }else {
            return R.drawable.ic_popular_sound_effects
        }

    }



    //http请求需要的
    fun httpLanguage() : String{
        // Uses the enum constant's name in lower case. Example: an index mapping to ZHHANT gives
        // "zhhant", and one mapping to EN gives "en".
        return LanguageType.fromValue(CacheUtil.languageIndex)?.name.toString().lowercase()
    }



    /**
     * An index that matches none of the four languages falls back to the simplified Chinese game
     * name.
     */
    fun basedOnLanguage(item: GameEffectContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        return if (mKeyLanguageType == LanguageType.ZH.value) {
            item.gameNameZh.toString()
        } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
            item.gameNameJa.toString()
        } else if (mKeyLanguageType == LanguageType.EN.value) {
            item.gameNameEn.toString()
        }else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
            item.gameNameZhHant.toString()
        } else {
            item.gameNameZh.toString()
        }
    }


    fun basedOnLanguage(item: GameEqContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        return if (mKeyLanguageType == LanguageType.ZH.value) {
            item.gameNameZh.toString()
        } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
            item.gameNameJa.toString()
        } else if (mKeyLanguageType == LanguageType.EN.value) {
            item.gameNameEn.toString()
        } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
            item.gameNameZhHant.toString()
        } else {
            item.gameNameZh.toString()
        }
    }

    /**
     * An unknown index uses the English remark. A null response or a missing remark gives empty
     * text, so the result is still the heading and a newline.
     */
    fun basedOnLanguageOTAInfo(ota: OTAResponse?): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        val str: String?
        if (mKeyLanguageType == LanguageType.ZH.value) {
            str = ota?.remarkZh ?: ""
        } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
            str = ota?.remarkZhHant ?: ""

        } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
            str = ota?.remarkJa ?: ""
        } else if (mKeyLanguageType == LanguageType.EN.value) {
            str = ota?.remarkEn ?: ""
        } else {
            str = ota?.remarkEn ?: ""
        }
        // The heading resource resolves in the current app language, while the remark text comes
        // from the server field chosen above.
        return StringUtils.getString(R.string.firmware_update_content) + "\n" + str.toString()
    }


    //本地eq转换
    fun eqNameConvertLocalLanguage(eqName: String): String {
        // Empty input returns "" at once, before the fixed-name table is checked.
        if (TextUtils.isEmpty(eqName)) {
            return ""
        }
        // Several branches produce the same resources that getSoundEffectsImage and
        // detailConvertLocalLanguage compare against, so names should pass through here first.
        // Unknown names are returned as given.
        return when (eqName) {
            "低频增强" -> {
                StringUtils.getString(R.string.low_frequency_enhancement)
            }

            "人声增强" -> {
                StringUtils.getString(R.string.vocal_enhancement)
            }

            "乐器增强" -> {
                StringUtils.getString(R.string.instrument_enhancement)
            }

            "高频增强" -> {
                StringUtils.getString(R.string.high_frequency_enhancement)
            }

            "均衡音效" -> {
                StringUtils.getString(R.string.balanced_sound)
            }

            "自然音效" -> {
                StringUtils.getString(R.string.nature_sound)
            }

            "流行音效" -> {
                StringUtils.getString(R.string.popular_sound)
            }

            "标准音效" -> {
                StringUtils.getString(R.string.standard_sound)
            }

            "默认音效" -> {
                StringUtils.getString(R.string.default_sound)
            }

            "还原音效" -> {
                StringUtils.getString(R.string.reset_sound)
            }

            "理性派HIFI特调预设" -> {
                StringUtils.getString(R.string.FISSION_Rational_HiFi_Preset)
            }

            else -> eqName
        }
    }



    /**
     * Fallback works in two steps. A null localized field falls back to eqName during selection.
     * An empty localized field is caught after selection. Example: with EN selected and eqNameEn
     * equal to "", the result is eqName.
     */
    fun basedOnLanguageEqName(item: ChoicEeffectContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        val string =
            if (mKeyLanguageType == LanguageType.ZH.value) {
                item.eqName?.toString() ?: ""
            } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
                item.eqNameJa?.toString() ?: (item.eqName?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.EN.value) {
                item.eqNameEn?.toString() ?: (item.eqName?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
                item.eqNameZhHant?.toString() ?: (item.eqName?.toString()?: "")
            } else {
                item.eqName?.toString() ?: ""
            }
        // This check catches localized values that are present but empty, which the elvis
        // operators above let through.
        return if (TextUtils.isEmpty(string)){
            item.eqName?.toString()?: ""
        }else{
            string
        }
    }


    /**
     * Uses the same selection and two-step fallback as the ChoicEeffectContent overload.
     */
    fun basedOnLanguageEqName(item: PresetsEqContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        val string =
            if (mKeyLanguageType == LanguageType.ZH.value) {
                item.eqName?.toString() ?: ""
            } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
                item.eqNameJa?.toString() ?: (item.eqName?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.EN.value) {
               item.eqNameEn?.toString() ?: (item.eqName?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
                item.eqNameZhHant?.toString() ?: (item.eqName?.toString()?: "")
            } else {
                item.eqName?.toString() ?: ""
            }
        return if (TextUtils.isEmpty(string)){
            item.eqName?.toString()?: ""
        }else{
            string
        }
    }


    /**
     * Uses the same selection and two-step fallback as the other eqName overloads.
     */
    fun basedOnLanguageEqName(item: CommunityEqContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        val string =
            if (mKeyLanguageType == LanguageType.ZH.value) {
                item.eqName?.toString() ?: ""
            } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
                item.eqNameJa?.toString() ?: (item.eqName?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.EN.value) {
                item.eqNameEn?.toString() ?: (item.eqName?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
                item.eqNameZhHant?.toString() ?: (item.eqName?.toString()?: "")
            } else {
                item.eqName?.toString() ?: ""
            }
        return if (TextUtils.isEmpty(string)){
            item.eqName?.toString()?: ""
        }else{
            string
        }
    }


    /**
     * Same fallback rule, but the base field is gameNameZh. Unlike basedOnLanguage(GameEqContent),
     * a null or empty localized name falls back instead of being used as is.
     */
    fun basedOnLanguageEqName(item: GameEqContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        val string =
            if (mKeyLanguageType == LanguageType.ZH.value) {
                item.gameNameZh?.toString() ?: ""
            } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
                item.gameNameJa?.toString() ?: (item.gameNameZh?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.EN.value) {
                item.gameNameEn?.toString() ?: (item.gameNameZh?.toString()?: "")
            } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
                item.gameNameZhHant?.toString() ?: (item.gameNameZh?.toString()?: "")
            } else {
                item.gameNameZh?.toString() ?: ""
            }
        return if (TextUtils.isEmpty(string)){
            item.gameNameZh?.toString()?: ""
        }else{
            string
        }
    }

    /**
     * Selects the description field with the same rules as the name lookups. eqDetail is both the
     * Chinese value and the fallback for every other language.
     */
    fun basedOnLanguageEqDetail(item: ChoicEeffectContent): String {
        val mKeyLanguageType = CacheUtil.languageIndex
        val string =
            if (mKeyLanguageType == LanguageType.ZH.value) {
                item.eqDetail?.toString() ?: ""
            } else if (mKeyLanguageType == LanguageType.JAPANESE.value) {
                item.eqDetailJa?.toString() ?: (item.eqDetail?.toString() ?: "")
            } else if (mKeyLanguageType == LanguageType.EN.value) {
                item.eqDetailEn?.toString() ?: (item.eqDetail?.toString() ?: "")
            } else if (mKeyLanguageType == LanguageType.ZHHANT.value) {
                item.eqDetailZhHant?.toString() ?: (item.eqDetail?.toString() ?: "")
            } else {
                item.eqDetail?.toString() ?: ""
            }
        return if (TextUtils.isEmpty(string)) {
            item.eqDetail?.toString() ?: ""
        } else {
            string
        }
    }


    //过滤出本地化
    fun listLocalization(content: ArrayList<ChoicEeffectContent>): ArrayList<ChoicEeffectContent> {
        // The input size is an upper bound, because items can only be dropped.
        val list = ArrayList<ChoicEeffectContent>(content.size)
        for (item in content) {
            if (TextUtils.isEmpty(item.eqName)) {
                continue
            }else{
                // Because eqName is the fallback, an item with no localized name keeps its
                // original name. Running the method a second time leaves names the same whenever
                // the localized field is set.
                item.eqName = basedOnLanguageEqName(item)
                list.add(item)
            }
        }
        return list
    }


}
