/*
 * Holds compile-time constants shared across the app: boolean flag aliases, integer method codes,
 * preference keys, intent extra keys, fragment tags, repeat modes and saved-state keys. Nothing
 * here is computed at runtime except PREFS_NAME, which is built from the build flavor.
 */
package com.ralbevel.gameq;

public final class App {

    public static final boolean NO_ITEMS = false;

    /**
     * Several aliases share a value (GONE, IMAGES_HIDE and FADE_OUT are all false), so a stored or
     * passed boolean cannot tell these names apart.
     */
    public static final boolean GONE = false;
    public static final boolean IMAGES_SHOW = true;
    public static final boolean IMAGES_HIDE = false;
    public static final boolean VISIBLE = true;
    public static final boolean DISCONNECTED = true;
    public static final boolean FADE_OUT = false;
    public static final boolean FADE_IN = true;

    /**
     * The codes are distinct ints, so one int can select one action; 1 and 5 are not assigned.
     */
    public static final int METHOD_DO_NOTHING = 666;
    public static final int METHOD_FADE_PROGRESS = 0;
    public static final int METHOD_SHOW_FS_ADS = 2;
    public static final int METHOD_FILTERS_DIALOG = 3;
    public static final int METHOD_FILTERS_MENU = 4;
    public static final int METHOD_EMPTYLIST_FILTER_PLACEHOLDER = 7;
    public static final int METHOD_EMPTYLIST_FAV_PLACEHOLDER = 6;
    public static final int METHOD_NO_CONNECTION_PLACEHOLDER = 8;

    /**
     * Both list and web image keys resolve to the same stored preference, so writing one changes
     * what the other reads.
     */
    public static final String PREFS_LISTVIEW_IMAGES = "web_images";
    public static final String PREFS_WEBVIEW_IMAGES = "web_images";
    public static final String PREFS_NOTIFICATIONS_ENABLED = "enable_notifications";
    public static final String PREFS_NOT_FIRST_LAUNCH = "first_launch";
    /**
     * With the flavor shown, this yields "preferences.flavorTOMB", giving each flavor its own
     * preferences file.
     */
    public static final String PREFS_NAME = "preferences." + BuildConfig.FLAVOR;

    public static final String INTENT_ACTION = "launch_method_action";
    public static final String KEY_INTENT_METHOD = "method";
    public static final String KEY_PLACEHOLDER_TYPE = "place_type";
    public static final String KEY_PLACEHOLDER_ACTION = "place_action";
    public static final String KEY_ADS_COUNTDOWN = "key_ads_countdown";
    public static final String KEY_FRAG_TAG = "key_tag";
    public static final String KEY_VISIBLE = "visible";
    public static final String KEY_LANG = "key_lang";

    public static final String FRAG_TAG_LIST = "tag_list";
    public static final String FRAG_TAG_STATIC = "tag_static";
    public static final String FRAG_TAG_GUIDE = "tag_guide";

    /**
     * The three repeat modes are the distinct values 0, 1 and 2.
     */
    public static final int REPEAT_LIST = 1;
    public static final int REPEAT_NONE = 2;
    public static final int REPEAT_WEB = 0;

    /**
     * savedinstance states
     */
    public static final String SI_URL = "url";
    public static final String SI_PAGING_INFO = "paginginfo";
    public static final String SI_LINK_NEXT = "linknext";
    public static final String SI_FILTERS_QUERY = "filtersquery";
    public static final String SI_LINK_PREV = "linkprev";
    public static final String SI_GUIDEITEMS_LIST = "guideitemslist";
    public static final String SI_CURRENT_ITEM = "currentguideitem";
    public static final String SI_LAYOUT_ID = "layoutId";
    public static final String SI_CURRENT_PAGE = "currentpage";

}
