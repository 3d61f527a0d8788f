/*
 * Maps drawable resource names to the integer IDs that Android resource lookups expect, as public
 * static final int fields on a holder class that cannot be instantiated. Callers pass a field such
 * as abc_ic_clear_material to any API that takes a drawable ID; the class has no behaviour and no
 * mutable state. Most fields are constant expressions fixed where they are declared, while six are
 * blank finals filled in by the static initializer when the class is first initialized. Every ID
 * here shares the same high half, 0x7f07, so only the low half tells entries apart.
 */
package com.google.android.material;

/**
 * Declared final and given only a private constructor, so it serves purely as a namespace for
 * static fields: nothing can subclass it or create an instance of it.
 */
public final class R$drawable {
    /**
     * Android packs each ID as a package byte, a type byte and a 16-bit entry index, so 0x7f070006
     * splits into 0x7f, 0x07 and entry 0x0006. Every field in this class keeps the same 0x7f and
     * 0x07, and only the entry differs. Because these values are constant expressions, a class
     * that references them gets the number copied in when it is compiled. Editing a value here
     * therefore reaches such a class only after it is recompiled as well.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_btn_colored_material = 0x7f07000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    public static final int abc_btn_radio_material = 0x7f07000f;
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    public static final int abc_cab_background_top_material = 0x7f070016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_dialog_material_background = 0x7f070019;
    public static final int abc_edit_text_material = 0x7f07001a;
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f070027;
    public static final int abc_item_background_holo_dark = 0x7f070028;
    public static final int abc_item_background_holo_light = 0x7f070029;
    public static final int abc_list_divider_material = 0x7f07002a;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
    public static final int abc_list_focused_holo = 0x7f07002c;
    public static final int abc_list_longpressed_holo = 0x7f07002d;
    public static final int abc_list_pressed_holo_dark = 0x7f07002e;
    public static final int abc_list_pressed_holo_light = 0x7f07002f;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
    public static final int abc_list_selector_holo_dark = 0x7f070034;
    public static final int abc_list_selector_holo_light = 0x7f070035;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
    public static final int abc_popup_background_mtrl_mult = 0x7f070037;
    public static final int abc_ratingbar_indicator_material = 0x7f070038;
    public static final int abc_ratingbar_material = 0x7f070039;
    public static final int abc_ratingbar_small_material = 0x7f07003a;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
    public static final int abc_seekbar_thumb_material = 0x7f070040;
    public static final int abc_seekbar_tick_mark_material = 0x7f070041;
    public static final int abc_seekbar_track_material = 0x7f070042;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
    public static final int abc_spinner_textfield_background_material = 0x7f070044;
    /**
     * The entry jumps from 0x0044 on the line above to 0x0047 here. IDs are therefore not
     * contiguous in name order, and a neighbour's ID cannot be worked out by adding one; always
     * refer to the field itself.
     */
    public static final int abc_switch_thumb_material = 0x7f070047;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
    public static final int abc_tab_indicator_material = 0x7f070049;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
    public static final int abc_text_cursor_material = 0x7f07004b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
    public static final int abc_textfield_search_material = 0x7f070053;
    public static final int abc_vector_test = 0x7f070054;
    /**
     * Another gap, from 0x0054 to 0x0059. Later on, the step from 0x008b to 0x00bb at
     * design_fab_background is larger still, so no arithmetic across fields is reliable.
     */
    public static final int avd_hide_password = 0x7f070059;
    public static final int avd_show_password = 0x7f07005a;
    public static final int btn_checkbox_checked_mtrl = 0x7f070084;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070085;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070086;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070087;
    public static final int btn_radio_off_mtrl = 0x7f070088;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070089;
    public static final int btn_radio_on_mtrl = 0x7f07008a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008b;
    public static final int design_fab_background = 0x7f0700bb;
    public static final int design_ic_visibility = 0x7f0700bc;
    public static final int design_ic_visibility_off = 0x7f0700bd;
    /**
     * A blank final with no initializer. The static block below must assign it exactly once, and
     * the class stops compiling if that assignment is removed or repeated. Its value, 0x7f0700be,
     * falls between design_ic_visibility_off (0x00bd) and design_snackbar_background (0x00bf),
     * keeping the entries in order.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f0700bf;
    public static final int ic_clock_black_24dp = 0x7f0700db;
    public static final int ic_keyboard_black_24dp = 0x7f0700dd;
    public static final int ic_m3_chip_check = 0x7f0700e0;
    public static final int ic_m3_chip_checked_circle = 0x7f0700e1;
    public static final int ic_m3_chip_close = 0x7f0700e2;
    public static final int ic_mtrl_checked_circle = 0x7f0700e3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700e4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700e5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700e6;
    public static final int m3_appbar_background = 0x7f0700eb;
    public static final int m3_popupmenu_background_overlay = 0x7f0700ec;
    public static final int m3_radiobutton_ripple = 0x7f0700ed;
    public static final int m3_selection_control_ripple = 0x7f0700ee;
    public static final int m3_tabs_background = 0x7f0700ef;
    public static final int m3_tabs_line_indicator = 0x7f0700f0;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0700f1;
    public static final int m3_tabs_transparent_background = 0x7f0700f2;
    public static final int material_cursor_drawable = 0x7f0700f3;
    /**
     * Also a blank final, set to entry 0x00f4 in the static block. That places it between
     * material_cursor_drawable (0x00f3) and material_ic_clear_black_24dp (0x00f5).
     * material_ic_edit_black_24dp two lines down fills 0x00f6 the same way.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f0700f5;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700f7;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700f8;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700f9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700fa;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700fb;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700fc;
    public static final int mtrl_dialog_background = 0x7f07019b;
    /**
     * Blank final assigned 0x7f07019c in the static block, between mtrl_dialog_background at
     * 0x019b and mtrl_ic_arrow_drop_down at 0x019d. mtrl_ic_cancel below fills 0x019f the same
     * way.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07019d;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07019e;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f0701a0;
    public static final int mtrl_navigation_bar_item_background = 0x7f0701a1;
    public static final int mtrl_popupmenu_background = 0x7f0701a2;
    public static final int mtrl_popupmenu_background_overlay = 0x7f0701a3;
    public static final int mtrl_tabs_default_indicator = 0x7f0701a4;
    /**
     * Blank final that receives 0x7f0701a6 in the static block, after mtrl_tabs_default_indicator
     * at 0x01a4. Since it is not a constant expression, it cannot appear as a case label in a
     * switch, which Java requires to be constant. Code that branches on this ID has to use if
     * comparisons instead.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f0701a7;
    public static final int notification_bg = 0x7f0701a8;
    public static final int notification_bg_low = 0x7f0701a9;
    public static final int notification_bg_low_normal = 0x7f0701aa;
    public static final int notification_bg_low_pressed = 0x7f0701ab;
    public static final int notification_bg_normal = 0x7f0701ac;
    public static final int notification_bg_normal_pressed = 0x7f0701ad;
    public static final int notification_icon_background = 0x7f0701ae;
    public static final int notification_template_icon_bg = 0x7f0701af;
    public static final int notification_template_icon_low_bg = 0x7f0701b0;
    public static final int notification_tile_bg = 0x7f0701b1;
    public static final int notify_panel_notification_icon_bg = 0x7f0701b4;
    public static final int test_custom_background = 0x7f0701d5;
    public static final int tooltip_frame_dark = 0x7f0701d8;
    /**
     * Last and highest entry, 0x01d9. The notification_ entries above it run one after another
     * from 0x01a7 to 0x01b1, but the run breaks at notify_panel_notification_icon_bg with 0x01b4.
     */
    public static final int tooltip_frame_light = 0x7f0701d9;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each assignment runs once, during class initialization. The JVM triggers that
        // initialization on the first read of any static field here, so a caller never observes
        // the default 0 for these six. Because these fields are not constants, every use reads the
        // value from this class at run time rather than holding a copied number, so a change here
        // takes effect without recompiling callers.
        design_password_eye = 0x7f0700be;
        material_ic_calendar_black_24dp = 0x7f0700f4;
        material_ic_edit_black_24dp = 0x7f0700f6;
        mtrl_dropdown_arrow = 0x7f07019c;
        mtrl_ic_cancel = 0x7f07019f;
        navigation_empty_icon = 0x7f0701a6;
    }

    /**
     * Private and empty, so no instance is ever created; all members are static and are reached
     * through the class name.
     */
    private R$drawable() {
    }
}
