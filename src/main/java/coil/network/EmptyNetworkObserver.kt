/*
 * Serves as a network observer that always reports online, a profile-installer diagnostics
 * callback, a lookup for JCA engine objects and a preference summary provider. Each role picks its
 * behaviour from classId, which is fixed at construction and is the only instance state.
 * Diagnostic and result callbacks either do nothing or log to the ProfileInstaller tag. The
 * companion holds two static slots and builds a view-model provider holder from an owner's store,
 * factory and creation extras.
 */
package coil.network

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AtomicReference
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback

import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException

import kotlin.coroutines.CoroutineContext

import xyz.jalvator.rex.preview.R

class EmptyNetworkObserver(
    val classId: Int,
) : DiagnosticsCallback, CoroutineContext.Key<CoroutineContext.Element>, NetworkObserver {

    /**
     * No connectivity check is made, so callers relying on this observer always treat the network
     * as available.
     */
    override val isOnline: Boolean
        get() = true

    private fun onDiagnosticReceivedProfileInstaller() {
    }

    private fun onResultReceivedProfileInstaller(resultCode: Int, diagnostics: Any?) {
    }

    /**
     * With classId 6 the event goes to an empty handler; every other id logs the same fixed debug
     * message whatever the diagnostic was.
     */
    override fun onDiagnosticReceived() {
        when (classId) {
            6 -> onDiagnosticReceivedProfileInstaller()
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    /**
     * With classId 6 the result is dropped; otherwise the code is turned into a readable name and
     * logged.
     */
    override fun onResultReceived(resultCode: Int, diagnostics: Any?) {
        when (classId) {
            6 -> onResultReceivedProfileInstaller(resultCode, diagnostics)
            else -> {
                // Codes without a name here, such as 0 or 9, still reach the log call below, with
                // an empty message.
                val result =
                    when (resultCode) {
                        1 -> "RESULT_INSTALL_SUCCESS"
                        2 -> "RESULT_ALREADY_INSTALLED"
                        3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                        4 -> "RESULT_NOT_WRITABLE"
                        5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                        6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                        7 -> "RESULT_IO_EXCEPTION"
                        8 -> "RESULT_PARSE_EXCEPTION"
                        10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                        11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                        else -> ""
                    }

                // Failures carry their throwable as the diagnostics object.
                if (resultCode == 7 ||
                    resultCode == 8 ||
                    resultCode == 6
                ) {
                    // The cast requires diagnostics to be a Throwable or null for codes 6, 7 and
                    // 8; any other type throws ClassCastException inside the callback.
                    Log.e("ProfileInstaller", result, diagnostics as Throwable?)
                } else {
                    Log.d("ProfileInstaller", result)
                }
            }
        }
    }

    /**
     * There is nothing to release, because the observer registers nothing and holds no resources.
     */
    override fun shutdown() {
    }

    companion object {
        @JvmField
        var sSimpleSummaryProvider: EmptyNetworkObserver? = null

        @JvmField
        var sSimpleSummaryProvider1: EmptyNetworkObserver? = null

        /**
         * Creates a provider over the view model store of [owner].
         *
         * If [owner] implements [HasDefaultViewModelProviderFactory], its default factory and
         * default [CreationExtras] are used when none are given. Otherwise
         * [DefaultViewModelProviderFactory] and [CreationExtras.Empty] are used.
         *
         * @param factory a [ViewModelProvider.Factory] which is used to create view models.
         * @param defaultCreationExtras default values for [CreationExtras].
         */
        @JvmStatic
        fun create(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory =
                if (owner is HasDefaultViewModelProviderFactory) {
                    // Default arguments are evaluated on each call, so an owner that implements
                    // HasDefaultViewModelProviderFactory supplies its own factory unless the
                    // caller passes one.
                    owner.defaultViewModelProviderFactory
                } else {
                    DefaultViewModelProviderFactory
                },
            defaultCreationExtras: CreationExtras =
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                },
        ): AtomicReference =
            AtomicReference(owner.viewModelStore, factory, defaultCreationExtras)
    }

    /**
     * Ids 20 to 25 select Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac and
     * MessageDigest in that order, and any other id falls through to Signature. A null provider
     * uses the standard JCA lookup over installed providers by priority. An unknown algorithm
     * propagates as NoSuchAlgorithmException, and Cipher can also throw NoSuchPaddingException.
     * The return type is Any, so callers must cast to the engine matching classId.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun getInstance(algorithm: String, provider: Provider?): Any =
        when (classId) {
            20 -> {
                if (provider == null) Cipher.getInstance(algorithm) else Cipher.getInstance(algorithm, provider)
            }

            21 -> {
                if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            }

            22 -> {
                if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            }

            23 -> {
                if (provider == null) {
                    KeyPairGenerator.getInstance(algorithm)
                } else {
                    KeyPairGenerator.getInstance(
                        algorithm,
                        provider
                    )
                }
            }

            24 -> {
                if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
            }

            25 -> {
                if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            }

            else -> {
                if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
            }
        }

    /**
     * Id 4 reads an EditTextPreference's text and every other id reads a ListPreference's selected
     * entry. TextUtils.isEmpty is true for both null and zero length, so an unset value shows the
     * not_set string instead of a blank summary. Passing the other preference type throws
     * ClassCastException.
     */
    fun provideSummary(preference: Preference): CharSequence? {
        when (classId) {
            4 -> {
                var preference = preference as EditTextPreference
                return if (TextUtils.isEmpty(preference.text)) preference.mContext.getString(R.string.not_set) else {
                    preference.text
                }
            }

            else -> {
                var preference = preference as ListPreference
                return if (TextUtils.isEmpty(preference.entry)) preference.mContext.getString(R.string.not_set) else {
                    preference.entry
                }
            }
        }
    }
}
