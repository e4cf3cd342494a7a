/*
 * Wraps the profile and one-time-code calls in LiveData. Each request runs on the IO scheduler and
 * starts only once the LiveData gains an active observer. Failures are folded into a marker
 * response by onErrorReturn and then mapped to an error state, so observers receive a value rather
 * than a stream error. getProfile reports through AuthResource; the other methods use Resource.
 * The hash given at construction goes into every code request.
 */
package app.repository.profile;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.model.response.IdResponse;
import app.model.response.StringResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.repository.AuthResource;
import app.repository.Resource;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;

public class ProfileRepository {

    private ProfileApi api;
    /**
     * Sent as hashString with each requestOtp call and fixed for the life of the repository.
     */
    private String hash;

    public ProfileRepository(ProfileApi api, String hash) {
        this.api = api;
        this.hash = hash;
    }

    /**
     * A non-null id other than -100 yields authenticated with the whole profile. A null id or the
     * fallback marker yields an error with no data; this method does not produce notAuthenticated.
     */
    public LiveData<AuthResource<MsisdnInfo>> getProfile(String userId) {
        return LiveDataReactiveStreams.fromPublisher(api.findProfile(userId)
                .onErrorReturn(throwable -> {
                    // -100 marks a failed request
                    MsisdnInfo response = new MsisdnInfo();
                    response.id = -100;
                    return response;
                })
                .<AuthResource<MsisdnInfo>>map(response -> {
                    if (response.id != null) {
                        if (response.id == -100) {
                            return AuthResource.error("Something went wrong", null);
                        } else {
                            return AuthResource.authenticated(response);
                        }
                    } else {
                        return AuthResource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));

    }

    /**
     * Posts the number, a fixed service name and the stored hash. On success the whole
     * StringResponse is returned.
     */
    public LiveData<Resource<StringResponse>> requestOtp(String mobileNumber) {
        HashMap<String, Object> dataObj = new HashMap<>();
        dataObj.put("MSISDN", mobileNumber);
        dataObj.put("ServiceName", "BDTune");
        dataObj.put("hashString", hash);

        return LiveDataReactiveStreams.fromPublisher(api.sendOtp(dataObj)
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.result = "Failed";
                    return response;
                })
                .<Resource<StringResponse>>map(response -> {

                    // Only "Success" in any case succeeds. A failed request sets "Failed" and
                    // lands in the error branch, as does a missing result.
                    if ("Success".equalsIgnoreCase(response.result)) {
                        return Resource.success(response);
                    } else {
                        return Resource.error("Something went wrong", null);
                    }

                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Builds a multipart form with Id, Name, MSISDN and Email text parts. It adds an Image part
     * only when a file is given, and it passes the parts list because the API method takes parts
     * rather than a body.
     */
    public LiveData<Resource<IdResponse>> submitUserInfo(String userId, String name, String mobile,
                                                         String email, File image) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("Id", userId);
        builder.addFormDataPart("Name", name);
        builder.addFormDataPart("MSISDN", mobile);
        builder.addFormDataPart("Email", email);
        if (image != null) {
            // The file part uses a wildcard image media type and the file's own name. OkHttp reads
            // the file when the request body is written.
            builder.addFormDataPart("Image", image.getName(), RequestBody.create(MediaType.parse("image/*"), image));
        }

        MultipartBody multipartBody = builder.build();
        return LiveDataReactiveStreams.fromPublisher(api.updateProfile(multipartBody.parts())
                .onErrorReturn(throwable -> {
                    Log.d("LoginRepository", "submitUserInfo: " + throwable.getMessage());
                    IdResponse response = new IdResponse();
                    response.identifier = -100;
                    return response;
                })
                .<Resource<IdResponse>>map(response -> {
                    if (response == null) {
                        return Resource.error("Something went wrong", null);
                    } else {
                        // The fallback sets identifier to -100, so a failed request and a server
                        // reply with that identifier both end as errors.
                        if (response.identifier == -100) {
                            return Resource.error("Something went wrong", null);
                        } else {
                            return Resource.success(response);
                        }
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    public LiveData<Resource<StringResponse>> verifyOtp(String mobileNumber, String otp) {
        return LiveDataReactiveStreams.fromPublisher(api.verifyOtp(mobileNumber, otp)
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.result = "Failed";
                    return response;
                })
                .<Resource<StringResponse>>map(response -> {
                    if (response.result != null) {
                        if (response.result.equalsIgnoreCase("Success")) {
                            return Resource.success(response);
                        } else {
                            // A numeric result is also accepted as a successful verification
                            try {
                                // The parsed value is discarded; only whether parsing succeeds
                                // matters. For example, 1234 and -5 pass. Failed, 12a, an empty
                                // string and 9999999999, which overflows int, all throw and become
                                // errors.
                                Integer.parseInt(response.result);
                                return Resource.success(response);
                            } catch (Exception e) {
                                return Resource.error("Something went wrong", null);
                            }
                        }
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

}
