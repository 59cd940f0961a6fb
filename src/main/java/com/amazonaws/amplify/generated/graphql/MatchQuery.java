/*
 * Describes one GraphQL read operation, "Match", and turns its JSON response into typed objects
 * and back again. A MatchQuery is built from two optional string variables, eventId and matchId,
 * either directly or through Builder, and Variables hands them to the client as a map and as
 * written input fields. When a response arrives, responseFieldMapper supplies Data.Mapper, which
 * reads the single "match" object; Match.Mapper then reads its scalars and the two lists, passing
 * each element to Score.Mapper or HeadToHead.Mapper. Each response class pairs a static
 * $responseFields table with a reader, a marshaller, and cached toString and hashCode, and all
 * four depend on the same field order.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Ties the query text, its variables and the root Data type together for the client; Data serves
 * as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class MatchQuery implements Query<MatchQuery.Data, MatchQuery.Data, MatchQuery.Variables> {
    /**
     * Query text sent to the server: the variables and the field selection must match what the
     * nested $responseFields tables read, because each mapper reads only the fields named there.
     * __typename is requested at every object level, and the Match, Score and HeadToHead
     * constructors reject a null value for it.
     */
    public static final String OPERATION_DEFINITION = "query Match($eventId: String, $matchId: String) {\n" +
            "  match(eventId: $eventId, matchId: $matchId) {\n" +
            "    __typename\n" +
            "    eventId\n" +
            "    matchId\n" +
            "    matchStatus\n" +
            "    isLoading\n" +
            "    updateServe\n" +
            "    isMatchStats\n" +
            "    score {\n" +
            "      __typename\n" +
            "      id\n" +
            "      gamesWon\n" +
            "      wlt\n" +
            "      order\n" +
            "      isServing\n" +
            "      isRecieving\n" +
            "      playerServing\n" +
            "      scoreList\n" +
            "    }\n" +
            "    headToHead {\n" +
            "      __typename\n" +
            "      id\n" +
            "      totalMatchesPlayedWin\n" +
            "      totalPoints\n" +
            "      wonOnOwnServe\n" +
            "      lostOnOwnServe\n" +
            "      wonOnOpponentServe\n" +
            "      lostOnOpponentServe\n" +
            "      longestPointStreak\n" +
            "      biggestLead\n" +
            "      greatestDeficitOvercome\n" +
            "      game\n" +
            "    }\n" +
            "  }\n" +
            "}";
    /**
     * Equal to OPERATION_DEFINITION; queryDocument returns this constant, so changing the query
     * means editing OPERATION_DEFINITION.
     */
    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;
    /**
     * One shared instance returned by name(); its name "Match" matches the name in the query text.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "Match";
        }
    };
    /**
     * Created once in the constructor and never replaced, so a query's variable values are fixed
     * for its lifetime.
     */
    public final MatchQuery.Variables variables;

    /**
     * Both arguments may be null; they are passed unchanged to Variables, which records them in
     * valueMap and the marshaller.
     */
    public MatchQuery(@Nullable String eventId, @Nullable String matchId) {
        variables = new MatchQuery.Variables(eventId, matchId);
    }

    /**
     * Returns a fresh Builder whose two values start as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Each call returns a new Data.Mapper, and with it new nested Match, Score and HeadToHead
     * mappers, so no mapper state is shared between calls.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public MatchQuery.Variables variables() {
        return this.variables;
    }

    /**
     * Returns a fixed identifier string that is not computed from QUERY_DOCUMENT here, so editing
     * the query text leaves this value unchanged.
     */
    public String operationId() {
        return "bb5624c3744834ac996eec79d5f9452ce2431804cd82ab275b944f89267b8bc2";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The raw and wrapped data types are both Data, so the value passes through unchanged.
     */
    public MatchQuery.Data wrapData(MatchQuery.Data data) {
        return data;
    }

    /**
     * Holds the two optional inputs in two forms the client uses: valueMap for lookup by name, and
     * marshaller() for writing them as input fields.
     */
    public static final class Variables extends Operation.Variables {
        @Nullable
        public final String eventId;

        @Nullable
        public final String matchId;
        /**
         * A LinkedHashMap keeps insertion order and accepts null values, so a query built with
         * both ids null still holds both keys, each mapped to null. The transient modifier
         * excludes this map from Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(@Nullable String eventId, @Nullable String matchId) {
            this.eventId = eventId;
            this.matchId = matchId;
            // eventId is put before matchId, so iteration over valueMap, and over the view
            // returned by valueMap(), yields eventId first.
            this.valueMap.put("eventId", eventId);
            this.valueMap.put("matchId", matchId);
        }

        @Nullable
        public String eventId() {
            return this.eventId;
        }

        @Nullable
        public String matchId() {
            return this.matchId;
        }

        /**
         * Returns an unmodifiable view backed by valueMap rather than a copy; callers cannot
         * change entries through it, and it reflects the map's current contents.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the final field values, not valueMap, in the same order as the map (eventId, then
         * matchId), and passes a null value on to the writer unchanged.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("eventId", eventId);
                    writer.writeString("matchId", matchId);
                }
            };
        }
    }

    /**
     * Mutable helper for building a query step by step; each setter overwrites the previous value
     * and returns this builder, so calls can be chained.
     */
    public static final class Builder {
        @Nullable
        public String eventId;

        @Nullable
        public String matchId;

        public Builder() {
        }

        /**
         * Calling this with null, or not calling it at all, leaves eventId null in the built
         * query.
         */
        public MatchQuery.Builder eventId(@Nullable String eventId) {
            this.eventId = eventId;
            return this;
        }

        public MatchQuery.Builder matchId(@Nullable String matchId) {
            this.matchId = matchId;
            return this;
        }

        /**
         * Creates a new MatchQuery from the current values on each call, so one builder can
         * produce several queries, and later setter calls do not affect queries already built.
         */
        public MatchQuery build() {
            return new MatchQuery(this.eventId, this.matchId);
        }
    }

    /**
     * Root of the response: it holds only the optional "match" object, read by Data.Mapper and
     * written back by marshaller().
     */
    public static class Data implements Operation.Data {
        /**
         * One entry, the "match" object field; the mapper and the marshaller both use index 0, so
         * the table and those calls must change together.
         */
        public static final ResponseField[] $responseFields;

        /**
         * Holds the rendered text after the first toString call; while null, the next call renders
         * the text again.
         */
        public volatile String $toString;

        /**
         * Valid only once $hashCodeMemoized is true; until then it keeps the default 0, which is
         * not the real hash.
         */
        public volatile int $hashCode;

        /**
         * Set after $hashCode is stored, so a reader that sees true finds the value already
         * written; if two threads race, each computes the same result from the final field.
         */
        public volatile boolean $hashCodeMemoized;

        @Nullable
        public final Match match;

        /**
         * A null match is accepted; it stands for a response whose "match" field was null.
         */
        public Data(@Nullable Match match) {
            this.match = match;
        }

        @Nullable
        public Match match() {
            return this.match;
        }

        /**
         * Wraps the current match in a marshaller that writes the single field back through a
         * ResponseWriter.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // When match is null, null is written in place of a nested marshaller;
                    // otherwise Match writes its own fields.
                    writer.writeObject($responseFields[0], match != null ? match.marshaller() : null);
                }
            };
        }

        /**
         * Rendered once and then reused, because match is final; a Data holding no match renders
         * as "Data{match=null}".
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "match=" + this.match
                        + "}";
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal when both matches are null or when the matches are equal
         * under Match.equals, which compares field by field.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof MatchQuery.Data) {
                MatchQuery.Data that = (MatchQuery.Data) o;
                return ((this.match == null) ? (that.match == null) : this.match.equals(that.match));
            }
            return false;
        }

        /**
         * Computed once and then cached. With a null match: h = 1, times 1000003 gives 1000003,
         * and XOR 0 leaves 1000003. With a match, the result is 1000003 XOR match.hashCode().
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.match == null) ? 0 : this.match.hashCode());
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        static {
            // Declares "match" as an optional object field whose two arguments are variable
            // references, kind "Variable", naming eventId and matchId, not fixed values.
            // UnmodifiableMapBuilder(2) sets the initial capacity for the two entries at each
            // level.
            $responseFields = new ResponseField[] {ResponseField.forObject("match", "match", new UnmodifiableMapBuilder(2)
                    .put("eventId", new UnmodifiableMapBuilder(2)
                            .put("kind", "Variable")
                            .put("variableName", "eventId")  .build())
                    .put("matchId", new UnmodifiableMapBuilder(2)
                            .put("kind", "Variable")
                            .put("variableName", "matchId")  .build())  .build(), true, Collections.<ResponseField.Condition>emptyList())};
        }

        /**
         * Turns the reader's "match" object into Data, delegating the nested object to one
         * Match.Mapper held for this mapper's lifetime.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every map call, so each response read
             * through this mapper shares the same nested mapper instances.
             */
            public final MatchQuery.Match.Mapper matchFieldMapper = new MatchQuery.Match.Mapper();

            /**
             * Reads field 0 with an anonymous ObjectReader that forwards the nested reader to
             * matchFieldMapper; the value readObject returns becomes the Data's match.
             */
            public MatchQuery.Data map(ResponseReader reader) {
                Match match = (Match) reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Match>() {
                    public MatchQuery.Match read(ResponseReader reader) {
                        return MatchQuery.Data.Mapper.this.matchFieldMapper.map(reader);
                    }
                });
                // Whatever readObject returned, including null, is wrapped directly; Data's
                // constructor performs no check.
                return new MatchQuery.Data(match);
            }
        }
    }

    /**
     * The match object: three required strings, four optional scalars, and two optional lists of
     * nested objects. It is immutable after construction apart from its cache fields.
     */
    public static class Match {
        /**
         * Field order here (__typename, eventId, matchId, matchStatus, isLoading, updateServe,
         * isMatchStats, score, headToHead) is the index order used by the marshaller and Mapper.
         * Inserting a field means shifting every later index in both places.
         */
        public static final ResponseField[] $responseFields;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        @Nonnull
        public final String __typename;
        @Nonnull
        public final String eventId;
        @Nonnull
        public final String matchId;
        @Nullable
        public final String matchStatus;
        @Nullable
        public final Boolean isLoading;
        @Nullable
        public final Boolean updateServe;
        @Nullable
        public final Boolean isMatchStats;
        @Nullable
        public final List<Score> score;
        @Nullable
        public final List<HeadToHead> headToHead;

        /**
         * The parameter order matches $responseFields, and Mapper.map passes its reads in that
         * same order, so reordering parameters without updating Mapper would place values in the
         * wrong fields.
         */
        public Match( @Nonnull String __typename,  @Nonnull String eventId,  @Nonnull String matchId, @Nullable String matchStatus, @Nullable Boolean isLoading,@Nullable Boolean updateServe, @Nullable Boolean isMatchStats, @Nullable List<Score> score,  @Nullable List<HeadToHead> headToHead) {
            // Utils.checkNotNull throws a NullPointerException with the given message, so a
            // response missing __typename, eventId or matchId fails here instead of producing a
            // partial Match.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.eventId = Utils.checkNotNull(eventId, "eventId == null");
            this.matchId = Utils.checkNotNull(matchId, "matchId == null");
            this.matchStatus = matchStatus;
            this.isLoading = isLoading;
            this.updateServe = updateServe;
            this.isMatchStats = isMatchStats;
            // Both lists are stored as the references passed in, so equals, hashCode and toString
            // compare, hash and render whatever those lists hold.
            this.score = score;
            this.headToHead = headToHead;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String eventId() {
            return this.eventId;
        }

        @Nonnull
        public String matchId() {
            return this.matchId;
        }

        @Nullable
        public String matchStatus() {
            return this.matchStatus;
        }

        @Nullable
        public Boolean isLoading() {
            return this.isLoading;
        }

        @Nullable
        public Boolean updateServe() {
            return this.updateServe;
        }

        @Nullable
        public Boolean isMatchStats() {
            return this.isMatchStats;
        }

        @Nullable
        public List<Score> score() {
            return this.score;
        }

        @Nullable
        public List<HeadToHead> headToHead() {
            return this.headToHead;
        }

        /**
         * Writes every field by the same index it is read with; the nullable fields are passed to
         * the writer as they stand, null included.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], eventId);
                    writer.writeString($responseFields[2], matchId);
                    writer.writeString($responseFields[3], matchStatus);
                    writer.writeBoolean($responseFields[4], isLoading);
                    writer.writeBoolean($responseFields[5], updateServe);
                    writer.writeBoolean($responseFields[6], isMatchStats);
                    // Each element of score is cast to Score and written through its own
                    // marshaller; a non-Score element in the list would fail at this cast.
                    writer.writeList($responseFields[7], score, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Score) value).marshaller());
                        }
                    });
                    // Same pattern as for score, but each element is cast to HeadToHead and
                    // written as a nested object.
                    writer.writeList($responseFields[8], headToHead, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((HeadToHead) value).marshaller());
                        }
                    });
                }
            };
        }

        /**
         * The nine fields appear in $responseFields order, and the lists render through
         * List.toString, which calls each element's toString. The text is cached after the first
         * call, so the elements' own cached strings are reused as well.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Match{"
                        + "__typename=" + this.__typename + ", "
                        + "eventId=" + this.eventId + ", "
                        + "matchId=" + this.matchId + ", "
                        + "matchStatus=" + this.matchStatus + ", "
                        + "isLoading=" + this.isLoading + ", "
                        + "updateServe=" + this.updateServe + ", "
                        + "isMatchStats=" + this.isMatchStats + ", "
                        + "score=" + this.score + ", "
                        + "headToHead=" + this.headToHead
                        + "}";
            }
            return this.$toString;
        }

        /**
         * The three required strings are compared directly because the constructor guarantees they
         * are non-null; the nullable fields count as equal when both are null or equal by equals.
         * The lists are compared with List.equals, so element order matters.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Match) {
                Match that = (Match) o;
                return (this.__typename.equals(that.__typename))
                        && (this.eventId.equals(that.eventId))
                        && (this.matchId.equals(that.matchId))
                        && ((this.matchStatus == null) ? (that.matchStatus == null) : this.matchStatus.equals(that.matchStatus))
                        && ((this.isLoading == null) ? (that.isLoading == null) : this.isLoading.equals(that.isLoading))
                        && ((this.updateServe == null) ? (that.updateServe == null) : this.updateServe.equals(that.updateServe))
                        && ((this.isMatchStats == null) ? (that.isMatchStats == null) : this.isMatchStats.equals(that.isMatchStats))
                        && ((this.score == null) ? (that.score == null) : this.score.equals(that.score))
                        && ((this.headToHead == null) ? (that.headToHead == null) : this.headToHead.equals(that.headToHead));
            }
            return false;
        }

        /**
         * Each field is folded in as h = h * 1000003, then h ^= field hash, in declaration order,
         * wrapping on int overflow. A null field XORs in 0, but the multiplication still runs, so
         * each field's position changes the result. After the first step h is 1000003 before
         * __typename's hash is mixed in.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.eventId.hashCode();
                h *= 1000003;
                h ^= this.matchId.hashCode();
                h *= 1000003;
                h ^= (this.matchStatus == null) ? 0 : this.matchStatus.hashCode();
                h *= 1000003;
                h ^= (this.isLoading == null) ? 0 : this.isLoading.hashCode();
                h *= 1000003;
                h ^= (this.updateServe == null) ? 0 : this.updateServe.hashCode();
                h *= 1000003;
                h ^= (this.isMatchStats == null) ? 0 : this.isMatchStats.hashCode();
                h *= 1000003;
                h ^= (this.score == null) ? 0 : this.score.hashCode();
                h *= 1000003;
                h ^= (this.headToHead == null) ? 0 : this.headToHead.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        static {
            // The boolean after null marks the field as optional: false for __typename, eventId
            // and matchId, which the constructor requires, and true for the six fields it accepts
            // as null.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("eventId", "eventId", null, false, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("matchId", "matchId", null, false, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("matchStatus", "matchStatus", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forBoolean("isLoading", "isLoading", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forBoolean("updateServe", "updateServe", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forBoolean("isMatchStats", "isMatchStats", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forList("score", "score", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forList("headToHead", "headToHead", null, true, Collections
                            .<ResponseField.Condition>emptyList())
            };
        }

        /**
         * Reads one match object; it holds one Score.Mapper and one HeadToHead.Mapper, which are
         * reused for every list element this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Match> {
            public final MatchQuery.Score.Mapper scoreFieldMapper = new MatchQuery.Score.Mapper();

            public final MatchQuery.HeadToHead.Mapper headToHeadFieldMapper = new MatchQuery.HeadToHead.Mapper();

            /**
             * The arguments are read in $responseFields order and passed straight to the
             * constructor in that order, so a required field the reader returns as null makes the
             * constructor throw.
             */
            public MatchQuery.Match map(ResponseReader reader) {
                return new MatchQuery.Match(reader.readString(Match.$responseFields[0]),
                        reader.readString(Match.$responseFields[1]),
                        reader.readString(Match.$responseFields[2]),
                        reader.readString(Match.$responseFields[3]),
                        reader.readBoolean(Match.$responseFields[4]),
                        reader.readBoolean(Match.$responseFields[5]),
                        reader.readBoolean(Match.$responseFields[6]),
                        reader.readList(Match.$responseFields[7], new ResponseReader.ListReader<Score>() {
                            // Called once per list element: it reads the element as an object and
                            // hands the element's reader to scoreFieldMapper, so each Score is
                            // built by Score.Mapper.
                            public MatchQuery.Score read(ResponseReader.ListItemReader reader) {
                                return (MatchQuery.Score) reader.readObject(new ResponseReader.ObjectReader<Score>() {
                                    public MatchQuery.Score read(ResponseReader reader) {
                                        return MatchQuery.Match.Mapper.this.scoreFieldMapper.map(reader);
                                    }
                                });
                            }
                        }),
                        reader.readList(Match.$responseFields[8], new ResponseReader.ListReader<HeadToHead>() {
                            // Same per-element pattern as for score, delegating each element to
                            // headToHeadFieldMapper.
                            public MatchQuery.HeadToHead read(ResponseReader.ListItemReader reader) {
                                return (MatchQuery.HeadToHead) reader.readObject(new ResponseReader.ObjectReader<HeadToHead>() {
                                    public MatchQuery.HeadToHead read(ResponseReader reader) {
                                        return MatchQuery.Match.Mapper.this.headToHeadFieldMapper.map(reader);
                                    }
                                });
                            }
                        }));
            }
        }
    }

    /**
     * One entry of a match's score list. Only __typename and id are required; the other seven
     * fields, including the integer list scoreList, may be null.
     */
    public static class Score {
        public static final ResponseField[] $responseFields;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        @Nonnull
        public final String __typename;
        @Nonnull
        public final String id;
        @Nullable
        public final Integer gamesWon;
        @Nullable
        public final String wlt;
        @Nullable
        public final Integer order;
        @Nullable
        public final Boolean isServing;
        @Nullable
        public final Boolean isRecieving;
        @Nullable
        public final String playerServing;
        /**
         * Holds boxed Integers, so the list itself may be null; Mapper fills it from readInt, one
         * call per element.
         */
        @Nullable
        public final List<Integer> scoreList;

        /**
         * As in Match, the parameter order mirrors $responseFields and the Mapper's argument
         * order; only __typename and id are checked for null.
         */
        public Score( @Nonnull String __typename,  @Nonnull String id, @Nullable Integer gamesWon, @Nullable String wlt, @Nullable Integer order, @Nullable Boolean isServing,@Nullable Boolean isRecieving, @Nullable String playerServing, @Nullable List<Integer> scoreList) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.gamesWon = gamesWon;
            this.wlt = wlt;
            this.order = order;
            this.isServing = isServing;
            this.isRecieving = isRecieving;
            this.playerServing = playerServing;
            this.scoreList = scoreList;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        @Nullable
        public Integer gamesWon() {
            return this.gamesWon;
        }

        @Nullable
        public String wlt() {
            return this.wlt;
        }

        @Nullable
        public Integer order() {
            return this.order;
        }

        @Nullable
        public Boolean isServing() {
            return this.isServing;
        }

        @Nullable
        public Boolean isRecieving() {
            return this.isRecieving;
        }

        @Nullable
        public String playerServing() {
            return this.playerServing;
        }

        @Nullable
        public List<Integer> scoreList() {
            return this.scoreList;
        }

        /**
         * Writes the nine fields by index; gamesWon and order use writeInt, the three booleans use
         * writeBoolean, and scoreList is written element by element.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], id);
                    writer.writeInt($responseFields[2], gamesWon);
                    writer.writeString($responseFields[3], wlt);
                    writer.writeInt($responseFields[4], order);
                    writer.writeBoolean($responseFields[5], isServing);
                    writer.writeBoolean($responseFields[6], isRecieving);

                    writer.writeString($responseFields[7], playerServing);
                    // Each element is cast to Integer and written with writeInt; the list as a
                    // whole is passed as it stands, null included.
                    writer.writeList($responseFields[8], scoreList, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeInt((Integer) value);
                        }
                    });
                }
            };
        }

        /**
         * Renders the fields once in declaration order and reuses the text afterwards, because
         * every field is final.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Score{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id + ", "
                        + "gamesWon=" + this.gamesWon + ", "
                        + "wlt=" + this.wlt + ", "
                        + "order=" + this.order + ", "
                        + "isServing=" + this.isServing + ", "
                        + "isRecieving=" + this.isRecieving + ", "
                        + "playerServing=" + this.playerServing + ", "
                        + "scoreList=" + this.scoreList
                        + "}";
            }
            return this.$toString;
        }

        /**
         * __typename and id are compared directly because the constructor guarantees them; the
         * other fields use null-safe equality, and scoreList uses List.equals, so the same numbers
         * in a different order are unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Score) {
                Score that = (Score) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id))
                        && ((this.gamesWon == null) ? (that.gamesWon == null) : this.gamesWon.equals(that.gamesWon))
                        && ((this.wlt == null) ? (that.wlt == null) : this.wlt.equals(that.wlt))
                        && ((this.order == null) ? (that.order == null) : this.order.equals(that.order))
                        && ((this.isServing == null) ? (that.isServing == null) : this.isServing.equals(that.isServing))
                        && ((this.isRecieving == null) ? (that.isRecieving == null) : this.isRecieving.equals(that.isRecieving))
                        && ((this.playerServing == null) ? (that.playerServing == null) : this.playerServing.equals(that.playerServing))
                        && ((this.scoreList == null) ? (that.scoreList == null) : this.scoreList.equals(that.scoreList));
            }
            return false;
        }

        /**
         * Same fold as Match.hashCode (h = h * 1000003, then XOR) over nine fields. A null field
         * adds XOR 0 but still takes its multiplication step, so a Score with only __typename and
         * id set still goes through all nine steps.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.gamesWon == null) ? 0 : this.gamesWon.hashCode();
                h *= 1000003;
                h ^= (this.wlt == null) ? 0 : this.wlt.hashCode();
                h *= 1000003;
                h ^= (this.order == null) ? 0 : this.order.hashCode();
                h *= 1000003;
                h ^= (this.isServing == null) ? 0 : this.isServing.hashCode();
                h *= 1000003;
                h ^= (this.isRecieving == null) ? 0 : this.isRecieving.hashCode();
                h *= 1000003;
                h ^= (this.playerServing == null) ? 0 : this.playerServing.hashCode();
                h *= 1000003;
                h ^= (this.scoreList == null) ? 0 : this.scoreList.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        static {
            // The order here matches the marshaller and Mapper indexes; gamesWon and order are
            // declared as int fields and scoreList as a list, so they must be read with readInt
            // and readList.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("id", "id", null, false, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forInt("gamesWon", "gamesWon", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("wlt", "wlt", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forInt("order", "order", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forBoolean("isServing", "isServing", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forBoolean("isRecieving", "isRecieving", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("playerServing", "playerServing", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forList("scoreList", "scoreList", null, true, Collections
                            .<ResponseField.Condition>emptyList())
            };
        }

        /**
         * Builds a Score from one object reader. It holds no state, so one instance can read any
         * number of list elements.
         */
        public static final class Mapper implements ResponseFieldMapper<Score> {
            public MatchQuery.Score map(ResponseReader reader) {
                return new MatchQuery.Score(reader.readString(Score.$responseFields[0]),
                        reader.readString(Score.$responseFields[1]),
                        reader.readInt(Score.$responseFields[2]),
                        reader.readString(Score.$responseFields[3]),
                        reader.readInt(Score.$responseFields[4]),
                        reader.readBoolean(Score.$responseFields[5]),
                        reader.readBoolean(Score.$responseFields[6]),
                        reader.readString(Score.$responseFields[7]),
                        reader.readList(Score.$responseFields[8], new ResponseReader.ListReader<Integer>() {
                            // Reads one integer element of scoreList; the value readInt returns is
                            // stored in the list as it is.
                            public Integer read(ResponseReader.ListItemReader reader) {
                                return reader.readInt();
                            }
                        }));
            }
        }
    }

    /**
     * One entry of a match's headToHead list. Apart from __typename and id, every statistic is an
     * optional string: it is read with readString and written with writeString, and no numeric
     * parsing happens in this class.
     */
    public static class HeadToHead {
        public static final ResponseField[] $responseFields;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        @Nonnull
        public final String __typename;
        @Nonnull
        public final String id;
        @Nullable
        public final String totalMatchesPlayedWin;
        @Nullable
        public final String totalPoints;
        @Nullable
        public final String wonOnOwnServe;
        @Nullable
        public final String lostOnOwnServe;
        @Nullable
        public final String wonOnOpponentServe;
        @Nullable
        public final String lostOnOpponentServe;
        @Nullable
        public final String longestPointStreak;
        @Nullable
        public final String biggestLead;
        @Nullable
        public final String greatestDeficitOvercome;
        @Nullable
        public final String game;

        /**
         * Twelve parameters in $responseFields order; only __typename and id are checked for null,
         * and the remaining ten are stored exactly as given.
         */
        public HeadToHead( @Nonnull String __typename,  @Nonnull String id, @Nullable String totalMatchesPlayedWin, @Nullable String totalPoints, @Nullable String wonOnOwnServe, @Nullable String lostOnOwnServe, @Nullable String wonOnOpponentServe, @Nullable String lostOnOpponentServe,@Nullable String longestPointStreak,@Nullable String biggestLead, @Nullable String greatestDeficitOvercome, @Nullable String game) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.totalMatchesPlayedWin = totalMatchesPlayedWin;
            this.totalPoints = totalPoints;
            this.wonOnOwnServe = wonOnOwnServe;
            this.lostOnOwnServe = lostOnOwnServe;
            this.wonOnOpponentServe = wonOnOpponentServe;
            this.lostOnOpponentServe = lostOnOpponentServe;
            this.longestPointStreak = longestPointStreak;
            this.biggestLead = biggestLead;
            this.greatestDeficitOvercome = greatestDeficitOvercome;
            this.game = game;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String id() {
            return this.id;
        }

        @Nullable
        public String totalMatchesPlayedWin() {
            return this.totalMatchesPlayedWin;
        }

        @Nullable
        public String totalPoints() {
            return this.totalPoints;
        }

        @Nullable
        public String wonOnOwnServe() {
            return this.wonOnOwnServe;
        }

        @Nullable
        public String lostOnOwnServe() {
            return this.lostOnOwnServe;
        }

        @Nullable
        public String wonOnOpponentServe() {
            return this.wonOnOpponentServe;
        }

        @Nullable
        public String lostOnOpponentServe() {
            return this.lostOnOpponentServe;
        }

        @Nullable
        public String longestPointStreak() {
            return this.longestPointStreak;
        }

        @Nullable
        public String biggestLead() {
            return this.biggestLead;
        }

        @Nullable
        public String greatestDeficitOvercome() {
            return this.greatestDeficitOvercome;
        }

        @Nullable
        public String game() {
            return this.game;
        }

        /**
         * Writes all twelve fields as strings, indexes 0 to 11, in the same order Mapper reads
         * them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], id);
                    writer.writeString($responseFields[2], totalMatchesPlayedWin);
                    writer.writeString($responseFields[3], totalPoints);
                    writer.writeString($responseFields[4], wonOnOwnServe);
                    writer.writeString($responseFields[5], lostOnOwnServe);
                    writer.writeString($responseFields[6], wonOnOpponentServe);
                    writer.writeString($responseFields[7], lostOnOpponentServe);
                    writer.writeString($responseFields[8], longestPointStreak);
                    writer.writeString($responseFields[9], biggestLead);
                    writer.writeString($responseFields[10], greatestDeficitOvercome);
                    writer.writeString($responseFields[11], game);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "HeadToHead{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id + ", "
                        + "totalMatchesPlayedWin=" + this.totalMatchesPlayedWin + ", "
                        + "totalPoints=" + this.totalPoints + ", "
                        + "wonOnOwnServe=" + this.wonOnOwnServe + ", "
                        + "lostOnOwnServe=" + this.lostOnOwnServe + ", "
                        + "wonOnOpponentServe=" + this.wonOnOpponentServe + ", "
                        + "lostOnOpponentServe=" + this.lostOnOpponentServe + ", "
                        + "longestPointStreak=" + this.longestPointStreak + ", "
                        + "biggestLead=" + this.biggestLead + ", "
                        + "greatestDeficitOvercome=" + this.greatestDeficitOvercome + ", "
                        + "game=" + this.game
                        + "}";
            }
            return this.$toString;
        }

        /**
         * __typename and id are compared directly because the constructor guarantees them; the ten
         * statistics are compared as strings with null-safe equality, so "05" and "5" are unequal.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof HeadToHead) {
                HeadToHead that = (HeadToHead) o;
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id))
                        && ((this.totalMatchesPlayedWin == null) ? (that.totalMatchesPlayedWin == null) : this.totalMatchesPlayedWin.equals(that.totalMatchesPlayedWin))
                        && ((this.totalPoints == null) ? (that.totalPoints == null) : this.totalPoints.equals(that.totalPoints))
                        && ((this.wonOnOwnServe == null) ? (that.wonOnOwnServe == null) : this.wonOnOwnServe.equals(that.wonOnOwnServe))
                        && ((this.lostOnOwnServe == null) ? (that.lostOnOwnServe == null) : this.lostOnOwnServe.equals(that.lostOnOwnServe))
                        && ((this.wonOnOpponentServe == null) ? (that.wonOnOpponentServe == null) : this.wonOnOpponentServe.equals(that.wonOnOpponentServe))
                        && ((this.lostOnOpponentServe == null) ? (that.lostOnOpponentServe == null) : this.lostOnOpponentServe.equals(that.lostOnOpponentServe))
                        && ((this.longestPointStreak == null) ? (that.longestPointStreak == null) : this.longestPointStreak.equals(that.longestPointStreak))
                        && ((this.biggestLead == null) ? (that.biggestLead == null) : this.biggestLead.equals(that.biggestLead))
                        && ((this.greatestDeficitOvercome == null) ? (that.greatestDeficitOvercome == null) : this.greatestDeficitOvercome.equals(that.greatestDeficitOvercome))
                        && ((this.game == null) ? (that.game == null) : this.game.equals(that.game));
            }
            return false;
        }

        /**
         * The same multiply-then-XOR fold over twelve fields. A HeadToHead whose ten statistics
         * are all null still applies twelve multiplications, and its hash depends only on
         * __typename and id.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.totalMatchesPlayedWin == null) ? 0 : this.totalMatchesPlayedWin.hashCode();
                h *= 1000003;
                h ^= (this.totalPoints == null) ? 0 : this.totalPoints.hashCode();
                h *= 1000003;
                h ^= (this.wonOnOwnServe == null) ? 0 : this.wonOnOwnServe.hashCode();
                h *= 1000003;
                h ^= (this.lostOnOwnServe == null) ? 0 : this.lostOnOwnServe.hashCode();
                h *= 1000003;
                h ^= (this.wonOnOpponentServe == null) ? 0 : this.wonOnOpponentServe.hashCode();
                h *= 1000003;
                h ^= (this.lostOnOpponentServe == null) ? 0 : this.lostOnOpponentServe.hashCode();
                h *= 1000003;
                h ^= (this.longestPointStreak == null) ? 0 : this.longestPointStreak.hashCode();
                h *= 1000003;
                h ^= (this.biggestLead == null) ? 0 : this.biggestLead.hashCode();
                h *= 1000003;
                h ^= (this.greatestDeficitOvercome == null) ? 0 : this.greatestDeficitOvercome.hashCode();
                h *= 1000003;
                h ^= (this.game == null) ? 0 : this.game.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        static {
            // Twelve string fields; false marks __typename and id as required, and true marks the
            // ten statistics as optional. Each index here must match the marshaller and Mapper.
            $responseFields = new ResponseField[]{
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("id", "id", null, false, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("totalMatchesPlayedWin", "totalMatchesPlayedWin", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("totalPoints", "totalPoints", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("wonOnOwnServe", "wonOnOwnServe", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("lostOnOwnServe", "lostOnOwnServe", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("wonOnOpponentServe", "wonOnOpponentServe", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("lostOnOpponentServe", "lostOnOpponentServe", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("longestPointStreak", "longestPointStreak", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("biggestLead", "biggestLead", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("greatestDeficitOvercome", "greatestDeficitOvercome", null, true, Collections
                            .<ResponseField.Condition>emptyList()),
                    ResponseField.forString("game", "game", null, true, Collections
                            .<ResponseField.Condition>emptyList())
            };
        }

        /**
         * Stateless reader for one headToHead element, reused by Match.Mapper for every element in
         * the list.
         */
        public static final class Mapper implements ResponseFieldMapper<HeadToHead> {
            public MatchQuery.HeadToHead map(ResponseReader reader) {
                // Reads indexes 0 to 11 in order and passes them straight to the constructor,
                // which throws if __typename or id came back null.
                return new MatchQuery.HeadToHead(reader.readString(HeadToHead.$responseFields[0]),
                        reader.readString(HeadToHead.$responseFields[1]),
                        reader.readString(HeadToHead.$responseFields[2]),
                        reader.readString(HeadToHead.$responseFields[3]),
                        reader.readString(HeadToHead.$responseFields[4]),
                        reader.readString(HeadToHead.$responseFields[5]),
                        reader.readString(HeadToHead.$responseFields[6]),
                        reader.readString(HeadToHead.$responseFields[7]),
                        reader.readString(HeadToHead.$responseFields[8]),
                        reader.readString(HeadToHead.$responseFields[9]),
                        reader.readString(HeadToHead.$responseFields[10]),
                        reader.readString(HeadToHead.$responseFields[11]));
            }
        }
    }
}
