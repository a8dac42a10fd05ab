/*
 * View-binding-only activity base that also offers a photo picker. Construction registers the
 * picker launcher. onCreate then creates the view model, inflates the binding through its static
 * inflate method and sets it as content before initView. A picked Uri reaches whatever uriCallback
 * holds when the result arrives.
 */
package com.velvadex.lib_base.bases

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velvadex.lib_base.utils.GenericTypeUtil

abstract class BaseViewBindingActivity<BD : ViewBinding, VM : BaseViewModel> :
    AppCompatActivity() {
    protected lateinit var viewModel: VM
    protected lateinit var binding: BD

    /**
     * Registering in a property initializer happens during construction, before the activity
     * starts, which registration requires. Callers launch it with a PickVisualMediaRequest.
     */
    val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // 把选中的 Uri 交给回调
            if (uri != null) {
                // The picker returns null when the user picks nothing, so only real selections
                // reach the listener. uriCallback is read at result time, so it can be replaced
                // any time before then.
                uriCallback.selectedUri(uri)
            }
        }

    /**
     * The default listener does nothing, so a pick is dropped until a subclass assigns its own.
     */
    var uriCallback: SelectedUriListener = object : SelectedUriListener {
        override fun selectedUri(uri: Uri) {
        }
    }

    interface SelectedUriListener {
        fun selectedUri(uri: Uri)
    }

    @Suppress("UNCHECKED_CAST")
    private fun initBinding() {
        val bindingClass = GenericTypeUtil.getClassArgument(this, 0)
        // There is no data binding branch here: BD must have a static inflate(LayoutInflater),
        // else getMethod throws NoSuchMethodException.
        val methodInflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        binding = methodInflate.invoke(null, layoutInflater) as BD
        setContentView(binding.root)
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        val viewModelClass = GenericTypeUtil.getClassArgument(this, 1)
        // A new instance is built per onCreate via the no-argument constructor, so it is not kept
        // across recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(viewModelClass as Class<BaseViewModel>) as VM
        lifecycle.addObserver(viewModel)
    }

    fun showToast(content: String) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    fun immersiveBar() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        initBinding()
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    /**
     * 请求横竖屏切换
     *
     * @param requestedOrientation Activity.SCREEN_ORIENTATION_PORTRAIT 或 Activity.SCREEN_ORIENTATION_LANDSCAPE
     */

    fun requestedTranslucentOrientation(requestedOrientation: Int) {
        // 在 Android 8.0 系统中不设置屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.requestedOrientation = requestedOrientation
        }
    }

}
