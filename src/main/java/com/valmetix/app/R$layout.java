/*
 * Maps layout names to fixed int identifiers, one public static final int per layout, held in a
 * final class that cannot be instantiated. Callers read a field by name and pass the number
 * wherever a layout resource id is expected. Nothing here is computed at run time, and there is no
 * mutable state. Every value shares the high half 0x7f0c. The low half counts from 0x0000 at the
 * first field to 0x021a at the last, in the order the names are listed, so the 539 fields form one
 * dense block of ids with no gaps.
 */
package com.valmetix.app;

/**
 * Holds only static constants, and the private constructor below blocks instances. Each field is a
 * compile-time constant, so the Java compiler copies its value into every class that reads it.
 * Changing a number here without recompiling those classes leaves them using the old value. For
 * the same reason the fields can serve as case labels in a switch on a layout id.
 */
public final class R$layout {
  /**
   * Base of the block: low half 0x0000, decimal 2131492864 (127 × 16777216 + 12 × 65536). Any
   * field's decimal value is this base plus its low half. Names that start with an underscore come
   * first because '_' (0x5F) sorts before every lowercase letter (0x61 and up).
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_attach_impl_list = 0x7f0c0001;

  public static final int _xpopup_attach_popup_view = 0x7f0c0002;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0003;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0004;

  public static final int _xpopup_center_impl_list = 0x7f0c0005;

  public static final int _xpopup_center_impl_loading = 0x7f0c0006;

  public static final int _xpopup_center_popup_view = 0x7f0c0007;

  public static final int _xpopup_divider = 0x7f0c0008;

  public static final int _xpopup_drawer_popup_view = 0x7f0c0009;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000a;

  public static final int _xpopup_part_shadow_popup_view = 0x7f0c000b;

  /**
   * The abc_ run starts at low half 0x000c, which is 12, straight after the twelve _xpopup entries
   * at 0 through 11. Worked value: 0x7f0c0000 + 12 = 0x7f0c000c = 2131492876. The run ends at
   * abc_tooltip, 0x0027, which is 39, so it holds 28 ids.
   */
  public static final int abc_action_bar_title_item = 0x7f0c000c;

  public static final int abc_action_bar_up_container = 0x7f0c000d;

  public static final int abc_action_menu_item_layout = 0x7f0c000e;

  public static final int abc_action_menu_layout = 0x7f0c000f;

  public static final int abc_action_mode_bar = 0x7f0c0010;

  public static final int abc_action_mode_close_item_material = 0x7f0c0011;

  public static final int abc_activity_chooser_view = 0x7f0c0012;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0013;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0014;

  public static final int abc_alert_dialog_material = 0x7f0c0015;

  public static final int abc_alert_dialog_title_material = 0x7f0c0016;

  public static final int abc_cascading_menu_item_layout = 0x7f0c0017;

  public static final int abc_dialog_title_material = 0x7f0c0018;

  public static final int abc_expanded_menu_layout = 0x7f0c0019;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001a;

  public static final int abc_list_menu_item_icon = 0x7f0c001b;

  public static final int abc_list_menu_item_layout = 0x7f0c001c;

  public static final int abc_list_menu_item_radio = 0x7f0c001d;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c001e;

  public static final int abc_popup_menu_item_layout = 0x7f0c001f;

  public static final int abc_screen_content_include = 0x7f0c0020;

  public static final int abc_screen_simple = 0x7f0c0021;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0022;

  public static final int abc_screen_toolbar = 0x7f0c0023;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0024;

  public static final int abc_search_view = 0x7f0c0025;

  public static final int abc_select_dialog_material = 0x7f0c0026;

  public static final int abc_tooltip = 0x7f0c0027;

  /**
   * First activity_ entry, at low half 0x0028, which is 40, so decimal 2131492904. A decimal id
   * seen in a log can be traced back here by subtracting 2131492864 and counting 40 fields from
   * the top. The activity_ run goes up to activity_webview at 0x006c, which is 108, so it holds 69
   * ids.
   */
  public static final int activity_cash = 0x7f0c0028;

  public static final int activity_chat_choose_img = 0x7f0c0029;

  public static final int activity_chat_list = 0x7f0c002a;

  public static final int activity_chat_room = 0x7f0c002b;

  public static final int activity_coin = 0x7f0c002c;

  public static final int activity_container = 0x7f0c002d;

  public static final int activity_container_simple = 0x7f0c002e;

  public static final int activity_cuc_web_view = 0x7f0c002f;

  public static final int activity_dynamic_details = 0x7f0c0030;

  public static final int activity_edit_name = 0x7f0c0031;

  public static final int activity_edit_profile = 0x7f0c0032;

  public static final int activity_edit_sex = 0x7f0c0033;

  public static final int activity_edit_sign = 0x7f0c0034;

  public static final int activity_error = 0x7f0c0035;

  public static final int activity_fans = 0x7f0c0036;

  public static final int activity_find_pwd = 0x7f0c0037;

  public static final int activity_follow = 0x7f0c0038;

  public static final int activity_goods_add = 0x7f0c0039;

  public static final int activity_guard_list = 0x7f0c003a;

  public static final int activity_launcher = 0x7f0c003b;

  public static final int activity_live_admin_list = 0x7f0c003c;

  public static final int activity_live_anchor = 0x7f0c003d;

  public static final int activity_live_audience = 0x7f0c003e;

  /**
   * Low half 0x003f, which is 63, one above activity_live_audience at 62. A name that is a prefix
   * of another sorts first, so the suffixed layout always takes the next number. The same rule
   * puts activity_live_pc at 67, just before activity_live_pc_1 at 68.
   */
  public static final int activity_live_audience_2 = 0x7f0c003f;

  public static final int activity_live_choose_class = 0x7f0c0040;

  public static final int activity_live_class = 0x7f0c0041;

  public static final int activity_live_goods_add = 0x7f0c0042;

  public static final int activity_live_pc = 0x7f0c0043;

  public static final int activity_live_pc_1 = 0x7f0c0044;

  public static final int activity_live_record = 0x7f0c0045;

  public static final int activity_live_record_play = 0x7f0c0046;

  public static final int activity_location = 0x7f0c0047;

  public static final int activity_login = 0x7f0c0048;

  public static final int activity_login_invalid = 0x7f0c0049;

  public static final int activity_login_sms = 0x7f0c004a;

  /**
   * Ids are plain ints, so two layouts are compared with ==. The low half rises by one per field,
   * so no two fields here share a value. This one is 0x004b, which is 75.
   */
  public static final int activity_main = 0x7f0c004b;

  public static final int activity_modify_pwd = 0x7f0c004c;

  public static final int activity_my_backpack = 0x7f0c004d;

  public static final int activity_my_impress = 0x7f0c004e;

  public static final int activity_my_profit = 0x7f0c004f;

  public static final int activity_my_video = 0x7f0c0050;

  public static final int activity_oauth = 0x7f0c0051;

  public static final int activity_oauth_ctc = 0x7f0c0052;

  public static final int activity_one_key_login_wait_dialog = 0x7f0c0053;

  public static final int activity_pay_success = 0x7f0c0054;

  public static final int activity_protocol_detail = 0x7f0c0055;

  public static final int activity_quick_login = 0x7f0c0056;

  public static final int activity_quick_login_cm = 0x7f0c0057;

  public static final int activity_recommend = 0x7f0c0058;

  public static final int activity_register = 0x7f0c0059;

  public static final int activity_room_manage = 0x7f0c005a;

  public static final int activity_room_manage_detail = 0x7f0c005b;

  public static final int activity_search = 0x7f0c005c;

  public static final int activity_select_class = 0x7f0c005d;

  public static final int activity_setting = 0x7f0c005e;

  public static final int activity_shop = 0x7f0c005f;

  public static final int activity_shop_goods = 0x7f0c0060;

  public static final int activity_shut_up = 0x7f0c0061;

  public static final int activity_sys_msg = 0x7f0c0062;

  public static final int activity_test = 0x7f0c0063;

  public static final int activity_three_distribut = 0x7f0c0064;

  public static final int activity_video_choose = 0x7f0c0065;

  public static final int activity_video_edit = 0x7f0c0066;

  public static final int activity_video_goods_add = 0x7f0c0067;

  public static final int activity_video_play = 0x7f0c0068;

  public static final int activity_video_publish = 0x7f0c0069;

  public static final int activity_video_record = 0x7f0c006a;

  public static final int activity_video_report = 0x7f0c006b;

  public static final int activity_webview = 0x7f0c006c;

  /**
   * A single-word name, at low half 0x006d, which is 109. Entries are placed purely by alphabet,
   * not grouped by prefix, so this one falls between the activity_ and chat_voice_input entries. A
   * layout is found by its name, not by the block of its prefix.
   */
  public static final int banner = 0x7f0c006d;

  public static final int chat_voice_input = 0x7f0c006e;

  /**
   * design_ entries run from 0x006f (111) to design_text_input_password_icon at 0x007c (124),
   * which is 14 consecutive ids.
   */
  public static final int design_bottom_navigation_item = 0x7f0c006f;

  public static final int design_bottom_sheet_dialog = 0x7f0c0070;

  public static final int design_layout_snackbar = 0x7f0c0071;

  public static final int design_layout_snackbar_include = 0x7f0c0072;

  public static final int design_layout_tab_icon = 0x7f0c0073;

  public static final int design_layout_tab_text = 0x7f0c0074;

  public static final int design_menu_item_action_area = 0x7f0c0075;

  public static final int design_navigation_item = 0x7f0c0076;

  public static final int design_navigation_item_header = 0x7f0c0077;

  public static final int design_navigation_item_separator = 0x7f0c0078;

  public static final int design_navigation_item_subheader = 0x7f0c0079;

  public static final int design_navigation_menu = 0x7f0c007a;

  public static final int design_navigation_menu_item = 0x7f0c007b;

  public static final int design_text_input_password_icon = 0x7f0c007c;

  /**
   * The dialog_ run starts at low half 0x007d, which is 125, and ends at dialog_video_share,
   * 0x00ca, which is 202. That gives 202 − 125 + 1 = 78 ids, the second largest group in the
   * class.
   */
  public static final int dialog_activity_layout = 0x7f0c007d;

  public static final int dialog_agreement = 0x7f0c007e;

  public static final int dialog_anchor_privacy_tip = 0x7f0c007f;

  public static final int dialog_certification = 0x7f0c0080;

  public static final int dialog_chat_charge = 0x7f0c0081;

  public static final int dialog_chat_charge_pay = 0x7f0c0082;

  public static final int dialog_chat_list = 0x7f0c0083;

  public static final int dialog_chat_room = 0x7f0c0084;

  public static final int dialog_confirm = 0x7f0c0085;

  public static final int dialog_contribute_info = 0x7f0c0086;

  public static final int dialog_date_picker = 0x7f0c0087;

  public static final int dialog_double_11_activities = 0x7f0c0088;

  public static final int dialog_gift_count_key_board_layout = 0x7f0c0089;

  public static final int dialog_gift_prize_pool = 0x7f0c008a;

  public static final int dialog_guard_buy = 0x7f0c008b;

  public static final int dialog_guard_list = 0x7f0c008c;

  public static final int dialog_input = 0x7f0c008d;

  public static final int dialog_link_mic_pk_wait = 0x7f0c008e;

  public static final int dialog_link_mic_wait = 0x7f0c008f;

  public static final int dialog_live_anchor_discontinue = 0x7f0c0090;

  public static final int dialog_live_anchor_draw_box_gift_select = 0x7f0c0091;

  public static final int dialog_live_anchor_info = 0x7f0c0092;

  public static final int dialog_live_chat_input = 0x7f0c0093;

  public static final int dialog_live_empty = 0x7f0c0094;

  public static final int dialog_live_function = 0x7f0c0095;

  /**
   * dialog_live_gift is 0x0096 (150). dialog_live_gift_layout follows at 151, and
   * dialog_live_gift_layout_1 at 152. Each longer name sorts after the shorter name it extends, so
   * similar names sit next to each other but always hold different ids.
   */
  public static final int dialog_live_gift = 0x7f0c0096;

  public static final int dialog_live_gift_layout = 0x7f0c0097;

  public static final int dialog_live_gift_layout_1 = 0x7f0c0098;

  public static final int dialog_live_goods = 0x7f0c0099;

  public static final int dialog_live_guard_buy_success = 0x7f0c009a;

  public static final int dialog_live_music = 0x7f0c009b;

  public static final int dialog_live_pc_quality_select_horizon = 0x7f0c009c;

  public static final int dialog_live_pc_quality_select_vertical = 0x7f0c009d;

  public static final int dialog_live_pk = 0x7f0c009e;

  public static final int dialog_live_pk_search = 0x7f0c009f;

  public static final int dialog_live_red_pack_list = 0x7f0c00a0;

  public static final int dialog_live_red_pack_result = 0x7f0c00a1;

  public static final int dialog_live_red_pack_rob = 0x7f0c00a2;

  public static final int dialog_live_red_pack_send = 0x7f0c00a3;

  public static final int dialog_live_room_time = 0x7f0c00a4;

  public static final int dialog_live_room_type = 0x7f0c00a5;

  public static final int dialog_live_share = 0x7f0c00a6;

  public static final int dialog_live_shop = 0x7f0c00a7;

  public static final int dialog_live_user = 0x7f0c00a8;

  public static final int dialog_live_user_bottom_1 = 0x7f0c00a9;

  public static final int dialog_live_user_bottom_2 = 0x7f0c00aa;

  public static final int dialog_live_user_bottom_3 = 0x7f0c00ab;

  public static final int dialog_live_user_draw_box = 0x7f0c00ac;

  public static final int dialog_loading = 0x7f0c00ad;

  public static final int dialog_login_loading = 0x7f0c00ae;

  public static final int dialog_login_star_active = 0x7f0c00af;

  public static final int dialog_login_star_anchor_active = 0x7f0c00b0;

  public static final int dialog_login_star_anchor_active_end = 0x7f0c00b1;

  public static final int dialog_login_star_anchor_gift_select_pop = 0x7f0c00b2;

  public static final int dialog_login_star_anchor_record = 0x7f0c00b3;

  public static final int dialog_login_star_anchor_set_gift = 0x7f0c00b4;

  public static final int dialog_login_star_anchor_user_join = 0x7f0c00b5;

  public static final int dialog_luck_pan = 0x7f0c00b6;

  public static final int dialog_luck_pan_record = 0x7f0c00b7;

  public static final int dialog_luck_pan_tip = 0x7f0c00b8;

  public static final int dialog_luck_pan_win = 0x7f0c00b9;

  public static final int dialog_main_start = 0x7f0c00ba;

  public static final int dialog_more_tool = 0x7f0c00bb;

  public static final int dialog_not_track_face = 0x7f0c00bc;

  public static final int dialog_register_success = 0x7f0c00bd;

  public static final int dialog_related_live_right = 0x7f0c00be;

  public static final int dialog_report_user = 0x7f0c00bf;

  public static final int dialog_shut_up_dailog = 0x7f0c00c0;

  public static final int dialog_sign_bonus = 0x7f0c00c1;

  public static final int dialog_sign_bonus_reward = 0x7f0c00c2;

  public static final int dialog_sign_bonus_rules = 0x7f0c00c3;

  public static final int dialog_simple = 0x7f0c00c4;

  public static final int dialog_simple_tip = 0x7f0c00c5;

  public static final int dialog_string_array = 0x7f0c00c6;

  public static final int dialog_user_block_confirm = 0x7f0c00c7;

  public static final int dialog_video_goods = 0x7f0c00c8;

  public static final int dialog_video_input = 0x7f0c00c9;

  public static final int dialog_video_share = 0x7f0c00ca;

  /**
   * Single entry at 0x00cb, which is 203. It separates the last dialog_ id (202) from the first
   * item_ id (204).
   */
  public static final int guard_right = 0x7f0c00cb;

  /**
   * The item_ run starts at 0x00cc (204) and ends at item_video_share, 0x0141 (321). That gives
   * 321 − 204 + 1 = 118 ids, the second largest block after view_.
   */
  public static final int item_black = 0x7f0c00cc;

  public static final int item_cash_account = 0x7f0c00cd;

  public static final int item_chat_charge_pay = 0x7f0c00ce;

  public static final int item_chat_choose_img = 0x7f0c00cf;

  public static final int item_chat_image_left = 0x7f0c00d0;

  public static final int item_chat_image_right = 0x7f0c00d1;

  public static final int item_chat_location_left = 0x7f0c00d2;

  public static final int item_chat_location_right = 0x7f0c00d3;

  public static final int item_chat_text_left = 0x7f0c00d4;

  public static final int item_chat_text_right = 0x7f0c00d5;

  public static final int item_chat_voice_left = 0x7f0c00d6;

  public static final int item_chat_voice_right = 0x7f0c00d7;

  public static final int item_coin = 0x7f0c00d8;

  public static final int item_coin_pay = 0x7f0c00d9;

  public static final int item_contribute = 0x7f0c00da;

  public static final int item_dynamic_detail_comment = 0x7f0c00db;

  public static final int item_dynamic_detail_content = 0x7f0c00dc;

  public static final int item_guard = 0x7f0c00dd;

  public static final int item_guard_first = 0x7f0c00de;

  public static final int item_im_chat_img = 0x7f0c00df;

  public static final int item_im_list = 0x7f0c00e0;

  public static final int item_im_list_anchor = 0x7f0c00e1;

  public static final int item_im_list_head = 0x7f0c00e2;

  public static final int item_list_face = 0x7f0c00e3;

  public static final int item_live_admin_list = 0x7f0c00e4;

  public static final int item_live_admin_room = 0x7f0c00e5;

  public static final int item_live_anchor_draw_box_list = 0x7f0c00e6;

  public static final int item_live_chat = 0x7f0c00e7;

  /**
   * 0x00e8, which is 232, just before item_live_chat_redpack at 233. '_' (0x5F) sorts before 'p'
   * (0x70). The two names differ only by that underscore, yet they are separate ids, so swapping
   * one for the other selects a different layout with no compile error.
   */
  public static final int item_live_chat_red_pack = 0x7f0c00e8;

  public static final int item_live_chat_redpack = 0x7f0c00e9;

  public static final int item_live_chat_simple = 0x7f0c00ea;

  public static final int item_live_function = 0x7f0c00eb;

  public static final int item_live_gift = 0x7f0c00ec;

  public static final int item_live_gift_1 = 0x7f0c00ed;

  public static final int item_live_gift_count = 0x7f0c00ee;

  public static final int item_live_goods = 0x7f0c00ef;

  public static final int item_live_goods_add = 0x7f0c00f0;

  public static final int item_live_guard_buy_rights = 0x7f0c00f1;

  public static final int item_live_hd = 0x7f0c00f2;

  public static final int item_live_music = 0x7f0c00f3;

  public static final int item_live_pc_top_user = 0x7f0c00f4;

  public static final int item_live_pk = 0x7f0c00f5;

  public static final int item_live_ready_class = 0x7f0c00f6;

  public static final int item_live_ready_share = 0x7f0c00f7;

  public static final int item_live_ready_sub_class = 0x7f0c00f8;

  public static final int item_live_record = 0x7f0c00f9;

  public static final int item_live_report = 0x7f0c00fa;

  public static final int item_live_report_2 = 0x7f0c00fb;

  public static final int item_live_report_foot = 0x7f0c00fc;

  public static final int item_live_report_head = 0x7f0c00fd;

  public static final int item_live_room = 0x7f0c00fe;

  public static final int item_live_share = 0x7f0c00ff;

  public static final int item_live_shop = 0x7f0c0100;

  public static final int item_live_time_charge = 0x7f0c0101;

  public static final int item_live_type = 0x7f0c0102;

  public static final int item_live_user = 0x7f0c0103;

  public static final int item_live_user_draw_box_list_open_empty = 0x7f0c0104;

  public static final int item_live_user_draw_box_list_open_reward = 0x7f0c0105;

  public static final int item_live_user_draw_box_list_un_open = 0x7f0c0106;

  public static final int item_live_user_draw_box_record = 0x7f0c0107;

  /**
   * item_location sits at 0x0108, which is 264. item_login_type follows later at 0x010e, which is
   * 270. Every value stays below 0x80000000 because the top byte is 0x7f, so each id is a positive
   * int and never turns negative when printed or compared.
   */
  public static final int item_location = 0x7f0c0108;

  public static final int item_login_star_anchor_gift_select_dialog = 0x7f0c0109;

  public static final int item_login_star_anchor_join = 0x7f0c010a;

  public static final int item_login_star_anchor_winner_list = 0x7f0c010b;

  public static final int item_login_star_gift = 0x7f0c010c;

  public static final int item_login_star_result_show = 0x7f0c010d;

  public static final int item_login_type = 0x7f0c010e;

  public static final int item_luck_pan_record = 0x7f0c010f;

  public static final int item_luck_pan_win = 0x7f0c0110;

  public static final int item_main_find_video = 0x7f0c0111;

  public static final int item_main_follow_living_state = 0x7f0c0112;

  public static final int item_main_follow_title1 = 0x7f0c0113;

  public static final int item_main_follow_title2 = 0x7f0c0114;

  public static final int item_main_follow_user = 0x7f0c0115;

  public static final int item_main_home_follow = 0x7f0c0116;

  public static final int item_main_home_live_class = 0x7f0c0117;

  public static final int item_main_home_live_head = 0x7f0c0118;

  public static final int item_main_list = 0x7f0c0119;

  public static final int item_main_list_head = 0x7f0c011a;

  public static final int item_main_list_head_total = 0x7f0c011b;

  public static final int item_main_list_total = 0x7f0c011c;

  public static final int item_main_live = 0x7f0c011d;

  public static final int item_main_me = 0x7f0c011e;

  public static final int item_main_near_near = 0x7f0c011f;

  public static final int item_main_rank = 0x7f0c0120;

  public static final int item_main_video = 0x7f0c0121;

  public static final int item_mine_active = 0x7f0c0122;

  public static final int item_mine_user_info = 0x7f0c0123;

  public static final int item_music = 0x7f0c0124;

  public static final int item_music_class = 0x7f0c0125;

  public static final int item_music_head = 0x7f0c0126;

  public static final int item_my_backpack = 0x7f0c0127;

  public static final int item_reason = 0x7f0c0128;

  public static final int item_recommend = 0x7f0c0129;

  public static final int item_red_pack = 0x7f0c012a;

  public static final int item_red_pack_result = 0x7f0c012b;

  public static final int item_related_live = 0x7f0c012c;

  public static final int item_search = 0x7f0c012d;

  public static final int item_setting = 0x7f0c012e;

  public static final int item_setting_1 = 0x7f0c012f;

  public static final int item_setting_2 = 0x7f0c0130;

  public static final int item_shop = 0x7f0c0131;

  public static final int item_shut_up = 0x7f0c0132;

  public static final int item_sys_msg = 0x7f0c0133;

  public static final int item_user_home_dynamic = 0x7f0c0134;

  public static final int item_video_choose_local = 0x7f0c0135;

  public static final int item_video_comment = 0x7f0c0136;

  public static final int item_video_comment_child = 0x7f0c0137;

  public static final int item_video_comment_parent = 0x7f0c0138;

  public static final int item_video_goods_add = 0x7f0c0139;

  public static final int item_video_home = 0x7f0c013a;

  public static final int item_video_progress_thumbnail = 0x7f0c013b;

  public static final int item_video_pub_share = 0x7f0c013c;

  public static final int item_video_report = 0x7f0c013d;

  public static final int item_video_report_2 = 0x7f0c013e;

  public static final int item_video_report_foot = 0x7f0c013f;

  public static final int item_video_report_head = 0x7f0c0140;

  public static final int item_video_share = 0x7f0c0141;

  /**
   * The layout_ entries start at 0x0142 (322) and run to layout_video_progress at 0x014c (332),
   * which is 11 ids.
   */
  public static final int layout_beauty_box = 0x7f0c0142;

  public static final int layout_beauty_box_icon = 0x7f0c0143;

  public static final int layout_beauty_control_recycler = 0x7f0c0144;

  public static final int layout_chat_more_popup_window = 0x7f0c0145;

  public static final int layout_effect_recycler = 0x7f0c0146;

  public static final int layout_range_slider = 0x7f0c0147;

  public static final int layout_repeat_slider = 0x7f0c0148;

  public static final int layout_user_home_info = 0x7f0c0149;

  public static final int layout_user_home_list = 0x7f0c014a;

  public static final int layout_user_home_title = 0x7f0c014b;

  public static final int layout_video_progress = 0x7f0c014c;

  /**
   * merge_ entries take 0x014d to 0x0150, which is 333 through 336. They are followed by the two
   * mtrl_ entries at 337 and 338.
   */
  public static final int merge_refresh_default = 0x7f0c014d;

  public static final int merge_refresh_empty = 0x7f0c014e;

  public static final int merge_refresh_xq = 0x7f0c014f;

  public static final int merge_title_simple = 0x7f0c0150;

  public static final int mtrl_layout_snackbar = 0x7f0c0151;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0152;

  /**
   * The notification_ entries take 0x0153 to 0x0158, which is 339 through 344, six consecutive
   * ids.
   */
  public static final int notification_action = 0x7f0c0153;

  public static final int notification_action_tombstone = 0x7f0c0154;

  public static final int notification_template_custom_big = 0x7f0c0155;

  public static final int notification_template_icon_group = 0x7f0c0156;

  public static final int notification_template_part_chronometer = 0x7f0c0157;

  public static final int notification_template_part_time = 0x7f0c0158;

  public static final int oauth_loading_dialog = 0x7f0c0159;

  public static final int pager_navigator_layout = 0x7f0c015a;

  public static final int pager_navigator_layout_no_scroll = 0x7f0c015b;

  public static final int popup_dual_face = 0x7f0c015c;

  public static final int select_dialog_item_material = 0x7f0c015d;

  public static final int select_dialog_multichoice_material = 0x7f0c015e;

  public static final int select_dialog_singlechoice_material = 0x7f0c015f;

  /**
   * srl_classics_footer is 0x0160 (352) and srl_classics_header is 353. "footer" sorts before
   * "header", so the pair is ordered by name, not by where either layout is shown.
   */
  public static final int srl_classics_footer = 0x7f0c0160;

  public static final int srl_classics_header = 0x7f0c0161;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0162;

  /**
   * ucrop_ entries take 0x0163 to 0x0169, which is 355 through 361, seven ids.
   */
  public static final int ucrop_activity_photobox = 0x7f0c0163;

  public static final int ucrop_aspect_ratio = 0x7f0c0164;

  public static final int ucrop_controls = 0x7f0c0165;

  public static final int ucrop_fragment_photobox = 0x7f0c0166;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c0167;

  public static final int ucrop_layout_scale_wheel = 0x7f0c0168;

  public static final int ucrop_view = 0x7f0c0169;

  /**
   * The largest block, view_, starts at 0x016a (362) and runs to view_video_scroll at 0x0217
   * (535). That gives 535 − 362 + 1 = 174 ids, about a third of the class.
   */
  public static final int view_add_cash_account = 0x7f0c016a;

  public static final int view_audience_page = 0x7f0c016b;

  public static final int view_beauty_control = 0x7f0c016c;

  public static final int view_cash_type_pop = 0x7f0c016d;

  public static final int view_chat_face = 0x7f0c016e;

  public static final int view_chat_face_page = 0x7f0c016f;

  public static final int view_chat_image = 0x7f0c0170;

  public static final int view_chat_indicator = 0x7f0c0171;

  public static final int view_chat_list = 0x7f0c0172;

  public static final int view_chat_more = 0x7f0c0173;

  public static final int view_chat_room = 0x7f0c0174;

  public static final int view_chat_room_2 = 0x7f0c0175;

  public static final int view_container = 0x7f0c0176;

  public static final int view_container_with_titlebar = 0x7f0c0177;

  public static final int view_contribute_no_data = 0x7f0c0178;

  public static final int view_control_face_shape = 0x7f0c0179;

  public static final int view_control_face_skin = 0x7f0c017a;

  public static final int view_control_filter = 0x7f0c017b;

  public static final int view_count_down = 0x7f0c017c;

  public static final int view_dynamic_detail_video = 0x7f0c017d;

  public static final int view_gift_count = 0x7f0c017e;

  public static final int view_gift_count_1 = 0x7f0c017f;

  public static final int view_gift_danmu = 0x7f0c0180;

  public static final int view_gift_indicator = 0x7f0c0181;

  /**
   * 0x0182, which is 386, one above view_gift_indicator at 385. The shorter name is a prefix of
   * this one, so it sorts first and takes the lower number.
   */
  public static final int view_gift_indicator1 = 0x7f0c0182;

  public static final int view_gift_luck_anim = 0x7f0c0183;

  public static final int view_gift_page = 0x7f0c0184;

  public static final int view_gift_prize_pool_1 = 0x7f0c0185;

  public static final int view_goods_add_taobao = 0x7f0c0186;

  public static final int view_goods_add_xcx = 0x7f0c0187;

  public static final int view_hd_indicator = 0x7f0c0188;

  public static final int view_impress_item = 0x7f0c0189;

  public static final int view_impress_item_2 = 0x7f0c018a;

  public static final int view_impress_item_3 = 0x7f0c018b;

  /**
   * 0x018c, which is 396, after view_impress_item_3 at 395. '3' (0x33) sorts before 'a' (0x61), so
   * digit suffixes precede word suffixes on the same stem.
   */
  public static final int view_impress_item_add = 0x7f0c018c;

  public static final int view_impress_line = 0x7f0c018d;

  public static final int view_launcher_ad = 0x7f0c018e;

  public static final int view_link_mic_pk = 0x7f0c018f;

  public static final int view_link_mic_play_ksy = 0x7f0c0190;

  public static final int view_link_mic_play_tx = 0x7f0c0191;

  public static final int view_link_mic_push_ksy = 0x7f0c0192;

  public static final int view_link_mic_push_tx = 0x7f0c0193;

  public static final int view_live_active_container = 0x7f0c0194;

  public static final int view_live_admin_list = 0x7f0c0195;

  public static final int view_live_anchor = 0x7f0c0196;

  public static final int view_live_anchor_draw_box_list = 0x7f0c0197;

  public static final int view_live_anchor_info = 0x7f0c0198;

  public static final int view_live_anim = 0x7f0c0199;

  public static final int view_live_anim_enter = 0x7f0c019a;

  public static final int view_live_audience = 0x7f0c019b;

  public static final int view_live_audience1 = 0x7f0c019c;

  public static final int view_live_chat = 0x7f0c019d;

  public static final int view_live_contribute = 0x7f0c019e;

  public static final int view_live_contribute_info = 0x7f0c019f;

  public static final int view_live_control_horizon = 0x7f0c01a0;

  public static final int view_live_control_horizon_1 = 0x7f0c01a1;

  public static final int view_live_control_vertical = 0x7f0c01a2;

  public static final int view_live_control_vertical_1 = 0x7f0c01a3;

  public static final int view_live_end = 0x7f0c01a4;

  public static final int view_live_enter = 0x7f0c01a5;

  public static final int view_live_gift = 0x7f0c01a6;

  public static final int view_live_gift_1 = 0x7f0c01a7;

  public static final int view_live_gift_gift = 0x7f0c01a8;

  public static final int view_live_gift_luck = 0x7f0c01a9;

  public static final int view_live_gift_package = 0x7f0c01aa;

  /**
   * 0x01ab, which is 427, after view_live_gift_package at 426. The underscore (0x5F) sorts before
   * 'g' (0x67), which splits names that look alike into separate, adjacent ids.
   */
  public static final int view_live_giftgift = 0x7f0c01ab;

  public static final int view_live_giftgift_1 = 0x7f0c01ac;

  public static final int view_live_giftpackage = 0x7f0c01ad;

  public static final int view_live_guard_info = 0x7f0c01ae;

  public static final int view_live_handle = 0x7f0c01af;

  public static final int view_live_impress = 0x7f0c01b0;

  public static final int view_live_music = 0x7f0c01b1;

  public static final int view_live_my_live_room = 0x7f0c01b2;

  public static final int view_live_my_room = 0x7f0c01b3;

  public static final int view_live_pc_all_room_notice = 0x7f0c01b4;

  public static final int view_live_pc_bottom = 0x7f0c01b5;

  public static final int view_live_pc_steed_entry = 0x7f0c01b6;

  public static final int view_live_pc_system_notice = 0x7f0c01b7;

  public static final int view_live_pc_top_info = 0x7f0c01b8;

  public static final int view_live_play_tx = 0x7f0c01b9;

  public static final int view_live_play_xq = 0x7f0c01ba;

  public static final int view_live_push_tx = 0x7f0c01bb;

  public static final int view_live_ready = 0x7f0c01bc;

  public static final int view_live_ready_one = 0x7f0c01bd;

  public static final int view_live_record = 0x7f0c01be;

  public static final int view_live_record_play = 0x7f0c01bf;

  public static final int view_live_room = 0x7f0c01c0;

  /**
   * 0x01c1, which is 449. It sits between view_live_room (448) and
   * view_live_room_chat_and_active_container (450) because '1' (0x31) sorts before '_' (0x5F).
   */
  public static final int view_live_room1 = 0x7f0c01c1;

  public static final int view_live_room_chat_and_active_container = 0x7f0c01c2;

  public static final int view_live_room_draw_box_entry = 0x7f0c01c3;

  public static final int view_live_room_info = 0x7f0c01c4;

  public static final int view_live_room_login_star_count_down = 0x7f0c01c5;

  public static final int view_live_title_anim = 0x7f0c01c6;

  public static final int view_live_user_draw_box_init = 0x7f0c01c7;

  public static final int view_live_user_draw_box_list = 0x7f0c01c8;

  public static final int view_live_user_draw_box_record = 0x7f0c01c9;

  public static final int view_live_user_draw_box_select = 0x7f0c01ca;

  public static final int view_live_user_home = 0x7f0c01cb;

  public static final int view_live_user_home_one = 0x7f0c01cc;

  public static final int view_live_web_view = 0x7f0c01cd;

  public static final int view_loading_empty = 0x7f0c01ce;

  public static final int view_loading_empty_follow = 0x7f0c01cf;

  public static final int view_loading_failure = 0x7f0c01d0;

  public static final int view_loading_none = 0x7f0c01d1;

  public static final int view_main_discovery_video = 0x7f0c01d2;

  public static final int view_main_find = 0x7f0c01d3;

  public static final int view_main_find_video = 0x7f0c01d4;

  public static final int view_main_home = 0x7f0c01d5;

  public static final int view_main_home_follow = 0x7f0c01d6;

  public static final int view_main_home_list = 0x7f0c01d7;

  public static final int view_main_home_near = 0x7f0c01d8;

  public static final int view_main_home_video = 0x7f0c01d9;

  public static final int view_main_list = 0x7f0c01da;

  public static final int view_main_list_page = 0x7f0c01db;

  public static final int view_main_me = 0x7f0c01dc;

  public static final int view_main_me_one = 0x7f0c01dd;

  /**
   * The view_no_data_ run starts at 0x01de (478) and ends at view_no_data_video_home_2, 0x0202
   * (514). That gives 37 consecutive ids whose names share the one stem.
   */
  public static final int view_no_data_admin_room = 0x7f0c01de;

  public static final int view_no_data_black = 0x7f0c01df;

  public static final int view_no_data_comment = 0x7f0c01e0;

  public static final int view_no_data_default = 0x7f0c01e1;

  public static final int view_no_data_fans = 0x7f0c01e2;

  public static final int view_no_data_fans_2 = 0x7f0c01e3;

  public static final int view_no_data_follow = 0x7f0c01e4;

  public static final int view_no_data_follow_2 = 0x7f0c01e5;

  public static final int view_no_data_goods = 0x7f0c01e6;

  public static final int view_no_data_guard_anc = 0x7f0c01e7;

  public static final int view_no_data_guard_anc_2 = 0x7f0c01e8;

  public static final int view_no_data_guard_aud = 0x7f0c01e9;

  public static final int view_no_data_guard_aud_2 = 0x7f0c01ea;

  public static final int view_no_data_list = 0x7f0c01eb;

  public static final int view_no_data_live = 0x7f0c01ec;

  public static final int view_no_data_live_anchor_draw_box_list = 0x7f0c01ed;

  public static final int view_no_data_live_class = 0x7f0c01ee;

  public static final int view_no_data_live_draw_box_record = 0x7f0c01ef;

  public static final int view_no_data_live_follow = 0x7f0c01f0;

  public static final int view_no_data_live_pk = 0x7f0c01f1;

  public static final int view_no_data_live_record = 0x7f0c01f2;

  public static final int view_no_data_live_record_2 = 0x7f0c01f3;

  public static final int view_no_data_live_video = 0x7f0c01f4;

  public static final int view_no_data_main_dynamic_detail_comment = 0x7f0c01f5;

  public static final int view_no_data_main_find_video = 0x7f0c01f6;

  public static final int view_no_data_music = 0x7f0c01f7;

  public static final int view_no_data_music_class = 0x7f0c01f8;

  public static final int view_no_data_music_collect = 0x7f0c01f9;

  /**
   * The name is used as it stands. Its id, 0x01fa (506), is fixed by where the name sorts, so
   * renaming the field alone changes no number, but any code that refers to it must change too.
   */
  public static final int view_no_data_rlated = 0x7f0c01fa;

  public static final int view_no_data_search = 0x7f0c01fb;

  public static final int view_no_data_shop = 0x7f0c01fc;

  public static final int view_no_data_shop_add = 0x7f0c01fd;

  public static final int view_no_data_shut_up = 0x7f0c01fe;

  public static final int view_no_data_sys_msg = 0x7f0c01ff;

  public static final int view_no_data_user_home_dynamic = 0x7f0c0200;

  public static final int view_no_data_video_home = 0x7f0c0201;

  public static final int view_no_data_video_home_2 = 0x7f0c0202;

  /**
   * 0x0203, which is 515, the first id after the view_no_data_ run. The low half is tied to a
   * field's position in name order, so a new name sorting before this one would only fit if this
   * and every later value moved up by one. Code should therefore refer to fields by name rather
   * than copy the literals.
   */
  public static final int view_seek_group = 0x7f0c0203;

  public static final int view_sign_bonus_reward_sparkle = 0x7f0c0204;

  public static final int view_sys_msg = 0x7f0c0205;

  /**
   * 0x0206, which is 518. A layout id can be checked for membership in this class with one range
   * test: the value must lie between 0x7f0c0000 and 0x7f0c021a inclusive.
   */
  public static final int view_toast = 0x7f0c0206;

  public static final int view_user_home_con = 0x7f0c0207;

  public static final int view_user_home_detail = 0x7f0c0208;

  public static final int view_video_comment = 0x7f0c0209;

  public static final int view_video_edit_cut = 0x7f0c020a;

  public static final int view_video_edit_filter = 0x7f0c020b;

  public static final int view_video_edit_volume = 0x7f0c020c;

  public static final int view_video_home = 0x7f0c020d;

  public static final int view_video_music = 0x7f0c020e;

  public static final int view_video_music_class = 0x7f0c020f;

  public static final int view_video_music_collect = 0x7f0c0210;

  public static final int view_video_music_hot = 0x7f0c0211;

  public static final int view_video_music_search = 0x7f0c0212;

  /**
   * view_video_play is 0x0213 (531). view_video_play_wrap follows at 532, again the longer name
   * after its prefix.
   */
  public static final int view_video_play = 0x7f0c0213;

  public static final int view_video_play_wrap = 0x7f0c0214;

  public static final int view_video_process = 0x7f0c0215;

  public static final int view_video_quality_select_vertical = 0x7f0c0216;

  public static final int view_video_scroll = 0x7f0c0217;

  /**
   * The yd_ entries take the last three ids, 0x0218 to 0x021a, which is 536 through 538.
   */
  public static final int yd_quick_login_body = 0x7f0c0218;

  public static final int yd_quick_login_navigation_bar = 0x7f0c0219;

  /**
   * Highest value in the block: low half 0x021a, which is 538. With the first field at 0, that
   * makes 539 ids. No field holds 0 or any number outside 0x7f0c0000 to 0x7f0c021a.
   */
  public static final int yd_quick_login_privacy = 0x7f0c021a;

  /**
   * Private, so no code outside this class can create an instance. With the class also final,
   * reading its static fields is the only use it allows.
   */
  private R$layout() {
  }
}
