/*
 * Defines a GraphQL subscription for match updates, optionally filtered by an event id and a match
 * id, and turns each pushed response into value objects that cannot change after construction. The
 * caller builds the subscription through the constructor or Builder, which wraps both ids in
 * Variables. The client then takes the operation text, the variables and a fresh Data.Mapper from
 * it. Data.Mapper reads the single root object and hands it to OnCreateMatchUpdates.Mapper, which
 * reads its scalars and hands each list item to Score.Mapper or HeadToHead.Mapper. Each value
 * class pairs a $responseFields array with a marshaller that writes fields back in the same index
 * order, and caches toString and hashCode in volatile fields.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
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
 * Data serves as both the raw and the wrapped response type, so no conversion step sits between
 * mapping and delivery to the caller.
 */
public final class OnCreateMatchUpdatesSubscription implements Subscription<OnCreateMatchUpdatesSubscription.Data, OnCreateMatchUpdatesSubscription.Data, OnCreateMatchUpdatesSubscription.Variables> {
  /**
   * Each selected field name here must match an entry in the matching $responseFields array below,
   * because the mappers read values by those entries. Both variables are declared as nullable
   * String in the text, which agrees with the nullable constructor parameters.
   */
  public static final String OPERATION_DEFINITION = "subscription OnCreateMatchUpdates($eventId: String, $matchId: String) {\n"
      + "  onCreateMatchUpdates(eventId: $eventId, matchId: $matchId) {\n"
      + "    __typename\n"
      + "    eventId\n"
      + "    matchId\n"
      + "    matchStatus\n"
      + "    isLoading\n"
      + "    updateServe\n"
      + "    isMatchStats\n"
      + "    score {\n"
      + "      __typename\n"
      + "      id\n"
      + "      gamesWon\n"
      + "      wlt\n"
      + "      order\n"
      + "      isServing\n"
      + "      isRecieving\n"
      + "      playerServing\n"
      + "      scoreList\n"
      + "    }\n"
      + "    headToHead {\n"
      + "      __typename\n"
      + "      id\n"
      + "      totalMatchesPlayedWin\n"
      + "      totalPoints\n"
      + "      wonOnOwnServe\n"
      + "      lostOnOwnServe\n"
      + "      wonOnOpponentServe\n"
      + "      lostOnOpponentServe\n"
      + "      longestPointStreak\n"
      + "      biggestLead\n"
      + "      greatestDeficitOvercome\n"
      + "      game\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The document sent is the definition string unchanged, with nothing appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is returned by name() for every subscription object. The value
   * matches the operation name written in the definition string.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Kept equal to the name after the subscription keyword in OPERATION_DEFINITION.
      return "OnCreateMatchUpdates";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  public final OnCreateMatchUpdatesSubscription.Variables variables;

  /**
   * Either id may be null. A null id is still passed to Variables, which records it under its key
   * instead of dropping it.
   */
  public OnCreateMatchUpdatesSubscription(@Nullable String eventId, @Nullable String matchId) {
    variables = new OnCreateMatchUpdatesSubscription.Variables(eventId, matchId);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string for the operation. It is the same for every instance,
    // whatever variables were given.
    return "7468673f7531cd7c0dc4d622c1675fe38dc7de527679bfddedc6941a1ce7f83d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OnCreateMatchUpdatesSubscription.Data wrapData(OnCreateMatchUpdatesSubscription.Data data) {
    // Identity, because the raw and wrapped data types are the same class.
    return data;
  }

  @Override
  public OnCreateMatchUpdatesSubscription.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<OnCreateMatchUpdatesSubscription.Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper. That mapper creates its own nested
    // OnCreateMatchUpdates.Mapper, which in turn creates Score and HeadToHead mappers, so every
    // call yields a separate tree of mappers.
    return new OnCreateMatchUpdatesSubscription.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The returned Builder starts with both ids null. Calling build() without any setter therefore
   * gives a subscription whose variables are both null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the two ids in public mutable fields until build(). The setters return this so calls can
   * chain, and build() can run more than once, each time making a new subscription from the
   * current field values.
   */
  public static final class Builder {
    public @Nullable String eventId;

    public @Nullable String matchId;

    /**
     * Overwrites any earlier value, null included.
     */
    public Builder eventId(@Nullable String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder matchId(@Nullable String matchId) {
      this.matchId = matchId;
      return this;
    }

    /**
     * Delegates to the public constructor, so built and directly constructed subscriptions carry
     * identical Variables.
     */
    public OnCreateMatchUpdatesSubscription build() {
      return new OnCreateMatchUpdatesSubscription(eventId, matchId);
    }
  }

  /**
   * Holds the two ids both as fields and in valueMap. Both are filled only in the constructor,
   * which keeps them in agreement.
   */
  public static final class Variables extends Operation.Variables {
    public final @Nullable String eventId;

    public final @Nullable String matchId;

    /**
     * A LinkedHashMap keeps insertion order, so iteration always yields eventId before matchId.
     * Being transient, it is left out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@Nullable String eventId, @Nullable String matchId) {
      this.eventId = eventId;
      this.matchId = matchId;
      // Both keys are put even when their value is null, so the map holds exactly two entries. For
      // example, new Variables(null, "m1") maps eventId to null and matchId to "m1".
      this.valueMap.put("eventId", eventId);
      this.valueMap.put("matchId", matchId);
    }

    public @Nullable String eventId() {
      return eventId;
    }

    public @Nullable String matchId() {
      return matchId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view over the same map rather than the map itself, so they cannot
      // add or remove entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the two variables as strings in the same order as valueMap, passing null values to
      // the writer as they are.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("eventId", eventId);
          writer.writeString("matchId", matchId);
        }
      };
    }
  }

  /**
   * Root of one subscription response. It holds the single optional onCreateMatchUpdates object.
   */
  public static class Data implements Operation.Data {
    /**
     * Has one entry, which is why the marshaller and the mapper both use index 0. Its argument map
     * binds the field's eventId and matchId arguments to the operation variables of the same
     * names. The flag true marks the field optional, in line with its nullable type.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forObject("onCreateMatchUpdates", "onCreateMatchUpdates", new UnmodifiableMapBuilder<String, Object>(2)
        .put("eventId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "eventId")
        .build())
        .put("matchId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "matchId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no update object.
     */
    public final @Nullable OnCreateMatchUpdates onCreateMatchUpdates;

    /**
     * Cache for toString, filled on first use. The field is volatile, so a string built on one
     * thread becomes visible to others. Threads that race may each build it, and the last write
     * stands.
     */
    public volatile String $toString;

    /**
     * Holds the computed hash. It is meaningful only once $hashCodeMemoized is true.
     */
    public volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and cannot stand for "not yet computed".
     * hashCode writes it after $hashCode, so a thread that reads true also sees the stored hash.
     */
    public volatile boolean $hashCodeMemoized;

    public Data(@Nullable OnCreateMatchUpdates onCreateMatchUpdates) {
      this.onCreateMatchUpdates = onCreateMatchUpdates;
    }

    public @Nullable OnCreateMatchUpdates onCreateMatchUpdates() {
      return this.onCreateMatchUpdates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the update object is absent, a null marshaller is passed for the field.
          writer.writeObject($responseFields[0], onCreateMatchUpdates != null ? onCreateMatchUpdates.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only once. Later calls reuse the stored string, which stays valid because the field
      // is final.
      if ($toString == null) {
        $toString = "Data{"
          + "onCreateMatchUpdates=" + onCreateMatchUpdates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateMatchUpdatesSubscription.Data) {
        OnCreateMatchUpdatesSubscription.Data that = (OnCreateMatchUpdatesSubscription.Data) o;
        // Null-safe comparison: two Data objects with null updates are equal, and a null on one
        // side only makes them unequal.
        return ((this.onCreateMatchUpdates == null) ? (that.onCreateMatchUpdates == null) : this.onCreateMatchUpdates.equals(that.onCreateMatchUpdates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the field's hash. With a null field the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (onCreateMatchUpdates == null) ? 0 : onCreateMatchUpdates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OnCreateMatchUpdatesSubscription.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      public final OnCreateMatchUpdates.Mapper onCreateMatchUpdatesFieldMapper = new OnCreateMatchUpdates.Mapper();

      @Override
      public OnCreateMatchUpdatesSubscription.Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards the nested reader to the shared field mapper.
        // The resulting object, possibly null, becomes the sole argument of Data.
        final OnCreateMatchUpdates onCreateMatchUpdates = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OnCreateMatchUpdates>() {
          @Override
          public OnCreateMatchUpdates read(ResponseReader reader) {
            return onCreateMatchUpdatesFieldMapper.map(reader);
          }
        });
        return new OnCreateMatchUpdatesSubscription.Data(onCreateMatchUpdates);
      }
    }
  }

  /**
   * One update payload. It has three required strings, three optional flags, and optional lists of
   * Score and HeadToHead entries.
   */
  public static class OnCreateMatchUpdates {
    /**
     * Array position is the contract: the marshaller writes and the Mapper reads by these indexes,
     * 0 to 8. Only the first three entries are marked non-optional, matching the three
     * checkNotNull calls in the constructor. Reordering entries means updating every index that
     * uses them.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventId", "eventId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("matchId", "matchId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("matchStatus", "matchStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isLoading", "isLoading", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("updateServe", "updateServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isMatchStats", "isMatchStats", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("score", "score", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("headToHead", "headToHead", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed, because the constructor checks it.
     */
    public final @Nonnull String __typename;

    public final @Nonnull String eventId;

    public final @Nonnull String matchId;

    public final @Nullable String matchStatus;

    public final @Nullable Boolean isLoading;

    public final @Nullable Boolean updateServe;

    public final @Nullable Boolean isMatchStats;

    /**
     * Stored as passed in. The class keeps a reference to the caller's list rather than a copy of
     * its own.
     */
    public final @Nullable List<Score> score;

    public final @Nullable List<HeadToHead> headToHead;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public OnCreateMatchUpdates(@Nonnull String __typename, @Nonnull String eventId,
        @Nonnull String matchId, @Nullable String matchStatus, @Nullable Boolean isLoading,
        @Nullable Boolean updateServe, @Nullable Boolean isMatchStats,
        @Nullable List<Score> score, @Nullable List<HeadToHead> headToHead) {
      // Rejects a null value with the given message. A response lacking __typename, eventId or
      // matchId therefore makes the Mapper fail while building the object, not later on access.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.eventId = Utils.checkNotNull(eventId, "eventId == null");
      this.matchId = Utils.checkNotNull(matchId, "matchId == null");
      // Optional fields are assigned with no check, so null is kept as a valid value.
      this.matchStatus = matchStatus;
      this.isLoading = isLoading;
      this.updateServe = updateServe;
      this.isMatchStats = isMatchStats;
      this.score = score;
      this.headToHead = headToHead;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String eventId() {
      return this.eventId;
    }

    public @Nonnull String matchId() {
      return this.matchId;
    }

    public @Nullable String matchStatus() {
      return this.matchStatus;
    }

    public @Nullable Boolean isLoading() {
      return this.isLoading;
    }

    public @Nullable Boolean updateServe() {
      return this.updateServe;
    }

    public @Nullable Boolean isMatchStats() {
      return this.isMatchStats;
    }

    public @Nullable List<Score> score() {
      return this.score;
    }

    public @Nullable List<HeadToHead> headToHead() {
      return this.headToHead;
    }

    /**
     * Writes fields in the same index order the Mapper reads them, so a written object can be read
     * back into an equal one. Each list is written item by item through the item's own marshaller.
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
          writer.writeList($responseFields[7], score, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each list value is cast to Score and written as a nested object using Score's
              // marshaller.
              listItemWriter.writeObject(((Score) value).marshaller());
            }
          });
          writer.writeList($responseFields[8], headToHead, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each headToHead item is handed to HeadToHead's marshaller in the same way as the
              // score items.
              listItemWriter.writeObject(((HeadToHead) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The lists are rendered through their own toString, which calls Score.toString and
      // HeadToHead.toString and fills those objects' caches as well.
      if ($toString == null) {
        $toString = "OnCreateMatchUpdates{"
          + "__typename=" + __typename + ", "
          + "eventId=" + eventId + ", "
          + "matchId=" + matchId + ", "
          + "matchStatus=" + matchStatus + ", "
          + "isLoading=" + isLoading + ", "
          + "updateServe=" + updateServe + ", "
          + "isMatchStats=" + isMatchStats + ", "
          + "score=" + score + ", "
          + "headToHead=" + headToHead
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates) {
        OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates that = (OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates) o;
        // The three required fields are compared with equals directly, since the constructor rules
        // out null for them. Every optional field uses the null-safe form, where null equals only
        // null.
        return this.__typename.equals(that.__typename)
         && this.eventId.equals(that.eventId)
         && this.matchId.equals(that.matchId)
         && ((this.matchStatus == null) ? (that.matchStatus == null) : this.matchStatus.equals(that.matchStatus))
         && ((this.isLoading == null) ? (that.isLoading == null) : this.isLoading.equals(that.isLoading))
         && ((this.updateServe == null) ? (that.updateServe == null) : this.updateServe.equals(that.updateServe))
         && ((this.isMatchStats == null) ? (that.isMatchStats == null) : this.isMatchStats.equals(that.isMatchStats))
         && ((this.score == null) ? (that.score == null) : this.score.equals(that.score))
         && ((this.headToHead == null) ? (that.headToHead == null) : this.headToHead.equals(that.headToHead));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field adds one round: multiply by 1000003, then XOR in the field's hash, with 0 for
        // null. The int product may overflow, and Java int arithmetic wraps around without
        // throwing. Fields folded in later shift earlier ones further, so the same values in
        // different fields give different hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= eventId.hashCode();
        h *= 1000003;
        h ^= matchId.hashCode();
        h *= 1000003;
        h ^= (matchStatus == null) ? 0 : matchStatus.hashCode();
        h *= 1000003;
        h ^= (isLoading == null) ? 0 : isLoading.hashCode();
        h *= 1000003;
        h ^= (updateServe == null) ? 0 : updateServe.hashCode();
        h *= 1000003;
        h ^= (isMatchStats == null) ? 0 : isMatchStats.hashCode();
        h *= 1000003;
        h ^= (score == null) ? 0 : score.hashCode();
        h *= 1000003;
        h ^= (headToHead == null) ? 0 : headToHead.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OnCreateMatchUpdates> {
      /**
       * Both item mappers are created once and reused for every item of every list this Mapper
       * reads.
       */
      public final Score.Mapper scoreFieldMapper = new Score.Mapper();

      public final HeadToHead.Mapper headToHeadFieldMapper = new HeadToHead.Mapper();

      @Override
      public OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates map(ResponseReader reader) {
        // Reads follow the index order of $responseFields. Each call names its entry explicitly,
        // so the order of calls affects only readability, not which value is read.
        final String __typename = reader.readString($responseFields[0]);
        final String eventId = reader.readString($responseFields[1]);
        final String matchId = reader.readString($responseFields[2]);
        final String matchStatus = reader.readString($responseFields[3]);
        final Boolean isLoading = reader.readBoolean($responseFields[4]);
        final Boolean updateServe = reader.readBoolean($responseFields[5]);
        final Boolean isMatchStats = reader.readBoolean($responseFields[6]);
        // For each item, the ListReader reads one nested object and hands its reader to
        // scoreFieldMapper.
        final List<Score> score = reader.readList($responseFields[7], new ResponseReader.ListReader<Score>() {
          @Override
          public Score read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Score>() {
              @Override
              public Score read(ResponseReader reader) {
                return scoreFieldMapper.map(reader);
              }
            });
          }
        });
        // Same pattern as score, delegating each item to headToHeadFieldMapper.
        final List<HeadToHead> headToHead = reader.readList($responseFields[8], new ResponseReader.ListReader<HeadToHead>() {
          @Override
          public HeadToHead read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HeadToHead>() {
              @Override
              public HeadToHead read(ResponseReader reader) {
                return headToHeadFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments must follow the constructor's parameter order. isLoading, updateServe and
        // isMatchStats are all Boolean, so swapping two of them would still compile and silently
        // mix the values.
        return new OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates(__typename, eventId, matchId, matchStatus, isLoading, updateServe, isMatchStats, score, headToHead);
      }
    }
  }

  /**
   * One entry of the update's score list. __typename and id are required; the rest are optional
   * and include an int list.
   */
  public static class Score {
    /**
     * Index order 0 to 8 is used by both the marshaller and the Mapper. gamesWon and order are
     * read as ints, and scoreList is a list whose items are read as ints.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("gamesWon", "gamesWon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wlt", "wlt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("order", "order", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isServing", "isServing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isRecieving", "isRecieving", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("playerServing", "playerServing", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("scoreList", "scoreList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nonnull String __typename;

    public final @Nonnull String id;

    public final @Nullable Integer gamesWon;

    public final @Nullable String wlt;

    public final @Nullable Integer order;

    public final @Nullable Boolean isServing;

    public final @Nullable Boolean isRecieving;

    public final @Nullable String playerServing;

    /**
     * A list of integers, kept as the reference passed to the constructor.
     */
    public final @Nullable List<Integer> scoreList;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Score(@Nonnull String __typename, @Nonnull String id, @Nullable Integer gamesWon,
        @Nullable String wlt, @Nullable Integer order, @Nullable Boolean isServing,
        @Nullable Boolean isRecieving, @Nullable String playerServing,
        @Nullable List<Integer> scoreList) {
      // Both required strings are checked, so a Score can never hold a null __typename or id.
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable Integer gamesWon() {
      return this.gamesWon;
    }

    public @Nullable String wlt() {
      return this.wlt;
    }

    public @Nullable Integer order() {
      return this.order;
    }

    public @Nullable Boolean isServing() {
      return this.isServing;
    }

    public @Nullable Boolean isRecieving() {
      return this.isRecieving;
    }

    public @Nullable String playerServing() {
      return this.playerServing;
    }

    public @Nullable List<Integer> scoreList() {
      return this.scoreList;
    }

    /**
     * Writes fields in the same index order the Mapper reads them.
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
          writer.writeList($responseFields[8], scoreList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each scoreList item is cast to Integer and written as a plain int value, not as a
              // nested object.
              listItemWriter.writeInt((Integer) value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; scoreList is rendered through the list's own toString.
        $toString = "Score{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "gamesWon=" + gamesWon + ", "
          + "wlt=" + wlt + ", "
          + "order=" + order + ", "
          + "isServing=" + isServing + ", "
          + "isRecieving=" + isRecieving + ", "
          + "playerServing=" + playerServing + ", "
          + "scoreList=" + scoreList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateMatchUpdatesSubscription.Score) {
        OnCreateMatchUpdatesSubscription.Score that = (OnCreateMatchUpdatesSubscription.Score) o;
        // Required fields are compared directly; every optional field uses the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing as the other classes, with nine rounds, one per field and in field order. A
        // null field contributes 0 to its XOR step.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (gamesWon == null) ? 0 : gamesWon.hashCode();
        h *= 1000003;
        h ^= (wlt == null) ? 0 : wlt.hashCode();
        h *= 1000003;
        h ^= (order == null) ? 0 : order.hashCode();
        h *= 1000003;
        h ^= (isServing == null) ? 0 : isServing.hashCode();
        h *= 1000003;
        h ^= (isRecieving == null) ? 0 : isRecieving.hashCode();
        h *= 1000003;
        h ^= (playerServing == null) ? 0 : playerServing.hashCode();
        h *= 1000003;
        h ^= (scoreList == null) ? 0 : scoreList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Score> {
      @Override
      public OnCreateMatchUpdatesSubscription.Score map(ResponseReader reader) {
        // Each read names its $responseFields entry, so a value always lands in the field whose
        // entry it was read with.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final Integer gamesWon = reader.readInt($responseFields[2]);
        final String wlt = reader.readString($responseFields[3]);
        final Integer order = reader.readInt($responseFields[4]);
        final Boolean isServing = reader.readBoolean($responseFields[5]);
        final Boolean isRecieving = reader.readBoolean($responseFields[6]);
        final String playerServing = reader.readString($responseFields[7]);
        // Each list item is read as a single int with no nested mapper.
        final List<Integer> scoreList = reader.readList($responseFields[8], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        // gamesWon and order are both Integer, and wlt and playerServing are both String, so their
        // positions in this call must follow the constructor exactly.
        return new OnCreateMatchUpdatesSubscription.Score(__typename, id, gamesWon, wlt, order, isServing, isRecieving, playerServing, scoreList);
      }
    }
  }

  /**
   * One entry of the update's headToHead list. All twelve fields are typed as String, whatever
   * their names suggest; only __typename and id are required.
   */
  public static class HeadToHead {
    /**
     * Twelve string entries, indexes 0 to 11. Only the first two are marked non-optional, and no
     * entry is a list or nested object.
     */
    public static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalMatchesPlayedWin", "totalMatchesPlayedWin", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("totalPoints", "totalPoints", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wonOnOwnServe", "wonOnOwnServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lostOnOwnServe", "lostOnOwnServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("wonOnOpponentServe", "wonOnOpponentServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lostOnOpponentServe", "lostOnOpponentServe", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("longestPointStreak", "longestPointStreak", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("biggestLead", "biggestLead", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("greatestDeficitOvercome", "greatestDeficitOvercome", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("game", "game", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    public final @Nonnull String __typename;

    public final @Nonnull String id;

    public final @Nullable String totalMatchesPlayedWin;

    public final @Nullable String totalPoints;

    public final @Nullable String wonOnOwnServe;

    public final @Nullable String lostOnOwnServe;

    public final @Nullable String wonOnOpponentServe;

    public final @Nullable String lostOnOpponentServe;

    public final @Nullable String longestPointStreak;

    public final @Nullable String biggestLead;

    public final @Nullable String greatestDeficitOvercome;

    public final @Nullable String game;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public HeadToHead(@Nonnull String __typename, @Nonnull String id,
        @Nullable String totalMatchesPlayedWin, @Nullable String totalPoints,
        @Nullable String wonOnOwnServe, @Nullable String lostOnOwnServe,
        @Nullable String wonOnOpponentServe, @Nullable String lostOnOpponentServe,
        @Nullable String longestPointStreak, @Nullable String biggestLead,
        @Nullable String greatestDeficitOvercome, @Nullable String game) {
      // Only these two checks can fail; the other ten fields accept null.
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String totalMatchesPlayedWin() {
      return this.totalMatchesPlayedWin;
    }

    public @Nullable String totalPoints() {
      return this.totalPoints;
    }

    public @Nullable String wonOnOwnServe() {
      return this.wonOnOwnServe;
    }

    public @Nullable String lostOnOwnServe() {
      return this.lostOnOwnServe;
    }

    public @Nullable String wonOnOpponentServe() {
      return this.wonOnOpponentServe;
    }

    public @Nullable String lostOnOpponentServe() {
      return this.lostOnOpponentServe;
    }

    public @Nullable String longestPointStreak() {
      return this.longestPointStreak;
    }

    public @Nullable String biggestLead() {
      return this.biggestLead;
    }

    public @Nullable String greatestDeficitOvercome() {
      return this.greatestDeficitOvercome;
    }

    public @Nullable String game() {
      return this.game;
    }

    /**
     * Writes the twelve strings in index order with no lists or nested objects, so it mirrors the
     * Mapper call for call.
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

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. Null fields appear as the text null.
        $toString = "HeadToHead{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "totalMatchesPlayedWin=" + totalMatchesPlayedWin + ", "
          + "totalPoints=" + totalPoints + ", "
          + "wonOnOwnServe=" + wonOnOwnServe + ", "
          + "lostOnOwnServe=" + lostOnOwnServe + ", "
          + "wonOnOpponentServe=" + wonOnOpponentServe + ", "
          + "lostOnOpponentServe=" + lostOnOpponentServe + ", "
          + "longestPointStreak=" + longestPointStreak + ", "
          + "biggestLead=" + biggestLead + ", "
          + "greatestDeficitOvercome=" + greatestDeficitOvercome + ", "
          + "game=" + game
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateMatchUpdatesSubscription.HeadToHead) {
        OnCreateMatchUpdatesSubscription.HeadToHead that = (OnCreateMatchUpdatesSubscription.HeadToHead) o;
        // Required fields are compared directly; the ten optional ones use the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Twelve rounds of multiply by 1000003 then XOR, one per field, with 0 for each null
        // field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (totalMatchesPlayedWin == null) ? 0 : totalMatchesPlayedWin.hashCode();
        h *= 1000003;
        h ^= (totalPoints == null) ? 0 : totalPoints.hashCode();
        h *= 1000003;
        h ^= (wonOnOwnServe == null) ? 0 : wonOnOwnServe.hashCode();
        h *= 1000003;
        h ^= (lostOnOwnServe == null) ? 0 : lostOnOwnServe.hashCode();
        h *= 1000003;
        h ^= (wonOnOpponentServe == null) ? 0 : wonOnOpponentServe.hashCode();
        h *= 1000003;
        h ^= (lostOnOpponentServe == null) ? 0 : lostOnOpponentServe.hashCode();
        h *= 1000003;
        h ^= (longestPointStreak == null) ? 0 : longestPointStreak.hashCode();
        h *= 1000003;
        h ^= (biggestLead == null) ? 0 : biggestLead.hashCode();
        h *= 1000003;
        h ^= (greatestDeficitOvercome == null) ? 0 : greatestDeficitOvercome.hashCode();
        h *= 1000003;
        h ^= (game == null) ? 0 : game.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HeadToHead> {
      @Override
      public OnCreateMatchUpdatesSubscription.HeadToHead map(ResponseReader reader) {
        // All twelve reads are plain strings, taken in index order.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String totalMatchesPlayedWin = reader.readString($responseFields[2]);
        final String totalPoints = reader.readString($responseFields[3]);
        final String wonOnOwnServe = reader.readString($responseFields[4]);
        final String lostOnOwnServe = reader.readString($responseFields[5]);
        final String wonOnOpponentServe = reader.readString($responseFields[6]);
        final String lostOnOpponentServe = reader.readString($responseFields[7]);
        final String longestPointStreak = reader.readString($responseFields[8]);
        final String biggestLead = reader.readString($responseFields[9]);
        final String greatestDeficitOvercome = reader.readString($responseFields[10]);
        final String game = reader.readString($responseFields[11]);
        // Every argument is a String, so the compiler cannot catch a swap: the order must follow
        // the constructor's parameter list exactly.
        return new OnCreateMatchUpdatesSubscription.HeadToHead(__typename, id, totalMatchesPlayedWin, totalPoints, wonOnOwnServe, lostOnOwnServe, wonOnOpponentServe, lostOnOpponentServe, longestPointStreak, biggestLead, greatestDeficitOvercome, game);
      }
    }
  }
}
