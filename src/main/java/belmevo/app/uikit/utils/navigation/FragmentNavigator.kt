/*
 * Routes navigation for an activity and an optional fragment. Fragment screens go through
 * ActivityLauncher, tagged with the class name. Plain intents start for a result from the fragment
 * when one is given, and otherwise from the activity. Several methods are aliases that forward
 * unchanged to startFragmentForResult, startFragment or launchIntentForResult.
 */
package belmevo.app.uikit.utils.navigation

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import belmevo.app.uikit.utils.launcher.ActivityLauncher

class FragmentNavigator(@JvmField val activity: AppCompatActivity, @JvmField val fragment: Fragment?) {
    fun startFragment(clazz: Class<out Fragment>, bundle: Bundle?) {
        ActivityLauncher.startFragment(activity, clazz, bundle, clazz.name)
    }

    fun startFragmentForResult(clazz: Class<out Fragment>, bundle: Bundle?, requestCode: Int) {
        // Adding the request code gives each request its own tag; class a.B with code 7 gets
        // "a.B_7".
        val tag = clazz.name + "_" + requestCode
        ActivityLauncher.startFragmentForResult(activity, clazz, bundle, tag, fragment, requestCode)
    }

    /**
     * Unlike startFragmentForResult, the caller chooses the tag, and both clazz and tag may be
     * null.
     */
    fun startFragmentForResultWithTag(clazz: Class<out Fragment>?, bundle: Bundle?, tag: String?, requestCode: Int) {
        ActivityLauncher.startFragmentForResult(activity, clazz, bundle, tag, fragment, requestCode)
    }

    /** Opens a dialog fragment in its own screen for a result (the same as startFragmentForResult). */
    fun showDialog(clazz: Class<out Fragment>, bundle: Bundle?, requestCode: Int) {
        startFragmentForResult(clazz, bundle, requestCode)
    }

    fun openUrl(url: String?) {
        ActivityLauncher.openUrl(activity, url)
    }

    fun launchIntentForResult(intent: Intent?, requestCode: Int, options: Bundle? = null) {
        // Starting from the fragment sends the result to that fragment's onActivityResult instead
        // of the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, options)
        } else {
            activity.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * This still passes requestCode, so it too starts for a result, with no options.
     */
    fun launchIntent(intent: Intent?, requestCode: Int) {
        launchIntentForResult(intent, requestCode)
    }

    /** startFragmentForResult under the names the track screens use. */
    fun startForResult(clazz: Class<out Fragment>, bundle: Bundle?, requestCode: Int) {
        startFragmentForResult(clazz, bundle, requestCode)
    }

    fun openForResult(clazz: Class<out Fragment>, bundle: Bundle?, requestCode: Int) {
        startFragmentForResult(clazz, bundle, requestCode)
    }

    /** Opens a dialog fragment in its own screen, without waiting for a result. */
    fun showDialog(clazz: Class<out Fragment>, bundle: Bundle?) {
        startFragment(clazz, bundle)
    }

    fun startActivityForResult(intent: Intent?, requestCode: Int) {
        launchIntentForResult(intent, requestCode)
    }
}
