package ralnelin

import com.blankj.utilcode.util.u8778u993au9583u558d

/**
 * The fixed-string call always runs before the receiver is passed on.
 */
fun Any.reportObject() {
    u8778u993au9583u558d.Lil().llliI("butnoice")
    u8778u993au9583u558d.L丨1丨1丨I(this)
}
