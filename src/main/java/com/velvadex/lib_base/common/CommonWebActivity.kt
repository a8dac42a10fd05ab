/*
 * Shows a web page in an in-app WebView under a title bar, taking the URL and title from the
 * launching Intent's extras. initView configures the WebView and hides the progress views once
 * loading completes. It keeps links that start with "http" inside the view, hands other schemes to
 * an external ACTION_VIEW activity, and then loads the URL. onDestroy destroys the WebView before
 * the base class tears the activity down.
 */
package com.velvadex.lib_base.common

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velvadex.lib_base.R
import com.velvadex.lib_base.bases.BaseActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.lib_base.databinding.ActivityWebBinding
import extensions.reportObject

class CommonWebActivity : BaseActivity<ActivityWebBinding, BaseViewModel>(R.layout.activity_web) {

    companion object

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // If the URL extra is missing, an empty string is used and is still passed to loadUrl.
        val url = intent.getStringExtra("common_web_url") ?: ""
        url.reportObject()
        // If no title extra is given, a fixed default title is shown.
        val title = intent.getStringExtra("common_web_title") ?: "协议"
        binding.commonWebView.apply {
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                saveFormData = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                useWideViewPort = true
                javaScriptEnabled = true
                blockNetworkImage = false
                domStorageEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                // Pages loaded over HTTPS may not load HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Setting textZoom to 100 renders page text at 100 percent of its styled size.
                textZoom = 100
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The progress views are hidden only at 100, so a page that never completes
                    // keeps them showing.
                    if (newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                        binding.progressLayout.visibility = View.GONE
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                }
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Any URL beginning with "http", https included, loads in this same WebView.
                    // Returning true below means the WebView does not also handle the link itself.
                    if (url != null && url.startsWith("http")) {
                        view?.loadUrl(url)
                    } else {
                        try {
                            // Other schemes, such as tel: or mailto:, go to whichever app handles
                            // them, started in a new task. If no app handles them, the thrown
                            // exception is swallowed and the current page stays as it is.
                            startActivity(Intent().apply {
                                data = Uri.parse(url)
                                action = Intent.ACTION_VIEW
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                        } catch (ignore: Exception) {
                        }
                    }
                    return true
                }
            }
            loadUrl(url)
        }
        binding.titleView.text = title
        binding.titleView.setOnClickListener {
            // 空方法
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed here, while the binding still refers to it, before the base
        // class finishes the activity's destruction.
        binding.commonWebView.destroy()
        super.onDestroy()
    }
}
