/*
 * Collects the results of asynchronous loads into observable streams, one MediatorLiveData per
 * kind of content: ringtone categories, payment services, subscriptions, operator subscriptions,
 * subscription history, status text, messages and loading flags. Callers pass a source LiveData to
 * a bind method and observe the matching getter; the mediator shows a loading Resource first, then
 * the first Resource the source emits. Status and search query share one stream. The ringtone
 * category bind also empties the list held by the current value before loading.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.model.response.ringcategory.RingCategory;
import app.model.response.subscription.Subscription;
import app.model.response.activesubscription.ActiveSubscription;
import app.model.response.subscriptionhistory.SubscriptionHistory;
import app.model.response.service.ServiceItem;
import app.repository.Resource;

import java.util.List;

/**
 * Holds one MediatorLiveData per kind of content. Each bind method passes Resource.loading(null)
 * to postValue, then forwards only the first value its source emits before removing that source.
 */
public class ContentViewModel {
    public Integer currentPage = 0;
    /**
     * messageData and loadingData are built here when declared and the other six in the
     * constructor, so all eight are set before any method can run.
     */
    private MediatorLiveData<Resource<String>> messageData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<List<RingCategory>>> ringtoneCategoryData;
    private MediatorLiveData<Resource<Boolean>> loadingData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<List<ServiceItem>>> paymentListData;
    private MediatorLiveData<Resource<String>> statusData;
    private MediatorLiveData<Resource<List<Subscription>>> subscriptionListData;
    private MediatorLiveData<Resource<List<ActiveSubscription>>> operatorSubscriptionData;
    private MediatorLiveData<Resource<List<SubscriptionHistory>>> subscriptionTypeData;

    public ContentViewModel() {
        // Created and never kept
        new MediatorLiveData<>();
        statusData = new MediatorLiveData<>();
        subscriptionListData = new MediatorLiveData<>();
        operatorSubscriptionData = new MediatorLiveData<>();
        subscriptionTypeData = new MediatorLiveData<>();
        ringtoneCategoryData = new MediatorLiveData<>();
        paymentListData = new MediatorLiveData<>();
    }

    /**
     * Getters hand out the mediators typed as LiveData, so callers holding them can observe but
     * cannot post values or add sources through that type.
     */
    public LiveData<Resource<List<RingCategory>>> getRingtoneCategoryData() {
        return ringtoneCategoryData;
    }

    public LiveData<Resource<Boolean>> getLoadingData() {
        return loadingData;
    }

    public LiveData<Resource<List<ServiceItem>>> getPaymentListData() {
        return paymentListData;
    }

    public LiveData<Resource<String>> getMessageData() {
        return messageData;
    }

    public LiveData<Resource<String>> getStatusData() {
        return statusData;
    }

    /**
     * The search query has no stream of its own: getSearchQuery returns the same object as
     * getStatusData and setSearchQuery binds into statusData, so observers of either one see
     * values from both.
     */
    public LiveData<Resource<String>> getSearchQuery() { return getStatusData(); }

    public void setSearchQuery(LiveData<Resource<String>> data) { bindStatusData(data); }

    public LiveData<Resource<List<ActiveSubscription>>> getOperatorSubscriptionData() {
        return operatorSubscriptionData;
    }

    public LiveData<Resource<List<Subscription>>> getSubscriptionListData() {
        return subscriptionListData;
    }

    public LiveData<Resource<List<SubscriptionHistory>>> getSubscriptionTypeData() {
        return subscriptionTypeData;
    }

    /**
     * postValue hands the value to the main thread later, so if the source emits before that
     * happens, observers may see only the source's value and never the loading one. Each call
     * passes a new lambda to addSource, and MediatorLiveData throws IllegalArgumentException when
     * a source already added is added again with a different observer, so the same source cannot
     * be bound twice before it emits.
     */
    public void bindMessageData(LiveData<Resource<String>> data) {
        if (messageData != null) {
            messageData.postValue(Resource.loading(null));
            // The source is only observed while the mediator has active observers. The lambda
            // removes only its own source, so an earlier bind whose source has not emitted yet
            // stays attached and can still forward into the same mediator.
            messageData.addSource(data, items -> {
                messageData.postValue(items);
                messageData.removeSource(data);
            });
        }
    }

    public void bindRingtoneCategoryData(LiveData<Resource<List<RingCategory>>> data) {
        if (ringtoneCategoryData != null) {
            // Empties the list held by the current value in place before loading is posted.
            // Observers holding that same list see it empty at once, with no notification. The
            // list must support clear().
            if (ringtoneCategoryData.getValue() != null && ringtoneCategoryData.getValue().data != null) {
                ringtoneCategoryData.getValue().data.clear();
            }
            ringtoneCategoryData.postValue(Resource.loading(null));
            ringtoneCategoryData.addSource(data, items -> {
                ringtoneCategoryData.postValue(items);
                ringtoneCategoryData.removeSource(data);
            });
        }
    }

    public void bindLoadingData(LiveData<Resource<Boolean>> data) {
        if (loadingData != null) {
            loadingData.postValue(Resource.loading(null));
            loadingData.addSource(data, items -> {
                loadingData.postValue(items);
                loadingData.removeSource(data);
            });
        }
    }

    public void bindPaymentListData(LiveData<Resource<List<ServiceItem>>> data) {
        if (paymentListData != null) {
            paymentListData.postValue(Resource.loading(null));
            paymentListData.addSource(data, items -> {
                paymentListData.postValue(items);
                paymentListData.removeSource(data);
            });
        }
    }

    public void bindStatusData(LiveData<Resource<String>> data) {
        if (statusData != null) {
            statusData.postValue(Resource.loading(null));
            statusData.addSource(data, items -> {
                statusData.postValue(items);
                statusData.removeSource(data);
            });
        }
    }

    public void bindOperatorSubscriptionData(LiveData<Resource<List<ActiveSubscription>>> data) {
        if (operatorSubscriptionData != null) {
            operatorSubscriptionData.postValue(Resource.loading(null));
            operatorSubscriptionData.addSource(data, items -> {
                operatorSubscriptionData.postValue(items);
                operatorSubscriptionData.removeSource(data);
            });
        }
    }

    public void bindSubscriptionListData(LiveData<Resource<List<Subscription>>> data) {
        if (subscriptionListData != null) {
            subscriptionListData.postValue(Resource.loading(null));
            subscriptionListData.addSource(data, items -> {
                subscriptionListData.postValue(items);
                subscriptionListData.removeSource(data);
            });
        }
    }

    public void bindSubscriptionTypeData(LiveData<Resource<List<SubscriptionHistory>>> data) {
        if (subscriptionTypeData != null) {
            subscriptionTypeData.postValue(Resource.loading(null));
            subscriptionTypeData.addSource(data, items -> {
                subscriptionTypeData.postValue(items);
                subscriptionTypeData.removeSource(data);
            });
        }
    }
}
