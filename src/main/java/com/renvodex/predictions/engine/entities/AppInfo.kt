package com.renvodex.predictions.engine.entities

/**
 * Update settings from the app info file; the snake_case names match the JSON keys directly, and
 * the flags are ints, not booleans.
 */
class AppInfo {
    /**
     * Gson keeps these 0 initializers when a key is missing, because the class has a no-arg
     * constructor.
     */
    var version_code = 0
    var is_active = 0
    var is_core = 0
    var msg: String? = null
    var store_url: String? = null
    var update_message_repeat_per_days = 0
    /**
     * Version codes that get the dismissible update prompt, or the forced one for the core list.
     */
    var versions_need_update: ArrayList<Int?>? = null
    var versions_need_core_update: ArrayList<Int?>? = null
}
