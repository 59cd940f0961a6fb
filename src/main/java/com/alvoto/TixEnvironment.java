package com.alvoto;

/**
 * development API - 0
 * production API - 1
 */
public class TixEnvironment {
    /**
     * Passed as the environment argument to TixAnalytics.init and from there to SessionUploader.
     */
    public static int DEV = 0;
    public static int PROD = 1;
}
