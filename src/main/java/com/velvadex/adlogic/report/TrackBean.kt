/*
 * Besides the device fields, it nests the record types the reporters build: AdReporter fills
 * AdData for each ad step, and EventReporter fills KeyAction for each app event. AppStart,
 * DpParameter and AdMaterial declare no properties, so none of them sends fields of its own.
 */
package com.velvadex.adlogic.report

/**
 * The device and app fields every report carries. TrackReporter sends each public property as a
 * field named after it, so the names are the field names.
 */
class TrackBean(
    val _imei: String,
    val _oaid: String,
    val _oaid_origin: String,
    val _android_id: String,
    val _device_id: String,
    val _app_name: String,
    val _app_version: String,
    val _app_versioncode: Long,
    val _package_name: String,
    val _advertise: Boolean,
    val _user_add_time: String,
    val _attribution_method: String,
    val actAllowAddress: Boolean,
    val actAllowAppList: Boolean,
    val actAllowLocation: Boolean,
    val actAllowPhone: Boolean
) {
    class AppStart

    /**
     * One step of an ad's load, show or click; a null field is left out of the report.
     */
    class AdData(
        val adName: String,
        val adId: String,
        val adType: String,
        val adEvent: String,
        val adInfo: String? = null,
        val errorCode: Int? = null,
        val errorMsg: String? = null
    )

    /**
     * 关键行为：分类、行为，以及可选的次数
     */
    class KeyAction(val category: String, val action: String, val count: Int? = null)

    class DpParameter

    class AdMaterial
}
