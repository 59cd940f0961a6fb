// Stand-in for the AppSync client (com.amazonaws:aws-android-sdk-appsync, not served by Maven Central): hands the
// "data" object of one subscription message to a generated response mapper, field by response name.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class JsonResponseReader implements ResponseReader {

    private final JSONObject object;

    JsonResponseReader(JSONObject object) {
        this.object = object;
    }

    private Object value(ResponseField field) {
        Object value = object.opt(field.responseName());
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public String readString(ResponseField field) {
        return asString(value(field));
    }

    @Override
    public Integer readInt(ResponseField field) {
        return asInt(value(field));
    }

    @Override
    public Long readLong(ResponseField field) {
        return asLong(value(field));
    }

    @Override
    public Double readDouble(ResponseField field) {
        return asDouble(value(field));
    }

    @Override
    public Boolean readBoolean(ResponseField field) {
        return asBoolean(value(field));
    }

    @Override
    public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
        Object value = value(field);
        return value instanceof JSONObject ? objectReader.read(new JsonResponseReader((JSONObject) value)) : null;
    }

    @Override
    public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
        Object value = value(field);
        return value instanceof JSONArray ? readItems((JSONArray) value, listReader) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T readCustomType(ResponseField.CustomTypeField field) {
        return (T) value(field);
    }

    @Override
    public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
        String typename = object.optString("__typename", null);
        return typename == null ? null : conditionalTypeReader.read(typename, this);
    }

    static <T> List<T> readItems(JSONArray array, ListReader<T> listReader) {
        List<T> items = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            items.add(listReader.read(new Item(item == JSONObject.NULL ? null : item)));
        }
        return items;
    }

    static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    static Integer asInt(Object value) {
        if (value == null) return null;
        return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
    }

    static Long asLong(Object value) {
        if (value == null) return null;
        return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString().trim());
    }

    static Double asDouble(Object value) {
        if (value == null) return null;
        return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(value.toString().trim());
    }

    static Boolean asBoolean(Object value) {
        if (value == null) return null;
        return value instanceof Boolean ? (Boolean) value : Boolean.valueOf(value.toString().trim());
    }

    /** One element of a JSON list. */
    private static class Item implements ListItemReader {
        private final Object value;

        Item(Object value) {
            this.value = value;
        }

        @Override
        public String readString() {
            return asString(value);
        }

        @Override
        public Integer readInt() {
            return asInt(value);
        }

        @Override
        public Long readLong() {
            return asLong(value);
        }

        @Override
        public Double readDouble() {
            return asDouble(value);
        }

        @Override
        public Boolean readBoolean() {
            return asBoolean(value);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T readCustomType(ScalarType scalarType) {
            return (T) value;
        }

        @Override
        public <T> T readObject(ObjectReader<T> objectReader) {
            return value instanceof JSONObject ? objectReader.read(new JsonResponseReader((JSONObject) value)) : null;
        }

        @Override
        public <T> List<T> readList(ListReader<T> listReader) {
            return value instanceof JSONArray ? readItems((JSONArray) value, listReader) : null;
        }
    }
}
