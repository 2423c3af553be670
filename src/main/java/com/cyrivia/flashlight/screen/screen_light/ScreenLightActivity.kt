/*
 * Shows a full-screen colour picked from a fixed palette, which the user can dim with a slider.
 * initView attaches the adapter and loads the palette. Once it loads, the first entry is marked
 * selected and applied as if clicked. Each click goes to onItemColorClick, which sets the
 * background, resets the slider to 100 and chooses black or white for the back button, title and
 * system bars from the entry's flag.
 */
package com.cyrivia.flashlight.screen.screen_light

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.cyrivia.flashlight.adapter.ColorScreenLightAdapter
import com.cyrivia.flashlight.databinding.ActivityScreenLightBinding
import com.cyrivia.flashlight.extension.executeAsyncTask
import com.cyrivia.flashlight.extension.setOnSeekBarChangeListener
import com.cyrivia.flashlight.extension.setSystemBar
import com.cyrivia.flashlight.model.ColorScreenLight
import com.cyrivia.flashlight.screen.base.BaseActivity
import kotlinx.coroutines.cancel

class ScreenLightActivity : BaseActivity<ActivityScreenLightBinding>(ActivityScreenLightBinding::inflate) {
    /**
     * Built with the activity so that its click callback sends every chosen entry to
     * onItemColorClick.
     */
    private val colorScreenLightAdapter = ColorScreenLightAdapter(onItemColorClick = { onItemColorClick(it) })

    override fun initView() {
        setSystemBar(true, isLightIcon = true)

        binding.rvColor.adapter = colorScreenLightAdapter
        loadData()
    }

    private fun loadData() {
        lifecycleScope.executeAsyncTask(action = {
            listOf(
                ColorScreenLight("#FFFFFF", true),
                ColorScreenLight("#F53D3D", false),
                ColorScreenLight("#F5F53D", true),
                ColorScreenLight("#3DF53D", true),
                ColorScreenLight("#3DF5B8", true),
                ColorScreenLight("#3D3DF5", false),
                ColorScreenLight("#F53DF5", false),
            )
        }, uiAction = {
            colorScreenLightAdapter.submitList(it)

            val color = it.first()
            colorScreenLightAdapter.setMItemSelected(color)
            onItemColorClick(color)
        })
    }

    override fun handleEvents() {
        binding.btnBack.setOnClickListener { finish() }

        // Progress maps linearly to the root view's alpha: 50 gives 0.5 and 100 gives full
        // opacity.
        binding.sbScreenLight.setOnSeekBarChangeListener(onProgressChanged = {
            binding.main.alpha = this.toFloat() / 100f
        })
    }


    private fun onItemColorClick(item: ColorScreenLight) {
        val color = Color.parseColor(item.colorRs)
        // The flag picks the contrasting foreground colour, so for "#F53D3D", which is flagged
        // false, the back icon and title turn white.
        val valueColor = if (item.isLightBackgroundSelected) Color.BLACK else Color.WHITE
        val isLightBackgroundSelected = item.isLightBackgroundSelected
        binding.apply {
            main.setBackgroundColor(color)
            sbScreenLight.progress = 100
            btnBack.setColorFilter(valueColor)
            tvTitle.setTextColor(valueColor)
        }
        setSystemBar(isLightBackgroundSelected, isLightIcon = isLightBackgroundSelected)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }
}
