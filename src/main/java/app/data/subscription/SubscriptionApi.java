/*
 * Declares the single Retrofit endpoint that posts an operator payment request and returns a
 * response holding a payment URL.
 */
package app.data.subscription;

import app.model.response.suboperator.OperatorPaymentDetails;
import app.model.response.suboperator.OperatorPaymentResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubscriptionApi {
    @POST("serviceapi/api/ringtone/SubOperator")
    Flowable<OperatorPaymentResponse> subscribe(@Body OperatorPaymentDetails paymentDetails);
}
