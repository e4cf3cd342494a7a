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
            sessionData.n(AuthResource.loading(null));
            sessionData.addSource(data, session -> {
                sessionData.n(session);
                sessionData.removeSource(data);
            });
        }
    }

    public LiveData<AuthResource<MsisdnInfo>> getSessionData() {
        return sessionData;
    }

    public void logout() {
        Log.d("SessionManager", "logout");
        // No pending source is removed here, so a bind whose source emits later replaces this
        // notAuthenticated value.
        sessionData.n(AuthResource.notAuthenticated());
    }
}
