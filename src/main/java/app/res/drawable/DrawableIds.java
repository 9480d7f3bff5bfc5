/*
 * Maps names to int ids for drawables as public static final fields, with no methods or state
 * beyond the fields themselves. Most fields are initialized inline, so they are compile-time
 * constants that the compiler copies into any class reading them. Seven are blank finals given
 * their values in the static block at the end, so reading one of those goes through this class at
 * run time and first triggers its initialization. Every value shown is distinct, so each id
 * belongs to exactly one name here.
 */
package app.res.drawable;

/**
 * Final, so it cannot be subclassed, and every member is static, so callers reach the ids through
 * the class name.
 */
public final class DrawableIds {
    /**
     * Values in this first run rise by exactly one per line, from 2131230733 here to 2131230820 at
     * avd_show_password, which is 88 consecutive ids with no gaps.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;
    public static final int abc_action_bar_item_background_material = 2131230734;
    public static final int abc_btn_borderless_material = 2131230735;
    public static final int abc_btn_check_material = 2131230736;
    public static final int abc_btn_check_material_anim = 2131230737;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_colored_material = 2131230740;
    public static final int abc_btn_default_mtrl_shape = 2131230741;
    public static final int abc_btn_radio_material = 2131230742;
    public static final int abc_btn_radio_material_anim = 2131230743;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;
    public static final int abc_cab_background_internal_bg = 2131230748;
    public static final int abc_cab_background_top_material = 2131230749;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230750;
    public static final int abc_control_background_material = 2131230751;
    public static final int abc_dialog_material_background = 2131230752;
    public static final int abc_edit_text_material = 2131230753;
    public static final int abc_ic_ab_back_material = 2131230754;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;
    public static final int abc_ic_clear_material = 2131230756;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;
    public static final int abc_ic_go_search_api_material = 2131230758;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;
    public static final int abc_ic_menu_overflow_material = 2131230761;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
    public static final int abc_ic_search_api_material = 2131230765;
    public static final int abc_ic_star_black_16dp = 2131230766;
    public static final int abc_ic_star_black_36dp = 2131230767;
    public static final int abc_ic_star_black_48dp = 2131230768;
    public static final int abc_ic_star_half_black_16dp = 2131230769;
    public static final int abc_ic_star_half_black_36dp = 2131230770;
    public static final int abc_ic_star_half_black_48dp = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    public static final int abc_switch_thumb_material = 2131230802;
    public static final int abc_switch_track_mtrl_alpha = 2131230803;
    public static final int abc_tab_indicator_material = 2131230804;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230805;
    public static final int abc_text_cursor_material = 2131230806;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230808;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230809;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230810;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230811;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230812;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230813;
    public static final int abc_textfield_default_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230816;
    public static final int abc_textfield_search_material = 2131230817;
    public static final int abc_vector_test = 2131230818;
    public static final int avd_hide_password = 2131230819;
    public static final int avd_show_password = 2131230820;
    /**
     * The sequence jumps here from 2131230820 to 2131230867 and then runs consecutively through
     * 2131230874. The skipped values are not assigned anywhere in this class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230867;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230868;
    public static final int btn_checkbox_unchecked_mtrl = 2131230869;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230870;
    public static final int btn_radio_off_mtrl = 2131230871;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230872;
    public static final int btn_radio_on_mtrl = 2131230873;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230874;
    /**
     * 2131230930 through 2131230934 are consecutive once design_password_eye's value of 2131230933
     * from the static block is counted, filling the slot between design_ic_visibility_off and
     * design_snackbar_background.
     */
    public static final int design_fab_background = 2131230930;
    public static final int design_ic_visibility = 2131230931;
    public static final int design_ic_visibility_off = 2131230932;
    /**
     * Blank final with no initializer: Java requires the static block to assign it exactly once.
     * Because it is not a constant expression, it cannot serve as a switch case label or
     * annotation value, and callers read its value at run time instead of a copy fixed at compile
     * time.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131230934;
    /**
     * Like design_password_eye, these six blank finals get their values in the static block.
     * Together with the inline entries further down, they complete the unbroken run 2131231601 to
     * 2131231621. For example, material_ic_calendar_black_24dp takes 2131231602, between
     * material_cursor_drawable at 2131231601 and material_ic_clear_black_24dp at 2131231603.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_edit_black_24dp;
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_cancel;
    public static final int navigation_empty_icon;
    /**
     * From here on, declaration order no longer follows value order, and entries mostly descend.
     * For example, test_custom_background is 2131231767, mtrl_ic_error is 2131231616 and
     * mtrl_tabs_default_indicator is 2131231620, so ids are found by name rather than by position
     * in the file.
     */
    public static final int test_custom_background = 2131231767;
    public static final int mtrl_ic_error = 2131231616;
    public static final int mtrl_tabs_default_indicator = 2131231620;
    public static final int mtrl_popupmenu_background_dark = 2131231619;
    public static final int mtrl_popupmenu_background = 2131231618;
    public static final int mtrl_navigation_bar_item_background = 2131231617;
    public static final int mtrl_ic_arrow_drop_up = 2131231614;
    public static final int mtrl_dialog_background = 2131231611;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231610;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231609;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231608;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231607;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231606;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231605;
    public static final int material_ic_clear_black_24dp = 2131231603;
    public static final int material_cursor_drawable = 2131231601;
    /**
     * tooltip_frame_light at 2131231770 and tooltip_frame_dark at 2131231769 sit just above
     * test_custom_background at 2131231767, apart from the other groups, with 2131231768
     * unassigned here.
     */
    public static final int tooltip_frame_light = 2131231770;
    public static final int tooltip_frame_dark = 2131231769;
    /**
     * The notification group covers 2131231625 to 2131231636 without gaps, declared from highest
     * to lowest, so a new id next to this group would have to avoid all twelve values.
     */
    public static final int notify_panel_notification_icon_bg = 2131231636;
    public static final int notification_tile_bg = 2131231635;
    public static final int notification_template_icon_low_bg = 2131231634;
    public static final int notification_template_icon_bg = 2131231633;
    public static final int notification_icon_background = 2131231632;
    public static final int notification_bg_normal_pressed = 2131231631;
    public static final int notification_bg_normal = 2131231630;
    public static final int notification_bg_low_pressed = 2131231629;
    public static final int notification_bg_low_normal = 2131231628;
    public static final int notification_bg_low = 2131231627;
    public static final int notification_bg = 2131231626;
    public static final int notification_action_background = 2131231625;
    /**
     * The chip and checked-circle ids occupy 2131231156 to 2131231159, also declared in descending
     * order. The two ids after them, 2131231066 and 2131231014, are the lowest in this later part
     * of the class.
     */
    public static final int ic_mtrl_chip_close_circle = 2131231159;
    public static final int ic_mtrl_chip_checked_circle = 2131231158;
    public static final int ic_mtrl_chip_checked_black = 2131231157;
    public static final int ic_mtrl_checked_circle = 2131231156;
    public static final int ic_keyboard_black_24dp = 2131231066;
    public static final int ic_clock_black_24dp = 2131231014;

    // Assigned at class initialization, so these ids are not compile-time constants
    static {
        // These assignments run once, when the class is initialized on first use of one of these
        // blank finals. Their order among themselves does not matter, because none of them reads
        // another field. Leaving out any of the seven would make that blank final a compile error
        // rather than a zero at run time.
        design_password_eye = 2131230933;
        material_ic_calendar_black_24dp = 2131231602;
        material_ic_edit_black_24dp = 2131231604;
        mtrl_dropdown_arrow = 2131231612;
        mtrl_ic_arrow_drop_down = 2131231613;
        mtrl_ic_cancel = 2131231615;
        navigation_empty_icon = 2131231621;
    }
}
