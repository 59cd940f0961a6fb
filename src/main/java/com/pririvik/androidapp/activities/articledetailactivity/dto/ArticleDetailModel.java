package com.pririvik.androidapp.activities.articledetailactivity.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pririvik.androidapp.activities.homeactivity.dto.LatestData;

import java.io.Serializable;

/**
 * Reply of the article detail service: the article (its feed item, its type and its HTML body)
 * under "data".
 */
public class ArticleDetailModel implements Serializable {
    @SerializedName("data")
    @Expose
    private ArticleData data;

    public ArticleData getData() {
        return data;
    }

    public void setData(ArticleData data) {
        this.data = data;
    }

    /**
     * type is one of NEWS_XL, NEWS_L, NEWS_M, NEWS_S and their _VIDEO forms; creationStamp is
     * replaced by its display form once parsed.
     */
    public static class ArticleData implements Serializable {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("creationStamp")
        @Expose
        private String creationStamp;
        @SerializedName("body")
        @Expose
        private String body;
        @SerializedName("data")
        @Expose
        private LatestData data;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreationStamp() {
            return creationStamp;
        }

        public void setCreationStamp(String creationStamp) {
            this.creationStamp = creationStamp;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public LatestData getData() {
            return data;
        }

        public void setData(LatestData data) {
            this.data = data;
        }
    }
}
