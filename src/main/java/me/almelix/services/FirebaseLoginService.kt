/*
 * Gets a Firebase ID token for the current user, and signs in anonymously first if no user is
 * signed in. login chains getUserIdOrLogin, which yields the uid either at once or after emitValue
 * handles the sign-in result, into getToken, which asks the signed-in user for a fresh token. Each
 * step wraps a Firebase Task callback in an RxJava Single and emits only if the subscriber has not
 * disposed. The uid is discarded; it only makes sure the token request runs after sign-in.
 */
package me.almelix.services

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

class FirebaseLoginService {

    /**
     * Fails with the first error from either step, so a failed sign-in never reaches getToken.
     */
    fun login(): Single<String> {
        return getUserIdOrLogin()
                .flatMap { getToken() }
    }

    /**
     * The user is read when the Single is subscribed, so calling this alone fails with No user
     * available unless someone is already signed in.
     */
    fun getToken() : Single<String> {

        return Single.create(SingleOnSubscribe<String> { single ->
            val user = FirebaseAuth.getInstance().currentUser

            if (user != null) {
                // Passing true forces Firebase to refresh the token rather than return a cached
                // one.
                user.getIdToken(true).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result.token

                        // A successful task can still carry a null token, and RxJava rejects a
                        // null success value, so this case becomes an error.
                        if (token != null) {
                            if (!single.isDisposed) {
                                single.onSuccess(token)
                            }
                        } else {
                            if (!single.isDisposed) {
                                single.onError(RuntimeException("token null"))
                            }
                        }
                    } else {
                        if (!single.isDisposed) {
                            single.onError(task.exception ?: RuntimeException("Unspecified exception"))
                        }
                    }

                }
            } else {
                if (!single.isDisposed) {
                    single.onError(RuntimeException("No user available"))
                }
            }

        })

    }

    /**
     * A user who is already signed in is reused, so sign-in happens only when currentUser is null.
     */
    private fun getUserIdOrLogin(): Single<String> {
        return Single.create<String> { emitter ->
            val firebaseAuth = FirebaseAuth.getInstance()
            val currentUser = firebaseAuth.currentUser

            if (currentUser != null) {
                if (!emitter.isDisposed) {
                    Timber.d("Firebase user uid ${currentUser.uid}")
                    emitter.onSuccess(currentUser.uid)
                }
            } else {
                // Nothing is emitted synchronously on this branch; the Single completes later from
                // the Task callback.
                firebaseAuth.signInAnonymously()
                        .addOnCompleteListener { emitValue(it, emitter, firebaseAuth) }
            }
        }
    }

    /**
     * Takes the uid from auth.currentUser rather than from the AuthResult, and reports an error if
     * the task succeeded but no user is set.
     */
    private fun emitValue(task: Task<AuthResult>, emitter: SingleEmitter<String>, auth: FirebaseAuth) {
        if (task.isSuccessful) {
            if (!emitter.isDisposed) {
                val user = auth.currentUser

                if (user != null) {
                    Timber.d("Firebase user uid after signInAnonymously ${user.uid}")
                    emitter.onSuccess(user.uid)
                } else {
                    emitter.onError(RuntimeException("Error retrieving user"))
                }
            }
        } else {
            if (!emitter.isDisposed) {
                emitter.onError(task.exception ?: RuntimeException("Null exception"))
            }
        }
    }

}
