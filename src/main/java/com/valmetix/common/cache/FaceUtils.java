package com.valmetix.common.cache;

import com.valmetix.common.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji faces: code "[face_001]" ... "[face_103]" in text, drawable face_001 ... face_103.
 * A face whose drawable is not in the app has resource 0 (getFaceRes gives null).
 */
public class FaceUtils {

    private static final int FACE_COUNT = 103;
    private static Map<String, Integer> faces;

    private static synchronized Map<String, Integer> faces() {
        if (faces == null) {
            faces = new LinkedHashMap<>();
            for (int i = 1; i <= FACE_COUNT; i++) {
                String name = String.format("face_%03d", i);
                faces.put("[" + name + "]", drawableId(name));
            }
        }
        return faces;
    }

    private static int drawableId(String name) {
        try {
            Field field = R.drawable.class.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }

    /**
     * The codes in panel order, as a new list the caller may change.
     */
    public static List<String> getFaceList() {
        return new ArrayList<>(faces().keySet());
    }

    /**
     * The drawable of a face code, null when the code is no face.
     */
    public static Integer getFaceRes(String code) {
        return faces().get(code);
    }

    /**
     * The drawable of a face code, 0 when there is none.
     */
    public static int getFaceImageRes(String code) {
        Integer res = faces().get(code);
        return res != null ? res : 0;
    }
}
