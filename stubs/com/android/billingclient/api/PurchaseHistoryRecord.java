// Stand-in for Play Billing's PurchaseHistoryRecord (see BillingClient): only the type, since the
// stand-in's purchase history is always empty.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private PurchaseHistoryRecord() {
    }
}
