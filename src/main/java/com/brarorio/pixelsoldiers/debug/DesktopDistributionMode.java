package com.brarorio.pixelsoldiers.debug;

/**
 * Whether this desktop build is the one for sale. A build for sale has no debug key bindings and
 * no personal debug buttons.
 */
public class DesktopDistributionMode {
    private static final boolean IN_SALE_DISTRIBUTION_MODE = true;

    public static boolean isInSaleDistributionMode() {
        return IN_SALE_DISTRIBUTION_MODE;
    }

    public static boolean isNotForDistribution() {
        return !isInSaleDistributionMode();
    }
}
