/*
 * Holds the payment screen's inputs and runs its repository requests, exposing each kind of result
 * as LiveData. Each request method posts a loading state, attaches the repository's LiveData as a
 * source, forwards the first value it emits and then detaches it, so one call gives one result.
 * The activity fills the product fields from intent extras and the session, and reads them back
 * when choosing a request.
 */
package biz.brimenix.ringtone.ui.activity.bkash;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.core.ContentViewModel;
import app.model.response.balance.TakaBalanceResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.payment.PaymentStatusResponse;
import app.model.response.service.ServiceItem;
import app.model.response.subscription.Subscription;
import app.model.type.ProductType;
import app.repository.Resource;
import app.repository.bkash.BkashRepository;

public class BkashViewModel extends ViewModel {

    /**
     * saveSession replaces this store's loading data with a new subscription check.
     */
    private final ContentViewModel localStore;
    private final BkashRepository repository;
    /**
     * One mediator per request kind. A second call while an earlier one is pending adds another
     * source, and each forwards its own single result.
     */
    private MediatorLiveData<Resource<String>> subscribeResult = new MediatorLiveData<>();
    private MediatorLiveData<Resource<String>> urlResult = new MediatorLiveData<>();
    private MediatorLiveData<Resource<PaymentStatusResponse>> checkResult = new MediatorLiveData<>();
    private MediatorLiveData<Resource<String>> transactionUrlResult=new MediatorLiveData<>();
    private MediatorLiveData<Resource<Integer>> coinPurchaseResult = new MediatorLiveData<>();
    private MediatorLiveData<Resource<String>> subscriptionStatus = new MediatorLiveData<>();

    /**
     * Package-private so the activity in this package can read and write them directly. As view
     * model state they survive activity re-creation.
     */
    MsisdnInfo user;
    ProductType productType;
    TakaBalanceResponse coinProduct;
    Subscription subscriptionProduct;
    String cycle;
    ServiceItem paymentMethod;

    public BkashViewModel(
            BkashRepository repository,
            ContentViewModel localStore
    ) {
        this.repository = repository;
        this.localStore = localStore;
    }

    void purchaseCoin(Integer uid,
                             Integer amount) {
        // Both posts go through postValue, and only the latest pending value is delivered. LOADING
        // can therefore be skipped if the source answers before the main thread runs.
        coinPurchaseResult.postValue(Resource.loading(null));

        LiveData<Resource<Integer>> source = repository.buyRingtone(uid, amount);
        // Removing the source inside its own callback forwards only its first emission, whatever
        // that emission's status.
        coinPurchaseResult.addSource(source, data->{
            coinPurchaseResult.postValue(data);
            coinPurchaseResult.removeSource(source);
        });

    }

    void saveSession(String mobileNo){
        // The result goes to the shared store, not to a mediator in this class.
        localStore.bindLoadingData(repository.checkSubscription(mobileNo));
    }

    void checkSubscription(String tranId){
        checkResult.postValue(Resource.loading(null));
        LiveData<Resource<PaymentStatusResponse>> source = repository.checkPayment(tranId);
        checkResult.addSource(source, data->{
            checkResult.postValue(data);
            checkResult.removeSource(source);

        });
    }

    LiveData<Resource<Integer>> getCoinPurchaseResult() {
        return coinPurchaseResult;
    }

    LiveData<Resource<String>> getSubscribeResult() {
        return subscribeResult;
    }

    LiveData<Resource<String>> getPaymentUrl(){
        return urlResult;
    }

    LiveData<Resource<String>> getSubscriptionStatus() {
        return subscriptionStatus;
    }

    LiveData<Resource<PaymentStatusResponse>> getCheckResult() {
        return checkResult;
    }


    void fetchUrl(String msisdn){
        urlResult.postValue(Resource.loading(null));
        LiveData<Resource<String>> source = repository.getPaymentOperator(msisdn);
        urlResult.addSource(source, data -> {
            urlResult.postValue(data);
            urlResult.removeSource(source);
        });
    }

    void purchaseSubscription(Integer uid,
                              Integer amount) {
        subscribeResult.postValue(Resource.loading(null));

        LiveData<Resource<String>> source = repository.buyOnDemand(uid, amount);
        subscribeResult.addSource(source, data -> {
            subscribeResult.postValue(data);
            subscribeResult.removeSource(source);
        });
    }

    void purchaseSubscriptionList(String msisdn,
                                  String minSubscription) {
        transactionUrlResult.postValue(Resource.loading(null));
        LiveData<Resource<String>> source = repository.buyGenericSub(msisdn,minSubscription);
        transactionUrlResult.addSource(source, data->{
            transactionUrlResult.postValue(data);
            transactionUrlResult.removeSource(source);
        });
    }

    LiveData<Resource<String>> getTransactionUrl() {
        return transactionUrlResult;
    }

    /**
     * Its result drives subscriptionStatus, which the activity treats as success on any SUCCESS.
     */
    void verifyPayment(String msisdn,
                       Integer subscription_id)  {
        subscriptionStatus.postValue(Resource.loading(null));
        LiveData<Resource<String>> source = repository.subscribe(msisdn, subscription_id);
        subscriptionStatus.addSource(source, data->{
            subscriptionStatus.postValue(data);
            subscriptionStatus.removeSource(source);
        } );
    }
}
