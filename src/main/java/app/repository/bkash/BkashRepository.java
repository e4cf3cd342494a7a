package app.repository.bkash;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.model.response.BooleanResponse;
import app.model.response.StringResponse;
import app.model.response.ValueResponse;
import app.model.response.payment.BkashPaymentDetails;
import app.model.response.payment.BkashPaymentResponse;
import app.model.response.payment.PaymentStatusResponse;
import app.repository.Resource;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BkashRepository {

    private final BkashApi api;

    public BkashRepository(BkashApi api) {
        this.api = api;
    }

    /**
     * Returns the server's integer value on success. The method argument is sent as the amount
     * query parameter.
     */
    public LiveData<Resource<Integer>> buyRingtone(Integer songId, Integer method) {
        return LiveDataReactiveStreams.fromPublisher(api.buyRingtone(songId, method)
                .onErrorReturn(throwable -> {
                    // -100 marks a failed request
                    ValueResponse response = new ValueResponse();
                    response.value = -100;
                    return response;
                })
                .<Resource<Integer>>map(response -> {
                    // The null check must come first, because comparing the Integer with -100
                    // unboxes it and would throw on null.
                    if (response.value != null) {
                        if (response.value == -100) {
                            return Resource.error("Something went wrong", null);
                        } else {
                            return Resource.success(response.value);
                        }
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * The fallback sets result to null rather than a marker, so a failed request and a reply
     * without a result reach the same Failed error. True and false both count as success, so
     * callers must read the Boolean itself.
     */
    public LiveData<Resource<Boolean>> checkSubscription(String msisdn) {
        return LiveDataReactiveStreams.fromPublisher(api.checkSubscription(msisdn)
                .onErrorReturn(throwable -> {
                    Log.d("BkashRepository", "checkSubscription: " + throwable.getLocalizedMessage());
                    BooleanResponse response = new BooleanResponse();
                    response.result = null;
                    return response;
                })
                .<Resource<Boolean>>map(response -> {
                    if (response.result != null) {
                        Log.d("BkashRepository", "checkSubscription: " + response.result);
                        return Resource.success(response.result);

                    } else {
                        return Resource.error("Failed", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Success carries the whole status response. A missing status is an error. So is a status
     * equal to Failed in any letter case, whether the server sent it or the fallback set it.
     */
    public LiveData<Resource<PaymentStatusResponse>> checkPayment(String sp_transaction_id) {
        return LiveDataReactiveStreams.fromPublisher(api.checkPayment(sp_transaction_id)
                .onErrorReturn(throwable -> {
                    PaymentStatusResponse response = new PaymentStatusResponse();
                    response.status = "Failed";
                    return response;
                })
                .<Resource<PaymentStatusResponse>>map(response -> {
                    if (response.status != null) {
                        if (response.status.equalsIgnoreCase("Failed")) {
                            return Resource.error("Payment Failed.", null);
                        } else {
                            return Resource.success(response);
                        }
                    } else {
                        return Resource.error("Payment Failed.", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Builds the body as a map keyed by the server's field names. The duration goes in as amount
     * and songId as userId, and the three mobile and other fields are sent as empty strings.
     * Success yields the URL string from the reply.
     */
    public LiveData<Resource<String>> buyOnDemand(Integer songId, Integer duration) {
        HashMap<String, Object> dataObj = new HashMap<>();
        dataObj.put("amount", duration);
        dataObj.put("userId", songId);
        dataObj.put("appName", "BDTune");
        dataObj.put("userMobile", "");
        dataObj.put("other", "");
        dataObj.put("mobile", "");

        return LiveDataReactiveStreams.fromPublisher(api.buyOnDemand(dataObj)
                .onErrorReturn(throwable -> {
                    BkashPaymentResponse response = new BkashPaymentResponse();
                    response.bkashPaymentUrl = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    // Failed is both the fallback marker and a possible server value, so a URL
                    // field equal to Failed is reported as an error. This comparison is case
                    // sensitive, unlike the status checks in this class.
                    if (response.bkashPaymentUrl != null) {
                        if (response.bkashPaymentUrl.equals("Failed")) {
                            return Resource.error("Something went wrong.", null);
                        } else {
                            return Resource.success(response.bkashPaymentUrl);
                        }
                    } else {
                        return Resource.error("Something went wrong.", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Returns the server's string on success. Failed in any case, set by the fallback or sent by
     * the server, becomes an error, as does a null result.
     */
    public LiveData<Resource<String>> getPaymentOperator(String msisdn) {
        return LiveDataReactiveStreams.fromPublisher(api.getPaymentOperator(msisdn)
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.result = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    if (response.result != null) {
                        if (response.result.equalsIgnoreCase("Failed")) {
                            return Resource.error("Something went wrong.", null);
                        } else {
                            return Resource.success(response.result);
                        }
                    } else {
                        return Resource.error("Something went wrong.", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Sends a typed body with the package fixed to ringtone plus the caller's reference and cycle,
     * and prints the cycle to standard output. The result is mapped exactly as in buyOnDemand.
     */
    public LiveData<Resource<String>> buyGenericSub(String reference, String cycle) {
        System.out.println("Cycle:::::::::::::::::" + cycle);
        BkashPaymentDetails requestBody = new BkashPaymentDetails();
        requestBody.cycle = cycle;
        requestBody._package = "ringtone";
        requestBody.reference = reference;

        return LiveDataReactiveStreams.fromPublisher(api.buyGenericSub(requestBody)
                .onErrorReturn(throwable -> {
                    BkashPaymentResponse response = new BkashPaymentResponse();
                    response.bkashPaymentUrl = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    if (response.bkashPaymentUrl != null) {
                        if (response.bkashPaymentUrl.equals("Failed")) {
                            return Resource.error("Something went wrong.", null);
                        } else {
                            return Resource.success(response.bkashPaymentUrl);
                        }
                    } else {
                        return Resource.error("Something went wrong.", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Inverts the usual check: only a result equal to success, ignoring case, succeeds, and the
     * payload is that same string. The Failed fallback lands in the error branch simply because it
     * is not success.
     */
    public LiveData<Resource<String>> subscribe(String msisdn, Integer subscription) {
        return LiveDataReactiveStreams.fromPublisher(api.subscribe(msisdn, subscription)
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.result = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    if (response.result != null) {
                        if (response.result.equalsIgnoreCase("success")) {
                            return Resource.success(response.result);
                        } else {
                            return Resource.error("Failed", null);
                        }
                    } else {
                        return Resource.error("Failed", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

}
