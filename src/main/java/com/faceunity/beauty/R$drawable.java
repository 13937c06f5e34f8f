/*
 * Holds a fixed table of drawable identifiers: each public static final int field pairs a drawable
 * name with a distinct int, and other code names a drawable by reading one of these fields. The
 * fields carry no behavior and share no mutable state, so there is no call order to respect.
 * Values rise strictly as the names rise in character order, from _xpopup_round3_bg at 2131230726
 * to yd_left at 2131232177, with gaps where no field is declared. Each field is a constant
 * variable under the Java language rules, so classes reading it have the number fixed into them
 * when they are compiled, and a changed value reaches them only after they are recompiled.
 */
package com.faceunity.beauty;

/**
 * The class is final and its only constructor is private, so it works purely as a namespace of
 * constants that nothing can subclass or instantiate. Under the Java language rules, reading one
 * of these constant fields does not trigger initialization of this class, so a lookup costs
 * nothing beyond the inlined number.
 */
public final class R$drawable {
  /**
   * The three _xpopup entries come first and take the lowest values, 2131230726 to 2131230728,
   * because the underscore character sorts before every lowercase letter in character order.
   */
  public static final int _xpopup_round3_bg = 2131230726;

  public static final int _xpopup_round3_dark_bg = 2131230727;

  public static final int _xpopup_shadow = 2131230728;

  /**
   * The 84 abc_ entries from here through abc_vector_test fill every value from 2131230729 to
   * 2131230812 with no gap, since 2131230812 minus 2131230729 plus one is 84.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;

  public static final int abc_action_bar_item_background_material = 2131230730;

  public static final int abc_btn_borderless_material = 2131230731;

  public static final int abc_btn_check_material = 2131230732;

  /**
   * Numeric suffixes are ordered as text, not as numbers; this works here only because both
   * suffixes have the same width, so _000 gets 2131230733 and _015 gets 2131230734.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

  public static final int abc_btn_colored_material = 2131230735;

  public static final int abc_btn_default_mtrl_shape = 2131230736;

  public static final int abc_btn_radio_material = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  /**
   * The five-digit suffixes _00001 and _00012 compare character by character and have equal width,
   * so their values, 2131230740 and 2131230741, follow the numeric order.
   */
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
   * The star sizes 16dp, 36dp and 48dp get 2131230760, 2131230761 and 2131230762. The star_half_
   * entries follow at 2131230763 because the letter b in black sorts before the letter h in half.
   */
  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  /**
   * Dark and light variants appear as adjacent pairs with dark first, because d sorts before l.
   * For example, holo_dark is 2131230767 and holo_light is 2131230768.
   */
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

  /**
   * The gap starts here: abc_vector_test is 2131230812 and anim_loading is 2131230815, so
   * 2131230813 and 2131230814 belong to no field in this class. Nothing can treat the whole table
   * as one dense range.
   */
  public static final int anim_loading = 2131230815;

  public static final int avd_hide_password = 2131230816;

  public static final int avd_show_password = 2131230817;

  public static final int baozi = 2131230818;

  /**
   * Each beauty_skin_control feature takes four consecutive values in the order close_checked,
   * close_normal, open_checked, open_normal, because close sorts before open and checked sorts
   * before normal. For bright_eyes this gives 2131230819 through 2131230822.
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
   * The beauty_type_control block keeps the same four-state order for six features, which is 24
   * values from 2131230835 to 2131230858. Together with the 16 skin entries before it, the beauty_
   * prefix covers 2131230819 to 2131230858 without a break.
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
   * The values jump from 2131230858 to 2131230872, so the thirteen values between them are absent.
   * The bg_ entries that follow are also not contiguous: 2131230873 is followed by 2131230876.
   */
  public static final int bg_btn_chat_charge = 2131230872;

  public static final int bg_btn_common_small = 2131230873;

  public static final int bg_btn_follow = 2131230876;

  public static final int bg_btn_follow_2 = 2131230877;

  public static final int bg_chat_btn_face = 2131230897;

  public static final int bg_chat_face_item = 2131230899;

  /**
   * Two-state pairs with suffixes _0 and _1 always sit at adjacent values, here 2131230909 and
   * 2131230910. The same holds for bg_reason_item, icon_cash_radio, icon_check and
   * icon_user_home_follow.
   */
  public static final int bg_coin_item_0 = 2131230909;

  public static final int bg_coin_item_1 = 2131230910;

  public static final int bg_confirm_dialog = 2131230912;

  public static final int bg_confirm_dialog_option = 2131230913;

  public static final int bg_dialog = 2131230916;

  public static final int bg_dialog_2 = 2131230917;

  public static final int bg_dialog_chat_charge = 2131230918;

  public static final int bg_dialog_chat_charge_pay = 2131230919;

  public static final int bg_dialog_input = 2131230920;

  public static final int bg_horizontal_progressbar = 2131230942;

  public static final int bg_list_btn = 2131230949;

  public static final int bg_list_head = 2131230950;

  public static final int bg_live_chat_indicator = 2131230958;

  /**
   * bg_live_chat_indicator is 2131230958 and bg_load_failure is 2131231024, a stretch of 65 values
   * with no field in this class.
   */
  public static final int bg_load_failure = 2131231024;

  public static final int bg_loading_dialog = 2131231025;

  public static final int bg_one_key_login_btn = 2131231050;

  public static final int bg_reason_item_0 = 2131231057;

  public static final int bg_reason_item_1 = 2131231058;

  public static final int bg_red_point = 2131231064;

  public static final int bg_tip_dual_face = 2131231082;

  public static final int bg_toast = 2131231083;

  public static final int black_background = 2131231104;

  public static final int bluebird = 2131231105;

  public static final int btn_reload = 2131231109;

  /**
   * The c-prefixed entries show text ordering overriding numeric order: c24 and c25 take
   * 2131231118 to 2131231121, and c4 comes after them at 2131231122 because the character 2 sorts
   * before 4. c6 at 2131231124 and c8 at 2131231127 leave gaps.
   */
  public static final int c24_gradient_main_enable = 2131231118;

  public static final int c25_color_black = 2131231119;

  public static final int c25_color_main = 2131231120;

  public static final int c25_color_yellow = 2131231121;

  public static final int c4_color_main = 2131231122;

  public static final int c6_white = 2131231124;

  public static final int c8_gradient_main_enable = 2131231127;

  public static final int check_attention = 2131231131;

  public static final int check_text_eaebed_47b1fd = 2131231139;

  public static final int chri1 = 2131231143;

  public static final int control_filter_select = 2131231145;

  /**
   * The eight cucc_ entries are contiguous from 2131231146 to 2131231153, ending with the two
   * cucc_selector_button entries.
   */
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
   * demo_icon_bailiang1 through 7 use single-digit suffixes, so here text order matches numeric
   * order, giving 2131231155 through 2131231161.
   */
  public static final int demo_icon_bailiang1 = 2131231155;

  public static final int demo_icon_bailiang2 = 2131231156;

  public static final int demo_icon_bailiang3 = 2131231157;

  public static final int demo_icon_bailiang4 = 2131231158;

  public static final int demo_icon_bailiang5 = 2131231159;

  public static final int demo_icon_bailiang6 = 2131231160;

  public static final int demo_icon_bailiang7 = 2131231161;

  /**
   * Four-state demo_icon_ features order their states as _nor, _nor_open, _sel, _sel_open, because
   * a shorter name that is a prefix of a longer one sorts first. Buffing takes 2131231162 to
   * 2131231165.
   */
  public static final int demo_icon_buffing_nor = 2131231162;

  public static final int demo_icon_buffing_nor_open = 2131231163;

  public static final int demo_icon_buffing_sel = 2131231164;

  public static final int demo_icon_buffing_sel_open = 2131231165;

  /**
   * demo_icon_cancel and demo_icon_contrast sit between the buffing and dark_circles runs. For
   * this reason the four-state features are not at fixed strides, and a feature's values can't be
   * derived by multiplying its position by four.
   */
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

  public static final int demo_icon_fennen1 = 2131231180;

  public static final int demo_icon_fennen2 = 2131231181;

  public static final int demo_icon_fennen3 = 2131231182;

  public static final int demo_icon_fennen4 = 2131231183;

  public static final int demo_icon_fennen5 = 2131231184;

  public static final int demo_icon_fennen6 = 2131231185;

  public static final int demo_icon_fennen7 = 2131231186;

  public static final int demo_icon_fennen8 = 2131231187;

  /**
   * The gexing suffixes sort as text, so the order is 1, 10, 11, 2, and so on. gexing1 is
   * 2131231188, gexing10 is 2131231189, gexing11 is 2131231190 and gexing2 is 2131231191, which
   * puts gexing9 last at 2131231198.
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

  public static final int demo_icon_heibai1 = 2131231199;

  public static final int demo_icon_heibai2 = 2131231200;

  public static final int demo_icon_heibai3 = 2131231201;

  public static final int demo_icon_heibai4 = 2131231202;

  public static final int demo_icon_heibai5 = 2131231203;

  /**
   * The lengsediao entries follow the same text order as gexing: 1 at 2131231204, 10 at
   * 2131231205, 11 at 2131231206, then 2 at 2131231207 through 9 at 2131231214.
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
   * natural_1 through natural_8 are contiguous at 2131231223 to 2131231230; the underscore before
   * each digit does not change their relative order.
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
   * demo_icon_recover_open stands alone at 2131231242. It has no _nor or _sel counterpart, unlike
   * the four-state features around it.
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
   * texture_gray1 through texture_gray8 are contiguous at 2131231251 to 2131231258, and their
   * single-digit suffixes keep text order equal to numeric order.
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
   * The xiaoqingxin entries close the demo_icon_ prefix at 2131231272.
   * design_bottom_navigation_item_background follows directly at 2131231273.
   */
  public static final int demo_icon_xiaoqingxin1 = 2131231267;

  public static final int demo_icon_xiaoqingxin2 = 2131231268;

  public static final int demo_icon_xiaoqingxin3 = 2131231269;

  public static final int demo_icon_xiaoqingxin4 = 2131231270;

  public static final int demo_icon_xiaoqingxin5 = 2131231271;

  public static final int demo_icon_xiaoqingxin6 = 2131231272;

  /**
   * The six design_ entries are contiguous from 2131231273 to 2131231278. dialog_loading then
   * jumps to 2131231282.
   */
  public static final int design_bottom_navigation_item_background = 2131231273;

  public static final int design_fab_background = 2131231274;

  public static final int design_ic_visibility = 2131231275;

  public static final int design_ic_visibility_off = 2131231276;

  public static final int design_password_eye = 2131231277;

  public static final int design_snackbar_background = 2131231278;

  public static final int dialog_loading = 2131231282;

  public static final int effect_select = 2131231289;

  /**
   * The three-digit zero padding makes text order equal numeric order. All 103 face_ entries are
   * contiguous, so face_N equals 2131231290 plus N: face_050 is 2131231340 and face_103 is
   * 2131231393.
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

  /**
   * Padding is what keeps face_100 after face_099 at 2131231390. Unpadded, a name like face_100
   * would sort ahead of face_11 in text order, as happens with gexing10 above.
   */
  public static final int face_100 = 2131231390;

  public static final int face_101 = 2131231391;

  public static final int face_102 = 2131231392;

  public static final int face_103 = 2131231393;

  /**
   * fashi follows face_103 at 2131231394 with no gap between the two prefixes.
   */
  public static final int fashi = 2131231394;

  public static final int fenhudie = 2131231395;

  public static final int gaoshiqing = 2131231396;

  public static final int gray_radius = 2131231399;

  /**
   * The ic_ entries sort ahead of every icon_ entry because, after ic, the underscore comes before
   * the letter o. That is why ic_delete_all is 2131231412 while icon_avatar_login_placeholder is
   * 2131231453.
   */
  public static final int ic_delete_all = 2131231412;

  public static final int ic_delete_selector = 2131231413;

  public static final int ic_mtrl_chip_checked_black = 2131231432;

  public static final int ic_mtrl_chip_checked_circle = 2131231433;

  public static final int ic_mtrl_chip_close_circle = 2131231434;

  public static final int ic_pay_success = 2131231437;

  /**
   * ic_user_home_msg at 2131231445 and icon_user_home_msg at 2131231810 are separate fields with
   * different values. A reference must use the exact name it means.
   */
  public static final int ic_user_home_msg = 2131231445;

  public static final int icon_avatar_login_placeholder = 2131231453;

  public static final int icon_avatar_placeholder = 2131231454;

  public static final int icon_avatar_test = 2131231455;

  public static final int icon_back = 2131231456;

  public static final int icon_cash_radio_0 = 2131231470;

  public static final int icon_cash_radio_1 = 2131231471;

  public static final int icon_chat_charge_pay_1 = 2131231474;

  public static final int icon_chat_face = 2131231475;

  public static final int icon_chat_keyboard = 2131231477;

  public static final int icon_check_0 = 2131231488;

  public static final int icon_check_1 = 2131231489;

  public static final int icon_checked = 2131231490;

  public static final int icon_checked_none = 2131231491;

  public static final int icon_coin_select = 2131231492;

  public static final int icon_coin_wrap_1 = 2131231493;

  public static final int icon_data_empty = 2131231497;

  public static final int icon_dialog_charge_close = 2131231498;

  public static final int icon_down_arrow = 2131231500;

  public static final int icon_effect_down = 2131231501;

  public static final int icon_face_delete = 2131231502;

  /**
   * icon_face_delete is 2131231502 and icon_live_gift_zs is 2131231605, a stretch of 102 values
   * with no field in this class.
   */
  public static final int icon_live_gift_zs = 2131231605;

  /**
   * The four icon_login_ entries are contiguous from 2131231673 to 2131231676, in letter order of
   * their suffixes.
   */
  public static final int icon_login_fb = 2131231673;

  public static final int icon_login_qq = 2131231674;

  public static final int icon_login_tt = 2131231675;

  public static final int icon_login_wx = 2131231676;

  public static final int icon_main_search = 2131231696;

  public static final int icon_sex_female_1 = 2131231767;

  public static final int icon_sex_male_1 = 2131231770;

  /**
   * Each icon_share_ platform has variants 1 to 4 at consecutive values, for example fb at
   * 2131231771 to 2131231774. The blocks are not evenly spaced: 2131231775 and 2131231792 to
   * 2131231795 are unused, so variant k cannot be found with one fixed stride.
   */
  public static final int icon_share_fb_1 = 2131231771;

  public static final int icon_share_fb_2 = 2131231772;

  public static final int icon_share_fb_3 = 2131231773;

  public static final int icon_share_fb_4 = 2131231774;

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

  public static final int icon_user_dialog_home = 2131231802;

  /**
   * icon_user_home_follow_0 and _1 form an adjacent pair at 2131231806 and 2131231807.
   */
  public static final int icon_user_home_follow_0 = 2131231806;

  public static final int icon_user_home_follow_1 = 2131231807;

  public static final int icon_user_home_msg = 2131231810;

  public static final int lanhudie = 2131231880;

  public static final int loading = 2131231886;

  public static final int login_icon_logo = 2131231887;

  /**
   * mtrl_snackbar_background at 2131231895 and design_snackbar_background at 2131231278 are
   * distinct fields, each with its own value.
   */
  public static final int mtrl_snackbar_background = 2131231895;

  public static final int mtrl_tabs_default_indicator = 2131231896;

  public static final int nav_icon_close = 2131231900;

  public static final int navigation_empty_icon = 2131231902;

  public static final int no_track_face = 2131231903;

  /**
   * The eleven notification_ entries fill 2131231904 to 2131231914.
   * notify_panel_notification_icon_bg follows at 2131231915, because the i in notification sorts
   * before the y in notify.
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

  public static final int sdlu = 2131231940;

  /**
   * The 74 ssdk_ entries from here through ssdk_weibo_empty_failed fill every value from
   * 2131231964 to 2131232037.
   */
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

  /**
   * ssdk_load_dot_white at 2131231976 is a different field from umcsdk_load_dot_white at
   * 2131232072, and the same is true of the two mobile_logo entries. The prefix decides which one
   * a reference gets.
   */
  public static final int ssdk_load_dot_white = 2131231976;

  public static final int ssdk_loading = 2131231977;

  public static final int ssdk_logo = 2131231978;

  public static final int ssdk_mobile_logo = 2131231979;

  public static final int ssdk_oks_classic_accountkit = 2131231980;

  public static final int ssdk_oks_classic_alipay = 2131231981;

  public static final int ssdk_oks_classic_alipaymoments = 2131231982;

  public static final int ssdk_oks_classic_bluetooth = 2131231983;

  /**
   * Within ssdk_oks_classic_, check_checked at 2131231984 precedes check_default at 2131231985
   * because the second c in checked sorts before the d in default.
   */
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
   * The three cell_back entries are spelled exactly as written, platform for this one and platfrom
   * for the next two. That letter difference places this one at 2131232009, ahead of the _nor and
   * _sel pair at 2131232010 and 2131232011.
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
   * The bare tiger entry sorts before tiger_bai and tiger_huang because it is their prefix, giving
   * 2131232049 to 2131232051.
   */
  public static final int tiger = 2131232049;

  public static final int tiger_bai = 2131232050;

  public static final int tiger_huang = 2131232051;

  public static final int title_btn_classification = 2131232052;

  public static final int tooltip_frame_dark = 2131232053;

  public static final int tooltip_frame_light = 2131232054;

  /**
   * The twelve ucrop_ entries are contiguous from 2131232055 to 2131232066.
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
   * The eighteen umcsdk_ entries fill 2131232067 to 2131232084. Button and sms states sort as
   * normal, press, unable: login_btn_normal, login_btn_press and login_btn_unable are 2131232074
   * to 2131232076.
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
   * white_radius is 2131232086, leaving 2131232085 unused. gray_radius, its counterpart by name,
   * sits far earlier at 2131231399.
   */
  public static final int white_radius = 2131232086;

  public static final int wobushi = 2131232087;

  public static final int xiongmao = 2131232088;

  /**
   * The two xq_live_charge entries are adjacent at 2131232097 and 2131232098. xueqiu_lm_fu then
   * jumps to 2131232174.
   */
  public static final int xq_live_charge_give_background = 2131232097;

  public static final int xq_live_charge_nav_icon_back_icon = 2131232098;

  public static final int xueqiu_lm_fu = 2131232174;

  /**
   * The three yd_ entries end the table at 2131232175 to 2131232177, and yd_left holds the highest
   * value of any field.
   */
  public static final int yd_checkbox_checked = 2131232175;

  public static final int yd_checkbox_unchecked = 2131232176;

  public static final int yd_left = 2131232177;

  /**
   * The private constructor is the only one declared, so no instance can be created from outside
   * the class. Every read must go through static field access.
   */
  private R$drawable() {}
}
