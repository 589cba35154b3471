// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, v4 API) and the Play
// Store billing service it works through, which these machines lack. It answers unpaid: it
// connects, describes each requested product, finds no purchases and no purchase history, and
// answers a purchase flow as cancelled by the user. Every answer is posted to the main looper,
// after the call that asked for it returns.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;

    private static Application purchaseApplication;
    private static Purchase recordedPurchase;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Test hook, called by no app code: records a paid purchase with this token for the current
     * application. From then on a purchase flow answers OK with this purchase, and
     * queryPurchasesAsync finds it. The record ends with the application, so the next Robolectric
     * test (which gets a new application) starts unpaid again.
     */
    public static void recordPurchaseForTest(String purchaseToken) {
        purchaseApplication = ActivityThread.currentApplication();
        recordedPurchase = new Purchase(purchaseToken);
    }

    private static List<Purchase> recordedPurchases() {
        if (recordedPurchase == null || purchaseApplication != ActivityThread.currentApplication()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(recordedPurchase);
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skusList) {
            details.add(new SkuDetails(sku));
        }
        post(() -> listener.onSkuDetailsResponse(new BillingResult(OK), details));
    }

    /** The flow opens (OK); its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> purchases = recordedPurchases();
        if (purchases.isEmpty()) {
            post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        } else {
            post(() -> listener.onPurchasesUpdated(new BillingResult(OK), purchases));
        }
        return new BillingResult(OK);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = recordedPurchases();
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(OK), purchases));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        post(() -> listener.onPurchaseHistoryResponse(new BillingResult(OK), new ArrayList<>()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        post(() -> listener.onConsumeResponse(new BillingResult(OK), params.purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
