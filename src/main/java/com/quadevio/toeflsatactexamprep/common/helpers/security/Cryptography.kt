/*
 * Encrypts, decrypts and hashes strings with javax.crypto, turning binary output into lowercase
 * hex. The key and IV are taken from AppSettings when the object is first used. The algorithm,
 * transformation and charset arrive as a three-element array, usually built by getCryptoParams
 * from stored preferences with defaults. decrypt reverses encrypt only when it is given the same
 * key, IV and array, and both return an empty string on any failure after the key check.
 */
package com.quadevio.toeflsatactexamprep.common.helpers.security

import com.quadevio.toeflsatactexamprep.common.app.AppSettings
import com.quadevio.toeflsatactexamprep.common.dependencies.Dependencies
import com.quadevio.toeflsatactexamprep.common.helpers.exception.ExceptionHandler
import com.quadevio.toeflsatactexamprep.common.helpers.preferences.TMPreferences

import dagger.hilt.android.EntryPointAccessors

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object Cryptography {

    private var mCryptKey: String = ""
    private var mCryptIV: String = ""

    /**
     * Runs on first access; if either AppSettings value is not exactly 16 characters, checkKeys
     * throws here and initialization fails.
     */
    init {
        setCryptKey(
            AppSettings.cryptoKeys()[0],
            AppSettings.cryptoKeys()[1]
        )
        setDependencies()
    }

    private lateinit var tmPreferences: TMPreferences

    /**
     * Resolves TMPreferences through a Hilt entry point on the application context;
     * getCryptoParams depends on this having run.
     */
    private fun setDependencies() {
        tmPreferences = EntryPointAccessors.fromApplication(
            AppSettings.context, Dependencies.IEntryPoint::class.java
        ).tmPreferences()
    }

    /**
     * Hashes the ISO-8859-1 bytes of the string; the 20-byte SHA-1 digest becomes 40 hex
     * characters.
     */
    private fun String.encryptSHA1(): String {
        val crypt: MessageDigest = MessageDigest.getInstance("SHA-1")
        try {
            crypt.update(this.toByteArray(Charset.forName("iso-8859-1")), 0, this.length)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return crypt.digest().convertToHex()
    }


    private fun setCryptKey(cryptKey16CharStr: String, cryptInitializationVector16CharStr: String) {
        mCryptKey = cryptKey16CharStr
        mCryptIV = cryptInitializationVector16CharStr
        checkKeys()
    }

    /**
     * cryptedParams holds the key algorithm, the Cipher transformation and the charset name, in
     * that order, and that charset encodes the key, the IV and the text. For example, with
     * AES/CBC/PKCS5Padding a 5-character ASCII text pads to one 16-byte block and comes back as 32
     * hex characters.
     */
    fun String.encrypt(cryptedParams: Array<String>): String {
        // This call sits outside the try, so a bad key length throws to the caller instead of
        // returning an empty string.
        checkKeys()
        try {
            val key: SecretKeySpec = SecretKeySpec(
                mCryptKey.toByteArray(Charset.forName(cryptedParams[2])),
                cryptedParams[0]
            )
            val ivSpec: IvParameterSpec? =
                IvParameterSpec(mCryptIV.toByteArray(Charset.forName(cryptedParams[2])))
            val cipher: Cipher? = Cipher.getInstance(cryptedParams[1])
            cipher?.init(Cipher.ENCRYPT_MODE, key, ivSpec)
            val b: ByteArray? = cipher?.doFinal(this.toByteArray(Charset.forName(cryptedParams[2])))
            return String(b!!.encodeHex())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The extension below and this wrapper compile to the same JVM signature, so this one is
     * renamed for Java callers.
     */
    @JvmName("decryptOf")
    fun decrypt(text: String, cryptedParams: Array<String>) = text.decrypt(cryptedParams)
    /**
     * Expects even-length hex as produced by encrypt. An odd length, a non-hex character, a wrong
     * key or bad padding all end in the catch and return an empty string.
     */
    fun String.decrypt(cryptedParams: Array<String>): String {
        checkKeys()
        try {
            val key: SecretKeySpec? =
                SecretKeySpec(
                    (mCryptKey.toByteArray(Charset.forName(cryptedParams[2]))),
                    cryptedParams[0]
                )
            val ivSpec: IvParameterSpec? =
                (IvParameterSpec(mCryptIV.toByteArray(Charset.forName(cryptedParams[2]))))
            val cipher: Cipher? = (Cipher.getInstance(cryptedParams[1]))
            cipher?.init(Cipher.DECRYPT_MODE, key, ivSpec)
            val b: ByteArray = cipher?.doFinal(this.toCharArray().decodeHex())!!
            return String(b, Charset.forName(cryptedParams[2]))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    private fun checkKeys() {
        if (mCryptKey.length != 16 || mCryptIV.length != 16) {
            throw RuntimeException("Please call setCryptKey before enctypt/decrypt and make sure that the length of the cryptKey16CharStr is 16 characters")
        }
    }

    // Turns each pair of hex characters into one byte
    private fun CharArray.decodeHex(): ByteArray {
        val len = this.size
        if (len and 0x01 != 0) {
            throw Exception("Odd number of characters.")
        }
        val out = ByteArray(len shr 1)
        var i = 0
        var j = 0
        while (j < len) {
            // Example: "3c" gives 3 shl 4 = 48, then or 12 = 60, which is stored as byte 0x3C.
            var f: Int = this[j].toDigit(j) shl 4
            j++
            f = f or this[j].toDigit(j)
            j++
            out[i] = (f and 0xFF).toByte()
            i++
        }
        return out
    }

    private fun Char.toDigit(index: Int): Int {
        val digit: Int = this.digitToIntOrNull(16) ?: -1
        if (digit == -1) {
            throw Exception("Illegal hexadecimal character $this at index $index")
        }
        return digit
    }

    private fun ByteArray.encodeHex(): CharArray {
        val len = this.size
        val map = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )
        val out = CharArray(len shl 1)
        var i = 0
        var j = 0

        while (i < len) {
            // Masking with 0xF0 and 0x0F keeps negative bytes inside 0..15, so byte -1 becomes
            // "ff".
            out[j++] = map[(this[i].toInt() and 0xF0) ushr 4]
            out[j++] = map[this[i++].toInt() and 0x0F]
        }

        return out
    }

    /**
     * Gives the same lowercase output as encodeHex, but as a String. The loop body runs twice per
     * byte, first for the high nibble and then the low one, so byte 0xAB gives "ab".
     */
    private fun ByteArray.convertToHex(): String {
        val sb = StringBuilder()
        for (bit in this) {
            var i: Int = bit.toInt()
            i = i shr 4 and 0x0f
            var two_halfs = 0
            do {
                if (0 <= i && i <= 9) sb.append(('0'.toInt() + i).toChar()) else sb.append(('a'.toInt() + (i - 10)).toChar())
                i = bit.toInt() and 0x0f
            } while (two_halfs++ < 1)
        }
        return sb.toString()
    }

    @JvmName("getSHA1Of")
    fun getSHA1(text: String) = text.getSHA1()
    /**
     * A NoSuchAlgorithmException from MessageDigest is logged and turned into an empty string.
     */
    fun String.getSHA1(): String {
        return try {
            encryptSHA1()
        } catch (e: NoSuchAlgorithmException) {
            ExceptionHandler.logException(e)
            ""
        }
    }

    /**
     * Uses the stored or default parameters, so only a decrypt given that same array can read the
     * result back.
     */
    fun String.cipherText(): String {
        return encrypt(getCryptoParams(AppSettings.defCryptValues))
    }

    // Algorithm, padding and charset from the preferences, falling back to defValues
    fun getCryptoParams(defValues: Array<String>): Array<String> {
        val crypt = tmPreferences.getSharedPreference(
            "CRYPT_ALGORITHM",
            defValues[0]
        )
        val padding =
            tmPreferences.getSharedPreference("PADDING", defValues[1])
        val charEncode = tmPreferences.getSharedPreference("CHAR_ENCODING", defValues[2])
        return arrayOf(crypt.toString(), padding.toString(), charEncode.toString())
    }
}
