/*
 * Maps Android layout resource ids and root-view tags to binding objects for 33 layouts. A layout
 * id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. A switch on
 * that constant then checks the root view's tag string and builds the matching binding class with
 * the given component and view. getLayoutId runs the other way, from a tag string back to the
 * layout resource id, and convertBrIdToString turns a variable id into its name. Layouts this
 * class doesn't know yield null or 0 rather than an error, and collectDependencies returns the
 * mappers of three other packages.
 */
package com.brivira.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivira.android.databinding.ActivityAboutAppBindingImpl;
import com.brivira.android.databinding.ActivityCustomButtonBindingImpl;
import com.brivira.android.databinding.ActivityCustomizeEffectsBindingImpl;
import com.brivira.android.databinding.ActivityEditInformationBindingImpl;
import com.brivira.android.databinding.ActivityEffectsCommunityBindingImpl;
import com.brivira.android.databinding.ActivityEquipmentManagementBindingImpl;
import com.brivira.android.databinding.ActivityFirmwareUpgradeBindingImpl;
import com.brivira.android.databinding.ActivityForgotPasswordBindingImpl;
import com.brivira.android.databinding.ActivityGameSoundEffectsBindingImpl;
import com.brivira.android.databinding.ActivityLoginRegisterBindingImpl;
import com.brivira.android.databinding.ActivityMainBindingImpl;
import com.brivira.android.databinding.ActivityMicrophoneGainSetBindingImpl;
import com.brivira.android.databinding.ActivityMoreFeaturesBindingImpl;
import com.brivira.android.databinding.ActivityOfficialPresetBindingImpl;
import com.brivira.android.databinding.ActivityQuickUserGuideBindingImpl;
import com.brivira.android.databinding.ActivitySoundSettingBindingImpl;
import com.brivira.android.databinding.ActivitySpace2GameBindingImpl;
import com.brivira.android.databinding.ActivitySuggestionFeedbackBindingImpl;
import com.brivira.android.databinding.ActivityTransparentNoiseReductionSettingBindingImpl;
import com.brivira.android.databinding.ActivityVirtualChannelBindingImpl;
import com.brivira.android.databinding.FragmentBluetoothEarphoneBindingImpl;
import com.brivira.android.databinding.FragmentCommunityChoiceBindingImpl;
import com.brivira.android.databinding.FragmentCommunityHistoryBindingImpl;
import com.brivira.android.databinding.FragmentCommunityMineBindingImpl;
import com.brivira.android.databinding.FragmentCommunityOfficialBindingImpl;
import com.brivira.android.databinding.FragmentDecodingEarAmplifierBindingImpl;
import com.brivira.android.databinding.FragmentGameListBindingImpl;
import com.brivira.android.databinding.FragmentSpace2GameListBindingImpl;
import com.brivira.android.databinding.FragmentTacticalAwarenessBindingImpl;
import com.brivira.android.databinding.FragmentVirtualChannelBindingImpl;
import com.brivira.android.databinding.FragmentWireRodBindingImpl;
import com.brivira.android.databinding.IncludeListBindingImpl;
import com.brivira.android.databinding.IncludeRecyclerviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state. Every table is static and filled once, so one instance
 * behaves the same as any other and calls need no set-up order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 33 with no gaps or repeats. They must stay above zero because
   * getDataBinder reads 0 from the sparse lookup as "layout not handled here", so a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMBUTTON = 2;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEEFFECTS = 3;

  private static final int LAYOUT_ACTIVITYEDITINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYEFFECTSCOMMUNITY = 5;

  private static final int LAYOUT_ACTIVITYEQUIPMENTMANAGEMENT = 6;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPGRADE = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYGAMESOUNDEFFECTS = 9;

  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMICROPHONEGAINSET = 12;

  private static final int LAYOUT_ACTIVITYMOREFEATURES = 13;

  private static final int LAYOUT_ACTIVITYOFFICIALPRESET = 14;

  private static final int LAYOUT_ACTIVITYQUICKUSERGUIDE = 15;

  private static final int LAYOUT_ACTIVITYSOUNDSETTING = 16;

  private static final int LAYOUT_ACTIVITYSPACE2GAME = 17;

  private static final int LAYOUT_ACTIVITYSUGGESTIONFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYTRANSPARENTNOISEREDUCTIONSETTING = 19;

  private static final int LAYOUT_ACTIVITYVIRTUALCHANNEL = 20;

  private static final int LAYOUT_FRAGMENTBLUETOOTHEARPHONE = 21;

  private static final int LAYOUT_FRAGMENTCOMMUNITYCHOICE = 22;

  private static final int LAYOUT_FRAGMENTCOMMUNITYHISTORY = 23;

  private static final int LAYOUT_FRAGMENTCOMMUNITYMINE = 24;

  private static final int LAYOUT_FRAGMENTCOMMUNITYOFFICIAL = 25;

  private static final int LAYOUT_FRAGMENTDECODINGEARAMPLIFIER = 26;

  private static final int LAYOUT_FRAGMENTGAMELIST = 27;

  private static final int LAYOUT_FRAGMENTSPACE2GAMELIST = 28;

  private static final int LAYOUT_FRAGMENTTACTICALAWARENESS = 29;

  private static final int LAYOUT_FRAGMENTVIRTUALCHANNEL = 30;

  private static final int LAYOUT_FRAGMENTWIREROD = 31;

  private static final int LAYOUT_INCLUDELIST = 32;

  private static final int LAYOUT_INCLUDERECYCLERVIEW = 33;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. SparseIntArray.get
   * returns 0 for a missing key, which is what makes unknown layouts fall through to the null
   * return. The initial capacity of 33 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each layout needs four entries kept in step: a put here, a constant, a case in
    // getDataBinder, and a tag key in InnerLayoutIdLookup. Dropping only the put makes
    // getDataBinder return null for that layout even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_button, LAYOUT_ACTIVITYCUSTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_effects, LAYOUT_ACTIVITYCUSTOMIZEEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_information, LAYOUT_ACTIVITYEDITINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_effects_community, LAYOUT_ACTIVITYEFFECTSCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_management, LAYOUT_ACTIVITYEQUIPMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_upgrade, LAYOUT_ACTIVITYFIRMWAREUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_sound_effects, LAYOUT_ACTIVITYGAMESOUNDEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_microphone_gain_set, LAYOUT_ACTIVITYMICROPHONEGAINSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_features, LAYOUT_ACTIVITYMOREFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_preset, LAYOUT_ACTIVITYOFFICIALPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_user_guide, LAYOUT_ACTIVITYQUICKUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_setting, LAYOUT_ACTIVITYSOUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space_2_game, LAYOUT_ACTIVITYSPACE2GAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suggestion_feedback, LAYOUT_ACTIVITYSUGGESTIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_noise_reduction_setting, LAYOUT_ACTIVITYTRANSPARENTNOISEREDUCTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virtual_channel, LAYOUT_ACTIVITYVIRTUALCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_earphone, LAYOUT_FRAGMENTBLUETOOTHEARPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_choice, LAYOUT_FRAGMENTCOMMUNITYCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_history, LAYOUT_FRAGMENTCOMMUNITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_mine, LAYOUT_FRAGMENTCOMMUNITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_official, LAYOUT_FRAGMENTCOMMUNITYOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decoding_ear_amplifier, LAYOUT_FRAGMENTDECODINGEARAMPLIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_space_2_game_list, LAYOUT_FRAGMENTSPACE2GAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tactical_awareness, LAYOUT_FRAGMENTTACTICALAWARENESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virtual_channel, LAYOUT_FRAGMENTVIRTUALCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wire_rod, LAYOUT_FRAGMENTWIREROD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
  }

  /**
   * Builds the binding for a single root view in four steps: resource id to local constant,
   * constant to switch case, tag compared by string equality, then constructor. For example,
   * R.layout.activity_main maps to 11, and the case LAYOUT_ACTIVITYMAIN expects the tag
   * "layout/activity_main_0". A view with that tag yields a new ActivityMainBindingImpl, while the
   * same layout with any other tag throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered in the lookup comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id proceeds. For 0 the method skips the tag check entirely and returns
    // null, so an untagged view of an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a null tag is an error just for layouts
      // this class handles.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag per layout, the one ending in _0; any other tag for that
      // layout reaches the throw in its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw instead of raising ClassCastException.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          // Each case either returns or throws, so no case falls through to the next one.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMBUTTON: {
          if ("layout/activity_custom_button_0".equals(tag)) {
            return new ActivityCustomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEEFFECTS: {
          if ("layout/activity_customize_effects_0".equals(tag)) {
            return new ActivityCustomizeEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITINFORMATION: {
          if ("layout/activity_edit_information_0".equals(tag)) {
            return new ActivityEditInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEFFECTSCOMMUNITY: {
          if ("layout/activity_effects_community_0".equals(tag)) {
            return new ActivityEffectsCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_effects_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUIPMENTMANAGEMENT: {
          if ("layout/activity_equipment_management_0".equals(tag)) {
            return new ActivityEquipmentManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equipment_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRMWAREUPGRADE: {
          if ("layout/activity_firmware_upgrade_0".equals(tag)) {
            return new ActivityFirmwareUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_firmware_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESOUNDEFFECTS: {
          if ("layout/activity_game_sound_effects_0".equals(tag)) {
            return new ActivityGameSoundEffectsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_sound_effects is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINREGISTER: {
          if ("layout/activity_login_register_0".equals(tag)) {
            return new ActivityLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMICROPHONEGAINSET: {
          if ("layout/activity_microphone_gain_set_0".equals(tag)) {
            return new ActivityMicrophoneGainSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_microphone_gain_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREFEATURES: {
          if ("layout/activity_more_features_0".equals(tag)) {
            return new ActivityMoreFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALPRESET: {
          if ("layout/activity_official_preset_0".equals(tag)) {
            return new ActivityOfficialPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_official_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKUSERGUIDE: {
          if ("layout/activity_quick_user_guide_0".equals(tag)) {
            return new ActivityQuickUserGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_user_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDSETTING: {
          if ("layout/activity_sound_setting_0".equals(tag)) {
            return new ActivitySoundSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPACE2GAME: {
          if ("layout/activity_space_2_game_0".equals(tag)) {
            return new ActivitySpace2GameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_space_2_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTIONFEEDBACK: {
          if ("layout/activity_suggestion_feedback_0".equals(tag)) {
            return new ActivitySuggestionFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENTNOISEREDUCTIONSETTING: {
          if ("layout/activity_transparent_noise_reduction_setting_0".equals(tag)) {
            return new ActivityTransparentNoiseReductionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent_noise_reduction_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRTUALCHANNEL: {
          if ("layout/activity_virtual_channel_0".equals(tag)) {
            return new ActivityVirtualChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_virtual_channel is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same pattern as the activity layouts above: local constants
        // 21 to 31, each with its own _0 tag.
        case  LAYOUT_FRAGMENTBLUETOOTHEARPHONE: {
          if ("layout/fragment_bluetooth_earphone_0".equals(tag)) {
            return new FragmentBluetoothEarphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_earphone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYCHOICE: {
          if ("layout/fragment_community_choice_0".equals(tag)) {
            return new FragmentCommunityChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYHISTORY: {
          if ("layout/fragment_community_history_0".equals(tag)) {
            return new FragmentCommunityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYMINE: {
          if ("layout/fragment_community_mine_0".equals(tag)) {
            return new FragmentCommunityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYOFFICIAL: {
          if ("layout/fragment_community_official_0".equals(tag)) {
            return new FragmentCommunityOfficialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_official is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECODINGEARAMPLIFIER: {
          if ("layout/fragment_decoding_ear_amplifier_0".equals(tag)) {
            return new FragmentDecodingEarAmplifierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decoding_ear_amplifier is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELIST: {
          if ("layout/fragment_game_list_0".equals(tag)) {
            return new FragmentGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPACE2GAMELIST: {
          if ("layout/fragment_space_2_game_list_0".equals(tag)) {
            return new FragmentSpace2GameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_space_2_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTACTICALAWARENESS: {
          if ("layout/fragment_tactical_awareness_0".equals(tag)) {
            return new FragmentTacticalAwarenessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tactical_awareness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRTUALCHANNEL: {
          if ("layout/fragment_virtual_channel_0".equals(tag)) {
            return new FragmentVirtualChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIREROD: {
          if ("layout/fragment_wire_rod_0".equals(tag)) {
            return new FragmentWireRodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wire_rod is invalid. Received: " + tag);
        }
        // Local constants 32 and 33 cover the two include layouts; include_list takes a single
        // view like every layout above it.
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        // This layout's binding constructor takes an array of views rather than one view, so the
        // single view is wrapped in a one-element array. It is the only layout that the View[]
        // overload below also handles.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id maps to 0 in the lookup. Every registered id has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * Builds a binding from several root views, using the tag of the first view to decide. Only
   * include_recyclerview is handled; any other known layout with a non-null tag matches no case
   * and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, which also keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; a layout unknown here gives 0 and so returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the remaining views are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is only one case, so every other positive local id matches nothing and drops out to
      // the final return.
      switch(localizedLayoutId) {
        // The whole array is passed to the constructor, not just the first view.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for known layouts other than include_recyclerview.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. A tag such as "layout/fragment_game_list_0" returns
   * R.layout.fragment_game_list, while null or an unlisted tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here triggers its static initializer, so the HashMap is built on
    // the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; without it, a missing key would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable id, or null when the id is not one of the four keys 0
   * to 3, since SparseArray.get yields null for a missing key. For example, id 3 gives
   * "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call, holding three mapper instances in a fixed order. Layouts and
   * ids belonging to those packages are resolved by those mappers, not by the tables in this
   * class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brivira.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own class so it is filled only when convertBrIdToString
   * first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts. Keys need not be added in order, since SparseArray keeps
     * them sorted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(1, "AppGlobalVM");
      // Key 0 is put after key 1, which is harmless because lookup is by key, not by insertion
      // position.
      sKeys.put(0, "_all");
      sKeys.put(2, "click");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout table in its own class so the HashMap is filled only when getLayoutId
   * first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 33 equals the number of entries. Each key is the exact tag string compared in the
     * matching getDataBinder case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each tag is the layout name wrapped as "layout/<name>_0", and each value is the same
      // R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder
      // agree on every layout.
      sKeys.put("layout/activity_about_app_0", R.layout.activity_about_app);
      sKeys.put("layout/activity_custom_button_0", R.layout.activity_custom_button);
      sKeys.put("layout/activity_customize_effects_0", R.layout.activity_customize_effects);
      sKeys.put("layout/activity_edit_information_0", R.layout.activity_edit_information);
      sKeys.put("layout/activity_effects_community_0", R.layout.activity_effects_community);
      sKeys.put("layout/activity_equipment_management_0", R.layout.activity_equipment_management);
      sKeys.put("layout/activity_firmware_upgrade_0", R.layout.activity_firmware_upgrade);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_game_sound_effects_0", R.layout.activity_game_sound_effects);
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_microphone_gain_set_0", R.layout.activity_microphone_gain_set);
      sKeys.put("layout/activity_more_features_0", R.layout.activity_more_features);
      sKeys.put("layout/activity_official_preset_0", R.layout.activity_official_preset);
      sKeys.put("layout/activity_quick_user_guide_0", R.layout.activity_quick_user_guide);
      sKeys.put("layout/activity_sound_setting_0", R.layout.activity_sound_setting);
      sKeys.put("layout/activity_space_2_game_0", R.layout.activity_space_2_game);
      sKeys.put("layout/activity_suggestion_feedback_0", R.layout.activity_suggestion_feedback);
      // Keys are matched character for character, so a tag that differs in case or lacks the _0
      // suffix gets 0.
      sKeys.put("layout/activity_transparent_noise_reduction_setting_0", R.layout.activity_transparent_noise_reduction_setting);
      sKeys.put("layout/activity_virtual_channel_0", R.layout.activity_virtual_channel);
      sKeys.put("layout/fragment_bluetooth_earphone_0", R.layout.fragment_bluetooth_earphone);
      sKeys.put("layout/fragment_community_choice_0", R.layout.fragment_community_choice);
      sKeys.put("layout/fragment_community_history_0", R.layout.fragment_community_history);
      sKeys.put("layout/fragment_community_mine_0", R.layout.fragment_community_mine);
      sKeys.put("layout/fragment_community_official_0", R.layout.fragment_community_official);
      sKeys.put("layout/fragment_decoding_ear_amplifier_0", R.layout.fragment_decoding_ear_amplifier);
      sKeys.put("layout/fragment_game_list_0", R.layout.fragment_game_list);
      sKeys.put("layout/fragment_space_2_game_list_0", R.layout.fragment_space_2_game_list);
      sKeys.put("layout/fragment_tactical_awareness_0", R.layout.fragment_tactical_awareness);
      sKeys.put("layout/fragment_virtual_channel_0", R.layout.fragment_virtual_channel);
      sKeys.put("layout/fragment_wire_rod_0", R.layout.fragment_wire_rod);
      sKeys.put("layout/include_list_0", R.layout.include_list);
      // include_recyclerview is the only layout here that getDataBinder also accepts as an array
      // of views.
      sKeys.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
    }
  }
}
