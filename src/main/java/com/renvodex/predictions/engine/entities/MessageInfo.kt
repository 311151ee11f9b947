/*
 * Holds a message with its id, text, link and integer flags.
 */
package com.renvodex.predictions.engine.entities

class MessageInfo {
    var msg_id = 0
    var msg: String? = null
    var msg_url: String? = null
    var is_active = 0
    var is_repeated = 0
}
