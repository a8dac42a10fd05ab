/*
 * Supplies the IFlavorConst identifiers for this build flavor: ad placement identifiers for
 * splash, reward, half-screen insert and native slots, with separate first-three-times and
 * deep-link variants, plus two app identifiers. Each getter returns an empty string.
 */
package app.flavor;

import com.velvadex.adbridge.IFlavorConst;

/**
 * Callers read these values only through the IFlavorConst interface, so another flavor can supply
 * its own values without changing them.
 */
public class FlavorIds implements IFlavorConst {
    @Override
    public String getGromoreId() {
        return "";
    }

    @Override
    public String getRewardPlacementId() {
        return "";
    }

    @Override
    public String getSplashPlacementId() {
        return "";
    }

    @Override
    public String getSplashPlacementId_first3Times() {
        return "";
    }

    @Override
    public String getSplashPlacementId_dplink() {
        return "";
    }

    @Override
    public String getRewardPlacementId_first3Times() {
        return "";
    }

    @Override
    public String getInsertHalfPlacementId_first3Times() {
        return "";
    }

    @Override
    public String getInsertHalfPlacementId() {
        return "";
    }

    @Override
    public String getNativePlacementId() {
        return "";
    }

    @Override
    public String getAdSparkAppId() {
        return "";
    }

    @Override
    public String getBuglyAppId() {
        return "";
    }
}
