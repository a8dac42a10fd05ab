/*
 * Sends one-record tracking logs to a remote log service. Each record joins a shared set of
 * device, app and permission fields with the fields of one event. Every report method fetches or
 * lazily creates the upload service in HttpUtil's service cache, builds the shared fields with
 * buildTrackBean, and flattens both objects into string maps with toFieldMap. The merged map is
 * wrapped as a single TrackLog inside a TrackReqLog and uploaded, observed against the process
 * lifecycle with an empty callback. The shared fields are read from SharedPreferences on every
 * call rather than held in this object.
 */
package com.velvadex.adlogic.report

import androidx.lifecycle.ProcessLifecycleOwner
import com.velvadex.adlogic.http.HttpUtil
import com.velvadex.adlogic.utils.AppStartTracker
import com.velvadex.adlogic.utils.PermissionChecker
import com.velvadex.adlogic.utils.SharedPrefsHelper
import com.velvadex.lib_base.utils.AppManager
import com.velvadex.lib_gromore.R
import kotlin.reflect.full.memberProperties

object TrackReporter {
    
    /**
     * Preference keys read by buildTrackBean, with the defaults used when a key has never been
     * written: an empty string for text values and false for the two advertising flags.
     */
    private object Prefs {
        const val EMPTY = ""
        const val FALSE = false
        const val SP_DEVICE_ID = "sp_device_id"
        const val SP_OAID = "sp_oaid"
        const val SP_OAID_ORIGIN = "sp_oaid_origin"
        const val SP_IMEI = "sp_imei"
        const val SP_ORIGIN_ANDROID_ID = "sp_origin_android_id"
        const val SP_ADVERTISE = "sp_advertise"
        const val SP_TEST_ADVERTISE = "sp_test_advertise"
        const val SP_USER_ADD_TIME = "sp_user_add_time"
        const val SP_ATTRIBUTION_METHOD = "sp_attribution_method"
    }
    
    /**
     * A getter, so SharedPrefsHelper.preferences() is called on every access instead of being
     * captured once when the object is initialised.
     */
    private val preferences get() = SharedPrefsHelper.preferences()
    
    /**
     * App 启动上报
     */
    fun reportAppStart(appStart: TrackBean.AppStart) {
        val okHttpClient = HttpUtil.okHttpClient()
        val serviceClass = TrackApiService::class.java
        // The first report to run builds the Retrofit service and stores it under this fixed key,
        // and later reports of any kind reuse it. Whatever sits under the key must be a
        // TrackApiService, because the result is cast.
        val retrofitService = (HttpUtil.serviceCache()[597367962] ?: run {
            val trackRetrofit = HttpUtil.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", okHttpClient)
            val service = trackRetrofit.create(serviceClass)
            HttpUtil.serviceCache()[597367962] = service
            service
        }) as TrackApiService
        val baseData = buildTrackBean().toFieldMap()
        // Map plus gives the right-hand map priority, so an event property with the same name as a
        // shared property replaces the shared value in the uploaded record.
        val fieldMap = baseData + appStart.toFieldMap()
        val trackLog = TrackLog(fieldMap)
        val logList = listOf(trackLog)
        val logBody = TrackReqLog(logList)
        val uploadCall = retrofitService.upload(logBody)
        // The callback is empty, so neither the result nor a failure of the upload is examined by
        // this method.
        uploadCall.observe(ProcessLifecycleOwner.get()) { }
    }
    
    /**
     * 广告数据上报
     */
    fun reportAdData(adData: TrackBean.AdData) {
        val okHttpClient = HttpUtil.okHttpClient()
        val serviceClass = TrackApiService::class.java
        // Same lookup and key as reportAppStart, so every report method shares one cached service
        // instance.
        val retrofitService = (HttpUtil.serviceCache()[597367962] ?: run {
            val trackRetrofit = HttpUtil.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", okHttpClient)
            val service = trackRetrofit.create(serviceClass)
            HttpUtil.serviceCache()[597367962] = service
            service
        }) as TrackApiService
        val baseData = buildTrackBean().toFieldMap()
        val fieldMap = baseData + adData.toFieldMap()
        val trackLog = TrackLog(fieldMap)
        val logList = listOf(trackLog)
        val logBody = TrackReqLog(logList)
        val uploadCall = retrofitService.upload(logBody)
        uploadCall.observe(ProcessLifecycleOwner.get()) { }
    }
    
    /**
     * 关键行为上报
     */
    fun reportKeyAction(keyAction: TrackBean.KeyAction) {
        val okHttpClient = HttpUtil.okHttpClient()
        val serviceClass = TrackApiService::class.java
        val retrofitService = (HttpUtil.serviceCache()[597367962] ?: run {
            val trackRetrofit = HttpUtil.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", okHttpClient)
            val service = trackRetrofit.create(serviceClass)
            HttpUtil.serviceCache()[597367962] = service
            service
        }) as TrackApiService
        val baseData = buildTrackBean().toFieldMap()
        // Only non-null properties of the event reach the map, so a KeyAction field left null is
        // absent from the record rather than sent as an empty value.
        val fieldMap = baseData + keyAction.toFieldMap()
        val trackLog = TrackLog(fieldMap)
        val logList = listOf(trackLog)
        val logBody = TrackReqLog(logList)
        val uploadCall = retrofitService.upload(logBody)
        uploadCall.observe(ProcessLifecycleOwner.get()) { }
    }
    
    /**
     * 参数上报，附带额外的键值对
     */
    fun reportParameter(parameter: TrackBean.DpParameter, map: Map<String, String>) {
        val okHttpClient = HttpUtil.okHttpClient()
        val serviceClass = TrackApiService::class.java
        val retrofitService = (HttpUtil.serviceCache()[597367962] ?: run {
            val trackRetrofit = HttpUtil.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", okHttpClient)
            val service = trackRetrofit.create(serviceClass)
            HttpUtil.serviceCache()[597367962] = service
            service
        }) as TrackApiService
        val baseData = buildTrackBean().toFieldMap()
        // The extra map is added last and wins every key collision. For example, an entry
        // "_device_id" to "x" would replace the stored device id, while an empty map leaves the
        // record as the base plus parameter fields.
        val fieldMap = baseData + parameter.toFieldMap() + map
        val trackLog = TrackLog(fieldMap)
        val logList = listOf(trackLog)
        val logBody = TrackReqLog(logList)
        val uploadCall = retrofitService.upload(logBody)
        uploadCall.observe(ProcessLifecycleOwner.get()) { }
    }
    
    /**
     * 广告素材上报
     *
     * @param material 素材内容
     */
    fun reportAdMaterial(material: TrackBean.AdMaterial) {
        val okHttpClient = HttpUtil.okHttpClient()
        val serviceClass = TrackApiService::class.java
        val retrofitService = (HttpUtil.serviceCache()[597367962] ?: run {
            val trackRetrofit = HttpUtil.buildRetrofit("https://ap-nanjing.cls.tencentcs.com", okHttpClient)
            val service = trackRetrofit.create(serviceClass)
            HttpUtil.serviceCache()[597367962] = service
            service
        }) as TrackApiService
        val baseData = buildTrackBean().toFieldMap()
        // Material fields are merged over the shared fields in the same way as the other events,
        // with the material side winning on equal names.
        val fieldMap = baseData + material.toFieldMap()
        val trackLog = TrackLog(fieldMap)
        val logList = listOf(trackLog)
        val logBody = TrackReqLog(logList)
        val uploadCall = retrofitService.upload(logBody)
        uploadCall.observe(ProcessLifecycleOwner.get()) { }
    }
    
    /**
     * 组装每条上报都携带的设备与应用信息
     */
    fun buildTrackBean(): TrackBean {
        // Every string read falls back to Prefs.EMPTY when the key is absent, so a device with
        // nothing stored yet reports empty identifiers instead of omitting them.
        val deviceId = preferences.getString(Prefs.SP_DEVICE_ID, Prefs.EMPTY) as String
        val context = AppManager.application
        val packageName = context.packageName
        val oaid = preferences.getString(Prefs.SP_OAID, Prefs.EMPTY) as String
        val oaidOrigin = preferences.getString(Prefs.SP_OAID_ORIGIN, Prefs.EMPTY) as String
        val imei = preferences.getString(Prefs.SP_IMEI, Prefs.EMPTY) as String
        val originAndroidId = preferences.getString(Prefs.SP_ORIGIN_ANDROID_ID, Prefs.EMPTY) as String
        val appName = context.getString(R.string.app_name)
        val appVersionCode = AppStartTracker.versionCode(context)
        val appVersionName = AppStartTracker.versionName(context)
        // 正式或测试投放任一开启即视为投放用户
        val isFormalAdvertise = preferences.getBoolean(Prefs.SP_ADVERTISE, Prefs.FALSE)
        // Either flag set marks the user as advertised: formal false with test true gives true,
        // and only both false gives false.
        val isAdvertiseUser = isFormalAdvertise || preferences.getBoolean(Prefs.SP_TEST_ADVERTISE, Prefs.FALSE)
        val userAddTime = preferences.getString(Prefs.SP_USER_ADD_TIME, Prefs.EMPTY) as String
        val attributionMethod = preferences.getString(Prefs.SP_ATTRIBUTION_METHOD, Prefs.EMPTY) as String
        // The four permission checks run against the application context on every call, so each
        // record reflects the permission state at the time it is reported.
        val actAllowAddress = PermissionChecker.isAddressAllowed(context)
        val actAllowAppList = PermissionChecker.isAppListAllowed(context)
        val actAllowLocation = PermissionChecker.isLocationAllowed(context)
        val actAllowPhone = PermissionChecker.isPhoneAllowed(context)
        return TrackBean(
            _imei = imei,
            _oaid = oaid,
            _oaid_origin = oaidOrigin,
            _android_id = originAndroidId,
            _device_id = deviceId,
            _app_name = appName,
            _app_version = appVersionName,
            _app_versioncode = appVersionCode,
            _package_name = packageName,
            _advertise = isAdvertiseUser,
            _user_add_time = userAddTime,
            _attribution_method = attributionMethod,
            actAllowAddress = actAllowAddress,
            actAllowAppList = actAllowAppList,
            actAllowLocation = actAllowLocation,
            actAllowPhone = actAllowPhone
        )
    }
    
    /**
     * 通过反射把非空属性转成 属性名 -> 字符串值
     */
    fun <T : Any> T.toFieldMap(): Map<String, String> {
        // Reflection over all member properties of the runtime class. The filter drops properties
        // whose value is null, and the getter is called a second time below for each property that
        // is kept.
        return (this::class)
            .memberProperties
            .filter { it.call(this) != null }
            .associate { property ->
                val itemValue = "" + property.call(this)
                // The Kotlin property name is used unchanged as the key, so TrackBean's _imei is
                // uploaded under "_imei".
                val itemKey = property.name
                itemKey to itemValue
            }
    }
}
