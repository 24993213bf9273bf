/*
 * Event that carries the chosen filters as a key-to-value map plus the list type; the map
 * reference is stored as given, not copied.
 */
package com.daldeno.huluflix.moviebox.event;

import java.util.Map;

/**
 * "Filter now" in a section's filter sheet: the chosen filters, for the list of the section's
 * type (0 films, 1 series).
 */
public class ShowBottomSheetEvent {
    public Map<String, String> mConditionMap;
    public int type;

    public ShowBottomSheetEvent(Map<String, String> conditionMap, int type) {
        this.mConditionMap = conditionMap;
        this.type = type;
    }
}
