/*
 * Models the lifecycle of a truck accessory as states, each with a display message and the states
 * it may move to next. PENDING leads to IN_PROGRESS or INSTALLATION_INITIATED, and both of those
 * lead to TRACKING or REJECTED.
 */
package com.telrenor.common.dto.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum TruckAccessoryState {
    TRACKING("Tracking has been enabled"),
    REJECTED("Details entered are incorrect"),
    /**
     * Each constant can only name constants declared above it, because naming a later one is an
     * illegal forward reference. The end states therefore come first.
     */
    IN_PROGRESS("Verification is pending", TRACKING, REJECTED),
    INSTALLATION_INITIATED("Yet to receive tracking data", TRACKING, REJECTED),
    PENDING("GPS details not added", IN_PROGRESS, INSTALLATION_INITIATED);

    private String displayName;
    /**
     * End states keep this empty default, since the constructor only replaces it when targets are
     * given.
     */
    private List<TruckAccessoryState> nextPossibleStates = new ArrayList<>();

    TruckAccessoryState(String displayName, TruckAccessoryState ...nextPossibleStates){
        this.displayName = displayName;
        if(nextPossibleStates!=null && nextPossibleStates.length>0){
            this.nextPossibleStates = Arrays.asList(nextPossibleStates);
        }
    }

}
