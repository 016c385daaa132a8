/*
 * Shows a web page in a fragment with the X5 WebView. The start URL comes from the arguments that
 * newInstance sets, and initData builds the login query that is added to it.
 * shouldOverrideUrlLoading turns some link URLs into native actions: logout, dialing, refresh
 * events and the recharge screens. Other links are reloaded, with the login query added only for
 * the start URL's host. mCurrentUrl holds the last followed link so onRefresh and refreshUrl can
 * reload or replace it, and the page can call close through the "native" JavaScript object to go
 * back in its history.
 */
package shop.randian.fragment

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ThreadUtils
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.fragment_web.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shop.randian.R
import shop.randian.activity.LoginActivity
import shop.randian.activity.RechargeSmsActivity
import shop.randian.activity.RechargeVipActivity
import shop.randian.activity.WebActivity
import shop.randian.base.HandleBackFragment
import shop.randian.databinding.FragmentWebBinding
import shop.randian.event.RefreshEvent
import shop.randian.utils.SPStaticUtils
import shop.randian.view.ConfirmDialog

class WebFragment : HandleBackFragment<FragmentWebBinding>(), SwipeRefreshLayout.OnRefreshListener {

    val TAG = this.javaClass.simpleName
    /**
     * Start URL taken from the arguments bundle. doBusiness loads it, and isOriginalHost compares
     * hosts against it.
     */
    var mOriginalUrl: String? = null
    /**
     * Last link followed in the page, or the URL set by a matching RefreshEvent; onRefresh reloads
     * this one.
     */
    var mCurrentUrl: String? = null
    /**
     * Page callbacks waiting for a picker result. Each is set just before startActivityForResult
     * and cleared once answered, so each field holds at most one pending request.
     */
    var uploadFile: ValueCallback<Uri>? = null
    var uploadFiles: ValueCallback<Array<Uri>>? = null
    /**
     * Request codes that tell onActivityResult which of the two picker flows a result belongs to.
     */
    val FILE_CHOOSER_RESULT_CODE = 1
    val FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2
    var mParams: String? = null
    override val layoutId: Int = R.layout.fragment_web

    override fun initData(bundle: Bundle?) {
        // Values are read when initData runs. The string starts with "?", so it becomes the whole
        // query of the URL it is appended to; on a URL that has a query already, the "?" becomes "&".
        mParams = ("?platform=android&login_staff_id="
                + SPStaticUtils.getInt("staff_id", 0)
                + "&login_auth_token="
                + SPStaticUtils.getString("staff_auth_token")
                + "&version=" + AppUtils.getAppVersionName() + "&trade=3")
        if (bundle != null) {
            mOriginalUrl = bundle.getString(Args.WEB_URL)
            mCurrentUrl = mOriginalUrl
        }
        // Paired with unregister in onDestroy. refreshUrl then receives every RefreshEvent,
        // including the ones this fragment posts itself for "do=refresh" links.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        with(requireView().web_view) {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            isVerticalScrollBarEnabled = false
            if (getX5WebViewExtension() != null) {
                getX5WebViewExtension().setVerticalScrollBarEnabled(false)
            }
            // Every load goes to the network instead of the cache, so reloads always fetch fresh
            // pages.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true

            webChromeClient = object : WebChromeClient() {

                // The bar follows the load; at 100 it is hidden and any pull-to-refresh spinner is
                // stopped. requireView throws once the fragment has no view, so the empty catch
                // drops progress callbacks that arrive late.
                override fun onProgressChanged(webView: WebView, newProgress: Int) {
                    try {
                        requireView().pb.progress = newProgress

                        if (newProgress >= 100) {
                            requireView().pb.visibility = View.GONE
                            setRefreshing(false)
                        }
                    } catch (e: Exception) {
                    }

                }

                // All three openFileChooser forms end in openFileChooserImpl and ignore acceptType
                // and capture, so the picker always asks for images.
                fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                    openFileChooserImpl(uploadMsg)
                }

                fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                    openFileChooserImpl(uploadMsg)
                }

                override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                    openFileChooserImpl(uploadMsg)
                }

                // Returning true tells the WebView the callback will be answered, later in
                // onActivityResult or at once in the catch of openFileChooserImplForAndroid5.
                override fun onShowFileChooser(
                    webView: WebView,
                    uploadMsg: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    openFileChooserImplForAndroid5(uploadMsg, fileChooserParams)
                    return true
                }
            }

            webViewClient = object : WebViewClient() {
                // Every branch returns true, so the WebView never loads a link by itself. The
                // order of checks matters: ".../logout.html?err=1" also contains "logout", so it
                // has to be tested first to log out at once without the confirm dialog, while
                // ".../logout.html" shows the dialog.
                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    log("loadUrl:$url")
                    when {
                        url.contains("logout.html?err=") -> {
                            directLogout()
                        }
                        url.contains("logout") -> {
                            logout()
                        }
                        url.contains("tel:") -> {
                            // Drops the first four characters, which only gives the number when
                            // the URL starts with "tel:"; for example "tel:123" dials "123".
                            val telUrl = url.substring(4)
                            PhoneUtils.dial(telUrl)
                        }
                        url.contains("do=refresh") -> {
                            // The clicked URL itself is not loaded. The event goes to refreshUrl
                            // in every registered WebFragment.
                            EventBus.getDefault().post(RefreshEvent())
                        }
                        url.contains("order/pay.html") -> {
                            // 充值短信
                            startActivity(Intent(mActivity, RechargeSmsActivity::class.java))
                        }
                        url.contains("set/setmeal_list") -> {
                            // Vip
                            startActivity(Intent(mActivity, RechargeVipActivity::class.java))
                        }
                        else -> {
                            mCurrentUrl = url
                            if (mTitle == getString(R.string.tab_mine)) {
                                WebActivity.run(mActivity, url, "")
                                return true
                            }
                            webView.loadUrl(if (isOriginalHost(url)) url + paramsFor(url) else url)
                        }
                    }
                    return true
                }
            }
        }

        requireView().swipe_refresh_layout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        requireView().swipe_refresh_layout.setOnRefreshListener(this)
        // 是否可刷新, 放行 html 里的刷新
        requireView().swipe_refresh_layout.isEnabled = false
        // Makes this fragment reachable from page scripts as "native"; only methods marked
        // @JavascriptInterface, here close, can be called.
        requireView().web_view.addJavascriptInterface(this, "native")
    }

    override fun doBusiness() {
        log("$mOriginalUrl")
        // Always loads the start URL, not mCurrentUrl, so it drops any navigation done inside the
        // page. refreshUrl and setUserVisibleHint both call it.
        requireView().web_view.loadUrl(mOriginalUrl + mParams)
    }

    override fun onRefresh() {
        log("onRefresh")
        val url = mCurrentUrl
        // Like the link handler, this adds the login query only when the URL is on the start host.
        requireView().web_view.loadUrl(if (url == null || isOriginalHost(url)) url + paramsFor(url) else url)
    }

    private fun paramsFor(url: String?): String? {
        // After a query the URL already has, mParams goes on with "&" in place of its "?".
        return if (url?.contains("?") == true) mParams?.replaceFirst("?", "&") else mParams
    }

    private fun isOriginalHost(url: String): Boolean {
        // Hosts are compared ignoring case, so "A.com" matches "a.com". A missing start URL, or a
        // URL with no parsable host such as a relative one, gives false, and no login query is
        // added.
        val originalHost = Uri.parse(mOriginalUrl ?: return false).host ?: return false
        val host = Uri.parse(url).host ?: return false
        return originalHost.equals(host, ignoreCase = true)
    }

    private fun setRefreshing(isShow: Boolean) {
        // Posting puts the change on the view's message queue, so it runs on the UI thread after
        // the current callback returns.
        requireView().swipe_refresh_layout.post {
            requireView().swipe_refresh_layout.isRefreshing = isShow
        }
    }

    /**
     * 刷新当前激活页面. 可以设置新的 url
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refreshUrl(refreshEvent: RefreshEvent) {
        // When the title matches and the event has a URL, the URL is only stored for the next
        // onRefresh and nothing loads now. Any other event reloads the start URL, even an event
        // with a matching title but an empty URL.
        if (refreshEvent.title == mTitle && refreshEvent.url?.isNotEmpty() == true) {
            mCurrentUrl = refreshEvent.url
        } else {
            doBusiness()
        }
    }

    /**
     * Returns true when the WebView's own history took the back step. It returns false, leaving
     * the back press to the caller, when there is no history or no view.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (requireView().web_view.canGoBack()) {
                requireView().web_view.goBack()
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 退出
     */
    private fun logout() {
        ConfirmDialog(mActivity, object : ConfirmDialog.OnClickListener {
            override fun onClick(dialog: Dialog) {
                directLogout()
            }
        }).setTitle("退出帐号").setContent("确定要退出当前帐号吗？")
            .setPositiveButton("确定")
            .setNegativeButton("取消").show()
    }

    private fun directLogout() {
        SPStaticUtils.clearExceptWhiteList()
        val intent = Intent(mActivity, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities, so back cannot
        // return from the login screen to this page.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /////h5 上传图片
    private fun openFileChooserImpl(uploadMsg: ValueCallback<Uri>) {
        uploadFile = uploadMsg
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // The chooser wraps GET_CONTENT so the user picks which app supplies the image; the answer
        // comes back under code 1.
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    private fun openFileChooserImplForAndroid5(uploadMsg: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
        uploadFiles = uploadMsg
        try {
            startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5)
        } catch (e: ActivityNotFoundException) {
            // With no chooser activity, the page is answered with nothing and nothing is left pending.
            uploadFiles?.onReceiveValue(null)
            uploadFiles = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback, for example after it was already answered, the result is
            // ignored.
            if (null == uploadFile) return
            // A cancelled pick or a result with no data sends null to the page.
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            uploadFile?.onReceiveValue(result)
            uploadFile = null

        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5) {
            if (null == uploadFiles) return
            // parseResult turns the activity result into the Uri array the page expects, or null
            // on cancel.
            uploadFiles?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            uploadFiles = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @JavascriptInterface
    fun close(back: Int, text: String) {
        ThreadUtils.runOnUiThread {
            onBackPressed()
        }
    }

    override fun isLazy(): Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every time the fragment becomes visible, the start URL is reloaded. Before the view
        // exists there is nothing to load into; onActivityCreated loads it then.
        if (isVisibleToUser && mRootView != null) {
            // 获取数据
            doBusiness()
        }
    }

    companion object {

        private object Args {
            const val WEB_URL = "url"
        }

        @JvmStatic
        fun newInstance(url: String, title: String?, statusColor: Int = R.color.colorWhite) = WebFragment().apply {
            mTitle = title
            statusBarColor = statusColor
            arguments = Bundle().apply {
                putString(Args.WEB_URL, url)
            }
        }
    }
}
