/*
 * Activity extensions for navigation: goToNextScreen starts the given activity class with an
 * explicit Intent and can also finish the caller, and goPremiumActivity uses it without finishing.
 */
package com.cyrivia.flashlight.extension

import android.app.Activity
import android.content.Intent
import com.cyrivia.flashlight.screen.premium.PremiumActivity

fun Activity.goToNextScreen(nextScreen: Class<*>, isFinish: Boolean = false){
    val intent = Intent(this, nextScreen)
    startActivity(intent)
    if (isFinish){
        finish()
    }
}

fun Activity.goPremiumActivity(){
    goToNextScreen(PremiumActivity::class.java)
}

fun Activity.isFinishingOrDestroyed() : Boolean{
    return isFinishing || isDestroyed
}
