/*
 * Shows a paywall with yearly, monthly and weekly plans, loads their prices through BillingHelper
 * and starts the purchase for the chosen plan. The flow starts in initControl, which gives
 * BillingHelper three subscription keys and one in-app key and registers listeners. When the
 * client reports it is already connected, setPrice highlights the current plan and fills each
 * price view, including a computed per-week price. Plan buttons change mCurrentIdSubSelected
 * through setSubIsSelected, and the subscribe button looks that key up in the loaded prices. A
 * purchase in PURCHASED state sets the premium flag and restarts the app from SplashActivity.
 */
package com.cyrivia.flashlight.screen.premium

import android.content.Intent
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import com.android.billingclient.api.Purchase
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.ads.AppTracking
import com.cyrivia.flashlight.ads.billing.BillingClientListener
import com.cyrivia.flashlight.ads.billing.BillingEventListener
import com.cyrivia.flashlight.ads.billing.BillingHelper
import com.cyrivia.flashlight.ads.billing.model.ErrorType
import com.cyrivia.flashlight.ads.billing.model.InApp
import com.cyrivia.flashlight.ads.billing.model.ProductPriceInfo
import com.cyrivia.flashlight.databinding.ActivityPremiumBinding
import com.cyrivia.flashlight.extension.applySpanToText
import com.cyrivia.flashlight.extension.setSystemBar
import com.cyrivia.flashlight.screen.base.BaseActivity
import com.cyrivia.flashlight.screen.permission.PermissionActivity
import com.cyrivia.flashlight.screen.splash.SplashActivity
import com.cyrivia.flashlight.util.Settings
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

open class PremiumActivity : BaseActivity<ActivityPremiumBinding>(ActivityPremiumBinding::inflate) {

    /**
     * Key of the highlighted plan, starting on monthly; any value other than the yearly or monthly
     * key is treated as the weekly plan by the view lookups below.
     */
    private var mCurrentIdSubSelected: String = "flash_sub_month"
    /**
     * Set from the FROM_INTRO extra; it controls the tracking events and whether back navigation
     * continues to PermissionActivity.
     */
    private var isFrontHome = false

    /**
     * The spans are lazy so that getColor and resources are only read on first use, after the
     * activity has a context; the same instances are reused for every price text.
     */
    private val mBoldSpan: StyleSpan by lazy { StyleSpan(Typeface.BOLD) }
    private val mColorSpan: ForegroundColorSpan by lazy {
        ForegroundColorSpan(getColor(R.color.color_primary))
    }
    private val mTextSizeBigSpan: AbsoluteSizeSpan by lazy {
        AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_price_size_big))
    }
    private val mTextSizeMediumSpan: AbsoluteSizeSpan by lazy {
        AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_price_size_medium))
    }

    override fun initData() {
        isFrontHome = intent.getBooleanExtra("FROM_INTRO", false)
        if (isFrontHome) {
            AppTracking.setTrackEvent(
                this,
                "event_go_premium_front_home",
                "event_go_premium_front_home"
            )
        }
    }

    override fun initControl() {
        super.initControl()
        setupBillingClient()
    }

    override fun initView() {
        setUI()
    }

    override fun handleEvents() {
        // Replaces the default back handling: when opened from the intro, the same FROM_INTRO flag
        // is forwarded to PermissionActivity so that flow continues before this screen finishes.
        onBackPressedDispatcher.addCallback {
            if (isFrontHome) {
                val intent = Intent(this@PremiumActivity, PermissionActivity::class.java)
                intent.putExtra("FROM_INTRO", true)
                startActivity(intent)
            }
            finish()
        }
        binding.btnSubscribe.setOnClickListener {
            // The toast runs when no prices are loaded yet or the selected key is not among them.
            launchBillingSub {
                Toast.makeText(
                    this@PremiumActivity,
                    getString(R.string.txt_coming_soon),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.btnClose.setOnClickListener {
            // Close goes through the back dispatcher so it follows the same FROM_INTRO navigation
            // as the back key.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnSubYear.setOnClickListener {
            setSubIsSelected("flash_sub_year")
        }
        binding.btnSubMonth.setOnClickListener {
            setSubIsSelected("flash_sub_month")
        }
        binding.btnSubWeek.setOnClickListener {
            setSubIsSelected("flash_sub_week")
        }
    }

    private fun setupBillingClient() {
        // These keys must match the strings used by the plan buttons, the view lookups and the
        // branches in setPrice.
        BillingHelper.setSubKeys(
            mutableListOf(
                "flash_sub_year",
                "flash_sub_month",
                "flash_sub_week"
            )
        )
            .setInAppKeys(mutableListOf(InApp("premium_inapp")))
            .setBillingClientListener(object : BillingClientListener {
                override fun onClientReady() {

                }

                // Prices are filled only from this callback; onClientReady does nothing in this
                // activity.
                override fun onClientAllReadyConnected() {
                    setPrice()
                }

                override fun onClientInitError() {
                    Toast.makeText(
                        this@PremiumActivity,
                        "onClientInitError",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPurchasesUpdated() {
                }
            })
            .setBillingEventListener(object : BillingEventListener {
                override fun onProductsPurchased(purchases: List<Purchase>) {
                    // Updates where no purchase reached PURCHASED, such as ones that are still
                    // pending, leave the premium state unchanged.
                    if (purchases.none { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                        return
                    }
                    Settings.setPremiumUpgraded(true)
                    if (isFrontHome) {
                        AppTracking.setTrackEvent(
                            this@PremiumActivity,
                            "event_purchase_front_home",
                            "event_purchase_front_home"
                        )
                    }
                    val intent = Intent(this@PremiumActivity, SplashActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK drops the whole back stack, so the app
                    // restarts from the splash screen with the premium flag already saved.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }

                override fun onBillingError(error: ErrorType) {
                }

                override fun onPurchaseAcknowledged(purchase: Purchase, quantity: Int?) {
                }

                override fun onPurchaseConsumed(purchase: Purchase) {
                }

            })
            .initialize(this@PremiumActivity)
    }

    /**
     * The default argument reads the current selection at call time.
     */
    private fun launchBillingSub(
        mCurrentSubIdSelected: String = mCurrentIdSubSelected,
        onError: () -> Unit
    ) {
        val productPrices = BillingHelper.getAllProductPrices()
        if (productPrices.isEmpty()) {
            onError.invoke()
            return
        }

        // The first entry whose subsKey matches wins; in-app products are bought by subsKey, and
        // everything else subscribes with productBasePlanKey.
        for (productPrice in productPrices) {
            if (productPrice.subsKey == mCurrentSubIdSelected) {
                if (productPrice.type == "inapp") {
                    BillingHelper.buyInApp(this@PremiumActivity, productPrice.subsKey)
                } else {
                    BillingHelper.subscribe(
                        this@PremiumActivity,
                        productPrice.productBasePlanKey
                    )
                }
                return
            }
        }

        // Reached when the list is not empty but nothing matches the selection.
        onError.invoke()
    }

    private fun getCurrentButtonSelected(): TextView {
        return when (mCurrentIdSubSelected) {
            "flash_sub_year" -> binding.btnSubYear
            "flash_sub_month" -> binding.btnSubMonth
            else -> binding.btnSubWeek
        }
    }

    private fun getCurrentLayoutPrice(): RelativeLayout {
        return when (mCurrentIdSubSelected) {
            "flash_sub_year" -> binding.layoutSubPriceYear
            "flash_sub_month" -> binding.layoutSubPriceMonth
            else -> binding.layoutSubPriceWeek
        }
    }

    private fun setPrice() {
        // Reapplies the current selection first, so the highlight, visible price layout and
        // background position are set even when the price list turns out empty.
        setSubIsSelected(mCurrentIdSubSelected)

        val productPrices = BillingHelper.getAllProductPrices()
        if (productPrices.isEmpty()) return

        // The last argument before the item is the plan length in weeks, used for the per-week price
        for (item in productPrices) {
            when (item.subsKey) {
                "flash_sub_month" -> {
                    setPriceItem(
                        binding.tvPriceMonth,
                        binding.tvPriceMonthPerWeek,
                        R.string.txt_price_month,
                        4,
                        item
                    )
                }

                "flash_sub_year" -> {
                    // A year counts as 48 weeks here: 23_990_000 micros becomes 23.99 / 48 ≈
                    // 0.4998, which formats as $0.50 in a US locale.
                    setPriceItem(
                        binding.tvPriceYear,
                        binding.tvPriceYearPerWeek,
                        R.string.txt_price_year,
                        48,
                        item
                    )
                }

                "flash_sub_week" -> {
                    // The weekly plan has no per-week view, so null makes setPriceItem skip the
                    // second text.
                    setPriceItem(
                        binding.tvPriceWeek,
                        null,
                        R.string.txt_price_week,
                        1,
                        item
                    )
                }
            }
        }
    }

    private fun setPriceItem(
        tvPrice: TextView,
        tvPricePerWeek: TextView? = null,
        textPriceResource: Int,
        numberWeek: Int,
        productPriceInfo: ProductPriceInfo
    ) {
        // The headline price is the formatted string from the store, shown as is, while the
        // per-week figure is computed from the micro amount.
        val priceStr = productPriceInfo.price
        val pricePerWeek =
            getPricePerWeek(
                productPriceInfo.priceMicro,
                numberWeek,
                productPriceInfo.currencyCode
            )
        // The price is inserted into the template, then the same text and price substring are
        // passed three times, once each for colour, size and bold.
        val finalTextPrice = getString(textPriceResource, priceStr)

        tvPrice.applySpanToText(
            finalTextPrice,
            priceStr,
            mColorSpan
        )
        tvPrice.applySpanToText(
            finalTextPrice,
            priceStr,
            mTextSizeBigSpan
        )
        tvPrice.applySpanToText(
            finalTextPrice,
            priceStr,
            mBoldSpan
        )

        // The per-week line reuses the weekly template, and it is styled only when a target view
        // was given.
        if (pricePerWeek.isNotEmpty()) {
            val finalTextPricePerWeek = getString(R.string.txt_price_week, pricePerWeek)
            tvPricePerWeek?.let {
                it.applySpanToText(
                    finalTextPricePerWeek,
                    pricePerWeek,
                    mColorSpan
                )
                it.applySpanToText(
                    finalTextPricePerWeek,
                    pricePerWeek,
                    mTextSizeMediumSpan
                )
                it.applySpanToText(
                    finalTextPricePerWeek,
                    pricePerWeek,
                    mBoldSpan
                )
            }
        }
    }

    fun getPricePerWeek(
        priceMicro: Long,
        numberWeek: Int,
        priceCurrencyCode: String
    ): String {
        // Micros are converted to whole currency units and then split over the weeks, so 4_990_000
        // micros over 4 weeks gives 1.2475.
        val priceTemp = priceMicro / 1_000_000.0 / numberWeek
        return formatPrice(priceTemp, priceCurrencyCode)
    }

    private fun formatPrice(priceAmount: Double, priceCurrencyCode: String): String {
        // The device locale decides symbol placement and separators, while the currency comes from
        // the product's code; Currency.getInstance throws IllegalArgumentException for a code it
        // does not recognise.
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val currency = Currency.getInstance(priceCurrencyCode)
        formatter.currency = currency

        // Currencies shown without fraction digits
        if (currency.currencyCode in setOf(
                "VND",
                "JPY",
                "KRW",
                "IDR",
                "LAK",
                "IRR",
                "OMR",
                "CLP",
                "UGX",
                "ISK"
            )
        ) {
            // Both limits are set to 0 so these currencies print whole amounts: 9_800 JPY over 48
            // weeks is 204.1666, which prints as ¥204.
            formatter.maximumFractionDigits = 0
            formatter.minimumFractionDigits = 0
        }

        return formatter.format(priceAmount)
    }

    private fun setSubIsSelected(idSubSelected: String = mCurrentIdSubSelected) {
        // The reset must run before the id changes, because it finds the previous button and
        // layout from the old id.
        resetStateSub()
        mCurrentIdSubSelected = idSubSelected
        getCurrentButtonSelected().isSelected = true
        getCurrentLayoutPrice().visibility = View.VISIBLE
        // The best-value badge is shown only for the yearly plan.
        binding.ivBestValue.visibility =
            if (idSubSelected != "flash_sub_year") View.GONE else View.VISIBLE
        // The background is not moved while the button's left is 0, as it is before the first
        // layout pass.
        if (getCurrentButtonSelected().left.toFloat() != 0f) {
            binding.bgView.animate()
                .x(getCurrentButtonSelected().left.toFloat())
                .setDuration(200)
        }
    }

    /**
     * Reads mCurrentIdSubSelected, so it clears whichever plan is selected at the moment of the
     * call.
     */
    private fun resetStateSub() {
        getCurrentButtonSelected().isSelected = false
        getCurrentLayoutPrice().visibility = View.GONE
    }

    private fun setUI() {
        // Light status-bar icons, with content drawn edge to edge behind the system bars.
        setSystemBar(isLightIcon = true, isDrawEdgeToEdge = true)
    }
}
