/*
 * Holds an empty string-to-string map that nothing here fills or reads.
 */
package com.pririvik.androidapp.utils;

import java.util.HashMap;

public class LabelsService {

    HashMap<String, String> dataContainer = new HashMap<String, String>();

    public LabelsService() {

    }

}
