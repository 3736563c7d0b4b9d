/*
 * Holds 1124 int constants named like drawables, with no methods and no state, so the whole file
 * is a flat table from names to numbers. Each value is 0x7f020000 plus the field's zero-based
 * position in a list sorted by character code. So the values rise by exactly one from about_bg at
 * 0x7f020000 to zuojia_nodata_iv at 0x7f020463, and no two are equal. Each field is static final
 * with a constant initializer, so Java copies the number into any class that reads it when that
 * class is compiled, and readers hold the number rather than a link to this field. Numbered name
 * families sort as text, so neighbouring numbers in names do not give neighbouring values.
 */
package com.hd.audio;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry nothing: every member is static, and reading a
 * value needs no object.
 */
public final class R$drawable {
    /**
     * First entry, at position 0. As a signed int, 0x7f020000 is 2130837504 and the last value,
     * 0x7f020463, is 2130838627; both are below Integer.MAX_VALUE. So every constant here is
     * positive and none equals 0, and a test for 0 or a negative number cannot collide with any of
     * them. It precedes the abs__ names because at the third character 'o' (0x6f) sorts before 's'
     * (0x73).
     */
    public static final int about_bg = 0x7f020000;
    /**
     * Opens the abs__ run, 0x7f020001 through 0x7f020070, which is 112 consecutive values. The run
     * stays unbroken because every name in it shares the five characters abs__ and no other name
     * sorts between them. Where names differ only in a _dark or _light suffix, as here and on the
     * next line, the pair sits side by side with dark first, since 'd' sorts before 'l'.
     */
    public static final int abs__ab_bottom_solid_dark_holo = 0x7f020001;
    public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020002;
    public static final int abs__ab_bottom_solid_light_holo = 0x7f020003;
    public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020004;
    public static final int abs__ab_bottom_transparent_light_holo = 0x7f020005;
    /**
     * abs__ab_share_pack_holo_dark takes 0x7f020006 and sorts ahead of abs__ab_solid_dark_holo at
     * 0x7f020008 because, after ab_s, 'h' precedes 'o'. Comparison goes one character at a time
     * and stops at the first difference, so the meaning of the words plays no part in the order.
     */
    public static final int abs__ab_share_pack_holo_dark = 0x7f020006;
    public static final int abs__ab_share_pack_holo_light = 0x7f020007;
    public static final int abs__ab_solid_dark_holo = 0x7f020008;
    public static final int abs__ab_solid_light_holo = 0x7f020009;
    /**
     * abs__ab_solid_shadow_holo at 0x7f02000a has no dark/light twin. Because 'solid_s' sorts
     * after 'solid_l', a lone name like this can fall between paired families. It pushes the next
     * pair, abs__ab_stacked_solid_dark_holo, to the odd value 0x7f02000b, where the two pairs
     * before it began on even values.
     */
    public static final int abs__ab_solid_shadow_holo = 0x7f02000a;
    public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000b;
    public static final int abs__ab_stacked_solid_light_holo = 0x7f02000c;
    public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000d;
    public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000e;
    public static final int abs__ab_transparent_dark_holo = 0x7f02000f;
    public static final int abs__ab_transparent_light_holo = 0x7f020010;
    public static final int abs__activated_background_holo_dark = 0x7f020011;
    public static final int abs__activated_background_holo_light = 0x7f020012;
    /**
     * The cab_done family runs default, focused, plain holo, then pressed (0x7f020013 to
     * 0x7f02001a), because after done_ the letters d, f, h and p sort in that order. The plain
     * abs__btn_cab_done_holo_dark at 0x7f020017 therefore lands in the middle of its family rather
     * than at its head.
     */
    public static final int abs__btn_cab_done_default_holo_dark = 0x7f020013;
    public static final int abs__btn_cab_done_default_holo_light = 0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020015;
    public static final int abs__btn_cab_done_focused_holo_light = 0x7f020016;
    public static final int abs__btn_cab_done_holo_dark = 0x7f020017;
    public static final int abs__btn_cab_done_holo_light = 0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f020019;
    public static final int abs__btn_cab_done_pressed_holo_light = 0x7f02001a;
    public static final int abs__cab_background_bottom_holo_dark = 0x7f02001b;
    public static final int abs__cab_background_bottom_holo_light = 0x7f02001c;
    public static final int abs__cab_background_top_holo_dark = 0x7f02001d;
    public static final int abs__cab_background_top_holo_light = 0x7f02001e;
    public static final int abs__ic_ab_back_holo_dark = 0x7f02001f;
    public static final int abs__ic_ab_back_holo_light = 0x7f020020;
    public static final int abs__ic_cab_done_holo_dark = 0x7f020021;
    public static final int abs__ic_cab_done_holo_light = 0x7f020022;
    /**
     * abs__ic_clear at 0x7f020023 comes before abs__ic_clear_disabled at 0x7f020024. When one name
     * is a prefix of another, the shorter one sorts first, so a bare name heads the longer names
     * built on it.
     */
    public static final int abs__ic_clear = 0x7f020023;
    public static final int abs__ic_clear_disabled = 0x7f020024;
    public static final int abs__ic_clear_holo_light = 0x7f020025;
    public static final int abs__ic_clear_normal = 0x7f020026;
    public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020027;
    public static final int abs__ic_clear_search_api_holo_light = 0x7f020028;
    public static final int abs__ic_commit_search_api_holo_dark = 0x7f020029;
    public static final int abs__ic_commit_search_api_holo_light = 0x7f02002a;
    public static final int abs__ic_go = 0x7f02002b;
    public static final int abs__ic_go_search_api_holo_light = 0x7f02002c;
    /**
     * The holo_dark (0x7f02002d) and holo_light (0x7f02002e) variants come before normal_holo_dark
     * (0x7f02002f), because after moreoverflow_ the letter 'h' sorts ahead of 'n'. The normal
     * variants are therefore two places away from the plain names they extend.
     */
    public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f02002f;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f020030;
    public static final int abs__ic_menu_share_holo_dark = 0x7f020031;
    public static final int abs__ic_menu_share_holo_light = 0x7f020032;
    public static final int abs__ic_search = 0x7f020033;
    public static final int abs__ic_search_api_holo_light = 0x7f020034;
    public static final int abs__ic_voice_search = 0x7f020035;
    public static final int abs__ic_voice_search_api_holo_light = 0x7f020036;
    public static final int abs__item_background_holo_dark = 0x7f020037;
    public static final int abs__item_background_holo_light = 0x7f020038;
    /**
     * From abs__list_activated_holo at 0x7f020039 to abs__list_selector_holo_light at 0x7f020045
     * there are thirteen list values. The selector ones sort as background_transition, disabled,
     * then holo, because b, d and h come in that order after selector_.
     */
    public static final int abs__list_activated_holo = 0x7f020039;
    public static final int abs__list_divider_holo_dark = 0x7f02003a;
    public static final int abs__list_divider_holo_light = 0x7f02003b;
    public static final int abs__list_focused_holo = 0x7f02003c;
    public static final int abs__list_longpressed_holo = 0x7f02003d;
    public static final int abs__list_pressed_holo_dark = 0x7f02003e;
    public static final int abs__list_pressed_holo_light = 0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_dark = 0x7f020040;
    public static final int abs__list_selector_background_transition_holo_light = 0x7f020041;
    public static final int abs__list_selector_disabled_holo_dark = 0x7f020042;
    public static final int abs__list_selector_disabled_holo_light = 0x7f020043;
    public static final int abs__list_selector_holo_dark = 0x7f020044;
    public static final int abs__list_selector_holo_light = 0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020046;
    public static final int abs__menu_dropdown_panel_holo_light = 0x7f020047;
    /**
     * The abs__progress_ names fill 0x7f020048 to 0x7f020050, nine values.
     * abs__progress_medium_holo at 0x7f02004c has no dark/light twin, so the primary and secondary
     * pairs after it start on the odd values 0x7f02004d and 0x7f02004f.
     */
    public static final int abs__progress_bg_holo_dark = 0x7f020048;
    public static final int abs__progress_bg_holo_light = 0x7f020049;
    public static final int abs__progress_horizontal_holo_dark = 0x7f02004a;
    public static final int abs__progress_horizontal_holo_light = 0x7f02004b;
    public static final int abs__progress_medium_holo = 0x7f02004c;
    public static final int abs__progress_primary_holo_dark = 0x7f02004d;
    public static final int abs__progress_primary_holo_light = 0x7f02004e;
    public static final int abs__progress_secondary_holo_dark = 0x7f02004f;
    public static final int abs__progress_secondary_holo_light = 0x7f020050;
    public static final int abs__search_dropdown_dark = 0x7f020051;
    public static final int abs__search_dropdown_light = 0x7f020052;
    /**
     * abs__spinner_48_inner_holo at 0x7f020053 sorts ahead of abs__spinner_ab_default_holo_dark at
     * 0x7f020055 because the digit '4' (0x34) has a lower code than 'a' (0x61). Across this file,
     * digits sort before '_' (0x5f), and '_' sorts before every lowercase letter.
     */
    public static final int abs__spinner_48_inner_holo = 0x7f020053;
    public static final int abs__spinner_48_outer_holo = 0x7f020054;
    public static final int abs__spinner_ab_default_holo_dark = 0x7f020055;
    public static final int abs__spinner_ab_default_holo_light = 0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020057;
    public static final int abs__spinner_ab_disabled_holo_light = 0x7f020058;
    public static final int abs__spinner_ab_focused_holo_dark = 0x7f020059;
    public static final int abs__spinner_ab_focused_holo_light = 0x7f02005a;
    public static final int abs__spinner_ab_holo_dark = 0x7f02005b;
    public static final int abs__spinner_ab_holo_light = 0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005d;
    public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005e;
    /**
     * abs__tab_indicator_ab_holo at 0x7f02005f heads four tab values. After tab_ the letters i, s
     * and u sort in that order, so the selected variants at 0x7f020060 to 0x7f020062 come before
     * abs__tab_unselected_pressed_holo at 0x7f020063.
     */
    public static final int abs__tab_indicator_ab_holo = 0x7f02005f;
    public static final int abs__tab_selected_focused_holo = 0x7f020060;
    public static final int abs__tab_selected_holo = 0x7f020061;
    public static final int abs__tab_selected_pressed_holo = 0x7f020062;
    public static final int abs__tab_unselected_pressed_holo = 0x7f020063;
    /**
     * The abs__textfield_ names cover 0x7f020064 to 0x7f02006f, twelve values in six dark/light
     * pairs. After search_ the letters 'd', 'r' and 's' order default, right_ and selected. Both
     * searchview stems follow all of them, since 'searchv' sorts after 'search_'.
     */
    public static final int abs__textfield_search_default_holo_dark = 0x7f020064;
    public static final int abs__textfield_search_default_holo_light = 0x7f020065;
    public static final int abs__textfield_search_right_default_holo_dark = 0x7f020066;
    public static final int abs__textfield_search_right_default_holo_light = 0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020068;
    public static final int abs__textfield_search_right_selected_holo_light = 0x7f020069;
    public static final int abs__textfield_search_selected_holo_dark = 0x7f02006a;
    public static final int abs__textfield_search_selected_holo_light = 0x7f02006b;
    public static final int abs__textfield_searchview_holo_dark = 0x7f02006c;
    public static final int abs__textfield_searchview_holo_light = 0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006e;
    public static final int abs__textfield_searchview_right_holo_light = 0x7f02006f;
    /**
     * abs__toast_frame at 0x7f020070 closes the abs__ run. add_photo follows at 0x7f020071 because
     * 'd' sorts after 'b' at the second character, so the next group starts at the very next value
     * with no gap.
     */
    public static final int abs__toast_frame = 0x7f020070;
    public static final int add_photo = 0x7f020071;
    public static final int add_trend = 0x7f020072;
    public static final int album_add_photo_normal = 0x7f020073;
    public static final int album_add_photo_press = 0x7f020074;
    public static final int alipay_client = 0x7f020075;
    public static final int alipay_wap = 0x7f020076;
    public static final int aristorat_no_data_hint = 0x7f020077;
    public static final int arrow = 0x7f020078;
    public static final int arrow_down = 0x7f020079;
    public static final int arrow_narmal = 0x7f02007a;
    public static final int arrow_pressed = 0x7f02007b;
    /**
     * arrow_right_1 at 0x7f02007c and arrow_right_3 at 0x7f02007d are adjacent. No arrow_right_2
     * is declared, and since values come from position rather than from the digits in a name, a
     * missing number leaves no hole in the sequence.
     */
    public static final int arrow_right_1 = 0x7f02007c;
    public static final int arrow_right_3 = 0x7f02007d;
    public static final int arrow_up = 0x7f02007e;
    /**
     * auth_follow_cb_chd here (0x7f02007f) and ssdk_oks_auth_follow_cb_chd further down
     * (0x7f020352) share a tail but are separate fields with separate values. Names that differ
     * only by a prefix cannot collide, because each takes its own sorted position. The same holds
     * for logo_qq and ssdk_oks_logo_qq, img_cancel and ssdk_oks_img_cancel, and title_back and
     * ssdk_oks_title_back.
     */
    public static final int auth_follow_cb_chd = 0x7f02007f;
    public static final int auth_follow_cb_unc = 0x7f020080;
    public static final int auth_title_back = 0x7f020081;
    public static final int blue_gift_icon = 0x7f020082;
    public static final int btn_back_nor = 0x7f020083;
    public static final int btn_cancel_back = 0x7f020084;
    public static final int btn_rating = 0x7f020085;
    public static final int btn_rating_selected = 0x7f020086;
    public static final int btn_share = 0x7f020087;
    public static final int btn_share_selected = 0x7f020088;
    public static final int buy = 0x7f020089;
    public static final int buy_press = 0x7f02008a;
    public static final int buy_vip_down = 0x7f02008b;
    public static final int buy_vip_up = 0x7f02008c;
    /**
     * cancel_btn_normal at 0x7f02008d is followed by cancel_btn_press at 0x7f02008e. 'n' sorts
     * ahead of 'p', so a _normal/_press pair with no other tail under the same stem puts press at
     * normal plus one.
     */
    public static final int cancel_btn_normal = 0x7f02008d;
    public static final int cancel_btn_press = 0x7f02008e;
    public static final int change_pwd_bt_ico = 0x7f02008f;
    public static final int change_pwd_input_bg = 0x7f020090;
    public static final int choose_photo = 0x7f020091;
    /**
     * circle_fram_3 at 0x7f020093 precedes circle_frame_1 at 0x7f020094, because after 'fram' the
     * '_' (0x5f) sorts ahead of 'e' (0x65). The trailing digits are never reached in that
     * comparison, so the 3 ends up before the 1.
     */
    public static final int circle_find_guanzhu_bg = 0x7f020092;
    public static final int circle_fram_3 = 0x7f020093;
    public static final int circle_frame_1 = 0x7f020094;
    public static final int circle_frame_2 = 0x7f020095;
    /**
     * circle_gray_shape at 0x7f020096 is followed by shape2, shape3 and shape4, and only then by
     * circle_gray_shape_chat_input at 0x7f02009a, because the digits '2' to '4' have lower codes
     * than '_'.
     */
    public static final int circle_gray_shape = 0x7f020096;
    public static final int circle_gray_shape2 = 0x7f020097;
    public static final int circle_gray_shape3 = 0x7f020098;
    public static final int circle_gray_shape4 = 0x7f020099;
    public static final int circle_gray_shape_chat_input = 0x7f02009a;
    public static final int circle_live_room_ingot_bg_normal = 0x7f02009b;
    public static final int circle_live_room_ingot_bg_press = 0x7f02009c;
    public static final int circle_main_living_pops_bg_normal = 0x7f02009d;
    public static final int circle_main_living_pops_bg_selected = 0x7f02009e;
    public static final int circle_shape_person_info_live_normal = 0x7f02009f;
    public static final int circle_shape_person_info_live_press = 0x7f0200a0;
    public static final int circle_shape_pop_item_bg = 0x7f0200a1;
    public static final int circle_singin_btn_already_singined = 0x7f0200a2;
    public static final int comment_icon = 0x7f0200a3;
    public static final int comment_icon_pressed = 0x7f0200a4;
    /**
     * Like every field here, common_loading_dialog_bg is a constant variable, so it can serve as a
     * case label in a switch on an int. Because all values in the class differ, two such labels
     * taken from here cannot clash.
     */
    public static final int common_loading_dialog_bg = 0x7f0200a5;
    public static final int common_vip_icon = 0x7f0200a6;
    public static final int confirm = 0x7f0200a7;
    public static final int confirm_btn_press = 0x7f0200a8;
    public static final int crow = 0x7f0200a9;
    public static final int default_ptr_flip = 0x7f0200aa;
    public static final int default_ptr_rotate = 0x7f0200ab;
    public static final int delete = 0x7f0200ac;
    /**
     * diange_page_custom_diange_normal at 0x7f0200ad through diange_page_line at 0x7f0200b4 are
     * eight values. The custom_ names come before the plain diange_ pair because 'c' sorts ahead
     * of 'd', and explain_bg and line follow because 'e' and 'l' come later still.
     */
    public static final int diange_page_custom_diange_normal = 0x7f0200ad;
    public static final int diange_page_custom_diange_press = 0x7f0200ae;
    public static final int diange_page_custom_input_noraml = 0x7f0200af;
    public static final int diange_page_custom_input_press = 0x7f0200b0;
    public static final int diange_page_diange_normal = 0x7f0200b1;
    public static final int diange_page_diange_press = 0x7f0200b2;
    public static final int diange_page_explain_bg = 0x7f0200b3;
    public static final int diange_page_line = 0x7f0200b4;
    public static final int dongtai_btn_edit_n = 0x7f0200b5;
    public static final int dongtai_btn_edit_p = 0x7f0200b6;
    public static final int dot_focused = 0x7f0200b7;
    public static final int dot_normal = 0x7f0200b8;
    public static final int edittext_back = 0x7f0200b9;
    public static final int edittext_bg = 0x7f0200ba;
    /**
     * enroll_sex_man_normal and _pressed take 0x7f0200bb and 0x7f0200bc, ahead of the woman pair
     * at 0x7f0200bd and 0x7f0200be, since 'm' sorts before 'w'.
     */
    public static final int enroll_sex_man_normal = 0x7f0200bb;
    public static final int enroll_sex_man_pressed = 0x7f0200bc;
    public static final int enroll_sex_woman_normal = 0x7f0200bd;
    public static final int enroll_sex_woman_pressed = 0x7f0200be;
    public static final int ferris_wheel = 0x7f0200bf;
    /**
     * Starts the gif_ run, 0x7f0200c0 through 0x7f020121, 98 consecutive values. The numeric
     * suffixes are compared as characters. gif_10001 comes first on its leading '1', the
     * four-digit gif_2001 and gif_2002 (0x7f0200c6, 0x7f0200c7) come next on '2', and only then
     * the six-digit gif_300001 at 0x7f0200c8. Sorting by numeric value would instead put gif_2001
     * first and gif_300001 near the end.
     */
    public static final int gif_10001 = 0x7f0200c0;
    public static final int gif_10002 = 0x7f0200c1;
    public static final int gif_10003 = 0x7f0200c2;
    public static final int gif_10004 = 0x7f0200c3;
    public static final int gif_10005 = 0x7f0200c4;
    public static final int gif_10006 = 0x7f0200c5;
    public static final int gif_2001 = 0x7f0200c6;
    public static final int gif_2002 = 0x7f0200c7;
    /**
     * The gif_3 names take 0x7f0200c8 through 0x7f0200fc, 53 values. Within them the fourth and
     * fifth characters decide the order, so gif_300007 at 0x7f0200ce is directly followed by
     * gif_301002 at 0x7f0200cf, and no gif_301001 is declared between them.
     */
    public static final int gif_300001 = 0x7f0200c8;
    public static final int gif_300002 = 0x7f0200c9;
    public static final int gif_300003 = 0x7f0200ca;
    public static final int gif_300004 = 0x7f0200cb;
    public static final int gif_300005 = 0x7f0200cc;
    public static final int gif_300006 = 0x7f0200cd;
    public static final int gif_300007 = 0x7f0200ce;
    public static final int gif_301002 = 0x7f0200cf;
    public static final int gif_301003 = 0x7f0200d0;
    public static final int gif_301004 = 0x7f0200d1;
    public static final int gif_301005 = 0x7f0200d2;
    public static final int gif_301006 = 0x7f0200d3;
    public static final int gif_301007 = 0x7f0200d4;
    public static final int gif_301008 = 0x7f0200d5;
    public static final int gif_301009 = 0x7f0200d6;
    public static final int gif_301010 = 0x7f0200d7;
    public static final int gif_301011 = 0x7f0200d8;
    public static final int gif_301012 = 0x7f0200d9;
    public static final int gif_301013 = 0x7f0200da;
    public static final int gif_302001 = 0x7f0200db;
    public static final int gif_302002 = 0x7f0200dc;
    public static final int gif_302003 = 0x7f0200dd;
    public static final int gif_303001 = 0x7f0200de;
    public static final int gif_303002 = 0x7f0200df;
    public static final int gif_303003 = 0x7f0200e0;
    public static final int gif_303004 = 0x7f0200e1;
    public static final int gif_303005 = 0x7f0200e2;
    public static final int gif_303006 = 0x7f0200e3;
    public static final int gif_305001 = 0x7f0200e4;
    public static final int gif_305002 = 0x7f0200e5;
    public static final int gif_305003 = 0x7f0200e6;
    public static final int gif_305004 = 0x7f0200e7;
    public static final int gif_305005 = 0x7f0200e8;
    /**
     * gif_305101 to gif_305112 (0x7f0200e9 to 0x7f0200f4) are also in numeric order, because every
     * suffix in this subgroup has six digits. Text order and numeric order agree only when the
     * digit strings are the same length.
     */
    public static final int gif_305101 = 0x7f0200e9;
    public static final int gif_305102 = 0x7f0200ea;
    public static final int gif_305103 = 0x7f0200eb;
    public static final int gif_305104 = 0x7f0200ec;
    public static final int gif_305105 = 0x7f0200ed;
    public static final int gif_305106 = 0x7f0200ee;
    public static final int gif_305107 = 0x7f0200ef;
    public static final int gif_305108 = 0x7f0200f0;
    public static final int gif_305109 = 0x7f0200f1;
    public static final int gif_305110 = 0x7f0200f2;
    public static final int gif_305111 = 0x7f0200f3;
    public static final int gif_305112 = 0x7f0200f4;
    public static final int gif_307001 = 0x7f0200f5;
    public static final int gif_307002 = 0x7f0200f6;
    public static final int gif_307003 = 0x7f0200f7;
    public static final int gif_307004 = 0x7f0200f8;
    public static final int gif_307005 = 0x7f0200f9;
    public static final int gif_308001 = 0x7f0200fa;
    public static final int gif_310001 = 0x7f0200fb;
    public static final int gif_310002 = 0x7f0200fc;
    /**
     * gif_4001 takes 0x7f0200fd, right after gif_310002 at 0x7f0200fc. The four-digit gif_4 names
     * run to gif_4014 at 0x7f02010a, fourteen values, and here 4010 to 4014 follow 4009 because
     * all share the same length and the leading '40'.
     */
    public static final int gif_4001 = 0x7f0200fd;
    public static final int gif_4002 = 0x7f0200fe;
    public static final int gif_4003 = 0x7f0200ff;
    public static final int gif_4004 = 0x7f020100;
    public static final int gif_4005 = 0x7f020101;
    public static final int gif_4006 = 0x7f020102;
    public static final int gif_4007 = 0x7f020103;
    public static final int gif_4008 = 0x7f020104;
    public static final int gif_4009 = 0x7f020105;
    public static final int gif_4010 = 0x7f020106;
    public static final int gif_4011 = 0x7f020107;
    public static final int gif_4012 = 0x7f020108;
    public static final int gif_4013 = 0x7f020109;
    public static final int gif_4014 = 0x7f02010a;
    /**
     * gif_5001 and gif_5002 take 0x7f02010b and 0x7f02010c. gif_6001 to gif_6016 then fill
     * 0x7f02010d to 0x7f02011c, sixteen values, in numeric order because their suffixes are all
     * four digits long.
     */
    public static final int gif_5001 = 0x7f02010b;
    public static final int gif_5002 = 0x7f02010c;
    public static final int gif_6001 = 0x7f02010d;
    public static final int gif_6002 = 0x7f02010e;
    public static final int gif_6003 = 0x7f02010f;
    public static final int gif_6004 = 0x7f020110;
    public static final int gif_6005 = 0x7f020111;
    public static final int gif_6006 = 0x7f020112;
    public static final int gif_6007 = 0x7f020113;
    public static final int gif_6008 = 0x7f020114;
    public static final int gif_6009 = 0x7f020115;
    public static final int gif_6010 = 0x7f020116;
    public static final int gif_6011 = 0x7f020117;
    public static final int gif_6012 = 0x7f020118;
    public static final int gif_6013 = 0x7f020119;
    public static final int gif_6014 = 0x7f02011a;
    public static final int gif_6015 = 0x7f02011b;
    public static final int gif_6016 = 0x7f02011c;
    public static final int gif_7001 = 0x7f02011d;
    public static final int gif_7003 = 0x7f02011e;
    /**
     * gif_8001 to gif_8003 close the gif_ run at 0x7f02011f to 0x7f020121. gif_7003 at 0x7f02011e
     * sits directly before them, another place where a skipped number in the names leaves no gap
     * in the values.
     */
    public static final int gif_8001 = 0x7f02011f;
    public static final int gif_8002 = 0x7f020120;
    public static final int gif_8003 = 0x7f020121;
    /**
     * gift_icon_15 at 0x7f020122 sorts after every gif_ name because at the fourth character '_'
     * (0x5f) precedes 't' (0x74). It sorts before gift_icon_7 at 0x7f020123 because '1' precedes
     * '7', even though 15 is the larger number.
     */
    public static final int gift_icon_15 = 0x7f020122;
    public static final int gift_icon_7 = 0x7f020123;
    public static final int gift_icon_all = 0x7f020124;
    public static final int global_edit_text_bg = 0x7f020125;
    public static final int global_edit_text_bg_pressed = 0x7f020126;
    public static final int global_edit_text_bg_selector = 0x7f020127;
    public static final int gray_point = 0x7f020128;
    public static final int green_gift_icon = 0x7f020129;
    /**
     * guide_dot at 0x7f02012a heads guide_dot_selected (0x7f02012b) and guide_dot_selector
     * (0x7f02012c). The last two part at their seventh letter, where 'e' sorts before 'o'.
     */
    public static final int guide_dot = 0x7f02012a;
    public static final int guide_dot_selected = 0x7f02012b;
    public static final int guide_dot_selector = 0x7f02012c;
    public static final int head_left_icon = 0x7f02012d;
    public static final int help_top_back = 0x7f02012e;
    public static final int help_top_current = 0x7f02012f;
    public static final int hiring_an = 0x7f020130;
    public static final int hot_activity_invalid = 0x7f020131;
    public static final int hot_activity_valid = 0x7f020132;
    public static final int ic_add_sofa_price = 0x7f020133;
    /**
     * Opens the ic_anchor_ run, 0x7f020134 through 0x7f020158, 37 values for the names 1 to 37.
     * The tails sort as text, giving 1, 10 to 19, 2, 20 to 29, 3, 30 to 37, then 4 to 9. So
     * ic_anchor_1 + (n - 1) gives the named field only for n = 1; for n = 2 it yields 0x7f020135,
     * which is ic_anchor_10. Getting the n-th anchor takes a lookup by name.
     */
    public static final int ic_anchor_1 = 0x7f020134;
    public static final int ic_anchor_10 = 0x7f020135;
    public static final int ic_anchor_11 = 0x7f020136;
    public static final int ic_anchor_12 = 0x7f020137;
    public static final int ic_anchor_13 = 0x7f020138;
    public static final int ic_anchor_14 = 0x7f020139;
    public static final int ic_anchor_15 = 0x7f02013a;
    public static final int ic_anchor_16 = 0x7f02013b;
    public static final int ic_anchor_17 = 0x7f02013c;
    public static final int ic_anchor_18 = 0x7f02013d;
    public static final int ic_anchor_19 = 0x7f02013e;
    /**
     * ic_anchor_2 sits at 0x7f02013f, eleven past ic_anchor_1, because the ten names 10 to 19 come
     * between them. ic_anchor_3 at 0x7f02014a is again eleven past ic_anchor_2. ic_anchor_4 at
     * 0x7f020153 is only nine past ic_anchor_3, since just 30 to 37 come between.
     */
    public static final int ic_anchor_2 = 0x7f02013f;
    public static final int ic_anchor_20 = 0x7f020140;
    public static final int ic_anchor_21 = 0x7f020141;
    public static final int ic_anchor_22 = 0x7f020142;
    public static final int ic_anchor_23 = 0x7f020143;
    public static final int ic_anchor_24 = 0x7f020144;
    public static final int ic_anchor_25 = 0x7f020145;
    public static final int ic_anchor_26 = 0x7f020146;
    public static final int ic_anchor_27 = 0x7f020147;
    public static final int ic_anchor_28 = 0x7f020148;
    public static final int ic_anchor_29 = 0x7f020149;
    public static final int ic_anchor_3 = 0x7f02014a;
    public static final int ic_anchor_30 = 0x7f02014b;
    public static final int ic_anchor_31 = 0x7f02014c;
    public static final int ic_anchor_32 = 0x7f02014d;
    public static final int ic_anchor_33 = 0x7f02014e;
    public static final int ic_anchor_34 = 0x7f02014f;
    public static final int ic_anchor_35 = 0x7f020150;
    public static final int ic_anchor_36 = 0x7f020151;
    public static final int ic_anchor_37 = 0x7f020152;
    /**
     * From ic_anchor_4 to ic_anchor_9 the values step by one (0x7f020153 to 0x7f020158), as they
     * do inside 10 to 19, 20 to 29 and 30 to 37. The jumps occur only where the number of digits
     * in the name changes, for example between ic_anchor_19 and ic_anchor_2.
     */
    public static final int ic_anchor_4 = 0x7f020153;
    public static final int ic_anchor_5 = 0x7f020154;
    public static final int ic_anchor_6 = 0x7f020155;
    public static final int ic_anchor_7 = 0x7f020156;
    public static final int ic_anchor_8 = 0x7f020157;
    public static final int ic_anchor_9 = 0x7f020158;
    /**
     * ic_audio at 0x7f020159 heads eleven ic_audio names running to 0x7f020163, as the common
     * prefix of all of them. ic_audio_layout_bg follows at 0x7f02015a.
     */
    public static final int ic_audio = 0x7f020159;
    public static final int ic_audio_layout_bg = 0x7f02015a;
    public static final int ic_audio_logo = 0x7f02015b;
    public static final int ic_audio_movenext = 0x7f02015c;
    public static final int ic_audio_moveprevious = 0x7f02015d;
    public static final int ic_audio_pause = 0x7f02015e;
    /**
     * ic_audio_play at 0x7f02015f precedes ic_audio_play_control_bg, _loop, _random and
     * _single_loop (0x7f020160 to 0x7f020163). The letters after play_ sort c, l, r, s, which
     * fixes that order.
     */
    public static final int ic_audio_play = 0x7f02015f;
    public static final int ic_audio_play_control_bg = 0x7f020160;
    public static final int ic_audio_play_loop = 0x7f020161;
    public static final int ic_audio_play_random = 0x7f020162;
    public static final int ic_audio_play_single_loop = 0x7f020163;
    public static final int ic_chat_choose_down = 0x7f020164;
    public static final int ic_chat_choose_up = 0x7f020165;
    public static final int ic_column_film = 0x7f020166;
    public static final int ic_column_hot_play = 0x7f020167;
    public static final int ic_column_model = 0x7f020168;
    public static final int ic_column_org_video = 0x7f020169;
    public static final int ic_comm_title_bg = 0x7f02016a;
    /**
     * ic_default_ava at 0x7f02016b and ic_default_ava_1 at 0x7f02016c are adjacent by the prefix
     * rule; the bare name counts as the first of the two.
     */
    public static final int ic_default_ava = 0x7f02016b;
    public static final int ic_default_ava_1 = 0x7f02016c;
    public static final int ic_del_keep_watch = 0x7f02016d;
    public static final int ic_del_keep_watch_press = 0x7f02016e;
    public static final int ic_del_msg = 0x7f02016f;
    public static final int ic_del_msg_press = 0x7f020170;
    public static final int ic_demand_song = 0x7f020171;
    public static final int ic_demand_song_bg_press = 0x7f020172;
    public static final int ic_fans_rank = 0x7f020173;
    public static final int ic_fans_rank_bg_press = 0x7f020174;
    /**
     * ic_ingot, ic_ingot_bg and ic_ingot_bg_press take 0x7f020175 to 0x7f020177, each name a
     * prefix of the next, so the three stay consecutive in that order.
     */
    public static final int ic_ingot = 0x7f020175;
    public static final int ic_ingot_bg = 0x7f020176;
    public static final int ic_ingot_bg_press = 0x7f020177;
    public static final int ic_keep_watch = 0x7f020178;
    public static final int ic_keep_watch_press = 0x7f020179;
    /**
     * ic_launcher is public, static and final like the rest. Any class may read it, and an
     * assignment to it fails to compile, so 0x7f02017a cannot change while the program runs.
     */
    public static final int ic_launcher = 0x7f02017a;
    public static final int ic_living_room_bg01 = 0x7f02017b;
    public static final int ic_lock_screen_bg_press = 0x7f02017c;
    /**
     * ic_play_control_pause at 0x7f02017d comes before ic_play_control_play at 0x7f02017e, since
     * 'a' sorts ahead of 'l'. The ic_play_mode set after it orders checked, press, unchecked
     * (0x7f020180 to 0x7f020182), so press sits between the two check states.
     */
    public static final int ic_play_control_pause = 0x7f02017d;
    public static final int ic_play_control_play = 0x7f02017e;
    public static final int ic_play_mode = 0x7f02017f;
    public static final int ic_play_mode_checked = 0x7f020180;
    public static final int ic_play_mode_press = 0x7f020181;
    public static final int ic_play_mode_unchecked = 0x7f020182;
    public static final int ic_pop_bg = 0x7f020183;
    public static final int ic_profile = 0x7f020184;
    /**
     * ic_rank1 to ic_rank20 fill 0x7f020185 to 0x7f020198, twenty values. With no underscore
     * before the digits, ic_rank1 is followed directly by ic_rank10 through ic_rank19. ic_rank2
     * comes next at 0x7f020190 and ic_rank20 at 0x7f020191, and ic_rank3 to ic_rank9 close the
     * run.
     */
    public static final int ic_rank1 = 0x7f020185;
    public static final int ic_rank10 = 0x7f020186;
    public static final int ic_rank11 = 0x7f020187;
    public static final int ic_rank12 = 0x7f020188;
    public static final int ic_rank13 = 0x7f020189;
    public static final int ic_rank14 = 0x7f02018a;
    public static final int ic_rank15 = 0x7f02018b;
    public static final int ic_rank16 = 0x7f02018c;
    public static final int ic_rank17 = 0x7f02018d;
    public static final int ic_rank18 = 0x7f02018e;
    public static final int ic_rank19 = 0x7f02018f;
    public static final int ic_rank2 = 0x7f020190;
    public static final int ic_rank20 = 0x7f020191;
    public static final int ic_rank3 = 0x7f020192;
    public static final int ic_rank4 = 0x7f020193;
    public static final int ic_rank5 = 0x7f020194;
    public static final int ic_rank6 = 0x7f020195;
    public static final int ic_rank7 = 0x7f020196;
    public static final int ic_rank8 = 0x7f020197;
    public static final int ic_rank9 = 0x7f020198;
    /**
     * ic_remment_user at 0x7f020199 follows the rank names because 'rank' and 'remm' first differ
     * at 'a' against 'e'.
     */
    public static final int ic_remment_user = 0x7f020199;
    public static final int ic_room_chat_msg_send_fail = 0x7f02019a;
    public static final int ic_send_msg = 0x7f02019b;
    public static final int ic_send_msg_press = 0x7f02019c;
    public static final int ic_share_bg = 0x7f02019d;
    public static final int ic_share_bg_press = 0x7f02019e;
    public static final int ic_sjczk = 0x7f02019f;
    /**
     * ic_vedio_back at 0x7f0201a0 comes just before ic_video_loading at 0x7f0201a1, since 've'
     * sorts ahead of 'vi'. The two spellings are separate stems with adjacent values.
     */
    public static final int ic_vedio_back = 0x7f0201a0;
    public static final int ic_video_loading = 0x7f0201a1;
    public static final int ic_video_logo = 0x7f0201a2;
    public static final int ic_video_pause_big_bg = 0x7f0201a3;
    public static final int ic_video_play_big_bg = 0x7f0201a4;
    public static final int ic_video_tolandscape = 0x7f0201a5;
    public static final int ic_video_toportrait = 0x7f0201a6;
    public static final int ic_video_waiting_bg = 0x7f0201a7;
    /**
     * ic_wealth_1 to ic_wealth_30 occupy 0x7f0201a8 to 0x7f0201c5, thirty values, in the same text
     * order as the anchors. ic_wealth_2 is at 0x7f0201b3, eleven past ic_wealth_1, and ic_wealth_3
     * is at 0x7f0201be, another eleven on. After ic_wealth_30 at 0x7f0201bf, the single digits 4
     * to 9 run from 0x7f0201c0.
     */
    public static final int ic_wealth_1 = 0x7f0201a8;
    public static final int ic_wealth_10 = 0x7f0201a9;
    public static final int ic_wealth_11 = 0x7f0201aa;
    public static final int ic_wealth_12 = 0x7f0201ab;
    public static final int ic_wealth_13 = 0x7f0201ac;
    public static final int ic_wealth_14 = 0x7f0201ad;
    public static final int ic_wealth_15 = 0x7f0201ae;
    public static final int ic_wealth_16 = 0x7f0201af;
    public static final int ic_wealth_17 = 0x7f0201b0;
    public static final int ic_wealth_18 = 0x7f0201b1;
    public static final int ic_wealth_19 = 0x7f0201b2;
    public static final int ic_wealth_2 = 0x7f0201b3;
    public static final int ic_wealth_20 = 0x7f0201b4;
    public static final int ic_wealth_21 = 0x7f0201b5;
    public static final int ic_wealth_22 = 0x7f0201b6;
    public static final int ic_wealth_23 = 0x7f0201b7;
    public static final int ic_wealth_24 = 0x7f0201b8;
    public static final int ic_wealth_25 = 0x7f0201b9;
    public static final int ic_wealth_26 = 0x7f0201ba;
    public static final int ic_wealth_27 = 0x7f0201bb;
    public static final int ic_wealth_28 = 0x7f0201bc;
    public static final int ic_wealth_29 = 0x7f0201bd;
    public static final int ic_wealth_3 = 0x7f0201be;
    public static final int ic_wealth_30 = 0x7f0201bf;
    public static final int ic_wealth_4 = 0x7f0201c0;
    public static final int ic_wealth_5 = 0x7f0201c1;
    public static final int ic_wealth_6 = 0x7f0201c2;
    public static final int ic_wealth_7 = 0x7f0201c3;
    public static final int ic_wealth_8 = 0x7f0201c4;
    public static final int ic_wealth_9 = 0x7f0201c5;
    public static final int ic_ylsh = 0x7f0201c6;
    public static final int ic_ylyhk = 0x7f0201c7;
    /**
     * icon_homeup_light at 0x7f0201c8 follows ic_ylyhk at 0x7f0201c7. The third characters compare
     * '_' against 'o', so every ic_ name sorts before every icon_ name and the two families never
     * interleave.
     */
    public static final int icon_homeup_light = 0x7f0201c8;
    public static final int icon_homeup_light_up = 0x7f0201c9;
    public static final int icon_more = 0x7f0201ca;
    public static final int icon_recommend_bg = 0x7f0201cb;
    public static final int icon_splash_bg = 0x7f0201cc;
    public static final int icon_splash_iv = 0x7f0201cd;
    public static final int icon_yuanbao = 0x7f0201ce;
    public static final int img_cancel = 0x7f0201cf;
    public static final int indicator_arrow = 0x7f0201d0;
    /**
     * indicator_bg_bottom at 0x7f0201d1 precedes indicator_bg_top at 0x7f0201d2 because 'b' sorts
     * before 't'. indicator_arrow at 0x7f0201d0 heads both, since 'a' is lower than 'b'.
     */
    public static final int indicator_bg_bottom = 0x7f0201d1;
    public static final int indicator_bg_top = 0x7f0201d2;
    public static final int info = 0x7f0201d3;
    public static final int jasmine = 0x7f0201d4;
    public static final int layer_audio_progress = 0x7f0201d5;
    public static final int left_item_bg = 0x7f0201d6;
    public static final int left_item_bg_press = 0x7f0201d7;
    /**
     * left_menu_1 to left_menu_8 sit at 0x7f0201d8 to 0x7f0201df, and left_menu_press_1 to
     * left_menu_press_8 at 0x7f0201e0 to 0x7f0201e7. Digits sort before 'p', so all plain entries
     * come first. With single-digit tails, left_menu_k is 0x7f0201d7 + k and left_menu_press_k is
     * 0x7f0201df + k; for k = 5 they are 0x7f0201dc and 0x7f0201e4.
     */
    public static final int left_menu_1 = 0x7f0201d8;
    public static final int left_menu_2 = 0x7f0201d9;
    public static final int left_menu_3 = 0x7f0201da;
    public static final int left_menu_4 = 0x7f0201db;
    public static final int left_menu_5 = 0x7f0201dc;
    public static final int left_menu_6 = 0x7f0201dd;
    public static final int left_menu_7 = 0x7f0201de;
    public static final int left_menu_8 = 0x7f0201df;
    public static final int left_menu_press_1 = 0x7f0201e0;
    public static final int left_menu_press_2 = 0x7f0201e1;
    public static final int left_menu_press_3 = 0x7f0201e2;
    public static final int left_menu_press_4 = 0x7f0201e3;
    public static final int left_menu_press_5 = 0x7f0201e4;
    public static final int left_menu_press_6 = 0x7f0201e5;
    public static final int left_menu_press_7 = 0x7f0201e6;
    public static final int left_menu_press_8 = 0x7f0201e7;
    /**
     * leftmenu_bg at 0x7f0201e8 comes after all left_menu_ names, because at the fifth character
     * '_' sorts ahead of 'm'.
     */
    public static final int leftmenu_bg = 0x7f0201e8;
    public static final int leftmenu_ic_stars = 0x7f0201e9;
    /**
     * live_icon at 0x7f0201ea opens the live_ names, which run to live_room_zhubo_info_line_v at
     * 0x7f02020a before any living_ name, since after 'liv' the letter 'e' sorts ahead of 'i'. The
     * two families therefore form separate blocks of 33 and 25 values.
     */
    public static final int live_icon = 0x7f0201ea;
    public static final int live_room_arrow_down = 0x7f0201eb;
    public static final int live_room_arrow_up = 0x7f0201ec;
    public static final int live_room_gift_pop_navi_bg_normal = 0x7f0201ed;
    public static final int live_room_gift_pop_navi_bg_selected = 0x7f0201ee;
    /**
     * live_room_info_chat_face_bnt at 0x7f0201ef precedes its _normal form at 0x7f0201f0 as a
     * prefix. live_room_info_chat_face_press at 0x7f0201f1 follows both, since after face_ the
     * letter 'b' sorts before 'p'.
     */
    public static final int live_room_info_chat_face_bnt = 0x7f0201ef;
    public static final int live_room_info_chat_face_bnt_normal = 0x7f0201f0;
    public static final int live_room_info_chat_face_press = 0x7f0201f1;
    public static final int live_room_info_chat_select_private_iv_level = 0x7f0201f2;
    public static final int live_room_info_chat_send_bnt = 0x7f0201f3;
    public static final int live_room_info_notic_bg = 0x7f0201f4;
    /**
     * The live_room_more_ stems diange, fans_rake, jubao and person each have a _normal and a
     * _press entry, giving eight values from 0x7f0201f5 to 0x7f0201fc, with each press at its
     * normal plus one.
     */
    public static final int live_room_more_diange_normal = 0x7f0201f5;
    public static final int live_room_more_diange_press = 0x7f0201f6;
    public static final int live_room_more_fans_rake_normal = 0x7f0201f7;
    public static final int live_room_more_fans_rake_press = 0x7f0201f8;
    public static final int live_room_more_jubao_normal = 0x7f0201f9;
    public static final int live_room_more_jubao_press = 0x7f0201fa;
    public static final int live_room_more_person_normal = 0x7f0201fb;
    public static final int live_room_more_person_press = 0x7f0201fc;
    public static final int live_room_play_bottom_bg = 0x7f0201fd;
    public static final int live_room_viewer_bar_bg = 0x7f0201fe;
    /**
     * In the five live_room_viewer_ pairs from 0x7f0201ff to 0x7f020208, each _press value is its
     * _normal value plus one. 'normal' and 'press' are the only tails under each stem, and 'n'
     * sorts ahead of 'p'. For example, kick_out_normal is 0x7f0201ff and kick_out_press is
     * 0x7f020200.
     */
    public static final int live_room_viewer_kick_out_normal = 0x7f0201ff;
    public static final int live_room_viewer_kick_out_press = 0x7f020200;
    public static final int live_room_viewer_person_info_normal = 0x7f020201;
    public static final int live_room_viewer_person_info_press = 0x7f020202;
    public static final int live_room_viewer_send_gift_normal = 0x7f020203;
    public static final int live_room_viewer_send_gift_press = 0x7f020204;
    public static final int live_room_viewer_shut_up_normal = 0x7f020205;
    public static final int live_room_viewer_shut_up_press = 0x7f020206;
    public static final int live_room_viewer_talk_to_normal = 0x7f020207;
    public static final int live_room_viewer_talk_to_press = 0x7f020208;
    public static final int live_room_zhubo_info_line_h = 0x7f020209;
    public static final int live_room_zhubo_info_line_v = 0x7f02020a;
    /**
     * living_chat_input_layout_bg at 0x7f02020b is the first living_ name, directly after the last
     * live_ value. The living_ block runs to 0x7f020223.
     */
    public static final int living_chat_input_layout_bg = 0x7f02020b;
    public static final int living_msg_content_bg = 0x7f02020c;
    public static final int living_room_back_normal = 0x7f02020d;
    public static final int living_room_back_press = 0x7f02020e;
    public static final int living_room_change_audio_state_normal = 0x7f02020f;
    public static final int living_room_change_audio_state_press = 0x7f020210;
    public static final int living_room_change_video_state_normal = 0x7f020211;
    /**
     * living_room_change_video_state_ has three tails, so normal (0x7f020211), normal_press
     * (0x7f020212) and press (0x7f020213) follow each other. Here press is normal plus two, not
     * plus one as in the audio pair just above (0x7f02020f, 0x7f020210).
     */
    public static final int living_room_change_video_state_normal_press = 0x7f020212;
    public static final int living_room_change_video_state_press = 0x7f020213;
    /**
     * The screen stems order big, lock, small, unlock, each as a normal/press pair, from
     * 0x7f020214 to 0x7f02021b. lock and unlock are therefore four values apart rather than
     * adjacent.
     */
    public static final int living_room_screen_big_normal = 0x7f020214;
    public static final int living_room_screen_big_press = 0x7f020215;
    public static final int living_room_screen_lock_normal = 0x7f020216;
    public static final int living_room_screen_lock_press = 0x7f020217;
    public static final int living_room_screen_small_normal = 0x7f020218;
    public static final int living_room_screen_small_press = 0x7f020219;
    public static final int living_room_screen_unlock_normal = 0x7f02021a;
    public static final int living_room_screen_unlock_press = 0x7f02021b;
    public static final int living_room_system_notice_ic = 0x7f02021c;
    public static final int living_room_zhubo_info_bg = 0x7f02021d;
    public static final int living_room_zhubo_info_dingyue_normal = 0x7f02021e;
    public static final int living_room_zhubo_info_dingyue_press = 0x7f02021f;
    public static final int living_room_zhubo_info_guanzhu_normal = 0x7f020220;
    public static final int living_room_zhubo_info_guanzhu_press = 0x7f020221;
    public static final int living_room_zhubo_info_share_normal = 0x7f020222;
    public static final int living_room_zhubo_info_share_press = 0x7f020223;
    /**
     * login_btn at 0x7f020224 heads the qq, weibo and weixin pairs (0x7f020225 to 0x7f02022a).
     * Within each pair the _n tail sorts before _p, so the second value is the first plus one.
     */
    public static final int login_btn = 0x7f020224;
    public static final int login_btn_qq_n = 0x7f020225;
    public static final int login_btn_qq_p = 0x7f020226;
    public static final int login_btn_weibo_n = 0x7f020227;
    public static final int login_btn_weibo_p = 0x7f020228;
    public static final int login_btn_weixin_n = 0x7f020229;
    public static final int login_btn_weixin_p = 0x7f02022a;
    public static final int login_head_icon = 0x7f02022b;
    public static final int login_input_key_icon = 0x7f02022c;
    public static final int login_input_name_icon = 0x7f02022d;
    /**
     * login_qq and login_weibo (0x7f02022e, 0x7f02022f) come before the logo_ names starting at
     * 0x7f020230, because after 'log' the letter 'i' sorts ahead of 'o'.
     */
    public static final int login_qq = 0x7f02022e;
    public static final int login_weibo = 0x7f02022f;
    public static final int logo_qq = 0x7f020230;
    public static final int logo_qzone = 0x7f020231;
    public static final int logo_shortmessage = 0x7f020232;
    public static final int logo_sinaweibo = 0x7f020233;
    public static final int logo_tencentweibo = 0x7f020234;
    public static final int logo_wechat = 0x7f020235;
    public static final int logo_wechatfavorite = 0x7f020236;
    public static final int logo_wechatmoments = 0x7f020237;
    public static final int love_letter = 0x7f020238;
    public static final int lv_handbag = 0x7f020239;
    /**
     * The main_def_ names fill 0x7f02023a to 0x7f02025d, 36 values, grouped by the word after
     * main_def_: find, home, listview, living, mine, navi, in that letter order. Each navi stem
     * lists checked before normal, for example main_def_navi_feature_checked at 0x7f020256 and
     * _normal at 0x7f020257, since 'c' sorts ahead of 'n'.
     */
    public static final int main_def_find_chongzhi = 0x7f02023a;
    public static final int main_def_find_guanzhu = 0x7f02023b;
    public static final int main_def_find_guanzhu_hint = 0x7f02023c;
    public static final int main_def_find_hot_activity = 0x7f02023d;
    public static final int main_def_find_mall = 0x7f02023e;
    public static final int main_def_find_ranking = 0x7f02023f;
    public static final int main_def_find_singin = 0x7f020240;
    public static final int main_def_home_listview_film = 0x7f020241;
    public static final int main_def_home_listview_living = 0x7f020242;
    public static final int main_def_home_listview_model = 0x7f020243;
    public static final int main_def_home_listview_recommend = 0x7f020244;
    public static final int main_def_home_listview_table_bg = 0x7f020245;
    public static final int main_def_home_listview_yuanchuang = 0x7f020246;
    public static final int main_def_listview_item_user_icon = 0x7f020247;
    /**
     * main_def_living_navi_btn, btn_up and line take 0x7f020248 to 0x7f02024a. 'btn' is a prefix
     * of 'btn_up', and both sort before 'line'.
     */
    public static final int main_def_living_navi_btn = 0x7f020248;
    public static final int main_def_living_navi_btn_up = 0x7f020249;
    public static final int main_def_living_navi_line = 0x7f02024a;
    public static final int main_def_mine_avatar_bg = 0x7f02024b;
    public static final int main_def_mine_daoju = 0x7f02024c;
    public static final int main_def_mine_header_bg = 0x7f02024d;
    public static final int main_def_mine_header_line = 0x7f02024e;
    public static final int main_def_mine_kanguo = 0x7f02024f;
    public static final int main_def_mine_setting = 0x7f020250;
    public static final int main_def_mine_shoufu = 0x7f020251;
    public static final int main_def_mine_zhuye = 0x7f020252;
    public static final int main_def_mine_zuojia = 0x7f020253;
    public static final int main_def_navi_cur_living_bg = 0x7f020254;
    public static final int main_def_navi_cur_living_btn = 0x7f020255;
    public static final int main_def_navi_feature_checked = 0x7f020256;
    public static final int main_def_navi_feature_normal = 0x7f020257;
    public static final int main_def_navi_find_checked = 0x7f020258;
    public static final int main_def_navi_find_normal = 0x7f020259;
    public static final int main_def_navi_living_checked = 0x7f02025a;
    public static final int main_def_navi_living_normal = 0x7f02025b;
    public static final int main_def_navi_mine_checked = 0x7f02025c;
    public static final int main_def_navi_mine_normal = 0x7f02025d;
    /**
     * main_menu__home_normal at 0x7f02025e, with its doubled underscore, is the first main_menu_
     * name. After main_menu_, the second '_' (0x5f) sorts ahead of every letter, including the 'a'
     * of main_menu_arrow_right at 0x7f02025f.
     */
    public static final int main_menu__home_normal = 0x7f02025e;
    public static final int main_menu_arrow_right = 0x7f02025f;
    public static final int main_menu_attention = 0x7f020260;
    public static final int main_menu_bg = 0x7f020261;
    public static final int main_menu_film_normal = 0x7f020262;
    public static final int main_menu_help = 0x7f020263;
    public static final int main_menu_line = 0x7f020264;
    public static final int main_menu_living_naomal = 0x7f020265;
    public static final int main_menu_model_noraml = 0x7f020266;
    public static final int main_menu_ranking_normal = 0x7f020267;
    public static final int main_menu_recharge_normal = 0x7f020268;
    public static final int main_menu_search = 0x7f020269;
    public static final int main_menu_selected = 0x7f02026a;
    public static final int main_menu_setting = 0x7f02026b;
    public static final int main_menu_store_normal = 0x7f02026c;
    public static final int main_menu_yuanchuang_normal = 0x7f02026d;
    public static final int main_title_log = 0x7f02026e;
    public static final int main_title_search_normal = 0x7f02026f;
    public static final int main_title_search_press = 0x7f020270;
    public static final int main_title_singin_normal = 0x7f020271;
    public static final int main_title_singin_press = 0x7f020272;
    public static final int main_title_slidingmenu_left_normal = 0x7f020273;
    public static final int main_title_slidingmenu_left_pressed = 0x7f020274;
    /**
     * mall_buy_vip_btn at 0x7f020275 heads its _normal (0x7f020276) and _pressed (0x7f020277)
     * forms. 'normal' sorts ahead of 'pressed', so the three values are consecutive in that order.
     */
    public static final int mall_buy_vip_btn = 0x7f020275;
    public static final int mall_buy_vip_btn_normal = 0x7f020276;
    public static final int mall_buy_vip_btn_pressed = 0x7f020277;
    public static final int mall_common_yes = 0x7f020278;
    public static final int mall_super_yes = 0x7f020279;
    public static final int myinfo_edit = 0x7f02027a;
    public static final int myinfo_edit_press = 0x7f02027b;
    public static final int myinfo_ic_f = 0x7f02027c;
    public static final int myinfo_ic_m = 0x7f02027d;
    /**
     * newslater_setting_bgbottom at 0x7f02027e is followed by bgbottom_f at 0x7f02027f, then bgtop
     * and bgtop_f. The three selector_ names close the run at 0x7f020282 to 0x7f020284. Each _f
     * variant is its base plus one, since no other tail falls between.
     */
    public static final int newslater_setting_bgbottom = 0x7f02027e;
    public static final int newslater_setting_bgbottom_f = 0x7f02027f;
    public static final int newslater_setting_bgtop = 0x7f020280;
    public static final int newslater_setting_bgtop_f = 0x7f020281;
    public static final int newslater_setting_selector_bg = 0x7f020282;
    public static final int newslater_setting_selector_bgbottom = 0x7f020283;
    public static final int newslater_setting_selector_bgtop = 0x7f020284;
    public static final int no_unread_messages = 0x7f020285;
    public static final int orange_gift_icon = 0x7f020286;
    public static final int orderconfirm_dialog_bg = 0x7f020287;
    /**
     * page1 to page4 alternate with their _bg twins. pageN is 0x7f020286 + 2N and pageN_bg is one
     * more, for N from 1 to 4: page3 is 0x7f02028c and page3_bg is 0x7f02028d.
     */
    public static final int page1 = 0x7f020288;
    public static final int page1_bg = 0x7f020289;
    public static final int page2 = 0x7f02028a;
    public static final int page2_bg = 0x7f02028b;
    public static final int page3 = 0x7f02028c;
    public static final int page3_bg = 0x7f02028d;
    public static final int page4 = 0x7f02028e;
    public static final int page4_bg = 0x7f02028f;
    /**
     * paper_crane at 0x7f020290 follows page4_bg at 0x7f02028f, because 'pag' sorts ahead of
     * 'pap'.
     */
    public static final int paper_crane = 0x7f020290;
    /**
     * pay_wechat_logo, pay_yibao_logo and pay_zhifubao_logo (0x7f020291 to 0x7f020293) come before
     * payment_method_btn at 0x7f020294, because at the fourth character '_' sorts ahead of 'm'.
     */
    public static final int pay_wechat_logo = 0x7f020291;
    public static final int pay_yibao_logo = 0x7f020292;
    public static final int pay_zhifubao_logo = 0x7f020293;
    public static final int payment_method_btn = 0x7f020294;
    public static final int payment_phone_card = 0x7f020295;
    /**
     * The person_info_ run covers 0x7f020296 to 0x7f02029f, ten values. Its four level_ names
     * order bg, high_bg, ic, low_bg (0x7f02029a to 0x7f02029d), since after level_ the letters b,
     * h, i and l sort in that order.
     */
    public static final int person_info_dongtai_count_bg = 0x7f020296;
    public static final int person_info_edit_name_normal = 0x7f020297;
    public static final int person_info_edit_name_press = 0x7f020298;
    public static final int person_info_head_bg = 0x7f020299;
    public static final int person_info_level_bg = 0x7f02029a;
    public static final int person_info_level_high_bg = 0x7f02029b;
    public static final int person_info_level_ic = 0x7f02029c;
    public static final int person_info_level_low_bg = 0x7f02029d;
    public static final int person_info_line_h = 0x7f02029e;
    public static final int person_info_line_v = 0x7f02029f;
    public static final int photo_down = 0x7f0202a0;
    public static final int photo_selected = 0x7f0202a1;
    public static final int pig = 0x7f0202a2;
    public static final int pin = 0x7f0202a3;
    public static final int plugin_small_seekbar_thumb = 0x7f0202a4;
    public static final int private_msg_bg = 0x7f0202a5;
    public static final int progress_holo_light = 0x7f0202a6;
    public static final int progress_reank_style = 0x7f0202a7;
    public static final int pull_to_refresh_header_background = 0x7f0202a8;
    public static final int push = 0x7f0202a9;
    public static final int rank_list_item_bg_gray = 0x7f0202aa;
    public static final int rank_list_item_bg_gray_pressed = 0x7f0202ab;
    public static final int right_arrow = 0x7f0202ac;
    public static final int rightmenu_press = 0x7f0202ad;
    public static final int ring = 0x7f0202ae;
    /**
     * room5_tabbtn_pre at 0x7f0202af and room7_icon_tiaotiao1 at 0x7f0202b0 come before
     * room_add_flag_cancel at 0x7f0202b1, because the digits '5' and '7' have lower codes than
     * '_'.
     */
    public static final int room5_tabbtn_pre = 0x7f0202af;
    public static final int room7_icon_tiaotiao1 = 0x7f0202b0;
    public static final int room_add_flag_cancel = 0x7f0202b1;
    public static final int room_add_flag_cancel_n = 0x7f0202b2;
    public static final int room_add_flag_cancel_p = 0x7f0202b3;
    public static final int room_dg_diangebtn_normal = 0x7f0202b4;
    public static final int room_dg_diangebtn_press = 0x7f0202b5;
    public static final int room_gift_ic_sendgift = 0x7f0202b6;
    public static final int room_gift_talkpri_checkbtn = 0x7f0202b7;
    public static final int room_gift_talkpri_checkbtn_on = 0x7f0202b8;
    /**
     * room_ic_b at 0x7f0202b9 precedes room_ic_kb at 0x7f0202ba, which heads its _normal and
     * _press forms at 0x7f0202bb and 0x7f0202bc.
     */
    public static final int room_ic_b = 0x7f0202b9;
    public static final int room_ic_kb = 0x7f0202ba;
    public static final int room_ic_kb_normal = 0x7f0202bb;
    public static final int room_ic_kb_press = 0x7f0202bc;
    public static final int room_mem_menu_bg = 0x7f0202bd;
    /**
     * room_shafa_qbtn_normal and _press (0x7f0202be, 0x7f0202bf) precede room_shafa_sfic at
     * 0x7f0202c0, whose longer form room_shafa_sfic_user_frame takes 0x7f0202c1.
     */
    public static final int room_shafa_qbtn_normal = 0x7f0202be;
    public static final int room_shafa_qbtn_press = 0x7f0202bf;
    public static final int room_shafa_sfic = 0x7f0202c0;
    public static final int room_shafa_sfic_user_frame = 0x7f0202c1;
    public static final int room_videoinfo_bottom_ic_more = 0x7f0202c2;
    public static final int room_videoinfo_ic_back = 0x7f0202c3;
    /**
     * round_bg at 0x7f0202c4 and round_bg_press at 0x7f0202c5 come before round_bottom_bg at
     * 0x7f0202c6, because 'bg' and 'bo' part at 'g' against 'o'.
     */
    public static final int round_bg = 0x7f0202c4;
    public static final int round_bg_press = 0x7f0202c5;
    public static final int round_bottom_bg = 0x7f0202c6;
    public static final int round_bottom_bg_press = 0x7f0202c7;
    /**
     * The two grid item backgrounds differ only at 'living' against 'not_living', so they take
     * 0x7f0202c8 and 0x7f0202c9 in that order.
     */
    public static final int round_main_list_grid_item_1_living_bg = 0x7f0202c8;
    public static final int round_main_list_grid_item_1_not_living_bg = 0x7f0202c9;
    public static final int round_top_bg = 0x7f0202ca;
    public static final int round_top_bg_press = 0x7f0202cb;
    public static final int round_top_gray_bg = 0x7f0202cc;
    public static final int search_btn = 0x7f0202cd;
    /**
     * Begins the selector_ run, 0x7f0202ce through 0x7f020324, 87 values. selector_add_trend is
     * 0x7f0202ce while add_trend is 0x7f020072, so no fixed offset links a selector_ value to the
     * value of the name it ends with.
     */
    public static final int selector_add_trend = 0x7f0202ce;
    public static final int selector_album_add_photo = 0x7f0202cf;
    public static final int selector_anchor_image_bg = 0x7f0202d0;
    public static final int selector_anchor_info_bg = 0x7f0202d1;
    public static final int selector_attention_btn_bg = 0x7f0202d2;
    public static final int selector_buy_adv_vip_bg = 0x7f0202d3;
    public static final int selector_buy_btn_bg = 0x7f0202d4;
    public static final int selector_buy_normal_vip_bg = 0x7f0202d5;
    public static final int selector_cancel_attention_btn_bg = 0x7f0202d6;
    public static final int selector_cancel_btn_bg = 0x7f0202d7;
    public static final int selector_chat_choose_bg = 0x7f0202d8;
    public static final int selector_color_setting_item = 0x7f0202d9;
    public static final int selector_column_bg = 0x7f0202da;
    public static final int selector_comment_bg = 0x7f0202db;
    public static final int selector_confirm_btn_bg = 0x7f0202dc;
    public static final int selector_del_msg_bg = 0x7f0202dd;
    public static final int selector_demand_song_bg = 0x7f0202de;
    public static final int selector_diange_page_custom_diange = 0x7f0202df;
    public static final int selector_diange_page_custom_input = 0x7f0202e0;
    public static final int selector_diange_page_diange = 0x7f0202e1;
    public static final int selector_edt_bg = 0x7f0202e2;
    public static final int selector_fans_rank_bg = 0x7f0202e3;
    public static final int selector_gifttype_title = 0x7f0202e4;
    public static final int selector_ingot_bg = 0x7f0202e5;
    public static final int selector_left_item_bg = 0x7f0202e6;
    public static final int selector_live_room_info_ingot_bg = 0x7f0202e7;
    public static final int selector_live_room_more_diange = 0x7f0202e8;
    public static final int selector_live_room_more_fans_rake = 0x7f0202e9;
    public static final int selector_live_room_more_jubao = 0x7f0202ea;
    public static final int selector_live_room_more_person = 0x7f0202eb;
    /**
     * The selector_live_room_ names (0x7f0202e7 to 0x7f0202f0) come before the
     * selector_living_room_ ones (0x7f0202f1 to 0x7f0202fb), because 'e' sorts ahead of 'i' after
     * 'liv'.
     */
    public static final int selector_live_room_viewer_kick_out = 0x7f0202ec;
    public static final int selector_live_room_viewer_person_info = 0x7f0202ed;
    public static final int selector_live_room_viewer_send_gift = 0x7f0202ee;
    public static final int selector_live_room_viewer_shut_up = 0x7f0202ef;
    public static final int selector_live_room_viewer_talk_to = 0x7f0202f0;
    public static final int selector_living_room_back = 0x7f0202f1;
    public static final int selector_living_room_change_audio_state = 0x7f0202f2;
    public static final int selector_living_room_change_video_state = 0x7f0202f3;
    public static final int selector_living_room_screen_big = 0x7f0202f4;
    public static final int selector_living_room_screen_lock = 0x7f0202f5;
    public static final int selector_living_room_screen_small = 0x7f0202f6;
    public static final int selector_living_room_screen_unlock = 0x7f0202f7;
    public static final int selector_living_room_viewer_left = 0x7f0202f8;
    public static final int selector_living_room_zhubo_info_dingyue = 0x7f0202f9;
    public static final int selector_living_room_zhubo_info_guanzhu = 0x7f0202fa;
    public static final int selector_living_room_zhubo_info_share = 0x7f0202fb;
    public static final int selector_lock_screen_btn_bg = 0x7f0202fc;
    public static final int selector_main_living_pops_normal = 0x7f0202fd;
    public static final int selector_main_living_pops_selected = 0x7f0202fe;
    public static final int selector_main_title_search_btn = 0x7f0202ff;
    public static final int selector_main_title_singin_btn = 0x7f020300;
    public static final int selector_message_is_private = 0x7f020301;
    public static final int selector_pers_file_and_sofa_togglebutton = 0x7f020302;
    public static final int selector_person_info_edit_name = 0x7f020303;
    public static final int selector_person_info_enter_live = 0x7f020304;
    /**
     * selector_play_mode_bg at 0x7f020305 precedes selector_play_mode_check_bg at 0x7f020306,
     * because after mode_ 'b' sorts ahead of 'c'. selector_play_pause_bg follows at 0x7f020307.
     */
    public static final int selector_play_mode_bg = 0x7f020305;
    public static final int selector_play_mode_check_bg = 0x7f020306;
    public static final int selector_play_pause_bg = 0x7f020307;
    public static final int selector_praise_btn_bg = 0x7f020308;
    public static final int selector_report_vedio_btn_bg = 0x7f020309;
    public static final int selector_review_btn_bg = 0x7f02030a;
    public static final int selector_right_item_bg = 0x7f02030b;
    public static final int selector_room_dg_bg = 0x7f02030c;
    /**
     * selector_round_bg, round_bottom_bg and round_top_bg take 0x7f02030d to 0x7f02030f, in the
     * same bg, bottom, top order that the plain round_ names follow.
     */
    public static final int selector_round_bg = 0x7f02030d;
    public static final int selector_round_bottom_bg = 0x7f02030e;
    public static final int selector_round_top_bg = 0x7f02030f;
    public static final int selector_send_msg_bg = 0x7f020310;
    public static final int selector_send_trend_face_btn = 0x7f020311;
    public static final int selector_send_trend_photo_btn = 0x7f020312;
    public static final int selector_setting_bnt = 0x7f020313;
    public static final int selector_setting_btn_bg = 0x7f020314;
    public static final int selector_share_btn_bg = 0x7f020315;
    public static final int selector_share_vedio_btn_bg = 0x7f020316;
    /**
     * selector_sofa_bg at 0x7f020317 comes before selector_sofa_btn_bg at 0x7f020318, because 'bg'
     * and 'bt' part at 'g' against 't'.
     */
    public static final int selector_sofa_bg = 0x7f020317;
    public static final int selector_sofa_btn_bg = 0x7f020318;
    public static final int selector_square_left_right_bg = 0x7f020319;
    public static final int selector_tab = 0x7f02031a;
    public static final int selector_third_login_qq_btn = 0x7f02031b;
    public static final int selector_third_login_weibo_btn = 0x7f02031c;
    public static final int selector_third_login_weixin_btn = 0x7f02031d;
    public static final int selector_update_btn_bg = 0x7f02031e;
    public static final int selector_video_item_comment = 0x7f02031f;
    public static final int selector_video_play_pause_big_bg = 0x7f020320;
    public static final int selector_video_tolandscape = 0x7f020321;
    public static final int selector_video_toportrait = 0x7f020322;
    public static final int selector_vip_common_btn = 0x7f020323;
    public static final int selector_vip_super_btn = 0x7f020324;
    public static final int send_trend_face_btn_normal = 0x7f020325;
    public static final int send_trend_face_btn_press = 0x7f020326;
    public static final int send_trend_phot_btn_normal = 0x7f020327;
    public static final int send_trend_phot_btn_press = 0x7f020328;
    /**
     * The setting_ run covers 0x7f020329 to 0x7f020332, ten values. setting_btn_normal and _press
     * (0x7f02032a, 0x7f02032b) sit between setting_about_soft and setting_change_pwd because 'b'
     * falls between 'a' and 'c'.
     */
    public static final int setting_about_soft = 0x7f020329;
    public static final int setting_btn_normal = 0x7f02032a;
    public static final int setting_btn_press = 0x7f02032b;
    public static final int setting_change_pwd = 0x7f02032c;
    public static final int setting_check_update = 0x7f02032d;
    public static final int setting_feedbook = 0x7f02032e;
    public static final int setting_ic_new = 0x7f02032f;
    public static final int setting_item_bg = 0x7f020330;
    public static final int setting_item_normal = 0x7f020331;
    public static final int setting_item_press = 0x7f020332;
    public static final int shadow = 0x7f020333;
    /**
     * shape at 0x7f020334 heads the twelve shape_ names at 0x7f020335 to 0x7f020340 as their
     * common prefix. share_vp_back follows at 0x7f020341 because 'p' sorts before 'r' at the
     * fourth character.
     */
    public static final int shape = 0x7f020334;
    public static final int shape_anchor_bottom_bg = 0x7f020335;
    public static final int shape_buy_adv_vip_bg = 0x7f020336;
    public static final int shape_buy_adv_vip_bg_press = 0x7f020337;
    public static final int shape_buy_normal_vip_bg = 0x7f020338;
    public static final int shape_buy_normal_vip_bg_press = 0x7f020339;
    public static final int shape_gift_item_select = 0x7f02033a;
    public static final int shape_gift_item_unselect = 0x7f02033b;
    public static final int shape_living_pop_handle_bg = 0x7f02033c;
    public static final int shape_living_room_bg01 = 0x7f02033d;
    public static final int shape_main_list_grid_list_item_1_bg = 0x7f02033e;
    public static final int shape_private_msg_promt_dot = 0x7f02033f;
    public static final int shape_togglebutton_select = 0x7f020340;
    public static final int share_vp_back = 0x7f020341;
    public static final int showleft_selector = 0x7f020342;
    /**
     * sign_in_sure_btn, _n and _p take 0x7f020343 to 0x7f020345, ahead of
     * singin_calendar_already_singin at 0x7f020346, since 'sign' and 'sing' part at 'g' against
     * 'n'.
     */
    public static final int sign_in_sure_btn = 0x7f020343;
    public static final int sign_in_sure_n = 0x7f020344;
    public static final int sign_in_sure_p = 0x7f020345;
    public static final int singin_calendar_already_singin = 0x7f020346;
    public static final int singin_calendar_today = 0x7f020347;
    /**
     * small_seekbar_background, _progress and _secondaryprogress take 0x7f020348 to 0x7f02034a in
     * b, p, s order.
     */
    public static final int small_seekbar_background = 0x7f020348;
    public static final int small_seekbar_progress = 0x7f020349;
    public static final int small_seekbar_secondaryprogress = 0x7f02034a;
    public static final int song_no_selected = 0x7f02034b;
    public static final int song_selected = 0x7f02034c;
    public static final int square_bg = 0x7f02034d;
    public static final int square_bg_press = 0x7f02034e;
    /**
     * Opens the ssdk_ run, 0x7f02034f through 0x7f0203e5, 151 values, the largest prefix block in
     * the file. Three names sort before the ssdk_oks_ entries (0x7f02034f to 0x7f020351) and
     * ssdk_title_div at 0x7f0203e5 sorts after them, since 'a', 'b' and 'l' precede 'o' and 't'
     * follows it. The ssdk_oks_ names thus fill 0x7f020352 to 0x7f0203e4, 147 values.
     */
    public static final int ssdk_auth_title_back = 0x7f02034f;
    public static final int ssdk_back_arr = 0x7f020350;
    public static final int ssdk_logo = 0x7f020351;
    public static final int ssdk_oks_auth_follow_cb_chd = 0x7f020352;
    public static final int ssdk_oks_auth_follow_cb_unc = 0x7f020353;
    public static final int ssdk_oks_auth_title_back = 0x7f020354;
    /**
     * ssdk_oks_blue_point at 0x7f020355 and ssdk_oks_light_blue_point at 0x7f020359 are four
     * apart, because their first differing character is 'b' against 'l', not their shared tail.
     */
    public static final int ssdk_oks_blue_point = 0x7f020355;
    public static final int ssdk_oks_btn_back_nor = 0x7f020356;
    public static final int ssdk_oks_edittext_back = 0x7f020357;
    public static final int ssdk_oks_img_cancel = 0x7f020358;
    public static final int ssdk_oks_light_blue_point = 0x7f020359;
    /**
     * The ssdk_oks_logo_ names fill 0x7f02035a to 0x7f020381, forty values, from alipay to youdao.
     * Each has a single entry here, so they step by one, unlike the skyblue logos below, which
     * come in pairs.
     */
    public static final int ssdk_oks_logo_alipay = 0x7f02035a;
    public static final int ssdk_oks_logo_bluetooth = 0x7f02035b;
    public static final int ssdk_oks_logo_douban = 0x7f02035c;
    public static final int ssdk_oks_logo_dropbox = 0x7f02035d;
    public static final int ssdk_oks_logo_email = 0x7f02035e;
    public static final int ssdk_oks_logo_evernote = 0x7f02035f;
    public static final int ssdk_oks_logo_facebook = 0x7f020360;
    public static final int ssdk_oks_logo_facebookmessenger = 0x7f020361;
    public static final int ssdk_oks_logo_flickr = 0x7f020362;
    public static final int ssdk_oks_logo_foursquare = 0x7f020363;
    public static final int ssdk_oks_logo_googleplus = 0x7f020364;
    public static final int ssdk_oks_logo_instagram = 0x7f020365;
    public static final int ssdk_oks_logo_instapaper = 0x7f020366;
    public static final int ssdk_oks_logo_kaixin = 0x7f020367;
    public static final int ssdk_oks_logo_kakaostory = 0x7f020368;
    public static final int ssdk_oks_logo_kakaotalk = 0x7f020369;
    public static final int ssdk_oks_logo_laiwang = 0x7f02036a;
    public static final int ssdk_oks_logo_laiwangmoments = 0x7f02036b;
    public static final int ssdk_oks_logo_line = 0x7f02036c;
    public static final int ssdk_oks_logo_linkedin = 0x7f02036d;
    public static final int ssdk_oks_logo_mingdao = 0x7f02036e;
    public static final int ssdk_oks_logo_pinterest = 0x7f02036f;
    public static final int ssdk_oks_logo_pocket = 0x7f020370;
    public static final int ssdk_oks_logo_qq = 0x7f020371;
    public static final int ssdk_oks_logo_qzone = 0x7f020372;
    public static final int ssdk_oks_logo_renren = 0x7f020373;
    public static final int ssdk_oks_logo_shortmessage = 0x7f020374;
    public static final int ssdk_oks_logo_sinaweibo = 0x7f020375;
    public static final int ssdk_oks_logo_sohusuishenkan = 0x7f020376;
    public static final int ssdk_oks_logo_tencentweibo = 0x7f020377;
    public static final int ssdk_oks_logo_tumblr = 0x7f020378;
    public static final int ssdk_oks_logo_twitter = 0x7f020379;
    public static final int ssdk_oks_logo_vkontakte = 0x7f02037a;
    public static final int ssdk_oks_logo_wechat = 0x7f02037b;
    public static final int ssdk_oks_logo_wechatfavorite = 0x7f02037c;
    public static final int ssdk_oks_logo_wechatmoments = 0x7f02037d;
    public static final int ssdk_oks_logo_whatsapp = 0x7f02037e;
    public static final int ssdk_oks_logo_yixin = 0x7f02037f;
    public static final int ssdk_oks_logo_yixinmoments = 0x7f020380;
    public static final int ssdk_oks_logo_youdao = 0x7f020381;
    public static final int ssdk_oks_pin = 0x7f020382;
    public static final int ssdk_oks_ptr_ptr = 0x7f020383;
    public static final int ssdk_oks_shake_to_share_back = 0x7f020384;
    public static final int ssdk_oks_skyblue_actionbar_back_btn = 0x7f020385;
    public static final int ssdk_oks_skyblue_actionbar_ok_btn = 0x7f020386;
    public static final int ssdk_oks_skyblue_editpage_bg = 0x7f020387;
    public static final int ssdk_oks_skyblue_editpage_close = 0x7f020388;
    public static final int ssdk_oks_skyblue_editpage_divider = 0x7f020389;
    public static final int ssdk_oks_skyblue_editpage_image_bg = 0x7f02038a;
    public static final int ssdk_oks_skyblue_editpage_image_remove = 0x7f02038b;
    /**
     * From here to ssdk_oks_skyblue_logo_youdao_checked at 0x7f0203df, the 84 values form 42
     * pairs, each plain name followed at once by its _checked twin, which it prefixes. The k-th
     * plain name, counting from 0, is 0x7f02038c + 2k, and its twin is one more. For k = 1,
     * baidutieba is 0x7f02038e and baidutieba_checked is 0x7f02038f.
     */
    public static final int ssdk_oks_skyblue_logo_alipayshare = 0x7f02038c;
    public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 0x7f02038d;
    public static final int ssdk_oks_skyblue_logo_baidutieba = 0x7f02038e;
    public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 0x7f02038f;
    public static final int ssdk_oks_skyblue_logo_bluetooth = 0x7f020390;
    public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 0x7f020391;
    public static final int ssdk_oks_skyblue_logo_douban = 0x7f020392;
    public static final int ssdk_oks_skyblue_logo_douban_checked = 0x7f020393;
    public static final int ssdk_oks_skyblue_logo_dropbox = 0x7f020394;
    public static final int ssdk_oks_skyblue_logo_dropbox_checked = 0x7f020395;
    public static final int ssdk_oks_skyblue_logo_email = 0x7f020396;
    public static final int ssdk_oks_skyblue_logo_email_checked = 0x7f020397;
    public static final int ssdk_oks_skyblue_logo_evernote = 0x7f020398;
    public static final int ssdk_oks_skyblue_logo_evernote_checked = 0x7f020399;
    public static final int ssdk_oks_skyblue_logo_facebook = 0x7f02039a;
    public static final int ssdk_oks_skyblue_logo_facebook_checked = 0x7f02039b;
    /**
     * ssdk_oks_skyblue_logo_facebookmessenger at 0x7f02039c comes after facebook_checked at
     * 0x7f02039b, not directly after facebook, because '_' (0x5f) sorts ahead of 'm'. The same
     * rule puts wechat_checked before wechatfavorite and yixin_checked before yixinmoments.
     */
    public static final int ssdk_oks_skyblue_logo_facebookmessenger = 0x7f02039c;
    public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 0x7f02039d;
    public static final int ssdk_oks_skyblue_logo_flickr = 0x7f02039e;
    public static final int ssdk_oks_skyblue_logo_flickr_checked = 0x7f02039f;
    public static final int ssdk_oks_skyblue_logo_foursquare = 0x7f0203a0;
    public static final int ssdk_oks_skyblue_logo_foursquare_checked = 0x7f0203a1;
    public static final int ssdk_oks_skyblue_logo_googleplus = 0x7f0203a2;
    public static final int ssdk_oks_skyblue_logo_googleplus_checked = 0x7f0203a3;
    public static final int ssdk_oks_skyblue_logo_instagram = 0x7f0203a4;
    public static final int ssdk_oks_skyblue_logo_instagram_checked = 0x7f0203a5;
    public static final int ssdk_oks_skyblue_logo_instapaper = 0x7f0203a6;
    public static final int ssdk_oks_skyblue_logo_instapaper_checked = 0x7f0203a7;
    public static final int ssdk_oks_skyblue_logo_kaixin = 0x7f0203a8;
    public static final int ssdk_oks_skyblue_logo_kaixin_checked = 0x7f0203a9;
    public static final int ssdk_oks_skyblue_logo_kakaostory = 0x7f0203aa;
    public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 0x7f0203ab;
    public static final int ssdk_oks_skyblue_logo_kakaotalk = 0x7f0203ac;
    public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 0x7f0203ad;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments = 0x7f0203ae;
    public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 0x7f0203af;
    public static final int ssdk_oks_skyblue_logo_line = 0x7f0203b0;
    public static final int ssdk_oks_skyblue_logo_line_checked = 0x7f0203b1;
    public static final int ssdk_oks_skyblue_logo_linkedin = 0x7f0203b2;
    public static final int ssdk_oks_skyblue_logo_linkedin_checked = 0x7f0203b3;
    public static final int ssdk_oks_skyblue_logo_mingdao = 0x7f0203b4;
    public static final int ssdk_oks_skyblue_logo_mingdao_checked = 0x7f0203b5;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 0x7f0203b6;
    public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 0x7f0203b7;
    public static final int ssdk_oks_skyblue_logo_pinterest = 0x7f0203b8;
    public static final int ssdk_oks_skyblue_logo_pinterest_checked = 0x7f0203b9;
    public static final int ssdk_oks_skyblue_logo_pocket = 0x7f0203ba;
    public static final int ssdk_oks_skyblue_logo_pocket_checked = 0x7f0203bb;
    public static final int ssdk_oks_skyblue_logo_qq = 0x7f0203bc;
    public static final int ssdk_oks_skyblue_logo_qq_checked = 0x7f0203bd;
    public static final int ssdk_oks_skyblue_logo_qzone = 0x7f0203be;
    public static final int ssdk_oks_skyblue_logo_qzone_checked = 0x7f0203bf;
    public static final int ssdk_oks_skyblue_logo_renren = 0x7f0203c0;
    public static final int ssdk_oks_skyblue_logo_renren_checked = 0x7f0203c1;
    public static final int ssdk_oks_skyblue_logo_shortmessage = 0x7f0203c2;
    public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 0x7f0203c3;
    public static final int ssdk_oks_skyblue_logo_sinaweibo = 0x7f0203c4;
    public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 0x7f0203c5;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog = 0x7f0203c6;
    public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 0x7f0203c7;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 0x7f0203c8;
    public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 0x7f0203c9;
    public static final int ssdk_oks_skyblue_logo_tencentweibo = 0x7f0203ca;
    public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 0x7f0203cb;
    public static final int ssdk_oks_skyblue_logo_tumblr = 0x7f0203cc;
    public static final int ssdk_oks_skyblue_logo_tumblr_checked = 0x7f0203cd;
    public static final int ssdk_oks_skyblue_logo_twitter = 0x7f0203ce;
    public static final int ssdk_oks_skyblue_logo_twitter_checked = 0x7f0203cf;
    public static final int ssdk_oks_skyblue_logo_vkontakte = 0x7f0203d0;
    public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 0x7f0203d1;
    public static final int ssdk_oks_skyblue_logo_wechat = 0x7f0203d2;
    public static final int ssdk_oks_skyblue_logo_wechat_checked = 0x7f0203d3;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite = 0x7f0203d4;
    public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 0x7f0203d5;
    public static final int ssdk_oks_skyblue_logo_wechatmoments = 0x7f0203d6;
    public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 0x7f0203d7;
    public static final int ssdk_oks_skyblue_logo_whatsapp = 0x7f0203d8;
    public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 0x7f0203d9;
    public static final int ssdk_oks_skyblue_logo_yixin = 0x7f0203da;
    public static final int ssdk_oks_skyblue_logo_yixin_checked = 0x7f0203db;
    public static final int ssdk_oks_skyblue_logo_yixinmoments = 0x7f0203dc;
    public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 0x7f0203dd;
    public static final int ssdk_oks_skyblue_logo_youdao = 0x7f0203de;
    public static final int ssdk_oks_skyblue_logo_youdao_checked = 0x7f0203df;
    /**
     * ssdk_oks_skyblue_platform_checked at 0x7f0203e0 is followed by its _disabled form at
     * 0x7f0203e1, by the prefix rule.
     */
    public static final int ssdk_oks_skyblue_platform_checked = 0x7f0203e0;
    public static final int ssdk_oks_skyblue_platform_checked_disabled = 0x7f0203e1;
    public static final int ssdk_oks_title_back = 0x7f0203e2;
    public static final int ssdk_oks_title_shadow = 0x7f0203e3;
    public static final int ssdk_oks_yaoyiyao = 0x7f0203e4;
    public static final int ssdk_title_div = 0x7f0203e5;
    /**
     * star at 0x7f0203e6 precedes super_vip_icon at 0x7f0203e7, since 't' sorts before 'u'. test
     * at 0x7f0203e8 comes before textbox at 0x7f0203e9, since 's' sorts before 'x'.
     */
    public static final int star = 0x7f0203e6;
    public static final int super_vip_icon = 0x7f0203e7;
    public static final int test = 0x7f0203e8;
    public static final int textbox = 0x7f0203e9;
    public static final int textbox_over = 0x7f0203ea;
    /**
     * title_back at 0x7f0203eb and title_shadow at 0x7f0203ec share their tails with
     * ssdk_oks_title_back and ssdk_oks_title_shadow (0x7f0203e2, 0x7f0203e3). The matching pairs
     * sit nine values apart here, but that distance comes only from the names sorted between them.
     */
    public static final int title_back = 0x7f0203eb;
    public static final int title_shadow = 0x7f0203ec;
    public static final int trend_info_content_bg = 0x7f0203ed;
    /**
     * Opens the umeng_socialize_ run, 0x7f0203ee through 0x7f02043b, 78 values. Several stems come
     * in threes: a bare name, then _normal, then _selected or _pressed. The bare name prefixes the
     * others, and 'n' sorts ahead of 'p' and 's'. action_back is 0x7f0203ee, action_back_normal
     * 0x7f0203ef and action_back_selected 0x7f0203f0.
     */
    public static final int umeng_socialize_action_back = 0x7f0203ee;
    public static final int umeng_socialize_action_back_normal = 0x7f0203ef;
    public static final int umeng_socialize_action_back_selected = 0x7f0203f0;
    public static final int umeng_socialize_at_button = 0x7f0203f1;
    public static final int umeng_socialize_at_normal = 0x7f0203f2;
    public static final int umeng_socialize_at_selected = 0x7f0203f3;
    public static final int umeng_socialize_bind_bg = 0x7f0203f4;
    /**
     * The button_ stems order blue, grey, grey_blue, login and its two states, red, red_blue,
     * white, white_blue, from 0x7f0203f5 to 0x7f0203fe. Each colour precedes its _blue form, which
     * it prefixes.
     */
    public static final int umeng_socialize_button_blue = 0x7f0203f5;
    public static final int umeng_socialize_button_grey = 0x7f0203f6;
    public static final int umeng_socialize_button_grey_blue = 0x7f0203f7;
    public static final int umeng_socialize_button_login = 0x7f0203f8;
    public static final int umeng_socialize_button_login_normal = 0x7f0203f9;
    public static final int umeng_socialize_button_login_pressed = 0x7f0203fa;
    public static final int umeng_socialize_button_red = 0x7f0203fb;
    public static final int umeng_socialize_button_red_blue = 0x7f0203fc;
    public static final int umeng_socialize_button_white = 0x7f0203fd;
    public static final int umeng_socialize_button_white_blue = 0x7f0203fe;
    public static final int umeng_socialize_default_avatar = 0x7f0203ff;
    /**
     * umeng_socialize_douban_off at 0x7f020400 precedes douban_on at 0x7f020401 because, after
     * 'o', 'f' sorts ahead of 'n'. The same off-then-on order with a step of one holds for the
     * location, qq, qzone, renren, sina and tx pairs. For example, qq_off is 0x7f020412 and qq_on
     * is 0x7f020413.
     */
    public static final int umeng_socialize_douban_off = 0x7f020400;
    public static final int umeng_socialize_douban_on = 0x7f020401;
    public static final int umeng_socialize_facebook = 0x7f020402;
    public static final int umeng_socialize_fetch_image = 0x7f020403;
    /**
     * follow_check at 0x7f020404 precedes follow_off and follow_on (0x7f020405, 0x7f020406),
     * because 'c' sorts ahead of 'o'. oauth_check at 0x7f02040f heads its own _off and _on forms
     * by the prefix rule.
     */
    public static final int umeng_socialize_follow_check = 0x7f020404;
    public static final int umeng_socialize_follow_off = 0x7f020405;
    public static final int umeng_socialize_follow_on = 0x7f020406;
    public static final int umeng_socialize_google = 0x7f020407;
    public static final int umeng_socialize_light_bar_bg = 0x7f020408;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f020409;
    public static final int umeng_socialize_location_ic = 0x7f02040a;
    public static final int umeng_socialize_location_off = 0x7f02040b;
    public static final int umeng_socialize_location_on = 0x7f02040c;
    public static final int umeng_socialize_nav_bar_bg = 0x7f02040d;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02040e;
    public static final int umeng_socialize_oauth_check = 0x7f02040f;
    public static final int umeng_socialize_oauth_check_off = 0x7f020410;
    public static final int umeng_socialize_oauth_check_on = 0x7f020411;
    public static final int umeng_socialize_qq_off = 0x7f020412;
    public static final int umeng_socialize_qq_on = 0x7f020413;
    public static final int umeng_socialize_qzone_off = 0x7f020414;
    public static final int umeng_socialize_qzone_on = 0x7f020415;
    public static final int umeng_socialize_refersh = 0x7f020416;
    public static final int umeng_socialize_renren_off = 0x7f020417;
    public static final int umeng_socialize_renren_on = 0x7f020418;
    public static final int umeng_socialize_search_icon = 0x7f020419;
    public static final int umeng_socialize_shape_solid_black = 0x7f02041a;
    public static final int umeng_socialize_shape_solid_grey = 0x7f02041b;
    /**
     * The share_ names music, pic, to_button, transparent_corner and video (0x7f02041c to
     * 0x7f020420) come before shareboard_item_background at 0x7f020421, since '_' sorts ahead of
     * 'b' after 'share'.
     */
    public static final int umeng_socialize_share_music = 0x7f02041c;
    public static final int umeng_socialize_share_pic = 0x7f02041d;
    public static final int umeng_socialize_share_to_button = 0x7f02041e;
    public static final int umeng_socialize_share_transparent_corner = 0x7f02041f;
    public static final int umeng_socialize_share_video = 0x7f020420;
    public static final int umeng_socialize_shareboard_item_background = 0x7f020421;
    public static final int umeng_socialize_sidebar_normal = 0x7f020422;
    public static final int umeng_socialize_sidebar_selected = 0x7f020423;
    public static final int umeng_socialize_sidebar_selector = 0x7f020424;
    public static final int umeng_socialize_sina_off = 0x7f020425;
    public static final int umeng_socialize_sina_on = 0x7f020426;
    /**
     * title_back_bt and title_right_bt each head a normal/selected pair: back takes 0x7f020427 to
     * 0x7f020429 and right takes 0x7f02042a to 0x7f02042c, in the same bare, normal, selected
     * order.
     */
    public static final int umeng_socialize_title_back_bt = 0x7f020427;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f020428;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f020429;
    public static final int umeng_socialize_title_right_bt = 0x7f02042a;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f02042b;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f02042c;
    /**
     * title_tab_button_left and _right (0x7f02042d, 0x7f02042e) come before the tab_left_ and
     * tab_right_ pairs at 0x7f02042f to 0x7f020432, since after tab_ 'b' sorts ahead of 'l' and
     * 'r'.
     */
    public static final int umeng_socialize_title_tab_button_left = 0x7f02042d;
    public static final int umeng_socialize_title_tab_button_right = 0x7f02042e;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f02042f;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f020430;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f020431;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f020432;
    public static final int umeng_socialize_twitter = 0x7f020433;
    public static final int umeng_socialize_tx_off = 0x7f020434;
    public static final int umeng_socialize_tx_on = 0x7f020435;
    /**
     * wechat at 0x7f020436 and wechat_gray at 0x7f020437 precede window_shadow_pad at 0x7f020438
     * and wxcircle at 0x7f020439, since 'we' sorts before 'wi' and 'wi' before 'wx'.
     */
    public static final int umeng_socialize_wechat = 0x7f020436;
    public static final int umeng_socialize_wechat_gray = 0x7f020437;
    public static final int umeng_socialize_window_shadow_pad = 0x7f020438;
    public static final int umeng_socialize_wxcircle = 0x7f020439;
    public static final int umeng_socialize_wxcircle_gray = 0x7f02043a;
    public static final int umeng_socialize_x_button = 0x7f02043b;
    /**
     * update_progress at 0x7f02043c precedes user_back at 0x7f02043d because 'p' sorts before 's'
     * at the second character.
     */
    public static final int update_progress = 0x7f02043c;
    public static final int user_back = 0x7f02043d;
    public static final int user_default_avatar = 0x7f02043e;
    public static final int user_default_icon = 0x7f02043f;
    public static final int user_ic_guanzhu = 0x7f020440;
    public static final int user_ic_help = 0x7f020441;
    public static final int user_ic_pay = 0x7f020442;
    public static final int user_ic_search = 0x7f020443;
    public static final int user_ic_setting = 0x7f020444;
    public static final int user_ic_setting_press = 0x7f020445;
    public static final int user_ic_shoucang = 0x7f020446;
    public static final int v = 0x7f020447;
    /**
     * video_comment_normal at 0x7f020448 comes right after v at 0x7f020447, since a shorter name
     * that is a prefix sorts first. video_comment_ and video_item_comment_ are separate stems, at
     * 0x7f020448 and 0x7f020449 against 0x7f02044a and 0x7f02044b.
     */
    public static final int video_comment_normal = 0x7f020448;
    public static final int video_comment_press = 0x7f020449;
    public static final int video_item_comment_normal = 0x7f02044a;
    public static final int video_item_comment_press = 0x7f02044b;
    public static final int video_report_normal = 0x7f02044c;
    public static final int video_report_press = 0x7f02044d;
    /**
     * video_share_normal, _press and _selected take 0x7f02044e to 0x7f020450 in n, p, s order, so
     * press is normal plus one and selected is normal plus two.
     */
    public static final int video_share_normal = 0x7f02044e;
    public static final int video_share_press = 0x7f02044f;
    public static final int video_share_selected = 0x7f020450;
    public static final int video_zhan_normal = 0x7f020451;
    /**
     * violet_gift_icon at 0x7f020452 follows every video_ name because 'vid' sorts ahead of 'vio'.
     * The vip_ entries after it start at 0x7f020453, since 'vio' sorts ahead of 'vip'.
     */
    public static final int violet_gift_icon = 0x7f020452;
    public static final int vip_common_btn_normal = 0x7f020453;
    public static final int vip_common_btn_press = 0x7f020454;
    public static final int vip_super_btn_normal = 0x7f020455;
    public static final int vip_super_btn_press = 0x7f020456;
    /**
     * volumn_bg, volumn_front and volumn_primary take 0x7f020457 to 0x7f020459 in b, f, p order.
     */
    public static final int volumn_bg = 0x7f020457;
    public static final int volumn_front = 0x7f020458;
    public static final int volumn_primary = 0x7f020459;
    public static final int wall_defult_icon = 0x7f02045a;
    public static final int weixing_btn_normal = 0x7f02045b;
    public static final int weixing_btn_pressed = 0x7f02045c;
    public static final int white_point = 0x7f02045d;
    public static final int winnower = 0x7f02045e;
    /**
     * xml_audio_layout_bg at 0x7f02045f and ic_audio_layout_bg at 0x7f02015a share a tail but sit
     * 773 values apart, each at its own sorted position.
     */
    public static final int xml_audio_layout_bg = 0x7f02045f;
    /**
     * yeepay_onekey at 0x7f020460 precedes the two yp_ names at 0x7f020461 and 0x7f020462, since
     * 'e' sorts before 'p' at the second character. Within yp_progress, 'b' sorts before 't'.
     */
    public static final int yeepay_onekey = 0x7f020460;
    public static final int yp_progressbarstyle = 0x7f020461;
    public static final int yp_progressthumbstyle = 0x7f020462;
    /**
     * Last and highest value. Its low part, 0x463, is 4 × 256 + 6 × 16 + 3 = 1123, and counting
     * from zero that gives the 1124 entries.
     */
    public static final int zuojia_nodata_iv = 0x7f020463;
}
