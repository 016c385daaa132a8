/*
 * Adds shared parameters to each OkGo request and turns the response body into T with Gson,
 * picking the parse path from the type argument the concrete subclass declares. onStart runs first
 * and appends platform and version, plus the staff id and token when a login is stored.
 * convertResponse then reads the body; for CommonResponse results a nonzero code is thrown, and
 * OkGo passes it to onError, which hands it to FuncHelper with the stored context.
 */
package shop.randian.callback;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import shop.randian.bean.CommonResponse;
import shop.randian.bean.ErrCodeException;
import shop.randian.bean.SimpleResponse;
import shop.randian.utils.FuncHelper;
import shop.randian.utils.SPStaticUtils;

/**
 * @detail: 基于 Json 解析的 okGo 回调封装
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * Shared with subclasses; DialogCallback builds its popup from it and onError passes it to
     * FuncHelper.
     */
    protected Context context;
    private Type type;//T 的类型
    private Class<T> clazz;//T的class

    public JsonCallback(Context context, Type type) {
        this.context = context;
        this.type = type;
    }


    public JsonCallback(Context context, Class<T> clazz) {
        this.context = context;
        this.clazz = clazz;
    }

    public JsonCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        request.params("platform", "android")
                .params("version", AppUtils.getAppVersionName())
                .params("trade", 3);
        // Login parameters are sent only when a nonzero staff id and a non-empty token are both
        // stored; 0 is the default when no id is saved.
        int staffId = SPStaticUtils.getInt("staff_id", 0);
        String authToken = SPStaticUtils.getString("staff_auth_token");
        if (staffId != 0 && !TextUtils.isEmpty(authToken)) {
            request.params("login_staff_id", staffId).params("login_auth_token", authToken);
        }
    }


    @Override
    public T convertResponse(Response response) throws Throwable {
        //1、获取T的类型实参，拿到Type
        Type genType = getClass().getGenericSuperclass();
        Logger.t("genType").e(genType.toString());
        // The argument is read from the direct superclass of the runtime class, so a subclass must
        // fix T, e.g. new DialogCallback<CommonResponse<User>>(activity){}. Here that gives type
        // CommonResponse<User>, rawType CommonResponse and typeArgument User. This replaces any
        // type set by the constructor.
        type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        Logger.t("Type[0]").e(type.toString());
        // T must itself be parameterized: a plain class such as String fails here, while
        // List<Item> passes and is parsed directly.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        Type rawType = ((ParameterizedType) type).getRawType();//原始类型
        Logger.t("rawType").e(rawType.toString());
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];//第一个类型实参
        Logger.t("typeArgument").e(typeArgument.toString());
        //2、根据类型实参的类型判断，使用哪一种解析方式
        //获取响应体，转成成 CommonResponse 类
        ResponseBody body = response.body();
        // A missing body yields null rather than an exception.
        if (body == null) return null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType != CommonResponse.class) {//直接响应数据
            T data = gson.fromJson(jsonReader, type);
            response.close();
            return data;
        } else {
            // CommonResponse<Void> is read as SimpleResponse and then converted, so callers still
            // get a CommonResponse.
            if (typeArgument == Void.class) {//CommonResponse<Void>
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                //response的code不为0时抛出异常，交给onError处理。否则直接返回数据
                if (simpleResponse.code != 0) {
                    throw onAnalysisErrorCode(simpleResponse.toCommonResponse());
                } else {
                    return (T) simpleResponse.toCommonResponse();
                }
            } else {//CommonResponse<JavaBean>
                try {
                    CommonResponse commonResponse = gson.fromJson(jsonReader, type);
                    response.close();
                    // Only code 0 counts as success; any other code is thrown, so OkGo routes it
                    // to onError instead of onSuccess.
                    if (commonResponse.code != 0) {
                        throw onAnalysisErrorCode(commonResponse);
                    } else {
                        return (T) commonResponse;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }

        }
    }

    /**
     * Code 100 becomes an IllegalStateException carrying the server message; every other code
     * wraps the whole response in ErrCodeException so its fields stay available.
     */
    private Exception onAnalysisErrorCode(CommonResponse commonResponse) {
        if (commonResponse.code == 100) {
            return new IllegalStateException(commonResponse.msg);
        }
        return new ErrCodeException(commonResponse);
    }

    /**
     * Does nothing; subclasses override it to consume the parsed result.
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        FuncHelper.handleExceptions(context, response.getException(), true);
    }

}
