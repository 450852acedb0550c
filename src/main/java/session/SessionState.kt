/*
 * Login counts as true only when a current session exists and its access token is non-empty.
 */
package session

import identity.IdentityRepository

object SessionState {
    fun isLoggedIn(): Boolean = !IdentityRepository.currentSession()?.accessToken.isNullOrEmpty()
}
