/*
 * Builds the text and popup used on agreement and checkout screens: a TextView whose two title
 * links open WebActivity with configured URLs, a masked phone notice, an HTML follow hint, and a
 * full-screen popup with a QR image and shop name. The fields carry state between calls:
 * initProtocolView must run before its links are clicked, and follow assigns popupwindow, which
 * its dismiss listeners read.
 */
package shop.randian.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide

import shop.randian.R
import shop.randian.activity.WebActivity

class ProtocolString {

    /**
     * Assigned only in follow; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popupwindow : PopupWindow
    lateinit var mSecretUrl : String
    lateinit var mAgreement : String

    fun initProtocolView(tv_protocol : TextView, context : Context){
        // Uses the config value, or the fallback when getConfig returns null; both URLs are read
        // when a link is clicked, not when the spans are built.
        mSecretUrl  = (FuncHelper.getConfig("secrecy_url") ?: "http://www.protocol.example/docs/secrecy").toString()
        mAgreement  = (FuncHelper.getConfig("agreement_url") ?: "http://www.protocol.example/docs/agreement").toString()

        // Each setClickSpan applies to the segment appended just before it, so only the two
        // bracketed titles become links.
        SpanUtils.with(tv_protocol)
            .append("\t\t\t【特别提示】请您仔细阅读并同意")
            .append(StringUtils.getString(R.string.app_name) + "软件的")
            .append("《" + StringUtils.getString(R.string.label_license_agreement) + "》")
            .setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    WebActivity.run(context, mAgreement, StringUtils.getString(R.string.label_license_agreement))
                }
                // Overriding updateDrawState draws the link blue with no underline instead of the
                // default link style.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = (ColorUtils.getColor(R.color.colorBlue))
                    ds.setUnderlineText(false) // 去掉下划线
                }
            })
            .append("和")
            .append("《" + StringUtils.getString(R.string.label_privacy_policy) + "》")
            .setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    WebActivity.run(context, mSecretUrl, StringUtils.getString(R.string.label_privacy_policy))
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = (ColorUtils.getColor(R.color.colorBlue))
                    ds.setUnderlineText(false) // 去掉下划线
                }
            })
            .append("（特别就加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务。")
            .create()
    }

    fun initSmsNoticeView(tv_protocol : TextView,phone : String){
        SpanUtils.with(tv_protocol)
            .append("当前结账信息已通过短信发送至会员手机号")
            .append(phone.substring(0,3) + "****" + phone.substring((phone.length - 2),phone.length))
            .setClickSpan(object : ClickableSpan(){
                // The empty handler means this span only restyles the masked number in gray.
                override fun onClick(widget: View) {
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = (ColorUtils.getColor(R.color.colorGray3))
                    ds.setUnderlineText(false) // 去掉下划线
                }
            })
            .append("。")
            .create()
    }

    fun initFollowHintView(tv_protocol : TextView){
        // fromHtml turns the font and u tags into a colored, underlined span, but nothing here
        // makes it clickable.
        tv_protocol.text = Html.fromHtml("<html><body>会员关注公众号后即可收到微信账单提醒邀请会员<font color='#6666ff'><u>立即关注</u></font>！<body></html>")
    }

    fun follow(activity : Activity,wximg : String,shopname : String){
        var followView = activity.layoutInflater.inflate(R.layout.dialog_follow, null,false)
        // The popup fills the screen so the translucent view behind the content acts as a
        // backdrop.
        popupwindow = PopupWindow(followView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        SupportMultipleScreensUtil.scale(followView)

        // 点击空白处PopupWindow消失
        popupwindow.setBackgroundDrawable(BitmapDrawable())

        val view = followView.findViewById<View>(R.id.view)
        val background = view.getBackground()//为了触发蒙版效果
        // An alpha of 90 out of 255 leaves the backdrop mostly transparent.
        background.setAlpha(90)//为了触发蒙版效果
        view.setOnClickListener{
            popupwindow.dismiss()
        }
        val llcontent = followView.findViewById<LinearLayout>(R.id.ll_content)
        // consume clicks on the content so they don't reach the backdrop
        llcontent.setOnClickListener{

        }
        val llclose = followView.findViewById<LinearLayout>(R.id.ll_close)
        // The close button dismisses the popup, just like a tap on the backdrop.
        llclose.setOnClickListener{
            popupwindow.dismiss()
        }

        var ivqrcode = followView.findViewById<ImageView>(R.id.iv_qrcode)
        var tvshopname = followView.findViewById<TextView>(R.id.tv_shopname)
        // Glide loads wximg asynchronously into the QR view, tied to the activity's lifecycle.
        Glide.with(activity).load(wximg).into(ivqrcode)
        tvshopname.text = shopname
    }
}
