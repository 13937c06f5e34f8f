/*
 * Holds the int IDs of the app's layout resources as public static final fields, one per layout
 * name, for code that passes a layout to Android resource calls. The class keeps no state and has
 * no methods. Values are all distinct and rise strictly in declaration order, which is also the
 * ASCII order of the names, so the list sorts the same way by name and by number. Each field is a
 * constant expression, so javac copies its value into every class that reads it, and a changed
 * value only reaches a caller once that caller is recompiled.
 */
package com.valmetix.video;

/**
 * Final, so no subclass can add or shadow IDs, and a field name may appear only once because a
 * repeated name will not compile.
 */
public final class R$layout {
   /**
    * Smallest value in the class: it and the eleven _xpopup fields after it fill 2131492864 to
    * 2131492875 with no gap, and the leading underscore sorts before a in ASCII, which is why this
    * group comes first.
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

   public static final int _xpopup_part_shadow_popup_view = 2131492875;

   /**
    * Picks up where _xpopup ended, at 2131492876, and rises by one per field through abc_tooltip
    * at 2131492903, twenty-eight names in all.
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

   public static final int abc_tooltip = 2131492903;

   /**
    * First break in the run: abc_tooltip is 2131492903 and this is 2131492911, so no field here
    * holds 2131492904 through 2131492910, and one layout's ID can never be found by adding an
    * offset to another's.
    */
   public static final int activity_cuc_web_view = 2131492911;

   public static final int activity_error = 2131492917;

   /**
    * Jumps from 2131492917 to 2131492945, so the values stay unique without being dense.
    */
   public static final int activity_oauth = 2131492945;

   public static final int activity_oauth_ctc = 2131492946;

   public static final int activity_one_key_login_wait_dialog = 2131492947;

   public static final int activity_pay_success = 2131492948;

   public static final int activity_protocol_detail = 2131492949;

   public static final int activity_quick_login = 2131492950;

   public static final int activity_quick_login_cm = 2131492951;

   /**
    * After activity_quick_login_cm at 2131492951 the values skip to 2131492965, then run one apart
    * through activity_webview at 2131492972.
    */
   public static final int activity_video_choose = 2131492965;

   public static final int activity_video_edit = 2131492966;

   public static final int activity_video_goods_add = 2131492967;

   public static final int activity_video_play = 2131492968;

   public static final int activity_video_publish = 2131492969;

   public static final int activity_video_record = 2131492970;

   public static final int activity_video_report = 2131492971;

   public static final int activity_webview = 2131492972;

   /**
    * banner is 2131492973 and the next field is 2131492975, leaving 2131492974 to no name in this
    * class.
    */
   public static final int banner = 2131492973;

   /**
    * The design fields run without a gap from 2131492975 to 2131492988, fourteen names over
    * fourteen values.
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

   public static final int design_text_input_password_icon = 2131492988;

   /**
    * Dialog values are sparse (2131492993, 2131492994, 2131492997, 2131492999, 2131493005,
    * 2131493037), so a range test such as id >= dialog_chat_charge && id <= dialog_video_share
    * also accepts numbers that no field in this class holds.
    */
   public static final int dialog_chat_charge = 2131492993;

   public static final int dialog_chat_charge_pay = 2131492994;

   public static final int dialog_confirm = 2131492997;

   public static final int dialog_date_picker = 2131492999;

   public static final int dialog_input = 2131493005;

   public static final int dialog_loading = 2131493037;

   public static final int dialog_login_loading = 2131493038;

   public static final int dialog_not_track_face = 2131493052;

   public static final int dialog_simple = 2131493060;

   public static final int dialog_simple_tip = 2131493061;

   public static final int dialog_string_array = 2131493062;

   public static final int dialog_video_goods = 2131493064;

   public static final int dialog_video_input = 2131493065;

   public static final int dialog_video_share = 2131493066;

   /**
    * Sits four above dialog_video_share, at 2131493070 against 2131493066.
    */
   public static final int item_chat_charge_pay = 2131493070;

   public static final int item_coin = 2131493080;

   public static final int item_coin_pay = 2131493081;

   public static final int item_list_face = 2131493091;

   /**
    * Widest jump inside the item group: item_list_face is 2131493091 and item_music is 2131493156,
    * 65 apart.
    */
   public static final int item_music = 2131493156;

   public static final int item_music_class = 2131493157;

   public static final int item_music_head = 2131493158;

   public static final int item_reason = 2131493160;

   /**
    * The item_video fields climb by one from 2131493173 to 2131493185, except that 2131493178 is
    * skipped between item_video_goods_add and item_video_progress_thumbnail.
    */
   public static final int item_video_choose_local = 2131493173;

   public static final int item_video_comment = 2131493174;

   public static final int item_video_comment_child = 2131493175;

   public static final int item_video_comment_parent = 2131493176;

   public static final int item_video_goods_add = 2131493177;

   public static final int item_video_progress_thumbnail = 2131493179;

   public static final int item_video_pub_share = 2131493180;

   public static final int item_video_report = 2131493181;

   public static final int item_video_report_2 = 2131493182;

   public static final int item_video_report_foot = 2131493183;

   public static final int item_video_report_head = 2131493184;

   public static final int item_video_share = 2131493185;

   /**
    * The layout_ values go 2131493186, 2131493187, 2131493188, then 2131493190 on to 2131493196,
    * so a shared name prefix does not promise adjacent values.
    */
   public static final int layout_beauty_box = 2131493186;

   public static final int layout_beauty_box_icon = 2131493187;

   public static final int layout_beauty_control_recycler = 2131493188;

   public static final int layout_effect_recycler = 2131493190;

   public static final int layout_range_slider = 2131493191;

   public static final int layout_repeat_slider = 2131493192;

   public static final int layout_video_progress = 2131493196;

   public static final int merge_refresh_default = 2131493197;

   /**
    * Two above merge_refresh_default, at 2131493199 against 2131493197.
    */
   public static final int merge_refresh_xq = 2131493199;

   public static final int merge_title_simple = 2131493200;

   /**
    * Begins an unbroken run of twenty-five values, 2131493201 through ucrop_view at 2131493225,
    * across the mtrl, notification, oauth, pager, popup, select, srl, support and ucrop names.
    */
   public static final int mtrl_layout_snackbar = 2131493201;

   public static final int mtrl_layout_snackbar_include = 2131493202;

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

   public static final int srl_classics_footer = 2131493216;

   public static final int srl_classics_header = 2131493217;

   public static final int support_simple_spinner_dropdown_item = 2131493218;

   public static final int ucrop_activity_photobox = 2131493219;

   public static final int ucrop_aspect_ratio = 2131493220;

   public static final int ucrop_controls = 2131493221;

   public static final int ucrop_fragment_photobox = 2131493222;

   public static final int ucrop_layout_rotate_wheel = 2131493223;

   public static final int ucrop_layout_scale_wheel = 2131493224;

   public static final int ucrop_view = 2131493225;

   /**
    * After ucrop_view at 2131493225 the next value is 2131493228, skipping two.
    */
   public static final int view_beauty_control = 2131493228;

   public static final int view_chat_face = 2131493230;

   public static final int view_chat_face_page = 2131493231;

   public static final int view_chat_indicator = 2131493233;

   public static final int view_container = 2131493238;

   public static final int view_container_with_titlebar = 2131493239;

   public static final int view_control_face_shape = 2131493241;

   public static final int view_control_face_skin = 2131493242;

   public static final int view_control_filter = 2131493243;

   /**
    * view_control_filter is 2131493243 and this is 2131493326, a jump of 83, the widest between
    * neighbouring fields in the class.
    */
   public static final int view_loading_empty = 2131493326;

   public static final int view_loading_failure = 2131493328;

   public static final int view_loading_none = 2131493329;

   public static final int view_no_data_comment = 2131493344;

   /**
    * view_no_data_default at 2131493345 and view_no_data_music at 2131493367 are 22 apart even
    * though they are neighbours in this list.
    */
   public static final int view_no_data_default = 2131493345;

   public static final int view_no_data_music = 2131493367;

   public static final int view_no_data_music_class = 2131493368;

   public static final int view_no_data_music_collect = 2131493369;

   public static final int view_no_data_search = 2131493371;

   public static final int view_no_data_shop_add = 2131493373;

   /**
    * view_seek_group is 2131493379 and view_toast is 2131493382, and no field here takes the two
    * values between them.
    */
   public static final int view_seek_group = 2131493379;

   public static final int view_toast = 2131493382;

   public static final int view_video_comment = 2131493385;

   public static final int view_video_edit_cut = 2131493386;

   public static final int view_video_edit_filter = 2131493387;

   public static final int view_video_edit_volume = 2131493388;

   public static final int view_video_music = 2131493390;

   public static final int view_video_music_class = 2131493391;

   public static final int view_video_music_collect = 2131493392;

   public static final int view_video_music_hot = 2131493393;

   public static final int view_video_music_search = 2131493394;

   /**
    * view_video_play, view_video_play_wrap and view_video_process take 2131493395 to 2131493397
    * one apart, then view_video_scroll skips to 2131493399.
    */
   public static final int view_video_play = 2131493395;

   public static final int view_video_play_wrap = 2131493396;

   public static final int view_video_process = 2131493397;

   public static final int view_video_scroll = 2131493399;

   /**
    * The yd fields end the class at 2131493400 to 2131493402, the largest values here, so a name
    * sorting after yd_quick_login_privacy needs a value above 2131493402 to keep the ascending
    * order every field follows.
    */
   public static final int yd_quick_login_body = 2131493400;

   public static final int yd_quick_login_navigation_bar = 2131493401;

   public static final int yd_quick_login_privacy = 2131493402;

   /**
    * Private and empty, so no instance can be made and the class only holds its static constants.
    */
   private R$layout() {
   }
}
