/*
 * Tracks the signed-in session as one observable value. bindSessionData shows loading, then
 * forwards the first result of a login source. logout detaches the source still pending and sets
 * the session to not authenticated.
 */
package app.core;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;

public class SessionManager {
    private MediatorLiveData<AuthResource<MsisdnInfo>> sessionData = new MediatorLiveData<>();
    private LiveData<AuthResource<MsisdnInfo>> pendingSession;

    public void bindSessionData(LiveData<AuthResource<MsisdnInfo>> data) {
        if (sessionData != null) {
            // setValue, unlike postValue, updates right away and must run on the main thread;
            // observers see loading at once, then the source's first value.
            sessionData.setValue(AuthResource.loading(null));
            // Only the latest bound source is remembered, so logout can detach that one but not an
            // earlier source that is still pending.
            pendingSession = data;
            sessionData.addSource(data, session -> {
                sessionData.setValue(session);
                sessionData.removeSource(data);
            });
        }
    }

    public LiveData<AuthResource<MsisdnInfo>> getSessionData() {
        return sessionData;
    }

    public LiveData<AuthResource<MsisdnInfo>> getAuthState() { return getSessionData(); }

    public void logout() {
        Log.d("SessionManager", "logout");
        // A bind still pending is dropped, so its later session does not replace this
        // notAuthenticated value.
        if (pendingSession != null) sessionData.removeSource(pendingSession);
        sessionData.setValue(AuthResource.notAuthenticated());
    }
}
