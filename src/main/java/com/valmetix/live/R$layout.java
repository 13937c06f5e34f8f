/*
 * Defines one holder of public static final int constants that cannot be instantiated, so each
 * name maps to one fixed 32-bit number that callers read as R$layout.name and cannot reassign. All
 * values lie between 0x7f0c0000 and 0x7f0c021a and share the upper half 0x7f0c, so entries differ
 * only in their low 16 bits. Each field is a compile-time constant, so the Java compiler copies
 * its number into every class that reads it. A changed value here therefore reaches callers only
 * after they are recompiled too. The class keeps no mutable state and needs no call order.
 */
package com.valmetix.live;

/** @noinspection ALL*/
public final class R$layout {
  /**
   * This entry starts a run whose values climb by exactly one, from 0x7f0c0000 (decimal
   * 2131492864) to 0x7f0c0027 at abc_tooltip. The twelve _xpopup entries fill offsets 0x00 to
   * 0x0b. The top byte is 0x7f, below 0x80, so every constant in the class is a positive int, and
   * a test such as value > 0 holds for each of them.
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
   * The twenty-eight abc_ entries carry on from 0x7f0c000c, one past
   * _xpopup_part_shadow_popup_view, to 0x7f0c0027, with no value skipped. As constant expressions
   * these fields can serve as switch case labels. No two fields in the class share a value, so
   * such a switch never meets a duplicate-label error.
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
   * From here, declaration order no longer follows value order. activity_guard_list holds
   * 0x7f0c003a yet sits above activity_chat_choose_img at 0x7f0c0029. The stretch down to
   * activity_error mixes 0x29 to 0x2b, 0x3d to 0x40, 0x2f and 0x35. Code that assumes a later
   * field has a larger value is wrong here, so entries must be found by name. No field in the
   * class holds 0x7f0c0028.
   */
  public static final int activity_guard_list = 0x7f0c003a;

  public static final int activity_chat_choose_img = 0x7f0c0029;

  public static final int activity_chat_list = 0x7f0c002a;

  public static final int activity_chat_room = 0x7f0c002b;

  public static final int activity_live_anchor = 0x7f0c003d;

  public static final int activity_live_audience = 0x7f0c003e;

  public static final int activity_live_audience_2 = 0x7f0c003f;

  public static final int activity_live_choose_class = 0x7f0c0040;

  /**
   * This field drops below the one above it. activity_cuc_web_view is 0x7f0c002f (decimal
   * 2131492911), while activity_live_choose_class just above is 0x7f0c0040 (2131492928), so the
   * value falls by 17.
   */
  public static final int activity_cuc_web_view = 0x7f0c002f;

  public static final int activity_error = 0x7f0c0035;

  /**
   * From activity_live_goods_add at 0x7f0c0042 to the end of the class, each field's value is
   * strictly larger than the one above it. Steps are often more than one, as from 0x47 at
   * activity_location to 0x51 at activity_oauth, a step of ten.
   */
  public static final int activity_live_goods_add = 0x7f0c0042;

  public static final int activity_live_pc = 0x7f0c0043;

  public static final int activity_live_pc_1 = 0x7f0c0044;

  public static final int activity_live_record = 0x7f0c0045;

  public static final int activity_live_record_play = 0x7f0c0046;

  public static final int activity_location = 0x7f0c0047;

  public static final int activity_oauth = 0x7f0c0051;

  public static final int activity_oauth_ctc = 0x7f0c0052;

  public static final int activity_one_key_login_wait_dialog = 0x7f0c0053;

  public static final int activity_pay_success = 0x7f0c0054;

  public static final int activity_protocol_detail = 0x7f0c0055;

  public static final int activity_quick_login = 0x7f0c0056;

  public static final int activity_quick_login_cm = 0x7f0c0057;

  public static final int activity_room_manage = 0x7f0c005a;

  public static final int activity_room_manage_detail = 0x7f0c005b;

  public static final int activity_shut_up = 0x7f0c0061;

  public static final int activity_sys_msg = 0x7f0c0062;

  public static final int activity_video_report = 0x7f0c006b;

  public static final int activity_webview = 0x7f0c006c;

  /**
   * banner at 0x6d and chat_voice_input at 0x6e sit between the activity_ and design_ names. They
   * continue a one-step run that starts at activity_webview, 0x6c.
   */
  public static final int banner = 0x7f0c006d;

  public static final int chat_voice_input = 0x7f0c006e;

  /**
   * The fourteen design_ entries run without gaps from 0x7f0c006f to 0x7f0c007c.
   * dialog_activity_layout follows at 0x7d, so the run from activity_webview to here covers
   * eighteen consecutive values.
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

  public static final int dialog_activity_layout = 0x7f0c007d;

  /**
   * The dialog_ values skip numbers. dialog_anchor_privacy_tip is 0x7f, two past
   * dialog_activity_layout, and dialog_chat_charge is 0x81. dialog_gift_count_key_board_layout is
   * 0x89, right after dialog_date_picker at 0x87. No field holds 0x7e, 0x80 or 0x88.
   */
  public static final int dialog_anchor_privacy_tip = 0x7f0c007f;

  public static final int dialog_chat_charge = 0x7f0c0081;

  public static final int dialog_chat_charge_pay = 0x7f0c0082;

  public static final int dialog_chat_list = 0x7f0c0083;

  public static final int dialog_chat_room = 0x7f0c0084;

  public static final int dialog_confirm = 0x7f0c0085;

  public static final int dialog_contribute_info = 0x7f0c0086;

  public static final int dialog_date_picker = 0x7f0c0087;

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

  /**
   * dialog_more_tool at 0xbb follows dialog_luck_pan_win at 0xb9. Further on,
   * dialog_related_live_right (0xbe) and dialog_simple (0xc4) also skip values, so no field holds
   * 0xba, 0xbd or 0xc1 to 0xc3.
   */
  public static final int dialog_more_tool = 0x7f0c00bb;

  public static final int dialog_not_track_face = 0x7f0c00bc;

  public static final int dialog_related_live_right = 0x7f0c00be;

  public static final int dialog_report_user = 0x7f0c00bf;

  public static final int dialog_shut_up_dailog = 0x7f0c00c0;

  public static final int dialog_simple = 0x7f0c00c4;

  public static final int dialog_simple_tip = 0x7f0c00c5;

  public static final int dialog_string_array = 0x7f0c00c6;

  public static final int dialog_user_block_confirm = 0x7f0c00c7;

  /**
   * guard_right at 0x7f0c00cb sits between the dialog_ and item_ names. item_black follows at 0xcc
   * and item_chat_charge_pay at 0xce, so no field holds 0xcd.
   */
  public static final int guard_right = 0x7f0c00cb;

  /**
   * The item_ entries span 0xcc to 0x133 in rising order. No field holds 0xdb and 0xdc (between
   * item_contribute and item_guard), 0x111 to 0x127, 0x129, or 0x12d to 0x131.
   */
  public static final int item_black = 0x7f0c00cc;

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

  public static final int item_location = 0x7f0c0108;

  public static final int item_login_star_anchor_gift_select_dialog = 0x7f0c0109;

  public static final int item_login_star_anchor_join = 0x7f0c010a;

  public static final int item_login_star_anchor_winner_list = 0x7f0c010b;

  public static final int item_login_star_gift = 0x7f0c010c;

  public static final int item_login_star_result_show = 0x7f0c010d;

  public static final int item_luck_pan_record = 0x7f0c010f;

  public static final int item_luck_pan_win = 0x7f0c0110;

  /**
   * item_reason at 0x7f0c0128 is 24 above item_luck_pan_win at 0x110, decimal 2131493160 against
   * 2131493136. That is the largest rise between any two neighbouring fields in the class.
   */
  public static final int item_reason = 0x7f0c0128;

  public static final int item_red_pack = 0x7f0c012a;

  public static final int item_red_pack_result = 0x7f0c012b;

  public static final int item_related_live = 0x7f0c012c;

  public static final int item_shut_up = 0x7f0c0132;

  public static final int item_sys_msg = 0x7f0c0133;

  /**
   * The five layout_ entries take consecutive values 0x142 to 0x146, fifteen above item_sys_msg at
   * 0x133.
   */
  public static final int layout_beauty_box = 0x7f0c0142;

  public static final int layout_beauty_box_icon = 0x7f0c0143;

  public static final int layout_beauty_control_recycler = 0x7f0c0144;

  public static final int layout_chat_more_popup_window = 0x7f0c0145;

  public static final int layout_effect_recycler = 0x7f0c0146;

  /**
   * merge_refresh_default (0x14d) and merge_refresh_xq (0x14f) are two apart, and no field holds
   * 0x14e. From merge_title_simple at 0x150, values rise one at a time through ucrop_view at
   * 0x169, covering twenty-six fields.
   */
  public static final int merge_refresh_default = 0x7f0c014d;

  public static final int merge_refresh_xq = 0x7f0c014f;

  public static final int merge_title_simple = 0x7f0c0150;

  public static final int mtrl_layout_snackbar = 0x7f0c0151;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0152;

  /**
   * The six notification_ entries are consecutive, 0x153 to 0x158, inside the one-step run that
   * begins at merge_title_simple.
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

  /**
   * The three select_dialog_ entries take 0x15d, 0x15e and 0x15f. The srl_ pair and
   * support_simple_spinner_dropdown_item continue at 0x160 to 0x162.
   */
  public static final int select_dialog_item_material = 0x7f0c015d;

  public static final int select_dialog_multichoice_material = 0x7f0c015e;

  public static final int select_dialog_singlechoice_material = 0x7f0c015f;

  public static final int srl_classics_footer = 0x7f0c0160;

  public static final int srl_classics_header = 0x7f0c0161;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c0162;

  /**
   * The seven ucrop_ constants fill 0x163 to 0x169 in declaration order, ending the longest
   * unbroken run that starts at merge_title_simple.
   */
  public static final int ucrop_activity_photobox = 0x7f0c0163;

  public static final int ucrop_aspect_ratio = 0x7f0c0164;

  public static final int ucrop_controls = 0x7f0c0165;

  public static final int ucrop_fragment_photobox = 0x7f0c0166;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c0167;

  public static final int ucrop_layout_scale_wheel = 0x7f0c0168;

  public static final int ucrop_view = 0x7f0c0169;

  /**
   * The view_ names form the largest block, from view_audience_page at 0x16b to
   * view_video_quality_select_vertical at 0x216. Values always rise but leave holes: 0x16d, 0x17d,
   * 0x186 to 0x187, and 0x1cb to 0x1cc.
   */
  public static final int view_audience_page = 0x7f0c016b;

  public static final int view_beauty_control = 0x7f0c016c;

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

  public static final int view_gift_count = 0x7f0c017e;

  public static final int view_gift_count_1 = 0x7f0c017f;

  public static final int view_gift_danmu = 0x7f0c0180;

  public static final int view_gift_indicator = 0x7f0c0181;

  public static final int view_gift_indicator1 = 0x7f0c0182;

  public static final int view_gift_luck_anim = 0x7f0c0183;

  public static final int view_gift_page = 0x7f0c0184;

  public static final int view_gift_prize_pool_1 = 0x7f0c0185;

  public static final int view_hd_indicator = 0x7f0c0188;

  public static final int view_impress_item = 0x7f0c0189;

  public static final int view_impress_item_2 = 0x7f0c018a;

  public static final int view_impress_item_3 = 0x7f0c018b;

  public static final int view_impress_item_add = 0x7f0c018c;

  public static final int view_impress_line = 0x7f0c018d;

  public static final int view_launcher_ad = 0x7f0c018e;

  public static final int view_link_mic_pk = 0x7f0c018f;

  /**
   * The _ksy and _tx names come in neighbouring values, play at 0x190 and 0x191 and push at 0x192
   * and 0x193. Each name has its own number, so each is a distinct constant.
   */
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

  public static final int view_live_web_view = 0x7f0c01cd;

  /**
   * view_loading_empty is 0x1ce and view_loading_failure jumps to 0x1d0, so no field holds 0x1cf.
   * view_loading_none then follows at 0x1d1.
   */
  public static final int view_loading_empty = 0x7f0c01ce;

  public static final int view_loading_failure = 0x7f0c01d0;

  public static final int view_loading_none = 0x7f0c01d1;

  /**
   * The view_no_data_ entries begin 13 above view_loading_none, going from 0x1d1 to 0x1de. They
   * are sparse: 0x1e1 follows 0x1df, 0x1e6 follows 0x1e1, and 0x1fa follows 0x1f3. They still rise
   * without ever repeating a value.
   */
  public static final int view_no_data_admin_room = 0x7f0c01de;

  public static final int view_no_data_black = 0x7f0c01df;

  public static final int view_no_data_default = 0x7f0c01e1;

  public static final int view_no_data_goods = 0x7f0c01e6;

  public static final int view_no_data_guard_anc = 0x7f0c01e7;

  public static final int view_no_data_guard_anc_2 = 0x7f0c01e8;

  public static final int view_no_data_guard_aud = 0x7f0c01e9;

  public static final int view_no_data_guard_aud_2 = 0x7f0c01ea;

  public static final int view_no_data_live_anchor_draw_box_list = 0x7f0c01ed;

  public static final int view_no_data_live_draw_box_record = 0x7f0c01ef;

  public static final int view_no_data_live_pk = 0x7f0c01f1;

  public static final int view_no_data_live_record = 0x7f0c01f2;

  public static final int view_no_data_live_record_2 = 0x7f0c01f3;

  public static final int view_no_data_rlated = 0x7f0c01fa;

  public static final int view_no_data_search = 0x7f0c01fb;

  public static final int view_no_data_shop = 0x7f0c01fc;

  public static final int view_no_data_shop_add = 0x7f0c01fd;

  public static final int view_no_data_shut_up = 0x7f0c01fe;

  public static final int view_no_data_sys_msg = 0x7f0c01ff;

  /**
   * view_sys_msg at 0x205 and view_toast at 0x206 are neighbours. The next value, 0x216 for
   * view_video_quality_select_vertical, is sixteen higher.
   */
  public static final int view_sys_msg = 0x7f0c0205;

  public static final int view_toast = 0x7f0c0206;

  public static final int view_video_quality_select_vertical = 0x7f0c0216;

  /**
   * The three yd_ constants close the table at 0x218, 0x219 and 0x21a. The last, 0x7f0c021a,
   * equals decimal 2131493402 and is the largest value in the class. It is still below
   * Integer.MAX_VALUE (2147483647), so no value overflows int.
   */
  public static final int yd_quick_login_body = 0x7f0c0218;

  public static final int yd_quick_login_navigation_bar = 0x7f0c0219;

  public static final int yd_quick_login_privacy = 0x7f0c021a;

  /**
   * The only constructor is private and empty, so code outside the class cannot create an
   * instance. Because the class is final, it cannot be subclassed either. Its fields are therefore
   * read statically, as R$layout.name, and no object of this type exists through normal calls.
   */
  private R$layout() {
  }
}
