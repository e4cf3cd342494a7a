package app.core;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;

public class SessionManager {
    private MediatorLiveData<AuthResource<MsisdnInfo>> sessionData = new MediatorLiveData<>();

    public void bindSessionData(LiveData<AuthResource<MsisdnInfo>> data) {
        if (sessionData != null) {
            // Follows the same one-shot pattern as ContentViewModel's bind methods.
            sessionData.setValue(AuthResource.loading(null));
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

    public LiveData<AuthResource<MsisdnInfo>> getAuthData() { return getSessionData(); }

    public void bindAuthData(LiveData<AuthResource<MsisdnInfo>> data) { bindSessionData(data); }

    public void logout() {
        Log.d("SessionManager", "logout");
        // No pending source is removed here, so a bind whose source emits later replaces this
        // notAuthenticated value.
        sessionData.setValue(AuthResource.notAuthenticated());
    }
}
