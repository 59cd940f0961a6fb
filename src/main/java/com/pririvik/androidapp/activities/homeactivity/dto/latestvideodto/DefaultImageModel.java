package com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto;

import com.pririvik.androidapp.activities.homeactivity.dto.DefaultImage;

/**
 * Thumbnail of a video; the image of DefaultImage (slug is the image URL).
 */
public class DefaultImageModel extends DefaultImage {
}
