/*
 * Sends activity and conversion logs through LogRepository and writes each status update of the
 * returned LiveData to logcat under one tag. Each call starts its own request and registers its
 * own observer with observeForever. That observer has no lifecycle owner, so updates arrive
 * whatever state any screen is in.
 */
package app.logging;

import android.util.Log;

import app.repository.log.LogRepository;

public class LogController {

    private final LogRepository repository;

    public LogController(LogRepository repository) {
        this.repository = repository;
    }

    public void logActivity(String category, String action) {
        // A null update is skipped, and a status outside the three cases returns before logging,
        // so only loading, success and error lines are written.
        repository.sendLog(category, action).observeForever(result -> {
            if (result != null) {
                String message = "putActivityLog: ";
                switch (result.status) {
                    case LOADING:
                        message += "Loading";
                        break;
                    case SUCCESS:
                        message += result.data;
                        break;
                    case ERROR:
                        message += result.message;
                        break;
                    default:
                        return;
                }
                Log.d("Log_Controller", message);
            }
        });
    }

    public void logConversion(String type, String product) {
        // Written before the request starts, so the product appears in logcat even if no update
        // follows.
        Log.d("Log_Controller", "putConversionLog: " + product);
        repository.sendDeviceInfo(type, product)
                .observeForever(result -> {
                    if (result != null) {
                        String message = "putConversionLog: ";
                        switch (result.status) {
                            case LOADING:
                                message += "Loading";
                                break;
                            case SUCCESS:
                                message += result.data;
                                break;
                            case ERROR:
                                message += result.message;
                                break;
                            default:
                                return;
                        }
                        Log.d("Log_Controller", message);
                    }
                });
    }

    /**
     * Events take the same path as conversions, with the same repository call and the same log
     * prefix.
     */
    public void logEvent(String type, String product) { logConversion(type, product); }

}
