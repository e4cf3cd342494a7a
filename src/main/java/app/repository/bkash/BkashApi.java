package app.repository.bkash;

import app.model.response.BooleanResponse;
import app.model.response.StringResponse;
import app.model.response.ValueResponse;
import app.model.response.payment.BkashPaymentDetails;
import app.model.response.payment.BkashPaymentResponse;
import app.model.response.payment.PaymentStatusResponse;

import f.c.f_2;

import java.util.HashMap;

import k.z.a_2;
import k.z.e_2;
import k.z.m;
import k.z.r;

/**
 * Quoted parameter names are the names the server receives. buyOnDemand sends a loose map, while
 * buyGenericSub sends a typed BkashPaymentDetails.
 */
public interface BkashApi {

    @e_2("serviceapi/api/ringtone/CheckSubscription")
    f_2<BooleanResponse> checkSubscription(@r("msisdn") String msisdn);

    @e_2("serviceapi/api/ringtone/PaymentOperator")
    f_2<StringResponse> getPaymentOperator(@r("msisdn") String msisdn);

    /**
     * amount receives the method argument from BkashRepository.buyRingtone, not a price.
     */
    @e_2("serviceapi/api/ringtone/buy")
    f_2<ValueResponse> buyRingtone(@r("id") Integer id, @r("amount") Integer amount);

    @e_2("bkashapi/api/CheckPayment/Get")
    f_2<PaymentStatusResponse> checkPayment(@r("spTransID") String sp_transaction_id);

    @m("bkashapi/api/Ringtone/BuyOnDemand")
    f_2<BkashPaymentResponse> buyOnDemand(@a_2 HashMap<String, Object> body);

    @m("apibkash/api/GenericSub/buy")
    f_2<BkashPaymentResponse> buyGenericSub(@a_2 BkashPaymentDetails body);

    /**
     * type is the subscription value passed through from BkashRepository.subscribe unchanged.
     */
    @e_2("serviceapi/api/ringtone/Subscription")
    f_2<StringResponse> subscribe(@r("msisdn") String msisdn, @r("type") Integer type);
}
