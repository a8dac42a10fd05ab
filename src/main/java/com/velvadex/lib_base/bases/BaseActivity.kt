/*
 * Base activity that builds its binding and view model from the subclass's two type arguments,
 * then hands off to initView. onCreate creates the view model, then inflates and sets the content
 * view, then calls initView, so subclasses can use both fields there. The view model is registered
 * as a lifecycle observer from onCreate until onDestroy.
 */
package com.velvadex.lib_base.bases

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velvadex.lib_base.utils.GenericTypeUtil

abstract class BaseActivity<BD : ViewBinding, VM : BaseViewModel>(@LayoutRes private val contentLayoutId: Int) :
    AppCompatActivity() {
    protected lateinit var viewModel: VM
    protected lateinit var binding: BD

    @Suppress("UNCHECKED_CAST")
    private fun initBinding() {
        // Index 0 is expected to resolve to BD. A data binding class takes the layout id path. Any
        // other binding is inflated through its static inflate(LayoutInflater), and
        // contentLayoutId is then not used.
        val bindingClass = GenericTypeUtil.getClassArgument(this, 0)
        if (ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
            binding = DataBindingUtil.setContentView(this, contentLayoutId) as BD
            (binding as ViewDataBinding).lifecycleOwner = this
        } else {
            val methodInflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            binding = methodInflate.invoke(null, layoutInflater) as BD
            setContentView(binding.root)
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        val viewModelClass = GenericTypeUtil.getClassArgument(this, 1)
        // NewInstanceFactory builds a fresh instance through the class's no-argument constructor
        // and keeps it in no store. Every onCreate, including after recreation, gets a new view
        // model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(viewModelClass as Class<BaseViewModel>) as VM
        lifecycle.addObserver(viewModel)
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
            // On API 26 a translucent activity that asks for a fixed orientation can throw, so the
            // request is skipped there only.
            this.requestedOrientation = requestedOrientation
        }
    }

}
