/*
 * Hashes a string's bytes with MD5 and returns the result as lowercase hex.
 */
package com.velvadex.adlogic.utils

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {
    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray())
        // Each of the 16 digest bytes becomes two hex digits, giving 32 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
