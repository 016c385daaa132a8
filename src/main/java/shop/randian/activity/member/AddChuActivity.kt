/*
 * Form screen that adds a stored-value card. Tapping save first checks that the name and price are
 * not empty. It then posts the whole form to the rechargecard/add endpoint. A response code of 0
 * shows a toast, posts RefreshEvent("chuzhi","add") on the default EventBus and closes the screen.
 * Any other code is passed to ErrorCodeUtil with the server message.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import es.dmoral.toasty.Toasty

import org.greenrobot.eventbus.EventBus

import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityAddChuBinding
import shop.randian.event.RefreshEvent
import shop.randian.utils.ErrorCodeUtil

class AddChuActivity : BaseActivity<ActivityAddChuBinding>() {

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.top.tvMenuname.text="添加储值卡"
        mBinding.top.tvRight.visibility = View.GONE

        // Both views are routed through onDebouncingClick, so rapid repeated taps on save do not
        // send duplicate add requests.
        applyDebouncingClickListener(mBinding.top.llBack,mBinding.tvSave)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun onDebouncingClick(view: View?) {
        when(view){
            mBinding.top.llBack->{
                finish()
            }
            mBinding.tvSave->{
                checkInfo()
            }
        }
    }

    override fun doBusiness() {
        super.doBusiness()
    }


    fun checkInfo(){
        // Only empty text is rejected. The content and number format of the name and price are
        // left to the server.
        if (mBinding.etCardname.text.toString().length==0){
            Toasty.normal(mActivity, "请输入储值卡名称").show()
        }else if (mBinding.etCardmoney.text.toString().length==0){
            Toasty.normal(mActivity, "请输入储值卡价格").show()
        }else{
            sub()
        }
    }

    fun sub(){
        OkGo.post<CommonResponse<Any>>("https://api.store.example/api/rechargecard/add")
            .params(HttpParamsBean.params())
            .params("cardname", mBinding.etCardname.text.toString())
            .params("price", mBinding.etCardmoney.text.toString())
            .params("days", if (mBinding.etTime.text.toString().length==0) "0" else mBinding.etTime.text.toString())
            .params("discount_service", if (mBinding.etService.text.toString().length==0) "0" else mBinding.etService.text.toString())
            .params("discount_commodity",if (mBinding.etShop.text.toString().length==0)"0" else mBinding.etShop.text.toString())
            .params("note", if (mBinding.etRemark.text.toString().length==0) "" else mBinding.etRemark.text.toString())
            .execute(object : JsonCallback<CommonResponse<Any>>(this){
                override fun onSuccess(response: Response<CommonResponse<Any>>) {
                    super.onSuccess(response)
                    // Code 0 is the only case treated as success.
                    if(response.body().code == 0){
                        Toast.makeText(this@AddChuActivity,"添加成功",Toast.LENGTH_SHORT).show()
                        // The event is posted before finish, so any subscriber can reload the card
                        // list while this screen closes.
                        EventBus.getDefault().post(RefreshEvent("chuzhi","add"))
                        finish()
                    }else{
                        ErrorCodeUtil.handleErrorCode(this@AddChuActivity,response.body().code,response.body().msg)
                    }
                }
            })

    }

}
