/*
 * Holds integer identifiers for Android string resources, one public static final int per named
 * string, which code passes to lookups such as Context.getString(int) to fetch the text. The class
 * has no methods and no mutable state, and every value is a compile-time constant, so the Java
 * compiler copies each literal into any class that refers to it rather than reading the field at
 * run time. All 553 values share the upper half 0x7f0b, and their lower half counts up by one from
 * 0x0000 to 0x0228 in declaration order. Names are declared in character-code order, so a name's
 * number depends on the spelling of every other name in the list.
 */
package com.hd.audio;

/**
 * Declared final with only static members, so the class is used purely as a namespace and is never
 * subclassed or instantiated for its data. Each field is a constant expression, which means a
 * caller compiled against one value keeps that literal even if the number here later changes. A
 * caller that is not recompiled would then pass a stale id to a resource lookup and get a
 * different string, or an Android Resources.NotFoundException if no entry has that id.
 */
public final class R$string {
    /**
     * First entry, with lower half 0x0000. Each following line adds exactly one, so an entry's
     * lower half equals its position in the list counted from zero. For example, the line after
     * this one holds 0x0001, and abs__shareactionprovider_share_with_application, twelve lines
     * further on, holds 0x000c, which is 12.
     */
    public static final int abs__action_bar_home_description = 0x7f0b0000;
    public static final int abs__action_bar_up_description = 0x7f0b0001;
    public static final int abs__action_menu_overflow_description = 0x7f0b0002;
    public static final int abs__action_mode_done = 0x7f0b0003;
    public static final int abs__activity_chooser_view_see_all = 0x7f0b0004;
    public static final int abs__activitychooserview_choose_application = 0x7f0b0005;
    public static final int abs__searchview_description_clear = 0x7f0b0006;
    public static final int abs__searchview_description_query = 0x7f0b0007;
    public static final int abs__searchview_description_search = 0x7f0b0008;
    public static final int abs__searchview_description_submit = 0x7f0b0009;
    public static final int abs__searchview_description_voice = 0x7f0b000a;
    public static final int abs__shareactionprovider_share_with = 0x7f0b000b;
    public static final int abs__shareactionprovider_share_with_application = 0x7f0b000c;
    /**
     * action_settings comes right after the abs__ names because ordering compares characters one
     * at a time. Both start with 'a', and at the second character 'b' is lower than 'c', so every
     * abs__ name sorts first whatever follows. This puts action_settings at 0x000d, which is 13,
     * directly after the thirteen abs__ entries numbered 0 through 12.
     */
    public static final int action_settings = 0x7f0b000d;
    public static final int adv_vip = 0x7f0b000e;
    public static final int after_auth = 0x7f0b000f;
    public static final int alert_exit = 0x7f0b0010;
    public static final int alipay_client = 0x7f0b0011;
    public static final int alipay_wap = 0x7f0b0012;
    public static final int all_person = 0x7f0b0013;
    public static final int already_demand_song = 0x7f0b0014;
    public static final int already_download = 0x7f0b0015;
    public static final int anchor = 0x7f0b0016;
    /**
     * The anchor_grade_ suffixes are not zero-padded, so they sort as text and not as numbers.
     * anchor_grade_1 is 0x0017, then _10 through _19 fill 0x0018 to 0x0021, and only then does _2
     * appear at 0x0022. A grade's id therefore cannot be computed as a base plus the grade number:
     * base 0x0017 plus 1 gives 0x0018, which is _10, not _2.
     */
    public static final int anchor_grade_1 = 0x7f0b0017;
    public static final int anchor_grade_10 = 0x7f0b0018;
    public static final int anchor_grade_11 = 0x7f0b0019;
    public static final int anchor_grade_12 = 0x7f0b001a;
    public static final int anchor_grade_13 = 0x7f0b001b;
    public static final int anchor_grade_14 = 0x7f0b001c;
    public static final int anchor_grade_15 = 0x7f0b001d;
    public static final int anchor_grade_16 = 0x7f0b001e;
    public static final int anchor_grade_17 = 0x7f0b001f;
    public static final int anchor_grade_18 = 0x7f0b0020;
    public static final int anchor_grade_19 = 0x7f0b0021;
    /**
     * anchor_grade_2 sits at 0x0022 because the character '2' compares above every string that
     * begins with '1', including all of _10 to _19. The full run spans 0x0017 to 0x003b, which is
     * 0x3b minus 0x17 plus one, or 37 entries, and covers suffixes 1 through 37 with no gaps.
     */
    public static final int anchor_grade_2 = 0x7f0b0022;
    public static final int anchor_grade_20 = 0x7f0b0023;
    public static final int anchor_grade_21 = 0x7f0b0024;
    public static final int anchor_grade_22 = 0x7f0b0025;
    public static final int anchor_grade_23 = 0x7f0b0026;
    public static final int anchor_grade_24 = 0x7f0b0027;
    public static final int anchor_grade_25 = 0x7f0b0028;
    public static final int anchor_grade_26 = 0x7f0b0029;
    public static final int anchor_grade_27 = 0x7f0b002a;
    public static final int anchor_grade_28 = 0x7f0b002b;
    public static final int anchor_grade_29 = 0x7f0b002c;
    public static final int anchor_grade_3 = 0x7f0b002d;
    public static final int anchor_grade_30 = 0x7f0b002e;
    public static final int anchor_grade_31 = 0x7f0b002f;
    public static final int anchor_grade_32 = 0x7f0b0030;
    public static final int anchor_grade_33 = 0x7f0b0031;
    public static final int anchor_grade_34 = 0x7f0b0032;
    public static final int anchor_grade_35 = 0x7f0b0033;
    public static final int anchor_grade_36 = 0x7f0b0034;
    public static final int anchor_grade_37 = 0x7f0b0035;
    public static final int anchor_grade_4 = 0x7f0b0036;
    public static final int anchor_grade_5 = 0x7f0b0037;
    public static final int anchor_grade_6 = 0x7f0b0038;
    public static final int anchor_grade_7 = 0x7f0b0039;
    public static final int anchor_grade_8 = 0x7f0b003a;
    public static final int anchor_grade_9 = 0x7f0b003b;
    /**
     * anchor_info follows the last grade (anchor_grade_9 at 0x003b) because "grade" sorts below
     * "info" at their first letters. This ends the anchor_ group at 0x003c. Inserting another
     * anchor_grade_ name here would move anchor_info and every later name up by one.
     */
    public static final int anchor_info = 0x7f0b003c;
    public static final int ann = 0x7f0b003d;
    public static final int app_about = 0x7f0b003e;
    /**
     * app_name keeps its place between app_about (0x003e) and aready_new_photo (0x0040). As with
     * every entry, its value is valid only while the set of names before it stays unchanged.
     * Adding a name that sorts earlier shifts this id to 0x0040 and each later id by one as well.
     */
    public static final int app_name = 0x7f0b003f;
    /**
     * Names such as aready_new_photo and argee_demand_song are keys, not displayed text, and code
     * refers to them exactly as spelled. Correcting a spelling here changes the field name that
     * callers compile against, and it can also change the name's position in the order, and so its
     * id and those of its neighbours.
     */
    public static final int aready_new_photo = 0x7f0b0040;
    public static final int aready_new_trend = 0x7f0b0041;
    public static final int argee_demand_song = 0x7f0b0042;
    public static final int artist = 0x7f0b0043;
    public static final int attention = 0x7f0b0044;
    public static final int audio_mode = 0x7f0b0045;
    public static final int auth_cancel = 0x7f0b0046;
    public static final int auth_complete = 0x7f0b0047;
    public static final int auth_error = 0x7f0b0048;
    public static final int ba = 0x7f0b0049;
    public static final int ban = 0x7f0b004a;
    public static final int bei = 0x7f0b004b;
    public static final int beijing = 0x7f0b004c;
    public static final int blue_pkg = 0x7f0b004d;
    public static final int body = 0x7f0b004e;
    public static final int buy = 0x7f0b004f;
    public static final int buy_adv_vip = 0x7f0b0050;
    public static final int buy_fail = 0x7f0b0051;
    public static final int buy_normal_vip = 0x7f0b0052;
    public static final int buy_prompt = 0x7f0b0053;
    public static final int buy_ride = 0x7f0b0054;
    public static final int buy_success = 0x7f0b0055;
    public static final int buy_vip = 0x7f0b0056;
    public static final int by = 0x7f0b0057;
    public static final int camera = 0x7f0b0058;
    public static final int cancel = 0x7f0b0059;
    /**
     * The _01 and _02 suffixes here are zero-padded, so text order and numeric order agree.
     * cardkey_prompt_01 is 0x005a and cardkey_prompt_02 is 0x005b. Unlike the grade runs, a
     * base-plus-offset step over these two stays in suffix order.
     */
    public static final int cardkey_prompt_01 = 0x7f0b005a;
    public static final int cardkey_prompt_02 = 0x7f0b005b;
    public static final int cardno_prompt_01 = 0x7f0b005c;
    public static final int cardno_prompt_02 = 0x7f0b005d;
    public static final int change_pwd_sure = 0x7f0b005e;
    public static final int check_order = 0x7f0b005f;
    public static final int check_sign_failed = 0x7f0b0060;
    public static final int china_mobile_card = 0x7f0b0061;
    public static final int china_unicom_card = 0x7f0b0062;
    public static final int choose_camera = 0x7f0b0063;
    public static final int choose_photo = 0x7f0b0064;
    public static final int choose_photo_prompt = 0x7f0b0065;
    public static final int choose_photo_type = 0x7f0b0066;
    public static final int ci = 0x7f0b0067;
    public static final int classify = 0x7f0b0068;
    public static final int collection = 0x7f0b0069;
    public static final int confirm = 0x7f0b006a;
    public static final int confirm_install = 0x7f0b006b;
    public static final int confirm_install_hint = 0x7f0b006c;
    public static final int confirm_new_pwd = 0x7f0b006d;
    public static final int confirm_pwd = 0x7f0b006e;
    public static final int create_order = 0x7f0b006f;
    public static final int current_wealth = 0x7f0b0070;
    public static final int day_list = 0x7f0b0071;
    public static final int del_keep_watch = 0x7f0b0072;
    public static final int delete_prompet = 0x7f0b0073;
    public static final int delete_success = 0x7f0b0074;
    public static final int demand_song = 0x7f0b0075;
    public static final int demand_song_over = 0x7f0b0076;
    public static final int demand_song_tag = 0x7f0b0077;
    public static final int demang_explain = 0x7f0b0078;
    public static final int diff_meibi = 0x7f0b0079;
    public static final int dirive = 0x7f0b007a;
    public static final int download_fail = 0x7f0b007b;
    public static final int download_url_error = 0x7f0b007c;
    public static final int dynamic = 0x7f0b007d;
    public static final int empty = 0x7f0b007e;
    public static final int empty_sate = 0x7f0b007f;
    public static final int enter_livingroom = 0x7f0b0080;
    public static final int exit_app_prompt = 0x7f0b0081;
    public static final int exit_live = 0x7f0b0082;
    public static final int exit_succ = 0x7f0b0083;
    public static final int fail = 0x7f0b0084;
    public static final int fans = 0x7f0b0085;
    public static final int fans_rank = 0x7f0b0086;
    public static final int fans_rank_list = 0x7f0b0087;
    public static final int feedback = 0x7f0b0088;
    public static final int feedback_prompt_fail = 0x7f0b0089;
    public static final int feedback_prompt_succ = 0x7f0b008a;
    public static final int file = 0x7f0b008b;
    public static final int final_update_time = 0x7f0b008c;
    public static final int finish = 0x7f0b008d;
    public static final int flush_room = 0x7f0b008e;
    /**
     * for_ carries a trailing underscore because for is a reserved word in Java and cannot be used
     * as a field name. The underscore still takes part in ordering: '_' is 0x5f, so for_ sorts
     * after names sharing its letters and lands at 0x008f, between flush_room and form_a_line.
     */
    public static final int for_ = 0x7f0b008f;
    public static final int form_a_line = 0x7f0b0090;
    public static final int friend = 0x7f0b0091;
    public static final int ge = 0x7f0b0092;
    public static final int get_gift_success = 0x7f0b0093;
    public static final int giant_star = 0x7f0b0094;
    public static final int gift = 0x7f0b0095;
    public static final int gift_pkg_info = 0x7f0b0096;
    public static final int go_pay = 0x7f0b0097;
    public static final int green_pkg = 0x7f0b0098;
    public static final int group = 0x7f0b0099;
    public static final int handle = 0x7f0b009a;
    public static final int hello_world = 0x7f0b009b;
    public static final int help_center = 0x7f0b009c;
    public static final int hot_gift = 0x7f0b009d;
    public static final int if_register_needed = 0x7f0b009e;
    /**
     * index here is only a field name and is a plain id like the rest, 0x009f. It is not a
     * position within this class, although in this list the lower half of every id does equal its
     * declaration position (0x9f, which is 159).
     */
    public static final int index = 0x7f0b009f;
    public static final int input_keyword = 0x7f0b00a0;
    public static final int into_room = 0x7f0b00a1;
    public static final int jubao_anchor = 0x7f0b00a2;
    public static final int keep_watch = 0x7f0b00a3;
    public static final int list_friends = 0x7f0b00a4;
    public static final int listview = 0x7f0b00a5;
    public static final int live = 0x7f0b00a6;
    public static final int living_no = 0x7f0b00a7;
    public static final int living_now = 0x7f0b00a8;
    public static final int living_start_time = 0x7f0b00a9;
    public static final int location_choose = 0x7f0b00aa;
    public static final int location_no_more_data = 0x7f0b00ab;
    public static final int location_nodata = 0x7f0b00ac;
    public static final int logging = 0x7f0b00ad;
    public static final int login = 0x7f0b00ae;
    public static final int login_forget_pwd = 0x7f0b00af;
    public static final int login_prompt = 0x7f0b00b0;
    public static final int login_pwd_hint = 0x7f0b00b1;
    public static final int login_register = 0x7f0b00b2;
    public static final int login_success = 0x7f0b00b3;
    public static final int login_tip1 = 0x7f0b00b4;
    public static final int login_tip2 = 0x7f0b00b5;
    public static final int login_title = 0x7f0b00b6;
    public static final int login_uname_hint = 0x7f0b00b7;
    public static final int logining = 0x7f0b00b8;
    public static final int logout = 0x7f0b00b9;
    public static final int logout_tip = 0x7f0b00ba;
    public static final int main_def_navi_feature = 0x7f0b00bb;
    public static final int main_def_navi_find = 0x7f0b00bc;
    public static final int main_def_navi_living = 0x7f0b00bd;
    public static final int main_def_navi_mine = 0x7f0b00be;
    public static final int make_price = 0x7f0b00bf;
    public static final int mall = 0x7f0b00c0;
    public static final int meibi = 0x7f0b00c1;
    public static final int model = 0x7f0b00c2;
    public static final int modify_nickname = 0x7f0b00c3;
    /**
     * month_list (0x00c4) and the other period lists, day_list at 0x0071 and week_list at 0x0225,
     * lie far apart because alphabetical order separates them. Code that needs a set of related
     * strings has to name each field rather than step from one id to the next.
     */
    public static final int month_list = 0x7f0b00c4;
    public static final int more = 0x7f0b00c5;
    public static final int movie = 0x7f0b00c6;
    public static final int multi_share = 0x7f0b00c7;
    public static final int my_attention = 0x7f0b00c8;
    public static final int my_fans = 0x7f0b00c9;
    public static final int nearby = 0x7f0b00ca;
    public static final int net_delay = 0x7f0b00cb;
    public static final int new_nickname = 0x7f0b00cc;
    public static final int new_pwd = 0x7f0b00cd;
    public static final int new_star = 0x7f0b00ce;
    public static final int new_version = 0x7f0b00cf;
    public static final int next = 0x7f0b00d0;
    public static final int nickname_prompt_01 = 0x7f0b00d1;
    public static final int nickname_prompt_02 = 0x7f0b00d2;
    public static final int no_ann = 0x7f0b00d3;
    public static final int no_attention = 0x7f0b00d4;
    public static final int no_comment = 0x7f0b00d5;
    public static final int no_fans = 0x7f0b00d6;
    public static final int no_more_comment = 0x7f0b00d7;
    public static final int no_more_photo_data = 0x7f0b00d8;
    public static final int no_more_song_data = 0x7f0b00d9;
    public static final int no_more_trend_data = 0x7f0b00da;
    public static final int no_photo_data = 0x7f0b00db;
    public static final int no_song_data = 0x7f0b00dc;
    public static final int no_trend_data = 0x7f0b00dd;
    public static final int nodata = 0x7f0b00de;
    public static final int normal_user = 0x7f0b00df;
    public static final int normal_vip = 0x7f0b00e0;
    public static final int notification = 0x7f0b00e1;
    public static final int now_sofa_price = 0x7f0b00e2;
    public static final int now_vip_type = 0x7f0b00e3;
    /**
     * number and number_ are two separate entries with adjacent ids, 0x00e4 and 0x00e5. The
     * shorter name sorts first because a string that is a prefix of another always compares lower.
     * A lookup using one of them never returns the text of the other.
     */
    public static final int number = 0x7f0b00e4;
    public static final int number_ = 0x7f0b00e5;
    public static final int old_pwd = 0x7f0b00e6;
    public static final int orange_pkg = 0x7f0b00e7;
    public static final int order = 0x7f0b00e8;
    public static final int org_singer = 0x7f0b00e9;
    public static final int other_attention = 0x7f0b00ea;
    public static final int other_fans = 0x7f0b00eb;
    public static final int other_info = 0x7f0b00ec;
    public static final int pay_type_choose = 0x7f0b00ed;
    public static final int paytype = 0x7f0b00ee;
    public static final int pers_file = 0x7f0b00ef;
    public static final int personal_info = 0x7f0b00f0;
    public static final int photo_album = 0x7f0b00f1;
    public static final int pop_ban = 0x7f0b00f2;
    public static final int pop_kick_out = 0x7f0b00f3;
    public static final int pop_say_to = 0x7f0b00f4;
    public static final int pop_send_to = 0x7f0b00f5;
    public static final int price = 0x7f0b00f6;
    /**
     * private_say_, like say_ at 0x016a and sendto_ at 0x0172, ends in an underscore that belongs
     * to the name. Dropping it would collide with nothing in this list but would give a different
     * field, and unless the rest of the list changed in step, the name's position would move.
     */
    public static final int private_say_ = 0x7f0b00f7;
    public static final int private_talk = 0x7f0b00f8;
    public static final int private_to = 0x7f0b00f9;
    /**
     * The prompt_ names at 0x00fa to 0x00fc sort before the large promt_ group because the two
     * spellings first differ at their fourth character, where 'p' is lower than 't'. Callers must
     * use whichever spelling is declared; the two families are unrelated entries with their own
     * ids.
     */
    public static final int prompt_add_comment_content_fail = 0x7f0b00fa;
    public static final int prompt_add_comment_content_success = 0x7f0b00fb;
    public static final int prompt_comment_content_empty = 0x7f0b00fc;
    /**
     * promt alone, at 0x00fd, sorts ahead of every promt_ name because it is a prefix of all of
     * them. The promt_ run then continues without gaps through promt_win at 0x0126, which is 0x126
     * minus 0xfd plus one, or 42 entries including promt itself.
     */
    public static final int promt = 0x7f0b00fd;
    public static final int promt_ban_error_anchor = 0x7f0b00fe;
    public static final int promt_ban_error_no_login = 0x7f0b00ff;
    public static final int promt_ban_error_self = 0x7f0b0100;
    public static final int promt_ban_error_super_manager = 0x7f0b0101;
    public static final int promt_ban_error_ta = 0x7f0b0102;
    public static final int promt_coin_no_rich = 0x7f0b0103;
    public static final int promt_commit = 0x7f0b0104;
    public static final int promt_compress_fail = 0x7f0b0105;
    public static final int promt_content_is_empty = 0x7f0b0106;
    public static final int promt_disable_send_msg = 0x7f0b0107;
    public static final int promt_kick_out_error_anchor = 0x7f0b0108;
    public static final int promt_kick_out_error_no_login = 0x7f0b0109;
    public static final int promt_kick_out_error_self = 0x7f0b010a;
    public static final int promt_kick_out_error_super_manager = 0x7f0b010b;
    public static final int promt_kick_out_error_ta = 0x7f0b010c;
    public static final int promt_kick_out_room = 0x7f0b010d;
    public static final int promt_level_up = 0x7f0b010e;
    public static final int promt_load_fail = 0x7f0b010f;
    public static final int promt_loading = 0x7f0b0110;
    public static final int promt_modify_fail = 0x7f0b0111;
    public static final int promt_net_disconnect = 0x7f0b0112;
    public static final int promt_net_error = 0x7f0b0113;
    public static final int promt_not_login = 0x7f0b0114;
    public static final int promt_room_operate_error = 0x7f0b0115;
    public static final int promt_send_ingot_error = 0x7f0b0116;
    public static final int promt_send_ingot_error_no_ingot = 0x7f0b0117;
    public static final int promt_send_ingot_error_no_login = 0x7f0b0118;
    public static final int promt_send_msg_interval_limit = 0x7f0b0119;
    public static final int promt_send_msg_length_limit = 0x7f0b011a;
    public static final int promt_send_msg_need_login = 0x7f0b011b;
    public static final int promt_send_msg_total_length_limit = 0x7f0b011c;
    public static final int promt_send_priv_msg_limit = 0x7f0b011d;
    public static final int promt_song_name_is_empty = 0x7f0b011e;
    public static final int promt_store_no_more = 0x7f0b011f;
    public static final int promt_unselected_gift = 0x7f0b0120;
    public static final int promt_unselected_store_gift = 0x7f0b0121;
    public static final int promt_upload_fail = 0x7f0b0122;
    public static final int promt_uploading = 0x7f0b0123;
    public static final int promt_vedio_load = 0x7f0b0124;
    public static final int promt_vedio_no = 0x7f0b0125;
    public static final int promt_win = 0x7f0b0126;
    public static final int public_talk = 0x7f0b0127;
    /**
     * pull_to_refresh alone (0x0128) comes before its longer relatives because it is their common
     * prefix. After it the suffixes sort as _from_bottom_..., then _pull_label, _refreshing_label,
     * _release_label and _tap_label, following 'f' < 'p' < 'r' < 't'. The from_bottom labels and
     * the plain labels are therefore not interleaved by meaning.
     */
    public static final int pull_to_refresh = 0x7f0b0128;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0b0129;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0b012a;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f0b012b;
    public static final int pull_to_refresh_pull_label = 0x7f0b012c;
    public static final int pull_to_refresh_refreshing_label = 0x7f0b012d;
    public static final int pull_to_refresh_release_label = 0x7f0b012e;
    public static final int pull_to_refresh_tap_label = 0x7f0b012f;
    /**
     * The pwd_prompt_ suffixes are zero-padded, so _01 through _09 map to 0x0130 through 0x0138 in
     * numeric order. A loop adding k minus 1 to pwd_prompt_01 would reach pwd_prompt_0k for k from
     * 1 to 9, but it relies on no other name sorting into this range.
     */
    public static final int pwd_prompt_01 = 0x7f0b0130;
    public static final int pwd_prompt_02 = 0x7f0b0131;
    public static final int pwd_prompt_03 = 0x7f0b0132;
    public static final int pwd_prompt_04 = 0x7f0b0133;
    public static final int pwd_prompt_05 = 0x7f0b0134;
    public static final int pwd_prompt_06 = 0x7f0b0135;
    public static final int pwd_prompt_07 = 0x7f0b0136;
    public static final int pwd_prompt_08 = 0x7f0b0137;
    public static final int pwd_prompt_09 = 0x7f0b0138;
    public static final int qq_login = 0x7f0b0139;
    public static final int quietly = 0x7f0b013a;
    public static final int raking = 0x7f0b013b;
    public static final int ranking = 0x7f0b013c;
    public static final int rating = 0x7f0b013d;
    public static final int reban = 0x7f0b013e;
    public static final int rechare_fail = 0x7f0b013f;
    public static final int rechare_succ = 0x7f0b0140;
    public static final int recharge = 0x7f0b0141;
    public static final int recharge_coin_prompt = 0x7f0b0142;
    public static final int refreshing = 0x7f0b0143;
    public static final int register = 0x7f0b0144;
    public static final int register_explain = 0x7f0b0145;
    public static final int register_pwd_hint = 0x7f0b0146;
    public static final int register_success = 0x7f0b0147;
    public static final int register_title = 0x7f0b0148;
    public static final int register_uname_hint = 0x7f0b0149;
    public static final int release_to_refresh = 0x7f0b014a;
    /**
     * rich_grade_ behaves like anchor_grade_: the suffixes are unpadded text. rich_grade_1 is
     * 0x014b, _10 to _19 follow at 0x014c to 0x0155, _2 is 0x0156, and _9 ends the run at 0x0166.
     * That is 0x166 minus 0x14b plus one, or 28 entries covering suffixes 1 to 28.
     */
    public static final int rich_grade_1 = 0x7f0b014b;
    public static final int rich_grade_10 = 0x7f0b014c;
    public static final int rich_grade_11 = 0x7f0b014d;
    public static final int rich_grade_12 = 0x7f0b014e;
    public static final int rich_grade_13 = 0x7f0b014f;
    public static final int rich_grade_14 = 0x7f0b0150;
    public static final int rich_grade_15 = 0x7f0b0151;
    public static final int rich_grade_16 = 0x7f0b0152;
    public static final int rich_grade_17 = 0x7f0b0153;
    public static final int rich_grade_18 = 0x7f0b0154;
    public static final int rich_grade_19 = 0x7f0b0155;
    public static final int rich_grade_2 = 0x7f0b0156;
    public static final int rich_grade_20 = 0x7f0b0157;
    public static final int rich_grade_21 = 0x7f0b0158;
    public static final int rich_grade_22 = 0x7f0b0159;
    public static final int rich_grade_23 = 0x7f0b015a;
    public static final int rich_grade_24 = 0x7f0b015b;
    public static final int rich_grade_25 = 0x7f0b015c;
    public static final int rich_grade_26 = 0x7f0b015d;
    public static final int rich_grade_27 = 0x7f0b015e;
    public static final int rich_grade_28 = 0x7f0b015f;
    /**
     * rich_grade_3 at 0x0160 comes only after _20 to _28, because every name whose suffix starts
     * with '2' sorts below '3'. A grade's id has to be taken from the field itself; a fixed offset
     * from rich_grade_1 does not give it.
     */
    public static final int rich_grade_3 = 0x7f0b0160;
    public static final int rich_grade_4 = 0x7f0b0161;
    public static final int rich_grade_5 = 0x7f0b0162;
    public static final int rich_grade_6 = 0x7f0b0163;
    public static final int rich_grade_7 = 0x7f0b0164;
    public static final int rich_grade_8 = 0x7f0b0165;
    public static final int rich_grade_9 = 0x7f0b0166;
    public static final int ride = 0x7f0b0167;
    public static final int rob_seat = 0x7f0b0168;
    public static final int rookie = 0x7f0b0169;
    public static final int say_ = 0x7f0b016a;
    public static final int search = 0x7f0b016b;
    public static final int search_hint = 0x7f0b016c;
    public static final int search_result = 0x7f0b016d;
    public static final int select_one_plat_at_least = 0x7f0b016e;
    public static final int self_demand_song = 0x7f0b016f;
    public static final int send = 0x7f0b0170;
    public static final int send_to = 0x7f0b0171;
    public static final int sendto_ = 0x7f0b0172;
    public static final int set_as_manager = 0x7f0b0173;
    public static final int set_cancel_manager = 0x7f0b0174;
    public static final int setting = 0x7f0b0175;
    public static final int setting_title = 0x7f0b0176;
    public static final int sex_man = 0x7f0b0177;
    public static final int sex_woman = 0x7f0b0178;
    /**
     * shake2share sorts before share because the two first differ at the fourth character, 'k'
     * against 'r'. The digit inside it plays no part in placing it. It takes 0x0179, and share
     * follows at 0x017a.
     */
    public static final int shake2share = 0x7f0b0179;
    public static final int share = 0x7f0b017a;
    public static final int share_canceled = 0x7f0b017b;
    public static final int share_completed = 0x7f0b017c;
    public static final int share_failed = 0x7f0b017d;
    public static final int share_success = 0x7f0b017e;
    public static final int share_to = 0x7f0b017f;
    public static final int sharing = 0x7f0b0180;
    public static final int sofa_invalid = 0x7f0b0181;
    public static final int song = 0x7f0b0182;
    public static final int song_name = 0x7f0b0183;
    public static final int star = 0x7f0b0184;
    public static final int status = 0x7f0b0185;
    public static final int store = 0x7f0b0186;
    public static final int string_aristocrat_state_live = 0x7f0b0187;
    public static final int string_aristocrat_state_nolive = 0x7f0b0188;
    public static final int string_aristorat_no_data_btn = 0x7f0b0189;
    public static final int string_aristorat_no_data_hint = 0x7f0b018a;
    /**
     * The string_choose_report_ group puts the numbered names 1 to 4 at 0x018b to 0x018e ahead of
     * _cancel and _title. Digits (0x30 to 0x39) sort below lower-case letters, so numbered
     * variants always precede named ones that share a prefix.
     */
    public static final int string_choose_report_1 = 0x7f0b018b;
    public static final int string_choose_report_2 = 0x7f0b018c;
    public static final int string_choose_report_3 = 0x7f0b018d;
    public static final int string_choose_report_4 = 0x7f0b018e;
    public static final int string_choose_report_cancel = 0x7f0b018f;
    public static final int string_choose_report_title = 0x7f0b0190;
    public static final int string_find_chongzhi = 0x7f0b0191;
    public static final int string_find_guanzhu = 0x7f0b0192;
    public static final int string_find_hot_activity = 0x7f0b0193;
    public static final int string_find_mall = 0x7f0b0194;
    public static final int string_find_ranking = 0x7f0b0195;
    public static final int string_living = 0x7f0b0196;
    public static final int string_main_def_list_table_film = 0x7f0b0197;
    public static final int string_main_def_list_table_living = 0x7f0b0198;
    public static final int string_main_def_list_table_model = 0x7f0b0199;
    public static final int string_main_def_list_table_recommend = 0x7f0b019a;
    public static final int string_main_def_list_table_yuanchuang = 0x7f0b019b;
    public static final int string_mine_daoju = 0x7f0b019c;
    public static final int string_mine_fans_count = 0x7f0b019d;
    public static final int string_mine_guanzhu_count = 0x7f0b019e;
    public static final int string_mine_kanguo = 0x7f0b019f;
    public static final int string_mine_setting = 0x7f0b01a0;
    public static final int string_mine_shouhu = 0x7f0b01a1;
    public static final int string_mine_zhuye = 0x7f0b01a2;
    public static final int string_mine_zuojia = 0x7f0b01a3;
    public static final int string_my_zuojia_invalide = 0x7f0b01a4;
    public static final int string_my_zuojia_invalide_btn = 0x7f0b01a5;
    public static final int string_my_zuojia_no_data_hint = 0x7f0b01a6;
    public static final int string_my_zuojia_valide = 0x7f0b01a7;
    public static final int string_my_zuojia_valide_unused_btn = 0x7f0b01a8;
    public static final int string_my_zuojia_valide_used_btn = 0x7f0b01a9;
    public static final int string_one_key_share_from_phone_type = 0x7f0b01aa;
    public static final int string_one_key_share_title = 0x7f0b01ab;
    public static final int string_person_info_add_guanzhu = 0x7f0b01ac;
    public static final int string_person_info_my_coin = 0x7f0b01ad;
    public static final int string_person_info_wealth_level = 0x7f0b01ae;
    public static final int string_person_info_zhubo_level = 0x7f0b01af;
    public static final int string_room_living_notice = 0x7f0b01b0;
    public static final int string_room_not_living_notice = 0x7f0b01b1;
    public static final int string_share_content_1 = 0x7f0b01b2;
    public static final int string_singin_continue_singin = 0x7f0b01b3;
    public static final int string_singin_days = 0x7f0b01b4;
    public static final int string_singin_shuoming = 0x7f0b01b5;
    public static final int string_singin_title = 0x7f0b01b6;
    public static final int string_singin_today_already_singin = 0x7f0b01b7;
    public static final int string_singin_today_singin = 0x7f0b01b8;
    /**
     * The seven string_singin_zhou_ names take consecutive ids 0x01b9 to 0x01bf in the
     * alphabetical order of their suffixes: er, liu, ri, san, si, wu, yi. Any code that steps
     * through them by id visits them in that order, so a specific sequence needs an explicit list
     * of fields.
     */
    public static final int string_singin_zhou_er = 0x7f0b01b9;
    public static final int string_singin_zhou_liu = 0x7f0b01ba;
    public static final int string_singin_zhou_ri = 0x7f0b01bb;
    public static final int string_singin_zhou_san = 0x7f0b01bc;
    public static final int string_singin_zhou_si = 0x7f0b01bd;
    public static final int string_singin_zhou_wu = 0x7f0b01be;
    public static final int string_singin_zhou_yi = 0x7f0b01bf;
    public static final int string_state_living = 0x7f0b01c0;
    public static final int string_state_not_living = 0x7f0b01c1;
    public static final int string_third_login_hint = 0x7f0b01c2;
    public static final int string_third_login_qq = 0x7f0b01c3;
    public static final int string_third_login_sina = 0x7f0b01c4;
    public static final int string_third_login_wchat = 0x7f0b01c5;
    public static final int string_well_living = 0x7f0b01c6;
    public static final int string_zuojia_no_data_btn = 0x7f0b01c7;
    public static final int subject = 0x7f0b01c8;
    public static final int subscription = 0x7f0b01c9;
    public static final int super_list = 0x7f0b01ca;
    public static final int super_star = 0x7f0b01cb;
    public static final int sure = 0x7f0b01cc;
    public static final int take_sofa = 0x7f0b01cd;
    public static final int to = 0x7f0b01ce;
    public static final int to_register = 0x7f0b01cf;
    public static final int today_fans_rank = 0x7f0b01d0;
    public static final int today_raking = 0x7f0b01d1;
    public static final int toname = 0x7f0b01d2;
    /**
     * The umeng_ names form one unbroken run from 0x01d3 to 0x0209. That is 0x209 minus 0x1d3 plus
     * one, or 55 entries, because no other declared name sorts between "umeng_" and "unit_price".
     * Adding or removing one of them shifts unit_price and every later id.
     */
    public static final int umeng_example_home_btn_plus = 0x7f0b01d3;
    public static final int umeng_socialize_back = 0x7f0b01d4;
    public static final int umeng_socialize_cancel_btn_str = 0x7f0b01d5;
    public static final int umeng_socialize_comment = 0x7f0b01d6;
    public static final int umeng_socialize_comment_detail = 0x7f0b01d7;
    public static final int umeng_socialize_content_hint = 0x7f0b01d8;
    public static final int umeng_socialize_friends = 0x7f0b01d9;
    public static final int umeng_socialize_img_des = 0x7f0b01da;
    public static final int umeng_socialize_login = 0x7f0b01db;
    public static final int umeng_socialize_login_qq = 0x7f0b01dc;
    public static final int umeng_socialize_msg_hor = 0x7f0b01dd;
    public static final int umeng_socialize_msg_min = 0x7f0b01de;
    public static final int umeng_socialize_msg_sec = 0x7f0b01df;
    /**
     * umeng_socialize_near_At contains an upper-case letter. Comparison uses character codes, in
     * which 'A' (0x41) is below every lower-case letter, so case can change where a name lands.
     * Here it still falls between msg_sec and network_break_alert, at 0x01e0.
     */
    public static final int umeng_socialize_near_At = 0x7f0b01e0;
    public static final int umeng_socialize_network_break_alert = 0x7f0b01e1;
    public static final int umeng_socialize_send = 0x7f0b01e2;
    public static final int umeng_socialize_send_btn_str = 0x7f0b01e3;
    public static final int umeng_socialize_share = 0x7f0b01e4;
    public static final int umeng_socialize_share_content = 0x7f0b01e5;
    public static final int umeng_socialize_text_add_custom_platform = 0x7f0b01e6;
    public static final int umeng_socialize_text_authorize = 0x7f0b01e7;
    public static final int umeng_socialize_text_choose_account = 0x7f0b01e8;
    public static final int umeng_socialize_text_comment_hint = 0x7f0b01e9;
    public static final int umeng_socialize_text_douban_key = 0x7f0b01ea;
    public static final int umeng_socialize_text_friend_list = 0x7f0b01eb;
    public static final int umeng_socialize_text_loading_message = 0x7f0b01ec;
    public static final int umeng_socialize_text_login_fail = 0x7f0b01ed;
    public static final int umeng_socialize_text_qq_key = 0x7f0b01ee;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f0b01ef;
    public static final int umeng_socialize_text_renren_key = 0x7f0b01f0;
    public static final int umeng_socialize_text_sina_key = 0x7f0b01f1;
    public static final int umeng_socialize_text_tencent_key = 0x7f0b01f2;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f0b01f3;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f0b01f4;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0b01f5;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0b01f6;
    public static final int umeng_socialize_text_ucenter = 0x7f0b01f7;
    public static final int umeng_socialize_text_unauthorize = 0x7f0b01f8;
    public static final int umeng_socialize_text_visitor = 0x7f0b01f9;
    public static final int umeng_socialize_text_waitting = 0x7f0b01fa;
    public static final int umeng_socialize_text_waitting_message = 0x7f0b01fb;
    public static final int umeng_socialize_text_waitting_qq = 0x7f0b01fc;
    public static final int umeng_socialize_text_waitting_qzone = 0x7f0b01fd;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f0b01fe;
    public static final int umeng_socialize_text_waitting_share = 0x7f0b01ff;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f0b0200;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0b0201;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f0b0202;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0b0203;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f0b0204;
    public static final int umeng_socialize_text_weixin_key = 0x7f0b0205;
    public static final int umeng_socialize_tip_blacklist = 0x7f0b0206;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0b0207;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0b0208;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0b0209;
    public static final int unit_price = 0x7f0b020a;
    public static final int update = 0x7f0b020b;
    public static final int update_prompt = 0x7f0b020c;
    public static final int update_prompt_result = 0x7f0b020d;
    public static final int update_pwd_title = 0x7f0b020e;
    public static final int update_success = 0x7f0b020f;
    public static final int upload_img_wait = 0x7f0b0210;
    public static final int upload_succ = 0x7f0b0211;
    public static final int user_disclaimer = 0x7f0b0212;
    public static final int user_nick = 0x7f0b0213;
    public static final int userid_found = 0x7f0b0214;
    /**
     * username_prompt_01 to _05 are zero-padded and take 0x0215 to 0x0219 in numeric order. They
     * come after userid_found because "usern" sorts above "useri" ('n' > 'i').
     */
    public static final int username_prompt_01 = 0x7f0b0215;
    public static final int username_prompt_02 = 0x7f0b0216;
    public static final int username_prompt_03 = 0x7f0b0217;
    public static final int username_prompt_04 = 0x7f0b0218;
    public static final int username_prompt_05 = 0x7f0b0219;
    public static final int vedio_mode = 0x7f0b021a;
    public static final int version = 0x7f0b021b;
    public static final int viewer = 0x7f0b021c;
    public static final int viewer_numb = 0x7f0b021d;
    public static final int violet_pkg = 0x7f0b021e;
    public static final int vip = 0x7f0b021f;
    public static final int visitor = 0x7f0b0220;
    public static final int vistor_numb = 0x7f0b0221;
    /**
     * wait (0x0222) and web_wait (0x0223) are different entries; the shared word does not group
     * them, since ordering depends only on the leading characters. Every value here stays below
     * 0x80000000, so all of them are positive ints, as a resource id like these must be.
     */
    public static final int wait = 0x7f0b0222;
    public static final int web_wait = 0x7f0b0223;
    public static final int wechat_pay = 0x7f0b0224;
    public static final int week_list = 0x7f0b0225;
    public static final int weibo_login = 0x7f0b0226;
    public static final int yeepay_card = 0x7f0b0227;
    /**
     * Last entry, lower half 0x0228, which is 552, so ids 0 through 552 make 553 constants in all.
     * A new name sorting after this one would take 0x0229 and leave every existing value
     * unchanged. One sorting anywhere earlier renumbers all names that follow it, so callers need
     * recompiling against the new values.
     */
    public static final int yeepay_onekey = 0x7f0b0228;
}
