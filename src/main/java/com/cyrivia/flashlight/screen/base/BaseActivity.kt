/*
 * Base for activities built on a view binding that also wires up locale, edge-to-edge layout,
 * permissions and ads. onCreate compares the pid saved in onSaveInstanceState with the current
 * one. If they differ, it restarts the app from SplashActivity. Otherwise it inflates the binding,
 * sets up the window, and calls initControl, initData, initView and handleEvents in that order.
 * Permission requests and ads go to helpers that are created on first use.
 */
package com.cyrivia.flashlight.screen.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.cyrivia.flashlight.R
import com.cyrivia.flashlight.extension.setSystemBar
import com.cyrivia.flashlight.screen.splash.SplashActivity
import com.cyrivia.flashlight.util.AdsHelper
import com.cyrivia.flashlight.util.LocaleHelper
import com.cyrivia.flashlight.util.permission.Permission
import com.cyrivia.flashlight.util.permission.PermissionHelper

abstract class BaseActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    private var _binding: VB? = null
    /**
     * On first access it inflates _binding if onCreate has not set it yet; the lazy value is then
     * fixed for the activity's life.
     */
    val binding: VB by lazy {
        if (_binding == null) _binding = bindingInflater.invoke(layoutInflater)
        _binding!!
    }

    abstract fun initView()

    open fun initData() {}

    open fun initControl() {}

    abstract fun handleEvents()

    private val adsHelper: AdsHelper by lazy { AdsHelper(this) }

    private var permissionHelper: PermissionHelper? = null

    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced by whatever LocaleHelper.onAttach returns, before any
        // resources are read.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            "my_pid",
            Process.myPid()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there is no saved state, -1 when the key is absent. Example: a restore into a
        // new process carries the old pid, which differs from Process.myPid(), so the restart
        // branch runs.
        val savedPid = savedInstanceState?.getInt("my_pid", -1)
        if (savedInstanceState != null && savedPid != Process.myPid()) {
            // App was killed
            try {
                val restartIntent = Intent(this, SplashActivity::class.java).apply {
                    // CLEAR_TASK with NEW_TASK removes the existing activities of the task before
                    // the splash screen starts.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(restartIntent)
                finish()
            } catch (e: Exception) {
                // If the restart intent cannot be started, the whole task is closed instead.
                finishAndRemoveTask()
            }
        } else {
            _binding = bindingInflater.invoke(layoutInflater)
            // Must come before setAppbarUI, because setPaddingTopSystemWindow finds R.id.main
            // through findViewById on this content.
            setContentView(binding.root)
            setAppbarUI()
            initControl()
            initData()
            initView()
            handleEvents()
        }
    }

    private fun setAppbarUI() {
        enableEdgeToEdge()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setPaddingTopSystemWindow()
        setSystemBar(false)
    }

    protected fun setPaddingTopSystemWindow(viewId: Int = R.id.main) {
        // Does nothing when no view with viewId exists in the layout.
        findViewById<ViewGroup>(viewId)?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Pads all four sides by the system-bar insets, so content drawn edge-to-edge
                // stays clear of the status and navigation bars.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
        }
    }

    // Gọi khi cần xin permission
    fun requestPermissions(
        permissions: ArrayList<Permission>,
        onGranted: () -> Unit,
        onDenied: () -> Unit = {}
    ) {
        // A single PermissionHelper is reused for all later requests from this activity.
        if (permissionHelper == null) {
            permissionHelper = PermissionHelper(this)
        }
        permissionHelper?.request(permissions, onGranted, onDenied)
    }

    fun showAds(intent: Intent? = null, isBackScreen: Boolean = false, isFinish: Boolean = false) {
        adsHelper.showAds(intent, isBackScreen, isFinish)
    }

    fun showRewardAds(nextAction: () -> Unit) {
        adsHelper.showRewardAds(nextAction)
    }

}
