package com.valmetix.live.bean;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

/**
 * The room's guard data, shared by the screen and its views (one per activity).
 */
public class GuardViewModel extends ViewModel {

    private final MutableLiveData<GuardInfo2> guardData = new MutableLiveData<>();

    public LiveData<GuardInfo2> getGuardData() {
        return guardData;
    }

    public void setGuardData(GuardInfo2 guard) {
        guardData.setValue(guard);
    }
}
