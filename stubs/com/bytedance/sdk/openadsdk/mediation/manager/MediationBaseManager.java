// Stand-in for the ad SDK's mediation manager of a loaded ad (there are none here).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();

    MediationAdEcpmInfo getBestEcpm();
}
