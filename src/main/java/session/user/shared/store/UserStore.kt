package session.user.shared.store

import com.pririvik.androidapp.utils.UserSessionPreference

/**
 * Reads the users kept in the session.
 */
object UserStore {

    /**
     * The stored user (a UsersModel) at the given position.
     */
    @JvmStatic
    fun getUserAt(position: Int): Any? {
        return UserSessionPreference.getInstance().profileObject?.get(position)
    }
}
