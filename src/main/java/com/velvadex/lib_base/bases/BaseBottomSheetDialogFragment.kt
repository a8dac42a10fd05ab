/*
 * Bottom sheet dialog fragment base that applies the library style and creates its view model in
 * onCreate. It inflates its binding in onCreateView and calls initView once the host activity is
 * created, so both fields are ready there. onStart then forces the sheet fully open.
 */
package com.velvadex.lib_base.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvadex.lib_base.utils.GenericTypeUtil

abstract class BaseBottomSheetDialogFragment<BD : ViewBinding, VM : BaseViewModel> :
    BottomSheetDialogFragment() {
    protected lateinit var viewModel: VM
    protected lateinit var binding: BD
    /**
     * Only the data binding path reads this. A subclass whose BD is a data binding must override
     * it with a real layout, since 0 names none.
     */
    open var layoutId = 0

    @Suppress("UNCHECKED_CAST")
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val bindingClass = GenericTypeUtil.getClassArgument(this, 0)
        if (ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false) as BD
            (binding as ViewDataBinding).lifecycleOwner = this
        } else {
            val methodInflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            // This path ignores the inflater and container parameters and uses the fragment's own
            // layoutInflater, without attaching to a parent.
            binding = methodInflate.invoke(null, layoutInflater) as BD
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        val viewModelClass = GenericTypeUtil.getClassArgument(this, 1)
        viewModel = ViewModelProvider.NewInstanceFactory().create(viewModelClass as Class<BaseViewModel>) as VM
        lifecycle.addObserver(viewModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, com.velvadex.lib_base.R.style.BottomSheetDialogFragmentStyle)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }

    override fun onStart() {
        // 展开底部弹窗
        view?.post {
            val bottomSheet: FrameLayout? = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        super.onStart()
    }
}
