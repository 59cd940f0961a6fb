/*
 * Reads a string setting from the ACM singleton, falls back to the caller's default, and keeps the
 * result in the shared lastValue.
 */
package com.pririvik.androidapp.acm;

import android.content.Context;

import com.alvoto.tixacm.ACM;

public class GlobalACM {
    public static GlobalACM instance = new GlobalACM();
    
    public String lastValue;

    public static GlobalACM getInstance(){
        return instance;
    }

    public String getValueFromACM(Context context,String property, String defalt) {

        ACM acm = ACM.getInstance();
        acm.setContext(context.getApplicationContext());

        // With no container, or an empty one, it calls refresh and this call still returns the
        // default, because lastValue is cleared first.
        if (acm.getACMContainer() == null || acm.getACMContainer().isEmpty()) {
            lastValue = null;
            acm.refresh();
        } else {
            lastValue = acm.getStringValue(property);
        }
        // An empty string counts as missing, so "" with default "x" returns "x".
        if (lastValue == null || lastValue.isEmpty()) {
            lastValue = defalt;
        }
        return lastValue;
    }
}
