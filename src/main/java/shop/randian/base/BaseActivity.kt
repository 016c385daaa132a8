/*
 * Gives every screen a fixed startup order: onCreate reads the launch extras, builds the view,
 * sets it up, optionally styles the system bars, then runs the business step. The view comes from
 * reflection on the DB type argument, which picks data binding, view binding or a plain layoutId
 * inflate. mRootView and mBinding exist only after that step. Views registered through
 * applyDebouncingClickListener share one listener, which closes the screen for the back view and
 * passes every other view to onDebouncingClick.
 */
package shop.randian.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger

import java.lang.reflect.ParameterizedType

import shop.randian.car.R

abstract class BaseActivity<DB : ViewBinding> : AppCompatActivity(), IBaseView {
    lateinit var mRootView: View
    lateinit var mBinding: DB
    open val layoutId = 0
    lateinit var mActivity: AppCompatActivity
    open var useImmersionBar = true

    private val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // The back view finishes the activity and never reaches onDebouncingClick.
            if (view.id == R.id.ll_back) {
                finish()
            } else {
                onDebouncingClick(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mActivity = this
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so initData must not touch mBinding or mRootView.
        initData(intent.extras)
        initViewDataBinding()
        initView(savedInstanceState, mRootView)
        if (useImmersionBar) setImmersionBar()
        doBusiness()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initViewDataBinding() {
        val type = javaClass.genericSuperclass
        // Works only when the runtime class's direct superclass is written with a type argument,
        // as in class X : BaseActivity<XBinding>(); otherwise it throws here.
        if (type !is ParameterizedType) throw IllegalArgumentException("Generic error")
        val clazz = type.actualTypeArguments[0]
        // Matches generated data-binding classes; the bare ViewDataBinding type itself is
        // excluded.
        if (ViewDataBinding::class.java.isAssignableFrom(clazz as Class<*>) && clazz != ViewDataBinding::class.java) {
            if (layoutId == 0) throw IllegalArgumentException("Using DataBinding requires overriding method layoutId")
            mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as DB
            mRootView = (mBinding as ViewDataBinding).getRoot()
            (mBinding as ViewDataBinding).setLifecycleOwner(this)
        } else if (ViewBinding::class.java.isAssignableFrom(clazz) && clazz != ViewBinding::class.java) {
            // Calls the generated class's static inflate(LayoutInflater), so the receiver passed
            // to invoke is null.
            val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
            mBinding = method.invoke(null, layoutInflater) as DB
            mRootView = mBinding.root
            setContentView(mRootView)
        } else {
            if (layoutId == 0) throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
            // In this branch mBinding is never assigned, so reading it throws
            // UninitializedPropertyAccessException.
            mRootView = LayoutInflater.from(this).inflate(layoutId, null)
            setContentView(mRootView)
        }
    }

    /**
     * Subclasses may override this, or set useImmersionBar to false to skip it. None of the
     * settings below apply until init() runs.
     */
    open fun setImmersionBar() {
        val mImmersionBar = ImmersionBar.with(this)
        //顶部状态栏颜色
        mImmersionBar.statusBarColor(shop.randian.R.color.colorWhite)
        // 设置顶部状态栏字体颜色：黑色
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        // 底部状态栏颜色
        mImmersionBar.navigationBarColor(shop.randian.R.color.colorWhite)
        // 设置底部状态栏图标颜色：黑色
        mImmersionBar.navigationBarDarkIcon(true)
        // 使用该属性,必须指定状态栏颜色 不然默认透明,无效果.
        // 可以解决界面底部被导航栏遮挡的问题, 要使用此属性,必须设置状态栏颜色,否则无效果,
        // 因此需要先设置状态栏颜色,再设置fitsSystemWindows(true)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.init()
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

    fun log(msg: String) {
        // Tags each entry with the concrete activity's simple class name.
        Logger.t(this.javaClass.simpleName).d(msg)
    }

}
