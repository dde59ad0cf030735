/*
 * Work constraint check for specs that require a not-roaming network, evaluated against the
 * tracked NetworkState.
 */
package unnamed;

public final class NotRoamingConstraint extends ConstraintController {
    static {
        WorkLogger.createTag("NetworkNotRoamingCtrlr");
    }

    public NotRoamingConstraint(Tracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean isConstrained(WorkSpec workSpec) {
        // Only specs whose required network type is exactly NOT_ROAMING are covered; every other
        // network type returns false.
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConditionMet(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Met only when connected and not roaming; a disconnected state counts as unmet.
        if (networkState.isConnected && !networkState.isRoaming) {
            return true;
        }
        return false;
    }
}
