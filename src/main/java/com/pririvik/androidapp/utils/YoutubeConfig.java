package com.pririvik.androidapp.utils;

public class YoutubeConfig {

    /*set the API key here*/
    public static String getApiKey(){
        return "YOUR_YOUTUBE_API_KEY";
    }
}
