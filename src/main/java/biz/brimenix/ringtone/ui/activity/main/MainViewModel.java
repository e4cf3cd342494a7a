/*
 * Holds the main screen's requests to the ringtone repository and exposes their results as
 * LiveData. At construction it binds five repository streams into the content view model. Later
 * calls bind new streams for categories, the session profile or a subscription check in the same
 * way. Library, token, login and unsubscribe requests each use their own MediatorLiveData: the
 * call posts a loading value, attaches the repository source, forwards that source's first value
 * and then detaches it. Observers read these mediators through the package-level getters.
 */
package biz.brimenix.ringtone.ui.activity.main;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.core.ContentViewModel;
import app.core.SessionManager;
import app.repository.Resource;
import app.data.ringtone.RingtoneRepository;
import app.model.response.IdResponse;
import app.model.response.activesubscription.ActiveSubscription;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.song.Song;
import app.model.response.subscription.Subscription;
import app.model.response.subscriptionhistory.SubscriptionHistory;
import app.model.type.RingtoneType;

public class MainViewModel extends ViewModel {

    private final RingtoneRepository repository;
    private final SessionManager authController;
    /**
     * Receives repository streams through its bind methods; this class keeps no copy of their
     * values.
     */
    private final ContentViewModel preferences;

    /**
     * Each mediator below carries a loading value and then the first value of each request started
     * on it; overlapping requests each attach their own source.
     */
    private MediatorLiveData<Resource<IdResponse>> loginLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<String>> libraryLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<String>> tokenLiveData = new MediatorLiveData<>();
    private MediatorLiveData<Resource<Boolean>> unsubscribeLiveData = new MediatorLiveData<>();


    Song previewItem;
    RingtoneType ringtoneType;
    MsisdnInfo authSession;
    Subscription songSource;

    ActiveSubscription searchSource;
    SubscriptionHistory playlistSource;

    public MainViewModel(RingtoneRepository repository, SessionManager authController, ContentViewModel preferences) {
        this.repository = repository;
        this.authController = authController;
        this.preferences = preferences;

        // The five streams are bound here, before any caller can reach the view model.
        syncPreferences();
    }

    /**
     * Called only from the constructor. refreshCategories repeats just the first binding.
     */
    private void syncPreferences() {
        preferences.bindRingtoneCategoryData(repository.getRingtoneCategories());
        preferences.bindSubscriptionListData(repository.getActiveSubscriptions());
        preferences.bindOperatorSubscriptionData(repository.getOperatorSubscriptions());
        preferences.bindSubscriptionTypeData(repository.getSubTypes());
        preferences.bindPaymentListData(repository.getPaymentList());
    }

    /**
     * The mediator observes the source only while it has an active observer of its own, so the
     * result arrives once the screen watches getLibraryLiveData. The source is removed inside its
     * own callback, so a second emission from the same request is never forwarded.
     */
    void addToLibrary(Integer userId, Integer songId) {
        libraryLiveData.postValue(Resource.loading(null));
        final LiveData<Resource<String>> source = repository.getLibrary(userId,songId);

        libraryLiveData.addSource(source, data -> {
            libraryLiveData.postValue(data);
            libraryLiveData.removeSource(source);
        });
    }

    /**
     * Logs the id, then hands the repository's profile stream for that id to the session manager.
     */
    void authenticateWithId(String id) {
        Log.d("MainViewModel","authWithId: "+id);
        authController.bindSessionData(repository.getProfile(id));
    }

    /**
     * The setting string goes to checkSubscription, and the resulting stream is bound as the
     * loading data of the content view model.
     */
    void storeSetting(String setting) {
        preferences.bindLoadingData(repository.checkSubscription(setting));
    }

    LiveData<Resource<String>> getLibraryLiveData() {
        return libraryLiveData;
    }

    /**
     * Binds a fresh category request in place of the earlier one; HomeFragment calls this when
     * category loading reports an error.
     */
    public void refreshCategories() {
        preferences.bindRingtoneCategoryData(repository.getRingtoneCategories());
    }

    LiveData<Resource<String>> getTokenLiveData() {
        return tokenLiveData;
    }

    LiveData<Resource<Boolean>> getUnsubscribeLiveData() {
        return unsubscribeLiveData;
    }

    /**
     * The same one-shot pattern as addToLibrary: loading first, then only the first result of the
     * token save.
     */
    void saveUserToken(Integer userId, String firebaseToken, String androidId) {
        tokenLiveData.postValue(Resource.loading(null));
        final LiveData<Resource<String>> source = repository.saveUserToken(userId,firebaseToken,androidId);

        tokenLiveData.addSource(source, data -> {
            tokenLiveData.postValue(data);
            tokenLiveData.removeSource(source);
        });
    }

    /**
     * The msisdn is the third argument; the other arguments are fixed for every login. This is the
     * same one-shot pattern: loading first, then the first result.
     */
    void loginWithMsisdn(String msisdn) {
        loginLiveData.postValue(Resource.loading(null));
        final LiveData<Resource<IdResponse>> source = repository.submitUserInfo("0","",msisdn,"",null);

        loginLiveData.addSource(source, data -> {
            loginLiveData.postValue(data);
            loginLiveData.removeSource(source);
        });
    }

    LiveData<Resource<IdResponse>> getLoginLiveData() {
        return loginLiveData;
    }

    /**
     * Same one-shot pattern: a loading value, then the first result of the unsubscribe request for
     * this msisdn.
     */
    void unsubscribe(String msisdn) {
        unsubscribeLiveData.postValue(Resource.loading(null));
        final LiveData<Resource<Boolean>> source = repository.unsubscribe(msisdn);

        unsubscribeLiveData.addSource(source, data -> {
            unsubscribeLiveData.postValue(data);
            unsubscribeLiveData.removeSource(source);
        });
    }
}
