/*
 * Holds Android layout resource identifiers as named int constants, so code in com.valmetix.main
 * can pick a screen, dialog, list row or reusable view fragment by name rather than by raw number.
 * Every field is public static final with a constant initializer, which makes it a compile-time
 * constant: the Java compiler copies the value into each class that reads it instead of loading
 * this class at run time. Down the list the values rise by one per field, apart from four skipped
 * integers, so no two fields share a value. The class holds no state, runs no logic and cannot be
 * instantiated or extended.
 */
package com.valmetix.main;

/**
 * Declared final, and its only constructor (at the bottom) is private, so the class works purely
 * as a namespace: callers read fields as R$layout.name and never create or subclass it. Because
 * each field is a constant variable, a changed value only reaches classes compiled after the
 * change. A class compiled earlier keeps the old number and would ask Android for whatever layout
 * now sits at that number, or fail with Resources.NotFoundException if nothing does.
 */
public final class R$layout {
  /**
   * Lowest value in the class, 2131492864. Each field below adds one to the field above it unless
   * a gap is noted, so _xpopup_attach_impl_list is 2131492865 and _xpopup_attach_popup_view is
   * 2131492866. The underscore-prefixed names come before every name starting with a letter,
   * matching character order, since '_' (code 95) sorts before 'a' (code 97).
   */
  public static final int _xpopup_adapter_text = 2131492864;

  public static final int _xpopup_attach_impl_list = 2131492865;

  public static final int _xpopup_attach_popup_view = 2131492866;

  public static final int _xpopup_bottom_popup_view = 2131492867;

  public static final int _xpopup_center_impl_confirm = 2131492868;

  public static final int _xpopup_center_impl_list = 2131492869;

  public static final int _xpopup_center_impl_loading = 2131492870;

  public static final int _xpopup_center_popup_view = 2131492871;

  public static final int _xpopup_divider = 2131492872;

  public static final int _xpopup_drawer_popup_view = 2131492873;

  public static final int _xpopup_image_viewer_popup_view = 2131492874;

  /**
   * Last of the underscore-prefixed block, at 2131492875. The next field,
   * abc_action_bar_title_item, takes the very next integer, 2131492876, so the two blocks are
   * adjacent with nothing between them.
   */
  public static final int _xpopup_part_shadow_popup_view = 2131492875;

  /**
   * Values like this one are what Android's LayoutInflater.inflate(int, ViewGroup) and
   * Activity.setContentView(int) accept. The parameter is a plain int, so the compiler checks
   * neither that it names a layout nor that it came from this class. Any int compiles, and a wrong
   * one only shows up when the layout is inflated.
   */
  public static final int abc_action_bar_title_item = 2131492876;

  public static final int abc_action_bar_up_container = 2131492877;

  public static final int abc_action_menu_item_layout = 2131492878;

  public static final int abc_action_menu_layout = 2131492879;

  public static final int abc_action_mode_bar = 2131492880;

  public static final int abc_action_mode_close_item_material = 2131492881;

  public static final int abc_activity_chooser_view = 2131492882;

  public static final int abc_activity_chooser_view_list_item = 2131492883;

  public static final int abc_alert_dialog_button_bar_material = 2131492884;

  public static final int abc_alert_dialog_material = 2131492885;

  public static final int abc_alert_dialog_title_material = 2131492886;

  public static final int abc_cascading_menu_item_layout = 2131492887;

  public static final int abc_dialog_title_material = 2131492888;

  public static final int abc_expanded_menu_layout = 2131492889;

  public static final int abc_list_menu_item_checkbox = 2131492890;

  public static final int abc_list_menu_item_icon = 2131492891;

  public static final int abc_list_menu_item_layout = 2131492892;

  public static final int abc_list_menu_item_radio = 2131492893;

  public static final int abc_popup_menu_header_item_layout = 2131492894;

  public static final int abc_popup_menu_item_layout = 2131492895;

  public static final int abc_screen_content_include = 2131492896;

  public static final int abc_screen_simple = 2131492897;

  public static final int abc_screen_simple_overlay_action_mode = 2131492898;

  public static final int abc_screen_toolbar = 2131492899;

  public static final int abc_search_dropdown_item_icons_2line = 2131492900;

  public static final int abc_search_view = 2131492901;

  public static final int abc_select_dialog_material = 2131492902;

  /**
   * abc_tooltip, at 2131492903, closes the abc_ block. activity_cash follows at 2131492904 with no
   * skipped value in between.
   */
  public static final int abc_tooltip = 2131492903;

  /**
   * First of the activity_ fields, at 2131492904. Within the block the values keep rising by one
   * per field except where noted below, so a maintainer must never compute one field's value from
   * another by adding an offset.
   */
  public static final int activity_cash = 2131492904;

  public static final int activity_chat_choose_img = 2131492905;

  public static final int activity_chat_list = 2131492906;

  public static final int activity_chat_room = 2131492907;

  public static final int activity_coin = 2131492908;

  public static final int activity_container = 2131492909;

  public static final int activity_container_simple = 2131492910;

  public static final int activity_cuc_web_view = 2131492911;

  public static final int activity_dynamic_details = 2131492912;

  public static final int activity_edit_name = 2131492913;

  public static final int activity_edit_profile = 2131492914;

  public static final int activity_edit_sex = 2131492915;

  public static final int activity_edit_sign = 2131492916;

  public static final int activity_error = 2131492917;

  public static final int activity_fans = 2131492918;

  public static final int activity_find_pwd = 2131492919;

  public static final int activity_follow = 2131492920;

  public static final int activity_goods_add = 2131492921;

  /**
   * activity_guard_list is 2131492922. The next field jumps to 2131492924, so 2131492923 is held
   * by no field in this class. This is the first of the four skipped integers.
   */
  public static final int activity_guard_list = 2131492922;

  /**
   * Two above activity_guard_list rather than one. Code that walks this range expecting a field
   * for every integer would find none for 2131492923.
   */
  public static final int activity_live_admin_list = 2131492924;

  public static final int activity_live_anchor = 2131492925;

  /**
   * activity_live_audience (2131492926) and activity_live_audience_2 (2131492927) differ only by
   * suffix but are separate constants one apart. Passing the wrong one still compiles and inflates
   * a different layout without any warning.
   */
  public static final int activity_live_audience = 2131492926;

  public static final int activity_live_audience_2 = 2131492927;

  public static final int activity_live_choose_class = 2131492928;

  public static final int activity_live_class = 2131492929;

  public static final int activity_live_goods_add = 2131492930;

  public static final int activity_live_pc = 2131492931;

  /**
   * activity_live_pc (2131492931) and activity_live_pc_1 (2131492932) follow the same pattern. The
   * suffix "_1" sorts after the bare name, so the suffixed field always takes the higher value of
   * the pair here.
   */
  public static final int activity_live_pc_1 = 2131492932;

  public static final int activity_live_record = 2131492933;

  public static final int activity_live_record_play = 2131492934;

  public static final int activity_location = 2131492935;

  public static final int activity_login = 2131492936;

  public static final int activity_login_invalid = 2131492937;

  public static final int activity_login_sms = 2131492938;

  public static final int activity_main = 2131492939;

  public static final int activity_modify_pwd = 2131492940;

  public static final int activity_my_backpack = 2131492941;

  public static final int activity_my_impress = 2131492942;

  public static final int activity_my_profit = 2131492943;

  public static final int activity_my_video = 2131492944;

  public static final int activity_oauth = 2131492945;

  public static final int activity_oauth_ctc = 2131492946;

  public static final int activity_one_key_login_wait_dialog = 2131492947;

  public static final int activity_pay_success = 2131492948;

  public static final int activity_protocol_detail = 2131492949;

  public static final int activity_quick_login = 2131492950;

  public static final int activity_quick_login_cm = 2131492951;

  public static final int activity_recommend = 2131492952;

  public static final int activity_register = 2131492953;

  public static final int activity_room_manage = 2131492954;

  public static final int activity_room_manage_detail = 2131492955;

  public static final int activity_search = 2131492956;

  public static final int activity_select_class = 2131492957;

  public static final int activity_setting = 2131492958;

  public static final int activity_shop = 2131492959;

  public static final int activity_shop_goods = 2131492960;

  public static final int activity_shut_up = 2131492961;

  /**
   * activity_sys_msg is 2131492962. The next field is 2131492964, so 2131492963 is the second
   * integer no field here uses.
   */
  public static final int activity_sys_msg = 2131492962;

  /**
   * Two above activity_sys_msg. The values after this point run on by one again through
   * activity_webview at 2131492972.
   */
  public static final int activity_three_distribut = 2131492964;

  public static final int activity_video_choose = 2131492965;

  public static final int activity_video_edit = 2131492966;

  public static final int activity_video_goods_add = 2131492967;

  public static final int activity_video_play = 2131492968;

  public static final int activity_video_publish = 2131492969;

  public static final int activity_video_record = 2131492970;

  public static final int activity_video_report = 2131492971;

  public static final int activity_webview = 2131492972;

  /**
   * banner sits at 2131492973, one past activity_webview. It is a one-field name group between the
   * activity_ and design_ blocks, placed by character order since "b" follows "a".
   */
  public static final int banner = 2131492973;

  public static final int chat_voice_input = 2131492974;

  /**
   * First design_ field, at 2131492975, directly after chat_voice_input at 2131492974.
   */
  public static final int design_bottom_navigation_item = 2131492975;

  public static final int design_bottom_sheet_dialog = 2131492976;

  public static final int design_layout_snackbar = 2131492977;

  public static final int design_layout_snackbar_include = 2131492978;

  public static final int design_layout_tab_icon = 2131492979;

  public static final int design_layout_tab_text = 2131492980;

  public static final int design_menu_item_action_area = 2131492981;

  public static final int design_navigation_item = 2131492982;

  public static final int design_navigation_item_header = 2131492983;

  public static final int design_navigation_item_separator = 2131492984;

  public static final int design_navigation_item_subheader = 2131492985;

  public static final int design_navigation_menu = 2131492986;

  public static final int design_navigation_menu_item = 2131492987;

  /**
   * design_text_input_password_icon ends the design_ block at 2131492988. dialog_activity_layout
   * then takes 2131492989.
   */
  public static final int design_text_input_password_icon = 2131492988;

  /**
   * dialog_activity_layout is 2131492989. The next field jumps to 2131492991, so 2131492990 is the
   * third integer left without a field.
   */
  public static final int dialog_activity_layout = 2131492989;

  /**
   * Two above dialog_activity_layout. From here the dialog_ values rise by one to
   * dialog_video_share at 2131493066.
   */
  public static final int dialog_anchor_privacy_tip = 2131492991;

  public static final int dialog_certification = 2131492992;

  public static final int dialog_chat_charge = 2131492993;

  public static final int dialog_chat_charge_pay = 2131492994;

  public static final int dialog_chat_list = 2131492995;

  public static final int dialog_chat_room = 2131492996;

  public static final int dialog_confirm = 2131492997;

  public static final int dialog_contribute_info = 2131492998;

  public static final int dialog_date_picker = 2131492999;

  public static final int dialog_double_11_activities = 2131493000;

  public static final int dialog_gift_count_key_board_layout = 2131493001;

  public static final int dialog_gift_prize_pool = 2131493002;

  public static final int dialog_guard_buy = 2131493003;

  public static final int dialog_guard_list = 2131493004;

  public static final int dialog_input = 2131493005;

  public static final int dialog_link_mic_pk_wait = 2131493006;

  public static final int dialog_link_mic_wait = 2131493007;

  public static final int dialog_live_anchor_discontinue = 2131493008;

  public static final int dialog_live_anchor_draw_box_gift_select = 2131493009;

  public static final int dialog_live_anchor_info = 2131493010;

  public static final int dialog_live_chat_input = 2131493011;

  public static final int dialog_live_empty = 2131493012;

  public static final int dialog_live_function = 2131493013;

  /**
   * dialog_live_gift (2131493014), dialog_live_gift_layout (2131493015) and
   * dialog_live_gift_layout_1 (2131493016) are three consecutive, separate constants. Each must be
   * chosen by exact name, because the compiler accepts any of them where a layout int is expected.
   */
  public static final int dialog_live_gift = 2131493014;

  public static final int dialog_live_gift_layout = 2131493015;

  public static final int dialog_live_gift_layout_1 = 2131493016;

  public static final int dialog_live_goods = 2131493017;

  public static final int dialog_live_guard_buy_success = 2131493018;

  public static final int dialog_live_music = 2131493019;

  public static final int dialog_live_pc_quality_select_horizon = 2131493020;

  public static final int dialog_live_pc_quality_select_vertical = 2131493021;

  public static final int dialog_live_pk = 2131493022;

  public static final int dialog_live_pk_search = 2131493023;

  public static final int dialog_live_red_pack_list = 2131493024;

  public static final int dialog_live_red_pack_result = 2131493025;

  public static final int dialog_live_red_pack_rob = 2131493026;

  public static final int dialog_live_red_pack_send = 2131493027;

  public static final int dialog_live_room_time = 2131493028;

  public static final int dialog_live_room_type = 2131493029;

  public static final int dialog_live_share = 2131493030;

  public static final int dialog_live_shop = 2131493031;

  public static final int dialog_live_user = 2131493032;

  /**
   * The three dialog_live_user_bottom_ fields run 2131493033, 2131493034, 2131493035 in suffix
   * order, with the bare dialog_live_user just before them at 2131493032.
   */
  public static final int dialog_live_user_bottom_1 = 2131493033;

  public static final int dialog_live_user_bottom_2 = 2131493034;

  public static final int dialog_live_user_bottom_3 = 2131493035;

  public static final int dialog_live_user_draw_box = 2131493036;

  public static final int dialog_loading = 2131493037;

  public static final int dialog_login_loading = 2131493038;

  public static final int dialog_login_star_active = 2131493039;

  public static final int dialog_login_star_anchor_active = 2131493040;

  public static final int dialog_login_star_anchor_active_end = 2131493041;

  public static final int dialog_login_star_anchor_gift_select_pop = 2131493042;

  public static final int dialog_login_star_anchor_record = 2131493043;

  public static final int dialog_login_star_anchor_set_gift = 2131493044;

  public static final int dialog_login_star_anchor_user_join = 2131493045;

  public static final int dialog_luck_pan = 2131493046;

  public static final int dialog_luck_pan_record = 2131493047;

  public static final int dialog_luck_pan_tip = 2131493048;

  public static final int dialog_luck_pan_win = 2131493049;

  public static final int dialog_main_start = 2131493050;

  public static final int dialog_more_tool = 2131493051;

  public static final int dialog_not_track_face = 2131493052;

  public static final int dialog_register_success = 2131493053;

  public static final int dialog_related_live_right = 2131493054;

  public static final int dialog_report_user = 2131493055;

  /**
   * The name is kept exactly as declared. Callers reference it by this spelling, and renaming it
   * breaks every source reference that uses it.
   */
  public static final int dialog_shut_up_dailog = 2131493056;

  public static final int dialog_sign_bonus = 2131493057;

  public static final int dialog_sign_bonus_reward = 2131493058;

  public static final int dialog_sign_bonus_rules = 2131493059;

  public static final int dialog_simple = 2131493060;

  public static final int dialog_simple_tip = 2131493061;

  public static final int dialog_string_array = 2131493062;

  public static final int dialog_user_block_confirm = 2131493063;

  public static final int dialog_video_goods = 2131493064;

  public static final int dialog_video_input = 2131493065;

  public static final int dialog_video_share = 2131493066;

  /**
   * guard_right, at 2131493067, is a one-field group between the dialog_ and item_ blocks. It
   * follows dialog_video_share (2131493066) directly.
   */
  public static final int guard_right = 2131493067;

  /**
   * First item_ field, at 2131493068. The item_ block runs without a skipped value to
   * item_video_share at 2131493185, which is 118 consecutive values: 2131493185 minus 2131493068
   * is 117, plus one.
   */
  public static final int item_black = 2131493068;

  public static final int item_cash_account = 2131493069;

  public static final int item_chat_charge_pay = 2131493070;

  public static final int item_chat_choose_img = 2131493071;

  public static final int item_chat_image_left = 2131493072;

  public static final int item_chat_image_right = 2131493073;

  public static final int item_chat_location_left = 2131493074;

  public static final int item_chat_location_right = 2131493075;

  public static final int item_chat_text_left = 2131493076;

  public static final int item_chat_text_right = 2131493077;

  public static final int item_chat_voice_left = 2131493078;

  public static final int item_chat_voice_right = 2131493079;

  public static final int item_coin = 2131493080;

  public static final int item_coin_pay = 2131493081;

  public static final int item_contribute = 2131493082;

  public static final int item_dynamic_detail_comment = 2131493083;

  public static final int item_dynamic_detail_content = 2131493084;

  public static final int item_guard = 2131493085;

  public static final int item_guard_first = 2131493086;

  public static final int item_im_chat_img = 2131493087;

  public static final int item_im_list = 2131493088;

  public static final int item_im_list_anchor = 2131493089;

  public static final int item_im_list_head = 2131493090;

  public static final int item_list_face = 2131493091;

  public static final int item_live_admin_list = 2131493092;

  public static final int item_live_admin_room = 2131493093;

  public static final int item_live_anchor_draw_box_list = 2131493094;

  public static final int item_live_chat = 2131493095;

  /**
   * item_live_chat_red_pack (2131493096) and item_live_chat_redpack (2131493097) are distinct
   * constants despite similar names. The underscore form sorts first because '_' (code 95) comes
   * before 'p' (code 112).
   */
  public static final int item_live_chat_red_pack = 2131493096;

  public static final int item_live_chat_redpack = 2131493097;

  public static final int item_live_chat_simple = 2131493098;

  public static final int item_live_function = 2131493099;

  public static final int item_live_gift = 2131493100;

  /**
   * item_live_gift_1 (2131493101) sits between item_live_gift (2131493100) and
   * item_live_gift_count (2131493102). The character '1' (code 49) sorts before 'c' after the
   * shared "item_live_gift_" prefix.
   */
  public static final int item_live_gift_1 = 2131493101;

  public static final int item_live_gift_count = 2131493102;

  public static final int item_live_goods = 2131493103;

  public static final int item_live_goods_add = 2131493104;

  public static final int item_live_guard_buy_rights = 2131493105;

  public static final int item_live_hd = 2131493106;

  public static final int item_live_music = 2131493107;

  public static final int item_live_pc_top_user = 2131493108;

  public static final int item_live_pk = 2131493109;

  public static final int item_live_ready_class = 2131493110;

  public static final int item_live_ready_share = 2131493111;

  public static final int item_live_ready_sub_class = 2131493112;

  public static final int item_live_record = 2131493113;

  public static final int item_live_report = 2131493114;

  public static final int item_live_report_2 = 2131493115;

  public static final int item_live_report_foot = 2131493116;

  public static final int item_live_report_head = 2131493117;

  public static final int item_live_room = 2131493118;

  public static final int item_live_share = 2131493119;

  public static final int item_live_shop = 2131493120;

  public static final int item_live_time_charge = 2131493121;

  public static final int item_live_type = 2131493122;

  public static final int item_live_user = 2131493123;

  public static final int item_live_user_draw_box_list_open_empty = 2131493124;

  public static final int item_live_user_draw_box_list_open_reward = 2131493125;

  public static final int item_live_user_draw_box_list_un_open = 2131493126;

  public static final int item_live_user_draw_box_record = 2131493127;

  public static final int item_location = 2131493128;

  public static final int item_login_star_anchor_gift_select_dialog = 2131493129;

  public static final int item_login_star_anchor_join = 2131493130;

  public static final int item_login_star_anchor_winner_list = 2131493131;

  public static final int item_login_star_gift = 2131493132;

  public static final int item_login_star_result_show = 2131493133;

  public static final int item_login_type = 2131493134;

  public static final int item_luck_pan_record = 2131493135;

  public static final int item_luck_pan_win = 2131493136;

  public static final int item_main_find_video = 2131493137;

  public static final int item_main_follow_living_state = 2131493138;

  public static final int item_main_follow_title1 = 2131493139;

  public static final int item_main_follow_title2 = 2131493140;

  public static final int item_main_follow_user = 2131493141;

  public static final int item_main_home_follow = 2131493142;

  public static final int item_main_home_live_class = 2131493143;

  public static final int item_main_home_live_head = 2131493144;

  public static final int item_main_list = 2131493145;

  /**
   * item_main_list_head (2131493146), item_main_list_head_total (2131493147) and
   * item_main_list_total (2131493148) show that a longer name sharing a prefix sorts right after
   * the shorter one. Their values are consecutive.
   */
  public static final int item_main_list_head = 2131493146;

  public static final int item_main_list_head_total = 2131493147;

  public static final int item_main_list_total = 2131493148;

  public static final int item_main_live = 2131493149;

  public static final int item_main_me = 2131493150;

  public static final int item_main_near_near = 2131493151;

  public static final int item_main_rank = 2131493152;

  public static final int item_main_video = 2131493153;

  public static final int item_mine_active = 2131493154;

  public static final int item_mine_user_info = 2131493155;

  public static final int item_music = 2131493156;

  public static final int item_music_class = 2131493157;

  public static final int item_music_head = 2131493158;

  public static final int item_my_backpack = 2131493159;

  public static final int item_reason = 2131493160;

  public static final int item_recommend = 2131493161;

  public static final int item_red_pack = 2131493162;

  public static final int item_red_pack_result = 2131493163;

  public static final int item_related_live = 2131493164;

  public static final int item_search = 2131493165;

  public static final int item_setting = 2131493166;

  public static final int item_setting_1 = 2131493167;

  public static final int item_setting_2 = 2131493168;

  public static final int item_shop = 2131493169;

  public static final int item_shut_up = 2131493170;

  public static final int item_sys_msg = 2131493171;

  public static final int item_user_home_dynamic = 2131493172;

  public static final int item_video_choose_local = 2131493173;

  public static final int item_video_comment = 2131493174;

  public static final int item_video_comment_child = 2131493175;

  public static final int item_video_comment_parent = 2131493176;

  public static final int item_video_goods_add = 2131493177;

  public static final int item_video_home = 2131493178;

  public static final int item_video_progress_thumbnail = 2131493179;

  public static final int item_video_pub_share = 2131493180;

  public static final int item_video_report = 2131493181;

  public static final int item_video_report_2 = 2131493182;

  public static final int item_video_report_foot = 2131493183;

  public static final int item_video_report_head = 2131493184;

  public static final int item_video_share = 2131493185;

  /**
   * First layout_ field, at 2131493186, one past item_video_share. The layout_ block ends at
   * layout_video_progress, 2131493196.
   */
  public static final int layout_beauty_box = 2131493186;

  public static final int layout_beauty_box_icon = 2131493187;

  public static final int layout_beauty_control_recycler = 2131493188;

  public static final int layout_chat_more_popup_window = 2131493189;

  public static final int layout_effect_recycler = 2131493190;

  public static final int layout_range_slider = 2131493191;

  public static final int layout_repeat_slider = 2131493192;

  public static final int layout_user_home_info = 2131493193;

  public static final int layout_user_home_list = 2131493194;

  public static final int layout_user_home_title = 2131493195;

  public static final int layout_video_progress = 2131493196;

  /**
   * merge_refresh_default is 2131493197. The next field jumps to 2131493199, so 2131493198 is the
   * fourth and last integer no field here holds.
   */
  public static final int merge_refresh_default = 2131493197;

  /**
   * Two above merge_refresh_default. With this gap the class spans 539 integers, 2131492864
   * through 2131493402, but declares 535 fields.
   */
  public static final int merge_refresh_xq = 2131493199;

  public static final int merge_title_simple = 2131493200;

  /**
   * mtrl_layout_snackbar (2131493201) and mtrl_layout_snackbar_include (2131493202) are separate
   * from design_layout_snackbar (2131492977) and design_layout_snackbar_include (2131492978).
   * Near-identical suffixes under different prefixes still give different values.
   */
  public static final int mtrl_layout_snackbar = 2131493201;

  public static final int mtrl_layout_snackbar_include = 2131493202;

  /**
   * First notification_ field, at 2131493203. The block runs six consecutive values to
   * notification_template_part_time at 2131493208.
   */
  public static final int notification_action = 2131493203;

  public static final int notification_action_tombstone = 2131493204;

  public static final int notification_template_custom_big = 2131493205;

  public static final int notification_template_icon_group = 2131493206;

  public static final int notification_template_part_chronometer = 2131493207;

  public static final int notification_template_part_time = 2131493208;

  public static final int oauth_loading_dialog = 2131493209;

  public static final int pager_navigator_layout = 2131493210;

  public static final int pager_navigator_layout_no_scroll = 2131493211;

  public static final int popup_dual_face = 2131493212;

  public static final int select_dialog_item_material = 2131493213;

  public static final int select_dialog_multichoice_material = 2131493214;

  public static final int select_dialog_singlechoice_material = 2131493215;

  /**
   * srl_classics_footer (2131493216) comes before srl_classics_header (2131493217) purely by
   * character order of "f" and "h", not by any pairing in the code.
   */
  public static final int srl_classics_footer = 2131493216;

  public static final int srl_classics_header = 2131493217;

  public static final int support_simple_spinner_dropdown_item = 2131493218;

  /**
   * First ucrop_ field, at 2131493219. The block holds seven consecutive values ending at
   * ucrop_view, 2131493225.
   */
  public static final int ucrop_activity_photobox = 2131493219;

  public static final int ucrop_aspect_ratio = 2131493220;

  public static final int ucrop_controls = 2131493221;

  public static final int ucrop_fragment_photobox = 2131493222;

  public static final int ucrop_layout_rotate_wheel = 2131493223;

  public static final int ucrop_layout_scale_wheel = 2131493224;

  public static final int ucrop_view = 2131493225;

  /**
   * First view_ field, at 2131493226, directly after ucrop_view. The view_ block is the largest
   * here and continues without a skipped value to view_video_scroll at 2131493399.
   */
  public static final int view_add_cash_account = 2131493226;

  public static final int view_audience_page = 2131493227;

  public static final int view_beauty_control = 2131493228;

  public static final int view_cash_type_pop = 2131493229;

  public static final int view_chat_face = 2131493230;

  public static final int view_chat_face_page = 2131493231;

  public static final int view_chat_image = 2131493232;

  public static final int view_chat_indicator = 2131493233;

  public static final int view_chat_list = 2131493234;

  public static final int view_chat_more = 2131493235;

  public static final int view_chat_room = 2131493236;

  public static final int view_chat_room_2 = 2131493237;

  public static final int view_container = 2131493238;

  public static final int view_container_with_titlebar = 2131493239;

  public static final int view_contribute_no_data = 2131493240;

  public static final int view_control_face_shape = 2131493241;

  public static final int view_control_face_skin = 2131493242;

  public static final int view_control_filter = 2131493243;

  public static final int view_count_down = 2131493244;

  public static final int view_dynamic_detail_video = 2131493245;

  public static final int view_gift_count = 2131493246;

  public static final int view_gift_count_1 = 2131493247;

  public static final int view_gift_danmu = 2131493248;

  public static final int view_gift_indicator = 2131493249;

  /**
   * view_gift_indicator1 (2131493250) has no underscore before its digit, unlike names such as
   * view_gift_count_1. It must be referenced with exactly this spelling.
   */
  public static final int view_gift_indicator1 = 2131493250;

  public static final int view_gift_luck_anim = 2131493251;

  public static final int view_gift_page = 2131493252;

  public static final int view_gift_prize_pool_1 = 2131493253;

  public static final int view_goods_add_taobao = 2131493254;

  public static final int view_goods_add_xcx = 2131493255;

  public static final int view_hd_indicator = 2131493256;

  public static final int view_impress_item = 2131493257;

  public static final int view_impress_item_2 = 2131493258;

  public static final int view_impress_item_3 = 2131493259;

  public static final int view_impress_item_add = 2131493260;

  public static final int view_impress_line = 2131493261;

  public static final int view_launcher_ad = 2131493262;

  public static final int view_link_mic_pk = 2131493263;

  public static final int view_link_mic_play_ksy = 2131493264;

  public static final int view_link_mic_play_tx = 2131493265;

  public static final int view_link_mic_push_ksy = 2131493266;

  public static final int view_link_mic_push_tx = 2131493267;

  public static final int view_live_active_container = 2131493268;

  public static final int view_live_admin_list = 2131493269;

  public static final int view_live_anchor = 2131493270;

  public static final int view_live_anchor_draw_box_list = 2131493271;

  public static final int view_live_anchor_info = 2131493272;

  public static final int view_live_anim = 2131493273;

  public static final int view_live_anim_enter = 2131493274;

  public static final int view_live_audience = 2131493275;

  /**
   * view_live_audience (2131493275) and view_live_audience1 (2131493276) are a bare name and a
   * digit-suffixed name one value apart. The same holds for view_live_room and view_live_room1 at
   * 2131493312 and 2131493313.
   */
  public static final int view_live_audience1 = 2131493276;

  public static final int view_live_chat = 2131493277;

  public static final int view_live_contribute = 2131493278;

  public static final int view_live_contribute_info = 2131493279;

  public static final int view_live_control_horizon = 2131493280;

  public static final int view_live_control_horizon_1 = 2131493281;

  public static final int view_live_control_vertical = 2131493282;

  public static final int view_live_control_vertical_1 = 2131493283;

  public static final int view_live_end = 2131493284;

  public static final int view_live_enter = 2131493285;

  public static final int view_live_gift = 2131493286;

  public static final int view_live_gift_1 = 2131493287;

  public static final int view_live_gift_gift = 2131493288;

  public static final int view_live_gift_luck = 2131493289;

  public static final int view_live_gift_package = 2131493290;

  /**
   * view_live_giftgift (2131493291) follows view_live_gift_package (2131493290). After
   * "view_live_gift" the underscore (code 95) sorts before 'g' (code 103), so every
   * view_live_gift_ name comes first.
   */
  public static final int view_live_giftgift = 2131493291;

  public static final int view_live_giftgift_1 = 2131493292;

  public static final int view_live_giftpackage = 2131493293;

  public static final int view_live_guard_info = 2131493294;

  public static final int view_live_handle = 2131493295;

  public static final int view_live_impress = 2131493296;

  public static final int view_live_music = 2131493297;

  public static final int view_live_my_live_room = 2131493298;

  public static final int view_live_my_room = 2131493299;

  public static final int view_live_pc_all_room_notice = 2131493300;

  public static final int view_live_pc_bottom = 2131493301;

  public static final int view_live_pc_steed_entry = 2131493302;

  public static final int view_live_pc_system_notice = 2131493303;

  public static final int view_live_pc_top_info = 2131493304;

  public static final int view_live_play_tx = 2131493305;

  public static final int view_live_play_xq = 2131493306;

  public static final int view_live_push_tx = 2131493307;

  public static final int view_live_ready = 2131493308;

  public static final int view_live_ready_one = 2131493309;

  public static final int view_live_record = 2131493310;

  public static final int view_live_record_play = 2131493311;

  public static final int view_live_room = 2131493312;

  public static final int view_live_room1 = 2131493313;

  public static final int view_live_room_chat_and_active_container = 2131493314;

  public static final int view_live_room_draw_box_entry = 2131493315;

  public static final int view_live_room_info = 2131493316;

  public static final int view_live_room_login_star_count_down = 2131493317;

  public static final int view_live_title_anim = 2131493318;

  public static final int view_live_user_draw_box_init = 2131493319;

  public static final int view_live_user_draw_box_list = 2131493320;

  public static final int view_live_user_draw_box_record = 2131493321;

  public static final int view_live_user_draw_box_select = 2131493322;

  public static final int view_live_user_home = 2131493323;

  public static final int view_live_user_home_one = 2131493324;

  public static final int view_live_web_view = 2131493325;

  public static final int view_loading_empty = 2131493326;

  public static final int view_loading_empty_follow = 2131493327;

  public static final int view_loading_failure = 2131493328;

  public static final int view_loading_none = 2131493329;

  public static final int view_main_discovery_video = 2131493330;

  public static final int view_main_find = 2131493331;

  public static final int view_main_find_video = 2131493332;

  public static final int view_main_home = 2131493333;

  public static final int view_main_home_follow = 2131493334;

  public static final int view_main_home_list = 2131493335;

  public static final int view_main_home_near = 2131493336;

  public static final int view_main_home_video = 2131493337;

  public static final int view_main_list = 2131493338;

  public static final int view_main_list_page = 2131493339;

  public static final int view_main_me = 2131493340;

  public static final int view_main_me_one = 2131493341;

  /**
   * The view_no_data_ fields run from 2131493342 to 2131493378 with no skipped value, which is 37
   * consecutive constants: 2131493378 minus 2131493342 is 36, plus one.
   */
  public static final int view_no_data_admin_room = 2131493342;

  public static final int view_no_data_black = 2131493343;

  public static final int view_no_data_comment = 2131493344;

  public static final int view_no_data_default = 2131493345;

  public static final int view_no_data_fans = 2131493346;

  public static final int view_no_data_fans_2 = 2131493347;

  public static final int view_no_data_follow = 2131493348;

  public static final int view_no_data_follow_2 = 2131493349;

  public static final int view_no_data_goods = 2131493350;

  public static final int view_no_data_guard_anc = 2131493351;

  public static final int view_no_data_guard_anc_2 = 2131493352;

  public static final int view_no_data_guard_aud = 2131493353;

  public static final int view_no_data_guard_aud_2 = 2131493354;

  public static final int view_no_data_list = 2131493355;

  public static final int view_no_data_live = 2131493356;

  public static final int view_no_data_live_anchor_draw_box_list = 2131493357;

  public static final int view_no_data_live_class = 2131493358;

  public static final int view_no_data_live_draw_box_record = 2131493359;

  public static final int view_no_data_live_follow = 2131493360;

  public static final int view_no_data_live_pk = 2131493361;

  public static final int view_no_data_live_record = 2131493362;

  public static final int view_no_data_live_record_2 = 2131493363;

  public static final int view_no_data_live_video = 2131493364;

  public static final int view_no_data_main_dynamic_detail_comment = 2131493365;

  public static final int view_no_data_main_find_video = 2131493366;

  public static final int view_no_data_music = 2131493367;

  public static final int view_no_data_music_class = 2131493368;

  public static final int view_no_data_music_collect = 2131493369;

  /**
   * The name is kept exactly as declared. Its value, 2131493370, sits between
   * view_no_data_music_collect (2131493369) and view_no_data_search (2131493371) by character
   * order.
   */
  public static final int view_no_data_rlated = 2131493370;

  public static final int view_no_data_search = 2131493371;

  public static final int view_no_data_shop = 2131493372;

  public static final int view_no_data_shop_add = 2131493373;

  public static final int view_no_data_shut_up = 2131493374;

  public static final int view_no_data_sys_msg = 2131493375;

  public static final int view_no_data_user_home_dynamic = 2131493376;

  public static final int view_no_data_video_home = 2131493377;

  public static final int view_no_data_video_home_2 = 2131493378;

  public static final int view_seek_group = 2131493379;

  public static final int view_sign_bonus_reward_sparkle = 2131493380;

  public static final int view_sys_msg = 2131493381;

  public static final int view_toast = 2131493382;

  public static final int view_user_home_con = 2131493383;

  public static final int view_user_home_detail = 2131493384;

  public static final int view_video_comment = 2131493385;

  public static final int view_video_edit_cut = 2131493386;

  public static final int view_video_edit_filter = 2131493387;

  public static final int view_video_edit_volume = 2131493388;

  public static final int view_video_home = 2131493389;

  public static final int view_video_music = 2131493390;

  public static final int view_video_music_class = 2131493391;

  public static final int view_video_music_collect = 2131493392;

  public static final int view_video_music_hot = 2131493393;

  public static final int view_video_music_search = 2131493394;

  public static final int view_video_play = 2131493395;

  public static final int view_video_play_wrap = 2131493396;

  public static final int view_video_process = 2131493397;

  public static final int view_video_quality_select_vertical = 2131493398;

  public static final int view_video_scroll = 2131493399;

  /**
   * The three yd_ fields are the last in the class, at 2131493400, 2131493401 and 2131493402.
   */
  public static final int yd_quick_login_body = 2131493400;

  public static final int yd_quick_login_navigation_bar = 2131493401;

  /**
   * Highest value in the class, 2131493402. It is 538 above the lowest, 2131492864, and still
   * 15990245 below Integer.MAX_VALUE, so every constant fits in an int. All values are far from
   * zero, the number Android treats as no resource.
   */
  public static final int yd_quick_login_privacy = 2131493402;

  /**
   * Private so the class cannot be instantiated; its fields are static and need no instance. Being
   * the only constructor, it also blocks subclasses, together with the final modifier on the
   * class.
   */
  private R$layout() {}
}
