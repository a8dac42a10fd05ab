/*
 * Fragment base that creates its view model in onCreate, inflates its binding in onCreateView and
 * calls initView from onActivityCreated, which follows both. The view model observes the
 * fragment's lifecycle until onDestroy, while a data binding follows the view's lifecycle.
 */
package com.velvadex.lib_base.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.velvadex.lib_base.utils.GenericTypeUtil

abstract class BaseFragment<BD : ViewBinding, VM : BaseViewModel> : Fragment() {
    protected lateinit var viewModel: VM
    protected lateinit var binding: BD
    /**
     * Read only by the data binding path, so a subclass whose BD is a data binding must override
     * it.
     */
    open var layoutId = 0

    @Suppress("UNCHECKED_CAST")
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val bindingClass = GenericTypeUtil.getClassArgument(this, 0)
        if (ViewDataBinding::class.java.isAssignableFrom(bindingClass)) {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false) as BD
            (binding as ViewDataBinding).lifecycleOwner = viewLifecycleOwner
        } else {
            val methodInflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            // The view binding path uses the fragment's layoutInflater instead of the parameter
            // and attaches to no parent.
            binding = methodInflate.invoke(null, layoutInflater) as BD
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun initViewModel() {
        val viewModelClass = GenericTypeUtil.getClassArgument(this, 1)
        viewModel = ViewModelProvider.NewInstanceFactory().create(viewModelClass as Class<BaseViewModel>) as VM
        lifecycle.addObserver(viewModel)
    }

    fun showToast(content: String) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(requireContext(), content, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initBinding(inflater, container)
        return binding.root
    }

    override fun onDestroy() {
        lifecycle.removeObserver(viewModel)
        super.onDestroy()
    }
}
