/*
 * Maps each style name to a fixed int identifier, again as static final int constants that the
 * compiler inlines into every class reading them, so a changed value reaches callers only when
 * they are recompiled. The 133 names are sorted by character code, which places every name
 * starting with an uppercase letter before any lowercase one. The values rise by one from
 * 2131492864 to 2131492996. No code here reads or combines the constants; each field stands on its
 * own.
 */
package com.hd.audio;

/**
 * In hex the values span 0x7F0C0000 to 0x7F0C0084. The upper 16 bits stay 0x7F0C and the lower 16
 * bits give the position, 0 to 132, so no value here equals one in the layout class (0x7F03) or
 * the menu class (0x7F0D).
 */
public final class R$style {
    /**
     * This first entry holds the base 2131492864. A1_Font sorts first because its second character
     * '1' (0x31) is below 'n' (0x6E), the second character of AnimationActivity.
     */
    public static final int A1_Font = 2131492864;
    public static final int AnimationActivity = 2131492865;
    public static final int AnimationPop = 2131492866;
    /**
     * A bare name precedes its numbered variants, so AnimationPop is 2131492866 and AnimationPop2
     * through AnimationPop4 follow at 2131492867 through 2131492869.
     */
    public static final int AnimationPop2 = 2131492867;
    public static final int AnimationPop3 = 2131492868;
    public static final int AnimationPop4 = 2131492869;
    public static final int AppBaseTheme = 2131492870;
    public static final int AppTheme = 2131492871;
    public static final int LivingRoomActivity = 2131492872;
    public static final int LivingRoomTheme = 2131492873;
    /**
     * The eleven names with a triple underscore after the prefix take 2131492874 through
     * 2131492884. They come before SplashActivityTheme because 'h' precedes 'p' at the second
     * character.
     */
    public static final int Sherlock___TextAppearance_Small = 2131492874;
    public static final int Sherlock___Theme = 2131492875;
    public static final int Sherlock___Theme_DarkActionBar = 2131492876;
    public static final int Sherlock___Theme_Light = 2131492877;
    public static final int Sherlock___Widget_ActionBar = 2131492878;
    public static final int Sherlock___Widget_ActionMode = 2131492879;
    public static final int Sherlock___Widget_ActivityChooserView = 2131492880;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131492881;
    public static final int Sherlock___Widget_Holo_ListView = 2131492882;
    public static final int Sherlock___Widget_Holo_Spinner = 2131492883;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131492884;
    public static final int SplashActivityTheme = 2131492885;
    /**
     * The TextAppearance_ entries run through 2131492911, 26 values. The Light_ names come before
     * SearchResult because 'L' is below 'S', and the Widget_ names come last.
     */
    public static final int TextAppearance_Sherlock = 2131492886;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131492887;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131492888;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131492889;
    public static final int TextAppearance_Sherlock_Light_Small = 2131492890;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131492891;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131492892;
    public static final int TextAppearance_Sherlock_SearchResult = 2131492893;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131492894;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131492895;
    public static final int TextAppearance_Sherlock_Small = 2131492896;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131492897;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131492898;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131492899;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131492900;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131492901;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131492902;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131492903;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131492904;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131492905;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131492906;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131492907;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131492908;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131492909;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131492910;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131492911;
    /**
     * The seven Theme_ entries take 2131492912 through 2131492918. Theme_UMDefault precedes
     * Theme_UMDialog because 'e' is below 'i'.
     */
    public static final int Theme_Sherlock = 2131492912;
    public static final int Theme_Sherlock_Light = 2131492913;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131492914;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131492915;
    public static final int Theme_Sherlock_NoActionBar = 2131492916;
    public static final int Theme_UMDefault = 2131492917;
    public static final int Theme_UMDialog = 2131492918;
    /**
     * Widget on its own is 2131492919, and the longer names that begin with it follow. The
     * Widget_Sherlock_ entries run from 2131492921 to 2131492966, 46 values.
     */
    public static final int Widget = 2131492919;
    public static final int Widget_GifMoviewView = 2131492920;
    public static final int Widget_Sherlock_ActionBar = 2131492921;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131492922;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131492923;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131492924;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131492925;
    public static final int Widget_Sherlock_ActionButton = 2131492926;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131492927;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131492928;
    public static final int Widget_Sherlock_ActionMode = 2131492929;
    public static final int Widget_Sherlock_ActivityChooserView = 2131492930;
    public static final int Widget_Sherlock_Button_Small = 2131492931;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131492932;
    /**
     * The Widget_Sherlock_Light_ entries, 25 values from 2131492933 to 2131492957, sit inside that
     * run. They come ahead of Widget_Sherlock_ListPopupWindow because 'g' sorts before 's' when
     * comparing "Lig" with "Lis".
     */
    public static final int Widget_Sherlock_Light_ActionBar = 2131492933;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131492934;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131492935;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131492936;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131492937;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131492938;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131492939;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131492940;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131492941;
    public static final int Widget_Sherlock_Light_ActionButton = 2131492942;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131492943;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131492944;
    public static final int Widget_Sherlock_Light_ActionMode = 2131492945;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131492946;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131492947;
    public static final int Widget_Sherlock_Light_Button_Small = 2131492948;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131492949;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131492950;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131492951;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131492952;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131492953;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131492954;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131492955;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131492956;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131492957;
    public static final int Widget_Sherlock_ListPopupWindow = 2131492958;
    public static final int Widget_Sherlock_ListView_DropDown = 2131492959;
    public static final int Widget_Sherlock_PopupMenu = 2131492960;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131492961;
    public static final int Widget_Sherlock_ProgressBar = 2131492962;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131492963;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131492964;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131492965;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131492966;
    /**
     * This is the first lowercase name. All 103 uppercase-initial names sit below it, at
     * 2131492864 through 2131492966, so this one is 2131492864 + 103 = 2131492967.
     */
    public static final int anim_loading_dialog = 2131492967;
    public static final int dialog_Loading = 2131492968;
    public static final int dot_style = 2131492969;
    public static final int separation_line_horizontal = 2131492970;
    public static final int sign_in_dialog = 2131492971;
    public static final int style_button_1 = 2131492972;
    public static final int style_button_2 = 2131492973;
    public static final int style_dialog = 2131492974;
    public static final int style_edt_login = 2131492975;
    public static final int style_ll_setting = 2131492976;
    public static final int style_ll_vip = 2131492977;
    public static final int style_main_def_listview_table_text = 2131492978;
    public static final int style_sofa_pop_toggle_button = 2131492979;
    public static final int style_textview_2 = 2131492980;
    public static final int style_title_txt = 2131492981;
    public static final int style_toggle_button = 2131492982;
    public static final int style_txt_order = 2131492983;
    public static final int style_txt_vip = 2131492984;
    public static final int translucent = 2131492985;
    /**
     * The last prefix group has eleven entries, from 2131492986 to 2131492996.
     * action_bar_itemlayout follows item_im and item_tv because '_' (0x5F) is below 'l' (0x6C).
     */
    public static final int umeng_socialize_action_bar_item_im = 2131492986;
    public static final int umeng_socialize_action_bar_item_tv = 2131492987;
    public static final int umeng_socialize_action_bar_itemlayout = 2131492988;
    /**
     * dialog_anim_fade (2131492989) precedes dialog_animations (2131492990) because, after "anim",
     * '_' (0x5F) is below 'a' (0x61).
     */
    public static final int umeng_socialize_dialog_anim_fade = 2131492989;
    public static final int umeng_socialize_dialog_animations = 2131492990;
    public static final int umeng_socialize_divider = 2131492991;
    public static final int umeng_socialize_edit_padding = 2131492992;
    public static final int umeng_socialize_list_item = 2131492993;
    public static final int umeng_socialize_popup_dialog = 2131492994;
    public static final int umeng_socialize_popup_dialog_anim = 2131492995;
    /**
     * This is the last entry: 2131492864 + 132 = 2131492996, or 0x7F0C0084, giving 133 constants.
     */
    public static final int umeng_socialize_shareboard_animation = 2131492996;
}
