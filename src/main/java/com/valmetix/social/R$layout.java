/*
 * Maps each layout name to a distinct int constant that other code reads as a static field. The
 * class holds no state and has no methods, and it needs no call order. Each value is larger than
 * the one on the line above, so the list is sorted by name and by number at once, and no two
 * fields share a value.
 */
package com.valmetix.social;

/**
 * Final with only a private constructor, so it can be neither subclassed nor instantiated; callers
 * name a field directly, as R$layout.abc_tooltip.
 */
public final class R$layout {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it; a changed number here reaches those classes only once they are compiled again.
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
     * Values are not contiguous across name groups: abc_tooltip is 2131492903 and this field is
     * 2131492975, a step of 72, so no code may derive one id from another by adding an offset.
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
     * Another jump, from 2131492988 for design_text_input_password_icon to 2131493201 here.
     */
    public static final int mtrl_layout_snackbar = 2131493201;
    public static final int mtrl_layout_snackbar_include = 2131493202;
    public static final int notification_action = 2131493203;
    public static final int notification_action_tombstone = 2131493204;
    public static final int notification_template_custom_big = 2131493205;
    public static final int notification_template_icon_group = 2131493206;
    public static final int notification_template_part_chronometer = 2131493207;
    public static final int notification_template_part_time = 2131493208;
    public static final int select_dialog_item_material = 2131493213;
    public static final int select_dialog_multichoice_material = 2131493214;
    public static final int select_dialog_singlechoice_material = 2131493215;
    public static final int support_simple_spinner_dropdown_item = 2131493218;
    /**
     * The largest value in the class; a lookup by a value above it or below 2131492876 matches no
     * field.
     */
    public static final int view_toast = 2131493382;

    private R$layout() {
    }
}
