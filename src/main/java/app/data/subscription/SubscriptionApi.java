package app.data.subscription;

import app.model.response.suboperator.OperatorPaymentDetails;
import app.model.response.suboperator.OperatorPaymentResponse;

import f.c.f_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The body carries the cycle, package and reference set in SubscriptionRepository.subscribe.
 */
public interface SubscriptionApi {
    @POST("serviceapi/api/ringtone/SubOperator")
    f_2<OperatorPaymentResponse> subscribe(@Body OperatorPaymentDetails paymentDetails);
}
