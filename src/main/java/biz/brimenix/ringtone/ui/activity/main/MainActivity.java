/*
 * Hosts the navigation drawer and the flow that turns a chosen song into a ringtone, contact,
 * notification or alarm tone. A choice arrives through ringtoneSelectionListener, which stores the
 * song and tone type on the view model. It then either asks for permissions and downloads, or
 * opens the subscription type dialog. When the download succeeds, downloadListener applies the
 * tone through handleSelectedButton; contact tones finish in onActivityResult once a contact is
 * picked. observeState wires the auth, subscription, unsubscribe, login, library and token
 * LiveData to header, menu and flag updates, and the isSubscribed flag they set decides whether a
 * choice skips the purchase dialogs.
 */
package biz.brimenix.ringtone.ui.activity.main;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.bkash.BkashActivity;
import biz.brimenix.ringtone.ui.activity.login.LoginActivity;
import biz.brimenix.ringtone.ui.activity.main.fragments.ringtoneList.listener.RingtoneSelectionListener;
import biz.brimenix.ringtone.ui.activity.robi.RobiActivity;

import app.databinding.ActivityMainBinding;
import app.databinding.NavHeaderBinding;
import app.ui.listener.PermissionCallback;
import app.ui.listener.OnActionListener;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.ringcategory.RingCategory;
import app.model.response.song.Song;
import app.repository.Resource;
import app.model.type.ProductType;
import app.model.type.RingtoneType;
import app.ui.base.BaseActivity;
import app.ui.dialog.LogoutDialog;
import app.ui.dialog.PaymentDialog;
import app.ui.dialog.ReferDialog;
import app.ui.dialog.SetRingtoneDialog;
import app.ui.dialog.SubscriptionDialog;
import app.ui.dialog.SubscriptionOperatorDialog;
import app.ui.dialog.SubscriptionTypeDialog;
import app.ui.dialog.UnsubscribeDialog;
import app.util.PermissionHelper;
import app.util.RingtoneSetter;
import app.download.DownloadListener;
import app.download.DownloadTask;
import app.prefs.TokenPrefs;
import app.prefs.UserPrefs;
import app.storage.StoragePaths;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The binding, view model, authViewModel, subscriptionViewModel, loadingDialog, appConfig and the
 * isAuthenticated and isSubscribed flags used below are inherited, since none is declared here.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in setupNavigation; drawer items and search submits navigate through it, so it must be
     * set before either can fire.
     */
    public NavController navigator;
    /**
     * Every key in these preferences is cleared when the user confirms logout.
     */
    SharedPreferences sharedPreferences;

    /**
     * Supplies the Firebase token sent by saveUserToken whenever the auth state becomes
     * AUTHENTICATED with data or NOT_AUTHENTICATED.
     */
    TokenPrefs tokenPrefs;

    /**
     * Holds the user id written on authentication, the msisdn flag checked before a phone-number
     * login and the AppsFlyer status that lets the login event go out once.
     */
    UserPrefs userPrefs;

    AppsFlyerLib appsFlyer;
    /**
     * Passed to each new DownloadTask so it knows where to write the file.
     */
    StoragePaths storagePaths;
    /**
     * Decides whether contacts, storage and write-settings access are already granted, and asks
     * for them when they are not.
     */
    PermissionHelper permissionHelper;

    RingtoneSetter ringtoneSetter;

    /**
     * Bound in onCreate before any observer or the login button uses it; setHeaderInfo(null) shows
     * the signed-out header.
     */
    private NavHeaderBinding navHeaderBinding;

    private DownloadTask downloadTask;
    private SetRingtoneDialog setRingtoneDialog;
    private SubscriptionDialog subscriptionDialog;
    private SubscriptionOperatorDialog subscriptionOperatorDialog;

    private SubscriptionTypeDialog subscriptionTypeDialog;
    private PaymentDialog paymentDialog;
    private ReferDialog referDialog;
    private LogoutDialog logoutDialog;
    private UnsubscribeDialog unsubscribeDialog;

    /**
     * The artist, song and recent menu items each make a new one before navigating, so the back
     * stack's arguments keep the category each list was opened with.
     */
    RingCategory ringCategory = new RingCategory();
    /**
     * One Bundle is reused for every category navigation, and its "Category" key is overwritten by
     * each artist, song or recent click.
     */
    Bundle categoryArgs = new Bundle();

    /**
     * Starts false to match setupNavigation hiding the category group; each nav_category click
     * flips it.
     */
    private boolean categoryGroupVisible = false;

    /**
     * onPrepare shows the loading dialog and onDownloadSuccess or onDownloadFailure dismisses it.
     * Success applies the item through handleSelectedButton, which reads the previewItem and
     * ringtoneType stored when the item was chosen.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart() {
            Log.d("MainActivity", "Download Start");

        }

        @Override
        public void onDownloadFailure() {
            Log.d("MainActivity", "Download Error");
            // Only closes the dialog opened in onPrepare; no tone is applied.
            loadingDialog.dismissDialog();
        }

        @Override
        public void onDownloadProgress(int progress) {
            Log.d("MainActivity", "Downloading: " + progress);
        }

        @Override
        public void onDownloadSuccess(Song playlist) {
            Log.d("MainActivity", playlist.songName + " Finish Download");
            // The tone is applied before the dialog closes; for CONTACT this step only opens the
            // contact picker.
            handleSelectedButton();
            loadingDialog.dismissDialog();
        }

        @Override
        public void onPrepare() {
            loadingDialog.showDialog();
            Log.d("MainActivity", "Download Preparing");
        }
    };

    /**
     * Unauthenticated users are sent to login, and nothing is stored or added to the library.
     */
    public RingtoneSelectionListener ringtoneSelectionListener = (playlist, type) -> {
        if (!isAuthenticated) {
            startScreen(LoginActivity.class);
            return;
        }

        // These two values must be stored before any download, because startDownload,
        // handleSelectedButton and onActivityResult all read them later.
        getViewModel().previewItem = playlist;
        getViewModel().ringtoneType = type;
        // The song is added to the library on every authenticated choice, whether or not it has
        // been paid for.
        getViewModel().addToLibrary(getViewModel().authSession.id, getViewModel().previewItem.songId);

        // Either a purchased song or an active subscription skips payment; otherwise the
        // subscription type dialog opens and the stored choice waits there.
        if (playlist.purchased.equals(true) || isSubscribed) {
            requestPermissionAndDownload();
        } else {
            subscriptionTypeDialog.showDialog();
        }
    };


    /**
     * Builds a Firebase short dynamic link that wraps a referral URL carrying the session id as
     * invitedBy, and shares it once the link is ready.
     */
    private void shareReferralLink() {
        // Without a session there is no id to refer with, so nothing is built or shared.
        if (getViewModel().authSession == null) {
            return;
        }

        String link = "http://203.0.113.10/quizplaynew/Referal/Index?invitedBy=" + getViewModel().authSession.id;


        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink();
        builder.setLink(Uri.parse(link));
        builder.setDomainUriPrefix("https://ringtone.example");
        builder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder("biz.brimenix.ringtone").build());

        // The link is built asynchronously and only the success callback is handled; a null short
        // link is not shared.
        builder.buildShortDynamicLink().addOnSuccessListener(result -> {
            Uri refLink = result.getShortLink();

            if (refLink != null) {
                Log.d("MainActivity", "Referrals Link: " + refLink);
                shareLink(refLink);
            }

        });

    }

    /**
     * Apply the downloaded song as Ringtone, Contact, Notification or Alarm
     */
    private void handleSelectedButton() {

        // The item and the type must both be set, or the download finished with no choice to
        // apply.
        if (getViewModel().previewItem == null) {
            return;
        }

        if (getViewModel().ringtoneType == null) {
            return;
        }

        // Only these four types have a case, so any other type applies nothing.
        switch (getViewModel().ringtoneType) {
            case RINGTONE:
                ringtoneSetter.setAsRingtone(getViewModel().previewItem);
                appConfig.logActivity("click", "button_ringtone");
                break;

            case CONTACT:
                // Only the picker opens here; the tone is set in onActivityResult under request
                // code 100.
                pickContact();
                appConfig.logActivity("click", "button_contact");
                break;

            case NOTIFICATION:
                ringtoneSetter.setAsNotification(getViewModel().previewItem);
                appConfig.logActivity("click", "button_notification");
                break;

            case ALARM:
                ringtoneSetter.setAsAlarm(getViewModel().previewItem);
                appConfig.logActivity("click", "button_alarm");
                break;
        }
    }

    /**
     * Initialize all required Dialog
     */
    private void initPurchaseHandlers() {
        // The dialogs are built once and kept in fields. The lambdas read other dialog fields only
        // when a callback fires, so subscriptionTypeDialog can refer to
        // subscriptionOperatorDialog, which is created after it.
        setRingtoneDialog = new SetRingtoneDialog(this, ringtoneSelectionListener);

        // The chosen package is kept as songSource, which paymentDialog reads later, and its
        // package list opens BkashActivity.
        subscriptionDialog = new SubscriptionDialog(this, subscriptionViewModel, subscription -> {

            subscriptionDialog.dismiss();
            getViewModel().songSource = subscription;

            Bundle bundle = new Bundle();
            System.out.println(ProductType.SUBSCRIPTION_LIST);
            System.out.println(subscription.packages);
            bundle.putSerializable("KEY_PRODUCT_TYPE", ProductType.SUBSCRIPTION_LIST);
            bundle.putSerializable("KEY_PRODUCT", subscription.packages);
            startScreenWithBundle(BkashActivity.class, bundle);

        });

        // Records playlistSource and routes by operator: operator id 1 opens subscriptionDialog,
        // and any other id opens subscriptionOperatorDialog.
        subscriptionTypeDialog = new SubscriptionTypeDialog(this, subscriptionViewModel, subscription -> {
            subscriptionTypeDialog.dismissDialog();
            getViewModel().playlistSource = subscription;

            Bundle bundle = new Bundle();
            System.out.println(ProductType.SUBSCRIPTION_LIST);
            System.out.println(subscription.subscriptionList);
            bundle.putSerializable("KEY_PRODUCT_TYPE", ProductType.SUBSCRIPTION_LIST);
            bundle.putSerializable("KEY_PRODUCT", subscription.subscriptionList);

            if (subscription.operatorId == 1) {
                subscriptionDialog.show();
                appConfig.logActivity("click", "button_bkash");
            }
            else {
                subscriptionOperatorDialog.show();
                appConfig.logActivity("click", "button_robi");
            }
        });

        // Keeps the choice as searchSource and opens RobiActivity with its package list.
        subscriptionOperatorDialog = new SubscriptionOperatorDialog(this, subscriptionViewModel, subscription -> {

            subscriptionOperatorDialog.dismiss();
            getViewModel().searchSource = subscription;

            Bundle bundle = new Bundle();
            System.out.println(ProductType.SUBSCRIPTION_LIST);
            System.out.println(subscription.packages);
            bundle.putSerializable("KEY_PRODUCT_TYPE", ProductType.SUBSCRIPTION_LIST);
            bundle.putSerializable("KEY_PRODUCT", subscription.packages);
            startScreenWithBundle(RobiActivity.class, bundle);

        });

        paymentDialog = new PaymentDialog(this, subscriptionViewModel, paymentObject -> {

            paymentDialog.dismiss();

            // A payment option with status 0 only shows a toast and opens nothing.
            if (paymentObject.status == 0) {
                showToast("Coming Soon");
                return;
            }

            // bKash buys the package kept from the bKash package list: with none kept yet, that list opens.
            if (paymentObject.id == 1 && getViewModel().songSource == null) {
                subscriptionDialog.show();
                return;
            }

            // Opens BkashActivity for a single subscription, passing the payment object together
            // with the kept songSource.
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PAYMENT", paymentObject);
            bundle.putSerializable("KEY_PRODUCT_TYPE", ProductType.SUBSCRIPTION);
            bundle.putSerializable("KEY_PRODUCT", getViewModel().songSource);
            startScreenWithBundle(BkashActivity.class, bundle);

        });

        unsubscribeDialog = new UnsubscribeDialog(this, new OnActionListener() {
            @Override
            public void onAction() {
                // unsubscribe asks the server only when a session exists, and only then clears
                // isSubscribed locally.
                unsubscribe();
            }
        });

        logoutDialog = new LogoutDialog(this, new OnActionListener() {
            @Override
            public void onAction() {
                // The preferences are wiped before authViewModel.logout runs.
                sharedPreferences.edit().clear().apply();

                authViewModel.logout();

                // Hands a success of false to bindLoadingData. When that reaches the loading
                // observers, observeState sets isSubscribed to false and observeSubscription hides
                // the unsubscribe item.
                MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
                liveData.postValue(Resource.success(false));
                subscriptionViewModel.bindLoadingData(liveData);
            }
        });

        referDialog = new ReferDialog(this, new OnActionListener() {
            @Override
            public void onAction() {
                // Sharing needs a session id, so guests are sent to login instead.
                if (isAuthenticated) {
                    shareReferralLink();
                } else {
                    startScreen(LoginActivity.class);
                }
            }
        });


    }

    /**
     * Share Referral Link
     */
    private void shareLink(Uri refLink) {
        // Opens the system chooser with a plain-text message that carries the link.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Check out new BDTone App: " + refLink.toString());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, null));
    }

    /**
     * Sends the user to the system write-settings screen for this package. The result returns to
     * onActivityResult under request code 111, which checks again and downloads.
     */
    private void requestWriteSettingsPermission() {
        // Below API 23 nothing is launched, so no result comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 111);
        }
    }

    /**
     * Observe Auth and InApp Response
     */
    private void observeState() {

        // AUTHENTICATED with data stores the session, fills the header, shows logout, starts the
        // subscription check and sends the token. NOT_AUTHENTICATED sends the token without a
        // user.
        authViewModel.getAuthState().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case AUTHENTICATED: {
                    MsisdnInfo msisdnInfo = resource.data;

                    if (msisdnInfo != null) {
                        getViewModel().authSession = msisdnInfo;
                        userPrefs.setUserId(String.valueOf(resource.data.id));
                        navHeaderBinding.setHeaderInfo(msisdnInfo);
                        getBinding().navigationView.getMenu().findItem(R.id.nav_logOut).setVisible(true);

                        // Starts the subscription check for this msisdn; the ERROR branch of the
                        // loading observer below repeats this same call.
                        getViewModel().storeSetting(getViewModel().authSession.msisdn);
                        // Adds the observer that shows or hides the unsubscribe item; it runs
                        // alongside the loading observer registered further down.
                        observeSubscription();

                        // Reading ANDROID_ID is wrapped so that a failure skips only the token
                        // upload, and trackAppsFlyerLogin still runs.
                        try {
                            String androidId = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);

                            getViewModel().saveUserToken(getViewModel().authSession.id, tokenPrefs.getFirebaseToken(), androidId);

                            Log.d("MainActivity", "valid user Firebase Token sent");

                        } catch (Exception ex) {
                            Log.d("MainActivity", "HardwareIds: " + ex.getMessage());
                        }

                        trackAppsFlyerLogin();
                        // Returning here skips the hide at the end, leaving the unsubscribe item
                        // to observeSubscription.
                        return;
                    }
                }
                // AUTHENTICATED with null data ends up here and hides the unsubscribe item.
                break;
                case NOT_AUTHENTICATED: {

                    String androidId = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);

                    // Sends the token with id 0 because no session exists.
                    getViewModel().saveUserToken(0, tokenPrefs.getFirebaseToken(), androidId);
                    Log.d("MainActivity", " Not found User Firebase Token sent");

                    navHeaderBinding.setHeaderInfo(null);
                    getBinding().navigationView.getMenu().findItem(R.id.nav_logOut).setVisible(false);
                }
                break;
                case ERROR: {
                    Log.d("MainActivity", "Auth User: " + resource.message);
                }
                // An auth error only logs and returns, so the menu is left unchanged.
                return;
                default:
                    return;

            }
            // Reached only by NOT_AUTHENTICATED and by AUTHENTICATED without data.
            getBinding().navigationView.getMenu().findItem(R.id.nav_iv_unsubscribe).setVisible(false);

        });

        // A phone number triggers a login only when it starts with 8801 and the stored msisdn flag
        // equals "1", ignoring case; every other number is only logged.
        subscriptionViewModel.getMessageData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    Log.d("MainActivity", "PhoneNumber: " + "Loading");
                    break;

                case SUCCESS:
                    String phoneNumber = resource.data;
                    if (phoneNumber != null) {
                        Log.d("MainActivity", "PhoneNumber: " + phoneNumber);

                        if (phoneNumber.startsWith("8801") && userPrefs.getMsisdnFlag().equalsIgnoreCase("1")) {
                            getViewModel().loginWithMsisdn(phoneNumber);
                        }
                    }
                    break;

                case ERROR:
                    Log.d("MainActivity", "PhoneNumber: " + resource.message);
                    break;
            }

        });

        // A success sets isSubscribed from the result and resets currentPage, which acts here as a
        // retry counter for the subscription check.
        subscriptionViewModel.getLoadingData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    Log.d("MainActivity", "CheckSubscription: " + "Loading");
                    break;

                case SUCCESS:
                    if (resource.data != null) {
                        isSubscribed = resource.data;
                        subscriptionViewModel.currentPage = 0;
                    }
                    break;

                case ERROR:
                    // Retries while the count is below 3 and a session exists. Errors seen at
                    // counts 0, 1 and 2 each retry, and a fourth error in a row only logs.
                    if (subscriptionViewModel.currentPage < 3 && getViewModel().authSession != null) {
                        getViewModel().storeSetting(getViewModel().authSession.msisdn);
                        subscriptionViewModel.currentPage++;
                    }

                    Log.d("MainActivity", "CheckSubscription: " + resource.message);
                    break;
            }

        });

        // Drives the loading dialog for unsubscribing; a true result runs storeSetting again so
        // the subscription observers refresh.
        getViewModel().getUnsubscribeLiveData().observe(this, resource -> {

            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    loadingDialog.showDialog();
                    break;

                case SUCCESS:
                    loadingDialog.dismissDialog();
                    if (resource.data != null) {
                        if (resource.data) {
                            showToast("Unsubscribe Successful");
                            getViewModel().storeSetting(getViewModel().authSession.msisdn);
                        } else {
                            showToast("Unsubscribe Failed");
                        }
                    }
                    break;

                case ERROR:
                    loadingDialog.dismissDialog();
                    // Any error closes the dialog and reports failure, without retrying.
                    showToast("Unsubscribe Failed");
                    break;
            }

        });


        // A successful msisdn login goes on to authenticateWithId with the returned identifier.
        getViewModel().getLoginLiveData().observe(this, resource -> {

            if (resource == null) {
                return;
            }

            switch (resource.status) {

                case SUCCESS:
                    if (resource.data != null) {
                        getViewModel().authenticateWithId(String.valueOf(resource.data.identifier));
                    }
                    break;

                case ERROR:
                    Log.d("MainActivity", "Error: " + resource.message);
                    break;
            }

        });

        // The library and token results are only logged, and the screen does not change.
        getViewModel().getLibraryLiveData().observe(this, resource -> {

            if (resource == null) {
                return;
            }

            switch (resource.status) {

                case LOADING:
                    Log.d("MainActivity", "AddToLibrary: " + "Loading");
                    break;

                case SUCCESS:
                    if (resource.data != null) {
                        Log.d("MainActivity", "AddToLibrary: " + resource.data);
                    }
                    break;

                case ERROR:
                    Log.d("MainActivity", "AddToLibrary: " + resource.message);
                    break;
            }

        });

        getViewModel().getTokenLiveData().observe(this, resource -> {

            if (resource == null) {
                return;
            }

            switch (resource.status) {

                case LOADING:
                    Log.d("MainActivity", "SaveToken: " + "Loading");
                    break;

                case SUCCESS:
                    if (resource.data != null) {
                        Log.d("MainActivity", "SaveToken: " + resource.data);
                    }
                    break;

                case ERROR:
                    Log.d("MainActivity", "SaveToken: " + resource.message);
                    break;
            }

        });
    }

    /**
     * Mobile's Storage Permission
     */
    private void requestPermissionAndDownload() {
        // CONTACT needs only the contacts permission. Every other type needs storage access and
        // then write-settings access.
        if (getViewModel().ringtoneType == RingtoneType.CONTACT) {
            permissionHelper.requestContactsPermission(new PermissionCallback() {
                @Override
                public void onDenied() {
                    showToast("Need Permission");
                }

                @Override
                public void onGranted() {
                    startDownload();
                }
            });
        } else {
            permissionHelper.requestStoragePermission(new PermissionCallback() {
                @Override
                public void onDenied() {
                    showToast("Need Permission");
                }

                @Override
                public void onGranted() {

                    // Without write-settings access the system screen opens, and the download
                    // resumes from onActivityResult.
                    if (permissionHelper.canWriteSettings()) {
                        startDownload();
                    } else {
                        requestWriteSettingsPermission();
                    }

                }
            });
        }
    }

    /**
     * Shows the unsubscribe item only on a success of true, which also sets isSubscribed. A
     * success of false or a null resource hides it, while loading, error and a null result leave
     * it as it is.
     */
    private void observeSubscription() {


        subscriptionViewModel.getLoadingData().observe(this, resource -> {
            if (resource == null) {
                getBinding().navigationView.getMenu().findItem(R.id.nav_iv_unsubscribe).setVisible(false);
                return;
            }

            switch (resource.status) {
                case LOADING:
                    Log.d("MainActivity", "CheckSubscription: " + "Loading");
                    return;

                case SUCCESS:
                    if (resource.data != null) {

                        if (resource.data) {
                            isSubscribed = resource.data;
                            // isSubscribed is only ever set to true here; false comes from the
                            // observer in observeState or from unsubscribe.
                            getBinding().navigationView.getMenu().findItem(R.id.nav_iv_unsubscribe).setVisible(true);
                            return;
                        }
                        // A result of false breaks out to the hide below.
                        break;
                    }
                    return;

                case ERROR:
                    Log.d("MainActivity", "CheckSubscription: " + resource.message);
                    return;

                default:
                    return;
            }
            getBinding().navigationView.getMenu().findItem(R.id.nav_iv_unsubscribe).setVisible(false);
        });
    }

    private void setupLoginButton() {
        navHeaderBinding.loginButton.setOnClickListener((v) -> startScreen(LoginActivity.class));
    }

    /**
     * The picker returns the chosen phone row under request code 100.
     */
    private void pickContact() {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 100);
    }

    /**
     * Each call creates a new task and replaces the reference, so onDestroy cancels only the most
     * recent one.
     */
    private void startDownload() {

        // Without a stored item there is nothing to fetch.
        if (getViewModel().previewItem == null) {
            return;
        }

        // The task is given the tone type and storage paths, and reports back through
        // downloadListener.
        downloadTask = new DownloadTask(downloadListener, storagePaths, getViewModel().ringtoneType);
        downloadTask.execute(getViewModel().previewItem);
    }

    /**
     * Lets other screens open the set-ringtone dialog for a song; the call is ignored until
     * initPurchaseHandlers has run.
     */
    public void forwardDownloadItem(Song playlist) {
        if (setRingtoneDialog != null) {
            setRingtoneDialog.show(playlist);
        }
    }

    private void setupNavigation() {
        navigator = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navigator, getBinding().drawerLayout);
        NavigationUI.setupWithNavController(getBinding().navigationView, navigator);
        // NavigationView keeps one listener, so this replaces the one from setupWithNavController
        // and sends every drawer click through onNavigationItemSelected.
        getBinding().navigationView.setNavigationItemSelectedListener(this);
        // The category entries start hidden and are toggled by nav_category.
        getBinding().navigationView.getMenu().setGroupVisible(R.id.category_group, false);
    }

    /**
     * Reports a pending login to AppsFlyer once and marks it as sent
     */
    private void trackAppsFlyerLogin() {
        // Any status other than NO_DATA, ignoring case, sends the event once. Writing NO_DATA
        // afterwards stops it from repeating on later authentications.
        if (!userPrefs.getAppsFlyerStatus().equalsIgnoreCase("NO_DATA")) {
            sendAppsFlyerLoginEvent();
            appConfig.logEvent("MainActivity: AppsFlyer", userPrefs.getAppsFlyerStatus());
            userPrefs.setAppsFlyerStatus("NO_DATA");
        }
    }

    /**
     * Reads authSession, so it runs only from the authenticated branch after the session is
     * stored.
     */
    private void sendAppsFlyerLoginEvent() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_customer_user_id", getViewModel().authSession.id);
        eventValues.put("af_success", Boolean.TRUE);
        appsFlyer.logEvent(this, "af_login", eventValues);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navigator, getBinding().drawerLayout);
    }

    public void unsubscribe() {
        // isSubscribed is cleared as soon as the request starts, before its result arrives.
        if (getViewModel().authSession != null) {
            getViewModel().unsubscribe(getViewModel().authSession.msisdn);
            isSubscribed = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Dialog items return false so the item is not checked. Category only toggles its group
        // and returns true. Setting, artist, song and recent navigate and then fall through to
        // check the item and close the drawer.
        switch (item.getItemId()) {

            case R.id.nav_iv_unsubscribe:
                appConfig.logActivity("click", "button_unsubscribe");

                getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                unsubscribeDialog.showDialog();
                appConfig.logActivity("click", "button_logout");
                return false;

            case R.id.nav_logOut:
                appConfig.logActivity("click", "button_logout");
                getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                logoutDialog.show();
                appConfig.logActivity("click", "button_logout");
                return false;

            case R.id.nav_refer:
                appConfig.logActivity("click", "button_nav_refer");
                getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                referDialog.show();
                appConfig.logActivity("click", "button_refer");
                return false;

            case R.id.nav_buy_coin:
                appConfig.logActivity("click", "button_nav_buy_coin");
                getBinding().drawerLayout.closeDrawer(GravityCompat.START);
                paymentDialog.show();
                appConfig.logActivity("click", "button_navigation");
                return false;

            case R.id.nav_category:
                appConfig.logActivity("click", "button_nav_category");
                categoryGroupVisible = !categoryGroupVisible;
                getBinding().navigationView.getMenu().setGroupVisible(R.id.category_group, categoryGroupVisible);
                appConfig.logActivity("click", "button_category");
                return true;

            case R.id.nav_setting:
                appConfig.logActivity("click", "button_nav_setting");
                navigator.navigate(R.id.nav_setting);
                appConfig.logActivity("click", "button_setting");
                break;

            case R.id.nav_artist:
                appConfig.logActivity("click", "button_nav_artist");
                // Each of these three items builds a fresh category with an empty name and design
                // "gan". Only the id differs: 11 here, 12 for song and 10 for recent.
                ringCategory = new RingCategory();
                ringCategory.categoryId = 11;
                ringCategory.categoryName = "";
                ringCategory.design = "gan";
                categoryArgs.putSerializable("Category", ringCategory);
                navigator.navigate(R.id.nav_category, categoryArgs);
                appConfig.logActivity("click", "button_artist");
                break;

            case R.id.nav_song:
                appConfig.logActivity("click", "button_nav_song");
                ringCategory = new RingCategory();
                ringCategory.categoryId = 12;
                ringCategory.categoryName = "";
                ringCategory.design = "gan";
                categoryArgs.putSerializable("Category", ringCategory);
                navigator.navigate(R.id.nav_category, categoryArgs);
                appConfig.logActivity("click", "button_gan");
                break;

            case R.id.nav_recent:
                appConfig.logActivity("click", "button_nav_recent");
                ringCategory = new RingCategory();
                ringCategory.categoryId = 10;
                ringCategory.categoryName = "";
                ringCategory.design = "gan";
                categoryArgs.putSerializable("Category", ringCategory);
                navigator.navigate(R.id.nav_category, categoryArgs);
                break;
        }

        // Reached only by items that break out of the switch.
        item.setChecked(true);
        getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored, and canWriteSettings alone decides whether the download
        // starts.
        if (requestCode == 111) {

            if (permissionHelper.canWriteSettings()) {
                startDownload();
            } else {
                showToast("Need Permission");
            }
        }

        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Throws if a positive result comes back without data.
            Uri contactData = Objects.requireNonNull(data).getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
            Cursor cursor = getContentResolver().query(Objects.requireNonNull(contactData), projection, null, null, null);

            // Only the first row's number is used, and it is paired with the previewItem stored
            // when the song was chosen.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String phoneNumber = cursor.getString(columnIndex);
                ringtoneSetter.setAsContact(getViewModel().previewItem, phoneNumber);
            }
            // The cursor is closed whether or not it had a row.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is bound first because setupLoginButton and the auth observer both use it.
        navHeaderBinding = NavHeaderBinding.bind(getBinding().navigationView.getHeaderView(0));
        FirebaseAnalytics.getInstance(this);
        setupNavigation();
        // The dialogs must exist before observers fire or the selection listener runs, since both
        // call them.
        initPurchaseHandlers();
        observeState();
        setupLoginButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;

        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }
        if (searchView != null) {
            // Ties the search box to this activity's searchable configuration.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {

                    //if empty text in searchView
                    if (query.trim().length() == 0) {
                        return false;
                    }

                    //if current screen is not search screen then navigate to search screen
                    if (navigator.getCurrentDestination().getId() != R.id.nav_search) {
                        navigator.navigate(R.id.nav_search);
                    }

                    //post search text to search screen
                    MutableLiveData<Resource<String>> data = new MutableLiveData<>();
                    data.postValue(Resource.success(query));
                    // The query is handed over as an already-successful result.
                    subscriptionViewModel.bindStatusData(data);

                    // Returning false also lets SearchView carry out its default submit action.
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Asks the current download to stop, so its success callback does not apply a tone after the
     * screen is gone. A download goes on while the screen is only paused.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }
}
