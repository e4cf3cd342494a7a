/*
 * Holds the purchase state that RobiActivity fills in and turns a subscribe request into a single
 * payment-URL stream. startPayment emits LOADING and then forwards the repository's result into
 * the same MediatorLiveData the activity observes.
 */
package biz.brimenix.ringtone.ui.activity.robi;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.core.ContentViewModel;
import app.model.response.balance.TakaBalanceResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.service.ServiceItem;
import app.model.response.subscription.Subscription;
import app.repository.Resource;
import app.data.subscription.SubscriptionRepository;
import app.model.type.ProductType;

public class RobiViewModel extends ViewModel {

    private final SubscriptionRepository paymentRepository;
    /**
     * One long-lived stream, so the activity observes it once and each startPayment call feeds it.
     */
    private MediatorLiveData<Resource<String>> paymentUrl = new MediatorLiveData<>();

    ProductType productType;
    String subscriptionCycle;
    ServiceItem subscriptionStatus;
    Subscription subscriptionProduct;
    TakaBalanceResponse coinProduct;
    MsisdnInfo user;

    public RobiViewModel(SubscriptionRepository paymentRepository, ContentViewModel contentViewModel) {
        this.paymentRepository = paymentRepository;
    }

    LiveData<Resource<String>> getPaymentUrl() {
        return paymentUrl;
    }

    void startPayment(String msisdn, String cycle) {
        paymentUrl.setValue(Resource.loading(null));
        LiveData<Resource<String>> paymentUrl = paymentRepository.subscribe(msisdn, cycle);
        // The source is removed after its first value, so only the first resource each subscribe
        // call emits is forwarded. The local variable shadows the field, which is why the field is
        // reached through this.
        this.paymentUrl.addSource(paymentUrl, resource -> {
            this.paymentUrl.setValue(resource);
            this.paymentUrl.removeSource(paymentUrl);
        });
    }

}
