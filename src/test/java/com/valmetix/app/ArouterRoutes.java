package com.valmetix.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.utils.Consts;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Makes ARouter find the route classes its annotation processor generated when the app runs on
 * the JVM. On a device ARouter.init lists them by scanning the APK's dex files; under Robolectric
 * there is no dex, so the scan finds nothing. ARouter's own alternative is its router-map cache:
 * when the app's version is the one it last saw, init loads the class names kept in the
 * SharedPreferences "SP_AROUTER_CACHE" instead of scanning. This fills that cache from the class
 * path (every ARouter$$... class in com.alibaba.android.arouter.routes: the app's and
 * arouter-api's own) and marks the current version as seen. The library itself is untouched.
 */
public final class ArouterRoutes {

    private ArouterRoutes() {
    }

    /** Fills the cache; call before ARouter.init (i.e. before BaseApplication.onCreate). */
    public static Set<String> seed(Context context) {
        Set<String> routes = find(ArouterRoutes.class.getClassLoader());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, routes)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("ARouter's route cache can't be filled", e);
        }
        return routes;
    }

    /** The generated route classes on the class path. */
    static Set<String> find(ClassLoader loader) {
        String dir = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
        Set<String> names = new TreeSet<>();
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) {
                        for (String f : files) {
                            add(names, f);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String entry = e.nextElement().getName();
                            if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                                add(names, entry.substring(dir.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    private static void add(Set<String> names, String file) {
        if (file.startsWith("ARouter$$") && file.endsWith(".class")) {
            names.add(Consts.ROUTE_ROOT_PAKCAGE + "." + file.substring(0, file.length() - ".class".length()));
        }
    }
}
