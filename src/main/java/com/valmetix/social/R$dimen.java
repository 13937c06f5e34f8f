/*
 * Gives names to the integer identifiers of the app's dimension resources, with one public static
 * final int per resource, so other code can refer to a dimension by name and pass the number to a
 * resource lookup. The class keeps no state and runs no logic; nothing is computed at run time,
 * and the private constructor keeps it from being instantiated. Each value follows Android's
 * packed resource-ID layout. The top byte 0x7f marks the application's own package, the next byte
 * 0x07 marks this resource type, and the low 16 bits give the entry index within that type.
 */
package com.valmetix.social;

/**
 * The class is final and holds only static constants, so it acts as a namespace rather than a type
 * to extend or create. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and copies the number into every class that reads it. A renumbered entry
 * therefore reaches callers only once they are compiled again. Until then, a stale caller would
 * request whatever resource now holds the old number.
 */
public final class R$dimen {
    /**
     * TitleBarHeight gets entry 0x0000 because the list follows the ASCII order of the names, and
     * an upper-case T sorts before every lower-case letter. Throughout this class, each entry
     * number is larger than the one above it, and the names appear in that same byte order. The
     * position of a name in the list therefore matches its rank in that ordering.
     */
    public static final int TitleBarHeight = 0x7f070000;
    /**
     * Worked example: 0x7f070001 splits into 0x7f for the package, 0x07 for the type and 0x0001
     * for the entry, so this is entry 1. Every field here shares the 0x7f07 prefix, so only the
     * low half tells the constants apart.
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
     * Names that contain alpha still hold resource identifiers, not opacity values. 0x7f070028
     * lies far outside any 0 to 1 or 0 to 255 range, so reading the constant directly as a
     * fraction or channel value would be meaningless; the number only picks which resource to
     * fetch.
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
     * The name prefix changes here, yet the numbering goes on from 0x004b to 0x004c without
     * restarting. All the prefix groups in this class share one type byte and one running index
     * rather than each having its own range.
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
     * The design_ names take entries 0x0056 through 0x0081, and their internal order again follows
     * the bytes of the names. For example, design_bottom_navigation_active_item_max_width (0x0057)
     * comes before active_item_min_width (0x0058) because ma sorts before mi.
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
    public static final int design_tab_text_size_2line = 0x7f070080;
    public static final int design_textinput_caption_translate_y = 0x7f070081;
    /**
     * This disabled_alpha pair and the abc_disabled_alpha pair at entries 0x0028 and 0x0029 are
     * separate constants with different numbers. Swapping one name for the other changes which
     * resource is requested, even though the suffixes match.
     */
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
    /**
     * Values named for velocity or scroll amounts are also identifiers rather than speeds. For
     * example, 0x7f07008f is only the key of the swipe-escape maximum, not a pixels-per-second
     * figure.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07008e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07008f;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070090;
    /**
     * The mixed-case fabOffsetEndMode sorts before fab_cradle_margin because upper-case O (0x4F)
     * is lower than the underscore (0x5F) in ASCII. That is why entry 0x0091 precedes 0x0092, even
     * though a case-insensitive sort would reverse the two, since lower-case o is 0x6F.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070091;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070092;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070093;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070094;
    public static final int mtrl_bottomappbar_height = 0x7f070095;
    /**
     * The mtrl_btn_ names fill 22 consecutive entries, 0x0096 through 0x00ab. The single-letter
     * suffix in mtrl_btn_z puts it last, because z sorts after every other letter that follows
     * mtrl_btn_.
     */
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
    /**
     * The notification_ block runs from 0x00c1 to 0x00cf. It is the last run in which every entry
     * number follows the previous one without a break.
     */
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
    public static final int notification_top_pad_large_text = 0x7f0700cf;
    /**
     * The numbering jumps here from 0x00cf to 0x00d9, so the entries of this type are not
     * contiguous. Code that derives one identifier from another by adding an offset, or that
     * treats the low 16 bits as an index into an array of these fields, would land on the wrong
     * resource or on a number no field here holds.
     */
    public static final int tooltip_corner_radius = 0x7f0700d9;
    public static final int tooltip_horizontal_padding = 0x7f0700da;
    public static final int tooltip_margin = 0x7f0700db;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0700dc;
    public static final int tooltip_precise_anchor_threshold = 0x7f0700dd;
    public static final int tooltip_vertical_padding = 0x7f0700de;
    public static final int tooltip_y_offset_non_touch = 0x7f0700df;
    /**
     * This last constant holds the highest entry, 0x00e0 or 224, while the class declares 216
     * fields. Entries 0x0000 through 0x00cf account for 208 of them and the tooltip block for 8.
     * The nine numbers 0x00d0 through 0x00d8 are used by no field here, so the largest entry is
     * not the field count minus one.
     */
    public static final int tooltip_y_offset_touch = 0x7f0700e0;

    /**
     * This is the class's only constructor, and it is private, so no other class can create an
     * instance. Every use therefore goes through the static fields, and the empty body means an
     * instance would carry no state of its own anyway.
     */
    private R$dimen() {}
}
