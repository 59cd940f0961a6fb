/*
 * Mutable pair of a name String and an Int image value.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.models

class HeroModel(
        var name: String,
        var image: Int)
