/*
 * Collects the app's fixed values in one place: string ids for map layers, string keys and key
 * fragments for layer and marker settings, display titles, menu and marker action names, and small
 * integer codes for playback, permission, page, tip and alert states. Nothing is computed here.
 * Each member is a public static final literal, so there is no shared mutable state and no call
 * order to respect. Groups of related codes are plain ints or strings, not enums, so nothing stops
 * a value from one group being passed where another is expected.
 */
package com.zenneren.mobile.ta.android.utilities;

/**
 * Every member is a compile-time constant, so Java copies its value into each class that reads it;
 * after changing a value, rebuild the classes that use it, not only this one.
 */
public class Constants {

    // map
    public static final String WEATHER_ALERT_LAYER_ID = "weatheralert";
    /**
     * Differs from WEATHER_ALERT_LAYER_ID only by the underscore, and an exact string comparison
     * such as equals treats "weatheralert" and "weather_alert" as two different ids.
     */
    public static final String WEATHER_ALERT_LAYER_ID_EXT = "weather_alert";
    public static final String WEATHER_REPORT_LAYER_ID = "weatherreport";
    public static final String WEATHER_FORECAST_LAYER_ID = "weatherforecast";
    public static final String WEATHER_RADAR_LAYER_ID = "weatherradar";
    public static final String SNOWPLOW_LAYER_ID = "snowplow";
    public static final String TOLL_PLAZA_LAYER_ID = "tollplaza";
    public static final String TOWYARD_LAYER_ID = "towyard";
    public static final String TOWZONE_LAYER_ID = "towzone";
    public static final String CURVE_SPEED_LAYER_ID = "curvespeed";
    public static final String MOUNTAIN_PASS_LAYER_ID = "mountainpasses";
    public static final String RADIO_EVENT_LAYER_ID = "radioevent";
    public static final String AERODROMES_LAYER_ID = "aerodrome";
    public static final String CLOSURES_LAYER_ID = "closures";
    public static final String INCIDENT_LAYER_ID = "incident";
    public static final String RAIL_CROSSING_LAYER_ID = "railcross";
    public static final String SPECIAL_EVENTS_LAYER_ID = "specialevent";
    public static final String CAMERA_LAYER_ID = "camera";
    public static final String BORDER_CROSSING_LAYER_ID = "bordercrossing";
    public static final String AIRPORT_LAYER_ID = "airport";
    public static final String PARK_RIDE_LAYER_ID = "parkride";
    public static final String ROAD_CONDITION_LAYER_ID = "road_condition";
    public static final String WELCOMECENTER_LAYER_ID = "infocenter";
    public static final String TRUCK_PARKING_LAYER_ID = "truck_parking";
    public static final String WEIGHT_STATION_LAYER_ID = "weight_station";
    /**
     * A double rather than an int, so it can be passed to APIs that take a fractional size without
     * a cast.
     */
    public static final double CUSTOMIZED_CLUSTER_SIZE = 86.0;

    /**
     * These sub-filter keys name a layer's filter choices. Their spellings are not uniform: some
     * run words together and some use underscores, so each must be copied exactly rather than
     * rebuilt from a pattern.
     */
    public static final String INCIDENT_SUB_FILTER_MODES = "incidentsubfiltermodes";
    public static final String WEATHER_SUB_FILTER_MODES = "weathersubfiltermodes";

    public static final String ROAD_WORK_SUB_FILTER_MODES = "road_work_sub_filter_modes";
    public static final String FUTURE_ROAD_WORK_SUB_FILTER_MODES = "future_road_work_sub_filter_modes";
    public static final String WEATHER_REPORT_SUB_FILTER_MODES = "weatherreportsubfiltermodes";
    public static final String CAMERA_SUB_FILTER_MODES = "camerasubfiltermodes";
    public static final String EV_SUB_FILTER_MODES = "evsubfiltermodes";
    public static final String ALERT_REPORT_URL = "alert_report_url";
    /**
     * These fragments, from FEED_DATA to CONFLICT_LAYER_IDS, start with an underscore, and LAYER
     * ends with one. A string formed as LAYER plus a layer id plus one of the others, such as
     * "layer_camera_z_index", keeps each part separated by a single underscore.
     */
    public static final String FEED_DATA = "_feed_data";
    public static final String FEATURE_DATA = "_feature_data";
    public static final String Z_INDEX = "_z_index";
    public static final String VISIBILITY = "_visibility";
    /**
     * Ends with an underscore so that, used as a prefix before an id like "camera", it yields
     * "layer_camera" with no extra separator needed.
     */
    public static final String LAYER = "layer_";
    public static final String ASSOCIATED_LAYER_IDS = "_associated_layer_ids";
    public static final String CONFLICT_LAYER_IDS = "_conflict_layer_ids";

    public static final String WORKZONE_LAYER_ID = "workzone";
    public static final String VARIABLE_SPEED_LAYER_ID = "variablespeed";
    public static final String BRIDGES_LAYER_ID = "bridges";

    public static final String DRAWBRIDGE_LAYER_ID = "drawbridge";
    public static final String FERRY_LAYER_ID = "ferries";
    public static final String ROUNDABOUT_LAYER_ID = "roundabout";
    public static final String HEIGHT_RESTRICTION_LAYER_ID = "height";
    public static final String RESTRICTION_LAYER_ID = "weather_restrictions";
    public static final String OVER_DIMENSIONAL_LOAD_LAYER_ID = "overdimensionalloads";
    public static final String MARINE_WEATHER_LAYER_ID = "marineweather";
    public static final String WEATHER_STATIONS_LAYER_ID = "weather_stations";
    public static final String WEATHER_WARNING_LAYER_ID = "weather_warning";
    /**
     * Uses camel case unlike most ids here, and String.equals is case-sensitive, so
     * "weatherclosure" in lower case would not match this value.
     */
    public static final String WEATHER_CLOSURE_LAYER_ID = "weatherClosure";
    public static final String WEATHER_INCIDENT_LAYER_ID = "weatherIncident";
    public static final String FORECASTED_DRIVING_CONDITION_LAYER_ID = "forcasteddriving";
    public static final String CONGESTION_LAYER_ID = "congestion";
    public static final String VEHICLE_RESTRICTION_LAYER_ID = "vehicle_restrictions";
    public static final String SPEED_RESTRICTION_LAYER_ID = "speed_restrictions";
    public static final String BRIDGE_RESTRICTION_LAYER_ID = "bridge_restriction";
    public static final String TRAFFIC_SPEED_LAYER_ID = "traffic_speed";
    public static final String PARKWAY_LAYER_ID = "parkways";
    public static final String SCENIC_BYWAYS_LAYER_ID = "scenicbyway";
    public static final String SERVICE_PLAZA_LAYER_ID = "serviceplaza";
    public static final String CONSTRUCTION_LAYER_ID = "construction";
    public static final String CONSTRUCTION_POLYLINE_LAYER_ID = "construction_polyline";
    public static final String ROADWORK_LAYER_ID = "roadwork";
    public static final String ROADWORK_POLYLINE_LAYER_ID = "roadwork_polyline";
    public static final String FUTURE_CONSTRUCTION_LAYER_ID = "futureconstruction";
    public static final String FUTURE_ROADWORK_LAYER_ID = "future_roadwork";
    public static final String HAZARDS_LAYER_ID = "harzards";
    public static final String INCIDENT_POLYLINE_LAYER_ID = "incident_polyline";
    public static final String CLOSURE_POLYLINE_LAYER_ID = "closures_polyline";
    public static final String SAFETY_MESSAGE_LAYER_ID = "safetymessage";
    public static final String MESSAGE_SIGNS_LAYER_ID = "message_sign";
    public static final String TRAVEL_ADVICE_LAYER_ID = "traveladvice";
    public static final String WINTER_ROAD_LAYER_ID = "winterroad";
    /**
     * A readable layer name paired with WINTER_ROAD_LAYER_ID; the id is the lookup string and this
     * is display text, so the two are not interchangeable.
     */
    public static final String WINTER_ROAD_LAYER_NAME = "Winter Road Location";
    public static final String WINTER_ROAD_ZONE_LAYER_ID = "winterroadzone";
    public static final String WINTER_ROAD_ZONE_LAYER_NAME = "Winter Road Zone";
    public static final String WRECKHOUSE_WIND_LAYER_ID = "wreckhousewind";
    /**
     * Holds the same string as PENDOT_BRIDGES_LAYER_ID below, so any lookup by value treats the
     * two constants as one layer.
     */
    public static final String PENNDOT_BRIDGE_LAYER_ID = "penndotbridges";
    public static final String TRUCK_RESTRICTION_LAYER_ID = "truck_restriction";
    public static final String FORECASTED_DRIVING_TAG = "forecasted_driving_tag";
    public static final String WEIGHT_RESTRICTION_LAYER_ID = "weight_restriction";
    public static final String DETOUR_LAYER_ID = "detour";
    public static final String TRUCK_RAMP_LAYER_ID = "truck_ramps";
    public static final String REGION_RADIO_LAYER_ID = "region_radio";
    public static final String FUTURE_CLOSURE_LAYER_ID = "futureclosures";
    public static final String FERRY_TERMINAL_LAYER_ID = "ferryterminal";
    public static final String PENDOT_POSTED_BRIDGES_LAYER_ID = "penndotpostedbridges";
    public static final String PENDOT_LOW_BRIDGES_LAYER_ID = "penndotlowbridges";
    /**
     * Equal in value to PENNDOT_BRIDGE_LAYER_ID, which means a switch on strings could not list
     * both as separate case labels without a duplicate-label compile error.
     */
    public static final String PENDOT_BRIDGES_LAYER_ID = "penndotbridges";
    public static final String ROAD_RANGER_FORM = "roadrangerform";
    public static final String ROAD_WEATHER_ALERT_LAYER_ID = "road_weather_alerts";
    public static final String PARKWAY_ALERT_LAYER_ID = "parkwaysalert";
    public static final String TRUCK_INSPECTION_LAYER_ID = "truck_inspection";
    public static final String BRIDGE_ALERT_LAYER_ID = "bridgealert";
    public static final String SCHOOL_BUS_LAYER_ID = "schoolbus";
    public static final String EXPRESS_LANES_LAYER_ID = "express_lanes";
    public static final String SURROUNDING_STATE_LAYER_ID = "surroundingstates";
    public static final String REST_AREA_LAYER_ID = "rest_area";
    public static final String TRUCK_REST_AREA_LAYER_ID = "truck_rest_area";
    public static final String PUBLIC_REST_AREA_LAYER_ID = "public_rest_area";
    public static final String WILDLIFE_ALERT_LAYER_ID = "wildlife_alert";
    public static final String BORDER_WAIT_TIMES_LAYER_ID = "border_wait_times";
    public static final String TRACK_MY_PLOW_LAYER_ID = "track_my_plow";
    /**
     * Formed from TRACK_MY_PLOW_LAYER_ID plus "_history", but written out as a literal, so
     * changing one does not change the other.
     */
    public static final String TRACK_MY_PLOW_HISTORY_LAYER_ID = "track_my_plow_history";

    public static final String EVACUATION_ROUTES_LAYER_ID = "evacuationroutes";
    public static final String SEPTA_LAYER_ID = "septa";

    public static final String PA_WEATHER_STATIONS_LAYER_ID = "pa_weather_stations";
    public static final String PA_MILEPOST_LAYER_ID = "pa_milepost";
    public static final String PA_ACTIVE_ROADWORK_LAYER_ID = "pa_active_roadwork";
    public static final String PA_PLANNED_ROADWORK_LAYER_ID = "pa_planned_roadwork";
    public static final String PA_CAMERA_LAYER_ID = "pa_camera";
    public static final String PA_INCIDENT_LAYER_ID = "pa_incident";
    public static final String SEASONAL_LOAD_LAYER_ID = "seasonal_load";
    public static final String PA_INCIDENT_SUB_FILTER_MODES = "paincidentsubfiltermodes";
    public static final String PENDOT_SUB_FILTER_MODES = "penndotsubfiltermodes";
    public static final String ENABLE_ACTIVE_MARKER_CHECK = "_enable_active_marker_check";
    /**
     * Unlike most neighbouring keys it has no leading underscore, so it does not follow the
     * prefix-plus-suffix form those keys share.
     */
    public static final String MULTIPLE_MARKER_MAPPING_KEY_ENABLED = "multiple_marker_mapping_key_enabled";

    /**
     * MARKER_TYPE through MARKER_FEEDS_REQUEST_METHOD keep the leading-underscore form; note
     * MARKER_FEEDS_REQUEST_METHOD's value shortens "request" to "req", so the value cannot be
     * derived from the constant name.
     */
    public static final String MARKER_TYPE = "_marker_type";
    public static final String MARKER_ICON = "_marker_icon";
    public static final String MARKER_FEEDS_TYPE = "_marker_feeds_type";

    public static final String FEED_URL = "_feed_url";
    public static final String TILE_POLYLINE_URL = "_tile_polyline_url";
    public static final String MARKER_CONTENT_URL = "_marker_content_url";
    public static final String MARKER_LEGEND_HTML_DETAIL_KEY = "_marker_legend_html_detail_key";
    public static final String MARKER_POPOVER_HTML_TEMPLATE_KEY = "_marker_popover_html_template_key";
    public static final String MARKER_MAPPING_ZINDEX_KEY = "marker_mapping_zindex_key";

    public static final String LONG_PRESS_TEMPLATE = "_popup_detail_template";
    public static final String LONG_PRESS_TEMPLATE_URL = "_popup_detail_template_url";
    public static final String LONG_PRESS_DETAIL_URL = "_longpress_detail_url";
    public static final String MARKER_LONG_PRESS_URL_KEY = "_marker_long_press_url_key";
    public static final String MARKER_FEEDS_REQUEST_FORMAT = "_marker_feeds_request_format";
    public static final String MARKER_FEEDS_REQUEST_HEADER = "_marker_feeds_request_header";
    public static final String MARKER_FEEDS_REQUEST_METHOD = "_marker_feeds_req_method";
    /**
     * Two adjacent int codes, 402 and 403, distinct from each other so code receiving one can tell
     * a title from an id.
     */
    public static final int SUB_LAYER_TITLE = 402;
    public static final int SUB_LAYER_ID = 403;
    /**
     * Written for String.split, which takes a regular expression: the Java literal "\\|" is a
     * backslash then a pipe, which matches a literal pipe, whereas a bare "|" would match the
     * empty string and split between every character.
     */
    public static final String LEGEND_SPLIT_LINE_CHAR = "\\|";
    /**
     * Same reasoning as the line splitter: "\\^" escapes the caret, which in a regular expression
     * otherwise anchors the start of input and would not split on the character at all.
     */
    public static final String LEGEND_SPLIT_ITEM_CHAR = "\\^";
    /**
     * A comma has no special meaning in a regular expression, so it needs no escape when passed to
     * split.
     */
    public static final String LEGEND_SPLIT_COLOR_AND_NAME_CHAR = ",";

    /**
     * A hex color string in "#RRGGBB" form; it is not "#000000", so a comparison against pure
     * black will not match it.
     */
    public static final String DISABLE_TINT_COLOR = "#000001";

    /**
     * Lower and upper bounds of the radio volume scale; if both ends are inclusive the scale has
     * 11 steps, from 0 to 10.
     */
    public static final int RADIO_VOLUME_MIN = 0;
    public static final int RADIO_VOLUME_MAX = 10;

    /**
     * Audio playback states share the values 0, 1 and 2 with the RADIO_PLAYBACK states below, so
     * an int alone does not show which group it came from.
     */
    public static final int AUDIO_PLAYBACK_IDLE = 0;
    public static final int AUDIO_PLAYBACK_PLAYING = 1;
    public static final int AUDIO_PLAYBACK_PAUSED = 2;

    /**
     * These two values, 0 and 1, overlap AUDIO_PLAYBACK_IDLE and AUDIO_PLAYBACK_PLAYING, so a
     * tunnel code must be kept in a variable of its own.
     */
    public static final int AUDIO_PLAYBACK_TUNNEL_IVR = 0;
    public static final int AUDIO_PLAYBACK_TUNNEL_TTS = 1;

    public static final int RADIO_PLAYBACK_IDLE = 0;
    public static final int RADIO_PLAYBACK_PLAYING = 1;
    public static final int RADIO_PLAYBACK_PAUSED = 2;

    public static final String CONFIG_THEME = "config_theme";

    /**
     * Declared as an int; equal in value to MAX_ENCRYPT_STRING_LENGTH, but the two are separate
     * limits and changing one leaves the other as is.
     */
    public static final int MAX_UPLOAD_IMAGE_RESOLUTION = 4096;

    public static final String INTERMEDIATE_POINTS_DISTANCE_IN_PERCENTAGE_KEY = "_intermediate_points_distance_in_percentage_key";

    /**
     * Group names for search destinations; they are plain string tags compared by value, so each
     * must stay unique among the three.
     */
    public static final String SEARCH_DESTINATION_GROUP_RECENT = "recent";
    public static final String SEARCH_DESTINATION_GROUP_SAVED_ROUTES = "saved_routes";
    public static final String SEARCH_DESTINATION_GROUP_AUTO_COMPLETE = "auto_complete";

    /**
     * Home page modes run 0 to 2 with no gaps, so a new mode given the value 3 keeps the sequence
     * contiguous.
     */
    public static final int HOME_PAGE_MODE_NORMAL = 0;
    public static final int HOME_PAGE_MODE_SEARCH_ROUTE = 1;
    public static final int HOME_PAGE_MODE_ACTIVE_ROUTE = 2;

    /**
     * Drive mode tip codes run 0 to 3 contiguously, giving four tips; a loop from 0 while less
     * than 4 visits each once.
     */
    public static final int DRIVE_MODE_TIPS_AUTO_DRIVE = 0;
    public static final int DRIVE_MODE_TIPS_AUTO_ALERT = 1;
    public static final int DRIVE_MODE_TIPS_AUTO_DIM = 2;
    public static final int DRIVE_MODE_TIPS_AUTO_OFF = 3;

    /**
     * Menu action names are human-readable phrases with spaces, matched as whole strings, so
     * "trigger login" and "trigger  login" with two spaces are different actions.
     */
    public static final String MENU_ACTION_TRIGGER_LOGIN = "trigger login";
    public static final String MENU_ACTION_TRIGGER_DRIVE_MODE = "trigger drive mode";
    public static final String MENU_ACTION_TRIGGER_APP_TIPS = "trigger app tips";
    public static final String MENU_ACTION_TRIGGER_SETTING = "trigger setting page";
    public static final String MENU_ACTION_TRIGGER_FEEDBACK = "trigger feedback";
    public static final String MENU_ACTION_TRIGGER_EXTERNAL_WEB = "trigger external web";
    public static final String MENU_ACTION_TRIGGER_INTERNAL_WEB = "trigger internal web";
    public static final String MENU_ACTION_TRIGGER_ROAD_RANGER_FORM = "trigger road ranger form";
    public static final String MENU_ACTION_TRIGGER_ALERT_PAGE = "trigger alert page";
    public static final String MENU_ACTION_TRIGGER_PHONE_CALL = "trigger phone call";
    public static final String MENU_ACTION_TRIGGER_MAP_VIEW = "trigger map view";
    /**
     * Unlike the other menu actions it lacks the "trigger " prefix, so a check for that prefix
     * sorts it apart from the rest.
     */
    public static final String MENU_ACTION_TRIGGER_NONE = "none";

    /**
     * Caps the recent list at ten entries; with fourteen recents stored, a display limited by this
     * shows only ten.
     */
    public static final int MAX_NUM_OF_RECENT_TO_DISPLAY = 10;

    /**
     * A threshold of 1e-5 for location comparisons: a change of 0.000005 falls below it, while
     * 0.00002 exceeds it.
     */
    public static final double MIN_LOCATION_DIFFERENCE = 0.00001;

    public static final String MARKER_MAPPING_FILTER_FIELD_KEY = "marker_filter_field_mapping";
    public static final String MARKER_MAPPING_ZINDEX = "marker_mapping_zindex";
    public static final String MARKER_MAPPING_ICONS = "_marker_mapping_icons";
    public static final String MARKER_MAPPING_ICONS_GLOW_KEY = "_marker_mapping_icons_glow_key";
    public static final String MARKER_MAPPING_ICONS_KEY = "_marker_mapping_icons_key";
    /**
     * Has no leading underscore, unlike MARKER_MAPPING_ICONS_KEY above, so the two keys differ by
     * more than the "second_" word.
     */
    public static final String SECOND_MARKER_MAPPING_ICONS_KEY = "second_marker_mapping_icons_key";
    public static final String MARKER_MAPPING_BACKGROUND_HEX_KEY = "_marker_mapping_background_hex_key";
    public static final String MARKER_POPOVER_MAPPING_TITLE_KEY = "_marker_popover_mapping_title_key";
    public static final String MARKER_POPOVER_TITLE = "_marker_popover_title";
    public static final String MARKER_POPOVER_MAPPING_TITLE = "_marker_popover_mapping_title";
    public static final String MARKER_MAPPING_BACKGROUND_HEX = "_marker_mapping_background_hex";

    /**
     * Key under which a marker's trigger type is stored; the possible values are the
     * MARKER_TRIGGER_TYPE_CAMERA, _ALERT and _DETAIL phrases defined below.
     */
    public static final String MARKER_TRIGGER_TYPE = "_marker_trigger_type";

    public static final String TOGGLE_DEFAULT = "_toggle_default";

    public static final String MARKER_FILTER_FIELD_KEY = "marker_filter_field";
    public static final String MARKER_FILTER_MULTISELECTION_KEY = "marker_filter_multiselection";

    /**
     * Differs from LAST_PUSH_REGION_SELECTION_INDICATOR only by the "local_" prefix; both are
     * separate keys and hold separate values.
     */
    public static final String LOCAL_LAST_PUSH_REGION_SELECTION_INDICATOR = "local_last_push_region_selection_indicator";

    public static final String LAST_PUSH_REGION_SELECTION_INDICATOR = "last_push_region_selection_indicator";

    /**
     * Permission levels are ordered from -1 to 2, so a value of 1 or more covers both granted
     * levels, and -1 marks a state not yet set, distinct from an explicit refusal at 0.
     */
    public static final int LOCATION_PERMISSION_NOT_INITIALIZED = -1;

    public static final int LOCATION_PERMISSION_NOT_ALLOW = 0;

    public static final int LOCATION_PERMISSION_WHEN_USING_APP = 1;

    public static final int LOCATION_PERMISSION_ALLOW_ALL_THE_TIME = 2;

    /**
     * Marker trigger values are readable phrases compared as whole strings, so their exact wording
     * and spacing must be kept.
     */
    public static final String MARKER_TRIGGER_TYPE_CAMERA = "open camera page";

    public static final String MARKER_TRIGGER_TYPE_ALERT = "open alert box";

    public static final String MARKER_TRIGGER_TYPE_DETAIL = "open detail box";

    /**
     * Request codes are distinct (9000, 9001, 9006), so a permission result carrying one of them
     * maps back to a single request.
     */
    public static final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 9000;
    public static final int MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 9001;
    public static final int MY_PERMISSIONS_REQUEST_POST_PUSH = 9006;

    public static final String EV_CHARGING_STATION_LAYER_ID = "ev_charging";
    /**
     * NOTIFICATION_KEY_OPEN_MARKER and NOTIFICATION_KEY_ROUTE_ID at the end of the class are plain
     * keys without the underscore prefix used by layer settings.
     */
    public static final String NOTIFICATION_KEY_OPEN_MARKER = "open_marker";
    /**
     * A fixed int for notifications; reusing one id for every notification means a newer one
     * replaces the previous one rather than stacking beside it.
     */
    public static final int NOTIFICATION_ID = 9096;
    /**
     * English display titles for the multi-level sections; they are literal text, not resource
     * lookups, so they do not change with the device language.
     */
    public static final String MULTI_LEVEL_511_SECTION_TITLE = "Travel Info";
    public static final String MULTI_LEVEL_COMMERCIAL_SECTION_TITLE = "Commercial Vehicle";
    public static final String MULTI_LEVEL_WEATHER_SECTION_TITLE = "Weather";
    public static final String MULTI_LEVEL_TURNPIKE_SECTION_TITLE = "PA Turnpike";
    public static final String MULTI_LEVEL_SERVICE_SECTION_TITLE = "Services";
    public static final int MAX_ENCRYPT_STRING_LENGTH = 4096;
    /**
     * Recent alert statuses: 0 is read and any value above 0 is unread, with 2 ranking above 1, so
     * sorting by descending status puts high-importance unread first.
     */
    public static final int RECENT_ALERT_STATUS_READ = 0;
    public static final int RECENT_ALERT_STATUS_NORMAL_UNREAD = 1;
    public static final int RECENT_ALERT_STATUS_HIGH_IMPORTANCE_UNREAD = 2;

    /**
     * Another leading-underscore suffix, same form as FEED_URL, appended after a layer id to name
     * that layer's refresh rate setting.
     */
    public static final String FEED_REFRESH_RATE = "_feed_refresh_rate";
    public static final String NOTIFICATION_KEY_ROUTE_ID = "route_id";
}
