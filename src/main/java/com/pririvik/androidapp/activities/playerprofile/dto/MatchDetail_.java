package com.pririvik.androidapp.activities.playerprofile.dto;

/**
 * One doubles match of the recent matches. Same keys as MatchDetail; a score id is shared by the
 * two partners of a pair, so two participants carry it.
 */
public class MatchDetail_ extends MatchDetail {
}
