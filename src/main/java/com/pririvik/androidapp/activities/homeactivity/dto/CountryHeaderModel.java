/*
 * Plain mutable holder that pairs a header string with an int index. It has public fields and
 * matching getters and setters that do no checks; index starts at 0 and headerCharacter at null.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

public class CountryHeaderModel {

    public String headerCharacter;
    public int index;
    public CountryHeaderModel() {
    }

    public String getHeaderCharacter() {
        return headerCharacter;
    }
    public void setHeaderCharacter(String headerCharacter) {
        this.headerCharacter = headerCharacter;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
}
