/*
 * Retrofit declarations for profile lookup, profile update and the one-time-code flow.
 * updateProfile is multipart and takes parts already built by the caller, so field names and the
 * file part come from the caller. sendOtp posts a map body. findProfile and verifyOtp pass their
 * values as query parameters, and findProfile sends its argument under the key id.
 */
package app.repository.profile;

import app.model.response.IdResponse;
import app.model.response.StringResponse;
import app.model.response.msisdn.MsisdnInfo;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ProfileApi {

    @GET("serviceapi/api/ringtone/FindProfile")
    Flowable<MsisdnInfo> findProfile(@Query("id") String msisdn);

    @Multipart
    @POST("serviceapi/api/ringtone/UpdateProfile")
    Flowable<IdResponse> updateProfile(@Part List<MultipartBody.Part> body);

    @POST("serviceapi/api/ringtone/SendOtp")
    Flowable<StringResponse> sendOtp(@Body HashMap<String, Object> body);

    @GET("serviceapi/api/ringtone/VerifyOTP")
    Flowable<StringResponse> verifyOtp(@Query("msisdn") String msisdn, @Query("otp") String otp);

}
