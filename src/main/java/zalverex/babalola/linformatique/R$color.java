/*
 * Maps color resource names to int identifiers, one public static final field per name, so callers
 * read a name and receive a fixed number. All 330 identifiers share the upper half 0x7f06, and
 * their low 16 bits run without gaps from 0x0000 at ColorPrimary to 0x0149 at white, in the
 * character-code order of the names. The class holds no state beyond these constants and has no
 * methods, so no order of use matters. Because the numbers follow position in the sorted list
 * rather than the names themselves, each number depends on how many names sort before it.
 */
package zalverex.babalola.linformatique;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated and serves purely as a namespace. Each field is static final with a constant
 * initializer, so the Java compiler copies its value into every class that reads it. A changed
 * value here therefore reaches a caller only when that caller is recompiled too.
 */
public final class R$color {
  /**
   * Names starting with a capital letter come first because every uppercase letter has a lower
   * character code than every lowercase one. That is why ColorPrimary gets low half 0x0000, while
   * abc_background_cache_hint_selector_material_dark, further down, gets 0x000f.
   */
  public static final int ColorPrimary = 0x7f060000;

  /**
   * ColorPrimaryDark follows ColorPrimary because a name that is a prefix of another sorts first;
   * the two identifiers differ by exactly one, 0x7f060000 and 0x7f060001.
   */
  public static final int ColorPrimaryDark = 0x7f060001;

  /**
   * The bare MainThemeColor is a resource of its own, with identifier 0x7f060002, distinct from
   * all twelve suffixed variants below; a lookup by variant name never yields it.
   */
  public static final int MainThemeColor = 0x7f060002;

  /**
   * The twelve MainThemeColor variants, amber through teal, occupy consecutive low halves 0x0003
   * to 0x000e, so teal minus amber is 0x0e - 0x03 = 11. The same twelve suffixes recur for
   * accent_, statusBarColour_, tabsBgColor_ and toolbarColor_, but a family's numbers are
   * contiguous only when no other name sorts between its members.
   */
  public static final int MainThemeColor_amber = 0x7f060003;

  public static final int MainThemeColor_black = 0x7f060004;

  public static final int MainThemeColor_blue = 0x7f060005;

  public static final int MainThemeColor_deep_blue = 0x7f060006;

  public static final int MainThemeColor_green = 0x7f060007;

  public static final int MainThemeColor_indigo = 0x7f060008;

  public static final int MainThemeColor_lime = 0x7f060009;

  public static final int MainThemeColor_orange = 0x7f06000a;

  public static final int MainThemeColor_pink = 0x7f06000b;

  public static final int MainThemeColor_purple = 0x7f06000c;

  public static final int MainThemeColor_red = 0x7f06000d;

  public static final int MainThemeColor_teal = 0x7f06000e;

  /**
   * Entries with the abc_ prefix occupy 0x000f through 0x0027. Within a shared prefix the shorter
   * name sorts first: abc_search_url_text (0x001c) precedes the _normal, _pressed and _selected
   * variants at 0x001d, 0x001e and 0x001f.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000f;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060010;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060011;

  public static final int abc_btn_colored_text_material = 0x7f060012;

  public static final int abc_color_highlight_material = 0x7f060013;

  public static final int abc_decor_view_status_guard = 0x7f060014;

  public static final int abc_decor_view_status_guard_light = 0x7f060015;

  public static final int abc_hint_foreground_material_dark = 0x7f060016;

  public static final int abc_hint_foreground_material_light = 0x7f060017;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060018;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060019;

  public static final int abc_primary_text_material_dark = 0x7f06001a;

  public static final int abc_primary_text_material_light = 0x7f06001b;

  public static final int abc_search_url_text = 0x7f06001c;

  public static final int abc_search_url_text_normal = 0x7f06001d;

  public static final int abc_search_url_text_pressed = 0x7f06001e;

  public static final int abc_search_url_text_selected = 0x7f06001f;

  public static final int abc_secondary_text_material_dark = 0x7f060020;

  public static final int abc_secondary_text_material_light = 0x7f060021;

  public static final int abc_tint_btn_checkable = 0x7f060022;

  public static final int abc_tint_default = 0x7f060023;

  public static final int abc_tint_edittext = 0x7f060024;

  public static final int abc_tint_seek_thumb = 0x7f060025;

  public static final int abc_tint_spinner = 0x7f060026;

  public static final int abc_tint_switch_track = 0x7f060027;

  /**
   * Unlike MainThemeColor, the accent family has no bare accent entry, so its first identifier is
   * accent_amber at 0x0028.
   */
  public static final int accent_amber = 0x7f060028;

  public static final int accent_black = 0x7f060029;

  public static final int accent_blue = 0x7f06002a;

  public static final int accent_deep_blue = 0x7f06002b;

  public static final int accent_green = 0x7f06002c;

  public static final int accent_indigo = 0x7f06002d;

  public static final int accent_lime = 0x7f06002e;

  /**
   * accent_material_dark and accent_material_light take 0x002f and 0x0030 because "ma" sorts
   * between "li" and "or". This pushes accent_orange to 0x0031, right after accent_lime at 0x002e.
   * Adding a color's position in the amber-to-teal order to accent_amber therefore gives the wrong
   * identifier from orange onward.
   */
  public static final int accent_material_dark = 0x7f06002f;

  public static final int accent_material_light = 0x7f060030;

  public static final int accent_orange = 0x7f060031;

  public static final int accent_pink = 0x7f060032;

  public static final int accent_purple = 0x7f060033;

  public static final int accent_red = 0x7f060034;

  public static final int accent_teal = 0x7f060035;

  public static final int androidx_core_ripple_material_light = 0x7f060036;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060037;

  public static final int background_floating_material_dark = 0x7f060038;

  public static final int background_floating_material_light = 0x7f060039;

  public static final int background_material_dark = 0x7f06003a;

  public static final int background_material_light = 0x7f06003b;

  /**
   * bg (0x003c) sits after background_material_light and before black because its second
   * character, 'g', falls between 'a' and 'l'.
   */
  public static final int bg = 0x7f06003c;

  public static final int black = 0x7f06003d;

  public static final int black_overlay = 0x7f06003e;

  public static final int bright_foreground_disabled_material_dark = 0x7f06003f;

  public static final int bright_foreground_disabled_material_light = 0x7f060040;

  public static final int bright_foreground_inverse_material_dark = 0x7f060041;

  public static final int bright_foreground_inverse_material_light = 0x7f060042;

  public static final int bright_foreground_material_dark = 0x7f060043;

  public static final int bright_foreground_material_light = 0x7f060044;

  public static final int browser_actions_bg_grey = 0x7f060045;

  public static final int browser_actions_divider_color = 0x7f060046;

  public static final int browser_actions_text_color = 0x7f060047;

  public static final int browser_actions_title_color = 0x7f060048;

  public static final int button_material_dark = 0x7f060049;

  public static final int button_material_light = 0x7f06004a;

  public static final int cardview_dark_background = 0x7f06004b;

  public static final int cardview_light_background = 0x7f06004c;

  public static final int cardview_shadow_end_color = 0x7f06004d;

  public static final int cardview_shadow_start_color = 0x7f06004e;

  public static final int checkbox_themeable_attribute_color = 0x7f06004f;

  public static final int clickable_text_selector = 0x7f060050;

  /**
   * The common_google_signin_btn_text_ entries form two sets of five, dark and light. Each set is
   * a base name followed by _default, _disabled, _focused and _pressed, and a single _tint entry
   * closes the group at 0x005b.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060051;

  public static final int common_google_signin_btn_text_dark_default = 0x7f060052;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060053;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f060054;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f060055;

  public static final int common_google_signin_btn_text_light = 0x7f060056;

  public static final int common_google_signin_btn_text_light_default = 0x7f060057;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f060058;

  public static final int common_google_signin_btn_text_light_focused = 0x7f060059;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f06005a;

  public static final int common_google_signin_btn_tint = 0x7f06005b;

  /**
   * darkGrey (0x005c) precedes darkListDivider (0x005d) because, after the shared "dark",
   * uppercase 'G' has a lower character code than 'L'.
   */
  public static final int darkGrey = 0x7f06005c;

  public static final int darkListDivider = 0x7f06005d;

  public static final int defaultStatusBarColor = 0x7f06005e;

  public static final int design_bottom_navigation_shadow_color = 0x7f06005f;

  public static final int design_box_stroke_color = 0x7f060060;

  /**
   * Each design_dark_default_color_ name has a matching design_default_color_ name with the same
   * suffix. All thirteen dark ones (0x0061 to 0x006d) come first because "da" sorts before "de".
   * As a result each dark entry and its counterpart are exactly thirteen apart, for example
   * primary at 0x0068 and 0x0075.
   */
  public static final int design_dark_default_color_background = 0x7f060061;

  public static final int design_dark_default_color_error = 0x7f060062;

  public static final int design_dark_default_color_on_background = 0x7f060063;

  public static final int design_dark_default_color_on_error = 0x7f060064;

  public static final int design_dark_default_color_on_primary = 0x7f060065;

  public static final int design_dark_default_color_on_secondary = 0x7f060066;

  public static final int design_dark_default_color_on_surface = 0x7f060067;

  public static final int design_dark_default_color_primary = 0x7f060068;

  public static final int design_dark_default_color_primary_dark = 0x7f060069;

  public static final int design_dark_default_color_primary_variant = 0x7f06006a;

  public static final int design_dark_default_color_secondary = 0x7f06006b;

  public static final int design_dark_default_color_secondary_variant = 0x7f06006c;

  public static final int design_dark_default_color_surface = 0x7f06006d;

  public static final int design_default_color_background = 0x7f06006e;

  public static final int design_default_color_error = 0x7f06006f;

  public static final int design_default_color_on_background = 0x7f060070;

  public static final int design_default_color_on_error = 0x7f060071;

  public static final int design_default_color_on_primary = 0x7f060072;

  public static final int design_default_color_on_secondary = 0x7f060073;

  public static final int design_default_color_on_surface = 0x7f060074;

  public static final int design_default_color_primary = 0x7f060075;

  public static final int design_default_color_primary_dark = 0x7f060076;

  public static final int design_default_color_primary_variant = 0x7f060077;

  public static final int design_default_color_secondary = 0x7f060078;

  public static final int design_default_color_secondary_variant = 0x7f060079;

  public static final int design_default_color_surface = 0x7f06007a;

  public static final int design_error = 0x7f06007b;

  public static final int design_fab_shadow_end_color = 0x7f06007c;

  public static final int design_fab_shadow_mid_color = 0x7f06007d;

  public static final int design_fab_shadow_start_color = 0x7f06007e;

  public static final int design_fab_stroke_end_inner_color = 0x7f06007f;

  public static final int design_fab_stroke_end_outer_color = 0x7f060080;

  public static final int design_fab_stroke_top_inner_color = 0x7f060081;

  public static final int design_fab_stroke_top_outer_color = 0x7f060082;

  public static final int design_icon_tint = 0x7f060083;

  public static final int design_snackbar_background_color = 0x7f060084;

  public static final int dim_foreground_disabled_material_dark = 0x7f060085;

  public static final int dim_foreground_disabled_material_light = 0x7f060086;

  public static final int dim_foreground_material_dark = 0x7f060087;

  public static final int dim_foreground_material_light = 0x7f060088;

  public static final int error_color_material_dark = 0x7f060089;

  public static final int error_color_material_light = 0x7f06008a;

  /**
   * fbColor (0x008b) comes before fb_btn_states_color (0x008c) because uppercase 'C' has a lower
   * character code than the underscore, which in turn sorts below every lowercase letter.
   */
  public static final int fbColor = 0x7f06008b;

  public static final int fb_btn_states_color = 0x7f06008c;

  public static final int foreground_material_dark = 0x7f06008d;

  public static final int foreground_material_light = 0x7f06008e;

  /**
   * The ten gnt_ entries run from 0x008f to 0x0098. gnt_test_background_color_2 follows
   * gnt_test_background_color because the longer name shares the shorter one's whole prefix.
   */
  public static final int gnt_ad_green = 0x7f06008f;

  public static final int gnt_black = 0x7f060090;

  public static final int gnt_blue = 0x7f060091;

  public static final int gnt_gray = 0x7f060092;

  public static final int gnt_green = 0x7f060093;

  public static final int gnt_outline = 0x7f060094;

  public static final int gnt_red = 0x7f060095;

  public static final int gnt_test_background_color = 0x7f060096;

  public static final int gnt_test_background_color_2 = 0x7f060097;

  public static final int gnt_white = 0x7f060098;

  public static final int grey = 0x7f060099;

  public static final int highlighted_text_material_dark = 0x7f06009a;

  public static final int highlighted_text_material_light = 0x7f06009b;

  /**
   * lightTextForColor and mainTextLinksForColor sit far from veryLightTextForColor,
   * veryMidLightTextForColor and veryVeryLightTextForColor near the end of the list, because
   * sorting places names by their leading characters, not by a shared suffix.
   */
  public static final int lightTextForColor = 0x7f06009c;

  public static final int mainTextLinksForColor = 0x7f06009d;

  public static final int material_blue_grey_800 = 0x7f06009e;

  public static final int material_blue_grey_900 = 0x7f06009f;

  public static final int material_blue_grey_950 = 0x7f0600a0;

  public static final int material_cursor_color = 0x7f0600a1;

  public static final int material_deep_teal_200 = 0x7f0600a2;

  public static final int material_deep_teal_500 = 0x7f0600a3;

  /**
   * The material_grey_ numbers sort as text, not as values. grey_100 (0x00a4) and grey_300
   * (0x00a5) come before grey_50 (0x00a6) because the character '5' is compared with '1' and '3',
   * rather than fifty being compared with one hundred.
   */
  public static final int material_grey_100 = 0x7f0600a4;

  public static final int material_grey_300 = 0x7f0600a5;

  public static final int material_grey_50 = 0x7f0600a6;

  public static final int material_grey_600 = 0x7f0600a7;

  public static final int material_grey_800 = 0x7f0600a8;

  public static final int material_grey_850 = 0x7f0600a9;

  public static final int material_grey_900 = 0x7f0600aa;

  public static final int material_on_background_disabled = 0x7f0600ab;

  public static final int material_on_background_emphasis_high_type = 0x7f0600ac;

  public static final int material_on_background_emphasis_medium = 0x7f0600ad;

  public static final int material_on_primary_disabled = 0x7f0600ae;

  public static final int material_on_primary_emphasis_high_type = 0x7f0600af;

  public static final int material_on_primary_emphasis_medium = 0x7f0600b0;

  public static final int material_on_surface_disabled = 0x7f0600b1;

  public static final int material_on_surface_emphasis_high_type = 0x7f0600b2;

  public static final int material_on_surface_emphasis_medium = 0x7f0600b3;

  public static final int material_on_surface_stroke = 0x7f0600b4;

  public static final int material_slider_active_tick_marks_color = 0x7f0600b5;

  public static final int material_slider_active_track_color = 0x7f0600b6;

  public static final int material_slider_halo_color = 0x7f0600b7;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0600b8;

  public static final int material_slider_inactive_track_color = 0x7f0600b9;

  public static final int material_slider_thumb_color = 0x7f0600ba;

  public static final int material_timepicker_button_background = 0x7f0600bb;

  public static final int material_timepicker_button_stroke = 0x7f0600bc;

  public static final int material_timepicker_clock_text_color = 0x7f0600bd;

  public static final int material_timepicker_clockface = 0x7f0600be;

  public static final int material_timepicker_modebutton_tint = 0x7f0600bf;

  public static final int midGrey = 0x7f0600c0;

  /**
   * The mtrl_ entries span 0x00c1 to 0x00f3, which is 51 identifiers.
   * mtrl_btn_text_btn_bg_color_selector precedes mtrl_btn_text_color_disabled because 'b' sorts
   * before 'c' at the first position where they differ.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0600c1;

  public static final int mtrl_btn_ripple_color = 0x7f0600c2;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0600c3;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600c4;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600c5;

  public static final int mtrl_btn_text_color_disabled = 0x7f0600c6;

  public static final int mtrl_btn_text_color_selector = 0x7f0600c7;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0600c8;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0600c9;

  public static final int mtrl_calendar_selected_range = 0x7f0600ca;

  public static final int mtrl_card_view_foreground = 0x7f0600cb;

  public static final int mtrl_card_view_ripple = 0x7f0600cc;

  public static final int mtrl_chip_background_color = 0x7f0600cd;

  public static final int mtrl_chip_close_icon_tint = 0x7f0600ce;

  public static final int mtrl_chip_surface_color = 0x7f0600cf;

  public static final int mtrl_chip_text_color = 0x7f0600d0;

  public static final int mtrl_choice_chip_background_color = 0x7f0600d1;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0600d2;

  public static final int mtrl_choice_chip_text_color = 0x7f0600d3;

  public static final int mtrl_error = 0x7f0600d4;

  public static final int mtrl_fab_bg_color_selector = 0x7f0600d5;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0600d6;

  public static final int mtrl_fab_ripple_color = 0x7f0600d7;

  public static final int mtrl_filled_background_color = 0x7f0600d8;

  public static final int mtrl_filled_icon_tint = 0x7f0600d9;

  public static final int mtrl_filled_stroke_color = 0x7f0600da;

  public static final int mtrl_indicator_text_color = 0x7f0600db;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0600dc;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0600dd;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0600de;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0600df;

  public static final int mtrl_navigation_item_background_color = 0x7f0600e0;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0600e1;

  public static final int mtrl_navigation_item_text_color = 0x7f0600e2;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600e3;

  public static final int mtrl_on_surface_ripple_color = 0x7f0600e4;

  public static final int mtrl_outlined_icon_tint = 0x7f0600e5;

  public static final int mtrl_outlined_stroke_color = 0x7f0600e6;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0600e7;

  public static final int mtrl_scrim_color = 0x7f0600e8;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0600e9;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0600ea;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600eb;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600ec;

  public static final int mtrl_tabs_ripple_color = 0x7f0600ed;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0600ee;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600ef;

  public static final int mtrl_textinput_disabled_color = 0x7f0600f0;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600f1;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0600f2;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600f3;

  /**
   * The four notificationBar_bg_ entries (default, error, success and warn) occupy 0x00f4 to
   * 0x00f7. They sort ahead of notification_action_color_filter because uppercase 'B' is below the
   * underscore.
   */
  public static final int notificationBar_bg_default = 0x7f0600f4;

  public static final int notificationBar_bg_error = 0x7f0600f5;

  public static final int notificationBar_bg_success = 0x7f0600f6;

  public static final int notificationBar_bg_warn = 0x7f0600f7;

  public static final int notification_action_color_filter = 0x7f0600f8;

  public static final int notification_icon_bg_color = 0x7f0600f9;

  public static final int notification_material_background_media_default_color = 0x7f0600fa;

  public static final int pressed_bg = 0x7f0600fb;

  public static final int pressed_text = 0x7f0600fc;

  public static final int primary_dark_material_dark = 0x7f0600fd;

  public static final int primary_dark_material_light = 0x7f0600fe;

  public static final int primary_material_dark = 0x7f0600ff;

  public static final int primary_material_light = 0x7f060100;

  public static final int primary_text_default_material_dark = 0x7f060101;

  public static final int primary_text_default_material_light = 0x7f060102;

  public static final int primary_text_disabled_material_dark = 0x7f060103;

  public static final int primary_text_disabled_material_light = 0x7f060104;

  /**
   * quiz_locked (0x0105) and quiz_unlocked (0x0106) are adjacent, distinct constants. Swapping the
   * two names in a caller changes which color is resolved without any compile error, since both
   * are plain ints.
   */
  public static final int quiz_locked = 0x7f060105;

  public static final int quiz_unlocked = 0x7f060106;

  public static final int radiobutton_themeable_attribute_color = 0x7f060107;

  public static final int ripple_material_dark = 0x7f060108;

  public static final int ripple_material_light = 0x7f060109;

  public static final int secondary_text_default_material_dark = 0x7f06010a;

  public static final int secondary_text_default_material_light = 0x7f06010b;

  public static final int secondary_text_disabled_material_dark = 0x7f06010c;

  public static final int secondary_text_disabled_material_light = 0x7f06010d;

  /**
   * statusBarColor (0x010e) and statusBarColour (0x010f) are two different resources whose names
   * differ only in spelling. Naming one where the other was meant compiles without complaint and
   * resolves a different color.
   */
  public static final int statusBarColor = 0x7f06010e;

  public static final int statusBarColour = 0x7f06010f;

  /**
   * The twelve statusBarColour_ variants take the consecutive block 0x0110 to 0x011b, directly
   * after the bare statusBarColour and in the same amber-to-teal order as MainThemeColor_.
   */
  public static final int statusBarColour_amber = 0x7f060110;

  public static final int statusBarColour_black = 0x7f060111;

  public static final int statusBarColour_blue = 0x7f060112;

  public static final int statusBarColour_deep_blue = 0x7f060113;

  public static final int statusBarColour_green = 0x7f060114;

  public static final int statusBarColour_indigo = 0x7f060115;

  public static final int statusBarColour_lime = 0x7f060116;

  public static final int statusBarColour_orange = 0x7f060117;

  public static final int statusBarColour_pink = 0x7f060118;

  public static final int statusBarColour_purple = 0x7f060119;

  public static final int statusBarColour_red = 0x7f06011a;

  public static final int statusBarColour_teal = 0x7f06011b;

  public static final int switch_thumb_disabled_material_dark = 0x7f06011c;

  public static final int switch_thumb_disabled_material_light = 0x7f06011d;

  public static final int switch_thumb_material_dark = 0x7f06011e;

  public static final int switch_thumb_material_light = 0x7f06011f;

  public static final int switch_thumb_normal_material_dark = 0x7f060120;

  public static final int switch_thumb_normal_material_light = 0x7f060121;

  /**
   * tab_text_states_color (0x0122) sorts before the tabsBgColor_ family because the underscore
   * after "tab" is below lowercase 's'.
   */
  public static final int tab_text_states_color = 0x7f060122;

  /**
   * The tabsBgColor_ family has no bare tabsBgColor entry, so its block 0x0123 to 0x012e starts
   * directly at amber. tabsScrollColor follows at 0x012f because 'B' sorts below 'S'.
   */
  public static final int tabsBgColor_amber = 0x7f060123;

  public static final int tabsBgColor_black = 0x7f060124;

  public static final int tabsBgColor_blue = 0x7f060125;

  public static final int tabsBgColor_deep_blue = 0x7f060126;

  public static final int tabsBgColor_green = 0x7f060127;

  public static final int tabsBgColor_indigo = 0x7f060128;

  public static final int tabsBgColor_lime = 0x7f060129;

  public static final int tabsBgColor_orange = 0x7f06012a;

  public static final int tabsBgColor_pink = 0x7f06012b;

  public static final int tabsBgColor_purple = 0x7f06012c;

  public static final int tabsBgColor_red = 0x7f06012d;

  public static final int tabsBgColor_teal = 0x7f06012e;

  public static final int tabsScrollColor = 0x7f06012f;

  /**
   * test_mtrl_calendar_day and test_mtrl_calendar_day_selected are ordinary constants in the same
   * contiguous sequence, at 0x0130 and 0x0131.
   */
  public static final int test_mtrl_calendar_day = 0x7f060130;

  public static final int test_mtrl_calendar_day_selected = 0x7f060131;

  /**
   * text (0x0132) precedes textColorPrimary and textLinksColor because it is a prefix of both;
   * within those two, 'C' sorts below 'L'.
   */
  public static final int text = 0x7f060132;

  public static final int textColorPrimary = 0x7f060133;

  public static final int textLinksColor = 0x7f060134;

  public static final int toolbarColor = 0x7f060135;

  /**
   * The toolbarColor_ variants fill 0x0136 to 0x0141, after the bare toolbarColor at 0x0135; this
   * is the last of the five twelve-color families.
   */
  public static final int toolbarColor_amber = 0x7f060136;

  public static final int toolbarColor_black = 0x7f060137;

  public static final int toolbarColor_blue = 0x7f060138;

  public static final int toolbarColor_deep_blue = 0x7f060139;

  public static final int toolbarColor_green = 0x7f06013a;

  public static final int toolbarColor_indigo = 0x7f06013b;

  public static final int toolbarColor_lime = 0x7f06013c;

  public static final int toolbarColor_orange = 0x7f06013d;

  public static final int toolbarColor_pink = 0x7f06013e;

  public static final int toolbarColor_purple = 0x7f06013f;

  public static final int toolbarColor_red = 0x7f060140;

  public static final int toolbarColor_teal = 0x7f060141;

  public static final int tooltip_background_dark = 0x7f060142;

  public static final int tooltip_background_light = 0x7f060143;

  /**
   * transparentBlack (0x0144) and transparentBlacker (0x0145) are separate resources; the longer
   * name sorts second because the shorter one is its prefix.
   */
  public static final int transparentBlack = 0x7f060144;

  public static final int transparentBlacker = 0x7f060145;

  public static final int veryLightTextForColor = 0x7f060146;

  public static final int veryMidLightTextForColor = 0x7f060147;

  public static final int veryVeryLightTextForColor = 0x7f060148;

  /**
   * white closes the sequence at low half 0x0149, which is 329 in decimal. Counting from 0x0000,
   * that gives 330 identifiers, one for each field in the class.
   */
  public static final int white = 0x7f060149;

  /**
   * This empty private constructor is the only constructor, so ordinary code outside the class
   * cannot create an instance and every use goes through the static fields.
   */
  private R$color() {
  }
}
