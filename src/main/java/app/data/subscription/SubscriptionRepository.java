/*
 * Builds an operator payment request and exposes the returned payment URL as LiveData, turning any
 * failure into an error resource.
 */
package app.data.subscription;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.model.response.suboperator.OperatorPaymentDetails;
import app.model.response.suboperator.OperatorPaymentResponse;
import app.repository.Resource;

import io.reactivex.schedulers.Schedulers;

public class SubscriptionRepository {
    private final SubscriptionApi api;

    public SubscriptionRepository(SubscriptionApi api) {
        this.api = api;
    }

    public LiveData<Resource<String>> subscribe(String reference, String cycle) {

        OperatorPaymentDetails details = new OperatorPaymentDetails();
        details.cycle = cycle;
        // The package is fixed to ringtone; only reference and cycle come from the caller.
        details._package = "ringtone";
        details.reference = reference;
        return LiveDataReactiveStreams.fromPublisher(api.subscribe(details)
                .onErrorReturn(e -> {
                    OperatorPaymentResponse response = new OperatorPaymentResponse();
                    response.paymentUrl = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    if (response.paymentUrl != null) {
                        // The check is exact and case-sensitive, unlike the equalsIgnoreCase
                        // checks in RingtoneRepository. Any other non-null value is passed on as
                        // the success URL.
                        if (response.paymentUrl.equals("Failed"))
                            return Resource.error("Something went wrong.", null);
                        else
                            return Resource.success(response.paymentUrl);
                    } else
                        return Resource.error("Something went wrong.", null);
                })
                .subscribeOn(Schedulers.io()));
    }
}
