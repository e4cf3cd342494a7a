/*
 * Retrofit declarations for the ringtone and payment endpoints. Each method returns a Flowable
 * that performs its HTTP request when subscribed, with the relative path resolved against the base
 * URL of the Retrofit instance that creates it. The GET methods send their arguments as URL query
 * parameters. The two POST methods send a body serialized by Retrofit's converter: one is a loose
 * map and the other is a typed details object.
 */
package app.repository.bkash;

import app.model.response.BooleanResponse;
import app.model.response.StringResponse;
import app.model.response.ValueResponse;
import app.model.response.payment.BkashPaymentDetails;
import app.model.response.payment.BkashPaymentResponse;
import app.model.response.payment.PaymentStatusResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BkashApi {

    @GET("serviceapi/api/ringtone/CheckSubscription")
    Flowable<BooleanResponse> checkSubscription(@Query("msisdn") String msisdn);

    @GET("serviceapi/api/ringtone/PaymentOperator")
    Flowable<StringResponse> getPaymentOperator(@Query("msisdn") String msisdn);

    @GET("serviceapi/api/ringtone/buy")
    Flowable<ValueResponse> buyRingtone(@Query("id") Integer id, @Query("amount") Integer amount);

    /**
     * The query key spTransID, not the Java parameter name, is what reaches the server.
     */
    @GET("bkashapi/api/CheckPayment/Get")
    Flowable<PaymentStatusResponse> checkPayment(@Query("spTransID") String sp_transaction_id);

    /**
     * The map's keys become the body's field names, so the caller that fills the map defines the
     * request contract.
     */
    @POST("bkashapi/api/Ringtone/BuyOnDemand")
    Flowable<BkashPaymentResponse> buyOnDemand(@Body HashMap<String, Object> body);

    @POST("apibkash/api/GenericSub/buy")
    Flowable<BkashPaymentResponse> buyGenericSub(@Body BkashPaymentDetails body);

    @GET("serviceapi/api/ringtone/Subscription")
    Flowable<StringResponse> subscribe(@Query("msisdn") String msisdn, @Query("type") Integer type);
}
