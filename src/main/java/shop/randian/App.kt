package shop.randian

import android.app.Activity
import android.app.Application
import com.lzy.okgo.OkGo
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.blankj.utilcode.util.Utils
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 描述：全局基类
 */

class App : Application() {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }

    var mActivityList: ArrayList<Activity> = ArrayList()

    override fun onCreate() {
        super.onCreate()

        instance = this
        // utilcode's own provider would do this; library manifests are not merged here
        Utils.init(this)

        // Each timeout below is 1000 * 10 ms, that is 10 seconds.
        var builder = OkHttpClient.Builder()
        //全局的读取超时时间
        builder.readTimeout(1000 * 10, TimeUnit.MILLISECONDS)
        //全局的写入超时时间
        builder.writeTimeout(1000 * 10, TimeUnit.MILLISECONDS)
        //全局的连接超时时间
        builder.connectTimeout(1000 * 10, TimeUnit.MILLISECONDS)
        //持久化 cookie
        builder.cookieJar(CookieJarImpl(DBCookieStore(this)))
        // The setting api.base (e.g. http://127.0.0.1:8080) sends every request to that backend, keeping path and query
        System.getProperty("api.base")?.let { HttpUrl.parse(it) }?.let { base ->
            builder.addInterceptor { chain ->
                val url = chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }

        // Must run before any OkGo request; a retry count of 0 means a failed request is not
        // retried.
        OkGo.getInstance().init(this)                       //必须调用初始化
            .setOkHttpClient(builder.build())
            .setRetryCount(0)

        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
            .methodCount(0)         // (Optional) How many method line to show. Default 2
            .tag("logger")          // (Optional) Global tag for every log. Default PRETTY_LOGGER
            .build()

        // 日志输出全部关闭
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Always false, so every Logger call is dropped whatever its priority.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    /*保存activity*/
    fun addActivity(activity: Activity?) {
        // Null and already-saved activities are ignored, so each is kept once.
        if (!mActivityList.contains(activity) && activity != null) {
            mActivityList.add(activity)
        }
    }

    /*销毁activity*/
    fun finishAllActivity() {
        // Activities already finishing are skipped; this does not remove them from the list.
        for (activity in mActivityList) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }
}
