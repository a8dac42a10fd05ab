/*
 * Robolectric tests of the six tools on the 工具 tab: each taps a tool icon on a new main screen,
 * builds the activity that tap started, drives its views and checks what it shows, toasts or
 * saves. TestMedia answers for the media store and photo picker under MediaStore.AUTHORITY,
 * serving cache-dir files and recording each insert in its shared saved list, which setUp clears.
 * Background work is awaited by polling with short sleeps and idles. click zeroes
 * ClickGate.lastClickHash before every tap, so no tap is judged against the one before it.
 */
package com.velvadex.tools

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.garvovex.zzgjb.activity.MainActivityTest
import com.garvovex.zzgjb.fragment.ToolsFragment
import com.google.zxing.BinaryBitmap
import com.lxj.xpopup.core.BasePopupView
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.velvadex.tools.danmu.DanmuShowActivity
import com.velvadex.tools.danmu.MarqueeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import extensions.ClickGate
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ToolsTabTest {
    /**
     * Read when JUnit makes this class's instance for each test, so it is that test's Application.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Each test runs in a new Application, and utilcode keeps the first one it sees. */
    @Before
    fun setUp() {
        Utils.init(app)
        // saved lives in a companion object and outlives each test, so it is emptied here.
        TestMedia.saved.clear()
        Robolectric.setupContentProvider(TestMedia::class.java, MediaStore.AUTHORITY)
    }

    /** Taps tool icon n on the 工具 tab and starts the activity it asks for. */
    private fun <T : Activity> openTool(n: Int, type: Class<T>): T {
        val main = MainActivityTest.open(false)
        main.tabLayout.getTabAt(2)!!.select()
        MainActivityTest.idle()
        val tools = main.supportFragmentManager.findFragmentByTag("f2") as ToolsFragment
        // Icons in tab order, with n counted from 1: zip, network, QR, calculator, merge, sound
        // wave.
        listOf(tools.zipIcon, tools.networkIcon, tools.qrIcon, tools.calculatorIcon, tools.mergeIcon,
            tools.soundWaveIcon)[n - 1].performClick()
        MainActivityTest.idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // The started intent is replayed into a real build of the activity, then idled for work
        // posted while it was created.
        return Robolectric.buildActivity(type, intent).setup().get().also { MainActivityTest.idle() }
    }

    private fun click(activity: Activity, vararg ids: Int) = ids.forEach {
        ClickGate.lastClickHash = 0
        activity.findViewById<View>(it).performClick()
    }

    /** Lets the main looper run until the work the activity handed to a background thread shows. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 checks 20 ms apart, about two seconds; it falls through without failing,
        // leaving the next assert to report it.
        for (i in 0 until 100) if (!done()) { Thread.sleep(20); MainActivityTest.idle() }
    }

    private fun image(name: String, width: Int, height: Int): File {
        val file = File(app.cacheDir, name)
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
        return file
    }

    /** The popups shown over the activity's content. */
    private fun popups(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).let { content ->
        (0 until content.childCount).map { content.getChildAt(it) }.filter { it is BasePopupView }
    }

    /** Answers the photo picker the activity opened with these images. */
    private fun pick(activity: Activity, vararg uris: Uri) {
        val result = Intent()
        // One uri goes in data; several go in clipData in order, the first as its first item.
        if (uris.size == 1) result.data = uris[0]
        else result.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Takes the pending startActivityForResult, checks it is the ACTION_PICK_IMAGES picker and
        // answers it with RESULT_OK.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        MainActivityTest.idle()
    }

    @Test
    fun zipAsksFirstThenCompressesThePickAndSavesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openTool(1, PicZipActivity::class.java)
        // Denied only once the activity is open, so the empty-view tap meets a missing permission
        // and shows PopPermission rather than the picker.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(activity, R.id.emptyView)
        val popup = popups(activity).single() as PopPermission
        assertTrue(popup.findViewById<TextView>(R.id.content).text.startsWith("此功能需要从手机相册读取图片"))
        popup.dismiss()

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(activity, R.id.emptyView)
        // TestMedia serves this uri from cacheDir/photo.png, the file just written.
        pick(activity, Uri.parse("content://media/picked/" + image("photo.png", 600, 400).name))
        waitFor { activity.findViewById<View>(R.id.previewImage).visibility == View.VISIBLE }
        // The compressed copy is temp.jpeg in the external cache dir, or in the internal one when
        // there is none; its width stays 600.
        val cached = File(activity.externalCacheDir ?: activity.cacheDir, "temp.jpeg")
        assertEquals(600, BitmapFactory.decodeFile(cached.path).width)
        val text = activity.findViewById<TextView>(R.id.resultText).text.toString()
        // Matched by pattern, since the sizes depend on the encoder: a size with a B unit before,
        // whole KB after.
        assertTrue(text, Regex("压缩成功!\n压缩前大小 \\S+B 压缩后大小\\d+KB").matches(text))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.previewImage).visibility)

        click(activity, R.id.downloadBtn)
        // Saving shows a loading popup that is gone once the background save ends.
        assertTrue(popups(activity).single() is PopupLoadingContent)
        waitFor { popups(activity).isEmpty() }
        assertEquals(0, popups(activity).size)
        assertEquals("已经保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(TestMedia.saved.single().getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith("_compress.jpg"))
    }

    @Test
    fun networkListsWhatTheDeviceReports() {
        // Wi-Fi is connected and active, mobile data is off and an operator name is set, so every
        // row has a known value.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
        app.getSystemService(WifiManager::class.java).setWifiEnabled(true)
        app.getSystemService(TelephonyManager::class.java).setDataEnabled(false)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("测试移动")
        val activity = openTool(2, NetworkInfoActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are read from the list's laid-out children as key=value, in order.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.key).text.toString() + "=" + it.findViewById<TextView>(R.id.value).text
        }
        assertEquals(listOf("网络连接=已经连接", "移动数据=未打开", "WiFi开关=已经打开", "正在使用移动数据=否",
            "正在使用WiFi数据=是", "运营商=测试移动"), rows)
    }

    @Test
    fun qrEncodesTheTextSavesAPngAndClears() {
        val activity = openTool(3, CreateQRActivity::class.java)
        val qr = activity.findViewById<android.widget.ImageView>(R.id.genQrImg)
        // With no input nothing is generated, and the image stays GONE.
        click(activity, R.id.shapeTextView)
        assertEquals(View.GONE, qr.visibility)

        activity.findViewById<EditText>(R.id.inputText).setText("公交 42 路")
        click(activity, R.id.shapeTextView)
        // The code image is made off the main thread, so this polls up to 50 × 20 ms for a
        // drawable.
        for (i in 0 until 50) if (qr.drawable == null) { Thread.sleep(20); MainActivityTest.idle() }
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        assertEquals(400, bitmap.width)
        assertEquals(400, bitmap.height)
        val pixels = IntArray(400 * 400).also { bitmap.getPixels(it, 0, 400, 0, 0, 400, 400) }
        // Decoding the 400 × 400 pixels back with ZXing checks the content, not the picture, and
        // shows that non-ASCII text survives.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(400, 400, pixels))))
        assertEquals("公交 42 路", decoded.text)

        click(activity, R.id.save)
        // No wait is needed here: the insert is recorded by the time click returns.
        assertEquals("image/png", TestMedia.saved.single().getAsString(MediaStore.Images.Media.MIME_TYPE))
        click(activity, R.id.clear)
        assertEquals("", activity.findViewById<EditText>(R.id.inputText).text.toString())
    }

    @Test
    fun calculatorFollowsItsKeys() {
        val activity = openTool(4, CalculatorActivity::class.java)
        val result = activity.findViewById<TextView>(R.id.resultText)
        fun keys(vararg ids: Int): String {
            ids.forEach { activity.findViewById<View>(it).performClick() }
            return result.text.toString()
        }
        // 2 + 3 × 4 = 14, so × binds before +; the expression line shows that btnOperator4 is +
        // and btnOperator2 is ×.
        assertEquals("14", keys(R.id.btnDigit2, R.id.btnOperator4, R.id.btnDigit3, R.id.btnOperator2, R.id.btnDigit4, R.id.btnEquals))
        assertEquals("2+3×4=", activity.findViewById<TextView>(R.id.expressionText).text.toString())
        // 7 ÷ 2 = 3.5: btnOperator1 divides, and results keep decimals.
        assertEquals("3.5", keys(R.id.btnClear, R.id.btnDigit7, R.id.btnOperator1, R.id.btnDigit2, R.id.btnEquals))
        // 50 % = 0.5: percent divides the number by 100.
        assertEquals("0.5", keys(R.id.btnClear, R.id.btnDigit5, R.id.btnDigit0, R.id.btnPercent, R.id.btnEquals))
        // 2×3+12×3: the first product is not also taken out of 12×3
        assertEquals("42", keys(R.id.btnClear, R.id.btnDigit2, R.id.btnOperator2, R.id.btnDigit3, R.id.btnOperator4,
            R.id.btnDigit1, R.id.btnDigit2, R.id.btnOperator2, R.id.btnDigit3, R.id.btnEquals))
        // 5000×2000+1: a product of ten million goes on as plain digits
        assertEquals("10,000,001", keys(R.id.btnClear, R.id.btnDigit5, R.id.btnDigit0, R.id.btnDigit0, R.id.btnDigit0,
            R.id.btnOperator2, R.id.btnDigit2, R.id.btnDigit0, R.id.btnDigit0, R.id.btnDigit0, R.id.btnOperator4,
            R.id.btnDigit1, R.id.btnEquals))
        // A number takes one dot
        assertEquals("1.2", keys(R.id.btnClear, R.id.btnDigit1, R.id.btnDot, R.id.btnDigit2, R.id.btnDot))
        // The second dot was ignored, so 3 turns 1.2 into 1.23, which = leaves unchanged.
        assertEquals("1.23", keys(R.id.btnDigit3, R.id.btnEquals))
        assertEquals("0", keys(R.id.btnClear, R.id.btnSignToggle))
        // 98, then backspace leaves 9, and the toggle turns the display into 9-; = then finds no
        // valid expression in 9- and toasts.
        assertEquals("9-", keys(R.id.btnDigit9, R.id.btnDigit8, R.id.btnBackspace, R.id.btnSignToggle))
        keys(R.id.btnEquals)
        assertEquals("Expression error!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mergeStacksThePicksInOrderAndSavesThem() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = openTool(5, PicMergeActivity::class.java)
        click(activity, R.id.emptyView)
        val top = image("top.png", 40, 10)
        val bottom = image("bottom.png", 20, 30)
        pick(activity, Uri.fromFile(top), Uri.fromFile(bottom))
        waitFor { activity.findViewById<android.widget.ImageView>(R.id.resultImage).drawable is BitmapDrawable }
        val merged = (activity.findViewById<android.widget.ImageView>(R.id.resultImage).drawable as BitmapDrawable).bitmap
        // 40 × 40: the wider pick's 40 px width and 10 + 30 px of height, stacked top to bottom.
        assertEquals(40, merged.width)
        assertEquals(40, merged.height)
        val drawn = shadowOf(merged).description
        // The shadow bitmap's description lists what was drawn into it: top must come first, and
        // bottom must sit at (0,10), just below the 10 px top image.
        assertTrue(drawn, drawn.indexOf(top.path) in 0 until drawn.indexOf(bottom.path + " at (0,10)"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)

        click(activity, R.id.downloadBtn)
        assertTrue(popups(activity).single() is PopupLoadingContent)
        waitFor { popups(activity).isEmpty() }
        assertEquals(0, popups(activity).size)
        assertEquals("已经保存到相册", ShadowToast.getTextOfLatestToast())
        // One save for the merged image, not one per pick.
        assertEquals(1, TestMedia.saved.size)
    }

    @Test
    fun soundWaveSetsUpTheDanmuAndShowsIt() {
        val activity = openTool(6, SoundWaveActivity::class.java)
        click(activity, R.id.danmuBtn)
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.danmuEt).setText("前方到站")
        // Untouched, the size is the highlighted middle one
        click(activity, R.id.danmuBtn)
        assertTrue(activity.findViewById<View>(R.id.textSizeTv2).isSelected)
        // nextStartedActivity takes the intent off the queue, so the read below gets the next
        // start.
        assertEquals(64f, shadowOf(activity).nextStartedActivity.getFloatExtra("size", 0f), 0f)
        // Picks speed 3, size 1, text colour 3 and background 3, then starts the show.
        click(activity, R.id.textSpeedTv3, R.id.textSizeTv1, R.id.radioText3, R.id.radioBg3, R.id.danmuBtn)
        val intent = shadowOf(activity).nextStartedActivity
        val show = Robolectric.buildActivity(DanmuShowActivity::class.java, intent).setup().get()
        MainActivityTest.idle()
        val text = show.findViewById<MarqueeTextView>(R.id.marqueeText)
        assertEquals("前方到站", text.text.toString())
        // Size 1 sends 48 sp, turned into px for these metrics: at a scaled density of 1.5 that is
        // 72 px.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48f, app.resources.displayMetrics)
        assertEquals(px, text.textSize, 0.01f)
        assertEquals(0xFFF44336.toInt(), text.currentTextColor)
        assertEquals(0xFF3F51B5.toInt(), (show.findViewById<View>(R.id.rootLayout).background as ColorDrawable).color)

        // Two draws on one canvas record two text events: the text starts at x = the view's width,
        // off the right edge, and moves 20 px left per draw with speed 3.
        val canvas = Canvas(Bitmap.createBitmap(text.width, text.height, Bitmap.Config.ARGB_8888))
        text.draw(canvas)
        text.draw(canvas)
        val frames = shadowOf(canvas)
        assertEquals(text.width.toFloat(), frames.getDrawnTextEvent(0).x, 0f)
        assertEquals(20f, frames.getDrawnTextEvent(0).x - frames.getDrawnTextEvent(1).x, 0f)
    }
}

/** The device's media store and photo picker as far as the tools use them: content uris over cache files. */
class TestMedia : ContentProvider() {
    override fun onCreate() = true
    /**
     * Records the values and answers uri/saved; a write opened on that uri lands in cacheDir/saved
     * through openFile.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "saved").also { saved += values!! }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    /**
     * query and getType answer null, and update and delete change nothing.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 1
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * Shared by every TestMedia instance and by the tests, which read it as TestMedia.saved.
         */
        val saved = mutableListOf<ContentValues>()
    }
}
