package com.cyrivia.flashlight.ads.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.cyrivia.flashlight.ads.billing.model.ErrorType
import com.cyrivia.flashlight.ads.billing.model.InApp
import com.cyrivia.flashlight.ads.billing.model.ProductPriceInfo
import com.cyrivia.flashlight.util.Settings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Play Billing wrapper shared by the app. Product ids are set first, then [initialize] connects,
 * loads the subscriptions, the in-app products and the active purchases, and sets the premium flag
 * from those purchases.
 */
object BillingHelper {
    private const val TAG = "BillingHelper"

    internal var subKeys: MutableList<String> = SubKeysDefault()
    internal var inAppKeys: MutableList<String> = InAppKeysDefault()

    internal var billingClientListener: BillingClientListener? = null
    private var billingEventListener: BillingEventListener? = null

    internal var isClientReady = false

    /** Completed once products and purchases are loaded; null before the first connection. */
    internal var finishLoadDeferred: CompletableDeferred<Unit>? = null

    private var billingClient: BillingClient? = null
    private var clientApplication: Context? = null

    private var subsProducts = AllProductsDefault()
    private var inAppProducts = AllProductsDefault()
    private var purchasedSubsProductList = PurchasedSubsProductListDefault()
    private var purchasedInAppProductList = PurchasedInAppProductListDefault()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases.isNullOrEmpty()) return@PurchasesUpdatedListener
                billingEventListener?.onProductsPurchased(purchases)
                billingClientListener?.onPurchasesUpdated()
                CoroutineScope(Dispatchers.IO).launch {
                    purchases.forEach { handlePurchaseInBackground(it) }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logBilling("Purchase canceled by the user")
                billingEventListener?.onBillingError(ErrorType.USER_CANCELED)
            }

            else -> {
                logBilling("Purchase failed: ${billingResult.responseCode}")
                billingEventListener?.onBillingError(ErrorType.BILLING_ERROR)
            }
        }
    }

    fun setSubKeys(keys: MutableList<String>): BillingHelper {
        subKeys = keys
        return this
    }

    // Only the product ids of the in-app products are queried.
    fun setInAppKeys(keys: MutableList<InApp>): BillingHelper {
        inAppKeys = keys.mapTo(InAppKeysDefault()) { it.productId }
        return this
    }

    fun setBillingClientListener(listener: BillingClientListener): BillingHelper {
        billingClientListener = listener
        return this
    }

    fun setBillingEventListener(listener: BillingEventListener): BillingHelper {
        billingEventListener = listener
        return this
    }

    /**
     * Connects the first time (or again after a lost connection). Every call, the first from the
     * application and later ones from screens, ends with onClientAllReadyConnected once loading
     * has finished.
     */
    fun initialize(context: Context): BillingHelper {
        // A new application (a new process) starts with a new client and loads everything again.
        if (billingClient == null || clientApplication !== context.applicationContext) {
            clientApplication = context.applicationContext
            isClientReady = false
            finishLoadDeferred = null
            subsProducts = AllProductsDefault()
            inAppProducts = AllProductsDefault()
            billingClient = BillingClient.newBuilder(context.applicationContext)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        }
        // A connection whose loading is still under way is not started twice.
        if (!isClientReady && finishLoadDeferred?.isActive != true) {
            finishLoadDeferred = CompletableDeferred()
            billingClient?.startConnection(StartConnectionListener())
        }
        val loadDeferred = finishLoadDeferred
        CoroutineScope(Dispatchers.Main).launch {
            loadDeferred?.await()
            initializeNotifyAllReady()
        }
        return this
    }

    internal fun fetchAvailableAllSubsProducts(
        productIds: List<String>,
        deferred: CompletableDeferred<Unit>
    ) {
        queryProductDetails(productIds, BillingClient.ProductType.SUBS, deferred) {
            subsProducts = it
        }
    }

    internal fun fetchAvailableAllInAppProducts(
        productIds: List<String>,
        deferred: CompletableDeferred<Unit>
    ) {
        queryProductDetails(productIds, BillingClient.ProductType.INAPP, deferred) {
            inAppProducts = it
        }
    }

    // The deferred completes whatever the answer, so setup never waits forever.
    private fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        deferred: CompletableDeferred<Unit>,
        onLoaded: (MutableList<ProductDetails>) -> Unit
    ) {
        val client = billingClient
        if (client == null) {
            deferred.complete(Unit)
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            })
            .build()
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                onLoaded(AllProductsDefault().apply { addAll(productDetailsList) })
            } else {
                logBilling("Loading $productType products failed: ${billingResult.responseCode}")
            }
            deferred.complete(Unit)
        }
    }

    /** Loads the subscriptions, then the in-app products, that the account owns. */
    internal fun fetchActivePurchases(deferred: CompletableDeferred<Unit>) {
        val client = billingClient
        if (client == null) {
            deferred.complete(Unit)
            return
        }
        client.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.SUBS)) { subsResult, subsPurchases ->
            if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchasedSubsProductList = PurchasedSubsProductListDefault().apply { addAll(subsPurchases) }
            }
            client.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.INAPP)) { inAppResult, inAppPurchases ->
                if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchasedInAppProductList = PurchasedInAppProductListDefault().apply { addAll(inAppPurchases) }
                }
                deferred.complete(Unit)
            }
        }
    }

    private fun purchasesParams(productType: String) =
        QueryPurchasesParams.newBuilder().setProductType(productType).build()

    /** Premium is on exactly while the account owns a purchased subscription or in-app product. */
    internal fun checkUpgradedOrNot() {
        val isUpgraded = (purchasedSubsProductList + purchasedInAppProductList)
            .any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        logBilling("Premium upgraded: $isUpgraded")
        Settings.setPremiumUpgraded(isUpgraded)
    }

    /**
     * A purchased product turns premium on and is acknowledged (Play refunds purchases left
     * unacknowledged). Purchases in other states, such as pending, are left alone.
     */
    internal fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        Settings.setPremiumUpgraded(true)
        if (purchase.isAcknowledged) return

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient?.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                billingEventListener?.onPurchaseAcknowledged(purchase, purchase.quantity)
            } else {
                logBilling("Acknowledge failed: ${billingResult.responseCode}")
                billingEventListener?.onBillingError(ErrorType.ACKNOWLEDGE_ERROR)
            }
        }
    }

    /**
     * Prices of every loaded product: each subscription's base plan (its recurring price is the
     * last pricing phase, after any trial) and each in-app product's one-time price.
     */
    fun getAllProductPrices(): List<ProductPriceInfo> {
        val prices = mutableListOf<ProductPriceInfo>()
        for (productDetails in subsProducts) {
            val basePlan = productDetails.subscriptionOfferDetails
                ?.firstOrNull { it.offerId == null } ?: continue
            val phase = basePlan.pricingPhases.pricingPhaseList.lastOrNull() ?: continue
            prices += ProductPriceInfo(
                subsKey = productDetails.productId,
                type = productDetails.productType,
                productBasePlanKey = basePlan.basePlanId,
                price = phase.formattedPrice,
                priceMicro = phase.priceAmountMicros,
                currencyCode = phase.priceCurrencyCode
            )
        }
        for (productDetails in inAppProducts) {
            val offer = productDetails.oneTimePurchaseOfferDetails ?: continue
            prices += ProductPriceInfo(
                subsKey = productDetails.productId,
                type = productDetails.productType,
                productBasePlanKey = "",
                price = offer.formattedPrice,
                priceMicro = offer.priceAmountMicros,
                currencyCode = offer.priceCurrencyCode
            )
        }
        return prices
    }

    /** Launches the billing flow for the subscription with that base plan; unknown keys do nothing. */
    fun subscribe(activity: Activity, productBasePlanKey: String) {
        for (productDetails in subsProducts) {
            val basePlan = productDetails.subscriptionOfferDetails
                ?.firstOrNull { it.basePlanId == productBasePlanKey && it.offerId == null } ?: continue
            launchBillingFlow(
                activity,
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(basePlan.offerToken)
                    .build()
            )
            return
        }
    }

    /** Launches the billing flow for the in-app product with that id; unknown ids do nothing. */
    fun buyInApp(activity: Activity, productId: String) {
        val productDetails = inAppProducts.firstOrNull { it.productId == productId } ?: return
        launchBillingFlow(
            activity,
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build()
        )
    }

    // The outcome of a started flow arrives in purchasesUpdatedListener.
    private fun launchBillingFlow(
        activity: Activity,
        productDetailsParams: BillingFlowParams.ProductDetailsParams
    ) {
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        val billingResult = billingClient?.launchBillingFlow(activity, flowParams) ?: return
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            logBilling("Billing flow not started: ${billingResult.responseCode}")
            billingEventListener?.onBillingError(ErrorType.BILLING_ERROR)
        }
    }

    internal fun logBilling(message: String) {
        Log.d(TAG, message)
    }
}
