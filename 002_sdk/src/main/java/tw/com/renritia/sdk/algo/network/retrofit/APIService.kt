/*
 * Declares the Retrofit endpoints that the SDK calls. They cover a binary log upload, run-log and
 * user-log posts, a light-device id list, config-file download guarded by If-Modified-Since, a
 * log-level query and a form-encoded DNS request. Retrofit builds the implementation from these
 * annotations in RetrofitService.getServer. Each member returns a Call that has not run yet, so
 * the caller chooses execute or enqueue.
 */
package tw.com.renritia.sdk.algo.network.retrofit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import tw.com.renritia.sdk.algo.network.retrofit.model.DNSResponseModel
import tw.com.renritia.sdk.algo.network.retrofit.model.LidListResModel
import tw.com.renritia.sdk.algo.network.retrofit.model.LogResponseModel
import tw.com.renritia.sdk.algo.network.retrofit.model.ResponseModel
import tw.com.renritia.sdk.algo.network.retrofit.model.SDKRunLogRequestBody
import tw.com.renritia.sdk.algo.network.retrofit.model.UserRequestBody

internal interface APIService {
    /**
     * Each constant carries its text form in value. CUSTOM's text adds a version suffix after a
     * slash.
     */
    enum class ConfigType(val value: String) {
        TYPE("type"), LABEL("label"), MODEL("model"), CUSTOM("custom/v1");
    }


    /*上传图片二进制日志*/
    @POST("sdklog/binlog")
    fun uploadImage(@Query("timestamp") timestamp: Long, @Body image: ByteArray): Call<ResponseBody?>

    @Deprecated(message = "")
    @POST("log/scan-collect/v1")
    fun uploadUserLog(@Body body: UserRequestBody): Call<ResponseModel?>

    /*sdk运行记录上传*/
    @POST("log/detect-collect/v1")
    fun uploadSDKRunLog(@Body params: SDKRunLogRequestBody): Call<ResponseModel?>

    /**
     * This is a property, so every read of lidList goes through the proxy getter and yields a
     * fresh Call.
     */
    @get:GET("lightDevice/lidList")
    val lidList: Call<LidListResModel?>

    /*获取/label/model/custom配置文件*/
    @GET("sdk-file/{type}/{filename}")
    fun loadConfigFile(
        @Path("type") type: String,
        @Path("filename") fileName: String,
        @Header("If-Modified-Since") lastModify: String
    ): Call<ResponseBody?>

    //更新日志控制等级
    @GET("log/level?timestamp=&time")
    fun getLogLevel(@Query("time") timestamp: String?): Call<LogResponseModel?>

    /*请求企业特征值域名*/
    @FormUrlEncoded
    @POST("log/lid-dns-manager")
    fun requestDns(@FieldMap params: Map<String?, String?>?): Call<DNSResponseModel?>
}
