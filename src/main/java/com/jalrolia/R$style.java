/*
 * Holds a fixed table of 305 named int constants, one per style or theme name, and nothing else:
 * there are no methods, no mutable state and no call order to respect. Callers read a field by
 * name and pass the number on wherever a style identifier is wanted, so each name must keep its
 * own distinct value. The values rise by exactly one in declaration order, from 2131492864 to
 * 2131493168, with no gaps and no repeats.
 */
package com.jalrolia;

/**
 * Declared final, so no subclass can add or shadow names, and every member is static, so no
 * instance is needed. Each field is a public static final int set from a literal, which makes it a
 * compile-time constant that Java copies into every class that reads it. Editing a value here
 * changes nothing for already compiled callers until they are rebuilt too. Because the values are
 * distinct constants, callers can also use them as switch case labels; two names sharing one value
 * would make such a switch fail to compile.
 */
public final class R$style {

    /**
     * First entry and base of the numbering: every later constant equals 2131492864 plus its
     * position counted from zero. AppTheme, at position 1, is therefore 2131492865. Keeping this
     * base and the declaration order unchanged keeps all 305 values unchanged.
     */
    public static final int AppBaseTheme = 2131492864;

    public static final int AppTheme = 2131492865;

    /**
     * The 41 Base_TextAppearance constants start here at position 2 (2131492866) and end with
     * Toolbar_Title at position 42 (2131492906). Names that differ only by a suffix such as
     * _Inverse or _Large still get separate numbers, so code that compares identifiers must not
     * treat them as equal.
     */
    public static final int Base_TextAppearance_AppCompat = 2131492866;

    public static final int Base_TextAppearance_AppCompat_Body1 = 2131492867;

    public static final int Base_TextAppearance_AppCompat_Body2 = 2131492868;

    public static final int Base_TextAppearance_AppCompat_Button = 2131492869;

    public static final int Base_TextAppearance_AppCompat_Caption = 2131492870;

    public static final int Base_TextAppearance_AppCompat_Display1 = 2131492871;

    public static final int Base_TextAppearance_AppCompat_Display2 = 2131492872;

    public static final int Base_TextAppearance_AppCompat_Display3 = 2131492873;

    public static final int Base_TextAppearance_AppCompat_Display4 = 2131492874;

    public static final int Base_TextAppearance_AppCompat_Headline = 2131492875;

    public static final int Base_TextAppearance_AppCompat_Inverse = 2131492876;

    public static final int Base_TextAppearance_AppCompat_Large = 2131492877;

    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131492878;

    /**
     * Light_Widget_PopupMenu_Large sits at 2131492879, well ahead of the plain
     * Widget_PopupMenu_Large at 2131492901. A name's place in the declaration order fixes its
     * number; its wording does not.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131492879;

    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131492880;

    public static final int Base_TextAppearance_AppCompat_Medium = 2131492881;

    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131492882;

    public static final int Base_TextAppearance_AppCompat_Menu = 2131492883;

    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131492884;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131492885;

    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131492886;

    public static final int Base_TextAppearance_AppCompat_Small = 2131492887;

    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131492888;

    public static final int Base_TextAppearance_AppCompat_Subhead = 2131492889;

    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131492890;

    public static final int Base_TextAppearance_AppCompat_Title = 2131492891;

    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131492892;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131492893;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131492894;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131492895;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131492896;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131492897;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131492898;

    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131492899;

    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131492900;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131492901;

    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131492902;

    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131492903;

    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131492904;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131492905;

    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131492906;

    /**
     * Ten Base_Theme constants follow without a gap, running from 2131492907 to
     * Light_DialogWhenLarge at 2131492916.
     */
    public static final int Base_Theme_AppCompat = 2131492907;

    public static final int Base_Theme_AppCompat_CompactMenu = 2131492908;

    public static final int Base_Theme_AppCompat_Dialog = 2131492909;

    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131492910;

    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131492911;

    public static final int Base_Theme_AppCompat_Light = 2131492912;

    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131492913;

    public static final int Base_Theme_AppCompat_Light_Dialog = 2131492914;

    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131492915;

    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131492916;

    /**
     * Five Base_ThemeOverlay constants take 2131492917 to 2131492921, directly after the last
     * Base_Theme value, 2131492916.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131492917;

    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131492918;

    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131492919;

    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131492920;

    public static final int Base_ThemeOverlay_AppCompat_Light = 2131492921;

    /**
     * Only three Base_V7 entries sit here (2131492922 to 2131492924). The similarly named
     * Base_V11, Base_V14 and Base_V21 groups are at the end of the class, after titleStyle, so
     * versioned names are not kept together by value.
     */
    public static final int Base_V7_Theme_AppCompat = 2131492922;

    public static final int Base_V7_Theme_AppCompat_Dialog = 2131492923;

    public static final int Base_V7_Theme_AppCompat_Light = 2131492924;

    /**
     * 38 Base_Widget constants run from 2131492925 through Toolbar_Button_Navigation at
     * 2131492962. Inserting a name in the middle of this run while keeping the sequence gap-free
     * would shift every later value by one. Read values by field name; never derive one by
     * arithmetic on a neighbour.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131492925;

    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131492926;

    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131492927;

    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131492928;

    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131492929;

    public static final int Base_Widget_AppCompat_ActionButton = 2131492930;

    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131492931;

    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131492932;

    public static final int Base_Widget_AppCompat_ActionMode = 2131492933;

    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131492934;

    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131492935;

    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131492936;

    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131492937;

    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131492938;

    public static final int Base_Widget_AppCompat_EditText = 2131492939;

    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131492940;

    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131492941;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131492942;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131492943;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131492944;

    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131492945;

    public static final int Base_Widget_AppCompat_Light_ActivityChooserView = 2131492946;

    public static final int Base_Widget_AppCompat_Light_AutoCompleteTextView = 2131492947;

    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131492948;

    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131492949;

    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131492950;

    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131492951;

    public static final int Base_Widget_AppCompat_ListView_Menu = 2131492952;

    public static final int Base_Widget_AppCompat_PopupMenu = 2131492953;

    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131492954;

    public static final int Base_Widget_AppCompat_PopupWindow = 2131492955;

    public static final int Base_Widget_AppCompat_ProgressBar = 2131492956;

    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131492957;

    public static final int Base_Widget_AppCompat_SearchView = 2131492958;

    public static final int Base_Widget_AppCompat_Spinner = 2131492959;

    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131492960;

    public static final int Base_Widget_AppCompat_Toolbar = 2131492961;

    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131492962;

    /**
     * 16 BottomSheet constants run from 2131492963 to BottomSheet_Title at 2131492978. The bare
     * BottomSheet name is a constant in its own right, distinct from each suffixed variant.
     */
    public static final int BottomSheet = 2131492963;

    public static final int BottomSheet_Animation = 2131492964;

    public static final int BottomSheet_Dialog = 2131492965;

    public static final int BottomSheet_Dialog_Dark = 2131492966;

    public static final int BottomSheet_Grid = 2131492967;

    public static final int BottomSheet_Grid_Item = 2131492968;

    public static final int BottomSheet_Grid_Item_Image = 2131492969;

    public static final int BottomSheet_Grid_Item_Title = 2131492970;

    public static final int BottomSheet_List = 2131492971;

    public static final int BottomSheet_List_Dark = 2131492972;

    public static final int BottomSheet_List_Divider = 2131492973;

    public static final int BottomSheet_List_Item = 2131492974;

    public static final int BottomSheet_List_Item_Image = 2131492975;

    public static final int BottomSheet_List_Item_Title = 2131492976;

    public static final int BottomSheet_StyleDialog = 2131492977;

    public static final int BottomSheet_Title = 2131492978;

    /**
     * Twenty names with no common prefix follow, from ButtonCustomTheme (2131492979) to
     * MyRadioButtonCustomTheme (2131492998). Only their position groups them.
     */
    public static final int ButtonCustomTheme = 2131492979;

    public static final int CardView = 2131492980;

    public static final int CardView_Dark = 2131492981;

    public static final int CardView_Light = 2131492982;

    public static final int CheckBoxCustomTheme = 2131492983;

    public static final int CustomPageIndicator = 2131492984;

    public static final int CustomTheme = 2131492985;

    public static final int CustomThemeActionBarTranslucentOverlay = 2131492986;

    public static final int DialogTheme = 2131492987;

    public static final int DrawerArrowStyle = 2131492988;

    public static final int EditTextCustomTheme = 2131492989;

    public static final int FloatLabelStyleBlue = 2131492990;

    public static final int FloatLabelStyleWhite = 2131492991;

    public static final int HomeScreenTheme = 2131492992;

    public static final int ImageButtonCustomTheme = 2131492993;

    public static final int MyActionBar = 2131492994;

    public static final int MyActionBarTabTextStyle = 2131492995;

    public static final int MyActionBarTabsBackground = 2131492996;

    public static final int MyActionButtonOverflow = 2131492997;

    public static final int MyRadioButtonCustomTheme = 2131492998;

    /**
     * Platform_AppCompat is 2131492999, and the next entry, Platform_AppCompat_Dialog, is
     * 2131493000. The step of one carries straight across that rollover.
     */
    public static final int Platform_AppCompat = 2131492999;

    public static final int Platform_AppCompat_Dialog = 2131493000;

    public static final int Platform_AppCompat_Light = 2131493001;

    public static final int Platform_AppCompat_Light_Dialog = 2131493002;

    /**
     * Five more mixed names, from ProgressBarCustomTheme (2131493003) to RatingBar_SuperSmall
     * (2131493007), fill the space between the Platform and RtlOverlay groups.
     */
    public static final int ProgressBarCustomTheme = 2131493003;

    public static final int RadioButtonCustomTheme = 2131493004;

    public static final int RatingBarBigCustomTheme = 2131493005;

    public static final int RatingBarSmallCustomTheme = 2131493006;

    public static final int RatingBar_SuperSmall = 2131493007;

    /**
     * Twelve RtlOverlay constants take 2131493008 through SearchView_MagIcon at 2131493019.
     */
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131493008;

    public static final int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131493009;

    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131493010;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131493011;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131493012;

    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131493013;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131493014;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131493015;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131493016;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131493017;

    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131493018;

    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131493019;

    /**
     * SpinnerCustomTheme and SpinnerDropDownItemCustomTheme take 2131493020 and 2131493021.
     */
    public static final int SpinnerCustomTheme = 2131493020;

    public static final int SpinnerDropDownItemCustomTheme = 2131493021;

    /**
     * Text and its four suffixed forms take 2131493022 to 2131493026. Text itself is distinct from
     * TextAppearance_AppCompat, which starts five places later at 2131493027.
     */
    public static final int Text = 2131493022;

    public static final int Text_Headline = 2131493023;

    public static final int Text_Hint = 2131493024;

    public static final int Text_Subhead = 2131493025;

    public static final int Text_Title = 2131493026;

    /**
     * The largest text group, 45 TextAppearance constants, runs from 2131493027 to Toolbar_Title
     * at 2131493071. Many have a Base_ twin near the top of the class, but no fixed offset links
     * the two families. Body1 is 2131493028 against Base's 2131492867, a gap of 161, while
     * Widget_Switch is 2131493067 against 2131492903, a gap of 164.
     */
    public static final int TextAppearance_AppCompat = 2131493027;

    public static final int TextAppearance_AppCompat_Body1 = 2131493028;

    public static final int TextAppearance_AppCompat_Body2 = 2131493029;

    public static final int TextAppearance_AppCompat_Button = 2131493030;

    public static final int TextAppearance_AppCompat_Caption = 2131493031;

    public static final int TextAppearance_AppCompat_Display1 = 2131493032;

    public static final int TextAppearance_AppCompat_Display2 = 2131493033;

    public static final int TextAppearance_AppCompat_Display3 = 2131493034;

    public static final int TextAppearance_AppCompat_Display4 = 2131493035;

    public static final int TextAppearance_AppCompat_Headline = 2131493036;

    public static final int TextAppearance_AppCompat_Inverse = 2131493037;

    public static final int TextAppearance_AppCompat_Large = 2131493038;

    public static final int TextAppearance_AppCompat_Large_Inverse = 2131493039;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131493040;

    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131493041;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131493042;

    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131493043;

    public static final int TextAppearance_AppCompat_Medium = 2131493044;

    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131493045;

    public static final int TextAppearance_AppCompat_Menu = 2131493046;

    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131493047;

    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131493048;

    public static final int TextAppearance_AppCompat_Small = 2131493049;

    public static final int TextAppearance_AppCompat_Small_Inverse = 2131493050;

    public static final int TextAppearance_AppCompat_Subhead = 2131493051;

    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131493052;

    public static final int TextAppearance_AppCompat_Title = 2131493053;

    public static final int TextAppearance_AppCompat_Title_Inverse = 2131493054;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131493055;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131493056;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131493057;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131493058;

    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131493059;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131493060;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131493061;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131493062;

    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131493063;

    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131493064;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131493065;

    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131493066;

    public static final int TextAppearance_AppCompat_Widget_Switch = 2131493067;

    public static final int TextAppearance_TabPageIndicator = 2131493068;

    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131493069;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131493070;

    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131493071;

    /**
     * Thirteen Theme constants run from 2131493072 to Theme_PageIndicatorDefaults at 2131493084.
     */
    public static final int Theme_AppCompat = 2131493072;

    public static final int Theme_AppCompat_CompactMenu = 2131493073;

    public static final int Theme_AppCompat_CustomShareIcon = 2131493074;

    public static final int Theme_AppCompat_Dialog = 2131493075;

    public static final int Theme_AppCompat_DialogWhenLarge = 2131493076;

    public static final int Theme_AppCompat_Light = 2131493077;

    public static final int Theme_AppCompat_Light_DarkActionBar = 2131493078;

    public static final int Theme_AppCompat_Light_Dialog = 2131493079;

    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131493080;

    public static final int Theme_AppCompat_Light_NoActionBar = 2131493081;

    public static final int Theme_AppCompat_NoActionBar = 2131493082;

    public static final int Theme_IAPTheme = 2131493083;

    public static final int Theme_PageIndicatorDefaults = 2131493084;

    /**
     * Five ThemeOverlay entries take 2131493085 to 2131493089, followed by a lone ThemeSplash at
     * 2131493090.
     */
    public static final int ThemeOverlay_AppCompat = 2131493085;

    public static final int ThemeOverlay_AppCompat_ActionBar = 2131493086;

    public static final int ThemeOverlay_AppCompat_Dark = 2131493087;

    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131493088;

    public static final int ThemeOverlay_AppCompat_Light = 2131493089;

    public static final int ThemeSplash = 2131493090;

    /**
     * Four Wallet-prefixed constants take 2131493091 to 2131493094.
     */
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131493091;

    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131493092;

    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131493093;

    public static final int WalletFragmentDefaultStyle = 2131493094;

    /**
     * The bare Widget name takes 2131493095. Then 53 Widget_ constants follow up to
     * Widget_TabPageIndicator at 2131493148, the longest uninterrupted family in the class.
     */
    public static final int Widget = 2131493095;

    public static final int Widget_AppCompat_ActionBar = 2131493096;

    public static final int Widget_AppCompat_ActionBar_Solid = 2131493097;

    public static final int Widget_AppCompat_ActionBar_TabBar = 2131493098;

    public static final int Widget_AppCompat_ActionBar_TabText = 2131493099;

    public static final int Widget_AppCompat_ActionBar_TabView = 2131493100;

    public static final int Widget_AppCompat_ActionButton = 2131493101;

    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131493102;

    public static final int Widget_AppCompat_ActionButton_Overflow = 2131493103;

    public static final int Widget_AppCompat_ActionMode = 2131493104;

    public static final int Widget_AppCompat_ActivityChooserView = 2131493105;

    public static final int Widget_AppCompat_AutoCompleteTextView = 2131493106;

    public static final int Widget_AppCompat_CompoundButton_Switch = 2131493107;

    public static final int Widget_AppCompat_DrawerArrowToggle = 2131493108;

    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131493109;

    public static final int Widget_AppCompat_EditText = 2131493110;

    public static final int Widget_AppCompat_Light_ActionBar = 2131493111;

    /**
     * Throughout this Light run, each plain and _Inverse pair sits on adjacent values. For
     * example, ActionBar_Solid is 2131493112 and ActionBar_Solid_Inverse is 2131493113.
     * ActionMode_Inverse has no plain partner here.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131493112;

    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131493113;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131493114;

    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131493115;

    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131493116;

    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131493117;

    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131493118;

    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131493119;

    public static final int Widget_AppCompat_Light_ActionButton = 2131493120;

    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131493121;

    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131493122;

    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131493123;

    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131493124;

    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131493125;

    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131493126;

    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131493127;

    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131493128;

    public static final int Widget_AppCompat_Light_PopupMenu = 2131493129;

    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131493130;

    public static final int Widget_AppCompat_Light_SearchView = 2131493131;

    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131493132;

    public static final int Widget_AppCompat_ListPopupWindow = 2131493133;

    public static final int Widget_AppCompat_ListView_DropDown = 2131493134;

    public static final int Widget_AppCompat_ListView_Menu = 2131493135;

    public static final int Widget_AppCompat_PopupMenu = 2131493136;

    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131493137;

    public static final int Widget_AppCompat_PopupWindow = 2131493138;

    public static final int Widget_AppCompat_ProgressBar = 2131493139;

    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131493140;

    public static final int Widget_AppCompat_SearchView = 2131493141;

    public static final int Widget_AppCompat_Spinner = 2131493142;

    /**
     * Widget_AppCompat_Spinner_DropDown (2131493143) has no Base_ counterpart in this class.
     * Spinner_DropDown_ActionBar does have one: 2131493144 here and 2131492960 in the Base_ group.
     * A name in one family does not guarantee a twin in the other.
     */
    public static final int Widget_AppCompat_Spinner_DropDown = 2131493143;

    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131493144;

    public static final int Widget_AppCompat_Toolbar = 2131493145;

    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131493146;

    public static final int Widget_IconPageIndicator = 2131493147;

    public static final int Widget_TabPageIndicator = 2131493148;

    /**
     * The leading underscore makes _CustomTheme (2131493149) a separate name from CustomTheme
     * (2131492985). Mixing them up would select a value 164 apart.
     */
    public static final int _CustomTheme = 2131493149;

    /**
     * Seven names beginning with a lowercase letter run from 2131493150 to titleStyle at
     * 2131493156. They are ordinary constants and behave the same as the capitalised ones.
     */
    public static final int actionbarCustomTheme = 2131493150;

    public static final int boldWhiteText = 2131493151;

    public static final int com_facebook_loginview_default_style = 2131493152;

    public static final int com_facebook_loginview_silver_style = 2131493153;

    public static final int grayText = 2131493154;

    public static final int softHintStyle = 2131493155;

    public static final int titleStyle = 2131493156;

    /**
     * The sequence resumes with the versioned Base themes. Base_V11 takes 2131493157 to
     * 2131493160, directly after titleStyle, so these names sit apart from Base_V7 yet still
     * continue the one-step run without a gap.
     */
    public static final int Base_V11_Theme_AppCompat = 2131493157;

    public static final int Base_V11_Theme_AppCompat_Dialog = 2131493158;

    public static final int Base_V11_Theme_AppCompat_Light = 2131493159;

    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131493160;

    /**
     * Base_V14 continues at 2131493161 to 2131493164, four positions after the matching Base_V11
     * names. The plain, Dialog, Light and Light_Dialog variants keep the same relative order in
     * both groups.
     */
    public static final int Base_V14_Theme_AppCompat = 2131493161;

    public static final int Base_V14_Theme_AppCompat_Dialog = 2131493162;

    public static final int Base_V14_Theme_AppCompat_Light = 2131493163;

    public static final int Base_V14_Theme_AppCompat_Light_Dialog = 2131493164;

    /**
     * Base_V21 takes 2131493165 to 2131493168, again in the plain, Dialog, Light, Light_Dialog
     * order.
     */
    public static final int Base_V21_Theme_AppCompat = 2131493165;

    public static final int Base_V21_Theme_AppCompat_Dialog = 2131493166;

    public static final int Base_V21_Theme_AppCompat_Light = 2131493167;

    /**
     * Last and highest value: 2131493168, which is 2131492864 plus position 304. Below the int
     * maximum of 2147483647 there is room for 15990479 more values before an appended constant
     * following this pattern would overflow.
     */
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131493168;

    /**
     * The explicit public no-argument constructor does nothing. With no instance fields, an
     * instance carries no data, and every constant is read through the class itself.
     */
    public R$style() {
    }
}
