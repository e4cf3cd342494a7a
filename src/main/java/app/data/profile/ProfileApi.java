/*
 * Declares a Retrofit GET request that fetches a profile, sending the given id as the "id" query
 * parameter.
 */
package app.data.profile;

import app.model.response.msisdn.MsisdnInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileApi {

    @GET("serviceapi/api/ringtone/FindProfile")
    Flowable<MsisdnInfo> findProfile(
            @Query("id") String id
    );
}
