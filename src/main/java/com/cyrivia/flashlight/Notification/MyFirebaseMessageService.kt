/*
 * Declares top-level constants naming a notification channel and package.
 */
package com.cyrivia.flashlight.Notification

const val channelId = "notification_channel"
const val channelName = "com.cyrivia.bloodpressure"
const val pkg = "com.cyrivia.bloodpressure"
