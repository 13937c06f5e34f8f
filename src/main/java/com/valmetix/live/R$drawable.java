/*
 * Holds a fixed table of named int constants, one per drawable name, with no behaviour beyond
 * that: the class is final, has only a private constructor and exposes only public static final
 * int fields. Names appear in character order and the values rise strictly with them, so no two
 * names share a value. Runs of neighbouring names often take consecutive values, for example
 * face_001 through face_103 map to 2131231291 through 2131231393, while elsewhere some values are
 * carried by no name here. Because each initialiser is a constant expression, the Java compiler
 * copies the number into every class that reads it, so a changed value only reaches callers that
 * are recompiled too.
 */
package com.valmetix.live;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated,
 * and every member is read statically, as in R$drawable.face_001. The dollar sign is part of this
 * top-level class's name, so other code must spell it exactly that way. Every field is a
 * compile-time constant, so it may serve as a case label in a switch. All values lie between
 * 2131230726 and 2131232177, positive and far below Integer.MAX_VALUE.
 */
public final class R$drawable {
  /**
   * The first three constants take 2131230726, 2131230727 and 2131230728, and the sequence then
   * runs without a skipped value through beauty_type_control_thin_nose_level_open_normal at
   * 2131230858: 133 declarations on 133 consecutive values, since 2131230858 − 2131230726 + 1 =
   * 133. A leading underscore sorts before any lowercase letter, which is why these names come
   * first.
   */
  public static final int _xpopup_round3_bg = 2131230726;
  
  public static final int _xpopup_round3_dark_bg = 2131230727;
  
  public static final int _xpopup_shadow = 2131230728;
  
  /**
   * The abc_ names form 84 declarations on the 84 consecutive values 2131230729 through 2131230812
   * (abc_vector_test). An offset added to one member reaches the intended neighbour only while
   * this one-step spacing holds; inserting a name inside the run shifts the mapping of every name
   * after it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
  
  public static final int abc_action_bar_item_background_material = 2131230730;
  
  public static final int abc_btn_borderless_material = 2131230731;
  
  public static final int abc_btn_check_material = 2131230732;
  
  /**
   * The 000 and 015 suffixes here, like 00001 and 00012 on the switch pair and 000 and 005 on the
   * scrubber pair, do not set the spacing: abc_btn_check_to_on_mtrl_000 is 2131230733 and _015 is
   * 2131230734, one apart, because each value follows the name's position in character order, not
   * the digits in it.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
  
  public static final int abc_btn_colored_material = 2131230735;
  
  public static final int abc_btn_default_mtrl_shape = 2131230736;
  
  public static final int abc_btn_radio_material = 2131230737;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  
  public static final int abc_cab_background_internal_bg = 2131230742;
  
  public static final int abc_cab_background_top_material = 2131230743;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  
  public static final int abc_control_background_material = 2131230745;
  
  public static final int abc_dialog_material_background = 2131230746;
  
  public static final int abc_edit_text_material = 2131230747;
  
  public static final int abc_ic_ab_back_material = 2131230748;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  
  public static final int abc_ic_clear_material = 2131230750;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  
  public static final int abc_ic_go_search_api_material = 2131230752;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  
  public static final int abc_ic_menu_overflow_material = 2131230755;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  
  public static final int abc_ic_search_api_material = 2131230759;
  
  /**
   * The full-star sizes 16dp, 36dp and 48dp take 2131230760 to 2131230762 and the half-star sizes
   * follow at 2131230763 to 2131230765, because character order compares "star_b" against "star_h"
   * before it ever reaches the size digits.
   */
  public static final int abc_ic_star_black_16dp = 2131230760;
  
  public static final int abc_ic_star_black_36dp = 2131230761;
  
  public static final int abc_ic_star_black_48dp = 2131230762;
  
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  
  public static final int abc_ic_voice_search_api_material = 2131230766;
  
  public static final int abc_item_background_holo_dark = 2131230767;
  
  public static final int abc_item_background_holo_light = 2131230768;
  
  public static final int abc_list_divider_material = 2131230769;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  
  public static final int abc_list_focused_holo = 2131230771;
  
  public static final int abc_list_longpressed_holo = 2131230772;
  
  public static final int abc_list_pressed_holo_dark = 2131230773;
  
  public static final int abc_list_pressed_holo_light = 2131230774;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  
  public static final int abc_list_selector_holo_dark = 2131230779;
  
  public static final int abc_list_selector_holo_light = 2131230780;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  
  public static final int abc_ratingbar_indicator_material = 2131230783;
  
  public static final int abc_ratingbar_material = 2131230784;
  
  public static final int abc_ratingbar_small_material = 2131230785;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  
  public static final int abc_seekbar_thumb_material = 2131230791;
  
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  
  public static final int abc_seekbar_track_material = 2131230793;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  
  public static final int abc_spinner_textfield_background_material = 2131230795;
  
  public static final int abc_switch_thumb_material = 2131230796;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  
  public static final int abc_tab_indicator_material = 2131230798;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  
  public static final int abc_text_cursor_material = 2131230800;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  
  public static final int abc_textfield_search_material = 2131230811;
  
  public static final int abc_vector_test = 2131230812;
  
  public static final int anchor_mirror = 2131230813;
  
  public static final int anchor_mirror2 = 2131230814;
  
  public static final int anim_loading = 2131230815;
  
  public static final int avd_hide_password = 2131230816;
  
  public static final int avd_show_password = 2131230817;
  
  public static final int baozi = 2131230818;
  
  /**
   * Sixteen beauty_skin_control names take 2131230819 through 2131230834: four stems, each with
   * close_checked, close_normal, open_checked and open_normal in that order. Within a stem the
   * value is base + 2 for open + 1 for normal; red starts at 2131230827, so red_open_normal =
   * 2131230827 + 2 + 1 = 2131230830, matching its declaration.
   */
  public static final int beauty_skin_control_bright_eyes_close_checked = 2131230819;
  
  public static final int beauty_skin_control_bright_eyes_close_normal = 2131230820;
  
  public static final int beauty_skin_control_bright_eyes_open_checked = 2131230821;
  
  public static final int beauty_skin_control_bright_eyes_open_normal = 2131230822;
  
  public static final int beauty_skin_control_color_close_checked = 2131230823;
  
  public static final int beauty_skin_control_color_close_normal = 2131230824;
  
  public static final int beauty_skin_control_color_open_checked = 2131230825;
  
  public static final int beauty_skin_control_color_open_normal = 2131230826;
  
  public static final int beauty_skin_control_red_close_checked = 2131230827;
  
  public static final int beauty_skin_control_red_close_normal = 2131230828;
  
  public static final int beauty_skin_control_red_open_checked = 2131230829;
  
  public static final int beauty_skin_control_red_open_normal = 2131230830;
  
  public static final int beauty_skin_control_teeth_close_checked = 2131230831;
  
  public static final int beauty_skin_control_teeth_close_normal = 2131230832;
  
  public static final int beauty_skin_control_teeth_open_checked = 2131230833;
  
  public static final int beauty_skin_control_teeth_open_normal = 2131230834;
  
  /**
   * Twenty-four beauty_type_control names take 2131230835 through 2131230858, four per stem in the
   * same close/open, checked/normal order as the skin group. Counting stems from 0 in the listed
   * order (cheekthin, chin, enlarge_eye, forehead, mouth_shape, thin_nose), stem k starts at
   * 2131230835 + 4k; mouth_shape is k = 4, giving 2131230851 for its close_checked name.
   */
  public static final int beauty_type_control_cheekthin_level_close_checked = 2131230835;
  
  public static final int beauty_type_control_cheekthin_level_close_normal = 2131230836;
  
  public static final int beauty_type_control_cheekthin_level_open_checked = 2131230837;
  
  public static final int beauty_type_control_cheekthin_level_open_normal = 2131230838;
  
  public static final int beauty_type_control_chin_level_close_checked = 2131230839;
  
  public static final int beauty_type_control_chin_level_close_normal = 2131230840;
  
  public static final int beauty_type_control_chin_level_open_checked = 2131230841;
  
  public static final int beauty_type_control_chin_level_open_normal = 2131230842;
  
  public static final int beauty_type_control_enlarge_eye_level_close_checked = 2131230843;
  
  public static final int beauty_type_control_enlarge_eye_level_close_normal = 2131230844;
  
  public static final int beauty_type_control_enlarge_eye_level_open_checked = 2131230845;
  
  public static final int beauty_type_control_enlarge_eye_level_open_normal = 2131230846;
  
  public static final int beauty_type_control_forehead_level_close_checked = 2131230847;
  
  public static final int beauty_type_control_forehead_level_close_normal = 2131230848;
  
  public static final int beauty_type_control_forehead_level_open_checked = 2131230849;
  
  public static final int beauty_type_control_forehead_level_open_normal = 2131230850;
  
  public static final int beauty_type_control_mouth_shape_close_checked = 2131230851;
  
  public static final int beauty_type_control_mouth_shape_close_normal = 2131230852;
  
  public static final int beauty_type_control_mouth_shape_open_checked = 2131230853;
  
  public static final int beauty_type_control_mouth_shape_open_normal = 2131230854;
  
  public static final int beauty_type_control_thin_nose_level_close_checked = 2131230855;
  
  public static final int beauty_type_control_thin_nose_level_close_normal = 2131230856;
  
  public static final int beauty_type_control_thin_nose_level_open_checked = 2131230857;
  
  public static final int beauty_type_control_thin_nose_level_open_normal = 2131230858;
  
  /**
   * This name closes the first unbroken stretch at 2131230859. The next declaration,
   * bg_btn_back_to_previous, is 2131230869, so the nine values 2131230860 through 2131230868
   * belong to no name in this class.
   */
  public static final int bg_add_impress = 2131230859;
  
  /**
   * Eleven bg_btn_ names run consecutively from 2131230869 to 2131230879 (bg_btn_gift_lian). After
   * that the spacing breaks: bg_btn_goods_add is 2131230881 and bg_btn_goods_see is 2131230883,
   * each skipping one value, before four consecutive names resume at 2131230884 through
   * 2131230887.
   */
  public static final int bg_btn_back_to_previous = 2131230869;
  
  public static final int bg_btn_buy_guard = 2131230870;
  
  public static final int bg_btn_cancel = 2131230871;
  
  public static final int bg_btn_chat_charge = 2131230872;
  
  public static final int bg_btn_common_small = 2131230873;
  
  public static final int bg_btn_confirm = 2131230874;
  
  public static final int bg_btn_fed32e_5dp = 2131230875;
  
  public static final int bg_btn_follow = 2131230876;
  
  public static final int bg_btn_follow_2 = 2131230877;
  
  public static final int bg_btn_game = 2131230878;
  
  public static final int bg_btn_gift_lian = 2131230879;
  
  public static final int bg_btn_goods_add = 2131230881;
  
  public static final int bg_btn_goods_see = 2131230883;
  
  public static final int bg_btn_live_pk = 2131230884;
  
  public static final int bg_btn_pan_radio = 2131230885;
  
  public static final int bg_btn_pan_win = 2131230886;
  
  public static final int bg_btn_pri_chat = 2131230887;
  
  /**
   * Ten bg_chat_ names take 2131230897 through 2131230906, after a gap of nine values (2131230888
   * to 2131230896) following bg_btn_pri_chat. The two voice-record entries end the run at
   * 2131230905 for _0 and 2131230906 for _1.
   */
  public static final int bg_chat_btn_face = 2131230897;
  
  public static final int bg_chat_btn_voice = 2131230898;
  
  public static final int bg_chat_face_item = 2131230899;
  
  public static final int bg_chat_point = 2131230900;
  
  public static final int bg_chat_popup_window = 2131230901;
  
  public static final int bg_chat_red_pack = 2131230902;
  
  public static final int bg_chat_room_input = 2131230903;
  
  public static final int bg_chat_voice_input = 2131230904;
  
  public static final int bg_chat_voice_record_0 = 2131230905;
  
  public static final int bg_chat_voice_record_1 = 2131230906;
  
  /**
   * Each _0/_1 pair in this class sits on adjacent values with _1 one above _0: here 2131230909
   * and 2131230910, and likewise bg_guard_status at 2131230937/2131230938 and bg_reason_item at
   * 2131231057/2131231058. A digit suffix sorts ahead of any letter, so _0 and _1 stay next to
   * each other.
   */
  public static final int bg_coin_item_0 = 2131230909;
  
  public static final int bg_coin_item_1 = 2131230910;
  
  /**
   * bg_confirm_dialog and its option variant take 2131230912 and 2131230913; the bg_dialog family
   * then resumes at 2131230916 and runs seven consecutive values to 2131230922
   * (bg_dialog_related_live), leaving 2131230914, 2131230915 and 2131230911 without a name here.
   */
  public static final int bg_confirm_dialog = 2131230912;
  
  public static final int bg_confirm_dialog_option = 2131230913;
  
  /**
   * An unsuffixed name sorts before its suffixed variants because it is a prefix of them:
   * bg_dialog is 2131230916 and bg_dialog_2 is 2131230917, and the same rule places bg_btn_follow
   * at 2131230876 ahead of bg_btn_follow_2 at 2131230877.
   */
  public static final int bg_dialog = 2131230916;
  
  public static final int bg_dialog_2 = 2131230917;
  
  public static final int bg_dialog_chat_charge = 2131230918;
  
  public static final int bg_dialog_chat_charge_pay = 2131230919;
  
  public static final int bg_dialog_input = 2131230920;
  
  public static final int bg_dialog_music_top = 2131230921;
  
  public static final int bg_dialog_related_live = 2131230922;
  
  /**
   * bg_gift_list and bg_gift_luck_top take 2131230928 and 2131230929. The bg_guard names that
   * follow start at 2131230932 and run eight consecutive values to bg_guard_top at 2131230939,
   * with buy_top_1 and buy_top_2 on 2131230935 and 2131230936.
   */
  public static final int bg_gift_list = 2131230928;
  
  public static final int bg_gift_luck_top = 2131230929;
  
  public static final int bg_guard_btn_1 = 2131230932;
  
  public static final int bg_guard_btn_2 = 2131230933;
  
  public static final int bg_guard_btn_buy = 2131230934;
  
  public static final int bg_guard_buy_top_1 = 2131230935;
  
  public static final int bg_guard_buy_top_2 = 2131230936;
  
  public static final int bg_guard_status_0 = 2131230937;
  
  public static final int bg_guard_status_1 = 2131230938;
  
  public static final int bg_guard_top = 2131230939;
  
  /**
   * From here the values skip in small steps: 2131230942, 2131230943, then 2131230946 and
   * 2131230947 for the two lian/lina names, with 2131230944, 2131230945 and 2131230948 carried by
   * no declaration in this class.
   */
  public static final int bg_horizontal_progressbar = 2131230942;
  
  public static final int bg_input_danmu_switch = 2131230943;
  
  public static final int bg_lian_btn = 2131230946;
  
  public static final int bg_lina_touch = 2131230947;
  
  /**
   * bg_list_btn at 2131230949 starts a run of 74 consecutive values ending at
   * bg_live_user_draw_box_select_gift_un_select, 2131231022; the count checks out as 2131231022 −
   * 2131230949 + 1 = 74, one value per declaration in between.
   */
  public static final int bg_list_btn = 2131230949;
  
  public static final int bg_list_head = 2131230950;
  
  public static final int bg_live_anchor_avatar = 2131230951;
  
  public static final int bg_live_anchor_discontinue = 2131230952;
  
  public static final int bg_live_anchor_discontinue_restart_btn = 2131230953;
  
  public static final int bg_live_anchor_draw_box_empty_box = 2131230954;
  
  public static final int bg_live_anchor_draw_box_select_gift = 2131230955;
  
  public static final int bg_live_anchor_follow = 2131230956;
  
  public static final int bg_live_btn_shop = 2131230957;
  
  public static final int bg_live_chat_indicator = 2131230958;
  
  public static final int bg_live_chat_item = 2131230959;
  
  public static final int bg_live_chat_item_red_pack = 2131230960;
  
  public static final int bg_live_chat_rv = 2131230961;
  
  public static final int bg_live_cover = 2131230962;
  
  public static final int bg_live_cover_quality_select = 2131230963;
  
  public static final int bg_live_draw_box_entry_tip = 2131230964;
  
  public static final int bg_live_draw_box_record = 2131230965;
  
  public static final int bg_live_end = 2131230966;
  
  public static final int bg_live_follow_icon = 2131230967;
  
  public static final int bg_live_gift_choose = 2131230968;
  
  public static final int bg_live_gift_choose_1 = 2131230969;
  
  public static final int bg_live_gift_group = 2131230970;
  
  public static final int bg_live_gift_guard = 2131230971;
  
  public static final int bg_live_gift_hot = 2131230972;
  
  public static final int bg_live_gift_indicator = 2131230973;
  
  public static final int bg_live_gift_indicator_1 = 2131230974;
  
  public static final int bg_live_gift_item = 2131230975;
  
  public static final int bg_live_gift_item_1 = 2131230976;
  
  public static final int bg_live_gift_luck = 2131230977;
  
  public static final int bg_live_gift_luck_zhong = 2131230978;
  
  /**
   * The send family shows how a bare name and its numbered variants line up: bg_live_gift_send is
   * 2131230979, and _1, _2, _3 follow at 2131230980 to 2131230982, so for N from 1 to 3 the value
   * is 2131230979 + N. The choose pair follows the same rule at 2131230968 and 2131230969.
   */
  public static final int bg_live_gift_send = 2131230979;
  
  public static final int bg_live_gift_send_1 = 2131230980;
  
  public static final int bg_live_gift_send_2 = 2131230981;
  
  public static final int bg_live_gift_send_3 = 2131230982;
  
  public static final int bg_live_gift_tip = 2131230983;
  
  public static final int bg_live_goods_search = 2131230984;
  
  public static final int bg_live_hd_indicator = 2131230985;
  
  public static final int bg_live_icon = 2131230986;
  
  public static final int bg_live_input = 2131230987;
  
  public static final int bg_live_input_btn = 2131230988;
  
  public static final int bg_live_item = 2131230989;
  
  public static final int bg_live_link_mic = 2131230990;
  
  public static final int bg_live_pc_bottom_chat = 2131230991;
  
  public static final int bg_live_pc_chat_item = 2131230992;
  
  public static final int bg_live_pc_gift_mul_num_shadow = 2131230993;
  
  public static final int bg_live_pc_horizon_chat = 2131230994;
  
  public static final int bg_live_pc_quality_select_horizon = 2131230995;
  
  public static final int bg_live_pc_quality_select_vetical = 2131230996;
  
  public static final int bg_live_pc_steed_anim = 2131230997;
  
  public static final int bg_live_pc_steed_entry_tip = 2131230998;
  
  public static final int bg_live_pc_top_audience_num = 2131230999;
  
  public static final int bg_live_pc_top_follow = 2131231000;
  
  public static final int bg_live_pc_top_related_live = 2131231001;
  
  public static final int bg_live_pc_top_relative_back = 2131231002;
  
  public static final int bg_live_pk = 2131231003;
  
  public static final int bg_live_pk_search = 2131231004;
  
  public static final int bg_live_pk_time = 2131231005;
  
  public static final int bg_live_push_time = 2131231006;
  
  public static final int bg_live_quality_btn = 2131231007;
  
  public static final int bg_live_quality_selected = 2131231008;
  
  public static final int bg_live_quality_text_color = 2131231009;
  
  public static final int bg_live_quality_un_select = 2131231010;
  
  public static final int bg_live_ready_cover = 2131231011;
  
  public static final int bg_live_ready_location = 2131231012;
  
  public static final int bg_live_ready_open_anchor_btn = 2131231013;
  
  public static final int bg_live_star = 2131231014;
  
  public static final int bg_live_tx_pause = 2131231015;
  
  public static final int bg_live_user = 2131231016;
  
  public static final int bg_live_user_draw_box_gift = 2131231017;
  
  public static final int bg_live_user_draw_box_gift_des = 2131231018;
  
  public static final int bg_live_user_draw_box_gift_selected = 2131231019;
  
  public static final int bg_live_user_draw_box_gift_shadow = 2131231020;
  
  public static final int bg_live_user_draw_box_init_gift_state = 2131231021;
  
  public static final int bg_live_user_draw_box_select_gift_un_select = 2131231022;
  
  /**
   * 2131231023 is skipped before bg_load_failure at 2131231024; bg_loading_dialog follows at
   * 2131231025, and the thirteen bg_login_star names after it fill 2131231026 through 2131231038
   * without a break.
   */
  public static final int bg_load_failure = 2131231024;
  
  public static final int bg_loading_dialog = 2131231025;
  
  public static final int bg_login_star_anchor_chat = 2131231026;
  
  public static final int bg_login_star_anchor_gift_select_divider = 2131231027;
  
  public static final int bg_login_star_anchor_gift_select_titile = 2131231028;
  
  public static final int bg_login_star_anchor_gift_set_default_edit = 2131231029;
  
  public static final int bg_login_star_anchor_gift_title_edit = 2131231030;
  
  public static final int bg_login_star_anchor_winner_record = 2131231031;
  
  public static final int bg_login_star_confirm_btn = 2131231032;
  
  public static final int bg_login_star_count_down = 2131231033;
  
  public static final int bg_login_star_gift_num = 2131231034;
  
  public static final int bg_login_star_gift_selected = 2131231035;
  
  public static final int bg_login_star_gift_send_tip = 2131231036;
  
  public static final int bg_login_star_reward_bg = 2131231037;
  
  public static final int bg_login_star_reward_limit = 2131231038;
  
  /**
   * After bg_login_star_reward_limit at 2131231038 the next value is 2131231049, so ten values
   * (2131231039 to 2131231048) have no name here. bg_one_key_login_btn and bg_pan_btn follow at
   * 2131231050 and 2131231051, then 2131231052 and 2131231053 are skipped before
   * bg_push_time_point at 2131231054.
   */
  public static final int bg_music_view = 2131231049;
  
  public static final int bg_one_key_login_btn = 2131231050;
  
  public static final int bg_pan_btn = 2131231051;
  
  public static final int bg_push_time_point = 2131231054;
  
  public static final int bg_r4_ffd53c = 2131231055;
  
  public static final int bg_reason_item_0 = 2131231057;
  
  public static final int bg_reason_item_1 = 2131231058;
  
  /**
   * Ten consecutive values, 2131231059 through 2131231068, run from bg_red_pack_btn through
   * bg_search_input, covering the red-pack, redpack-send and red-point names in character order
   * ("red_" before "redp" because '_' sorts before 'p').
   */
  public static final int bg_red_pack_btn = 2131231059;
  
  public static final int bg_red_pack_btn_2 = 2131231060;
  
  public static final int bg_red_pack_check = 2131231061;
  
  public static final int bg_red_pack_countdown = 2131231062;
  
  public static final int bg_red_pack_edit = 2131231063;
  
  public static final int bg_red_point = 2131231064;
  
  public static final int bg_redpack_send = 2131231065;
  
  public static final int bg_redpack_send_btn = 2131231066;
  
  public static final int bg_redpack_send_warnning = 2131231067;
  
  public static final int bg_search_input = 2131231068;
  
  /**
   * bg_search_input_3 is 2131231070, two above bg_search_input at 2131231068; 2131231069 is
   * declared nowhere in this class, so the suffix 3 does not equal the distance from the bare
   * name.
   */
  public static final int bg_search_input_3 = 2131231070;
  
  /**
   * The values widen here: 2131231077, 2131231082 and 2131231083, then a jump of twenty to
   * bg_white_round at 2131231103, leaving 2131231084 through 2131231102 without a name in this
   * class.
   */
  public static final int bg_sign_bouns_reward = 2131231077;
  
  public static final int bg_tip_dual_face = 2131231082;
  
  public static final int bg_toast = 2131231083;
  
  public static final int bg_white_round = 2131231103;
  
  public static final int black_background = 2131231104;
  
  public static final int bluebird = 2131231105;
  
  public static final int btn_reload = 2131231109;
  
  /**
   * The c-prefixed names sort character by character, not numerically: c4_color_main (2131231122)
   * comes after the three c25_ names (2131231119 to 2131231121) because '4' is greater than '2',
   * although 4 is less than 25. The same holds for c6_ at 2131231124 and c8_ at 2131231127.
   */
  public static final int c16_c5c5c5 = 2131231112;
  
  public static final int c18_f5f6f7 = 2131231114;
  
  public static final int c20_llll = 2131231116;
  
  public static final int c24_gradient_main_enable = 2131231118;
  
  public static final int c25_color_black = 2131231119;
  
  public static final int c25_color_main = 2131231120;
  
  public static final int c25_color_yellow = 2131231121;
  
  public static final int c4_color_main = 2131231122;
  
  public static final int c6_white = 2131231124;
  
  public static final int c8_gradient_main_enable = 2131231127;
  
  /**
   * The check_ names take 2131231131 and then 2131231133 through 2131231135 for the three
   * contribute periods, which sort as day, month, week by letter, then 2131231139 and 2131231141;
   * 2131231132, 2131231136 to 2131231138 and 2131231140 are skipped.
   */
  public static final int check_attention = 2131231131;
  
  public static final int check_contribute_day = 2131231133;
  
  public static final int check_contribute_month = 2131231134;
  
  public static final int check_contribute_week = 2131231135;
  
  public static final int check_text_eaebed_47b1fd = 2131231139;
  
  /**
   * From check_text_fff_212121 at 2131231141 the values run without a skip through
   * design_snackbar_background at 2131231278: 138 declarations on 138 consecutive values, since
   * 2131231278 − 2131231141 + 1 = 138.
   */
  public static final int check_text_fff_212121 = 2131231141;
  
  public static final int check_text_fff_999 = 2131231142;
  
  public static final int chri1 = 2131231143;
  
  public static final int circle_black = 2131231144;
  
  public static final int control_filter_select = 2131231145;
  
  public static final int cucc_login_bg = 2131231146;
  
  public static final int cucc_login_bg_ctc = 2131231147;
  
  public static final int cucc_login_bg_gray = 2131231148;
  
  public static final int cucc_oauth_anim_loading_dialog = 2131231149;
  
  public static final int cucc_oauth_cursor = 2131231150;
  
  public static final int cucc_oauth_loading_bg = 2131231151;
  
  public static final int cucc_selector_button_ctc = 2131231152;
  
  public static final int cucc_selector_button_cucc = 2131231153;
  
  public static final int daisypig = 2131231154;
  
  /**
   * The seven bailiang names take 2131231155 through 2131231161, so bailiangN = 2131231154 + N;
   * bailiang4 gives 2131231158. The single-digit suffixes keep character order equal to numeric
   * order within this set.
   */
  public static final int demo_icon_bailiang1 = 2131231155;
  
  public static final int demo_icon_bailiang2 = 2131231156;
  
  public static final int demo_icon_bailiang3 = 2131231157;
  
  public static final int demo_icon_bailiang4 = 2131231158;
  
  public static final int demo_icon_bailiang5 = 2131231159;
  
  public static final int demo_icon_bailiang6 = 2131231160;
  
  public static final int demo_icon_bailiang7 = 2131231161;
  
  /**
   * Each feature stem with nor, nor_open, sel and sel_open variants takes four consecutive values
   * in that order, so for any such stem sel_open − nor = 3. Buffing runs 2131231162 to 2131231165;
   * dark_circles, after cancel and contrast at 2131231166 and 2131231167, runs 2131231168 to
   * 2131231171.
   */
  public static final int demo_icon_buffing_nor = 2131231162;
  
  public static final int demo_icon_buffing_nor_open = 2131231163;
  
  public static final int demo_icon_buffing_sel = 2131231164;
  
  public static final int demo_icon_buffing_sel_open = 2131231165;
  
  public static final int demo_icon_cancel = 2131231166;
  
  public static final int demo_icon_contrast = 2131231167;
  
  public static final int demo_icon_dark_circles_nor = 2131231168;
  
  public static final int demo_icon_dark_circles_nor_open = 2131231169;
  
  public static final int demo_icon_dark_circles_sel = 2131231170;
  
  public static final int demo_icon_dark_circles_sel_open = 2131231171;
  
  public static final int demo_icon_eye_angle_nor = 2131231172;
  
  public static final int demo_icon_eye_angle_nor_open = 2131231173;
  
  public static final int demo_icon_eye_angle_sel = 2131231174;
  
  public static final int demo_icon_eye_angle_sel_open = 2131231175;
  
  public static final int demo_icon_eye_distance_nor = 2131231176;
  
  public static final int demo_icon_eye_distance_nor_open = 2131231177;
  
  public static final int demo_icon_eye_distance_sel = 2131231178;
  
  public static final int demo_icon_eye_distance_sel_open = 2131231179;
  
  /**
   * The eight fennen names take 2131231180 through 2131231187, so fennenN = 2131231179 + N;
   * fennen8 is 2131231179 + 8 = 2131231187.
   */
  public static final int demo_icon_fennen1 = 2131231180;
  
  public static final int demo_icon_fennen2 = 2131231181;
  
  public static final int demo_icon_fennen3 = 2131231182;
  
  public static final int demo_icon_fennen4 = 2131231183;
  
  public static final int demo_icon_fennen5 = 2131231184;
  
  public static final int demo_icon_fennen6 = 2131231185;
  
  public static final int demo_icon_fennen7 = 2131231186;
  
  public static final int demo_icon_fennen8 = 2131231187;
  
  /**
   * Character order puts gexing10 and gexing11 between gexing1 and gexing2: gexing1 is 2131231188,
   * gexing10 is 2131231189, gexing11 is 2131231190, and gexing2 through gexing9 follow at
   * 2131231191 to 2131231198. For N from 2 to 9 the value is 2131231189 + N, a formula that fails
   * for 1, 10 and 11.
   */
  public static final int demo_icon_gexing1 = 2131231188;
  
  public static final int demo_icon_gexing10 = 2131231189;
  
  public static final int demo_icon_gexing11 = 2131231190;
  
  public static final int demo_icon_gexing2 = 2131231191;
  
  public static final int demo_icon_gexing3 = 2131231192;
  
  public static final int demo_icon_gexing4 = 2131231193;
  
  public static final int demo_icon_gexing5 = 2131231194;
  
  public static final int demo_icon_gexing6 = 2131231195;
  
  public static final int demo_icon_gexing7 = 2131231196;
  
  public static final int demo_icon_gexing8 = 2131231197;
  
  public static final int demo_icon_gexing9 = 2131231198;
  
  /**
   * The five heibai names take 2131231199 through 2131231203, so heibaiN = 2131231198 + N; here a
   * single digit suffix keeps the order numeric.
   */
  public static final int demo_icon_heibai1 = 2131231199;
  
  public static final int demo_icon_heibai2 = 2131231200;
  
  public static final int demo_icon_heibai3 = 2131231201;
  
  public static final int demo_icon_heibai4 = 2131231202;
  
  public static final int demo_icon_heibai5 = 2131231203;
  
  /**
   * The lengsediao set repeats the gexing ordering: 1 at 2131231204, 10 at 2131231205, 11 at
   * 2131231206, then 2 through 9 at 2131231207 to 2131231214, so lengsediaoN = 2131231205 + N only
   * for N from 2 to 9; lengsediao9 gives 2131231214.
   */
  public static final int demo_icon_lengsediao1 = 2131231204;
  
  public static final int demo_icon_lengsediao10 = 2131231205;
  
  public static final int demo_icon_lengsediao11 = 2131231206;
  
  public static final int demo_icon_lengsediao2 = 2131231207;
  
  public static final int demo_icon_lengsediao3 = 2131231208;
  
  public static final int demo_icon_lengsediao4 = 2131231209;
  
  public static final int demo_icon_lengsediao5 = 2131231210;
  
  public static final int demo_icon_lengsediao6 = 2131231211;
  
  public static final int demo_icon_lengsediao7 = 2131231212;
  
  public static final int demo_icon_lengsediao8 = 2131231213;
  
  public static final int demo_icon_lengsediao9 = 2131231214;
  
  public static final int demo_icon_little_face_nor = 2131231215;
  
  public static final int demo_icon_little_face_nor_open = 2131231216;
  
  public static final int demo_icon_little_face_sel = 2131231217;
  
  public static final int demo_icon_little_face_sel_open = 2131231218;
  
  public static final int demo_icon_narrow_face_nor = 2131231219;
  
  public static final int demo_icon_narrow_face_nor_open = 2131231220;
  
  public static final int demo_icon_narrow_face_sel = 2131231221;
  
  public static final int demo_icon_narrow_face_sel_open = 2131231222;
  
  /**
   * The eight natural names take 2131231223 through 2131231230 (naturalN = 2131231222 + N), and
   * the three nuansediao names follow at 2131231231 to 2131231233 (nuansediaoN = 2131231230 + N).
   */
  public static final int demo_icon_natural_1 = 2131231223;
  
  public static final int demo_icon_natural_2 = 2131231224;
  
  public static final int demo_icon_natural_3 = 2131231225;
  
  public static final int demo_icon_natural_4 = 2131231226;
  
  public static final int demo_icon_natural_5 = 2131231227;
  
  public static final int demo_icon_natural_6 = 2131231228;
  
  public static final int demo_icon_natural_7 = 2131231229;
  
  public static final int demo_icon_natural_8 = 2131231230;
  
  public static final int demo_icon_nuansediao1 = 2131231231;
  
  public static final int demo_icon_nuansediao2 = 2131231232;
  
  public static final int demo_icon_nuansediao3 = 2131231233;
  
  public static final int demo_icon_open_eyes_nor = 2131231234;
  
  public static final int demo_icon_open_eyes_nor_open = 2131231235;
  
  public static final int demo_icon_open_eyes_sel = 2131231236;
  
  public static final int demo_icon_open_eyes_sel_open = 2131231237;
  
  public static final int demo_icon_proboscis_nor = 2131231238;
  
  public static final int demo_icon_proboscis_nor_open = 2131231239;
  
  public static final int demo_icon_proboscis_sel = 2131231240;
  
  public static final int demo_icon_proboscis_sel_open = 2131231241;
  
  /**
   * demo_icon_recover_open at 2131231242 has no nor or sel siblings; it sits between the proboscis
   * set (2131231238 to 2131231241) and the shrinking set (2131231243 to 2131231246), so the
   * shrinking set starts one value later than it would without it.
   */
  public static final int demo_icon_recover_open = 2131231242;
  
  public static final int demo_icon_shrinking_nor = 2131231243;
  
  public static final int demo_icon_shrinking_nor_open = 2131231244;
  
  public static final int demo_icon_shrinking_sel = 2131231245;
  
  public static final int demo_icon_shrinking_sel_open = 2131231246;
  
  public static final int demo_icon_smile_mouth_nor = 2131231247;
  
  public static final int demo_icon_smile_mouth_nor_open = 2131231248;
  
  public static final int demo_icon_smile_mouth_sel = 2131231249;
  
  public static final int demo_icon_smile_mouth_sel_open = 2131231250;
  
  /**
   * The eight texture_gray names take 2131231251 through 2131231258, so texture_grayN = 2131231250
   * + N. The v and wrinkle four-variant sets that follow keep the nor, nor_open, sel, sel_open
   * spacing at 2131231259 and 2131231263.
   */
  public static final int demo_icon_texture_gray1 = 2131231251;
  
  public static final int demo_icon_texture_gray2 = 2131231252;
  
  public static final int demo_icon_texture_gray3 = 2131231253;
  
  public static final int demo_icon_texture_gray4 = 2131231254;
  
  public static final int demo_icon_texture_gray5 = 2131231255;
  
  public static final int demo_icon_texture_gray6 = 2131231256;
  
  public static final int demo_icon_texture_gray7 = 2131231257;
  
  public static final int demo_icon_texture_gray8 = 2131231258;
  
  public static final int demo_icon_v_nor = 2131231259;
  
  public static final int demo_icon_v_nor_open = 2131231260;
  
  public static final int demo_icon_v_sel = 2131231261;
  
  public static final int demo_icon_v_sel_open = 2131231262;
  
  public static final int demo_icon_wrinkle_nor = 2131231263;
  
  public static final int demo_icon_wrinkle_nor_open = 2131231264;
  
  public static final int demo_icon_wrinkle_sel = 2131231265;
  
  public static final int demo_icon_wrinkle_sel_open = 2131231266;
  
  /**
   * The six xiaoqingxin names take 2131231267 through 2131231272 (xiaoqingxinN = 2131231266 + N),
   * which ends the demo_icon_ names; the six design_ names continue the same run at 2131231273 to
   * 2131231278.
   */
  public static final int demo_icon_xiaoqingxin1 = 2131231267;
  
  public static final int demo_icon_xiaoqingxin2 = 2131231268;
  
  public static final int demo_icon_xiaoqingxin3 = 2131231269;
  
  public static final int demo_icon_xiaoqingxin4 = 2131231270;
  
  public static final int demo_icon_xiaoqingxin5 = 2131231271;
  
  public static final int demo_icon_xiaoqingxin6 = 2131231272;
  
  public static final int design_bottom_navigation_item_background = 2131231273;
  
  public static final int design_fab_background = 2131231274;
  
  public static final int design_ic_visibility = 2131231275;
  
  public static final int design_ic_visibility_off = 2131231276;
  
  public static final int design_password_eye = 2131231277;
  
  public static final int design_snackbar_background = 2131231278;
  
  /**
   * After design_snackbar_background at 2131231278 the value 2131231279 is skipped; the three
   * dialog_ names take 2131231280 to 2131231282, then 2131231283 through 2131231288 are skipped
   * before effect_select at 2131231289.
   */
  public static final int dialog_guard_anchor_bg = 2131231280;
  
  public static final int dialog_live_guard_buy_success_bg = 2131231281;
  
  public static final int dialog_loading = 2131231282;
  
  public static final int effect_select = 2131231289;
  
  /**
   * The 103 face_ names are consecutive, so face_NNN = 2131231290 + NNN: face_050 = 2131231340 and
   * face_103 = 2131231393. Three-digit zero padding keeps character order equal to numeric order,
   * unlike the gexing set, so this formula holds for every member. 2131231290 itself belongs to no
   * name here.
   */
  public static final int face_001 = 2131231291;
  
  public static final int face_002 = 2131231292;
  
  public static final int face_003 = 2131231293;
  
  public static final int face_004 = 2131231294;
  
  public static final int face_005 = 2131231295;
  
  public static final int face_006 = 2131231296;
  
  public static final int face_007 = 2131231297;
  
  public static final int face_008 = 2131231298;
  
  public static final int face_009 = 2131231299;
  
  public static final int face_010 = 2131231300;
  
  public static final int face_011 = 2131231301;
  
  public static final int face_012 = 2131231302;
  
  public static final int face_013 = 2131231303;
  
  public static final int face_014 = 2131231304;
  
  public static final int face_015 = 2131231305;
  
  public static final int face_016 = 2131231306;
  
  public static final int face_017 = 2131231307;
  
  public static final int face_018 = 2131231308;
  
  public static final int face_019 = 2131231309;
  
  public static final int face_020 = 2131231310;
  
  public static final int face_021 = 2131231311;
  
  public static final int face_022 = 2131231312;
  
  public static final int face_023 = 2131231313;
  
  public static final int face_024 = 2131231314;
  
  public static final int face_025 = 2131231315;
  
  public static final int face_026 = 2131231316;
  
  public static final int face_027 = 2131231317;
  
  public static final int face_028 = 2131231318;
  
  public static final int face_029 = 2131231319;
  
  public static final int face_030 = 2131231320;
  
  public static final int face_031 = 2131231321;
  
  public static final int face_032 = 2131231322;
  
  public static final int face_033 = 2131231323;
  
  public static final int face_034 = 2131231324;
  
  public static final int face_035 = 2131231325;
  
  public static final int face_036 = 2131231326;
  
  public static final int face_037 = 2131231327;
  
  public static final int face_038 = 2131231328;
  
  public static final int face_039 = 2131231329;
  
  public static final int face_040 = 2131231330;
  
  public static final int face_041 = 2131231331;
  
  public static final int face_042 = 2131231332;
  
  public static final int face_043 = 2131231333;
  
  public static final int face_044 = 2131231334;
  
  public static final int face_045 = 2131231335;
  
  public static final int face_046 = 2131231336;
  
  public static final int face_047 = 2131231337;
  
  public static final int face_048 = 2131231338;
  
  public static final int face_049 = 2131231339;
  
  public static final int face_050 = 2131231340;
  
  public static final int face_051 = 2131231341;
  
  public static final int face_052 = 2131231342;
  
  public static final int face_053 = 2131231343;
  
  public static final int face_054 = 2131231344;
  
  public static final int face_055 = 2131231345;
  
  public static final int face_056 = 2131231346;
  
  public static final int face_057 = 2131231347;
  
  public static final int face_058 = 2131231348;
  
  public static final int face_059 = 2131231349;
  
  public static final int face_060 = 2131231350;
  
  public static final int face_061 = 2131231351;
  
  public static final int face_062 = 2131231352;
  
  public static final int face_063 = 2131231353;
  
  public static final int face_064 = 2131231354;
  
  public static final int face_065 = 2131231355;
  
  public static final int face_066 = 2131231356;
  
  public static final int face_067 = 2131231357;
  
  public static final int face_068 = 2131231358;
  
  public static final int face_069 = 2131231359;
  
  public static final int face_070 = 2131231360;
  
  public static final int face_071 = 2131231361;
  
  public static final int face_072 = 2131231362;
  
  public static final int face_073 = 2131231363;
  
  public static final int face_074 = 2131231364;
  
  public static final int face_075 = 2131231365;
  
  public static final int face_076 = 2131231366;
  
  public static final int face_077 = 2131231367;
  
  public static final int face_078 = 2131231368;
  
  public static final int face_079 = 2131231369;
  
  public static final int face_080 = 2131231370;
  
  public static final int face_081 = 2131231371;
  
  public static final int face_082 = 2131231372;
  
  public static final int face_083 = 2131231373;
  
  public static final int face_084 = 2131231374;
  
  public static final int face_085 = 2131231375;
  
  public static final int face_086 = 2131231376;
  
  public static final int face_087 = 2131231377;
  
  public static final int face_088 = 2131231378;
  
  public static final int face_089 = 2131231379;
  
  public static final int face_090 = 2131231380;
  
  public static final int face_091 = 2131231381;
  
  public static final int face_092 = 2131231382;
  
  public static final int face_093 = 2131231383;
  
  public static final int face_094 = 2131231384;
  
  public static final int face_095 = 2131231385;
  
  public static final int face_096 = 2131231386;
  
  public static final int face_097 = 2131231387;
  
  public static final int face_098 = 2131231388;
  
  public static final int face_099 = 2131231389;
  
  public static final int face_100 = 2131231390;
  
  public static final int face_101 = 2131231391;
  
  public static final int face_102 = 2131231392;
  
  public static final int face_103 = 2131231393;
  
  /**
   * The run begun at face_001 continues unbroken after face_103 through ic_back_white at
   * 2131231403: 113 declarations on 113 consecutive values, since 2131231403 − 2131231291 + 1 =
   * 113.
   */
  public static final int fashi = 2131231394;
  
  public static final int fenhudie = 2131231395;
  
  public static final int gaoshiqing = 2131231396;
  
  public static final int gradient_00000000_cc000000 = 2131231397;
  
  public static final int gradient_00000000_cc000000_2 = 2131231398;
  
  public static final int gray_radius = 2131231399;
  
  public static final int home_registered_present = 2131231400;
  
  public static final int ic_attention_add = 2131231401;
  
  public static final int ic_back_to_previ = 2131231402;
  
  public static final int ic_back_white = 2131231403;
  
  /**
   * The three contribute-ranking names take 2131231405 to 2131231407 after 2131231404 is skipped,
   * so ic_contribute_ranking_N = 2131231404 + N.
   */
  public static final int ic_contribute_ranking_1 = 2131231405;
  
  public static final int ic_contribute_ranking_2 = 2131231406;
  
  public static final int ic_contribute_ranking_3 = 2131231407;
  
  /**
   * The four danmu names sort off, off_1, on, on_1 and take 2131231408 to 2131231411; comparing
   * "of" with "on" settles the order before the suffix is reached, so each bare name sits directly
   * before its _1 variant.
   */
  public static final int ic_danmu_off = 2131231408;
  
  public static final int ic_danmu_off_1 = 2131231409;
  
  public static final int ic_danmu_on = 2131231410;
  
  public static final int ic_danmu_on_1 = 2131231411;
  
  public static final int ic_delete_all = 2131231412;
  
  public static final int ic_delete_selector = 2131231413;
  
  public static final int ic_follow_heart = 2131231414;
  
  /**
   * ic_full_screen at 2131231416 follows a skip of 2131231415; six names then run to ic_live_msg
   * at 2131231422, two values are skipped before ic_live_pop_close1 at 2131231425, and ic_luck_big
   * lands on 2131231430 after ic_live_share at 2131231427.
   */
  public static final int ic_full_screen = 2131231416;
  
  public static final int ic_guard_hor = 2131231417;
  
  public static final int ic_gxb = 2131231418;
  
  public static final int ic_gxb_right = 2131231419;
  
  public static final int ic_link_mic = 2131231420;
  
  public static final int ic_live_danmu = 2131231421;
  
  public static final int ic_live_msg = 2131231422;
  
  public static final int ic_live_pop_close1 = 2131231425;
  
  public static final int ic_live_renshu = 2131231426;
  
  public static final int ic_live_share = 2131231427;
  
  public static final int ic_luck_big = 2131231430;
  
  /**
   * The three chip names take 2131231432 to 2131231434, ic_orientation 2131231436, then five names
   * run to 2131231441; the redpack radio pair (2131231438, 2131231439) and time pair (2131231440,
   * 2131231441) each hold 1 below 2.
   */
  public static final int ic_mtrl_chip_checked_black = 2131231432;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231433;
  
  public static final int ic_mtrl_chip_close_circle = 2131231434;
  
  public static final int ic_orientation = 2131231436;
  
  public static final int ic_pay_success = 2131231437;
  
  public static final int ic_redpack_radio1 = 2131231438;
  
  public static final int ic_redpack_radio2 = 2131231439;
  
  public static final int ic_redpack_time1 = 2131231440;
  
  public static final int ic_redpack_time2 = 2131231441;
  
  public static final int ic_user_home_dynamic_delete = 2131231443;
  
  public static final int ic_user_home_msg = 2131231445;
  
  public static final int icon_anchor_definition = 2131231446;
  
  public static final int icon_anchor_share2 = 2131231447;
  
  /**
   * The arrow-right variants show a missing step: icon_arrow_right is 2131231448, there is no _2,
   * 2131231449 is skipped, and _3 and _4 take 2131231450 and 2131231451. The suffix 3 therefore
   * sits two values, not three, above the bare name.
   */
  public static final int icon_arrow_right = 2131231448;
  
  public static final int icon_arrow_right_3 = 2131231450;
  
  public static final int icon_arrow_right_4 = 2131231451;
  
  /**
   * The three avatar names take 2131231453 to 2131231455 and icon_back 2131231456; the next
   * declaration, icon_btn_location, is 2131231464, so the seven values 2131231457 to 2131231463
   * belong to no name here.
   */
  public static final int icon_avatar_login_placeholder = 2131231453;
  
  public static final int icon_avatar_placeholder = 2131231454;
  
  public static final int icon_avatar_test = 2131231455;
  
  public static final int icon_back = 2131231456;
  
  public static final int icon_btn_location = 2131231464;
  
  public static final int icon_cash_radio_0 = 2131231470;
  
  public static final int icon_cash_radio_1 = 2131231471;
  
  /**
   * icon_chat_add at 2131231473 starts 21 consecutive values ending at icon_coin_wrap_1,
   * 2131231493; the count holds as 2131231493 − 2131231473 + 1 = 21, spanning the chat, check and
   * coin names.
   */
  public static final int icon_chat_add = 2131231473;
  
  public static final int icon_chat_charge_pay_1 = 2131231474;
  
  public static final int icon_chat_face = 2131231475;
  
  public static final int icon_chat_follow_close = 2131231476;
  
  public static final int icon_chat_keyboard = 2131231477;
  
  public static final int icon_chat_more_camera = 2131231478;
  
  public static final int icon_chat_more_img = 2131231479;
  
  public static final int icon_chat_more_location = 2131231480;
  
  public static final int icon_chat_more_voice = 2131231481;
  
  public static final int icon_chat_msg_warn = 2131231482;
  
  public static final int icon_chat_right_more = 2131231483;
  
  public static final int icon_chat_user = 2131231484;
  
  public static final int icon_chat_voice = 2131231485;
  
  public static final int icon_chat_voice_close = 2131231486;
  
  public static final int icon_chat_voice_input = 2131231487;
  
  public static final int icon_check_0 = 2131231488;
  
  public static final int icon_check_1 = 2131231489;
  
  public static final int icon_checked = 2131231490;
  
  public static final int icon_checked_none = 2131231491;
  
  public static final int icon_coin_select = 2131231492;
  
  public static final int icon_coin_wrap_1 = 2131231493;
  
  /**
   * icon_data_empty at 2131231497 follows a skip of 2131231494 to 2131231496;
   * icon_dialog_charge_close takes 2131231498, 2131231499 is skipped, and from icon_down_arrow at
   * 2131231500 ten values run unbroken to icon_gift_prize_pool_6 at 2131231510.
   */
  public static final int icon_data_empty = 2131231497;
  
  public static final int icon_dialog_charge_close = 2131231498;
  
  public static final int icon_down_arrow = 2131231500;
  
  public static final int icon_effect_down = 2131231501;
  
  public static final int icon_face_delete = 2131231502;
  
  public static final int icon_gift_luck_1 = 2131231503;
  
  public static final int icon_gift_price = 2131231504;
  
  /**
   * The six prize-pool names take 2131231505 through 2131231510, so icon_gift_prize_pool_N =
   * 2131231504 + N; pool_4 is 2131231508.
   */
  public static final int icon_gift_prize_pool_1 = 2131231505;
  
  public static final int icon_gift_prize_pool_2 = 2131231506;
  
  public static final int icon_gift_prize_pool_3 = 2131231507;
  
  public static final int icon_gift_prize_pool_4 = 2131231508;
  
  public static final int icon_gift_prize_pool_5 = 2131231509;
  
  public static final int icon_gift_prize_pool_6 = 2131231510;
  
  /**
   * The four guard-buy names carry two digits and sort as 0_0, 0_1, 1_0, 1_1, so value =
   * 2131231514 + 2a + b for suffix a_b. For 1_0 that gives 2131231514 + 2 + 0 = 2131231516,
   * matching the declaration.
   */
  public static final int icon_guard_buy_0_0 = 2131231514;
  
  public static final int icon_guard_buy_0_1 = 2131231515;
  
  public static final int icon_guard_buy_1_0 = 2131231516;
  
  public static final int icon_guard_buy_1_1 = 2131231517;
  
  public static final int icon_guard_buy_top = 2131231518;
  
  /**
   * The guard top and type pairs take 2131231519 to 2131231522 with each _1 one above its _0;
   * 2131231523 to 2131231526 are then skipped before icon_link_mic.
   */
  public static final int icon_guard_top_0 = 2131231519;
  
  public static final int icon_guard_top_1 = 2131231520;
  
  public static final int icon_guard_type_0 = 2131231521;
  
  public static final int icon_guard_type_1 = 2131231522;
  
  /**
   * icon_link_mic at 2131231527 starts the longest unbroken stretch among the icon_ names: 121
   * consecutive values through icon_live_shop at 2131231647, since 2131231647 − 2131231527 + 1 =
   * 121.
   */
  public static final int icon_link_mic = 2131231527;
  
  public static final int icon_live_admin_delete = 2131231528;
  
  public static final int icon_live_beauty_1 = 2131231529;
  
  public static final int icon_live_chat = 2131231530;
  
  public static final int icon_live_chat_guard_1 = 2131231531;
  
  public static final int icon_live_chat_guard_2 = 2131231532;
  
  public static final int icon_live_chat_liang = 2131231533;
  
  public static final int icon_live_chat_m = 2131231534;
  
  public static final int icon_live_chat_vip = 2131231535;
  
  public static final int icon_live_close = 2131231536;
  
  public static final int icon_live_close_2 = 2131231537;
  
  public static final int icon_live_close_3 = 2131231538;
  
  /**
   * The danmu pair takes 2131231539 and 2131231540 and the func pair 2131231541 and 2131231542;
   * "danmu" sorts before "func", so the two pairs abut with no value between.
   */
  public static final int icon_live_danmu_0 = 2131231539;
  
  public static final int icon_live_danmu_1 = 2131231540;
  
  public static final int icon_live_func_0 = 2131231541;
  
  public static final int icon_live_func_1 = 2131231542;
  
  public static final int icon_live_func_beauty = 2131231543;
  
  public static final int icon_live_func_camera = 2131231544;
  
  public static final int icon_live_func_flash = 2131231545;
  
  public static final int icon_live_func_flash_1 = 2131231546;
  
  public static final int icon_live_func_game = 2131231547;
  
  public static final int icon_live_func_lm = 2131231548;
  
  public static final int icon_live_func_lm1 = 2131231549;
  
  public static final int icon_live_func_music = 2131231550;
  
  public static final int icon_live_func_privacy = 2131231551;
  
  public static final int icon_live_func_privacy2 = 2131231552;
  
  public static final int icon_live_func_rp = 2131231553;
  
  public static final int icon_live_func_share = 2131231554;
  
  public static final int icon_live_gift = 2131231555;
  
  public static final int icon_live_gift_1 = 2131231556;
  
  public static final int icon_live_gift_2 = 2131231557;
  
  public static final int icon_live_gift_3 = 2131231558;
  
  /**
   * Character order places anim_10 first at 2131231559, before anim_3 at 2131231560; anim_3
   * through anim_9 follow consecutively, so anim_N = 2131231557 + N for N from 3 to 9 (anim_5 =
   * 2131231562), while anim_10 breaks that formula. No anim_1 or anim_2 is declared.
   */
  public static final int icon_live_gift_anim_10 = 2131231559;
  
  public static final int icon_live_gift_anim_3 = 2131231560;
  
  public static final int icon_live_gift_anim_4 = 2131231561;
  
  public static final int icon_live_gift_anim_5 = 2131231562;
  
  public static final int icon_live_gift_anim_6 = 2131231563;
  
  public static final int icon_live_gift_anim_7 = 2131231564;
  
  public static final int icon_live_gift_anim_8 = 2131231565;
  
  public static final int icon_live_gift_anim_9 = 2131231566;
  
  /**
   * The ten continuous_count names take 2131231567 through 2131231576, so continuous_count_N =
   * 2131231567 + N. The plain count_ set starts directly after, at 2131231577, because
   * "continuous" sorts before "count_".
   */
  public static final int icon_live_gift_continuous_count_0 = 2131231567;
  
  public static final int icon_live_gift_continuous_count_1 = 2131231568;
  
  public static final int icon_live_gift_continuous_count_2 = 2131231569;
  
  public static final int icon_live_gift_continuous_count_3 = 2131231570;
  
  public static final int icon_live_gift_continuous_count_4 = 2131231571;
  
  public static final int icon_live_gift_continuous_count_5 = 2131231572;
  
  public static final int icon_live_gift_continuous_count_6 = 2131231573;
  
  public static final int icon_live_gift_continuous_count_7 = 2131231574;
  
  public static final int icon_live_gift_continuous_count_8 = 2131231575;
  
  public static final int icon_live_gift_continuous_count_9 = 2131231576;
  
  /**
   * The ten count_ digits take 2131231577 through 2131231586, so icon_live_gift_count_N =
   * 2131231577 + N; count_7 gives 2131231584. Any offset arithmetic on these must stay within 0 to
   * 9, since the next value belongs to icon_live_gift_guard.
   */
  public static final int icon_live_gift_count_0 = 2131231577;
  
  public static final int icon_live_gift_count_1 = 2131231578;
  
  public static final int icon_live_gift_count_2 = 2131231579;
  
  public static final int icon_live_gift_count_3 = 2131231580;
  
  public static final int icon_live_gift_count_4 = 2131231581;
  
  public static final int icon_live_gift_count_5 = 2131231582;
  
  public static final int icon_live_gift_count_6 = 2131231583;
  
  public static final int icon_live_gift_count_7 = 2131231584;
  
  public static final int icon_live_gift_count_8 = 2131231585;
  
  public static final int icon_live_gift_count_9 = 2131231586;
  
  public static final int icon_live_gift_guard = 2131231587;
  
  public static final int icon_live_gift_hao = 2131231588;
  
  public static final int icon_live_gift_hot = 2131231589;
  
  /**
   * The bare lian name takes 2131231590, lian_0 2131231591 and lian_1 2131231592, so here the _0
   * variant is one above the bare name, not equal to it.
   */
  public static final int icon_live_gift_lian = 2131231590;
  
  public static final int icon_live_gift_lian_0 = 2131231591;
  
  public static final int icon_live_gift_lian_1 = 2131231592;
  
  /**
   * The ten lian_btn_count digits take 2131231593 through 2131231602 (2131231593 + N), and _wa
   * follows at 2131231603, one above count_9, because a letter sorts after every digit.
   */
  public static final int icon_live_gift_lian_btn_count_0 = 2131231593;
  
  public static final int icon_live_gift_lian_btn_count_1 = 2131231594;
  
  public static final int icon_live_gift_lian_btn_count_2 = 2131231595;
  
  public static final int icon_live_gift_lian_btn_count_3 = 2131231596;
  
  public static final int icon_live_gift_lian_btn_count_4 = 2131231597;
  
  public static final int icon_live_gift_lian_btn_count_5 = 2131231598;
  
  public static final int icon_live_gift_lian_btn_count_6 = 2131231599;
  
  public static final int icon_live_gift_lian_btn_count_7 = 2131231600;
  
  public static final int icon_live_gift_lian_btn_count_8 = 2131231601;
  
  public static final int icon_live_gift_lian_btn_count_9 = 2131231602;
  
  public static final int icon_live_gift_lian_btn_count_wa = 2131231603;
  
  public static final int icon_live_gift_luck = 2131231604;
  
  public static final int icon_live_gift_zs = 2131231605;
  
  public static final int icon_live_goods = 2131231606;
  
  public static final int icon_live_goods_1 = 2131231607;
  
  public static final int icon_live_goods_add = 2131231608;
  
  public static final int icon_live_jin_guang = 2131231609;
  
  /**
   * The six light names take 2131231610 through 2131231615, so icon_live_light_N = 2131231609 + N;
   * light_6 gives 2131231615.
   */
  public static final int icon_live_light_1 = 2131231610;
  
  public static final int icon_live_light_2 = 2131231611;
  
  public static final int icon_live_light_3 = 2131231612;
  
  public static final int icon_live_light_4 = 2131231613;
  
  public static final int icon_live_light_5 = 2131231614;
  
  public static final int icon_live_light_6 = 2131231615;
  
  public static final int icon_live_link_mic = 2131231616;
  
  public static final int icon_live_link_mic_1 = 2131231617;
  
  public static final int icon_live_msg = 2131231618;
  
  /**
   * The ten pc_gift_count digits take 2131231619 through 2131231628, so icon_live_pc_gift_count_N
   * = 2131231619 + N, and icon_live_pc_gift_x follows at 2131231629, again after the digits.
   */
  public static final int icon_live_pc_gift_count_0 = 2131231619;
  
  public static final int icon_live_pc_gift_count_1 = 2131231620;
  
  public static final int icon_live_pc_gift_count_2 = 2131231621;
  
  public static final int icon_live_pc_gift_count_3 = 2131231622;
  
  public static final int icon_live_pc_gift_count_4 = 2131231623;
  
  public static final int icon_live_pc_gift_count_5 = 2131231624;
  
  public static final int icon_live_pc_gift_count_6 = 2131231625;
  
  public static final int icon_live_pc_gift_count_7 = 2131231626;
  
  public static final int icon_live_pc_gift_count_8 = 2131231627;
  
  public static final int icon_live_pc_gift_count_9 = 2131231628;
  
  public static final int icon_live_pc_gift_x = 2131231629;
  
  public static final int icon_live_pk = 2131231630;
  
  public static final int icon_live_pk_result_ping = 2131231631;
  
  public static final int icon_live_pk_result_win = 2131231632;
  
  public static final int icon_live_ready_add = 2131231633;
  
  public static final int icon_live_ready_camera = 2131231634;
  
  public static final int icon_live_ready_close = 2131231635;
  
  public static final int icon_live_ready_location_0 = 2131231636;
  
  public static final int icon_live_ready_location_1 = 2131231637;
  
  public static final int icon_live_ready_room_type = 2131231638;
  
  public static final int icon_live_record_pause = 2131231639;
  
  public static final int icon_live_record_play = 2131231640;
  
  public static final int icon_live_red_pack = 2131231641;
  
  public static final int icon_live_search = 2131231642;
  
  public static final int icon_live_search_back = 2131231643;
  
  /**
   * The send pair takes 2131231644 and 2131231645; after icon_live_shop at 2131231647 the value
   * 2131231648 is skipped, so icon_live_star lands on 2131231649.
   */
  public static final int icon_live_send_0 = 2131231644;
  
  public static final int icon_live_send_1 = 2131231645;
  
  public static final int icon_live_share = 2131231646;
  
  public static final int icon_live_shop = 2131231647;
  
  public static final int icon_live_star = 2131231649;
  
  public static final int icon_live_title_laba = 2131231650;
  
  /**
   * The room-type names form four stems (normal, pay, pwd, time) with _1 and _2 each, on
   * 2131231651 through 2131231658, so value = 2131231651 + 2k + (suffix − 1) with k counted from 0
   * in that order; pwd_2 gives 2131231651 + 4 + 1 = 2131231656.
   */
  public static final int icon_live_type_normal_1 = 2131231651;
  
  public static final int icon_live_type_normal_2 = 2131231652;
  
  public static final int icon_live_type_pay_1 = 2131231653;
  
  public static final int icon_live_type_pay_2 = 2131231654;
  
  public static final int icon_live_type_pwd_1 = 2131231655;
  
  public static final int icon_live_type_pwd_2 = 2131231656;
  
  public static final int icon_live_type_time_1 = 2131231657;
  
  public static final int icon_live_type_time_2 = 2131231658;
  
  /**
   * No icon_live_user_4 is declared and no value is left for it: _3 is 2131231661 and _5 is
   * 2131231662. So the value is 2131231658 + N for N from 1 to 3 but 2131231657 + N for N from 5
   * to 8; _8 gives 2131231665.
   */
  public static final int icon_live_user_1 = 2131231659;
  
  public static final int icon_live_user_2 = 2131231660;
  
  public static final int icon_live_user_3 = 2131231661;
  
  public static final int icon_live_user_5 = 2131231662;
  
  public static final int icon_live_user_6 = 2131231663;
  
  public static final int icon_live_user_7 = 2131231664;
  
  public static final int icon_live_user_8 = 2131231665;
  
  /**
   * The three user_list names take 2131231668 to 2131231670 after 2131231666 and 2131231667 are
   * skipped, so icon_live_user_list_N = 2131231667 + N; icon_location_marker follows at
   * 2131231671.
   */
  public static final int icon_live_user_list_1 = 2131231668;
  
  public static final int icon_live_user_list_2 = 2131231669;
  
  public static final int icon_live_user_list_3 = 2131231670;
  
  public static final int icon_location_marker = 2131231671;
  
  /**
   * The four login icons take 2131231673 to 2131231676 after 2131231672 is skipped; the next
   * declaration, icon_main_search, is 2131231696, so nineteen values (2131231677 to 2131231695)
   * belong to no name here.
   */
  public static final int icon_login_fb = 2131231673;
  
  public static final int icon_login_qq = 2131231674;
  
  public static final int icon_login_tt = 2131231675;
  
  public static final int icon_login_wx = 2131231676;
  
  public static final int icon_main_search = 2131231696;
  
  /**
   * icon_pan_02 through icon_pan_09 take 2131231738 through 2131231745, so icon_pan_NN =
   * 2131231736 + NN; no icon_pan_01 is declared, and forty-one values (2131231697 to 2131231737)
   * lie between icon_main_search and this name.
   */
  public static final int icon_pan_02 = 2131231738;
  
  public static final int icon_pan_03 = 2131231739;
  
  public static final int icon_pan_04 = 2131231740;
  
  public static final int icon_pan_05 = 2131231741;
  
  public static final int icon_pan_06 = 2131231742;
  
  public static final int icon_pan_07 = 2131231743;
  
  public static final int icon_pan_08 = 2131231744;
  
  public static final int icon_pan_09 = 2131231745;
  
  public static final int icon_pop_report = 2131231746;
  
  public static final int icon_private_letter = 2131231747;
  
  /**
   * The bare icon_red_pack is 2131231750 and _1 through _9 follow, so icon_red_pack_N = 2131231750
   * + N; _6 gives 2131231756. The two btn digits come next at 2131231760 and 2131231761, after
   * 2131231748 and 2131231749 were skipped before the bare name.
   */
  public static final int icon_red_pack = 2131231750;
  
  public static final int icon_red_pack_1 = 2131231751;
  
  public static final int icon_red_pack_2 = 2131231752;
  
  public static final int icon_red_pack_3 = 2131231753;
  
  public static final int icon_red_pack_4 = 2131231754;
  
  public static final int icon_red_pack_5 = 2131231755;
  
  public static final int icon_red_pack_6 = 2131231756;
  
  public static final int icon_red_pack_7 = 2131231757;
  
  public static final int icon_red_pack_8 = 2131231758;
  
  public static final int icon_red_pack_9 = 2131231759;
  
  public static final int icon_red_pack_btn_0 = 2131231760;
  
  public static final int icon_red_pack_btn_1 = 2131231761;
  
  /**
   * The two sex names take 2131231767 and 2131231770, leaving 2131231768 and 2131231769 without a
   * name here; icon_share_fb_1 then starts at 2131231771.
   */
  public static final int icon_sex_female_1 = 2131231767;
  
  public static final int icon_sex_male_1 = 2131231770;
  
  /**
   * Each share family holds four consecutive values for suffixes 1 to 4: fb 2131231771, pyq
   * 2131231776 (after icon_share_link at 2131231775), qq 2131231780, qzone 2131231784, tt
   * 2131231788. The wx family starts at 2131231796, not 2131231792, so four values separate tt_4
   * from wx_1.
   */
  public static final int icon_share_fb_1 = 2131231771;
  
  public static final int icon_share_fb_2 = 2131231772;
  
  public static final int icon_share_fb_3 = 2131231773;
  
  public static final int icon_share_fb_4 = 2131231774;
  
  public static final int icon_share_link = 2131231775;
  
  public static final int icon_share_pyq_1 = 2131231776;
  
  public static final int icon_share_pyq_2 = 2131231777;
  
  public static final int icon_share_pyq_3 = 2131231778;
  
  public static final int icon_share_pyq_4 = 2131231779;
  
  public static final int icon_share_qq_1 = 2131231780;
  
  public static final int icon_share_qq_2 = 2131231781;
  
  public static final int icon_share_qq_3 = 2131231782;
  
  public static final int icon_share_qq_4 = 2131231783;
  
  public static final int icon_share_qzone_1 = 2131231784;
  
  public static final int icon_share_qzone_2 = 2131231785;
  
  public static final int icon_share_qzone_3 = 2131231786;
  
  public static final int icon_share_qzone_4 = 2131231787;
  
  public static final int icon_share_tt_1 = 2131231788;
  
  public static final int icon_share_tt_2 = 2131231789;
  
  public static final int icon_share_tt_3 = 2131231790;
  
  public static final int icon_share_tt_4 = 2131231791;
  
  public static final int icon_share_wx_1 = 2131231796;
  
  public static final int icon_share_wx_2 = 2131231797;
  
  public static final int icon_share_wx_3 = 2131231798;
  
  public static final int icon_share_wx_4 = 2131231799;
  
  /**
   * The user-home names take 2131231802, 2131231806, 2131231807 and 2131231810, with the follow
   * pair holding _0 one below _1; after icon_user_home_msg the next declaration is 2131231874, so
   * 63 values belong to no name here.
   */
  public static final int icon_user_dialog_home = 2131231802;
  
  public static final int icon_user_home_follow_0 = 2131231806;
  
  public static final int icon_user_home_follow_1 = 2131231807;
  
  public static final int icon_user_home_msg = 2131231810;
  
  /**
   * The voice names take 2131231874 to 2131231876 for left and 2131231877 to 2131231879 for right,
   * so right_N = left_N + 3; the run continues unbroken through login_icon_logo at 2131231887.
   */
  public static final int icon_voice_left_1 = 2131231874;
  
  public static final int icon_voice_left_2 = 2131231875;
  
  public static final int icon_voice_left_3 = 2131231876;
  
  public static final int icon_voice_right_1 = 2131231877;
  
  public static final int icon_voice_right_2 = 2131231878;
  
  public static final int icon_voice_right_3 = 2131231879;
  
  public static final int lanhudie = 2131231880;
  
  public static final int line_live_guard_buy_seccess_left = 2131231881;
  
  public static final int line_live_guard_buy_seccess_right = 2131231882;
  
  public static final int live_bg_giftnum_80 = 2131231883;
  
  public static final int live_pk_blue = 2131231884;
  
  public static final int live_pk_red = 2131231885;
  
  public static final int loading = 2131231886;
  
  public static final int login_icon_logo = 2131231887;
  
  /**
   * Here the sequence skips several values: mtrl_snackbar_background at 2131231895 and
   * mtrl_tabs_default_indicator at 2131231896, then nav_icon_close at 2131231900 and
   * navigation_empty_icon at 2131231902, after which 32 values run unbroken from 2131231903 to
   * pk19 at 2131231934.
   */
  public static final int mtrl_snackbar_background = 2131231895;
  
  public static final int mtrl_tabs_default_indicator = 2131231896;
  
  public static final int nav_icon_close = 2131231900;
  
  public static final int navigation_empty_icon = 2131231902;
  
  public static final int no_track_face = 2131231903;
  
  /**
   * The twelve notification names take 2131231904 through 2131231915;
   * notify_panel_notification_icon_bg ends the set at 2131231915 because "notify" sorts after
   * "notification".
   */
  public static final int notification_action_background = 2131231904;
  
  public static final int notification_bg = 2131231905;
  
  public static final int notification_bg_low = 2131231906;
  
  public static final int notification_bg_low_normal = 2131231907;
  
  public static final int notification_bg_low_pressed = 2131231908;
  
  public static final int notification_bg_normal = 2131231909;
  
  public static final int notification_bg_normal_pressed = 2131231910;
  
  public static final int notification_icon_background = 2131231911;
  
  public static final int notification_template_icon_bg = 2131231912;
  
  public static final int notification_template_icon_low_bg = 2131231913;
  
  public static final int notification_tile_bg = 2131231914;
  
  public static final int notify_panel_notification_icon_bg = 2131231915;
  
  /**
   * The nineteen pk names take 2131231916 through 2131231934, so pkNN = 2131231915 + NN; pk12
   * gives 2131231927. Two-digit zero padding keeps character order numeric here, so the formula
   * holds for every member.
   */
  public static final int pk01 = 2131231916;
  
  public static final int pk02 = 2131231917;
  
  public static final int pk03 = 2131231918;
  
  public static final int pk04 = 2131231919;
  
  public static final int pk05 = 2131231920;
  
  public static final int pk06 = 2131231921;
  
  public static final int pk07 = 2131231922;
  
  public static final int pk08 = 2131231923;
  
  public static final int pk09 = 2131231924;
  
  public static final int pk10 = 2131231925;
  
  public static final int pk11 = 2131231926;
  
  public static final int pk12 = 2131231927;
  
  public static final int pk13 = 2131231928;
  
  public static final int pk14 = 2131231929;
  
  public static final int pk15 = 2131231930;
  
  public static final int pk16 = 2131231931;
  
  public static final int pk17 = 2131231932;
  
  public static final int pk18 = 2131231933;
  
  public static final int pk19 = 2131231934;
  
  /**
   * radio_live_ready_class takes 2131231936; sdlu follows at 2131231940, after 2131231937 to
   * 2131231939 are skipped, and the select_ names begin at 2131231941 with further single skips at
   * 2131231945, 2131231953, 2131231955 to 2131231957, 2131231959 and 2131231960.
   */
  public static final int radio_live_ready_class = 2131231936;
  
  public static final int sdlu = 2131231940;
  
  public static final int select_attention = 2131231941;
  
  public static final int select_attention_c12 = 2131231942;
  
  public static final int select_danmu = 2131231943;
  
  public static final int select_danmu_1 = 2131231944;
  
  public static final int select_live_anchor_draw_box_list_toggle = 2131231946;
  
  public static final int select_live_pc_quality_select_horizon = 2131231947;
  
  public static final int select_live_pc_quality_select_vertical = 2131231948;
  
  public static final int select_live_pc_quality_text_horizon = 2131231949;
  
  public static final int select_live_pc_quality_text_vertical = 2131231950;
  
  public static final int select_live_ready_sub_class_bg = 2131231951;
  
  public static final int select_live_ready_sub_class_text_color = 2131231952;
  
  public static final int select_login_star_anchor_gift_name = 2131231954;
  
  public static final int select_redpack_radio = 2131231958;
  
  /**
   * From select_text_fff_999 at 2131231961 the values run unbroken through the two selector_ names
   * and all 74 ssdk_ names to ssdk_weibo_empty_failed at 2131232037: 77 consecutive values, since
   * 2131232037 − 2131231961 + 1 = 77.
   */
  public static final int select_text_fff_999 = 2131231961;
  
  public static final int selector_login_star_anchor_active_time = 2131231962;
  
  public static final int selector_login_star_anchor_time_select_textview = 2131231963;
  
  public static final int ssdk_auth_title_back = 2131231964;
  
  public static final int ssdk_back_arr = 2131231965;
  
  public static final int ssdk_checkboxed = 2131231966;
  
  public static final int ssdk_country_back_arrow = 2131231967;
  
  public static final int ssdk_country_cl_divider = 2131231968;
  
  public static final int ssdk_country_clear_search = 2131231969;
  
  public static final int ssdk_country_search_icon = 2131231970;
  
  public static final int ssdk_country_sharesdk_icon = 2131231971;
  
  public static final int ssdk_exception_icon = 2131231972;
  
  public static final int ssdk_identify_icon = 2131231973;
  
  public static final int ssdk_input_bg_focus = 2131231974;
  
  public static final int ssdk_left_back = 2131231975;
  
  public static final int ssdk_load_dot_white = 2131231976;
  
  public static final int ssdk_loading = 2131231977;
  
  public static final int ssdk_logo = 2131231978;
  
  public static final int ssdk_mobile_logo = 2131231979;
  
  public static final int ssdk_oks_classic_accountkit = 2131231980;
  
  public static final int ssdk_oks_classic_alipay = 2131231981;
  
  public static final int ssdk_oks_classic_alipaymoments = 2131231982;
  
  public static final int ssdk_oks_classic_bluetooth = 2131231983;
  
  public static final int ssdk_oks_classic_check_checked = 2131231984;
  
  public static final int ssdk_oks_classic_check_default = 2131231985;
  
  public static final int ssdk_oks_classic_cmcc = 2131231986;
  
  public static final int ssdk_oks_classic_dingding = 2131231987;
  
  public static final int ssdk_oks_classic_douban = 2131231988;
  
  public static final int ssdk_oks_classic_dropbox = 2131231989;
  
  public static final int ssdk_oks_classic_email = 2131231990;
  
  public static final int ssdk_oks_classic_evernote = 2131231991;
  
  public static final int ssdk_oks_classic_facebook = 2131231992;
  
  public static final int ssdk_oks_classic_facebookmessenger = 2131231993;
  
  public static final int ssdk_oks_classic_flickr = 2131231994;
  
  public static final int ssdk_oks_classic_foursquare = 2131231995;
  
  public static final int ssdk_oks_classic_googleplus = 2131231996;
  
  public static final int ssdk_oks_classic_instagram = 2131231997;
  
  public static final int ssdk_oks_classic_instapaper = 2131231998;
  
  public static final int ssdk_oks_classic_kaixin = 2131231999;
  
  public static final int ssdk_oks_classic_kakaostory = 2131232000;
  
  public static final int ssdk_oks_classic_kakaotalk = 2131232001;
  
  public static final int ssdk_oks_classic_laiwang = 2131232002;
  
  public static final int ssdk_oks_classic_laiwangmoments = 2131232003;
  
  public static final int ssdk_oks_classic_line = 2131232004;
  
  public static final int ssdk_oks_classic_linkedin = 2131232005;
  
  public static final int ssdk_oks_classic_meipai = 2131232006;
  
  public static final int ssdk_oks_classic_mingdao = 2131232007;
  
  public static final int ssdk_oks_classic_pinterest = 2131232008;
  
  /**
   * Character order places platform_cell_back (2131232009) before the two platfrom_ names
   * (2131232010, 2131232011), since 'o' sorts before 'r'; the names are spelled differently, so a
   * lookup by name must use each spelling as declared.
   */
  public static final int ssdk_oks_classic_platform_cell_back = 2131232009;
  
  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2131232010;
  
  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2131232011;
  
  public static final int ssdk_oks_classic_pocket = 2131232012;
  
  public static final int ssdk_oks_classic_progressbar = 2131232013;
  
  public static final int ssdk_oks_classic_qq = 2131232014;
  
  public static final int ssdk_oks_classic_qzone = 2131232015;
  
  public static final int ssdk_oks_classic_reddit = 2131232016;
  
  public static final int ssdk_oks_classic_renren = 2131232017;
  
  public static final int ssdk_oks_classic_shortmessage = 2131232018;
  
  public static final int ssdk_oks_classic_sinaweibo = 2131232019;
  
  public static final int ssdk_oks_classic_telecom = 2131232020;
  
  public static final int ssdk_oks_classic_telegram = 2131232021;
  
  public static final int ssdk_oks_classic_tencentweibo = 2131232022;
  
  public static final int ssdk_oks_classic_tumblr = 2131232023;
  
  public static final int ssdk_oks_classic_twitter = 2131232024;
  
  public static final int ssdk_oks_classic_vkontakte = 2131232025;
  
  public static final int ssdk_oks_classic_wechat = 2131232026;
  
  public static final int ssdk_oks_classic_wechatfavorite = 2131232027;
  
  public static final int ssdk_oks_classic_wechatmoments = 2131232028;
  
  public static final int ssdk_oks_classic_whatsapp = 2131232029;
  
  public static final int ssdk_oks_classic_yixin = 2131232030;
  
  public static final int ssdk_oks_classic_yixinmoments = 2131232031;
  
  public static final int ssdk_oks_classic_youdao = 2131232032;
  
  public static final int ssdk_oks_classic_youtube = 2131232033;
  
  public static final int ssdk_oks_ptr_ptr = 2131232034;
  
  public static final int ssdk_title_div = 2131232035;
  
  public static final int ssdk_weibo_common_shadow_top = 2131232036;
  
  public static final int ssdk_weibo_empty_failed = 2131232037;
  
  /**
   * After ssdk_weibo_empty_failed at 2131232037 the next value is 2131232049, so eleven values
   * (2131232038 to 2131232048) belong to no name here; from tiger the run is unbroken through
   * umcsdk_uncheck_image at 2131232084, 36 consecutive values.
   */
  public static final int tiger = 2131232049;
  
  public static final int tiger_bai = 2131232050;
  
  public static final int tiger_huang = 2131232051;
  
  public static final int title_btn_classification = 2131232052;
  
  public static final int tooltip_frame_dark = 2131232053;
  
  public static final int tooltip_frame_light = 2131232054;
  
  /**
   * The twelve ucrop names take 2131232055 through 2131232066 in character order, which places
   * ucrop_vector_loader before ucrop_vector_loader_animated, the bare name again preceding its
   * longer variant.
   */
  public static final int ucrop_ic_angle = 2131232055;
  
  public static final int ucrop_ic_crop = 2131232056;
  
  public static final int ucrop_ic_cross = 2131232057;
  
  public static final int ucrop_ic_done = 2131232058;
  
  public static final int ucrop_ic_next = 2131232059;
  
  public static final int ucrop_ic_reset = 2131232060;
  
  public static final int ucrop_ic_rotate = 2131232061;
  
  public static final int ucrop_ic_scale = 2131232062;
  
  public static final int ucrop_shadow_upside = 2131232063;
  
  public static final int ucrop_vector_ic_crop = 2131232064;
  
  public static final int ucrop_vector_loader = 2131232065;
  
  public static final int ucrop_vector_loader_animated = 2131232066;
  
  /**
   * The eighteen umcsdk names take 2131232067 through 2131232084; the login-button and sms sets
   * each sort their states alphabetically (normal, press, unable), at 2131232074 to 2131232076 and
   * 2131232080 to 2131232082.
   */
  public static final int umcsdk_check_image = 2131232067;
  
  public static final int umcsdk_exception_bg = 2131232068;
  
  public static final int umcsdk_exception_icon = 2131232069;
  
  public static final int umcsdk_get_smscode_btn_bg = 2131232070;
  
  public static final int umcsdk_load_complete_w = 2131232071;
  
  public static final int umcsdk_load_dot_white = 2131232072;
  
  public static final int umcsdk_login_btn_bg = 2131232073;
  
  public static final int umcsdk_login_btn_normal = 2131232074;
  
  public static final int umcsdk_login_btn_press = 2131232075;
  
  public static final int umcsdk_login_btn_unable = 2131232076;
  
  public static final int umcsdk_mobile_logo = 2131232077;
  
  public static final int umcsdk_return_bg = 2131232078;
  
  public static final int umcsdk_shape_input = 2131232079;
  
  public static final int umcsdk_sms_normal = 2131232080;
  
  public static final int umcsdk_sms_press = 2131232081;
  
  public static final int umcsdk_sms_unable = 2131232082;
  
  public static final int umcsdk_toast_bg = 2131232083;
  
  public static final int umcsdk_uncheck_image = 2131232084;
  
  /**
   * white_radius at 2131232086 follows a skip of 2131232085; from here fourteen values run
   * unbroken through xq_live_draw_box_entry_bg at 2131232099, including the eleven
   * xq_live_anchor_draw_box and related names from 2131232089.
   */
  public static final int white_radius = 2131232086;
  
  public static final int wobushi = 2131232087;
  
  public static final int xiongmao = 2131232088;
  
  public static final int xq_live_anchor_draw_box_gift_empty_box = 2131232089;
  
  public static final int xq_live_anchor_draw_box_gift_high_line = 2131232090;
  
  public static final int xq_live_anchor_draw_box_gift_result_btn = 2131232091;
  
  public static final int xq_live_anchor_draw_box_list_bg = 2131232092;
  
  public static final int xq_live_anchor_draw_box_list_close_btn = 2131232093;
  
  public static final int xq_live_anchor_draw_box_list_open_box_btn = 2131232094;
  
  public static final int xq_live_anchor_draw_box_list_open_btn = 2131232095;
  
  public static final int xq_live_audience_quality = 2131232096;
  
  public static final int xq_live_charge_give_background = 2131232097;
  
  public static final int xq_live_charge_nav_icon_back_icon = 2131232098;
  
  public static final int xq_live_draw_box_entry_bg = 2131232099;
  
  /**
   * The login-star xq_ names skip values between them: 2131232100 and 2131232101 precede
   * xq_live_login_star_entry_icon at 2131232102, the confirm background takes 2131232103, and
   * 2131232104 is skipped before the start-title background at 2131232105.
   */
  public static final int xq_live_login_star_entry_icon = 2131232102;
  
  public static final int xq_live_login_star_gift_confirm_bg = 2131232103;
  
  public static final int xq_live_login_start_title_bg = 2131232105;
  
  /**
   * Sixteen values (2131232106 to 2131232121) are skipped before xq_live_pc_active_pan_btn at
   * 2131232122; eighteen consecutive values then run through xq_live_sub_class_select_icon at
   * 2131232139.
   */
  public static final int xq_live_pc_active_pan_btn = 2131232122;
  
  public static final int xq_live_pc_bg = 2131232123;
  
  public static final int xq_live_pc_full_screen_btn = 2131232124;
  
  public static final int xq_live_pc_gift_dialog_money_icon = 2131232125;
  
  public static final int xq_live_pc_gift_pan_btn = 2131232126;
  
  public static final int xq_live_pc_more_pan_btn = 2131232127;
  
  public static final int xq_live_pc_no_badge = 2131232128;
  
  public static final int xq_live_pc_room_close_icon = 2131232129;
  
  public static final int xq_live_pc_share_icon = 2131232130;
  
  public static final int xq_live_pc_system_notice_icon = 2131232131;
  
  public static final int xq_live_pc_top_contribution_icon = 2131232132;
  
  public static final int xq_live_pc_video_pause_btn = 2131232133;
  
  public static final int xq_live_pc_video_play_btn = 2131232134;
  
  public static final int xq_live_pc_video_refresh_btn = 2131232135;
  
  public static final int xq_live_ready_cover_icon = 2131232136;
  
  public static final int xq_live_ready_room_type_icon = 2131232137;
  
  public static final int xq_live_star_meteor_bg = 2131232138;
  
  public static final int xq_live_sub_class_select_icon = 2131232139;
  
  /**
   * After 2131232140 is skipped, thirty consecutive values run from xq_live_user_draw_box_bg at
   * 2131232141 through xq_login_star_un_select_gift_bg at 2131232170, covering the remaining xq_
   * names in character order.
   */
  public static final int xq_live_user_draw_box_bg = 2131232141;
  
  public static final int xq_live_user_draw_box_bottom = 2131232142;
  
  public static final int xq_live_user_draw_box_btn = 2131232143;
  
  public static final int xq_live_user_draw_box_close = 2131232144;
  
  public static final int xq_live_user_draw_box_gift_put_box_btn = 2131232145;
  
  public static final int xq_live_user_draw_box_init_bg = 2131232146;
  
  public static final int xq_live_user_draw_box_list_bg = 2131232147;
  
  public static final int xq_live_user_draw_box_list_open = 2131232148;
  
  public static final int xq_live_user_draw_box_open = 2131232149;
  
  public static final int xq_live_user_draw_box_record_back = 2131232150;
  
  public static final int xq_live_user_draw_box_record_bg = 2131232151;
  
  public static final int xq_live_user_draw_box_reward = 2131232152;
  
  public static final int xq_live_user_draw_box_role = 2131232153;
  
  public static final int xq_live_user_draw_box_select_box_close = 2131232154;
  
  public static final int xq_live_user_draw_box_select_close_btn = 2131232155;
  
  public static final int xq_live_user_draw_box_select_title = 2131232156;
  
  public static final int xq_live_user_draw_box_state = 2131232157;
  
  public static final int xq_login_star_anchor_active_time_select = 2131232158;
  
  public static final int xq_login_star_anchor_active_time_un_select = 2131232159;
  
  public static final int xq_login_star_anchor_end_info_bg = 2131232160;
  
  public static final int xq_login_star_anchor_end_user_bg = 2131232161;
  
  public static final int xq_login_star_anchor_gift_select = 2131232162;
  
  public static final int xq_login_star_anchor_join_and_record_bg = 2131232163;
  
  public static final int xq_login_star_anchor_record_back = 2131232164;
  
  public static final int xq_login_star_anchor_select_gift_btn = 2131232165;
  
  public static final int xq_login_star_anchor_set_gift_bg = 2131232166;
  
  public static final int xq_login_star_gift_selected_bg = 2131232167;
  
  public static final int xq_login_star_gift_send_bg = 2131232168;
  
  public static final int xq_login_star_result_bg = 2131232169;
  
  public static final int xq_login_star_un_select_gift_bg = 2131232170;
  
  /**
   * xueqiu_lm_fu takes 2131232174 after 2131232171 to 2131232173 are skipped; the three yd names
   * then end the table, and yd_left at 2131232177 is the highest value declared in this class.
   */
  public static final int xueqiu_lm_fu = 2131232174;
  
  public static final int yd_checkbox_checked = 2131232175;
  
  public static final int yd_checkbox_unchecked = 2131232176;
  
  public static final int yd_left = 2131232177;
  
  /**
   * The only constructor is private and nothing in the class calls it, so no instance is created
   * through ordinary code; every field is static and needs none.
   */
  private R$drawable() {}
}
