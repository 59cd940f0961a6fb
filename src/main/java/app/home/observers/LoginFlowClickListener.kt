/*
 * Holds the arguments for a login flow and, on any dialog button press, passes them unchanged to
 * the home activity's startLoginFlow; nothing happens when the fragment has no home activity.
 */
package app.home.observers

import android.content.DialogInterface
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment

class LoginFlowClickListener(
    private val fragment: LatestFragment,
    private val type: Int,
    private val accessId: String?,
    private val isSocial: Boolean,
    private val singleEventUrl: String?,
    private val redirectTo: String?
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.homeActivity?.startLoginFlow(type, accessId, isSocial, singleEventUrl, redirectTo)
    }
}
