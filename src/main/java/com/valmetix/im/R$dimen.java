/*
 * Holds 261 named int identifiers as compile-time constants, one per name, with no behaviour
 * beyond exposing them. The values are strictly increasing in the order listed, and the names run
 * in ASCII order. Callers read a field by name and pass the number on. The class keeps no state,
 * so there is no call order to respect and nothing to set up before use.
 */
package com.valmetix.im;

/**
 * Final, with only static constant fields and a private constructor, so it cannot be subclassed or
 * instantiated. Reading a field has no side effect, and each value is fixed for the life of the
 * program.
 */
public final class R$dimen {
  /**
   * Each field is a static final int set from a literal, which makes it a constant variable in the
   * Java sense. Other classes get the number copied into their own code rather than a live
   * reference. If a value here changes, every class that uses it must be recompiled, or it keeps
   * the old number. The same rule lets these names serve as switch case labels.
   */
  public static final int TitleBarHeight = 0x7f070000;
  /**
   * The names sort in plain ASCII order, where every uppercase letter comes before every lowercase
   * one. That is why TitleBarHeight, with the lowest value 0x7f070000, sits above every abc_ name,
   * and why this entry takes the next value, 0x7f070001.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070001;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
  public static final int abc_action_bar_default_height_material = 0x7f070003;
  public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
  public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
  public static final int abc_action_bar_elevation_material = 0x7f070006;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
  public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
  public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
  public static final int abc_action_button_min_height_material = 0x7f07000e;
  public static final int abc_action_button_min_width_material = 0x7f07000f;
  public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
  public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
  public static final int abc_alert_dialog_button_dimen = 0x7f070012;
  public static final int abc_button_inset_horizontal_material = 0x7f070013;
  public static final int abc_button_inset_vertical_material = 0x7f070014;
  public static final int abc_button_padding_horizontal_material = 0x7f070015;
  public static final int abc_button_padding_vertical_material = 0x7f070016;
  public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
  public static final int abc_config_prefDialogWidth = 0x7f070018;
  public static final int abc_control_corner_material = 0x7f070019;
  public static final int abc_control_inset_material = 0x7f07001a;
  public static final int abc_control_padding_material = 0x7f07001b;
  public static final int abc_dialog_corner_radius_material = 0x7f07001c;
  public static final int abc_dialog_fixed_height_major = 0x7f07001d;
  public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
  public static final int abc_dialog_fixed_width_major = 0x7f07001f;
  public static final int abc_dialog_fixed_width_minor = 0x7f070020;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
  public static final int abc_dialog_min_width_major = 0x7f070023;
  public static final int abc_dialog_min_width_minor = 0x7f070024;
  public static final int abc_dialog_padding_material = 0x7f070025;
  public static final int abc_dialog_padding_top_material = 0x7f070026;
  public static final int abc_dialog_title_divider_material = 0x7f070027;
  /**
   * Two names can differ only in a trailing word, as with the _dark and _light pair here. They
   * still get separate values, 0x7f070028 and 0x7f070029, so code that compares against one never
   * matches the other.
   */
  public static final int abc_disabled_alpha_material_dark = 0x7f070028;
  public static final int abc_disabled_alpha_material_light = 0x7f070029;
  public static final int abc_dropdownitem_icon_width = 0x7f07002a;
  public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
  public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
  public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
  public static final int abc_edit_text_inset_top_material = 0x7f07002f;
  public static final int abc_floating_window_z = 0x7f070030;
  public static final int abc_list_item_padding_horizontal_material = 0x7f070031;
  public static final int abc_panel_menu_list_width = 0x7f070032;
  public static final int abc_progress_bar_height_material = 0x7f070033;
  public static final int abc_search_view_preferred_height = 0x7f070034;
  public static final int abc_search_view_preferred_width = 0x7f070035;
  public static final int abc_seekbar_track_background_height_material = 0x7f070036;
  public static final int abc_seekbar_track_progress_height_material = 0x7f070037;
  public static final int abc_select_dialog_padding_start_material = 0x7f070038;
  public static final int abc_switch_padding = 0x7f070039;
  public static final int abc_text_size_body_1_material = 0x7f07003a;
  public static final int abc_text_size_body_2_material = 0x7f07003b;
  public static final int abc_text_size_button_material = 0x7f07003c;
  public static final int abc_text_size_caption_material = 0x7f07003d;
  public static final int abc_text_size_display_1_material = 0x7f07003e;
  public static final int abc_text_size_display_2_material = 0x7f07003f;
  public static final int abc_text_size_display_3_material = 0x7f070040;
  public static final int abc_text_size_display_4_material = 0x7f070041;
  public static final int abc_text_size_headline_material = 0x7f070042;
  public static final int abc_text_size_large_material = 0x7f070043;
  public static final int abc_text_size_medium_material = 0x7f070044;
  public static final int abc_text_size_menu_header_material = 0x7f070045;
  public static final int abc_text_size_menu_material = 0x7f070046;
  public static final int abc_text_size_small_material = 0x7f070047;
  public static final int abc_text_size_subhead_material = 0x7f070048;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f070049;
  public static final int abc_text_size_title_material = 0x7f07004a;
  public static final int abc_text_size_title_material_toolbar = 0x7f07004b;
  /**
   * From here the values keep rising by exactly one per line through 0x7f0700cf. Within that run,
   * the offset from 0x7f070000 equals the entry's position counting from zero. For example, this
   * line is the 77th entry and holds 0x7f07004c, which is 76.
   */
  public static final int cardview_compat_inset_shadow = 0x7f07004c;
  public static final int cardview_default_elevation = 0x7f07004d;
  public static final int cardview_default_radius = 0x7f07004e;
  public static final int compat_button_inset_horizontal_material = 0x7f07004f;
  public static final int compat_button_inset_vertical_material = 0x7f070050;
  public static final int compat_button_padding_horizontal_material = 0x7f070051;
  public static final int compat_button_padding_vertical_material = 0x7f070052;
  public static final int compat_control_corner_material = 0x7f070053;
  public static final int compat_notification_large_icon_max_height = 0x7f070054;
  public static final int compat_notification_large_icon_max_width = 0x7f070055;
  /**
   * Shared prefixes keep related names together only because of ASCII sorting, not because of any
   * grouping in the code. A name added between two neighbours would need a value that keeps the
   * rising order, so adjacent values cannot be treated as fixed relative positions.
   */
  public static final int design_appbar_elevation = 0x7f070056;
  public static final int design_bottom_navigation_active_item_max_width = 0x7f070057;
  public static final int design_bottom_navigation_active_item_min_width = 0x7f070058;
  public static final int design_bottom_navigation_active_text_size = 0x7f070059;
  public static final int design_bottom_navigation_elevation = 0x7f07005a;
  public static final int design_bottom_navigation_height = 0x7f07005b;
  public static final int design_bottom_navigation_icon_size = 0x7f07005c;
  public static final int design_bottom_navigation_item_max_width = 0x7f07005d;
  public static final int design_bottom_navigation_item_min_width = 0x7f07005e;
  public static final int design_bottom_navigation_margin = 0x7f07005f;
  public static final int design_bottom_navigation_shadow_height = 0x7f070060;
  public static final int design_bottom_navigation_text_size = 0x7f070061;
  public static final int design_bottom_sheet_modal_elevation = 0x7f070062;
  public static final int design_bottom_sheet_peek_height_min = 0x7f070063;
  public static final int design_fab_border_width = 0x7f070064;
  public static final int design_fab_elevation = 0x7f070065;
  public static final int design_fab_image_size = 0x7f070066;
  public static final int design_fab_size_mini = 0x7f070067;
  public static final int design_fab_size_normal = 0x7f070068;
  public static final int design_fab_translation_z_hovered_focused = 0x7f070069;
  public static final int design_fab_translation_z_pressed = 0x7f07006a;
  public static final int design_navigation_elevation = 0x7f07006b;
  public static final int design_navigation_icon_padding = 0x7f07006c;
  public static final int design_navigation_icon_size = 0x7f07006d;
  public static final int design_navigation_item_horizontal_padding = 0x7f07006e;
  public static final int design_navigation_item_icon_padding = 0x7f07006f;
  public static final int design_navigation_max_width = 0x7f070070;
  public static final int design_navigation_padding_bottom = 0x7f070071;
  public static final int design_navigation_separator_vertical_padding = 0x7f070072;
  public static final int design_snackbar_action_inline_max_width = 0x7f070073;
  public static final int design_snackbar_background_corner_radius = 0x7f070074;
  public static final int design_snackbar_elevation = 0x7f070075;
  public static final int design_snackbar_extra_spacing_horizontal = 0x7f070076;
  public static final int design_snackbar_max_width = 0x7f070077;
  public static final int design_snackbar_min_width = 0x7f070078;
  public static final int design_snackbar_padding_horizontal = 0x7f070079;
  public static final int design_snackbar_padding_vertical = 0x7f07007a;
  public static final int design_snackbar_padding_vertical_2lines = 0x7f07007b;
  public static final int design_snackbar_text_size = 0x7f07007c;
  public static final int design_tab_max_width = 0x7f07007d;
  public static final int design_tab_scrollable_min_width = 0x7f07007e;
  public static final int design_tab_text_size = 0x7f07007f;
  /**
   * A name that is another name plus a suffix always sorts right after it, because the shorter
   * string is a prefix of the longer one. So design_tab_text_size_2line, at 0x7f070080, follows
   * design_tab_text_size at 0x7f07007f.
   */
  public static final int design_tab_text_size_2line = 0x7f070080;
  public static final int design_textinput_caption_translate_y = 0x7f070081;
  public static final int disabled_alpha_material_dark = 0x7f070082;
  public static final int disabled_alpha_material_light = 0x7f070083;
  public static final int fastscroll_default_thickness = 0x7f070084;
  public static final int fastscroll_margin = 0x7f070085;
  public static final int fastscroll_minimum_range = 0x7f070086;
  public static final int highlight_alpha_material_colored = 0x7f070087;
  public static final int highlight_alpha_material_dark = 0x7f070088;
  public static final int highlight_alpha_material_light = 0x7f070089;
  public static final int hint_alpha_material_dark = 0x7f07008a;
  public static final int hint_alpha_material_light = 0x7f07008b;
  public static final int hint_pressed_alpha_material_dark = 0x7f07008c;
  public static final int hint_pressed_alpha_material_light = 0x7f07008d;
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07008e;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07008f;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070090;
  /**
   * ASCII order puts fabOffsetEndMode before fab_cradle_margin. The two names first differ at 'O'
   * (0x4F) against '_' (0x5F), so this line gets the lower value, 0x7f070091.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070091;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070092;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070093;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070094;
  public static final int mtrl_bottomappbar_height = 0x7f070095;
  public static final int mtrl_btn_corner_radius = 0x7f070096;
  public static final int mtrl_btn_dialog_btn_min_width = 0x7f070097;
  public static final int mtrl_btn_disabled_elevation = 0x7f070098;
  public static final int mtrl_btn_disabled_z = 0x7f070099;
  public static final int mtrl_btn_elevation = 0x7f07009a;
  public static final int mtrl_btn_focused_z = 0x7f07009b;
  public static final int mtrl_btn_hovered_z = 0x7f07009c;
  public static final int mtrl_btn_icon_btn_padding_left = 0x7f07009d;
  public static final int mtrl_btn_icon_padding = 0x7f07009e;
  public static final int mtrl_btn_inset = 0x7f07009f;
  public static final int mtrl_btn_letter_spacing = 0x7f0700a0;
  public static final int mtrl_btn_padding_bottom = 0x7f0700a1;
  public static final int mtrl_btn_padding_left = 0x7f0700a2;
  public static final int mtrl_btn_padding_right = 0x7f0700a3;
  public static final int mtrl_btn_padding_top = 0x7f0700a4;
  public static final int mtrl_btn_pressed_z = 0x7f0700a5;
  public static final int mtrl_btn_stroke_size = 0x7f0700a6;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700a7;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0700a8;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0700a9;
  public static final int mtrl_btn_text_size = 0x7f0700aa;
  /**
   * mtrl_btn_z comes after mtrl_btn_text_size because 'z' sorts after 't'. It ends the mtrl_btn_
   * run at 0x7f0700ab, and mtrl_card_elevation takes the next value.
   */
  public static final int mtrl_btn_z = 0x7f0700ab;
  public static final int mtrl_card_elevation = 0x7f0700ac;
  public static final int mtrl_card_spacing = 0x7f0700ad;
  public static final int mtrl_chip_pressed_translation_z = 0x7f0700ae;
  public static final int mtrl_chip_text_size = 0x7f0700af;
  public static final int mtrl_fab_elevation = 0x7f0700b0;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0700b1;
  public static final int mtrl_fab_translation_z_pressed = 0x7f0700b2;
  public static final int mtrl_navigation_elevation = 0x7f0700b3;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f0700b4;
  public static final int mtrl_navigation_item_icon_padding = 0x7f0700b5;
  public static final int mtrl_snackbar_background_corner_radius = 0x7f0700b6;
  public static final int mtrl_snackbar_margin = 0x7f0700b7;
  public static final int mtrl_textinput_box_bottom_offset = 0x7f0700b8;
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0700b9;
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f0700ba;
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0700bb;
  public static final int mtrl_textinput_box_padding_end = 0x7f0700bc;
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f0700bd;
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0700be;
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0700bf;
  public static final int mtrl_toolbar_default_height = 0x7f0700c0;
  public static final int notification_action_icon_size = 0x7f0700c1;
  public static final int notification_action_text_size = 0x7f0700c2;
  public static final int notification_big_circle_margin = 0x7f0700c3;
  public static final int notification_content_margin_start = 0x7f0700c4;
  public static final int notification_large_icon_height = 0x7f0700c5;
  public static final int notification_large_icon_width = 0x7f0700c6;
  public static final int notification_main_column_padding_top = 0x7f0700c7;
  public static final int notification_media_narrow_margin = 0x7f0700c8;
  public static final int notification_right_icon_size = 0x7f0700c9;
  public static final int notification_right_side_padding_top = 0x7f0700ca;
  public static final int notification_small_icon_background_padding = 0x7f0700cb;
  public static final int notification_small_icon_size_as_large = 0x7f0700cc;
  public static final int notification_subtext_size = 0x7f0700cd;
  public static final int notification_top_pad = 0x7f0700ce;
  /**
   * This is the last value in the first unbroken run, 0x7f0700cf. The run holds 208 names, from
   * 0x7f070000 onward.
   */
  public static final int notification_top_pad_large_text = 0x7f0700cf;
  /**
   * The values jump here from 0x7f0700cf to 0x7f0700d9 and then rise by one again up to
   * 0x7f07010d. That second run covers 53 names, since 0x10d minus 0xd9 is 52, plus one. No two
   * fields in the class share a value, so any value identifies exactly one name. Equality checks
   * against these fields must not assume that consecutive lines differ by one across this point.
   */
  public static final int tooltip_corner_radius = 0x7f0700d9;
  public static final int tooltip_horizontal_padding = 0x7f0700da;
  public static final int tooltip_margin = 0x7f0700db;
  public static final int tooltip_precise_anchor_extra_offset = 0x7f0700dc;
  public static final int tooltip_precise_anchor_threshold = 0x7f0700dd;
  public static final int tooltip_vertical_padding = 0x7f0700de;
  public static final int tooltip_y_offset_non_touch = 0x7f0700df;
  public static final int tooltip_y_offset_touch = 0x7f0700e0;
  /**
   * Odd spellings such as stoke and margit are part of the field names. Callers compile against
   * them exactly as written, so renaming a field breaks every use of it.
   */
  public static final int ucrop_default_crop_frame_stoke_width = 0x7f0700e1;
  public static final int ucrop_default_crop_grid_stoke_width = 0x7f0700e2;
  public static final int ucrop_default_crop_logo_size = 0x7f0700e3;
  public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f0700e4;
  public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f0700e5;
  public static final int ucrop_default_crop_rect_min_size = 0x7f0700e6;
  public static final int ucrop_height_crop_aspect_ratio_text = 0x7f0700e7;
  public static final int ucrop_height_divider_shadow = 0x7f0700e8;
  public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f0700e9;
  public static final int ucrop_height_wrapper_controls = 0x7f0700ea;
  public static final int ucrop_height_wrapper_states = 0x7f0700eb;
  public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f0700ec;
  /**
   * ucrop_margit_top_widget_text sorts after ucrop_margin_horizontal_wheel_progress_line because,
   * after the shared "margi", 't' comes later than 'n'. That placement gives it 0x7f0700ed, one
   * above the margin entry.
   */
  public static final int ucrop_margit_top_widget_text = 0x7f0700ed;
  public static final int ucrop_padding_crop_frame = 0x7f0700ee;
  public static final int ucrop_progress_size = 0x7f0700ef;
  public static final int ucrop_size_dot_scale_text_view = 0x7f0700f0;
  public static final int ucrop_size_wrapper_rotate_button = 0x7f0700f1;
  public static final int ucrop_text_size_widget_text = 0x7f0700f2;
  public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f0700f3;
  /**
   * Every value in the class lies between 0x7f070000 and 0x7f07010d. Both limits are below
   * 0x80000000, so every value is a positive int. Comparing or sorting them as signed ints keeps
   * the listed order, with no sign flip.
   */
  public static final int umcsdk_btn_height = 0x7f0700f4;
  public static final int umcsdk_capaids_margin = 0x7f0700f5;
  public static final int umcsdk_dimen_eight = 0x7f0700f6;
  public static final int umcsdk_dimen_fifteen = 0x7f0700f7;
  public static final int umcsdk_dimen_ten = 0x7f0700f8;
  public static final int umcsdk_dimen_twenty = 0x7f0700f9;
  /**
   * The umcsdk_font_ names sort by spelling, not by the number the word names. For example,
   * eighteen at 0x7f0700fa comes before eleven at 0x7f0700fb, because 'i' sorts before 'l'.
   */
  public static final int umcsdk_font_eighteen = 0x7f0700fa;
  public static final int umcsdk_font_eleven = 0x7f0700fb;
  public static final int umcsdk_font_fourteen = 0x7f0700fc;
  public static final int umcsdk_font_seventeen = 0x7f0700fd;
  public static final int umcsdk_font_sixteen = 0x7f0700fe;
  public static final int umcsdk_font_ten = 0x7f0700ff;
  public static final int umcsdk_font_thirteen = 0x7f070100;
  /**
   * umcsdk_font_twenteen comes after thirteen because "tw" sorts after "th". It takes 0x7f070101,
   * between thirteen at 0x7f070100 and loginbtn_left at 0x7f070102.
   */
  public static final int umcsdk_font_twenteen = 0x7f070101;
  public static final int umcsdk_loginbtn_left = 0x7f070102;
  public static final int umcsdk_loginbtn_margin = 0x7f070103;
  public static final int umcsdk_min_width = 0x7f070104;
  public static final int umcsdk_mobilelogo_margin = 0x7f070105;
  public static final int umcsdk_padding_account = 0x7f070106;
  public static final int umcsdk_padding_container = 0x7f070107;
  public static final int umcsdk_server_checkbox_size = 0x7f070108;
  public static final int umcsdk_server_clause_margin = 0x7f070109;
  public static final int umcsdk_smscode_login_margin = 0x7f07010a;
  public static final int umcsdk_smscode_margin = 0x7f07010b;
  public static final int umcsdk_title_height = 0x7f07010c;
  /**
   * This entry holds the highest value in the class, 0x7f07010d. It sits last because 'v' in
   * version sorts after 't' in title.
   */
  public static final int umcsdk_version_margin = 0x7f07010d;

  /**
   * The private no-argument constructor replaces the default public one, so no instance can be
   * created from outside. Nothing inside the class calls it either, so the fields are reached only
   * through the class name.
   */
  private R$dimen() {}
}
