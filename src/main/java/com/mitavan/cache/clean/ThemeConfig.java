/*
 * Bundles the colours, layout ids and drawable ids that style the screens, with three shared
 * presets built once in the static initializer. defaultTheme and blackTheme start from the
 * no-argument constructor and then overwrite individual fields. blueTheme comes from the int
 * constructor, which gives most colour and background fields one shared colour. Fields that
 * neither a constructor nor a preset assigns keep the Java defaults of 0 or false. The presets are
 * ordinary mutable instances, so a change to a field is seen by every later reader of that preset.
 */
package com.mitavan.cache.clean;

import android.graphics.Color;

public class ThemeConfig {
    /**
     * These presets are assigned in the static block below, which runs before any outside code can
     * read them.
     */
    static ThemeConfig blackTheme;
    static ThemeConfig blueTheme;
    static ThemeConfig defaultTheme;
    int accentColor;
    int backgroundColor;
    /**
     * Set true only in blackTheme.
     */
    boolean animated;
    int resultTextColor;
    int borderColor;
    /**
     * buttonBackground, cornerDrawable and cardBackground2 hold drawable ids in the default and
     * black presets but the plain colour in blueTheme, so the same field carries different kinds
     * of value from one preset to another.
     */
    int buttonBackground;
    int cardBackground;
    int cardBackground2;
    int cornerDrawable;
    int deleteIcon;
    int offset;
    public int dividerColor;
    /**
     * Set true only in defaultTheme; the black and blue presets leave it false.
     */
    public boolean enabled;
    /**
     * defaultTheme leaves this at 0; the black and blue presets assign it.
     */
    int footerColor;
    int headerBackground;
    /**
     * Every constructor and preset here gives headLayout and headerLayout the same layout id.
     */
    public int headLayout;
    int headerTextColor;
    public int headerLayout;
    public int giftIcon;
    public int gift2Icon;
    public int popIcon;
    int resultBackground;
    int item2Layout;
    int itemLayout;
    int listBackground;
    int listBackground2;
    int cleanedIcon;
    int appsIcon;
    int doneIcon;
    int infoIcon;
    int listIcon;
    int nativeLayout;
    int nativeOneImageLayout;
    int newResultLayout;

    int paletteIcon;
    public int resultLayout;
    int searchIcon;
    int secondaryColor;
    int settingsIcon;
    int shadowDrawable;
    int sortIcon;
    int subtitleColor;
    int textColor;
    int lineColor;
    int titleColor;
    boolean colorBackgrounds;
    int elevation;

    /**
     * Base values shared by all three presets: the older drawable icon set, a fixed text colour, a
     * black background, a light-grey divider, the standard native and head layouts, and an offset
     * of zero.
     */
    public ThemeConfig() {
        sortIcon = R.drawable.sort;
        listIcon = R.drawable.style;
        appsIcon = R.drawable.style2;
        paletteIcon = R.drawable.palette;
        settingsIcon = R.drawable.notify;
        deleteIcon = R.drawable.clean;
        cleanedIcon = R.drawable.cleaned;
        searchIcon = R.drawable.scan;
        infoIcon = R.drawable.info;
        doneIcon = R.drawable.succ;
        this.textColor = -11711155;
        this.backgroundColor = Color.BLACK;
        this.nativeOneImageLayout = R.layout.nativelayout_oneimg;
        this.nativeLayout = R.layout.nativelayout;
        this.dividerColor = Color.LTGRAY;
        this.headLayout = R.layout.head;
        this.giftIcon = R.drawable.gift;
        this.gift2Icon = R.drawable.gift2;
        this.popIcon = R.drawable.pop;
        this.offset = 0;
        this.headerLayout = R.layout.head;
        this.shadowDrawable = R.drawable.shadow_3260;
    }

    /**
     * Many unrelated fields, such as text, line and background colours, all receive the same int
     * here. Fields this constructor leaves alone, such as the gift icons and native layouts, keep
     * their no-argument values.
     */
    public ThemeConfig(int color) {
        // start from the default values, then tint with the given colour
        this();
        // titleColor, cardBackground, listBackground, listBackground2 and resultBackground get -2
        // instead of the given colour.
        this.titleColor = -2;
        this.resultTextColor = color;
        this.colorBackgrounds = true;
        this.cornerDrawable = color;
        this.borderColor = color;
        this.itemLayout = R.layout.item;
        this.item2Layout = R.layout.item2_blue;
        this.lineColor = color;
        this.buttonBackground = color;
        this.cardBackground = -2;
        this.cardBackground2 = color;
        this.listBackground = -2;
        this.listBackground2 = -2;
        this.resultLayout = R.layout.head_blue_result;
        this.newResultLayout = R.layout.head_blue_result_newlayout;
        this.headerBackground = color;
        this.headerTextColor = color;

        this.footerColor = color;
        this.elevation = 0;
        this.secondaryColor = color;
        // The base icons are replaced by the 36dp black drawables, with the 24dp variant for info;
        // cleanedIcon shares the delete drawable.
        this.sortIcon = R.drawable.ic_sort_black_36dp;
        this.listIcon = R.drawable.ic_list_black_36dp;
        this.appsIcon = R.drawable.ic_apps_black_36dp;
        this.paletteIcon = R.drawable.ic_color_lens_black_36dp;
        this.settingsIcon = R.drawable.ic_settings_black_36dp;
        this.deleteIcon = R.drawable.ic_delete_black_36dp;
        this.cleanedIcon = R.drawable.ic_delete_black_36dp;
        this.searchIcon = R.drawable.ic_search_black_36dp;
        this.infoIcon = R.drawable.ic_info_outline_black_24dp;
        this.doneIcon = R.drawable.ic_done_black_36dp;
        this.textColor = color;
        this.backgroundColor = color;
        this.subtitleColor = color;
        this.accentColor = color;
        this.resultBackground = -2;
        this.headLayout = R.layout.head_blue;
        this.headerLayout = R.layout.head_blue;

        this.popIcon = R.drawable.popw;
    }

    static {

        // Because resultTextColor is copied from titleColor, both end up as Color.BLACK.
        defaultTheme = new ThemeConfig();
        defaultTheme.titleColor = Color.BLACK;
        defaultTheme.resultTextColor = defaultTheme.titleColor;
        defaultTheme.cornerDrawable = R.drawable.s_corner;
        defaultTheme.borderColor = Color.BLACK;
        defaultTheme.itemLayout = R.layout.item;
        defaultTheme.item2Layout = R.layout.item2;
        defaultTheme.lineColor = -2;
        defaultTheme.buttonBackground = R.drawable.s_corner;
        defaultTheme.cardBackground = R.drawable.s_corner;
        defaultTheme.cardBackground2 = R.drawable.s_corner2;
        defaultTheme.listBackground = -263432;
        defaultTheme.listBackground2 = -263432;
        defaultTheme.enabled = true;
        defaultTheme.headerBackground = Color.BLACK;
        defaultTheme.headerTextColor = -2;
        defaultTheme.resultBackground = -2;
        defaultTheme.elevation = 8;
        defaultTheme.subtitleColor = -7951301;
        defaultTheme.accentColor = -13615201;
        defaultTheme.resultLayout = R.layout.head_blue_result;
        defaultTheme.newResultLayout = R.layout.head_blue_result_newlayout;
        defaultTheme.secondaryColor = -6306778;
        // This overwrites the subtitleColor set above, so subtitleColor ends equal to
        // secondaryColor (-6306778).
        defaultTheme.subtitleColor = defaultTheme.secondaryColor;
        defaultTheme.headLayout = R.layout.head;
        defaultTheme.headerLayout = R.layout.head;

        // The black preset uses its own item, header, result and native layouts and its own gift
        // icons, and sets elevation to 0 where defaultTheme uses 8.
        blackTheme = new ThemeConfig();
        blackTheme.titleColor = -2;
        blackTheme.resultTextColor = blackTheme.titleColor;
        blackTheme.cornerDrawable = R.drawable.black;
        blackTheme.borderColor = Color.BLACK;
        blackTheme.itemLayout = R.layout.item_black;
        blackTheme.item2Layout = R.layout.item2_black;
        blackTheme.lineColor = -10526624;
        blackTheme.buttonBackground = R.drawable.black;
        blackTheme.cardBackground = R.drawable.black;
        blackTheme.cardBackground2 = R.drawable.s_black;
        blackTheme.listBackground = -13092807;
        blackTheme.listBackground2 = -13092807;

        blackTheme.headerBackground = Color.BLACK;
        blackTheme.headerTextColor = -11711155;
        blackTheme.resultBackground = -13421773;
        blackTheme.footerColor = -10526624;
        blackTheme.elevation = 0;
        blackTheme.subtitleColor = -7951301;
        blackTheme.accentColor = -13615201;
        blackTheme.secondaryColor = -6306778;
        // As in defaultTheme, this overwrites the earlier subtitleColor, so it ends equal to
        // secondaryColor.
        blackTheme.subtitleColor = blackTheme.secondaryColor;
        blackTheme.dividerColor = Color.LTGRAY;
        blackTheme.headLayout = R.layout.header_black;
        blackTheme.offset = R.layout.header_black;
        blackTheme.giftIcon = R.drawable.gift_b;
        blackTheme.gift2Icon = R.drawable.giftb2;
        blackTheme.headerLayout = R.layout.header_black;
        blackTheme.animated = true;

        blackTheme.resultLayout = R.layout.header_black_result;
        blackTheme.newResultLayout = R.layout.header_black_result_newlayout;
        blackTheme.nativeOneImageLayout = R.layout.nativelayout_black_oneimg;
        blackTheme.nativeLayout = R.layout.nativelayout_black;
        // Built last, from the int constructor, so it takes that constructor's layouts and icons.
        // Every colour field gets -12627531 except those the constructor sets to -2.
        blueTheme = new ThemeConfig(-12627531);
    }
}
