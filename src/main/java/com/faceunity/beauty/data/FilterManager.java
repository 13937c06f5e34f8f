package com.faceunity.beauty.data;

import com.faceunity.entity.FilterItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The filter in use and each filter's level ("FilterLevel_" + its key, 0..1), kept while the app
 * runs.
 */
public class FilterManager {

    public static FilterItem selectedFilter = FilterRepository.NATURAL;
    public static Map<String, Float> levels = new HashMap<>();
}
