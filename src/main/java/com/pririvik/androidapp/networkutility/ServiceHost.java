package com.pririvik.androidapp.networkutility;

/**
 * The one setting that points the app's network calls at another host. The system property
 * "wtt.host" (for instance "http://127.0.0.1:8080") replaces the scheme and host of every URL the
 * app names; without it the given hosts stay. Endpoint strings of the resources are relative to
 * the services base, so a string read as a whole URL resolves against that base first.
 */
public final class ServiceHost {

    public static final String PROPERTY = "wtt.host";

    /** The base the endpoint strings of the resources are relative to. */
    public static final String SERVICES_BASE = "https://dev2.api.example/api/services/v1/";

    private ServiceHost() {
    }

    /** The URL as the app should call it: made absolute, then moved to the host the setting names. */
    public static String resolve(String url) {
        if (url == null) return null;
        if (!url.contains("://")) url = SERVICES_BASE + url;
        String host = System.getProperty(PROPERTY);
        if (host == null || host.isEmpty()) return url;
        int start = url.indexOf("://") + 3;
        int path = url.indexOf('/', start);
        return host.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
