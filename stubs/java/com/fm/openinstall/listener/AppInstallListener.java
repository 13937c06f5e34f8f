// Stand-in for OpenInstall's com.fm.openinstall.listener.AppInstallListener (the SDK is not served
// here): answers OpenInstall.getInstall; appData is null when error says why.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppInstallListener {
    void onInstallFinish(AppData appData, Error error);
}
