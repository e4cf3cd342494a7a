/*
 * Wraps the profile request in LiveData of AuthResource. The Retrofit Flowable is subscribed on
 * the io scheduler. Any error is replaced by a sentinel profile. Each emitted profile is then
 * mapped to either an authSuccess or an authError resource that observers receive.
 */
package app.data.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;

import io.reactivex.schedulers.Schedulers;

public class ProfileRepository {

    private final ProfileApi api;

    public ProfileRepository(ProfileApi api) {
        this.api = api;
    }

    public LiveData<AuthResource<MsisdnInfo>> loadProfile(String id) {
        // LiveDataReactiveStreams subscribes only while the returned LiveData has an active
        // observer. The request therefore starts when something observes the result, not when this
        // method returns.
        return LiveDataReactiveStreams.fromPublisher(
                api.findProfile(id)
                        // a failed request becomes a profile whose id is -100
                        .onErrorReturn(error -> {
                            MsisdnInfo profile = new MsisdnInfo();
                            profile.id = -100;
                            return profile;
                        })
                        .<AuthResource<MsisdnInfo>>map(profile -> {
                            // A null id and the -100 sentinel both give the same error resource
                            // with null data. Any other id, for example 42, gives authSuccess
                            // carrying the profile.
                            if (profile.id != null) {

                                if (profile.id == -100) {
                                    return AuthResource.authError("Something went wrong", null);
                                } else {
                                    return AuthResource.authSuccess(profile);
                                }
                            } else {
                                return AuthResource.authError("Something went wrong", null);
                            }
                        })
                        .subscribeOn(Schedulers.io())
        );
    }
}
