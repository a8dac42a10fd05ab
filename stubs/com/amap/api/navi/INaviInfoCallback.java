// Stand-in for the map vendor's navigation SDK page callback (the app passes none).
package com.amap.api.navi;

/**
 * The vendor's interface declares navigation event callbacks; this one declares none.
 */
public interface INaviInfoCallback {
}
