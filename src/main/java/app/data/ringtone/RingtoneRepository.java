/*
 * Wraps each RingtoneApi call as LiveData of a Resource, or an AuthResource for the profile, so
 * the UI observes one result per request. Every chain keeps the same order: onErrorReturn swaps
 * any upstream error for a sentinel response, map turns that response into success or error, and
 * subscribeOn moves the request onto the IO scheduler. The sentinels are a null list, a null
 * boolean, the string Failed or the id -100. map treats each of them, and the same shape sent by
 * the server, as an error. The repository holds no state besides the API.
 */
package app.data.ringtone;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import app.model.response.BooleanResponse;
import app.model.response.IdResponse;
import app.model.response.StringResponse;
import app.model.response.ringcategory.RingCategory;
import app.model.response.ringcategory.RingCategoryResponse;
import app.model.response.activesubscription.ActiveSubscription;
import app.model.response.activesubscription.ActiveSubscriptionsResponse;
import app.model.response.service.ServiceItem;
import app.model.response.service.ServiceItemResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.song.Song;
import app.model.response.song.SongListResponse;
import app.model.response.subscription.Subscription;
import app.model.response.subscription.SubscriptionListResponse;
import app.model.response.subscriptionhistory.SubscriptionHistory;
import app.model.response.subscriptionhistory.SubscriptionHistoryResponse;
import app.repository.AuthResource;
import app.repository.Resource;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingtoneRepository {
    private static final String TAG = "MainRepository";

    private final RingtoneApi api;

    /**
     * Nothing is requested here. Each method starts its call only when the LiveData it returns
     * gets an active observer. LiveDataReactiveStreams cancels the subscription when the observer
     * goes inactive, so a request can run again once the observer returns.
     */
    public RingtoneRepository(RingtoneApi api) {
        new MutableLiveData<>();
        this.api = api;
    }

    public LiveData<AuthResource<MsisdnInfo>> getProfile(String id) {
        // onErrorReturn must come before map, since LiveDataReactiveStreams rethrows an error that
        // reaches it on the main thread; every chain here turns failures into a value instead.
        return LiveDataReactiveStreams.fromPublisher(api.getProfile(id).onErrorReturn(e -> {
            // -100 marks a failed request
            MsisdnInfo msisdnInfo = new MsisdnInfo();
            msisdnInfo.id = -100;
            return msisdnInfo;
        }).<AuthResource<MsisdnInfo>>map(msisdnInfo -> {
            // A profile is accepted only with a non-null id other than -100. For example, an id of
            // 42 yields authenticated, while a body with no id, or the fallback from
            // onErrorReturn, yields an error with no data.
            if (msisdnInfo.id != null) {
                if (msisdnInfo.id == -100) {
                    return AuthResource.error("Something went wrong", null);
                } else {
                    return AuthResource.authenticated(msisdnInfo);
                }
            } else {
                return AuthResource.error("Something went wrong", null);
            }
        }).subscribeOn(Schedulers.io()));

    }

    /**
     * Keeps only subscriptions whose status is non-zero; for statuses 1, 0 and 2 the result holds
     * the first and third entries. An empty list, or one where every status is 0, still gives
     * success with an empty list, whereas a missing list or any request error gives an error.
     */
    public LiveData<Resource<List<Subscription>>> getActiveSubscriptions() {
        return LiveDataReactiveStreams.fromPublisher(api.getSubscriptionList().onErrorReturn(e -> {
            SubscriptionListResponse subscriptionListResponse = new SubscriptionListResponse();
            subscriptionListResponse.subscriptions = null;
            return subscriptionListResponse;
        }).<Resource<List<Subscription>>>map(responseBody -> {
            List<Subscription> subscriptions = new ArrayList<>();
            if (responseBody.subscriptions != null) {
                for (Subscription subscription : responseBody.subscriptions) {
                    if (subscription.status != 0) {
                        subscriptions.add(subscription);
                    }
                }
                return Resource.success(subscriptions);
            } else {
                return Resource.error("Something went wrong.", null);
            }

        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Same filtering and empty handling as getActiveSubscriptions, applied to the operator list
     * and its ActiveSubscription items.
     */
    public LiveData<Resource<List<ActiveSubscription>>> getOperatorSubscriptions() {
        return LiveDataReactiveStreams.fromPublisher(api.getSubscriptionListOperator().onErrorReturn(e -> {
            ActiveSubscriptionsResponse subscriptionListResponse = new ActiveSubscriptionsResponse();
            subscriptionListResponse.subscriptions = null;
            return subscriptionListResponse;
        }).<Resource<List<ActiveSubscription>>>map(responseBody -> {
            List<ActiveSubscription> subscriptions = new ArrayList<>();
            if (responseBody.subscriptions != null) {
                for (ActiveSubscription subscription : responseBody.subscriptions) {
                    if (subscription.status != 0) {
                        subscriptions.add(subscription);
                    }
                }
                return Resource.success(subscriptions);
            } else {
                return Resource.error("Something went wrong.", null);
            }

        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Reads the SubTypeList endpoint and keeps entries with non-zero status, with the same empty
     * and error handling as getActiveSubscriptions.
     */
    public LiveData<Resource<List<SubscriptionHistory>>> getSubTypes() {
        return LiveDataReactiveStreams.fromPublisher(api.getSubTypeList().onErrorReturn(e -> {
            SubscriptionHistoryResponse subscriptionHistoryResponse = new SubscriptionHistoryResponse();
            subscriptionHistoryResponse.subscriptions = null;
            return subscriptionHistoryResponse;
        }).<Resource<List<SubscriptionHistory>>>map(responseBody -> {
            List<SubscriptionHistory> subscriptions = new ArrayList<>();
            if (responseBody.subscriptions != null) {
                for (SubscriptionHistory subscription : responseBody.subscriptions) {
                    if (subscription.status != 0) {
                        subscriptions.add(subscription);
                    }
                }

                return Resource.success(subscriptions);
            } else {
                return Resource.error("Something went wrong.", null);
            }

        }).subscribeOn(Schedulers.io()));
    }


    /**
     * Unlike the subscription lists, payment items pass through unfiltered; an empty list is still
     * a success.
     */
    public LiveData<Resource<List<ServiceItem>>> getPaymentList() {
        return LiveDataReactiveStreams.fromPublisher(api.getPaymentList().onErrorReturn(e -> {
            ServiceItemResponse serviceItem = new ServiceItemResponse();
            serviceItem.items = null;
            return serviceItem;
        }).<Resource<List<ServiceItem>>>map(items -> {
            if (items.items != null) {
                return Resource.success(items.items);
            } else {
                return Resource.error("Something went wrong", null);
            }
        }).subscribeOn(Schedulers.io()));
    }

    /**
     * A null songs list, from a failed request or a body without songs, is an error. An empty
     * list, such as one for a page with no songs, is a success with no items.
     */
    public LiveData<Resource<List<Song>>> findSongs(Integer categoryId, Integer editorId, Integer page) {
        return LiveDataReactiveStreams.fromPublisher(api.findSongs(categoryId, editorId, page)
                .onErrorReturn(error -> {
                    SongListResponse songListResponse = new SongListResponse();
                    songListResponse.songs = null;
                    return songListResponse;
                })
                .<Resource<List<Song>>>map(songListResponse -> {
                    if (songListResponse.songs != null)
                        return Resource.success(songListResponse.songs);
                    else
                        return Resource.error("Something went wrong", null);
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Mirrors findSongs, but the id query holds an artist id.
     */
    public LiveData<Resource<List<Song>>> findSongsByArtist(Integer artistId, Integer editorId, Integer page) {
        return LiveDataReactiveStreams.fromPublisher(api.findSongsByArtist(artistId, editorId, page)
                .onErrorReturn(error -> {
                    SongListResponse songListResponse = new SongListResponse();
                    songListResponse.songs = null;
                    return songListResponse;
                })
                .<Resource<List<Song>>>map(songListResponse -> {
                    if (songListResponse.songs != null)
                        return Resource.success(songListResponse.songs);
                    else
                        return Resource.error("Something went wrong", null);
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Categories are passed through as the server sends them; only a null list becomes an error.
     */
    public LiveData<Resource<List<RingCategory>>> getRingtoneCategories() {
        return LiveDataReactiveStreams.fromPublisher(api.getRingtoneCategories()
                .onErrorReturn(e -> {
                    RingCategoryResponse response = new RingCategoryResponse();
                    response.ringCategories = null;
                    return response;
                })
                .<Resource<List<RingCategory>>>map(ringCategoryResponse -> {
                    if (ringCategoryResponse.ringCategories != null) {
                            return Resource.success(ringCategoryResponse.ringCategories);
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Both true and false are successes, so false is the server's answer and not a failure. Failed
     * with null data means the check itself did not complete.
     */
    public LiveData<Resource<Boolean>> checkSubscription(String msisdn) {
        return LiveDataReactiveStreams.fromPublisher(api.checkSubscription(msisdn)
                .onErrorReturn(e -> {
                    // The failure is logged before it is replaced, because the sentinel response
                    // carries nothing of the original exception.
                    Log.d(TAG, "checkSubscription: " + e.getLocalizedMessage());
                    BooleanResponse response = new BooleanResponse();
                    response.result = null;
                    return response;
                })
                .<Resource<Boolean>>map(r -> {
                    if (r.result != null) {
                        Log.d(TAG, "checkSubscription: " + r.result);
                        return Resource.success(r.result);
                    } else {
                        return Resource.error("Failed", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Succeeds only when the result equals Success ignoring case, so SUCCESS passes while any
     * other text, including the Failed set on error, yields an error; the success carries the
     * server's own string.
     */
    public LiveData<Resource<String>> getLibrary(Integer id, Integer songId) {
        return LiveDataReactiveStreams.fromPublisher(api.getLibrary(id, songId)
                .onErrorReturn(error -> {
                    StringResponse stringResponse = new StringResponse();
                    stringResponse.result = "Failed";
                    return stringResponse;
                })
                .<Resource<String>>map(e -> {
                    if (e.result != null) {
                        if (e.result.equalsIgnoreCase("Success"))
                            return Resource.success(e.result);
                        else
                            return Resource.error("Something went wrong", null);
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * The id argument is sent as the msisdn query. Only a result of success, in any letter case,
     * maps to success(true); no path yields false, so observers see either true or an error.
     */
    public LiveData<Resource<Boolean>> unsubscribe(String id) {
        return LiveDataReactiveStreams.fromPublisher(api.unsubscribe(id)
                .onErrorReturn(error -> {
                    StringResponse stringResponse = new StringResponse();
                    stringResponse.result = "Failed";
                    return stringResponse;
                })
                .<Resource<Boolean>>map(e -> {
                    if (e.result != null) {
                        if (e.result.equalsIgnoreCase("success"))
                            return Resource.success(true);
                        else
                            return Resource.error("Something went wrong.", null);
                    } else {
                        return Resource.error("Something went wrong.", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    public LiveData<Resource<IdResponse>> submitUserInfo(String userId, String name, String msisdn, String mail, File file) {
        // The parts are assembled on the calling thread before any subscription, and only their
        // list is passed on. Retrofit's @Multipart builds the outgoing body around them, keeping
        // the form field name each part carries.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("Id", userId);
        builder.addFormDataPart("Name", name);
        builder.addFormDataPart("MSISDN", msisdn);
        builder.addFormDataPart("Email", mail);
        if (file != null) {
            // The image part uses the file's own name and a generic image type. OkHttp reads the
            // file only when the request body is written on the IO thread, so the file must still
            // exist when the request runs.
            builder.addFormDataPart("Image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }

        MultipartBody requestBody = builder.build();

        return LiveDataReactiveStreams.fromPublisher(api.updateProfile(requestBody.parts())
                .onErrorReturn(e -> {
                    // Logged here because the -100 sentinel keeps no trace of the exception.
                    Log.d(TAG, "submitUserInfo: " + e.getMessage());
                    // -100 marks a failed request
                    IdResponse resData = new IdResponse();
                    resData.identifier = -100;
                    return resData;
                })
                .<Resource<IdResponse>>map(response -> {
                    if (response != null) {
                        // Any identifier other than -100 counts as success, and the whole
                        // IdResponse is returned so callers can read the id from it.
                        if (response.identifier == -100) {
                            return Resource.error("Something went wrong", null);
                        } else
                            return Resource.success(response);
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Sends the token under the fixed keys UserID, Token, DeviceId and DeviceType, the last always
     * Android. As in getLibrary, only a Success result, ignoring case, is a success.
     */
    public LiveData<Resource<String>> saveUserToken(Integer userID, String token, String deviceId) {
        Map<String, Object> data = new HashMap<>();
        data.put("UserID", userID);
        data.put("Token", token);
        data.put("DeviceId", deviceId);
        data.put("DeviceType", "Android");

        return LiveDataReactiveStreams.fromPublisher(api.saveToken(data)
                .onErrorReturn(e -> {
                    StringResponse stringResponse = new StringResponse();
                    stringResponse.result = "Failed";
                    return stringResponse;
                })
                .<Resource<String>>map(response -> {
                    if (response.result != null) {
                        if (response.result.equalsIgnoreCase("Success"))
                            return Resource.success(response.result);
                        else
                            return Resource.error("Something went wrong", null);
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Same handling as findSongs; the search text goes in the q query parameter.
     */
    public LiveData<Resource<List<Song>>> searchSongs(String search, Integer editorId, Integer page) {
        return LiveDataReactiveStreams.fromPublisher(api.searchSongs(search, editorId, page)
                .onErrorReturn(e -> {
                    SongListResponse songListResponse = new SongListResponse();
                    songListResponse.songs = null;
                    return songListResponse;
                })
                .<Resource<List<Song>>>map(response -> {
                    if (response.songs != null) {
                        return Resource.success(response.songs);
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }
}
