// Stand-in for the key manager registry: new key material per key type.
package registry

import java.security.GeneralSecurityException
import javax.crypto.KeyGenerator
import keyset.KeyData
import keyset.KeyTemplateSpec

object KeyRegistry {
    /** Registered key types and the JCA key generator each one uses. */
    private val managers = mapOf("AesGcmKey" to "AES", "HmacKey" to "HmacSHA256")

    fun newKeyMaterial(template: KeyTemplateSpec): KeyData {
        val alg = managers[template.typeUrl]
            ?: throw GeneralSecurityException("No key manager found for key type ${template.typeUrl}")
        val gen = KeyGenerator.getInstance(alg).apply { init(template.keySize * 8) }
        return KeyData(template.typeUrl, gen.generateKey().encoded, "SYMMETRIC")
    }
}
