package com.velvadex.lib_base.utils

/**
 * Formats a single byte as two lowercase hex digits.
 */
internal object Md5ByteFormatter : (Byte) -> CharSequence {
    /**
     * Pads to two digits; negative bytes stay two digits, e.g. 10 gives "0a", -1 gives "ff".
     */
    override fun invoke(byte: Byte): CharSequence = String.format("%02x", byte)
}
