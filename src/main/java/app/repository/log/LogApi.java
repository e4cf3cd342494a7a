/*
 * Retrofit declarations for the logging endpoints: one GET that returns a number string, and two
 * POSTs that send a field map as the request body.
 */
package app.repository.log;

import app.model.response.StringResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LogApi {

    @GET("serviceapi/api/bdtube/getmsisdn")
    Flowable<StringResponse> getMsisdn();

    @POST("VUMate/api/log/ActivityLog")
    Flowable<StringResponse> logActivity(@Body HashMap<String, Object> body);

    @POST("bdnewapi/DataOther/Log")
    Flowable<StringResponse> logData(@Body HashMap<String, Object> body);

}
