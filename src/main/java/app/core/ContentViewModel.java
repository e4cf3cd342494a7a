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
    /**
     * The page counter is public and starts at 0; nothing in this class changes it.
     */
    public Integer currentPage = 0;
    private MediatorLiveData<Resource<String>> messageData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<List<RingCategory>>> libraryData;
    private MediatorLiveData<Resource<Boolean>> loadingData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<List<ServiceItem>>> subscriptionData;
    private MediatorLiveData<Resource<String>> statusData;
    private MediatorLiveData<Resource<List<Subscription>>> categoryData;
    private MediatorLiveData<Resource<List<ActiveSubscription>>> songData;
    private MediatorLiveData<Resource<List<SubscriptionHistory>>> artistData;

    public ContentViewModel() {
        // Created and never kept
        new MediatorLiveData<>();
        // messageData and loadingData are created at their declarations, and the other six here.
        // None of the fields is reassigned after that.
        statusData = new MediatorLiveData<>();
        categoryData = new MediatorLiveData<>();
        songData = new MediatorLiveData<>();
        artistData = new MediatorLiveData<>();
        libraryData = new MediatorLiveData<>();
        subscriptionData = new MediatorLiveData<>();
    }

    public LiveData<Resource<List<RingCategory>>> getLibraryData() {
        return libraryData;
    }

    public LiveData<Resource<Boolean>> getLoadingData() {
        return loadingData;
    }

    public LiveData<Resource<List<ServiceItem>>> getSubscriptionData() {
        return subscriptionData;
    }

    public LiveData<Resource<String>> getMessageData() {
        return messageData;
    }

    public LiveData<Resource<String>> getStatusData() {
        return statusData;
    }

    public LiveData<Resource<String>> getSearchQuery() { return getStatusData(); }

    public void setSearchQuery(LiveData<Resource<String>> data) { bindStatusData(data); }

    public LiveData<Resource<List<ActiveSubscription>>> getSongData() {
        return songData;
    }

    public LiveData<Resource<List<Subscription>>> getCategoryData() {
        return categoryData;
    }

    public LiveData<Resource<List<SubscriptionHistory>>> getArtistData() {
        return artistData;
    }

    public void bindMessageData(LiveData<Resource<String>> data) {
        if (messageData != null) {
            messageData.postValue(Resource.loading(null));
            // Removing the source after its first value makes each bind one-shot, so a later bind
            // can attach a new source. Binding the same LiveData again before it emits adds it
            // with a different observer, which MediatorLiveData rejects with an exception.
            messageData.addSource(data, items -> {
                messageData.postValue(items);
                messageData.removeSource(data);
            });
        }
    }

    public void bindLibraryData(LiveData<Resource<List<RingCategory>>> data) {
        if (libraryData != null) {
            // The current list is cleared in place before loading starts, so any holder of that
            // same list sees it empty from here on.
            if (libraryData.getValue() != null && libraryData.getValue().data != null) {
                libraryData.getValue().data.clear();
            }
            libraryData.postValue(Resource.loading(null));
            libraryData.addSource(data, items -> {
                libraryData.postValue(items);
                libraryData.removeSource(data);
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

    public void bindSubscriptionData(LiveData<Resource<List<ServiceItem>>> data) {
        if (subscriptionData != null) {
            subscriptionData.postValue(Resource.loading(null));
            subscriptionData.addSource(data, items -> {
                subscriptionData.postValue(items);
                subscriptionData.removeSource(data);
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

    public void bindSongData(LiveData<Resource<List<ActiveSubscription>>> data) {
        if (songData != null) {
            songData.postValue(Resource.loading(null));
            songData.addSource(data, items -> {
                songData.postValue(items);
                songData.removeSource(data);
            });
        }
    }

    public void bindCategoryData(LiveData<Resource<List<Subscription>>> data) {
        if (categoryData != null) {
            categoryData.postValue(Resource.loading(null));
            categoryData.addSource(data, items -> {
                categoryData.postValue(items);
                categoryData.removeSource(data);
            });
        }
    }

    public void bindArtistData(LiveData<Resource<List<SubscriptionHistory>>> data) {
        if (artistData != null) {
            artistData.postValue(Resource.loading(null));
            artistData.addSource(data, items -> {
                artistData.postValue(items);
                artistData.removeSource(data);
            });
        }
    }
}
