package com.valmetix.live.bean;

import com.valmetix.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A room type the anchor can open (the config's live_type: {id, name}): 0 open, 1 password, 2
 * ticket, 3 paid by the minute; each with its icon checked and not.
 */
public class LiveType {

    private final int id;
    private final String name;
    private boolean checked;

    public LiveType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** One type per row {id, name} of the config; rows that are not two texts with a number first are left out. */
    public static List<LiveType> getLiveTypeList(String[][] rows) {
        List<LiveType> list = new ArrayList<>();
        for (String[] row : rows) {
            if (row != null && row.length >= 2 && row[0] != null && row[0].matches("\\d+")) {
                list.add(new LiveType(Integer.parseInt(row[0]), row[1]));
            }
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCheckedIcon() {
        switch (id) {
            case 1:
                return R.drawable.icon_live_type_pwd_1;
            case 2:
                return R.drawable.icon_live_type_pay_1;
            case 3:
                return R.drawable.icon_live_type_time_1;
            default:
                return R.drawable.icon_live_type_normal_1;
        }
    }

    public int getUnCheckedIcon() {
        switch (id) {
            case 1:
                return R.drawable.icon_live_type_pwd_2;
            case 2:
                return R.drawable.icon_live_type_pay_2;
            case 3:
                return R.drawable.icon_live_type_time_2;
            default:
                return R.drawable.icon_live_type_normal_2;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
