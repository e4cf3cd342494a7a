/*
 * Declares the Retrofit endpoints of the ringtone service: song listing and search, profile read
 * and update, subscription checks and lists, library requests, unsubscribing, payment options and
 * device token registration. Each method returns an RxJava Flowable that RingtoneRepository wraps
 * as LiveData, where failures become error resources. Paths are relative, so the base URL comes
 * from whoever builds the Retrofit instance.
 */
package app.data.ringtone;

import app.model.response.BooleanResponse;
import app.model.response.IdResponse;
import app.model.response.StringResponse;
import app.model.response.ringcategory.RingCategoryResponse;
import app.model.response.activesubscription.ActiveSubscriptionsResponse;
import app.model.response.service.ServiceItemResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.song.SongListResponse;
import app.model.response.subscription.SubscriptionListResponse;
import app.model.response.subscriptionhistory.SubscriptionHistoryResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RingtoneApi {
    /**
     * Retrofit leaves out any query parameter whose argument is null, so passing null for editorId
     * or page drops userid or page from the URL rather than sending an empty value.
     */
    @GET("serviceapi/api/ringtone/FindSongs")
    Flowable<SongListResponse> findSongs(@Query("id") Integer categoryId, @Query("userid") Integer editorId, @Query("page") Integer page);

    @GET("serviceapi/api/ringtone/FindSongsByArtiestId")
    Flowable<SongListResponse> findSongsByArtist(@Query("id") Integer artistId, @Query("userid") Integer editorId, @Query("page") Integer page);

    /**
     * The repository treats a profile body without an id as a failed lookup.
     */
    @GET("serviceapi/api/ringtone/FindProfile")
    Flowable<MsisdnInfo> getProfile(@Query("id") String id);

    /**
     * The parts arrive ready-built from the caller. RingtoneRepository.submitUserInfo fills them
     * from the Id, Name, MSISDN and Email fields, and a file as Image when one is given.
     */
    @Multipart
    @POST("serviceapi/api/ringtone/UpdateProfile")
    Flowable<IdResponse> updateProfile(@Part List<MultipartBody.Part> partList);

    @GET("serviceapi/api/ringtone/CheckSubscription")
    Flowable<BooleanResponse> checkSubscription(@Query("msisdn") String msisdn);

    @GET("serviceapi/api/ringtone/GetRingtoneGategories")
    Flowable<RingCategoryResponse> getRingtoneCategories();

    @GET("serviceapi/api/ringtone/SubTypeList")
    Flowable<SubscriptionHistoryResponse> getSubTypeList();

    @GET("serviceapi/api/ringtone/SubscriptionList")
    Flowable<SubscriptionListResponse> getSubscriptionList();

    @GET("serviceapi/api/Ringtone/Library")
    Flowable<StringResponse> getLibrary(@Query("id") Integer id, @Query("songId") Integer songId);

    @GET("serviceapi/api/ringtone/Unsub")
    Flowable<StringResponse> unsubscribe(@Query("msisdn") String msisdn);

    @GET("serviceapi/api/ringtone/search")
    Flowable<SongListResponse> searchSongs(@Query("q") String search, @Query("userid") Integer editorId, @Query("page") Integer page);

    @GET("serviceapi/api/ringtone/ListOfPayment")
    Flowable<ServiceItemResponse> getPaymentList();

    @GET("serviceapi/api/ringtone/SubscriptionListOperator")
    Flowable<ActiveSubscriptionsResponse> getSubscriptionListOperator();

    /**
     * The map becomes the request body through the converter Retrofit is set up with; its keys are
     * filled in RingtoneRepository.saveUserToken.
     */
    @POST("serviceapi/api/Ringtone/TokenSave")
    Flowable<StringResponse> saveToken(@Body Map<String, Object> tokenMap);
}
