/*
 * Maps each element name to a fixed integer identifier, all held as public static final int fields
 * of one final class with no methods and no logic. The values are compile-time constants, so Java
 * copies them into any class that reads them when that class is compiled, and they can serve as
 * switch case labels. Fields are declared in name order, not value order, so fields next to each
 * other in the list often hold unrelated numbers. Nothing here computes, checks or looks up a
 * value; the class only binds names to numbers.
 */
package com.hd.audio;

/**
 * Declared final, so it cannot be subclassed; it declares no constructor, so Java supplies a
 * default public one, but an instance would hold nothing because every field is static. Because
 * each field is a constant variable, changing a value here reaches other classes only after they
 * are recompiled, since each keeps its own copied value until then.
 */
public final class R$id {
    /**
     * The values in this class run from 2131296256 (abs__action_menu_divider) to 2131297198
     * (action_settings). When several of these constants are used as case labels in one switch,
     * two equal values would be a compile error (duplicate case label), so the values must stay
     * distinct among the fields such a switch uses.
     */
    public static final int about_soft_ll = 2131296503;
    /**
     * Name order and value order differ even for near-identical names: abs__action_bar is
     * 2131296306 while abs__action_bar_container, declared one line later, is 2131296305, one
     * lower.
     */
    public static final int abs__action_bar = 2131296306;
    public static final int abs__action_bar_container = 2131296305;
    public static final int abs__action_bar_subtitle = 2131296291;
    public static final int abs__action_bar_title = 2131296290;
    public static final int abs__action_context_bar = 2131296307;
    /**
     * abs__action_menu_divider holds the lowest value, 2131296256. Counting upward from it come
     * abs__action_menu_presenter (2131296257), abs__home (2131296258), abs__progress_circular,
     * abs__progress_horizontal and abs__up (2131296261). The run then continues with unprefixed
     * names such as gridview (2131296262) and webview (2131296266), so a prefix does not mark a
     * value range.
     */
    public static final int abs__action_menu_divider = 2131296256;
    public static final int abs__action_menu_presenter = 2131296257;
    public static final int abs__action_mode_bar = 2131296311;
    public static final int abs__action_mode_bar_stub = 2131296310;
    public static final int abs__action_mode_close_button = 2131296294;
    public static final int abs__activity_chooser_view_content = 2131296295;
    public static final int abs__checkbox = 2131296302;
    public static final int abs__content = 2131296308;
    public static final int abs__default_activity_button = 2131296298;
    public static final int abs__expand_activities_button = 2131296296;
    public static final int abs__home = 2131296258;
    public static final int abs__icon = 2131296300;
    public static final int abs__image = 2131296297;
    public static final int abs__imageButton = 2131296292;
    public static final int abs__list_item = 2131296299;
    public static final int abs__progress_circular = 2131296259;
    public static final int abs__progress_horizontal = 2131296260;
    public static final int abs__radio = 2131296303;
    public static final int abs__search_badge = 2131296314;
    public static final int abs__search_bar = 2131296313;
    public static final int abs__search_button = 2131296315;
    public static final int abs__search_close_btn = 2131296320;
    public static final int abs__search_edit_frame = 2131296316;
    public static final int abs__search_go_btn = 2131296322;
    public static final int abs__search_mag_icon = 2131296317;
    public static final int abs__search_plate = 2131296318;
    public static final int abs__search_src_text = 2131296319;
    public static final int abs__search_voice_btn = 2131296323;
    public static final int abs__shortcut = 2131296304;
    public static final int abs__split_action_bar = 2131296309;
    public static final int abs__submit_area = 2131296321;
    public static final int abs__textButton = 2131296293;
    public static final int abs__title = 2131296301;
    public static final int abs__up = 2131296261;
    /**
     * action_settings holds the highest value in the class, 2131297198. It sits just above
     * txtOneVip, txtThreeVip, txtSixVip and txtTwelveVip (2131297194 to 2131297197).
     */
    public static final int action_settings = 2131297198;
    public static final int activity_song_cursor = 2131296435;
    public static final int activity_song_navi = 2131296432;
    public static final int activity_song_root = 2131296430;
    public static final int activity_song_title = 2131296431;
    public static final int add_price = 2131296931;
    public static final int add_time = 2131296914;
    public static final int album_activity_title = 2131296336;
    public static final int album_list = 2131296337;
    public static final int album_list_item_iv = 2131296733;
    public static final int anchor_btn = 2131296737;
    public static final int anchor_info = 2131296738;
    public static final int anchor_name = 2131296741;
    public static final int ann = 2131296526;
    public static final int app_logo = 2131296682;
    public static final int app_logo_province = 2131296683;
    public static final int app_name = 2131296684;
    public static final int app_name_title = 2131296681;
    public static final int app_need_size = 2131296687;
    public static final int app_progress = 2131296688;
    public static final int app_size = 2131296686;
    public static final int app_version = 2131296685;
    public static final int aristocrat_avatar_fl = 2131296750;
    public static final int aristocrat_avatar_iv = 2131296751;
    public static final int aristocrat_back_home_btn = 2131296341;
    public static final int aristocrat_level_iv = 2131296752;
    public static final int aristocrat_name_tv = 2131296753;
    public static final int aristocrat_no_data_hint = 2131296340;
    public static final int aristocrat_no_data_ll = 2131296339;
    public static final int aristocrat_state_tv = 2131296754;
    public static final int audio_layout = 2131296389;
    public static final int audio_progress = 2131296398;
    public static final int back = 2131296416;
    public static final int ban = 2131296819;
    /**
     * Short generic names such as both, disabled, left, right, normal and margin are plain int
     * fields like every other one here. With a static import of this class, a local variable or
     * parameter of the same name shadows the field inside its scope, so the bare name then means
     * the local, not this constant.
     */
    public static final int both = 2131296267;
    public static final int btn = 2131296730;
    public static final int btnCancel = 2131296899;
    public static final int btnCommit = 2131297056;
    public static final int btnConfirm = 2131296925;
    public static final int btnEnterLivingRoom = 2131296892;
    public static final int btnExit = 2131296504;
    public static final int btnLogin = 2131296361;
    public static final int btnPopCamera = 2131296762;
    public static final int btnPopCancel = 2131296764;
    public static final int btnPopPhoto = 2131296763;
    public static final int btnRegister = 2131296494;
    public static final int btnSearch = 2131296497;
    public static final int btnSelectAll = 2131296898;
    public static final int btnSure = 2131297121;
    public static final int btn_send = 2131296345;
    public static final int buy_adv_vip = 2131296757;
    public static final int buy_normal_vip = 2131296756;
    public static final int cancel = 2131296932;
    public static final int change_pwd_ll = 2131296499;
    public static final int check_update_ll = 2131296501;
    public static final int choose_gift_numb = 2131296617;
    public static final int choose_send_to = 2131296618;
    public static final int click_down = 2131296700;
    public static final int click_down_img = 2131296701;
    public static final int click_upload = 2131296689;
    public static final int close = 2131296728;
    public static final int coin_numb = 2131296800;
    public static final int commentList = 2131296347;
    public static final int common_vip_btn = 2131296949;
    public static final int confirm = 2131296933;
    public static final int content_frame = 2131296365;
    public static final int count = 2131296796;
    public static final int cur_duration = 2131296421;
    public static final int del_msg_body_content = 2131296402;
    public static final int demand_song = 2131296776;
    public static final int dialog_progressbar = 2131296621;
    public static final int dialog_text = 2131296622;
    public static final int diange_already_song_list = 2131296734;
    public static final int diange_custom_input_et = 2131296773;
    public static final int diange_custom_ok_iv = 2131296774;
    public static final int diange_explain_tv = 2131296771;
    public static final int diange_song_list = 2131296772;
    /**
     * disableHome (2131296279), homeAsUp, showCustom, showHome, showTitle and useLogo (2131296284)
     * form one unbroken run of six consecutive values, although the list declares them far apart
     * by name.
     */
    public static final int disableHome = 2131296279;
    public static final int disabled = 2131296268;
    public static final int disclaimer_content = 2131296348;
    public static final int dot_layout = 2131296732;
    public static final int down_click_linearLayout = 2131296695;
    public static final int downlaod_progress_horizontal = 2131297077;
    public static final int download_app_name = 2131297075;
    public static final int download_app_version = 2131297076;
    public static final int download_icon = 2131296560;
    public static final int download_layout = 2131297071;
    public static final int download_name = 2131296561;
    public static final int edit_query = 2131296312;
    public static final int edtCardNo = 2131296814;
    public static final int edtCardPwd = 2131296815;
    public static final int edtConfirmPassword = 2131296493;
    public static final int edtConfirmPwd = 2131297117;
    public static final int edtContent = 2131296627;
    public static final int edtFeedBack = 2131297055;
    public static final int edtMoney = 2131296387;
    public static final int edtNewPwd = 2131297116;
    public static final int edtOldPwd = 2131297115;
    public static final int edtPassword = 2131296359;
    public static final int edtSearchKey = 2131296496;
    public static final int edtTrend = 2131296327;
    public static final int edtUserName = 2131296358;
    public static final int event_out_layout = 2131296576;
    public static final int face = 2131296778;
    public static final int face_btn = 2131296779;
    public static final int face_gridview = 2131296334;
    public static final int fans_raking_avatar_iv = 2131296782;
    public static final int fans_raking_id_tv = 2131296787;
    public static final int fans_raking_item_ll = 2131296780;
    public static final int fans_raking_iv = 2131296781;
    public static final int fans_raking_name_tv = 2131296784;
    public static final int fans_raking_vip_iv = 2131296783;
    public static final int fans_raking_wealth_iv = 2131296786;
    public static final int fans_raking_wealth_tv = 2131296785;
    public static final int fans_rank = 2131297084;
    public static final int feedbook_ll = 2131296500;
    public static final int find_chongzhi_ll = 2131296835;
    public static final int find_guanzhu_avatar_fl = 2131296829;
    public static final int find_guanzhu_avatar_iv = 2131296830;
    public static final int find_guanzhu_ll = 2131296828;
    public static final int find_hot_activity_ll = 2131296832;
    public static final int find_mall_ll = 2131296834;
    public static final int find_ranking_ll = 2131296833;
    public static final int find_singin_ll = 2131296831;
    public static final int fl_inner = 2131297102;
    public static final int flip = 2131296274;
    public static final int foot_progress = 2131296967;
    public static final int foot_promt = 2131296968;
    public static final int frameRating = 2131296492;
    /**
     * full_screen (2131296424), fullscreen (2131296288) and screen_full (2131296821) are three
     * separate constants with three different values. Choosing the wrong spelling yields a
     * different identifier, not an error.
     */
    public static final int full_screen = 2131296424;
    public static final int fullscreen = 2131296288;
    /**
     * The 36 getui_ fields declared from here down to getui_title_headsup hold exactly the values
     * 2131296644 through 2131296679. The lowest is getui_notification_bg (2131296644) and the
     * highest getui_big_bigtext_defaultView (2131296679). No field outside the prefix falls inside
     * that run.
     */
    public static final int getui_big_bigtext_defaultView = 2131296679;
    public static final int getui_big_bigview_defaultView = 2131296678;
    public static final int getui_big_defaultView = 2131296670;
    public static final int getui_big_default_Content = 2131296669;
    public static final int getui_big_imageView_headsup = 2131296667;
    public static final int getui_big_imageView_headsup2 = 2131296662;
    public static final int getui_big_notification = 2131296674;
    public static final int getui_big_notification_content = 2131296677;
    public static final int getui_big_notification_date = 2131296672;
    public static final int getui_big_notification_icon = 2131296671;
    public static final int getui_big_notification_icon2 = 2131296673;
    public static final int getui_big_notification_title = 2131296675;
    public static final int getui_big_notification_title_center = 2131296676;
    public static final int getui_big_text_headsup = 2131296668;
    public static final int getui_bigview_banner = 2131296659;
    public static final int getui_bigview_expanded = 2131296658;
    public static final int getui_headsup_banner = 2131296661;
    public static final int getui_icon_headsup = 2131296663;
    public static final int getui_message_headsup = 2131296666;
    /**
     * getui_notification__style2_title, with its doubled underscore, is 2131296652. It follows
     * getui_notification_style2 (2131296651) by one and precedes getui_notification_style3
     * (2131296653).
     */
    public static final int getui_notification__style2_title = 2131296652;
    public static final int getui_notification_bg = 2131296644;
    public static final int getui_notification_date = 2131296646;
    public static final int getui_notification_download_content = 2131296656;
    public static final int getui_notification_download_progressbar = 2131296657;
    public static final int getui_notification_headsup = 2131296660;
    public static final int getui_notification_icon = 2131296645;
    public static final int getui_notification_icon2 = 2131296647;
    public static final int getui_notification_style1 = 2131296648;
    public static final int getui_notification_style1_content = 2131296650;
    public static final int getui_notification_style1_title = 2131296649;
    public static final int getui_notification_style2 = 2131296651;
    public static final int getui_notification_style3 = 2131296653;
    public static final int getui_notification_style3_content = 2131296654;
    public static final int getui_notification_style4 = 2131296655;
    public static final int getui_time_headsup = 2131296665;
    public static final int getui_title_headsup = 2131296664;
    public static final int gift_cusor = 2131296793;
    public static final int gift_item = 2131296788;
    public static final int gift_name = 2131296790;
    public static final int gift_pager = 2131296792;
    public static final int gift_pic = 2131296789;
    public static final int gift_price = 2131296791;
    public static final int gift_send_iv = 2131296619;
    public static final int gift_title = 2131296802;
    public static final int go_pay_ll = 2131296801;
    public static final int grade = 2131296521;
    /**
     * gridView (2131296804) and gridview on the next line (2131296262) differ only in letter case.
     * Java names are case-sensitive, so they are two unrelated constants.
     */
    public static final int gridView = 2131296804;
    public static final int gridview = 2131296262;
    public static final int head_arrowImageView = 2131296970;
    public static final int head_btn_right = 2131296366;
    public static final int head_contentLayout = 2131296969;
    public static final int head_ibtn_left = 2131296566;
    public static final int head_lastUpdatedTextView = 2131296973;
    public static final int head_progressBar = 2131296971;
    public static final int head_tipsTextView = 2131296972;
    public static final int head_txt_title = 2131296567;
    public static final int header = 2131297154;
    public static final int history_avatar_fl = 2131296806;
    public static final int history_avatar_iv = 2131296807;
    public static final int history_level_iv = 2131296808;
    public static final int history_listView = 2131296353;
    public static final int history_name_tv = 2131296809;
    public static final int history_no_data_hint = 2131296354;
    public static final int history_state_tv = 2131296810;
    public static final int hitory_title = 2131296352;
    public static final int homeAsUp = 2131296280;
    public static final int hot_activity_item_content = 2131296813;
    public static final int hot_activity_item_iv = 2131296811;
    public static final int hot_activity_item_state = 2131296812;
    public static final int hot_activity_list = 2131296356;
    public static final int hot_activity_no_hint = 2131296357;
    public static final int hot_activity_title = 2131296355;
    public static final int hscrollview = 2131296803;
    /**
     * Along the ibtn payment fields the values alternate between a button and a pay_ field. For
     * example, ibtnAlipayClient is 2131297088 and pay_zhifubao_kehuduan_iv is 2131297089, and
     * ibtnWechat is 2131297090 and pay_wechat_iv is 2131297091. ibtnPhoneCard (2131297096) breaks
     * the pattern, being followed directly by ibtnUnionpay (2131297097).
     */
    public static final int ibtnAlipayClient = 2131297088;
    public static final int ibtnAlipayWap = 2131297092;
    public static final int ibtnBack = 2131296324;
    public static final int ibtnBuy = 2131296918;
    public static final int ibtnCellphone = 2131297099;
    public static final int ibtnChoosePhoto = 2131296332;
    public static final int ibtnDelete = 2131296330;
    public static final int ibtnExpression = 2131296333;
    public static final int ibtnModifyName = 2131296876;
    public static final int ibtnPhoneCard = 2131297096;
    public static final int ibtnSavePhoto = 2131296491;
    public static final int ibtnSetting = 2131297045;
    public static final int ibtnUnionpay = 2131297097;
    public static final int ibtnWechat = 2131297090;
    public static final int ibtnYeePayOneKey = 2131297094;
    public static final int ic_ride = 2131296761;
    public static final int imageView_item = 2131296974;
    public static final int install = 2131296626;
    public static final int item = 2131296760;
    public static final int item_1 = 2131296902;
    public static final int item_2 = 2131296903;
    public static final int item_list = 2131296904;
    public static final int item_value_1 = 2131296901;
    public static final int item_value_1_rl = 2131296900;
    public static final int ivAnchor = 2131296920;
    public static final int ivAnchorLeft = 2131296882;
    public static final int ivAnchorRight = 2131296883;
    public static final int ivAvatar = 2131296438;
    public static final int ivAvatar_fl = 2131296919;
    public static final int ivCursor = 2131296436;
    public static final int ivGiftIcon = 2131296926;
    public static final int ivLeft = 2131296889;
    public static final int ivLogo = 2131297190;
    public static final int ivManChoice = 2131297118;
    public static final int ivNextAnchorRank = 2131296881;
    public static final int ivNextWealthRank = 2131296888;
    public static final int ivNowAnchorRank = 2131296879;
    public static final int ivNowWealthRank = 2131296886;
    public static final int ivPhoto = 2131296329;
    public static final int ivPhotoShadow = 2131296895;
    public static final int ivRide = 2131296916;
    public static final int ivRight = 2131296890;
    public static final int ivSelected = 2131296897;
    public static final int ivSex = 2131296875;
    public static final int ivWomanChoice = 2131297120;
    public static final int keep_watch = 2131296527;
    public static final int kick_out = 2131296820;
    public static final int layout_file = 2131296518;
    public static final int layout_file_info = 2131296519;
    public static final int layout_sofa = 2131296529;
    public static final int layout_title = 2131296415;
    /**
     * left (2131296286) and right (2131296287) are adjacent values. leftBtn (2131296624), txtLeft
     * (2131296433) and ivLeft (2131296889) are each unrelated to left despite the shared word.
     */
    public static final int left = 2131296286;
    public static final int leftBtn = 2131296624;
    /**
     * The level_ fields here have no person_info_ prefix, yet their values sit inside the
     * person_info_ run. level_hint_tv is 2131296462, level_cur_icon 2131296463,
     * person_info_cur_level_iv 2131296464, level_next_icon 2131296465 and person_info_cur_level_tv
     * 2131296466.
     */
    public static final int level_cur_icon = 2131296463;
    public static final int level_hint_tv = 2131296462;
    public static final int level_next_icon = 2131296465;
    public static final int listMode = 2131296276;
    public static final int listView = 2131296338;
    /**
     * The live_room_info_chat_ fields span 2131296607 (the _ll field) through 2131296615 (the face
     * gridview). The send button is 2131296614, just below the face gridview, although both are
     * declared further apart by name.
     */
    public static final int live_room_info_chat_face_gridview = 2131296615;
    public static final int live_room_info_chat_intput_msg_et = 2131296613;
    public static final int live_room_info_chat_ll = 2131296607;
    public static final int live_room_info_chat_select_person_tb = 2131296608;
    public static final int live_room_info_chat_select_private_iv = 2131296610;
    public static final int live_room_info_chat_select_private_rl = 2131296609;
    public static final int live_room_info_chat_send_msg_iv = 2131296614;
    public static final int live_room_info_chat_show_face_iv = 2131296612;
    public static final int live_room_info_chat_show_gift_iv = 2131296611;
    public static final int live_room_info_ingot_notice_ll = 2131296587;
    public static final int live_room_info_navigation_cursor_iv = 2131296605;
    public static final int live_room_info_navigation_cursor_ll = 2131296604;
    /**
     * In the live_room_info_navigation_ block each _rl field is followed by its _ctv field one
     * value higher. For example, public_chat_rl is 2131296593 and public_chat_ctv is 2131296594,
     * and raking_rl is 2131296600 and raking_ctv is 2131296601. The block starts at navigation_fl
     * (2131296592) and ends at cursor_iv (2131296605), with live_room_info_view_pager at
     * 2131296606.
     */
    public static final int live_room_info_navigation_fl = 2131296592;
    public static final int live_room_info_navigation_more_ctv = 2131296603;
    public static final int live_room_info_navigation_more_rl = 2131296602;
    public static final int live_room_info_navigation_private_chat_ctv = 2131296596;
    public static final int live_room_info_navigation_private_chat_hint = 2131296597;
    public static final int live_room_info_navigation_private_chat_rl = 2131296595;
    public static final int live_room_info_navigation_public_chat_ctv = 2131296594;
    public static final int live_room_info_navigation_public_chat_rl = 2131296593;
    public static final int live_room_info_navigation_raking_ctv = 2131296601;
    public static final int live_room_info_navigation_raking_rl = 2131296600;
    public static final int live_room_info_navigation_viewer_ctv = 2131296599;
    public static final int live_room_info_navigation_viewer_rl = 2131296598;
    public static final int live_room_info_view_pager = 2131296606;
    public static final int live_room_more_jubao = 2131297085;
    /**
     * The live_room_play_ fields run from live_room_play_rl (2131296577) to
     * live_room_play_system_notice_tv (2131296591). live_room_info_ingot_notice_ll (2131296587),
     * from the other prefix, lies inside that run.
     */
    public static final int live_room_play_buffer_loading_bar = 2131296581;
    public static final int live_room_play_buffer_logo = 2131296580;
    public static final int live_room_play_buffer_rl = 2131296579;
    public static final int live_room_play_buffer_state = 2131296582;
    public static final int live_room_play_gift_pkg_info = 2131296584;
    public static final int live_room_play_gift_surface_view = 2131296583;
    public static final int live_room_play_marquee_msg = 2131296585;
    public static final int live_room_play_marquee_msg_new = 2131296586;
    public static final int live_room_play_rl = 2131296577;
    public static final int live_room_play_send_ingot_iv = 2131296589;
    public static final int live_room_play_send_ingot_rl = 2131296588;
    public static final int live_room_play_send_ingot_tv = 2131296590;
    public static final int live_room_play_system_notice_tv = 2131296591;
    public static final int live_room_play_video_view = 2131296578;
    public static final int live_room_system_notice_hint = 2131296525;
    public static final int live_room_system_notice_iv = 2131296524;
    public static final int live_state = 2131296739;
    public static final int live_time = 2131296523;
    public static final int live_time_hint = 2131296522;
    public static final int llAlipayYeePay = 2131296372;
    public static final int llArtist = 2131296572;
    public static final int llCardPay = 2131296379;
    public static final int llCardPrice = 2131296385;
    public static final int llContainer = 2131296335;
    public static final int llDayList = 2131296634;
    /**
     * The login form fields form one value run in this order: edtUserName 2131296358, edtPassword
     * 2131296359, toRegister 2131296360, btnLogin 2131296361, then third_login_weixin,
     * third_login_qq and third_login_weibo at 2131296362 to 2131296364.
     */
    public static final int llFoot = 2131296893;
    public static final int llGiantStar = 2131297111;
    public static final int llGiftContainer = 2131296923;
    public static final int llGroup = 2131296441;
    public static final int llGuideDots = 2131296350;
    public static final int llItem = 2131296729;
    public static final int llItemGiftContainer = 2131296927;
    public static final int llLive = 2131296568;
    public static final int llLoginAndRegister = 2131297046;
    public static final int llModel = 2131296570;
    public static final int llMonthList = 2131296638;
    public static final int llMovie = 2131296574;
    public static final int llNewStar = 2131297107;
    public static final int llPayResult = 2131296351;
    public static final int llPersionInfo = 2131296442;
    public static final int llPhoto = 2131296446;
    public static final int llRoot = 2131296995;
    public static final int llShadow = 2131296451;
    public static final int llSong = 2131296448;
    public static final int llStar = 2131297109;
    public static final int llSuperList = 2131296640;
    public static final int llSuperStar = 2131297113;
    public static final int llTrend = 2131296444;
    public static final int llWeekList = 2131296636;
    public static final int loading_seek_bar = 2131296414;
    /**
     * lock_screen (2131296423) and screen_lock (2131296822) are distinct constants, as are
     * full_screen and screen_full, so word order in the name matters.
     */
    public static final int lock_screen = 2131296423;
    public static final int lvRoomList = 2131296498;
    public static final int m_background = 2131296680;
    public static final int main_def_content = 2131296977;
    public static final int main_def_feature_navi_cursor = 2131296826;
    public static final int main_def_feature_navi_game_tv = 2131296825;
    public static final int main_def_feature_navi_model_tv = 2131296824;
    public static final int main_def_feature_navi_yuanchuang_tv = 2131296823;
    public static final int main_def_feature_viewpager = 2131296827;
    public static final int main_def_home_listview_model_gridview = 2131296871;
    public static final int main_def_home_listview_model_scroll_ll = 2131296870;
    public static final int main_def_home_listview_recommend_yuanchuang_1 = 2131296907;
    public static final int main_def_home_listview_recommend_yuanchuang_2 = 2131296908;
    public static final int main_def_home_listview_recommend_yuanchuang_3 = 2131296909;
    public static final int main_def_home_listview_recommend_yuanchuang_4 = 2131296910;
    public static final int main_def_home_listview_table_model_iv = 2131296868;
    public static final int main_def_home_listview_table_model_rl = 2131296867;
    public static final int main_def_home_listview_table_model_tv = 2131296869;
    public static final int main_def_home_listview_table_recommend_yuanchuang_iv = 2131296905;
    public static final int main_def_home_listview_table_recommend_yuanchuang_rl = 2131296770;
    public static final int main_def_home_listview_table_recommend_yuanchuang_tv = 2131296906;
    public static final int main_def_living_navi_btn_iv = 2131296838;
    public static final int main_def_living_navi_hsv = 2131296836;
    public static final int main_def_living_navi_item_cursor = 2131296841;
    public static final int main_def_living_navi_item_tv = 2131296840;
    public static final int main_def_living_navi_ll = 2131296837;
    public static final int main_def_living_viewpager = 2131296839;
    public static final int main_def_navi_cur_ling_fl = 2131296992;
    public static final int main_def_navi_cur_ling_iv = 2131296993;
    public static final int main_def_navi_history_iv = 2131296990;
    public static final int main_def_navi_history_ll = 2131296989;
    public static final int main_def_navi_history_tv = 2131296991;
    public static final int main_def_navi_home_iv = 2131296981;
    public static final int main_def_navi_home_ll = 2131296980;
    public static final int main_def_navi_home_tv = 2131296982;
    /**
     * In the main_def_navi_ block each _ll, _iv and _tv triple takes three consecutive values.
     * home is 2131296980 to 2131296982, recommend 2131296983 to 2131296985, location 2131296986 to
     * 2131296988 and history 2131296989 to 2131296991. navi_ll (2131296979) sits just before the
     * first triple and cur_ling_fl and cur_ling_iv (2131296992, 2131296993) just after the last.
     */
    public static final int main_def_navi_ll = 2131296979;
    public static final int main_def_navi_location_iv = 2131296987;
    public static final int main_def_navi_location_ll = 2131296986;
    public static final int main_def_navi_location_tv = 2131296988;
    public static final int main_def_navi_recommend_iv = 2131296984;
    public static final int main_def_navi_recommend_ll = 2131296983;
    public static final int main_def_navi_recommend_tv = 2131296985;
    public static final int main_def_under_line = 2131296978;
    public static final int main_left_fragment = 2131297034;
    /**
     * The two grid item layouts use consecutive values. main_list_grid_item_1_iv through
     * main_list_grid_item_1_count_tv take 2131297035 to 2131297039, and main_list_grid_item_2_iv
     * through main_list_grid_item_2_name_tv2 take 2131297040 to 2131297043.
     */
    public static final int main_list_grid_item_1_count_ll = 2131297038;
    public static final int main_list_grid_item_1_count_tv = 2131297039;
    public static final int main_list_grid_item_1_isliving = 2131297036;
    public static final int main_list_grid_item_1_iv = 2131297035;
    public static final int main_list_grid_item_1_name_tv = 2131297037;
    public static final int main_list_grid_item_2_isliving = 2131297041;
    public static final int main_list_grid_item_2_iv = 2131297040;
    public static final int main_list_grid_item_2_name_tv1 = 2131297042;
    public static final int main_list_grid_item_2_name_tv2 = 2131297043;
    public static final int main_living_pops_gv = 2131296866;
    /**
     * The main_menu_ fields range from main_menu_user_avatar_ff (2131296996) to main_menu_store_tv
     * (2131297033). Menu entries with an _rl, _iv and _tv usually take three consecutive values,
     * for example home at 2131297013 to 2131297015. Entries with no _tv field, such as attention,
     * search, help and setting, take only two, for example attention at 2131297002 and 2131297003.
     */
    public static final int main_menu_attention_iv = 2131297003;
    public static final int main_menu_attention_rl = 2131297002;
    public static final int main_menu_film_iv = 2131297026;
    public static final int main_menu_film_rl = 2131297025;
    public static final int main_menu_film_tv = 2131297027;
    public static final int main_menu_help_iv = 2131297007;
    public static final int main_menu_help_rl = 2131297006;
    public static final int main_menu_home_iv = 2131297014;
    public static final int main_menu_home_rl = 2131297013;
    public static final int main_menu_home_tv = 2131297015;
    public static final int main_menu_living_iv = 2131297017;
    public static final int main_menu_living_rl = 2131297016;
    public static final int main_menu_living_tv = 2131297018;
    public static final int main_menu_login_register_tv = 2131296998;
    public static final int main_menu_model_iv = 2131297020;
    public static final int main_menu_model_rl = 2131297019;
    public static final int main_menu_model_tv = 2131297021;
    public static final int main_menu_raking_iv = 2131297029;
    public static final int main_menu_raking_rl = 2131297028;
    public static final int main_menu_raking_tv = 2131297030;
    public static final int main_menu_recharge_iv = 2131297011;
    public static final int main_menu_recharge_rl = 2131297010;
    public static final int main_menu_recharge_tv = 2131297012;
    public static final int main_menu_search_iv = 2131297005;
    public static final int main_menu_search_rl = 2131297004;
    public static final int main_menu_setting_iv = 2131297009;
    public static final int main_menu_setting_rl = 2131297008;
    public static final int main_menu_store_iv = 2131297032;
    public static final int main_menu_store_rl = 2131297031;
    public static final int main_menu_store_tv = 2131297033;
    public static final int main_menu_user_avatar = 2131296997;
    public static final int main_menu_user_avatar_ff = 2131296996;
    public static final int main_menu_user_info_ll = 2131296999;
    public static final int main_menu_user_name = 2131297000;
    public static final int main_menu_user_wealth = 2131297001;
    public static final int main_menu_yuanchuang_iv = 2131297023;
    public static final int main_menu_yuanchuang_rl = 2131297022;
    public static final int main_menu_yuanchuang_tv = 2131297024;
    public static final int main_right_fragment = 2131297044;
    public static final int main_title_left_iv = 2131297050;
    public static final int main_title_log_iv = 2131297051;
    public static final int main_title_search_iv = 2131297052;
    public static final int main_title_singin_iv = 2131297053;
    public static final int main_title_tv = 2131297054;
    public static final int mall_cursor_fl = 2131296643;
    public static final int mall_navi_ll = 2131296642;
    public static final int manage_app = 2131296697;
    public static final int manualOnly = 2131296269;
    public static final int margin = 2131296289;
    public static final int maybe = 2131296702;
    public static final int maybe_list = 2131296703;
    /**
     * The mine_ fields span 2131296842 (mine_avatar_fl) to 2131296865 (mine_setting_ll).
     * my_coin_count_tv (2131296858) and my_coin_chongzhi_tv (2131296859) sit inside that span
     * between the wealth fields and mine_kanguo_ll (2131296860).
     */
    public static final int mine_avatar_fl = 2131296842;
    public static final int mine_avatar_iv = 2131296843;
    public static final int mine_count_level_iv = 2131296850;
    public static final int mine_count_wealth_iv = 2131296855;
    public static final int mine_cur_level_iv = 2131296848;
    public static final int mine_cur_level_progress_iv = 2131296851;
    public static final int mine_cur_level_tv = 2131296849;
    public static final int mine_cur_wealth_iv = 2131296853;
    public static final int mine_cur_wealth_progress_iv = 2131296856;
    public static final int mine_cur_wealth_tv = 2131296854;
    public static final int mine_daoju_ll = 2131296862;
    public static final int mine_fans_tv = 2131296847;
    public static final int mine_guanzhu_tv = 2131296846;
    public static final int mine_kanguo_ll = 2131296860;
    public static final int mine_name_tv = 2131296845;
    public static final int mine_next_level_iv = 2131296852;
    public static final int mine_next_wealth_iv = 2131296857;
    public static final int mine_setting_ll = 2131296865;
    public static final int mine_sex_iv = 2131296844;
    public static final int mine_shouhu_ll = 2131296861;
    public static final int mine_zhuye_ll = 2131296864;
    public static final int mine_zuojia_ll = 2131296863;
    public static final int mlayout = 2131296388;
    public static final int move_next = 2131296397;
    public static final int move_previous = 2131296395;
    public static final int msg_send_fail = 2131296759;
    public static final int msg_send_progress = 2131296758;
    public static final int my_coin_chongzhi_tv = 2131296859;
    public static final int my_coin_count_tv = 2131296858;
    public static final int my_zuojia_desi = 2131296873;
    public static final int my_zuojia_iv = 2131296872;
    public static final int my_zuojia_switch = 2131296874;
    public static final int name = 2131296520;
    public static final int next_time = 2131296699;
    public static final int normal = 2131296277;
    public static final int normal_gift_show_view = 2131296620;
    public static final int notification = 2131296528;
    public static final int notification_background = 2131297057;
    public static final int notification_diffsize = 2131297068;
    public static final int notification_fullsize = 2131297067;
    public static final int notification_icon = 2131297059;
    public static final int notification_layout = 2131297058;
    public static final int notification_name = 2131297061;
    public static final int notification_right = 2131297062;
    public static final int notification_right_left = 2131297063;
    public static final int notification_right_top_left = 2131297064;
    public static final int notification_right_under_left = 2131297066;
    public static final int notification_title = 2131297060;
    public static final int notification_update_icon = 2131297069;
    public static final int notification_update_text = 2131297070;
    public static final int notification_version = 2131297065;
    public static final int now_price = 2131296930;
    public static final int now_vip_type = 2131296755;
    /**
     * Declared in text order of the suffix (10, 100, 1000, 300, 50, 500), but the values follow
     * numeric order of the suffix. order_price_10 is 2131296373, _50 is 2131296374, _100 is
     * 2131296375, _300 is 2131296376, _500 is 2131296377 and _1000 is 2131296378.
     */
    public static final int order_price_10 = 2131296373;
    public static final int order_price_100 = 2131296375;
    public static final int order_price_1000 = 2131296378;
    public static final int order_price_300 = 2131296376;
    public static final int order_price_50 = 2131296374;
    public static final int order_price_500 = 2131296377;
    public static final int order_user_avatar = 2131296369;
    public static final int order_user_avatar_ff = 2131296368;
    public static final int org_singer = 2131296775;
    public static final int other_operation = 2131296696;
    public static final int pay_cellphone_iv = 2131297100;
    public static final int pay_wechat_iv = 2131297091;
    public static final int pay_yibao_iv = 2131297095;
    public static final int pay_yinlianka_iv = 2131297098;
    public static final int pay_zhifubao_kehuduan_iv = 2131297089;
    public static final int pay_zhifubao_web_iv = 2131297093;
    public static final int pbAnchorRank = 2131296880;
    public static final int pbWealthRank = 2131296887;
    public static final int pers_file = 2131296514;
    public static final int pers_file_cursor = 2131296515;
    /**
     * person_info_album_1 through person_info_album_4 take the four consecutive values 2131296481
     * to 2131296484, so suffix order and value order match here.
     */
    public static final int person_info_album_1 = 2131296481;
    public static final int person_info_album_2 = 2131296482;
    public static final int person_info_album_3 = 2131296483;
    public static final int person_info_album_4 = 2131296484;
    public static final int person_info_avatar_fl = 2131296452;
    public static final int person_info_avatar_iv = 2131296453;
    public static final int person_info_count_level_iv = 2131296467;
    public static final int person_info_count_wealth_iv = 2131296475;
    public static final int person_info_cur_level_iv = 2131296464;
    public static final int person_info_cur_level_progress_iv = 2131296468;
    public static final int person_info_cur_level_tv = 2131296466;
    public static final int person_info_cur_wealth_iv = 2131296472;
    public static final int person_info_cur_wealth_progress_iv = 2131296476;
    public static final int person_info_cur_wealth_tv = 2131296474;
    public static final int person_info_dongtai_count_tv = 2131296479;
    public static final int person_info_dongtai_ll = 2131296478;
    public static final int person_info_edit_name_iv = 2131296456;
    public static final int person_info_enter_living_room_tv = 2131296457;
    public static final int person_info_fans_tv = 2131296459;
    public static final int person_info_gequ_line = 2131296486;
    public static final int person_info_gequ_ll = 2131296485;
    public static final int person_info_guanzhu_ctv = 2131296461;
    public static final int person_info_guanzhu_line = 2131296460;
    public static final int person_info_guanzhu_tv = 2131296458;
    public static final int person_info_name_tv = 2131296455;
    public static final int person_info_next_level_iv = 2131296469;
    public static final int person_info_next_wealth_iv = 2131296477;
    public static final int person_info_sex_iv = 2131296454;
    public static final int person_info_xiangce_fl = 2131296480;
    public static final int photo = 2131296390;
    public static final int photo_relativeLayout = 2131296488;
    public static final int play_control = 2131296396;
    public static final int play_control_layout = 2131296418;
    public static final int play_mode = 2131296393;
    public static final int player_seekbar = 2131296420;
    public static final int praise = 2131296426;
    public static final int progressBar = 2131296487;
    public static final int progress_bar_parent = 2131297165;
    /**
     * pullDownFromTop (2131296270), pullFromEnd, pullFromStart and pullUpFromBottom (2131296273)
     * are four consecutive values that lie next to both, disabled and manualOnly (2131296267 to
     * 2131296269).
     */
    public static final int pullDownFromTop = 2131296270;
    public static final int pullFromEnd = 2131296271;
    public static final int pullFromStart = 2131296272;
    public static final int pullUpFromBottom = 2131296273;
    public static final int pull_to_refresh_image = 2131297103;
    public static final int pull_to_refresh_progress = 2131297104;
    public static final int pull_to_refresh_sub_text = 2131297106;
    public static final int pull_to_refresh_text = 2131297105;
    public static final int radioCardType = 2131296381;
    public static final int radioChina = 2131296382;
    public static final int radioFujian = 2131296384;
    public static final int radioZhejiang = 2131296383;
    public static final int rank_list = 2131297086;
    /**
     * The four recommend slots repeat one pattern of six consecutive values. Slot 1 runs from
     * recommend_lin1 (2131296704) through recommend_logo1, rec_install1, recommend_pro1 and
     * status1 to recommend1 (2131296709). Slot 2 starts at recommend_lin2 (2131296710), so
     * matching fields of adjacent slots differ by 6.
     */
    public static final int rec_install1 = 2131296706;
    public static final int rec_install2 = 2131296712;
    public static final int rec_install3 = 2131296718;
    public static final int rec_install4 = 2131296724;
    public static final int recommend1 = 2131296709;
    public static final int recommend2 = 2131296715;
    public static final int recommend3 = 2131296721;
    public static final int recommend4 = 2131296727;
    public static final int recommend_lin1 = 2131296704;
    public static final int recommend_lin2 = 2131296710;
    public static final int recommend_lin3 = 2131296716;
    public static final int recommend_lin4 = 2131296722;
    public static final int recommend_logo1 = 2131296705;
    public static final int recommend_logo2 = 2131296711;
    public static final int recommend_logo3 = 2131296717;
    public static final int recommend_logo4 = 2131296723;
    public static final int recommend_pro1 = 2131296707;
    public static final int recommend_pro2 = 2131296713;
    public static final int recommend_pro3 = 2131296719;
    public static final int recommend_pro4 = 2131296725;
    public static final int report = 2131296428;
    /**
     * report_btn_1 to report_btn_4 take 2131296765 to 2131296768 in suffix order, and
     * report_cancel follows at 2131296769.
     */
    public static final int report_btn_1 = 2131296765;
    public static final int report_btn_2 = 2131296766;
    public static final int report_btn_3 = 2131296767;
    public static final int report_btn_4 = 2131296768;
    public static final int report_cancel = 2131296769;
    public static final int revert = 2131296913;
    public static final int review = 2131296400;
    public static final int review_content = 2131296915;
    public static final int review_edit = 2131296346;
    public static final int review_layout = 2131296343;
    public static final int review_list = 2131296401;
    public static final int review_no_data_tv = 2131296429;
    public static final int right = 2131296287;
    public static final int rightBtn = 2131296625;
    public static final int rlArtist = 2131296951;
    public static final int rlBottom = 2131296331;
    public static final int rlClassify = 2131296952;
    public static final int rlDelete = 2131296894;
    public static final int rlIndex = 2131296954;
    public static final int rlLive = 2131296956;
    public static final int rlMall = 2131296957;
    public static final int rlModel = 2131296959;
    public static final int rlMovie = 2131296960;
    public static final int rlPhoto = 2131296328;
    public static final int rlRanking = 2131296961;
    public static final int rlRating = 2131296963;
    public static final int rlRecharge = 2131296965;
    public static final int rlTitle = 2131296565;
    public static final int rl_container = 2131296342;
    public static final int rotate = 2131296275;
    public static final int say_to = 2131296817;
    public static final int screen_full = 2131296821;
    public static final int screen_lock = 2131296822;
    public static final int scrollview = 2131296263;
    public static final int search_text = 2131297140;
    public static final int section = 2131297138;
    public static final int selected_view = 2131296264;
    public static final int send_gift_buttom_layout = 2131296616;
    public static final int send_gift_layout = 2131296797;
    public static final int send_to = 2131296818;
    public static final int setup_app_name = 2131297079;
    public static final int setup_app_version = 2131297080;
    public static final int setup_icon = 2131297082;
    public static final int setup_layout = 2131297078;
    public static final int setup_message = 2131297081;
    public static final int setup_text = 2131297083;
    public static final int share = 2131296427;
    public static final int share_btn = 2131296994;
    public static final int share_cancel = 2131296633;
    public static final int share_qq = 2131296631;
    public static final int share_qzone = 2131296630;
    public static final int share_sina = 2131296632;
    public static final int share_wechat = 2131296629;
    public static final int share_wechat_circle = 2131296628;
    public static final int showCustom = 2131296281;
    public static final int showHome = 2131296282;
    public static final int showTitle = 2131296283;
    public static final int show_face = 2131296344;
    public static final int show_msg_edit_and_face = 2131296799;
    public static final int show_msg_edit_and_softinput = 2131296798;
    public static final int singin_calendar_gv = 2131296507;
    public static final int singin_calendar_item_tv = 2131296929;
    public static final int singin_continue_day_tv = 2131296506;
    public static final int singin_cur_data_tv = 2131296505;
    public static final int singin_today_singin_btn = 2131296508;
    public static final int slideBar = 2131297141;
    public static final int slidingmenumain = 2131297122;
    public static final int smooth_imageview = 2131296510;
    public static final int song_name = 2131296391;
    public static final int song_status = 2131296777;
    public static final int song_time = 2131296394;
    public static final int song_user = 2131296392;
    public static final int spinnerCardList = 2131296380;
    public static final int splash_logo_iv = 2131296509;
    public static final int spuer_vip_huizhang_tv = 2131296948;
    public static final int status = 2131297072;
    public static final int status1 = 2131296708;
    public static final int status2 = 2131296714;
    public static final int status3 = 2131296720;
    public static final int status4 = 2131296726;
    public static final int status_img = 2131297073;
    public static final int status_txt = 2131297074;
    public static final int store_gridview = 2131296794;
    public static final int super_vip_btn = 2131296950;
    public static final int svGift = 2131296922;
    public static final int tabMode = 2131296278;
    public static final int tab_title = 2131297123;
    /**
     * Each sofa seat uses a block of five consecutive values in this order: take_sofa_N,
     * take_sofa_N_iv, take_safa_N_user_fl, take_safa_N_avatar, take_safa_N_tv. Seat 1 is
     * 2131296530 to 2131296534, seat 2 starts at 2131296535, and seat 6 starts at 2131296555, a
     * step of 5 per seat. Both prefixes share each block.
     */
    public static final int take_safa_1_avatar = 2131296533;
    public static final int take_safa_1_tv = 2131296534;
    public static final int take_safa_1_user_fl = 2131296532;
    public static final int take_safa_2_avatar = 2131296538;
    public static final int take_safa_2_tv = 2131296539;
    public static final int take_safa_2_user_fl = 2131296537;
    public static final int take_safa_3_avatar = 2131296543;
    public static final int take_safa_3_tv = 2131296544;
    public static final int take_safa_3_user_fl = 2131296542;
    public static final int take_safa_4_avatar = 2131296548;
    public static final int take_safa_4_tv = 2131296549;
    public static final int take_safa_4_user_fl = 2131296547;
    public static final int take_safa_5_avatar = 2131296553;
    public static final int take_safa_5_tv = 2131296554;
    public static final int take_safa_5_user_fl = 2131296552;
    public static final int take_safa_6_avatar = 2131296558;
    public static final int take_safa_6_tv = 2131296559;
    public static final int take_safa_6_user_fl = 2131296557;
    /**
     * take_sofa (2131296516) and take_sofa_cursor (2131296517) sit between pers_file_cursor
     * (2131296515) and layout_file (2131296518), well below the numbered seat blocks that begin at
     * 2131296530.
     */
    public static final int take_sofa = 2131296516;
    public static final int take_sofa_1 = 2131296530;
    public static final int take_sofa_1_iv = 2131296531;
    public static final int take_sofa_2 = 2131296535;
    public static final int take_sofa_2_iv = 2131296536;
    public static final int take_sofa_3 = 2131296540;
    public static final int take_sofa_3_iv = 2131296541;
    public static final int take_sofa_4 = 2131296545;
    public static final int take_sofa_4_iv = 2131296546;
    public static final int take_sofa_5 = 2131296550;
    public static final int take_sofa_5_iv = 2131296551;
    public static final int take_sofa_6 = 2131296555;
    public static final int take_sofa_6_iv = 2131296556;
    public static final int take_sofa_cursor = 2131296517;
    public static final int textView_item = 2131296975;
    public static final int third_login_qq = 2131296363;
    public static final int third_login_weibo = 2131296364;
    public static final int third_login_weixin = 2131296362;
    public static final int title = 2131296326;
    public static final int toRegister = 2131296360;
    public static final int total_duration = 2131296422;
    public static final int trend_comment_count_ll = 2131296748;
    public static final int trend_comment_count_tv = 2131296749;
    public static final int trend_content_iv = 2131296745;
    public static final int trend_content_tv = 2131296744;
    public static final int trend_delete_tv = 2131296747;
    public static final int trend_info_comment_content = 2131296411;
    public static final int trend_info_comment_count_ll = 2131296409;
    public static final int trend_info_comment_count_tv = 2131296410;
    public static final int trend_info_content_iv = 2131296407;
    public static final int trend_info_content_tv = 2131296406;
    public static final int trend_info_time_tv = 2131296408;
    public static final int trend_info_user_avatar_iv = 2131296404;
    public static final int trend_info_user_name_tv = 2131296405;
    public static final int trend_layout = 2131296403;
    public static final int trend_time_tv = 2131296746;
    public static final int trend_user_avatar_iv = 2131296742;
    public static final int trend_user_name_tv = 2131296743;
    public static final int tv_gif = 2131296795;
    public static final int tv_title = 2131296417;
    public static final int txtAnchorDiffPrice = 2131296884;
    public static final int txtArtist = 2131296573;
    public static final int txtAttention = 2131296439;
    public static final int txtClassify = 2131296953;
    public static final int txtCoinPrompt = 2131296386;
    public static final int txtCommentNum = 2131296489;
    public static final int txtContent = 2131296623;
    public static final int txtCurrWealth = 2131297047;
    public static final int txtCurrentPage = 2131296490;
    public static final int txtDayList = 2131296635;
    public static final int txtFans = 2131296440;
    public static final int txtGiantStar = 2131297112;
    public static final int txtHelp = 2131297049;
    public static final int txtHideCursor = 2131296450;
    public static final int txtIndex = 2131296955;
    public static final int txtItemGift = 2131296928;
    public static final int txtLeft = 2131296433;
    public static final int txtLive = 2131296569;
    public static final int txtLocation = 2131296976;
    public static final int txtMall = 2131296958;
    public static final int txtMan = 2131297119;
    public static final int txtModel = 2131296571;
    public static final int txtMonthList = 2131296639;
    public static final int txtMovie = 2131296575;
    public static final int txtName = 2131296896;
    public static final int txtNewStar = 2131297108;
    public static final int txtNickName = 2131296370;
    /**
     * Declared in name order (One, Six, Three, Twelve), but the values rise with the count in the
     * name. txtOneVip is 2131297194, txtThreeVip 2131297195, txtSixVip 2131297196 and txtTwelveVip
     * 2131297197.
     */
    public static final int txtOneVip = 2131297194;
    public static final int txtPersionInfo = 2131296443;
    public static final int txtPhoto = 2131296447;
    public static final int txtPrice = 2131296371;
    public static final int txtPrompt1 = 2131296921;
    public static final int txtPrompt2 = 2131296924;
    public static final int txtProvince = 2131296878;
    public static final int txtRanking = 2131296962;
    public static final int txtRating = 2131296964;
    public static final int txtRecharge = 2131296966;
    public static final int txtRideName = 2131296917;
    public static final int txtRight = 2131296434;
    public static final int txtSearch = 2131297048;
    public static final int txtSixVip = 2131297196;
    public static final int txtSong = 2131296449;
    public static final int txtSongName = 2131296735;
    public static final int txtStar = 2131297110;
    public static final int txtStatus = 2131296736;
    public static final int txtSuperList = 2131296641;
    public static final int txtSuperStar = 2131297114;
    public static final int txtThreeVip = 2131297195;
    public static final int txtTitle = 2131296367;
    public static final int txtTreaty = 2131296495;
    public static final int txtTrend = 2131296445;
    public static final int txtTwelveVip = 2131297197;
    public static final int txtUserID = 2131296877;
    public static final int txtVersion = 2131296325;
    public static final int txtVersionName = 2131296502;
    public static final int txtWealthDiffPrice = 2131296891;
    public static final int txtWealthRank = 2131296885;
    public static final int txtWeekList = 2131296637;
    /**
     * The umeng_socialize_ values lie between 2131297124 (umeng_socialize_switcher) and 2131297189
     * (umeng_socialize_title_bar_rightBt_progress). That span also holds other fields, such as
     * section (2131297138), header (2131297154), umeng_xp_ScrollView (2131297155), webView
     * (2131297164) and progress_bar_parent (2131297165), so the prefix alone does not identify a
     * value.
     */
    public static final int umeng_socialize_alert_body = 2131297144;
    public static final int umeng_socialize_alert_button = 2131297146;
    public static final int umeng_socialize_alert_footer = 2131297145;
    public static final int umeng_socialize_avatar_imv = 2131297129;
    public static final int umeng_socialize_bind_cancel = 2131297153;
    public static final int umeng_socialize_bind_douban = 2131297151;
    public static final int umeng_socialize_bind_no_tip = 2131297152;
    public static final int umeng_socialize_bind_qzone = 2131297147;
    public static final int umeng_socialize_bind_renren = 2131297150;
    public static final int umeng_socialize_bind_sina = 2131297149;
    public static final int umeng_socialize_bind_tel = 2131297148;
    public static final int umeng_socialize_first_area = 2131297157;
    public static final int umeng_socialize_first_area_title = 2131297156;
    public static final int umeng_socialize_follow = 2131297162;
    public static final int umeng_socialize_follow_check = 2131297163;
    public static final int umeng_socialize_follow_layout = 2131297169;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131297160;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131297131;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131297133;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131297132;
    public static final int umeng_socialize_line_serach = 2131297139;
    public static final int umeng_socialize_list_fds = 2131297126;
    public static final int umeng_socialize_list_fds_root = 2131297128;
    public static final int umeng_socialize_list_progress = 2131297127;
    public static final int umeng_socialize_list_recently_fds_root = 2131297125;
    public static final int umeng_socialize_location_ic = 2131297171;
    public static final int umeng_socialize_location_progressbar = 2131297172;
    public static final int umeng_socialize_platforms_lv = 2131297136;
    public static final int umeng_socialize_platforms_lv_second = 2131297137;
    public static final int umeng_socialize_progress = 2131297142;
    public static final int umeng_socialize_second_area = 2131297159;
    public static final int umeng_socialize_second_area_title = 2131297158;
    public static final int umeng_socialize_share_at = 2131297173;
    public static final int umeng_socialize_share_bottom_area = 2131297168;
    public static final int umeng_socialize_share_edittext = 2131297177;
    public static final int umeng_socialize_share_info = 2131297135;
    public static final int umeng_socialize_share_location = 2131297170;
    public static final int umeng_socialize_share_previewImg = 2131297174;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131297176;
    public static final int umeng_socialize_share_previewImg_remove = 2131297175;
    public static final int umeng_socialize_share_root = 2131297166;
    public static final int umeng_socialize_share_titlebar = 2131297167;
    public static final int umeng_socialize_share_word_num = 2131297178;
    public static final int umeng_socialize_shareboard_image = 2131297179;
    public static final int umeng_socialize_shareboard_pltform_name = 2131297180;
    public static final int umeng_socialize_spinner_img = 2131297181;
    public static final int umeng_socialize_spinner_txt = 2131297182;
    public static final int umeng_socialize_switcher = 2131297124;
    public static final int umeng_socialize_text_view = 2131297130;
    public static final int umeng_socialize_tipinfo = 2131297143;
    public static final int umeng_socialize_title = 2131297134;
    public static final int umeng_socialize_title_bar_leftBt = 2131297183;
    public static final int umeng_socialize_title_bar_middleTv = 2131297184;
    public static final int umeng_socialize_title_bar_middle_tab = 2131297185;
    public static final int umeng_socialize_title_bar_rightBt = 2131297188;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131297189;
    public static final int umeng_socialize_title_middle_left = 2131297186;
    public static final int umeng_socialize_title_middle_right = 2131297187;
    public static final int umeng_socialize_titlebar = 2131297161;
    public static final int umeng_xp_ScrollView = 2131297155;
    public static final int update = 2131296691;
    public static final int update_msg = 2131296692;
    public static final int update_msg1 = 2131296693;
    public static final int update_msg2 = 2131296694;
    public static final int update_notification_progressbar = 2131296564;
    public static final int update_notification_progressblock = 2131296563;
    public static final int update_notification_progresstext = 2131296562;
    public static final int update_pr_downloadProcess = 2131297191;
    public static final int update_txt_downloadProcess = 2131297192;
    public static final int upload_status = 2131296690;
    public static final int useLogo = 2131296284;
    public static final int user_name = 2131296816;
    public static final int user_photo = 2131296912;
    public static final int user_photo_fl = 2131296911;
    /**
     * vPager (2131296437), viewpager (2131296265) and vp (2131296731) are three separate constants
     * with unrelated values.
     */
    public static final int vPager = 2131296437;
    public static final int v_dot = 2131297193;
    public static final int vedio_control = 2131296419;
    public static final int vedio_tool = 2131296399;
    public static final int vedio_view = 2131296413;
    public static final int video_layout = 2131296412;
    public static final int video_state = 2131296425;
    public static final int video_time = 2131297101;
    public static final int view = 2131296805;
    /**
     * The viewer_ fields run from viewer_item_ll (2131296934) to viewer_handle_kick_out
     * (2131296946). The handle actions take consecutive values after viewer_handle_ll
     * (2131296941): person_info, talk_to, send_gift, shut_up, then kick_out.
     */
    public static final int viewer_avatar_iv = 2131296935;
    public static final int viewer_handle_kick_out = 2131296946;
    public static final int viewer_handle_ll = 2131296941;
    public static final int viewer_handle_person_info = 2131296942;
    public static final int viewer_handle_send_gift = 2131296944;
    public static final int viewer_handle_shut_up = 2131296945;
    public static final int viewer_handle_talk_to = 2131296943;
    public static final int viewer_handle_user_iv = 2131296940;
    public static final int viewer_id_tv = 2131296939;
    public static final int viewer_item_ll = 2131296934;
    public static final int viewer_list = 2131297087;
    public static final int viewer_name_tv = 2131296938;
    public static final int viewer_number = 2131296740;
    public static final int viewer_vip_iv = 2131296936;
    public static final int viewer_wealth_iv = 2131296937;
    public static final int viewpager = 2131296265;
    /**
     * vip_huizhang_tv (2131296947), spuer_vip_huizhang_tv (2131296948), common_vip_btn
     * (2131296949) and super_vip_btn (2131296950) continue the viewer_ run directly. Each name is
     * referenced exactly as declared.
     */
    public static final int vip_huizhang_tv = 2131296947;
    public static final int vp = 2131296731;
    public static final int vpGuide = 2131296349;
    public static final int wealth_cur_fl = 2131296471;
    public static final int wealth_hint_tv = 2131296470;
    public static final int wealth_next_fl = 2131296473;
    /**
     * webView (2131297164) and webview on the next line (2131296266) differ only in case and are
     * unrelated values.
     */
    public static final int webView = 2131297164;
    public static final int webview = 2131296266;
    public static final int wifi_download = 2131296698;
    /**
     * wrap_content is an identifier constant (2131296285) of this class like every other field,
     * not a layout size. Android's layout size constant of the same name is a negative value
     * defined elsewhere, so the two cannot be swapped.
     */
    public static final int wrap_content = 2131296285;
    /**
     * zuojia_listView (2131296511), zuojia_no_data_ll (2131296512) and zuojia_no_data_btn
     * (2131296513) are consecutive, ending the list by name though not by value.
     */
    public static final int zuojia_listView = 2131296511;
    public static final int zuojia_no_data_btn = 2131296513;
    public static final int zuojia_no_data_ll = 2131296512;
}
