/*
 * Gives each drawable name a fixed int resource ID as a public static final constant that other
 * code reads by name, for example R$drawable.bg_toast, and passes wherever a drawable resource ID
 * is expected. There are no methods, no instances and no mutable state, so the class is only a
 * lookup table of name-to-number pairs. Every value in the listing starts with 0x7f08, and each
 * value is larger than the one above it. As a result, the names appear in the same order as their
 * IDs, and that order is plain character-by-character order, not the numeric order of any digits
 * inside a name.
 */
package com.valmetix.main;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside, and the fields are its whole interface. The dollar sign belongs to
 * this top-level class name, so source code names the class as R$drawable, and reflection finds it
 * under com.valmetix.main.R$drawable. Each field is a static final int set from a literal, which
 * makes it a compile-time constant that javac copies into every class reading it. Changing a
 * number here therefore has no effect on callers that were already compiled until they are rebuilt
 * too.
 */
public final class R$drawable {
  /**
   * The value follows the standard packed resource layout 0xPPTTEEEE. For 0x7f080006, id >>> 24
   * gives 0x7f, (id >>> 16) & 0xff gives the type byte 0x08, and id & 0xffff gives entry 6. The
   * name sorts ahead of the whole abc_ group because '_' is character 0x5f and 'a' is 0x61, and
   * the table is ordered character by character.
   */
  public static final int _xpopup_round3_bg = 0x7f080006;

  public static final int _xpopup_round3_dark_bg = 0x7f080007;

  public static final int _xpopup_shadow = 0x7f080008;

  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  /**
   * In decimal this ID is 2131230730, which is the form a logged int takes. Subtracting 2131230720
   * (that is, 0x7f080000) from a logged value gives back the entry, here 10 or 0x0a. That value is
   * well below Integer.MAX_VALUE (2147483647), and the top byte 0x7f has its high bit clear, so
   * IDs of this shape are positive, and >> and >>> give the same result on them.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  public static final int abc_btn_check_material = 0x7f08000c;

  /**
   * The names end in 000 and 015, but their values 0x7f08000d and 0x7f08000e differ by only 1. A
   * number inside a name is not an offset. Code that needs one of these drawables should name the
   * constant itself and should not add the suffix to a base ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;

  public static final int abc_btn_colored_material = 0x7f08000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080010;

  public static final int abc_btn_radio_material = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  /**
   * The same rule holds for these two names: the suffixes 00001 and 00012 sit at adjacent values
   * 0x14 and 0x15, because the entries are assigned in name order. The digits in the name do not
   * space the entries.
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

  /**
   * The star icons form one run of six consecutive values from 0x7f080028. Because 16, 36 and 48
   * all have two digits, character order matches size order. Within the listing, base + 3 * half +
   * sizeIndex picks the entry, with half being 0 or 1 and sizeIndex being 0, 1 or 2. For the half
   * star at 48, that gives 0x28 + 3 + 2 = 0x2d, which matches abc_ic_star_half_black_48dp. Naming
   * the constant directly stays correct if the values change; the arithmetic does not.
   */
  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  /**
   * The _dark and _light names with the same stem sit at adjacent values, dark first, because 'd'
   * sorts before 'l'. Here that is 0x2f and 0x30, and later in the group 0x35/0x36, 0x37/0x38,
   * 0x39/0x3a and 0x3b/0x3c. The plus-one relation holds only where no other name sorts between
   * the two.
   */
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

  /**
   * The six text-select handle names fill 0x7f080051 to 0x7f080056 in the order left, middle,
   * right, each with dark before light. With side index i (left 0, middle 1, right 2) and l = 1
   * for light, the entry is 0x51 + 2 * i + l. For right light that is 0x51 + 4 + 1 = 0x56, which
   * matches. This arithmetic is valid only while the shown values are unchanged.
   */
  public static final int abc_text_cursor_material = 0x7f080050;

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

  public static final int abc_vector_test = 0x7f08005c;

  public static final int anchor_mirror = 0x7f08005d;

  public static final int anchor_mirror2 = 0x7f08005e;

  public static final int anim_loading = 0x7f08005f;

  public static final int avd_hide_password = 0x7f080060;

  public static final int avd_show_password = 0x7f080061;

  public static final int baozi = 0x7f080062;

  /**
   * The four skin-control stems take blocks of four consecutive values in the order close_checked,
   * close_normal, open_checked, open_normal. The blocks start at 0x63, 0x67, 0x6b and 0x6f, in the
   * name order bright_eyes, color, red, teeth. Inside a block the entry is start + 2 * open +
   * normal. For example, teeth open_normal is 0x6f + 2 + 1 = 0x72, the last value of this run.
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
   * The type-control names continue the same four-per-stem pattern straight after the skin block,
   * starting at 0x73. The stems cheekthin_level, chin_level, enlarge_eye_level, forehead_level,
   * mouth_shape and thin_nose_level begin at 0x73, 0x77, 0x7b, 0x7f, 0x83 and 0x87. So
   * thin_nose_level open_normal lands on 0x87 + 3 = 0x8a, and the next name, bg_add_impress, takes
   * 0x8b.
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

  public static final int bg_add_impress = 0x7f08008b;

  public static final int bg_anchor_pk_label = 0x7f08008c;

  public static final int bg_avatar64 = 0x7f08008d;

  public static final int bg_avatar_border = 0x7f08008e;

  public static final int bg_bonus_reward = 0x7f08008f;

  public static final int bg_bonus_reward_top1 = 0x7f080090;

  public static final int bg_bonus_reward_top2 = 0x7f080091;

  public static final int bg_bonus_reward_top3 = 0x7f080092;

  public static final int bg_bouns_1 = 0x7f080093;

  public static final int bg_bouns_2 = 0x7f080094;

  public static final int bg_btn_back_to_previous = 0x7f080095;

  public static final int bg_btn_buy_guard = 0x7f080096;

  public static final int bg_btn_cancel = 0x7f080097;

  public static final int bg_btn_chat_charge = 0x7f080098;

  public static final int bg_btn_common_small = 0x7f080099;

  public static final int bg_btn_confirm = 0x7f08009a;

  public static final int bg_btn_fed32e_5dp = 0x7f08009b;

  public static final int bg_btn_follow = 0x7f08009c;

  public static final int bg_btn_follow_2 = 0x7f08009d;

  public static final int bg_btn_game = 0x7f08009e;

  public static final int bg_btn_gift_lian = 0x7f08009f;

  public static final int bg_btn_goods = 0x7f0800a0;

  public static final int bg_btn_goods_add = 0x7f0800a1;

  public static final int bg_btn_goods_id = 0x7f0800a2;

  public static final int bg_btn_goods_see = 0x7f0800a3;

  public static final int bg_btn_live_pk = 0x7f0800a4;

  public static final int bg_btn_pan_radio = 0x7f0800a5;

  public static final int bg_btn_pan_win = 0x7f0800a6;

  public static final int bg_btn_pri_chat = 0x7f0800a7;

  public static final int bg_btn_record_1 = 0x7f0800a8;

  public static final int bg_btn_record_2 = 0x7f0800a9;

  public static final int bg_btn_video_edit_next = 0x7f0800aa;

  public static final int bg_btn_video_record_speed = 0x7f0800ab;

  public static final int bg_button_shop_enable_false = 0x7f0800ac;

  public static final int bg_cash_input = 0x7f0800ad;

  public static final int bg_cash_radio = 0x7f0800ae;

  public static final int bg_certification = 0x7f0800af;

  public static final int bg_charge_top = 0x7f0800b0;

  public static final int bg_chat_btn_face = 0x7f0800b1;

  public static final int bg_chat_btn_voice = 0x7f0800b2;

  public static final int bg_chat_face_item = 0x7f0800b3;

  public static final int bg_chat_point = 0x7f0800b4;

  public static final int bg_chat_popup_window = 0x7f0800b5;

  public static final int bg_chat_red_pack = 0x7f0800b6;

  public static final int bg_chat_room_input = 0x7f0800b7;

  public static final int bg_chat_voice_input = 0x7f0800b8;

  /**
   * The _0 and _1 names sit at adjacent values with _0 first, here 0xb9 and 0xba. In this listing,
   * base + state for a 0-or-1 state would therefore reach the right entry. A ternary that names
   * both constants gives the same result and stays correct even if a value here changes.
   */
  public static final int bg_chat_voice_record_0 = 0x7f0800b9;

  public static final int bg_chat_voice_record_1 = 0x7f0800ba;

  public static final int bg_check_box = 0x7f0800bb;

  public static final int bg_coin_head = 0x7f0800bc;

  /**
   * This is another _0/_1 pair, at 0xbd and 0xbe. Writing flag ? bg_coin_item_1 : bg_coin_item_0
   * compiles to the same two constants as bg_coin_item_0 + (flag ? 1 : 0). The named form does not
   * depend on the two values staying one apart.
   */
  public static final int bg_coin_item_0 = 0x7f0800bd;

  public static final int bg_coin_item_1 = 0x7f0800be;

  public static final int bg_coin_money = 0x7f0800bf;

  public static final int bg_confirm_dialog = 0x7f0800c0;

  public static final int bg_confirm_dialog_option = 0x7f0800c1;

  public static final int bg_daily_check_in = 0x7f0800c2;

  public static final int bg_daily_check_in2 = 0x7f0800c3;

  public static final int bg_dialog = 0x7f0800c4;

  public static final int bg_dialog_2 = 0x7f0800c5;

  public static final int bg_dialog_chat_charge = 0x7f0800c6;

  public static final int bg_dialog_chat_charge_pay = 0x7f0800c7;

  public static final int bg_dialog_input = 0x7f0800c8;

  public static final int bg_dialog_music_top = 0x7f0800c9;

  public static final int bg_dialog_related_live = 0x7f0800ca;

  public static final int bg_dialog_video_goods = 0x7f0800cb;

  public static final int bg_dynamic_detail_bottom_comment = 0x7f0800cc;

  public static final int bg_dynamic_detail_child_replay = 0x7f0800cd;

  public static final int bg_edit_sex_female = 0x7f0800ce;

  public static final int bg_edit_sex_male = 0x7f0800cf;

  public static final int bg_gift_list = 0x7f0800d0;

  public static final int bg_gift_luck_top = 0x7f0800d1;

  public static final int bg_goods_id = 0x7f0800d2;

  public static final int bg_goods_status = 0x7f0800d3;

  public static final int bg_guard_btn_1 = 0x7f0800d4;

  public static final int bg_guard_btn_2 = 0x7f0800d5;

  public static final int bg_guard_btn_buy = 0x7f0800d6;

  public static final int bg_guard_buy_top_1 = 0x7f0800d7;

  public static final int bg_guard_buy_top_2 = 0x7f0800d8;

  public static final int bg_guard_status_0 = 0x7f0800d9;

  public static final int bg_guard_status_1 = 0x7f0800da;

  public static final int bg_guard_top = 0x7f0800db;

  public static final int bg_home_indicator_selected = 0x7f0800dc;

  public static final int bg_home_indicator_unselected = 0x7f0800dd;

  public static final int bg_horizontal_progressbar = 0x7f0800de;

  public static final int bg_input_danmu_switch = 0x7f0800df;

  /**
   * Entry 0xe2 comes directly after 0xdf on bg_input_danmu_switch, a step of 3, not 1. Names that
   * are next to each other in this table do not always have consecutive IDs, so stepping from one
   * constant to the next by adding 1 across a name boundary can give a value that belongs to no
   * field shown here.
   */
  public static final int bg_lian_btn = 0x7f0800e2;

  public static final int bg_lina_touch = 0x7f0800e3;

  public static final int bg_list = 0x7f0800e4;

  public static final int bg_list_btn = 0x7f0800e5;

  public static final int bg_list_head = 0x7f0800e6;

  public static final int bg_live_anchor_avatar = 0x7f0800e7;

  public static final int bg_live_anchor_discontinue = 0x7f0800e8;

  public static final int bg_live_anchor_discontinue_restart_btn = 0x7f0800e9;

  public static final int bg_live_anchor_draw_box_empty_box = 0x7f0800ea;

  public static final int bg_live_anchor_draw_box_select_gift = 0x7f0800eb;

  public static final int bg_live_anchor_follow = 0x7f0800ec;

  public static final int bg_live_btn_shop = 0x7f0800ed;

  public static final int bg_live_chat_indicator = 0x7f0800ee;

  public static final int bg_live_chat_item = 0x7f0800ef;

  public static final int bg_live_chat_item_red_pack = 0x7f0800f0;

  public static final int bg_live_chat_rv = 0x7f0800f1;

  public static final int bg_live_cover = 0x7f0800f2;

  public static final int bg_live_cover_quality_select = 0x7f0800f3;

  public static final int bg_live_draw_box_entry_tip = 0x7f0800f4;

  public static final int bg_live_draw_box_record = 0x7f0800f5;

  public static final int bg_live_end = 0x7f0800f6;

  public static final int bg_live_follow_icon = 0x7f0800f7;

  /**
   * An unsuffixed name comes before its numbered variants, since a shorter prefix sorts first.
   * Here bg_live_gift_send is 0x103, and _1, _2 and _3 are 0x104, 0x105 and 0x106, so variant n is
   * the unsuffixed value + n. The pairs bg_live_gift_choose/_1, bg_live_gift_indicator/_1 and
   * bg_live_gift_item/_1 follow the same one-apart pattern.
   */
  public static final int bg_live_gift_choose = 0x7f0800f8;

  public static final int bg_live_gift_choose_1 = 0x7f0800f9;

  public static final int bg_live_gift_group = 0x7f0800fa;

  public static final int bg_live_gift_guard = 0x7f0800fb;

  public static final int bg_live_gift_hot = 0x7f0800fc;

  public static final int bg_live_gift_indicator = 0x7f0800fd;

  public static final int bg_live_gift_indicator_1 = 0x7f0800fe;

  public static final int bg_live_gift_item = 0x7f0800ff;

  public static final int bg_live_gift_item_1 = 0x7f080100;

  public static final int bg_live_gift_luck = 0x7f080101;

  public static final int bg_live_gift_luck_zhong = 0x7f080102;

  public static final int bg_live_gift_send = 0x7f080103;

  public static final int bg_live_gift_send_1 = 0x7f080104;

  public static final int bg_live_gift_send_2 = 0x7f080105;

  public static final int bg_live_gift_send_3 = 0x7f080106;

  public static final int bg_live_gift_tip = 0x7f080107;

  public static final int bg_live_goods_search = 0x7f080108;

  public static final int bg_live_hd_indicator = 0x7f080109;

  public static final int bg_live_icon = 0x7f08010a;

  public static final int bg_live_input = 0x7f08010b;

  public static final int bg_live_input_btn = 0x7f08010c;

  public static final int bg_live_item = 0x7f08010d;

  public static final int bg_live_link_mic = 0x7f08010e;

  public static final int bg_live_pc_bottom_chat = 0x7f08010f;

  public static final int bg_live_pc_chat_item = 0x7f080110;

  public static final int bg_live_pc_gift_mul_num_shadow = 0x7f080111;

  public static final int bg_live_pc_horizon_chat = 0x7f080112;

  public static final int bg_live_pc_quality_select_horizon = 0x7f080113;

  public static final int bg_live_pc_quality_select_vetical = 0x7f080114;

  public static final int bg_live_pc_steed_anim = 0x7f080115;

  public static final int bg_live_pc_steed_entry_tip = 0x7f080116;

  public static final int bg_live_pc_top_audience_num = 0x7f080117;

  public static final int bg_live_pc_top_follow = 0x7f080118;

  public static final int bg_live_pc_top_related_live = 0x7f080119;

  public static final int bg_live_pc_top_relative_back = 0x7f08011a;

  public static final int bg_live_pk = 0x7f08011b;

  public static final int bg_live_pk_search = 0x7f08011c;

  public static final int bg_live_pk_time = 0x7f08011d;

  public static final int bg_live_push_time = 0x7f08011e;

  public static final int bg_live_quality_btn = 0x7f08011f;

  public static final int bg_live_quality_selected = 0x7f080120;

  public static final int bg_live_quality_text_color = 0x7f080121;

  public static final int bg_live_quality_un_select = 0x7f080122;

  public static final int bg_live_ready_cover = 0x7f080123;

  public static final int bg_live_ready_location = 0x7f080124;

  public static final int bg_live_ready_open_anchor_btn = 0x7f080125;

  public static final int bg_live_star = 0x7f080126;

  public static final int bg_live_tx_pause = 0x7f080127;

  public static final int bg_live_user = 0x7f080128;

  public static final int bg_live_user_draw_box_gift = 0x7f080129;

  public static final int bg_live_user_draw_box_gift_des = 0x7f08012a;

  public static final int bg_live_user_draw_box_gift_selected = 0x7f08012b;

  public static final int bg_live_user_draw_box_gift_shadow = 0x7f08012c;

  public static final int bg_live_user_draw_box_init_gift_state = 0x7f08012d;

  public static final int bg_live_user_draw_box_select_gift_un_select = 0x7f08012e;

  public static final int bg_liveing_gif = 0x7f08012f;

  public static final int bg_load_failure = 0x7f080130;

  public static final int bg_loading_dialog = 0x7f080131;

  public static final int bg_login_star_anchor_chat = 0x7f080132;

  public static final int bg_login_star_anchor_gift_select_divider = 0x7f080133;

  public static final int bg_login_star_anchor_gift_select_titile = 0x7f080134;

  public static final int bg_login_star_anchor_gift_set_default_edit = 0x7f080135;

  public static final int bg_login_star_anchor_gift_title_edit = 0x7f080136;

  public static final int bg_login_star_anchor_winner_record = 0x7f080137;

  public static final int bg_login_star_confirm_btn = 0x7f080138;

  public static final int bg_login_star_count_down = 0x7f080139;

  public static final int bg_login_star_gift_num = 0x7f08013a;

  public static final int bg_login_star_gift_selected = 0x7f08013b;

  public static final int bg_login_star_gift_send_tip = 0x7f08013c;

  public static final int bg_login_star_reward_bg = 0x7f08013d;

  public static final int bg_login_star_reward_limit = 0x7f08013e;

  public static final int bg_logo_login_star = 0x7f08013f;

  public static final int bg_main_find_video_comment = 0x7f080140;

  public static final int bg_main_find_video_follow = 0x7f080141;

  public static final int bg_main_follow_living_state_btn = 0x7f080142;

  public static final int bg_main_item_bottom = 0x7f080143;

  public static final int bg_main_me_top = 0x7f080144;

  public static final int bg_main_rank_item = 0x7f080145;

  public static final int bg_me_btn_edit = 0x7f080146;

  public static final int bg_me_data = 0x7f080147;

  public static final int bg_mine_user_card = 0x7f080148;

  public static final int bg_music_view = 0x7f080149;

  public static final int bg_one_key_login_btn = 0x7f08014a;

  public static final int bg_pan_btn = 0x7f08014b;

  public static final int bg_pop_cash = 0x7f08014c;

  public static final int bg_profit_top = 0x7f08014d;

  public static final int bg_push_time_point = 0x7f08014e;

  public static final int bg_r4_ffd53c = 0x7f08014f;

  public static final int bg_radio_recommend = 0x7f080150;

  public static final int bg_reason_item_0 = 0x7f080151;

  public static final int bg_reason_item_1 = 0x7f080152;

  public static final int bg_red_pack_btn = 0x7f080153;

  public static final int bg_red_pack_btn_2 = 0x7f080154;

  public static final int bg_red_pack_check = 0x7f080155;

  public static final int bg_red_pack_countdown = 0x7f080156;

  public static final int bg_red_pack_edit = 0x7f080157;

  public static final int bg_red_point = 0x7f080158;

  public static final int bg_redpack_send = 0x7f080159;

  public static final int bg_redpack_send_btn = 0x7f08015a;

  public static final int bg_redpack_send_warnning = 0x7f08015b;

  public static final int bg_search_input = 0x7f08015c;

  public static final int bg_search_input_2 = 0x7f08015d;

  public static final int bg_search_input_3 = 0x7f08015e;

  public static final int bg_share_1 = 0x7f08015f;

  public static final int bg_share_2 = 0x7f080160;

  public static final int bg_share_3 = 0x7f080161;

  public static final int bg_shop_btn = 0x7f080162;

  public static final int bg_shop_btn_1 = 0x7f080163;

  public static final int bg_sign_bonus_reward = 0x7f080164;

  public static final int bg_sign_bouns_reward = 0x7f080165;

  public static final int bg_sign_white = 0x7f080166;

  public static final int bg_sign_white2 = 0x7f080167;

  /**
   * This value, 0x7f080169, is 2 above bg_sign_white2 at 0x7f080167. It is a second place where
   * adjacent names are not adjacent IDs, so a range test such as bg_sign_white2 < id && id <
   * bg_thumbnail matches a value with no field in this class.
   */
  public static final int bg_thumbnail = 0x7f080169;

  public static final int bg_tip_dual_face = 0x7f08016a;

  public static final int bg_toast = 0x7f08016b;

  public static final int bg_user_home = 0x7f08016c;

  public static final int bg_user_home_detail_1 = 0x7f08016d;

  public static final int bg_user_home_detail_2 = 0x7f08016e;

  public static final int bg_user_home_detail_title = 0x7f08016f;

  public static final int bg_user_home_title = 0x7f080170;

  public static final int bg_user_home_top = 0x7f080171;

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

  public static final int bg_video_seek_progress = 0x7f08017e;

  public static final int bg_white_round = 0x7f08017f;

  /**
   * No constant in this class has the value 0; the smallest is 0x7f080006. Code that keeps an
   * optional drawable ID in an int can therefore use 0 to mean none without colliding with any
   * entry here. A negative or zero value passed on as one of these IDs matches none of them.
   */
  public static final int black_background = 0x7f080180;

  public static final int bluebird = 0x7f080181;

  public static final int btn_bouns_sign = 0x7f080182;

  public static final int btn_c8_gradient_enable = 0x7f080183;

  public static final int btn_me_sign = 0x7f080184;

  public static final int btn_reload = 0x7f080185;

  /**
   * Names starting with c and a number are ordered by characters, not by number. c25_color_yellow
   * is 0x191, and c4_color_main is 0x192 just after it, because at the second character '2' sorts
   * before '4'. For the same reason c4_, c6_ and c8_ come after every c1x and c2x name here.
   */
  public static final int c12_49000000 = 0x7f080186;

  public static final int c14_eef0f1 = 0x7f080187;

  public static final int c16_c5c5c5 = 0x7f080188;

  public static final int c16_stroke_7f47b1fd = 0x7f080189;

  public static final int c18_f5f6f7 = 0x7f08018a;

  public static final int c20_47b1fd_21a0fb = 0x7f08018b;

  public static final int c20_llll = 0x7f08018c;

  public static final int c20_top_white = 0x7f08018d;

  public static final int c24_gradient_main_enable = 0x7f08018e;

  public static final int c25_color_black = 0x7f08018f;

  public static final int c25_color_main = 0x7f080190;

  public static final int c25_color_yellow = 0x7f080191;

  public static final int c4_color_main = 0x7f080192;

  public static final int c6_bottom_white = 0x7f080193;

  public static final int c6_white = 0x7f080194;

  public static final int c8_bottom_white = 0x7f080195;

  public static final int c8_fff0e2 = 0x7f080196;

  public static final int c8_gradient_main_enable = 0x7f080197;

  public static final int c8_top_white = 0x7f080198;

  public static final int c8_white = 0x7f080199;

  public static final int card_icon_label = 0x7f08019a;

  public static final int check_attention = 0x7f08019b;

  public static final int check_c16_47b1fd = 0x7f08019c;

  /**
   * The three contribute entries sit at 0x19d, 0x19e and 0x19f in the order day, month, week. That
   * is their alphabetical order, so an index built from any other ordering of these words cannot
   * be added to check_contribute_day.
   */
  public static final int check_contribute_day = 0x7f08019d;

  public static final int check_contribute_month = 0x7f08019e;

  public static final int check_contribute_week = 0x7f08019f;

  public static final int check_password = 0x7f0801a0;

  public static final int check_psw_invisible = 0x7f0801a1;

  public static final int check_psw_visible = 0x7f0801a2;

  public static final int check_text_eaebed_47b1fd = 0x7f0801a3;

  public static final int check_text_fff_0e2433 = 0x7f0801a4;

  public static final int check_text_fff_212121 = 0x7f0801a5;

  public static final int check_text_fff_999 = 0x7f0801a6;

  public static final int chri1 = 0x7f0801a7;

  public static final int circle_black = 0x7f0801a8;

  public static final int control_filter_select = 0x7f0801a9;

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
   * The seven bailiang names run from 0x7f0801b3 to 0x7f0801b9 one apart, so name n has value
   * 0x1b3 + (n - 1); n = 7 gives 0x1b9. Single-digit suffixes sort the same way as the numbers, so
   * the offset rule holds for this group. It breaks in groups that reach 10, as the next few
   * groups show.
   */
  public static final int demo_icon_bailiang1 = 0x7f0801b3;

  public static final int demo_icon_bailiang2 = 0x7f0801b4;

  public static final int demo_icon_bailiang3 = 0x7f0801b5;

  public static final int demo_icon_bailiang4 = 0x7f0801b6;

  public static final int demo_icon_bailiang5 = 0x7f0801b7;

  public static final int demo_icon_bailiang6 = 0x7f0801b8;

  public static final int demo_icon_bailiang7 = 0x7f0801b9;

  /**
   * Each demo_icon stem with four states takes four consecutive values in the order _nor,
   * _nor_open, _sel, _sel_open, because a name sorts before any longer name it is a prefix of.
   * Buffing takes 0x1ba to 0x1bd. The next stem, dark_circles, starts at 0x1c0, not 0x1be, because
   * demo_icon_cancel and demo_icon_contrast sort in between. Blocks of different stems are
   * therefore not evenly spaced.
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

  /**
   * The eight fennen names take 0x1cc to 0x1d3 in numeric order, so fennen n is 0x1cc + (n - 1).
   * Only one-digit suffixes occur in this group, so its character order and numeric order agree.
   */
  public static final int demo_icon_fennen1 = 0x7f0801cc;

  public static final int demo_icon_fennen2 = 0x7f0801cd;

  public static final int demo_icon_fennen3 = 0x7f0801ce;

  public static final int demo_icon_fennen4 = 0x7f0801cf;

  public static final int demo_icon_fennen5 = 0x7f0801d0;

  public static final int demo_icon_fennen6 = 0x7f0801d1;

  public static final int demo_icon_fennen7 = 0x7f0801d2;

  public static final int demo_icon_fennen8 = 0x7f0801d3;

  /**
   * Once suffixes reach two digits, the order is character order: gexing1 is 0x1d4, gexing10 is
   * 0x1d5, gexing11 is 0x1d6, and gexing2 only follows at 0x1d7. For n from 2 to 9 the entry is
   * therefore 0x1d4 + n + 1; gexing9 gives 0x1d4 + 10 = 0x1de, which matches. A plain base + (n -
   * 1) rule would return gexing10's value for n = 2.
   */
  public static final int demo_icon_gexing1 = 0x7f0801d4;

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

  /**
   * The lengsediao names have the same layout as gexing: lengsediao1 is 0x1e4, then lengsediao10
   * and lengsediao11, then lengsediao2 at 0x1e7, up to lengsediao9 at 0x1e4 + 10 = 0x1ee. Code
   * that loops n from 1 to 11 and adds n - 1 to the first ID visits these drawables in the order
   * 1, 10, 11, 2, …, 9, not 1 to 11.
   */
  public static final int demo_icon_lengsediao1 = 0x7f0801e4;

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
   * The natural names use an underscore before one-digit suffixes and fill 0x1f7 to 0x1fe without
   * a break, so natural_n is 0x1f7 + (n - 1). Both n = 0 and n = 9 lie outside the group: they
   * would reach demo_icon_narrow_face_sel_open (0x1f6) and demo_icon_nuansediao1 (0x1ff).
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
   * texture_gray1 to texture_gray8 take 0x213 to 0x21a in numeric order. Stepping one past
   * texture_gray8 reaches demo_icon_v_nor at 0x21b, so any index into this run must be limited to
   * 1 through 8.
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
   * The six xiaoqingxin names fill 0x223 to 0x228 one apart and end this demo_icon group. The next
   * value, 0x229, already belongs to design_bottom_navigation_item_background.
   */
  public static final int demo_icon_xiaoqingxin1 = 0x7f080223;

  public static final int demo_icon_xiaoqingxin2 = 0x7f080224;

  public static final int demo_icon_xiaoqingxin3 = 0x7f080225;

  public static final int demo_icon_xiaoqingxin4 = 0x7f080226;

  public static final int demo_icon_xiaoqingxin5 = 0x7f080227;

  public static final int demo_icon_xiaoqingxin6 = 0x7f080228;

  public static final int design_bottom_navigation_item_background = 0x7f080229;

  public static final int design_fab_background = 0x7f08022a;

  public static final int design_ic_visibility = 0x7f08022b;

  public static final int design_ic_visibility_off = 0x7f08022c;

  public static final int design_password_eye = 0x7f08022d;

  public static final int design_snackbar_background = 0x7f08022e;

  public static final int dialog_double_11_activities = 0x7f08022f;

  public static final int dialog_guard_anchor_bg = 0x7f080230;

  public static final int dialog_live_guard_buy_success_bg = 0x7f080231;

  public static final int dialog_loading = 0x7f080232;

  /**
   * Because these fields are constant variables, they can serve as case labels in a switch over
   * drawable IDs. Two labels with the same value would not compile, and no two values shown here
   * are equal.
   */
  public static final int dot_red = 0x7f080233;

  public static final int dt_icon_comment = 0x7f080234;

  public static final int dt_icon_like_default = 0x7f080235;

  public static final int dt_icon_like_highlight = 0x7f080236;

  public static final int dynamic_indicator_line = 0x7f080237;

  public static final int dynamic_like = 0x7f080238;

  public static final int effect_select = 0x7f080239;

  public static final int enable_button_grounding = 0x7f08023a;

  /**
   * Padding to three digits keeps the character order the same as the numeric order for this whole
   * group, so face_n is 0x7f08023b + (n - 1) for n from 1 to 103. For example, face_050 is 0x23b +
   * 49 = 0x26c and face_103 is 0x23b + 102 = 0x2a1, both matching the listing. An n of 104 would
   * reach fashi at 0x2a2.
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

  /**
   * This is where the face numbers reach three significant digits. Unlike the gexing and
   * lengsediao groups, the zero padding means face_100 still comes straight after face_099, at
   * 0x29e after 0x29d.
   */
  public static final int face_100 = 0x7f08029e;

  public static final int face_101 = 0x7f08029f;

  public static final int face_102 = 0x7f0802a0;

  public static final int face_103 = 0x7f0802a1;

  public static final int fashi = 0x7f0802a2;

  public static final int fenhudie = 0x7f0802a3;

  public static final int gaoshiqing = 0x7f0802a4;

  public static final int gradient_00000000_cc000000 = 0x7f0802a5;

  public static final int gradient_00000000_cc000000_2 = 0x7f0802a6;

  public static final int gray_radius = 0x7f0802a7;

  public static final int home_registered_present = 0x7f0802a8;

  public static final int ic_attention_add = 0x7f0802a9;

  public static final int ic_back_to_previ = 0x7f0802aa;

  public static final int ic_back_white = 0x7f0802ab;

  public static final int ic_certification_mai = 0x7f0802ac;

  /**
   * The three ranking icons occupy 0x2ad, 0x2ae and 0x2af, so rank r from 1 to 3 maps to 0x2ad +
   * (r - 1). Rank 0 or rank 4 would fall on ic_certification_mai or ic_danmu_off, so any such
   * mapping needs bounds.
   */
  public static final int ic_contribute_ranking_1 = 0x7f0802ad;

  public static final int ic_contribute_ranking_2 = 0x7f0802ae;

  public static final int ic_contribute_ranking_3 = 0x7f0802af;

  /**
   * The four danmu entries sit in the order off, off_1, on, on_1, at 0x2b0 to 0x2b3. With on = 0
   * or 1 and v = 1 for the _1 variant, the entry is 0x2b0 + 2 * on + v. For on_1 that gives 0x2b3,
   * which matches. This holds only for the values as listed.
   */
  public static final int ic_danmu_off = 0x7f0802b0;

  public static final int ic_danmu_off_1 = 0x7f0802b1;

  public static final int ic_danmu_on = 0x7f0802b2;

  public static final int ic_danmu_on_1 = 0x7f0802b3;

  public static final int ic_delete_all = 0x7f0802b4;

  public static final int ic_delete_selector = 0x7f0802b5;

  public static final int ic_follow_heart = 0x7f0802b6;

  public static final int ic_follow_set = 0x7f0802b7;

  public static final int ic_full_screen = 0x7f0802b8;

  public static final int ic_guard_hor = 0x7f0802b9;

  public static final int ic_gxb = 0x7f0802ba;

  public static final int ic_gxb_right = 0x7f0802bb;

  public static final int ic_link_mic = 0x7f0802bc;

  public static final int ic_live_danmu = 0x7f0802bd;

  public static final int ic_live_msg = 0x7f0802be;

  public static final int ic_live_no = 0x7f0802bf;

  public static final int ic_live_now = 0x7f0802c0;

  public static final int ic_live_pop_close1 = 0x7f0802c1;

  public static final int ic_live_renshu = 0x7f0802c2;

  public static final int ic_live_share = 0x7f0802c3;

  public static final int ic_loading_empty = 0x7f0802c4;

  public static final int ic_login_logo = 0x7f0802c5;

  public static final int ic_luck_big = 0x7f0802c6;

  public static final int ic_main_ranking = 0x7f0802c7;

  public static final int ic_mtrl_chip_checked_black = 0x7f0802c8;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0802c9;

  public static final int ic_mtrl_chip_close_circle = 0x7f0802ca;

  public static final int ic_no_data_user_home_dynamic = 0x7f0802cb;

  public static final int ic_orientation = 0x7f0802cc;

  public static final int ic_pay_success = 0x7f0802cd;

  public static final int ic_redpack_radio1 = 0x7f0802ce;

  public static final int ic_redpack_radio2 = 0x7f0802cf;

  public static final int ic_redpack_time1 = 0x7f0802d0;

  public static final int ic_redpack_time2 = 0x7f0802d1;

  public static final int ic_repeate_range = 0x7f0802d2;

  public static final int ic_user_home_dynamic_delete = 0x7f0802d3;

  public static final int ic_user_home_edit = 0x7f0802d4;

  public static final int ic_user_home_msg = 0x7f0802d5;

  public static final int icon_anchor_definition = 0x7f0802d6;

  public static final int icon_anchor_share2 = 0x7f0802d7;

  public static final int icon_arrow_right = 0x7f0802d8;

  public static final int icon_arrow_right_2 = 0x7f0802d9;

  public static final int icon_arrow_right_3 = 0x7f0802da;

  public static final int icon_arrow_right_4 = 0x7f0802db;

  public static final int icon_arrow_video_right = 0x7f0802dc;

  public static final int icon_avatar_login_placeholder = 0x7f0802dd;

  public static final int icon_avatar_placeholder = 0x7f0802de;

  public static final int icon_avatar_test = 0x7f0802df;

  public static final int icon_back = 0x7f0802e0;

  /**
   * The bonus icons _0 to _5 take 0x2e1 to 0x2e6, so icon_bonus_n is 0x2e1 + n. icon_bonus_top
   * follows at 0x2e7 because 't' sorts after every digit. An index of 6 therefore returns the top
   * icon, not an error.
   */
  public static final int icon_bonus_0 = 0x7f0802e1;

  public static final int icon_bonus_1 = 0x7f0802e2;

  public static final int icon_bonus_2 = 0x7f0802e3;

  public static final int icon_bonus_3 = 0x7f0802e4;

  public static final int icon_bonus_4 = 0x7f0802e5;

  public static final int icon_bonus_5 = 0x7f0802e6;

  public static final int icon_bonus_top = 0x7f0802e7;

  public static final int icon_btn_location = 0x7f0802e8;

  /**
   * The pairs icon_btn_radio_0/_1, icon_cash_radio_0/_1 and icon_check_0/_1 each take two adjacent
   * values with _0 first (0x2e9/0x2ea, 0x2ee/0x2ef, 0x300/0x301). A 0-or-1 state therefore selects
   * base + state within each pair. The pairs are not a fixed distance apart.
   */
  public static final int icon_btn_radio_0 = 0x7f0802e9;

  public static final int icon_btn_radio_1 = 0x7f0802ea;

  public static final int icon_cash_ali = 0x7f0802eb;

  public static final int icon_cash_bank = 0x7f0802ec;

  public static final int icon_cash_delete = 0x7f0802ed;

  public static final int icon_cash_radio_0 = 0x7f0802ee;

  public static final int icon_cash_radio_1 = 0x7f0802ef;

  public static final int icon_cash_wx = 0x7f0802f0;

  public static final int icon_chat_add = 0x7f0802f1;

  public static final int icon_chat_charge_pay_1 = 0x7f0802f2;

  public static final int icon_chat_face = 0x7f0802f3;

  public static final int icon_chat_follow_close = 0x7f0802f4;

  public static final int icon_chat_keyboard = 0x7f0802f5;

  public static final int icon_chat_more_camera = 0x7f0802f6;

  public static final int icon_chat_more_img = 0x7f0802f7;

  public static final int icon_chat_more_location = 0x7f0802f8;

  public static final int icon_chat_more_voice = 0x7f0802f9;

  public static final int icon_chat_msg_warn = 0x7f0802fa;

  public static final int icon_chat_right_more = 0x7f0802fb;

  public static final int icon_chat_user = 0x7f0802fc;

  public static final int icon_chat_voice = 0x7f0802fd;

  public static final int icon_chat_voice_close = 0x7f0802fe;

  public static final int icon_chat_voice_input = 0x7f0802ff;

  public static final int icon_check_0 = 0x7f080300;

  public static final int icon_check_1 = 0x7f080301;

  /**
   * icon_checked (0x302) comes before icon_checked_none (0x303) because a name that is a prefix of
   * another sorts first. The same rule puts every unsuffixed name ahead of its _0, _1 or _none
   * forms throughout this class.
   */
  public static final int icon_checked = 0x7f080302;

  public static final int icon_checked_none = 0x7f080303;

  public static final int icon_coin_select = 0x7f080304;

  public static final int icon_coin_wrap_1 = 0x7f080305;

  public static final int icon_comment_collapsed = 0x7f080306;

  public static final int icon_comment_expand = 0x7f080307;

  public static final int icon_cup = 0x7f080308;

  public static final int icon_data_empty = 0x7f080309;

  public static final int icon_dialog_charge_close = 0x7f08030a;

  public static final int icon_double_11_activities = 0x7f08030b;

  public static final int icon_down_arrow = 0x7f08030c;

  public static final int icon_effect_down = 0x7f08030d;

  public static final int icon_face_delete = 0x7f08030e;

  public static final int icon_gift_luck_1 = 0x7f08030f;

  public static final int icon_gift_price = 0x7f080310;

  public static final int icon_gift_prize_pool_1 = 0x7f080311;

  public static final int icon_gift_prize_pool_2 = 0x7f080312;

  public static final int icon_gift_prize_pool_3 = 0x7f080313;

  public static final int icon_gift_prize_pool_4 = 0x7f080314;

  public static final int icon_gift_prize_pool_5 = 0x7f080315;

  public static final int icon_gift_prize_pool_6 = 0x7f080316;

  public static final int icon_goods_back = 0x7f080317;

  public static final int icon_goods_img_add = 0x7f080318;

  public static final int icon_goods_img_del = 0x7f080319;

  /**
   * The four guard_buy names form a 2-by-2 grid at 0x31a to 0x31d. icon_guard_buy_a_b is 0x31a + 2
   * * a + b, so 1_1 gives 0x31d. The next value, 0x31e, is icon_guard_buy_top, so a third state in
   * either position would land on an unrelated icon.
   */
  public static final int icon_guard_buy_0_0 = 0x7f08031a;

  public static final int icon_guard_buy_0_1 = 0x7f08031b;

  public static final int icon_guard_buy_1_0 = 0x7f08031c;

  public static final int icon_guard_buy_1_1 = 0x7f08031d;

  public static final int icon_guard_buy_top = 0x7f08031e;

  public static final int icon_guard_top_0 = 0x7f08031f;

  public static final int icon_guard_top_1 = 0x7f080320;

  public static final int icon_guard_type_0 = 0x7f080321;

  public static final int icon_guard_type_1 = 0x7f080322;

  public static final int icon_home_top_follow = 0x7f080323;

  public static final int icon_home_top_live = 0x7f080324;

  public static final int icon_home_top_video = 0x7f080325;

  public static final int icon_invite_share_icon = 0x7f080326;

  public static final int icon_link_mic = 0x7f080327;

  public static final int icon_live_admin_delete = 0x7f080328;

  public static final int icon_live_beauty_1 = 0x7f080329;

  public static final int icon_live_chat = 0x7f08032a;

  public static final int icon_live_chat_guard_1 = 0x7f08032b;

  public static final int icon_live_chat_guard_2 = 0x7f08032c;

  public static final int icon_live_chat_liang = 0x7f08032d;

  public static final int icon_live_chat_m = 0x7f08032e;

  public static final int icon_live_chat_vip = 0x7f08032f;

  public static final int icon_live_close = 0x7f080330;

  public static final int icon_live_close_2 = 0x7f080331;

  public static final int icon_live_close_3 = 0x7f080332;

  public static final int icon_live_danmu_0 = 0x7f080333;

  public static final int icon_live_danmu_1 = 0x7f080334;

  public static final int icon_live_func_0 = 0x7f080335;

  public static final int icon_live_func_1 = 0x7f080336;

  public static final int icon_live_func_beauty = 0x7f080337;

  public static final int icon_live_func_camera = 0x7f080338;

  public static final int icon_live_func_flash = 0x7f080339;

  public static final int icon_live_func_flash_1 = 0x7f08033a;

  public static final int icon_live_func_game = 0x7f08033b;

  public static final int icon_live_func_lm = 0x7f08033c;

  public static final int icon_live_func_lm1 = 0x7f08033d;

  public static final int icon_live_func_music = 0x7f08033e;

  public static final int icon_live_func_privacy = 0x7f08033f;

  public static final int icon_live_func_privacy2 = 0x7f080340;

  public static final int icon_live_func_rp = 0x7f080341;

  public static final int icon_live_func_share = 0x7f080342;

  public static final int icon_live_gift = 0x7f080343;

  public static final int icon_live_gift_1 = 0x7f080344;

  public static final int icon_live_gift_2 = 0x7f080345;

  public static final int icon_live_gift_3 = 0x7f080346;

  /**
   * anim_10 sorts before anim_3 because '1' comes before '3', so anim_10 takes 0x347 and anim_3 to
   * anim_9 follow at 0x348 to 0x34e. For n from 3 to 9 the entry is 0x348 + (n - 3); anim_9 is
   * 0x348 + 6 = 0x34e. The value for 10 has to be named on its own.
   */
  public static final int icon_live_gift_anim_10 = 0x7f080347;

  public static final int icon_live_gift_anim_3 = 0x7f080348;

  public static final int icon_live_gift_anim_4 = 0x7f080349;

  public static final int icon_live_gift_anim_5 = 0x7f08034a;

  public static final int icon_live_gift_anim_6 = 0x7f08034b;

  public static final int icon_live_gift_anim_7 = 0x7f08034c;

  public static final int icon_live_gift_anim_8 = 0x7f08034d;

  public static final int icon_live_gift_anim_9 = 0x7f08034e;

  /**
   * These ten digit names fill 0x34f to 0x358, so digit d maps to 0x7f08034f + d. For the number
   * 47, the digits 4 and 7 give 0x353 and 0x356. A d outside 0 to 9 is not rejected by the table:
   * d = 10 lands on 0x359, which is icon_live_gift_count_0 from the next group.
   */
  public static final int icon_live_gift_continuous_count_0 = 0x7f08034f;

  public static final int icon_live_gift_continuous_count_1 = 0x7f080350;

  public static final int icon_live_gift_continuous_count_2 = 0x7f080351;

  public static final int icon_live_gift_continuous_count_3 = 0x7f080352;

  public static final int icon_live_gift_continuous_count_4 = 0x7f080353;

  public static final int icon_live_gift_continuous_count_5 = 0x7f080354;

  public static final int icon_live_gift_continuous_count_6 = 0x7f080355;

  public static final int icon_live_gift_continuous_count_7 = 0x7f080356;

  public static final int icon_live_gift_continuous_count_8 = 0x7f080357;

  public static final int icon_live_gift_continuous_count_9 = 0x7f080358;

  /**
   * This second digit run starts at 0x359, so digit d maps to 0x7f080359 + d. One step past it, d
   * = 10 gives 0x363, which is icon_live_gift_guard. A caller splitting a count into digits must
   * keep each digit between 0 and 9 before adding.
   */
  public static final int icon_live_gift_count_0 = 0x7f080359;

  public static final int icon_live_gift_count_1 = 0x7f08035a;

  public static final int icon_live_gift_count_2 = 0x7f08035b;

  public static final int icon_live_gift_count_3 = 0x7f08035c;

  public static final int icon_live_gift_count_4 = 0x7f08035d;

  public static final int icon_live_gift_count_5 = 0x7f08035e;

  public static final int icon_live_gift_count_6 = 0x7f08035f;

  public static final int icon_live_gift_count_7 = 0x7f080360;

  public static final int icon_live_gift_count_8 = 0x7f080361;

  public static final int icon_live_gift_count_9 = 0x7f080362;

  public static final int icon_live_gift_guard = 0x7f080363;

  public static final int icon_live_gift_hao = 0x7f080364;

  public static final int icon_live_gift_hot = 0x7f080365;

  public static final int icon_live_gift_lian = 0x7f080366;

  public static final int icon_live_gift_lian_0 = 0x7f080367;

  public static final int icon_live_gift_lian_1 = 0x7f080368;

  /**
   * Digits 0 to 9 take 0x369 to 0x372, and the _wa name follows at 0x373 because 'w' sorts after
   * every digit. So base + 10 returns the _wa drawable, not an out-of-range error.
   */
  public static final int icon_live_gift_lian_btn_count_0 = 0x7f080369;

  public static final int icon_live_gift_lian_btn_count_1 = 0x7f08036a;

  public static final int icon_live_gift_lian_btn_count_2 = 0x7f08036b;

  public static final int icon_live_gift_lian_btn_count_3 = 0x7f08036c;

  public static final int icon_live_gift_lian_btn_count_4 = 0x7f08036d;

  public static final int icon_live_gift_lian_btn_count_5 = 0x7f08036e;

  public static final int icon_live_gift_lian_btn_count_6 = 0x7f08036f;

  public static final int icon_live_gift_lian_btn_count_7 = 0x7f080370;

  public static final int icon_live_gift_lian_btn_count_8 = 0x7f080371;

  public static final int icon_live_gift_lian_btn_count_9 = 0x7f080372;

  public static final int icon_live_gift_lian_btn_count_wa = 0x7f080373;

  public static final int icon_live_gift_luck = 0x7f080374;

  public static final int icon_live_gift_zs = 0x7f080375;

  public static final int icon_live_goods = 0x7f080376;

  public static final int icon_live_goods_1 = 0x7f080377;

  public static final int icon_live_goods_add = 0x7f080378;

  public static final int icon_live_jin_guang = 0x7f080379;

  /**
   * The six light names take 0x37a to 0x37f, so light_n is 0x37a + (n - 1). n = 0 reaches
   * icon_live_jin_guang at 0x379, and n = 7 reaches icon_live_link_mic at 0x380. An index into
   * this run therefore needs a bound check on both sides.
   */
  public static final int icon_live_light_1 = 0x7f08037a;

  public static final int icon_live_light_2 = 0x7f08037b;

  public static final int icon_live_light_3 = 0x7f08037c;

  public static final int icon_live_light_4 = 0x7f08037d;

  public static final int icon_live_light_5 = 0x7f08037e;

  public static final int icon_live_light_6 = 0x7f08037f;

  public static final int icon_live_link_mic = 0x7f080380;

  public static final int icon_live_link_mic_1 = 0x7f080381;

  public static final int icon_live_msg = 0x7f080382;

  /**
   * Digit d maps to 0x7f080383 + d up to 0x38c. d = 10 gives 0x38d, which is icon_live_pc_gift_x,
   * so an unchecked digit from a count of 10 or more shows that drawable in place of a digit.
   */
  public static final int icon_live_pc_gift_count_0 = 0x7f080383;

  public static final int icon_live_pc_gift_count_1 = 0x7f080384;

  public static final int icon_live_pc_gift_count_2 = 0x7f080385;

  public static final int icon_live_pc_gift_count_3 = 0x7f080386;

  public static final int icon_live_pc_gift_count_4 = 0x7f080387;

  public static final int icon_live_pc_gift_count_5 = 0x7f080388;

  public static final int icon_live_pc_gift_count_6 = 0x7f080389;

  public static final int icon_live_pc_gift_count_7 = 0x7f08038a;

  public static final int icon_live_pc_gift_count_8 = 0x7f08038b;

  public static final int icon_live_pc_gift_count_9 = 0x7f08038c;

  public static final int icon_live_pc_gift_x = 0x7f08038d;

  public static final int icon_live_pk = 0x7f08038e;

  public static final int icon_live_pk_result_ping = 0x7f08038f;

  public static final int icon_live_pk_result_win = 0x7f080390;

  public static final int icon_live_ready_add = 0x7f080391;

  public static final int icon_live_ready_camera = 0x7f080392;

  public static final int icon_live_ready_close = 0x7f080393;

  public static final int icon_live_ready_location_0 = 0x7f080394;

  public static final int icon_live_ready_location_1 = 0x7f080395;

  public static final int icon_live_ready_room_type = 0x7f080396;

  public static final int icon_live_record_pause = 0x7f080397;

  public static final int icon_live_record_play = 0x7f080398;

  public static final int icon_live_red_pack = 0x7f080399;

  public static final int icon_live_search = 0x7f08039a;

  public static final int icon_live_search_back = 0x7f08039b;

  public static final int icon_live_send_0 = 0x7f08039c;

  public static final int icon_live_send_1 = 0x7f08039d;

  public static final int icon_live_share = 0x7f08039e;

  public static final int icon_live_shop = 0x7f08039f;

  public static final int icon_live_shopping = 0x7f0803a0;

  public static final int icon_live_star = 0x7f0803a1;

  public static final int icon_live_title_laba = 0x7f0803a2;

  /**
   * The room-type icons form four pairs in the name order normal, pay, pwd, time, each with _1
   * before _2, from 0x3a3 to 0x3aa. With kind index k from 0 to 3 and variant v equal to 1 or 2,
   * the entry is 0x3a3 + 2 * k + (v - 1). For time_2 that gives 0x3a3 + 6 + 1 = 0x3aa.
   */
  public static final int icon_live_type_normal_1 = 0x7f0803a3;

  public static final int icon_live_type_normal_2 = 0x7f0803a4;

  public static final int icon_live_type_pay_1 = 0x7f0803a5;

  public static final int icon_live_type_pay_2 = 0x7f0803a6;

  public static final int icon_live_type_pwd_1 = 0x7f0803a7;

  public static final int icon_live_type_pwd_2 = 0x7f0803a8;

  public static final int icon_live_type_time_1 = 0x7f0803a9;

  public static final int icon_live_type_time_2 = 0x7f0803aa;

  public static final int icon_live_user_1 = 0x7f0803ab;

  public static final int icon_live_user_2 = 0x7f0803ac;

  public static final int icon_live_user_3 = 0x7f0803ad;

  /**
   * In the icon_live_user group the suffixes go 1, 2, 3 and then 5, while the values keep going up
   * by one. _5 is 0x3ae, only 3 above _1 at 0x3ab. A rule of 0x3ab + (n - 1) therefore returns _6
   * (0x3af) for n = 5, and these names have to be picked individually.
   */
  public static final int icon_live_user_5 = 0x7f0803ae;

  public static final int icon_live_user_6 = 0x7f0803af;

  public static final int icon_live_user_7 = 0x7f0803b0;

  public static final int icon_live_user_8 = 0x7f0803b1;

  public static final int icon_live_user_home_1 = 0x7f0803b2;

  public static final int icon_live_user_home_2 = 0x7f0803b3;

  public static final int icon_live_user_list_1 = 0x7f0803b4;

  public static final int icon_live_user_list_2 = 0x7f0803b5;

  public static final int icon_live_user_list_3 = 0x7f0803b6;

  public static final int icon_location_marker = 0x7f0803b7;

  public static final int icon_login_down = 0x7f0803b8;

  public static final int icon_login_fb = 0x7f0803b9;

  public static final int icon_login_qq = 0x7f0803ba;

  public static final int icon_login_tt = 0x7f0803bb;

  public static final int icon_login_wx = 0x7f0803bc;

  public static final int icon_main_class_all = 0x7f0803bd;

  /**
   * The list_head names 1 to 3 occupy 0x3be to 0x3c0, and the list_medal names 1 to 3 follow at
   * 0x3c1 to 0x3c3. For a given rank the medal is exactly 3 above the head in this listing. The
   * names still need separate constants if either group changes size.
   */
  public static final int icon_main_list_head_1 = 0x7f0803be;

  public static final int icon_main_list_head_2 = 0x7f0803bf;

  public static final int icon_main_list_head_3 = 0x7f0803c0;

  public static final int icon_main_list_medal_1 = 0x7f0803c1;

  public static final int icon_main_list_medal_2 = 0x7f0803c2;

  public static final int icon_main_list_medal_3 = 0x7f0803c3;

  public static final int icon_main_list_no_data = 0x7f0803c4;

  public static final int icon_main_live_num = 0x7f0803c5;

  /**
   * The live_type icons _0 to _3 fill 0x3c6 to 0x3c9, so type t is 0x3c6 + t for t from 0 to 3. t
   * = 4 reaches icon_main_me_detail at 0x3ca.
   */
  public static final int icon_main_live_type_0 = 0x7f0803c6;

  public static final int icon_main_live_type_1 = 0x7f0803c7;

  public static final int icon_main_live_type_2 = 0x7f0803c8;

  public static final int icon_main_live_type_3 = 0x7f0803c9;

  public static final int icon_main_me_detail = 0x7f0803ca;

  public static final int icon_main_me_msg = 0x7f0803cb;

  public static final int icon_main_me_shop = 0x7f0803cc;

  public static final int icon_main_me_wallet = 0x7f0803cd;

  public static final int icon_main_msg = 0x7f0803ce;

  public static final int icon_main_near_location = 0x7f0803cf;

  public static final int icon_main_search = 0x7f0803d0;

  public static final int icon_main_start = 0x7f0803d1;

  public static final int icon_main_start_close = 0x7f0803d2;

  public static final int icon_main_start_live = 0x7f0803d3;

  public static final int icon_main_start_video = 0x7f0803d4;

  /**
   * The home, list, me and near tab frames are four blocks of nine, 00 to 08, placed back to back
   * from 0x3d5. With block k (home 0, list 1, me 2, near 3) and frame f, the entry is 0x7f0803d5 +
   * 9 * k + f. For example, me_04 is 0x3d5 + 18 + 4 = 0x3eb, and near_08 is 0x3f8. A frame of 09
   * would return the next block's 00 frame.
   */
  public static final int icon_main_tab_home_00 = 0x7f0803d5;

  public static final int icon_main_tab_home_01 = 0x7f0803d6;

  public static final int icon_main_tab_home_02 = 0x7f0803d7;

  public static final int icon_main_tab_home_03 = 0x7f0803d8;

  public static final int icon_main_tab_home_04 = 0x7f0803d9;

  public static final int icon_main_tab_home_05 = 0x7f0803da;

  public static final int icon_main_tab_home_06 = 0x7f0803db;

  public static final int icon_main_tab_home_07 = 0x7f0803dc;

  public static final int icon_main_tab_home_08 = 0x7f0803dd;

  public static final int icon_main_tab_list_00 = 0x7f0803de;

  public static final int icon_main_tab_list_01 = 0x7f0803df;

  public static final int icon_main_tab_list_02 = 0x7f0803e0;

  public static final int icon_main_tab_list_03 = 0x7f0803e1;

  public static final int icon_main_tab_list_04 = 0x7f0803e2;

  public static final int icon_main_tab_list_05 = 0x7f0803e3;

  public static final int icon_main_tab_list_06 = 0x7f0803e4;

  public static final int icon_main_tab_list_07 = 0x7f0803e5;

  public static final int icon_main_tab_list_08 = 0x7f0803e6;

  public static final int icon_main_tab_me_00 = 0x7f0803e7;

  public static final int icon_main_tab_me_01 = 0x7f0803e8;

  public static final int icon_main_tab_me_02 = 0x7f0803e9;

  public static final int icon_main_tab_me_03 = 0x7f0803ea;

  public static final int icon_main_tab_me_04 = 0x7f0803eb;

  public static final int icon_main_tab_me_05 = 0x7f0803ec;

  public static final int icon_main_tab_me_06 = 0x7f0803ed;

  public static final int icon_main_tab_me_07 = 0x7f0803ee;

  public static final int icon_main_tab_me_08 = 0x7f0803ef;

  public static final int icon_main_tab_near_00 = 0x7f0803f0;

  public static final int icon_main_tab_near_01 = 0x7f0803f1;

  public static final int icon_main_tab_near_02 = 0x7f0803f2;

  public static final int icon_main_tab_near_03 = 0x7f0803f3;

  public static final int icon_main_tab_near_04 = 0x7f0803f4;

  public static final int icon_main_tab_near_05 = 0x7f0803f5;

  public static final int icon_main_tab_near_06 = 0x7f0803f6;

  public static final int icon_main_tab_near_07 = 0x7f0803f7;

  public static final int icon_main_tab_near_08 = 0x7f0803f8;

  public static final int icon_main_video_num = 0x7f0803f9;

  /**
   * The pan icons are numbered from 02, not 01, and fill 0x3fa to 0x401, so icon_pan_n is 0x3fa +
   * (n - 2). Using n = 1 would reach icon_main_video_num at 0x3f9.
   */
  public static final int icon_pan_02 = 0x7f0803fa;

  public static final int icon_pan_03 = 0x7f0803fb;

  public static final int icon_pan_04 = 0x7f0803fc;

  public static final int icon_pan_05 = 0x7f0803fd;

  public static final int icon_pan_06 = 0x7f0803fe;

  public static final int icon_pan_07 = 0x7f0803ff;

  public static final int icon_pan_08 = 0x7f080400;

  public static final int icon_pan_09 = 0x7f080401;

  public static final int icon_pop_report = 0x7f080402;

  public static final int icon_private_letter = 0x7f080403;

  public static final int icon_recommend_0 = 0x7f080404;

  public static final int icon_recommend_1 = 0x7f080405;

  /**
   * The unsuffixed red-pack icon is 0x406, and _1 to _9 follow at 0x407 to 0x40f, so variant n is
   * 0x406 + n. n = 10 lands on icon_red_pack_btn_0 at 0x410, and its _1 partner is 0x411.
   */
  public static final int icon_red_pack = 0x7f080406;

  public static final int icon_red_pack_1 = 0x7f080407;

  public static final int icon_red_pack_2 = 0x7f080408;

  public static final int icon_red_pack_3 = 0x7f080409;

  public static final int icon_red_pack_4 = 0x7f08040a;

  public static final int icon_red_pack_5 = 0x7f08040b;

  public static final int icon_red_pack_6 = 0x7f08040c;

  public static final int icon_red_pack_7 = 0x7f08040d;

  public static final int icon_red_pack_8 = 0x7f08040e;

  public static final int icon_red_pack_9 = 0x7f08040f;

  public static final int icon_red_pack_btn_0 = 0x7f080410;

  public static final int icon_red_pack_btn_1 = 0x7f080411;

  public static final int icon_reg_code = 0x7f080412;

  public static final int icon_reg_phone = 0x7f080413;

  public static final int icon_reg_pwd = 0x7f080414;

  /**
   * The sex icons run female, female_0, female_1, male, male_0, male_1 from 0x415 to 0x41a. Each
   * male form is its female form + 3, but only because the three female forms come first in
   * character order.
   */
  public static final int icon_sex_female = 0x7f080415;

  public static final int icon_sex_female_0 = 0x7f080416;

  public static final int icon_sex_female_1 = 0x7f080417;

  public static final int icon_sex_male = 0x7f080418;

  public static final int icon_sex_male_0 = 0x7f080419;

  public static final int icon_sex_male_1 = 0x7f08041a;

  /**
   * The share icons mostly come in runs of four, _1 to _4, but the runs are not evenly spaced. fb
   * takes 0x41b to 0x41e, then icon_share_link sits at 0x41f before pyq starts at 0x420. The four
   * icon_share_video names sit at 0x430 to 0x433 before wx at 0x434. An offset from fb_1 cannot be
   * used to reach the other platforms' icons.
   */
  public static final int icon_share_fb_1 = 0x7f08041b;

  public static final int icon_share_fb_2 = 0x7f08041c;

  public static final int icon_share_fb_3 = 0x7f08041d;

  public static final int icon_share_fb_4 = 0x7f08041e;

  public static final int icon_share_link = 0x7f08041f;

  public static final int icon_share_pyq_1 = 0x7f080420;

  public static final int icon_share_pyq_2 = 0x7f080421;

  public static final int icon_share_pyq_3 = 0x7f080422;

  public static final int icon_share_pyq_4 = 0x7f080423;

  public static final int icon_share_qq_1 = 0x7f080424;

  public static final int icon_share_qq_2 = 0x7f080425;

  public static final int icon_share_qq_3 = 0x7f080426;

  public static final int icon_share_qq_4 = 0x7f080427;

  public static final int icon_share_qzone_1 = 0x7f080428;

  public static final int icon_share_qzone_2 = 0x7f080429;

  public static final int icon_share_qzone_3 = 0x7f08042a;

  public static final int icon_share_qzone_4 = 0x7f08042b;

  public static final int icon_share_tt_1 = 0x7f08042c;

  public static final int icon_share_tt_2 = 0x7f08042d;

  public static final int icon_share_tt_3 = 0x7f08042e;

  public static final int icon_share_tt_4 = 0x7f08042f;

  public static final int icon_share_video_delete = 0x7f080430;

  public static final int icon_share_video_link = 0x7f080431;

  public static final int icon_share_video_report = 0x7f080432;

  public static final int icon_share_video_save = 0x7f080433;

  public static final int icon_share_wx_1 = 0x7f080434;

  public static final int icon_share_wx_2 = 0x7f080435;

  public static final int icon_share_wx_3 = 0x7f080436;

  public static final int icon_share_wx_4 = 0x7f080437;

  public static final int icon_sign_bounds_reward_star = 0x7f080438;

  public static final int icon_signed_seal = 0x7f080439;

  public static final int icon_user_dialog_home = 0x7f08043a;

  public static final int icon_user_home_avatar_empty = 0x7f08043b;

  public static final int icon_user_home_black = 0x7f08043c;

  public static final int icon_user_home_edit = 0x7f08043d;

  public static final int icon_user_home_follow_0 = 0x7f08043e;

  public static final int icon_user_home_follow_1 = 0x7f08043f;

  public static final int icon_user_home_living = 0x7f080440;

  public static final int icon_user_home_living_left = 0x7f080441;

  public static final int icon_user_home_msg = 0x7f080442;

  public static final int icon_user_home_share = 0x7f080443;

  public static final int icon_user_home_share_1 = 0x7f080444;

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

  public static final int icon_video_edit_special_cancel = 0x7f080451;

  public static final int icon_video_filter = 0x7f080452;

  /**
   * icon_video_flash_0/_1 and icon_video_follow_0/_1 are each adjacent pairs with _0 first, at
   * 0x453/0x454 and 0x455/0x456. The same holds for icon_video_music_collect_0/_1 at 0x45d/0x45e
   * further down.
   */
  public static final int icon_video_flash_0 = 0x7f080453;

  public static final int icon_video_flash_1 = 0x7f080454;

  public static final int icon_video_follow_0 = 0x7f080455;

  public static final int icon_video_follow_1 = 0x7f080456;

  public static final int icon_video_full_screen = 0x7f080457;

  public static final int icon_video_goods = 0x7f080458;

  public static final int icon_video_home_bottom = 0x7f080459;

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

  public static final int icon_video_pause = 0x7f080466;

  public static final int icon_video_play = 0x7f080467;

  public static final int icon_video_process_close = 0x7f080468;

  public static final int icon_video_pub_location = 0x7f080469;

  public static final int icon_video_pub_location_0 = 0x7f08046a;

  public static final int icon_video_pub_location_1 = 0x7f08046b;

  public static final int icon_video_search = 0x7f08046c;

  public static final int icon_video_share = 0x7f08046d;

  public static final int icon_video_special = 0x7f08046e;

  public static final int icon_video_start = 0x7f08046f;

  public static final int icon_video_thumb = 0x7f080470;

  public static final int icon_video_upload = 0x7f080471;

  public static final int icon_video_volume = 0x7f080472;

  /**
   * The fifteen zan frames take 0x473 to 0x481 in order, thanks to the two-digit padding. Frame n
   * is 0x473 + (n - 1). A frame 16 computed this way would be icon_voice_left_1 at 0x482, so a
   * loop over these frames has to stop at 15.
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
   * The voice icons are two runs of three, left before right, from 0x482 to 0x487. With side s
   * (left 0, right 1) and step n from 1 to 3, the entry is 0x482 + 3 * s + (n - 1). For right_3
   * that gives 0x487.
   */
  public static final int icon_voice_left_1 = 0x7f080482;

  public static final int icon_voice_left_2 = 0x7f080483;

  public static final int icon_voice_left_3 = 0x7f080484;

  public static final int icon_voice_right_1 = 0x7f080485;

  public static final int icon_voice_right_2 = 0x7f080486;

  public static final int icon_voice_right_3 = 0x7f080487;

  public static final int lanhudie = 0x7f080488;

  public static final int line_live_guard_buy_seccess_left = 0x7f080489;

  public static final int line_live_guard_buy_seccess_right = 0x7f08048a;

  public static final int live_bg_giftnum_80 = 0x7f08048b;

  public static final int live_pk_blue = 0x7f08048c;

  public static final int live_pk_red = 0x7f08048d;

  public static final int loading = 0x7f08048e;

  public static final int login_icon_logo = 0x7f08048f;

  public static final int login_line = 0x7f080490;

  public static final int login_tip = 0x7f080491;

  public static final int logo_login_star = 0x7f080492;

  public static final int main_tab_fx = 0x7f080493;

  public static final int main_tab_home = 0x7f080494;

  public static final int main_tab_mine = 0x7f080495;

  public static final int main_tab_msg = 0x7f080496;

  public static final int mtrl_snackbar_background = 0x7f080497;

  public static final int mtrl_tabs_default_indicator = 0x7f080498;

  public static final int my_live_pop_close1 = 0x7f080499;

  public static final int mystery_spree = 0x7f08049a;

  public static final int nav_btn_guanzhu = 0x7f08049b;

  public static final int nav_icon_close = 0x7f08049c;

  public static final int nav_icon_search = 0x7f08049d;

  public static final int navigation_empty_icon = 0x7f08049e;

  public static final int no_track_face = 0x7f08049f;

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
   * The pk names use two-digit padding, so pk01 to pk19 fill 0x4ac to 0x4be in numeric order and
   * pkNN is 0x4ac + (NN - 1). pk19 is 0x4be, and one further step lands on
   * pop_bg_registration_success at 0x4bf.
   */
  public static final int pk01 = 0x7f0804ac;

  public static final int pk02 = 0x7f0804ad;

  public static final int pk03 = 0x7f0804ae;

  public static final int pk04 = 0x7f0804af;

  public static final int pk05 = 0x7f0804b0;

  public static final int pk06 = 0x7f0804b1;

  public static final int pk07 = 0x7f0804b2;

  public static final int pk08 = 0x7f0804b3;

  public static final int pk09 = 0x7f0804b4;

  public static final int pk10 = 0x7f0804b5;

  public static final int pk11 = 0x7f0804b6;

  public static final int pk12 = 0x7f0804b7;

  public static final int pk13 = 0x7f0804b8;

  public static final int pk14 = 0x7f0804b9;

  public static final int pk15 = 0x7f0804ba;

  public static final int pk16 = 0x7f0804bb;

  public static final int pk17 = 0x7f0804bc;

  public static final int pk18 = 0x7f0804bd;

  public static final int pk19 = 0x7f0804be;

  public static final int pop_bg_registration_success = 0x7f0804bf;

  public static final int radio_live_ready_class = 0x7f0804c0;

  public static final int rank_pic_guanjun = 0x7f0804c1;

  public static final int rank_pic_jijun = 0x7f0804c2;

  public static final int rank_pic_yajun = 0x7f0804c3;

  public static final int sdlu = 0x7f0804c4;

  public static final int select_attention = 0x7f0804c5;

  public static final int select_attention_c12 = 0x7f0804c6;

  public static final int select_danmu = 0x7f0804c7;

  public static final int select_danmu_1 = 0x7f0804c8;

  public static final int select_dynamic_detail_like_text_color = 0x7f0804c9;

  public static final int select_live_anchor_draw_box_list_toggle = 0x7f0804ca;

  /**
   * The four quality-select names form a grid from 0x4cb: select_horizon, select_vertical,
   * text_horizon, text_vertical. With text = 0 or 1 and vertical = 0 or 1, the entry is 0x4cb + 2
   * * text + vertical. For text_vertical that gives 0x4ce.
   */
  public static final int select_live_pc_quality_select_horizon = 0x7f0804cb;

  public static final int select_live_pc_quality_select_vertical = 0x7f0804cc;

  public static final int select_live_pc_quality_text_horizon = 0x7f0804cd;

  public static final int select_live_pc_quality_text_vertical = 0x7f0804ce;

  public static final int select_live_ready_sub_class_bg = 0x7f0804cf;

  public static final int select_live_ready_sub_class_text_color = 0x7f0804d0;

  public static final int select_login = 0x7f0804d1;

  public static final int select_login_star_anchor_gift_name = 0x7f0804d2;

  public static final int select_mine_sign_bg = 0x7f0804d3;

  public static final int select_mine_sign_icon = 0x7f0804d4;

  public static final int select_mine_sign_txt_color = 0x7f0804d5;

  public static final int select_redpack_radio = 0x7f0804d6;

  public static final int select_sms_code = 0x7f0804d7;

  public static final int select_text_a74232_999999 = 0x7f0804d8;

  public static final int select_text_fff_999 = 0x7f0804d9;

  public static final int selector_login_star_anchor_active_time = 0x7f0804da;

  public static final int selector_login_star_anchor_time_select_textview = 0x7f0804db;

  /**
   * Every name with this prefix lies in one unbroken range, from 0x4dc here to 0x525 at
   * ssdk_weibo_empty_failed, and tab_fx_icon_default follows at 0x526. In this listing, a test of
   * id >= ssdk_auth_title_back && id <= ssdk_weibo_empty_failed matches exactly these names. Such
   * a test depends on the values staying as shown.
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
   * The four tab icons come in default/press pairs in the name order fx, home, msg, my, from 0x526
   * to 0x52d. The entry is 0x526 + 2 * k + pressed, so my with pressed = 1 is 0x526 + 6 + 1 =
   * 0x52d.
   */
  public static final int tab_fx_icon_default = 0x7f080526;

  public static final int tab_fx_icon_press = 0x7f080527;

  public static final int tab_home_icon_default = 0x7f080528;

  public static final int tab_home_icon_press = 0x7f080529;

  public static final int tab_msg_icon_default = 0x7f08052a;

  public static final int tab_msg_icon_press = 0x7f08052b;

  public static final int tab_my_icon_default = 0x7f08052c;

  public static final int tab_my_icon_press = 0x7f08052d;

  public static final int tabbar_btn_bg = 0x7f08052e;

  public static final int tabbar_btn_rank_def = 0x7f08052f;

  public static final int text_registered = 0x7f080530;

  public static final int tiger = 0x7f080531;

  public static final int tiger_bai = 0x7f080532;

  public static final int tiger_huang = 0x7f080533;

  public static final int title_btn_classification = 0x7f080534;

  public static final int tooltip_frame_dark = 0x7f080535;

  public static final int tooltip_frame_light = 0x7f080536;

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
   * Two three-state runs in this group share the order normal, press, unable: login_btn at 0x54a
   * to 0x54c and sms at 0x550 to 0x552. The same state index works as an offset in both runs, but
   * the runs are 6 apart, and login_btn_bg sits just before the first run at 0x549.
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

  public static final int user_home_follow_bg = 0x7f080555;

  public static final int white_radius = 0x7f080556;

  public static final int wobushi = 0x7f080557;

  public static final int xiongmao = 0x7f080558;

  public static final int xq_live_anchor_draw_box_gift_empty_box = 0x7f080559;

  public static final int xq_live_anchor_draw_box_gift_high_line = 0x7f08055a;

  public static final int xq_live_anchor_draw_box_gift_result_btn = 0x7f08055b;

  public static final int xq_live_anchor_draw_box_list_bg = 0x7f08055c;

  public static final int xq_live_anchor_draw_box_list_close_btn = 0x7f08055d;

  public static final int xq_live_anchor_draw_box_list_open_box_btn = 0x7f08055e;

  public static final int xq_live_anchor_draw_box_list_open_btn = 0x7f08055f;

  public static final int xq_live_audience_quality = 0x7f080560;

  public static final int xq_live_charge_give_background = 0x7f080561;

  public static final int xq_live_charge_nav_icon_back_icon = 0x7f080562;

  public static final int xq_live_draw_box_entry_bg = 0x7f080563;

  public static final int xq_live_dynamic_comment_del_icon = 0x7f080564;

  public static final int xq_live_dynamic_comment_reply_icon = 0x7f080565;

  public static final int xq_live_login_star_entry_icon = 0x7f080566;

  public static final int xq_live_login_star_gift_confirm_bg = 0x7f080567;

  public static final int xq_live_login_start_icon = 0x7f080568;

  public static final int xq_live_login_start_title_bg = 0x7f080569;

  public static final int xq_live_main_follow_guest_refresh_icon = 0x7f08056a;

  public static final int xq_live_main_follow_guest_you_like_icon = 0x7f08056b;

  public static final int xq_live_main_follow_living_icon = 0x7f08056c;

  public static final int xq_live_main_item_category_narrow = 0x7f08056d;

  public static final int xq_live_main_rank_num_one = 0x7f08056e;

  public static final int xq_live_main_rank_num_three = 0x7f08056f;

  public static final int xq_live_main_rank_num_two = 0x7f080570;

  public static final int xq_live_mine_fans_icon = 0x7f080571;

  public static final int xq_live_mine_follow_icon = 0x7f080572;

  public static final int xq_live_mine_narrow = 0x7f080573;

  public static final int xq_live_mine_open_anchor = 0x7f080574;

  public static final int xq_live_mine_set_btn = 0x7f080575;

  public static final int xq_live_mine_signed = 0x7f080576;

  public static final int xq_live_mine_top_bg = 0x7f080577;

  public static final int xq_live_mine_un_sign = 0x7f080578;

  public static final int xq_live_mine_xb_icon = 0x7f080579;

  public static final int xq_live_pc_active_pan_btn = 0x7f08057a;

  public static final int xq_live_pc_bg = 0x7f08057b;

  public static final int xq_live_pc_full_screen_btn = 0x7f08057c;

  public static final int xq_live_pc_gift_dialog_money_icon = 0x7f08057d;

  public static final int xq_live_pc_gift_pan_btn = 0x7f08057e;

  public static final int xq_live_pc_more_pan_btn = 0x7f08057f;

  public static final int xq_live_pc_no_badge = 0x7f080580;

  public static final int xq_live_pc_room_close_icon = 0x7f080581;

  public static final int xq_live_pc_share_icon = 0x7f080582;

  public static final int xq_live_pc_system_notice_icon = 0x7f080583;

  public static final int xq_live_pc_top_contribution_icon = 0x7f080584;

  public static final int xq_live_pc_video_pause_btn = 0x7f080585;

  public static final int xq_live_pc_video_play_btn = 0x7f080586;

  public static final int xq_live_pc_video_refresh_btn = 0x7f080587;

  public static final int xq_live_ready_cover_icon = 0x7f080588;

  public static final int xq_live_ready_room_type_icon = 0x7f080589;

  public static final int xq_live_star_meteor_bg = 0x7f08058a;

  public static final int xq_live_sub_class_select_icon = 0x7f08058b;

  public static final int xq_live_upload_video_icon = 0x7f08058c;

  public static final int xq_live_user_draw_box_bg = 0x7f08058d;

  public static final int xq_live_user_draw_box_bottom = 0x7f08058e;

  public static final int xq_live_user_draw_box_btn = 0x7f08058f;

  public static final int xq_live_user_draw_box_close = 0x7f080590;

  public static final int xq_live_user_draw_box_gift_put_box_btn = 0x7f080591;

  public static final int xq_live_user_draw_box_init_bg = 0x7f080592;

  public static final int xq_live_user_draw_box_list_bg = 0x7f080593;

  public static final int xq_live_user_draw_box_list_open = 0x7f080594;

  public static final int xq_live_user_draw_box_open = 0x7f080595;

  public static final int xq_live_user_draw_box_record_back = 0x7f080596;

  public static final int xq_live_user_draw_box_record_bg = 0x7f080597;

  public static final int xq_live_user_draw_box_reward = 0x7f080598;

  public static final int xq_live_user_draw_box_role = 0x7f080599;

  public static final int xq_live_user_draw_box_select_box_close = 0x7f08059a;

  public static final int xq_live_user_draw_box_select_close_btn = 0x7f08059b;

  public static final int xq_live_user_draw_box_select_title = 0x7f08059c;

  public static final int xq_live_user_draw_box_state = 0x7f08059d;

  /**
   * active_time_select (0x59e) comes before active_time_un_select (0x59f) because 's' sorts before
   * 'u'. A selected flag maps to these two values in reverse of the usual 0-then-1 order, so
   * naming both constants is clearer than adding !selected to the first.
   */
  public static final int xq_login_star_anchor_active_time_select = 0x7f08059e;

  public static final int xq_login_star_anchor_active_time_un_select = 0x7f08059f;

  public static final int xq_login_star_anchor_end_info_bg = 0x7f0805a0;

  public static final int xq_login_star_anchor_end_user_bg = 0x7f0805a1;

  public static final int xq_login_star_anchor_gift_select = 0x7f0805a2;

  public static final int xq_login_star_anchor_join_and_record_bg = 0x7f0805a3;

  public static final int xq_login_star_anchor_record_back = 0x7f0805a4;

  public static final int xq_login_star_anchor_select_gift_btn = 0x7f0805a5;

  public static final int xq_login_star_anchor_set_gift_bg = 0x7f0805a6;

  public static final int xq_login_star_gift_selected_bg = 0x7f0805a7;

  public static final int xq_login_star_gift_send_bg = 0x7f0805a8;

  public static final int xq_login_star_result_bg = 0x7f0805a9;

  public static final int xq_login_star_un_select_gift_bg = 0x7f0805aa;

  /**
   * The three rank-change icons are in the order down, unchanged, up at 0x5ab, 0x5ac and 0x5ad,
   * because "unchanged" sorts before "up". A change sign s of -1, 0 or +1 therefore maps to
   * xq_rank_down + (s + 1) in this listing; s = 1 gives 0x5ad.
   */
  public static final int xq_rank_down = 0x7f0805ab;

  public static final int xq_rank_unchanged = 0x7f0805ac;

  public static final int xq_rank_up = 0x7f0805ad;

  public static final int xueqiu_lm_fu = 0x7f0805ae;

  /**
   * checked (0x5af) comes before unchecked (0x5b0) because 'c' sorts before 'u'. As with other
   * pairs whose names differ only by such a prefix, checked ? yd_checkbox_checked :
   * yd_checkbox_unchecked is what callers should write.
   */
  public static final int yd_checkbox_checked = 0x7f0805af;

  public static final int yd_checkbox_unchecked = 0x7f0805b0;

  /**
   * This is the largest ID in the class: 0x7f0805b1, or 2131232177 in decimal, with entry 0x5b1 =
   * 1457. Every constant here lies between _xpopup_round3_bg and this value. The range has the
   * steps of 3 and 2 noted earlier, so an int inside it is not always the value of a field.
   */
  public static final int yd_left = 0x7f0805b1;

  /**
   * Nothing in the class calls this constructor, and all members are static, so no instance
   * exists. Even an instance made through reflection would carry no state of its own.
   */
  private R$drawable() {}
}
