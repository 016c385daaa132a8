/*
 * Gives every fragment a lifecycle in which doBusiness runs once per created view, lazily when it
 * is a ViewPager page. onCreate reads the arguments, onCreateView builds mRootView by reflection
 * on the DB type argument, and onActivityCreated calls initView and then doBusiness. It skips
 * doBusiness only for a lazy pager page not yet visible, and setUserVisibleHint runs it once that
 * page becomes visible. mIsBusinessDone stops it from repeating and is cleared along with the
 * view, so a rebuilt view loads again.
 */
package shop.randian.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ClickUtils
import com.orhanobut.logger.Logger

import java.lang.reflect.ParameterizedType

abstract class BaseFragment<DB : ViewBinding> : Fragment(), IBaseView {
    protected var mRootView: View? = null
    lateinit var mBinding: DB
    open val layoutId = 0
    lateinit var mInflater: LayoutInflater
    lateinit var mActivity: AppCompatActivity
    private var mIsVisibleToUser = false//当前可视用户
    private var mIsInPager = false //是否是PagerFragment的一个页面
    private var mIsBusinessDone = false//是否已经执行过doBusiness方法
    var mTitle: String? = null

    private val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            onDebouncingClick(view)
        }
    }

    //第一步 首先执行setUserVisibleHint方法判断当前是否可视
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        log("setUserVisibleHint: $isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        //当前Fragment是ViewPager的一个页面
        mIsInPager = true
        //已经可视并且没有加载过数据
        mIsVisibleToUser = isVisibleToUser
        // Any hint call marks the fragment as a pager page. Requiring mRootView means a hint that
        // arrives before onCreateView only records visibility for onActivityCreated to act on.
        if (isLazy() && !mIsBusinessDone && isVisibleToUser && mRootView != null) {
            mIsBusinessDone = true
            doBusiness()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        log("onHiddenChanged: $hidden")
        super.onHiddenChanged(hidden)
    }

    override fun onAttach(context: Context) {
        log("onAttach")
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log("onCreate")
        super.onCreate(savedInstanceState)
        initData(arguments)
    }

    //第二步
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        log("onCreateView")
        super.onCreateView(inflater, container, savedInstanceState)
        mInflater = inflater
        // mRootView becomes null again in onDestroyView, which is how setUserVisibleHint tells
        // whether a live view exists.
        mRootView = initBinding(inflater, container)
        return mRootView!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val type = javaClass.genericSuperclass
        if (type !is ParameterizedType) throw IllegalArgumentException("Generic error")
        val clazz = type.actualTypeArguments[0]
        val rootView: View
        // Makes the same three-way choice as BaseActivity, but inflates without attaching to
        // container, because the framework adds the returned view itself.
        rootView = if (ViewDataBinding::class.java.isAssignableFrom(clazz as Class<*>) && clazz != ViewDataBinding::class.java) {
            if (layoutId == 0) throw IllegalArgumentException("Using DataBinding requires overriding method layoutId")
            mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as DB
            (mBinding as ViewDataBinding).setLifecycleOwner(this)
            (mBinding as ViewDataBinding).root
        } else if (ViewBinding::class.java.isAssignableFrom(clazz) && clazz != ViewBinding::class.java) {
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // Calls the generated static inflate(LayoutInflater), which takes no parent.
            mBinding = method.invoke(null, inflater) as DB
            mBinding.root
        } else {
            //ViewBinding为顶层接口,当?泛型的时候直接指向顶层ViewBinding,则命中该分支
            if (layoutId == 0) throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
            inflater.inflate(layoutId, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    //第四步
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        log("onActivityCreated")
        super.onActivityCreated(savedInstanceState)
        initView(savedInstanceState, mRootView)
        //如果是普通Fragment,不需要判断它是否可见,否则当它需要懒加载时,判断它当前是否可见
        if (!mIsInPager || !isLazy() || mIsVisibleToUser) {
            mIsBusinessDone = true
            doBusiness()
        }
    }

    override fun onDestroyView() {
        log("onDestroyView")
        super.onDestroyView()
        // Clearing these lets doBusiness run again when the view is rebuilt, for example a pager
        // page recreated after being scrolled away.
        mIsVisibleToUser = false
        mIsBusinessDone = false
        mRootView = null
    }

    override fun onDestroy() {
        log("onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        log("onDetach")
        super.onDetach()
    }

    /**
     * 设置View点击全局防抖动监听器
     * @param views View集合
     * 设置防抖动的目的,是为了防止快速点击View时回调方法的多次触发;
     * 内部使用当前时间跟上次点击的时间相减的差值, 来决定是否进行回调方法的派发;
     * 若在debounceInterval时长在设置了防抖的控件上快速点击, 仅第一次点击会回调;
     */
    fun applyDebouncingClickListener(vararg views: View) {
        ClickUtils.applyGlobalDebouncing(views, mClickListener)
    }

    /**
     * Override and return false so doBusiness runs in onActivityCreated even for a pager page not
     * yet seen.
     */
    open fun isLazy(): Boolean {
        //返回false可以在不影响原有功能的情况下,正常显示Fragment的界面
        return true
    }

    fun log(msg: String) {
        // Prefixes each entry with mTitle in brackets; an unset title prints as null.
        Logger.t(this.javaClass.simpleName).d("[$mTitle]:$msg")
    }
}
