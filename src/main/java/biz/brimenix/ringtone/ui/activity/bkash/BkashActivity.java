/*
 * Runs a payment flow inside a WebView. The product and payment method come from intent extras and
 * the user comes from the authenticated session; the activity then asks the view model for a
 * payment URL and loads it. When each page finishes, its URL decides the next step: check the
 * transaction, refresh the subscription state, log an analytics event, or close the screen. Result
 * LiveData from this view model and from the shared session and subscription view models drive the
 * spinner and the success or failure toast. A purchase starts on each authenticated session while
 * shouldPurchase is true, and handling a coin or subscription result clears that flag.
 */
package biz.brimenix.ringtone.ui.activity.bkash;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import app.databinding.ActivityBkashBinding;
import app.model.response.balance.TakaBalanceResponse;
import app.model.response.msisdn.MsisdnInfo;
import app.model.response.service.ServiceItem;
import app.model.response.subscription.Subscription;
import app.model.type.ProductType;
import app.repository.AuthResource;
import app.repository.Resource;
import app.ui.base.BaseActivity;

import biz.brimenix.ringtone.R;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class BkashActivity extends BaseActivity<ActivityBkashBinding, BkashViewModel> {
    /**
     * Cleared before a coin or subscription result is reported, so a later session update,
     * including the one re-posted by handleCoinResult, starts no second purchase.
     */
    boolean shouldPurchase = true;
    // the first successful subscription result is ignored
    boolean skipFirstCheck = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bkash;
    }

    @Override
    public Class<BkashViewModel> getViewModelClass() {
        return BkashViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must fill the view model's product fields before the observers are registered,
        // because an authenticated session delivered to them immediately calls initiatePurchase,
        // which reads those fields.
        readIntentExtras();
        setupWebView();
        setupBackButton();
        observeViewModel();
    }

    /**
     * Runs after a transaction check reports Success. A coin product goes to purchaseCoin with the
     * product's taka amount, and a subscription goes to verifyPayment with the msisdn and
     * subscription id. SUBSCRIPTION_LIST has no case here. The method returns early while the
     * product type or user is still unknown.
     */
    private void startPurchase() {

        if (getViewModel().productType == null || getViewModel().user == null) return;

        switch (getViewModel().productType) {
            case COIN:
                getViewModel().purchaseCoin(
                        getViewModel().user.id,
                        getViewModel().coinProduct.taka
                );
                break;

            case SUBSCRIPTION:
                getViewModel().verifyPayment(
                        getViewModel().user.msisdn,
                        getViewModel().subscriptionProduct.id
                );
                break;
        }
    }

    private void setupBackButton() {
        getBinding().closeIcon.setOnClickListener(v->onBackPressed());
    }

    /**
     * KEY_PRODUCT holds a different type for each product type, so it is cast according to
     * KEY_PRODUCT_TYPE. A missing bundle or type leaves the product fields unset, and the purchase
     * methods then return early.
     */
    private void readIntentExtras() {
        Bundle b = getIntentBundle();
        if(b!=null){
            getViewModel().productType = (ProductType) b.getSerializable("KEY_PRODUCT_TYPE");
            if (getViewModel().productType == null) return;
            switch (getViewModel().productType){
                case COIN:
                    getViewModel().coinProduct = (TakaBalanceResponse) b.getSerializable("KEY_PRODUCT");
                    break;
                case SUBSCRIPTION:
                    getViewModel().subscriptionProduct = (Subscription) b.getSerializable("KEY_PRODUCT");
                    getViewModel().paymentMethod = (ServiceItem) b.getSerializable("KEY_PAYMENT");
                    break;
                case SUBSCRIPTION_LIST:
                    getViewModel().cycle =(String) b.getSerializable("KEY_PRODUCT");
                    System.out.println("Cycle:::::::::::::::"+getViewModel().cycle);
                    break;
            }
        }
    }

    /**
     * Picks the request whose result is a URL to load. For SUBSCRIPTION, payment method id 1
     * requests an on-demand purchase for the product amount, id 2 requests the operator payment
     * URL for the msisdn, and any other id only shows a toast. SUBSCRIPTION_LIST requests a
     * generic subscription URL for the cycle read from the extras.
     */
    private void initiatePurchase() {
        if (getViewModel().productType == null || getViewModel().user == null) return;

        switch (getViewModel().productType) {
            case COIN:
                getViewModel().purchaseSubscription(
                        getViewModel().user.id,
                        getViewModel().coinProduct.taka
                );
                break;

            case SUBSCRIPTION:
                // paymentMethod is read from extras only for SUBSCRIPTION, so this branch depends
                // on KEY_PAYMENT being present.
                if (getViewModel().paymentMethod.id == 1) {
                    getViewModel().purchaseSubscription(
                            getViewModel().user.id,
                            Integer.valueOf(getViewModel().subscriptionProduct.amount)
                    );
                } else if (getViewModel().paymentMethod.id == 2) {
                    getViewModel().fetchUrl(
                            getViewModel().user.msisdn
                    );
                } else {
                    showToast("Doesn't support");
                }
                break;
            case SUBSCRIPTION_LIST:
                getViewModel().purchaseSubscriptionList(
                        getViewModel().user.msisdn,
                        getViewModel().cycle
                );
                break;
        }
    }

    private void loadUrl(String url) {
        getBinding().webView.loadUrl(url);
    }

    /**
     * Both outcome handlers show a toast and then leave the screen through onBackPressed.
     */
    private void showSuccess() {
        showToast("Payment Successfully");
        onBackPressed();

    }

    private void showFailure() {
        showToast("Payment Unsuccessful");
        onBackPressed();
    }


    AppsFlyerLib appsFlyer;

    /**
     * Reads user.id, which is set once the session is authenticated. The event is flagged as
     * successful.
     */
    private void trackSubscription() {
        Map<String, Object> afParams = new HashMap<>();
        afParams.put("af_customer_user_id", getViewModel().user.id);
        afParams.put("af_success", true);
        appsFlyer.logEvent(this,
                            "af_subscribe",
                            afParams);
    }

    /**
     * JavaScript is enabled for the payment pages. The client hides the WebView behind the
     * progress bar whenever a page starts, and decides what to do when it finishes purely from the
     * current URL.
     */
    private void setupWebView() {
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String finaltrancid;
                // Matching uses the WebView's current URL rather than the url argument.
                String URL  = view.getUrl();
                System.out.println("URL:::::::::::::::::::::::::"+URL);
                // The transaction id is whatever follows the last '='. For example, a callback URL
                // ending in "?a=1&tid=ABC" gives "ABC". With no '=', lastIndexOf returns -1 and
                // substring(0) passes the whole URL. The first matching branch wins, so the order
                // of these checks matters.
                if(URL.toLowerCase().contains("api/callback/")){
                    int getLastOperation = URL.lastIndexOf("=");
                    finaltrancid = URL.substring(getLastOperation + 1);
                    Log.d("BkashActivity", "Transaction Id: " + finaltrancid);
                    getViewModel().checkSubscription( finaltrancid);
                    setLoading(false);
                }else if(URL.contains("serviceapi/api/ringtone/Subscription")){
                    getViewModel().saveSession(getViewModel().user.msisdn);
                    setLoading(false);
                }else if(URL.toLowerCase().contains("gateway.subscription.pay.bka.sh")){
                    setLoading(false);
                }else if(URL.contains("QPapp?result=success")){
                    // On a success result the activity logs the analytics event, refreshes the
                    // subscription state and closes, leaving the spinner shown until it finishes.
                    trackSubscription();
                    getViewModel().saveSession(getViewModel().user.msisdn);
                    setLoading(true);
                    finish();
                }
                else if(URL.contains("QPapp?result=failed")){
                    // On a failed result the activity closes with no toast and no change of state.
                    setLoading(true);
                    finish();
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
            }
        };
        getBinding().webView.setWebViewClient(webViewClient);
    }

    /**
     * Shows exactly one of the progress bar and the WebView and sets the other to GONE.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            getBinding().progressBar.setVisibility(View.VISIBLE);
            getBinding().webView.setVisibility(View.GONE);
        } else {
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().webView.setVisibility(View.VISIBLE);
        }
    }

    private void observeViewModel() {
        // Each authenticated session update stores the user and, while shouldPurchase is true,
        // starts the purchase. The purchase therefore begins only once login data is available.
        authViewModel.getSessionData().observe(this, resource -> {
            if (resource == null) return;
            if (resource.status == AuthResource.AuthStatus.AUTHENTICATED) {
                MsisdnInfo u = (MsisdnInfo) resource.data;
                getViewModel().user = u;
                if (shouldPurchase)
                    initiatePurchase();
            }
        });
        // Shared subscription state, whose SUCCESS data is cast to Boolean. After the first
        // non-null value is skipped, true shows success and false shows failure, and both close
        // the screen. LOADING and ERROR are only logged.
        subscriptionViewModel.getLoadingData().observe(this, resource -> {
            if (resource == null) return;
            String msg = "";
            switch (resource.status) {
                case LOADING:
                    msg = "CheckSubscription: Loading";
                    break;

                case SUCCESS:
                    if (resource.data != null) {
                        if(skipFirstCheck) {
                            skipFirstCheck = false;
                            return;
                        }
                        if (((Boolean) resource.data).booleanValue()) {
                            showSuccess();
                        } else {
                            showFailure();
                        }
                    }
                    return;

                case ERROR:
                    msg = "CheckSubscription: " + resource.message;
                    break;

                default:
                    return;
            }
            Log.d("BkashActivity", msg);
        });
        // The three URL observers follow one pattern: LOADING shows the spinner and a non-null URL
        // is loaded, after which the WebViewClient continues the flow. Other statuses are ignored.
        getViewModel().getTransactionUrl().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:setLoading(true);break;
                case SUCCESS:if(resource.data!=null)loadUrl((String) resource.data); break;
            }
        });

        getViewModel().getSubscribeResult().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:setLoading(true);break;
                case SUCCESS:if(resource.data!=null)loadUrl((String) resource.data); break;
            }
        });

        getViewModel().getPaymentUrl().observe(this,resource->{
            if (resource==null)return;
            switch (resource.status){
                case LOADING:setLoading(true);
                break;
                case SUCCESS:
                    if (resource.data!=null) {
                        loadUrl((String) resource.data);
                    }
                    break;
            }
        });

        // Result of the callback transaction check. Only a response whose status equals "Success",
        // ignoring case, moves on to startPurchase. Any other status changes nothing, and ERROR
        // ends in failure.
        getViewModel().getCheckResult().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:
                    setLoading(true);
                    break;

                case SUCCESS:
                    if(resource.data==null)return;
                    else if(resource.data.status!=null&&resource.data.status.equalsIgnoreCase("Success")){
                        startPurchase();
                    }
                    break;

                case ERROR:
                    showFailure();
                    break;
            }
        });

        // The Integer data is unboxed into handleCoinResult's int parameter.
        getViewModel().getCoinPurchaseResult().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:
                    setLoading(true);
                    break;

                case SUCCESS:
                    if(resource.data!=null)
                        handleCoinResult((Integer) resource.data);
                    break;
                    case ERROR:
                    showFailure();
                    break;
            }
        });

        // Any SUCCESS from verifyPayment counts as success, whatever string it returns.
        getViewModel().getSubscriptionStatus().observe(this, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case LOADING:
                    setLoading(true);
                    break;

                case SUCCESS:
                    handleSubscriptionResult();
                    break;
                    case ERROR:
                    showFailure();
                    break;
            }
        });
    }

    /**
     * Clears shouldPurchase first, because re-posting the user as an authenticated session into
     * the shared auth view model also reaches this activity's session observer. It then reports
     * success. With no user it returns before the toast.
     */
    @Deprecated
    private void handleCoinResult(int coins) {
        shouldPurchase = false;
        MsisdnInfo user = getViewModel().user;
        if (user == null) return;
        MutableLiveData authData = new MutableLiveData<>();
        authData.postValue(AuthResource.authenticated(user));
        authViewModel.bindSessionData(authData);
        showSuccess();
    }

    /**
     * Clears shouldPurchase, binds a success value of true into the shared subscription view
     * model, then reports success and leaves.
     */
    private void handleSubscriptionResult() {
        shouldPurchase = false;

        // Update subscription data
        MutableLiveData subscriptionData = new MutableLiveData<>();
        subscriptionData.postValue(Resource.success(true));
        subscriptionViewModel.bindLoadingData(subscriptionData);

        showSuccess();
    }
}
