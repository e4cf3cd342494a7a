/*
 * Runs a web-based payment flow. Product arguments from the launching intent are stored in
 * RobiViewModel. Once the session reports an authenticated user, requestPurchase asks the view
 * model for a payment URL, which is loaded into a JavaScript-enabled WebView. A WebViewClient
 * checks each finished page for a success or failure result URL, then either tracks the
 * subscription and opens MainActivity or closes the screen. Separately, a subscription-check
 * stream closes the screen with a toast once a result arrives after the first. The activity and
 * view model share state through the view model's package-private fields, which must be filled
 * before the auth callback fires.
 */
package biz.brimenix.ringtone.ui.activity.robi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.ActivityRobiBinding;
import app.model.response.balance.TakaBalanceResponse;
import app.model.response.subscription.Subscription;
import app.model.type.ProductType;
import app.ui.base.BaseActivity;

import biz.brimenix.ringtone.R;
import biz.brimenix.ringtone.ui.activity.main.MainActivity;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class RobiActivity extends BaseActivity<ActivityRobiBinding, RobiViewModel> {
    /**
     * Analytics client assigned from outside through RobiActivityMembersInjector;
     * trackSubscribeEvent dereferences it, so it has to be set before a success page finishes
     * loading.
     */
    AppsFlyerLib appsFlyerLib;
    /**
     * checkOnAuth decides whether an authenticated session triggers requestPurchase.
     * skipInitialCheck starts true, so the first non-null SUCCESS from the subscription check is
     * dropped and the flag flipped off; only later results end the screen.
     */
    boolean checkOnAuth = true, skipInitialCheck = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_robi;
    }

    @Override
    public Class<RobiViewModel> getViewModelClass() {
        return RobiViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before the observers are attached, so productType and the product
        // fields are already in the view model when the auth callback runs requestPurchase. The
        // WebView client is installed before any payment URL can arrive.
        readProductArgs();
        setupWebView();
        setupBackButton();
        observeViewModel();
    }

    private void setupBackButton() {
        getBinding().imageView.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void readProductArgs() {
        // A null bundle or a missing "KEY_PRODUCT_TYPE" leaves productType null, which makes
        // requestPurchase do nothing.
        Bundle bundle = getIntentBundle();
        if (bundle != null) {
            getViewModel().productType = (ProductType) bundle.getSerializable("KEY_PRODUCT_TYPE");
            if (getViewModel().productType != null) {
                // "KEY_PRODUCT" holds a different type for each product: a TakaBalanceResponse for
                // COIN, a Subscription for SUBSCRIPTION and a cycle String for SUBSCRIPTION_LIST;
                // any other product type stores nothing.
                switch (getViewModel().productType) {
                    case COIN:
                        getViewModel().coinProduct = (TakaBalanceResponse) bundle.getSerializable("KEY_PRODUCT");
                        break;
                    case SUBSCRIPTION:
                        getViewModel().subscriptionProduct = (Subscription) bundle.getSerializable("KEY_PRODUCT");
                        break;

                    case SUBSCRIPTION_LIST:
                        getViewModel().subscriptionCycle = (String) bundle.getSerializable("KEY_PRODUCT");
                        System.out.println("Cycle:::::::::::::::" + getViewModel().subscriptionCycle);
                        break;
                }
            }
        }
    }

    private void requestPurchase() {
        // Nothing happens until both the product type and the authenticated user are known.
        if (getViewModel().productType != null && getViewModel().user != null) {
            // Only two paths reach startPayment: SUBSCRIPTION with a status id of 1, and
            // SUBSCRIPTION_LIST. A status id of 2 returns silently, any other id shows a toast,
            // and COIN or any other type returns without a request.
            switch (getViewModel().productType) {
                case SUBSCRIPTION:
                    if (getViewModel().subscriptionStatus.id == 1) {
                        break;
                    } else if (getViewModel().subscriptionStatus.id == 2) {
                        return;
                    } else {
                        showToast("Doesn't support");
                        return;
                    }
                case SUBSCRIPTION_LIST:
                    break;
                default:
                    return;
            }

            // The request uses the user's msisdn and the stored cycle; the resulting URL arrives
            // through the getPaymentUrl observer, not as a return value.
            getViewModel().startPayment(getViewModel().user.msisdn, getViewModel().subscriptionCycle);
        }
    }

    private void loadPaymentUrl(String url) {
        getBinding().webView.loadUrl(url);
    }

    /**
     * Called from the subscription-check observer: after a toast, onBackPressed leaves the screen.
     */
    private void onPaymentSuccess() {
        showToast("Payment Successfully");
        onBackPressed();
    }

    private void onPaymentFailure() {
        showToast("Payment Unsuccessful");
        onBackPressed();
    }

    /**
     * Logs an "af_subscribe" event keyed by the user's id, so it relies on the auth callback
     * having set user first.
     */
    private void trackSubscribeEvent() {
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_customer_user_id", getViewModel().user.id);
        eventValues.put("af_success", true);
        appsFlyerLib.logEvent(this, "af_subscribe", eventValues);
    }

    private void setupWebView() {
        // JavaScript is switched on for the payment pages before the client is attached.
        getBinding().webView.getSettings().setJavaScriptEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The payment page ends on a QPapp result URL
                String URL = webView.getUrl();
                System.out.println("URL:::::::::::::::::::::::::" + URL);
                // The check runs on the WebView's current URL rather than the url argument and
                // matches by substring, so a page ending in "QPapp?result=success&ref=1" counts as
                // success. Both result branches keep the loading bar up while the screen changes.
                if (URL.contains("QPapp?result=success")) {

                    trackSubscribeEvent();
                    setLoadingVisible(true);
                    startScreen(MainActivity.class);

                } else if (URL.contains("QPapp?result=failed")) {

                    setLoadingVisible(true);
                    finish();

                } else {

                    // Any other page is a step inside the payment flow, so the bar is hidden and
                    // the page revealed.
                    setLoadingVisible(false);

                }

                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each navigation hides the WebView behind the loading bar until onPageFinished
                // decides what to show.
                setLoadingVisible(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors get only the default handling; the loading state is left as it is.
                super.onReceivedError(view, request, error);
            }
        };
        getBinding().webView.setWebViewClient(webViewClient);
    }

    private void setLoadingVisible(boolean isLoading) {
        // The bar and the WebView are shown exclusively: exactly one of them is visible after each
        // call.
        if (isLoading) {
            getBinding().loadingBar.setVisibility(View.VISIBLE);
            getBinding().webView.setVisibility(View.GONE);
        } else {
            getBinding().loadingBar.setVisibility(View.GONE);
            getBinding().webView.setVisibility(View.VISIBLE);
        }
    }

    private void observeViewModel() {
        authViewModel.getSessionData().observe(this, authResource -> {
            if (authResource != null) {
                // Only AUTHENTICATED is acted on; the user is stored before requestPurchase
                // because that method checks it.
                switch (authResource.status) {
                    case AUTHENTICATED:
                        getViewModel().user = authResource.data;
                        if (checkOnAuth) requestPurchase();
                        break;
                }
            }
        });

        subscriptionViewModel.getLoadingData().observe(this, resource -> {
            if (resource != null) {
                String message;
                // LOADING and ERROR fall through to the log line below; SUCCESS returns early and
                // is never logged.
                switch (resource.status) {
                    case LOADING:
                        message = "CheckSubscription: Loading";
                        break;
                    case SUCCESS:
                        if (resource.data != null) {
                            // The first result is ignored
                            if (skipInitialCheck) {
                                skipInitialCheck = false;
                            } else {
                                // After the skipped first result, true means the payment succeeded
                                // and false means it failed; both show a toast and leave the
                                // screen.
                                if (resource.data) {
                                    onPaymentSuccess();
                                } else {
                                    onPaymentFailure();
                                }
                            }
                        }
                        return;
                    case ERROR:
                        message = "CheckSubscription: " + resource.message;
                        break;
                    default:
                        return;
                }
                Log.d(RobiActivity.class.getSimpleName(), message);
            }
        });

        // LOADING hides the WebView behind the bar, and a non-null URL on SUCCESS is loaded, which
        // in turn fires onPageStarted and onPageFinished. Other statuses leave the views as they
        // are.
        getViewModel().getPaymentUrl().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        setLoadingVisible(true);
                        break;

                    case SUCCESS:
                        if (resource.data != null) {
                            loadPaymentUrl(resource.data);
                        }
                        break;
                }
            }
        });
    }


}
