/*
 * Gson builds each instance from a feed reply by matching the annotated private fields to their
 * JSON keys. Nested objects become the static Category, Quote and Video classes or the
 * DefaultImage, Participant, Photo and Author types. The public fields and row flags carry no
 * annotation and hold whatever the client assigns, either directly or through their setters. Every
 * getter and setter here only reads or writes its own field, with no checks or conversions.
 */
package com.pririvik.androidapp.activities.homeactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.articledetailactivity.dto.Author;
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData;
import java.io.Serializable;
import java.util.List;

/**
 * Content of one feed item. Serializable because it is passed to the article and gallery screens
 * in a Bundle, so every nested type is Serializable too. The fields without a JSON key are filled
 * by the client after parsing: texts for display and one flag per row type.
 */
public class LatestData implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept exactly as received. A missing teaser key leaves null, as with every object field here,
     * so a reader has to check before calling methods on it.
     */
    @SerializedName("teaser")
    @Expose
    private String teaser;
    /**
     * "article" opens the item in the article view.
     */
    @SerializedName("postType")
    @Expose
    private String postType;
    /**
     * HTML text.
     */
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * Video URL of video items.
     */
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("webId")
    @Expose
    private String webId;
    /**
     * createdAt stays the raw string from the reply. Nothing in this class parses it, so a
     * malformed value only shows up where something reads it.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("playbacktime")
    @Expose
    private String playbacktime;
    /**
     * Null when the reply has no category object; in that case getCategory().getDescription()
     * throws a NullPointerException.
     */
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * Item-level image, whose URL is defaultImage.slug. It is separate from this class's own slug
     * and from video.slug, so one item can hold three different slug values.
     */
    @SerializedName("defaultImage")
    @Expose
    private DefaultImage defaultImage;
    /**
     * Gson fills List fields with an ArrayList, which is Serializable. A list passed to
     * setParticipants or setPhotos must be Serializable as well, or serializing the item fails
     * with NotSerializableException.
     */
    @SerializedName("participants")
    @Expose
    private List<Participant> participants;
    /**
     * Same list rules as participants. An empty photos array gives an empty list, while a missing
     * key gives null, so the two cases need separate checks.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    /**
     * Filled only when the reply carries a quote object. The quote's text and picture live in the
     * nested Quote, not in this class's body and defaultImage.
     */
    @SerializedName("quote")
    @Expose
    private Quote quote;
    @SerializedName("author")
    @Expose
    private Author author;
    @SerializedName("video")
    @Expose
    private Video video;
    /**
     * Filled by the client after parsing.
     */
    public String formattedDate;
    /**
     * Not derived from body here: changing body through setBody leaves formattedBody and
     * firstParagraph as they were until they are assigned again.
     */
    public String formattedBody;
    public String firstParagraph;
    public String readTime;
    public String readMoreLabelText;
    /**
     * Serialized with the item like every other field, so LiveVideosData must be Serializable; it
     * stays null until assigned.
     */
    public LiveVideosData liveVideoData;
    /**
     * Row-type flags, all false on a new instance; the parsers set the one that fits the item type.
     */
    public boolean news_XL_Type;
    /**
     * Nothing here keeps the flags exclusive. Each setter writes only its own field, so turning
     * one on leaves any earlier true flag true, and a reused instance can carry two true flags.
     */
    public boolean NEW_L_Type;
    public boolean news_M_Type;
    public boolean news_S_Type;
    public boolean video_L_XL_Type;
    public boolean video_M_Type;
    public boolean vIDEOType;
    public boolean quoteType;
    public boolean quote_withNewsType;
    public boolean liveVideoType;
    public boolean galleryType;
    public boolean singlePhotoType;
    public boolean newsDataExistsInVideoType;
    public boolean championType;
    /**
     * The serialVersionUID is computed by Java from the class shape. Adding, removing or retyping
     * a field such as these flags changes it, and bytes written before the change then fail to
     * deserialize with InvalidClassException.
     */
    public boolean video_withNews_Type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPlaybacktime() {
        return playbacktime;
    }

    public void setPlaybacktime(String playbacktime) {
        this.playbacktime = playbacktime;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public DefaultImage getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(DefaultImage defaultImage) {
        this.defaultImage = defaultImage;
    }

    public List<Participant> getParticipants() {
        return participants;
    }

    public void setParticipants(List<Participant> participants) {
        this.participants = participants;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public Quote getQuote() {
        return quote;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedBody() {
        return formattedBody;
    }

    public void setFormattedBody(String formattedBody) {
        this.formattedBody = formattedBody;
    }

    public String getFirstParagraph() {
        return firstParagraph;
    }

    public void setFirstParagraph(String firstParagraph) {
        this.firstParagraph = firstParagraph;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getReadMoreLabelText() {
        return readMoreLabelText;
    }

    public void setReadMoreLabelText(String readMoreLabelText) {
        this.readMoreLabelText = readMoreLabelText;
    }

    public LiveVideosData getLiveVideoData() {
        return liveVideoData;
    }

    public void setLiveVideoData(LiveVideosData liveVideoData) {
        this.liveVideoData = liveVideoData;
    }

    public boolean isNews_XL_Type() {
        return news_XL_Type;
    }

    public void setNews_XL_Type(boolean news_XL_Type) {
        this.news_XL_Type = news_XL_Type;
    }

    /**
     * Accessor names copy the field names as written, so the getter for NEW_L_Type is isNEW_L_Type
     * and the one for vIDEOType is isVIDEOType. Renaming a field does not rename its accessors.
     */
    public boolean isNEW_L_Type() {
        return NEW_L_Type;
    }

    public void setNEW_L_Type(boolean NEW_L_Type) {
        this.NEW_L_Type = NEW_L_Type;
    }

    public boolean isNews_M_Type() {
        return news_M_Type;
    }

    public void setNews_M_Type(boolean news_M_Type) {
        this.news_M_Type = news_M_Type;
    }

    public boolean isNews_S_Type() {
        return news_S_Type;
    }

    public void setNews_S_Type(boolean news_S_Type) {
        this.news_S_Type = news_S_Type;
    }

    public boolean isVideo_L_XL_Type() {
        return video_L_XL_Type;
    }

    public void setVideo_L_XL_Type(boolean video_L_XL_Type) {
        this.video_L_XL_Type = video_L_XL_Type;
    }

    public boolean isVideo_M_Type() {
        return video_M_Type;
    }

    public void setVideo_M_Type(boolean video_M_Type) {
        this.video_M_Type = video_M_Type;
    }

    public boolean isVIDEOType() {
        return vIDEOType;
    }

    public void setVIDEOType(boolean vIDEOType) {
        this.vIDEOType = vIDEOType;
    }

    public boolean isQuoteType() {
        return quoteType;
    }

    public void setQuoteType(boolean quoteType) {
        this.quoteType = quoteType;
    }

    public boolean isQuote_withNewsType() {
        return quote_withNewsType;
    }

    public void setQuote_withNewsType(boolean quote_withNewsType) {
        this.quote_withNewsType = quote_withNewsType;
    }

    public boolean isLiveVideoType() {
        return liveVideoType;
    }

    public void setLiveVideoType(boolean liveVideoType) {
        this.liveVideoType = liveVideoType;
    }

    public boolean isGalleryType() {
        return galleryType;
    }

    public void setGalleryType(boolean galleryType) {
        this.galleryType = galleryType;
    }

    public boolean isSinglePhotoType() {
        return singlePhotoType;
    }

    public void setSinglePhotoType(boolean singlePhotoType) {
        this.singlePhotoType = singlePhotoType;
    }

    public boolean isNewsDataExistsInVideoType() {
        return newsDataExistsInVideoType;
    }

    public void setNewsDataExistsInVideoType(boolean newsDataExistsInVideoType) {
        this.newsDataExistsInVideoType = newsDataExistsInVideoType;
    }

    public boolean isChampionType() {
        return championType;
    }

    public void setChampionType(boolean championType) {
        this.championType = championType;
    }

    public boolean isVideo_withNews_Type() {
        return video_withNews_Type;
    }

    public void setVideo_withNews_Type(boolean video_withNews_Type) {
        this.video_withNews_Type = video_withNews_Type;
    }


    /**
     * Category of an item; the feed leaves out items whose description is "match highlights".
     */
    public static class Category implements Serializable {
        /**
         * Static nested class, so it serializes on its own without pulling in an outer LatestData.
         * Gson maps name and description and leaves either null when its key is absent.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("description")
        @Expose
        private String description;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * Quote of a QUOTE item: its text, who said it and a picture.
     */
    public static class Quote implements Serializable {
        @SerializedName("body")
        @Expose
        private String body;
        @SerializedName("attribution")
        @Expose
        private String attribution;
        /**
         * Reuses DefaultImage, so the quote picture's URL is quote.defaultImage.slug, independent
         * of the item's own defaultImage.
         */
        @SerializedName("defaultImage")
        @Expose
        private DefaultImage defaultImage;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getAttribution() {
            return attribution;
        }

        public void setAttribution(String attribution) {
            this.attribution = attribution;
        }

        public DefaultImage getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(DefaultImage defaultImage) {
            this.defaultImage = defaultImage;
        }
    }

    /**
     * Video attached to a news item; slug is the video URL.
     */
    public static class Video implements Serializable {
        /**
         * Held as text; Gson also reads a numeric JSON id into a String field, so either form fits
         * here.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("slug")
        @Expose
        private String slug;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("teaser")
        @Expose
        private String teaser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSlug() {
            return slug;
        }

        public void setSlug(String slug) {
            this.slug = slug;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeaser() {
            return teaser;
        }

        public void setTeaser(String teaser) {
            this.teaser = teaser;
        }
    }

}
