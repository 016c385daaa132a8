/*
 * Hosts a Tencent X5 WebView page and connects it to native screens, dialogs, file picking and
 * downloads. `run` starts the activity with a "url" extra. `initData` builds a query suffix from
 * the stored login values and the app version, and keeps the start page's host. `doBusiness` then
 * loads the start page with that suffix. Each navigation is intercepted: URLs matching a keyword
 * trigger a native action, and other URLs are loaded again, getting the suffix only on the start
 * host. The page's file-chooser callback is held in a field from `startActivityForResult` until
 * `onActivityResult` answers it, and JS calls through `window.native` can close the page, return
 * results or start downloads that share one loading dialog.
 */
package shop.randian.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.UriUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import es.dmoral.toasty.Toasty
import java.io.File
import shop.randian.base.BaseActivity
import shop.randian.databinding.FragmentWebBinding
import shop.randian.utils.SPStaticUtils
import shop.randian.utils.storage.HttpDownFileUtils
import shop.randian.utils.storage.OnFileDownListener
import shop.randian.view.ConfirmDialog
import shop.randian.view.LoadingDialog

class WebActivity : BaseActivity<FragmentWebBinding>() {

    /**
     * Shared, lazily created dialog that `getLoadingDialog` hands out to both download methods, so
     * the show, progress and dismiss steps act on the same instance.
     */
    var loadingDialog: LoadingDialog? = null

    companion object {
        @JvmStatic
        fun run(context: Context, url: String, title: String?) {
            val intent = Intent()
            intent.setClass(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * Built once in `initData`, so a staff id or token stored later is not picked up until the
     * activity is created again.
     */
    lateinit var mParams: String

    lateinit var mCurrentUrl: String

    // The host of the page this window was opened with; only links on it get mParams.
    var mHost: String? = null

    override fun initData(bundle: Bundle?) {
        // Starts with "&", which is why `getUrl` only needs to make sure a "?" is present before
        // appending this.
        mParams =
            "&platform=android&login_staff_id=${SPStaticUtils.getInt("staff_id", 0)}&login_auth_token=${SPStaticUtils.getString("staff_auth_token")}&version=${AppUtils.getAppVersionName()}&trade=3"
        // Reads the "url" extra put there by `run`; a missing extra yields an empty URL, whose
        // host is null.
        bundle?.let {
            mCurrentUrl = it.getString("url", "")
            mHost = Uri.parse(mCurrentUrl).host
        }
        // Created here because `downImg` and `downExcel` request storage permissions through this
        // instance.
        rxPermissions = RxPermissions(this)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.run {

            // Pull-to-refresh is switched off, so the layout acts only as a container for the
            // WebView.
            swipeRefreshLayout.isEnabled = false

            webView.run {
                settings.javaScriptEnabled = true
                settings.setSupportZoom(false)
                settings.builtInZoomControls = false
                // 关闭webview的垂直滚动条
                this.isVerticalScrollBarEnabled = false
                this.x5WebViewExtension?.setVerticalScrollBarEnabled(false)
                // No cache is used, so each load fetches the page and its query suffix fresh.
                this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                this.settings.domStorageEnabled = true

                webChromeClient = object : WebChromeClient() {

                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        mBinding.pb.run {
                            progress = newProgress
                            // Hides the bar once the page reports full progress, e.g. at 100.
                            if (newProgress >= 100) {
                                visibility = View.GONE
                            }
                        }
                    }

                    // Returning true tells the WebView this activity owns `filePathCallback` and
                    // will answer it through `onActivityResult` or the failure branch of
                    // `openFileChooserImplForAndroid5`.
                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams
                    ): Boolean {
                        log("openFileChooser: " + fileChooserParams.mode)
                        openFileChooserImplForAndroid5(filePathCallback, fileChooserParams)
                        return true
                    }
                }

                webViewClient = object : WebViewClient() {

                    // The first matching branch wins, and true is always returned, so the WebView
                    // never navigates on its own; only the `else` branch loads anything.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        log(url)
                        when {
                            url.contains("goback") -> {
                                onBackPressed()
                            }

                            // This branch must stay above the plain "logout" check, since any URL
                            // containing "logout.html?err=" also contains "logout"; here the
                            // account is cleared without asking.
                            url.contains("logout.html?err=") -> {
                                directLogout()
                            }

                            url.contains("logout") -> {
                                logout()
                            }

                            url.contains("tel:") -> {
                                // Drops the first four characters, e.g. "tel:123" dials "123";
                                // this matches only when "tel:" starts the URL.
                                PhoneUtils.dial(url.substring(4))
                            }

                            url.contains("order/pay.html") -> {
                                startActivity(
                                    Intent(
                                        this@WebActivity,
                                        RechargeSmsActivity::class.java
                                    )
                                )
                            }
                            url.contains("bill/list.html") -> {
                                finish()
                            }
                            else -> {
                                mCurrentUrl = url
                                // Compares hosts ignoring case, so "A.com" matches "a.com" and the
                                // URL gets `mParams`; a URL with no host, or a start page with
                                // none, is loaded unchanged.
                                view.loadUrl(if (Uri.parse(url).host?.equals(mHost, true) == true) getUrl(url) else url)
                            }
                        }
                        return true
                    }
                }

                // 可以在JS中通过window.native来调用java的方法
                addJavascriptInterface(WebEvent(this@WebActivity), "native")
            }
        }
    }

    fun getUrl(url: String): String {
        var url = url
        url = if (!url.contains("?")) "$url?" else url
        return url + mParams

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun doBusiness() {
        // `mCurrentUrl` must already be set by `initData`, because the first load depends on it.
        log(mCurrentUrl)
        mBinding.run {
            webView.loadUrl(getUrl(mCurrentUrl))
        }
    }


    /**
     * Walks back through the WebView history first and closes the activity only when no page is
     * left; the "goback" URL and `WebEvent.close(back, text)` reuse this.
     */
    override fun onBackPressed() {
        mBinding.run {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    private fun logout() {
        // Asks before logging out; only the positive button calls `directLogout`.
        ConfirmDialog(mActivity, object : ConfirmDialog.OnClickListener {
            override fun onClick(dialog: Dialog) {
                directLogout()
            }

        }).setTitle("退出帐号").setContent("确定要退出当前帐号吗？").setPositiveButton("确定")
            .setNegativeButton("取消").show()
    }

    private fun directLogout() {
        // Wipes stored preferences except the white-listed keys, so the token and staff id used in
        // `mParams` are gone before the login screen opens.
        SPStaticUtils.clearExceptWhiteList()
        val intent = Intent(mActivity, LoginActivity::class.java)
        // 清空任务栈
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code has its own pending callback, and the callback is cleared after it is
        // answered so it receives only one value.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (uploadFile == null) return
            // A cancelled pick, or one with no data, is passed on as null.
            val uri = if (data != null && resultCode == RESULT_OK) data.data else null
            uploadFile?.onReceiveValue(uri)
            uploadFile = null
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {
            if (uploadFiles == null) return
            uploadFiles?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            )
            uploadFiles = null
        }
    }

    lateinit var rxPermissions: RxPermissions


    var uploadFile: ValueCallback<Uri>? = null

    /**
     * Request code for the single-URI path that `openFileChooserImpl` uses, answered through
     * `uploadFile`.
     */
    val FILE_CHOOSER_RESULT_CODE = 1

    /**
     * Request code shared by `openFileChooserImplForAndroid5` and `openFileChooseProcess`; both
     * are answered through `uploadFiles`.
     */
    val FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2

    private fun openFileChooserImpl(uploadMsg: ValueCallback<Uri>?) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.setType("image/*")
        startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            FILE_CHOOSER_RESULT_CODE
        )
    }

    var uploadFiles: ValueCallback<Array<Uri>>? = null

    private fun openFileChooserImplForAndroid5(
        uploadMsg: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        // Stored before launching, so that `onActivityResult` can find the callback when the
        // result arrives.
        uploadFiles = uploadMsg
        try {
            startActivityForResult(
                fileChooserParams.createIntent(),
                FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            uploadFiles?.onReceiveValue(null)
            uploadFiles = null
        }
    }

    /**
     * Launches a pick for images only; with `isMulti` set it allows several images to be chosen,
     * and the result goes to the `uploadFiles` path.
     */
    private fun openFileChooseProcess(isMulti: Boolean) {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.setType("image/*")
        if (isMulti) {
            log("putExtra")
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        startActivityForResult(
            Intent.createChooser(i, "FileChooser"),
            FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5
        )
    }

    /**
     * Registered as "native", so page scripts call these methods as `window.native.<name>(…)`.
     */
    inner class WebEvent(val context: WebActivity) {

        @JavascriptInterface
        fun close(back: Int, text: String) {
            // Posted to the main thread because `onBackPressed` works on the WebView history.
            runOnUiThread { context.onBackPressed() }
        }

        @JavascriptInterface
        fun close() {
            finish()
        }

        @JavascriptInterface
        fun downImg(url: String) {
            log(url)
            runOnUiThread {
                // The request runs on the main thread, and the download starts only if both
                // storage permissions are granted; otherwise a warning toast asks for them.
                rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { granted ->
                    if (granted) {
                        downAndSaveImg(url)
                    } else {
                        Toasty.warning(
                            mActivity,
                            "请允许读写外部存储权限"
                        ).show()
                    }
                }
            }
        }

        @JavascriptInterface
        fun refundSuccess() {
            finish()
        }

        @JavascriptInterface
        fun downExcel(url: String) {
            log(url)
            log("当前线程->${Thread.currentThread().name}")
            runOnUiThread {
                // Same permission gate as `downImg`, but the file goes to the Downloads directory.
                rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe { granted ->
                    if (granted) {
                        downAndSaveExcel(url)
                    } else {
                        Toasty.warning(
                            mActivity,
                            "请允许读写外部存储权限"
                        ).show()
                    }
                }
            }
        }

        /**
         * 获得返回值
         * */
        @JavascriptInterface
        fun bonus(bonus_json: String, sales_json: String) {
            // Writes both JSON strings into this activity's own launch intent and returns it as
            // the result to the screen that started it for a result.
            intent.putExtra("bonus", bonus_json)
            intent.putExtra("sales", sales_json)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    fun downAndSaveExcel(url: String) {

        // This local shadows the field but points to the same shared dialog, which is created on
        // first use.
        var loadingDialog = getLoadingDialog(mActivity)
        loadingDialog?.show()

        log("当前线程1->${Thread.currentThread().name}")
        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, this@WebActivity,
            Environment.DIRECTORY_DOWNLOADS
            ,
            object : OnFileDownListener {
                override fun onFileDownStatus(
                    status: Int,
                    obj: Any,
                    progress: Int,
                    downloaded: Long,
                    total: Long
                ) {
                    log("当前线程2->${Thread.currentThread().name}")


                    // Status 1 means finished, -1 means failed and 0 means progress. Only the
                    // progress branch is posted to the main thread.
                    if (status == 1) {
                        //下载完成
                        loadingDialog = getLoadingDialog(mActivity)
                        loadingDialog?.dismiss()
                        var savePath = ""
                        // The downloader reports either a File or a Uri; the toast shows the
                        // directory plus the file name, and the name stays empty for any other
                        // type.
                        if (obj is File) {
                            savePath = obj.name
                        } else if (obj is Uri) {
                            val file = UriUtils.uri2File(obj)
                            savePath = file.name
                        }
                        Toasty.success(
                            mActivity,
                            "备份文件已保存到 ${Environment.DIRECTORY_DOWNLOADS}/$savePath",
                            Toasty.LENGTH_LONG
                        ).show()

                    } else if (status == -1) {
                        //保存异常
                        loadingDialog = getLoadingDialog(mActivity)
                        loadingDialog?.dismiss()
                        Toasty.error(
                            mActivity,
                            "保存失败",
                            Toasty.LENGTH_SHORT
                        ).show()
                    } else if (status == 0) {
                        //下载中
                        /**实时修改进度数*/
                        runOnUiThread {
                            log("当前线程3->${Thread.currentThread().name}")
                            loadingDialog = getLoadingDialog(mActivity)
                            // Updates the dialog text, e.g. a progress of 42 shows "已下载 42%".
                            loadingDialog?.text("已下载 $progress%")
                        }
                    }
                }
            })
    }

    /**
     * Returns the same dialog on each call during the activity's life, so a dismiss from one
     * download closes the dialog another call showed.
     */
    internal fun getLoadingDialog(context: Context): LoadingDialog? {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
            loadingDialog?.run {
                // Tapping outside does not close the dialog while a download is running.
                setCanceledOnTouchOutside(false)
            }
        }
        return loadingDialog
    }

    /**
     * Works like `downAndSaveExcel`, with the same status codes and shared dialog, but saves into
     * the Pictures directory and reports the image path.
     */
    fun downAndSaveImg(url: String) {


        var loadingDialog = getLoadingDialog(mActivity)
        loadingDialog?.show()

        HttpDownFileUtils.getInstance().downFileFromServiceToPublicDir(url, this@WebActivity,
            Environment.DIRECTORY_PICTURES
            ,
            object : OnFileDownListener {
                override fun onFileDownStatus(
                    status: Int,
                    obj: Any,
                    progress: Int,
                    downloaded: Long,
                    total: Long
                ) {
                    if (status == 1) {
                        //下载完成
                        loadingDialog = getLoadingDialog(mActivity)
                        loadingDialog?.dismiss()
                        var savePath = ""
                        if (obj is File) {
                            savePath = obj.name
                        } else if (obj is Uri) {
                            val file = UriUtils.uri2File(obj)
                            savePath = file.name
                        }
                        Toasty.success(
                            mActivity,
                            "图片已保存到 ${Environment.DIRECTORY_PICTURES}/$savePath",
                            Toasty.LENGTH_LONG
                        ).show()

                    } else if (status == -1) {
                        //保存异常

                        loadingDialog = getLoadingDialog(mActivity)
                        loadingDialog?.dismiss()
                        Toasty.error(
                            mActivity,
                            "保存失败",
                            Toasty.LENGTH_SHORT
                        ).show()
                    } else if (status == 0) {
                        //下载中
                        runOnUiThread {
                            loadingDialog = getLoadingDialog(mActivity)
                            loadingDialog?.text("已下载 $progress%")
                        }

                    }
                }
            })
    }

}
