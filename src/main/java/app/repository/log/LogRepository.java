/*
 * Sends log records and a number lookup to the server, and exposes each result as LiveData of
 * Resource. It uses an onErrorReturn-then-map pipeline, with Failed standing in for a failed
 * request. Log bodies are maps keyed by the server's field names. They are filled from the
 * caller's arguments, the stored user id, fixed strings and android.os.Build values. getWifiMsisdn
 * differs from the others in that every one of its branches returns success.
 */
package app.repository.log;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.model.response.StringResponse;
import app.prefs.UserPrefs;
import app.repository.Resource;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LogRepository {

    private final LogApi logApi;
    /**
     * Supplies the UserId field of each activity log.
     */
    private final UserPrefs prefs;

    public LogRepository(LogApi logApi, UserPrefs prefs) {
        this.logApi = logApi;
        this.prefs = prefs;
    }

    /**
     * Posts an activity entry. GiftName carries a fixed descriptive string with the device SDK
     * level and model appended, and GiftUrl is sent empty.
     */
    public LiveData<Resource<String>> sendLog(String type, String comment) {

        HashMap<String, Object> dataObj = new HashMap<>();
        dataObj.put("UserId", prefs.getUserId());
        dataObj.put("AppName", "BDTone");
        dataObj.put("Type", type);
        dataObj.put("Comment", comment);
        dataObj.put("Os", "Android");
        dataObj.put("GiftName", "BDTone, VERSION_NAME: 1.0.12, VERSION_CODE: 12, SDK: "
                + Build.VERSION.SDK_INT + ", DeviceId: " + Build.MODEL);
        dataObj.put("GiftUrl", "");

        return LiveDataReactiveStreams.fromPublisher(logApi.logActivity(dataObj)
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.result = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    // Any result other than Failed, in any case, is passed through as the success
                    // payload. A null result is an error.
                    if (response.result != null) {
                        if (response.result.equalsIgnoreCase("Failed")) {
                            return Resource.error("Something went wrong", null);
                        } else {
                            return Resource.success(response.result);
                        }
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Asks the server for a number string. A reply starting with 8801 is returned unchanged. Any
     * other reply, a null value or a failed request all become success carrying WiFi. For example,
     * a reply of abc yields WiFi, so observers always receive a usable string.
     */
    public LiveData<Resource<String>> getWifiMsisdn() {
        return LiveDataReactiveStreams.fromPublisher(logApi.getMsisdn()
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.results = "WiFi";
                    return response;
                })
                .map(response -> {
                    // Anything that is not a mobile number is reported as "WiFi"
                    if (response.results != null) {
                        if (response.results.startsWith("8801")){
                            return Resource.success(response.results);
                        } else {
                            return Resource.success("WiFi");
                        }
                    } else {
                        return Resource.success("WiFi");
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

    /**
     * Posts device details from android.os.Build: the model and the manufacturer, plus the product
     * joined to aid by five dashes, so product x and aid y give x-----y. The msisdn argument goes
     * in Type and the MSISDN field is sent empty.
     */
    public LiveData<Resource<String>> sendDeviceInfo(String msisdn, String aid) {

        HashMap<String, Object> dataObj = new HashMap<>();
        dataObj.put("MSISDN", "");
        dataObj.put("DeviceModel", Build.MODEL);
        dataObj.put("DeviceName", Build.PRODUCT + "-----" + aid);
        dataObj.put("DeviceManufacture", Build.MANUFACTURER);
        dataObj.put("Type", msisdn);
        dataObj.put("AppName", "BDTone, VERSION_NAME: 1.0.12, VERSION_CODE: 12, SDK: "
                + Build.VERSION.SDK_INT);

        return LiveDataReactiveStreams.fromPublisher(logApi.logData(dataObj)
                .onErrorReturn(throwable -> {
                    StringResponse response = new StringResponse();
                    response.result = "Failed";
                    return response;
                })
                .<Resource<String>>map(response -> {
                    // The mapping matches sendLog: Failed in any case or a null result is an
                    // error, and anything else is success.
                    if (response.result != null) {
                        if (response.result.equalsIgnoreCase("Failed")) {
                            return Resource.error("Something went wrong", null);
                        } else {
                            return Resource.success(response.result);
                        }
                    } else {
                        return Resource.error("Something went wrong", null);
                    }
                })
                .subscribeOn(Schedulers.io()));
    }

}
