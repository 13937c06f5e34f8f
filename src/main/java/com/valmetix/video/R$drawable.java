/*
 * Maps drawable names to the integer resource IDs that Android APIs take, one public constant per
 * drawable. Every value has the form 0x7f08NNNN. The top byte 0x7f is the application package, the
 * next byte 0x08 is the drawable type, and the low 16 bits are the entry index within that type.
 * Fields are listed in name order, and their values rise down the list, so entry indices follow
 * the sorted order of the names. The class holds no state and has no methods; code only reads
 * these constants.
 */
package com.valmetix.video;

/**
 * Every member is a static final int with a constant initializer, so javac copies the value into
 * each class that reads it. A changed value here only reaches callers after they are recompiled
 * too. The platform resolves a drawable by this exact number, so a value that doesn't match the
 * packaged resource table gets a different drawable or a Resources.NotFoundException.
 */
public final class R$drawable {
  /**
   * Worked split: 0x7f080006 gives package 0x7f, type 0x08 and entry 0x0006, which is 6. Entries 0
   * through 5 of the drawable type have no field in this class. Names that begin with an
   * underscore come first because '_' (0x5F) sorts before every lowercase letter.
   */
  public static final int _xpopup_round3_bg = 0x7f080006;

  public static final int _xpopup_round3_dark_bg = 0x7f080007;

  public static final int _xpopup_shadow = 0x7f080008;

  /**
   * The abc_ names run from entry 0x09 to 0x5c with no gap. That is 84 fields for 0x5c - 0x09 + 1
   * = 84 indices, so within this run a neighbour's ID is exactly one more or one less.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  public static final int abc_btn_check_material = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The zero-padded suffixes 00001 and 00012 make string order match numeric order, so these two
   * names land on adjacent entries 0x14 and 0x15.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  /**
   * Suffix 000 sorts before 005 character by character, which places these two names at 0x43 and
   * 0x44, in the same order as their numbers.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  /**
   * The text_select_handle names come in left, middle and right groups, each with dark before
   * light because 'd' < 'l'. That gives six consecutive entries, 0x51 through 0x56.
   */
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  /**
   * Last abc_ entry at 0x5c. The three _xpopup fields at 0x06 to 0x08 plus these 84 make 87 fields
   * so far.
   */
  public static final int abc_vector_test = 0x7f08005c;

  /**
   * Entry 0x5f follows 0x5c. Entries 0x5d and 0x5e have no field here, so counting fields does not
   * give the entry index past this point.
   */
  public static final int anim_loading = 0x7f08005f;

  public static final int avd_hide_password = 0x7f080060;

  public static final int avd_show_password = 0x7f080061;

  public static final int baozi = 0x7f080062;

  /**
   * The beauty_skin_control names fill 0x63 to 0x72, which is 16 entries for 4 controls. Each
   * control has four states in the order close_checked, close_normal, open_checked, open_normal,
   * because "close" < "open" and "checked" < "normal".
   */
  public static final int beauty_skin_control_bright_eyes_close_checked = 0x7f080063;

  public static final int beauty_skin_control_bright_eyes_close_normal = 0x7f080064;

  public static final int beauty_skin_control_bright_eyes_open_checked = 0x7f080065;

  public static final int beauty_skin_control_bright_eyes_open_normal = 0x7f080066;

  public static final int beauty_skin_control_color_close_checked = 0x7f080067;

  public static final int beauty_skin_control_color_close_normal = 0x7f080068;

  public static final int beauty_skin_control_color_open_checked = 0x7f080069;

  public static final int beauty_skin_control_color_open_normal = 0x7f08006a;

  public static final int beauty_skin_control_red_close_checked = 0x7f08006b;

  public static final int beauty_skin_control_red_close_normal = 0x7f08006c;

  public static final int beauty_skin_control_red_open_checked = 0x7f08006d;

  public static final int beauty_skin_control_red_open_normal = 0x7f08006e;

  public static final int beauty_skin_control_teeth_close_checked = 0x7f08006f;

  public static final int beauty_skin_control_teeth_close_normal = 0x7f080070;

  public static final int beauty_skin_control_teeth_open_checked = 0x7f080071;

  public static final int beauty_skin_control_teeth_open_normal = 0x7f080072;

  /**
   * The beauty_type_control names fill 0x73 to 0x8a, which is 24 entries for 6 controls with the
   * same four-state order. For example cheekthin uses 0x73 to 0x76 and chin starts at 0x77.
   */
  public static final int beauty_type_control_cheekthin_level_close_checked = 0x7f080073;

  public static final int beauty_type_control_cheekthin_level_close_normal = 0x7f080074;

  public static final int beauty_type_control_cheekthin_level_open_checked = 0x7f080075;

  public static final int beauty_type_control_cheekthin_level_open_normal = 0x7f080076;

  public static final int beauty_type_control_chin_level_close_checked = 0x7f080077;

  public static final int beauty_type_control_chin_level_close_normal = 0x7f080078;

  public static final int beauty_type_control_chin_level_open_checked = 0x7f080079;

  public static final int beauty_type_control_chin_level_open_normal = 0x7f08007a;

  public static final int beauty_type_control_enlarge_eye_level_close_checked = 0x7f08007b;

  public static final int beauty_type_control_enlarge_eye_level_close_normal = 0x7f08007c;

  public static final int beauty_type_control_enlarge_eye_level_open_checked = 0x7f08007d;

  public static final int beauty_type_control_enlarge_eye_level_open_normal = 0x7f08007e;

  public static final int beauty_type_control_forehead_level_close_checked = 0x7f08007f;

  public static final int beauty_type_control_forehead_level_close_normal = 0x7f080080;

  public static final int beauty_type_control_forehead_level_open_checked = 0x7f080081;

  public static final int beauty_type_control_forehead_level_open_normal = 0x7f080082;

  public static final int beauty_type_control_mouth_shape_close_checked = 0x7f080083;

  public static final int beauty_type_control_mouth_shape_close_normal = 0x7f080084;

  public static final int beauty_type_control_mouth_shape_open_checked = 0x7f080085;

  public static final int beauty_type_control_mouth_shape_open_normal = 0x7f080086;

  public static final int beauty_type_control_thin_nose_level_close_checked = 0x7f080087;

  public static final int beauty_type_control_thin_nose_level_close_normal = 0x7f080088;

  public static final int beauty_type_control_thin_nose_level_open_checked = 0x7f080089;

  public static final int beauty_type_control_thin_nose_level_open_normal = 0x7f08008a;

  /**
   * Jumps from 0x8a to 0x98. The 13 entries 0x8b through 0x97 have no field in this class.
   */
  public static final int bg_btn_chat_charge = 0x7f080098;

  public static final int bg_btn_common_small = 0x7f080099;

  /**
   * Entries 0x9a and 0x9b have no field here. So bg_btn_follow at 0x9c is not bg_btn_common_small
   * + 1.
   */
  public static final int bg_btn_follow = 0x7f08009c;

  public static final int bg_btn_follow_2 = 0x7f08009d;

  /**
   * Another gap: bg_btn_follow_2 is 0x9d and this is 0xa8, leaving 0x9e to 0xa7 (10 entries)
   * without a field.
   */
  public static final int bg_btn_record_1 = 0x7f0800a8;

  public static final int bg_btn_record_2 = 0x7f0800a9;

  public static final int bg_btn_video_edit_next = 0x7f0800aa;

  public static final int bg_btn_video_record_speed = 0x7f0800ab;

  public static final int bg_chat_btn_face = 0x7f0800b1;

  public static final int bg_chat_face_item = 0x7f0800b3;

  public static final int bg_check_box = 0x7f0800bb;

  /**
   * The _0 and _1 names sit on adjacent entries 0xbd and 0xbe only because no other name sorts
   * between them. Adding such a name would separate them.
   */
  public static final int bg_coin_item_0 = 0x7f0800bd;

  public static final int bg_coin_item_1 = 0x7f0800be;

  public static final int bg_confirm_dialog = 0x7f0800c0;

  public static final int bg_confirm_dialog_option = 0x7f0800c1;

  public static final int bg_dialog = 0x7f0800c4;

  public static final int bg_dialog_2 = 0x7f0800c5;

  public static final int bg_dialog_chat_charge = 0x7f0800c6;

  public static final int bg_dialog_chat_charge_pay = 0x7f0800c7;

  public static final int bg_dialog_input = 0x7f0800c8;

  public static final int bg_dialog_video_goods = 0x7f0800cb;

  public static final int bg_horizontal_progressbar = 0x7f0800de;

  public static final int bg_list_btn = 0x7f0800e5;

  public static final int bg_list_head = 0x7f0800e6;

  public static final int bg_live_chat_indicator = 0x7f0800ee;

  /**
   * A large gap. bg_live_chat_indicator is 0xee and this is 0x130, so the 65 entries 0xef through
   * 0x12f have no field here.
   */
  public static final int bg_load_failure = 0x7f080130;

  public static final int bg_loading_dialog = 0x7f080131;

  /**
   * 0x14a after 0x131, so 24 entries between the loading dialog background and this one have no
   * field.
   */
  public static final int bg_one_key_login_btn = 0x7f08014a;

  public static final int bg_reason_item_0 = 0x7f080151;

  public static final int bg_reason_item_1 = 0x7f080152;

  public static final int bg_red_point = 0x7f080158;

  public static final int bg_tip_dual_face = 0x7f08016a;

  public static final int bg_toast = 0x7f08016b;

  public static final int bg_video_bottom = 0x7f080172;

  public static final int bg_video_comment = 0x7f080173;

  public static final int bg_video_comment_input = 0x7f080174;

  public static final int bg_video_comment_input_2 = 0x7f080175;

  public static final int bg_video_comment_like_0 = 0x7f080176;

  public static final int bg_video_comment_like_1 = 0x7f080177;

  public static final int bg_video_goods = 0x7f080178;

  public static final int bg_video_goods_buy = 0x7f080179;

  public static final int bg_video_goods_search = 0x7f08017a;

  public static final int bg_video_music_search = 0x7f08017b;

  public static final int bg_video_record_flash = 0x7f08017c;

  public static final int bg_video_record_speed = 0x7f08017d;

  /**
   * 0x180 after 0x17d: entries 0x17e and 0x17f have no field here.
   */
  public static final int black_background = 0x7f080180;

  public static final int bluebird = 0x7f080181;

  public static final int btn_reload = 0x7f080185;

  /**
   * Names that begin with c followed by digits are ordered character by character, not
   * numerically. That is why c20 (0x18b) comes before c24 (0x18e) and c25 (0x18f to 0x191).
   */
  public static final int c20_47b1fd_21a0fb = 0x7f08018b;

  public static final int c24_gradient_main_enable = 0x7f08018e;

  public static final int c25_color_black = 0x7f08018f;

  public static final int c25_color_main = 0x7f080190;

  public static final int c25_color_yellow = 0x7f080191;

  /**
   * c4_color_main is 0x192, after the c25 names, because '2' < '4' at the second character. The
   * number in a name says nothing about where its entry falls.
   */
  public static final int c4_color_main = 0x7f080192;

  public static final int c6_white = 0x7f080194;

  /**
   * c8 at 0x197 follows c6 at 0x194. Entries 0x195 and 0x196 have no field here.
   */
  public static final int c8_gradient_main_enable = 0x7f080197;

  public static final int check_attention = 0x7f08019b;

  public static final int check_text_eaebed_47b1fd = 0x7f0801a3;

  public static final int chri1 = 0x7f0801a7;

  public static final int control_filter_select = 0x7f0801a9;

  /**
   * The cucc_ names fill 0x1aa to 0x1b1 without a gap. The two selector_button names are ordered
   * ctc then cucc because "ct" < "cu".
   */
  public static final int cucc_login_bg = 0x7f0801aa;

  public static final int cucc_login_bg_ctc = 0x7f0801ab;

  public static final int cucc_login_bg_gray = 0x7f0801ac;

  public static final int cucc_oauth_anim_loading_dialog = 0x7f0801ad;

  public static final int cucc_oauth_cursor = 0x7f0801ae;

  public static final int cucc_oauth_loading_bg = 0x7f0801af;

  public static final int cucc_selector_button_ctc = 0x7f0801b0;

  public static final int cucc_selector_button_cucc = 0x7f0801b1;

  public static final int daisypig = 0x7f0801b2;

  /**
   * The demo_icon_ names run from 0x1b3 to 0x228 with no gap: 118 fields for 0x228 - 0x1b3 + 1 =
   * 118 indices.
   */
  public static final int demo_icon_bailiang1 = 0x7f0801b3;

  public static final int demo_icon_bailiang2 = 0x7f0801b4;

  public static final int demo_icon_bailiang3 = 0x7f0801b5;

  public static final int demo_icon_bailiang4 = 0x7f0801b6;

  public static final int demo_icon_bailiang5 = 0x7f0801b7;

  public static final int demo_icon_bailiang6 = 0x7f0801b8;

  public static final int demo_icon_bailiang7 = 0x7f0801b9;

  /**
   * Features with four variants sort as _nor, _nor_open, _sel, _sel_open. A name that is a prefix
   * of another sorts first, and "nor" < "sel". This gives 0x1ba, 0x1bb, 0x1bc and 0x1bd here.
   */
  public static final int demo_icon_buffing_nor = 0x7f0801ba;

  public static final int demo_icon_buffing_nor_open = 0x7f0801bb;

  public static final int demo_icon_buffing_sel = 0x7f0801bc;

  public static final int demo_icon_buffing_sel_open = 0x7f0801bd;

  public static final int demo_icon_cancel = 0x7f0801be;

  public static final int demo_icon_contrast = 0x7f0801bf;

  public static final int demo_icon_dark_circles_nor = 0x7f0801c0;

  public static final int demo_icon_dark_circles_nor_open = 0x7f0801c1;

  public static final int demo_icon_dark_circles_sel = 0x7f0801c2;

  public static final int demo_icon_dark_circles_sel_open = 0x7f0801c3;

  public static final int demo_icon_eye_angle_nor = 0x7f0801c4;

  public static final int demo_icon_eye_angle_nor_open = 0x7f0801c5;

  public static final int demo_icon_eye_angle_sel = 0x7f0801c6;

  public static final int demo_icon_eye_angle_sel_open = 0x7f0801c7;

  public static final int demo_icon_eye_distance_nor = 0x7f0801c8;

  public static final int demo_icon_eye_distance_nor_open = 0x7f0801c9;

  public static final int demo_icon_eye_distance_sel = 0x7f0801ca;

  public static final int demo_icon_eye_distance_sel_open = 0x7f0801cb;

  public static final int demo_icon_fennen1 = 0x7f0801cc;

  public static final int demo_icon_fennen2 = 0x7f0801cd;

  public static final int demo_icon_fennen3 = 0x7f0801ce;

  public static final int demo_icon_fennen4 = 0x7f0801cf;

  public static final int demo_icon_fennen5 = 0x7f0801d0;

  public static final int demo_icon_fennen6 = 0x7f0801d1;

  public static final int demo_icon_fennen7 = 0x7f0801d2;

  public static final int demo_icon_fennen8 = 0x7f0801d3;

  public static final int demo_icon_gexing1 = 0x7f0801d4;

  /**
   * Unpadded suffixes sort as strings, so gexing10 (0x1d5) and gexing11 (0x1d6) come between
   * gexing1 (0x1d4) and gexing2 (0x1d7). An ID for gexingN can't be worked out as gexing1 + N - 1
   * once N reaches 10.
   */
  public static final int demo_icon_gexing10 = 0x7f0801d5;

  public static final int demo_icon_gexing11 = 0x7f0801d6;

  public static final int demo_icon_gexing2 = 0x7f0801d7;

  public static final int demo_icon_gexing3 = 0x7f0801d8;

  public static final int demo_icon_gexing4 = 0x7f0801d9;

  public static final int demo_icon_gexing5 = 0x7f0801da;

  public static final int demo_icon_gexing6 = 0x7f0801db;

  public static final int demo_icon_gexing7 = 0x7f0801dc;

  public static final int demo_icon_gexing8 = 0x7f0801dd;

  public static final int demo_icon_gexing9 = 0x7f0801de;

  public static final int demo_icon_heibai1 = 0x7f0801df;

  public static final int demo_icon_heibai2 = 0x7f0801e0;

  public static final int demo_icon_heibai3 = 0x7f0801e1;

  public static final int demo_icon_heibai4 = 0x7f0801e2;

  public static final int demo_icon_heibai5 = 0x7f0801e3;

  public static final int demo_icon_lengsediao1 = 0x7f0801e4;

  /**
   * Same string ordering: lengsediao10 and lengsediao11 take 0x1e5 and 0x1e6, then lengsediao2
   * follows at 0x1e7.
   */
  public static final int demo_icon_lengsediao10 = 0x7f0801e5;

  public static final int demo_icon_lengsediao11 = 0x7f0801e6;

  public static final int demo_icon_lengsediao2 = 0x7f0801e7;

  public static final int demo_icon_lengsediao3 = 0x7f0801e8;

  public static final int demo_icon_lengsediao4 = 0x7f0801e9;

  public static final int demo_icon_lengsediao5 = 0x7f0801ea;

  public static final int demo_icon_lengsediao6 = 0x7f0801eb;

  public static final int demo_icon_lengsediao7 = 0x7f0801ec;

  public static final int demo_icon_lengsediao8 = 0x7f0801ed;

  public static final int demo_icon_lengsediao9 = 0x7f0801ee;

  public static final int demo_icon_little_face_nor = 0x7f0801ef;

  public static final int demo_icon_little_face_nor_open = 0x7f0801f0;

  public static final int demo_icon_little_face_sel = 0x7f0801f1;

  public static final int demo_icon_little_face_sel_open = 0x7f0801f2;

  public static final int demo_icon_narrow_face_nor = 0x7f0801f3;

  public static final int demo_icon_narrow_face_nor_open = 0x7f0801f4;

  public static final int demo_icon_narrow_face_sel = 0x7f0801f5;

  public static final int demo_icon_narrow_face_sel_open = 0x7f0801f6;

  /**
   * Suffixes 1 to 8 are single digits, so order matches the number here: natural_N = 0x1f6 + N.
   * For example natural_8 = 0x1f6 + 8 = 0x1fe.
   */
  public static final int demo_icon_natural_1 = 0x7f0801f7;

  public static final int demo_icon_natural_2 = 0x7f0801f8;

  public static final int demo_icon_natural_3 = 0x7f0801f9;

  public static final int demo_icon_natural_4 = 0x7f0801fa;

  public static final int demo_icon_natural_5 = 0x7f0801fb;

  public static final int demo_icon_natural_6 = 0x7f0801fc;

  public static final int demo_icon_natural_7 = 0x7f0801fd;

  public static final int demo_icon_natural_8 = 0x7f0801fe;

  public static final int demo_icon_nuansediao1 = 0x7f0801ff;

  public static final int demo_icon_nuansediao2 = 0x7f080200;

  public static final int demo_icon_nuansediao3 = 0x7f080201;

  public static final int demo_icon_open_eyes_nor = 0x7f080202;

  public static final int demo_icon_open_eyes_nor_open = 0x7f080203;

  public static final int demo_icon_open_eyes_sel = 0x7f080204;

  public static final int demo_icon_open_eyes_sel_open = 0x7f080205;

  public static final int demo_icon_proboscis_nor = 0x7f080206;

  public static final int demo_icon_proboscis_nor_open = 0x7f080207;

  public static final int demo_icon_proboscis_sel = 0x7f080208;

  public static final int demo_icon_proboscis_sel_open = 0x7f080209;

  public static final int demo_icon_recover_open = 0x7f08020a;

  public static final int demo_icon_shrinking_nor = 0x7f08020b;

  public static final int demo_icon_shrinking_nor_open = 0x7f08020c;

  public static final int demo_icon_shrinking_sel = 0x7f08020d;

  public static final int demo_icon_shrinking_sel_open = 0x7f08020e;

  public static final int demo_icon_smile_mouth_nor = 0x7f08020f;

  public static final int demo_icon_smile_mouth_nor_open = 0x7f080210;

  public static final int demo_icon_smile_mouth_sel = 0x7f080211;

  public static final int demo_icon_smile_mouth_sel_open = 0x7f080212;

  /**
   * With single-digit suffixes again, texture_grayN = 0x212 + N. Check: gray1 = 0x213 and gray8 =
   * 0x21a.
   */
  public static final int demo_icon_texture_gray1 = 0x7f080213;

  public static final int demo_icon_texture_gray2 = 0x7f080214;

  public static final int demo_icon_texture_gray3 = 0x7f080215;

  public static final int demo_icon_texture_gray4 = 0x7f080216;

  public static final int demo_icon_texture_gray5 = 0x7f080217;

  public static final int demo_icon_texture_gray6 = 0x7f080218;

  public static final int demo_icon_texture_gray7 = 0x7f080219;

  public static final int demo_icon_texture_gray8 = 0x7f08021a;

  public static final int demo_icon_v_nor = 0x7f08021b;

  public static final int demo_icon_v_nor_open = 0x7f08021c;

  public static final int demo_icon_v_sel = 0x7f08021d;

  public static final int demo_icon_v_sel_open = 0x7f08021e;

  public static final int demo_icon_wrinkle_nor = 0x7f08021f;

  public static final int demo_icon_wrinkle_nor_open = 0x7f080220;

  public static final int demo_icon_wrinkle_sel = 0x7f080221;

  public static final int demo_icon_wrinkle_sel_open = 0x7f080222;

  /**
   * xiaoqingxin1 to 6 occupy 0x223 to 0x228, the last entry of the demo_icon_ run.
   */
  public static final int demo_icon_xiaoqingxin1 = 0x7f080223;

  public static final int demo_icon_xiaoqingxin2 = 0x7f080224;

  public static final int demo_icon_xiaoqingxin3 = 0x7f080225;

  public static final int demo_icon_xiaoqingxin4 = 0x7f080226;

  public static final int demo_icon_xiaoqingxin5 = 0x7f080227;

  public static final int demo_icon_xiaoqingxin6 = 0x7f080228;

  /**
   * The design_ names continue straight on from 0x229 to 0x22e.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080229;

  public static final int design_fab_background = 0x7f08022a;

  public static final int design_ic_visibility = 0x7f08022b;

  public static final int design_ic_visibility_off = 0x7f08022c;

  public static final int design_password_eye = 0x7f08022d;

  public static final int design_snackbar_background = 0x7f08022e;

  /**
   * 0x232 after 0x22e: entries 0x22f to 0x231 have no field.
   */
  public static final int dialog_loading = 0x7f080232;

  public static final int effect_select = 0x7f080239;

  /**
   * face_001 to face_103 are 103 fields on 103 consecutive entries, 0x23b to 0x2a1. Zero padding
   * keeps string order equal to numeric order, so face_NNN = 0x23a + NNN. For example face_050 =
   * 0x23a + 0x32 = 0x26c, and face_103 = 0x23a + 0x67 = 0x2a1.
   */
  public static final int face_001 = 0x7f08023b;

  public static final int face_002 = 0x7f08023c;

  public static final int face_003 = 0x7f08023d;

  public static final int face_004 = 0x7f08023e;

  public static final int face_005 = 0x7f08023f;

  public static final int face_006 = 0x7f080240;

  public static final int face_007 = 0x7f080241;

  public static final int face_008 = 0x7f080242;

  public static final int face_009 = 0x7f080243;

  public static final int face_010 = 0x7f080244;

  public static final int face_011 = 0x7f080245;

  public static final int face_012 = 0x7f080246;

  public static final int face_013 = 0x7f080247;

  public static final int face_014 = 0x7f080248;

  public static final int face_015 = 0x7f080249;

  public static final int face_016 = 0x7f08024a;

  public static final int face_017 = 0x7f08024b;

  public static final int face_018 = 0x7f08024c;

  public static final int face_019 = 0x7f08024d;

  public static final int face_020 = 0x7f08024e;

  public static final int face_021 = 0x7f08024f;

  public static final int face_022 = 0x7f080250;

  public static final int face_023 = 0x7f080251;

  public static final int face_024 = 0x7f080252;

  public static final int face_025 = 0x7f080253;

  public static final int face_026 = 0x7f080254;

  public static final int face_027 = 0x7f080255;

  public static final int face_028 = 0x7f080256;

  public static final int face_029 = 0x7f080257;

  public static final int face_030 = 0x7f080258;

  public static final int face_031 = 0x7f080259;

  public static final int face_032 = 0x7f08025a;

  public static final int face_033 = 0x7f08025b;

  public static final int face_034 = 0x7f08025c;

  public static final int face_035 = 0x7f08025d;

  public static final int face_036 = 0x7f08025e;

  public static final int face_037 = 0x7f08025f;

  public static final int face_038 = 0x7f080260;

  public static final int face_039 = 0x7f080261;

  public static final int face_040 = 0x7f080262;

  public static final int face_041 = 0x7f080263;

  public static final int face_042 = 0x7f080264;

  public static final int face_043 = 0x7f080265;

  public static final int face_044 = 0x7f080266;

  public static final int face_045 = 0x7f080267;

  public static final int face_046 = 0x7f080268;

  public static final int face_047 = 0x7f080269;

  public static final int face_048 = 0x7f08026a;

  public static final int face_049 = 0x7f08026b;

  public static final int face_050 = 0x7f08026c;

  public static final int face_051 = 0x7f08026d;

  public static final int face_052 = 0x7f08026e;

  public static final int face_053 = 0x7f08026f;

  public static final int face_054 = 0x7f080270;

  public static final int face_055 = 0x7f080271;

  public static final int face_056 = 0x7f080272;

  public static final int face_057 = 0x7f080273;

  public static final int face_058 = 0x7f080274;

  public static final int face_059 = 0x7f080275;

  public static final int face_060 = 0x7f080276;

  public static final int face_061 = 0x7f080277;

  public static final int face_062 = 0x7f080278;

  public static final int face_063 = 0x7f080279;

  public static final int face_064 = 0x7f08027a;

  public static final int face_065 = 0x7f08027b;

  public static final int face_066 = 0x7f08027c;

  public static final int face_067 = 0x7f08027d;

  public static final int face_068 = 0x7f08027e;

  public static final int face_069 = 0x7f08027f;

  public static final int face_070 = 0x7f080280;

  public static final int face_071 = 0x7f080281;

  public static final int face_072 = 0x7f080282;

  public static final int face_073 = 0x7f080283;

  public static final int face_074 = 0x7f080284;

  public static final int face_075 = 0x7f080285;

  public static final int face_076 = 0x7f080286;

  public static final int face_077 = 0x7f080287;

  public static final int face_078 = 0x7f080288;

  public static final int face_079 = 0x7f080289;

  public static final int face_080 = 0x7f08028a;

  public static final int face_081 = 0x7f08028b;

  public static final int face_082 = 0x7f08028c;

  public static final int face_083 = 0x7f08028d;

  public static final int face_084 = 0x7f08028e;

  public static final int face_085 = 0x7f08028f;

  public static final int face_086 = 0x7f080290;

  public static final int face_087 = 0x7f080291;

  public static final int face_088 = 0x7f080292;

  public static final int face_089 = 0x7f080293;

  public static final int face_090 = 0x7f080294;

  public static final int face_091 = 0x7f080295;

  public static final int face_092 = 0x7f080296;

  public static final int face_093 = 0x7f080297;

  public static final int face_094 = 0x7f080298;

  public static final int face_095 = 0x7f080299;

  public static final int face_096 = 0x7f08029a;

  public static final int face_097 = 0x7f08029b;

  public static final int face_098 = 0x7f08029c;

  public static final int face_099 = 0x7f08029d;

  public static final int face_100 = 0x7f08029e;

  public static final int face_101 = 0x7f08029f;

  public static final int face_102 = 0x7f0802a0;

  public static final int face_103 = 0x7f0802a1;

  /**
   * fashi is 0x2a2, the entry right after face_103. Any new face_ name would sort before it and
   * move it.
   */
  public static final int fashi = 0x7f0802a2;

  public static final int fenhudie = 0x7f0802a3;

  public static final int gaoshiqing = 0x7f0802a4;

  /**
   * 0x2a7 after gaoshiqing at 0x2a4: entries 0x2a5 and 0x2a6 have no field here.
   */
  public static final int gray_radius = 0x7f0802a7;

  /**
   * 12 entries, 0x2a8 through 0x2b3, have no field before ic_delete_all at 0x2b4.
   */
  public static final int ic_delete_all = 0x7f0802b4;

  public static final int ic_delete_selector = 0x7f0802b5;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802c8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802c9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802ca;

  public static final int ic_pay_success = 0x7f0802cd;

  public static final int ic_repeate_range = 0x7f0802d2;

  /**
   * ic_user_home_msg (0x2d5) and icon_user_home_msg (0x442) are separate names with separate IDs.
   * "ic_" sorts before "icon" because '_' (0x5F) < 'o' (0x6F), so every ic_ name comes before
   * every icon_ name.
   */
  public static final int ic_user_home_msg = 0x7f0802d5;

  public static final int icon_arrow_video_right = 0x7f0802dc;

  public static final int icon_avatar_login_placeholder = 0x7f0802dd;

  public static final int icon_avatar_placeholder = 0x7f0802de;

  public static final int icon_avatar_test = 0x7f0802df;

  public static final int icon_back = 0x7f0802e0;

  /**
   * Each _0/_1 pair here sits on adjacent entries, 0x2e9 and 0x2ea. Between pairs the numbers
   * jump, for example to 0x2ee for icon_cash_radio_0.
   */
  public static final int icon_btn_radio_0 = 0x7f0802e9;

  public static final int icon_btn_radio_1 = 0x7f0802ea;

  public static final int icon_cash_radio_0 = 0x7f0802ee;

  public static final int icon_cash_radio_1 = 0x7f0802ef;

  public static final int icon_chat_charge_pay_1 = 0x7f0802f2;

  public static final int icon_chat_face = 0x7f0802f3;

  public static final int icon_chat_keyboard = 0x7f0802f5;

  public static final int icon_check_0 = 0x7f080300;

  public static final int icon_check_1 = 0x7f080301;

  public static final int icon_checked = 0x7f080302;

  public static final int icon_checked_none = 0x7f080303;

  public static final int icon_coin_select = 0x7f080304;

  public static final int icon_coin_wrap_1 = 0x7f080305;

  public static final int icon_comment_collapsed = 0x7f080306;

  public static final int icon_comment_expand = 0x7f080307;

  public static final int icon_data_empty = 0x7f080309;

  public static final int icon_dialog_charge_close = 0x7f08030a;

  public static final int icon_down_arrow = 0x7f08030c;

  public static final int icon_effect_down = 0x7f08030d;

  public static final int icon_face_delete = 0x7f08030e;

  /**
   * icon_face_delete is 0x30e and this is 0x375. The 102 entries 0x30f through 0x374 have no field
   * in this class.
   */
  public static final int icon_live_gift_zs = 0x7f080375;

  /**
   * The four icon_login_ names take consecutive entries 0x3b9 to 0x3bc, ordered fb, qq, tt, wx by
   * their letters.
   */
  public static final int icon_login_fb = 0x7f0803b9;

  public static final int icon_login_qq = 0x7f0803ba;

  public static final int icon_login_tt = 0x7f0803bb;

  public static final int icon_login_wx = 0x7f0803bc;

  public static final int icon_main_search = 0x7f0803d0;

  /**
   * icon_sex_female_1 is 0x417 and icon_sex_male_1 is 0x41a. The two entries between them have no
   * field.
   */
  public static final int icon_sex_female_1 = 0x7f080417;

  public static final int icon_sex_male_1 = 0x7f08041a;

  /**
   * Each share target has four variants _1 to _4 on consecutive entries, for example fb at 0x41b
   * to 0x41e. 0x41f has no field, so pyq starts at 0x420.
   */
  public static final int icon_share_fb_1 = 0x7f08041b;

  public static final int icon_share_fb_2 = 0x7f08041c;

  public static final int icon_share_fb_3 = 0x7f08041d;

  public static final int icon_share_fb_4 = 0x7f08041e;

  public static final int icon_share_pyq_1 = 0x7f080420;

  public static final int icon_share_pyq_2 = 0x7f080421;

  public static final int icon_share_pyq_3 = 0x7f080422;

  public static final int icon_share_pyq_4 = 0x7f080423;

  public static final int icon_share_qq_1 = 0x7f080424;

  public static final int icon_share_qq_2 = 0x7f080425;

  public static final int icon_share_qq_3 = 0x7f080426;

  public static final int icon_share_qq_4 = 0x7f080427;

  /**
   * qzone (0x428 to 0x42b) follows qq (0x424 to 0x427) because the second letters compare as 'q' <
   * 'z'.
   */
  public static final int icon_share_qzone_1 = 0x7f080428;

  public static final int icon_share_qzone_2 = 0x7f080429;

  public static final int icon_share_qzone_3 = 0x7f08042a;

  public static final int icon_share_qzone_4 = 0x7f08042b;

  public static final int icon_share_tt_1 = 0x7f08042c;

  public static final int icon_share_tt_2 = 0x7f08042d;

  public static final int icon_share_tt_3 = 0x7f08042e;

  public static final int icon_share_tt_4 = 0x7f08042f;

  /**
   * share_video_ names sort between share_tt_ and share_wx_ ('t' < 'v' < 'w'), taking 0x430 to
   * 0x433. That pushes the wx variants to 0x434 to 0x437.
   */
  public static final int icon_share_video_delete = 0x7f080430;

  public static final int icon_share_video_link = 0x7f080431;

  public static final int icon_share_video_report = 0x7f080432;

  public static final int icon_share_video_save = 0x7f080433;

  public static final int icon_share_wx_1 = 0x7f080434;

  public static final int icon_share_wx_2 = 0x7f080435;

  public static final int icon_share_wx_3 = 0x7f080436;

  public static final int icon_share_wx_4 = 0x7f080437;

  public static final int icon_user_dialog_home = 0x7f08043a;

  public static final int icon_user_home_follow_0 = 0x7f08043e;

  public static final int icon_user_home_follow_1 = 0x7f08043f;

  public static final int icon_user_home_msg = 0x7f080442;

  /**
   * The icon_video_ names start at 0x445. There are small gaps inside the run, such as 0x457
   * before icon_video_goods and 0x466 before icon_video_play.
   */
  public static final int icon_video_beauty = 0x7f080445;

  public static final int icon_video_camera = 0x7f080446;

  public static final int icon_video_close = 0x7f080447;

  public static final int icon_video_comment = 0x7f080448;

  public static final int icon_video_comment_close = 0x7f080449;

  public static final int icon_video_comment_like_1 = 0x7f08044a;

  public static final int icon_video_cut = 0x7f08044b;

  public static final int icon_video_delete = 0x7f08044c;

  public static final int icon_video_edit_special_1 = 0x7f08044d;

  public static final int icon_video_edit_special_2 = 0x7f08044e;

  public static final int icon_video_edit_special_3 = 0x7f08044f;

  public static final int icon_video_edit_special_4 = 0x7f080450;

  /**
   * The _cancel variant takes 0x451, after special_1 to special_4 (0x44d to 0x450), because digits
   * sort before lowercase letters.
   */
  public static final int icon_video_edit_special_cancel = 0x7f080451;

  public static final int icon_video_filter = 0x7f080452;

  public static final int icon_video_flash_0 = 0x7f080453;

  public static final int icon_video_flash_1 = 0x7f080454;

  public static final int icon_video_follow_0 = 0x7f080455;

  public static final int icon_video_follow_1 = 0x7f080456;

  public static final int icon_video_goods = 0x7f080458;

  public static final int icon_video_music = 0x7f08045a;

  public static final int icon_video_music_back = 0x7f08045b;

  public static final int icon_video_music_close = 0x7f08045c;

  public static final int icon_video_music_collect_0 = 0x7f08045d;

  public static final int icon_video_music_collect_1 = 0x7f08045e;

  public static final int icon_video_music_edit_left = 0x7f08045f;

  public static final int icon_video_music_edit_right = 0x7f080460;

  public static final int icon_video_music_pause = 0x7f080461;

  public static final int icon_video_music_play = 0x7f080462;

  public static final int icon_video_music_use = 0x7f080463;

  public static final int icon_video_music_wave = 0x7f080464;

  public static final int icon_video_next = 0x7f080465;

  public static final int icon_video_play = 0x7f080467;

  public static final int icon_video_process_close = 0x7f080468;

  /**
   * The bare name icon_video_pub_location (0x469) comes before its _0 (0x46a) and _1 (0x46b)
   * variants, because a name that is a prefix of another sorts first.
   */
  public static final int icon_video_pub_location = 0x7f080469;

  public static final int icon_video_pub_location_0 = 0x7f08046a;

  public static final int icon_video_pub_location_1 = 0x7f08046b;

  public static final int icon_video_search = 0x7f08046c;

  public static final int icon_video_share = 0x7f08046d;

  public static final int icon_video_special = 0x7f08046e;

  public static final int icon_video_upload = 0x7f080471;

  public static final int icon_video_volume = 0x7f080472;

  /**
   * zan_01 to zan_15 are 15 consecutive entries from 0x473 to 0x481. With two-digit padding,
   * zan_NN = 0x472 + NN. For example zan_10 = 0x472 + 0x0a = 0x47c.
   */
  public static final int icon_video_zan_01 = 0x7f080473;

  public static final int icon_video_zan_02 = 0x7f080474;

  public static final int icon_video_zan_03 = 0x7f080475;

  public static final int icon_video_zan_04 = 0x7f080476;

  public static final int icon_video_zan_05 = 0x7f080477;

  public static final int icon_video_zan_06 = 0x7f080478;

  public static final int icon_video_zan_07 = 0x7f080479;

  public static final int icon_video_zan_08 = 0x7f08047a;

  public static final int icon_video_zan_09 = 0x7f08047b;

  public static final int icon_video_zan_10 = 0x7f08047c;

  public static final int icon_video_zan_11 = 0x7f08047d;

  public static final int icon_video_zan_12 = 0x7f08047e;

  public static final int icon_video_zan_13 = 0x7f08047f;

  public static final int icon_video_zan_14 = 0x7f080480;

  public static final int icon_video_zan_15 = 0x7f080481;

  /**
   * 0x488 after zan_15 at 0x481: the six entries 0x482 through 0x487 have no field here.
   */
  public static final int lanhudie = 0x7f080488;

  public static final int loading = 0x7f08048e;

  public static final int login_icon_logo = 0x7f08048f;

  public static final int mtrl_snackbar_background = 0x7f080497;

  public static final int mtrl_tabs_default_indicator = 0x7f080498;

  public static final int nav_icon_close = 0x7f08049c;

  public static final int navigation_empty_icon = 0x7f08049e;

  public static final int no_track_face = 0x7f08049f;

  /**
   * The notification_ names fill 0x4a0 to 0x4ab without a gap. notification_bg,
   * notification_bg_low and notification_bg_low_normal sort in that order because each is a prefix
   * of the next.
   */
  public static final int notification_action_background = 0x7f0804a0;

  public static final int notification_bg = 0x7f0804a1;

  public static final int notification_bg_low = 0x7f0804a2;

  public static final int notification_bg_low_normal = 0x7f0804a3;

  public static final int notification_bg_low_pressed = 0x7f0804a4;

  public static final int notification_bg_normal = 0x7f0804a5;

  public static final int notification_bg_normal_pressed = 0x7f0804a6;

  public static final int notification_icon_background = 0x7f0804a7;

  public static final int notification_template_icon_bg = 0x7f0804a8;

  public static final int notification_template_icon_low_bg = 0x7f0804a9;

  public static final int notification_tile_bg = 0x7f0804aa;

  public static final int notify_panel_notification_icon_bg = 0x7f0804ab;

  /**
   * sdlu is 0x4c4. The 24 entries 0x4ac through 0x4c3 have no field in this class.
   */
  public static final int sdlu = 0x7f0804c4;

  /**
   * The ssdk_ names run from 0x4dc to 0x525 with no gap: 74 fields for 0x525 - 0x4dc + 1 = 74
   * indices.
   */
  public static final int ssdk_auth_title_back = 0x7f0804dc;

  public static final int ssdk_back_arr = 0x7f0804dd;

  public static final int ssdk_checkboxed = 0x7f0804de;

  public static final int ssdk_country_back_arrow = 0x7f0804df;

  public static final int ssdk_country_cl_divider = 0x7f0804e0;

  public static final int ssdk_country_clear_search = 0x7f0804e1;

  public static final int ssdk_country_search_icon = 0x7f0804e2;

  public static final int ssdk_country_sharesdk_icon = 0x7f0804e3;

  public static final int ssdk_exception_icon = 0x7f0804e4;

  public static final int ssdk_identify_icon = 0x7f0804e5;

  public static final int ssdk_input_bg_focus = 0x7f0804e6;

  public static final int ssdk_left_back = 0x7f0804e7;

  public static final int ssdk_load_dot_white = 0x7f0804e8;

  public static final int ssdk_loading = 0x7f0804e9;

  public static final int ssdk_logo = 0x7f0804ea;

  public static final int ssdk_mobile_logo = 0x7f0804eb;

  /**
   * The ssdk_oks_classic_ names are a sub-run of 54 consecutive entries, 0x4ec to 0x521.
   */
  public static final int ssdk_oks_classic_accountkit = 0x7f0804ec;

  public static final int ssdk_oks_classic_alipay = 0x7f0804ed;

  public static final int ssdk_oks_classic_alipaymoments = 0x7f0804ee;

  public static final int ssdk_oks_classic_bluetooth = 0x7f0804ef;

  public static final int ssdk_oks_classic_check_checked = 0x7f0804f0;

  public static final int ssdk_oks_classic_check_default = 0x7f0804f1;

  public static final int ssdk_oks_classic_cmcc = 0x7f0804f2;

  public static final int ssdk_oks_classic_dingding = 0x7f0804f3;

  public static final int ssdk_oks_classic_douban = 0x7f0804f4;

  public static final int ssdk_oks_classic_dropbox = 0x7f0804f5;

  public static final int ssdk_oks_classic_email = 0x7f0804f6;

  public static final int ssdk_oks_classic_evernote = 0x7f0804f7;

  public static final int ssdk_oks_classic_facebook = 0x7f0804f8;

  public static final int ssdk_oks_classic_facebookmessenger = 0x7f0804f9;

  public static final int ssdk_oks_classic_flickr = 0x7f0804fa;

  public static final int ssdk_oks_classic_foursquare = 0x7f0804fb;

  public static final int ssdk_oks_classic_googleplus = 0x7f0804fc;

  public static final int ssdk_oks_classic_instagram = 0x7f0804fd;

  public static final int ssdk_oks_classic_instapaper = 0x7f0804fe;

  public static final int ssdk_oks_classic_kaixin = 0x7f0804ff;

  public static final int ssdk_oks_classic_kakaostory = 0x7f080500;

  public static final int ssdk_oks_classic_kakaotalk = 0x7f080501;

  public static final int ssdk_oks_classic_laiwang = 0x7f080502;

  public static final int ssdk_oks_classic_laiwangmoments = 0x7f080503;

  public static final int ssdk_oks_classic_line = 0x7f080504;

  public static final int ssdk_oks_classic_linkedin = 0x7f080505;

  public static final int ssdk_oks_classic_meipai = 0x7f080506;

  public static final int ssdk_oks_classic_mingdao = 0x7f080507;

  public static final int ssdk_oks_classic_pinterest = 0x7f080508;

  /**
   * platform_cell_back (0x509) sorts ahead of the two platfrom_ names (0x50a and 0x50b), because
   * at the sixth character 'o' < 'r'.
   */
  public static final int ssdk_oks_classic_platform_cell_back = 0x7f080509;

  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f08050a;

  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f08050b;

  public static final int ssdk_oks_classic_pocket = 0x7f08050c;

  public static final int ssdk_oks_classic_progressbar = 0x7f08050d;

  public static final int ssdk_oks_classic_qq = 0x7f08050e;

  public static final int ssdk_oks_classic_qzone = 0x7f08050f;

  public static final int ssdk_oks_classic_reddit = 0x7f080510;

  public static final int ssdk_oks_classic_renren = 0x7f080511;

  public static final int ssdk_oks_classic_shortmessage = 0x7f080512;

  public static final int ssdk_oks_classic_sinaweibo = 0x7f080513;

  public static final int ssdk_oks_classic_telecom = 0x7f080514;

  public static final int ssdk_oks_classic_telegram = 0x7f080515;

  public static final int ssdk_oks_classic_tencentweibo = 0x7f080516;

  public static final int ssdk_oks_classic_tumblr = 0x7f080517;

  public static final int ssdk_oks_classic_twitter = 0x7f080518;

  public static final int ssdk_oks_classic_vkontakte = 0x7f080519;

  public static final int ssdk_oks_classic_wechat = 0x7f08051a;

  public static final int ssdk_oks_classic_wechatfavorite = 0x7f08051b;

  public static final int ssdk_oks_classic_wechatmoments = 0x7f08051c;

  public static final int ssdk_oks_classic_whatsapp = 0x7f08051d;

  public static final int ssdk_oks_classic_yixin = 0x7f08051e;

  public static final int ssdk_oks_classic_yixinmoments = 0x7f08051f;

  public static final int ssdk_oks_classic_youdao = 0x7f080520;

  public static final int ssdk_oks_classic_youtube = 0x7f080521;

  public static final int ssdk_oks_ptr_ptr = 0x7f080522;

  public static final int ssdk_title_div = 0x7f080523;

  public static final int ssdk_weibo_common_shadow_top = 0x7f080524;

  public static final int ssdk_weibo_empty_failed = 0x7f080525;

  /**
   * tiger at 0x531 follows ssdk_weibo_empty_failed at 0x525. The 11 entries 0x526 to 0x530 have no
   * field here.
   */
  public static final int tiger = 0x7f080531;

  public static final int tiger_bai = 0x7f080532;

  public static final int tiger_huang = 0x7f080533;

  public static final int title_btn_classification = 0x7f080534;

  public static final int tooltip_frame_dark = 0x7f080535;

  public static final int tooltip_frame_light = 0x7f080536;

  /**
   * The ucrop_ names fill 0x537 to 0x542, 12 consecutive entries. The vector_loader name precedes
   * vector_loader_animated because it is that name's prefix.
   */
  public static final int ucrop_ic_angle = 0x7f080537;

  public static final int ucrop_ic_crop = 0x7f080538;

  public static final int ucrop_ic_cross = 0x7f080539;

  public static final int ucrop_ic_done = 0x7f08053a;

  public static final int ucrop_ic_next = 0x7f08053b;

  public static final int ucrop_ic_reset = 0x7f08053c;

  public static final int ucrop_ic_rotate = 0x7f08053d;

  public static final int ucrop_ic_scale = 0x7f08053e;

  public static final int ucrop_shadow_upside = 0x7f08053f;

  public static final int ucrop_vector_ic_crop = 0x7f080540;

  public static final int ucrop_vector_loader = 0x7f080541;

  public static final int ucrop_vector_loader_animated = 0x7f080542;

  /**
   * The umcsdk_ names run on 18 consecutive entries, 0x543 to 0x554. login_btn_ variants sort bg,
   * normal, press, unable, and sms_ variants sort normal, press, unable.
   */
  public static final int umcsdk_check_image = 0x7f080543;

  public static final int umcsdk_exception_bg = 0x7f080544;

  public static final int umcsdk_exception_icon = 0x7f080545;

  public static final int umcsdk_get_smscode_btn_bg = 0x7f080546;

  public static final int umcsdk_load_complete_w = 0x7f080547;

  public static final int umcsdk_load_dot_white = 0x7f080548;

  public static final int umcsdk_login_btn_bg = 0x7f080549;

  public static final int umcsdk_login_btn_normal = 0x7f08054a;

  public static final int umcsdk_login_btn_press = 0x7f08054b;

  public static final int umcsdk_login_btn_unable = 0x7f08054c;

  public static final int umcsdk_mobile_logo = 0x7f08054d;

  public static final int umcsdk_return_bg = 0x7f08054e;

  public static final int umcsdk_shape_input = 0x7f08054f;

  public static final int umcsdk_sms_normal = 0x7f080550;

  public static final int umcsdk_sms_press = 0x7f080551;

  public static final int umcsdk_sms_unable = 0x7f080552;

  public static final int umcsdk_toast_bg = 0x7f080553;

  public static final int umcsdk_uncheck_image = 0x7f080554;

  /**
   * 0x556 after umcsdk_uncheck_image at 0x554: entry 0x555 has no field.
   */
  public static final int white_radius = 0x7f080556;

  public static final int wobushi = 0x7f080557;

  public static final int xiongmao = 0x7f080558;

  /**
   * 0x561 after xiongmao at 0x558: the eight entries 0x559 to 0x560 have no field here.
   */
  public static final int xq_live_charge_give_background = 0x7f080561;

  public static final int xq_live_charge_nav_icon_back_icon = 0x7f080562;

  /**
   * 0x5ae after 0x562. The 75 entries 0x563 through 0x5ad have no field in this class.
   */
  public static final int xueqiu_lm_fu = 0x7f0805ae;

  /**
   * yd_checkbox_checked (0x5af) precedes yd_checkbox_unchecked (0x5b0) because 'c' < 'u'.
   */
  public static final int yd_checkbox_checked = 0x7f0805af;

  public static final int yd_checkbox_unchecked = 0x7f0805b0;

  /**
   * Highest entry index here is 0x5b1 = 1457. The 702 fields in this class cover only part of the
   * range 6 to 1457; the other indices have no field here.
   */
  public static final int yd_left = 0x7f0805b1;

  /**
   * The private constructor makes new R$drawable() a compile error outside this class, so the
   * constants are only reached through the class name. There is no instance state to set up.
   */
  private R$drawable() {}
}
