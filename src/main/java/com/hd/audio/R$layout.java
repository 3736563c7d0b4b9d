/*
 * Maps each layout name to a fixed int identifier held as a compile-time constant, so other
 * classes can refer to a layout by field name instead of by number. The class has no methods and
 * no state beyond these fields. The names run in ascending character-code order, and the values
 * rise by exactly one from 2130903040 to 2130903245, 206 entries in all. Because every field is a
 * static final int initialised with a literal, the Java compiler copies each value into any class
 * that reads it. A changed number here therefore reaches those callers only after they are
 * recompiled.
 */
package com.hd.audio;

/**
 * Holds only constants. In hex the values span 0x7F030000 through 0x7F0300CD, so the upper 16 bits
 * stay 0x7F03 and the lower 16 bits count from 0x0000 to 0x00CD. That keeps every value here apart
 * from the 0x7F0C range of the style class and the 0x7F0D value of the menu class.
 */
public final class R$layout {
    /**
     * The first entry takes the base value 2130903040 (0x7F030000), and each later field is this
     * base plus its zero-based position; for example the fifth field is 2130903040 + 4 =
     * 2130903044.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    /**
     * Ordering is by character code, not by meaning: "activity" sorts after every "action" name
     * because 'v' follows 'o' at the fifth character, so this entry gets 2130903048, right after
     * the action_mode entries.
     */
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    /**
     * This is the first name without the abs__ prefix. The 21 abs__ entries occupy 2130903040 to
     * 2130903060, so this one is 2130903040 + 21 = 2130903061.
     */
    public static final int ac_image_grid = 2130903061;
    /**
     * The activity_ entries run from here through 2130903095, 34 consecutive values. Subtracting
     * 2130903062 from any of them gives its position within that group, from 0 for this entry to
     * 33 for activity_zuojia.
     */
    public static final int activity_about = 2130903062;
    public static final int activity_add_trend = 2130903063;
    public static final int activity_album = 2130903064;
    public static final int activity_anchor_column = 2130903065;
    public static final int activity_aristocrat = 2130903066;
    public static final int activity_attention = 2130903067;
    public static final int activity_comment = 2130903068;
    public static final int activity_disclaimer = 2130903069;
    public static final int activity_guide = 2130903070;
    public static final int activity_help = 2130903071;
    public static final int activity_history = 2130903072;
    public static final int activity_hot_activity = 2130903073;
    public static final int activity_location = 2130903074;
    public static final int activity_login = 2130903075;
    public static final int activity_main = 2130903076;
    public static final int activity_mall = 2130903077;
    public static final int activity_order = 2130903078;
    public static final int activity_orgaudio = 2130903079;
    public static final int activity_orgtrend = 2130903080;
    public static final int activity_orgvedio = 2130903081;
    public static final int activity_pageview_common = 2130903082;
    public static final int activity_person_info = 2130903083;
    /**
     * A name that extends another name sorts directly after it, so activity_person_info is
     * 2130903083 and this longer name takes the next value, 2130903084.
     */
    public static final int activity_person_info_new = 2130903084;
    public static final int activity_photo = 2130903085;
    public static final int activity_ranking = 2130903086;
    public static final int activity_rating = 2130903087;
    public static final int activity_register = 2130903088;
    public static final int activity_search = 2130903089;
    public static final int activity_setting = 2130903090;
    public static final int activity_singin = 2130903091;
    public static final int activity_splash = 2130903092;
    public static final int activity_trend = 2130903093;
    public static final int activity_wechat_pay_result = 2130903094;
    public static final int activity_zuojia = 2130903095;
    public static final int anchor_info_and_sofa = 2130903096;
    public static final int app_download_notification = 2130903097;
    public static final int app_head = 2130903098;
    public static final int classify = 2130903099;
    public static final int cliving = 2130903100;
    public static final int common_list = 2130903101;
    public static final int common_loading_dialog = 2130903102;
    public static final int confirm_dialog = 2130903103;
    public static final int confirm_edt_dialog = 2130903104;
    public static final int custom_board = 2130903105;
    public static final int fans_rank = 2130903106;
    public static final int fragment_list = 2130903107;
    public static final int fragment_two = 2130903108;
    public static final int getui_notification = 2130903109;
    public static final int increment_popup_dialog = 2130903110;
    public static final int item_list_anchor = 2130903111;
    /**
     * lay1 to lay4 take 2130903112 to 2130903115. They sort before layout_activity_images because,
     * at the fourth character, the digit '1' (0x31) has a lower code than 'o' (0x6F).
     */
    public static final int lay1 = 2130903112;
    public static final int lay2 = 2130903113;
    public static final int lay3 = 2130903114;
    public static final int lay4 = 2130903115;
    /**
     * The layout_ entries form the largest block in the class: 58 consecutive values from
     * 2130903116 through 2130903173, followed directly by the left_menu_ names.
     */
    public static final int layout_activity_images = 2130903116;
    public static final int layout_album_list_item = 2130903117;
    public static final int layout_already_demand_song = 2130903118;
    public static final int layout_already_demand_song_item = 2130903119;
    public static final int layout_anchor_hall_photo_recommend = 2130903120;
    public static final int layout_anchor_trend_item = 2130903121;
    public static final int layout_aristorat_item = 2130903122;
    public static final int layout_buy_vip = 2130903123;
    public static final int layout_chat_message_item = 2130903124;
    public static final int layout_choose_photo = 2130903125;
    public static final int layout_choose_report_content = 2130903126;
    public static final int layout_classify = 2130903127;
    public static final int layout_column_title = 2130903128;
    public static final int layout_demand_song = 2130903129;
    public static final int layout_demand_song_item = 2130903130;
    public static final int layout_face = 2130903131;
    public static final int layout_face_item = 2130903132;
    public static final int layout_fans_rank_item = 2130903133;
    public static final int layout_gfit_item = 2130903134;
    public static final int layout_gfit_panel = 2130903135;
    public static final int layout_gfit_store = 2130903136;
    /**
     * Character order decides positions even among similar names. layout_gfit_store is 2130903136,
     * and this entry follows at 2130903137 because 'f' precedes 'i' at the ninth character.
     */
    public static final int layout_gif_anim = 2130903137;
    public static final int layout_gift = 2130903138;
    public static final int layout_gift_handle_pop = 2130903139;
    public static final int layout_gift_textview = 2130903140;
    public static final int layout_history_item = 2130903141;
    public static final int layout_hot_activity_item = 2130903142;
    public static final int layout_input_card_info = 2130903143;
    public static final int layout_living_popwind = 2130903144;
    public static final int layout_living_room_title = 2130903145;
    public static final int layout_main_def_feature = 2130903146;
    public static final int layout_main_def_find = 2130903147;
    public static final int layout_main_def_living = 2130903148;
    public static final int layout_main_def_living_navi_item = 2130903149;
    public static final int layout_main_def_mine = 2130903150;
    public static final int layout_main_living_pops = 2130903151;
    public static final int layout_main_living_pops_item = 2130903152;
    public static final int layout_mode_film = 2130903153;
    public static final int layout_my_zuojia_item = 2130903154;
    public static final int layout_person_file = 2130903155;
    public static final int layout_photo = 2130903156;
    public static final int layout_photo_delete = 2130903157;
    public static final int layout_photo_item = 2130903158;
    public static final int layout_photo_select = 2130903159;
    public static final int layout_pop_item = 2130903160;
    public static final int layout_popwind = 2130903161;
    public static final int layout_recommend_yuanchuang = 2130903162;
    public static final int layout_review_item = 2130903163;
    public static final int layout_ride_item = 2130903164;
    public static final int layout_room_item = 2130903165;
    public static final int layout_sign_in = 2130903166;
    public static final int layout_sign_in_item = 2130903167;
    public static final int layout_sign_in_item_child = 2130903168;
    public static final int layout_singin_calendar_item = 2130903169;
    public static final int layout_song_item = 2130903170;
    public static final int layout_take_sofa_handle = 2130903171;
    public static final int layout_viewer_item = 2130903172;
    public static final int layout_vip = 2130903173;
    /**
     * The ten left_menu_ entries occupy 2130903174 through 2130903183. They sit before
     * line_textview because 'e' sorts before 'i' at the second character.
     */
    public static final int left_menu_artist = 2130903174;
    public static final int left_menu_classify = 2130903175;
    public static final int left_menu_index = 2130903176;
    public static final int left_menu_live = 2130903177;
    public static final int left_menu_mall = 2130903178;
    public static final int left_menu_model = 2130903179;
    public static final int left_menu_movie = 2130903180;
    public static final int left_menu_ranking = 2130903181;
    public static final int left_menu_rating = 2130903182;
    public static final int left_menu_recharge = 2130903183;
    public static final int line_textview = 2130903184;
    public static final int listview_foot = 2130903185;
    public static final int listview_head = 2130903186;
    public static final int listview_item = 2130903187;
    public static final int live_room_gift_pop_navi_item = 2130903188;
    public static final int live_room_viewer_fooder_text = 2130903189;
    public static final int location_item = 2130903190;
    /**
     * main1 is 2130903191 and precedes main_activity because, at the fifth character, '1' (0x31)
     * is below '_' (0x5F).
     */
    public static final int main1 = 2130903191;
    public static final int main_activity = 2130903192;
    public static final int main_left_fragment = 2130903193;
    public static final int main_left_layout = 2130903194;
    public static final int main_list_grid_item_1 = 2130903195;
    public static final int main_list_grid_item_2 = 2130903196;
    public static final int main_right_layout = 2130903197;
    public static final int main_rigth_fragment = 2130903198;
    public static final int main_title = 2130903199;
    public static final int more_feedback = 2130903200;
    public static final int need_this_for_maven = 2130903201;
    public static final int notification = 2130903202;
    public static final int notification_inc = 2130903203;
    public static final int pager_chat_message = 2130903204;
    public static final int pager_living_more = 2130903205;
    public static final int pager_living_today_raking = 2130903206;
    public static final int pager_living_viewer = 2130903207;
    public static final int pay_choose = 2130903208;
    public static final int pay_web = 2130903209;
    public static final int photo_layout = 2130903210;
    public static final int pull_to_refresh_header_horizontal = 2130903211;
    public static final int pull_to_refresh_header_vertical = 2130903212;
    public static final int rating = 2130903213;
    public static final int rich_rank = 2130903214;
    public static final int setting_pwd = 2130903215;
    public static final int sex_select_view = 2130903216;
    public static final int sex_select_window = 2130903217;
    public static final int sherlock_spinner_dropdown_item = 2130903218;
    public static final int sherlock_spinner_item = 2130903219;
    public static final int slidingmenumain = 2130903220;
    public static final int tab = 2130903221;
    /**
     * The 20 entries from here through 2130903241 share one prefix and form a contiguous block, so
     * any value from 2130903222 to 2130903241 belongs to one of them.
     */
    public static final int umeng_bak_at_list = 2130903222;
    public static final int umeng_bak_at_list_item = 2130903223;
    public static final int umeng_bak_platform_item_simple = 2130903224;
    public static final int umeng_bak_platform_selector_dialog = 2130903225;
    public static final int umeng_socialize_at_item = 2130903226;
    public static final int umeng_socialize_at_overlay = 2130903227;
    public static final int umeng_socialize_at_view = 2130903228;
    public static final int umeng_socialize_base_alert_dialog = 2130903229;
    public static final int umeng_socialize_base_alert_dialog_button = 2130903230;
    public static final int umeng_socialize_bind_select_dialog = 2130903231;
    public static final int umeng_socialize_composer_header = 2130903232;
    public static final int umeng_socialize_failed_load_page = 2130903233;
    public static final int umeng_socialize_full_alert_dialog = 2130903234;
    public static final int umeng_socialize_full_alert_dialog_item = 2130903235;
    public static final int umeng_socialize_full_curtain = 2130903236;
    public static final int umeng_socialize_oauth_dialog = 2130903237;
    public static final int umeng_socialize_post_share = 2130903238;
    public static final int umeng_socialize_shareboard_item = 2130903239;
    public static final int umeng_socialize_simple_spinner_item = 2130903240;
    public static final int umeng_socialize_titile_bar = 2130903241;
    public static final int update = 2130903242;
    /**
     * v_image_grid sorts before view_dot because, at the second character, '_' (0x5F) is below 'i'
     * (0x69); that gives it 2130903243.
     */
    public static final int v_image_grid = 2130903243;
    public static final int view_dot = 2130903244;
    /**
     * This is the last entry: 2130903040 + 205 = 2130903245, or 0x7F0300CD. The class therefore
     * holds 206 constants, and none of them is above this value.
     */
    public static final int vip_pop = 2130903245;
}
