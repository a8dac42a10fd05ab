/*
 * Robolectric test of EventReporter. It puts a track service that records each upload into
 * HttpUtil's service cache, stores a device id and the test-advertise flag, and grants coarse
 * location only. It then reports one event and checks the fields of the single log sent.
 */
package com.velvadex.adlogic.report

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvadex.adlogic.http.HttpUtil
import com.velvadex.adlogic.utils.SharedPrefsHelper
import com.velvadex.lib_base.beans.ApiResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {

    // TrackReporter's cache key for its service
    private val trackServiceKey = 597367962

    @After
    fun tearDown() {
        // Undoes the swapped service and the stored keys, so the next test meets neither.
        HttpUtil.serviceCache().remove(trackServiceKey)
        SharedPrefsHelper.preferences().remove("sp_device_id").remove("sp_test_advertise")
    }

    @Test
    fun reportedEventGoesToTheTrackServiceWithTheStoredFields() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        SharedPrefsHelper.preferences().putString("sp_device_id", "device-1")
        SharedPrefsHelper.preferences().putBoolean("sp_test_advertise", true)
        // A service that keeps what it is given, in place of the one that would send it out
        val sent = mutableListOf<TrackReqLog>()
        HttpUtil.serviceCache()[trackServiceKey] = object : TrackApiService {
            override fun upload(body: TrackReqLog): LiveData<ApiResponse<Any>> {
                sent += body
                return MutableLiveData()
            }
        }

        // No idle follows: the upload must reach the service before report returns for single() to
        // find it.
        EventReporter.report("冷启动", "展示广告完毕", 2)

        // single() fails on zero or several, so exactly one upload holding one log is checked too.
        val fields = sent.single().logs.single().contents
        assertEquals("device-1", fields["_device_id"])
        assertEquals("", fields["_oaid"])
        assertEquals("true", fields["_advertise"])
        assertEquals(app.packageName, fields["_package_name"])
        // Coarse location alone sets actAllowLocation, and no phone permission was granted.
        assertEquals("true", fields["actAllowLocation"])
        assertEquals("false", fields["actAllowPhone"])
        assertEquals("冷启动", fields["category"])
        assertEquals("展示广告完毕", fields["action"])
        assertEquals("2", fields["count"])
    }
}
