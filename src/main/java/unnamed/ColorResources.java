/*
 * Holds one public static int per named color. Values rise strictly with the field names in
 * code-point order, so an entry's place follows its name, not its shade. The fields are neither
 * final nor private, so any code can reassign one and later reads see the new value. Because they
 * are not compile-time constants, readers fetch the current value at run time rather than a copy
 * fixed when they were built.
 */
package unnamed;

/**
 * Access Color Resources.
 */
public abstract class ColorResources {
    /**
     * The accent_ entries are one of five role sets (accent_, dark_, deepPurple_, light_, triad_)
     * that share suffixes such as accentColor, cardColor and dividerColor. accent_, deepPurple_,
     * light_ and triad_ each have the same eight roles. accent_dividerColor and
     * accent_primaryColor are 3 apart, so neighbouring entries need not differ by one.
     */
    public static int accent_accentColor = 2131099673;
    public static int accent_cardColor = 2131099674;
    public static int accent_darkPrimaryColor = 2131099675;
    public static int accent_dividerColor = 2131099676;
    public static int accent_primaryColor = 2131099679;
    public static int accent_primaryText = 2131099680;
    public static int accent_secondaryText = 2131099681;
    public static int accent_textIcons = 2131099682;
    /**
     * Each numbered palette has ten shades, 50 and 100 through 900. Because names sort as text,
     * the 50 shade falls between 400 and 500: amber_400 is 2131099686, amber_50 is 2131099687 and
     * amber_500 is 2131099688. Stepping by one from amber_100 therefore does not walk the shades
     * in numeric order.
     */
    public static int amber_100 = 2131099683;
    public static int amber_200 = 2131099684;
    public static int amber_300 = 2131099685;
    public static int amber_400 = 2131099686;
    public static int amber_50 = 2131099687;
    public static int amber_500 = 2131099688;
    public static int amber_600 = 2131099689;
    public static int amber_700 = 2131099690;
    public static int amber_800 = 2131099691;
    public static int amber_900 = 2131099692;
    /**
     * Single plain names such as black, blue, green, grey, orange, red and white sit beside the
     * numbered palettes, each taking the value just below its own _100 shade where one exists.
     */
    public static int black = 2131099700;
    public static int blue = 2131099701;
    public static int blue_100 = 2131099702;
    public static int blue_200 = 2131099703;
    public static int blue_300 = 2131099704;
    public static int blue_400 = 2131099705;
    public static int blue_50 = 2131099706;
    public static int blue_500 = 2131099707;
    public static int blue_600 = 2131099708;
    public static int blue_700 = 2131099709;
    public static int blue_800 = 2131099710;
    public static int blue_900 = 2131099711;
    /**
     * blue_grey_ follows blue_900 because a digit sorts before a letter, so it forms a separate
     * run of ten values.
     */
    public static int blue_grey_100 = 2131099712;
    public static int blue_grey_200 = 2131099713;
    public static int blue_grey_300 = 2131099714;
    public static int blue_grey_400 = 2131099715;
    public static int blue_grey_50 = 2131099716;
    public static int blue_grey_500 = 2131099717;
    public static int blue_grey_600 = 2131099718;
    public static int blue_grey_700 = 2131099719;
    public static int blue_grey_800 = 2131099720;
    public static int blue_grey_900 = 2131099721;
    public static int brown_100 = 2131099728;
    public static int brown_200 = 2131099729;
    public static int brown_300 = 2131099730;
    public static int brown_400 = 2131099731;
    public static int brown_50 = 2131099732;
    public static int brown_500 = 2131099733;
    public static int brown_600 = 2131099734;
    public static int brown_700 = 2131099735;
    public static int brown_800 = 2131099736;
    public static int brown_900 = 2131099737;
    public static int cyan_100 = 2131099761;
    public static int cyan_200 = 2131099762;
    public static int cyan_300 = 2131099763;
    public static int cyan_400 = 2131099764;
    public static int cyan_50 = 2131099765;
    public static int cyan_500 = 2131099766;
    public static int cyan_600 = 2131099767;
    public static int cyan_700 = 2131099768;
    public static int cyan_800 = 2131099769;
    public static int cyan_900 = 2131099770;
    /**
     * The dark_ set has seven roles, with no primaryText. Its values are not one contiguous run,
     * because dark_green, dark_grey, dark_orange and dark_red sort in among the roles by name.
     */
    public static int dark_accentColor = 2131099771;
    public static int dark_cardColor = 2131099772;
    public static int dark_darkPrimaryColor = 2131099773;
    public static int dark_dividerColor = 2131099774;
    public static int dark_green = 2131099775;
    public static int dark_grey = 2131099776;
    public static int dark_orange = 2131099777;
    public static int dark_primaryColor = 2131099778;
    public static int dark_red = 2131099779;
    public static int dark_secondaryText = 2131099780;
    public static int dark_textIcons = 2131099781;
    /**
     * The daynight entries use camel case without an underscore and cover thirteen roles. These
     * are the same suffixes as the neutral_ sets, minus primary_dark.
     */
    public static int daynightAccentColor = 2131099782;
    public static int daynightBackground = 2131099783;
    public static int daynightCardColor = 2131099784;
    public static int daynightDividerColor = 2131099785;
    public static int daynightDrawerBackground = 2131099786;
    public static int daynightDrawerItemText = 2131099787;
    public static int daynightGreen = 2131099788;
    public static int daynightHeaderText = 2131099789;
    public static int daynightOrange = 2131099790;
    public static int daynightPrimaryColor = 2131099791;
    public static int daynightRed = 2131099792;
    public static int daynightTextPrimary = 2131099793;
    public static int daynightTextSecondary = 2131099794;
    /**
     * deepPurple_ sorts before deep_orange_ and deep_purple_ because an uppercase letter comes
     * before an underscore. As a result, this role set and the numbered purple palette are not
     * adjacent.
     */
    public static int deepPurple_accentColor = 2131099795;
    public static int deepPurple_cardColor = 2131099796;
    public static int deepPurple_darkPrimaryColor = 2131099797;
    public static int deepPurple_dividerColor = 2131099798;
    public static int deepPurple_primaryColor = 2131099799;
    public static int deepPurple_primaryText = 2131099800;
    public static int deepPurple_secondaryText = 2131099801;
    public static int deepPurple_textIcons = 2131099802;
    public static int deep_orange_100 = 2131099803;
    public static int deep_orange_200 = 2131099804;
    public static int deep_orange_300 = 2131099805;
    public static int deep_orange_400 = 2131099806;
    public static int deep_orange_50 = 2131099807;
    public static int deep_orange_500 = 2131099808;
    public static int deep_orange_600 = 2131099809;
    public static int deep_orange_700 = 2131099810;
    public static int deep_orange_800 = 2131099811;
    public static int deep_orange_900 = 2131099812;
    public static int deep_purple_100 = 2131099813;
    public static int deep_purple_200 = 2131099814;
    public static int deep_purple_300 = 2131099815;
    public static int deep_purple_400 = 2131099816;
    public static int deep_purple_50 = 2131099817;
    public static int deep_purple_500 = 2131099818;
    public static int deep_purple_600 = 2131099819;
    public static int deep_purple_700 = 2131099820;
    public static int deep_purple_800 = 2131099821;
    public static int deep_purple_900 = 2131099822;
    public static int green = 2131099869;
    public static int green_100 = 2131099870;
    public static int green_200 = 2131099871;
    public static int green_300 = 2131099872;
    public static int green_400 = 2131099873;
    public static int green_50 = 2131099874;
    public static int green_500 = 2131099875;
    public static int green_600 = 2131099876;
    public static int green_700 = 2131099877;
    public static int green_800 = 2131099878;
    public static int green_900 = 2131099879;
    public static int grey = 2131099880;
    public static int grey_100 = 2131099881;
    public static int grey_200 = 2131099882;
    public static int grey_300 = 2131099883;
    public static int grey_400 = 2131099884;
    public static int grey_50 = 2131099885;
    public static int grey_500 = 2131099886;
    public static int grey_600 = 2131099887;
    public static int grey_700 = 2131099888;
    public static int grey_800 = 2131099889;
    public static int grey_900 = 2131099890;
    public static int indigo_100 = 2131099893;
    public static int indigo_200 = 2131099894;
    public static int indigo_300 = 2131099895;
    public static int indigo_400 = 2131099896;
    public static int indigo_50 = 2131099897;
    public static int indigo_500 = 2131099898;
    public static int indigo_600 = 2131099899;
    public static int indigo_700 = 2131099900;
    public static int indigo_800 = 2131099901;
    public static int indigo_900 = 2131099902;
    /**
     * The eight light_ role entries are split up by the light_blue_, light_green_ and light_grey
     * names sorted between them. For example, light_accentColor is 2131099903 but light_cardColor
     * is 2131099914.
     */
    public static int light_accentColor = 2131099903;
    public static int light_blue_100 = 2131099904;
    public static int light_blue_200 = 2131099905;
    public static int light_blue_300 = 2131099906;
    public static int light_blue_400 = 2131099907;
    public static int light_blue_50 = 2131099908;
    public static int light_blue_500 = 2131099909;
    public static int light_blue_600 = 2131099910;
    public static int light_blue_700 = 2131099911;
    public static int light_blue_800 = 2131099912;
    public static int light_blue_900 = 2131099913;
    public static int light_cardColor = 2131099914;
    public static int light_darkPrimaryColor = 2131099915;
    public static int light_dividerColor = 2131099916;
    public static int light_green_100 = 2131099917;
    public static int light_green_200 = 2131099918;
    public static int light_green_300 = 2131099919;
    public static int light_green_400 = 2131099920;
    public static int light_green_50 = 2131099921;
    public static int light_green_500 = 2131099922;
    public static int light_green_600 = 2131099923;
    public static int light_green_700 = 2131099924;
    public static int light_green_800 = 2131099925;
    public static int light_green_900 = 2131099926;
    public static int light_grey = 2131099927;
    public static int light_primaryColor = 2131099928;
    public static int light_primaryText = 2131099929;
    public static int light_secondaryText = 2131099930;
    public static int light_textIcons = 2131099931;
    public static int lime_100 = 2131099932;
    public static int lime_200 = 2131099933;
    public static int lime_300 = 2131099934;
    public static int lime_400 = 2131099935;
    public static int lime_50 = 2131099936;
    public static int lime_500 = 2131099937;
    public static int lime_600 = 2131099938;
    public static int lime_700 = 2131099939;
    public static int lime_800 = 2131099940;
    public static int lime_900 = 2131099941;
    /**
     * neutral_dark_ and neutral_light_ hold the same fourteen suffixes, from accent to
     * text_secondary. Each light entry is exactly 14 above its dark match, as neutral_dark_accent
     * 2131100767 and neutral_light_accent 2131100781 show. The step up from lime_900 to here is
     * the widest gap in the list.
     */
    public static int neutral_dark_accent = 2131100767;
    public static int neutral_dark_background = 2131100768;
    public static int neutral_dark_card = 2131100769;
    public static int neutral_dark_divider = 2131100770;
    public static int neutral_dark_drawer_bg = 2131100771;
    public static int neutral_dark_drawer_text = 2131100772;
    public static int neutral_dark_green = 2131100773;
    public static int neutral_dark_header_text = 2131100774;
    public static int neutral_dark_orange = 2131100775;
    public static int neutral_dark_primary = 2131100776;
    public static int neutral_dark_primary_dark = 2131100777;
    public static int neutral_dark_red = 2131100778;
    public static int neutral_dark_text_primary = 2131100779;
    public static int neutral_dark_text_secondary = 2131100780;
    public static int neutral_light_accent = 2131100781;
    public static int neutral_light_background = 2131100782;
    public static int neutral_light_card = 2131100783;
    public static int neutral_light_divider = 2131100784;
    public static int neutral_light_drawer_bg = 2131100785;
    public static int neutral_light_drawer_text = 2131100786;
    public static int neutral_light_green = 2131100787;
    public static int neutral_light_header_text = 2131100788;
    public static int neutral_light_orange = 2131100789;
    public static int neutral_light_primary = 2131100790;
    public static int neutral_light_primary_dark = 2131100791;
    public static int neutral_light_red = 2131100792;
    public static int neutral_light_text_primary = 2131100793;
    public static int neutral_light_text_secondary = 2131100794;
    public static int orange = 2131100797;
    public static int orange_100 = 2131100798;
    public static int orange_200 = 2131100799;
    public static int orange_300 = 2131100800;
    public static int orange_400 = 2131100801;
    public static int orange_50 = 2131100802;
    public static int orange_500 = 2131100803;
    public static int orange_600 = 2131100804;
    public static int orange_700 = 2131100805;
    public static int orange_800 = 2131100806;
    public static int orange_900 = 2131100807;
    public static int pink_100 = 2131100808;
    public static int pink_200 = 2131100809;
    public static int pink_300 = 2131100810;
    public static int pink_400 = 2131100811;
    public static int pink_50 = 2131100812;
    public static int pink_500 = 2131100813;
    public static int pink_600 = 2131100814;
    public static int pink_700 = 2131100815;
    public static int pink_800 = 2131100816;
    public static int pink_900 = 2131100817;
    public static int purple_100 = 2131100827;
    public static int purple_200 = 2131100828;
    public static int purple_300 = 2131100829;
    public static int purple_400 = 2131100830;
    public static int purple_50 = 2131100831;
    public static int purple_500 = 2131100832;
    public static int purple_600 = 2131100833;
    public static int purple_700 = 2131100834;
    public static int purple_800 = 2131100835;
    public static int purple_900 = 2131100836;
    public static int red = 2131100837;
    public static int red_100 = 2131100838;
    public static int red_200 = 2131100839;
    public static int red_300 = 2131100840;
    public static int red_400 = 2131100841;
    public static int red_50 = 2131100842;
    public static int red_500 = 2131100843;
    public static int red_600 = 2131100844;
    public static int red_700 = 2131100845;
    public static int red_800 = 2131100846;
    public static int red_900 = 2131100847;
    /**
     * The tab_ and toolbar_ entries stand alone and belong to none of the role sets or palettes.
     */
    public static int tab_icon_color = 2131100860;
    public static int tab_text_selected = 2131100861;
    public static int tab_text_unselected = 2131100862;
    public static int teal_100 = 2131100863;
    public static int teal_200 = 2131100864;
    public static int teal_300 = 2131100865;
    public static int teal_400 = 2131100866;
    public static int teal_50 = 2131100867;
    public static int teal_500 = 2131100868;
    public static int teal_600 = 2131100869;
    public static int teal_700 = 2131100870;
    public static int teal_800 = 2131100871;
    public static int teal_900 = 2131100872;
    public static int toolbar_icon_tint = 2131100873;
    /**
     * triad_ repeats the eight accent_ roles, but its values run without a gap from accentColor to
     * textIcons.
     */
    public static int triad_accentColor = 2131100876;
    public static int triad_cardColor = 2131100877;
    public static int triad_darkPrimaryColor = 2131100878;
    public static int triad_dividerColor = 2131100879;
    public static int triad_primaryColor = 2131100880;
    public static int triad_primaryText = 2131100881;
    public static int triad_secondaryText = 2131100882;
    public static int triad_textIcons = 2131100883;
    /**
     * The five welcome_ entries share no suffix with any other prefix.
     */
    public static int welcome_card_bg = 2131100884;
    public static int welcome_secondary_text = 2131100885;
    public static int welcome_subtitle_color = 2131100886;
    public static int welcome_title_color = 2131100887;
    public static int welcome_tos_color = 2131100888;
    /**
     * white is the only entry between welcome_tos_color and the yellow_ palette.
     */
    public static int white = 2131100889;
    public static int yellow_100 = 2131100890;
    public static int yellow_200 = 2131100891;
    public static int yellow_300 = 2131100892;
    public static int yellow_400 = 2131100893;
    public static int yellow_50 = 2131100894;
    public static int yellow_500 = 2131100895;
    public static int yellow_600 = 2131100896;
    public static int yellow_700 = 2131100897;
    public static int yellow_800 = 2131100898;
    public static int yellow_900 = 2131100899;
}
